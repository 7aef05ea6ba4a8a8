/*
 * The main entry page of a logging application. It keeps the fields for one contact and handles
 * the page's buttons. Most buttons switch pages through _b4xpages._showpage and then work on page
 * objects held by _main, so state is shared through those objects rather than passed as arguments.
 * Import and setup run as resumable state machines that stop at each WaitFor and continue when the
 * awaited event arrives. The clear button saves an unsaved entry to a temporary SQLite file, then
 * empties the fields in rounds counted by _varclearround.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

import javafx.scene.Node;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c;
	public B4XViewWrapper _root;
	public B4XViewWrapper.XUI _xui;
	public JFX _fx;
	public TextInputControlWrapper.TextFieldWrapper _lbl_send;
	public TextInputControlWrapper.TextFieldWrapper _lbl_qrg;
	public TextInputControlWrapper.TextFieldWrapper _lbl_datum;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zeit;
	public TextInputControlWrapper.TextFieldWrapper _lbl_recive;
	public ComboBoxWrapper _spinner1;
	public ComboBoxWrapper _spinner2;
	public TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung;
	public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg;
	public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in;
	public TextInputControlWrapper.TextFieldWrapper _box_name;
	public ComboBoxWrapper _spn_qsl_s;
	public TextInputControlWrapper.TextFieldWrapper _lbl_call;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg;
	public SQL _sql_s_tmp;
	/**
	 * Clear round counter, always 0 to 3; each _btn_clear_click reads it to pick the group of
	 * fields to clear, then moves it on.
	 */
	public byte _varclearround;
	/**
	 * When True, the next clear skips the temporary save; every clear sets it back to False.
	 */
	public boolean _varclearaftersafe;
	public boolean _varspinnerband;
	public boolean _change_user_qsl;
	public boolean _change_auto;
	public LabelWrapper _lbl_dist;
	public boolean _setupactive;
	/**
	 * While True, adding a call does not start _checkzumberg_first.
	 */
	public boolean _checkwb4_running;
	public cssutils _cssutils;
	public main _main;
	public servicemodul _servicemodul;
	public starter _starter;
	public b4xpages _b4xpages;

	public void  _jobdone(httpjob _job) throws Exception{
	}
	public void  _msgbox_result(int _result) throws Exception{
	}

	/**
	 * Adds ";" after the call text so another call can be typed, e.g. "DL1ABC" becomes "DL1ABC;"
	 * with the cursor at the end. Text of two characters or fewer is left as it is.
	 */
	public String _btn_add_call_click() throws Exception{
		anywheresoftware.b4a.keywords.Common.LogImpl("73604482","btn_add_Call_Click",0);
		if (this._lbl_call.getText().length()>2) { 
			anywheresoftware.b4a.keywords.Common.LogImpl("73604484",_lbl_call.getText(),0);
			_lbl_call.setText(_lbl_call.getText()+";");
			anywheresoftware.b4a.keywords.Common.LogImpl("73604488",_lbl_call.getText(),0);
			_lbl_call.RequestFocus();
			// place the cursor behind the separator
			_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
			// _checkzumberg_first runs only when the setup option is on and no check is already
			// marked as running.
			if (_main._setuppage._varsetup3_fillzumberg==anywheresoftware.b4a.keywords.Common.True) {
				if (_checkwb4_running==anywheresoftware.b4a.keywords.Common.False) { 
				_checkzumberg_first();};
				 };
			 };
		return "";
	}
	public String  _btn_call_export_click() throws Exception{
		_b4xpages._showpage("Export Page");
		return "";
	}
	public void  _btn_call_import_click() throws Exception{
// resume with a null result starts at state 0; this method returns as soon as the first WaitFor
// suspends the sub.
ResumableSub_btn_Call_import_Click rsub = new ResumableSub_btn_Call_import_Click(this);
rsub.resume(ba, null);
}
// asks for the import format, the source file and the target database, then starts the import
public static class ResumableSub_btn_Call_import_Click extends BA.ResumableSub {
public ResumableSub_btn_Call_import_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
anywheresoftware.b4a.objects.collections.List  _items = null;
int _impwas = 0;
String _filetype = "";
String _targetfile = "";
int _ret = 0;
String _ziel = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop. A WaitFor stores the state to
    // continue from and returns, and state -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("73014657","btn_Call_Import_Click",0);
_items = new anywheresoftware.b4a.objects.collections.List();
_items = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("ADIF"),(Object)("SQL")});
// Only a non-negative index continues; any other result jumps to state 33 and ends the import.
_impwas = parent._fx.InputList(parent._b4xpages._getnativeparent(parent),_items,"Zu Importierendes Format wählen","Import",(int) (-1));
if (true) break;

case 1:
this.state = 33;
if (_impwas>=0) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
_filetype = "";
if (true) break;

case 4:
this.state = 9;
// The chosen index picks the file filter for the picker, e.g. "SQL" at index 1 gives "db".
switch (_impwas) {
case 0: {
this.state = 6;
;
 break; }
case 1: {
this.state = 8;
;
 break; }
}
if (true) break;

case 6:
this.state = 9;
_filetype = "ADI";
 if (true) break;

case 8:
this.state = 9;
_filetype = "db";
 if (true) break;

case 9:
this.state = 10;
;
// The picker's path comes back in result[0] when the complete event resumes this sub at state 34.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,_filetype,anywheresoftware.b4a.keywords.Common.False,parent._b4xpages._getnativeparent(parent)));
this.state = 34;
return;
case 34:
this.state = 10;
_targetfile = (String) result[0];
;
if (true) break;

case 10:
this.state = 32;
// An empty path means no file was chosen, and the import ends without any change.
if ((_targetfile).equals("") == false) { 
this.state = 12;
;}
if (true) break;

case 12:
this.state = 13;
// The source folder, file name and format index ("0" or "1") are stored on the import page before
// the target is asked for.
parent._main._page_import._import_pfad = anywheresoftware.b4a.keywords.Common.File.GetFileParent(_targetfile);
parent._main._page_import._import_datei = anywheresoftware.b4a.keywords.Common.File.GetName(_targetfile);
parent._main._page_import._import_was = BA.NumberToString(_impwas);
_items = new anywheresoftware.b4a.objects.collections.List();
// The order of these three choices must match the cases at state 16.
_items.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._main._loc._localize("txt_rbtn_aktuell")),(Object)(parent._main._loc._localize("txt_rbtn_bestehend")),(Object)(parent._main._loc._localize("txt_rbtn_neu"))}));
_ret = parent._fx.InputList(parent._b4xpages._getnativeparent(parent),_items,"","Import",(int) (-1));
if (true) break;

case 13:
this.state = 31;
// Cancel ends the import. A value other than 0 to 2 leaves _ziel empty, so state 23 skips the
// import.
if (_ret!=parent._fx.DialogResponse.CANCEL) { 
this.state = 15;
;}
if (true) break;

case 15:
this.state = 16;
_ziel = "";
if (true) break;

case 16:
// 0 = current log, 1 = existing database, 2 = new database
this.state = 23;
switch (_ret) {
case 0: {
this.state = 18;
;
 break; }
case 1: {
this.state = 20;
;
 break; }
case 2: {
this.state = 22;
;
 break; }
}
if (true) break;

case 18:
this.state = 23;
// The current log target is the file the log view is set to load.
_ziel = anywheresoftware.b4a.keywords.Common.File.Combine(parent._main._page_logview._varlogtoload_pfad,parent._main._page_logview._varlogtoload_file);
 if (true) break;

case 20:
this.state = 23;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",anywheresoftware.b4a.keywords.Common.False,parent._b4xpages._getnativeparent(parent)));
this.state = 35;
return;
case 35:
this.state = 23;
_ziel = (String) result[0];
;
 if (true) break;

case 22:
this.state = 23;
// The same picker is used as for an existing database, but with the flag set to True.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",anywheresoftware.b4a.keywords.Common.True,parent._b4xpages._getnativeparent(parent)));
this.state = 36;
return;
case 36:
this.state = 23;
_ziel = (String) result[0];
;
 if (true) break;

case 23:
this.state = 28;
if ((_ziel).equals("") == false) { 
this.state = 25;
;}
if (true) break;

case 25:
this.state = 28;
parent._b4xpages._showpage("import Page");
parent._servicemodul._progdiagalt("Import",parent._main._page_import._root);
// The shared _sql_t connection is closed before the target is stored and _import_start runs.
parent._starter._sql_t.Close();
parent._main._page_import._import_z_pfad = anywheresoftware.b4a.keywords.Common.File.GetFileParent(_ziel);
parent._main._page_import._import_z_datei = anywheresoftware.b4a.keywords.Common.File.GetName(_ziel);
parent._main._page_import._import_start();
 if (true) break;

case 28:
this.state = 31;
;
 if (true) break;

case 31:
this.state = 32;
;
 if (true) break;

case 32:
this.state = 33;
;
 if (true) break;

case 33:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * The resumable subs take the picked path from result[0] when this event arrives, not from this
 * body.
 */
public void  _complete(String _erg) throws Exception{
}
public String  _btn_call_karten_view_click() throws Exception{
_b4xpages._showpage("KartenView Page");
// The page is shown first, then its file list is refreshed.
_main._page_kartenview._updatefiles();
return "";
}
public String  _btn_call_logview_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("72686977","btn_Call_LogView_Click",0);
// The log view is loaded only when the configured log file exists; otherwise a localized error box
// is shown.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._page_logview._varlogtoload_pfad,_main._page_logview._varlogtoload_file)==anywheresoftware.b4a.keywords.Common.True) { 
_b4xpages._showpage("Logview Page");
// The progress dialog opened here is closed at the end of this branch, after the table and any
// filter are built.
_servicemodul._progdiagalt("Lade Log",_main._page_logview._root);
_main._page_logview._settologview();
_main._page_logview._generate_tbl();
// preset the log filter to the current date
if (_main._setuppage._spn_setup3_logv.getSelectedIndex()==0) { 
_main._page_logfilter._fill_spinner_norm();
_main._page_logfilter._spn_vomberg._setselectedindex((int) (-1));
_main._page_logfilter._spn_zumberg._setselectedindex((int) (-1));
_main._page_logfilter._spn_call._setselectedindex((int) (-1));
_main._page_logfilter._spn_datum._setselectedindex((int) (-1));
_main._page_logfilter._spn_bisdatum._setselectedindex((int) (-1));
_main._page_logfilter._spn_mode._setselectedindex((int) (-1));
_main._page_logfilter._spn_band._setselectedindex((int) (-1));
_main._page_logfilter._spn_gma_upload._setselectedindex((int) (-1));
_main._page_logfilter._spn_flt_qsl_send._setselectedindex((int) (-1));
_main._page_logfilter._spn_datum._setselectedindex(_main._page_logfilter._spn_datum._indexof(_lbl_datum.getText()));
_main._page_logfilter._gen_filter((byte) (0));
_main._page_logview._switch_filter._setvalue(anywheresoftware.b4a.keywords.Common.True);
_main._page_logview._filter_on_off(anywheresoftware.b4a.keywords.Common.True);
 };
_servicemodul._progdiagalt_off();
 }else {
_xui.MsgboxAsync(ba,_main._loc._localize("txt_keinLogFile"),_main._loc._localize("txt_err"));
 };
return "";
}
public String  _btn_call_sbw_abrechnung_click() throws Exception{
_b4xpages._showpage("SBW Page");
_main._page_sbw_abrechung._sbw_einstieg();
return "";
}
public void  _btn_call_setup_click() throws Exception{
// _setupactive is set to True here and is not reset in this class.
ResumableSub_btn_Call_Setup_Click rsub = new ResumableSub_btn_Call_Setup_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Call_Setup_Click extends BA.ResumableSub {
public ResumableSub_btn_Call_Setup_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._setupactive = anywheresoftware.b4a.keywords.Common.True;
parent._b4xpages._showpage("Setup Page");
parent._main._setuppage._updatevalues(parent);
// The sub continues at state 1 once updatevalues_fin arrives after the setup page has loaded its
// values.
anywheresoftware.b4a.keywords.Common.WaitFor("updatevalues_fin", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
;
// freshly loaded values count as unchanged
parent._main._setuppage._varchange = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

            }
        }
    }
}
public void  _updatevalues_fin() throws Exception{
}
public String  _btn_clear_click() throws Exception{
String _band = "";
String _mode = "";
String _locsnd = "";
long _datum_now = 0L;
long _delete_time = 0L;
anywheresoftware.b4a.keywords.Common.LogImpl("73342337","btn_Clear_Click",0);
// The try covers only reading the combo boxes and the temporary save. A failure is logged and
// clearing still goes on.
try { _lbl_dist.setText("");
// If a combo box has no selection, Get fails on index -1. The catch then leaves the later values
// empty, so _mode may reach _rapport as "".
_band = BA.ObjectToString(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
_mode = BA.ObjectToString(_spinner2.getItems().Get(_spinner2.getSelectedIndex()));
_locsnd = BA.ObjectToString(_spn_qsl_s.getItems().Get(_spn_qsl_s.getSelectedIndex()));
// an unsaved QSO is kept in a temporary database for 20 minutes
if (_lbl_call.getText().equals("")==anywheresoftware.b4a.keywords.Common.False && _lbl_call.getText().length()>2 && _varclearaftersafe==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("73342347","in die Datenbank Zwischenspeichern, folgende Daten:",0);
_datum_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The file sits in the application folder and is created if it is missing; it is opened and closed
// on each clear.
_sql_s_tmp.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Tmp_QSO_Save.db",anywheresoftware.b4a.keywords.Common.True);
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_tmp (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_MultiOP (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
// The id comes from the row whose upper-cased Call matches, so "dl1abc" then "DL1ABC" replace one
// row. A call not yet stored gets a null id and becomes a new row.
_sql_s_tmp.ExecNonQuery2("INSERT OR REPLACE INTO log_tmp (id, Timer , Datum, Zeit, Call, Send, Recive, Band, QRG, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, Locator, Name)\n\t\t\t\t\t\t\t\t\tVALUES ((SELECT id FROM log_tmp WHERE UPPER(Call)=?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_lbl_call.getText().toUpperCase()),(Object)(_datum_now),(Object)(_lbl_datum.getText()),(Object)(_lbl_zeit.getText()),(Object)(_lbl_call.getText()),(Object)(_lbl_send.getText()),(Object)(_lbl_recive.getText()),(Object)(_band),(Object)(_lbl_qrg.getText()),(Object)(_mode),(Object)(_lbl_vomberg.getText()),(Object)(_lbl_zumberg.getText()),(Object)(_lbl_bemerkung.getText()),(Object)(_locsnd),(Object)(_lbl_locator_in.getText()),(Object)(_box_name.getText())}));
// 60000*20 is 1,200,000 ms, i.e. 20 minutes; with now = 10,000,000 the cutoff is 8,800,000. Older
// rows in both tables are removed.
_delete_time = _datum_now-60000*20;
_sql_s_tmp.ExecNonQuery("DELETE FROM log_tmp WHERE Timer < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_delete_time))+"");
_sql_s_tmp.ExecNonQuery("DELETE FROM log_MultiOP WHERE Timer < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_delete_time))+"");
_sql_s_tmp.Close();
 };
 } 
       catch (Exception e80) {
			ba.setLastException(e80);
anywheresoftware.b4a.keywords.Common.LogImpl("73342377",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Reset so that the next clear saves again unless a save sets it once more.
_varclearaftersafe = anywheresoftware.b4a.keywords.Common.False;
_lbl_zumberg.setText("");
_lbl_bemerkung.setText("");
_rapport(_mode);
_lbl_call.setText("");
// The call field's text colour and weight are set back to black and normal.
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lbl_call.getObject()))),"-fx-text-fill","black");
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lbl_call.getObject()))),"-fx-font-weight","normal");
_lbl_locator_in.setText("");
_spn_qsl_s.setSelectedIndex((int) (0));
_box_name.setText("");
_change_user_qsl = anywheresoftware.b4a.keywords.Common.False;
_change_auto = anywheresoftware.b4a.keywords.Common.False;
// each further click clears the next group of fields
switch (BA.switchObjectToInt(_varclearround,(byte) (0),(byte) (1),(byte) (2),(byte) (3))) {
case 0: {
_varclearround = (byte) (1);
 break; }
case 1: {
if (_varspinnerband==anywheresoftware.b4a.keywords.Common.True) { 
// The band list is emptied and rebuilt by _spinner1_update only when _varspinnerband is on.
_spinner1.getItems().Clear();
_spinner1_update();
 };
_spinner1.setSelectedIndex((int) (0));
// The colour is taken from item 0, so the band list must hold at least one item after any rebuild.
_spinner1_setcol(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
_spinner2.setSelectedIndex((int) (0));
_spn_qsl_s.setSelectedIndex((int) (0));
_varclearround = (byte) (2);
 break; }
case 2: {
_lbl_vomberg.setText("");
if (_lbl_qrg.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_varclearround = (byte) (0);
_lbl_send.setText("59");
 }else {
_varclearround = (byte) (3);
 };
 break; }
case 3: {
_lbl_qrg.setText("");
_lbl_send.setText("59");
_varclearround = (byte) (0);
 break; }
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("73342430","btn_Clear_Click Finish",0);
return "";
}
}
