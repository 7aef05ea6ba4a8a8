/*
 * Boots the JavaFX desktop application and connects its window events to the B4J runtime. The
 * static block registers this class's subs with a shared FxBA. JavaFX then calls start, which
 * applies display settings, runs initializeProcessGlobals once to create every module's shared
 * state, and raises appstart with a new 800 by 700 form. _appstart logs build data, creates the
 * data folders, stores their paths in starter, shows the form, sets up the B4XPages manager and
 * fills localized texts. The mainform_ handlers log and pass window events on to the B4XPages
 * delegate, and the close request also closes the SQL connection and each named page.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.NodeWrapper;

import b4j.example.cssutils;
import b4j.example.dateutils;

import javafx.application.Application;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class main extends Application{
    public static main mostCurrent = new main();
	/**
	 * Single runtime object for the whole process; every event raised here goes through it, and
	 * the package and class names identify this module.
	 */
	public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.main", null);
    static {
		// Loads this class's subs into the runtime's lookup, which raiseEvent in start uses to
		// reach _appstart by the event name appstart.
		ba.loadHtSubs(main.class);
        // when running inside the shell, announce the module to it
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			// The CREATE event passes the module's full class name and the ba, so the shell can
			// bind this module to it.
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.main", ba);
		}
	}
    /**
     * Set to true on the first call to initializeProcessGlobals, so any later call does nothing.
     */
    private static boolean processGlobalsRun;
    /**
     * Record carrying a Befehl with its data as a string, list or map, plus a Success flag; call
     * Initialize before use, which sets IsInitialized and gives empty, non-null values.
     */
    public static class _mymessage{
		public boolean IsInitialized;
public String Befehl;
public String DatenS;
public List DatenL;
public Map DatenM;
public boolean Success;
		public void Initialize() {
			IsInitialized = true;
			Befehl = "";
			DatenS = "";
			DatenL = new List();
			DatenM = new Map();
			Success = false;
		}
        @Override
		public String toString() {
			// Text form built by the runtime from the record's public fields.
			return BA.TypeToString(this, false);
		}}
public static anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Fields from _fx to _page_qsl, with _varversion, _compiledata and _ftilteserver, get their values
 * in _process_globals; until then they hold the values written here.
 */
public static anywheresoftware.b4j.objects.JFX _fx = null;
public static anywheresoftware.b4j.objects.Form _mainform = null;
public static b4j.udxlog_win.localizator _loc = null;
public static b4j.udxlog_win.setup_page _setuppage = null;
public static b4j.udxlog_win.tablogview _page_logview = null;
public static b4j.udxlog_win.tablogfilter _page_logfilter = null;
public static b4j.udxlog_win.tablogedit _page_logedit = null;
public static b4j.udxlog_win.sbw_abrechnung _page_sbw_abrechung = null;
public static b4j.udxlog_win.export_page _page_export = null;
public static b4j.udxlog_win.import_page _page_import = null;
public static b4j.udxlog_win.kartenview_page _page_kartenview = null;
public static b4j.udxlog_win.info _page_info = null;
public static b4j.udxlog_win.osm_karte _page_osm_karte = null;
public static b4j.udxlog_win.streckenprofil _page_streckenprofil = null;
public static b4j.udxlog_win.qsl_page _page_qsl = null;
public static String _varversion = "";
/**
 * Key-value pairs read from compiletime.txt in the assets; stays an empty map when reading fails.
 */
public static anywheresoftware.b4a.objects.collections.Map _compiledata = null;
public static String _ftilteserver = "";
public static b4j.example.cssutils _cssutils = null;
public static b4j.example.dateutils _dateutils = null;
/**
 * These module fields give access to each module's static members; each module's state comes from
 * its own _process_globals call in initializeProcessGlobals.
 */
public static b4j.udxlog_win.servicemodul _servicemodul = null;
public static b4j.udxlog_win.starter _starter = null;
public static b4j.udxlog_win.dbutils _dbutils = null;
public static b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
public static b4j.udxlog_win.comaputilities _comaputilities = null;
public static b4j.udxlog_win.dxcc_modul _dxcc_modul = null;
public static b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
public static b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
public static b4j.udxlog_win.gpx_service _gpx_service = null;
public static b4j.udxlog_win.karte _karte = null;
public static b4j.udxlog_win.loc_service _loc_service = null;
public static b4j.udxlog_win.logcheck _logcheck = null;
public static b4j.udxlog_win.merge_service _merge_service = null;
public static b4j.udxlog_win.setup _setup = null;
public static b4j.udxlog_win.b4xcollections _b4xcollections = null;
public static b4j.udxlog_win.b4xpages _b4xpages = null;
public static b4j.udxlog_win.httputils2service _httputils2service = null;
public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;
	public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Hands control to JavaFX, which creates an application instance and calls start on the UI
	 * thread.
	 */
	public static void main(String[] args) {
		launch(args);
	}
	@Override
	public void start(Stage stage) {
		try {
// Turns off LCD subpixel text rendering; set before any window is drawn.
System.setProperty("prism.lcdtext", "false");
			// Lets the runtime reach the running JavaFX application object.
			FxBA.application = this;
			// Layout is scaled to the primary screen's DPI.
			Common.setDensity(Screen.getPrimary().getDpi());
			Common.LogDebug("Program started.");
			// Module state must exist before appstart, because _appstart uses _compiledata, _loc
			// and the page objects.
			initializeProcessGlobals();
			Form mainForm = new Form();
            mainForm.initWithStage(ba, stage, 800, 700);
			// Raises appstart, which reaches _appstart with the form and the raw command-line
			// arguments as a String array.
			ba.raiseEvent(null, "appstart", mainForm, (String[])getParameters().getRaw().toArray(new String[0]));
			
		} catch (Throwable e) {
			// Any Throwable reaching here prints its exception and ends the process with exit code
			// 1.
			BA.printException(e, true);
			System.exit(1);
		}
	}

public static String _appstart(anywheresoftware.b4j.objects.Form _form1,String[] _args) throws Exception{
// Gives an empty map first, so later reads still work when compiletime.txt is missing or
// unreadable.
_compiledata.Initialize();
// build information written at compile time
try { _compiledata = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"compiletime.txt");
// Logs the stored values; the time entry is formatted twice, once as a date and once as a time of
// day.
anywheresoftware.b4a.keywords.Common.LogImpl("765543","autoversion: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_compiledata.Get((Object)("autoversion"))))+"",0);
anywheresoftware.b4a.keywords.Common.LogImpl("765544","compilation Date: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("date",(Object)(_compiledata.Get((Object)("time"))))+"",0);
anywheresoftware.b4a.keywords.Common.LogImpl("765545","compilation Time: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("time",(Object)(_compiledata.Get((Object)("time"))))+"",0);
 } 
       catch (Exception e) {
			// A read or format failure is only logged, and startup goes on.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("765547",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// create the data sub folders if they do not exist yet
String _dirdefaultexternal = anywheresoftware.b4a.keywords.Common.File.DirData("UDXLog_Win");
// Each folder is created only when it does not exist yet, so repeated starts leave existing data
// in place.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dirdefaultexternal,"SysLog")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dirdefaultexternal,"SysLog");
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dirdefaultexternal,"Service")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dirdefaultexternal,"Service");
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dirdefaultexternal,"Karten")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dirdefaultexternal,"Karten");
 };
// Paths are joined with a backslash, in Windows path form, and kept in the starter module's
// fields.
_starter._pfad_syslog = _dirdefaultexternal+"\\SysLog";
_starter._pfad_service = _dirdefaultexternal+"\\Service";
_starter._pfad_karten = _dirdefaultexternal+"\\Karten";
_mainform = _form1;
// Window icon comes from logo.png in the assets.
_mainform.setIcon((javafx.scene.image.Image)(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject()));
_mainform.Show();
// set up the B4XPages manager for the main form
new b4xpagesmanager()._initialize(ba,_mainform);
anywheresoftware.b4a.keywords.Common.LogImpl("765572","Lade Localizator",0);
// The localizator must be loaded from strings.db before any _localize or _localizelist call below.
_loc._initialize(ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"strings.db");
// Each key list is localized and set as the spinner's items, with an empty key first.
_page_logfilter._spn_bzb_filter._setitems(_loc._localizelist(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"","txt_BzB_Alle","txt_BzB_Unique"})));
_page_logfilter._spn_gma_upload._setitems(_loc._localizelist(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"","txt_Exp_GMA_w_1","txt_Exp_GMA_w_2","txt_Exp_GMA_w_3"})));
_setuppage._lbl_setup3_logv.setText(_loc._localize("txt_LogV_btn"));
// Export page messages are resolved once here and kept as plain strings on the page object.
_page_export._txt_loghead = _loc._localize("txt_LogHead");
_page_export._txt_err = _loc._localize("txt_err_1");
_page_export._txt_err_titel = _loc._localize("txt_err_T");
_page_export._txt_csv_fin = _loc._localize("txt_csv_fin");
_page_export._txt_adif_fin = _loc._localize("txt_adif_fin");
_page_export._txt_exp_fin = _loc._localize("txt_exp_fin");
_page_kartenview._btn_cancel.setText(_loc._localize("txt_close"));
anywheresoftware.b4a.keywords.Common.LogImpl("765589","Gen Listen",0);
_starter._start_genlisten();
_servicemodul._shownews(_b4xpages._mainpage()._root);
_starter._toast._initialize(ba,_b4xpages._mainpage()._root);
return "";
}
/**
 * Stops the main page's two timers and closes the starter's SQL connection before passing the
 * event to the B4XPages delegate.
 */
public static String  _mainform_closed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("7116719617","Main Form, Delegates Close",0);
_b4xpages._mainpage()._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_b4xpages._mainpage()._checkalive.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_starter._sql_t.Close();
_b4xpages._delegate._mainform_closed();
return "";
}
/**
 * Closes the SQL connection, then each page by name; the first failing close skips the rest of the
 * list and is logged, and the request is still passed to the delegate.
 */
public static String  _mainform_closerequest(NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("7116785153","Main Form, Delegates CloseRequest",0);
_starter._sql_t.Close();
try { _b4xpages._closepage(_b4xpages._getpage("LogFilter"));
_b4xpages._closepage(_b4xpages._getpage("Setup Page"));
_b4xpages._closepage(_b4xpages._getpage("LogEdit Page"));
_b4xpages._closepage(_b4xpages._getpage("SBW Page"));
_b4xpages._closepage(_b4xpages._getpage("Export Page"));
_b4xpages._closepage(_b4xpages._getpage("import Page"));
_b4xpages._closepage(_b4xpages._getpage("KartenView Page"));
_b4xpages._closepage(_b4xpages._getpage("Info Page"));
_b4xpages._closepage(_b4xpages._getpage("Logview Page"));
_b4xpages._closepage(_b4xpages._getpage("OSM_Page"));
_b4xpages._closepage(_b4xpages._getpage("StreckenProfil"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("7116785169","bei Close",0);
anywheresoftware.b4a.keywords.Common.LogImpl("7116785170",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_b4xpages._delegate._mainform_closerequest(_eventdata);
return "";
}
/**
 * Only logs; nothing is passed to the delegate.
 */
public static String  _mainform_disappear() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("7116916225","Main... Disappear",0);
return "";
}
/**
 * Focus changes go straight to the B4XPages delegate.
 */
public static String  _mainform_focuschanged(boolean _hasfocus) throws Exception{
_b4xpages._delegate._mainform_focuschanged(_hasfocus);
return "";
}
/**
 * Minimize and restore go straight to the B4XPages delegate.
 */
public static String  _mainform_iconifiedchanged(boolean _iconified) throws Exception{
_b4xpages._delegate._mainform_iconifiedchanged(_iconified);
return "";
}
/**
 * Logs each resize, then passes the new width and height to the delegate.
 */
public static String  _mainform_resize(double _width,double _height) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("7116654081","Main Form, Resize",0);
_b4xpages._delegate._mainform_resize(_width,_height);
return "";
}
/**
 * Runs each module's _process_globals in this fixed order; any exception is wrapped in a
 * RuntimeException, which reaches the catch in start. The flag is set first, so a failed run is
 * not retried.
 */
public static void initializeProcessGlobals() {
    // runs the process globals of all modules only once
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            cssutils._process_globals();
            dateutils._process_globals();
            _process_globals();
            servicemodul._process_globals();
            starter._process_globals();
            dbutils._process_globals();
            service_zusatz_info._process_globals();
            comaputilities._process_globals();
            dxcc_modul._process_globals();
            eqsl_upload._process_globals();
            get_gma_refs._process_globals();
            gpx_service._process_globals();
            karte._process_globals();
            loc_service._process_globals();
            logcheck._process_globals();
            merge_service._process_globals();
            setup._process_globals();
            b4xcollections._process_globals();
            b4xpages._process_globals();
            httputils2service._process_globals();
            xuiviewsutils._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Creates new objects for the form wrapper and each page and sets fixed values; the pages are only
 * constructed here, and their own setup happens elsewhere.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_mainform = new anywheresoftware.b4j.objects.Form();
_loc = new b4j.udxlog_win.localizator();
_setuppage = new b4j.udxlog_win.setup_page();
_page_logview = new b4j.udxlog_win.tablogview();
_page_logfilter = new b4j.udxlog_win.tablogfilter();
_page_logedit = new b4j.udxlog_win.tablogedit();
_page_sbw_abrechung = new b4j.udxlog_win.sbw_abrechnung();
_page_export = new b4j.udxlog_win.export_page();
_page_import = new b4j.udxlog_win.import_page();
_page_kartenview = new b4j.udxlog_win.kartenview_page();
_page_info = new b4j.udxlog_win.info();
_page_osm_karte = new b4j.udxlog_win.osm_karte();
_page_streckenprofil = new b4j.udxlog_win.streckenprofil();
_page_qsl = new b4j.udxlog_win.qsl_page();
// Fixed version text, set each time this sub runs.
_varversion = "3.4.0.";
_compiledata = new anywheresoftware.b4a.objects.collections.Map();
// Base address of the map tile server.
_ftilteserver = "https://tile.openstreetmap.de/";
return "";
}
}
