// Stand-in for the map tile server, the elevation service and the map script of the summit map files (part of the local StandIn server).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import javax.imageio.ImageIO;

public class MapServices {
	public static void register(HttpServer s) {
		// tiles: /<zoom>/<x>/<y>.png
		for (int z = 0; z < 20; z++)
			s.createContext("/" + z + "/", MapServices::tile);
		// GET /api/Elevation/line/<lat1>,<lon1>/<lat2>,<lon2> -> {"geoPoints":[{"latitude","longitude","elevation"}]}
		s.createContext("/api/Elevation/line/", MapServices::elevation);
		// Unlike OpenLayers 2, the served script's setCenter rebuilds the whole div from this
		// server's tiles and draws each feature as a 12-pixel dot coloured by the colour word
		// found in its externalGraphic path, not as that image. Bounds, every Control, addControl
		// and layer events do nothing, so the map cannot be panned or zoomed. transform converts
		// from EPSG:4326 to spherical Mercator whatever the target code is, and leaves any other
		// source untouched.
		s.createContext("/OpenLayers/OpenLayers.js", e -> send(e, 200, "application/javascript", SCRIPT.getBytes(StandardCharsets.UTF_8)));
	}

	static void send(HttpExchange e, int code, String type, byte[] body) throws java.io.IOException {
		e.getResponseHeaders().set("Content-Type", type);
		e.sendResponseHeaders(code, body.length);
		e.getResponseBody().write(body);
		e.close();
	}

	/** A plain tile: a light square with its border and its zoom/x/y written in the middle. */
	static void tile(HttpExchange e) throws java.io.IOException {
		String[] p = e.getRequestURI().getPath().replace(".png", "").split("/");
		BufferedImage img = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor((Integer.parseInt(p[2]) + Integer.parseInt(p[3])) % 2 == 0 ? new Color(0xE8F0E0) : new Color(0xE0E8F0));
		g.fillRect(0, 0, 256, 256);
		g.setColor(Color.GRAY);
		g.drawRect(0, 0, 255, 255);
		String t = p[1] + "/" + p[2] + "/" + p[3];
		g.drawString(t, 128 - g.getFontMetrics().stringWidth(t) / 2, 132);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		send(e, 200, "image/png", out.toByteArray());
	}

	/** Terrain height (m) made up from the position, the same for the same point. */
	static double height(double lat, double lon) {
		return Math.max(0, 400 + 300 * Math.sin(lat * 9) * Math.cos(lon * 7) + 120 * Math.sin((lat + lon) * 41) + 40 * Math.cos(lat * 173));
	}

	/** Points every ~200 m (2..300) on the straight line between both ends. */
	static void elevation(HttpExchange e) throws java.io.IOException {
		String[] p = e.getRequestURI().getPath().substring("/api/Elevation/line/".length()).split("[,/]");
		double[] v = new double[4];
		for (int i = 0; i < 4; i++)
			v[i] = Double.parseDouble(p[i]);
		double km = 6371 * Math.acos(Math.min(1, Math.sin(Math.toRadians(v[0])) * Math.sin(Math.toRadians(v[2]))
				+ Math.cos(Math.toRadians(v[0])) * Math.cos(Math.toRadians(v[2])) * Math.cos(Math.toRadians(v[3] - v[1]))));
		int n = (int) Math.max(2, Math.min(300, km * 5));
		StringBuilder sb = new StringBuilder("{\"geoPoints\":[");
		for (int i = 0; i < n; i++) {
			double lat = v[0] + (v[2] - v[0]) * i / (n - 1), lon = v[1] + (v[3] - v[1]) * i / (n - 1);
			sb.append(i > 0 ? "," : "").append(String.format(Locale.ROOT, "{\"latitude\":%.6f,\"longitude\":%.6f,\"elevation\":%.1f}", lat, lon, height(lat, lon)));
		}
		send(e, 200, "application/json", sb.append("]}").toString().getBytes(StandardCharsets.UTF_8));
	}

	/** What the map files' init() calls: the map shows the tiles of this server around the centre and a dot per point. */
	static final String SCRIPT = """
			var OpenLayers = (function () {
			  var base = document.currentScript.src.replace(/OpenLayers\\/OpenLayers\\.js.*$/, ""), R = 20037508.34;
			  function Nothing() {}
			  Nothing.prototype.activate = function () {};
			  function Point(x, y) { this.x = this.lon = x; this.y = this.lat = y; }
			  Point.prototype.transform = function (from, to) {
			    if (from.code == "EPSG:4326" && to.code != from.code) {
			      this.x = this.lon = this.x * R / 180;
			      this.y = this.lat = Math.log(Math.tan((90 + this.y) * Math.PI / 360)) * R / Math.PI;
			    }
			    return this;
			  };
			  function Layer(name) { this.name = name; this.features = []; this.events = { on: function () {} }; }
			  Layer.prototype.addFeatures = function (f) { this.features.push(f); };
			  function Map(id) { this.div = document.getElementById(id); this.layers = []; }
			  Map.prototype.addLayer = function (l) { this.layers.push(l); };
			  Map.prototype.addControl = function () {};
			  Map.prototype.setCenter = function (c, zoom) {
			    var d = this.div, n = Math.pow(2, zoom), s = 256 * n / (2 * R);
			    var left = (c.lon + R) * s - d.clientWidth / 2, top = (R - c.lat) * s - d.clientHeight / 2;
			    function put(tag, x, y, css) {
			      var e = document.createElement(tag);
			      e.style.cssText = "position:absolute;left:" + x + "px;top:" + y + "px;" + css;
			      return d.appendChild(e);
			    }
			    d.innerHTML = "";
			    d.style.position = "relative";
			    d.style.overflow = "hidden";
			    for (var x = Math.floor(left / 256); x * 256 < left + d.clientWidth; x++)
			      for (var y = Math.max(0, Math.floor(top / 256)); y * 256 < top + d.clientHeight && y < n; y++)
			        put("img", x * 256 - left, y * 256 - top, "").src = base + zoom + "/" + ((x % n) + n) % n + "/" + y + ".png";
			    this.layers.forEach(function (l) {
			      l.features.forEach(function (f) {
			        var c = /green|red|yellow|blue|purple/.exec(f.style.externalGraphic);
			        put("div", (f.geometry.x + R) * s - left - 6, (R - f.geometry.y) * s - top - 6,
			          "width:12px;height:12px;border-radius:6px;border:1px solid black;background:" + c).title = f.attributes.title;
			      });
			    });
			  };
			  return { Projection: function (code) { this.code = code; }, Map: Map, Bounds: Nothing, LonLat: Point,
			    Control: { PanZoomBar: Nothing, Navigation: Nothing, LayerSwitcher: Nothing, MousePosition: Nothing, Attribution: Nothing, SelectFeature: Nothing },
			    Layer: { OSM: Layer, Vector: Layer }, Geometry: { Point: Point },
			    Feature: { Vector: function (g, a, style) { this.geometry = g; this.attributes = a; this.style = style; } } };
			})();
			""";
}
