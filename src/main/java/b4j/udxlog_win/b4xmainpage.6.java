/*
 * Checks whether the call typed into the UI was already logged on the shown date within the last
 * 20 minutes, and if so passes the stored zumBerg value, the matched call and the bands to a panel
 * routine. The guard reads the three text fields and a setup flag. It rebuilds the date from the
 * date field using the separator and positions kept in starter. It then opens the log file named
 * by servicemodul on starter's shared SQLite connection and runs the queries. Any exception is
 * logged and swallowed, so callers always get "".
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public String _query = "";
public String[] _datumsplit = null;
public main _main = null;
public servicemodul _servicemodul = null;
public starter _starter = null;
public dbutils _dbutils = null;
public String  _checkzumberg_neu() throws Exception{
long _time = 0L;
String _aktdatum = "";
String _akzlog = "";
String _dateiname = "";
String _zumberg = "";
String _zumberg_call = "";
String _lbodx = "";
String _lbodxsuchtlog = "";
String _callesc = "";
List _bandsstr = null;
Map _retm = null;
Common.LogImpl("72359297","CheckZumBerg_Neu",0);
Common.LogImpl("72359298","lbl_Call: "+Common.SmartStringFormatter("",(Object)(_lbl_call.getText()))+"",0);
Common.LogImpl("72359310","+++++++++++++++++++++++ \n1: "+Common.SmartStringFormatter("",(Object)(_lbl_zumberg.getText()))+"\n2: "+Common.SmartStringFormatter("",(Object)(_main._setuppage._varsetup3_fillzumberg))+"\n3: "+Common.SmartStringFormatter("",(Object)(_lbl_call.getText()))+"\n4: "+Common.SmartStringFormatter("",(Object)(_lbl_call.getText().length()))+"\n5: "+Common.SmartStringFormatter("",(Object)(_lbl_call.getText().contains(";")))+"\n=======================",0);
// Runs only if the zumBerg field is still empty, the fill option is on, and the call has at least
// three characters with no ';'; "DL1" passes, while "AB" or "DL1;X" skip straight to the final log
// line.
if ((_lbl_zumberg.getText()).equals("") && _main._setuppage._varsetup3_fillzumberg && (_lbl_call.getText()).equals("") == false && _lbl_call.getText().length()>2 && _lbl_call.getText().contains(";")==false) { 
// 20 minutes back, shifted by the time zone offset
_time = (long) (DateTime.getNow()-20*60*1000-DateTime.getTimeZoneOffset()*60*60*1000);
// Regex.Split treats the separator as a pattern, so it is escaped. With separator "." and
// positions y=2, m=1, d=0, "dd.mm.yyyy" is reassembled as "yyyymmdd" to match the Datum column.
_datumsplit = Regex.Split("\\"+_starter._vardatumtrenn,_lbl_datum.getText());
_aktdatum = _datumsplit[_starter._vardatumposy]+_datumsplit[_starter._vardatumposm]+_datumsplit[_starter._vardatumposd];
_akzlog = _main._setuppage._varlogpfad;
_dateiname = _servicemodul._gendateiname();
if (File.Exists(_akzlog,_dateiname)) { 
Common.LogImpl("72359333","Datei wird geöffnet, Check zum Berg Neu",0);
try { 
// The connection lives in starter and is opened only when not yet initialized, so later calls
// reuse it; the file name it was opened with is recorded.
if (_starter._sql_t.IsInitialized()==false) { 
_starter._sql_t.InitializeSQLite(_akzlog,_dateiname,true);
_starter._sql_t_datei = _dateiname;
 };
// single quotes in the call are escaped for the SQL literals
_callesc = _lbl_call.getText().replace("'","''");
// Tolerant mode matches any call containing the text and also fetches one matching call. Strict
// mode needs an exact match and leaves _lbodx empty, so the check below skips that query.
if (_main._setuppage._varsetup3_fillzumberg_tol) { 
_query = "SELECT DISTINCT zumBerg FROM log WHERE (Call LIKE '%"+_callesc+"%' AND Zeit > '"+DateTime.Time(_time)+"' AND Datum = '"+_aktdatum+"')";
_lbodx = "SELECT DISTINCT call FROM log WHERE (Call LIKE '%"+_callesc+"%' AND Zeit > '"+DateTime.Time(_time)+"' AND Datum = '"+_aktdatum+"')";
_lbodxsuchtlog = "SELECT DISTINCT Band FROM log WHERE (Call LIKE '%"+_callesc+"%' AND Zeit > '"+DateTime.Time(_time)+"' AND Datum = '"+_aktdatum+"')";
 }else {
_query = "SELECT DISTINCT zumBerg FROM log WHERE (Call = '"+_callesc+"' AND Zeit > '"+DateTime.Time(_time)+"' AND Datum = '"+_aktdatum+"')";
_lbodxsuchtlog = "SELECT DISTINCT Band FROM log WHERE (Call = '"+_callesc+"' AND Zeit > '"+DateTime.Time(_time)+"' AND Datum = '"+_aktdatum+"')";
 };
Common.LogImpl("72359351","Query: "+_query,0);
Common.LogImpl("72359352","Query Calls: "+_lbodx,0);
Common.LogImpl("72359353","Query Bands: "+_lbodxsuchtlog,0);
// Returns the first column of the first row, or null when nothing matches, which is turned into ""
// further down.
_zumberg = _starter._sql_t.ExecQuerySingleResult(_query);
if ((_lbodx).equals("") == false) { 
_zumberg_call = _starter._sql_t.ExecQuerySingleResult(_lbodx);};
_bandsstr = new List();
_bandsstr.Initialize2(_dbutils._executememorytable_1(_starter._sql_t,_lbodxsuchtlog,(String[]) Common.Null,0));
_retm = new Map();
_retm.Initialize();
// The map takes the raw result before that null check, but the panel is reached only with a
// non-empty value.
_retm.Put((Object)("retZumBerg"),(Object)(_zumberg));
_retm.Put((Object)("retZumBerg_Call"),(Object)(_zumberg_call));
_retm.Put((Object)("retBands"),_bandsstr.getObject());
Common.LogImpl("72359366","retM: "+Common.SmartStringFormatter("",_retm.getObject())+"",0);
if (_zumberg == null) { 
_zumberg = "";};
if ((_zumberg).equals("") == false && _lbl_call.getText().contains(";")==false) { 
_checkzumberg_panel(_retm);
 };
 } 
       catch (Exception e) {
			// The exception is stored on ba so LastException can log it; the method still returns
			// "".
			ba.setLastException(e);
Common.LogImpl("72359376","CheckZumBerg_Neu, Fehler",0);
Common.LogImpl("72359377",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 };
Common.LogImpl("72359381","CheckZumBerg_Neu Fin",0);
return "";
}
/**
 * Starts the resumable sub with the result map and returns at once, without waiting for it to
 * finish.
 */
public void  _checkzumberg_panel(Map _retm) throws Exception{
new ResumableSub_CheckZumBerg_Panel(this,_retm).resume(ba, null);
}
}
