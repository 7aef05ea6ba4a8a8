/*
 * Main page of the program, whose click handlers start the program's other parts: exit, info page,
 * log check, opening a log file, merging log files, QSO saving and local/remote selection of list
 * rows. Handlers that open dialogs are resumable subs: each is a state machine whose resume is
 * first called with null, returns at every WaitFor and is later resumed by the runtime with the
 * event result in result[0]. Work is handed on to shared modules such as servicemodul,
 * merge_service and starter, and to pages held by main, whose fields are written here before their
 * methods run.
 */
package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.customlistview;
import javafx.scene.image.Image;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

/**
 * Value stored for each row of _customlistview1; both select-all handlers cast every row value to
 * this type, so each row must carry one or the cast fails.
 */
public static class _itemvalue{
		public boolean IsInitialized;
		public ButtonWrapper.RadioButtonWrapper rb_remote;
		public ButtonWrapper.RadioButtonWrapper rb_local;
		public LabelWrapper lbl_id;
		public LabelWrapper lbl_datei;
		/**
		 * Sets the flag and gives each field a fresh, empty wrapper; the actual row controls are
		 * assigned elsewhere.
		 */
		public void Initialize() {
			IsInitialized = true;
			rb_remote = new ButtonWrapper.RadioButtonWrapper();
			rb_local = new ButtonWrapper.RadioButtonWrapper();
			lbl_id = new LabelWrapper();
			lbl_datei = new LabelWrapper();
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public JFX _fx = null;
/**
 * Date, time and call text fields that _btn_save_click checks before saving.
 */
public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public customlistview _customlistview1 = null;
public main _main = null;
public servicemodul _servicemodul = null;
public starter _starter = null;
public logcheck _logcheck = null;
public merge_service _merge_service = null;
public b4xpages _b4xpages = null;
/**
 * Saves each page's window placement through starter, then ends the process with exit code 0.
 */
public String  _btn_end_click() throws Exception{
int _i = 0;
String _pageid = "";
__c.LogImpl("72752513","btn_End_Click",0);
__c.LogImpl("72752516","Speichere Window Positionen",0);
// store the window position of every page on the page stack before exiting
{
final int step2 = 1;
// The upper bound is size minus one, so an empty page stack skips the loop and the program exits
// without saving anything.
final int limit2 = (int) (_b4xpages._getmanager()._mstackofpageids._aslist().getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
__c.LogImpl("72752518",""+__c.SmartStringFormatter("",(Object)(_i))+": "+__c.SmartStringFormatter("",_b4xpages._getmanager()._mstackofpageids._aslist().Get(_i))+"",0);
_pageid = BA.ObjectToString(_b4xpages._getmanager()._mstackofpageids._aslist().Get(_i));
// Each page id is resolved to its page and native parent form so starter can store that form's
// placement under the id.
_starter._formtomap_save(_b4xpages._getnativeparent(_b4xpages._getpage(_pageid)),_pageid);
 }
};
// Runs only after every page has been stored, since the process ends here.
__c.ExitApplication2((int) (0));
return "";
}
public String  _btn_info_click() throws Exception{
_b4xpages._showpage("Info Page");
// The version label takes starter._vers_bergliste and the info label a localized text looked up by
// key.
_main._page_info._lbl_vers_berg.setText(_starter._vers_bergliste);
_main._page_info._lbl_info.setText(_main._loc._localize("txt_lbl_info"));
return "";
}
public String  _btn_logcheck_click() throws Exception{
// All log checking is delegated to the logcheck module.
_logcheck._logcheck_start();
return "";
}
public void  _btn_logview_selfile_click() throws Exception{
ResumableSub_btn_LogView_SelFile_Click rsub = new ResumableSub_btn_LogView_SelFile_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_LogView_SelFile_Click extends BA.ResumableSub {
public ResumableSub_btn_LogView_SelFile_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
String _ziel = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("73145729","btn_LogView_SelFile Click",0);
// wait for the file dialog to return the selected log file
parent.__c.WaitFor("complete", ba, this, (Object)(parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",parent.__c.False,parent._b4xpages._getnativeparent(parent))));
this.state = 5;
return;
case 5:
this.state = 1;
_ziel = (String) result[0];
;
if (true) break;

case 1:
this.state = 4;
// An empty path from the dialog leaves the sub without showing or loading anything.
if ((_ziel).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._b4xpages._showpage("Logview Page");
// The progress dialog is shown on the logview page's root before loading and closed only after
// _sel_other_logfile returns.
parent._servicemodul._progdiagalt("Lade Log",parent._main._page_logview._root);
parent._main._page_logview._settologview();
parent._main._page_logview._sel_other_logfile(_ziel);
parent._servicemodul._progdiagalt_off();
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public void  _btn_merge_click() throws Exception{
ResumableSub_btn_Merge_Click rsub = new ResumableSub_btn_Merge_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Merge_Click extends BA.ResumableSub {
public ResumableSub_btn_Merge_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
boolean _abbruch = false;
List _items = null;
int _impwie = 0;
String _varstrerg = "";
Object _sf = null;
int _result = 0;
List _tmp = null;
String _targetfile = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_abbruch = parent.__c.False;
_items = new List();
_items = parent.__c.ArrayToList(new Object[]{(Object)("in neue Datei"),(Object)("an bestehende Anfügen")});
// Returns the chosen index, 0 or 1; state 1 treats any negative return as a cancel.
_impwie = parent._fx.InputList(parent._b4xpages._getnativeparent(parent),_items,"Wie sollen die Datein Zusammengefügt werden?","Merge",-1);
if (true) break;

case 1:
this.state = 36;
if (_impwie>=0) { 
this.state = 3;
}else {
this.state = 35;
}if (true) break;

case 3:
this.state = 4;
// 1 = merge into a new file, 2 = append to an existing file
parent._merge_service._merge_appnew = (byte) (_impwie+1);
parent.__c.LogImpl("73211272","Merge wie: "+BA.NumberToString(parent._merge_service._merge_appnew),0);
_varstrerg = "";
if (true) break;

case 4:
this.state = 9;
if (parent._merge_service._merge_appnew==1) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 9;
// Only in new-file mode does the prompt add that the target file is asked for later.
_varstrerg = "OHNE die Datei an die angefügt werden soll"+"\n"+"(wird später abgefragt)";
if (true) break;

case 9:
this.state = 10;
_sf = parent._xui.Msgbox2Async(ba,"Die zusammenzufügenden Datein wählen \n"+parent.__c.SmartStringFormatter("",(Object)(_varstrerg))+"","Merge","","","o.k.",(Image)(parent.__c.Null));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 42;
return;
case 42:
this.state = 10;
// The message box has one button, so its result is read but not used; the file selection below
// always follows.
_result = (Integer) result[0];
;
_tmp = new List();
// The list from _browse_file_multi replaces this one, so IsInitialized in state 10 reflects only
// what that call returned, and an uninitialized list counts as cancel.
_tmp.Initialize();
_tmp = parent._servicemodul._browse_file_multi(parent._main._page_logview._varlogtoload_pfad,"db",parent._b4xpages._getnativeparent(parent));
if (true) break;

case 10:
this.state = 33;
if (_tmp.IsInitialized()) { 
this.state = 12;
}else {
this.state = 32;
}if (true) break;

case 12:
this.state = 13;
// The chosen source files are handed to merge_service before the target file is asked for.
parent._merge_service._mergefileliste = _tmp;
if (true) break;

case 13:
this.state = 30;
if (parent._merge_service._merge_appnew==1) { 
this.state = 15;
}else if(parent._merge_service._merge_appnew==2) { 
this.state = 23;
}if (true) break;

case 15:
this.state = 16;
_sf = parent._xui.Msgbox2Async(ba,"Zu erstellende Datei wählen","Merge","","","o.k.",(Image)(parent.__c.Null));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 43;
return;
case 43:
this.state = 16;
_result = (Integer) result[0];
;
// For a new target file the dialog gets True as third argument; the append branch passes False.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",parent.__c.True,parent._b4xpages._getnativeparent(parent))));
this.state = 44;
return;
case 44:
this.state = 16;
_targetfile = (String) result[0];
;
if (true) break;

case 16:
this.state = 21;
if ((_targetfile).equals("") == false) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
// The target path is split into folder and name; for example C:\logs\all.db becomes C:\logs and
// all.db.
parent._merge_service._mergephat = parent.__c.File.GetFileParent(_targetfile);
parent._merge_service._mergefile = parent.__c.File.GetName(_targetfile);
if (true) break;

case 20:
this.state = 21;
// An empty target path cancels the whole merge, even though the file list was already stored in
// merge_service.
_abbruch = parent.__c.True;
if (true) break;

case 21:
this.state = 30;
;
if (true) break;

case 23:
this.state = 24;
_sf = parent._xui.Msgbox2Async(ba,"Datei wählen an die angefügt werden soll","Merge","","","o.k.",(Image)(parent.__c.Null));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 45;
return;
case 45:
this.state = 24;
_result = (Integer) result[0];
;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",parent.__c.False,parent._b4xpages._getnativeparent(parent))));
this.state = 46;
return;
case 46:
this.state = 24;
_targetfile = (String) result[0];
;
if (true) break;

case 24:
this.state = 29;
if ((_targetfile).equals("") == false) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
parent._merge_service._mergephat = parent.__c.File.GetFileParent(_targetfile);
parent._merge_service._mergefile = parent.__c.File.GetName(_targetfile);
if (true) break;

case 28:
this.state = 29;
_abbruch = parent.__c.True;
if (true) break;

case 29:
this.state = 30;
;
if (true) break;

case 30:
this.state = 33;
;
if (true) break;

case 32:
this.state = 33;
_abbruch = parent.__c.True;
if (true) break;

case 33:
this.state = 36;
;
if (true) break;

case 35:
this.state = 36;
_abbruch = parent.__c.True;
if (true) break;

case 36:
this.state = 41;
if (_abbruch) { 
this.state = 38;
}else {
this.state = 40;
}if (true) break;

case 38:
this.state = 41;
parent._xui.MsgboxAsync(ba,"Zusammenfügen abgebrochen","Mergen abgebrochen");
if (true) break;

case 40:
this.state = 41;
// Reached only with a mode, a source list and a target set.
parent._merge_service._service_start();
if (true) break;

case 41:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _btn_qsl_click() throws Exception{
__c.LogImpl("73080193","btn_QSL_click",0);
_b4xpages._showpage("QSL Page");
// The QSL page is shown first and its send menu handler is then called directly.
_main._page_qsl._btn_qsl_snd_mnu_click();
return "";
}
public void  _btn_save_click() throws Exception{
ResumableSub_btn_Save_Click rsub = new ResumableSub_btn_Save_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Save_Click extends BA.ResumableSub {
public ResumableSub_btn_Save_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
StringBuilderWrapper _varabfragetxt = null;
boolean _varerr = false;
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("73407873","btn_Save_Click",0);
_varabfragetxt = new StringBuilderWrapper();
_varerr = parent.__c.False;
_varabfragetxt.Initialize();
if (true) break;

case 1:
this.state = 4;
// _testdate and _testtime in servicemodul decide validity; only their boolean result is used here.
if (parent._servicemodul._testdate(parent._lbl_datum.getText())==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_varerr = parent.__c.True;
_varabfragetxt.Append(parent._main._loc._localize("txt_QSO_Data_1"));
if (true) break;

case 4:
this.state = 13;
if (parent._servicemodul._testtime(parent._lbl_zeit.getText())==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_varerr = parent.__c.True;
if (true) break;

case 7:
this.state = 12;
// A "; " separator is added only when earlier text exists, so date and time both failing give text
// 1, "; ", text 2.
if (_varabfragetxt.getLength()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_varabfragetxt.Append("; ");
if (true) break;

case 12:
this.state = 13;
;
_varabfragetxt.Append(parent._main._loc._localize("txt_QSO_Data_2"));
if (true) break;

case 13:
this.state = 22;
// The call is trimmed first, so " DL " becomes "DL" with length 2 and counts as too short.
if (parent._lbl_call.getText().trim().length()<3) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_varerr = parent.__c.True;
if (true) break;

case 16:
this.state = 21;
if (_varabfragetxt.getLength()>0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
_varabfragetxt.Append("; ");
if (true) break;

case 21:
this.state = 22;
;
_varabfragetxt.Append(parent._main._loc._localize("txt_QSO_Data_3"));
if (true) break;

case 22:
this.state = 23;
;
// This closing text is added in every case but shown only when an error was found.
_varabfragetxt.Append(parent._main._loc._localize("txt_QSO_Data_F"));
if (true) break;

case 23:
this.state = 34;
if (_varerr==parent.__c.True) { 
this.state = 25;
}else {
this.state = 33;
}if (true) break;

case 25:
this.state = 26;
parent._xui.Msgbox2Async(ba,_varabfragetxt.ToString(),parent._main._loc._localize("txt_QSO_Data_T"),"",parent._main._loc._localize("txt_nein"),parent._main._loc._localize("txt_ja"),(Image)(parent.__c.Null));
// No sender object is passed, so the next msgbox_result event resumes this sub.
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 35;
return;
case 35:
this.state = 26;
_r = (Integer) result[0];
;
if (true) break;

case 26:
this.state = 31;
// the "ja" button is the negative button of the dialog (-2)
if (_r==-2) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 31;
// Saving despite the reported errors happens only on the "ja" answer; any other result leaves
// without saving.
parent._saveqso();
if (true) break;

case 31:
this.state = 34;
;
if (true) break;

case 33:
this.state = 34;
parent._saveqso();
if (true) break;

case 34:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _btn_setall_local_click() throws Exception{
int _i = 0;
_itemvalue _t1 = null;
_t1 = new _itemvalue();
{
final int step2 = 1;
// The limit is size minus one, so an empty list skips the loop.
final int limit2 = (int) (_customlistview1._getsize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_t1 = (_itemvalue)(_customlistview1._getvalue(_i));
// Local is selected and remote cleared in every row.
_t1.rb_local.setSelected(__c.True);
_t1.rb_remote.setSelected(__c.False);
 }
};
return "";
}
public String  _btn_setall_remote_click() throws Exception{
int _i = 0;
_itemvalue _t1 = null;
_t1 = new _itemvalue();
{
final int step2 = 1;
final int limit2 = (int) (_customlistview1._getsize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_t1 = (_itemvalue)(_customlistview1._getvalue(_i));
// The mirror of _btn_setall_local_click: remote is selected and local cleared in every row.
_t1.rb_local.setSelected(__c.False);
_t1.rb_remote.setSelected(__c.True);
 }
};
return "";
}
}
