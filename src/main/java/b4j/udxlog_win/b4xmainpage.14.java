/*
 * Event handlers for a JavaFX entry form with text fields for date, time, call, locator and two
 * fields named vomBerg and zumBerg. The date and time fields reformat themselves as digits are
 * typed, padding single digits with a leading zero and appending separators. The vomBerg and
 * zumBerg fields refresh a suggestion ListView from _starter._liste_berge on every edit, and a
 * click on a suggestion copies it back into the field. _hidemap records per-list flags under
 * "LVvb" and "LVzb". _timer1 is paused while any list holds focus. The last part of _lbl_call is
 * replaced by the entry picked in _listview1.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

import javafx.scene.Node;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public JFX _fx = null;
/**
 * Disabled whenever one of the three list views gains focus and re-enabled when it loses it.
 */
public Timer _timer1 = null;
public TextInputControlWrapper.TextFieldWrapper  _lbl_datum = null;
public TextInputControlWrapper.TextFieldWrapper  _lbl_zeit = null;
public TextInputControlWrapper.TextFieldWrapper  _lbl_vomberg = null;
public TextInputControlWrapper.TextFieldWrapper  _lbl_locator_in = null;
public TextInputControlWrapper.TextFieldWrapper  _lbl_call = null;
public TextInputControlWrapper.TextFieldWrapper  _lbl_zumberg = null;
public ListViewWrapper  _listview_vberg = null;
public ListViewWrapper  _listview_zberg = null;
public ListViewWrapper  _listview1 = null;
/**
 * Set to true only when a _listview1 pick replaces the whole last call segment, not when it
 * completes a part after "/".
 */
public boolean _varcallenter = false;
/**
 * Keys "LVvb" and "LVzb" hold 2 while the matching text field has focus and 1 after it loses it. A
 * pick from the zumBerg list sets "LVzb" to 0.
 */
public Map _hidemap = null;
/**
 * Caret positions are saved at the start of a text change so they can be restored after the
 * suggestion list is refreshed.
 */
public int _poscursorcall = 0;
public int _poscursorvom = 0;
public int _poscursorzum = 0;
/**
 * While true, a pick from _listview1 skips _checkzumberg_first.
 */
public boolean _checkwb4_running = false;
public cssutils _cssutils = null;
public main _main = null;
public servicemodul _servicemodul = null;
public starter _starter = null;
public loc_service _loc_service = null;
/**
 * Runs on both focus gain and loss, so the colour is rechecked each time the field is entered or
 * left.
 */
public String  _lbl_datum_focuschanged(boolean _hasfocus) throws Exception{
// mark an invalid date with a red background
if (_servicemodul._testdate(_lbl_datum.getText())==__c.False) { 
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_datum.getObject()),"-fx-background-color","RED");
 }else {
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_datum.getObject()),"-fx-background-color","Transparent");
 };
return "";
}
/**
 * Acts only when the text grew, so deleting characters is never reformatted. The switches key on
 * the new length, so a paste that skips those lengths is left alone.
 */
public String  _lbl_datum_textchanged(String _old,String _new) throws Exception{
String _temp2 = "";
String _temp3 = "";
String _temp4 = "";
String _temp5 = "";
String _lastkey = "";
String _dateregex = "";
byte _pos = 0;
if (_new.length()>_old.length()) { 
_dateregex = "";
// find the separator of the system date format and the length of its first field
for (int _i = 1; _i <= 5; _i++) {
_lastkey = DateTime.getDateFormat().substring((int) (_i-1),_i);
if ((_lastkey).equals(".") || (_lastkey).equals("/")) { 
_dateregex = "\\"+DateTime.getDateFormat().substring((int) (_i-1),_i);
// Length of the first field. For "dd.MM.yyyy" the split on "\." gives "dd", so _pos is 2. For
// "yyyy/MM/dd" it gives "yyyy", so _pos is 4.
_pos = (byte) (Regex.Split(_dateregex,DateTime.getDateFormat())[(int) (0)].length());
break;
 };
 }
switch (BA.switchObjectToInt(_pos,(byte) (2),(byte) (4))) {
case 0: {
_temp2 = DateTime.getDateFormat().substring((int) (0),(int) (1));
_temp3 = DateTime.getDateFormat().substring((int) (3),(int) (4));
switch (BA.switchObjectToInt(_new.length(),(int) (1),(int) (2),(int) (4),(int) (5))) {
case 0: {
// A first digit that cannot begin a valid month (above 1) or day (above 3) is padded at once. With
// a day-first format, typing "5" becomes "05." and the caret moves to the end. Input that is not a
// digit makes parseDouble throw NumberFormatException.
if (_temp2.toLowerCase().equals("m") && (double)(Double.parseDouble(_new))>1) { 
_lbl_datum.setText("0"+_new+_lastkey);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
if (_temp2.toLowerCase().equals("d") && (double)(Double.parseDouble(_new))>3) { 
_lbl_datum.setText("0"+_new+_lastkey);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 break; }
// After two digits the separator is appended: "12" becomes "12.".
case 1: {
_lbl_datum.setText(_new+_lastkey);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
// The single digit at index 3, after the first separator, is padded with the same thresholds,
// which are chosen by the first field's letter (_temp2).
case 2: {
if (_temp2.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (3))))>1) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (3))+"0"+_new.substring((int) (3)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
if (_temp2.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (3))))>3) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (3))+"0"+_new.substring((int) (3)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 break; }
case 3: {
_lbl_datum.setText(_new+_lastkey);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
}
;
 break; }
// Year-first layout. _temp4 and _temp5 are the letters at indexes 5 and 8, where the second and
// third fields begin in a "yyyy/MM/dd" pattern.
case 1: {
_temp4 = DateTime.getDateFormat().substring((int) (5),(int) (6));
_temp5 = DateTime.getDateFormat().substring((int) (8),(int) (9));
switch (BA.switchObjectToInt(_new.length(),(int) (4),(int) (6),(int) (7),(int) (9))) {
case 0: {
_lbl_datum.setText(_new+_lastkey);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
// A digit at index 5 gets a zero inserted before it when it exceeds the limit for its field:
// "1234/5" with a month field there becomes "1234/05".
case 1: {
if (_temp4.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (5))))>1) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (5))+"0"+_new.substring((int) (5)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
if (_temp4.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (5))))>3) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (5))+"0"+_new.substring((int) (5)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 break; }
case 2: {
_lbl_datum.setText(_new+_lastkey);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
case 3: {
if (_temp5.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (8))))>1) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (8))+"0"+_new.substring((int) (8)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
if (_temp5.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (8))))>3) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (8))+"0"+_new.substring((int) (8)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 break; }
default: {
 break; }
}
;
 break; }
}
;
 };
return "";
}
/**
 * Uppercases only when characters were added, then moves the caret to the end. _loc_check and
 * _setlocstatus run on every change, deletions included.
 */
public String  _lbl_locator_in_textchanged(String _old,String _new) throws Exception{
if (_new.length()>_old.length()) { 
_lbl_locator_in.setText(_new.toUpperCase());
_lbl_locator_in.SetSelection(_lbl_locator_in.getText().length(),_lbl_locator_in.getText().length());
 };
_loc_check();
_loc_service._setlocstatus();
return "";
}
public String  _lbl_log_vom_mouseclicked(NodeWrapper.MouseEventWrapper _mouseevent) throws Exception{
// Passes the key "vomBerg" and the localized label text to _countgearbeitet_new.
_countgearbeitet_new("vomBerg",_main._loc._localize("txt_lbl_log_vom"));
return "";
}
public String  _lbl_log_zum_mouseclicked(NodeWrapper.MouseEventWrapper _mouseevent) throws Exception{
__c.LogImpl("74128769","lbl_log zum click",0);
_countgearbeitet_new("zumBerg",_main._loc._localize("txt_lbl_log_zum"));
__c.LogImpl("74128771","lbl_log zum click.....fertig",0);
return "";
}
public String  _lbl_vomberg_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_hidemap.Put((Object)("LVvb"),(Object)(2));
__c.LogImpl("71310724","vom Berg, Focus",0);
 }else {
_hidemap.Put((Object)("LVvb"),(Object)(1));
__c.LogImpl("71310727","vom Berg, NO Focus",0);
 };
return "";
}
/**
 * Every edit refreshes _listview_vberg through _executelistview_1 with the current text and
 * _starter._liste_berge. The caret is saved first because the calls below can rewrite the field.
 */
public String  _lbl_vomberg_textchanged(String _old,String _new) throws Exception{
__c.LogImpl("71245185","lbl_vomBerg Cange",0);
_poscursorvom = _lbl_vomberg.getSelectionStart();
if (_new.length()>_old.length()) { 
// _chk_refs runs only when exactly one character was added. Pastes and deletions skip it.
if (_new.length()-_old.length()<=1) { 
_servicemodul._chk_refs(_new,_old,_lbl_vomberg);};
};
_servicemodul._executelistview_1(_lbl_vomberg.getText(),_starter._liste_berge,_listview_vberg);
// Restores the saved caret only when the text grew.
if (_new.length()>_old.length()) { 
_lbl_vomberg.SetSelection(_poscursorvom,_poscursorvom);};
_loc_service._setlocstatus();
if (_lbl_vomberg.getText().length()>0) { 
switch (BA.switchObjectToInt(_listview_vberg.getItems().getSize(),(int) (0))) {
case 0: {
_listview_vberg.setVisible(__c.False);
 break; }
default: {
_listview_vberg.setVisible(__c.True);
// list height follows the number of items, between 50 and 300
_listview_vberg.setPrefHeight(__c.Min(300,(double)(__c.Max((double)(50),(double)(_listview_vberg.getItems().getSize()*33)))));
 break; }
}
;
 }else {
// An emptied field always hides its suggestion list.
_listview_vberg.setVisible(__c.False);
};
return "";
}
public String  _lbl_zeit_focuschanged(boolean _hasfocus) throws Exception{
JFX.PaintWrapper _pw = null;
__c.LogImpl("7983041","lbl_Zeit_FocusChanged",0);
_pw = new JFX.PaintWrapper();
// Checks the time with pure red on both focus gain and focus loss, whereas typing uses a lighter
// red.
_test_zeit((JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(_pw, _fx.Colors.Red));
return "";
}
public String  _lbl_zeit_textchanged(String _old,String _new) throws Exception{
JFX.PaintWrapper _pw = null;
if (_new.length()>_old.length()) { 
// Only growth is handled. Lengths 1 and 2 insert the colon, and lengths 4 to 9 trigger validation.
switch (BA.switchObjectToInt(_new.length(),(int) (1),(int) (2),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: {
// An hour digit above 2 cannot start a two-digit hour, so "7" becomes "07:". The text becomes
// length 3, which no case handles.
if ((double)(Double.parseDouble(_new))>2) { 
_lbl_zeit.setText("0"+_new+":"+"");
 };
 break; }
case 1: {
// substring(1) of a two-character text is its second character. "14" therefore becomes "14:",
// while a text whose second character is already ":" is left as it is.
if ((_lbl_zeit.getText().substring((int) (1))).equals(":") == false) { 
_lbl_zeit.setText(_new+":"+"");};
 break; }
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: {
_pw = new JFX.PaintWrapper();
// Once minutes are being typed, the time is validated with a lighter red, RGB 255, 102, 102.
_test_zeit((JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(_pw, _fx.Colors.RGB((int) (255),(int) (102),(int) (102))));
 break; }
default: {
 break; }
}
;
// Moves the caret to the end because setText may have inserted characters before it.
_lbl_zeit.SetSelection(_lbl_zeit.getText().length(),_lbl_zeit.getText().length());
 };
return "";
}
public String  _lbl_zumberg_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_hidemap.Put((Object)("LVzb"),(Object)(2));
 }else {
_hidemap.Put((Object)("LVzb"),(Object)(1));
 };
return "";
}
/**
 * Follows the same refresh and caret-restore sequence as _lbl_vomberg_textchanged, applied to the
 * zumBerg field and _listview_zberg.
 */
public String  _lbl_zumberg_textchanged(String _old,String _new) throws Exception{
__c.LogImpl("71507329","lbl_zumBerg Cange",0);
_poscursorzum = _lbl_zumberg.getSelectionStart();
if (_new.length()>_old.length()) { 
if (_new.length()-_old.length()<=1) { 
_servicemodul._chk_refs(_new,_old,_lbl_zumberg);};
};
_servicemodul._executelistview_1(_lbl_zumberg.getText(),_starter._liste_berge,_listview_zberg);
if (_lbl_zumberg.getText().length()>0) { 
if (_lbl_zumberg.getText().length()>0) { 
switch (BA.switchObjectToInt(_listview_zberg.getItems().getSize(),(int) (0))) {
case 0: {
_listview_zberg.setVisible(__c.False);
 break; }
default: {
_listview_zberg.setVisible(__c.True);
// list height follows the number of items, between 50 and 300
_listview_zberg.setPrefHeight(__c.Min(300,(double)(__c.Max((double)(50),(double)(_listview_zberg.getItems().getSize()*33)))));
 break; }
}
;
 }else {
_listview_zberg.setVisible(__c.False);
 };
 };
// A text longer than five characters that contains "/" triggers _loc_set before the locator status
// is refreshed.
if (_lbl_zumberg.getText().length()>5 && _lbl_zumberg.getText().contains("/")) { 
_loc_set();
 };
_loc_service._setlocstatus();
if (_new.length()>_old.length()) { 
_lbl_zumberg.SetSelection(_poscursorzum,_poscursorzum);};
return "";
}
/**
 * Starts the resumable sub. Its first resume runs synchronously up to the Sleep.
 */
public void  _listview_vberg_click() throws Exception{
ResumableSub_ListView_vBerg_Click rsub = new ResumableSub_ListView_vBerg_Click(this);
rsub.resume(ba, null);
}
/**
 * State 0 copies the selected item into the field and yields. The Sleep resumes the sub later with
 * state 1, which hides the list. Setting the text runs _lbl_vomberg_textchanged, which can make
 * the list visible again, so the hide must come after it.
 */
public static class ResumableSub_ListView_vBerg_Click extends BA.ResumableSub {
public ResumableSub_ListView_vBerg_Click(b4xmainpage parent) {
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
parent._lbl_vomberg.setText(BA.ObjectToString(parent._listview_vberg.getSelectedItem()));
// wait one cycle before hiding the list
parent.__c.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._listview_vberg.setVisible(parent.__c.False);
// The flag is set to 2 here, unlike the zumBerg counterpart, which sets 0.
parent._hidemap.Put((Object)("LVvb"),(Object)(2));
continue;
default:
continue;
        }
    }
}
}
/**
 * Stopping _timer1 while the list is focused keeps it from firing during a selection. The timer
 * restarts as soon as focus leaves.
 */
public String  _listview_vberg_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_timer1.setEnabled(__c.False);
 }else {
_timer1.setEnabled(__c.True);
 };
return "";
}
public String  _listview_vberg_mouseclicked(NodeWrapper.MouseEventWrapper _mouseevent) throws Exception{
__c.LogImpl("71376257","ListView_vBerg_ItemClick",0);
// Consuming the event keeps the click from also reaching parent nodes before the item is applied.
_mouseevent.Consume();
_listview_vberg_click();
return "";
}
public void  _listview_zberg_click() throws Exception{
ResumableSub_ListView_zBerg_Click rsub = new ResumableSub_ListView_zBerg_Click(this);
rsub.resume(ba, null);
}
/**
 * Same two-state flow as the vBerg sub, but for the zumBerg field and list.
 */
public static class ResumableSub_ListView_zBerg_Click extends BA.ResumableSub {
public ResumableSub_ListView_zBerg_Click(b4xmainpage parent) {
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
parent._lbl_zumberg.setText(BA.ObjectToString(parent._listview_zberg.getSelectedItem()));
// wait one cycle before hiding the list
parent.__c.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._listview_zberg.setVisible(parent.__c.False);
parent._hidemap.Put((Object)("LVzb"),(Object)(0));
continue;
default:
continue;
        }
    }
}
}
public String  _listview_zberg_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_timer1.setEnabled(__c.False);
 }else {
_timer1.setEnabled(__c.True);
 };
return "";
}
public String  _listview_zberg_mouseclicked(NodeWrapper.MouseEventWrapper _mouseevent) throws Exception{
__c.LogImpl("71638401","ListView_zBerg_ItemClick",0);
_mouseevent.Consume();
_listview_zberg_click();
return "";
}
/**
 * _lbl_call may hold several calls separated by ";". Only the part after the last ";" is replaced,
 * and the earlier part is kept with its trailing ";".
 */
public String  _listview1_click() throws Exception{
String _callneu = "";
String _callprefix = "";
__c.LogImpl("72162689","listview1 Clicked, "+BA.ObjectToString(_listview1.getSelectedItem()),0);
_callneu = "";
_callprefix = "";
// split the entry into the part before the last ";" and the call after it
if (_lbl_call.getText().contains(";")==__c.False) { 
_callneu = _lbl_call.getText();
_callprefix = "";
 }else {
// For "AB1;CD2", _callneu becomes "CD2" and _callprefix becomes "AB1;". Without a ";", the whole
// text is _callneu and the prefix is empty.
_callneu = _lbl_call.getText().substring((int) (_lbl_call.getText().lastIndexOf(";")+1),_lbl_call.getText().length());
_callprefix = _lbl_call.getText().substring((int) (0),_lbl_call.getText().lastIndexOf(";"))+";";
 };
__c.LogImpl("72162701","++++",0);
__c.LogImpl("72162702",_callneu,0);
__c.LogImpl("72162703",_callprefix,0);
__c.LogImpl("72162704","+++++",0);
// A segment like "XY/A" keeps "XY/" and appends the picked item after the first "/", so the prefix
// before the slash survives.
if (_callneu.length()>2 && _callneu.contains("/")) { 
_lbl_call.setText(_callprefix+_callneu.substring((int) (0),(int) (_callneu.indexOf("/")+1))+BA.ObjectToString(_listview1.getSelectedItem()));
 }else {
// Otherwise the picked item replaces the whole last segment.
_lbl_call.setText(_callprefix+BA.ObjectToString(_listview1.getSelectedItem()));
_varcallenter = __c.True;
_listview1.setVisible(__c.False);
__c.LogImpl("72162712","Visible 6: "+BA.ObjectToString(_listview1.getVisible()),0);
// The follow-up checks run only for a single call without ";". _checkzumberg_first also requires
// the setup flag and a false _checkwb4_running. _checkworked depends only on the setup checkbox.
if (_lbl_call.getText().contains(";")==__c.False) { 
__c.LogImpl("72162714","aufruf aus ListView1_ItemClick",0);
if (_lbl_call.getText().contains(";")==__c.False) { 
if (_main._setuppage._varsetup3_fillzumberg) { 
if (_checkwb4_running==__c.False) { 
_checkzumberg_first();};
 };
if (_main._setuppage._chk_setup3_wb.getChecked()) { 
_checkworked();};
 };
 };
 };
// The list is hidden in both branches. _poscursorcall records the new caret position at the end of
// the text.
_listview1.setVisible(__c.False);
_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
_poscursorcall = _lbl_call.getText().length();
return "";
}
public String  _listview1_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_timer1.setEnabled(__c.False);
 }else {
_timer1.setEnabled(__c.True);
 };
return "";
}
/**
 * Consumes the event and then applies the selection synchronously, without the Sleep used by the
 * vBerg and zBerg lists.
 */
public String  _listview1_mouseclicked(NodeWrapper.MouseEventWrapper _mouseevent) throws Exception{
_mouseevent.Consume();
_listview1_click();
return "";
}
}
