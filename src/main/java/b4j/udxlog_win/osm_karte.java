/*
 * Drives a JavaFX page that shows an OpenStreetMap view through the map control _fcvmap, which
 * draws the _tmap description held in _fmap. _initialize must run first: it builds the runtime
 * context and, through _class_globals, creates the fields and the 20-slot zoom table.
 * _b4xpage_created then fills that table, prepares the dialogs, applies stored display settings
 * and installs a scroll handler. Map events from _fcvmap and the mouse wheel change zoom, centre
 * or settings and then redraw. _zeichne_karte_line replaces _fmap with a map framing a line
 * between two points plus markers and sets _varwaszumloeschen; _loesche_karte rebuilds a plain map
 * only while that flag is set.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the runtime can reach subs through callSub, and all instances share
 * one static sub table.
 */
public class osm_karte extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Name-to-method table loaded from this class by the first instance to initialize, then handed to
 * the context of every later instance so it is not loaded again.
 */
public static HashMap<String, Method> htSubs;

/**
 * Creates the FxBA context only while ba is still null, so a repeated call keeps the existing
 * context. class_globals still runs every time, which recreates all the fields below and drops any
 * earlier state.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.osm_karte", this);
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
ba.htSubs = htSubs;
}
// In shell mode _class_globals is found and invoked by reflection; otherwise it is raised as the
// class_globals event. Either way the fields exist before _initialize logs and returns.
if (BA.isShellModeRuntimeCheck(ba))
	this.getClass().getMethod("_class_globals", b4j.udxlog_win.osm_karte.class).invoke(this, new Object[] {null});
else
	ba.raiseEvent2(null, true, "class_globals", false);
}

	/**
	 * State machine for the close request: state 0 logs, saves the window and completes with True
	 * in a single pass, so the caller's wait ends at once. State -1 only completes with Null if it
	 * is resumed again.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(b4j.udxlog_win.osm_karte parent) {
			this.parent = parent;
		}
		b4j.udxlog_win.osm_karte parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,Common.Null);
					return;
				case 0:
					this.state = -1;
					Common.LogImpl("785917697","Page: "+parent._b4xpages._getpageid(parent) +" CloseRequest",0);
					// Stores the native form of this page under its page id, the same call that
					// disappear and resize make.
					parent._starter._formtomap_save(parent._b4xpages._getnativeparent(parent),parent._b4xpages._getpageid(parent));
					Common.ReturnFromResumableSub(this,Common.True);
					return;
				}
			}
		}
	}
public Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _fxui = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _form = null;
/**
 * Map control: every redraw in this class goes through its _draw, after _setmap, _setzoomlevel or
 * _setcenterlatlng.
 */
public b4j.udxlog_win.cvmap _fcvmap = null;
/**
 * Map description handed to _fcvmap by _setmap. _initmap replaces it wholesale in
 * _b4xpage_created, _loesche_karte and _zeichne_karte_line, so flags set on an old instance do not
 * carry over to the new one.
 */
public b4j.udxlog_win.comaputilities._tmap _fmap = null;
public b4j.udxlog_win.b4xdialog _fdlg = null;
public b4j.udxlog_win.preferencesdialog _fprefdlg = null;
/**
 * True after _zeichne_karte_line or a double click changed the view. _loesche_karte resets the map
 * only while this is True, and then clears it.
 */
public boolean _varwaszumloeschen = false;
/**
 * Last centre used: 51/13 at creation, the double-clicked point, or the midpoint of a drawn line.
 */
public b4j.udxlog_win.comaputilities._tmaplatlng _varcentervalue = null;
/**
 * Holds 20 meters-per-pixel values indexed by zoom level. It is allocated in _class_globals and
 * filled in _b4xpage_created, so _getzoomlevel_dist gives no useful result before the page is
 * created.
 */
public double[] _varzoomlevel = null;
/**
 * Together with _kartetimerrun and the two temp coordinates, this timer detects a double click.
 * The flag stays True from the first click until the timer ticks or a second click matches.
 */
public anywheresoftware.b4a.objects.Timer _kartetimerdouble = null;
public boolean _kartetimerrun = false;
/**
 * Coordinates of the first click, which the second click is compared with.
 */
public double _kartetemplat = 0;
public double _kartetemplon = 0;
public b4j.example.cssutils _cssutils = null;
public b4j.example.dateutils _dateutils = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
public b4j.udxlog_win.comaputilities _comaputilities = null;
public b4j.udxlog_win.dxcc_modul _dxcc_modul = null;
public b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
public b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
public b4j.udxlog_win.gpx_service _gpx_service = null;
public b4j.udxlog_win.karte _karte = null;
public b4j.udxlog_win.loc_service _loc_service = null;
public b4j.udxlog_win.logcheck _logcheck = null;
public b4j.udxlog_win.merge_service _merge_service = null;
public b4j.udxlog_win.setup _setup = null;
public b4j.udxlog_win.b4xcollections _b4xcollections = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;
public b4j.udxlog_win.httputils2service _httputils2service = null;
public b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;

/**
 * Starts the close state machine at once. Because state 0 finishes without waiting, the returned
 * wrapper is already complete with True.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Needs _initialize first, because it writes into _varzoomlevel and the dialogs that
 * _class_globals allocates. It loads the layout and hooks the wheel. It then fills the zoom table,
 * prepares the dialogs and builds an initial map centred on 51/13 at zoom 8, overriding that map's
 * display flags from stored OSM settings.
 */
public String  _b4xpage_created(final anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4a.objects.collections.List _tpreflist = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
Object _eventhandler = null;
Common.LogImpl("784803585","OSM Page Create...",0);
_root = _root1;
_root.LoadLayout("OSMKarte",ba);
_b4xpages._settitle(this,"Karte, Kartendaten von OpenStreetMaps");
Common.LogImpl("784803593","Init OSM #2",0);
// _form is the native window; _getzoomlevel_dist later divides by its height and width.
_form = _b4xpages._getnativeparent(this);
_form = _b4xpages._getnativeparent(this);
_form.setIcon(_fx.LoadImage(File.getDirAssets(),"logo.png").getObject());
_form.setTitle("Karte, Kartendaten von OpenStreetMaps");
_jo = new anywheresoftware.b4j.object.JavaObject();
// Wraps the JavaFX root pane so that setOnScroll can be called on it directly.
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _form.getRootPane().getObject());
// mouse wheel on the window zooms the map (see _scroll_event)
_eventhandler = _jo.CreateEventFromUI(ba,"javafx.event.EventHandler","scroll",Common.Null);
// Setting the handler on the root pane means wheel events anywhere in the window reach
// _scroll_event; a later setOnScroll call on the same pane would replace it.
_jo.RunMethod("setOnScroll",new Object[]{_eventhandler});
Common.LogImpl("784803609","Init OSM #3",0);
// meters per pixel for the zoom levels 0..19
_varzoomlevel[(int) (0)] = 156412;
// Each entry is half the one before it, e.g. 610.984 at level 8 becomes 305.492 at level 9.
_varzoomlevel[(int) (1)] = 78206;
_varzoomlevel[(int) (2)] = 39103;
_varzoomlevel[(int) (3)] = 19551;
_varzoomlevel[(int) (4)] = 9776;
_varzoomlevel[(int) (5)] = 4888;
_varzoomlevel[(int) (6)] = 2444;
_varzoomlevel[(int) (7)] = 1222;
_varzoomlevel[(int) (8)] = 610.984;
_varzoomlevel[(int) (9)] = 305.492;
_varzoomlevel[(int) (10)] = 152.746;
_varzoomlevel[(int) (11)] = 76.373;
_varzoomlevel[(int) (12)] = 38.187;
_varzoomlevel[(int) (13)] = 19.093;
_varzoomlevel[(int) (14)] = 9.547;
_varzoomlevel[(int) (15)] = 4.773;
_varzoomlevel[(int) (16)] = 2.387;
_varzoomlevel[(int) (17)] = 1.193;
_varzoomlevel[(int) (18)] = 0.596;
_varzoomlevel[(int) (19)] = 0.298;
// Preferences dialog on _root, titled Map and created with 500, 500. Both the Lat/Lng dialog and
// the settings menu reuse it, and each clears and reloads it first.
_fprefdlg._initialize(ba,_root,"Map",500,500);
_fdlg._initialize(ba,_root);
_tpreflist = new anywheresoftware.b4a.objects.collections.List();
_tpreflist.Initialize();
// Start centre at latitude 51, longitude 13; _loesche_karte uses the same point for its reset.
_varcentervalue = _comaputilities._initlatlng(51,13);
// The empty list goes into the shape slot, so the first map has no shapes; _zeichne_karte_line
// passes its shapes in this same position.
_fmap = _comaputilities._initmap(_varcentervalue,(byte) (8),0,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_tpreflist,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,_comaputilities._initgps(_comaputilities._initlatlng(0,0),(byte) (0)));
// Every place that installs a new _tmap sets the compass flag False again, because each _initmap
// call produces a fresh instance.
_fmap.fShowCompass = anywheresoftware.b4a.keywords.Common.False;
Common.LogImpl("784803649","Init OSM #4",0);
// Stored settings are read as numbers with GetDefault and turned into flags by _bintobool. Missing
// keys fall back to 0, except fShowZoom, which falls back to 1.
_fmap.fShowGrid = _servicemodul._bintobool((int) BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("ShowGrid"),(Object)(0))));
_fmap.fShowCenter = _servicemodul._bintobool((int) BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("ShowCenter"),(Object)(0))));
_fmap.fShowCenterLatLng = _servicemodul._bintobool((int) BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("fShowCenterLatLng"),(Object)(0))));
_fmap.fShowZoom = _servicemodul._bintobool((int) BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("fShowZoom"),(Object)(1))));
_fmap.fShowScale = _servicemodul._bintobool((int) BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("fShowScale"),(Object)(0))));
// Offline mode is cast to a byte and defaults to 4 when unset; the settings menu writes it back
// under the same OfflineMode_Multi key.
_fcvmap._setofflinemode_multi((byte) (int) BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("OfflineMode_Multi"),(Object)(4))));
Common.LogImpl("784803658","fin #4",0);
Common.LogImpl("784803660","......finisch",0);
return "";
}
/**
 * Saves the window whenever the page disappears, just like resize and close request do.
 */
public String  _b4xpage_disappear() throws Exception{
Common.LogImpl("785852161","Page: "+_b4xpages._getpageid(this) +" Disappear",0);
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
/**
 * Saves on every resize event, so a drag that resizes the window triggers one save per event.
 */
public String  _b4xpage_resize(int _width,int _height) throws Exception{
Common.LogImpl("785983233","=> Resize OSM Karte: "+BA.NumberToString(_width)+", "+BA.NumberToString(_height),0);
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
/**
 * Allocates the fields. It runs from innerInitialize, so every _initialize call resets the timer
 * state and the deletion flag. The zoom table is zeroed until _b4xpage_created fills it.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_fxui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_fx = new anywheresoftware.b4j.objects.JFX();
_form = new anywheresoftware.b4j.objects.Form();
_fcvmap = new b4j.udxlog_win.cvmap();
_fmap = new b4j.udxlog_win.comaputilities._tmap();
_fdlg = new b4j.udxlog_win.b4xdialog();
_fprefdlg = new b4j.udxlog_win.preferencesdialog();
_varwaszumloeschen = anywheresoftware.b4a.keywords.Common.False;
_varcentervalue = new b4j.udxlog_win.comaputilities._tmaplatlng();
_varzoomlevel = new double[(int) (20)];
_kartetimerdouble = new anywheresoftware.b4a.objects.Timer();
_kartetimerrun = false;
_kartetemplat = 0;
_kartetemplon = 0;
return "";
}
public String  _fcvmap_centerlatlngchanged(b4j.udxlog_win.comaputilities._tmaplatlng _alatlng) throws Exception{
return "";
}
/**
 * Opens a Lat/Lng dialog prefilled with the clicked centre; the state machine pauses at WaitFor
 * until the dialog completes.
 */
public void  _fcvmap_centerlatlngclicked(final b4j.udxlog_win.comaputilities._tmaplatlng _alatlng) throws Exception{
ResumableSub_fcvMap_CenterlatlngClicked rsub = new ResumableSub_fcvMap_CenterlatlngClicked(this,_alatlng);
rsub.resume(ba, null);
}
/**
 * States: 0 prepares and shows the dialog, then returns; 5 receives the response code; 1 branches
 * on it; 3 recentres; 4 ends. A cancel or any other non-positive result goes straight from 1 to 4
 * with no change.
 */
public static class ResumableSub_fcvMap_CenterlatlngClicked extends BA.ResumableSub {
public ResumableSub_fcvMap_CenterlatlngClicked(b4j.udxlog_win.osm_karte parent,b4j.udxlog_win.comaputilities._tmaplatlng _alatlng) {
this.parent = parent;
this._alatlng = _alatlng;
}
b4j.udxlog_win.osm_karte parent;
b4j.udxlog_win.comaputilities._tmaplatlng _alatlng;
anywheresoftware.b4a.objects.collections.Map _d = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
parent._fprefdlg._clear();
// The dialog is shared with the settings menu, so it is cleared and reloaded from latlng.json each
// time.
parent._fprefdlg._loadfromjson(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"latlng.json"));
parent._fprefdlg._settitle("goto Lat/Lng");
_d = new anywheresoftware.b4a.objects.collections.Map();
// The dialog edits this map. Case 3 reads lat and lng back from _d, not from _alatlng.
_d = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("lat"),(Object)(_alatlng.fLat),(Object)("lng"),(Object)(_alatlng.fLng)});
// Returning here suspends the sub. The runtime calls resume again in state 5, with the dialog
// response in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._fprefdlg._showdialog(_d,"OK","CANCEL")));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_result==parent._fxui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The edited values come back as objects and are converted with ObjectToNumber before the new
// centre is built.
parent._fcvmap._setcenterlatlng(parent._comaputilities._initlatlng(BA.ObjectToNumber(_d.Get((Object)("lat"))),BA.ObjectToNumber(_d.Get((Object)("lng")))));
anywheresoftware.b4a.keywords.Common.LogImpl("785590024","Draw #4",0);
parent._fcvmap._draw();
if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public void  _complete(int _result) throws Exception{
}
/**
 * Any compass click resets the direction to 0, whatever _direction holds.
 */
public String  _fcvmap_compassclicked(double _direction) throws Exception{
_fcvmap._setcompassdirection(0);
return "";
}
public String  _fcvmap_compassdirectionchanged(double _direction) throws Exception{
return "";
}
public String  _fcvmap_mapclicked(final b4j.udxlog_win.comaputilities._tmaplatlng _alatlng) throws Exception{
Common.LogImpl("785721089","Map Click..\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_alatlng.fLat))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_alatlng.fLng))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_kartetimerrun))+"\n",0);
// first click starts a 500 ms timer; a second nearby click before it ticks is a double click
if (_kartetimerrun==anywheresoftware.b4a.keywords.Common.False) { 
_kartetemplat = _alatlng.fLat;
_kartetemplon = _alatlng.fLng;
// Initialize is called with the same event name on every first click, so each tick reaches
// _kartetimerdouble_tick.
_kartetimerdouble.Initialize(ba,"KarteTimerDouble",(long) (500));
_kartetimerdouble.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_kartetimerrun = anywheresoftware.b4a.keywords.Common.True;
 }else {
Common.LogImpl("785721102","Timer o.k..... \n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.Abs(_kartetemplat-_alatlng.fLat)))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.Abs(_kartetemplon-_alatlng.fLng)))+"",0);
// Latitude and longitude must both differ by less than 5 from the first click. For example,
// 51.0/13.0 followed by 51.2/13.4 passes. A jump from 51.0 to 57.0 in latitude changes nothing and
// leaves the first click's timer running.
if (anywheresoftware.b4a.keywords.Common.Abs(_kartetemplat-_alatlng.fLat)<5 && anywheresoftware.b4a.keywords.Common.Abs(_kartetemplon-_alatlng.fLng)<5) { 
Common.LogImpl("785721107","Doppelklick",0);
_kartetimerrun = anywheresoftware.b4a.keywords.Common.False;
_kartetimerdouble.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_varcentervalue = _comaputilities._initlatlng(_alatlng.fLat,_alatlng.fLng);
_fmap.fShowCompass = anywheresoftware.b4a.keywords.Common.False;
// Min caps the zoom at 19, the highest index of _varzoomlevel; e.g. 18 becomes 19, and 19 stays
// 19.
_fcvmap._setzoomlevel((int) (anywheresoftware.b4a.keywords.Common.Min(_fcvmap._getzoomlevel()+1,(double) (19))));
_fcvmap._setcenterlatlng(_varcentervalue);
// Marks the view as changed so that _loesche_karte will reset it.
_varwaszumloeschen = anywheresoftware.b4a.keywords.Common.True;
Common.LogImpl("785721121","Draw #6",0);
_fcvmap._draw();
 };
 };
return "";
}
/**
 * Opens the settings dialog with the current multi offline mode preselected. On OK it applies and
 * stores the new values, and clears offline data if that was asked for.
 */
public void  _fcvmap_menuclicked() throws Exception{
ResumableSub_fcvMap_MenuClicked rsub = new ResumableSub_fcvMap_MenuClicked(this);
rsub.resume(ba, null);
}
/**
 * State flow: 0 parses menu_neu.json; 1, 25, 3 and 4 loop over Items looking for the key
 * OnlineOffline; 6, 7, 27, 9, 10, 12, 13 and 28 scan its options; 14, 15 and 26 advance to the
 * next item. 16 shows the dialog and suspends; 29 takes the result; 17 branches; 19 applies and
 * saves; 20 and 22 clear offline data if asked; 24 ends.
 */
public static class ResumableSub_fcvMap_MenuClicked extends BA.ResumableSub {
public ResumableSub_fcvMap_MenuClicked(b4j.udxlog_win.osm_karte parent) {
this.parent = parent;
}
b4j.udxlog_win.osm_karte parent;
byte _tmpofflinemode = 0;
String _tmpofflinemode_string = "";
anywheresoftware.b4j.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _jroot = null;
anywheresoftware.b4a.objects.collections.List _items = null;
anywheresoftware.b4a.objects.collections.Map _colitems = null;
String _key = "";
anywheresoftware.b4a.objects.collections.List _options = null;
String _coloptions = "";
anywheresoftware.b4a.objects.collections.Map _d = null;
int _result = 0;
String _s = "";
byte _b = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.BA.IterableList group7;
int index7;
int groupLen7;
anywheresoftware.b4a.BA.IterableList group11;
int index11;
int groupLen11;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// The current mode is compared below as its decimal text, e.g. 4 becomes the text 4.
_tmpofflinemode = parent._fcvmap._getofflinemode_multi();
_tmpofflinemode_string = "";
_parser = new anywheresoftware.b4j.objects.collections.JSONParser();
// The same JSON is loaded into the dialog in state 16; here it is parsed only to find the option
// texts.
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_neu.json"));
_jroot = new anywheresoftware.b4a.objects.collections.Map();
_jroot = _parser.NextObject();
_items = new anywheresoftware.b4a.objects.collections.List();
// Items must be a JSON array of objects, each of which is wrapped as a Map in state 25.
_items.setObject((java.util.List)(_jroot.Get((Object)("Items"))));
if (true) break;

case 1:
this.state = 16;
_colitems = new anywheresoftware.b4a.objects.collections.Map();
group7 = _items;
index7 = 0;
groupLen7 = group7.getSize();
this.state = 25;
if (true) break;

case 3:
this.state = 4;
_key = BA.ObjectToString(_colitems.Get((Object)("key")));
if (true) break;

case 4:
this.state = 15;
// Only the item with key OnlineOffline leads into the option scan; any other key goes straight to
// state 15 and on to the next item.
switch (BA.switchObjectToInt(_key,"OnlineOffline")) {
case 0: {
this.state = 6;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 7;
_options = new anywheresoftware.b4a.objects.collections.List();
_options.setObject((java.util.List)(_colitems.Get((Object)("options"))));
if (true) break;

case 7:
this.state = 14;
group11 = _options;
index11 = 0;
groupLen11 = group11.getSize();
this.state = 27;
if (true) break;

case 9:
this.state = 10;
_coloptions = BA.ObjectToString(group11.Get(index11));
if (true) break;

case 10:
// preselect the option that starts with the current offline mode number
this.state = 13;
// The scan never stops early, so if several options match, the last one wins. If none match, the
// preselected text stays empty.
if (_coloptions.startsWith(BA.NumberToString(_tmpofflinemode))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_tmpofflinemode_string = _coloptions;
 if (true) break;

case 13:
this.state = 28;
;
anywheresoftware.b4a.keywords.Common.LogImpl("785393426","ColOptions:"+_coloptions,0);
 if (true) break;

case 14:
this.state = 15;
;
 if (true) break;

case 15:
this.state = 26;
;
 if (true) break;

case 16:
this.state = 17;
;
parent._fprefdlg._clear();
parent._fprefdlg._loadfromjson(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_neu.json"));
parent._fprefdlg._settitle("Settings");
_d = new anywheresoftware.b4a.objects.collections.Map();
// Prefills every field from the live control, the computed option text, ClearOffline as False and
// the tile server from main. The dialog writes its edits back into _d.
_d = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("offlineMode"),(Object)(parent._fcvmap._getofflinemode()),(Object)("showGrid"),(Object)(parent._fcvmap._getshowgrid()),(Object)("showCenter"),(Object)(parent._fcvmap._getshowcenter()),(Object)("showCenterLatLng"),(Object)(parent._fcvmap._getshowcenterlatlng()),(Object)("showZoom"),(Object)(parent._fcvmap._getshowzoom()),(Object)("showScale"),(Object)(parent._fcvmap._getshowscale()),(Object)("OnlineOffline"),(Object)(_tmpofflinemode_string),(Object)("ClearOffline"),(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)("T_Server"),(Object)(parent._main._ftilteserver)});
// Suspends until the dialog finishes; state 29 resumes with the response.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._fprefdlg._showdialog(_d,"OK","CANCEL")));
this.state = 29;
return;
case 29:
this.state = 17;
_result = (Integer) result[0];
;
if (true) break;

case 17:
this.state = 24;
// Only a positive response reaches states 19, 20 and 22, so clearing offline data also requires
// OK.
if (_result==parent._fxui.DialogResponse_Positive) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent._fcvmap._setofflinemode(BA.ObjectToBoolean(_d.Get((Object)("offlineMode"))));
parent._fcvmap._setshowgrid(BA.ObjectToBoolean(_d.Get((Object)("showGrid"))));
parent._fcvmap._setshowcenter(BA.ObjectToBoolean(_d.Get((Object)("showCenter"))));
parent._fcvmap._setshowcenterlatlng(BA.ObjectToBoolean(_d.Get((Object)("showCenterLatLng"))));
parent._fcvmap._setshowzoom(BA.ObjectToBoolean(_d.Get((Object)("showZoom"))));
parent._fcvmap._setshowscale(BA.ObjectToBoolean(_d.Get((Object)("showScale"))));
// The tile server choice is changed on main and is not part of the OSM map saved below.
parent._main._ftilteserver = BA.ObjectToString(_d.Get((Object)("T_Server")));
_s = BA.ObjectToString(_d.GetDefault((Object)("OnlineOffline"),(Object)("")));
// the first character of the chosen option is the offline mode number
_b = (byte) (int) Double.parseDouble(_s.substring((int) (0),(int) (1)));
// For example, an option text that begins with 3 gives mode 3. _b4xpage_created later reads this
// same value back under OfflineMode_Multi.
parent._fcvmap._setofflinemode_multi(_b);
anywheresoftware.b4a.keywords.Common.LogImpl("785393459","Show Center: "+BA.ObjectToString(parent._fcvmap._getshowcenter()),0);
// Copies the new centre flag into _fmap as well, so a later _setmap of this map keeps it.
parent._fmap.fShowCenter = parent._fcvmap._getshowcenter();
// The values are saved in the OSM group under the same keys that _b4xpage_created, _fcvmap_ready
// and _loesche_karte read.
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("ShowGrid"),(Object)(parent._fcvmap._getshowgrid()));
_m.Put((Object)("ShowCenter"),(Object)(parent._fcvmap._getshowcenter()));
_m.Put((Object)("fShowCenterLatLng"),(Object)(parent._fcvmap._getshowcenterlatlng()));
_m.Put((Object)("fShowZoom"),(Object)(parent._fcvmap._getshowzoom()));
_m.Put((Object)("fShowScale"),(Object)(parent._fcvmap._getshowscale()));
_m.Put((Object)("OfflineMode_Multi"),(Object)(_b));
parent._main._setuppage._kvs._savesetupmap("OSM",_m);
if (true) break;

case 20:
this.state = 23;
// ClearOffline defaults to False if the dialog did not return it.
if (BA.ObjectToBoolean(_d.GetDefault((Object)("ClearOffline"),(Object)(anywheresoftware.b4a.keywords.Common.False)))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent._fcvmap._emptydb();
 if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = -1;
;
if (true) break;

case 25:
this.state = 16;
if (index7 < groupLen7) {
this.state = 3;
_colitems = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(group7.Get(index7))));}
if (true) break;

case 26:
this.state = 25;
index7++;
if (true) break;

case 27:
this.state = 14;
if (index11 < groupLen11) {
this.state = 9;
}
if (true) break;

case 28:
this.state = 27;
index11++;
if (true) break;

            }
        }
    }
}
/**
 * Attaches _fmap to the control once it reports ready, then draws. The centre flag is taken from
 * stored settings rather than from _fmap.
 */
public String  _fcvmap_ready() throws Exception{
_fcvmap._setmap(_fmap);
_fmap.fShowCompass = anywheresoftware.b4a.keywords.Common.False;
_fcvmap._setshowcenter(_servicemodul._bintobool((int) BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("ShowCenter"),(Object)(0)))));
Common.LogImpl("785131274","Draw #3",0);
_fcvmap._draw();
return "";
}
public String  _fcvmap_scaleclicked(double _meterpixel) throws Exception{
// Logs half the meters-per-pixel value as the length of 128 px; e.g. 305.492 logs 152.746.
Common.LogImpl("785524481","128px = \t"+BA.NumberToString((_meterpixel/(double)2))+" meters",0);
return "";
}
/**
 * Builds one line of text per clicked shape from its data and joins their types with no separator.
 * A message box opens only when the joined type is exactly line (titled Info) or image (titled
 * Berg), which means a single shape. Two or more shapes, or an empty list, are only logged.
 */
public String  _fcvmap_shapesclicked(final b4j.udxlog_win.comaputilities._tmaplatlng _alatlng,final anywheresoftware.b4a.objects.collections.List _shapes) throws Exception{
int _cs = 0;
String _s = "";
String _stype = "";
int _i = 0;
_cs = (int) (_shapes.getSize()-1);
_s = "";
_stype = "";
{
final int step4 = 1;
final int limit4 = _cs;
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// Shape methods are called by name through CallSubNew, so each shape object must provide
// getShape_Data and getShape_Type.
_s = _s+""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_shapes.Get(_i),"getShape_Data"))+""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","\n")+"";
_stype = _stype+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_shapes.Get(_i),"getShape_Type"));
 };
}
;
Common.LogImpl("785655563","-+-+-+-+-+-+-+-+-",0);
Common.LogImpl("785655564",_s,0);
Common.LogImpl("785655565",_stype,0);
Common.LogImpl("785655566","-+-+-+-+-+-+-+-+-",0);
switch (BA.switchObjectToInt(_stype,"line","image")) {
case 0: {
_fxui.MsgboxAsync(ba,_s,"Info");
 break; }
case 1: {
_fxui.MsgboxAsync(ba,_s,"Berg");
 break; }
}
;
return "";
}
public String  _fcvmap_zoomlevelchanged(int _zoomlevel) throws Exception{
return "";
}
/**
 * Returns the most zoomed-in level at which _dist kilometres still fit both the form height and
 * width, using the table filled in _b4xpage_created.
 */
public byte  _getzoomlevel_dist(double _dist,int _richtung) throws Exception{
double _zoomlevelheight = 0;
double _zoomlevelwidth = 0;
byte _zoomheight = 0;
byte _zoomwidth = 0;
int _i = 0;
Common.LogImpl("785065729","getZoomLevel",_fxui.Color_Blue);
// meters per pixel needed to fit the distance (km) into the form height and width
_zoomlevelheight = (_dist*1000)/(double)(_form.getHeight());
_zoomlevelwidth = (_dist*1000)/(double)(_form.getWidth());
{
final int step8 = 1;
final int limit8 = (int) (19);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// Table values fall as i rises, so each hit overwrites the last one. The loop ends on the highest
// level whose meters per pixel still exceed the need. A distance of 0 matches every level and
// gives 19; if the need is at least 156412, nothing matches and 0 remains.
if (_zoomlevelheight<_varzoomlevel[_i]) { 
_zoomheight = (byte) (_i);};
if (_zoomlevelwidth<_varzoomlevel[_i]) { 
_zoomwidth = (byte) (_i);};
}
};
// The smaller level is the coarser scale, so it fits both ways. For example, 100 km on a 600 by
// 800 form needs 166.7 and 125 m/px, which give levels 9 and 10, so 9 is returned.
return (byte) (anywheresoftware.b4a.keywords.Common.Min(_zoomheight,_zoomwidth));
}
/**
 * Entry point: call it before any other sub; it returns this instance.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
Common.LogImpl("784738049","Init OSM #1",0);
return this;
}
/**
 * Ends the wait, so the next map click counts as a first click again.
 */
public String  _kartetimerdouble_tick() throws Exception{
Common.LogImpl("785786625","KarteTimerDouble_Tick",0);
_kartetimerrun = anywheresoftware.b4a.keywords.Common.False;
_kartetimerdouble.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Resets the view to the start centre at zoom 9 with no shapes, but only while _varwaszumloeschen
 * is True. Because it clears the flag, a second call in a row does nothing.
 */
public String  _loesche_karte() throws Exception{
anywheresoftware.b4a.objects.collections.List _tpreflist = null;
if (_varwaszumloeschen==anywheresoftware.b4a.keywords.Common.True) { 
Common.LogImpl("785000194","Lösche Karte",0);
_tpreflist = new anywheresoftware.b4a.objects.collections.List();
_tpreflist.Initialize();
_fmap.Initialize();
_fmap = _comaputilities._initmap(_comaputilities._initlatlng(51,13),(byte) (9),0,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_tpreflist,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,_comaputilities._initgps(_comaputilities._initlatlng(0,0),(byte) (0)));
_fcvmap._setmap(_fmap);
_fcvmap._setshowcenter(_servicemodul._bintobool((int) BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("ShowCenter"),(Object)(0)))));
_fmap.fShowCompass = anywheresoftware.b4a.keywords.Common.False;
Common.LogImpl("785000209","Draw #2",0);
_fcvmap._draw();
_varwaszumloeschen = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Each wheel event moves the zoom by exactly one level, whatever the size of getDeltaY, and then
 * redraws.
 */
public Object  _scroll_event(String _eventname,Object[] _args) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// args[0] is the JavaFX ScrollEvent, and getDeltaY is read from it through JavaObject.
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _args[(int) (0)]);
Common.LogImpl("784869122","Scroll Event: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_jo.RunMethod("getDeltaY",(Object[]) anywheresoftware.b4a.keywords.Common.Null))+"",0);
// wheel down zooms out, wheel up zooms in
if (BA.ObjectToNumber(_jo.RunMethod("getDeltaY",(Object[]) anywheresoftware.b4a.keywords.Common.Null))<0) { 
_fcvmap._setzoomlevel((int) (_fcvmap._getzoomlevel()-1));
_fcvmap._draw();
 }else {
// A deltaY of exactly 0 also lands here and zooms in.
_fcvmap._setzoomlevel((int) (_fcvmap._getzoomlevel()+1));
_fcvmap._draw();
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Frames a line from LatVon/LonVon to LatZum/LonZum. It computes the distance and bearing and
 * picks a zoom level. It builds the destination marker and label from Statistik.db when it can,
 * then installs a new _tmap with a red line and three markers centred on the midpoint. Missing
 * NameZum, NameVon, NameLine or Band keys fall back to Ziel, Home, empty and 2m.
 */
public String  _zeichne_karte_line(anywheresoftware.b4a.objects.collections.Map _m_points) throws Exception{
anywheresoftware.b4a.objects.collections.List _cvitems = null;
double _erdradius = 0;
double _sinprod = 0;
double _cosprod = 0;
double _winkel = 0;
double _dist = 0;
double _kurs = 0;
double _kursgrad = 0;
double _kursquadrant = 0;
byte _zoomlevel = 0;
String _ziel = "";
anywheresoftware.b4a.objects.collections.Map _berg_stat = null;
anywheresoftware.b4a.objects.collections.Map _timestamp = null;
int _d = 0;
int _i = 0;
String _zaehl_cm = "";
anywheresoftware.b4j.objects.SQL _sql1 = null;
String _pink = "";
StringBuilderWrapper _pinname = null;
b4j.udxlog_win.comaputilities._tmaptilenumberoffset _vy = null;
b4j.udxlog_win.comaputilities._tmaptilenumberoffset _vx = null;
b4j.udxlog_win.comaputilities._tmaptilenumberoffset _zy = null;
b4j.udxlog_win.comaputilities._tmaptilenumberoffset _zx = null;
Common.LogImpl("784934657","Zeichne_Karte_Linie",0);
Common.LogImpl("784934658",BA.ObjectToString(_m_points),0);
// great-circle distance in km between the two points
_erdradius = 6378.137;
// Spherical law of cosines with the radius 6378.137 km. For example, two equator points 1 degree
// apart give winkel 0.017453 rad and a distance of about 111.3 km.
_sinprod = anywheresoftware.b4a.keywords.Common.SinD(BA.ObjectToNumber(_m_points.Get((Object)("LatVon"))))*anywheresoftware.b4a.keywords.Common.SinD(BA.ObjectToNumber(_m_points.Get((Object)("LatZum"))));
_cosprod = anywheresoftware.b4a.keywords.Common.CosD(BA.ObjectToNumber(_m_points.Get((Object)("LatVon"))))*anywheresoftware.b4a.keywords.Common.CosD(BA.ObjectToNumber(_m_points.Get((Object)("LatZum"))));
_winkel = anywheresoftware.b4a.keywords.Common.ACos(_sinprod+_cosprod*anywheresoftware.b4a.keywords.Common.CosD(BA.ObjectToNumber(_m_points.Get((Object)("LonVon")))-BA.ObjectToNumber(_m_points.Get((Object)("LonZum")))));
_dist = _erdradius*_winkel;
// initial bearing from the start point to the target
if (anywheresoftware.b4a.keywords.Common.SinD(BA.ObjectToNumber(_m_points.Get((Object)("LonZum")))-BA.ObjectToNumber(_m_points.Get((Object)("LonVon"))))>=0) { 
// The sign of the sine of the longitude difference picks the half. A target to the east, or due
// north or south, uses acos directly for 0 to pi; a target to the west uses 2*pi minus it, so kurs
// covers 0 to 2*pi radians.
_kurs = anywheresoftware.b4a.keywords.Common.ACos((anywheresoftware.b4a.keywords.Common.SinD(BA.ObjectToNumber(_m_points.Get((Object)("LatZum"))))-anywheresoftware.b4a.keywords.Common.SinD(BA.ObjectToNumber(_m_points.Get((Object)("LatVon"))))*anywheresoftware.b4a.keywords.Common.Cos(_winkel))/(anywheresoftware.b4a.keywords.Common.Sin(_winkel)*anywheresoftware.b4a.keywords.Common.CosD(BA.ObjectToNumber(_m_points.Get((Object)("LatVon"))))));
 }else {
_kurs = 2*3.141592653589793-anywheresoftware.b4a.keywords.Common.ACos((anywheresoftware.b4a.keywords.Common.SinD(BA.ObjectToNumber(_m_points.Get((Object)("LatZum"))))-anywheresoftware.b4a.keywords.Common.SinD(BA.ObjectToNumber(_m_points.Get((Object)("LatVon"))))*anywheresoftware.b4a.keywords.Common.Cos(_winkel))/(anywheresoftware.b4a.keywords.Common.Sin(_winkel)*anywheresoftware.b4a.keywords.Common.CosD(BA.ObjectToNumber(_m_points.Get((Object)("LatVon"))))));
 };
// Converts radians to degrees, e.g. pi/2 gives 90.
_kursgrad = _kurs*(180/3.141592653589793)*10/10;
// Folds the bearing into 0 to 90 within its quadrant, e.g. 135 gives 45 and 300 gives 30.
if (_kursgrad<=90) { 
Common.LogImpl("784934682","<=90",0);
_kursquadrant = _kursgrad;
 }else if (_kursgrad<=180) { 
_kursquadrant = _kursgrad-90;
 }else if (_kursgrad<=270) { 
_kursquadrant = _kursgrad-180;
 }else {
_kursquadrant = _kursgrad-270;
 };
// The folded bearing is rounded to a whole number as text by NumberFormat and parsed back to an
// int for _richtung.
_zoomlevel = _getzoomlevel_dist(_dist,(int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(_kursquadrant,(int) (1),(int) (0)))));
Common.LogImpl("784934699","xxxxx",0);
Common.LogImpl("784934715",BA.ObjectToString(_m_points.GetDefault((Object)("Band"),(Object)("2m"))),0);
Common.LogImpl("784934717","XXXXXX",0);
// Default destination marker. It is kept when the database is absent, when NameZum is missing or
// equals Ziel, or when a database step throws before the new name is built.
_pink = "pin_multi.png";
_pinname = new StringBuilderWrapper();
_pinname.Initialize();
_ziel = BA.ObjectToString(_m_points.GetDefault((Object)("NameZum"),(Object)("Ziel")));
try {
// Statistics are looked up only when Statistik.db exists in _starter._pfad_karten and a NameZum
// other than Ziel was given.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_starter._pfad_karten,"Statistik.db") && _m_points.GetDefault((Object)("NameZum"),(Object)("Ziel")).equals((Object)("Ziel")) == false) { 
_sql1 = new anywheresoftware.b4j.objects.SQL();
_sql1.InitializeSQLite(_starter._pfad_karten,"Statistik.db",anywheresoftware.b4a.keywords.Common.False);
_timestamp = new anywheresoftware.b4a.objects.collections.Map();
_timestamp = _dbutils._executemap(_sql1,"SELECT * FROM TimeStamp",(String[]) anywheresoftware.b4a.keywords.Common.Null);
Common.LogImpl("784934730",BA.ObjectToString(_timestamp),0);
_berg_stat = new anywheresoftware.b4a.objects.collections.Map();
// LIKE with % on both sides matches any Berg that contains the name. The berg, m2 to cm13 and call
// columns of the result build the label.
_berg_stat = _dbutils._executemap(_sql1,"SELECT * FROM StatistikZum WHERE Berg LIKE ?",new String[]{"%"+BA.ObjectToString(_m_points.GetDefault((Object)("NameZum"),(Object)("Ziel")))+"%"});
Common.LogImpl("784934733",BA.ObjectToString(_berg_stat),0);
// The label holds the berg name and the timestamp's datum and zeit, then each of the four bands on
// its own line with its value and calls.
_ziel = ""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_berg_stat.Get((Object)("berg")))+", Statistikwerte von: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_timestamp.Get((Object)("datum")))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_timestamp.Get((Object)("zeit")))+"\n2m  : "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_berg_stat.Get((Object)("m2")))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_berg_stat.Get((Object)("m2_calls")))+"  \n70cm: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_berg_stat.Get((Object)("cm70")))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_berg_stat.Get((Object)("cm70_calls")))+"\n23cm: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_berg_stat.Get((Object)("cm23")))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_berg_stat.Get((Object)("cm23_calls")))+"\n13cm: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_berg_stat.Get((Object)("cm13")))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_berg_stat.Get((Object)("cm13_calls")))+"";
// marker image name from the statistics of the two bands of the group, e.g. pin_b_g.png
_pinname.Append("pin_");
_d = 0;
// _d picks the band pair: 1 for 2m or 70cm and 3 for 23cm or 13cm. Any other band leaves 0, so no
// letters are added.
switch (BA.switchObjectToInt(_m_points.GetDefault((Object)("Band"),(Object)("2m")),"2m","70cm","23cm","13cm")) {
case 0: 
case 1: {
Common.LogImpl("784934745","2/70",0);
_d = (int) (1);
 break; }
case 2: 
case 3: {
Common.LogImpl("784934748","23/13",0);
_d = (int) (3);
 break; }
}
;
if (_d>0) { 
{
final int step52 = 1;
final int limit52 = (int) (_d+1);
_i = _d ;
// Runs for i = _d and _d+1, and the second index adds an underscore first. For example, Band 70cm
// with m2 X and cm70 - gives pin_g_b.png.
for (;_i <= limit52 ;_i = _i + step52 ) {
_zaehl_cm = "";
switch (_i) {
case 1: {
_zaehl_cm = BA.ObjectToString(_berg_stat.Get((Object)("m2")));
 break; }
case 2: {
_pinname.Append("_");
_zaehl_cm = BA.ObjectToString(_berg_stat.Get((Object)("cm70")));
 break; }
case 3: {
_zaehl_cm = BA.ObjectToString(_berg_stat.Get((Object)("cm23")));
 break; }
case 4: {
_pinname.Append("_");
_zaehl_cm = BA.ObjectToString(_berg_stat.Get((Object)("cm13")));
 break; }
}
;
// Letter codes: - gives b, X gives g, 5 gives r, and any other value gives y.
switch (BA.switchObjectToInt(_zaehl_cm,"-","X","5")) {
case 0: {
_pinname.Append("b");
 break; }
case 1: {
_pinname.Append("g");
 break; }
case 2: {
_pinname.Append("r");
 break; }
default: {
_pinname.Append("y");
 break; }
}
;
 }
};
_pinname.Append(".png");
_pink = _pinname.ToString();
 };
 };
 } 
       catch (Exception e122) {
			// Any failure in the lookup is logged and drawing continues, with _pink unchanged and
			// _ziel as far as it had been built.
			ba.setLastException(e122);
Common.LogImpl("784934786",BA.ObjectToString(Common.LastException(ba)),0);
 }
       finally {
// Closes the database on both paths; _sql1 stays null when the lookup was skipped.
if (_sql1 != null && _sql1.IsInitialized()) _sql1.Close();
 };
// Shape order: the red line, 2 dip wide; then two markers at the start point, orange with PointX
// and pink with NameVon; then the destination marker _pink labelled _ziel.
_cvitems = new anywheresoftware.b4a.objects.collections.List();
_cvitems.Initialize();
_cvitems.Add(_comaputilities._instanceshapeline(_fcvmap,_comaputilities._initshapeline(_comaputilities._initlatlng(BA.ObjectToNumber(_m_points.Get((Object)("LatVon"))),BA.ObjectToNumber(_m_points.Get((Object)("LonVon")))),_comaputilities._initlatlng(BA.ObjectToNumber(_m_points.Get((Object)("LatZum"))),BA.ObjectToNumber(_m_points.Get((Object)("LonZum")))),_fxui.Color_Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_m_points.GetDefault((Object)("NameLine"),(Object)("")))));
_cvitems.Add(_comaputilities._instanceshapeimage(_fcvmap,_comaputilities._initshapeimage(_comaputilities._initlatlng(BA.ObjectToNumber(_m_points.Get((Object)("LatVon"))),BA.ObjectToNumber(_m_points.Get((Object)("LonVon")))),_fxui.LoadBitmapResize(File.getDirAssets(),"pin-orange-dot.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True),(double) (0),"PointX")));
_cvitems.Add(_comaputilities._instanceshapeimage(_fcvmap,_comaputilities._initshapeimage(_comaputilities._initlatlng(BA.ObjectToNumber(_m_points.Get((Object)("LatVon"))),BA.ObjectToNumber(_m_points.Get((Object)("LonVon")))),_fxui.LoadBitmapResize(File.getDirAssets(),"pin-pink-dot.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True),(double) (0),_m_points.GetDefault((Object)("NameVon"),(Object)("Home")))));
_cvitems.Add(_comaputilities._instanceshapeimage(_fcvmap,_comaputilities._initshapeimage(_comaputilities._initlatlng(BA.ObjectToNumber(_m_points.Get((Object)("LatZum"))),BA.ObjectToNumber(_m_points.Get((Object)("LonZum")))),_fxui.LoadBitmapResize(File.getDirAssets(),_pink,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True),(double) (0),_ziel)));
_fmap.Initialize();
// Tile numbers with offsets for both points at the chosen zoom; the X results are only logged.
_vy = _fcvmap._lattotiley(BA.ObjectToNumber(_m_points.Get((Object)("LatVon"))),_zoomlevel);
_vx = _fcvmap._lngtotilex(BA.ObjectToNumber(_m_points.Get((Object)("LonVon"))),_zoomlevel);
_zy = _fcvmap._lattotiley(BA.ObjectToNumber(_m_points.Get((Object)("LatZum"))),_zoomlevel);
_zx = _fcvmap._lngtotilex(BA.ObjectToNumber(_m_points.Get((Object)("LonZum"))),_zoomlevel);
Common.LogImpl("784934806","vY: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_vy))+"\nvX: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_vx))+"\nzY: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_zy))+"\nzX: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_zx))+"",0);
// a point too close to the tile edge: zoom out one level
if (_vy.fOffset<50 || _zy.fOffset<50) { 
Common.LogImpl("784934812","--->> Zoom -1 wegen Offset",0);
// A single step back: the positions are recomputed and logged but not tested against 50 again.
_zoomlevel--;
_vy = _fcvmap._lattotiley(BA.ObjectToNumber(_m_points.Get((Object)("LatVon"))),_zoomlevel);
_vx = _fcvmap._lngtotilex(BA.ObjectToNumber(_m_points.Get((Object)("LonVon"))),_zoomlevel);
_zy = _fcvmap._lattotiley(BA.ObjectToNumber(_m_points.Get((Object)("LatZum"))),_zoomlevel);
_zx = _fcvmap._lngtotilex(BA.ObjectToNumber(_m_points.Get((Object)("LonZum"))),_zoomlevel);
Common.LogImpl("784934819","vY: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_vy))+"\nvX: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_vx))+"\nzY: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_zy))+"\nzX: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_zx))+"",0);
 };
// The centre is the plain average of both points, e.g. latitudes 50 and 52 give 51.
_varcentervalue = _comaputilities._initlatlng((BA.ObjectToNumber(_m_points.Get((Object)("LatVon")))+BA.ObjectToNumber(_m_points.Get((Object)("LatZum"))))/(double)2,(BA.ObjectToNumber(_m_points.Get((Object)("LonVon")))+BA.ObjectToNumber(_m_points.Get((Object)("LonZum"))))/(double)2);
// Builds the new map with _cvitems in the shape slot, replacing any earlier line and markers.
_fmap = _comaputilities._initmap(_varcentervalue,_zoomlevel,0,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_cvitems,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,_comaputilities._initgps(_comaputilities._initlatlng(0,0),(byte) (0)));
_fcvmap._setmap(_fmap);
_fcvmap._setshowcenter(_servicemodul._bintobool((int) BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("ShowCenter"),(Object)(0)))));
_fmap.fShowCompass = anywheresoftware.b4a.keywords.Common.False;
// Flags the drawn line for removal by _loesche_karte.
_varwaszumloeschen = anywheresoftware.b4a.keywords.Common.True;
Common.LogImpl("784934842","Draw #1",0);
_fcvmap._draw();
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched here directly, after the sender is stored; every other name
 * returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
