/*
 * Handles input on a logging page: a double-click on a label switches between a free frequency
 * field and a band combo box, and the call-sign field reacts to focus and text changes. A text
 * change rewrites the last call in a ";"-separated list (uppercase, suffix shortcuts) and filters
 * a suggestion list through servicemodul. It also fills the name, locator and QSL fields from the
 * lookup maps held by starter. Shared fields tie the handlers together: _varsavecalls records a
 * first Enter so the next Enter saves, _change_auto marks combo changes made by code, and
 * _poscursorcall keeps the caret so the code can restore it after rewriting text. Settings are
 * read from main._setuppage.
 */
package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4j.objects.JFX;
import java.util.Arrays;

/**
 Class from B4X Class module.
*/
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_khz = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_band_col = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spinner1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _take_loc = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_name = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_qsl_s = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public anywheresoftware.b4j.objects.LabelWrapper _barname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_vberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_zberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview1 = null;
/**
 * Index just after the first "/" of the edited call, so suggestions can be filtered on the part
 * after a prefix; 0 when there is no such slash.
 */
public byte _varoffset = (byte)0;
public boolean _varsavecalls = false;
/**
 * The band switch resets this from 3 to 0; it leaves other values as they are.
 */
public byte _varclearround = (byte)0;
public boolean _varcallenter = false;
public boolean _varspinnerband = false;
public boolean _change_user_qsl = false;
public boolean _change_auto = false;
/**
 * Key "LV2" is set to 1 when the call field loses focus and to 2 when the suggestion list is
 * shown.
 */
public anywheresoftware.b4a.objects.collections.Map _hidemap = null;
public int _poscursorcall = 0;
/**
 * While true, losing focus skips _checkzumberg_first.
 */
public boolean _checkwb4_running = false;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;
public String  _label8_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event1) throws Exception{
int _a = 0;
String[] _c = null;
// Only a click count of 2 or more opens the list; single clicks change nothing, not even
// _varspinnerband.
if (_event1.getClickCount()>=2) { 
Common.LogImpl("73538947","Label8_LongClick",0);
_event1.Consume();
_a = 0;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// The first entry switches between QRG and band input
if (_lbl_qrg.getVisible()) { 
_c = new String[]{"Band","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","4m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"};
 }else { 
_c = new String[]{"QRG","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","4m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"};
 };
// The chosen index is acted on only when it is 0 or more; any other result skips every change
// except the flag set below.
_a = JFX.InputList(b4xpages._getnativeparent(this),Common.ArrayToList(_c),main._loc._localize("txt_btn_Baender"),"",-1);
if ((_a>=0)) { 
// Entry 0 is the mode toggle, labelled "Band" while the QRG field shows and "QRG" otherwise, so
// choosing it flips the visible input pair.
if ((_a==0)) { 
if (_lbl_qrg.getVisible()) { 
_lbl_qrg.setVisible(false);
_lbl_khz.setVisible(false);
_spinner1.setVisible(true);
_lbl_band_col.setVisible(true);
_label8.setText("Band");
if (_varclearround==3) { 
_varclearround = (byte) (0);};
 }else { 
_lbl_khz.setVisible(true);
_lbl_qrg.setVisible(true);
_spinner1.setVisible(false);
_lbl_band_col.setVisible(false);
_label8.setText("QRG");
 };
 }else { 
// Any band entry forces band mode, even from QRG mode.
_lbl_qrg.setVisible(false);
_lbl_khz.setVisible(false);
_spinner1.setVisible(true);
_lbl_band_col.setVisible(true);
_label8.setText("Band");
if (_varclearround==3) { 
_varclearround = (byte) (0);};
// A band missing from the combo is appended first so IndexOf finds it; e.g. picking "6mm" when
// absent adds it at the end and selects it.
if ((_c[_a].equals("") == false && _spinner1.getItems().IndexOf(_c[_a])==-1)) { 
_spinner1.getItems().Add(_c[_a]);
_spinner1.setSelectedIndex(_spinner1.getItems().IndexOf(_c[_a]));
 }else { 
_spinner1.setSelectedIndex(_spinner1.getItems().IndexOf(_c[_a]));
 };
_spinner1_setcol(_c[_a]);
 };
 };
// Set after every double-click, even when the dialog result was not used.
_varspinnerband = true;
 };
return "";
}
public String  _lbl_call_cursortoend() throws Exception{
Common.LogImpl("71966081","lbl_Call_CourorToEnd",0);
try { 
// An empty selection at the text length puts the caret at the end; failures are only logged.
_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
 } 
       catch (Exception e3) {
			ba.setLastException(e3);Common.LogImpl("71966085",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _lbl_call_focuschanged(boolean _hasfocus) throws Exception{
Common.LogImpl("72031617","lbl_Call_FocusChanged",0);
if (__c.Not(_hasfocus)) { 
Common.LogImpl("72031620","has NO Focus",0);
_hidemap.Put((Object)("LV2"),(Object)(1));
// Lookups run only for a single call of at least 3 characters; text holding ";" skips them.
if (_lbl_call.getText().length()>=3 && _lbl_call.getText().contains(";")==__c.False) { 
if (_main._setuppage._varsetup3_fillzumberg && _checkwb4_running==__c.False) { 
_checkzumberg_first();
 };
if (_main._setuppage._varsetup3_workb4) { 
_checkworked();};
 };
 }else {
// On focus gain both side lists are hidden and the caret goes to the end; then a single call is
// fully selected so typing replaces it, while a ";" list keeps the caret at the end for appending.
_listview_vberg.setVisible(__c.False);
_listview_zberg.setVisible(__c.False);
Common.LogImpl("72031636","SetSelection bei Call_FocusChanged",0);
_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
if (_lbl_call.getText().contains(";")==__c.False) { 
_lbl_call.SelectAll();};
_lbl_call.RequestFocus();
Common.LogImpl("72031641","Focus",0);
 };
return "";
}
public String  _lbl_call_textchanged(String _old,String _new) throws Exception{
String _txt_new = "";
String _pre = "";
String _pre2 = "";
String _suf = "";
String _sufp = "";
String _call = "";
String _callname = "";
String _locator = "";
String _callqsl = "";
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _mat = null;
boolean _enter = false;
Common.LogImpl("71900545","--------------------------------",0);
Common.LogImpl("71900546","lbl_Call TextCange -"+_old+"-"+_new+"-"+BA.NumberToString(_new.length()),0);
Common.LogImpl("71900547","Position: "+Common.SmartStringFormatter("",(Object)(_lbl_call.getSelectionStart()))+", "+Common.SmartStringFormatter("",(Object)(_lbl_call.getSelectionEnd()))+"",0);
// The caret is stored only when its position is positive, so later rewrites of the text can put it
// back.
if (_lbl_call.getSelectionEnd()>0) { 
_poscursorcall = _lbl_call.getSelectionEnd();};
// A line feed (ASCII 10) at the end means Enter was pressed
if ((_new.length()>_old.length()) && (Common.Asc(_lbl_call.getText().charAt((int) (_lbl_call.getText().length()-1)))==10)) { 
_enter = true;};
// Normal editing path, taken when no Enter arrived and none is pending.
if (!_enter && _varsavecalls==false) { 
_listview_vberg.setVisible(false);
_listview_zberg.setVisible(false);
Common.LogImpl("71900575","S/M, lbl_call: "+Common.SmartStringFormatter("",(Object)(_lbl_call.getText()))+"",0);
// Several calls are separated by ";", only the last one is edited
if (_lbl_call.getText().contains(";")) { 
Common.LogImpl("71900577","Mehrere Calls",0);
// e.g. "DL1AB;DK2C" gives txt_new "DK2C".
String[] _parts = Regex.Split(";",_new);
_txt_new = _parts[_parts.length-1];
 }else {
Common.LogImpl("71900581","Ein Calls",0);
_txt_new = _new;
 };
Common.LogImpl("71900585","txt_new: "+Common.SmartStringFormatter("",(Object)(_txt_new))+"",0);
if (_new.length()>_old.length() && _new.length()>=1) { 
// A trailing "#" or "." after at least one character becomes "/p": old "DL1AB" plus "#" yields
// "DL1AB/p".
if ((_txt_new.endsWith("#") || _txt_new.endsWith(".")) && _txt_new.length()>=2) { 
_lbl_call.setText(_old+"/p");
_lbl_call_cursortoend();
 }else if (_txt_new.endsWith(" ")) { 
_lbl_call.setText(_old.toUpperCase()+"/");
_lbl_call_cursortoend();
 };
if (main._setuppage._varsetup3_callup) { 
_mat = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_pre2 = "";
_suf = "";
_sufp = _txt_new;
// The suffixes /p, /m, /mm and /a stay lowercase
if (_txt_new.contains("/")) { 
_pre2 = _txt_new.substring((int) (0),_txt_new.lastIndexOf("/"));
_suf = _txt_new.substring(_txt_new.lastIndexOf("/"));
if (_suf.equals("/p") || _suf.equals("/m") || _suf.equals("/mm") || _suf.equals("/a")) { 
_sufp = _pre2;
 };
 };
_pre = "";
// _pre keeps earlier calls up to and including the last ";" so only the last call is rewritten.
if (_old.contains(";")) { 
_pre = _old.substring((int) (0),_old.lastIndexOf(";")+1);};
_mat = Regex.Matcher("\\p{javaLowerCase}",_sufp);
if (_mat.Find()) { 
if (_suf.equals("/p") || _suf.equals("/m") || _suf.equals("/mm") || _suf.equals("/a")) { 
_lbl_call.setText(_pre+_pre2.toUpperCase()+_suf);
 }else {
_lbl_call.setText(_pre+_txt_new.toUpperCase());
 };
_lbl_call_cursortoend();
 };
// After a rewrite that grew the text, the caret returns to its stored position instead of staying
// at the end.
if (_new.length()>_old.length()) { 
_lbl_call.SetSelection(_poscursorcall,_poscursorcall);
 };
 };
// Runs on every normal edit, whether or not the uppercase setting is on.
_checkworked();
 };
// Offset example: "PA/DL1AB" has "/" at 2, so the offset is 3 and suggestions are filtered on
// "DL1AB".
_varoffset = (byte) 0;
if (_lbl_call.getText().length()>1) { 
if (_txt_new.indexOf("/")>0) { 
_varoffset = (byte) (_txt_new.indexOf("/")+1);};
 }else {
_varoffset = (byte) 0;
 };
// Deleting text clears the Enter state.
if (_new.length()<_old.length()) { 
_varcallenter = false;
 };
Common.LogImpl("71900663","Starte Liste",0);
Common.LogImpl("71900664","varOffset: "+BA.NumberToString(_varoffset),0);
if (_varoffset>1) { 
servicemodul._executelistview_1(_txt_new.substring((int) (_varoffset)),starter._liste2,_listview1);
 }else {
servicemodul._executelistview_1(_txt_new,starter._liste2,_listview1);
 };
if (_txt_new.length()>0) { 
_listview1.setVisible(true);
_hidemap.Put((Object)("LV2"),(Object)(2));
 }else {
_listview1.setVisible(false);
 };
// Height is 33 per item, capped at 300: 5 items give 165, 12 items give 300.
switch (BA.switchObjectToInt(_listview1.getItems().getSize(),0)) {
case 0: {
_listview1.setVisible(false);
break;
}
default: {
_listview1.setPrefHeight(Common.Min(300,_listview1.getItems().getSize()*33));
break;
}
}
;
// With the Enter state set, the suggestions stay hidden for a single call.
if (_varcallenter==true) { 
if (_lbl_call.getText().contains(";")==false) { 
_listview1.setVisible(false);
 };
 };
_call = "";
_callname = "";
_callqsl = "";
_locator = "";
try { 
Common.LogImpl("71900707","->Name",0);
// The name is looked up under the uppercased call from servicemodul._getcall; the info label
// changes only when it differs, and the name box only when the autofill setting is on.
if (_lbl_call.getText().contains(";")==false) { 
Common.LogImpl("71900709","Ohne ;",0);
_call = servicemodul._getcall(_txt_new);
if (starter._callname.ContainsKey((Object)(_call.toUpperCase()))) { 
_callname = BA.ObjectToString(starter._callname.Get((Object)(_call.toUpperCase())));
 }else {
_callname = "";
 };
if ((_barname.getText().equals(_callname)) == false) { 
_barname.setText(_callname.trim());
if (main._setuppage._varsetup3_autofill_namen) { 
_box_name.setText(_callname.trim());
 };
 };
 }else {
Common.LogImpl("71900723","mit ;",0);
// A ";" list has no single owner, so both name fields are cleared.
_barname.setText("");
_box_name.setText("");
 };
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
Common.LogImpl("71900728","Chk Call<-> Name Error",0);
Common.LogImpl("71900729",BA.ObjectToString(Common.LastException(ba)),0);
 };
try { 
// The locator is filled only when take_loc is checked and the field is empty; a call holding "/"
// or ";", or one with no stored locator, falls back to _loc_set.
if ((_take_loc.getChecked() && _lbl_locator_in.getText().equals(""))) { 
if (_lbl_call.getText().contains("/")==false && _lbl_call.getText().contains(";")==false) { 
if (starter._callloc.ContainsKey((Object)(_call.toUpperCase()))) { 
_locator = BA.ObjectToString(starter._callloc.Get((Object)(_call.toUpperCase())));
 }else {
_locator = "";
 };
_lbl_locator_in.setText(_locator);
if (_locator.equals("")) { 
_loc_set();};
 }else {
_loc_set();
 };
 };
 } 
       catch (Exception e2) {
			ba.setLastException(e2);
Common.LogImpl("71900748","Chk Call<-> Loc Error",0);
Common.LogImpl("71900749",BA.ObjectToString(Common.LastException(ba)),0);
 };
try { 
// Once the user has picked a QSL value (_change_user_qsl), automatic filling stops.
if (main._setuppage._varsetup3_autofill_qsl && _change_user_qsl==false) { 
if (_lbl_call.getText().contains(";")==false) { 
if (starter._callqsl.ContainsKey((Object)(_call.toUpperCase()))) { 
_callqsl = BA.ObjectToString(starter._callqsl.Get((Object)(_call.toUpperCase())));
 }else {
_callqsl = "";
 };
// Keeps the ComboBox from treating this as a change by the user
_change_auto = true;
// Stored "-" selects the localized "never" entry, "C" selects the entry localized from "C ; CBA",
// and any other value leaves the selection unchanged.
switch (BA.switchObjectToInt(_callqsl,"-","C")) {
case 0: {
_spn_qsl_s.setSelectedIndex(_spn_qsl_s.getItems().IndexOf(main._loc._localize("txt_QSL_Never")));
break;
}
case 1: {
_spn_qsl_s.setSelectedIndex(_spn_qsl_s.getItems().IndexOf(main._loc._localize("C ; CBA")));
break;
}
default:
break;
}
;
_change_auto = false;
 };
 };
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
Common.LogImpl("71900771","Chk Call<-> Loc Error",0);
Common.LogImpl("71900772",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
Common.LogImpl("71900560","Enter Press",0);
// The first Enter only sets _varsavecalls and strips the line feed; an Enter while the flag is set
// saves through _btn_save_click.
if (_varsavecalls) { 
_btn_save_click();
 }else {
Common.LogImpl("71900564","es wurde Enter gedr\u00fcckt",0);
_varsavecalls = true;
// Remove the line feed again
_lbl_call.setText(_lbl_call.getText().substring(0,_lbl_call.getText().length()-1));
 };
 };
// In the Enter path txt_new stays empty, so this block never runs there.
if (_txt_new.length()>3) { 
Common.LogImpl("71900779","txt_new l\u00e4nge >3",0);
if (_txt_new.substring(_txt_new.length()-2).toLowerCase().equals("/p")) { 
// With the jump setting on, a call ending in "/p" whose field grew moves focus to the empty
// zumberg field and returns early, skipping the refocus below.
if (main._setuppage._varsetup3_jumpp && _lbl_zumberg.getText().equals("") && _new.length()>_old.length()) { 
Common.LogImpl("71900781","Request Focus",0);
_lbl_zumberg.RequestFocus();
return "";
 };
 };
Common.LogImpl("71900784","Request Focus & SetSelection",0);
_lbl_call.RequestFocus();
if (_new.length()>_old.length()) { 
_lbl_call.SetSelection(_poscursorcall,_poscursorcall);
 };
 };
return "";
}
}
