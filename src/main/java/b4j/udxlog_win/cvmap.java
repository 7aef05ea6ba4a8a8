/*
 * Shows a pannable tile map on a JavaFX Canvas that fills the pane the layout gives it. Mouse
 * handlers move the center or pass clicks to _click, which works out which overlay, shape or map
 * point was hit. _draw paints the tiles, then the shapes, then the overlays, using _map for the
 * center and flags and _zoom and _direction for the level and heading. _tile serves tiles from
 * memory, from an SQLite cache or from a background download, and the download returns on the FX
 * thread to _tileloaded, which stores the tile and draws again. Events go to the callback as
 * eventname_Event, but only when that sub exists, so _initialize must run before the designer
 * creates the view.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.application.Platform;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;

// tile map view (OpenStreetMap tiles of main._ftilteserver) with shapes, created by the OSMKarte layout
public class cvmap extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Shared by all instances and loaded by the first one only; each later BA reuses the same sub
	 * table.
	 */
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.cvmap", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
		}
		// In shell mode _class_globals is called through reflection; otherwise it is raised as an
		// event. Either way, the defaults below are set before _initialize stores the callback.
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cvmap.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public Canvas _cv = null;
/**
 * Shared with the caller after _setmap, so the caller's later changes to flags, center or shapes
 * show at the next draw.
 */
public comaputilities._tmap _map = null;
public int _zoom = 0;
public int _direction = 0;
public boolean _offlinemode = false;
public byte _offlinemode_multi = (byte) 0;
/**
 * The key is the tile URL. A null value marks a download in progress, so _tile neither starts it
 * again nor draws it.
 */
public HashMap<String, Image> _tiles = null;
public SQL _sqltiles = null;
public double _pressx = 0;
public double _pressy = 0;
/**
 * Set false on press and true on any drag event, so a release after a drag fires
 * CenterLatLngChanged and is not also handled as a click.
 */
public boolean _dragged = false;
public main _main = null;
public String  _class_globals() throws Exception{
_mbase = new B4XViewWrapper();
// Until _setmap is called, the map is centered at 0,0 at zoom 0 with an uninitialized shape list.
_map = comaputilities._initmap(comaputilities._initlatlng(0,0),(byte) 0,0,false,false,false,false,false,false,false,false,false,false,new List(),false,false,null);
_tiles = new HashMap<String, Image>();
return "";
}
public Object  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return this;
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
Pane _p = (Pane) _base;
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_cv = new Canvas();
// Binding keeps the canvas the size of the pane, and the listeners redraw after each resize.
_cv.widthProperty().bind(_p.widthProperty());
_cv.heightProperty().bind(_p.heightProperty());
_cv.widthProperty().addListener((o, a, n) -> _draw());
_cv.heightProperty().addListener((o, a, n) -> _draw());
_cv.setOnMousePressed(e -> { _pressx = e.getX(); _pressy = e.getY(); _dragged = false; });
_cv.setOnMouseDragged(e -> {
// the map follows the mouse
_map.fCenter = _tolatlng(_cv.getWidth() / 2 - e.getX() + _pressx, _cv.getHeight() / 2 - e.getY() + _pressy);
_pressx = e.getX();
_pressy = e.getY();
_dragged = true;
_draw();
});
// Raised once per drag, on release, rather than for every move.
_cv.setOnMouseReleased(e -> { if (_dragged) _raise("CenterLatLngChanged", _map.fCenter); });
_cv.setOnMouseClicked(e -> { if (!_dragged) _click(e.getX(), e.getY()); });
_p.getChildren().add(_cv);
// raised once the layout has assigned this view to its field
Common.CallSubDelayed(ba,_mcallback,_meventname+"_Ready");
return "";
}
private void _raise(String _event, Object... _args) {
try {
String _sub = _meventname + "_" + _event;
// The callback's subs are looked up by their lower-case name; a missing handler means nothing
// happens, and exceptions from the handler are printed, not thrown.
if (!BA.of(_mcallback).subExists(_sub.toLowerCase())) return;
// Callers pass at most two arguments; any past the second would not be passed on.
if (_args.length == 0) Common.CallSubNew(ba,_mcallback,_sub);
else if (_args.length == 1) Common.CallSubNew2(ba,_mcallback,_sub,_args[0]);
else Common.CallSubNew3(ba,_mcallback,_sub,_args[0],_args[1]);
} catch (Exception e) {
BA.printException(e, true);
}
}
// world pixel size at the zoom level: 256 * 2^zoom
private double _world(int _z) {
return 256 * Math.pow(2, _z);
}
private double _lngtopx(double _lng, int _z) {
// Linear in longitude: -180 gives 0, 0 gives half the world and 180 the full width; at zoom 1 (512
// px) longitude 90 gives 384.
return (_lng + 180) / 360 * _world(_z);
}
private double _lattopx(double _lat, int _z) {
double _r = Math.toRadians(_lat);
// Web Mercator: latitude 0 gives half the world height, and y grows toward the south.
return (1 - Math.log(Math.tan(_r) + 1 / Math.cos(_r)) / Math.PI) / 2 * _world(_z);
}
// position of a canvas pixel
private comaputilities._tmaplatlng _tolatlng(double _x, double _y) {
// Canvas pixels are offsets from the canvas middle, which shows the center, so (w/2, h/2) returns
// the center itself; the inverse Mercator formula turns world y back into latitude.
double _px = _lngtopx(_map.fCenter.fLng, _zoom) + _x - _cv.getWidth() / 2;
double _py = _lattopx(_map.fCenter.fLat, _zoom) + _y - _cv.getHeight() / 2;
comaputilities._tmaplatlng _l = new comaputilities._tmaplatlng();
_l.fLng = _px / _world(_zoom) * 360 - 180;
_l.fLat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * _py / _world(_zoom)))));
return _l;
}
private double[] _topixel(comaputilities._tmaplatlng _l) {
// The inverse of _tolatlng: the point's world pixel minus the center's world pixel, shifted to the
// canvas middle.
return new double[] {_lngtopx(_l.fLng, _zoom) - _lngtopx(_map.fCenter.fLng, _zoom) + _cv.getWidth() / 2, _lattopx(_l.fLat, _zoom) - _lattopx(_map.fCenter.fLat, _zoom) + _cv.getHeight() / 2};
}
private comaputilities._tmaptilenumberoffset _tileoffset(double _px) {
comaputilities._tmaptilenumberoffset _t = new comaputilities._tmaptilenumberoffset();
_t.Initialize();
// floor, not a cast, so negative pixels round down: -10 gives tile -1 and offset 246.
_t.fTileNumber = (int) Math.floor(_px / 256);
_t.fOffset = _px - 256 * _t.fTileNumber;
return _t;
}
public comaputilities._tmaptilenumberoffset  _lngtotilex(double _lng,byte _z) throws Exception{
return _tileoffset(_lngtopx(_lng, _z));
}
public comaputilities._tmaptilenumberoffset  _lattotiley(double _lat,byte _z) throws Exception{
return _tileoffset(_lattopx(_lat, _z));
}
// meters per pixel at the center
private double _meterperpixel() {
// The value shrinks with the cosine of the center latitude and halves with each zoom step.
return 156543.03392 * Math.cos(Math.toRadians(_map.fCenter.fLat)) / Math.pow(2, _zoom);
}
private Image _image(Object _bitmap) {
return (Image) (_bitmap instanceof AbsObjectWrapper ? ((AbsObjectWrapper) _bitmap).getObject() : _bitmap);
}
private Color _color(int _c) {
// The int is read as ARGB, with alpha in bits 24..31: 0xFF0000FF is opaque blue, and an alpha byte
// of 0 makes the stroke invisible.
return Color.rgb((_c >> 16) & 255, (_c >> 8) & 255, _c & 255, ((_c >>> 24) & 255) / 255.0);
}
public void  _draw() {
if (_cv == null) return;
GraphicsContext _g = _cv.getGraphicsContext2D();
double _w = _cv.getWidth();
double _h = _cv.getHeight();
// The world pixel at the canvas's top-left corner; a tile's screen position is its world position
// minus this.
double _left = _lngtopx(_map.fCenter.fLng, _zoom) - _w / 2;
double _top = _lattopx(_map.fCenter.fLat, _zoom) - _h / 2;
int _n = (int) Math.pow(2, _zoom);
_g.setFill(Color.LIGHTGRAY);
_g.fillRect(0, 0, _w, _h);
// x is not limited, and floorMod wraps the tile column so the map repeats sideways (zoom 2, n = 4:
// column -1 loads tile 3). y is clamped to 0..n-1 because there are no tiles above or below the
// world.
for (int _x = (int) Math.floor(_left / 256); _x <= (int) Math.floor((_left + _w) / 256); _x++) {
for (int _y = Math.max(0, (int) Math.floor(_top / 256)); _y <= Math.min(_n - 1, (int) Math.floor((_top + _h) / 256)); _y++) {
// This URL is also the key in _tiles and in the cache table.
Image _img = _tile(_main._ftilteserver + _zoom + "/" + Math.floorMod(_x, _n) + "/" + _y + ".png");
// Only a fully loaded image without an error is drawn; otherwise the gray background shows until
// _tileloaded redraws.
if (_img != null && _img.getProgress() >= 1 && !_img.isError()) _g.drawImage(_img, _x * 256 - _left, _y * 256 - _top);
if (_map.fShowGrid) _g.strokeRect(_x * 256 - _left, _y * 256 - _top, 256, 256);
}
}
// Shapes are drawn after the tiles in list order, so later shapes lie on top, and the overlays are
// drawn last over them.
for (int _i = 0; _map.fShapes.IsInitialized() && _i < _map.fShapes.getSize(); _i++) {
comaputilities.cmapshape _s = (comaputilities.cmapshape) _map.fShapes.Get(_i);
double[] _a = _topixel(_s._p1);
if (_s._type.equals("line")) {
double[] _b = _topixel(_s._p2);
_g.setStroke(_color(_s._color));
_g.setLineWidth(_s._width);
_g.strokeLine(_a[0], _a[1], _b[0], _b[1]);
} else {
// the point is the bottom middle of the image (pin)
Image _img = _image(_s._bitmap);
_g.drawImage(_img, _a[0] - _img.getWidth() / 2, _a[1] - _img.getHeight());
}
}
// Resets the stroke that the line shapes changed, before the overlays are drawn.
_g.setStroke(Color.BLACK);
_g.setLineWidth(1);
_g.setFill(Color.BLACK);
if (_map.fShowCenter) {
_g.strokeLine(_w / 2 - 10, _h / 2, _w / 2 + 10, _h / 2);
_g.strokeLine(_w / 2, _h / 2 - 10, _w / 2, _h / 2 + 10);
}
if (_map.fShowCenterLatLng) _g.fillText(String.format("%.5f, %.5f", _map.fCenter.fLat, _map.fCenter.fLng), 10, _h - 10);
if (_map.fShowZoom) _g.fillText("Zoom " + _zoom, 10, 20);
if (_map.fShowScale) {
_g.strokeLine(_w - 138, _h - 15, _w - 10, _h - 15);
// The bar is 128 px long, so its label is the meters for 128 px: at 2 m per pixel it reads "256
// m".
_g.fillText(Math.round(_meterperpixel() * 128) + " m", _w - 138, _h - 20);
}
if (_map.fShowMenu) _g.fillText("\u2261", _w - 20, 20);
if (_map.fShowCompass) _g.fillText("N " + _direction, _w - 50, 45);
}
// the tile cache Service\OSM_Tiles.db, opened on first use
private SQL _db() throws Exception {
if (_sqltiles == null) {
_sqltiles = new SQL();
// The true flag creates the file if it is missing; the table keeps each tile's bytes under its
// URL.
_sqltiles.InitializeSQLite(starter._pfad_service,"OSM_Tiles.db",true);
_sqltiles.ExecNonQuery("CREATE TABLE IF NOT EXISTS Tiles(Tile TEXT PRIMARY KEY, Daten BLOB)");
}
return _sqltiles;
}
// a tile from memory, the cache or the tile server, as the offline mode allows:
// 1 online, 2 cache only, 3 online and saved to the cache, 4 cache first, then online and saved
private Image _tile(String _url) {
// A pending download (null value) also returns here, so each URL is requested at most once at a
// time.
if (_tiles.containsKey(_url)) return _tiles.get(_url);
// Online unless offline mode is on or the multi mode is 2; mode 0 (the default) reads the cache,
// then goes online without saving.
boolean _online = !_offlinemode && _offlinemode_multi != 2;
try {
// The cache is skipped in mode 1, and in mode 3 while online. Mode 4, mode 2 and offline mode 3
// read it first, and a hit is kept in memory.
if (_offlinemode_multi != 1 && !(_online && _offlinemode_multi == 3)) {
SQL.ResultSetWrapper _c = _db().ExecQuery2("SELECT Daten FROM Tiles WHERE Tile = ?",Common.ArrayToList(new Object[] {_url}));
if (_c.NextRow()) _tiles.put(_url, new Image(new ByteArrayInputStream(_c.GetBlob("Daten"))));
_c.Close();
if (_tiles.containsKey(_url)) return _tiles.get(_url);
}
} catch (Exception e) {
BA.printException(e, true);
}
if (!_online) return null;
// The placeholder goes in before the thread starts, so draws made during the download do not start
// a second one.
_tiles.put(_url, null);
Thread _t = new Thread(() -> {
try (java.io.InputStream _in = java.net.URI.create(httputils2service._mapurl(_url)).toURL().openStream()) {
byte[] _data = _in.readAllBytes();
// The bytes are handed back through runLater, so the HashMap and the canvas are only changed on
// the FX thread.
Platform.runLater(() -> _tileloaded(_url, _data));
} catch (Exception e) {
// tried again at the next drawing
Platform.runLater(() -> _tiles.remove(_url));
Common.LogImpl("0","Tile: " + e,0);
}
});
// As a daemon thread, an unfinished download does not keep the program running at exit.
_t.setDaemon(true);
_t.start();
return null;
}
private void _tileloaded(String _url, byte[] _data) {
_tiles.put(_url, new Image(new ByteArrayInputStream(_data)));
try {
// Only modes 3 and 4 save downloads; INSERT OR REPLACE overwrites an older copy of the same URL.
if (_offlinemode_multi > 2) _db().ExecNonQuery2("INSERT OR REPLACE INTO Tiles VALUES (?,?)",Common.ArrayToList(new Object[] {_url,_data}));
} catch (Exception e) {
BA.printException(e, true);
}
_draw();
}
// which part of the map was clicked: menu, compass, scale, center position, shapes or the map
private void _click(double _x, double _y) {
double _w = _cv.getWidth();
double _h = _cv.getHeight();
comaputilities._tmaplatlng _l = _tolatlng(_x, _y);
// The regions match where _draw puts each overlay and are tested in order: menu, compass, scale,
// center text. The first match raises its event and ends the click.
if (_map.fShowMenu && _x > _w - 30 && _y < 30) { _raise("MenuClicked"); return; }
if (_map.fShowCompass && _x > _w - 60 && _y >= 30 && _y < 55) { _raise("CompassClicked", (double) _direction); return; }
// the scale reports meters per 256 pixels
if (_map.fShowScale && _x > _w - 140 && _y > _h - 35) { _raise("ScaleClicked", _meterperpixel() * 256); return; }
if (_map.fShowCenterLatLng && _x < 160 && _y > _h - 25) { _raise("CenterLatLngClicked", _map.fCenter); return; }
List _hits = new List();
_hits.Initialize();
for (int _i = 0; _map.fShapes.IsInitialized() && _i < _map.fShapes.getSize(); _i++) {
comaputilities.cmapshape _s = (comaputilities.cmapshape) _map.fShapes.Get(_i);
double[] _a = _topixel(_s._p1);
if (_s._type.equals("line")) {
double[] _b = _topixel(_s._p2);
double _dx = _b[0] - _a[0], _dy = _b[1] - _a[1];
// t is the clamped projection of the click onto the segment, and the 1e-9 floor avoids dividing by
// zero when both ends coincide. For a = (0,0), b = (10,0) and a click at (5,3): t = 0.5, distance
// 3 < 5, so it is a hit.
double _t = Math.max(0, Math.min(1, ((_x - _a[0]) * _dx + (_y - _a[1]) * _dy) / Math.max(1e-9, _dx * _dx + _dy * _dy)));
if (Math.hypot(_a[0] + _t * _dx - _x, _a[1] + _t * _dy - _y) < 5) _hits.Add(_s);
} else if (Math.abs(_a[0] - _x) < 15 && _y <= _a[1] && _y > _a[1] - 40) {
_hits.Add(_s);
}
}
// Every shape under the click is reported in one event together with the clicked position; when
// none is hit, the map click is raised instead.
if (_hits.getSize() > 0) _raise("ShapesClicked", _l, _hits);
else _raise("MapClicked", _l);
}
public void  _setmap(comaputilities._tmap _m) throws Exception{
_map = _m;
// Takes zoom and direction from the record but does not redraw, so the new map shows at the next
// _draw.
_zoom = _m.fZoom;
_direction = _m.fDirection;
}
public void  _setcenterlatlng(comaputilities._tmaplatlng _l) throws Exception{
// Only stores the center; nothing is drawn until _draw runs.
_map.fCenter = _l;
}
public int  _getzoomlevel() throws Exception{
return _zoom;
}
public void  _setzoomlevel(int _z) throws Exception{
// Clamped to 0..19, so 25 becomes 19. The event fires only on a real change, and no redraw happens
// here.
_z = Math.max(0, Math.min(19, _z));
if (_z != _zoom) {
_zoom = _z;
_raise("ZoomLevelChanged", _z);
}
}
public void  _setcompassdirection(int _d) throws Exception{
_direction = _d;
_raise("CompassDirectionChanged", (double) _d);
_draw();
}
// moves the image shape of that name to the position
public void  _moveto(comaputilities._tmaplatlng _l,String _shapename) throws Exception{
for (int _i = 0; _map.fShapes.IsInitialized() && _i < _map.fShapes.getSize(); _i++) {
comaputilities.cmapshape _s = (comaputilities.cmapshape) _map.fShapes.Get(_i);
// Every image shape with that name moves, and lines are ignored; the shape keeps the passed record
// itself, so later changes to it move the image too.
if (_s._type.equals("image") && _s._name.equals(_shapename)) _s._p1 = _l;
}
_draw();
}
// forgets the loaded and the cached tiles
public void  _emptydb() throws Exception{
_tiles.clear();
// Clears memory first and then the cache table, so no tile from either is used again; tiles come
// back as _tile fetches them.
_db().ExecNonQuery("DELETE FROM Tiles");
_draw();
}
public boolean  _getofflinemode() throws Exception{
return _offlinemode;
}
/**
 * This setter and the ones below redraw at once, so the change shows without a further call.
 */
public void  _setofflinemode(boolean _b) throws Exception{
_offlinemode = _b;
_draw();
}
public byte  _getofflinemode_multi() throws Exception{
return _offlinemode_multi;
}
public void  _setofflinemode_multi(byte _b) throws Exception{
_offlinemode_multi = _b;
_draw();
}
public boolean  _getshowgrid() throws Exception{
return _map.fShowGrid;
}
public void  _setshowgrid(boolean _b) throws Exception{
_map.fShowGrid = _b;
_draw();
}
public boolean  _getshowcenter() throws Exception{
return _map.fShowCenter;
}
public void  _setshowcenter(boolean _b) throws Exception{
_map.fShowCenter = _b;
_draw();
}
public boolean  _getshowcenterlatlng() throws Exception{
return _map.fShowCenterLatLng;
}
public void  _setshowcenterlatlng(boolean _b) throws Exception{
_map.fShowCenterLatLng = _b;
_draw();
}
public boolean  _getshowzoom() throws Exception{
return _map.fShowZoom;
}
public void  _setshowzoom(boolean _b) throws Exception{
_map.fShowZoom = _b;
_draw();
}
public boolean  _getshowscale() throws Exception{
return _map.fShowScale;
}
public void  _setshowscale(boolean _b) throws Exception{
_map.fShowScale = _b;
_draw();
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub of this class is dispatched by name, so every sub name returns SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
