package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.customlistview;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public JFX _fx = null;
public Form _form = null;
public boolean _varsetup3_jumpp = false;
public byte _varsetup3_workb4_zeit = 0;
public boolean _varsetup3_workb4 = false;
public String _varlogpfad = "";
public String _varsyspfad = "";
public ButtonWrapper _btn_pfad_user = null;
public ButtonWrapper _btn_pfad_own = null;
public ButtonWrapper _btn_pfad_doc = null;
public ButtonWrapper _btn_pfad_hlp = null;
public LabelWrapper _lbl_txt_phat = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_phat = null;
public setupservice _kvs = null;
public String _vardateformat = "";
public ButtonWrapper _btn_save_setup = null;
public ButtonWrapper _btn_close_setup = null;
public LabelWrapper _lbl_dateformat = null;
public ComboBoxWrapper _spinnerdateformat = null;
public LabelWrapper _btn_own_call = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_own_call = null;
public CheckboxWrapper _chk_setup3_callup = null;
public ButtonWrapper _chk_setup3_fillzumberg_hlp = null;
public CheckboxWrapper _chk_setup3_fillzumberg = null;
public CheckboxWrapper _chk_setup3_fillzumberg_tol = null;
public ButtonWrapper _chk_setup3_fillzumberg_tol_hlp = null;
public CheckboxWrapper _chk_setup3_save_namen = null;
public CheckboxWrapper _chk_setup3_autofill_namen = null;
public ButtonWrapper _chk_setup3_save_namen_hlp = null;
public ButtonWrapper _chk_setup3_autofill_namen_hlp = null;
public ButtonWrapper _btn_setup3_wb_zeit = null;
public TextInputControlWrapper.TextFieldWrapper _box_setup3_wb_zeit = null;
public ButtonWrapper _btn_setup3_wb_zeit_hlp = null;
public CheckboxWrapper _chk_setup3_wb = null;
public ButtonWrapper _chk_setup3_wb_hlp = null;
public CheckboxWrapper _chk_setup3_save_locator = null;
public CheckboxWrapper _chk_setup3_autofill_locator = null;
public ButtonWrapper _chk_setup3_autofill_locator_hlp = null;
public ButtonWrapper _chk_setup3_save_locator_hlp = null;
public CheckboxWrapper _chk_setup3_save_qsl = null;
public CheckboxWrapper _chk_setup3_autofill_qsl = null;
public ButtonWrapper _chk_setup3_autofill_qsl_hlp = null;
public ButtonWrapper _chk_setup3_save_qsl_hlp = null;
public ButtonWrapper _lbl_setup3_sortlogview = null;
public ComboBoxWrapper _spn_setup3_sortlogview = null;
public ButtonWrapper _btn_setup3_sortlogview_hlp = null;
public ButtonWrapper _btn_setup3_namen_service = null;
public ButtonWrapper _btn_setup3_namen_service_hlp = null;
public CheckboxWrapper _chk_setup3_jumpp = null;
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
public boolean _varchangedateform = false;
public ComboBoxWrapper _spn_adif_exp = null;
public ButtonWrapper _btn_adif_exp_hlp = null;
public ButtonWrapper _lbl_adif_city = null;
public b4xcombobox _spinnersavemode = null;
public b4xcombobox _spn_dateiformat = null;
public LabelWrapper _lbl_dateiformat = null;
public int _varstatussavemode = 0;
public TextInputControlWrapper.TextFieldWrapper _lbl_dateinamein = null;
public ButtonWrapper _lbl_dateiname = null;
public ComboBoxWrapper _spn_name = null;
public TextInputControlWrapper.TextFieldWrapper _box_name_call = null;
public TextInputControlWrapper.TextFieldWrapper _box_name_name = null;
public LabelWrapper _lbl_name_sel = null;
public ComboBoxWrapper _spn_gpx_ass = null;
public ComboBoxWrapper _spn_gpx_regio = null;
public String _spn_gpx_ass_item = "";
public b4xswitch _sw_syslog = null;
public customlistview _modes_clv = null;
public main _main = null;

public String  _chk_setup3_autofill_namen_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,main._loc._localize("txt_AutoFill_Namen_hlp"),main._loc._localize("txt_menue_4"));
return "";
}
public String  _chk_setup3_autofill_qsl_checkedchange(boolean _checked) throws Exception{
__c.LogImpl("7109510657","chk_SetUp3_AutoFill_QSL_CheckedChange",0);
_varchange = true;
_varsetup3_autofill_qsl = _checked;
return "";
}
public String  _chk_setup3_autofill_qsl_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,main._loc._localize("txt_AutoFill_QSL_hlp"),main._loc._localize("txt_menue_4"));
return "";
}
public String  _chk_setup3_callup_checkedchange(boolean _checked) throws Exception{
__c.LogImpl("7110166017","chk_SetUp3_CallUp_CheckedChange",0);
_varchange = true;
_varsetup3_callup = _checked;
return "";
}
public String  _chk_setup3_fillzumberg_checkedchange(boolean _checked) throws Exception{
__c.LogImpl("7110100481","chk_SetUp3_FillZumBerg_CheckedChange",0);
_varchange = true;
_varsetup3_fillzumberg = _checked;
return "";
}
public String  _chk_setup3_fillzumberg_hlp_click() throws Exception{
__c.LogImpl("7110886913","chk_SetUp3_FillZumBerg_hlp_Click",0);
_xui.MsgboxAsync(ba,main._loc._localize("txt_chk_SetUp3_FillZumBerg_hlp"),main._loc._localize("txt_menue_4"));
return "";
}
public String  _chk_setup3_fillzumberg_tol_checkedchange(boolean _checked) throws Exception{
__c.LogImpl("7110034945","chk_SetUp3_FillZumBerg_Tol_CheckedChange",0);
_varchange = true;
_varsetup3_fillzumberg_tol = _checked;
return "";
}
public String  _chk_setup3_fillzumberg_tol_hlp_click() throws Exception{
__c.LogImpl("7110952449","chk_SetUp3_FillZumBerg_Tol_hlp_Click",0);
_xui.MsgboxAsync(ba,main._loc._localize("txt_chk_SetUp3_FillZumBerg_Tol_hlp"),main._loc._localize("txt_menue_4"));
return "";
}
public String  _chk_setup3_save_locator_checkedchange(boolean _checked) throws Exception{
__c.LogImpl("7109707265","chk_SetUp3_Save_Locator_CheckedChange",0);
_varchange = true;
_varsetup3_save_locator = _checked;
return "";
}
public String  _chk_setup3_save_locator_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,main._loc._localizeparams("txt_Save_LocQSL_hlp",Common.ArrayToList(new String[]{"Locator"})),main._loc._localize("txt_menue_4"));
return "";
}
public String  _chk_setup3_save_namen_checkedchange(boolean _checked) throws Exception{
__c.LogImpl("7109969409","chk_SetUp3_Save_Namen_CheckedChange",0);
_varchange = true;
_varsetup3_save_namen = _checked;
return "";
}
public String  _chk_setup3_save_namen_click() throws Exception{
__c.LogImpl("7111869953","chk_SetUp3_Save_Namen_Click",0);
_varchange = true;
return "";
}
public String  _chk_setup3_save_namen_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,main._loc._localize("txt_Save_Namen_hlp"),main._loc._localize("txt_menue_4"));
return "";
}
public String  _chk_setup3_save_qsl_checkedchange(boolean _checked) throws Exception{
__c.LogImpl("7109576193","chk_SetUp3_Save_QSL_CheckedChange",0);
_varchange = true;
_varsetup3_save_qsl = _checked;
return "";
}
public String  _chk_setup3_save_qsl_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,main._loc._localizeparams("txt_Save_LocQSL_hlp",Common.ArrayToList(new String[]{"QSL Info (-, C)"})),main._loc._localize("txt_menue_4"));
return "";
}
public String  _chk_setup3_wb_checkedchange(boolean _checked) throws Exception{
__c.LogImpl("7109772801","chk_SetUp3_WB_CheckedChange",0);
_varchange = true;
_varsetup3_workb4 = _checked;
return "";
}
public String  _chk_setup3_wb_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,main._loc._localize("txt_WorkB4_hlp_1")+__c.CRLF+main._loc._localize("txt_WorkB4_hlp_2")+__c.CRLF+main._loc._localize("txt_WorkB4_hlp_3")+__c.CRLF+main._loc._localize("txt_WorkB4_hlp_4")+__c.CRLF+main._loc._localize("txt_WorkB4_hlp_5"),main._loc._localize("txt_menue_4"));
return "";
}
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_fx = new JFX();
_form = new Form();
_varsetup3_jumpp = false;
_varsetup3_workb4_zeit = (byte) (20);
_varsetup3_workb4 = false;
_varlogpfad = "";
_varsyspfad = "";
_btn_pfad_user = new ButtonWrapper();
_btn_pfad_own = new ButtonWrapper();
_btn_pfad_doc = new ButtonWrapper();
_btn_pfad_hlp = new ButtonWrapper();
_lbl_txt_phat = new LabelWrapper();
_lbl_phat = new TextInputControlWrapper.TextFieldWrapper();
_kvs = new setupservice();
_vardateformat = "dd/MM/YYYY";
_btn_save_setup = new ButtonWrapper();
_btn_close_setup = new ButtonWrapper();
_lbl_dateformat = new LabelWrapper();
_spinnerdateformat = new ComboBoxWrapper();
_btn_own_call = new LabelWrapper();
_lbl_own_call = new TextInputControlWrapper.TextFieldWrapper();
_chk_setup3_callup = new CheckboxWrapper();
_chk_setup3_fillzumberg_hlp = new ButtonWrapper();
_chk_setup3_fillzumberg = new CheckboxWrapper();
_chk_setup3_fillzumberg_tol = new CheckboxWrapper();
_chk_setup3_fillzumberg_tol_hlp = new ButtonWrapper();
_chk_setup3_save_namen = new CheckboxWrapper();
_chk_setup3_autofill_namen = new CheckboxWrapper();
_chk_setup3_save_namen_hlp = new ButtonWrapper();
_chk_setup3_autofill_namen_hlp = new ButtonWrapper();
_btn_setup3_wb_zeit = new ButtonWrapper();
_box_setup3_wb_zeit = new TextInputControlWrapper.TextFieldWrapper();
_btn_setup3_wb_zeit_hlp = new ButtonWrapper();
_chk_setup3_wb = new CheckboxWrapper();
_chk_setup3_wb_hlp = new ButtonWrapper();
_chk_setup3_save_locator = new CheckboxWrapper();
_chk_setup3_autofill_locator = new CheckboxWrapper();
_chk_setup3_autofill_locator_hlp = new ButtonWrapper();
_chk_setup3_save_locator_hlp = new ButtonWrapper();
_chk_setup3_save_qsl = new CheckboxWrapper();
_chk_setup3_autofill_qsl = new CheckboxWrapper();
_chk_setup3_autofill_qsl_hlp = new ButtonWrapper();
_chk_setup3_save_qsl_hlp = new ButtonWrapper();
_lbl_setup3_sortlogview = new ButtonWrapper();
_spn_setup3_sortlogview = new ComboBoxWrapper();
_btn_setup3_sortlogview_hlp = new ButtonWrapper();
_btn_setup3_namen_service = new ButtonWrapper();
_btn_setup3_namen_service_hlp = new ButtonWrapper();
_chk_setup3_jumpp = new CheckboxWrapper();
_varsetup3_callup = false;
_varsetup3_fillzumberg_tol = false;
_varsetup3_fillzumberg = false;
_varsetup3_save_namen = false;
_varsetup3_autofill_namen = false;
_varsetup3_save_qsl = false;
_varsetup3_autofill_qsl = false;
_varsetup3_save_locator = false;
_varsetup3_autoclear = false;
_varsetup3_logv = "";
_varchange = false;
_varchangedateform = false;
_spn_adif_exp = new ComboBoxWrapper();
_btn_adif_exp_hlp = new ButtonWrapper();
_lbl_adif_city = new ButtonWrapper();
_spinnersavemode = new b4xcombobox();
_spn_dateiformat = new b4xcombobox();
_lbl_dateiformat = new LabelWrapper();
_varstatussavemode = 0;
_lbl_dateinamein = new TextInputControlWrapper.TextFieldWrapper();
_lbl_dateiname = new ButtonWrapper();
_spn_name = new ComboBoxWrapper();
_box_name_call = new TextInputControlWrapper.TextFieldWrapper();
_box_name_name = new TextInputControlWrapper.TextFieldWrapper();
_lbl_name_sel = new LabelWrapper();
_spn_gpx_ass = new ComboBoxWrapper();
_spn_gpx_regio = new ComboBoxWrapper();
_spn_gpx_ass_item = "";
_sw_syslog = new b4xswitch();
_btn_open_syslogfolder = new ButtonWrapper();
_btn_load_setup = new ButtonWrapper();
_btn_export_setup = new ButtonWrapper();
_chk_2 = new CheckboxWrapper();
_chk_70 = new CheckboxWrapper();
_chk_23 = new CheckboxWrapper();
_chk_10 = new CheckboxWrapper();
_chk_12 = new CheckboxWrapper();
_chk_15 = new CheckboxWrapper();
_chk_17 = new CheckboxWrapper();
_chk_20 = new CheckboxWrapper();
_chk_30 = new CheckboxWrapper();
_chk_40 = new CheckboxWrapper();
_chk_80 = new CheckboxWrapper();
_chk_160 = new CheckboxWrapper();
_lbl_setup2 = new LabelWrapper();
_chk_6 = new CheckboxWrapper();
_chk_4 = new CheckboxWrapper();
_chk_60 = new CheckboxWrapper();
_chk_13 = new CheckboxWrapper();
_chk_9c = new CheckboxWrapper();
_chk_6c = new CheckboxWrapper();
_chk_3c = new CheckboxWrapper();
_chk_1c2 = new CheckboxWrapper();
_chk_c6 = new CheckboxWrapper();
_chk_c4 = new CheckboxWrapper();
_lbl_setup3_logv = new LabelWrapper();
_spn_setup3_logv = new ComboBoxWrapper();
_btn_setup3_logv_hlp = new ButtonWrapper();
_rb_listen_intern = new ButtonWrapper.RadioButtonWrapper();
_rb_listen_extern = new ButtonWrapper.RadioButtonWrapper();
_btn_listen_hlp = new ButtonWrapper();
_rb_call_int = new ButtonWrapper.RadioButtonWrapper();
_rb_call_ext = new ButtonWrapper.RadioButtonWrapper();
_rb_call_auto = new ButtonWrapper.RadioButtonWrapper();
_box_setup3_ownloc = new TextInputControlWrapper.TextFieldWrapper();
_box_setup_lon = new TextInputControlWrapper.TextFieldWrapper();
_box_setup_lat = new TextInputControlWrapper.TextFieldWrapper();
_setup_autosizeswitch = false;
_modes_add = new ButtonWrapper();
_modes_remove = new ButtonWrapper();
_lbl_mode_info = new LabelWrapper();
_btn_hlp_mode = new ButtonWrapper();
_modes_clv = new customlistview();
_modes_clv_v = new customlistview();
_btn_mode_up = new ButtonWrapper();
_btn_mode_down = new ButtonWrapper();
_mode_in = new TextInputControlWrapper.TextFieldWrapper();
_btn_modes = new ButtonWrapper();
_btn_gps_update_gpx = new ButtonWrapper();
_btn_gps_import = new ButtonWrapper();
_btn_gps_export = new ButtonWrapper();
_btn_gps_edit = new ButtonWrapper();
_btn_gps_kill = new ButtonWrapper();
_my_fd_phath = "";
_my_fd_datei = "";
return "";
}
// Starts the resumable sub COTA_LH_Sel_AR
public void  _cota_lh_sel_ar(String _sr_text_,List _items) throws Exception{
ResumableSub_COTA_LH_Sel_AR rsub = new ResumableSub_COTA_LH_Sel_AR(this,_sr_text_,_items);
rsub.resume(ba, null);
}
}
