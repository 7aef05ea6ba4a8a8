/*
 * Lets the user edit an existing log record, or a multi-selection of records, on a B4XPages page.
 * When the page is created it loads the "LogEdit" layout, fills the band and QSL-sent combo boxes
 * and puts a key filter on every text field. Text-change handlers rewrite the call field as the
 * user types and show suggestion list views built from starter._liste_berge. Saving reads the
 * combo selections and checks the date and time through servicemodul, asks for confirmation if
 * either is invalid, then writes through main._page_logview._sql_lv with _save_single (record id
 * in _varid2edit) or _save_multi. Either path logs the changed ids in ChangedIDs and regenerates
 * the log table.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import javafx.scene.control.TextField;
import javafx.scene.image.Image;

/**
 * The framework creates the page through _initialize; callSub passes B4XPAGE_CREATED straight to
 * _b4xpage_created.
 */
public class tablogedit extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Static sub-name-to-method map shared by all instances, filled by the first instance's FxBA
	 * and handed to every later one.
	 */
	public static HashMap<String, Method> htSubs;
	/**
	 * Creates this instance's FxBA only once, then always reruns _class_globals, so every call
	 * resets all fields to fresh defaults.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.tablogedit", this);
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
			this.ba.htSubs = htSubs;
		}
		
		// In shell mode _class_globals is called by reflection; otherwise it is raised as an
		// event, and both routes run the same reset.
		if (BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", tablogedit.class).invoke(this, new Object[] {null});
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public JFX _fx = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
public LabelWrapper _lbl_khz = null;
public LabelWrapper _lbl_band_col = null;
public LabelWrapper _lbl_log_vom = null;
public LabelWrapper _lbl_log_datum = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public LabelWrapper _lbl_log_zeit = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
public LabelWrapper _label4 = null;
public LabelWrapper _lbl_rst_s = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
public LabelWrapper _lbl_rst_r = null;
public LabelWrapper _lbl_log_zum = null;
public ButtonWrapper _btn_save = null;
public ButtonWrapper _btn_clear = null;
public ComboBoxWrapper _spinner1_e = null;
public LabelWrapper _label8 = null;
public LabelWrapper _label9 = null;
public ComboBoxWrapper _spinner2_e = null;
public LabelWrapper _lbl_comment = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
public LabelWrapper _lbl_locator = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
public LabelWrapper _lbl_name = null;
public TextInputControlWrapper.TextFieldWrapper _box_name = null;
public LabelWrapper _lbl_qsl_s = null;
public ComboBoxWrapper _spn_qsl_s = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_call_e = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public ListViewWrapper _listview_vberg = null;
public ListViewWrapper _listview_zberg = null;
/**
 * Parts of the date text split on starter._vardatumtrenn; filled only in _save_single when the
 * date check passed.
 */
public String[] _datumsplit = null;
/**
 * Date and time check results, set in btn_Save_Click before any save method reads them.
 */
public boolean _testdater = false;
public boolean _testtimer = false;
/**
 * Id of the record being edited; used as the key in _save_single and cleared after a save or a
 * clear.
 */
public String _varid2edit = "";
/**
 * Combo selections captured as text at save time, because _save_single and _save_multi read these
 * strings and not the controls.
 */
public String _spinner1_selecteditem = "";
public String _spinner2_selecteditem = "";
public String _spn_qsl_s_selecteditem = "";
/**
 * Set once Enter was typed into the call field; after that the next change of that field starts a
 * save.
 */
public boolean _varsavecalls = false;
/**
 * Caret position in the call field, restored after handlers rewrite its text, since setText would
 * otherwise move the caret.
 */
public int _poscursorcall = 0;
public CheckboxWrapper _chk_qsl_rcvd = null;
public TextInputControlWrapper.TextFieldWrapper _box_qsl_r = null;
/**
 * Serializes the update message sent to the main page in _save_single.
 */
public B4XSerializator _ser = null;
public cssutils _cssutils = null;
public dateutils _dateutils = null;
public main _main = null;
public servicemodul _servicemodul = null;
public starter _starter = null;
public dbutils _dbutils = null;
public service_zusatz_info _service_zusatz_info = null;
public comaputilities _comaputilities = null;
public dxcc_modul _dxcc_modul = null;
public eqsl_upload _eqsl_upload = null;
public get_gma_refs _get_gma_refs = null;
public gpx_service _gpx_service = null;
public karte _karte = null;
public loc_service _loc_service = null;
public logcheck _logcheck = null;
public merge_service _merge_service = null;
public setup _setup = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public String  _b4xpage_appear() throws Exception{
Common.LogImpl("716449537","Page: "+b4xpages._getpageid(this)+" Appear",0);
return "";
}
public String  _b4xpage_background() throws Exception{
Common.LogImpl("716646145","Page: "+b4xpages._getpageid(this)+" Background",0);
return "";
}
/**
 * Finishes in one pass. It stores the window form state, then returns True, which lets the page
 * close.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(tablogedit parent) {
this.parent = parent;
}
tablogedit parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
Common.LogImpl("716711681","Page: "+b4xpages._getpageid(parent)+" CloseRequest",0);
starter._formtomap_save(b4xpages._getnativeparent(parent),b4xpages._getpageid(parent));
Common.ReturnFromResumableSub(this,(Object)(Common.True));
return;

            }
        }
    }
}
/**
 * The layout must be loaded first, because LoadLayout binds the view fields used below; the page
 * starts in band mode with QRG input and both suggestion lists hidden.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
Reflection _ref = null;
B4XViewWrapper _b = null;
BA.IterableList views;
int viewIndex;
int viewCount;
Common.LogImpl("715400961","TabLogEdit Create.....",0);
_root = _root1;
_root.LoadLayout("LogEdit",ba);
b4xpages._settitle(this,"Log Edit");
b4xpages._getnativeparent(this);
b4xpages._getnativeparent(this).setIcon(_fx.LoadImage(File.getDirAssets(),"logo.png").getObject());
_listview_vberg.setVisible(Common.False);
_listview_zberg.setVisible(Common.False);
_lbl_khz.setVisible(Common.False);
_lbl_qrg.setVisible(Common.False);
// The spinner gets only the four bands listed here; other bands are added on demand by
// _label8_mouseclicked.
_spinner1_e.getItems().AddAll(Common.ArrayToList(new String[]{"2m","70cm","23cm","13cm"}));
_spn_qsl_s.getItems().AddAll(Common.ArrayToList(new String[]{"","Y ; Gesendet","N ; Nein","- ; Nie","P ; Print/Export","C ; CBA","Y_C ; CBA Send"}));
_spinner1_e.setSelectedIndex((int) (0));
_spinner2_e.setSelectedIndex((int) (0));
_spn_qsl_s.setSelectedIndex((int) (0));
_ref = new Reflection();
// GetAllViewsRecursive also reaches text fields nested inside panes, so fields at every depth get
// the filter.
views = _root.GetAllViewsRecursive();
viewCount = views.getSize();
// every text field gets a key filter raising the "keypressed" event
for (viewIndex = 0; viewIndex < viewCount; viewIndex++) {
_b = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), views.Get(viewIndex));
// Only native JavaFX TextField nodes are targeted; the event type KeyEvent.ANY covers press,
// release and typed events.
if (_b.getObjectOrNull() instanceof TextField) { 
_ref.Target = (Object)(_b.getObject());
_ref.AddEventFilter(ba,"keypressed","javafx.scene.input.KeyEvent.ANY");
 };
 }
Common.LogImpl("715400994","....finish",0);
return "";
}
/**
 * Saves the window form state whenever the page is hidden, not only when it closes.
 */
public String  _b4xpage_disappear() throws Exception{
Common.LogImpl("716515073","Page: "+b4xpages._getpageid(this)+" Disappear",0);
starter._formtomap_save(b4xpages._getnativeparent(this),b4xpages._getpageid(this));
return "";
}
public String  _b4xpage_foreground() throws Exception{
Common.LogImpl("716580609","Page: "+b4xpages._getpageid(this)+" Foreground",0);
return "";
}
/**
 * Discards the edit without writing to the database; clearing _varid2edit leaves no record id
 * behind.
 */
public String  _btn_clear_click() throws Exception{
_varid2edit = "";
b4xpages._closepage(this);
return "";
}
/**
 * Runs the save as a resumable sub so it can wait for the confirmation dialog without blocking the
 * UI thread.
 */
public void  _btn_save_click() throws Exception{
ResumableSub_btn_Save_Click rsub = new ResumableSub_btn_Save_Click(this);
rsub.resume(ba, null);
}
/**
 * _save_jn decides whether anything is written at all; _r holds the message box result.
 */
public static class ResumableSub_btn_Save_Click extends BA.ResumableSub {
public ResumableSub_btn_Save_Click(tablogedit parent) {
this.parent = parent;
}
tablogedit parent;
boolean _save_jn = false;
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("715532033","btn_Save_Click",0);
if (true) break;

case 1:
this.state = 8;
// The band text is taken from the spinner only in band mode; with no selection (index -1) the
// earlier _spinner1_selecteditem stays.
if (parent._lbl_qrg.getVisible()==Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.LogImpl("715532036","Band Mode, "+BA.NumberToString(parent._spinner1_e.getSelectedIndex()),0);
if (true) break;

case 4:
this.state = 7;
if (parent._spinner1_e.getSelectedIndex()>=0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._spinner1_selecteditem = BA.ObjectToString(parent._spinner1_e.getItems().Get(parent._spinner1_e.getSelectedIndex()));
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = 9;
// Captures mode and QSL choices and the validation flags before branching, since both save paths
// read these fields.
parent._spinner2_selecteditem = BA.ObjectToString(parent._spinner2_e.getItems().Get(parent._spinner2_e.getSelectedIndex()));
parent._spn_qsl_s_selecteditem = BA.ObjectToString(parent._spn_qsl_s.getItems().Get(parent._spn_qsl_s.getSelectedIndex()));
parent._testdater = servicemodul._testdate(parent._lbl_datum.getText());
parent._testtimer = servicemodul._testtime(parent._lbl_zeit.getText());
_save_jn = Common.False;
if (true) break;

case 9:
this.state = 20;
// Any invalid date or time leads to a confirmation dialog; when both are valid, the save goes
// ahead at once.
if (parent._testdater==Common.False || parent._testtimer==Common.False) { 
this.state = 11;
}else {
this.state = 19;
}if (true) break;

case 11:
this.state = 12;
parent._xui.Msgbox2Async(ba,""+Common.SmartStringFormatter("",(Object)(main._loc._localize("txt_QSO_Data_1")))+", "+Common.SmartStringFormatter("",(Object)(main._loc._localize("txt_QSO_Data_F")))+"",main._loc._localize("txt_QSO_Data_T"),"",main._loc._localize("txt_nein"),main._loc._localize("txt_ja"),(Image)(Common.Null));
// Suspends here; the dialog result comes back in result[0] when the sub resumes at state 30.
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 30;
return;
case 30:
this.state = 12;
_r = (Integer) result[0];
if (true) break;

case 12:
this.state = 17;
// -2 is the negative button, labelled with txt_ja
if (_r==-2) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 17;
_save_jn = Common.True;
 if (true) break;

case 17:
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
_save_jn = Common.True;
 if (true) break;

case 20:
this.state = 29;
if (_save_jn) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 28;
// A non-empty multi-select id string on the log view picks the multi-record update over the single
// one.
if (main._page_logview._varmultiselect_ids.equals("") == false) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
parent._save_multi();
 if (true) break;

case 27:
this.state = 28;
parent._save_single();
 if (true) break;

case 28:
this.state = 29;
// This is reached only after a save; if the user declines, the page stays open with its data.
parent._varid2edit = "";
b4xpages._closepage(parent);
 if (true) break;

case 29:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Empty on purpose: the dialog result is delivered to the waiting save sub through
 * WaitFor("msgbox_result").
 */
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Checking fills the received-QSL box with the current time formatted by the "date" formatter;
 * unchecking empties it.
 */
public String  _chk_qsl_rcvd_checkedchange(boolean _checked) throws Exception{
if (_checked==Common.True) { 
_box_qsl_r.setText(""+Common.SmartStringFormatter("date",(Object)(Long.valueOf(DateTime.getNow())))+"");
 }else {
_box_qsl_r.setText("");
 };
return "";
}
/**
 * Creates fresh wrappers and default values for every field; the view wrappers are bound to real
 * controls later by LoadLayout.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_fx = new JFX();
_lbl_send = new TextInputControlWrapper.TextFieldWrapper();
_lbl_qrg = new TextInputControlWrapper.TextFieldWrapper();
_lbl_khz = new LabelWrapper();
_lbl_band_col = new LabelWrapper();
_lbl_log_vom = new LabelWrapper();
_lbl_log_datum = new LabelWrapper();
_lbl_datum = new TextInputControlWrapper.TextFieldWrapper();
_lbl_log_zeit = new LabelWrapper();
_lbl_zeit = new TextInputControlWrapper.TextFieldWrapper();
_label4 = new LabelWrapper();
_lbl_rst_s = new LabelWrapper();
_lbl_recive = new TextInputControlWrapper.TextFieldWrapper();
_lbl_rst_r = new LabelWrapper();
_lbl_log_zum = new LabelWrapper();
_btn_save = new ButtonWrapper();
_btn_clear = new ButtonWrapper();
_spinner1_e = new ComboBoxWrapper();
_label8 = new LabelWrapper();
_label9 = new LabelWrapper();
_spinner2_e = new ComboBoxWrapper();
_lbl_comment = new LabelWrapper();
_lbl_bemerkung = new TextInputControlWrapper.TextFieldWrapper();
_lbl_vomberg = new TextInputControlWrapper.TextFieldWrapper();
_lbl_locator = new LabelWrapper();
_lbl_locator_in = new TextInputControlWrapper.TextFieldWrapper();
_lbl_name = new LabelWrapper();
_box_name = new TextInputControlWrapper.TextFieldWrapper();
_lbl_qsl_s = new LabelWrapper();
_spn_qsl_s = new ComboBoxWrapper();
_lbl_call_e = new TextInputControlWrapper.TextFieldWrapper();
_lbl_vomberg = new TextInputControlWrapper.TextFieldWrapper();
_lbl_zumberg = new TextInputControlWrapper.TextFieldWrapper();
_listview_vberg = new ListViewWrapper();
_listview_zberg = new ListViewWrapper();
_datumsplit = new String[(int) (0)];
Arrays.fill(_datumsplit,"");
_testdater = false;
_testtimer = false;
_varid2edit = "";
_spinner1_selecteditem = "";
_spinner2_selecteditem = "";
_spn_qsl_s_selecteditem = "";
_varsavecalls = false;
_poscursorcall = 0;
_chk_qsl_rcvd = new CheckboxWrapper();
_box_qsl_r = new TextInputControlWrapper.TextFieldWrapper();
_ser = new B4XSerializator();
return "";
}
/**
 * Returns this page so the caller can use it directly after initialization.
 */
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * A double click opens a band list whose first entry switches the input mode. If QRG is visible,
 * entry 0 reads "Band" and switches back to the spinner; otherwise it reads "QRG" and shows the
 * frequency field. Any other pick always sets band mode.
 */
public String  _label8_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
String[] _b = null;
int _l = 0;
if (_eventdata.getClickCount()>=2) { 
Common.LogImpl("716121859","Label8_LongClick",0);
_eventdata.Consume();
// the first entry toggles between band and frequency input
if (_lbl_qrg.getVisible()==Common.True) { 
_b = new String[]{"Band","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6m","4m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"};
 }else {
_b = new String[]{"QRG","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6m","4m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"};
 };
_l = _fx.InputList(b4xpages._getnativeparent(this),Common.ArrayToList(_b),main._loc._localize("txt_btn_Baender"),"",-1);
// InputList returns -1 when cancelled, so nothing changes in that case.
if (_l>=0) { 
if (_l==0) { 
if (_lbl_qrg.getVisible()==Common.True) { 
_lbl_qrg.setVisible(Common.False);
_lbl_khz.setVisible(Common.False);
_spinner1_e.setVisible(Common.True);
_lbl_band_col.setVisible(Common.True);
_label8.setText("Band");
 }else {
_lbl_khz.setVisible(Common.True);
_lbl_qrg.setVisible(Common.True);
_spinner1_e.setVisible(Common.False);
_lbl_band_col.setVisible(Common.False);
_label8.setText("QRG");
 };
 }else {
_lbl_qrg.setVisible(Common.False);
_lbl_khz.setVisible(Common.False);
_spinner1_e.setVisible(Common.True);
_lbl_band_col.setVisible(Common.True);
_label8.setText("Band");
// A band not yet in the spinner is appended first. For example, picking index 5 ("9cm") adds "9cm"
// after the four default bands and selects it.
if ((_b[_l]).equals("") == false && _spinner1_e.getItems().IndexOf(_b[_l])==-1) { 
_spinner1_e.getItems().Add((Object)(_b[_l]));
_spinner1_e.setSelectedIndex(_spinner1_e.getItems().IndexOf(_b[_l]));
 }else {
_spinner1_e.setSelectedIndex(_spinner1_e.getItems().IndexOf(_b[_l]));
 };
 };
 };
 };
return "";
}
/**
 * On focus the caret goes to the end. A single call is fully selected so typing replaces it, while
 * text holding ";" keeps the earlier calls in place.
 */
public String  _lbl_call_e_e_focuschanged(boolean _focused) throws Exception{
Common.LogImpl("716384001","lbl_call_e_E_FocusChanged",0);
if (_focused) { 
_listview_vberg.setVisible(Common.False);
_listview_zberg.setVisible(Common.False);
_lbl_call_e.SetSelection(_lbl_call_e.getText().length(),_lbl_call_e.getText().length());
if (_lbl_call_e.getText().contains(";")==Common.False) { 
_lbl_call_e.SelectAll();
 };
_lbl_call_e.RequestFocus();
Common.LogImpl("716384009","Focus",0);
 };
return "";
}
/**
 * Handles the call field. Only the part after the last ";" is inspected and rewritten; earlier
 * parts are kept as typed.
 */
public String  _lbl_call_e_textchanged(String _old,String _new) throws Exception{
String[] _callsarray = null;
String _callslast = "";
String _mc = "";
String _ms = "";
String _mless = "";
String _bignew = "";
boolean _asciienter = false;
Common.LogImpl("716318465","---------------------",0);
Common.LogImpl("716318466","lbl_Call TextCange -"+_old+"-"+_new+"-"+BA.NumberToString(_new.length()),0);
Common.LogImpl("716318467","Position: "+Common.SmartStringFormatter("",(Object)(Integer.valueOf(_lbl_call_e.getSelectionStart())))+", "+Common.SmartStringFormatter("",(Object)(Integer.valueOf(_lbl_call_e.getSelectionEnd())))+"",0);
// Saves the caret only when it is past position 0, so the SetSelection calls below restore the
// user's position after setText.
if (_lbl_call_e.getSelectionEnd()>0) { 
_poscursorcall = _lbl_call_e.getSelectionEnd();
 };
_asciienter = Common.False;
// Checked only when text grew, so the new text has at least one character and charAt(length-1)
// cannot fail on empty input.
if (_new.length()>_old.length()) { 
// a line feed as last character means Enter was pressed
if (Common.Asc(_lbl_call_e.getText().charAt((int) (_lbl_call_e.getText().length()-1)))==10) { 
_asciienter = Common.True;
 };
 };
if (_asciienter==Common.True || _varsavecalls==Common.True) { 
Common.LogImpl("716318478","Enter Press",0);
// Once _varsavecalls is set, the next text change of this field starts btn_Save_Click.
if (_varsavecalls==Common.True) { 
_btn_save_click();
 }else {
Common.LogImpl("716318482","es wurde Enter gedr\u00fcckt",0);
_varsavecalls = Common.True;
// Removes the trailing line feed so it is not stored as part of the call.
_lbl_call_e.setText(_lbl_call_e.getText().substring((int) (0),(int) (_lbl_call_e.getText().length()-1)));
 };
 }else {
_listview_vberg.setVisible(Common.False);
_listview_zberg.setVisible(Common.False);
Common.LogImpl("716318495","S/M, lbl_call: "+Common.SmartStringFormatter("",(Object)(_lbl_call_e.getText()))+"",0);
_callslast = "";
if (_lbl_call_e.getText().contains(";")) { 
Common.LogImpl("716318497","Mehrere Calls",0);
// Example: new text "DL1AB;dl2cd" gives _callslast "dl2cd".
_callsarray = Regex.Split(";",_new);
_callslast = _callsarray[(int) (_callsarray.length-1)];
 }else {
Common.LogImpl("716318501","Ein Calls",0);
_callslast = _new;
 };
if (_new.length()>_old.length() && _new.length()>=1) { 
// Shortcuts on a grown segment. A trailing "#" or "." after at least one character becomes "/p"
// (old "DL1AB", new "DL1AB." gives "DL1AB/p"). A trailing space uppercases the old text and adds
// "/" ("dl1ab " gives "DL1AB/").
if ((_callslast.endsWith("#") || _callslast.endsWith(".")) && _callslast.length()>=2) { 
_lbl_call_e.setText(_old+"/p");
 }else if(_callslast.endsWith(" ")) { 
_lbl_call_e.setText(_old.toUpperCase()+"/");
 };
// Auto-uppercase when the setup flag is on. The suffixes /p, /m, /mm and /a keep their lower case,
// for example "dl1ab/p" becomes "DL1AB/p". Any other suffix is uppercased with the call, for
// example "dl1ab/x" becomes "DL1AB/X".
if (main._setuppage._varsetup3_callup) { 
_mc = "";
_ms = "";
_mless = "";
if (_callslast.contains("/")) { 
_mc = _callslast.substring((int) (0),_callslast.lastIndexOf("/"));
_ms = _callslast.substring(_callslast.lastIndexOf("/"));
if (_ms.equals("/p") || _ms.equals("/m") || _ms.equals("/mm") || _ms.equals("/a")) { 
_mless = _mc;
 }else {
_mless = _callslast;
 };
 }else {
_mless = _callslast;
 };
_bignew = "";
// _bignew keeps everything in the old text up to and including the last ";", so only the last call
// gets rebuilt. Example: old "DL1AB;dl2c" gives prefix "DL1AB;".
if (_old.contains(";")==Common.True) { 
_bignew = _old.substring((int) (0),(int) (_old.lastIndexOf(";")+1));
 };
// A rewrite happens only when the call part has a lower-case letter; this stops an already
// uppercased text from being set again.
if (Regex.Matcher("\\p{javaLowerCase}",_mless).Find()) { 
if (_ms.equals("/p") || _ms.equals("/m") || _ms.equals("/mm") || _ms.equals("/a")) { 
_lbl_call_e.setText(_bignew+_mc.toUpperCase()+_ms);
 }else {
_lbl_call_e.setText(_bignew+_callslast.toUpperCase());
 };
 };
if (_new.length()>_old.length()) { 
_lbl_call_e.SetSelection(_poscursorcall,_poscursorcall);
 };
 };
// Requires more than 4 characters, so the two-character substring below cannot go out of range.
if (_callslast.length()>4) { 
if (_callslast.substring((int) (_callslast.length()-1)).equals(".")) { 
_lbl_call_e.setText(_old+"/p");
 };
// A segment ending in "/p" moves focus to _lbl_zumberg when the setup flag allows it and that
// field is still empty.
if (_callslast.substring((int) (_callslast.length()-2)).toLowerCase().equals("/p")) { 
if (main._setuppage._varsetup3_jumpp==Common.True && _lbl_zumberg.getText().equals("")) { 
_lbl_zumberg.RequestFocus();
 };
 };
 };
if (_new.length()>_old.length()) { 
_lbl_call_e.SetSelection(_poscursorcall,_poscursorcall);
 };
 };
 };
// Restores the saved caret after any growth, since the rewrites above can put the caret at the
// start or end.
if (_new.length()>_old.length()) { 
_lbl_call_e.SetSelection(_poscursorcall,_poscursorcall);
 };
return "";
}
public String  _lbl_vomberg_focuschanged(boolean _focused) throws Exception{
return "";
}
/**
 * Passes the typed text, starter._liste_berge and the list view to
 * servicemodul._executelistview_1, then shows the list only if it holds items. The height is 33
 * per item, clamped to 50..300: 1 item gives 50, 4 give 132, 12 give 300.
 */
public String  _lbl_vomberg_textchanged(String _old,String _new) throws Exception{
Common.LogImpl("715794177","lbl_vomBerg Cange",0);
servicemodul._executelistview_1(_lbl_vomberg.getText(),starter._liste_berge,_listview_vberg);
if (_lbl_vomberg.getText().length()>0) { 
switch (BA.switchObjectToInt(_listview_vberg.getItems().getSize(),(int) (0))) {
case 0: {
_listview_vberg.setVisible(Common.False);
 break; }
default: {
_listview_vberg.setVisible(Common.True);
_listview_vberg.setPrefHeight(Common.Min(300,Common.Max(50,_listview_vberg.getItems().getSize()*33)));
 break; }
}
;
 }else {
_listview_vberg.setVisible(Common.False);
 };
return "";
}
/**
 * Same as _lbl_vomberg_textchanged but for the _lbl_zumberg field and its list view.
 */
public String  _lbl_zumberg_textchanged(String _old,String _new) throws Exception{
Common.LogImpl("715990785","lbl_zumBerg Cange",0);
servicemodul._executelistview_1(_lbl_zumberg.getText(),starter._liste_berge,_listview_zberg);
if (_lbl_zumberg.getText().length()>0) { 
if (_lbl_zumberg.getText().length()>0) { 
switch (BA.switchObjectToInt(_listview_zberg.getItems().getSize(),(int) (0))) {
case 0: {
_listview_zberg.setVisible(Common.False);
 break; }
default: {
_listview_zberg.setVisible(Common.True);
_listview_zberg.setPrefHeight(Common.Min(300,Common.Max(50,_listview_zberg.getItems().getSize()*33)));
 break; }
}
;
 }else {
_listview_zberg.setVisible(Common.False);
 };
 };
return "";
}
/**
 * Copies the clicked suggestion into the field. The zero-length Sleep lets the text-change event
 * from setText run first, since it can show the list again, and only then hides the list.
 */
public void  _listview_vberg_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
ResumableSub_ListView_vBerg_MouseClicked rsub = new ResumableSub_ListView_vBerg_MouseClicked(this,_eventdata);
rsub.resume(ba, null);
}
public static class ResumableSub_ListView_vBerg_MouseClicked extends BA.ResumableSub {
public ResumableSub_ListView_vBerg_MouseClicked(tablogedit parent,NodeWrapper.MouseEventWrapper _eventdata) {
this.parent = parent;
this._eventdata = _eventdata;
}
tablogedit parent;
NodeWrapper.MouseEventWrapper _eventdata;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
Common.LogImpl("715925249","ListView_vBerg_ItemClick",0);
_eventdata.Consume();
parent._lbl_vomberg.setText(BA.ObjectToString(parent._listview_vberg.getSelectedItem()));
Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._listview_vberg.setVisible(Common.False);
if (true) break;

            }
        }
    }
}
/**
 * Same as the vBerg handler, for _lbl_zumberg and its list view.
 */
public void  _listview_zberg_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
ResumableSub_ListView_zBerg_MouseClicked rsub = new ResumableSub_ListView_zBerg_MouseClicked(this,_eventdata);
rsub.resume(ba, null);
}
public static class ResumableSub_ListView_zBerg_MouseClicked extends BA.ResumableSub {
public ResumableSub_ListView_zBerg_MouseClicked(tablogedit parent,NodeWrapper.MouseEventWrapper _eventdata) {
this.parent = parent;
this._eventdata = _eventdata;
}
tablogedit parent;
NodeWrapper.MouseEventWrapper _eventdata;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
Common.LogImpl("716056321","ListView_zBerg_ItemClick",0);
_eventdata.Consume();
parent._lbl_zumberg.setText(BA.ObjectToString(parent._listview_zberg.getSelectedItem()));
Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._listview_zberg.setVisible(Common.False);
if (true) break;

            }
        }
    }
}
/**
 * Sets the default reports for the chosen mode: "59" for FM and SSB, "599" for any other mode,
 * such as CW. The sent field is overwritten only when it holds at most 3 characters, while the
 * received field is always overwritten.
 */
public String  _rapport(String _b) throws Exception{
String _a = "";
Common.LogImpl("716252929","Rapport, "+_b,0);
_a = "";
if (_b.equals("FM") || _b.equals("SSB")) { 
_a = "59";
 }else {
_a = "599";
 };
if (_lbl_send.getText().length()<=3) { 
_lbl_send.setText(_a);
 };
_lbl_recive.setText(_a);
return "";
}
/**
 * Updates every multi-selected record at once. It builds a parameterized UPDATE for columns 3 to
 * 7, column 8 when it applies, and the QSL columns, then appends
 * main._page_logview._varmultiselect_ids unchanged after the SET list. Date, time, call and
 * comment are left as they are.
 */
public String  _save_multi() throws Exception{
String _mband = "";
StringBuilderWrapper _sql = null;
List _args = null;
int _i = 0;
String[] _qslsnd = null;
String[] _selectedrow = null;
Common.LogImpl("715663105","Save_Multi",0);
// In QRG mode a decimal comma becomes a dot, for example "144,300" becomes "144.300"; in band mode
// the spinner text is used.
if (_lbl_qrg.getVisible()==Common.True) { 
_mband = _lbl_qrg.getText().replace(",",".");
 }else {
_mband = _spinner1_selecteditem;
 };
_sql = new StringBuilderWrapper();
_sql.Initialize();
// values are passed as query parameters
_args = new List();
_args.Initialize();
_sql.Append("UPDATE log SET\n"+starter._colname[3]+" = ?,\n"+starter._colname[4]+" = ?,\n"+starter._colname[5]+" = ?,\n"+starter._colname[6]+" = ?,\n"+starter._colname[7]+" = ?,");
_args.Add((Object)(_lbl_send.getText()));
_args.Add((Object)(_lbl_recive.getText()));
_args.Add((Object)(_mband));
_args.Add((Object)(_spinner2_selecteditem));
_args.Add((Object)(_lbl_vomberg.getText()));
// Column 8 is left out when the field shows the placeholder "-----" or is disabled, so the stored
// values of the records stay.
if (_lbl_zumberg.getText().equals("-----") == false && _lbl_zumberg.getEnabled()==Common.True) { 
_sql.Append(starter._colname[8]+" = ?,");
_args.Add((Object)(_lbl_zumberg.getText()));
 };
// The combo text is split on ";". For example "Y ; Gesendet" gives "Y " and then "Y" after
// trimming, while the blank entry gives an empty code. Only Y and Y_C store a date, written as
// year plus two-digit month and day (month 3 becomes "03"); any other code stores an empty date.
_qslsnd = Regex.Split(";",_spn_qsl_s_selecteditem.toUpperCase());
if (_qslsnd.length<0) { 
_qslsnd[(int) (0)] = "";};
if (_qslsnd[(int) (0)].trim().equals("Y") || _qslsnd[(int) (0)].trim().equals("Y_C")) { 
_sql.Append("QSL_SND_Date = ?,");
_args.Add((Object)(BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+Common.NumberFormat2(DateTime.GetMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),Common.False)+Common.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),Common.False)));
 }else {
_sql.Append("QSL_SND_Date = ?,");
_args.Add((Object)(""));
 };
_sql.Append("QSL_SND = ?,");
_args.Add((Object)(_qslsnd[(int) (0)].trim()));
_sql.Append("QSL_RCV = ? ");
_args.Add((Object)(_box_qsl_r.getText()));
_sql.Append(main._page_logview._varmultiselect_ids);
Common.LogImpl("715663148","Query:"+"\n"+_sql.ToString(),0);
main._page_logview._sql_lv.ExecNonQuery2(_sql.ToString(),_args);
// Creates the table when missing, then logs one ChangedIDs row per selected row, using element 10
// of each row array as the id.
main._page_logview._sql_lv.ExecNonQuery("CREATE TABLE IF NOT EXISTS ChangedIDs (id INTEGER PRIMARY KEY AUTOINCREMENT, ChangedID INTEGER)");
{
final int step1 = 1;
final int limit1 = (int) (main._page_logview._selectedrows.getSize()-1);
for (_i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))) {
_selectedrow = (String[])(main._page_logview._selectedrows.Get(_i));
main._page_logview._sql_lv.ExecNonQuery2("INSERT INTO ChangedIDs (ChangedID) VALUES (?)",Common.ArrayToList(new Object[]{(Object)(_selectedrow[(int) (10)])}));
 }
};
// Clears the multi-selection before rebuilding the table, so the new table shows no stale
// selection.
main._page_logview._multiselect_disable();
main._page_logview._generate_tbl();
return "";
}
/**
 * Writes all fields of the single record _varid2edit through dbutils._updaterecord2, sends the
 * same values to the main page and stores optional extra info per call.
 */
public String  _save_single() throws Exception{
String _mband = "";
StringBuilderWrapper _comment = null;
Map _entryid = null;
Map _values = null;
String[] _qslsnd = null;
String _gmaupload = "";
main._mymessage _mym = null;
String _mydatum = "";
Common.LogImpl("715597569","Save_Single",0);
_entryid = new Map();
_comment = new StringBuilderWrapper();
_comment.Initialize();
// A valid date is reordered to year, month, day with no separator. For example, parts [d, m, y]
// with posy=2, posm=1, posd=0 join as y+m+d. The separator is escaped with "\\" because
// Regex.Split treats it as a pattern. An invalid date is stored as typed.
if (_testdater==Common.True) { 
_datumsplit = Regex.Split("\\"+starter._vardatumtrenn,_lbl_datum.getText());
_mydatum = _datumsplit[starter._vardatumposy]+_datumsplit[starter._vardatumposm]+_datumsplit[starter._vardatumposd];
 }else {
_mydatum = _lbl_datum.getText();
 };
// The comment column builds tags of the form <field:length>value. For example, the remark "QRP"
// adds "<comment:3>QRP". Empty fields add no tag.
if (_lbl_bemerkung.getText().equals("") == false) { 
_comment.Append("<comment:").Append(BA.NumberToString(_lbl_bemerkung.getText().length())).Append(">").Append(_lbl_bemerkung.getText());
 };
if (_lbl_locator_in.getText().equals("") == false) { 
_comment.Append("<gridsquare:").Append(BA.NumberToString(_lbl_locator_in.getText().length())).Append(">").Append(_lbl_locator_in.getText());
 };
if (_box_name.getText().equals("") == false) { 
_comment.Append("<name:"+Common.SmartStringFormatter("",(Object)(Integer.valueOf(_box_name.getText().length())))+">"+Common.SmartStringFormatter("",(Object)(_box_name.getText()))+"");
 };
if (_lbl_qrg.getVisible()==Common.True) { 
_mband = _lbl_qrg.getText().replace(",",".");
 }else {
_mband = _spinner1_selecteditem;
 };
_entryid.Initialize();
// The update is keyed on the id column alone, so exactly the record in _varid2edit is matched.
_entryid.Put((Object)("id"),(Object)(_varid2edit));
_values = new Map();
_values.Initialize();
_values.Put((Object)(starter._colname[(int) (0)]),(Object)(_mydatum));
_values.Put((Object)(starter._colname[(int) (1)]),(Object)(_lbl_zeit.getText()));
_values.Put((Object)(starter._colname[(int) (2)]),(Object)(_lbl_call_e.getText()));
_values.Put((Object)(starter._colname[(int) (3)]),(Object)(_lbl_send.getText()));
_values.Put((Object)(starter._colname[(int) (4)]),(Object)(_lbl_recive.getText()));
_values.Put((Object)(starter._colname[(int) (5)]),(Object)(_mband));
_values.Put((Object)(starter._colname[(int) (6)]),(Object)(_spinner2_selecteditem));
_values.Put((Object)(starter._colname[(int) (7)]),(Object)(_lbl_vomberg.getText()));
_values.Put((Object)(starter._colname[(int) (8)]),(Object)(_lbl_zumberg.getText()));
_values.Put((Object)(starter._colname[(int) (9)]),(Object)(_comment.ToString()));
_qslsnd = Regex.Split(";",_spn_qsl_s_selecteditem.toUpperCase());
if (_qslsnd.length<0) { 
_qslsnd[(int) (0)] = "";};
if (_qslsnd[(int) (0)].trim().equals("Y") || _qslsnd[(int) (0)].trim().equals("Y_C")) { 
_values.Put((Object)("QSL_SND_Date"),(Object)(BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+Common.NumberFormat2(DateTime.GetMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),Common.False)+Common.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),Common.False)));
 }else {
_values.Put((Object)("QSL_SND_Date"),(Object)(""));
 };
_values.Put((Object)("QSL_SND"),(Object)(_qslsnd[(int) (0)].trim()));
// The received date is stored only while the checkbox is checked; otherwise an empty string is
// stored.
if (_chk_qsl_rcvd.getChecked()==Common.True) { 
_values.Put((Object)("QSL_RCV"),(Object)(_box_qsl_r.getText()));
 }else {
_values.Put((Object)("QSL_RCV"),(Object)(""));
 };
Common.LogImpl("715597649","-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-",0);
// When the log has a GMA_Upload column, its current value is read. A read error is logged and
// leaves the value empty, so the column is not changed.
if (dbutils._existcolumnintable(main._page_logview._sql_lv,"log","GMA_Upload")) { 
_gmaupload = "";
try {
_gmaupload = main._page_logview._sql_lv.ExecQuerySingleResult2("SELECT GMA_Upload FROM log WHERE ID = ?",Common.ArrayToList(new Object[]{(Object)(_varid2edit)}));
if (_gmaupload== null) { 
_gmaupload = "";};
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("715597658","Fehler beim auslesen des TimeStamps GMA bei EDIT",0);
Common.LogImpl("715597659",BA.ObjectToString(Common.LastException(ba)),0);
 };
// mark an already uploaded record as edited
if ((_gmaupload).equals("") == false) { 
_values.Put((Object)("GMA_Upload"),(Object)(_gmaupload+"_E"));};
 };
// Adds the three QSL text columns through dbutils._addcolumnstotable when the column check returns
// false.
if (dbutils._existcolumnintable(main._page_logview._sql_lv,"log","QSLSND")==Common.False) { 
dbutils._addcolumnstotable(main._page_logview._sql_lv,"log",Common.createMap(new Object[]{(Object)("QSL_SND"),(Object)("TEXT"),(Object)("QSL_SND_Date"),(Object)("TEXT"),(Object)("QSL_RCV"),(Object)("TEXT")}));
 };
dbutils._updaterecord2(main._page_logview._sql_lv,"log",_values,_entryid);
// Reuses the _values map as the message payload. _ID and _Datei are added only after the update,
// so they never reach the database row.
_mym = new main._mymessage();
_mym.Befehl = "UpdateDataSet";
_mym.DatenM = _values;
_mym.DatenM.Put((Object)("_ID"),(Object)(_varid2edit));
_mym.DatenM.Put((Object)("_Datei"),(Object)(starter._sql_t_datei));
b4xpages._mainpage()._senddata(_ser.ConvertObjectToBytes(_mym));
// Each kind of extra info is saved per call only when its setup flag is on and the field is not
// empty. For QSL, only the codes "-" and "C" are stored.
if (main._setuppage._varsetup3_save_namen==Common.True && (_box_name.getText()).equals("") == false) { 
service_zusatz_info._save_z_info("Name",_lbl_call_e.getText(),_box_name.getText());
service_zusatz_info._updatenamen("Name");
 };
if ((_lbl_locator_in.getText()).equals("") == false && main._setuppage._varsetup3_save_locator==Common.True) { 
service_zusatz_info._save_z_info("Locator",_lbl_call_e.getText(),_lbl_locator_in.getText());
service_zusatz_info._updatenamen("Locator");
 };
if (_spn_qsl_s.getSelectedIndex()>=0 && main._setuppage._varsetup3_save_qsl==Common.True) { 
_qslsnd = Regex.Split(";",_spn_qsl_s_selecteditem.toUpperCase());
if (_qslsnd.length<0) { 
_qslsnd[(int) (0)] = "";};
if (_qslsnd[(int) (0)].trim().equals("-") || _qslsnd[(int) (0)].trim().equals("C")) { 
service_zusatz_info._save_z_info("QSL",_lbl_call_e.getText(),_qslsnd[(int) (0)].trim());
service_zusatz_info._updatenamen("QSL");
 };
 };
// Logs the edited id in ChangedIDs and then rebuilds the log table so the edit shows.
main._page_logview._sql_lv.ExecNonQuery("CREATE TABLE IF NOT EXISTS ChangedIDs (id INTEGER PRIMARY KEY AUTOINCREMENT, ChangedID INTEGER)");
main._page_logview._sql_lv.ExecNonQuery2("INSERT INTO ChangedIDs (ChangedID) VALUES (?)",Common.ArrayToList(new Object[]{(Object)(_varid2edit)}));
main._page_logview._generate_tbl();
return "";
}
/**
 * Changing the mode refreshes the default reports through _rapport with the new value.
 */
public String  _spinner2_valuechanged(Object _b) throws Exception{
_rapport(BA.ObjectToString(_b));
return "";
}

/**
 * Stores the sender for the framework, then dispatches only B4XPAGE_CREATED here; any other name
 * returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
