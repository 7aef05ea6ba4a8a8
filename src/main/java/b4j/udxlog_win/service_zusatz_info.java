/*
 * Keeps three small SQLite key/value stores of per-call information, selected by the strings
 * "QSL", "Locator" and "Name", and mirrors each store into a cached map held by the starter
 * module. Every operation first calls _initialize to pick the file and open the one shared
 * connection _sql_n, and closes it again afterwards, so calls must not overlap. Saves, imports and
 * single deletes then rebuild the matching cache map through _readmapnamen, while _deletedb
 * removes the whole file and only clears that map. Import and save run as resumable subs that
 * pause 100 ms before the last close, and import reports its counts to the setup page when done.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class service_zusatz_info {
public static service_zusatz_info mostCurrent = new service_zusatz_info();
public static BA ba;
static {
		// Builds the module's BA context and registers this class's methods with it; the SHELL and
		// CREATE events are raised only when the BA class name ends in ShellBA.
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.service_zusatz_info", null);
		ba.loadHtSubs(service_zusatz_info.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.service_zusatz_info", ba);
		}
}
		
    public static Class<?> getObject() {
		return service_zusatz_info.class;
	}

public static anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The single connection used by every method: each method opens it via _initialize and closes it,
 * so only one of the three files is open at a time.
 */
public static anywheresoftware.b4j.objects.SQL _sql_n = null;
public static String _fold = "";
public static String _dateiqsl = "";
public static String _dateiloc = "";
public static String _dateiname = "";
/**
 * File chosen by the last _initialize or _deletedb; a _was other than "QSL", "Locator" or "Name"
 * leaves it unchanged, so the previously chosen file is used again.
 */
public static String _dateiinternal = "";
public static String _ruecksprung = "";
public static b4j.example.cssutils _cssutils = null;
public static b4j.example.dateutils _dateutils = null;
/**
 * These module references stay null here; static members such as _starter._callqsl are still
 * reachable through them, which Java allows on a null reference.
 */
public static b4j.udxlog_win.main _main = null;
public static b4j.udxlog_win.servicemodul _servicemodul = null;
public static b4j.udxlog_win.starter _starter = null;
public static b4j.udxlog_win.dbutils _dbutils = null;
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
 * Deletes every row whose key equals _call ignoring case, because both sides are upper-cased. It
 * closes the connection before _updatenamen reopens it to rebuild the cache map.
 */
public static String  _deletecall(String _was,String _call) throws Exception{
_initialize(_was);
_sql_n.ExecNonQuery2("DELETE FROM Infos WHERE UPPER(key)=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_call.toUpperCase())}));
_sql_n.Close();
_updatenamen(_was);
return "";
}
/**
 * Deletes the whole database file for _was and empties the matching cached map; the next
 * _initialize for that kind recreates an empty file together with its Infos table.
 */
public static String  _deletedb(String _was) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("783427329","deletDB",0);
switch (BA.switchObjectToInt(_was,"QSL","Locator","Name")) {
case 0: {
_dateiinternal = _dateiqsl;
 break; }
case 1: {
_dateiinternal = _dateiloc;
 break; }
case 2: {
_dateiinternal = _dateiname;
 break; }
}
;
anywheresoftware.b4a.objects.streams.File.Delete(_fold,_dateiinternal);
switch (BA.switchObjectToInt(_was,"QSL","Locator","Name")) {
case 0: {
_starter._callqsl.Clear();
 break; }
case 1: {
_starter._callloc.Clear();
 break; }
case 2: {
_starter._callname.Clear();
 break; }
}
;
return "";
}
/**
 * Writes every row as UPPERCASEKEY:value, one per line, overwriting the target file because append
 * is False. Returns true only when all rows were written, or false after any exception, which is
 * logged.
 */
public static boolean  _export(String _was,String _pfad,String _dateiname) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs_z = null;
boolean _ok = false;
anywheresoftware.b4a.keywords.Common.LogImpl("783361793","Namen Service Export",0);
_initialize(_was);
try {
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tw.Initialize(anywheresoftware.b4a.objects.streams.File.OpenOutput(_pfad,_dateiname,anywheresoftware.b4a.keywords.Common.False).getObject());
// These lines start with #, which marks comment lines in the properties format named here, so only
// the key:value lines are data.
_tw.WriteLine("#Java Property File Format");
_tw.WriteLine("#Call:Name");
_rs_z = _sql_n.ExecQuery("SELECT key, value FROM Infos");
while (_rs_z.NextRow()) {
_tw.WriteLine(_rs_z.GetString2((int) (0)).toUpperCase()+":"+_rs_z.GetString2((int) (1)));
 }
;
_ok = true;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("783361810",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_ok = false;
 };
// writer and result set are not open when the export failed early
if (_rs_z != null && _rs_z.IsInitialized()) _rs_z.Close();
if (_tw != null && _tw.IsInitialized()) _tw.Close();
_sql_n.Close();
return _ok;
}
/**
 * Uses LIKE, so % and _ in _call act as wildcards and ASCII letters match regardless of case; with
 * several matches the first returned row wins. On a query error the error is logged and "" is
 * returned.
 */
public static String  _get_z_info(String _was,String _call) throws Exception{
String _sn = "";
_sn = "";
anywheresoftware.b4a.keywords.Common.LogImpl("783034113","Get_Z_Info",0);
_initialize(_was);
try {
_sn = _sql_n.ExecQuerySingleResult2("SELECT value FROM Infos WHERE key LIKE ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_call)}));
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("783034121","readMapNamen Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_sql_n.Close();
return _sn;
}
/**
 * Returns to the caller at the first Sleep; the rest runs 100 ms later, and the good and bad
 * counts arrive only through Z_Info_Service_Import_Fin on main's setup page.
 */
public static void  _import(String _was,String _pfad,String _datei) throws Exception{
ResumableSub_import rsub = new ResumableSub_import(null,_was,_pfad,_datei);
rsub.resume(ba, null);
}
/**
 * Fields keep the sub's locals alive across the pause, and state selects the step to resume at.
 */
public static class ResumableSub_import extends BA.ResumableSub {
public ResumableSub_import(b4j.udxlog_win.service_zusatz_info parent,String _was,String _pfad,String _datei) {
this.parent = parent;
this._was = _was;
this._pfad = _pfad;
this._datei = _datei;
}
b4j.udxlog_win.service_zusatz_info parent;
String _was;
String _pfad;
String _datei;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _gc = 0;
int _bc = 0;
String _extname = "";
int _i = 0;
String _extcall = "";
int step7;
int limit7;

// state machine; errors jump to catchState, state -1 ends the sub
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new anywheresoftware.b4a.objects.collections.Map();
_gc = 0;
_bc = 0;
_extname = "";
anywheresoftware.b4a.keywords.Common.LogImpl("783165185","Import Z_Info",0);
_initialize(_was);
// A failure reading the map file is not caught, since catchState is still 0, so it propagates to
// the caller and no finish event is raised.
_m = anywheresoftware.b4a.objects.streams.File.ReadMap(_pfad,_datei);
_extname = "";
if (true) break;

case 1:
// loop over all entries of the imported map
this.state = 14;
step7 = 1;
// For a map of 3 entries limit7 is 2 and _i runs 0, 1, 2; an empty map gives limit7 = -1, so state
// 22 skips the body at once.
limit7 = (int) (_m.getSize()-1);
_i = (int) (0) ;
this.state = 22;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 13;
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 12;
_extname = BA.ObjectToString(_m.GetValueAt(_i));
// The map value is the stored text; the key is passed through _servicemodul._getcall before use.
_extcall = parent._servicemodul._getcall(BA.ObjectToString(_m.GetKeyAt(_i)));
if (true) break;

case 7:
this.state = 10;
// Entries whose call or text is blank after trimming are skipped, but flow still reaches state 10,
// so _gc counts them too.
if (_extcall.trim().equals("") == false && _extname.trim().equals("") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Upsert. The subquery finds the id of an existing row with the same key ignoring case, so INSERT
// OR REPLACE overwrites that row; with no match the id is NULL and SQLite assigns a new one. The
// key keeps its trimmed original case.
parent._sql_n.ExecNonQuery2("INSERT OR REPLACE INTO Infos (id, key, value) VALUES ((SELECT id FROM Infos WHERE UPPER(key)=?),?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_extcall.trim().toUpperCase()),(Object)(_extcall.trim()),(Object)(_extname.trim())}));
 if (true) break;

case 10:
this.state = 13;
_gc = (int) (_gc+1);
anywheresoftware.b4a.keywords.Common.LogImpl("783165202","erfolgreich: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_gc))+": -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_extcall.trim()))+"-; -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_extname.trim()))+"-",0);
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
// An exception in any one entry lands here and is counted in _bc, and the loop goes on with the
// next entry instead of aborting.
anywheresoftware.b4a.keywords.Common.LogImpl("783165204","Import Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_bc = (int) (_bc+1);
anywheresoftware.b4a.keywords.Common.LogImpl("783165206",""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_bc))+": -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_extcall.trim()))+"-; -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_extname.trim()))+"-",0);
 if (true) break;

case 13:
this.state = 23;
this.catchState = 0;
;
 if (true) break;

case 14:
// reload the cached map that belongs to the imported database
this.state = 21;
switch (BA.switchObjectToInt(_was,"QSL","Locator","Name")) {
case 0:
this.state = 16;
break;
case 1:
this.state = 18;
break;
case 2:
this.state = 20;
break;
}
if (true) break;

case 16:
this.state = 21;
parent._starter._callqsl.Clear();
parent._starter._callqsl = _readmapnamen("QSL");
 if (true) break;

case 18:
this.state = 21;
parent._starter._callloc.Clear();
parent._starter._callloc = _readmapnamen("Locator");
 if (true) break;

case 20:
this.state = 21;
parent._starter._callname.Clear();
parent._starter._callname = _readmapnamen("Name");
 if (true) break;

case 21:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,100);
this.state = 24;
return;
case 24:
this.state = -1;
;
parent._sql_n.Close();
// CallSubDelayed3 queues the call to the setup page rather than running it inline, passing _gc
// then _bc.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,parent._main._setuppage,"Z_Info_Service_Import_Fin",(Object)(_gc),(Object)(_bc));
 if (true) break;

case 22:
this.state = 14;
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 3;
if (true) break;

case 23:
this.state = 22;
_i = ((int)(0 + _i + step7)) ;
if (true) break;
}
        }
        catch (Exception e) {
            // With catchState 0 the error leaves the sub; otherwise execution resumes at the
            // handler state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
}
/**
 * Picks the file for _was in _starter._pfad_service and opens _sql_n on it. A missing file is
 * created (third argument True) along with the Infos table; an existing file is opened without
 * create. Callers close _sql_n afterwards.
 */
public static String  _initialize(String _was) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("782903041","Init Service Z_Info: "+_was,0);
_fold = _starter._pfad_service;
switch (BA.switchObjectToInt(_was,"QSL","Locator","Name")) {
case 0: {
_dateiinternal = _dateiqsl;
 break; }
case 1: {
_dateiinternal = _dateiloc;
 break; }
case 2: {
_dateiinternal = _dateiname;
 break; }
}
;
if (anywheresoftware.b4a.objects.streams.File.Exists(_fold,_dateiinternal)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("782903052",_dateiinternal+" wird angelegt",0);
_sql_n.InitializeSQLite(_fold,_dateiinternal,anywheresoftware.b4a.keywords.Common.True);
_sql_n.ExecNonQuery("CREATE TABLE IF NOT EXISTS Infos (id INTEGER PRIMARY KEY, key TEXT, value TEXT)");
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("782903056","Open File: "+_dateiinternal,0);
_sql_n.InitializeSQLite(_fold,_dateiinternal,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Must run before the other methods, because it creates _sql_n and sets the three file names that
 * _initialize and _deletedb choose from.
 */
public static String  _process_globals() throws Exception{
_sql_n = new anywheresoftware.b4j.objects.SQL();
_fold = "";
_dateiqsl = "QSL_Info.db";
_dateiloc = "CallLoc.db";
_dateiname = "CallName.db";
_dateiinternal = "";
_ruecksprung = "";
return "";
}
/**
 * Returns a new map of every row in the _qq store, keyed by the upper-cased key. Rows come in
 * ascending key order under SQLite's binary collation, so for keys DL1ABC and dl1abc the lowercase
 * row comes later and its value wins. On a query error the rows read so far are returned.
 */
public static anywheresoftware.b4a.objects.collections.Map  _readmapnamen(String _qq) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _zw = null;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_zw = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.LogImpl("783296257","ReadMap:"+_qq,0);
_zw.Initialize();
_zw.Clear();
_initialize(_qq);
try {
_rs = _sql_n.ExecQuery("SELECT key, value FROM Infos ORDER BY key ASC");
while (_rs.NextRow()) {
_zw.Put((Object)(_rs.GetString2((int) (0)).toUpperCase()),(Object)(_rs.GetString2((int) (1))));
 }
;
_rs.Close();
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("783296271","readMapNamen Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_sql_n.Close();
return _zw;
}
/**
 * Stores _i_info_neu under the call returned by _servicemodul._getcall. An empty call or empty
 * text skips the write, without trimming as _import does. Errors are logged, not thrown, and the
 * final close runs 100 ms later.
 */
public static void  _save_z_info(String _was,String _call_neu,String _i_info_neu) throws Exception{
ResumableSub_save_Z_Info rsub = new ResumableSub_save_Z_Info(null,_was,_call_neu,_i_info_neu);
rsub.resume(ba, null);
}
public static class ResumableSub_save_Z_Info extends BA.ResumableSub {
public ResumableSub_save_Z_Info(b4j.udxlog_win.service_zusatz_info parent,String _was,String _call_neu,String _i_info_neu) {
this.parent = parent;
this._was = _was;
this._call_neu = _call_neu;
this._i_info_neu = _i_info_neu;
}
b4j.udxlog_win.service_zusatz_info parent;
String _was;
String _call_neu;
String _i_info_neu;
String _extcall = "";

// state machine; errors jump to catchState, state -1 ends the sub
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("782968577","save Z_Info:  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_was))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_call_neu))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i_info_neu))+"",0);
_initialize(_was);
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_extcall = parent._servicemodul._getcall(_call_neu);
anywheresoftware.b4a.keywords.Common.LogImpl("782968583",_call_neu+"->"+_extcall,0);
if (true) break;

case 4:
this.state = 7;
if (_extcall.equals("") == false && _i_info_neu.equals("") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The key is upper-cased here while _import keeps the original case; both forms hit the same row
// through UPPER(key).
parent._sql_n.ExecNonQuery2("INSERT OR REPLACE INTO Infos (id, key, value) VALUES ((SELECT id FROM Infos WHERE UPPER(key)=?),?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_extcall.toUpperCase()),(Object)(_extcall.toUpperCase()),(Object)(_i_info_neu)}));
// The connection is closed first because _updatenamen reopens _sql_n through _initialize to
// rebuild the cache.
parent._sql_n.Close();
_updatenamen(_was);
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("782968589","Save Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,100);
this.state = 11;
return;
case 11:
this.state = -1;
;
parent._sql_n.Close();
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Clears the current cached map before replacing it, so code still holding the old map object sees
 * it empty; any other _was changes nothing.
 */
public static String  _updatenamen(String _was) throws Exception{
switch (BA.switchObjectToInt(_was,"QSL","Locator","Name")) {
case 0: {
_starter._callqsl.Clear();
_starter._callqsl = _readmapnamen("QSL");
 break; }
case 1: {
_starter._callloc.Clear();
_starter._callloc = _readmapnamen("Locator");
 break; }
case 2: {
_starter._callname.Clear();
_starter._callname = _readmapnamen("Name");
 break; }
}
;
return "";
}
}
