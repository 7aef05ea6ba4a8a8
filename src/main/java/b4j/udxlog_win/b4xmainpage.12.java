/*
 * Backs a logging form page: key filters move focus between its text fields, lists and save
 * button, and the Escape key clears fields. A double click on a label lists recent rows from a
 * local SQLite "shadow list" and copies the chosen row back into the form. A helper finds a
 * network address for this machine, and another checks dotted four-part address strings. The key
 * handlers share the view fields, which the page's layout loading must have filled, and the
 * _escapeactive flag that links one Escape press to the next.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

/**
 * Each view field is looked up by tag in the Tab, Escape and Down handling below, so tag text such
 * as "lbl_vomBerg" must match the layout exactly, including case.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public B4XViewWrapper _root = null;
public JFX _fx = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
public ButtonWrapper _btn_save = null;
public ComboBoxWrapper _spinner1 = null;
public ComboBoxWrapper _spinner2 = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
public TextInputControlWrapper.TextFieldWrapper _box_name = null;
public ComboBoxWrapper _spn_qsl_s = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public ListViewWrapper _listview_vberg = null;
public ListViewWrapper _listview_zberg = null;
public ListViewWrapper _listview1 = null;
public SQL _sql_s_tmp = null;
/**
 * Set true by the first Escape press; while it is true, the next Escape clears the whole entry
 * instead of only the focused field.
 */
public boolean _escapeactive = false;
public cssutils _cssutils = null;
public dbutils _dbutils = null;
public b4xpages _b4xpages = null;

    /**
     * Returns the wlan0 address if it is not empty, otherwise the eth0 address, which may also be
     * empty.
     */
    public String  _getip() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _wip = "";
String _eip = "";
anywheresoftware.b4a.keywords.Common.LogImpl("76160385","GetIP",0);
// wraps this page so that its getIp method can be called by name
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this));
_wip = "";
_eip = "";
// eth0 is queried first, so if that call throws, wlan0 is never asked, _wip stays empty and the
// result is the empty _eip.
try { 
_eip = BA.ObjectToString(_jo.RunMethod("getIp",new Object[]{(Object)("eth0")}));
_wip = BA.ObjectToString(_jo.RunMethod("getIp",new Object[]{(Object)("wlan0")}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("76160395","Fehler beim Ermitteln der IP",0);
anywheresoftware.b4a.keywords.Common.LogImpl("76160396",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("76160399","CORRECT IP from wlan0 is :"+_wip,0);
anywheresoftware.b4a.keywords.Common.LogImpl("76160400","CORRECT IP from eth0 is :"+_eip,0);
// the wlan0 address is preferred when there is one
if ((_wip).equals("") == false) { 
return _wip;
 }
return _eip;
}
/**
 * Must run before the page is used, since innerInitialize ties this instance to its BA context;
 * the empty string carries no data.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public boolean  _isvalidip(String _myip) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher = null;
int _i = 0;
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)$",_myip);
if (_matcher.Find()==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;};
// every one of the four parts has to lie between 0 and 255
{
final int step8 = 1;
final int limit8 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
if (Double.parseDouble(_matcher.Group(_i)) > 255 || Double.parseDouble(_matcher.Group(_i)) < 0) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Key filter for listview1: Enter runs the same code as a click on that list, consumes the key and
 * moves focus to lbl_zumberg; other keys and non-pressed event types pass through untouched.
 */
public String  _keypressed_c_filter(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _eventtype = "";
String _code = "";
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _event.getObject()));
// Event type and key code are read by name through reflection and compared as strings such as
// "KEY_PRESSED" and "ENTER".
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_code = BA.ObjectToString(_jo.RunMethod("getCode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("7524292","Code: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_code))+", Type: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_eventtype))+"",0);
if ((_eventtype).equals("KEY_PRESSED")) { 
switch (BA.switchObjectToInt(_code,"ENTER")) {
case 0: {
_listview1_click();
_event.Consume();
_lbl_zumberg.RequestFocus();
 break; }
}
;
 };
return "";
}
/**
 * Shared key filter for the form fields, handling Tab, Escape and Down on key press only; every
 * other key and event type reaches the control unchanged.
 */
public String  _keypressed_filter(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _eventtype = "";
String _code = "";
anywheresoftware.b4a.objects.B4XViewWrapper _target = null;
anywheresoftware.b4a.objects.B4XViewWrapper _newtarget = null;
boolean _shiftdown = false;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _newtarget_0 = null;
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _event.getObject()));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_code = BA.ObjectToString(_jo.RunMethod("getCode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"TAB","ESCAPE","DOWN")) {
case 0: {
// moves the focus to the next view, or with Shift to the previous one; from lbl_vomBerg it wraps to the first view
_target = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _jo.RunMethod("getSource",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_shiftdown = BA.ObjectToBoolean(_jo.RunMethod("isShiftDown",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
{
final int step18 = 1;
// Only direct children of _root are searched; if the source is not one of them, focus stays put
// but the Tab is still consumed below.
final int limit18 = (int) (_root.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
if (_root.GetView(_i).equals((Object)(_target))) { 
if (_shiftdown) { 
if (_i==0) { 
// Shift+Tab on the first child jumps to child 10 modulo the child count: with 20 children it lands
// on child 10, with 8 children on child 2.
_newtarget = _root.GetView((int) (10%_root.getNumberOfViews()));
 }else {
_newtarget = _root.GetView((int) ((_i-1)%_root.getNumberOfViews()));
 };
 }else {
if ((_root.GetView(_i).getTag()).equals((Object)("lbl_vomBerg"))) { 
_newtarget = _root.GetView((int) (0%_root.getNumberOfViews()));
 }else {
// Forward wrap uses the modulo: with 20 children, Tab on child 19 goes to child 0.
_newtarget = _root.GetView((int) ((_i+1)%_root.getNumberOfViews()));
 };
 };
_newtarget.RequestFocus();
break;
 };
 }
};
// Consuming the Tab stops JavaFX from also running its own focus traversal after the explicit
// RequestFocus.
_event.Consume();
 break; }
case 1: {
// a second Escape shortly after the first clears the whole entry, the first one only the focused field
if (_escapeactive==anywheresoftware.b4a.keywords.Common.True) { 
// Clears the entry fields, resets the QSL choice to index 0 and the send and receive fields to
// "59"; the date, time, QRG, lbl_vomberg and the band and mode spinners keep their values.
_lbl_zumberg.setText("");
_lbl_bemerkung.setText("");
_lbl_locator_in.setText("");
_box_name.setText("");
_spn_qsl_s.setSelectedIndex((int) (0));
_lbl_call.setText("");
// lbl_call text colour and weight go back to black and normal alongside its cleared text.
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-text-fill","black");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-font-weight","normal");
_lbl_send.setText(BA.ObjectToString("59"));
_lbl_recive.setText(BA.ObjectToString("59"));
 }else {
_newtarget_0 = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _jo.RunMethod("getSource",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// Only fields with these tags are emptied; lbl_send and lbl_Recive go back to "59", and any other
// source keeps its text while still arming the second Escape.
if ((_newtarget_0.getTag()).equals((Object)("lbl_vomBerg")) || (_newtarget_0.getTag()).equals((Object)("lbl_zumBerg")) || (_newtarget_0.getTag()).equals((Object)("lbl_Call")) || (_newtarget_0.getTag()).equals((Object)("box_Name")) || (_newtarget_0.getTag()).equals((Object)("lbl_Bemerkung")) || (_newtarget_0.getTag()).equals((Object)("lbl_Locator_in"))) { 
_newtarget_0.setText(BA.ObjectToString(""));
 }else if((_newtarget_0.getTag()).equals((Object)("lbl_send")) || (_newtarget_0.getTag()).equals((Object)("lbl_Recive"))) { 
_newtarget_0.setText(BA.ObjectToString("59"));
 };
_escapeactive = anywheresoftware.b4a.keywords.Common.True;
// The flag is set first, then _escapeactive_counter is called, so the next Escape press sees the
// flag already true.
_escapeactive_counter();
 };
_event.Consume();
 break; }
case 2: {
_target = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _jo.RunMethod("getSource",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
anywheresoftware.b4a.keywords.Common.LogImpl("7720973","DOWN->"+BA.ObjectToString(_target.getTag()),0);
// Down opens the list linked to the focused field: lbl_vomBerg to listview_vberg, lbl_zumBerg to
// listview_zberg, lbl_Call to listview1; from any other field the key is still consumed and focus
// stays.
switch (BA.switchObjectToInt(_target.getTag(),"lbl_vomBerg","lbl_zumBerg","lbl_Call")) {
case 0: {
_listview_vberg.RequestFocus();
 break; }
case 1: {
_listview_zberg.RequestFocus();
 break; }
case 2: {
_listview1.RequestFocus();
 break; }
}
;
_event.Consume();
 break; }
}
;
 break; }
}
;
return "";
}
/**
 * Key filter for listview_vberg: Enter runs that list's click code and then moves focus on to
 * lbl_call.
 */
public String  _keypressed_v_filter(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _eventtype = "";
String _code = "";
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _event.getObject()));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_code = BA.ObjectToString(_jo.RunMethod("getCode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("7589828","Code: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_code))+", Type: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_eventtype))+"",0);
if ((_eventtype).equals("KEY_PRESSED")) { 
switch (BA.switchObjectToInt(_code,"ENTER")) {
case 0: {
_listview_vberg_click();
_event.Consume();
_lbl_call.RequestFocus();
 break; }
}
;
 };
return "";
}
/**
 * Key filter for listview_zberg: Enter runs that list's click code and then moves focus on to the
 * save button.
 */
public String  _keypressed_z_filter(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _eventtype = "";
String _code = "";
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _event.getObject()));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_code = BA.ObjectToString(_jo.RunMethod("getCode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("7655364","Code: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_code))+", Type: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_eventtype))+"",0);
if ((_eventtype).equals("KEY_PRESSED")) { 
switch (BA.switchObjectToInt(_code,"ENTER")) {
case 0: {
_listview_zberg_click();
_event.Consume();
_btn_save.RequestFocus();
 break; }
}
;
 };
return "";
}
/**
 * Single clicks are ignored; only a click count of 2 or more opens the shadow list.
 */
public String  _label4_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
int _res = 0;
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.collections.List _items = null;
long _now = 0L;
long _todel = 0L;
int _i = 0;
String[] _item = null;
String _band = "";
if (_eventdata.getClickCount()>=2) { 
anywheresoftware.b4a.keywords.Common.LogImpl("73670018","Label4 (Call) Click",0);
_eventdata.Consume();
// The database file in the app folder is created if missing and opened on every double click, then
// closed at the end of this branch.
_sql_s_tmp.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Tmp_QSO_Save.db",anywheresoftware.b4a.keywords.Common.True);
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_tmp (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
_items = new anywheresoftware.b4a.objects.collections.List();
// entries of the shadow list older than 20 minutes are deleted
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// With TicksPerMinute at 60000 the cutoff is now minus 1,200,000 ms, compared with the Timer
// column.
_todel = (long) (_now-anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute*20);
anywheresoftware.b4a.keywords.Common.LogImpl("73670028","Now  :  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+"",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73670029","ToDel:  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_todel))+"  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(_todel)))+"",0);
_sql_s_tmp.ExecNonQuery("DELETE FROM log_tmp WHERE Timer < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_todel))+"");
// Rows come back newest first as String arrays whose positions follow the table columns: 2 Datum,
// 3 Zeit, 4 Call, 5 Send, 6 Recive, 7 Band, 8 QRG, 9 Mode, 10 vomBerg, 11 zumBerg, 12 Kommentar,
// 13 QSL_SND, 14 Locator, 15 Name.
_items.Initialize2(_dbutils._executememorytable(_sql_s_tmp,"SELECT * FROM log_tmp ORDER BY Timer DESC LIMIT 7",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0)));
{
final int step49 = 1;
// At most six rows are listed, indices 0 to 5, even though up to seven are fetched; an empty
// result gives a limit of -1, so the loop does not run.
final int limit49 = (int) (anywheresoftware.b4a.keywords.Common.Min(_items.getSize()-1,5));
_i = (int) (0) ;
for (;_i <= limit49 ;_i = _i + step49 ) {
_item = (String[])(_items.Get(_i));
// the QRG column takes precedence over the band column
_band = "";
if ((_item[(int) (7)]).equals("") == false) { 
_band = _item[(int) (7)];
 };
if ((_item[(int) (8)]).equals("") == false) { 
_band = _item[(int) (8)];
 };
// Each entry reads Call, band, Mode, zumBerg; a row with Band "20m" and empty QRG shows "20m", and
// a row with both empty shows an empty band part.
_liste.Add(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item[(int) (4)]))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_band))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item[(int) (9)]))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item[(int) (11)]))+"");
 }
};
// The chooser opens only when rows exist; entry positions in _liste match positions in _items
// because both are filled from index 0 upward.
if (_items.getSize()>0) { 
_res = _fx.InputList(_b4xpages._getnativeparent(this),_liste,"","Calls in der Schattenliste",(int) (-1));
// A negative result means nothing was chosen, leaving the form unchanged.
if (_res>=0) { 
_item = (String[])(_items.Get(_res));
_lbl_datum.setText(BA.ObjectToString(_item[(int) (2)]));
_lbl_zeit.setText(BA.ObjectToString(_item[(int) (3)]));
_lbl_call.setText(BA.ObjectToString(_item[(int) (4)]));
_lbl_send.setText(BA.ObjectToString(_item[(int) (5)]));
_lbl_recive.setText(BA.ObjectToString(_item[(int) (6)]));
// Spinner choices are found by matching the stored text against their item lists, while the text
// fields take the stored values directly.
_spinner1.setSelectedIndex((int) (_spinner1.getItems().IndexOf((Object)(_item[(int) (7)]))));
_lbl_qrg.setText(BA.ObjectToString(_item[(int) (8)]));
_spinner2.setSelectedIndex((int) (_spinner2.getItems().IndexOf((Object)(_item[(int) (9)]))));
_lbl_vomberg.setText(BA.ObjectToString(_item[(int) (10)]));
_lbl_zumberg.setText(BA.ObjectToString(_item[(int) (11)]));
_lbl_bemerkung.setText(BA.ObjectToString(_item[(int) (12)]));
_spn_qsl_s.setSelectedIndex((int) (_spn_qsl_s.getItems().IndexOf((Object)(_item[(int) (13)]))));
_lbl_locator_in.setText(BA.ObjectToString(_item[(int) (14)]));
_box_name.setText(BA.ObjectToString(_item[(int) (15)]));
 };
 };
_sql_s_tmp.Close();
 };
return "";
}
}
