/*
 * Holds the shared state of a logging application and the start-up routines that fill it.
 * _process_globals creates the shared lists, maps, SQL handles and HTML fragments, so it must run
 * before any routine that calls Initialize, Put or Add on them. _start_genlisten then loads the
 * prefix, reference, mountain and locator lists from the bundled assets or from a Listen folder
 * under the configured log path. It runs _callliste by name to maintain the calls.db SQLite store
 * and pick the active call list, and it builds the character replacement map. The window routines
 * store form geometry in one shared map, write it to WindowPos.udx, and restore it with checks
 * against the current screens.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

@SuppressWarnings("unchecked")
public class starter {
	public static starter mostCurrent = new starter();
	/**
	 * Framework context for this static module: subs registered on it can be called by name,
	 * events are raised through it, and the catch blocks below record their exception on it with
	 * setLastException.
	 */
	public static BA ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.starter", null);

	static {
		// Registers the subs of this class with ba so they can be called by name, as
		// _start_genlisten does with CallListe. The SHELL and CREATE events are raised only when
		// ba's runtime class name ends in ShellBA; otherwise this block only registers.
		ba.loadHtSubs(starter.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.starter", ba);
		}
	}

	public static anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * JavaFX helper; _setformfrommap reads its screen list to check restored window positions.
	 */
	public static anywheresoftware.b4j.objects.JFX _fx = null;
	public static b4j.udxlog_win.bctoast _toast = null;
	/**
	 * Window geometry for every form saved so far, keyed as the form name with spaces turned into
	 * underscores plus _left, _top, _width, _height or _iconified; for example "Log Window" gives
	 * "Log_Window_left". Both save routines rewrite this whole map to WindowPos.udx in
	 * _pfad_service.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _windowposm = null;
	/**
	 * Schema text for a log table: an autoincrement id followed by fourteen TEXT columns whose
	 * names are the ones _process_globals places in _colname.
	 */
	public static String _tablegenquery = "";
	public static anywheresoftware.b4a.objects.collections.List _varprefixlist = null;
	/**
	 * One of seven prefix groups ("1", "2", "3", "2_a", "2_b", "3_a", "3_b") filled by
	 * _start_genlisten from gma_references.txt, or from fixed backup arrays when that file cannot
	 * be read.
	 */
	public static anywheresoftware.b4a.objects.collections.List _varrefprefix_1 = null;
	public static anywheresoftware.b4a.objects.collections.List _varrefprefix_2 = null;
	public static anywheresoftware.b4a.objects.collections.List _varrefprefix_3 = null;
	public static anywheresoftware.b4a.objects.collections.List _varrefprefix_2_a = null;
	public static anywheresoftware.b4a.objects.collections.List _varrefprefix_2_b = null;
	public static anywheresoftware.b4a.objects.collections.List _varrefprefix_3_a = null;
	public static anywheresoftware.b4a.objects.collections.List _varrefprefix_3_b = null;
	/**
	 * Key/value map read from gma_locator.txt in the assets; it stays empty if that file cannot be
	 * read.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _liste_gma = null;
	public static String _liste_gma_pos = "";
	public static anywheresoftware.b4a.objects.collections.List _liste_gma_ar = null;
	public static String _liste_gma_ar_trenner = "";
	/**
	 * Key/value map read from assoz_sota.txt in the assets; it stays empty if reading fails.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _sota_assoz = null;
	/**
	 * Lines of bergliste.txt after any leading "#" version line has been moved into
	 * _vers_bergliste.
	 */
	public static anywheresoftware.b4a.objects.collections.List _liste_berge = null;
	/**
	 * Active call list, refilled by _callliste according to the Setup_Pos_CallListe setting.
	 */
	public static anywheresoftware.b4a.objects.collections.List _liste2 = null;
	public static String _vers_bergliste = "";
	public static anywheresoftware.b4a.objects.collections.List _varcotadllist = null;
	public static anywheresoftware.b4a.objects.collections.List _variotalist = null;
	public static anywheresoftware.b4a.objects.collections.List _variotalist_2 = null;
	public static anywheresoftware.b4a.objects.collections.List _vartplist = null;
	/**
	 * Key/value map read from countryassoz.txt in the assets; it stays empty if reading fails.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _varcountryassoz = null;
	/**
	 * This map and the next two are replaced by the maps _service_zusatz_info._readmapnamen
	 * returns for "Name", "Locator" and "QSL".
	 */
	public static anywheresoftware.b4a.objects.collections.Map _callname = null;
	public static anywheresoftware.b4a.objects.collections.Map _callloc = null;
	public static anywheresoftware.b4a.objects.collections.Map _callqsl = null;
	public static String _varfilter = "";
	public static String _varfilterold = "";
	public static anywheresoftware.b4j.objects.SQL _sql_t = null;
	public static String _sql_t_datei = "";
	public static String _pfad_syslog = "";
	public static String _pfad_service = "";
	public static String _pfad_karten = "";
	public static boolean _progdialogspin_run = false;
	public static boolean _progdialogalt_run = false;
	public static String _vardatumtrenn = "";
	public static byte _vardatumposd = 0;
	public static byte _vardatumposm = 0;
	public static byte _vardatumposy = 0;
	/**
	 * Display names for the log columns, one slot per semicolon-separated field of the localized
	 * "txt_LogHead" text; the array has eleven slots.
	 */
	public static String[] _colnamealias = null;
	/**
	 * Log column names in their slot order, filled by _process_globals to match the columns of
	 * _tablegenquery without id.
	 */
	public static String[] _colname = null;
	/**
	 * Character lookup map built at the end of _start_genlisten: accented letters map to ASCII
	 * spellings and printable ASCII maps to itself.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _mreplace = null;
	/**
	 * This and the two ende fields are fragments of one map web page; marker code and a center
	 * variable are meant to go between them.
	 */
	public static String _karte_html_grund = "";
	public static String _karte_html_ende_1 = "";
	public static String _karte_html_ende_2 = "";
	/**
	 * Handle to calls.db; _callliste opens it and closes it again within a single call.
	 */
	public static anywheresoftware.b4j.objects.SQL _sql_calls = null;
	/**
	 * Mode lookup tables filled by _modemaps_init: a 1/2 grouping, Cabrillo-style mode codes and
	 * EDI numeric codes.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _mode_map = null;
	public static anywheresoftware.b4a.objects.collections.Map _mode_cbr = null;
	public static anywheresoftware.b4a.objects.collections.Map _mode_edi = null;
	public static anywheresoftware.b4a.objects.collections.Map _data_edi = null;
	public static anywheresoftware.b4a.objects.collections.Map _data_cbr = null;
	public static b4j.example.cssutils _cssutils = null;
	public static b4j.example.dateutils _dateutils = null;
	public static b4j.udxlog_win.main _main = null;
	public static b4j.udxlog_win.servicemodul _servicemodul = null;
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
/**
 * Returns the class itself, which serves as the target object for CallSubNew since this module has
 * no instance.
 */
public static Class<?> getObject(){
		return starter.class;
	}

/**
 * Keeps calls.db in _pfad_service up to date and then fills _liste2 from one of three sources
 * chosen by the setup page. It needs _pfad_service set and _main._setuppage built. An existing
 * database is opened and pruned; a missing one is created and seeded from the bundled
 * callliste.txt. Errors while picking the list are caught and logged. Errors while opening or
 * preparing the database are not caught and reach the caller.
 */
public static String  _callliste() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste_q = null;
String _qsl = "";
int _z = 0;
long _jetzt = 0L;
// 1 = the auto list from the database was being loaded
int _vers_liste = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_qsl = "";
_z = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("710682369","=== Lade Call Liste ===",0);
// Only the missing-file branch creates the table and seeds it; an existing file keeps its rows
// apart from the pruning below.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_pfad_service,"calls.db")) { 
_jetzt = 0L;
anywheresoftware.b4a.keywords.Common.LogImpl("710682372","=C== Existiert, Counter begrenzen und alte Löschen",0);
// False: the file has just been found, so there is nothing to create.
_sql_calls.InitializeSQLite(_pfad_service,"calls.db",anywheresoftware.b4a.keywords.Common.False);
// Caps every counter at 10, so no call's count can climb past that bound from run to run.
_sql_calls.ExecNonQuery("UPDATE Calls SET Counter = 10 WHERE Counter > 10");
// drop calls not heard for 380 days
_sql_calls.ExecNonQuery("DELETE FROM Calls WHERE LastHeard < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-((long)(86400000L*380L))))+" AND DontDelete <> 1");
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("710682377","=C== Wird angelegt",0);
// True lets the SQLite driver create calls.db, since the file is not there yet.
_sql_calls.InitializeSQLite(_pfad_service,"calls.db",anywheresoftware.b4a.keywords.Common.True);
// Call is the primary key, so the table holds at most one row per call sign.
_sql_calls.ExecNonQuery("CREATE TABLE IF NOT EXISTS Calls (Call TEXT PRIMARY KEY,LastHeard INTEGER, Cou"+"nter INTEGER, DontDelete INTEGER)");
_liste_q = new anywheresoftware.b4a.objects.collections.List();
_liste_q = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"callliste.txt");
_jetzt = 0L;
// A single timestamp is taken for all seeded rows, so they share one LastHeard value and age out
// together.
_jetzt = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.LogImpl("710682383",BA.NumberToString(_jetzt),0);
{
final int step35 = 1;
final int limit35 = (int) (_liste_q.getSize()-1);
for (_z = (int) (0) ; (step35 > 0 && _z <= limit35) || (step35 < 0 && _z >= limit35); _z = ((int)(0 + _z + step35))) {
_qsl = BA.ObjectToString(_liste_q.Get(_z));
// Blank lines are skipped. The trimmed text is the key, so lines that differ only in surrounding
// spaces collapse into one row through INSERT OR REPLACE.
if (_qsl.trim().length()>0) { 
// Seeded rows get Counter 5, which passes the Counter >= 5 test of the Auto list, and DontDelete
// 0, so the 380-day pruning can remove them later.
_sql_calls.ExecNonQuery2("INSERT OR REPLACE INTO Calls VALUES (?, ?, 5, 0)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_qsl.trim()),(Object)(_jetzt)}));
 };
 }
};
 };
// Starts from an empty initialized list; if the Extern file cannot be read, this empty list is
// what remains.
_liste2.Initialize();
try { _vers_liste = 0;
// switchObjectToInt gives 0 for "Extern", 1 for "Auto" and -1 for any other value. The default
// "Intern" and any unknown setting therefore fall to the default case, which uses the bundled
// list.
switch (BA.switchObjectToInt(_main._setuppage._kvs._setupkey.GetDefault("Setup_Pos_CallListe",(Object)("Intern")),"Extern","Auto")) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("710682401","=C== Lade exteren Call Liste",0);
// The external list sits in a Listen folder under the configured log path, joined with a
// backslash.
_liste2 = anywheresoftware.b4a.keywords.Common.File.ReadList(_main._setuppage._varlogpfad+"\\Listen","callliste.txt");
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("710682404","=C== Auto Liste laden....",0);
// Marks the Auto branch so that the catch block below knows to fall back to the bundled list.
_vers_liste = 1;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Only calls with a counter of at least 5 enter the list; a fresh seed row meets this with exactly
// 5.
_rs = _sql_calls.ExecQuery("SELECT Call FROM Calls WHERE Counter >=5");
while (_rs.NextRow()) {
_liste2.Add((Object)(_rs.GetString2(((int)(0)))));
 }
;
anywheresoftware.b4a.keywords.Common.LogImpl("710682411","=C== Anzahl: "+BA.NumberToString(_liste2.getSize()),0);
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("710682413","=C== Lade Interne Call Liste",0);
_liste2 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"callliste.txt");
 break; }
}
;
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
anywheresoftware.b4a.keywords.Common.LogImpl("710682417","Fehler beim Einlesen der Call Liste_Berge, File.Exists erkennt es nicht, daher SOTA_assoz",0);
// fall back to the internal list when the auto list failed
if (_vers_liste != 0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("710682419","Lade Interne Call Liste",0);
_liste2 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"callliste.txt");
 };
 };
// Reached after both the switch and its catch, so the database is closed once the Auto query has
// been read, whichever list was chosen.
_sql_calls.Close();
return "";
}
/**
 * Records the geometry of _form1 under keys built from _formname (spaces become underscores) and
 * rewrites WindowPos.udx with the whole shared map. The iconified flag is read from the JavaFX
 * stage behind the form.
 */
public static String  _formtomap_save(anywheresoftware.b4j.objects.Form _form1,String _formname) throws Exception{
anywheresoftware.b4j.object.JavaObject _wrapper = null;
boolean _isiconified = false;
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("710485762","Write Window Pos nach: "+_pfad_service,0);
_wrapper = new anywheresoftware.b4j.object.JavaObject();
// The form is wrapped as a JavaObject so its stage field can be reached and isIconified called by
// reflection.
_wrapper = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _form1);
_isiconified = BA.ObjectToBoolean(_wrapper.GetFieldJO("stage").RunMethod("isIconified",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_windowposm.Put((Object)(_formname.replace(" ","_")+"_iconified"),(Object)(_isiconified));
// Position and size are stored only for a window that is not iconified. When minimized, only the
// flag changes, and the last normal geometry under the same keys stays in the map.
if (_isiconified==anywheresoftware.b4a.keywords.Common.False) { 
_windowposm.Put((Object)(_formname.replace(" ","_")+"_left"),(Object)(_form1.getWindowLeft()));
_windowposm.Put((Object)(_formname.replace(" ","_")+"_top"),(Object)(_form1.getWindowTop()));
_windowposm.Put((Object)(_formname.replace(" ","_")+"_width"),(Object)(_form1.getWindowWidth()));
_windowposm.Put((Object)(_formname.replace(" ","_")+"_height"),(Object)(_form1.getWindowHeight()));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("710485781",BA.ObjectToString(_windowposm),0);
// Each call writes the entries of all forms in the map, not just this one, so one file holds every
// saved window.
anywheresoftware.b4a.keywords.Common.File.WriteMap(_pfad_service,"WindowPos.udx",_windowposm);
return "";
}
/**
 * Stores geometry supplied by the caller instead of reading it from a form. Note that the
 * parameter order is left, top, height, width. The iconified flag is forced to false, and the
 * whole map is rewritten to WindowPos.udx.
 */
public static String  _formtomap_save2(double _left,double _top,double _height,double _width,String _formname) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("710551298","Write Window Pos 2 nach: "+_pfad_service,0);
_windowposm.Put((Object)(_formname.replace(" ","_")+"_iconified"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_windowposm.Put((Object)(_formname.replace(" ","_")+"_left"),(Object)(_left));
_windowposm.Put((Object)(_formname.replace(" ","_")+"_top"),(Object)(_top));
_windowposm.Put((Object)(_formname.replace(" ","_")+"_width"),(Object)(_width));
_windowposm.Put((Object)(_formname.replace(" ","_")+"_height"),(Object)(_height));
anywheresoftware.b4a.keywords.Common.LogImpl("710551312",BA.ObjectToString(_windowposm),0);
anywheresoftware.b4a.keywords.Common.File.WriteMap(_pfad_service,"WindowPos.udx",_windowposm);
return "";
}
/**
 * Switches the form's JavaFX stage to full-screen mode by calling setFullScreen(true) by
 * reflection on its stage field. The geometry map is not changed.
 */
public static String  _maximizeform(anywheresoftware.b4j.objects.Form _frm) throws Exception{
anywheresoftware.b4j.object.JavaObject _wrapper = null;
anywheresoftware.b4j.object.JavaObject _wrapper2 = null;
_wrapper = new anywheresoftware.b4j.object.JavaObject();
_wrapper = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _frm);
_wrapper2 = new anywheresoftware.b4j.object.JavaObject();
_wrapper2 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _wrapper.GetField("stage"));
_wrapper2.RunMethod("setFullScreen",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
return "";
}
/**
 * Rebuilds the three mode tables; Initialize clears each one first, so calling this again gives
 * the same contents. The maps must already exist, which _process_globals ensures.
 */
public static String  _modemaps_init() throws Exception{
_mode_map.Initialize();
// Groups modes into 1 for AM, FM and SSB and 2 for CW, RTTY and SSTV.
_mode_map.Put((Object)("AM"),(Object)(1));
_mode_map.Put((Object)("FM"),(Object)(1));
_mode_map.Put((Object)("SSB"),(Object)(1));
_mode_map.Put((Object)("CW"),(Object)(2));
_mode_map.Put((Object)("RTTY"),(Object)(2));
_mode_map.Put((Object)("SSTV"),(Object)(2));
_mode_cbr.Initialize();
// AM and SSB both become PH, RTTY becomes RY and SSTV becomes DG; FM and CW keep their names.
_mode_cbr.Put((Object)("AM"),(Object)("PH"));
_mode_cbr.Put((Object)("FM"),(Object)("FM"));
_mode_cbr.Put((Object)("SSB"),(Object)("PH"));
_mode_cbr.Put((Object)("CW"),(Object)("CW"));
_mode_cbr.Put((Object)("RTTY"),(Object)("RY"));
_mode_cbr.Put((Object)("SSTV"),(Object)("DG"));
_mode_edi.Initialize();
// Only this table has ATV (code 9); a lookup of ATV in the other two finds no key.
_mode_edi.Put((Object)("SSB"),(Object)(1));
_mode_edi.Put((Object)("CW"),(Object)(2));
_mode_edi.Put((Object)("AM"),(Object)(5));
_mode_edi.Put((Object)("FM"),(Object)(6));
_mode_edi.Put((Object)("RTTY"),(Object)(7));
_mode_edi.Put((Object)("SSTV"),(Object)(8));
_mode_edi.Put((Object)("ATV"),(Object)(9));
return "";
}
/**
 * Creates every collection, SQL handle and fixed text used by the rest of the module, and resets
 * the scalars. Later routines call Initialize or Put on these objects, so they depend on this
 * running first.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_toast = new b4j.udxlog_win.bctoast();
_windowposm = new anywheresoftware.b4a.objects.collections.Map();
// The column list here and the names in _colname below must stay aligned if either is changed.
_tablegenquery = "CREATE TABLE log (id INTEGER PRIMARY KEY AUTOINCREMENT, Datum TEXT, Zeit TEX"+"T, Call TEXT, Send TEXT, Recive TEXT,Band TEXT, Mode TEXT, vomBerg TEXT, zumBe"+"rg TEXT, Kommentar TEXT,GMA_Upload TEXT, QSL_SND TEXT, QSL_SND_Date TEXT, QSL"+"_RCV TEXT)";
_varprefixlist = new anywheresoftware.b4a.objects.collections.List();
_varrefprefix_1 = new anywheresoftware.b4a.objects.collections.List();
_varrefprefix_2 = new anywheresoftware.b4a.objects.collections.List();
_varrefprefix_3 = new anywheresoftware.b4a.objects.collections.List();
_varrefprefix_2_a = new anywheresoftware.b4a.objects.collections.List();
_varrefprefix_2_b = new anywheresoftware.b4a.objects.collections.List();
_varrefprefix_3_a = new anywheresoftware.b4a.objects.collections.List();
_varrefprefix_3_b = new anywheresoftware.b4a.objects.collections.List();
_liste_gma = new anywheresoftware.b4a.objects.collections.Map();
_liste_gma_pos = "";
_liste_gma_ar = new anywheresoftware.b4a.objects.collections.List();
_liste_gma_ar_trenner = "";
_sota_assoz = new anywheresoftware.b4a.objects.collections.Map();
_liste_berge = new anywheresoftware.b4a.objects.collections.List();
_liste2 = new anywheresoftware.b4a.objects.collections.List();
_vers_bergliste = "";
_varcotadllist = new anywheresoftware.b4a.objects.collections.List();
_variotalist = new anywheresoftware.b4a.objects.collections.List();
_variotalist_2 = new anywheresoftware.b4a.objects.collections.List();
_vartplist = new anywheresoftware.b4a.objects.collections.List();
_varcountryassoz = new anywheresoftware.b4a.objects.collections.Map();
_callname = new anywheresoftware.b4a.objects.collections.Map();
_callloc = new anywheresoftware.b4a.objects.collections.Map();
_callqsl = new anywheresoftware.b4a.objects.collections.Map();
_varfilter = "";
_varfilterold = "";
_sql_t = new anywheresoftware.b4j.objects.SQL();
_sql_t_datei = "";
_pfad_syslog = "";
_pfad_service = "";
_pfad_karten = "";
_progdialogspin_run = false;
_progdialogalt_run = false;
_vardatumtrenn = "";
_vardatumposd = 0;
_vardatumposm = 0;
_vardatumposy = 0;
// The eleven alias slots are filled later in _start_genlisten from the localized header text.
_colnamealias = new String[(int) (11)];
java.util.Arrays.fill(_colnamealias,"");
// Fifteen slots, all filled with "" first; the assignments below then place the column names of
// _tablegenquery in order.
_colname = new String[(int) (15)];
java.util.Arrays.fill(_colname,"");
_colname[(int) (0)] = "Datum";
_colname[(int) (1)] = "Zeit";
_colname[(int) (2)] = "Call";
_colname[(int) (3)] = "Send";
_colname[(int) (4)] = "Recive";
_colname[(int) (5)] = "Band";
_colname[(int) (6)] = "Mode";
_colname[(int) (7)] = "vomBerg";
_colname[(int) (8)] = "zumBerg";
_colname[(int) (9)] = "Kommentar";
_colname[(int) (11)] = "GMA_Upload";
_colname[(int) (12)] = "QSL_SND";
_colname[(int) (13)] = "QSL_SND_Date";
_colname[(int) (14)] = "QSL_RCV";
_mreplace = new anywheresoftware.b4a.objects.collections.Map();
// Start of a map web page using OpenLayers. It builds a map in spherical mercator (EPSG:900913)
// that shows EPSG:4326 coordinates, with an OpenStreetMap base layer and a vector layer named
// Berge. It also defines marker styles b_b to g_g and icon0 to icon4 for features added after this
// fragment.
_karte_html_grund = "\n<!DOCTYPE html>\n<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n<title>Erstellt mit UDXLog</title>\n\n<script type=\"text/javascript\"\n   src=\"https://static.example/OpenLayers/OpenLayers.js\"></script>\n\n<script type=\"text/javascript\">\n  PROJECTION_4326 = new OpenLayers.Projection(\"EPSG:4326\");\n  PROJECTION_MERC = new OpenLayers.Projection(\"EPSG:900913\");\n\n  function init() {\n     map = new OpenLayers.Map(\"map\", {\n      controls : [ new OpenLayers.Control.PanZoomBar(),\n        new OpenLayers.Control.Navigation(),\n        new OpenLayers.Control.LayerSwitcher(),\n        new OpenLayers.Control.MousePosition(),\n        new OpenLayers.Control.Attribution()],\n      maxExtent : new OpenLayers.Bounds(-20037508.34, -20037508.34, 20037508.34, 20037508.34),\n      numZoomLevels : 18,\n      maxResolution : 156543,\n      units : 'm',\n      projection : PROJECTION_MERC,\n      displayProjection : PROJECTION_4326\n    });\n\n    // OSM Layer\n    var osmLayer = new OpenLayers.Layer.OSM(\"OpenStreetMap\");\n    map.addLayer(osmLayer);\n\n    \n    // Vector Layer\n    var VectorLayer = new OpenLayers.Layer.Vector(\"Berge\");\n    map.addLayer(VectorLayer);\n\n\tvar b_b = {externalGraphic: 'https://www.cqgma.org/pins/b_b.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar y_b = {externalGraphic: 'https://www.cqgma.org/pins/y_b.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar r_b = {externalGraphic: 'https://www.cqgma.org/pins/r_b.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar g_b = {externalGraphic: 'https://www.cqgma.org/pins/g_b.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar b_y = {externalGraphic: 'https://www.cqgma.org/pins/b_y.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar y_y = {externalGraphic: 'https://www.cqgma.org/pins/y_y.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar r_y = {externalGraphic: 'https://www.cqgma.org/pins/r_y.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar g_y = {externalGraphic: 'https://www.cqgma.org/pins/g_y.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar b_r = {externalGraphic: 'https://www.cqgma.org/pins/b_r.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar y_r = {externalGraphic: 'https://www.cqgma.org/pins/y_r.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar r_r = {externalGraphic: 'https://www.cqgma.org/pins/r_r.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar g_r = {externalGraphic: 'https://www.cqgma.org/pins/g_r.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar b_g = {externalGraphic: 'https://www.cqgma.org/pins/b_g.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar y_g = {externalGraphic: 'https://www.cqgma.org/pins/y_g.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar r_g = {externalGraphic: 'https://www.cqgma.org/pins/r_g.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar g_g = {externalGraphic: 'https://www.cqgma.org/pins/g_g.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\n\tvar icon0 = {externalGraphic: 'http://maps.google.com/mapfiles/ms/icons/green-dot.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar icon1 = {externalGraphic: 'http://maps.google.com/mapfiles/ms/icons/red-dot.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar icon2 = {externalGraphic: 'http://maps.google.com/mapfiles/ms/icons/yellow-dot.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar icon3 = {externalGraphic: 'http://maps.google.com/mapfiles/ms/icons/blue-dot.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\tvar icon4 = {externalGraphic: 'http://maps.google.com/mapfiles/ms/icons/purple-dot.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n\n";
// Continues init() after the features: a SelectFeature control on the vector layer, with select
// and unselect events wired to the popup handlers defined in _karte_html_ende_2.
_karte_html_ende_1 = "\n\t\t\n    // Interaction; not needed for initial display.\n    selectControl = new OpenLayers.Control.SelectFeature(VectorLayer);\n    map.addControl(selectControl);\n    selectControl.activate();\n\n    VectorLayer.events.on({\n\t'featureselected' : onFeatureSelect,\n\t'featureunselected' : onFeatureUnselect\n    });\n";
// Ends init() by transforming a variable named center from EPSG:4326 to mercator and centering the
// map on it at zoom 8, so code placed before this fragment must define center. It then defines the
// popup handlers and full-window CSS, and the body runs init() on load.
_karte_html_ende_2 = "\n    var centerAsMerc = center.transform(PROJECTION_4326, PROJECTION_MERC);\n    map.setCenter(centerAsMerc, 8);\n  }\n\n  // code of: http://docs.openlayers.org/library/overlays.html#displaying-popups\n\n  function onPopupClose(evt) {\n\t// 'this' is the popup.\n    selectControl.unselect(this.feature);\n  }\n\n  function onFeatureSelect(evt) {\n    feature = evt.feature;\n    popup = new OpenLayers.Popup.FramedCloud(\"featurePopup\",\n      feature.geometry.getBounds().getCenterLonLat(),\n        new OpenLayers.Size(5, 5), \"<br>\"\n          + feature.attributes.title + \"<br>\"\n          + feature.attributes.description, null, true,\n        onPopupClose);\n    feature.popup = popup;\n    popup.feature = feature;\n    map.addPopup(popup);\n  }\n\n  function onFeatureUnselect(evt) {\n    feature = evt.feature;\n    if (feature.popup) {\n      popup.feature = null;\n      map.removePopup(feature.popup);\n      feature.popup.destroy();\n      feature.popup = null;\n    }\n  }\n</script>\n\n<style type=\"text/css\">\nhtml,body,#map {\n  width: 100%;\n  height: 100%;\n  margin: 0;\n}\n</style>\n\n</head>\n<body onload=\"init()\">\n  <div id=\"map\"></div>\n</body>\n</html>\n";
_sql_calls = new anywheresoftware.b4j.objects.SQL();
_mode_map = new anywheresoftware.b4a.objects.collections.Map();
_mode_cbr = new anywheresoftware.b4a.objects.collections.Map();
_mode_edi = new anywheresoftware.b4a.objects.collections.Map();
_data_edi = new anywheresoftware.b4a.objects.collections.Map();
_data_cbr = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Applies the geometry stored under _name in _map to _form, then pulls an edge back to 0 if it
 * lies on no current screen and shrinks the size to fit. Keys are read with _name as given, so
 * callers must pass the underscore form that the save routines write. Any exception is caught and
 * logged.
 */
public static String  _setformfrommap(anywheresoftware.b4a.objects.collections.Map _map,anywheresoftware.b4j.objects.Form _form,String _name) throws Exception{
int _z = 0;
anywheresoftware.b4j.objects.JFX.ScreenWrapper _sc = null;
int _x = 0;
boolean _rt_0 = false;
boolean _rt_1 = false;
anywheresoftware.b4a.keywords.Common.LogImpl("710420233","+++++++++++++++++++++++++++++++++++++++"+anywheresoftware.b4a.keywords.Common.CRLF+"Set"+"From Map: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_name))+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_map.getObject())+"",0);
_z = 0;
_x = 0;
// The setters run one after another; if a later step throws, the values already applied stay in
// effect.
try { _form.setWindowLeft(BA.ObjectToNumber(_map.Get((Object)(_name+"_left"))));
_form.setWindowTop(BA.ObjectToNumber(_map.Get((Object)(_name+"_top"))));
_form.setWindowWidth(BA.ObjectToNumber(_map.Get((Object)(_name+"_width"))));
_form.setWindowHeight(BA.ObjectToNumber(_map.Get((Object)(_name+"_height"))));
_sc = new anywheresoftware.b4j.objects.JFX.ScreenWrapper();
_rt_0 = false;
_rt_1 = false;
// check whether the stored position lies on one of the screens
{
// Left and top are checked separately. _rt_0 becomes true when the left edge lies in the X range
// of any screen, and _rt_1 when the top edge lies in the Y range of any screen, even if those are
// different screens.
final anywheresoftware.b4a.BA.IterableList group29 = _fx.getScreens();
final int groupLen29 = group29.getSize()
;int index29 = 0;
;
for (; index29 < groupLen29;index29++){
_sc = (anywheresoftware.b4j.objects.JFX.ScreenWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.ScreenWrapper(), (javafx.stage.Screen)(group29.Get(index29)));
if (_form.getWindowLeft()>=_sc.getMinX()) { 
if (_form.getWindowLeft()<=_sc.getMaxX()) { 
_rt_0 = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("710420263","Left",0);
anywheresoftware.b4a.keywords.Common.LogImpl("710420264","Screen min "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sc.getMinX()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sc.getMaxX()))+"",0);
 };
 };
if (_form.getWindowTop()>=_sc.getMinY()) { 
if (_form.getWindowTop()<=_sc.getMaxY()) { 
_rt_1 = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("710420269","Top",0);
anywheresoftware.b4a.keywords.Common.LogImpl("710420270","Screen min "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sc.getMinY()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sc.getMaxY()))+"",0);
 };
 };
// The size is compared with each screen in turn, and every screen with a smaller MaxY shrinks it
// again. For example, a height of 1200 on a screen with MaxY 1080 becomes 1030.
if (_form.getWindowHeight()>_sc.getMaxY()) { 
_form.setWindowHeight(_sc.getMaxY()-50);
anywheresoftware.b4a.keywords.Common.LogImpl("710420275","Hight",0);
 };
// Same rule for width with a 20-pixel margin: a width of 2000 on a screen with MaxX 1920 becomes
// 1900.
if (_form.getWindowWidth()>_sc.getMaxX()) { 
_form.setWindowWidth(_sc.getMaxX()-20);
anywheresoftware.b4a.keywords.Common.LogImpl("710420280","Width",0);
 };
 }
};
// An edge that matched no screen is moved to 0, so a position saved outside every current screen
// comes back into view.
if (_rt_0==anywheresoftware.b4a.keywords.Common.False) { 
_form.setWindowLeft(0);
anywheresoftware.b4a.keywords.Common.LogImpl("710420286","Left 1",0);
 };
if (_rt_1==anywheresoftware.b4a.keywords.Common.False) { 
_form.setWindowTop(0);
anywheresoftware.b4a.keywords.Common.LogImpl("710420291","Top 1",0);
 };
 } 
       catch (Exception e59) {
			// The log records the form name and the last exception; the method still returns ""
			// afterwards.
			ba.setLastException(e59);
anywheresoftware.b4a.keywords.Common.LogImpl("710420294","Fehler beim einlesen von "+_name,0);
anywheresoftware.b4a.keywords.Common.LogImpl("710420295",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("710420297","-------------------------------------------------------",0);
return "";
}
/**
 * Start-up loader run after _process_globals. It fills the prefix lists and the asset maps, then
 * the reference prefix groups with a fixed backup, then the mountain list and its version. After
 * that it runs _callliste, loads the GMA locator map and the column aliases, and builds _mreplace.
 * It reads _main._setuppage and _main._loc, so both must already exist. Most file reads are
 * wrapped so that a missing asset leaves an empty collection instead of stopping start-up.
 */
public static String  _start_genlisten() throws Exception{
anywheresoftware.b4a.objects.collections.List _templist = null;
int _z = 0;
_varprefixlist.Initialize();
// Fixed two-letter lower-case prefixes; they are not read from any file.
_varprefixlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"da","db","dc","dd","de","df","dg","dh","dj","dk","dl","dm","dn","do","dq","dr","ok","ol","om","sp","sq","sn","so","hf","hg","oe","hb","pa","pe","pg","pi","pf","ph","pc","oz","sm","sk","sa","se","sc","si","sg","sj","sf"}));
_varcotadllist.Initialize();
_varcotadllist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"BBN","BLB","BOB","BRB","FBN","HBN","HHB","KAB","MVB","NBN","NRB","NSB","OBB","RBN","RPB","SAB","SAR","SAX","SHB","SWB","THB","WBB","WNB","WSB"}));
// Initialize2 fills the list directly from the given array.
_vartplist.Initialize2((List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"TPBM","TPDO","TPKA","TPLI","TPSA","TPSX","TPTH","TPUS"})));
_variotalist.Initialize();
_variotalist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"EU","AS","AF","NA","SA","OC","AN"}));
_variotalist.Initialize2((List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"EU","AS","AF","NA","SA","OC","AN"})));
// Same continent codes as _variotalist, each with a trailing hyphen.
_variotalist_2.Initialize2((List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"EU-","AS-","AF-","NA-","SA-","OC-","AN-"})));
_varcountryassoz.Initialize();
// ReadMap replaces the initialized map only if it succeeds, so a missing file leaves an empty map
// rather than an uninitialized one.
try { anywheresoftware.b4a.keywords.Common.LogImpl("710354710","Lese ContryAssoz File",0);
_varcountryassoz = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"countryassoz.txt");
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("710354713","ContryAssoz File exestiert nicht",0);
 };
_sota_assoz.Initialize();
try { _sota_assoz = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"assoz_sota.txt");
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("710354723","File assoz_SOTA existiert nicht",0);
 };
_callname.Initialize();
// Each map is replaced by what _service_zusatz_info._readmapnamen returns for the given key name.
_callname = _service_zusatz_info._readmapnamen("Name");
_callloc.Initialize();
_callloc = _service_zusatz_info._readmapnamen("Locator");
_callqsl.Initialize();
_callqsl = _service_zusatz_info._readmapnamen("QSL");
_varrefprefix_1.Initialize();
_varrefprefix_2.Initialize();
_varrefprefix_3.Initialize();
_varrefprefix_2_a.Initialize();
_varrefprefix_2_b.Initialize();
_varrefprefix_3_a.Initialize();
_varrefprefix_3_b.Initialize();
_templist = new anywheresoftware.b4a.objects.collections.List();
try { anywheresoftware.b4a.keywords.Common.LogImpl("710354749","Referenzliste wird geladen, File: gma_references.txt",0);
// Each line is split on the first field separator below and sorted into one of the seven
// _varrefprefix groups.
_templist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gma_references.txt");
// each line is "prefix:group"
{
final int step53 = 1;
final int limit53 = (int) (_templist.getSize()-1);
for (_z = (int) (0) ; (step53 > 0 && _z <= limit53) || (step53 < 0 && _z >= limit53); _z = ((int)(0 + _z + step53))) {
// For example, "DL:2" puts DL into _varrefprefix_2. A line without a colon gives one field and is
// skipped, and a second field outside the seven group names matches no case.
final String[] _test = anywheresoftware.b4a.keywords.Common.Regex.Split(":",BA.ObjectToString(_templist.Get(_z)));
if (_test.length>1) { 
switch (BA.switchObjectToInt(_test[(int) (1)],"1","2","3","2_a","2_b","3_a","3_b")) {
case 0: {
_varrefprefix_1.Add((Object)(_test[(int) (0)]));
 break; }
case 1: {
_varrefprefix_2.Add((Object)(_test[(int) (0)]));
 break; }
case 2: {
_varrefprefix_3.Add((Object)(_test[(int) (0)]));
 break; }
case 3: {
_varrefprefix_2_a.Add((Object)(_test[(int) (0)]));
 break; }
case 4: {
_varrefprefix_2_b.Add((Object)(_test[(int) (0)]));
 break; }
case 5: {
_varrefprefix_3_a.Add((Object)(_test[(int) (0)]));
 break; }
case 6: {
_varrefprefix_3_b.Add((Object)(_test[(int) (0)]));
 break; }
}
;
 };
 }
};
 } 
       catch (Exception e77) {
			ba.setLastException(e77);
// When the reference file cannot be read, fixed prefix sets are added to the groups instead. Group
// 3_a has no entry in this backup and stays as the loop left it.
anywheresoftware.b4a.keywords.Common.LogImpl("710354766","Achtung, Referenzliste konnte nicht geladen werden!!!, Backup wird eingespielt",0);
_varrefprefix_1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"F","W","I","M","G"}));
_varrefprefix_2.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"6K","9A","9H","9V","CT","CU","DA","DL","DM","EC","EI","ES","FA","FC","FK","FR","GD","GI","GM","GW","HA","HB","HG","HL","IT","JA","JW","LA","LB","LX","LZ","MM","MW","OD","OE","OF","OH","OK","OL","OM","ON","OV","OX","OY","OZ","PA","PB","SA","SM","SO","SP","SV","TF","TK","UT","XG","YO","YP","YU","ZS","ZT"}));
_varrefprefix_2_a.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"E2","E5","E7","K1","K6","R1","R2","R3","R4","R5","R6","R7","R8","S5","V5","W1","W2","W3","W6","W9","Z3"}));
_varrefprefix_2_b.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"6K","9A","9H","9V"}));
_varrefprefix_3.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"KLA","KLF","KLS"}));
_varrefprefix_3_a.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"AX2","AX3","AX4","CT3","EA1","EA2","EA3","EA4","EA5","EA6","EA7","EA8","EC1","EC2","EC3","EC4","EC6","EC7","EC8","EC9","HB0","HB9","IS0","JA5","JA6","JA8","KH6","KP4","OM0","OE0","OF0","S50","PJ2","PJ4","PJ5","PJ6","PJ7","VA7","VE1","VE2","VE6","VE7","VE9","VK1","VK2","VK3","VK4","VK5","VK6","VK7","VK8","VK9","VP8","ZL1","ZL3","ZL7","ZL8","ZL9"}));
_varrefprefix_3_b.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"K0M","K4T","K5N","K5T","K4C","R9U","W4A","W4C","W4G","W4K","W4T","W4V","W5A","W5M","W5N","W5O","W5T","W0C","W0D","W0M","W0N","W7A","W7I","W7M","W7N","W7O","W7U","W7W","W7Y","W8M","W8O","W8V"}));
 };
_liste_berge.Initialize();
// With the external radio button selected, bergliste.txt comes from the Listen folder under the
// log path; otherwise it comes from the assets.
if (_main._setuppage._rb_listen_extern.getSelected()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("710354789","Lade Interne Berg Liste",0);
_liste_berge = anywheresoftware.b4a.keywords.Common.File.ReadList(_main._setuppage._varlogpfad+"\\Listen","bergliste.txt");
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("710354792","Lade exteren Berg Liste",0);
_liste_berge = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bergliste.txt");
 };
// a first line containing "#" holds the list version
if (_liste_berge.getSize()>0) { 
String _check = "";
_check = BA.ObjectToString(_liste_berge.Get((int) (0)));
// The test is contains, not a leading match, and the version text is everything from index 2 on.
// For example, "# 7" gives "Bergliste, Vers. 7". That line is then removed from the list. Without
// a "#" the version becomes a single space, and an empty list leaves it unchanged.
if (_check.contains("#")) { 
_vers_bergliste = "Bergliste, Vers. "+_check.substring((int) (2));
_liste_berge.RemoveAt((int) (0));
 }else {
_vers_bergliste = " ";
 };
 };
// Runs _callliste by name through ba. It reads the call-list setting from the same setup page used
// just above.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,getObject(),"CallListe");
_liste_gma.Initialize();
// Replaces the initialized map only on success, so a read failure leaves an empty map.
try { _liste_gma = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gma_locator.txt");
 } 
       catch (Exception e112) {
			ba.setLastException(e112);
anywheresoftware.b4a.keywords.Common.LogImpl("710354823","Err mit Liste gma_locator",0);
 };
// Splits the localized log header on semicolons; field z becomes alias z, starting at slot 0.
final String[] _test = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_main._loc._localize("txt_LogHead"));
{
final int step117 = 1;
final int limit117 = (int) (_test.length-1);
for (_z = (int) (0) ; (step117 > 0 && _z <= limit117) || (step117 < 0 && _z >= limit117); _z = ((int)(0 + _z + step117))) {
_colnamealias[_z] = _test[_z];
 }
};
_servicemodul._datumformatservice();
_mreplace.Initialize();
// Maps accented and special Latin letters to ASCII spellings. Umlauts expand to two letters (Ä to
// AE, ö to oe), ß becomes ss, and most others drop their mark (É to E). createMap replaces the map
// initialized on the line before.
_mreplace = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("À"),(Object)("A"),(Object)("Á"),(Object)("A"),(Object)("Â"),(Object)("A"),(Object)("Ã"),(Object)("A"),(Object)("Ä"),(Object)("AE"),(Object)("Å"),(Object)("A"),(Object)("Ā"),(Object)("A"),(Object)("Ă"),(Object)("A"),(Object)("Ą"),(Object)("A"),(Object)("Ǎ"),(Object)("A"),(Object)("Ǻ"),(Object)("A"),(Object)("Æ"),(Object)("AE"),(Object)("Ǽ"),(Object)("AE"),(Object)("Ç"),(Object)("C"),(Object)("Ć"),(Object)("C"),(Object)("Ĉ"),(Object)("C"),(Object)("Ċ"),(Object)("C"),(Object)("Č"),(Object)("C"),(Object)("Ð"),(Object)("D"),(Object)("Ď"),(Object)("D"),(Object)("Đ"),(Object)("D"),(Object)("È"),(Object)("E"),(Object)("É"),(Object)("E"),(Object)("Ê"),(Object)("E"),(Object)("Ë"),(Object)("E"),(Object)("Ē"),(Object)("E"),(Object)("Ĕ"),(Object)("E"),(Object)("Ė"),(Object)("E"),(Object)("Ę"),(Object)("E"),(Object)("Ě"),(Object)("E"),(Object)("Ĝ"),(Object)("G"),(Object)("Ġ"),(Object)("G"),(Object)("Ģ"),(Object)("G"),(Object)("Ğ"),(Object)("G"),(Object)("Ĥ"),(Object)("H"),(Object)("Ħ"),(Object)("H"),(Object)("Ì"),(Object)("I"),(Object)("Í"),(Object)("I"),(Object)("Î"),(Object)("I"),(Object)("Ï"),(Object)("I"),(Object)("Ĩ"),(Object)("I"),(Object)("Ī"),(Object)("I"),(Object)("Ĭ"),(Object)("I"),(Object)("Į"),(Object)("I"),(Object)("İ"),(Object)("I"),(Object)("Ǐ"),(Object)("I"),(Object)("Ĳ"),(Object)("J"),(Object)("Ĵ"),(Object)("J"),(Object)("Ķ"),(Object)("K"),(Object)("Ĺ"),(Object)("L"),(Object)("Ļ"),(Object)("L"),(Object)("Ľ"),(Object)("L"),(Object)("Ŀ"),(Object)("L"),(Object)("Ł"),(Object)("L"),(Object)("Ń"),(Object)("N"),(Object)("Ņ"),(Object)("N"),(Object)("Ň"),(Object)("N"),(Object)("Ñ"),(Object)("N"),(Object)("Ò"),(Object)("O"),(Object)("Ó"),(Object)("O"),(Object)("Ô"),(Object)("O"),(Object)("Õ"),(Object)("O"),(Object)("Ö"),(Object)("OE"),(Object)("Ø"),(Object)("O"),(Object)("Ō"),(Object)("O"),(Object)("Ŏ"),(Object)("O"),(Object)("Ő"),(Object)("O"),(Object)("Ơ"),(Object)("O"),(Object)("Ǒ"),(Object)("O"),(Object)("Ǿ"),(Object)("O"),(Object)("Ŕ"),(Object)("R"),(Object)("Ŗ"),(Object)("R"),(Object)("Ř"),(Object)("R"),(Object)("Ś"),(Object)("S"),(Object)("Ŝ"),(Object)("S"),(Object)("Ş"),(Object)("S"),(Object)("Š"),(Object)("S"),(Object)("Ţ"),(Object)("T"),(Object)("Ť"),(Object)("T"),(Object)("Ŧ"),(Object)("T"),(Object)("Ũ"),(Object)("U"),(Object)("Ū"),(Object)("U"),(Object)("Ŭ"),(Object)("U"),(Object)("Ů"),(Object)("U"),(Object)("Ű"),(Object)("U"),(Object)("Ų"),(Object)("U"),(Object)("Ù"),(Object)("U"),(Object)("Ú"),(Object)("U"),(Object)("Û"),(Object)("U"),(Object)("Ü"),(Object)("UE"),(Object)("Ư"),(Object)("U"),(Object)("Ǔ"),(Object)("U"),(Object)("Ǖ"),(Object)("U"),(Object)("Ǘ"),(Object)("U"),(Object)("Ǚ"),(Object)("U"),(Object)("Ǜ"),(Object)("U"),(Object)("ß"),(Object)("ss"),(Object)("Ŵ"),(Object)("W"),(Object)("Ý"),(Object)("Y"),(Object)("Ŷ"),(Object)("Y"),(Object)("Ÿ"),(Object)("Y"),(Object)("Ź"),(Object)("Z"),(Object)("Ż"),(Object)("Z"),(Object)("Ž"),(Object)("Z"),(Object)("à"),(Object)("a"),(Object)("á"),(Object)("a"),(Object)("â"),(Object)("a"),(Object)("ã"),(Object)("a"),(Object)("ä"),(Object)("ae"),(Object)("å"),(Object)("a"),(Object)("ā"),(Object)("a"),(Object)("ă"),(Object)("a"),(Object)("ą"),(Object)("a"),(Object)("ǎ"),(Object)("a"),(Object)("ǻ"),(Object)("a"),(Object)("æ"),(Object)("ae"),(Object)("œ"),(Object)("ce"),(Object)("ǽ"),(Object)("ae"),(Object)("ć"),(Object)("c"),(Object)("ĉ"),(Object)("c"),(Object)("ċ"),(Object)("c"),(Object)("č"),(Object)("c"),(Object)("ç"),(Object)("c"),(Object)("ď"),(Object)("d"),(Object)("đ"),(Object)("d"),(Object)("è"),(Object)("e"),(Object)("é"),(Object)("e"),(Object)("ê"),(Object)("e"),(Object)("ë"),(Object)("e"),(Object)("ē"),(Object)("e"),(Object)("ĕ"),(Object)("e"),(Object)("ė"),(Object)("e"),(Object)("ę"),(Object)("e"),(Object)("ě"),(Object)("e"),(Object)("ſ"),(Object)("f"),(Object)("ƒ"),(Object)("f"),(Object)("ĝ"),(Object)("g"),(Object)("ğ"),(Object)("g"),(Object)("ġ"),(Object)("g"),(Object)("ģ"),(Object)("g"),(Object)("ĥ"),(Object)("h"),(Object)("ħ"),(Object)("h"),(Object)("ì"),(Object)("i"),(Object)("í"),(Object)("i"),(Object)("î"),(Object)("i"),(Object)("ï"),(Object)("i"),(Object)("ı"),(Object)("i"),(Object)("į"),(Object)("i"),(Object)("ĭ"),(Object)("i"),(Object)("ī"),(Object)("i"),(Object)("ĩ"),(Object)("i"),(Object)("ǐ"),(Object)("i"),(Object)("ĳ"),(Object)("j"),(Object)("ĵ"),(Object)("j"),(Object)("ķ"),(Object)("k"),(Object)("ŀ"),(Object)("l"),(Object)("ľ"),(Object)("l"),(Object)("ļ"),(Object)("l"),(Object)("ĺ"),(Object)("l"),(Object)("ł"),(Object)("l"),(Object)("ñ"),(Object)("n"),(Object)("ň"),(Object)("n"),(Object)("ņ"),(Object)("n"),(Object)("ń"),(Object)("n"),(Object)("ŉ"),(Object)("n"),(Object)("ò"),(Object)("o"),(Object)("ó"),(Object)("o"),(Object)("ô"),(Object)("o"),(Object)("õ"),(Object)("o"),(Object)("ö"),(Object)("oe"),(Object)("ø"),(Object)("o"),(Object)("ǿ"),(Object)("o"),(Object)("ō"),(Object)("o"),(Object)("ŏ"),(Object)("o"),(Object)("ő"),(Object)("o"),(Object)("ơ"),(Object)("o"),(Object)("ǒ"),(Object)("o"),(Object)("ŕ"),(Object)("r"),(Object)("ŗ"),(Object)("r"),(Object)("ř"),(Object)("r"),(Object)("ś"),(Object)("s"),(Object)("ŝ"),(Object)("s"),(Object)("ş"),(Object)("s"),(Object)("š"),(Object)("s"),(Object)("ţ"),(Object)("t"),(Object)("ť"),(Object)("t"),(Object)("ŧ"),(Object)("t"),(Object)("ù"),(Object)("u"),(Object)("ú"),(Object)("u"),(Object)("û"),(Object)("u"),(Object)("ü"),(Object)("ue"),(Object)("ū"),(Object)("u"),(Object)("ũ"),(Object)("u"),(Object)("ŭ"),(Object)("u"),(Object)("ů"),(Object)("u"),(Object)("ű"),(Object)("u"),(Object)("ų"),(Object)("u"),(Object)("ǜ"),(Object)("u"),(Object)("ǚ"),(Object)("u"),(Object)("ǘ"),(Object)("u"),(Object)("ǖ"),(Object)("u"),(Object)("ǔ"),(Object)("u"),(Object)("ư"),(Object)("u"),(Object)("ŵ"),(Object)("w"),(Object)("ý"),(Object)("y"),(Object)("ŷ"),(Object)("y"),(Object)("ÿ"),(Object)("y"),(Object)("ź"),(Object)("z"),(Object)("ż"),(Object)("z"),(Object)("ž"),(Object)("z"),(Object)("Œ"),(Object)("CE")});
String _vreplace = "";
// printable ASCII maps to itself
{
// Codes 32 (space) to 126 (tilde) become keys that map to themselves, so plain characters are
// found in the map too. None of them clashes with the non-ASCII keys above.
final int step121 = 1;
final int limit121 = (int) (126);
for (_z = (int) (32) ; (step121 > 0 && _z <= limit121) || (step121 < 0 && _z >= limit121); _z = ((int)(0 + _z + step121))) {
_vreplace = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_z));
_mreplace.Put((Object)(_vreplace),(Object)(_vreplace));
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("710354869","Ende starter",0);
return "";
}
}
