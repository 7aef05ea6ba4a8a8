package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.image.Image;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public static class ResumableSub_btn_Setup3_Namen_Service_click extends BA.ResumableSub {
		public ResumableSub_btn_Setup3_Namen_Service_click(b4j.udxlog_win.setup_page parent) {
			this.parent = parent;
		}
		b4j.udxlog_win.setup_page parent;
		String _service_was = "";
		List _items = null;
		int _ret_1 = 0;
		List _items_1 = null;
		int _ret = 0;
		int _r = 0;
		String _target = "";
		int _cg = 0;
		int _cb = 0;
		String _varzieldatei = "";
		int _r_1 = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="Dim Service_was As String = \"\"";
anywheresoftware.b4a.keywords.Common.LogImpl("7112132097","btn_Setup3_Namen_Service_click",0);
_service_was = "";
 //BA.debugLine="Dim items As List: items.Initialize";
_items = new List();
 //BA.debugLine="items = Array As String(loc.Localize(\"txt_Namen_N";
_items = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(main._loc._localize("txt_Namen_Namen")),(Object)("Locator"),(Object)("QSL")});
 //BA.debugLine="Dim ret_1 As Int = fx.InputList(b4xpages.GetNativ";
_ret_1 = parent._fx.InputList(b4xpages._getnativeparent(parent),_items,"",main._loc._localize("txt_Namen_Namen"),-1);
 //BA.debugLine="If Ret_1 = fx.DialogResponse.CANCEL Then Return";
if (true) break;

case 1:
//if
this.state = 59;
if (_ret_1!=parent._fx.DialogResponse.CANCEL) { 
this.state = 3;
if (true) break;
} 
if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="Log(\"Select 1: \" & Ret_1)";
anywheresoftware.b4a.keywords.Common.LogImpl("7112132104","Select 1: "+BA.NumberToString(_ret_1),0);
if (true) break;

case 4:
//select
this.state = 11;
switch (BA.switchObjectToInt(_ret_1,(int) (0),(int) (1),(int) (2))) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
case 2: {
this.state = 10;
if (true) break;
}
}
;
if (true) break;

case 6:
//C
this.state = 11;
 //BA.debugLine="Service_was = \"Name\"";
_service_was = "Name";
 if (true) break;

case 8:
//C
this.state = 11;
 //BA.debugLine="Service_was = \"Locator\"";
_service_was = "Locator";
 if (true) break;

case 10:
//C
this.state = 11;
 //BA.debugLine="Service_was = \"QSL\"";
_service_was = "QSL";
 if (true) break;

case 11:
//C
this.state = 12;
;
 //BA.debugLine="items.Initialize";
_items_1 = new List();
 //BA.debugLine="items = Array As String(loc.Localize(\"txt_Namen_E";
_items_1 = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(main._loc._localize("txt_Namen_EdDel")),(Object)("Import"),(Object)("Export"),(Object)(main._loc._localize("txt_DB_Service_KillDB"))});
 //BA.debugLine="Dim ret As Int = fx.InputList(b4xpages.GetNativeP";
_ret = parent._fx.InputList(b4xpages._getnativeparent(parent),_items_1,"",_service_was,-1);
 //BA.debugLine="Log(\"Select 2: \" & ret)";
anywheresoftware.b4a.keywords.Common.LogImpl("7112132116","Select 2: "+BA.NumberToString(_ret),0);
if (true) break;

case 12:
//select
this.state = 58;
switch (BA.switchObjectToInt(_ret,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
this.state = 14;
if (true) break;
}
case 1: {
this.state = 16;
if (true) break;
}
case 2: {
this.state = 33;
if (true) break;
}
case 3: {
this.state = 53;
if (true) break;
}
}
;
if (true) break;

case 14:
//C
this.state = 58;
 //BA.debugLine="NamenService";
parent._namen_service(_service_was);
if (true) break;

case 16:
//C
this.state = 17;
 //BA.debugLine="Msgbox(loc.Localize(\"txt_Name_Import_1\") & CRLF &";
parent._xui.MsgboxAsync(ba,main._loc._localize("txt_Name_Import_1")+anywheresoftware.b4a.keywords.Common.CRLF+main._loc._localize("txt_Name_Import_2")+anywheresoftware.b4a.keywords.Common.CRLF+main._loc._localize("txt_Name_Import_3")+anywheresoftware.b4a.keywords.Common.CRLF+main._loc._localize("txt_Name_Import_4"),"Info");
 //BA.debugLine="Dim r As Int = WaitForMsgbox";
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 60;
return;
case 60:
//C
this.state = 17;
_r = (int) result[0];
;
 //BA.debugLine="Wait For (ServiceModul.browse_file(lbl_phat.Text,";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file(parent._lbl_phat.getText(),"txt",anywheresoftware.b4a.keywords.Common.False,b4xpages._getnativeparent(parent)));
this.state = 61;
return;
case 61:
//C
this.state = 17;
_target = (String) result[0];
;
 //BA.debugLine="If target <> \"\" Then";
if (true) break;

case 17:
//if
this.state = 20;
if (_target.equals("") == false) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 20;
 //BA.debugLine="my_fd_phath = File.GetFileParent(target)";
parent._my_fd_phath = anywheresoftware.b4a.keywords.Common.File.GetFileParent(_target);
 //BA.debugLine="my_fd_datei = File.GetName(target)";
parent._my_fd_datei = anywheresoftware.b4a.keywords.Common.File.GetName(_target);
 if (true) break;

case 20:
//if
this.state = 31;
if (parent._my_fd_phath.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False && parent._my_fd_datei.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 22;
}else {
this.state = 30;
}if (true) break;

case 22:
//C
this.state = 23;
 //BA.debugLine="servicemodul.ProgdiagAlt(loc.Localize(\"txt_import";
parent._servicemodul._progdiagalt(main._loc._localize("txt_import_run"),parent._root);
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 62;
return;
case 62:
//C
this.state = 23;
;
 //BA.debugLine="service_zusatz_info.import(Service_was, my_fd_ph";
parent._service_zusatz_info._import(_service_was,parent._my_fd_phath,parent._my_fd_datei);
 //BA.debugLine="Wait For z_info_service_import_fin(cg As Int, cb";
anywheresoftware.b4a.keywords.Common.WaitFor("z_info_service_import_fin", ba, this, null);
this.state = 63;
return;
case 63:
//C
this.state = 23;
_cg = (int) result[0];
_cb = (int) result[1];
;
 //BA.debugLine="ServiceModul.ProgdiagAlt_Off";
parent._servicemodul._progdiagalt_off();
 //BA.debugLine="If cb > 0 Then";
if (true) break;

case 23:
//if
this.state = 28;
if (_cb>0) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
//C
this.state = 28;
 //BA.debugLine="Msgbox(loc.LocalizeParams(\"txt_Namen_Imp_Err\", A";
parent._xui.MsgboxAsync(ba,main._loc._localizeparams("txt_Namen_Imp_Err",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_cb),BA.NumberToString(_cg)})),main._loc._localize("txt_err_T"));
 if (true) break;

case 27:
//C
this.state = 28;
 //BA.debugLine="Msgbox(loc.LocalizeParams(\"txt_Namen_Imp_Fin\", A";
parent._xui.MsgboxAsync(ba,main._loc._localizeparams("txt_Namen_Imp_Fin",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_cg)})),main._loc._localize("txt_success"));
 if (true) break;

case 28:
//C
this.state = 31;
;
 //BA.debugLine="service_zusatz_info.updatenamen(Service_was)";
parent._service_zusatz_info._updatenamen(_service_was);
 if (true) break;

case 30:
//C
this.state = 31;
 //BA.debugLine="Msgbox(loc.Localize(\"txt_noselect_file\"), loc.Loc";
parent._xui.MsgboxAsync(ba,main._loc._localize("txt_noselect_file"),main._loc._localize("txt_noselect"));
 if (true) break;

case 31:
//C
this.state = 58;
;
if (true) break;

case 33:
//C
this.state = 34;
 //BA.debugLine="my_fd_phath = ServiceModul.browse_dir(loc.Localiz";
parent._my_fd_phath = parent._servicemodul._browse_dir(main._loc._localize("txt_Export_to"),parent._lbl_phat.getText(),b4xpages._getnativeparent(parent));
 //BA.debugLine="Log(my_fd_Phath)";
anywheresoftware.b4a.keywords.Common.LogImpl("7112132157",parent._my_fd_phath,0);
 //BA.debugLine="If my_fd_phath.EqualsIgnoreCase(\"\")=False Then";
if (true) break;

case 34:
//if
this.state = 51;
if (parent._my_fd_phath.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 36;
}else {
this.state = 50;
}if (true) break;

case 36:
//C
this.state = 37;
 //BA.debugLine="Dim varZieldatei As String = \"\"";
_varzieldatei = "";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getdatename("txt","CallNamen",parent._my_fd_phath));
this.state = 64;
return;
case 64:
//C
this.state = 37;
_varzieldatei = (String) result[0];
;
 //BA.debugLine="Log(\"Namen Service, Export nach: \" & varZieldatei";
anywheresoftware.b4a.keywords.Common.LogImpl("7112132161","Namen Service, Export nach: "+_varzieldatei,0);
 //BA.debugLine="If varZieldatei <> \"\" Then";
if (true) break;

case 37:
//if
this.state = 48;
if (_varzieldatei.equals("") == false) { 
this.state = 39;
}else {
this.state = 47;
}if (true) break;

case 39:
//C
this.state = 40;
 if (true) break;

case 40:
//if
this.state = 45;
if (parent._service_zusatz_info._export(_service_was,parent._my_fd_phath,_varzieldatei)) { 
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 42:
//C
this.state = 45;
 if (true) break;

case 44:
//C
this.state = 45;
 //BA.debugLine="Msgbox(loc.Localize(\"txt_GPX_Exp_Err\"), loc.Loca";
parent._xui.MsgboxAsync(ba,main._loc._localize("txt_GPX_Exp_Err"),main._loc._localize("txt_err_T"));
 if (true) break;

case 45:
//C
this.state = 48;
;
 if (true) break;

case 47:
//C
this.state = 48;
 //BA.debugLine="Msgbox(loc.Localize(\"txt_Merge_NoName\"), loc.Loc";
parent._xui.MsgboxAsync(ba,main._loc._localize("txt_Merge_NoName"),main._loc._localize("txt_keineEingabe"));
 if (true) break;

case 48:
//C
this.state = 51;
;
 if (true) break;

case 50:
//C
this.state = 51;
 //BA.debugLine="Msgbox(loc.Localize(\"txt_Pfad_Fehlt\"), loc.Locali";
parent._xui.MsgboxAsync(ba,main._loc._localize("txt_Pfad_Fehlt"),main._loc._localize("txt_Fehlt_T"));
 if (true) break;

case 51:
//C
this.state = 58;
;
 if (true) break;

case 53:
//C
this.state = 54;
 //BA.debugLine="Dim r As Int = Msgbox2(loc.Localize(\"txt_SindSie";
parent._xui.Msgbox2Async(ba,main._loc._localize("txt_SindSieSicher"),main._loc._localize("txt_Sicher"),main._loc._localize("txt_ja"),main._loc._localize("txt_nein"),"",(Image)(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLine="Wait For msgbox_result (r As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 65;
return;
case 65:
//C
this.state = 54;
_r_1 = (int) result[0];
;
 //BA.debugLine="If r = fx.DialogResponse.POSITIVE Then";
if (true) break;

case 54:
//if
this.state = 57;
if (_r_1==parent._fx.DialogResponse.POSITIVE) { 
this.state = 56;
}if (true) break;

case 56:
//C
this.state = 57;
 //BA.debugLine="service_zusatz_info.deletedb(Service_was)";
parent._service_zusatz_info._deletedb(_service_was);
 if (true) break;

case 57:
//C
this.state = 58;
;
 if (true) break;

case 58:
//C
this.state = 59;
;
 if (true) break;

case 59:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public JFX _fx = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_phat = null;
public boolean _varsetup3_autofill_namen = false;
public boolean _varchange = false;
public String _my_fd_phath = "";
public String _my_fd_datei = "";
public main _main = null;
public servicemodul _servicemodul = null;
public service_zusatz_info _service_zusatz_info = null;
public b4xpages _b4xpages = null;
public String  _btn_setup3_bandqrg_hlp_click() throws Exception{
 //BA.debugLine="Private Sub btn_SetUp3_BandQRG_Hlp_Click";
 //BA.debugLine="Log(\"btn_SetUp3_BandQRG_Hlp_Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7111083521","btn_SetUp3_BandQRG_Hlp_Click",0);
 //BA.debugLine="Msgbox( loc.Localize( \"txt_help_BandQRG_1\") &";
_xui.MsgboxAsync(ba,_main._loc._localize("txt_help_BandQRG_1")+anywheresoftware.b4a.keywords.Common.CRLF+_main._loc._localize("txt_help_BandQRG_2")+anywheresoftware.b4a.keywords.Common.CRLF+_main._loc._localize("txt_help_BandQRG_3"),_main._loc._localize("txt_menue_4"));
 //BA.debugLine="End Sub";
return "";
}
public String  _btn_setup3_logv_hlp_click() throws Exception{
 //BA.debugLine="Private Sub btn_SetUp3_LogV_hlp_Click";
 //BA.debugLine="Msgbox(loc.localize(\"txt_Setup3_LogV_hlp_B4J\"),";
_xui.MsgboxAsync(ba,_main._loc._localize("txt_Setup3_LogV_hlp_B4J"),_main._loc._localize("txt_menue_4"));
 //BA.debugLine="End Sub";
return "";
}
public void  _btn_setup3_namen_service_click() throws Exception{
ResumableSub_btn_Setup3_Namen_Service_click rsub = new ResumableSub_btn_Setup3_Namen_Service_click(this);
rsub.resume(ba, null);
}
public void  _z_info_service_import_fin(int _cg,int _cb) throws Exception{
}
public String  _btn_setup3_namen_service_hlp_click() throws Exception{
 //BA.debugLine="Private Sub btn_SetUp3_Namen_Service_hlp_Click";
 //BA.debugLine="Msgbox(loc.Localize(\"txt_Namen_Service_hlp\"), loc";
_xui.MsgboxAsync(ba,_main._loc._localize("txt_Namen_Service_hlp"),_main._loc._localize("txt_menue_4"));
 //BA.debugLine="End Sub";
return "";
}
public String  _btn_setup3_ownloc_hlp_click() throws Exception{
 //BA.debugLine="Private Sub btn_SetUp3_OwnLoc_hlp_Click";
 //BA.debugLine="Log(\"btn_SetUp3_OwnLoc_hlp_Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7111149057","btn_SetUp3_OwnLoc_hlp_Click",0);
 //BA.debugLine="Msgbox(loc.localize(\"txt_Setup3_ownloc_hlp\"), loc";
_xui.MsgboxAsync(ba,_main._loc._localize("txt_Setup3_ownloc_hlp"),_main._loc._localize("txt_menue_4"));
 //BA.debugLine="End Sub";
return "";
}
public String  _btn_setup3_qrg_hlp_click() throws Exception{
 //BA.debugLine="Private Sub btn_SetUp3_QRG_Hlp_Click";
 //BA.debugLine="Log(\"btn_SetUp3_QRG_Hlp_Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7111017985","btn_SetUp3_QRG_Hlp_Click",0);
 //BA.debugLine="Msgbox( loc.Localize(\"txt_help_QRG\"), loc.Localiz";
_xui.MsgboxAsync(ba,_main._loc._localize("txt_help_QRG"),_main._loc._localize("txt_menue_4"));
 //BA.debugLine="End Sub";
return "";
}
public String  _btn_setup3_rst_hlp_click() throws Exception{
 //BA.debugLine="Private Sub btn_SetUp3_RST_Hlp_click";
 //BA.debugLine="Msgbox(loc.Localize(\"txt_rst_num\") & \": \" & loc.L";
_xui.MsgboxAsync(ba,_main._loc._localize("txt_rst_num")+": "+_main._loc._localize("txt_rst_num_hlp")+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_main._loc._localize("txt_rst_all")+": "+_main._loc._localize("txt_rst_all_hlp"),_main._loc._localize("txt_menue_4"));
 //BA.debugLine="End Sub";
return "";
}
public String  _btn_setup3_sortlogview_hlp_click() throws Exception{
 //BA.debugLine="Private Sub btn_SetUp3_SortLogview_Hlp_Click";
 //BA.debugLine="Msgbox( loc.Localize(\"txt_sortLog\"), loc.Localize";
_xui.MsgboxAsync(ba,_main._loc._localize("txt_sortLog"),_main._loc._localize("txt_menue_4"));
 //BA.debugLine="End Sub";
return "";
}
public String  _btn_setup3_wb_zeit_hlp_click() throws Exception{
 //BA.debugLine="Private Sub btn_SetUp3_WB_Zeit_hlp_Click";
 //BA.debugLine="Msgbox(loc.Localize(\"txt_WorkB4_Zeit_hlp\"), loc.L";
_xui.MsgboxAsync(ba,_main._loc._localize("txt_WorkB4_Zeit_hlp"),_main._loc._localize("txt_menue_4"));
 //BA.debugLine="End Sub";
return "";
}
public String  _chk_setup3_autoclear_hlp_click() throws Exception{
 //BA.debugLine="Private Sub chk_SetUp3_AutoClear_hlp_Click";
 //BA.debugLine="Log(\"chk_SetUp3_AutoClear_hlp_Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7111214593","chk_SetUp3_AutoClear_hlp_Click",0);
 //BA.debugLine="Msgbox(loc.Localize(\"txt_chk_SetUp3_Autoclear_hlp";
_xui.MsgboxAsync(ba,_main._loc._localize("txt_chk_SetUp3_Autoclear_hlp"),_main._loc._localize("txt_menue_4"));
 //BA.debugLine="End Sub";
return "";
}
public String  _chk_setup3_autofill_locator_checkedchange(boolean _checked) throws Exception{
 //BA.debugLine="Private Sub chk_SetUp3_AutoFill_Locator_CheckedCha";
 //BA.debugLine="Log(\"chk_SetUp3_AutoFill_Locator_CheckedChange\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7109641729","chk_SetUp3_AutoFill_Locator_CheckedChange",0);
 //BA.debugLine="varchange = True";
_varchange = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="b4xpages.MainPage.take_loc.Checked = Checked";
_b4xpages._mainpage()._take_loc.setChecked(_checked);
 //BA.debugLine="End Sub";
return "";
}
public String  _chk_setup3_autofill_locator_hlp_click() throws Exception{
 //BA.debugLine="Private Sub chk_SetUp3_AutoFill_Locator_hlp_Click";
 //BA.debugLine="Msgbox(loc.Localize(\"txt_AutoFill_Loc_hlp\"), loc.";
_xui.MsgboxAsync(ba,_main._loc._localize("txt_AutoFill_Loc_hlp"),_main._loc._localize("txt_menue_4"));
 //BA.debugLine="End Sub";
return "";
}
public String  _chk_setup3_autofill_namen_checkedchange(boolean _checked) throws Exception{
 //BA.debugLine="Private Sub chk_SetUp3_AutoFill_Namen_CheckedChang";
 //BA.debugLine="Log(\"chk_SetUp3_AutoFill_Namen_CheckedChange\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7109903873","chk_SetUp3_AutoFill_Namen_CheckedChange",0);
 //BA.debugLine="varchange = True";
_varchange = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="varsetup3_Autofill_Namen = Checked";
_varsetup3_autofill_namen = _checked;
 //BA.debugLine="End Sub";
return "";
}
public String  _chk_setup3_autofill_namen_click() throws Exception{
 //BA.debugLine="Private Sub chk_SetUp3_AutoFill_Namen_Click";
 //BA.debugLine="Log(\"chk_SetUp3_AutoFill_Namen_Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7111935489","chk_SetUp3_AutoFill_Namen_Click",0);
 //BA.debugLine="varchange = True";
_varchange = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="End Sub";
return "";
}
}
