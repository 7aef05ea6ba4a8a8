package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import java.lang.reflect.Method;
import java.util.HashMap;
import javafx.scene.image.Image;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public static HashMap<String, Method> htSubs;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.setup_page", this);
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
			this.ba.htSubs = htSubs;
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", setup_page.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public static class _titemdata{
		public boolean IsInitialized;
		public String Wert;
		public String tag;
		public int Farbe;
		public void Initialize() {
			IsInitialized = true;
			Wert = "";
			tag = "";
			Farbe = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}public Common __c = null;
	
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public JFX _fx = null;
public Form _form = null;
public boolean _varsetup3_jumpp = false;
public byte _varsetup3_workb4_zeit = (byte)0;
public boolean _varsetup3_workb4 = false;
public String _varlogpfad = "";
public String _varsyspfad = "";
public b4j.example.dateutils _dateutils = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.setupservice _kvs = null;
public String _vardateformat = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btn_save_setup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_close_setup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_pfad_user = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_pfad_own = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_pfad_doc = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_pfad_hlp = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_txt_phat = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_phat = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_dateformat = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spinnerdateformat = null;
public anywheresoftware.b4j.objects.LabelWrapper _btn_own_call = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_own_call = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_callup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _chk_setup3_fillzumberg_hlp = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_fillzumberg = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_fillzumberg_tol = null;
public anywheresoftware.b4j.objects.ButtonWrapper _chk_setup3_fillzumberg_tol_hlp = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_save_namen = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_autofill_namen = null;
public anywheresoftware.b4j.objects.ButtonWrapper _chk_setup3_save_namen_hlp = null;
public anywheresoftware.b4j.objects.ButtonWrapper _chk_setup3_autofill_namen_hlp = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_setup3_wb_zeit = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_setup3_wb_zeit = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_setup3_wb_zeit_hlp = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_wb = null;
public anywheresoftware.b4j.objects.ButtonWrapper _chk_setup3_wb_hlp = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_save_locator = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_autofill_locator = null;
public anywheresoftware.b4j.objects.ButtonWrapper _chk_setup3_autofill_locator_hlp = null;
public anywheresoftware.b4j.objects.ButtonWrapper _chk_setup3_save_locator_hlp = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_save_qsl = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_autofill_qsl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _chk_setup3_autofill_qsl_hlp = null;
public anywheresoftware.b4j.objects.ButtonWrapper _chk_setup3_save_qsl_hlp = null;
public anywheresoftware.b4j.objects.ButtonWrapper _lbl_setup3_sortlogview = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_setup3_sortlogview = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_setup3_sortlogview_hlp = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_setup3_namen_service = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_setup3_namen_service_hlp = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_jumpp = null;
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
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_adif_exp = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_adif_exp_hlp = null;
public anywheresoftware.b4j.objects.ButtonWrapper _lbl_adif_city = null;
public b4j.udxlog_win.b4xcombobox _spinnersavemode = null;
public b4j.udxlog_win.b4xcombobox _spn_dateiformat = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_dateiformat = null;
public int _varstatussavemode = 0;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_dateinamein = null;
public anywheresoftware.b4j.objects.ButtonWrapper _lbl_dateiname = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_name = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_name_call = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_name_name = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_name_sel = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_gpx_ass = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_gpx_regio = null;
public String _spn_gpx_ass_item = "";
public b4j.udxlog_win.b4xswitch _sw_syslog = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_open_syslogfolder = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_load_setup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_export_setup = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_2 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_70 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_23 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_10 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_12 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_15 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_17 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_20 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_30 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_40 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_80 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_160 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_setup2 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_6 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_4 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_60 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_13 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_9c = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_6c = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_3c = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_1c2 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_c6 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_c4 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_setup3_logv = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_setup3_logv = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_setup3_logv_hlp = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_listen_intern = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_listen_extern = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_listen_hlp = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_call_int = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_call_ext = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_call_auto = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_setup3_ownloc = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_setup_lon = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_setup_lat = null;
public boolean _setup_autosizeswitch = false;
public anywheresoftware.b4j.objects.ButtonWrapper _modes_add = null;
public anywheresoftware.b4j.objects.ButtonWrapper _modes_remove = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_mode_info = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_hlp_mode = null;
public b4j.example.customlistview _modes_clv = null;
public b4j.example.customlistview _modes_clv_v = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_mode_up = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_mode_down = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _mode_in = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_modes = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_gps_update_gpx = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_gps_import = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_gps_export = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_gps_edit = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_gps_kill = null;
public String _my_fd_phath = "";
public String _my_fd_datei = "";
public b4j.example.cssutils _cssutils = null;
public b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
public b4j.udxlog_win.comaputilities _comaputilities = null;
public b4j.udxlog_win.dxcc_modul _dxcc_modul = null;
public b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
public b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
public b4j.udxlog_win.gpx_service _gpx_service = null;
public b4j.udxlog_win.karte _karte = null;
public b4j.udxlog_win.loc_service _loc_service = null;
public b4j.udxlog_win.logcheck _logcheck = null;
public b4j.udxlog_win.merge_service _merge_service = null;
public b4j.udxlog_win.setup _setup = null;
public b4j.udxlog_win.b4xcollections _b4xcollections = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;
public b4j.udxlog_win.httputils2service _httputils2service = null;
public b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;

public String  _b4xpage_appear() throws Exception{
__c.LogImpl("7113967105","Page: "+_b4xpages._getpageid(this)+" Appear",0);
_b4xpages._mainpage()._setupactive = __c.True;
return "";
}
public String  _b4xpage_background() throws Exception{
__c.LogImpl("7114163713","Page: "+_b4xpages._getpageid(this)+" Background",0);
return "";
}
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent.__c.LogImpl("7114229250","Page: "+parent._b4xpages._getpageid(parent)+" CloseRequest",0);
// store the window position and size before closing
parent._starter._formtomap_save(parent._b4xpages._getnativeparent(parent),parent._b4xpages._getpageid(parent));
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

default:
continue;
            }
        }
    }
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
__c.LogImpl("7108331009","=== Create Setup_Page ===",0);
_root = _root1;
_root.LoadLayout("Setup",ba);
_form = _b4xpages._getnativeparent(this);
_form.setWindowWidth(__c.DipToCurrent((int) (1050)));
_form.setWindowHeight(__c.DipToCurrent((int) (780)));
_form.setIcon(_fx.LoadImage(__c.File.getDirAssets(),"logo.png").getObject());
_b4xpages._settitle(this,"UDXLog Win, Setup");
_spinnerdateformat.getItems().AddAll(__c.ArrayToList(new String[]{"yyyy/MM/dd","yyyy.MM.dd","dd/MM/yyyy","dd.MM.yyyy","MM/dd/yyyy","MM.dd.yyyy"}));
_spinnerdateformat.setSelectedIndex((int) (2));
__c.LogImpl("7108331027","Add All SortLogView",0);
_spn_setup3_sortlogview.getItems().AddAll(__c.ArrayToList(new String[]{"ABC","CBA"}));
__c.LogImpl("7108331029","Set SortLogView ENDE",0);
_spn_adif_exp.getItems().AddAll(__c.ArrayToList(new String[]{"AUTO","MY_GMA_REF","MY_SOTA_REF","MY_CITY"}));
_spn_adif_exp.setSelectedIndex((int) (0));
_spinnersavemode._setitems(__c.ArrayToList(new String[]{"Jahr","Monat","Woche","Tag","Eigene"}));
_spinnersavemode._setselectedindex((int) (0));
// make sure the folder for the system files exists
if (__c.File.Exists(__c.File.DirData("UDXLog_Win"),"SysFiles")==__c.False) { 
__c.File.MakeDir(__c.File.DirData("UDXLog_Win"),"SysFiles");
 };
_main._setuppage._varsyspfad = __c.File.Combine(__c.File.DirData("UDXLog_Win"),"SysFiles");
__c.LogImpl("7108331045","varDirSys: "+_main._setuppage._varsyspfad,0);
_lbl_dateiformat.setVisible(__c.False);
_spn_dateiformat._mbase.setVisible(__c.False);
_lbl_dateiname.setVisible(__c.False);
_lbl_dateinamein.setVisible(__c.False);
_spn_setup3_logv.getItems().AddAll(__c.ArrayToList(new String[]{"Akt. Tag","Akt. Log"}));
return "";
}
public String  _b4xpage_disappear() throws Exception{
__c.LogImpl("7114032641","Page: "+_b4xpages._getpageid(this)+" Disappear",0);
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
_b4xpages._mainpage()._setupactive = __c.False;
return "";
}
public String  _b4xpage_foreground() throws Exception{
__c.LogImpl("7114098177","Page: "+_b4xpages._getpageid(this)+" Foreground",0);
return "";
}
public void  _berge_update_start() throws Exception{
ResumableSub_Berge_Update_Start rsub = new ResumableSub_Berge_Update_Start(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Berge_Update_Start extends BA.ResumableSub {
public ResumableSub_Berge_Update_Start(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
String _rem_local = "";
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("7112721921","Berge_Update_Start",0);
parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_dl_ar"),parent._root);
parent._getar_list();
parent.__c.WaitFor("getar_list_fin", ba, this, null);
this.state = 13;
return;
case 13:
this.state = 1;
_rem_local = (String) result[0];
parent._servicemodul._progdiagalt_off();
 if (true) break;

case 1:
this.state = 12;
if ((_rem_local).equals("local")) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
parent.__c.LogImpl("7112721931","Local",0);
// "Ja" is shown as the cancel button, "Nein" as the negative one
parent._xui.Msgbox2Async(ba,parent._main._loc._localize("txt_dl_ar_err_1")+parent.__c.CRLF+parent._main._loc._localize("txt_dl_ar_err_2"),parent._main._loc._localize("txt_err_T"),"",parent._main._loc._localize("txt_ja"),parent._main._loc._localize("txt_nein"),(Image)(parent.__c.Null));
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 14;
return;
case 14:
this.state = 4;
_r = (Integer) result[0];
 if (true) break;

case 4:
this.state = 9;
// -3 is the cancel response, i.e. the "Ja" button
if (_r==-3) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent._update_gpx();
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
parent.__c.LogImpl("7112721937","Remote",0);
parent._update_gpx();
 if (true) break;

case 12:
this.state = -1;
 if (true) break;

default:
continue;
}
}
}
}
public void  _getar_list_fin(String _lokal) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
}
