/*
 * SBW statement page that reads the contacts of a log database whose vomBerg or zumBerg mentions
 * TP. It fills the eight-column table _tv_sbw with one row per qualifying reference. The source is
 * today's log (_sbw_einstieg) or a chosen .db file. The optional TPSX_Abrechnung.db in the Service
 * folder supplies the station of each reference.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class sbw_abrechnung extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.sbw_abrechnung", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", sbw_abrechnung.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public LabelWrapper _lbl_sbw_datei = null;
public TableViewWrapper _tv_sbw = null;
public main _main = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public servicemodul _servicemodul = null;
public dbutils _dbutils = null;
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_lbl_sbw_datei = new LabelWrapper();
_tv_sbw = new TableViewWrapper();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("SBW",ba);
_b4xpages._settitle(this,"SBW");
// The column order must match the eight values of each row array built in _fill_tabelle.
_tv_sbw.SetColumns(Common.ArrayToList(new Object[]{"Datum","Zeit","Call","Band","Mode","Feld","Ref","Station"}));
return "";
}
public String  _b4xpage_disappear() throws Exception{
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
// the statement of the current log file
public String  _sbw_einstieg() throws Exception{
Common.LogImpl("0","SBW Einstieg",0);
_lbl_sbw_datei.setText(Common.File.Combine(_main._setuppage._varlogpfad,_servicemodul._gendateiname()));
_fill_tabelle();
return "";
}
public String  _btn_sbw_datei_click() throws Exception{
String _f = "";
_servicemodul._fc.Initialize();
_servicemodul._fc.setInitialDirectory(_main._setuppage._varlogpfad);
_servicemodul._fc.SetExtensionFilter("db",Common.ArrayToList(new Object[]{"*.db"}));
_f = _servicemodul._fc.ShowOpen(_b4xpages._getnativeparent(this));
if (!_f.equals("")) {_lbl_sbw_datei.setText(_f);_fill_tabelle();}
return "";
}
// one row per contact and STPW reference (TPxx-nnn of the TP prefix list) in vomBerg or zumBerg, with the station from TPSX_Abrechnung.db
public String  _fill_tabelle() throws Exception{
// The table is set from this list even when the file is missing, so a wrong file clears the
// earlier rows.
List _rows = new List();
_rows.Initialize();
if (Common.File.Exists(_lbl_sbw_datei.getText(),"")) {
SQL _sql = new SQL();
_sql.InitializeSQLite(Common.File.GetFileParent(_lbl_sbw_datei.getText()),Common.File.GetName(_lbl_sbw_datei.getText()),false);
List _l;
try {
// The LIKE test only narrows the search; each reference is checked again below. IFNULL turns
// missing values into empty strings, so the split never meets null.
_l = _dbutils._executememorytable(_sql,"SELECT Datum, Zeit, Call, Band, Mode, IFNULL(vomBerg,''), IFNULL(zumBerg,'') FROM log WHERE vomBerg LIKE ? OR zumBerg LIKE ? ORDER BY Datum, Zeit",new String[]{"%TP%","%TP%"},0);
} finally {
_sql.Close();
}
boolean _st = Common.File.Exists(_starter._pfad_service,"TPSX_Abrechnung.db");
// The same SQL object, already closed on the log file, is reopened on the station database.
if (_st) _sql.InitializeSQLite(_starter._pfad_service,"TPSX_Abrechnung.db",false);
for (int _i = 0; _i < _l.getSize(); _i++) {
String[] _r = (String[]) _l.Get(_i);
// Index 5 is vomBerg and index 6 is zumBerg, which also decides the Feld text of the row.
for (int _s = 5; _s <= 6; _s++) {
// A field with several references separated by ";" yields one row per qualifying reference, so two
// matching references on one contact give two rows. Each part is trimmed and upper-cased first.
for (String _ref : Common.Regex.Split(";",_r[_s])) {
_ref = _ref.trim().toUpperCase();
// The reference counts only if chk_ref returns STPW and its first four characters appear in
// starter's _vartplist.
if (_servicemodul._chk_ref(_ref).equals("STPW") && _starter._vartplist.IndexOf(_ref.substring(0,4))>=0) {
// Without the station database the Station column stays empty. With it, a reference that has no
// Ref_St match also yields an empty string through IFNULL.
_rows.Add(new Object[]{_servicemodul._datumformatieren_sbw(_r[0]),_r[1],_r[2],_r[3],_r[4],_s==5 ? "vomBerg" : "zumBerg",_ref,_st ? _sql.ExecQuerySingleResult2("SELECT IFNULL((SELECT Station FROM Ref_St WHERE Ref LIKE ?),'')",Common.ArrayToList(new Object[]{_ref})) : ""});
}
}
}
}
if (_st) _sql.Close();
}
_tv_sbw.setItems(_rows);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
