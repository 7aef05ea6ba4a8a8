/*
 * Exports rows of the log table as ADIF records, from one query that can be filtered and sorted.
 * The query result is walked row by row inside a resumable state machine. Each row becomes a
 * "<tag:len>value" record with date, time, call, band or frequency, mode, reports, comment,
 * locators, station callsign, QSL data and reference fields. A row with several references of the
 * same kind is split into several records. Kept records are written to an ADIF file, plus an extra
 * file in the ADIF_GMA mode, and their IDs are then stamped in the database. At the end the eQSL
 * header and lists are handed over through _mapu, the connection is closed and Export_Fertig is
 * called.
 */
package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.SQL;

/**
 * Export options and results shared with the resumable sub. The caller must fill _sql_exp, _mapu,
 * the option fields and the lists before the run, because the sub initializes or calls them
 * without creating them.
 */
public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public SQL _sql_exp = null;
    public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
    /**
     * Set to 2 only by the per-row catch in the export sub.
     */
    public byte _err_pos = 0;
    /**
     * Set to True when the query fails or any row fails. The export sub never resets it, so it
     * stays True until the caller clears it.
     */
    public boolean _varfehler = false;
    /**
     * Set twice: after the files are written, and again at the end to the number of kept records.
     */
    public int _finish_count = 0;
    public int _finish_err_count = 0;
    /**
     * Both names come from _getdateiname plus a suffix: ".adi" for the normal file and "_GMA.adi"
     * for the GMA file.
     */
    public String _exdatei = "";
    /**
     * Appended after ORDER BY only when it is longer than one character.
     */
    public String _varsort = "";
    public String _exdatei_gma = "";
    public String _lbl_own_call_value = "";
    public boolean _chk_own_locator = false;
    public boolean _rbtn_port_ja_check = false;
    public boolean _chk_locator = false;
    /**
     * Header lines for both files. The GMA write adds user, password and <EOH> lines to this list
     * after the normal file has already been written.
     */
    public anywheresoftware.b4a.objects.collections.List _liste_adif_head = null;
    /**
     * Holds field 0 (the row ID) of every kept record, in the same order as the records, for the
     * GMA_Upload update.
     */
    public anywheresoftware.b4a.objects.collections.List _liste_out_id = null;
    public anywheresoftware.b4a.objects.collections.List _liste_eqsl_home = null;
    public anywheresoftware.b4a.objects.collections.List _liste_eqsl_port = null;
    public anywheresoftware.b4a.objects.collections.List _liste_eqsl_head = null;
    /**
     * Receives the eQSL header, home list and portable list under the keys ADIF_Header, Liste_Home
     * and Liste_Port.
     */
    public anywheresoftware.b4a.objects.collections.Map _mapu = null;
    public String _varexpmode = "";
    public String _spn_adif_exp_value = "";
    public String _gma_up_user = "";
    public String _gma_up_pw = "";
    public anywheresoftware.b4j.objects.LabelWrapper _lbl_export_phat = null;
    public boolean _chk_usefilter_checked = false;
    public main _main = null;
    public servicemodul _servicemodul = null;
    public starter _starter = null;
    public dbutils _dbutils = null;

/**
 * Local state of the export. Every variable lives in a field, so its value survives the Sleep near
 * the end, when resume returns and is called again.
 */
public static class ResumableSub_AdifExport_Service extends BA.ResumableSub {
b4j.udxlog_win.export_page parent;
anywheresoftware.b4a.objects.collections.List _liste_in = null;
anywheresoftware.b4a.objects.collections.List _liste_out = null;
anywheresoftware.b4a.objects.collections.List _liste_err = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _varqso = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _varqsosigs = null;
String _vardatum = "";
byte _varfoundref_v = (byte)0;
byte _varfoundref_z = (byte)0;
int _varcountexp = 0;
String _vargmarefv = "";
String _vargmarefz = "";
String _varstr_8 = "";
String _varstr_9 = "";
String _varstr_10 = "";
String _timestamp = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _query_export = null;
String _expdateiname = "";
int _z = 0;
int _i = 0;
String[] _varstr = null;
String[] _vardate = null;
String _vardatumtosplit = "";
String[] _vardatesplit = null;
String[] _vartime = null;
String _qrg_adif = "";
String[] _tmp = null;
String[] _var_v_bergref = null;
int _b = 0;
String _tmpref = "";
String[] _var_z_bergref = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _k = "";
String _s = "";
String _varloctmp = "";
int _x = 0;
anywheresoftware.b4a.objects.collections.Map _mapvom = null;
anywheresoftware.b4a.objects.collections.Map _mapzum = null;
anywheresoftware.b4a.objects.collections.List _tmpliste = null;
String[] _tmpstring = null;
anywheresoftware.b4a.objects.collections.Map _maptransvervom = null;
anywheresoftware.b4a.objects.collections.Map _maptmpvom = null;
anywheresoftware.b4a.objects.collections.Map _maptransverzum = null;
anywheresoftware.b4a.objects.collections.Map _maptmpzum = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _tmpsb = null;
byte _expvom = (byte)0;
byte _expzum = (byte)0;
int _t = 0;
String _varqso_exp = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _varerrstr = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbq = null;
int _c = 0;
/**
 * Each step/limit pair is set once when its loop starts; the loop-condition states from 341 onward
 * test them. A limit of size-1 on an empty list gives -1, so the body never runs.
 */
int step54;
int limit54;
int step61;
int limit61;
int step78;
int limit78;
int step124;
int limit124;
int step135;
int limit135;
anywheresoftware.b4a.BA.IterableList group149;
int index149;
int groupLen149;
int step177;
int limit177;
int step203;
int limit203;
int step256;
int limit256;
int step271;
int limit271;
int step281;
int limit281;
int step296;
int limit296;
int step323;
int limit323;
int step362;
int limit362;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each case does one step and sets the next state. State -1 ends the sub, and catchState names
    // the case that handles an exception thrown in the current try region.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// State 0 resets every per-export list and counter, so a second run on the same object starts
// empty.
anywheresoftware.b4a.keywords.Common.LogImpl("798172929","AdifExport_Service",0);
_liste_in = new anywheresoftware.b4a.objects.collections.List();
_liste_out = new anywheresoftware.b4a.objects.collections.List();
_liste_err = new anywheresoftware.b4a.objects.collections.List();
parent._liste_out_id = new anywheresoftware.b4a.objects.collections.List();
_varqso = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_varqsosigs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_vardatum = "";
_varfoundref_v = (byte)(0);
_varfoundref_z = (byte)(0);
_varcountexp = (int)(0);
_vargmarefv = "";
_vargmarefz = "";
_varstr_8 = "";
_varstr_9 = "";
_varstr_10 = "";
// Year, month, day, hour, minute and second are joined without zero padding, so the length varies.
// The header computes its length prefix from the actual string, and the same value is written to
// GMA_Upload.
_timestamp = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_liste_in.Initialize();
_liste_out.Initialize();
_liste_err.Initialize();
// Re-initialized here, so earlier header lines and eQSL entries are dropped.
parent._liste_adif_head.Initialize();
parent._liste_out_id.Initialize();
parent._liste_eqsl_home.Initialize();
parent._liste_eqsl_port.Initialize();
_query_export = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
 if (true) break;

case 1:
//if
this.state = 6;
// The filter from _starter is used only when it is longer than one character and the use-filter
// option is checked. It is pasted as raw SQL, with COLLATE NOCASE after it.
if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked){
this.state = 3;
}
 if (true) break;

case 3:
//C
this.state = 6;
_query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 6:
//C
this.state = 7;
 if (true) break;

case 7:
//if
this.state = 12;
if (parent._varsort.length()>1){
this.state = 9;
}
 if (true) break;

case 9:
//C
this.state = 12;
_query_export.Append(" ORDER BY "+parent._varsort);
 if (true) break;

case 12:
//C
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("798172971","Query ADIF: "+_query_export.ToString(),0);
 if (true) break;

case 13:
//Try
this.state = 18;
this.catchState = 17;
this.state = 15;
 if (true) break;

case 15:
//T
this.state = 18;
this.catchState = 17;
// On failure, _liste_in keeps the empty list made in state 0 and _exdatei is not set. The size
// test in state 23 then skips the record loop and the file writes.
_liste_in = parent._dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null),0);
_expdateiname = parent._getdateiname();
parent._exdatei = _expdateiname+".adi";
parent._exdatei_gma = _expdateiname+"_GMA.adi";
anywheresoftware.b4a.keywords.Common.LogImpl("798172981","ExpDatei: "+_expdateiname,0);
 if (true) break;

case 17:
//C
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798172983",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// A query failure is only logged and flagged; the run goes on with the header and the end steps.
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 18:
//C
this.state = 19;
this.catchState = 0;
;
parent._liste_adif_head.Clear();
parent._liste_adif_head.Add((Object)("UDXLog ADIF Export File"));
// Each tag carries the length of its value; in "<adif_ver:5>3.0.4" the value has five characters.
// The fixed lengths in the userdef lines must be changed together with their values.
parent._liste_adif_head.Add((Object)("<adif_ver:5>3.0.4"));
parent._liste_adif_head.Add((Object)("<created_timestamp:"+BA.NumberToString(_timestamp.length())+">"+_timestamp));
parent._liste_adif_head.Add((Object)("<programid:6>UDXLog"));
// The length is computed because the version string comes from _main.
parent._liste_adif_head.Add((Object)("<programversion:"+BA.NumberToString(parent._main._varversion.length())+">"+parent._main._varversion));
parent._liste_adif_head.Add((Object)("<userdef2:6>MY_WCA"));
parent._liste_adif_head.Add((Object)("<userdef3:7>MY_COTA"));
parent._liste_adif_head.Add((Object)("<userdef4:6>MY_WFF"));
parent._liste_adif_head.Add((Object)("<userdef5:13>MY_LIGHTHOUSE"));
parent._liste_adif_head.Add((Object)("<userdef6:5>MY_LH"));
parent._liste_adif_head.Add((Object)("<userdef7:3>WCA"));
parent._liste_adif_head.Add((Object)("<userdef8:4>COTA"));
parent._liste_adif_head.Add((Object)("<userdef9:3>WFF"));
parent._liste_adif_head.Add((Object)("<userdef10:10>LIGHTHOUSE"));
parent._liste_adif_head.Add((Object)("<userdef11:2>LH"));
parent._liste_adif_head.Add((Object)("<userdef12:7>MY_MOTA"));
parent._liste_adif_head.Add((Object)("<userdef13:4>MOTA"));
// The eQSL header is rebuilt from the same lines below, with its own "<EOH>\n", before any GMA
// lines are added.
parent._liste_eqsl_head.Initialize();
;
 if (true) break;

case 19:
//for
this.state = 22;
step54 = 1;
limit54 = (int) (parent._liste_adif_head.getSize()-1);
_z = (int) (0) ;
this.state = 341;
if (true) break;

case 21:
//C
this.state = 342;
parent._liste_eqsl_head.Add(parent._liste_adif_head.Get(_z));
 if (true) break;
case 342:
//C
this.state = 341;
_z = ((int)(0 + _z + step54));
if (true) break;

case 22:
//C
this.state = 23;
;
parent._liste_eqsl_head.Add((Object)("<EOH>"+"\n"));
anywheresoftware.b4a.keywords.Common.LogImpl("798173017","ADIF Header erstellt",0);
 if (true) break;

case 23:
//if
this.state = 321;
// With no rows, control jumps past the record loop and the file writing to the GMA database update
// and the end steps.
if (_liste_in.getSize()>0){
this.state = 25;
}
 if (true) break;

case 25:
//C
this.state = 26;
anywheresoftware.b4a.keywords.Common.LogImpl("798173022","Verabeite "+BA.NumberToString(_liste_in.getSize())+" Datensätze",0);
 if (true) break;

case 26:
//for
this.state = 301;
// One pass per query row, i = 0 .. size-1. Each pass runs inside its own try, so one bad row does
// not stop the export.
step61 = 1;
limit61 = (int) (_liste_in.getSize()-1);
_i = (int) (0) ;
this.state = 343;
if (true) break;

case 28:
//C
this.state = 29;
;
 if (true) break;

case 29:
//Try
this.state = 300;
this.catchState = 295;
this.state = 31;
 if (true) break;

case 31:
//T
this.state = 32;
this.catchState = 295;
;
// Per-row values are reset here, because these fields keep the previous row's values.
_varstr_8 = "";
_varstr_9 = "";
_varstr_10 = "";
_varfoundref_v = (byte)(0);
_varfoundref_z = (byte)(0);
_vargmarefv = "";
_vargmarefz = "";
_varqso.Initialize();
_varqsosigs.Initialize();
// Columns are read by position: 0 ID, 1 date, 2 time, 3 call, 4 sent report, 5 received report, 6
// band or frequency, 7 mode, 8 own references, 9 other station's references, 10 comment, 13 and 14
// QSL dates.
_varstr = (String[])(_liste_in.Get(_i));
_vardate = new String[(int) (3)];
java.util.Arrays.fill(_vardate,"");
;
 if (true) break;

case 32:
//if
this.state = 51;
// An 8-character date is used as it is. Any other length is split on its separator and reordered
// below.
if (_varstr[(int) (1)].length()==8){
this.state = 34;
}
else {
this.state = 36;
}
if (true) break;

case 34:
//C
this.state = 51;
_vardatum = _varstr[(int) (1)];
 if (true) break;

case 36:
//C
this.state = 37;
_vardatumtosplit = _varstr[(int) (1)];
 if (true) break;

case 37:
//for
this.state = 50;
step78 = 1;
limit78 = (int) (5);
_z = (int) (1) ;
this.state = 345;
if (true) break;

case 39:
//C
this.state = 40;
;
 if (true) break;

case 40:
//if
this.state = 49;
// The first non-digit among the first five characters is taken as the separator. With no such
// character, all parts stay empty and the date comes out empty.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_vardatumtosplit.substring((int) (_z-1),(int) (_z)))==anywheresoftware.b4a.keywords.Common.False){
this.state = 42;
}
if (true) break;

case 42:
//C
this.state = 43;
// The separator is escaped with a backslash so that "." splits literally instead of matching any
// character in the regex.
_vardatesplit = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_vardatumtosplit.substring((int) (_z-1),(int) (_z)),_varstr[(int) (1)]);
 if (true) break;

case 43:
//select
this.state = 48;
// A 2-character first part means day first, e.g. DD.MM.YYYY gives day, month, year. A 4-character
// first part means year first. Any other length leaves the day and year slots empty.
switch (BA.switchObjectToInt(_vardatesplit[(int) (0)].length(),2,4)) {
case 0: {
this.state = 45;
break; }
case 1: {
this.state = 47;
break; }
}
;
 if (true) break;

case 45:
//C
this.state = 48;
_vardate[(int) (0)] = _vardatesplit[(int) (0)];
_vardate[(int) (2)] = _vardatesplit[(int) (2)];
 if (true) break;

case 47:
//C
this.state = 48;
_vardate[(int) (0)] = _vardatesplit[(int) (2)];
_vardate[(int) (2)] = _vardatesplit[(int) (0)];
 if (true) break;

case 48:
//C
this.state = 49;
_vardate[(int) (1)] = _vardatesplit[(int) (1)];
// Jumps straight to state 50, so only the first separator found is used.
this.state = 50;
;
 if (true) break;

case 49:
//C
this.state = 346;
;
 if (true) break;
case 346:
//C
this.state = 345;
_z = ((int)(0 + _z + step78));
if (true) break;

case 50:
//C
this.state = 51;
;
// Joined as year, month, day; both DD.MM.YYYY and YYYY-MM-DD give YYYYMMDD.
_vardatum = _vardate[(int) (2)]+_vardate[(int) (1)]+_vardate[(int) (0)];
 if (true) break;

case 51:
//C
this.state = 52;
;
// "14:07" becomes "1407". A time without ":" makes index 1 fail, and the row goes to the per-row
// catch.
_vartime = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_varstr[(int) (2)]);
_varqso.Append("<qso_date:8>"+_vardatum);
_varqso.Append("<time_on:4>"+_vartime[(int) (0)]+_vartime[(int) (1)]);
_varqso.Append("<call:"+BA.NumberToString(_varstr[(int) (3)].length())+">"+_varstr[(int) (3)]);
 if (true) break;

case 52:
//if
this.state = 75;
// Any "m" (case-insensitive) marks a band such as "20m" or "2,5cm". Otherwise the field is read as
// a frequency.
if (_varstr[(int) (6)].toLowerCase().contains("m")){
this.state = 54;
}
else {
this.state = 62;
}
if (true) break;

case 54:
//C
this.state = 55;
;
 if (true) break;

case 55:
//if
this.state = 60;
// Three spellings of the 1.25 cm band are all written as "1.25cm". Other bands are copied with
// their length.
if (_varstr[(int) (6)].equals("1,2cm") || _varstr[(int) (6)].equals("1.2cm") || _varstr[(int) (6)].equals("1,25cm")){
this.state = 57;
}
else {
this.state = 59;
}
if (true) break;

case 57:
//C
this.state = 60;
_varqso.Append("<band:6>1.25cm");
 if (true) break;

case 59:
//C
this.state = 60;
_varqso.Append("<band:"+BA.NumberToString(_varstr[(int) (6)].length())+">"+_varstr[(int) (6)]);
 if (true) break;

case 60:
//C
this.state = 75;
;
 if (true) break;

case 62:
//C
this.state = 63;
;
_qrg_adif = "";
 if (true) break;

case 63:
//if
this.state = 74;
if (_varstr[(int) (6)].contains(".")){
this.state = 65;
}
else {
this.state = 73;
}
if (true) break;

case 65:
//C
this.state = 66;
_tmp = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_varstr[(int) (6)]);
 if (true) break;

case 66:
//if
this.state = 71;
// Two or more digits after the point are taken as a value already in the right unit and copied.
// Otherwise the number is divided by 1000, e.g. "14074" gives "14.074"; "7.1" is divided as well.
if (_tmp[(int) (1)].length()>=2){
this.state = 68;
}
else {
this.state = 70;
}
if (true) break;

case 68:
//C
this.state = 71;
_qrg_adif = _varstr[(int) (6)];
 if (true) break;

case 70:
//C
this.state = 71;
_qrg_adif = BA.NumberToString(Double.parseDouble(_varstr[(int) (6)])/(double)1000);
 if (true) break;

case 71:
//C
this.state = 74;
;
 if (true) break;

case 73:
//C
this.state = 74;
// A value with no point that is not a number throws here, and the row goes to the catch.
_qrg_adif = BA.NumberToString(Double.parseDouble(_varstr[(int) (6)])/(double)1000);
 if (true) break;

case 74:
//C
this.state = 75;
_varqso.Append("<freq:"+BA.NumberToString(_qrg_adif.length())+">"+_qrg_adif);
 if (true) break;

case 75:
//C
this.state = 76;
_varqso.Append("<mode:"+BA.NumberToString(_varstr[(int) (7)].length())+">"+_varstr[(int) (7)]);
_varqso.Append("<rst_sent:"+BA.NumberToString(_varstr[(int) (4)].length())+">"+_varstr[(int) (4)]);
_varqso.Append("<rst_rcvd:"+BA.NumberToString(_varstr[(int) (5)].length())+">"+_varstr[(int) (5)]);
 if (true) break;

case 76:
//if
this.state = 87;
// Own references are separated by ";". The first one that _chk_ref classifies as SOTA or GMA is
// kept, its flag is set, and state 86 leaves the loop.
if (_varstr[(int) (8)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 78;
}
if (true) break;

case 78:
//C
this.state = 79;
;
_var_v_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (8)]);
 if (true) break;

case 79:
//for
this.state = 86;
step124 = 1;
limit124 = (int) (_var_v_bergref.length-1);
_b = (int) (0) ;
this.state = 347;
if (true) break;

case 81:
//C
this.state = 82;
_tmpref = parent._servicemodul._chk_ref(_var_v_bergref[_b].trim());
 if (true) break;

case 82:
//if
this.state = 85;
if (_tmpref.equals("SOTA")==anywheresoftware.b4a.keywords.Common.True || _tmpref.equals("GMA")==anywheresoftware.b4a.keywords.Common.True){
this.state = 84;
}
if (true) break;

case 84:
//C
this.state = 85;
_vargmarefv = _var_v_bergref[_b].trim();
_varfoundref_v = (byte)(1);
this.state = 86;
 if (true) break;

case 85:
//C
this.state = 348;
;
 if (true) break;
case 348:
//C
this.state = 347;
_b = ((int)(0 + _b + step124));
if (true) break;

case 86:
//C
this.state = 87;
;
 if (true) break;

case 87:
//if
this.state = 98;
// Same scan for the other station's references in field 9, filling _vargmarefz and its flag.
if (_varstr[(int) (9)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 89;
}
if (true) break;

case 89:
//C
this.state = 90;
;
_var_z_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (9)]);
 if (true) break;

case 90:
//for
this.state = 97;
step135 = 1;
limit135 = (int) (_var_z_bergref.length-1);
_b = (int) (0) ;
this.state = 349;
if (true) break;

case 92:
//C
this.state = 93;
_tmpref = parent._servicemodul._chk_ref(_var_z_bergref[_b].trim());
 if (true) break;

case 93:
//if
this.state = 96;
if (_tmpref.equals("SOTA")==anywheresoftware.b4a.keywords.Common.True || _tmpref.equals("GMA")==anywheresoftware.b4a.keywords.Common.True){
this.state = 95;
}
if (true) break;

case 95:
//C
this.state = 96;
_vargmarefz = _var_z_bergref[_b].trim();
_varfoundref_z = (byte)(1);
this.state = 97;
 if (true) break;

case 96:
//C
this.state = 350;
;
 if (true) break;
case 350:
//C
this.state = 349;
_b = ((int)(0 + _b + step135));
if (true) break;

case 97:
//C
this.state = 98;
;
 if (true) break;

case 98:
//C
this.state = 99;
// _varqsosigs is re-initialized for every row and gets no text before this append.
_varqso.Append(_varqsosigs.ToString());
 if (true) break;

case 99:
//if
this.state = 112;
if (_varstr[(int) (10)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 101;
}
if (true) break;

case 101:
//C
this.state = 102;
;
 if (true) break;

case 102:
//if
this.state = 111;
// A comment that starts with "<" and has ">" and ":" is parsed by _trennadif into tag/value pairs.
// Each pair is written again as its own tag, with the length counted after umlaut replacement.
if (_varstr[(int) (10)].startsWith("<") && _varstr[(int) (10)].contains(">") && _varstr[(int) (10)].contains(":")){
this.state = 104;
}
else {
this.state = 110;
}
if (true) break;

case 104:
//C
this.state = 105;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = parent._servicemodul._trennadif(_varstr[(int) (10)]);
 if (true) break;

case 105:
//for
this.state = 108;
group149 = _m.Keys();
index149 = 0;
groupLen149 = group149.getSize();
this.state = 351;
if (true) break;

case 107:
//C
this.state = 352;
_s = parent._servicemodul._replace_umlaut(BA.ObjectToString(_m.Get((Object)(_k))));
_varqso.Append("<"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_k))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Integer.valueOf(_s.length())))+">"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_s))+"");
 if (true) break;
case 352:
//C
this.state = 351;
index149++;
if (true) break;

case 108:
//C
this.state = 111;
;
 if (true) break;

case 110:
//C
this.state = 111;
// Any other comment becomes one comment tag. The length is taken after the umlaut replacement,
// because the replacement can change the length.
_varstr_10 = parent._servicemodul._replace_umlaut(_varstr[(int) (10)]);
_varqso.Append("<comment:"+BA.NumberToString(_varstr_10.length())+">"+_varstr_10);
 if (true) break;

case 111:
//C
this.state = 112;
;
 if (true) break;

case 112:
//C
this.state = 113;
_varloctmp = "";
 if (true) break;

case 113:
//if
this.state = 120;
// A gridsquare is added only when the option is on, the record has no gridsquare yet (for example
// from a parsed comment), and a SOTA/GMA reference of the other station was found. A reference
// missing from _liste_gma adds nothing.
if (parent._chk_locator==anywheresoftware.b4a.keywords.Common.True && (_varqso.ToString().contains("<gridsquare:")==anywheresoftware.b4a.keywords.Common.False) && (_vargmarefz.equals("")==anywheresoftware.b4a.keywords.Common.False)){
this.state = 115;
}
if (true) break;

case 115:
//C
this.state = 116;
;
 if (true) break;

case 116:
//if
this.state = 119;
if (parent._starter._liste_gma.ContainsKey((Object)(_vargmarefz))){
this.state = 118;
}
if (true) break;

case 118:
//C
this.state = 119;
_varloctmp = BA.ObjectToString(parent._starter._liste_gma.Get((Object)(_vargmarefz)));
_varqso.Append("<gridsquare:"+BA.NumberToString(_varloctmp.length())+">"+_varloctmp);
 if (true) break;

case 119:
//C
this.state = 120;
;
 if (true) break;

case 120:
//if
this.state = 127;
// The own locator is looked up in the same table by the own reference. No check is made for an
// existing my_gridsquare.
if (parent._chk_own_locator==anywheresoftware.b4a.keywords.Common.True && (_vargmarefv.equals("")==anywheresoftware.b4a.keywords.Common.False)){
this.state = 122;
}
if (true) break;

case 122:
//C
this.state = 123;
;
 if (true) break;

case 123:
//if
this.state = 126;
if (parent._starter._liste_gma.ContainsKey((Object)(_vargmarefv))){
this.state = 125;
}
if (true) break;

case 125:
//C
this.state = 126;
_varloctmp = BA.ObjectToString(parent._starter._liste_gma.Get((Object)(_vargmarefv)));
_varqso.Append("<my_gridsquare:"+BA.NumberToString(_varloctmp.length())+">"+_varloctmp);
 if (true) break;

case 126:
//C
this.state = 127;
;
 if (true) break;

case 127:
//if
this.state = 132;
// "/p" is added only when the portable option is on, the mode contains "ADIF", an own call is set
// and the row has own references. The length is raised by 2 for those two characters.
if (parent._rbtn_port_ja_check==anywheresoftware.b4a.keywords.Common.True && parent._varexpmode.contains("ADIF") && (parent._lbl_own_call_value.equals("")==anywheresoftware.b4a.keywords.Common.False) && (_varstr[(int) (8)].equals("")==anywheresoftware.b4a.keywords.Common.False)){
this.state = 129;
}
else {
this.state = 131;
}
if (true) break;

case 129:
//C
this.state = 132;
_varqso.Append("<station_callsign:"+BA.NumberToString((parent._lbl_own_call_value.length()+2))+">"+parent._lbl_own_call_value+"/p");
 if (true) break;

case 131:
//C
this.state = 132;
_varqso.Append("<station_callsign:"+BA.NumberToString(parent._lbl_own_call_value.length())+">"+parent._lbl_own_call_value);
 if (true) break;

case 132:
//if
this.state = 155;
// Only rows with more than 13 columns go through clean-up and QSL tags. Shorter rows never read
// columns 13 and 14.
if (_varstr.length>13){
this.state = 134;
}
if (true) break;

case 134:
//C
this.state = 135;
;
 if (true) break;

case 135:
//for
this.state = 148;
step177 = 1;
limit177 = (int) (_varstr.length-1);
_x = (int) (11) ;
this.state = 353;
if (true) break;

case 137:
//C
this.state = 138;
;
 if (true) break;

case 138:
//Try
this.state = 147;
this.catchState = 146;
this.state = 140;
 if (true) break;

case 140:
//T
this.state = 141;
this.catchState = 146;
;
 if (true) break;

case 141:
//if
this.state = 144;
// From column 11 onward, empty values and the text "null" (any case) become "".
if (_varstr[_x].length()==0 || _varstr[_x].toLowerCase().equals("null") || _varstr[_x]== null ){
this.state = 143;
}
if (true) break;

case 143:
//C
this.state = 144;
_varstr[_x] = "";
 if (true) break;

case 144:
//C
this.state = 147;
;
 if (true) break;

case 146:
//C
this.state = 147;
// A column that throws during the check is cleared, and catchState goes back to the row's outer
// catch so that later errors still reach it.
this.catchState = 295;
_varstr[_x] = "";
 if (true) break;

case 147:
//C
this.state = 354;
this.catchState = 295;
;
 if (true) break;
case 354:
//C
this.state = 353;
_x = ((int)(0 + _x + step177));
if (true) break;

case 148:
//if
this.state = 151;
// A non-empty column 13 writes QSL sent as Y with that value as the send date. Column 14 does the
// same for received.
if (_varstr[(int) (13)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 150;
}
 if (true) break;

case 150:
//C
this.state = 151;
_varqso.Append("<QSL_SENT:1>Y");
_varqso.Append("<QSLSDATE:"+BA.NumberToString(_varstr[(int) (13)].length())+">"+_varstr[(int) (13)]);
 if (true) break;

case 151:
//if
this.state = 154;
if (_varstr[(int) (14)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 153;
}
 if (true) break;

case 153:
//C
this.state = 154;
_varqso.Append("<QSL_RCVD:1>Y");
_varqso.Append("<QSLRDATE:"+BA.NumberToString(_varstr[(int) (14)].length())+">"+_varstr[(int) (14)]);
 if (true) break;

case 154:
//C
this.state = 155;
;
 if (true) break;

case 155:
//C
this.state = 156;
// Two new maps per row. Entries are read below as an ADIF fragment key with a reference-type
// value, e.g. "my_WFF" or "WFF".
_mapvom = new anywheresoftware.b4a.objects.collections.Map();
_mapzum = new anywheresoftware.b4a.objects.collections.Map();
_mapvom.Initialize();
_mapzum.Initialize();
 if (true) break;

case 156:
//if
this.state = 178;
if (_varstr[(int) (8)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 158;
}
if (true) break;

case 158:
//C
this.state = 159;
// The umlaut-replaced own references feed the my_ maps.
_varstr_8 = parent._servicemodul._replace_umlaut(_varstr[(int) (8)]);
 if (true) break;

case 159:
//if
this.state = 177;
// In the MY_CITY setting, field 8 is written as my_city and scanned again for SOTA/GMA. Without a
// break, the last matching reference wins. The my_ map is filled only in the ADIF_GMA mode.
if (parent._spn_adif_exp_value.equals("MY_CITY")){
this.state = 161;
}
else {
this.state = 176;
}
if (true) break;

case 161:
//C
this.state = 162;
_varqso.Append("<my_city:"+BA.NumberToString(_varstr_8.length())+">"+_varstr_8);
_var_v_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr_8);
 if (true) break;

case 162:
//for
this.state = 169;
step203 = 1;
limit203 = (int) (_var_v_bergref.length-1);
_b = (int) (0) ;
this.state = 355;
if (true) break;

case 164:
//C
this.state = 165;
_tmpref = parent._servicemodul._chk_ref(_var_v_bergref[_b].trim());
anywheresoftware.b4a.keywords.Common.LogImpl("798173220","VRef "+_var_v_bergref[_b].trim()+", "+_tmpref,0);
 if (true) break;

case 165:
//if
this.state = 168;
if (_tmpref.equals("SOTA")==anywheresoftware.b4a.keywords.Common.True || _tmpref.equals("GMA")==anywheresoftware.b4a.keywords.Common.True){
this.state = 167;
}
if (true) break;

case 167:
//C
this.state = 168;
_vargmarefv = _var_v_bergref[_b].trim();
_varfoundref_v = (byte)(1);
 if (true) break;

case 168:
//C
this.state = 356;
;
 if (true) break;
case 356:
//C
this.state = 355;
_b = ((int)(0 + _b + step203));
if (true) break;

case 169:
//if
this.state = 174;
if (parent._varexpmode.equals("ADIF_GMA")){
this.state = 171;
}
if (true) break;

case 171:
//C
this.state = 174;
_mapvom = parent._ref2map(_varstr_8,"my_");
 if (true) break;

case 174:
//C
this.state = 177;
;
 if (true) break;

case 176:
//C
this.state = 177;
// Outside MY_CITY, own references always fill the map, with the prefix "my_".
_mapvom = parent._ref2map(_varstr_8,"my_");
 if (true) break;

case 177:
//C
this.state = 178;
;
 if (true) break;

case 178:
//if
this.state = 181;
if (_varstr[(int) (9)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 180;
}
if (true) break;

case 180:
//C
this.state = 181;
_varstr_9 = parent._servicemodul._replace_umlaut(_varstr[(int) (9)]);
_varqso.Append("<qth:"+BA.NumberToString(_varstr_9.length())+">"+_varstr_9);
// The other station's references are written as qth and mapped with no prefix.
_mapzum = parent._ref2map(_varstr_9,"");
 if (true) break;

case 181:
//C
this.state = 182;
_tmpliste = new anywheresoftware.b4a.objects.collections.List();
_tmpliste.Initialize();
 if (true) break;

case 182:
//if
this.state = 288;
// With at most one own and one other reference, one record holds everything. Two or more on either
// side go to the splitting path at state 217.
if (_mapvom.getSize()<2 && _mapzum.getSize()<2){
this.state = 184;
}
else {
this.state = 217;
}
if (true) break;

case 184:
//C
this.state = 185;
;
 if (true) break;

case 185:
//if
this.state = 198;
if (_mapvom.getSize()>0){
this.state = 187;
}
if (true) break;

case 187:
//C
this.state = 188;
_varqso.Append(BA.ObjectToString(_mapvom.GetKeyAt((int) (0))));
 if (true) break;

case 188:
//if
this.state = 197;
if (_mapvom.GetValueAt((int) (0)).equals((Object)("my_WFF"))){
this.state = 190;
}
if (true) break;

case 190:
//C
this.state = 191;
// The key is split at ">" and the part after it is taken as the reference, e.g.
// "<my_wwff_ref:9>DLFF-0001" gives "DLFF-0001" for my_sig_info.
_tmpstring = anywheresoftware.b4a.keywords.Common.Regex.Split(">",BA.ObjectToString(_mapvom.GetKeyAt((int) (0))));
 if (true) break;

case 191:
//if
this.state = 196;
if (_tmpstring.length>0){
this.state = 193;
}
if (true) break;

case 193:
//C
this.state = 196;
_varqso.Append("<my_sig:4>wwff<my_sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
 if (true) break;

case 196:
//C
this.state = 197;
;
 if (true) break;

case 197:
//C
this.state = 198;
;
 if (true) break;

case 198:
//if
this.state = 211;
if (_mapzum.getSize()>0){
this.state = 200;
}
if (true) break;

case 200:
//C
this.state = 201;
_varqso.Append(BA.ObjectToString(_mapzum.GetKeyAt((int) (0))));
 if (true) break;

case 201:
//if
this.state = 210;
if (_mapzum.GetValueAt((int) (0)).equals((Object)("WFF"))){
this.state = 203;
}
if (true) break;

case 203:
//C
this.state = 204;
_tmpstring = anywheresoftware.b4a.keywords.Common.Regex.Split(">",BA.ObjectToString(_mapzum.GetKeyAt((int) (0))));
 if (true) break;

case 204:
//if
this.state = 209;
if (_tmpstring.length>0){
this.state = 206;
}
if (true) break;

case 206:
//C
this.state = 209;
_varqso.Append("<sig:4>wwff<sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
 if (true) break;

case 209:
//C
this.state = 210;
;
 if (true) break;

case 210:
//C
this.state = 211;
;
 if (true) break;

case 211:
//C
this.state = 212;
// The record ends here. The splitting path instead adds "<eor>" to its own copy.
_varqso.Append("<eor>");
 if (true) break;

case 212:
//if
this.state = 215;
// _addtolist_jn gets the SOTA/GMA found flags, and the record is kept only when it returns True.
// Its ID goes to _liste_out_id at the same time, so both lists stay in step.
if (parent._addtolist_jn(_varfoundref_v,_varfoundref_z)==anywheresoftware.b4a.keywords.Common.True){
this.state = 214;
}
 if (true) break;

case 214:
//C
this.state = 215;
_liste_out.Add((Object)(_varqso.ToString()));
parent._liste_out_id.Add((Object)(_varstr[(int) (0)]));
_varcountexp = (int) (_varcountexp+1);
 if (true) break;

case 215:
//C
this.state = 288;
;
 if (true) break;

case 217:
//C
this.state = 218;
_maptransvervom = new anywheresoftware.b4a.objects.collections.Map();
_maptmpvom = new anywheresoftware.b4a.objects.collections.Map();
_maptransverzum = new anywheresoftware.b4a.objects.collections.Map();
_maptmpzum = new anywheresoftware.b4a.objects.collections.Map();
_tmpsb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// Set to 0 only once per row, before the splitting loop. After a pass sets them to 1, later passes
// pass 1 even when that side is empty.
_expvom = (byte)(0);
_expzum = (byte)(0);
 if (true) break;

case 218:
//if
this.state = 287;
// Loop back to here from state 286 until both maps are empty. Each pass builds one record.
if (_mapvom.getSize()>0 || _mapzum.getSize()>0){
this.state = 220;
}
 if (true) break;

case 220:
//C
this.state = 221;
// Each pass starts from the shared base record. Text appended to _varqso in a pass, the my_sig and
// sig tags, is also in the base of later passes.
_tmpsb.Initialize();
_tmpsb.Append(_varqso.ToString());
_maptransvervom.Initialize();
_maptmpvom.Initialize();
 if (true) break;

case 221:
//if
this.state = 252;
if (_mapvom.getSize()>0){
this.state = 223;
}
 if (true) break;

case 223:
//C
this.state = 224;
_expvom = (byte)(1);
 if (true) break;

case 224:
//for
this.state = 243;
step256 = 1;
limit256 = (int) (_mapvom.getSize()-1);
_t = (int) (0) ;
this.state = 357;
if (true) break;

case 226:
//C
this.state = 227;
;
 if (true) break;

case 227:
//if
this.state = 242;
// The first entry of each reference type goes into this pass's record, and its type is marked in
// _maptmpvom. Later entries of a type already used are moved to _maptransvervom for the next pass.
// Example: two my_SOTA and one my_WFF make two passes; pass one takes one SOTA and the WFF, pass
// two the other SOTA.
if (_maptmpvom.ContainsKey(_mapvom.GetValueAt(_t))==anywheresoftware.b4a.keywords.Common.False){
this.state = 229;
}
else {
this.state = 241;
}
if (true) break;

case 229:
//C
this.state = 230;
_tmpsb.Append(BA.ObjectToString(_mapvom.GetKeyAt(_t)));
_maptmpvom.Put(_mapvom.GetValueAt(_t),(Object)("-"));
 if (true) break;

case 230:
//if
this.state = 239;
if (_mapvom.GetValueAt(_t).equals((Object)("my_WFF"))){
this.state = 232;
}
if (true) break;

case 232:
//C
this.state = 233;
_tmpstring = anywheresoftware.b4a.keywords.Common.Regex.Split(">",BA.ObjectToString(_mapvom.GetKeyAt(_t)));
 if (true) break;

case 233:
//if
this.state = 238;
if (_tmpstring.length>0){
this.state = 235;
}
if (true) break;

case 235:
//C
this.state = 238;
_varqso.Append("<my_sig:4>wwff<my_sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
 if (true) break;

case 238:
//C
this.state = 239;
;
 if (true) break;

case 239:
//C
this.state = 242;
;
 if (true) break;

case 241:
//C
this.state = 242;
_maptransvervom.Put(_mapvom.GetKeyAt(_t),_mapvom.GetValueAt(_t));
 if (true) break;

case 242:
//C
this.state = 358;
;
 if (true) break;
case 358:
//C
this.state = 357;
_t = ((int)(0 + _t + step256));
if (true) break;

case 243:
//C
this.state = 244;
;
// The map is emptied and refilled only with the entries that were put off, so it shrinks every
// pass and the loop ends.
_mapvom.Clear();
_maptmpvom.Clear();
 if (true) break;

case 244:
//if
this.state = 251;
if (_maptransvervom.getSize()>0){
this.state = 246;
}
 if (true) break;

case 246:
//C
this.state = 247;
;
 if (true) break;

case 247:
//for
this.state = 250;
step271 = 1;
limit271 = (int) (_maptransvervom.getSize()-1);
_t = (int) (0) ;
this.state = 359;
if (true) break;

case 249:
//C
this.state = 360;
_mapvom.Put(_maptransvervom.GetKeyAt(_t),_maptransvervom.GetValueAt(_t));
 if (true) break;
case 360:
//C
this.state = 359;
_t = ((int)(0 + _t + step271));
if (true) break;

case 250:
//C
this.state = 251;
;
 if (true) break;

case 251:
//C
this.state = 252;
_maptransvervom.Clear();
 if (true) break;

case 252:
//if
this.state = 283;
if (_mapzum.getSize()>0){
this.state = 254;
}
 if (true) break;

case 254:
//C
this.state = 255;
// Same splitting for the other station's references, tracked with _maptmpzum and _maptransverzum.
_expzum = (byte)(1);
_maptransverzum.Initialize();
_maptmpzum.Initialize();
 if (true) break;

case 255:
//for
this.state = 274;
step281 = 1;
limit281 = (int) (_mapzum.getSize()-1);
_t = (int) (0) ;
this.state = 361;
if (true) break;

case 257:
//C
this.state = 258;
;
 if (true) break;

case 258:
//if
this.state = 273;
if (_maptmpzum.ContainsKey(_mapzum.GetValueAt(_t))==anywheresoftware.b4a.keywords.Common.False){
this.state = 260;
}
else {
this.state = 272;
}
if (true) break;

case 260:
//C
this.state = 261;
_tmpsb.Append(BA.ObjectToString(_mapzum.GetKeyAt(_t)));
_maptmpzum.Put(_mapzum.GetValueAt(_t),(Object)("-"));
 if (true) break;

case 261:
//if
this.state = 270;
if (_mapzum.GetValueAt(_t).equals((Object)("WFF"))){
this.state = 263;
}
if (true) break;

case 263:
//C
this.state = 264;
_tmpstring = anywheresoftware.b4a.keywords.Common.Regex.Split(">",BA.ObjectToString(_mapzum.GetKeyAt(_t)));
 if (true) break;

case 264:
//if
this.state = 269;
if (_tmpstring.length>0){
this.state = 266;
}
if (true) break;

case 266:
//C
this.state = 269;
_varqso.Append("<sig:4>wwff<sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
 if (true) break;

case 269:
//C
this.state = 270;
;
 if (true) break;

case 270:
//C
this.state = 273;
;
 if (true) break;

case 272:
//C
this.state = 273;
_maptransverzum.Put(_mapzum.GetKeyAt(_t),_mapzum.GetValueAt(_t));
 if (true) break;

case 273:
//C
this.state = 362;
;
 if (true) break;
case 362:
//C
this.state = 361;
_t = ((int)(0 + _t + step281));
if (true) break;

case 274:
//C
this.state = 275;
;
_mapzum.Clear();
_maptmpzum.Clear();
 if (true) break;

case 275:
//if
this.state = 282;
if (_maptransverzum.getSize()>0){
this.state = 277;
}
 if (true) break;

case 277:
//C
this.state = 278;
;
 if (true) break;

case 278:
//for
this.state = 281;
step296 = 1;
limit296 = (int) (_maptransverzum.getSize()-1);
_t = (int) (0) ;
this.state = 363;
if (true) break;

case 280:
//C
this.state = 364;
_mapzum.Put(_maptransverzum.GetKeyAt(_t),_maptransverzum.GetValueAt(_t));
 if (true) break;
case 364:
//C
this.state = 363;
_t = ((int)(0 + _t + step296));
if (true) break;

case 281:
//C
this.state = 282;
;
 if (true) break;

case 282:
//C
this.state = 283;
_maptransverzum.Clear();
 if (true) break;

case 283:
//if
this.state = 286;
if (parent._addtolist_jn(_expvom,_expzum)==anywheresoftware.b4a.keywords.Common.True){
this.state = 285;
}
 if (true) break;

case 285:
//C
this.state = 286;
// Each kept pass adds its record and repeats the row ID, so one row can appear several times in
// _liste_out_id.
_liste_out.Add((Object)(_tmpsb.ToString()+"<eor>"));
parent._liste_out_id.Add((Object)(_varstr[(int) (0)]));
_varcountexp = (int) (_varcountexp+1);
 if (true) break;

case 286:
//C
this.state = 218;
;
 if (true) break;

case 287:
//C
this.state = 288;
;
 if (true) break;

case 288:
//if
this.state = 293;
// Rows with own references go to the portable eQSL list, others to the home list. Both get the
// text of _varqso as built.
if (_varstr[(int) (8)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 290;
}
else {
this.state = 292;
}
if (true) break;

case 290:
//C
this.state = 293;
parent._liste_eqsl_port.Add((Object)(_varqso.ToString()));
 if (true) break;

case 292:
//C
this.state = 293;
parent._liste_eqsl_home.Add((Object)(_varqso.ToString()));
 if (true) break;

case 293:
//C
this.state = 300;
;
 if (true) break;

case 295:
//C
this.state = 296;
this.catchState = 0;
// Per-row catch: the row is logged to _liste_err as its columns joined by commas, then " == " and
// the lower-cased partial record. The loop then goes on with the next row.
anywheresoftware.b4a.keywords.Common.LogImpl("798173368","ADIF_Export_Service, Catch",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798173369",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
parent._err_pos = (byte)(2);
_varqso_exp = BA.ObjectToString(_varqso);
_varqso_exp = _varqso_exp.toLowerCase();
_varerrstr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_varerrstr.Initialize();
 if (true) break;

case 296:
//for
this.state = 299;
step323 = 1;
limit323 = (int) (_varstr.length-1);
_z = (int) (0) ;
this.state = 365;
if (true) break;

case 298:
//C
this.state = 366;
_varerrstr.Append(_varstr[_z]).Append(",");
 if (true) break;
case 366:
//C
this.state = 365;
_z = ((int)(0 + _z + step323));
if (true) break;

case 299:
//C
this.state = 300;
;
_liste_err.Add((Object)(_varerrstr.ToString()+" == "+_varqso_exp));
 if (true) break;

case 300:
//C
this.state = 344;
// Leaving the row's try, the next state is the loop increment at 344.
this.catchState = 0;
;
 if (true) break;

case 301:
//Try
this.state = 320;
this.catchState = 319;
this.state = 303;
 if (true) break;

case 303:
//T
this.state = 304;
this.catchState = 319;
;
 if (true) break;

case 304:
//if
this.state = 309;
if (_liste_err.getSize()>0){
this.state = 306;
}
 if (true) break;

case 306:
//C
this.state = 309;
// The error list is written to the export folder only when at least one row failed.
anywheresoftware.b4a.keywords.Common.File.WriteList(parent._lbl_export_phat.getText(),"UDXLog_Export_Err.txt",_liste_err);
 if (true) break;

case 309:
//if
this.state = 317;
// No file is written when no record was kept, and _finish_count is then not set in this step.
if (_varcountexp>0){
this.state = 312;
}
 if (true) break;

case 312:
//C
this.state = 313;
anywheresoftware.b4a.keywords.Common.LogImpl("798173391","Schreibe das \"Normale\" ADIF File: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._exdatei))+" nach "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._lbl_export_phat.getText()))+"",0);
// Opened in append mode, so an existing file of the same name gets a second header and its records
// after the old content.
parent._writer.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent._lbl_export_phat.getText(),parent._exdatei,anywheresoftware.b4a.keywords.Common.True).getObject());
parent._writer.WriteList(parent._liste_adif_head);
// <EOH> is written on its own here, because the header list does not hold it yet.
parent._writer.WriteLine("<EOH>");
parent._writer.WriteList(_liste_out);
parent._writer.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("798173398","Fertig mit Schreiben",0);
 if (true) break;

case 313:
//if
this.state = 316;
// The GMA file is written only in the ADIF_GMA mode with a user name set. It goes to the temp
// folder, not the export folder.
if (parent._varexpmode.equals("ADIF_GMA")==anywheresoftware.b4a.keywords.Common.True && (parent._gma_up_user.equals("")==anywheresoftware.b4a.keywords.Common.False)){
this.state = 315;
}
 if (true) break;

case 315:
//C
this.state = 316;
anywheresoftware.b4a.keywords.Common.LogImpl("798173402","Schreibe das \"GMA\" ADIF File: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._exdatei_gma))+" nach "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._lbl_export_phat.getText()))+"",0);
parent._writer.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),parent._exdatei_gma,anywheresoftware.b4a.keywords.Common.True).getObject());
// These lines are added to the shared header after the normal file is written, so only the GMA
// file gets them. They stay in the list until the next run re-initializes it.
parent._liste_adif_head.Add((Object)("<GMA_USER:"+BA.NumberToString(parent._gma_up_user.length())+">"+parent._gma_up_user));
parent._liste_adif_head.Add((Object)("<GMA_PSWD:"+BA.NumberToString(parent._gma_up_pw.length())+">"+parent._gma_up_pw));
parent._liste_adif_head.Add((Object)("<EOH>"+"\n"));
parent._writer.WriteList(parent._liste_adif_head);
parent._writer.WriteList(_liste_out);
parent._writer.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("798173412","Fertig GMA Schreiben",0);
 if (true) break;

case 316:
//C
this.state = 317;
;
 if (true) break;

case 317:
//C
this.state = 320;
parent._finish_count = _varcountexp;
 if (true) break;

case 319:
//C
this.state = 320;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798173418",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// A write failure is logged and shown as a localized toast; the run still goes on to the end
// steps.
parent._starter._toast._show(parent._main._loc._localize("txt_err_3"));
 if (true) break;

case 320:
//C
this.state = 321;
this.catchState = 0;
;
 if (true) break;

case 321:
//if
this.state = 340;
// Runs in the ADIF_GMA mode even when no rows were read or no file was written.
if (parent._varexpmode.equals("ADIF_GMA")==anywheresoftware.b4a.keywords.Common.True){
this.state = 323;
}
 if (true) break;

case 323:
//C
this.state = 324;
;
 if (true) break;

case 324:
//Try
this.state = 339;
this.catchState = 338;
this.state = 326;
 if (true) break;

case 326:
//T
this.state = 327;
this.catchState = 338;
// The four columns are added through _dbutils before the update, so that GMA_Upload exists in the
// table.
parent._dbutils._addcolumnstotable(parent._sql_exp,"log",anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("GMA_Upload"),(Object)("TEXT"),(Object)("QSL_SND"),(Object)("TEXT"),(Object)("QSL_SND_Date"),(Object)("TEXT"),(Object)("QSL_RCV"),(Object)("TEXT")}));
_sbq = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbq.Initialize();
 if (true) break;

case 327:
//for
this.state = 336;
step362 = 1;
limit362 = (int) (parent._liste_out_id.getSize()-1);
_c = (int) (0) ;
this.state = 367;
if (true) break;

case 329:
//C
this.state = 330;
;
 if (true) break;

case 330:
//if
this.state = 335;
// Builds a comma-separated ID list, e.g. IDs 4, 9, 12 give "4,9,12". Split records repeat their
// row's ID.
if (_c>0){
this.state = 332;
}
if (true) break;

case 332:
//C
this.state = 335;
_sbq.Append(",");
 if (true) break;

case 335:
//C
this.state = 368;
_sbq.Append(BA.ObjectToString(parent._liste_out_id.Get(_c)));
 if (true) break;
case 368:
//C
this.state = 367;
_c = ((int)(0 + _c + step362));
if (true) break;

case 336:
//C
this.state = 339;
anywheresoftware.b4a.keywords.Common.LogImpl("798173439","UPDATE log SET GMA_Upload = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_timestamp))+"' WHERE ID IN ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sbq.ToString()))+")",0);
// The run's timestamp is stored for every exported ID. A failure is only logged, by the catch at
// state 338.
parent._sql_exp.ExecNonQuery("UPDATE log SET GMA_Upload = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_timestamp))+"' WHERE ID IN ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sbq.ToString()))+")");
 if (true) break;

case 338:
//C
this.state = 339;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798173443","Fehler beim Schreiben GMA Send",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798173444",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 339:
//C
this.state = 340;
this.catchState = 0;
;
 if (true) break;

case 340:
//C
this.state = -1;
;
// The lists themselves are stored in _mapu, not copies, so later changes to them show through the
// map.
parent._mapu.Put((Object)("ADIF_Header"),(Object)(parent._liste_eqsl_head.getObject()));
parent._mapu.Put((Object)("Liste_Home"),(Object)(parent._liste_eqsl_home.getObject()));
parent._mapu.Put((Object)("Liste_Port"),(Object)(parent._liste_eqsl_port.getObject()));
// Replaces the earlier value with the count of kept records, and sets the error count for the
// caller.
parent._finish_count = _liste_out.getSize();
parent._finish_err_count = _liste_err.getSize();
// Resume returns here. After 100 ms it is called again at state 369.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,100);
this.state = 369;
return;

case 341:
//for condition
this.state = 22;
// Shared loop-condition form: with a positive step the loop runs while the counter is not above
// its limit, otherwise it goes on to the state after the loop.
if (step54 > 0 && _z <= limit54 || step54 < 0 && _z >= limit54){
this.state = 21;
}
if (true) break;

case 343:
//for condition
this.state = 301;
if (step61 > 0 && _i <= limit61 || step61 < 0 && _i >= limit61){
this.state = 28;
}
if (true) break;

case 344:
//C
this.state = 343;
_i = ((int)(0 + _i + step61));
if (true) break;

case 345:
//for condition
this.state = 50;
if (step78 > 0 && _z <= limit78 || step78 < 0 && _z >= limit78){
this.state = 39;
}
if (true) break;

case 347:
//for condition
this.state = 86;
if (step124 > 0 && _b <= limit124 || step124 < 0 && _b >= limit124){
this.state = 81;
}
if (true) break;

case 349:
//for condition
this.state = 97;
if (step135 > 0 && _b <= limit135 || step135 < 0 && _b >= limit135){
this.state = 92;
}
if (true) break;

case 351:
//for condition
this.state = 108;
// The key iterator takes the next key into _k before the body runs, and index149 counts how many
// keys were used.
if (index149 < groupLen149){
this.state = 107;
_k = BA.ObjectToString(group149.Get(index149));
}
if (true) break;

case 353:
//for condition
this.state = 148;
if (step177 > 0 && _x <= limit177 || step177 < 0 && _x >= limit177){
this.state = 137;
}
if (true) break;

case 355:
//for condition
this.state = 169;
if (step203 > 0 && _b <= limit203 || step203 < 0 && _b >= limit203){
this.state = 164;
}
if (true) break;

case 357:
//for condition
this.state = 243;
if (step256 > 0 && _t <= limit256 || step256 < 0 && _t >= limit256){
this.state = 226;
}
if (true) break;

case 359:
//for condition
this.state = 250;
if (step271 > 0 && _t <= limit271 || step271 < 0 && _t >= limit271){
this.state = 249;
}
if (true) break;

case 361:
//for condition
this.state = 274;
if (step281 > 0 && _t <= limit281 || step281 < 0 && _t >= limit281){
this.state = 257;
}
if (true) break;

case 363:
//for condition
this.state = 281;
if (step296 > 0 && _t <= limit296 || step296 < 0 && _t >= limit296){
this.state = 280;
}
if (true) break;

case 365:
//for condition
this.state = 299;
if (step323 > 0 && _z <= limit323 || step323 < 0 && _z >= limit323){
this.state = 298;
}
if (true) break;

case 367:
//for condition
this.state = 336;
if (step362 > 0 && _c <= limit362 || step362 < 0 && _c >= limit362){
this.state = 329;
}
if (true) break;

case 369:
//C
this.state = -1;
;
// The connection is closed after every run, so the caller must open _sql_exp again before the next
// export.
parent._sql_exp.Close();
// Export_Fertig is called on this object once, after the counts and lists have been set.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent,"Export_Fertig");
 if (true) break;
            }
        }
        catch (Exception e) {
            // jump to the active catch block, rethrow when none is active
            if (this.catchState == 0)
                throw e;
            // The handler case runs on the next pass of the loop, with the exception stored for
            // LastException.
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
