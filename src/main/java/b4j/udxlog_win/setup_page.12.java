package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import javafx.scene.image.Image;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public boolean _varsetup3_jumpp = false;
	public byte _varsetup3_workb4_zeit = 0;
	public boolean _varsetup3_workb4 = false;
	public String _varlogpfad = "";
	public setupservice _kvs = null;
	public String _vardateformat = "";
	public anywheresoftware.b4j.objects.ComboBoxWrapper _spinnerdateformat = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_own_call = null;
	public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_autofill_locator = null;
	public boolean _varsetup3_callup = false;
	public boolean _varsetup3_fillzumberg_tol = false;
	public boolean _varsetup3_fillzumberg = false;
	public boolean _varsetup3_save_namen = false;
	public boolean _varsetup3_autofill_namen = false;
	public boolean _varsetup3_save_qsl = false;
	public boolean _varsetup3_autofill_qsl = false;
	public boolean _varsetup3_save_locator = false;
	public boolean _varsetup3_autoclear = false;
	public String _varsetup3_logv = "";
	public boolean _varchange = false;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_adif_exp = null;
	public b4xcombobox _spinnersavemode = null;
	public b4xcombobox _spn_dateiformat = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_dateiformat = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_dateinamein = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _lbl_dateiname = null;
	public b4xswitch _sw_syslog = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_setup3_logv = null;
	public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_listen_intern = null;
	public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_listen_extern = null;
	public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_call_int = null;
	public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_call_ext = null;
	public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_call_auto = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_setup3_ownloc = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_setup_lon = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_setup_lat = null;
	public boolean _setup_autosizeswitch = false;
	public b4j.example.customlistview _modes_clv = null;
	public b4j.udxlog_win.main _main = null;
	public b4j.udxlog_win.servicemodul _servicemodul = null;
	public b4j.udxlog_win.setup _setup = null;
	public b4j.udxlog_win.b4xpages _b4xpages = null;

public String  _read_setup() throws Exception{
int _zmode = 0;
String _sn = "";
anywheresoftware.b4a.keywords.Common.LogImpl("7108396545","read_SetUp",0);
anywheresoftware.b4a.keywords.Common.LogImpl("7108396548","==>read WriteLog einstellungen",0);
if (_kvs._setupkey.ContainsKey((Object)("WriteLog"))) { 
_sw_syslog._setvalue(_servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("WriteLog"))))));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("7108396550","==>Wert: "+BA.ObjectToString(_sw_syslog._getvalue()),0);
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,this,"SetSyslog",(Object)(_sw_syslog._getvalue()));
if (_kvs._setupkey.ContainsKey((Object)("SaveFormat"))==anywheresoftware.b4a.keywords.Common.False) { 
_kvs._setupkey.Put((Object)("SaveFormat"),(Object)(0));
 };
if (_kvs._setupkey.ContainsKey((Object)("Pfad"))==anywheresoftware.b4a.keywords.Common.True) { 
_varlogpfad = BA.ObjectToString(_kvs._setupkey.Get((Object)("Pfad")));
 }else {
_varlogpfad = anywheresoftware.b4a.keywords.Common.File.DirData("UDXLog_Win")+"\\Logs";
 };
if (_kvs._setupkey.ContainsKey((Object)("SaveMode"))==anywheresoftware.b4a.keywords.Common.True) { 
_zmode = (int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("SaveMode"))));
_spinnersavemode._setselectedindex(_zmode);
if (_zmode==4) { 
_lbl_dateiname.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_dateinamein.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_zmode>0 && _zmode<4) { 
_lbl_dateiformat.setVisible(anywheresoftware.b4a.keywords.Common.True);
_spn_dateiformat._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
_fill_spn_dateiformat((byte) (_zmode));
_spn_dateiformat._setselectedindex((int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("SaveFormat")))));
 };
 };
_main._page_logview._varlogtoload_file = _servicemodul._gendateiname();
if (_kvs._setupkey.ContainsKey((Object)("SaveName"))) { 
_sn = BA.ObjectToString(_kvs._setupkey.Get((Object)("SaveName")));
if ((_sn).equals("") == false) { 
_lbl_dateinamein.setText(_sn);
 };
 };
if (_kvs._setupkey.ContainsKey((Object)("ADIF_City"))) { 
_spn_adif_exp.setSelectedIndex((int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("ADIF_City")))));};
if (_kvs._setupkey.ContainsKey((Object)("OwnCall"))) { 
_lbl_own_call.setText(BA.ObjectToString(_kvs._setupkey.Get((Object)("OwnCall"))));};
if (_kvs._setupkey.ContainsKey((Object)("DateForm"))==anywheresoftware.b4a.keywords.Common.True) { 
_spinnerdateformat.setSelectedIndex(_spinnerdateformat.getItems().IndexOf((Object)(_kvs._setupkey.Get((Object)("DateForm")))));
 };
_vardateformat = BA.ObjectToString(_spinnerdateformat.getItems().Get(_spinnerdateformat.getSelectedIndex()));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_main._setuppage._vardateformat);
_servicemodul._datumformatservice();
_varsetup3_jumpp = anywheresoftware.b4a.keywords.Common.True;
if (_kvs._setupkey.ContainsKey((Object)("SetUp3_LogV"))) { 
_varsetup3_logv = BA.ObjectToString(_kvs._setupkey.Get((Object)("SetUp3_LogV")));};
if (_kvs._setupkey.ContainsKey((Object)("SetUp3_CallUp"))==anywheresoftware.b4a.keywords.Common.True) { 
_varsetup3_callup = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("SetUp3_CallUp")))));
 };
if (_kvs._setupkey.ContainsKey((Object)("SetUp3_JumpP"))==anywheresoftware.b4a.keywords.Common.True) { 
_varsetup3_jumpp = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("SetUp3_JumpP")))));
 };
if (_kvs._setupkey.ContainsKey((Object)("SetUp3_AutoClear"))==anywheresoftware.b4a.keywords.Common.True) { 
_varsetup3_autoclear = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("SetUp3_AutoClear")))));
 };
if (_kvs._setupkey.ContainsKey((Object)("SetUp3_WorkB4"))==anywheresoftware.b4a.keywords.Common.True) { 
_varsetup3_workb4 = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("SetUp3_WorkB4")))));
 };
if (_kvs._setupkey.ContainsKey((Object)("SetUp3_SortLogView"))==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("7108396632","Set -> SortLogView, 1",0);
_setup._varsetup3_sortlogview = BA.ObjectToString(_kvs._setupkey.Get((Object)("SetUp3_SortLogView")));
anywheresoftware.b4a.keywords.Common.LogImpl("7108396634",_setup._varsetup3_sortlogview,0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("7108396636","kein SortLogView",0);
 };
if (_kvs._setupkey.ContainsKey((Object)("Setup_AutosizeSwitch"))==anywheresoftware.b4a.keywords.Common.True) { 
_setup_autosizeswitch = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("Setup_AutosizeSwitch")))));
 };
_varsetup3_workb4_zeit = (byte) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_WorkB4Zeit"),(Object)(30))));
_varsetup3_save_namen = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_SaveName"),(Object)(0)))));
_varsetup3_autofill_namen = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_NameAutoFill"),(Object)(0)))));
_varsetup3_save_qsl = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_SaveQSL"),(Object)(0)))));
_varsetup3_autofill_qsl = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_QSLAutoFill"),(Object)(0)))));
_varsetup3_save_locator = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_SaveLocator"),(Object)(0)))));
_chk_setup3_autofill_locator.setChecked(_servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_LocatorAutoFill"),(Object)(0))))));
if (_chk_setup3_autofill_locator.getChecked()) { 
_b4xpages._mainpage()._take_loc.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if ((_kvs._setupkey.GetDefault((Object)("Setup_Pos_Listen"),(Object)("Intern"))).equals("Extern")) {
_rb_listen_extern.setSelected(anywheresoftware.b4a.keywords.Common.True);
}else {
_rb_listen_intern.setSelected(anywheresoftware.b4a.keywords.Common.True);};
switch (BA.switchObjectToInt(_kvs._setupkey.GetDefault((Object)("Setup_Pos_CallListe"),(Object)("Intern")),"Extern","Auto")) {
case 0: {
_rb_call_ext.setSelected(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_rb_call_auto.setSelected(anywheresoftware.b4a.keywords.Common.True);
 break; }
default: {
_rb_call_int.setSelected(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
if (_kvs._setupkey.ContainsKey((Object)("SetUp3_FillZumBerg"))==anywheresoftware.b4a.keywords.Common.True) { 
_varsetup3_fillzumberg = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("SetUp3_FillZumBerg")))));
 }else {
_varsetup3_fillzumberg = anywheresoftware.b4a.keywords.Common.True;
 };
if (_kvs._setupkey.ContainsKey((Object)("SetUp3_FillZumBerg_Tol"))==anywheresoftware.b4a.keywords.Common.True) { 
_varsetup3_fillzumberg_tol = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("SetUp3_FillZumBerg_Tol")))));
 }else {
_varsetup3_fillzumberg_tol = anywheresoftware.b4a.keywords.Common.False;
 };
if (_kvs._setupkey.ContainsKey((Object)("SetUp3_OwnLoc"))==anywheresoftware.b4a.keywords.Common.True) { 
_box_setup3_ownloc.setText(BA.ObjectToString(_kvs._setupkey.Get((Object)("SetUp3_OwnLoc"))));
 };
if (_kvs._setupkey.ContainsKey((Object)("SetUp3_Lat"))==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("7108396691","Setup, Fülle Lat aus File",0);
_box_setup_lat.setText(BA.ObjectToString(_kvs._setupkey.Get((Object)("SetUp3_Lat"))));
 };
if (_kvs._setupkey.ContainsKey((Object)("SetUp3_Lon"))==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("7108396697","Setup, Fülle Lon aus File",0);
_box_setup_lon.setText(BA.ObjectToString(_kvs._setupkey.Get((Object)("SetUp3_Lon"))));
 };
if ((_varsetup3_logv).equals("") == false) { 
if (_kvs._setupkey.ContainsKey((Object)("SetUp3_LogV"))) { 
_spn_setup3_logv.setSelectedIndex(_spn_setup3_logv.getItems().IndexOf((Object)(_varsetup3_logv)));
 }else {
_spn_setup3_logv.setSelectedIndex((int) (0));
 };
 }else {
_spn_setup3_logv.setSelectedIndex((int) (0));
 };
_b4xpages._mainpage()._spinner1_update();
anywheresoftware.b4a.keywords.Common.LogImpl("7108396786","Read_SetUp Finish",0);
_varchange = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _setselectedmode(int _im) throws Exception{
int _ix = 0;
String _az = "";
{
final int step2 = 1;
final int limit2 = (int) (_modes_clv._getsize()-1);
_ix = (int) (0) ;
for (;_ix <= limit2 ;_ix = _ix + step2 ) {
// every entry except the chosen one is unselected
if (_ix!=_im) { 
_az = BA.ObjectToString(_modes_clv._getpanel(_ix).getTag());
switch (BA.switchObjectToInt(_az,"Select Locked","Select")) {
case 0: {
_modes_clv._getpanel(_ix).setTag((Object)("UnSelect Locked"));
_modes_clv._getpanel(_ix).setColor(_xui.Color_Yellow);
 break; }
case 1: {
_modes_clv._getpanel(_ix).setTag((Object)("UnSelect"));
_modes_clv._getpanel(_ix).setColor(_xui.Color_White);
 break; }
}
;
 };
 }
};
return "";
}

public static class ResumableSub_rb_Listen_extern_SelectedChange extends BA.ResumableSub {
public ResumableSub_rb_Listen_extern_SelectedChange(b4j.udxlog_win.setup_page parent,boolean _selected) {
this.parent = parent;
this._selected = _selected;
}
b4j.udxlog_win.setup_page parent;
boolean _selected;
String _varziel = "";
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_varziel = "";
anywheresoftware.b4a.keywords.Common.LogImpl("7112328705","rb_Listen_Extern, Selection Changed: "+BA.ObjectToString(_selected),0);
anywheresoftware.b4a.keywords.Common.LogImpl("7112328706",BA.ObjectToString(parent._b4xpages._mainpage()._setupactive),0);
if (true) break;

case 1:
this.state = 18;
if (_selected==anywheresoftware.b4a.keywords.Common.True && parent._b4xpages._mainpage()._setupactive==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._varlogpfad,"Listen")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.File.MakeDir(parent._varlogpfad,"Listen");
 if (true) break;

case 7:
this.state = 8;
_varziel = parent._varlogpfad+"\\Listen";
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_listen_msg1")+"\n"+parent._main._loc._localize("txt_listen_msg2"),parent._main._loc._localize("txt_copy"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 19;
return;
case 19:
this.state = 8;
_r = (int) result[0];
;
if (true) break;

case 8:
this.state = 17;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_varziel,"BergListe.txt")==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 10;
}else {
this.state = 16;
}if (true) break;

case 10:
this.state = 11;
parent._xui.Msgbox2Async(ba,parent._main._loc._localize("txt_ex_berg"),parent._main._loc._localize("txt_overwrite"),parent._main._loc._localize("txt_nein"),"",parent._main._loc._localize("txt_ja"),(Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 20;
return;
case 20:
this.state = 11;
_r = (int) result[0];
;
if (true) break;

case 11:
this.state = 14;
// -2 is the answer of the "txt_ja" button, which is passed as the negative one
if (_r==-2) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bergliste.txt",_varziel,"BergListe.txt");
 if (true) break;

case 14:
this.state = 17;
if (true) break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bergliste.txt",_varziel,"BergListe.txt");
 if (true) break;

case 17:
this.state = 18;
;
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
}
