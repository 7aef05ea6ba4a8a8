package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.JFX;
import javafx.scene.image.Image;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public JFX _fx = null;
public setupservice _kvs = null;
public boolean _varchange = false;
public CheckboxWrapper _chk_2 = null;
public CheckboxWrapper _chk_70 = null;
public CheckboxWrapper _chk_23 = null;
public CheckboxWrapper _chk_10 = null;
public CheckboxWrapper _chk_12 = null;
public CheckboxWrapper _chk_15 = null;
public CheckboxWrapper _chk_17 = null;
public CheckboxWrapper _chk_20 = null;
public CheckboxWrapper _chk_30 = null;
public CheckboxWrapper _chk_40 = null;
public CheckboxWrapper _chk_80 = null;
public CheckboxWrapper _chk_160 = null;
public CheckboxWrapper _chk_6 = null;
public CheckboxWrapper _chk_4 = null;
public CheckboxWrapper _chk_60 = null;
public CheckboxWrapper _chk_13 = null;
public CheckboxWrapper _chk_9c = null;
public CheckboxWrapper _chk_6c = null;
public CheckboxWrapper _chk_3c = null;
public CheckboxWrapper _chk_1c2 = null;
public CheckboxWrapper _chk_c6 = null;
public CheckboxWrapper _chk_c4 = null;
public main _main = null;
public servicemodul _servicemodul = null;
public b4xpages _b4xpages = null;

public static class ResumableSub_btn_Baender_Click extends BA.ResumableSub {
public ResumableSub_btn_Baender_Click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
anywheresoftware.b4a.objects.collections.Map _mb = null;
b4xdialog _dialog = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("7109182977","Btn Bänder Click",0);
_dialog = new b4xdialog();
_dialog._initialize(ba,parent._root);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(600),anywheresoftware.b4a.keywords.Common.DipToCurrent(280));
_p.LoadLayout("Setup_2",ba);
_p.setColor(parent._xui.Color_LightGray);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_p,"Save","","CANCEL");
// load the stored band selection into the checkboxes
if (true) break;

case 1:
this.state = 6;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_2m"))) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 6;
parent._chk_2.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_2m"))))));
if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 12;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_70cm"))) { 
this.state = 9;
;}
if (true) break;

case 9:
this.state = 12;
parent._chk_70.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_70cm"))))));
if (true) break;

case 12:
this.state = 13;
;
if (true) break;

case 13:
this.state = 18;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_23cm"))) { 
this.state = 15;
;}
if (true) break;

case 15:
this.state = 18;
parent._chk_23.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_23cm"))))));
if (true) break;

case 18:
this.state = 19;
;
if (true) break;

case 19:
this.state = 24;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_13cm"))) { 
this.state = 21;
;}
if (true) break;

case 21:
this.state = 24;
parent._chk_13.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_13cm"))))));
if (true) break;

case 24:
this.state = 25;
;
if (true) break;

case 25:
this.state = 30;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_9cm"))) { 
this.state = 27;
;}
if (true) break;

case 27:
this.state = 30;
parent._chk_9c.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_9cm"))))));
if (true) break;

case 30:
this.state = 31;
;
if (true) break;

case 31:
this.state = 36;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_6cm"))) { 
this.state = 33;
;}
if (true) break;

case 33:
this.state = 36;
parent._chk_6c.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_6cm"))))));
if (true) break;

case 36:
this.state = 37;
;
if (true) break;

case 37:
this.state = 42;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_3cm"))) { 
this.state = 39;
;}
if (true) break;

case 39:
this.state = 42;
parent._chk_3c.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_3cm"))))));
if (true) break;

case 42:
this.state = 43;
;
if (true) break;

case 43:
this.state = 48;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_1,2cm"))) { 
this.state = 45;
;}
if (true) break;

case 45:
this.state = 48;
parent._chk_1c2.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_1,2cm"))))));
if (true) break;

case 48:
this.state = 49;
;
if (true) break;

case 49:
this.state = 54;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_6mm"))) { 
this.state = 51;
;}
if (true) break;

case 51:
this.state = 54;
parent._chk_c6.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_6mm"))))));
if (true) break;

case 54:
this.state = 55;
;
if (true) break;

case 55:
this.state = 60;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_4mm"))) { 
this.state = 57;
;}
if (true) break;

case 57:
this.state = 60;
parent._chk_c4.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_4mm"))))));
if (true) break;

case 60:
this.state = 61;
;
if (true) break;

case 61:
this.state = 66;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_10m"))) { 
this.state = 63;
;}
if (true) break;

case 63:
this.state = 66;
parent._chk_10.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_10m"))))));
if (true) break;

case 66:
this.state = 67;
;
if (true) break;

case 67:
this.state = 72;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_12m"))) { 
this.state = 69;
;}
if (true) break;

case 69:
this.state = 72;
parent._chk_12.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_12m"))))));
if (true) break;

case 72:
this.state = 73;
;
if (true) break;

case 73:
this.state = 78;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_15m"))) { 
this.state = 75;
;}
if (true) break;

case 75:
this.state = 78;
parent._chk_15.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_15m"))))));
if (true) break;

case 78:
this.state = 79;
;
if (true) break;

case 79:
this.state = 84;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_17m"))) { 
this.state = 81;
;}
if (true) break;

case 81:
this.state = 84;
parent._chk_17.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_17m"))))));
if (true) break;

case 84:
this.state = 85;
;
if (true) break;

case 85:
this.state = 90;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_20m"))) { 
this.state = 87;
;}
if (true) break;

case 87:
this.state = 90;
parent._chk_20.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_20m"))))));
if (true) break;

case 90:
this.state = 91;
;
if (true) break;

case 91:
this.state = 96;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_30m"))) { 
this.state = 93;
;}
if (true) break;

case 93:
this.state = 96;
parent._chk_30.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_30m"))))));
if (true) break;

case 96:
this.state = 97;
;
if (true) break;

case 97:
this.state = 102;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_40m"))) { 
this.state = 99;
;}
if (true) break;

case 99:
this.state = 102;
parent._chk_40.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_40m"))))));
if (true) break;

case 102:
this.state = 103;
;
if (true) break;

case 103:
this.state = 108;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_60m"))) { 
this.state = 105;
;}
if (true) break;

case 105:
this.state = 108;
parent._chk_60.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_60m"))))));
if (true) break;

case 108:
this.state = 109;
;
if (true) break;

case 109:
this.state = 114;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_80m"))) { 
this.state = 111;
;}
if (true) break;

case 111:
this.state = 114;
parent._chk_80.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_80m"))))));
if (true) break;

case 114:
this.state = 115;
;
if (true) break;

case 115:
this.state = 120;
if (parent._kvs._setupkey.ContainsKey((Object)("Band_160m"))) { 
this.state = 117;
;}
if (true) break;

case 117:
this.state = 120;
parent._chk_160.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_160m"))))));
if (true) break;

case 120:
this.state = 121;
;
// wait until the dialog is closed
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 125;
return;
case 125:
this.state = 121;
_result = (Integer) result[0];
;
if (true) break;

case 121:
this.state = 124;
if (_result==parent._fx.DialogResponse.POSITIVE) { 
this.state = 123;
;}
if (true) break;

case 123:
this.state = 124;
// store the band selection
_mb = new anywheresoftware.b4a.objects.collections.Map();
_mb.Initialize();
_mb.Put((Object)("Band_2m"),(Object)(parent._chk_2.getChecked()));
_mb.Put((Object)("Band_70cm"),(Object)(parent._chk_70.getChecked()));
_mb.Put((Object)("Band_23cm"),(Object)(parent._chk_23.getChecked()));
_mb.Put((Object)("Band_13cm"),(Object)(parent._chk_13.getChecked()));
_mb.Put((Object)("Band_9cm"),(Object)(parent._chk_9c.getChecked()));
_mb.Put((Object)("Band_6cm"),(Object)(parent._chk_6c.getChecked()));
_mb.Put((Object)("Band_3cm"),(Object)(parent._chk_3c.getChecked()));
_mb.Put((Object)("Band_1,2cm"),(Object)(parent._chk_1c2.getChecked()));
_mb.Put((Object)("Band_6mm"),(Object)(parent._chk_c6.getChecked()));
_mb.Put((Object)("Band_4mm"),(Object)(parent._chk_c4.getChecked()));
_mb.Put((Object)("Band_6m"),(Object)(parent._chk_6.getChecked()));
_mb.Put((Object)("Band_4m"),(Object)(parent._chk_4.getChecked()));
_mb.Put((Object)("Band_10m"),(Object)(parent._chk_10.getChecked()));
_mb.Put((Object)("Band_12m"),(Object)(parent._chk_12.getChecked()));
_mb.Put((Object)("Band_15m"),(Object)(parent._chk_15.getChecked()));
_mb.Put((Object)("Band_17m"),(Object)(parent._chk_17.getChecked()));
_mb.Put((Object)("Band_20m"),(Object)(parent._chk_20.getChecked()));
_mb.Put((Object)("Band_30m"),(Object)(parent._chk_30.getChecked()));
_mb.Put((Object)("Band_40m"),(Object)(parent._chk_40.getChecked()));
_mb.Put((Object)("Band_60m"),(Object)(parent._chk_60.getChecked()));
_mb.Put((Object)("Band_80m"),(Object)(parent._chk_80.getChecked()));
_mb.Put((Object)("Band_160m"),(Object)(parent._chk_160.getChecked()));
parent._kvs._savesetupmap("Setup",_mb);
parent._b4xpages._mainpage()._spinner1_update();
 if (true) break;

case 124:
this.state = -1;
;
if (true) break;

}
}
}
}
    public void  _complete(int _result) throws Exception{
}
public String  _btn_calllisten_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,(""+main._loc._localize("txt_listen_hlp_1")+"\n"+"\n"+main._loc._localize("txt_listen_hlp_2")+"\n"+"\n"+main._loc._localize("txt_listen_hlp_3")+"\n"+main._loc._localize("txt_listen_hlp_4")+"\n"+main._loc._localize("txt_listen_hlp_5")+"\n"+main._loc._localize("txt_listen_hlp_6")+"\n"+main._loc._localize("txt_listen_hlp_7")+"\n"+main._loc._localize("txt_listen_hlp_8")),main._loc._localize("txt_menue_4"));
return "";
}
public void  _btn_close_setup_click() throws Exception{
ResumableSub_btn_Close_Setup_Click rsub = new ResumableSub_btn_Close_Setup_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Close_Setup_Click extends BA.ResumableSub {
public ResumableSub_btn_Close_Setup_Click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
int _varreturnmsg = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("7108986369","chk_SetUp_Close",0);
if (true) break;

case 1:
this.state = 8;
if (parent._varchange==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
// ask whether the changed values should be saved
parent._xui.Msgbox2Async(ba,parent._main._loc._localize("txt_change"),parent._main._loc._localize("txt_Save")+"?",parent._main._loc._localize("txt_Save"),"",parent._main._loc._localize("txt_NoSave"),(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 9;
return;
case 9:
this.state = 4;
_varreturnmsg = (Integer) result[0];
;
if (true) break;

case 4:
this.state = 7;
if (_varreturnmsg==parent._fx.DialogResponse.POSITIVE) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 7;
parent._btn_save_setup_click();
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = -1;
;
parent._servicemodul._datumformatservice();
parent._varchange = anywheresoftware.b4a.keywords.Common.False;
parent._b4xpages._closepage(parent);
if (true) break;

}
}
}
}
}
