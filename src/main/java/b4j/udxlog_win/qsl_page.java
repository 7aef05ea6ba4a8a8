/*
 * QSL page that lists the contacts of a log database whose QSL_SND is P or C and exports them as
 * ADIF through the export page. The list comes either from today's log file or from a chosen .db
 * file, and _ids keeps their IDs in list order. Export narrows starter's global filter to those
 * IDs and hands control to the export page. _qsl_export_fin must follow, because it restores the
 * filter, marks the exported rows sent and refreshes the list.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

public class qsl_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.qsl_page", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", qsl_page.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public LabelWrapper _lbl_qsl_datei = null;
public LabelWrapper _lbl_qsl_info = null;
public ListViewWrapper _lv_qsl = null;
/**
 * Log IDs of the listed contacts, index for index with the rows of _lv_qsl. An empty list means
 * there is nothing to export.
 */
public List _ids = null;
/**
 * Holds starter's filter while an export started here runs, so _qsl_export_fin can put it back.
 */
public String _filteralt = "";
public main _main = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public servicemodul _servicemodul = null;
public dbutils _dbutils = null;
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_lbl_qsl_datei = new LabelWrapper();
_lbl_qsl_info = new LabelWrapper();
_lv_qsl = new ListViewWrapper();
_ids = new List();
_ids.Initialize();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("QSL",ba);
_b4xpages._settitle(this,"QSL");
return "";
}
public String  _b4xpage_disappear() throws Exception{
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
// the current log file and its contacts to send
public String  _btn_qsl_snd_mnu_click() throws Exception{
Common.LogImpl("0","QSL send menu",0);
// The file name comes from servicemodul._gendateiname inside the setup page's log folder. If that
// file does not exist, the list stays empty and the message below appears.
_lbl_qsl_datei.setText(Common.File.Combine(_main._setuppage._varlogpfad,_servicemodul._gendateiname()));
_fill_liste();
if (_ids.getSize()==0) _xui.MsgboxAsync(ba,_main._loc._localize("txt_QSL_none"),"QSL");
return "";
}
public String  _btn_qsl_datei_click() throws Exception{
String _f = "";
_servicemodul._fc.Initialize();
_servicemodul._fc.setInitialDirectory(_main._setuppage._varlogpfad);
_servicemodul._fc.SetExtensionFilter("db",Common.ArrayToList(new Object[]{"*.db"}));
_f = _servicemodul._fc.ShowOpen(_b4xpages._getnativeparent(this));
// ShowOpen returns an empty string when the dialog is cancelled, which leaves the label and the
// list as they were.
if (!_f.equals("")) {_lbl_qsl_datei.setText(_f);_fill_liste();}
return "";
}
// contacts whose QSL sent state is P (print/export) or C (bureau)
public String  _fill_liste() throws Exception{
_lv_qsl.getItems().Clear();
_ids.Initialize();
// Clearing before the existence check means a missing file leaves both the view and _ids empty.
if (!Common.File.Exists(_lbl_qsl_datei.getText(),"")) return "";
SQL _sql = new SQL();
_sql.InitializeSQLite(Common.File.GetFileParent(_lbl_qsl_datei.getText()),Common.File.GetName(_lbl_qsl_datei.getText()),false);
List _rows;
// The database is closed even when the query throws; the rows are already held in memory.
try {
_rows = _dbutils._executememorytable(_sql,"SELECT ID, Datum, Zeit, Call, Band, Mode, QSL_SND FROM log WHERE QSL_SND = ? OR QSL_SND = ?",new String[]{"P","C"},0);
} finally {
_sql.Close();
}
for (int _i = 0; _i < _rows.getSize(); _i++) {
// Each row is a String array in select order, so r[0] is the ID and r[1] to r[6] form the shown
// line.
String[] _r = (String[]) _rows.Get(_i);
_ids.Add(_r[0]);
_lv_qsl.getItems().Add(_r[1]+"  "+_r[2]+"  "+_r[3]+"  "+_r[4]+"  "+_r[5]+"  "+_r[6]);
}
return "";
}
// ADIF export of the listed contacts through the export page, which reports to _qsl_export_fin
public String  _btn_qsl_export_click() throws Exception{
if (_ids.getSize()==0) {_xui.MsgboxAsync(ba,_main._loc._localize("txt_QSL_none"),"QSL"); return "";}
export_page _ep = _main._page_export;
_ep._vonqsl = Common.True;
_ep._mapu.Initialize();
_ep._lbl_export_in_datei.setText(_lbl_qsl_datei.getText());
_ep._lbl_export_phat.setText(Common.File.GetFileParent(_lbl_qsl_datei.getText()));
_ep._spn_exp_format.setSelectedIndex(_ep._spn_exp_format.getItems().IndexOf("ADIF_All"));
_filteralt = _starter._varfilter;
// The IDs are joined into an SQL list: IDs 4, 9 and 15 give " ID IN (4,9,15)". The export page is
// shown with its filter checkbox visible and checked.
_starter._varfilter = " ID IN ("+String.join(",",(java.util.List) _ids.getObject())+")";
_ep._chk_usefilter.setVisible(Common.True);
_ep._chk_usefilter.setChecked(Common.True);
_b4xpages._showpage("Export Page");
return "";
}
// result of an export started from this page: the exported contacts are marked sent (P to Y, C to Y_C) with today's date
public String  _qsl_export_fin(Map _m) throws Exception{
// Filter and flags are reset first, so they are restored whether or not the export failed.
_starter._varfilter = _filteralt;
_main._page_export._vonqsl = Common.False;
_main._page_export._chk_usefilter.setChecked(Common.False);
// Rows are marked only when the map reports no error and an ADIF mode; any other format leaves
// QSL_SND unchanged.
if (!BA.ObjectToBoolean(_m.Get((Object)("varFehler"))) && BA.ObjectToString(_m.Get((Object)("varExpMode"))).startsWith("ADIF")) {
SQL _sql = new SQL();
_sql.InitializeSQLite(Common.File.GetFileParent(_lbl_qsl_datei.getText()),Common.File.GetName(_lbl_qsl_datei.getText()),false);
List _out = _main._page_export._liste_out_id;
for (int _i = 0; _i < _out.getSize(); _i++) {
// One update runs per ID in the export page's _liste_out_id. The QSL_SND condition skips rows no
// longer P or C, so a repeated ID is not marked twice. The date is the Date entry of
// _datum_ymd("").
_sql.ExecNonQuery2("UPDATE log SET QSL_SND = CASE QSL_SND WHEN 'C' THEN 'Y_C' ELSE 'Y' END, QSL_SND_Date = ? WHERE ID = ? AND (QSL_SND = 'P' OR QSL_SND = 'C')",Common.ArrayToList(new Object[]{_servicemodul._datum_ymd("").Get((Object)("Date")),_out.Get(_i)}));
}
_sql.Close();
}
// Refilling drops the rows just marked, since they no longer match P or C.
_fill_liste();
// shown on the page, as a message box would close with the export page
_lbl_qsl_info.setText(BA.ObjectToString(_m.Get((Object)("fin_txt")))+"\n"+BA.ObjectToString(_m.Get((Object)("finCount")))+" QSO's: "+Common.File.Combine(BA.ObjectToString(_m.Get((Object)("Export_Pfad"))),BA.ObjectToString(_m.Get((Object)("Export_Datei")))));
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
