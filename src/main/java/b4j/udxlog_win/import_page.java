/*
 * A B4X page that imports contacts into a log database. The caller sets the _import_ fields, then
 * calls _import_start. An ADIF file is first parsed by _adif_to_sql into a fresh temporary SQLite
 * log, while a log database is used as it is; merge_service then merges the source into the target
 * file. Success or failure, the progress dialog and the page are closed and a message box reports
 * the count or the error.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class import_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.import_page", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", import_page.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * _import_pfad and _import_datei name the source, _import_was is "0" for ADIF and "1" for a log
 * database, and the _z_ fields name the target database.
 */
public String _import_pfad = "";
public String _import_datei = "";
public String _import_was = "";
public String _import_z_pfad = "";
public String _import_z_datei = "";
public main _main = null;
public servicemodul _servicemodul = null;
public starter _starter = null;
public merge_service _merge_service = null;
public b4xpages _b4xpages = null;
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_import_pfad = "";
_import_datei = "";
_import_was = "";
_import_z_pfad = "";
_import_z_datei = "";
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_b4xpages._settitle(this,"Import");
return "";
}
// imports the contacts of the ADIF file ("0") or log database ("1") into the target log, leaving out those it has already
public String  _import_start() throws Exception{
SQL _sql = new SQL();
String _quelle = "";
int _count = 0;
// Stays -1 for a database import, so the "no entries" text shows only for an ADIF file with zero
// records.
int _n = -1;
_quelle = Common.File.Combine(_import_pfad,_import_datei);
try {
if ((_import_was).equals("0")) {
// The temp database is deleted before it is opened, so no rows from an earlier import are merged
// again.
_quelle = Common.File.Combine(Common.File.getDirTemp(),"ADIF_Import.db");
Common.File.Delete(Common.File.getDirTemp(),"ADIF_Import.db");
_sql.InitializeSQLite(Common.File.getDirTemp(),"ADIF_Import.db",Common.True);
// Creates the log table that _adif_to_sql inserts into.
_sql.ExecNonQuery(_starter._tablegenquery);
_n = _adif_to_sql(Common.File.ReadString(_import_pfad,_import_datei),_sql);
// Closed before the same SQL object is opened on the target.
_sql.Close();
}
_sql.InitializeSQLite(_import_z_pfad,_import_z_datei,Common.True);
// Passes the open target connection and the source file path; the count returned is shown in the
// message.
_count = _merge_service._mergedb(_sql,_quelle);
_sql.Close();
_servicemodul._progdiagalt_off();
_b4xpages._closepage(this);
_xui.MsgboxAsync(ba,_n == 0 ? _main._loc._localize("txt_noEntr_T") : BA.NumberToString(_count)+" QSO's",_main._loc._localize("txt_import_fin"));
} catch (Exception e) {
ba.setLastException(e);
// Closes the connection only if it is still initialized, then reports the exception text.
if (_sql.IsInitialized()) _sql.Close();
_servicemodul._progdiagalt_off();
_b4xpages._closepage(this);
_xui.MsgboxAsync(ba,BA.ObjectToString(Common.LastException(ba)),_main._loc._localize("txt_err_t"));
}
return "";
}
// one log row per ADIF record (<eor>); the export's qth and my_city hold the whole references. Returns the number of records
public int  _adif_to_sql(String _adif,SQL _sql) throws Exception{
// Matches a tag name with an optional ":length" and ignores anything else up to ">"; tags without
// a length, such as <eoh> and <eor>, have group 2 null.
Matcher _m = Pattern.compile("<(\\w+)(?::(\\d+))?[^>]*>").matcher(_adif);
HashMap<String, String> _rec = new java.util.LinkedHashMap<String, String>();
int _n = 0;
// Parsing starts at <eoh>, so header fields are skipped; with no <eoh>, indexOf gives -1 and max
// makes it 0, parsing the whole text.
int _pos = Math.max(0,_adif.toLowerCase().indexOf("<eoh>"));
while (_m.find(_pos)) {
_pos = _m.end();
String _tag = _m.group(1).toLowerCase();
if (_m.group(2) != null) {
// The value is the next N characters, and _pos moves past it, so a "<" inside a value is not taken
// as a tag; Math.min stops at the end of the text.
_pos = Math.min(_adif.length(),_pos+Integer.parseInt(_m.group(2)));
// A repeated tag in one record overwrites the earlier value.
_rec.put(_tag,_adif.substring(_m.end(),_pos));
} else if (_tag.equals("eor")) {
// Padding makes a short or missing time usable: "1234" gives "12:34", "12" gives "12:00", and none
// gives "00:00".
String _zeit = _rec.getOrDefault("time_on","") + "0000";
String _band = _rec.getOrDefault("band","");
if (_band.equals("") && _rec.containsKey("freq")) {
// Without a band, the frequency is moved three decimal places: "14.074" becomes "14074". A
// non-numeric freq throws, and the import's catch reports it.
_band = new java.math.BigDecimal(_rec.get("freq")).movePointRight(3).stripTrailingZeros().toPlainString();}
StringBuilder _vom = new StringBuilder();
StringBuilder _zum = new StringBuilder();
StringBuilder _kommentar = new StringBuilder();
for (java.util.Map.Entry<String, String> _e : _rec.entrySet()) {
String _k = _e.getKey();
// Every *_ref key and the listed award keys are collected, with my_ keys going to the own side and
// the rest to the other station, joined by ";".
if (_k.endsWith("_ref") || _k.matches("(my_)?(wca|cota|wff|lighthouse|lh|mota|iota|stpw)")) {
StringBuilder _sb = _k.startsWith("my_") ? _vom : _zum;
_sb.append(_sb.length() > 0 ? ";" : "").append(_e.getValue());
}
if (_k.matches("comment|gridsquare|name")) {
// comment, gridsquare and name are kept in Kommentar, re-encoded as ADIF fields with their
// lengths.
_kommentar.append("<"+_k+":"+_e.getValue().length()+">"+_e.getValue());}
}
// my_city and qth take the place of the collected references when present, and a missing field is
// stored as "".
_sql.ExecNonQuery2("INSERT INTO log (Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, QSL_SND_Date, QSL_RCV) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{_rec.getOrDefault("qso_date",""),_zeit.substring(0,2)+":"+_zeit.substring(2,4),_rec.getOrDefault("call",""),_rec.getOrDefault("rst_sent",""),_rec.getOrDefault("rst_rcvd",""),_band,_rec.getOrDefault("mode",""),_rec.getOrDefault("my_city",_vom.toString()),_rec.getOrDefault("qth",_zum.toString()),_kommentar.toString(),_rec.getOrDefault("qsl_sent",""),_rec.getOrDefault("qslsdate",""),_rec.getOrDefault("qslrdate","")}));
// Cleared so no field carries into the next record; fields after the last <eor> are never
// inserted.
_rec.clear();
_n++;
}
}
return _n;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
