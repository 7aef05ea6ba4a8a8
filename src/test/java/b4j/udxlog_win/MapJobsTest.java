/*
 * Checks the OSM map page, the elevation profile and the map file viewer against a local HTTP
 * server that standin.StandIn serves from stubs/standin/data.txt. up() starts that server on a
 * free port and points the udxlog.hosts property at it; down() hides the map, clears the fields,
 * puts the property back and stops the server. The ordered tests share one map page: the first
 * opens it and loads tiles, the second zooms and changes settings, the third opens the profile,
 * the fourth builds and views a map file. Helpers poll with until, count rows over JDBC and fill
 * preference dialogs.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.BA;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.concurrent.Callable;
import javafx.scene.control.*;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.*;

/** Map page, elevation profile and map file viewer, with the stand-in server. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MapJobsTest {
	/**
	 * server is the local HTTP server, hosts the udxlog.hosts value from before; mp and k are the
	 * main page and the map page all tests use.
	 */
	static HttpServer server;
	static String hosts;
	static b4xmainpage mp;
	static osm_karte k;

	@BeforeAll
	static void up() throws Exception {
		FxApp.start();
		server = standin.StandIn.start(0, "stubs/standin/data.txt");
		hosts = System.getProperty("udxlog.hosts");
		// Port 0 lets the system choose a port, read back through getAddress().
		System.setProperty("udxlog.hosts", "http://127.0.0.1:" + server.getAddress().getPort());
		mp = b4xpages._mainpage();
		k = main._page_osm_karte;
	}

	@AfterAll
	static void down() throws Exception {
		FxApp.onFx(() -> {
			mp._view_karte.setChecked(false);
			mp._lbl_vomberg.setText("");
			mp._lbl_locator_in.setText("");
			return null;
		});
		FxApp.settle(300);
		System.setProperty("udxlog.hosts", hosts);
		server.stop(0);
	}

	/**
	 * Evaluates c through FxApp.onFx every 100 ms until it is true, failing with timed out after
	 * 20 s.
	 */
	static void until(Callable<Boolean> c) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!FxApp.onFx(c)) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(100);
		}
	}

	/**
	 * Opens the SQLite file over JDBC, with backslashes in the folder turned into slashes, and
	 * returns the int in the first column of the result.
	 */
	static int count(String dir, String db, String sql) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + new File(dir.replace('\\', '/'), db)); ResultSet r = c.createStatement().executeQuery(sql)) {
			return r.getInt(1);
		}
	}

	/** Fills the open preferences dialog of that title (values by item title) and presses its OK button. */
	static void fill(String title, java.util.Map<String, Object> values) throws Exception {
		// Waits for a showing Stage of that title. The dialog must be a VBox whose first child is
		// a GridPane of label and control in turn and whose second child is an HBox with OK first.
		until(() -> Window.getWindows().stream().anyMatch(w -> w.isShowing() && w instanceof Stage s && title.equals(s.getTitle())));
		FxApp.onFx(() -> {
			Stage s = (Stage) Window.getWindows().stream().filter(w -> w.isShowing() && w instanceof Stage t && title.equals(t.getTitle())).findFirst().get();
			VBox root = (VBox) s.getScene().getRoot();
			var cells = ((GridPane) root.getChildren().get(0)).getChildren();
			// Even cells are labels and the next cell is the control; items missing from values
			// stay as they are, and a ComboBox takes the value object itself, so it must equal one
			// of its items.
			for (int i = 0; i < cells.size(); i += 2) {
				Object v = values.get(((Label) cells.get(i)).getText());
				if (cells.get(i + 1) instanceof CheckBox c && v != null) c.setSelected((Boolean) v);
				else if (cells.get(i + 1) instanceof ComboBox<?> c && v != null) ((ComboBox<Object>) c).setValue(v);
				else if (cells.get(i + 1) instanceof TextField t && v != null) t.setText(v.toString());
			}
			((Button) ((HBox) root.getChildren().get(1)).getChildren().get(0)).fire();
			return null;
		});
	}

	/**
	 * Global pixel at the current zoom is tile number × 256 plus the offset in that tile; lng 13
	 * at zoom 8 gives 137 × 256 + 62.578 = 35134.578.
	 */
	static double[] pixel(double lat, double lng) throws Exception {
		byte z = (byte) k._fcvmap._getzoomlevel();
		var x = k._fcvmap._lngtotilex(lng, z);
		var y = k._fcvmap._lattotiley(lat, z);
		return new double[] {x.fTileNumber * 256 + x.fOffset, y.fTileNumber * 256 + y.fOffset};
	}

	@Test
	@Order(1)
	void mapShowsBothPinsAndTheLineZoomedToFit() throws Exception {
		FxApp.onFx(() -> {
			mp._lbl_zumberg.setText("");
			mp._lbl_vomberg.setText("DM/SX-001");
			mp._lbl_locator_in.setText("JO62QM");
			mp._view_karte.setChecked(true);
			return null;
		});
		// Four shapes: the line at index 0 and, as the asserts show, pins at 2 and 3 on its start
		// and end.
		until(() -> k._fmap.fShapes.getSize() == 4);
		FxApp.onFx(() -> {
			comaputilities.cmapshape line = (comaputilities.cmapshape) k._fmap.fShapes.Get(0);
			assertEquals("line", line._getshape_type());
			assertEquals(line._p1.fLat, ((comaputilities.cmapshape) k._fmap.fShapes.Get(2))._p1.fLat);
			assertEquals(line._p2.fLng, ((comaputilities.cmapshape) k._fmap.fShapes.Get(3))._p1.fLng);
			double[] c = pixel(k._fmap.fCenter.fLat, k._fmap.fCenter.fLng), a = pixel(line._p1.fLat, line._p1.fLng), b = pixel(line._p2.fLat, line._p2.fLng);
			double w = k._fcvmap._cv.getWidth(), h = k._fcvmap._cv.getHeight();
			// Each pin lies within half the canvas of the centre, so it is on screen; pins more
			// than a fifth of the height apart show the map zoomed in and not far out.
			for (double[] p : new double[][] {a, b})
				assertTrue(Math.abs(p[0] - c[0]) < w / 2 && Math.abs(p[1] - c[1]) < h / 2, "pin on the map");
			assertTrue(Math.hypot(a[0] - b[0], a[1] - b[1]) > h / 5, "zoomed in to the line");
			return null;
		});
		// tiles come from the tile stand-in and go to the cache (default mode 4)
		String prefix = FxApp.onFx(() -> main._ftilteserver + k._fcvmap._getzoomlevel() + "/");
		// Waits for a loaded tile at the current zoom from the configured server, then checks that
		// OSM_Tiles.db cached some.
		until(() -> k._fcvmap._tiles.keySet().stream().anyMatch(u -> u.startsWith(prefix) && k._fcvmap._tiles.get(u) != null));
		assertTrue(count(starter._pfad_service, "OSM_Tiles.db", "SELECT COUNT(*) FROM Tiles") > 0);
	}

	@Test
	@Order(2)
	void zoomCentreGotoAndSettingsActAndAreKept() throws Exception {
		int zoom = FxApp.onFx(() -> k._fcvmap._getzoomlevel());
		FxApp.onFx(() -> {
			// Two clicks at the same point zoom in by one step and centre there.
			k._fcvmap_mapclicked(comaputilities._initlatlng(50.5, 13.1));
			k._fcvmap_mapclicked(comaputilities._initlatlng(50.5, 13.1));
			return null;
		});
		assertEquals(zoom + 1, FxApp.onFx(() -> k._fcvmap._getzoomlevel()));
		assertEquals(13.1, k._fcvmap._map.fCenter.fLng);
		// Clicking the centre opens the goto dialog filled below; the new centre must equal the
		// typed values exactly.
		FxApp.onFx(() -> { k._fcvmap_centerlatlngclicked(k._fmap.fCenter); return null; });
		fill("goto Lat/Lng", java.util.Map.of("Latitude", "50.2", "Longitude", "12.5"));
		until(() -> k._fcvmap._map.fCenter.fLat == 50.2 && k._fcvmap._map.fCenter.fLng == 12.5);
		String oldTileServer = main._ftilteserver;
		FxApp.onFx(() -> { k._fcvmap_menuclicked(); return null; });
		fill("Settings", java.util.Map.of("Show grid", true, "Show scale", true, "Tile source", "2 Offline (cache only)"));
		until(() -> k._fcvmap._getshowgrid());
		assertEquals("1", BA.ObjectToString(main._setuppage._kvs._osm_key.Get("ShowGrid")));
		assertEquals("2", BA.ObjectToString(main._setuppage._kvs._osm_key.Get("OfflineMode_Multi")));
		assertEquals(1, count(starter._pfad_service, "Setup.db", "SELECT COUNT(*) FROM OSM WHERE key = 'fShowScale' AND value = '1'"));
		// offline: the tiles come from the cache only
		boolean fromCache = FxApp.onFx(() -> {
			k._fcvmap._tiles.clear();
			k._fcvmap._draw();
			// After clearing the tile map, a redraw must fill it from the cache at once: some
			// 256-wide image and no null entry waiting for a download.
			return k._fcvmap._tiles.values().stream().anyMatch(i -> i != null && i.getWidth() == 256) && !k._fcvmap._tiles.containsValue(null);
		});
		assertTrue(fromCache);
		// back to the start settings; the tile server and clearing the cache act
		FxApp.onFx(() -> { k._fcvmap_menuclicked(); return null; });
		// Clear offline tiles removes the cached tiles of the old server; the new server may add
		// its own again.
		fill("Settings", java.util.Map.of("Show grid", false, "Show scale", false, "Tile source", "4 Cache first, then online", "Tile server", "http://tiles.example/", "Clear offline tiles", true));
		until(() -> !k._fcvmap._getshowgrid());
		assertEquals("http://tiles.example/", main._ftilteserver);
		// tiles of the new server may already be stored again; none of the old ones is left
		assertEquals(0, count(starter._pfad_service, "OSM_Tiles.db", "SELECT COUNT(*) FROM Tiles WHERE Tile NOT LIKE 'http://tiles.example/%'"));
		until(() -> k._fcvmap._tiles.keySet().stream().anyMatch(u -> u.startsWith("http://tiles.example/") && k._fcvmap._tiles.get(u) != null));
		// Restores the tile server read at the start of this test.
		main._ftilteserver = oldTileServer;
	}

	@Test
	@Order(3)
	void profileFromTheElevationStandInIsCachedAndMovesTheMapMarker() throws Exception {
		FxApp.onFx(() -> { mp._view_profil.setChecked(true); return null; });
		streckenprofil p = main._page_streckenprofil;
		// The chart is ready when its label is hidden and there is more than one point; one
		// Elevation.db row then holds the cached profile.
		until(() -> !p._lbl_chart.getVisible() && p._resultlist.getSize() > 1);
		assertEquals(1, count(starter._pfad_service, "Elevation.db", "SELECT COUNT(*) FROM Elevation"));
		int n = p._resultlist.getSize();
		FxApp.onFx(() -> {
			// Touching the chart with 3 as second argument must move the PointX marker to the
			// latitude of result 3.
			p._xchart1_cursortouch(2, 3);
			java.util.Map<?, ?> point = (java.util.Map<?, ?>) p._resultlist.Get(3);
			for (int i = 0; i < k._fmap.fShapes.getSize(); i++) {
				comaputilities.cmapshape s = (comaputilities.cmapshape) k._fmap.fShapes.Get(i);
				if (s._name.equals("PointX")) assertEquals(BA.ObjectToNumber(point.get("latitude")), s._p1.fLat);
			}
			return null;
		});
		// drawn again from Elevation.db while the service cannot be reached
		System.setProperty("udxlog.hosts", "http://127.0.0.1:9");
		try {
			// Drawn again with the hosts property changed, the profile must come back with the
			// same n points, which only Elevation.db can supply; finally points the property back
			// at the local server.
			FxApp.onFx(() -> { p._zeichneprofil(); return null; });
			until(() -> !p._lbl_chart.getVisible() && p._resultlist.getSize() == n);
		} finally {
			System.setProperty("udxlog.hosts", "http://127.0.0.1:" + server.getAddress().getPort());
		}
		FxApp.onFx(() -> { mp._view_profil.setChecked(false); return null; });
	}

	@Test
	@Order(4)
	void viewerListsTheExportedMapFilesAndShowsOne() throws Exception {
		// A small log with two zumBerg references is what the map service turns into
		// Summits_Worked.htm in starter._pfad_karten.
		File log = new File(FxApp.home.toFile(), "map_log.db");
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + log)) {
			c.createStatement().execute("CREATE TABLE log(id INTEGER, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT)");
			c.createStatement().execute("INSERT INTO log VALUES (1, '', 'DM/SX-002', ''), (2, '', 'DM/SX-003', '')");
		}
		FxApp.onFx(() -> {
			// karte's static inputs are set before _service_start: one file entry, the output
			// folder, and empty filter and name suffix.
			karte._listedatein.Initialize();
			karte._listedatein.Put("1", new String[] {log.getParent(), log.getName()});
			karte._ordner = starter._pfad_karten;
			karte._filter = "";
			karte._nameadd = "";
			karte._service_start();
			return null;
		});
		until(() -> new File(starter._pfad_karten.replace('\\', '/'), "Summits_Worked.htm").exists());
		FxApp.onFx(() -> { mp._btn_call_karten_view_click(); return null; });
		kartenview_page v = main._page_kartenview;
		assertTrue(FxApp.onFx(() -> v._lv_karten.getItems().IndexOf("Summits_Worked.htm") >= 0));
		// Selecting the file and running the click handler loads it into the web view.
		FxApp.onFx(() -> { v._lv_karten.getObject().getSelectionModel().select("Summits_Worked.htm"); return v._lv_karten_mouseclicked(null); });
		// the map script from the stand-in draws both points over its tiles
		until(() -> "2:true".equals(v._wv_karte.getObject().getEngine().executeScript(
				"document.querySelectorAll('#map div').length + ':' + [...document.querySelectorAll('#map img')].some(i => i.naturalWidth == 256)")));
		FxApp.onFx(() -> v._btn_cancel_click());
	}

	@Test
	void tileNumbersAndDistanceFitZoom() throws Exception {
		// Worked: (13 + 180) / 360 × 256 = 137.244, tile 137, offset 0.244 × 256 = 62.58; lng -180
		// gives tile 0, and latitude 0 is the middle tile 16 of 32 at zoom 5.
		var x = k._fcvmap._lngtotilex(13, (byte) 8);
		var y = k._fcvmap._lattotiley(51, (byte) 8);
		assertEquals(137, x.fTileNumber);
		assertEquals(62.578, x.fOffset, 0.001);
		assertEquals(85, y.fTileNumber);
		assertEquals(179.979, y.fOffset, 0.001);
		assertEquals(0, k._fcvmap._lngtotilex(-180, (byte) 5).fTileNumber);
		assertEquals(16, k._fcvmap._lattotiley(0, (byte) 5).fTileNumber);
		// the highest zoom whose meters per pixel still fit the distance into the window
		double side = FxApp.onFx(() -> Math.min(k._form.getHeight(), k._form.getWidth()));
		// Between 0.150 and 0.160 of the shorter window side the chosen zoom drops from 10 to 9.
		assertEquals(10, (int) FxApp.onFx(() -> k._getzoomlevel_dist(side * 0.150, 0)));
		assertEquals(9, (int) FxApp.onFx(() -> k._getzoomlevel_dist(side * 0.160, 0)));
	}
}
