/*
 * Resolves a target place to a Maidenhead locator and coordinates, then computes the distance and
 * bearing from an origin and pushes the results to the main page, the map page and the elevation
 * profile page. The setLocStatus state machine reads the origin from the main page label (through
 * _searchloc) or from the setup latitude and longitude fields, and reads the target from its label
 * or from the locator field. If the mountain database has no match, it waits for a GMA lookup to
 * finish and then searches again. _chkloc decides whether anything is drawn or whether the map and
 * profile are cleared, and _getdist supplies the numbers that both pages use. _loc2latlon and
 * _latlon2loc convert between locators and coordinates, and _getdistloc gives the distance between
 * two locators.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;

public class loc_service {
	/**
	 * Single module instance; every member used here is static, so this object holds no state of
	 * its own.
	 */
	public static loc_service mostCurrent = new loc_service();
	/**
	 * Module context used for logging the last exception, raising events and suspending
	 * setLocStatus in WaitFor.
	 */
	public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.loc_service", null);

public static Class<?> getObject(){
	return loc_service.class;
}
/**
 * Module references that the static block below sets to null; the methods here call through __c,
 * _b4xpages, _main, _starter and _servicemodul, so these fields need to hold instances before any
 * of those methods runs.
 */
public static anywheresoftware.b4a.keywords.Common __c;
public static anywheresoftware.b4j.objects.JFX _fx;
public static b4j.example.cssutils _cssutils;
public static b4j.example.dateutils _dateutils;
public static b4j.udxlog_win.main _main;
public static b4j.udxlog_win.servicemodul _servicemodul;
public static b4j.udxlog_win.starter _starter;
public static b4j.udxlog_win.dbutils _dbutils;
public static b4j.udxlog_win.service_zusatz_info _service_zusatz_info;
public static b4j.udxlog_win.comaputilities _comaputilities;
public static b4j.udxlog_win.dxcc_modul _dxcc_modul;
public static b4j.udxlog_win.eqsl_upload _eqsl_upload;
public static b4j.udxlog_win.get_gma_refs _get_gma_refs;
public static b4j.udxlog_win.gpx_service _gpx_service;
public static b4j.udxlog_win.karte _karte;
public static b4j.udxlog_win.logcheck _logcheck;
public static b4j.udxlog_win.merge_service _merge_service;
public static b4j.udxlog_win.setup _setup;
public static b4j.udxlog_win.b4xcollections _b4xcollections;
public static b4j.udxlog_win.b4xpages _b4xpages;
public static b4j.udxlog_win.httputils2service _httputils2service;
public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils;

static {
ba.loadHtSubs(loc_service.class);
// Only when running under a ShellBA context are the SHELL and CREATE events raised, and CREATE
// passes this module's name and context.
if (ba.getClass().getName().endsWith("ShellBA")) {
ba.raiseEvent2(null, true, "SHELL", false);
ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.loc_service", ba);
}
__c = null;
_fx = null;
_cssutils = null;
_dateutils = null;
_main = null;
_servicemodul = null;
_starter = null;
_dbutils = null;
_service_zusatz_info = null;
_comaputilities = null;
_dxcc_modul = null;
_eqsl_upload = null;
_get_gma_refs = null;
_gpx_service = null;
_karte = null;
_logcheck = null;
_merge_service = null;
_setup = null;
_b4xcollections = null;
_b4xpages = null;
_httputils2service = null;
_xuiviewsutils = null;
}

/**
 * Returns true only for a six-character field/square/subsquare pattern, checked after
 * upper-casing, so "jn58td" also passes; an empty string returns false before the regex runs, and
 * any exception (a null argument throws on equals) is logged and yields false.
 */
public static boolean  _chkloc(String _loc) throws Exception{
try {
if (_loc.equals("")) {
return false;
}
// six-character Maidenhead locator, e.g. JN58TD
return loc_service.__c.Regex.IsMatch("[A-R]{2}[0-9]{2}[A-X]{2}",_loc.toUpperCase());
} 
       catch (Exception e) {
			ba.setLastException(e);
loc_service.__c.LogImpl("7103809033","Error bei ChkLoc",0);
loc_service.__c.LogImpl("7103809034",BA.ObjectToString(loc_service.__c.LastException(ba)),0);
return false;
}
}
public static void  _setlocstatus() throws Exception{
// The sub runs synchronously until its first WaitFor and then returns, so the caller continues
// while the GMA query is still pending.
new ResumableSub_setLocStatus(null).resume(ba, null);
}
/**
 * State machine: each case is one step and sets the next state; the loop keeps running cases until
 * state -1 or until a WaitFor returns. catchState chooses which case an exception jumps to, and 0
 * means the exception is rethrown.
 */
public static class ResumableSub_setLocStatus extends BA.ResumableSub {
loc_service parent;
public ResumableSub_setLocStatus(loc_service parent) {
this.parent = parent;
}
/**
 * Locals are fields so that their values survive the suspension at the WaitFor and are still
 * available in case 61.
 */
String _loczum = "";
Map _m_v = null;
Map _m_z = null;
Map _loc = null;
Map _m = null;
String _tmpref = "";
boolean _r = false;
Map _maposm = null;
double _tmpdbl = 0;
b4xset _pages = null;
List _pageslist = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
loc_service.__c.LogImpl("7103546881","SetLocStatus",0);
_loczum = "";
_m_v = new Map();
_m_z = new Map();
_loc = new Map();
_m = new Map();
// _m is not initialised here; each later branch that reads it first assigns it a map from
// _loc2latlon or _getdist.
_m_v.Initialize();
_m_z.Initialize();
_loc.Initialize();
loc_service.__c.LogImpl("7103546894","=>Pos Von",0);
break;

case 1:
this.state = 10;
// Origin: a label text longer than five characters is resolved through _searchloc; otherwise the
// setup coordinates are used.
if (loc_service._b4xpages._mainpage()._lbl_vomberg .getText().equals("") == false && loc_service._b4xpages._mainpage()._lbl_vomberg .getText().length()>5) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 10;
loc_service.__c.LogImpl("7103546896","von Pos aus GMA Locator Liste",0);
_m_v = loc_service._searchloc(loc_service._b4xpages._mainpage()._lbl_vomberg .getText());
break;

case 5:
this.state = 6;
loc_service.__c.LogImpl("7103546900","von Pos aus Setup",0);
break;

case 6:
this.state = 9;
// The setup values are copied only when both fields are filled; otherwise _m_v stays an empty map,
// its "lat" defaults to 0 in case 33, and no distance is drawn.
if (loc_service._main._setuppage._box_setup_lat .getText().equals("") == false && loc_service._main._setuppage._box_setup_lon .getText().equals("") == false) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
// Stored as text; the later reads go through ObjectToNumber.
_m_v.Put((Object)("lat"),(Object)(loc_service._main._setuppage._box_setup_lat .getText()));
_m_v.Put((Object)("lon"),(Object)(loc_service._main._setuppage._box_setup_lon .getText()));
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 11;
loc_service.__c.LogImpl("7103546912","=>Pos Zum",0);
break;

case 11:
this.state = 22;
// Target priority: a label longer than five characters first, then a locator field with at least
// six characters. If neither applies, _loczum stays "" and case 27 clears the map and profile.
if (loc_service._b4xpages._mainpage()._lbl_zumberg .getText().equals("") == false && loc_service._b4xpages._mainpage()._lbl_zumberg .getText().length()>5) { 
this.state = 13;
}else if (loc_service._b4xpages._mainpage()._lbl_locator_in .getText().length()>=6) { 
this.state = 21;
}
break;

case 13:
this.state = 14;
_m_z = loc_service._searchloc(loc_service._b4xpages._mainpage()._lbl_zumberg .getText());
_loczum = BA.ObjectToString(_m_z.Get((Object)("loc")));
break;

case 14:
this.state = 19;
// A "cmt" entry only comes from a database row in _searchloc, and this branch just logs that
// source.
if (_m_z.ContainsKey((Object)("cmt"))) { 
this.state = 16;
}
break;

case 16:
this.state = 19;
loc_service.__c.LogImpl("7103546918",", nach Pos mit Lat/Lon aus BergePos.db",0);
break;

case 19:
this.state = 22;
break;

case 21:
this.state = 22;
loc_service.__c.LogImpl("7103546921",", nach Pos aus Locator Feld",0);
_loczum = loc_service._b4xpages._mainpage()._lbl_locator_in .getText();
// _loc2latlon names its keys "b" (latitude) and "l" (longitude), so they are copied under "lat"
// and "lon" for _getdist.
_m = loc_service._loc2latlon(_loczum);
_m_z.Put((Object)("lat"),_m.Get((Object)("b")));
_m_z.Put((Object)("lon"),_m.Get((Object)("l")));
break;

case 22:
this.state = 23;
loc_service.__c.LogImpl("7103546929","locZum:"+loc_service.__c.SmartStringFormatter("",(Object)(_loczum))+"-",0);
loc_service.__c.LogImpl("7103546930","m_z: "+loc_service.__c.SmartStringFormatter("",(Object)(_m_z.getObject()))+"",0);
break;

case 23:
this.state = 26;
// The online lookup runs only for a label target that _searchloc did not find in the database.
// Hits from the GMA list or from the locator fallback leave FoundInDB false, so they still trigger
// it. A target taken from the locator field fails the label test and skips it.
if (_m_z.GetDefault((Object)("FoundInDB"),(Object)(false)).equals((Object)(false)) && loc_service._b4xpages._mainpage()._lbl_zumberg .getText().equals("")==false && loc_service._b4xpages._mainpage()._lbl_zumberg .getText().length()>5) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
loc_service.__c.LogImpl("7103546933","bis jetzt nix gefunden, Abfrage bei GMA und Write in DB",0);
_tmpref = loc_service._servicemodul._ext_gma_ref(loc_service._b4xpages._mainpage()._lbl_zumberg .getText());
// Suspends until the object returned by _singlereftodb raises "complete"; the state is set to 61
// so that the next resume continues there with the event's arguments in result.
loc_service.__c.WaitFor("complete", ba, this, loc_service._get_gma_refs._singlereftodb(_tmpref));
this.state = 61;
return;

case 26:
this.state = 27;
loc_service.__c.LogImpl("7103546940","-----------------------------",0);
// The distance label is cleared before validation, so an invalid locator leaves it empty.
loc_service._b4xpages._mainpage()._lbl_dist .setText("");
break;

case 27:
// Only a valid six-character target locator leads to drawing; anything else goes to case 59, which
// clears both pages.
if (_loczum.equals("") == false && loc_service._chkloc(_loczum)) { 
this.state = 29;
}else {
this.state = 59;
}
break;

case 29:
this.state = 30;
break;

case 30:
// Opens a try block: exceptions raised in cases 32 to 54 jump to case 56, are logged there, and do
// not stop the sub.
this.state = 57;
this.catchState = 56;
this.state = 32;
break;

case 32:
this.state = 33;
this.catchState = 56;
break;

case 33:
this.state = 54;
// A missing origin latitude defaults to 0 and skips all drawing; an origin whose latitude is
// exactly 0 is skipped as well.
if (0.0 != BA.ObjectToNumber(_m_v.GetDefault((Object)("lat"),(Object)(0)))) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
_m = new Map();
_m.Initialize();
// _getdist returns "E" (km) and "R" (degrees) as formatted strings and also fills the distance
// label.
_m = loc_service._getdist(_m_v,_m_z);
break;

case 36:
this.state = 53;
if (loc_service._b4xpages._mainpage()._view_karte .getChecked()) { 
this.state = 38;
}
break;

case 38:
this.state = 39;
_maposm = new Map();
_maposm.Initialize();
_tmpdbl = 0;
// The coordinates may be stored as strings (from the setup fields or the database), so each one is
// converted to a double before it goes into the map request.
_tmpdbl = (double)(BA.ObjectToNumber(_m_v.Get((Object)("lat"))));
_maposm.Put((Object)("LatVon"),(Object)(_tmpdbl));
_tmpdbl = (double)(BA.ObjectToNumber(_m_v.Get((Object)("lon"))));
_maposm.Put((Object)("LonVon"),(Object)(_tmpdbl));
_tmpdbl = (double)(BA.ObjectToNumber(_m_z.Get((Object)("lat"))));
_maposm.Put((Object)("LatZum"),(Object)(_tmpdbl));
_tmpdbl = (double)(BA.ObjectToNumber(_m_z.Get((Object)("lon"))));
_maposm.Put((Object)("LonZum"),(Object)(_tmpdbl));
// Line label example: target label "X" and E "111.3" give "Home nach X, 111.3km".
_maposm.Put((Object)("NameLine"),(Object)("Home nach "+loc_service.__c.SmartStringFormatter("",(Object)(loc_service._b4xpages._mainpage()._lbl_zumberg .getText()))+", "+loc_service.__c.SmartStringFormatter("",_m.Get((Object)("E")))+"km"));
_maposm.Put((Object)("NameVon"),(Object)("Ich"));
_maposm.Put((Object)("NameZum"),(Object)(loc_service._servicemodul._ext_gma_ref(loc_service._b4xpages._mainpage()._lbl_zumberg .getText())));
_maposm.Put((Object)("Entfernung"),_m.Get((Object)("E")));
_maposm.Put((Object)("Band"),(Object)(loc_service._servicemodul._qrg_band_to_band()));
// The map is drawn only when the main page's map toggle is checked.
loc_service._main._page_osm_karte._zeichne_karte_line(_maposm);
break;

case 39:
this.state = 52;
if (loc_service._b4xpages._mainpage()._view_profil .getChecked()) { 
this.state = 41;
}
break;

case 41:
this.state = 42;
loc_service.__c.LogImpl("7103546982","Zeichne Höhenprofil",0);
loc_service._main._page_streckenprofil._vlatd = BA.ObjectToNumber(_m_v.Get((Object)("lat")));
loc_service._main._page_streckenprofil._vlond = BA.ObjectToNumber(_m_v.Get((Object)("lon")));
loc_service._main._page_streckenprofil._zlatd = BA.ObjectToNumber(_m_z.Get((Object)("lat")));
loc_service._main._page_streckenprofil._zlond = BA.ObjectToNumber(_m_z.Get((Object)("lon")));
loc_service._main._page_streckenprofil._strecke = BA.ObjectToNumber(_m.Get((Object)("E")));
// The bearing is truncated to an int, so "R" = "90" becomes 90.
loc_service._main._page_streckenprofil._winkel = (int) (BA.ObjectToNumber(_m.Get((Object)("R"))));
_pages = new b4xset();
// The page-id set is copied into a List so that IndexOf can test whether the profile page is
// already on the stack.
_pages = loc_service._b4xpages._getmanager()._mstackofpageids;
_pageslist = new List();
_pageslist.Initialize2(_pages._aslist());
break;

case 42:
this.state = 47;
// page ids on the stack are stored in lower case
if (_pageslist.IndexOf((Object)("streckenprofil"))<0) { 
this.state = 44;
}
break;

case 44:
this.state = 47;
// The profile page is shown only when its id is not yet on the stack, so an open page is not
// pushed again.
loc_service._b4xpages._showpage("StreckenProfil");
break;

case 47:
this.state = 48;
break;

case 48:
this.state = 51;
// The profile is drawn only when the chart label is not showing the loading text; while data is
// loading, nothing is drawn from here.
if (loc_service._main._page_streckenprofil._lbl_chart .getText().equals("Lade Daten....") == false) { 
this.state = 50;
}
break;

case 50:
this.state = 51;
loc_service.__c.LogImpl("7103547002","Zeichne",0);
loc_service._main._page_streckenprofil._zeichneprofil();
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 53;
break;

case 53:
this.state = 54;
break;

case 54:
this.state = 57;
break;

// Catch target: logs the exception and resets catchState, so a later exception is rethrown.
case 56:
this.state = 57;
this.catchState = 0;
loc_service.__c.LogImpl("7103547009",BA.ObjectToString(loc_service.__c.LastException(ba)),0);
break;

case 57:
this.state = 60;
this.catchState = 0;
break;

case 59:
this.state = 60;
// Both pages are cleared together whenever the target locator is missing or invalid.
loc_service._main._page_osm_karte._loesche_karte();
loc_service._main._page_streckenprofil._loescheprofil();
break;

case 60:
this.state = -1;
break;

case 61:
this.state = 26;
// result[0] is the Boolean argument of the "complete" event.
_r = (Boolean) result[0];
// Searches again after the lookup, so a reference written to the database during the wait can now
// be found; control then returns to case 26.
_m_z = loc_service._searchloc(loc_service._b4xpages._mainpage()._lbl_zumberg .getText());
_loczum = BA.ObjectToString(_m_z.Get((Object)("loc")));
loc_service.__c.LogImpl("7103546938","Locator gefunden: "+loc_service.__c.SmartStringFormatter("",(Object)(_loczum))+"",0);
break;

default:
break;
}
} 
       catch (Exception e) {
// Outside a try block the exception propagates to the caller; inside one, control moves to the
// catch case and the loop continues.
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
}
}
}
}
/**
 * Resolves semicolon-separated text to a map holding "loc", "lat", "lon" and, for database hits,
 * "cmt" and "ele". It tries, in order, the mountain database, the in-memory GMA list, and finally
 * the whole text read as a locator. "FoundInDB" is always present and is true only for a database
 * hit.
 */
public static anywheresoftware.b4a.objects.collections.Map  _searchloc(String _cluster) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s = "";
String _s1 = "";
String[] _t = null;
int _ii = 0;
anywheresoftware.b4j.objects.SQL _dl = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.collections.Map _latlon = null;
String _retref = "";
loc_service.__c.LogImpl("7103481345","Searchloc",0);
_m = new anywheresoftware.b4a.objects.collections.Map();
_s = _cluster;
// Example: "A; B" splits into "A" and " B". Tokens are trimmed for the database search but used
// untrimmed as keys in the GMA list lookup.
_t = loc_service.__c.Regex.Split(";",_s);
_m.Initialize();
_m.Put((Object)("FoundInDB"),(Object)(loc_service.__c.False));
// The database step is skipped when BergePos.db does not exist in the service folder.
if (loc_service.__c.File.Exists(loc_service._starter._pfad_service,"BergePos.db")) { 
_dl = new anywheresoftware.b4j.objects.SQL();
_dl.InitializeSQLite(loc_service._starter._pfad_service,"BergePos.db",loc_service.__c.False);
_mp = new anywheresoftware.b4a.objects.collections.Map();
{
final int step47 = 1;
final int limit47 = (int) (_t.length-1);
_ii = (int) (0) ;
for (;_ii <= limit47 ;_ii = _ii + step47 ) {
loc_service.__c.LogImpl("7103481363","Suche: "+BA.NumberToString(_ii)+":"+_t[_ii].trim()+"-",0);
// Only tokens for which _chk_ref returns a non-empty value are searched in the database.
if (loc_service._servicemodul._chk_ref(_t[_ii].trim()).equals("") == false) { 
// only a unique match in the mountain database is taken
if (((int)(Double.parseDouble(_dl.ExecQuerySingleResult2("SELECT COUNT(*) FROM Berge WHERE Berg LIKE ? COLLATE NOCASE",loc_service.__c.ArrayToList(new Object[]{"%"+_t[_ii].trim()+"%"}))))==1)) { 
// Uses the same case-insensitive "%token%" substring pattern as the count, so with a count of 1
// this reads that one row.
_mp = loc_service._dbutils._executemap_nolog(_dl,"SELECT * FROM Berge WHERE Berg LIKE ? COLLATE NOCASE",new String[]{"%"+_t[_ii].trim()+"%"});
if (_mp.IsInitialized()) { 
loc_service.__c.LogImpl("7103481369","Referenz gefunden in der BergePos.db",0);
_m.Put((Object)("loc"),_mp.Get((Object)("loc")));
_m.Put((Object)("lat"),_mp.Get((Object)("lat")));
_m.Put((Object)("lon"),_mp.Get((Object)("lon")));
_m.Put((Object)("cmt"),_mp.Get((Object)("cmt")));
_m.Put((Object)("ele"),_mp.Get((Object)("ele")));
_m.Put((Object)("FoundInDB"),(Object)(loc_service.__c.True));
// The first unique hit ends the loop, and the remaining tokens are not searched.
break;
 };
 };
 };
 }
}
_dl.Close();
 };
// The fallbacks run only when the database step produced no locator.
if ((_m.GetDefault((Object)("loc"),(Object)("")).equals((Object)("")))) { 
loc_service.__c.LogImpl("7103481384","mp loc leer",0);
{
final int step64 = 1;
final int limit64 = (int) (loc_service._starter._liste_berge.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit64 ;_ii = _ii + step64 ) {
// Takes the first mountain list entry that contains the text without being equal to it.
if (BA.ObjectToString(loc_service._starter._liste_berge.Get(_ii)).toLowerCase().contains(_cluster.toLowerCase()) && _cluster.toLowerCase().equals(BA.ObjectToString(loc_service._starter._liste_berge.Get(_ii)).toLowerCase())==false) { 
_s1 = _s+";"+BA.ObjectToString(loc_service._starter._liste_berge.Get(_ii));
break;
 };
 }
};
{
final int step75 = 1;
final int limit75 = (int) (_t.length-1);
_ii = (int) (0) ;
for (;_ii <= limit75 ;_ii = _ii + step75 ) {
// Exact key match on the raw token; the value stored under that key is treated as a locator.
if (loc_service._starter._liste_gma.ContainsKey((Object)(_t[_ii]))) { 
loc_service.__c.LogImpl("7103481400","Locator aus GMA Liste, Lat/Lon Berechnet",0);
_retref = BA.ObjectToString(loc_service._starter._liste_gma.Get((Object)(_t[_ii])));
// The locator is turned into the centre of its subsquare, so lat/lon are approximate.
_latlon = loc_service._loc2latlon(_retref);
_m.Put((Object)("loc"),(Object)(_retref));
_m.Put((Object)("lat"),_latlon.Get((Object)("b")));
_m.Put((Object)("lon"),_latlon.Get((Object)("l")));
break;
 };
 }
};
 };
if ((_m.GetDefault((Object)("loc"),(Object)("")).equals((Object)("")))) { 
loc_service.__c.LogImpl("7103481413",_cluster,0);
// Last resort: the whole text is used only if it is itself a valid locator. Otherwise the map
// holds just "FoundInDB" = false.
if (loc_service._chkloc(_cluster)) { 
_latlon = loc_service._loc2latlon(_cluster);
_m.Put((Object)("loc"),(Object)(_cluster));
_m.Put((Object)("lat"),_latlon.Get((Object)("b")));
_m.Put((Object)("lon"),_latlon.Get((Object)("l")));
 };
 };
return _m;
}
// Maidenhead locator to the centre of its subsquare: "l" = longitude, "b" = latitude
public static anywheresoftware.b4a.objects.collections.Map  _loc2latlon(String _loc) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
double _l = 0;
double _l0 = 0;
double _l1 = 0;
double _b = 0;
double _b0 = 0;
double _b1 = 0;
double _f = 0;
double _ff = 0;
String[] _tmploc = null;
int _i = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Inputs shorter than six characters return 0/0 instead of failing on the index reads below.
if (_loc.length()<6) { 
_m.Initialize();
_m.Put((Object)("l"),(Object)(0));
_m.Put((Object)("b"),(Object)(0));
return _m;
 };
// Splits the upper-cased text into single characters; only the first six are read, so characters
// after the sixth are ignored.
_tmploc = new String[_loc.length()];
java.util.Arrays.fill(_tmploc,"");
{
final int step18 = 1;
final int limit18 = (int) (_loc.length()-1);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
_tmploc[_i] = _loc.toUpperCase().substring(_i,_i+1);
 }
};
{
final int step20 = 1;
final int limit20 = (int) (17);
_i = (int) (0) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
// Field letters A to R each span 20° of longitude starting at -180; a character outside that range
// matches no letter and leaves the value at 0.
if (_tmploc[(int) (0)].equals(BA.ObjectToString(loc_service.__c.Chr((int) (65+_i)))) == true) { 
_l0 = -180+_i*20;};
 }
};
{
final int step22 = 1;
final int limit22 = (int) (17);
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
if (_tmploc[(int) (1)].equals(BA.ObjectToString(loc_service.__c.Chr((int) (65+_i)))) == true) { 
// Field letters each span 10° of latitude starting at -90.
_b0 = -90+_i*10;};
 }
};
{
final int step24 = 1;
final int limit24 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit24 ;_i = _i + step24 ) {
if (_tmploc[(int) (2)].equals(BA.NumberToString(_i)) == true) { 
// Square digits 0 to 9 each span 2° of longitude.
_l1 = _i*2;};
 }
};
{
final int step26 = 1;
final int limit26 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
if (_tmploc[(int) (3)].equals(BA.NumberToString(_i)) == true) { 
// Square digits each span 1° of latitude.
_b1 = _i;};
 }
};
{
final int step28 = 1;
final int limit28 = (int) (23);
_i = (int) (0) ;
for (;_i <= limit28 ;_i = _i + step28 ) {
if (_tmploc[(int) (4)].equals(BA.ObjectToString(loc_service.__c.Chr((int) (65+_i)))) == true) { 
// Subsquare letters A to X each span 1/12° of longitude; adding half a step gives the centre.
_f = (1/(double)12)*_i+(0.5/(double)12);};
 }
};
{
final int step30 = 1;
final int limit30 = (int) (23);
_i = (int) (0) ;
for (;_i <= limit30 ;_i = _i + step30 ) {
if (_tmploc[(int) (5)].equals(BA.ObjectToString(loc_service.__c.Chr((int) (65+_i)))) == true) { 
// Subsquare letters each span 1/24° of latitude, also centred.
_ff = (1/(double)24)*_i+(0.5/(double)24);};
 }
};
// Example JN58TD: 0 + 10 + 19.5/12 = 11.625 longitude, and 40 + 8 + 3.5/24 ≈ 48.1458 latitude.
_l = _l0+_l1+_f;
_b = _b0+_b1+_ff;
_m.Initialize();
_m.Put((Object)("l"),(Object)(_l));
_m.Put((Object)("b"),(Object)(_b));
return _m;
}
// Lat/lon to Maidenhead locator: "norm" with six, "fine" with ten characters
public static anywheresoftware.b4a.objects.collections.Map  _latlon2loc(double _lat,double _lon) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
double _lam = 0;
double _phi = 0;
double _slam = 0;
double _sphi = 0;
double _slam0 = 0;
double _sphi0 = 0;
double _slam1 = 0;
double _sphi1 = 0;
double _slam2 = 0;
double _sphi2 = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_m.Initialize();
_sb.Initialize();
// Shifts the coordinates to non-negative ranges (longitude 0 to 360, latitude 0 to 180) so that
// each digit can be taken by truncation.
_lam = _lon+180;
_phi = _lat+90;
// The 1e-7 bias pushes a value that should land exactly on a boundary but comes out just below it
// onto the next character. Example: lon 11.625 gives 191.625 / 20 ≈ 9.58, so the first character
// is 'J'.
_slam = (_lam/(double)20)+0.0000001;
_sphi = (_phi/(double)10)+0.0000001;
_sb.Append(BA.ObjectToString(loc_service.__c.Chr((int) (65+_slam)))).Append(BA.ObjectToString(loc_service.__c.Chr((int) (65+_sphi))));
_slam0 = _slam-loc_service.__c.Floor(_slam);
_sphi0 = _sphi-loc_service.__c.Floor(_sphi);
_slam1 = _slam0*10;
_sphi1 = _sphi0*10;
_sb.Append(BA.ObjectToString(loc_service.__c.Chr((int) (48+_slam1)))).Append(BA.ObjectToString(loc_service.__c.Chr((int) (48+_sphi1))));
_slam0 = _slam1-loc_service.__c.Floor(_slam1);
_sphi0 = _sphi1-loc_service.__c.Floor(_sphi1);
_slam2 = _slam0*24;
_sphi2 = _sphi0*24;
_sb.Append(BA.ObjectToString(loc_service.__c.Chr((int) (65+_slam2)))).Append(BA.ObjectToString(loc_service.__c.Chr((int) (65+_sphi2))));
// _sb keeps growing after "norm" is stored, so "fine" begins with the same six characters and adds
// a digit pair and a letter pair.
_m.Put((Object)("norm"),(Object)(_sb.ToString()));
_slam0 = _slam2-loc_service.__c.Floor(_slam2);
_sphi0 = _sphi2-loc_service.__c.Floor(_sphi2);
_slam1 = _slam0*10;
_sphi1 = _sphi0*10;
_sb.Append(BA.ObjectToString(loc_service.__c.Chr((int) (48+_slam1)))).Append(BA.ObjectToString(loc_service.__c.Chr((int) (48+_sphi1))));
_slam0 = _slam1-loc_service.__c.Floor(_slam1);
_sphi0 = _sphi1-loc_service.__c.Floor(_sphi1);
_slam2 = _slam0*24;
_sphi2 = _sphi0*24;
_sb.Append(BA.ObjectToString(loc_service.__c.Chr((int) (65+_slam2)))).Append(BA.ObjectToString(loc_service.__c.Chr((int) (65+_sphi2))));
_m.Put((Object)("fine"),(Object)(_sb.ToString()));
return _m;
}
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
return "";
}
// Great-circle distance "E" (km) and bearing "R" (degrees) from mv to mz
public static anywheresoftware.b4a.objects.collections.Map  _getdist(anywheresoftware.b4a.objects.collections.Map _mv,anywheresoftware.b4a.objects.collections.Map _mz) throws Exception{
double _dy = 0;
double _e = 0;
double _re = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
double _r = 0;
double _c = 0;
loc_service.__c.LogImpl("7103677953","getDist",0);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
loc_service._b4xpages._mainpage()._lbl_dist .setText("");
if (_mv.IsInitialized() && _mz.IsInitialized()) { 
try { 
_re = 6378.137;
// central angle in radians
_c = loc_service.__c.ACos(loc_service.__c.SinD((double)(BA.ObjectToNumber(_mv.Get((Object)("lat")))))*loc_service.__c.SinD((double)(BA.ObjectToNumber(_mz.Get((Object)("lat")))))+loc_service.__c.CosD((double)(BA.ObjectToNumber(_mv.Get((Object)("lat")))))*loc_service.__c.CosD((double)(BA.ObjectToNumber(_mz.Get((Object)("lat")))))*loc_service.__c.CosD((double)((double)(BA.ObjectToNumber(_mv.Get((Object)("lon"))))-(double)(BA.ObjectToNumber(_mz.Get((Object)("lon")))))));
_e = _re*_c;
_m.Put((Object)("E"),(Object)(loc_service.__c.NumberFormat(_e,(int) (1),(int) (1))));
_dy = loc_service.__c.SinD((double)((double)(BA.ObjectToNumber(_mz.Get((Object)("lon"))))-(double)(BA.ObjectToNumber(_mv.Get((Object)("lon"))))));
// The sign of sin(Δlon) picks the half-circle: for targets to the east the bearing is taken
// directly from acos (0 to π), and for targets to the west it is 2π minus that value.
if (_dy>=0) { 
_r = loc_service.__c.ACos((loc_service.__c.SinD((double)(BA.ObjectToNumber(_mz.Get((Object)("lat")))))-loc_service.__c.SinD((double)(BA.ObjectToNumber(_mv.Get((Object)("lat")))))*loc_service.__c.Cos(_c))/(loc_service.__c.Sin(_c)*loc_service.__c.CosD((double)(BA.ObjectToNumber(_mv.Get((Object)("lat")))))));
}else {
_r = 6.283185307179586-loc_service.__c.ACos((loc_service.__c.SinD((double)(BA.ObjectToNumber(_mz.Get((Object)("lat")))))-loc_service.__c.SinD((double)(BA.ObjectToNumber(_mv.Get((Object)("lat")))))*loc_service.__c.Cos(_c))/(loc_service.__c.Sin(_c)*loc_service.__c.CosD((double)(BA.ObjectToNumber(_mv.Get((Object)("lat")))))));
 };
// radians to degrees
_r = _r*57.29577951308232*10/(double)10;
_m.Put((Object)("R"),(Object)(loc_service.__c.NumberFormat(_r,(int) (1),(int) (0))));
// Example label for (0,0) to (0,1): "111.3km, 90°", which uses the same formatting as "E" and "R".
loc_service._b4xpages._mainpage()._lbl_dist .setText(""+loc_service.__c.SmartStringFormatter("",(Object)(loc_service.__c.NumberFormat(_e,(int) (1),(int) (1))))+"km, "+loc_service.__c.SmartStringFormatter("",(Object)(loc_service.__c.NumberFormat(_r,(int) (1),(int) (0))))+"\u00b0");
 } 
       catch (Exception e) {
			ba.setLastException(e);
loc_service.__c.LogImpl("7103677987",BA.ObjectToString(loc_service.__c.LastException(ba)),0);
 };
 };
return _m;
}
/**
 * Distance in km between the centres of two locators, computed with the same cosine formula as
 * _getdist. A locator shorter than six characters counts as the point 0/0.
 */
public static double  _getdistloc(String _locv,String _locz,boolean _abgerundet) throws Exception{
double _e = 0;
double _re = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _mz = null;
anywheresoftware.b4a.objects.collections.Map _mv = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_mz = new anywheresoftware.b4a.objects.collections.Map();
_mv = new anywheresoftware.b4a.objects.collections.Map();
try { 
_m.Initialize();
_mv = _loc2latlon(_locv);
_mz = _loc2latlon(_locz);
if (_mv.IsInitialized() && _mz.IsInitialized()) { 
try { 
_re = 6378.137;
_e = loc_service.__c.ACos(loc_service.__c.SinD((double)(BA.ObjectToNumber(_mv.Get((Object)("b")))))*loc_service.__c.SinD((double)(BA.ObjectToNumber(_mz.Get((Object)("b")))))+loc_service.__c.CosD((double)(BA.ObjectToNumber(_mv.Get((Object)("b")))))*loc_service.__c.CosD((double)(BA.ObjectToNumber(_mz.Get((Object)("b")))))*loc_service.__c.CosD((double)((double)(BA.ObjectToNumber(_mv.Get((Object)("l"))))-(double)(BA.ObjectToNumber(_mz.Get((Object)("l")))))));
_e = _re*_e;
 } 
       catch (Exception e) {
			// An error is logged and _e keeps its value from before the failing step, which is 0
			// if ACos never completed.
			ba.setLastException(e);
loc_service.__c.LogImpl("7103612443",BA.ObjectToString(loc_service.__c.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
loc_service.__c.LogImpl("7103612447",BA.ObjectToString(loc_service.__c.LastException(ba)),0);
 };
if (_abgerundet) { 
// When rounding is requested, 1 is added to the value returned by _abrunden.
return (double) (loc_service._servicemodul._abrunden(_e)+1);
 };
// Rounds to a whole number without grouping and parses it back, so 111.32 returns 111.0.
return (double)(Double.parseDouble(loc_service.__c.NumberFormat2(_e,(int) (1),(int) (0),(int) (0),loc_service.__c.False)));
}
/**
 * Has an empty body, so calling it has no effect.
 */
public static void  _complete(boolean _result) throws Exception{
}
}
