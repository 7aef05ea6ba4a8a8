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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.DialogResponse;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.customlistview;
import b4j.example.dateutils;
import java.util.Arrays;

/**
 * Implements BA.SubDelegator so the runtime can reach the subs listed in callSub by name. Every
 * other sub is found through the shared htSubs table. All layout controls are public fields, which
 * lets LoadLayout bind them by name.
 */
public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub-name-to-method table shared by all instances of this class. The first instance to
	 * initialize fills it and later instances reuse the same map.
	 */
	public static HashMap<String, Method> htSubs;

	/**
	 * Creates the FxBA context only once per instance and then runs _class_globals, so every
	 * control wrapper and default value exists before the page is created. Calling it again on an
	 * initialized instance skips the context creation but still resets all globals.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.setup_page", this);
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
			this.ba.htSubs = htSubs;
		}
		// In shell mode _class_globals is invoked by reflection with a null argument, and
		// otherwise through the event mechanism. Either way the fields end up at the values set in
		// _class_globals.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", setup_page.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Temporary record for one entry of the mode list. The up and down buttons copy the value, the
	 * panel tag and the panel colour into it before removing the entry, then restore all three on
	 * the reinserted entry so its selection and lock state survive the move.
	 */
	public static class _titemdata{
		public boolean IsInitialized;
		public String Wert;
		public String tag;
		public int Farbe;
		/**
		 * Sets the flag and blanks all fields. The move buttons create the record without calling
		 * this method and fill the three fields directly.
		 */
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
/**
 * Set by _read_setup (true unless a stored "SetUp3_JumpP" says otherwise) and by the save button,
 * which copies it from its checkbox.
 */
public boolean _varsetup3_jumpp = false;
/**
 * Stored as a byte. _class_globals sets 20, and _read_setup replaces it with the stored
 * "SetUp3_WorkB4Zeit" or 30. The numeric value is cast to byte, so only values from -128 to 127
 * keep their meaning.
 */
public byte _varsetup3_workb4_zeit = (byte)0;
/**
 * Updated by the checkbox change handler and by _read_setup; _updatevalues copies it back into the
 * checkbox.
 */
public boolean _varsetup3_workb4 = false;
/**
 * Log folder path. _read_setup takes it from "Pfad" or falls back to the data folder plus "\Logs",
 * and every text change of the path field overwrites it. The save button and the two list radio
 * handlers use it to create subfolders.
 */
public String _varlogpfad = "";
/**
 * Folder for system files. _b4xpage_created writes it on the setup page instance held by main,
 * which is not necessarily this instance.
 */
public String _varsyspfad = "";
public b4j.example.dateutils _dateutils = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.dbutils _dbutils = null;
/**
 * Settings store. Its _setupkey map is the working copy that every read, import and save goes
 * through, and _savesetupmap and _savesetup persist it.
 */
public b4j.udxlog_win.setupservice _kvs = null;
/**
 * Current date pattern. It comes from the date combo in _read_setup, in the save button and in the
 * combo change handler, and is then handed to DateTime.setDateFormat.
 */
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
/**
 * Dirty flag. Any change handler sets it. The close button asks about saving only when it is true,
 * and save, close and _read_setup reset it to false.
 */
public boolean _varchange = false;
/**
 * Set to true by the date combo handler and reset only by _class_globals.
 */
public boolean _varchangedateform = false;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_adif_exp = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_adif_exp_hlp = null;
public anywheresoftware.b4j.objects.ButtonWrapper _lbl_adif_city = null;
public b4j.udxlog_win.b4xcombobox _spinnersavemode = null;
public b4j.udxlog_win.b4xcombobox _spn_dateiformat = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_dateiformat = null;
/**
 * Last save-mode index the change handler acted on. Repeated events with the same index therefore
 * do not redo the visibility work or mark the page as changed.
 */
public int _varstatussavemode = 0;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_dateinamein = null;
public anywheresoftware.b4j.objects.ButtonWrapper _lbl_dateiname = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_name = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_name_call = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_name_name = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_name_sel = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_gpx_ass = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_gpx_regio = null;
/**
 * Selected association in the GPX selection dialog. The update and selection subs fill it before
 * building the query text.
 */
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
/**
 * Read from "Setup_AutosizeSwitch" in _read_setup and written back unchanged by the save button.
 * No control on this page edits it.
 */
public boolean _setup_autosizeswitch = false;
public anywheresoftware.b4j.objects.ButtonWrapper _modes_add = null;
public anywheresoftware.b4j.objects.ButtonWrapper _modes_remove = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_mode_info = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_hlp_mode = null;
/**
 * Mode list on the left of the mode dialog. Panel tags "Select", "UnSelect", "Select Locked" and
 * "UnSelect Locked" carry the selection and lock state, and the panel colour mirrors that tag.
 */
public b4j.example.customlistview _modes_clv = null;
/**
 * Suggestion list on the right of the mode dialog. It uses only the tags "Select" and "UnSelect".
 */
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
/**
 * Folder chosen in the last browse step. The export and import paths set it and the *_go writers
 * read it, so it must be set before they run.
 */
public String _my_fd_phath = "";
/**
 * File name part of the last chosen import file.
 */
public String _my_fd_datei = "";
/**
 * PrintStream currently receiving System.out and System.err, or null while the console is in use.
 * _setsyslog closes the previous one when switching.
 */
private JavaObject _syslogstream = null;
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

/**
 * Marks the settings page as active on the main page. The two list radio handlers copy files only
 * while that flag is true, so selections made by _read_setup before the page shows copy nothing.
 */
public String  _b4xpage_appear() throws Exception{
__c.LogImpl("7113967105","Page: "+_b4xpages._getpageid(this)+" Appear",0);
_b4xpages._mainpage()._setupactive = __c.True;
return "";
}

/**
 * Only logs the event.
 */
public String  _b4xpage_background() throws Exception{
__c.LogImpl("7114163713","Page: "+_b4xpages._getpageid(this)+" Background",0);
return "";
}

/**
 * B4XPages waits for this resumable sub's result before closing. Its state machine returns True at
 * once, so closing is never refused.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

/**
 * State machine for the close request. State 0 runs everything and state -1 ends the sub with a
 * null result.
 */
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
// Logs the request with the page id.
parent.__c.LogImpl("7114229250","Page: "+parent._b4xpages._getpageid(parent)+" CloseRequest",0);
// store the window position and size before closing
parent._starter._formtomap_save(parent._b4xpages._getnativeparent(parent),parent._b4xpages._getpageid(parent));
// Returning True lets B4XPages go on and close the page.
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

default:
continue;
            }
        }
    }
}

/**
 * Builds the page once: it loads the layout, sizes and titles the native window, fills the fixed
 * choice lists and makes sure the system-files folder exists. Stored values are applied later by
 * _read_setup and _updatevalues.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
__c.LogImpl("7108331009","=== Create Setup_Page ===",0);
_root = _root1;
_root.LoadLayout("Setup",ba);
// The native Form is needed because the window size and icon are set on it, not on the root view.
_form = _b4xpages._getnativeparent(this);
// Window size is 1050 by 780, scaled by DipToCurrent.
_form.setWindowWidth(__c.DipToCurrent((int) (1050)));
_form.setWindowHeight(__c.DipToCurrent((int) (780)));
_form.setIcon(_fx.LoadImage(__c.File.getDirAssets(),"logo.png").getObject());
_b4xpages._settitle(this,"UDXLog Win, Setup");
// Fixed date patterns. _read_setup later selects the stored one by exact text match, so a stored
// pattern must be one of these six strings.
_spinnerdateformat.getItems().AddAll(__c.ArrayToList(new String[]{"yyyy/MM/dd","yyyy.MM.dd","dd/MM/yyyy","dd.MM.yyyy","MM/dd/yyyy","MM.dd.yyyy"}));
// Default selection before any stored setting is applied: index 2 is "dd/MM/yyyy".
_spinnerdateformat.setSelectedIndex((int) (2));
__c.LogImpl("7108331027","Add All SortLogView",0);
// Sort order choices. No item is selected here; _updatevalues selects the stored one or index 0.
_spn_setup3_sortlogview.getItems().AddAll(__c.ArrayToList(new String[]{"ABC","CBA"}));
__c.LogImpl("7108331029","Set SortLogView ENDE",0);
// ADIF export choices. The save button stores the selected index under "ADIF_City", not the text.
_spn_adif_exp.getItems().AddAll(__c.ArrayToList(new String[]{"AUTO","MY_GMA_REF","MY_SOTA_REF","MY_CITY"}));
_spn_adif_exp.setSelectedIndex((int) (0));
// Save mode choices by index, 0 to 4. Index 4 shows the file name fields and 1 to 3 show the file
// format list (see _spinnersavemode_selectedindexchanged and _read_setup).
_spinnersavemode._setitems(__c.ArrayToList(new String[]{"Jahr","Monat","Woche","Tag","Eigene"}));
_spinnersavemode._setselectedindex((int) (0));
// make sure the folder for the system files exists
if (__c.File.Exists(__c.File.DirData("UDXLog_Win"),"SysFiles")==__c.False) { 
__c.File.MakeDir(__c.File.DirData("UDXLog_Win"),"SysFiles");
 };
// The folder path is built with File.Combine from the data folder and "SysFiles".
_main._setuppage._varsyspfad = __c.File.Combine(__c.File.DirData("UDXLog_Win"),"SysFiles");
__c.LogImpl("7108331045","varDirSys: "+_main._setuppage._varsyspfad,0);
// The format and name controls start hidden; _read_setup and the save-mode handler reveal the ones
// that match the stored mode.
_lbl_dateiformat.setVisible(__c.False);
_spn_dateiformat._mbase.setVisible(__c.False);
_lbl_dateiname.setVisible(__c.False);
_lbl_dateinamein.setVisible(__c.False);
// Log view choices. _read_setup selects the stored text by IndexOf and falls back to index 0.
_spn_setup3_logv.getItems().AddAll(__c.ArrayToList(new String[]{"Akt. Tag","Akt. Log"}));
return "";
}

/**
 * Saves the window geometry under the page id and clears the main page's _setupactive flag. Later
 * radio-button events then skip their file copying.
 */
public String  _b4xpage_disappear() throws Exception{
__c.LogImpl("7114032641","Page: "+_b4xpages._getpageid(this)+" Disappear",0);
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
_b4xpages._mainpage()._setupactive = __c.False;
return "";
}

/**
 * Only logs the event.
 */
public String  _b4xpage_foreground() throws Exception{
__c.LogImpl("7114098177","Page: "+_b4xpages._getpageid(this)+" Foreground",0);
return "";
}

/**
 * Starts the summit update without waiting for it. The work continues after this method returns.
 */
public void  _berge_update_start() throws Exception{
ResumableSub_Berge_Update_Start rsub = new ResumableSub_Berge_Update_Start(this);
rsub.resume(ba, null);
}

/**
 * First fetches the reference list, then either updates at once (remote list) or asks first
 * (download failed, local list), and finally calls _update_gpx.
 */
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

// Shows a progress dialog, starts _getar_list and waits for the getar_list_fin event. That event
// carries "remote" or "local" and is raised through CallSubDelayed2 either by the download sub or
// by _getar_read.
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
// The event value decides the branch. The progress dialog is closed before any question is asked.
_rem_local = (String) result[0];
parent._servicemodul._progdiagalt_off();
 if (true) break;

case 1:
this.state = 12;
// "local" means the download failed and the stored file or the previous list will be used, so the
// user must confirm before anything is updated.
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
// With the button layout of state 3, -3 (cancel) stands for the "Ja" answer.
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
// Update with the list that is already in memory.
parent._update_gpx();
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

// Remote branch: the fresh list was read in, so the update starts without asking.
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

/**
 * Empty event target. Resumable subs waiting for getar_list_fin receive the string through
 * WaitFor, not through this body.
 */
public void  _getar_list_fin(String _lokal) throws Exception{
}

/**
 * Empty event target for message box results; the waiting resumable sub reads the result value.
 */
public void  _msgbox_result(int _result) throws Exception{
}

/**
 * Opens the band selection dialog and returns at once; the dialog flow continues in the state
 * machine.
 */
public void  _btn_baender_click() throws Exception{
ResumableSub_btn_Baender_Click rsub = new ResumableSub_btn_Baender_Click(this);
rsub.resume(ba, null);
}

/**
 * Shows the Setup_2 layout in a custom dialog, puts the stored band flags into its checkboxes,
 * waits for the dialog and writes all band flags back only when Save was pressed.
 */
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
// A new dialog is created on each click, attached to this page's root view.
_dialog = new b4xdialog();
_dialog._initialize(ba,parent._root);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
// Dialog content is 600 by 280 scaled units.
_p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(600),anywheresoftware.b4a.keywords.Common.DipToCurrent(280));
_p.LoadLayout("Setup_2",ba);
_p.setColor(parent._xui.Color_LightGray);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// ShowCustom returns a resumable handle at once. The checkboxes can therefore still be filled
// before the state machine waits on that handle in state 120.
_rs = _dialog._showcustom(_p,"Save","","CANCEL");
// load the stored band selection into the checkboxes
if (true) break;

case 1:
this.state = 6;
// Each band follows the same pattern: a checkbox is set only when its key exists, so missing keys
// keep the layout's default state. Stored values are read as numbers and turned into booleans by
// _bintobool.
if (parent._kvs._setupkey.ContainsKey((Object)("Band_2m"))) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 6;
// Band_2m goes to _chk_2. The same key-to-checkbox mapping is repeated for every band below.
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
// The 6 m and 4 m bands are handled inline with the same exists-then-set rule.
if (parent._kvs._setupkey.ContainsKey((Object)("Band_6m"))) parent._chk_6.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_6m"))))));
if (parent._kvs._setupkey.ContainsKey((Object)("Band_4m"))) parent._chk_4.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._kvs._setupkey.Get((Object)("Band_4m"))))));
// wait until the dialog is closed
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 125;
return;
case 125:
this.state = 121;
// Dialog response: POSITIVE for "Save", CANCEL for "CANCEL".
_result = (Integer) result[0];
;
if (true) break;

case 121:
this.state = 124;
// Only Save stores anything; cancelling leaves both the stored map and the main page untouched.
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
// Merges the band map into the "Setup" store, then has the main page rebuild its band list from
// the new values.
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

    /**
     * Empty event target for dialog completion; waiting subs receive the result through WaitFor.
     */
    public void  _complete(int _result) throws Exception{
}

/**
 * Builds one help text from eight localized lines, with blank lines after the first two.
 */
public String  _btn_calllisten_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,(""+main._loc._localize("txt_listen_hlp_1")+"\n"+"\n"+main._loc._localize("txt_listen_hlp_2")+"\n"+"\n"+main._loc._localize("txt_listen_hlp_3")+"\n"+main._loc._localize("txt_listen_hlp_4")+"\n"+main._loc._localize("txt_listen_hlp_5")+"\n"+main._loc._localize("txt_listen_hlp_6")+"\n"+main._loc._localize("txt_listen_hlp_7")+"\n"+main._loc._localize("txt_listen_hlp_8")),main._loc._localize("txt_menue_4"));
return "";
}

/**
 * Starts the close flow, which may ask about saving first.
 */
public void  _btn_close_setup_click() throws Exception{
ResumableSub_btn_Close_Setup_Click rsub = new ResumableSub_btn_Close_Setup_Click(this);
rsub.resume(ba, null);
}

/**
 * If _varchange is set, asks whether to save and saves on POSITIVE. Either way it reapplies the
 * date format service, clears the flag and closes the page.
 */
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
// Without unsaved changes the question is skipped and state 8 closes the page directly.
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
// Only the positive answer saves; "NoSave" and closing the box fall through to closing without
// saving.
if (_varreturnmsg==parent._fx.DialogResponse.POSITIVE) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 7;
// The save button stores all settings and also calls _closepage itself.
parent._btn_save_setup_click();
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = -1;
;
// Reapplies the date format before closing, whether or not anything was saved.
parent._servicemodul._datumformatservice();
// Clearing the flag here keeps an unsaved edit from triggering the question again next time.
parent._varchange = anywheresoftware.b4a.keywords.Common.False;
parent._b4xpages._closepage(parent);
if (true) break;

}
}
}
}

	/**
	 * Copies the settings store file into a folder the user picks. setup._kvs_save and
	 * setup._kvs_save_err report the outcome of that copy.
	 */
	public String _btn_export_setup_click() throws Exception{
		String _ziel="";
		 
		// browse_dir returns an empty string when nothing is chosen, and then nothing is copied.
		_ziel=_servicemodul._browse_dir(main._loc._localize("txt_select_ordner"),"",b4xpages._getnativeparent(this));
		if (_ziel.equals("")==false)
		{
			_kvs._copykvs_file(_ziel);
			// The flag is read right after the copy, so _copykvs_file must set it before it
			// returns.
			if (setup._kvs_save==false)
			{
				_xui.MsgboxAsync(ba, main._loc._localize("txt_err_3")+"\n("+main._loc._localize("txt_err_2")+setup._kvs_save_err+")"+"\n"+main._loc._localize("txt_NoPermT"), main._loc._localize("txt_err_t"));
			}
			else
			{
				_xui.MsgboxAsync(ba, "Setup Export "+ main._loc._localize("txt_success"), main._loc._localize("txt_success"));
				
			}
		
		}
		
		
		return "";
	}

	/**
	 * An empty list tells _gpx_db_export to export the whole database, which also offers the
	 * SQLite format.
	 */
	public String _btn_gps_export_click() throws Exception{
		List _list=new List();
		_list.Initialize();
		_gpx_db_export(_list);
		return "";
	}

	/**
	 * Starts the delete flow for the summit position database.
	 */
	public void  _btn_gps_kill_click() throws Exception{
ResumableSub_btn_GPS_Kill_Click rsub= new  ResumableSub_btn_GPS_Kill_Click(this);
rsub.resume(ba,null);
}

/**
 * Deletes BergePos.db from the service folder after a yes/no question. A missing file gives an
 * error message and no question.
 */
public static class ResumableSub_btn_GPS_Kill_Click extends BA.ResumableSub {
public ResumableSub_btn_GPS_Kill_Click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
int _r = 0;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("7113377281","GPX_DeleteDB",0);
 if (true) break;

case 1:
//if
this.state = 16;
// Checks first so the user is not asked about a file that is not there.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._starter._pfad_service,"BergePos.db")) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
// Buttons: positive "ja", cancel "nein", negative empty; only the positive answer deletes.
parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence(parent._main._loc._localize("txt_SindSieSicher")),BA.ObjectToCharSequence(parent._main._loc._localize("txt_Sicher")),parent._main._loc._localize("txt_ja"),parent._main._loc._localize("txt_nein"),"",(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 4;
_r = (Integer) result[0];
;
 if (true) break;

case 4:
//if
this.state = 13;
if (_r==parent._xui.DialogResponse_Positive) { 
this.state = 6;
};
 if (true) break;

case 6:
this.state = 7;
// File.Delete returns false when the file could not be removed, for example while it is open; that
// choice picks the message below.
_success = anywheresoftware.b4a.keywords.Common.File.Delete(parent._starter._pfad_service,"BergePos.db");
 if (true) break;

case 7:
//if
this.state = 12;
if (_success) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._main._loc._localize("txt_DB_Service_KillDB_Suc")),BA.ObjectToCharSequence(parent._main._loc._localize("txt_success")));
 if (true) break;

case 11:
this.state = 12;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._main._loc._localize("txt_DB_Service_KillDB_Err")),BA.ObjectToCharSequence(parent._main._loc._localize("txt_err_T")));
 if (true) break;

case 12:
this.state = 13;
;
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._main._loc._localize("txt_DB_Service_KillDB_NF")),BA.ObjectToCharSequence(parent._main._loc._localize("txt_err_T")));
 if (true) break;

case 16:
this.state = -1;
;
 if (true) break;
            }
        }
    }
}

/**
 * Shows the GPS service dialog; the result is only logged.
 */
public void  _btn_gps_service_click() throws Exception{
ResumableSub_btn_GPS_Service_Click rsub= new  ResumableSub_btn_GPS_Service_Click(this);
rsub.resume(ba,null);
}

/**
 * Shows the GPS_Service layout in a custom dialog of 290 by 250 scaled units and logs the response
 * code once it closes. The dialog's own buttons do the actual work.
 */
public static class ResumableSub_btn_GPS_Service_Click extends BA.ResumableSub {
public ResumableSub_btn_GPS_Service_Click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
b4j.udxlog_win.b4xdialog _dialog = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _ressub = null;
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_dialog = new b4j.udxlog_win.b4xdialog();
_dialog._initialize(ba,parent._root);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),parent.__c.DipToCurrent((int) (290)),parent.__c.DipToCurrent((int) (250)));
_p.LoadLayout("GPS_Service",ba);
_p.setColor(parent._xui.Color_LightGray);
_ressub = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// OK is the positive button and Cancel the negative one; the cancel slot is empty.
_ressub = _dialog._showcustom(_p,parent._main._loc._localize("txt_ok"),parent._main._loc._localize("txt_Cancel"),"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _ressub);
this.state = 1;
return;
case 1:
this.state = -1;
_r = (Integer) result[0];
// Nothing is done with the response apart from logging it.
anywheresoftware.b4a.keywords.Common.LogImpl("7112590857","R: "+BA.NumberToString(_r),0);
 if (true) break;
            }
        }
    }
}

/**
 * Fixed German help text explaining that the summit database can be updated, exported, imported or
 * deleted.
 */
public String  _btn_gps_service_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Datenbank mit den Bergdaten (Name, Position, Referenz Nr.) kann aktuallisiert werden (von der GMA DB) Exportiert, Importiert oder gelösch werden."),BA.ObjectToCharSequence(_main._loc._localize("txt_menue_4")));
return "";
}

/**
 * Lets the user pick which reference data to update. Index 0 starts the summit update and 1 to 3
 * start the other updates with their own type key.
 */
public String  _btn_gps_update_gpx_click() throws Exception{
int _selection = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("7112656385","btn_GPS_Update_GPX_Click",0);
String[] _str = null;
_str = new String[]{"Berge","COTA","LH","Mühlen"};
_selection = 0;
// InputList blocks until the user picks. It returns the chosen index, or a negative dialog code
// when cancelled.
_selection = _fx.InputList(_b4xpages._getnativeparent(this),anywheresoftware.b4a.keywords.Common.ArrayToList(_str),"",_main._loc._localize("txt_Namen_Namen"),-1);
anywheresoftware.b4a.keywords.Common.LogImpl("7112656396","selection: "+BA.NumberToString(_selection),0);
// Any value other than 0 to 3, including a cancelled list, does nothing.
switch (_selection) {
case 0: {
_berge_update_start();
 break; }
case 1: {
// The string passed on selects both the separator and the update sub in _cota_lh_sel_ar.
_cota_lh_start("tv_cota");
 break; }
case 2: {
_cota_lh_start("lh");
 break; }
case 3: {
_cota_lh_start("mills");
 break; }
}
;
return "";
}

/**
 * Shows the localized update help text.
 */
public String  _btn_gps_update_gpx_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_main._loc._localize("txt_GPX_Update_hlp")),BA.ObjectToCharSequence(_main._loc._localize("txt_menue_4")));
return "";
}

/**
 * Shows the mode help as an HTML message box.
 */
public void  _btn_hlp_mode_click() throws Exception{
ResumableSub_btn_hlp_Mode_click rsub= new  ResumableSub_btn_hlp_Mode_click(this);
rsub.resume(ba,null);
}

/**
 * Builds a list of two-element string arrays, text and marker, and hands it to _msgbox_html. The
 * waiting result is read but not used.
 */
public static class ResumableSub_btn_hlp_Mode_click extends BA.ResumableSub {
public ResumableSub_btn_hlp_Mode_click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
anywheresoftware.b4a.objects.collections.List _liste = null;
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
// The first row has an empty marker and later rows use "-". _msgbox_html decides how each marker
// is rendered.
_liste.Add((Object)(new String[]{"Hier können die Modes eingetragen/entfernt werden.",""}));
_liste.Add((Object)(new String[]{"Links befinden sich die Modes die zum Loggen ausgewählt werden können","-"}));
_liste.Add((Object)(new String[]{"Rechts befinden sich Vorschläge für Modes","-"}));
_liste.Add((Object)(new String[]{"Bei Mode kann ein eigener Mode eingegeben werden","-"}));
_liste.Add((Object)(new String[]{"Mit den beiden Buttons werden die Modes aus der Liste entfernt bzw. hinzugefügt","-"}));
_liste.Add((Object)(new String[]{"Rot ist ausgewählt, Gelb kann NICHT gelöscht werden, Magenta wurde bereits übertragen.","-"}));
_liste.Add((Object)(new String[]{"Mit den Pfeiltasten kann die Position des Modes in der Liste geändert werden.","-"}));
// Waits on the resumable returned by _msgbox_html; the sub continues only after the box is closed.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._msgbox_html(_liste,"Modes","o.K.","","","",parent._root));
this.state = 1;
return;
case 1:
this.state = -1;
_r = (Integer) result[0];

 if (true) break;
            }
        }
    }
}

/**
 * Help text built from two localized lines.
 */
public String  _btn_listen_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_main._loc._localize("txt_listen_hlp_1")+anywheresoftware.b4a.keywords.Common.CRLF+_main._loc._localize("txt_listen_hlp_2")),BA.ObjectToCharSequence(_main._loc._localize("txt_menue_4")));
return "";
}

/**
 * Starts the settings import from a user-picked SQLite file.
 */
public void  _btn_load_setup_click() throws Exception{
ResumableSub_btn_Load_Setup_Click rsub= new  ResumableSub_btn_Load_Setup_Click(this);
rsub.resume(ba,null);
}

/**
 * Moves the selected mode one place down. With 5 entries and entry 2 selected, the entry is
 * removed and reinserted at 3 with its tag and colour. The last entry and "none selected" (-1) are
 * not moved, but _setselectedmode(n+1) still runs.
 */
public String _btn_mode_down_click() throws Exception{
int _n = 0;
// Holds the moved entry's value, tag and colour while it is out of the list.
b4j.udxlog_win.setup_page._titemdata _tid = null;
 //BA.debugLine="Sub btn_mode_down_Click";
 //BA.debugLine="Log(\"btn_mode_up Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7114753537","btn_mode_up Click",0);
 //BA.debugLine="Dim n As Int = getSelectedMode";
_n = _getselectedmode();
 //BA.debugLine="Dim tId As titemData";
_tid = new b4j.udxlog_win.setup_page._titemdata();
 //BA.debugLine="If n < modes_clv.Size-1 Then";
if (_n>=0 && _n<_modes_clv._getsize()-1) { 
 //BA.debugLine="tId.Wert = modes_clv.GetValue(n)";
_tid.Wert /*String*/  = BA.ObjectToString(_modes_clv._getvalue(_n));
 //BA.debugLine="tId.tag = modes_clv.Getpanel(n).Tag";
_tid.tag /*String*/  = BA.ObjectToString((_modes_clv._getpanel(_n).getTag()));
 //BA.debugLine="tId.Farbe = modes_clv.Getpanel(n).Color";
_tid.Farbe /*int*/  = _modes_clv._getpanel(_n).getColor();
 //BA.debugLine="modes_clv.RemoveAt(n)";
_modes_clv._removeat(_n);
 //BA.debugLine="modes_clv.InsertAtTextItem(n+1, tId.Wert, tId.W";
_modes_clv._insertattextitem(_n+1,_tid.Wert /*String*/ ,_tid.Wert /*String*/ );
 //BA.debugLine="modes_clv.Getpanel(n+1).Tag = tId.tag";
_modes_clv._getpanel(_n+1).setTag(_tid.tag /*String*/ );
 //BA.debugLine="modes_clv.Getpanel(n+1).Color = tId.Farbe";
_modes_clv._getpanel(_n+1).setColor(_tid.Farbe /*int*/ );
 };
 //BA.debugLine="setSelectedMode(n+1)";
_setselectedmode((int) (_n+1));
 //BA.debugLine="End Sub";
return "";
}

/**
 * Moves the selected mode one place up. With entry 3 selected it ends at 2 with tag and colour
 * restored. Entry 0 and "none selected" are not moved, and _setselectedmode(n-1) is called in
 * every case.
 */
public String  _btn_mode_up_click() throws Exception{
int _n = 0;
// Holds the moved entry's value, tag and colour while it is out of the list.
b4j.udxlog_win.setup_page._titemdata _tid = null;
 //BA.debugLine="Sub btn_mode_up_Click";
 //BA.debugLine="Log(\"btn_mode_up Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7114688001","btn_mode_up Click",0);
 //BA.debugLine="Dim n As Int = getSelectedMode";
_n = _getselectedmode();
 //BA.debugLine="Dim tId As titemData";
_tid = new b4j.udxlog_win.setup_page._titemdata();
 //BA.debugLine="If n > 0 Then";
if (_n>0) { 
 //BA.debugLine="tId.Wert = modes_clv.GetValue(n)";
_tid.Wert /*String*/  = BA.ObjectToString(_modes_clv._getvalue(_n));
 //BA.debugLine="tId.tag = modes_clv.Getpanel(n).Tag";
_tid.tag /*String*/  = BA.ObjectToString((_modes_clv._getpanel(_n).getTag()));
 //BA.debugLine="tId.Farbe = modes_clv.Getpanel(n).Color";
_tid.Farbe /*int*/  = _modes_clv._getpanel(_n).getColor();
 //BA.debugLine="modes_clv.RemoveAt(n)";
_modes_clv._removeat(_n);
 //BA.debugLine="modes_clv.InsertAtTextItem(n-1, tId.Wert, tId.W";
_modes_clv._insertattextitem(_n-1,_tid.Wert /*String*/ ,_tid.Wert /*String*/ );
 //BA.debugLine="modes_clv.Getpanel(n-1).Tag = tId.tag";
_modes_clv._getpanel(_n-1).setTag(_tid.tag /*String*/ );
 //BA.debugLine="modes_clv.Getpanel(n-1).Color = tId.Farbe";
_modes_clv._getpanel(_n-1).setColor(_tid.Farbe /*int*/ );
 };
 //BA.debugLine="setSelectedMode(n-1)";
_setselectedmode((int) (_n-1));
 //BA.debugLine="End Sub";
return "";
}

/**
 * Imports settings from another database file. It replaces the store's _setupkey with the rows of
 * its Setup table, collects "ftp" keys and, if present, the QRG table, reapplies everything to the
 * page and marks it as changed. Any exception jumps to state 47, which closes the database and
 * reports the failure.
 */
public static class ResumableSub_btn_Load_Setup_Click extends BA.ResumableSub {
public ResumableSub_btn_Load_Setup_Click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
anywheresoftware.b4j.objects.SQL _sql_i = null;
String _quelle = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
boolean _contqrg = false;
int _r = 0;
/**
 * Loop bound and step pairs for the three logging loops over _setupkey.
 */
int step11;
int limit11;
int step23;
int limit23;
int step27;
int limit27;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

// Opens a file chooser for .db files and waits for the chosen path; an empty string means nothing
// was chosen.
case 0:
this.state = 1;
 //BA.debugLine="Log(\"btn Load Setup Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7109051905","btn Load Setup Click",0);
 //BA.debugLine="Dim sql_i As SQL";
_sql_i = new anywheresoftware.b4j.objects.SQL();
 // let the user pick the database file to import
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file("","db",anywheresoftware.b4a.keywords.Common.False,parent._b4xpages._getnativeparent(parent)));
this.state = 50;
return;
case 50:
this.state = 1;
_quelle = (String) result[0];
;
 //BA.debugLine="If quelle <> \"\" Then";
if (true) break;

case 1:
this.state = 49;
// Without a file the sub ends in state 49 without touching the settings.
if ((_quelle).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
 //BA.debugLine="Try";
if (true) break;

case 4:
this.state = 48;
// From here on, an exception moves the state machine to 47 instead of propagating.
this.catchState = 47;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 47;
 //BA.debugLine="sql_i.InitializeSQLite(File.GetFileParent(quelle";
_sql_i.InitializeSQLite(parent.__c.File.GetFileParent(_quelle),parent.__c.File.GetName(_quelle),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Dim rs As ResultSet = sql_i.ExecQuery(\"SELECT ke";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The chosen file must contain a table Setup with key and value columns; otherwise ExecQuery
// throws and state 47 runs.
_rs = _sql_i.ExecQuery("SELECT key, value FROM Setup");
 //BA.debugLine="kvs.setupKey.Clear";
parent._kvs._setupkey.Clear();
 //BA.debugLine="kvs.import_ftp.Initialize";
parent._kvs._import_ftp.Initialize();
 //BA.debugLine="Log(\"11111111111111111111111111\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7109051920","11111111111111111111111111",0);
 //BA.debugLine="For i= 0 To kvs.setupKey.Size-1";
if (true) break;

case 7:
this.state = 10;
step11 = 1;
// Logs the map contents before the import; it has just been cleared, so this loop normally runs
// zero times.
limit11 = (int) (parent._kvs._setupkey.getSize()-1);
_i = 0 ;
this.state = 51;
if (true) break;

case 51:
this.state = 10;
// Shared loop test: it runs while i is within the limit for a positive step, or above it for a
// negative one.
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 9;
if (true) break;

case 52:
this.state = 51;
_i = ((int)(0 + _i + step11)) ;
if (true) break;

case 9:
this.state = 52;
 //BA.debugLine="Log(kvs.setupKey.GetKeyAt(i) & \", \" & kvs.setupK";
parent.__c.LogImpl("7109051923",BA.ObjectToString(parent._kvs._setupkey.GetKeyAt(_i))+", "+BA.ObjectToString(parent._kvs._setupkey.GetValueAt(_i)),0);
 if (true) break;

case 10:
this.state = 17;
 //BA.debugLine="Do While rs.NextRow";
if (_rs.NextRow()) { 
// Each row is copied into _setupkey as a string pair; later duplicate keys overwrite earlier ones.
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
 //BA.debugLine="Log(\"\" & rs.GetString2(0) & \", \" & rs.GetString2(";
parent.__c.LogImpl("7109051927",""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_rs.GetString2(0))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_rs.GetString2(1))+"",0);
 //BA.debugLine="kvs.setupKey.Put(rs.GetString2(0), rs.GetString2";
parent._kvs._setupkey.Put(_rs.GetString2(0),_rs.GetString2(1));
 if (true) break;

case 13:
this.state = 16;
 //BA.debugLine="If rs.GetString2(0).StartsWith(\"ftp\") Then";
if (_rs.GetString2(0).startsWith("ftp")) { 
// Keys starting with "ftp" are additionally collected in _import_ftp.
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
 //BA.debugLine="kvs.import_ftp.Put(rs.GetString2(0), rs.GetStrin";
parent._kvs._import_ftp.Put(_rs.GetString2(0),_rs.GetString2(1));
 if (true) break;

case 16:
this.state = 10;
if (true) break;

// The result set is closed before the page is refreshed.
case 17:
this.state = 18;
;
 //BA.debugLine="rs.Close";
_rs.Close();
 //BA.debugLine="Log(\"alles übertragen\")";
parent.__c.LogImpl("7109051934","alles übertragen",0);
 //BA.debugLine="For i= 0 To kvs.setupKey.Size-1";
if (true) break;

case 18:
this.state = 21;
step23 = 1;
limit23 = (int) (parent._kvs._setupkey.getSize()-1);
_i = 0 ;
this.state = 53;
if (true) break;

case 53:
this.state = 21;
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 20;
if (true) break;

case 54:
this.state = 53;
_i = ((int)(0 + _i + step23)) ;
if (true) break;

case 20:
this.state = 54;
 //BA.debugLine="Log(kvs.setupKey.GetKeyAt(i) & \", \" & kvs.setupK";
parent.__c.LogImpl("7109051937",BA.ObjectToString(parent._kvs._setupkey.GetKeyAt(_i))+", "+BA.ObjectToString(parent._kvs._setupkey.GetValueAt(_i)),0);
 if (true) break;

case 21:
// _read_setup pushes the imported values into the controls and page fields, then _updatevalues
// refreshes labels and closes the log pages.
this.state = 22;
;
 //BA.debugLine="read_setup";
parent._read_setup();parent._updatevalues(parent);
 //BA.debugLine="For i= 0 To kvs.setupKey.Size-1";
if (true) break;

case 22:
this.state = 25;
step27 = 1;
limit27 = (int) (parent._kvs._setupkey.getSize()-1);
_i = 0 ;
this.state = 55;
if (true) break;

case 55:
this.state = 25;
if ((step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27)) this.state = 24;
if (true) break;

case 56:
this.state = 55;
_i = ((int)(0 + _i + step27)) ;
if (true) break;

case 24:
this.state = 56;
 //BA.debugLine="Log(kvs.setupKey.GetKeyAt(i) & \", \" & kvs.setupK";
parent.__c.LogImpl("7109051943",BA.ObjectToString(parent._kvs._setupkey.GetKeyAt(_i))+", "+BA.ObjectToString(parent._kvs._setupkey.GetValueAt(_i)),0);
 if (true) break;

// The page is marked as changed so closing without saving asks the user; the imported map is not
// persisted until then.
case 25:
this.state = 26;
;
 //BA.debugLine="Log(\"varChange to true in btn_Load_Setup\")";
parent.__c.LogImpl("7109051946","varChange to true in btn_Load_Setup",0);
 //BA.debugLine="varChange = True";
parent._varchange = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="Log(\"Lese Tabellenamen\")";
parent.__c.LogImpl("7109051949","Lese Tabellenamen",0);
 //BA.debugLine="rs = sql_i.ExecQuery(\"SELECT name FROM sqlite_ma";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Lists the table names so the QRG table is read only when it exists.
_rs = _sql_i.ExecQuery("SELECT name FROM sqlite_master WHERE type = 'table'");
 //BA.debugLine="Dim contQRG As Boolean = False";
_contqrg = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Do While rs.NextRow";
if (true) break;

case 26:
this.state = 33;
if (_rs.NextRow()) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
 //BA.debugLine="If rs.GetString2(0) = \"QRG\" Then";
if (true) break;

case 29:
this.state = 32;
// The first table named exactly "QRG" sets the flag and leaves the loop.
if ((_rs.GetString2(0)).equals("QRG")) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
 //BA.debugLine="contQRG = True";
_contqrg = anywheresoftware.b4a.keywords.Common.True;
 // table found, leave the loop
this.state = 33;
if (true) break;

case 32:
this.state = 26;
;
 if (true) break;

case 33:
this.state = 34;
;
 //BA.debugLine="Log(\"QRG?...\")";
parent.__c.LogImpl("7109051959","QRG?...",0);
 //BA.debugLine="If contQRG Then";
if (true) break;

case 34:
this.state = 41;
// Without a QRG table, _import_qrg is neither initialized nor filled.
if (_contqrg) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
 //BA.debugLine="kvs.import_qrg.Initialize";
parent._kvs._import_qrg.Initialize();
 //BA.debugLine="rs = sql_i.ExecQuery(\"SELECT key, value FROM QRG";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// All QRG key and value rows go into _import_qrg.
_rs = _sql_i.ExecQuery("SELECT key, value FROM QRG");
 //BA.debugLine="Do While rs.NextRow";
if (true) break;

case 37:
this.state = 40;
if (_rs.NextRow()) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 37;
 //BA.debugLine="kvs.import_qrg.Put(rs.GetString2(0),rs.GetString";
parent._kvs._import_qrg.Put(_rs.GetString2(0),_rs.GetString2(1));
 if (true) break;

case 40:
this.state = 41;
;
 if (true) break;

case 41:
this.state = 42;
;
 //BA.debugLine="rs.Close";
_rs.Close();
// Both the result set and the database are closed before the completion message.
_sql_i.Close();
 //BA.debugLine="xui.MsgboxAsync(main.loc.localize(\"txt_setup_impo";
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_setup_import_fin" /*String*/ ),parent._main._loc._localize("txt_import_fin" /*String*/ ));
 //BA.debugLine="Wait For MsgBox_Result (Result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
// Waits for the user to close the message before the path check.
this.state = 57;
return;
case 57:
this.state = 42;
_r = (Integer) result[0];
;
 //BA.debugLine="If lbl_Phat.Text.ToLowerCase.Contains(\"de.udxlog";
if (true) break;

case 42:
this.state = 45;
// A log path containing "de.udxlog", in any letter case, triggers an extra warning after the
// import.
if (parent._lbl_phat.getText().toLowerCase().contains("de.udxlog")) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
 //BA.debugLine="xui.MsgboxAsync(main.loc.localize(\"txt_inport_Ph";
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_inport_Phat" /*String*/ ),"Problem Phat");
 //BA.debugLine="Wait For MsgBox_Result (Result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 58;
return;
case 58:
this.state = 45;
_r = (Integer) result[0];
;
 if (true) break;

case 45:
this.state = 48;
;
 if (true) break;

// Catch target: closes the database if it was opened, shows a failure message, logs the exception
// and waits for the message to close.
case 47:
this.state = 48;
this.catchState = 0;
if (_sql_i.IsInitialized()) _sql_i.Close();
 //BA.debugLine="xui.MsgboxAsync(main.loc.localize(\"txt_inport_fa";
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_inport_fail" /*String*/ ),"Fail");
 //BA.debugLine="Log(LastException)";
parent.__c.LogImpl("7109051981",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 //BA.debugLine="Wait For MsgBox_Result (Result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 59;
return;
case 59:
this.state = 48;
_r = (Integer) result[0];
;
 if (true) break;

case 48:
this.state = 49;
this.catchState = 0;
;
 if (true) break;

case 49:
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
catch (Exception e0) {
// With catchState 0 the exception leaves the sub; otherwise the state machine jumps to the catch
// state and keeps the exception for LastException.
if (this.catchState == 0) {
throw e0;
}
this.state = this.catchState;
ba.setLastException(e0);
}
    }
}
}

/**
 * Opens the mode editor dialog.
 */
public void  _btn_modes_click() throws Exception{
ResumableSub_btn_modes_click rsub = new ResumableSub_btn_modes_click(this);
rsub.resume(ba, null);
}

/**
 * Mode editor: fills the left list from the stored "Modes" value and the right list with fixed
 * suggestions, marks locked and already-used entries, waits for the dialog and on OK stores the
 * left list as a comma-separated string and reloads the mode choices on the main and edit pages.
 */
public static class ResumableSub_btn_modes_click extends BA.ResumableSub {
public ResumableSub_btn_modes_click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
b4xdialog _selmodesdiag = null;
B4XViewWrapper _p = null;
Common.ResumableSubWrapper _rs = null;
String[] _mode_list = null;
int _x = 0;
List _v_list = null;
List _basis_list = null;
int _ret = 0;
StringBuilderWrapper _sb = null;
String _str = "";
int step16;
int limit16;
int step21;
int limit21;
int step24;
int limit24;
int step32;
int limit32;
int step44;
int limit44;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            // The dialog is shown before the lists are filled; ShowCustom returns a handle that is
            // awaited in state 25.
            case 0:
                this.state = 1;
                Common.LogImpl("7114491393","btn_modes_Click",0);
                _selmodesdiag = new b4xdialog();
                _selmodesdiag._initialize(ba,parent._root);
                _p = new B4XViewWrapper();
                _p = parent._xui.CreatePanel(ba,"");
                _p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),Common.DipToCurrent((int) (370)),Common.DipToCurrent((int) (300)));
                _p.LoadLayout("EnterModes",ba);
                _p.setColor(parent._xui.Color_LightGray);
                // Puts the dialog at the top of the parent view instead of centring it.
                _selmodesdiag._putattop = parent.__c.True;
                // the dialog is shown now, its result is awaited after the lists are filled
                _rs = new Common.ResumableSubWrapper();
                _rs = _selmodesdiag._showcustom(_p,parent._main._loc._localize("txt_ok"),parent._main._loc._localize("txt_Cancel"),"");
                _selmodesdiag._base.getParent().setTag((Object)(""));
                // Button captions are set in code.
                parent._modes_add.setText("<- hinzufügen");
                parent._modes_remove.setText("-> entfernen");
                parent._modes_clv._clear();
                parent._modes_clv_v._clear();
                // Splits the stored list on commas. Without a stored value the default
                // "FM,SSB,CW,RTTY,PSK,FT8" gives six entries.
                _mode_list = parent.__c.Regex.Split(",",BA.ObjectToString(parent._kvs._setupkey.GetDefault((Object)("Modes"),(Object)("FM,SSB,CW,RTTY,PSK,FT8"))));
                if (true) break;

            case 1:
                this.state = 4;
                step16 = 1;
                limit16 = (int) (_mode_list.length-1);
                _x = (int) (0) ;
                this.state = 34;
                if (true) break;

            case 3:
                this.state = 35;
                // Each stored mode becomes one entry whose display text and value are the same
                // string.
                parent._modes_clv._addtextitem(_mode_list[_x],_mode_list[_x]);
                if (true) break;

            case 35:
                this.state = 34;
                _x = ((int)(0 + _x + step16));
                if (true) break;
            case 4:
                this.state = 5;
                _v_list = new List();
                // Fixed suggestion list of nine modes; some also appear in the default mode list.
                _v_list.Initialize2(parent.__c.ArrayToList(new String[]{"SSTV","JT65","Digi","PSK31","PSK63","PSK125","RTTY","PSK","FT8"}));
                if (true) break;

            case 5:
                this.state = 8;
                step21 = 1;
                limit21 = (int) (_v_list.getSize()-1);
                _x = (int) (0) ;
                this.state = 36;
                if (true) break;

            case 7:
                this.state = 37;
                parent._modes_clv_v._addtextitem(_v_list.Get(_x),_v_list.Get(_x));
                if (true) break;

            case 37:
                this.state = 36;
                _x = ((int)(0 + _x + step21));
                if (true) break;
            case 8:
                this.state = 15;
                step24 = 1;
                limit24 = (int) (parent._modes_clv_v._getsize()-1);
                _x = (int) (0) ;
                this.state = 38;
                if (true) break;

            case 10:
                this.state = 11;
                // Every suggestion starts unselected; the add button reads this tag.
                parent._modes_clv_v._getpanel(_x).setTag((Object)("UnSelect"));
                if (true) break;

            case 11:
                // modes already in the main page's list are highlighted
                this.state = 14;
                // A suggestion that already appears in the main page's mode combo is coloured
                // magenta.
                if (parent._b4xpages._mainpage()._spinner2.getItems().IndexOf(parent._modes_clv_v._getvalue(_x))>=0) { 
                    this.state = 13;
                }if (true) break;

            case 13:
                this.state = 14;
                parent._modes_clv_v._getpanel(_x).setColor(parent._xui.Color_Magenta);
                if (true) break;
            case 14:
                this.state = 39;
                if (true) break;

            case 39:
                this.state = 38;
                _x = ((int)(0 + _x + step24));
                if (true) break;
            case 15:
                this.state = 16;
                _basis_list = new List();
                // FM, SSB and CW are the basic modes that may not be removed.
                _basis_list.Initialize2(parent.__c.ArrayToList(new String[]{"FM","SSB","CW"}));
                if (true) break;

            case 16:
                this.state = 25;
                step32 = 1;
                limit32 = (int) (parent._modes_clv._getsize()-1);
                _x = (int) (0) ;
                this.state = 40;
                if (true) break;

            case 18:
                this.state = 19;
                if (true) break;

            case 19:
                // the basic modes are marked as locked
                this.state = 24;
                // A basic mode gets a yellow panel and the tag "UnSelect Locked". The remove
                // button only removes panels tagged exactly "Select", so a locked entry cannot be
                // removed.
                if (_basis_list.IndexOf(parent._modes_clv._getvalue(_x))>=0) { 
                    this.state = 21;
                }
                else {
                    this.state = 23;
                }if (true) break;

            case 21:
                this.state = 24;
                parent._modes_clv._getpanel(_x).setColor(parent._xui.Color_Yellow);
                parent._modes_clv._getpanel(_x).setTag((Object)("UnSelect Locked"));
                if (true) break;

            case 23:
                this.state = 24;
                parent._modes_clv._getpanel(_x).setTag((Object)("UnSelect"));
                if (true) break;

            case 24:
                this.state = 41;
                if (true) break;

            case 41:
                this.state = 40;
                _x = ((int)(0 + _x + step32));
                if (true) break;
            case 25:
                this.state = 26;
                // Waits for the dialog; the result is the response code.
                parent.__c.WaitFor("complete", ba, this, _rs);
                this.state = 42;
                return;
            case 42:
                this.state = 26;
                _ret = (Integer) result[0];
                if (true) break;

            case 26:
                this.state = 33;
                // Only OK saves; cancelling leaves the stored modes and both combos as they were.
                if (_ret==parent._xui.DialogResponse_Positive) { 
                    this.state = 28;
                }if (true) break;

            case 28:
                this.state = 29;
                _sb = new StringBuilderWrapper();
                _sb.Initialize();
                if (true) break;

            case 29:
                this.state = 32;
                step44 = 1;
                limit44 = (int) (parent._modes_clv._getsize()-1);
                _x = (int) (0) ;
                this.state = 43;
                if (true) break;

            case 31:
                this.state = 44;
                // Every item adds its value and a comma, e.g. "FM,SSB,CW,".
                _sb.Append(BA.ObjectToString(parent._modes_clv._getvalue(_x))).Append(",");
                if (true) break;

            case 44:
                this.state = 43;
                _x = ((int)(0 + _x + step44));
                if (true) break;
            case 32:
                this.state = 33;
                // the trailing comma is cut off
                _str = _sb.ToString();
                parent.__c.LogImpl("7114491461",_str.substring((int) (0),(int) (_str.length()-1)),0);
                // Cutting the last character stores "FM,SSB,CW" without the trailing comma, and
                // _savesetup persists it.
                parent._kvs._setupkey.Put((Object)("Modes"),(Object)(_str.substring((int) (0),(int) (_str.length()-1))));
                parent._kvs._savesetup();
                // Splits the value just stored, so both combos get exactly the saved order.
                _mode_list = parent.__c.Regex.Split(",",BA.ObjectToString(parent._kvs._setupkey.GetDefault((Object)("Modes"),(Object)("FM,SSB,CW,RTTY,PSK,FT8"))));
                // The main page combo and the log edit page combo are cleared and refilled with
                // the same list so they match.
                parent._b4xpages._mainpage()._spinner2.getItems().Clear();
                parent._main._page_logedit._spinner2_e.getItems().Clear();
                parent._b4xpages._mainpage()._spinner2.getItems().AddAll(parent.__c.ArrayToList(_mode_list));
                parent._main._page_logedit._spinner2_e.getItems().AddAll(parent.__c.ArrayToList(_mode_list));
                // After reloading, the main page combo selects its first mode.
                parent._b4xpages._mainpage()._spinner2.setSelectedIndex((int) (0));
                if (true) break;

            case 33:
                this.state = -1;
                if (true) break;

            // Loop head for the stored modes; the body is state 3 and the increment state 35.
            case 34:
                this.state = 4;
                if ((step16 > 0 && _x <= limit16) || (step16 < 0 && _x >= limit16)) this.state = 3;
                if (true) break;
            // Loop head over the suggestion panels for tagging and colouring.
            case 38:
                this.state = 15;
                if ((step24 > 0 && _x <= limit24) || (step24 < 0 && _x >= limit24)) this.state = 10;
                if (true) break;
            // Loop head over the left list panels for the lock marks.
            case 40:
                this.state = 25;
                if ((step32 > 0 && _x <= limit32) || (step32 < 0 && _x >= limit32)) this.state = 18;
                if (true) break;
            // Loop head that collects the left list values for saving.
            case 43:
                this.state = 32;
                if ((step44 > 0 && _x <= limit44) || (step44 < 0 && _x >= limit44)) this.state = 31;
                if (true) break;
            // Loop head that adds the suggestion values.
            case 36:
                this.state = 8;
                if ((step21 > 0 && _x <= limit21) || (step21 < 0 && _x >= limit21)) this.state = 7;
                if (true) break;
            }
        }
    }
}

public String  _btn_modes_hlp_click() throws Exception{
		_xui.MsgboxAsync(ba,"Hier können die Modes eingetragen/entfernt werden.","Modes");
		return "";
	}

/**
 * Opens the syslog folder with the system's default handler through its file URI.
 */
public String  _btn_open_syslogfolder_click() throws Exception{
		_fx.ShowExternalDocument(__c.File.GetUri(_starter._pfad_syslog,""));
		return "";
	}

/**
 * Sets the log path to a UDXLog_Win folder under the user's documents folder and creates that
 * folder when needed.
 */
public String  _btn_pfad_doc_click() throws Exception{
		__c.LogImpl("7108789761","btn_pfad_doc_click",0);
		String _mydocuments = "";
		// On Windows the documents folder comes from Swing's FileSystemView and may differ from
		// user.home.
		if (_detectos().equals("windows")) { 
			// the documents folder as Swing's FileSystemView reports it
			JavaObject _f = new JavaObject();
			JavaObject _b = new JavaObject();
			_f.InitializeStatic("javax.swing.filechooser.FileSystemView");
			_b = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_b,_f.RunMethod("getFileSystemView",(Object[])(__c.Null)));
			JavaObject _d = _b.RunMethodJO("getDefaultDirectory",(Object[])(__c.Null));
			_mydocuments = BA.ObjectToString(_d.RunMethod("getPath",(Object[])(__c.Null)));
			}
		else { 
			// On other systems it is user.home plus "/Documents", without checking that this
			// folder exists.
			_mydocuments = __c.GetSystemProperty("user.home","")+"/Documents";
			};
		// An empty path skips setting the field.
		if (_mydocuments.equals("") == false) { 
			if (__c.File.Exists(_mydocuments,"UDXLog_Win")==__c.True) { 
				// The subfolder is appended with a backslash on every platform.
				_lbl_phat.setText(_mydocuments+"\\UDXLog_Win");
				}
			else { 
				__c.File.MakeDir(_mydocuments,"UDXLog_Win");
				_lbl_phat.setText(_mydocuments+"\\UDXLog_Win");
				};
			};
		return "";
	}

public String  _btn_pfad_hlp_click() throws Exception{
		// Fixed German help text describing the three path buttons.
		_xui.MsgboxAsync(ba,"Hier wird der Pfad (u.a.) für die LogFiles festgelegt"+__c.CRLF+__c.CRLF+"Nutzer: Ein von Windows definierter Pfad für Nutzerdaten."+__c.CRLF+__c.CRLF+"Documente: Der Windows Documente Ordner, dort wird dann ein Unterordner UDXLog_Win angelegt."+__c.CRLF+__c.CRLF+"Eigener: ein selbst zu wählender Pfad.",_main._loc._localize("txt_menue_4"));
		return "";
	}

/**
 * Lets the user pick a folder, starting from the current path text.
 */
public String  _btn_pfad_own_click() throws Exception{
		String _pfad = "";
		_pfad = _servicemodul._browse_dir("Pfad auswählen",_lbl_phat.getText(),_b4xpages._getnativeparent(this));
		// Cancelling returns an empty string and leaves the field unchanged.
		if ((_pfad).equals("") == false) { 
			_lbl_phat.setText(_pfad);
			};
		return "";
	}

public String  _btn_pfad_user_click() throws Exception{
		// The user-data path is the data folder plus "\Logs". The text change handler then copies
		// it into _varlogpfad.
		_lbl_phat.setText(__c.File.DirData("UDXLog_Win")+"\\Logs");
		return "";
	}

/**
 * Collects every setting from the controls into one map, applies the date format at once, stores
 * the map under "Setup", reloads the dependent pages and closes the setup page. Each combo used
 * here must have a selection, because its selected item is read by index.
 */
public String  _btn_save_setup_click() throws Exception{
		Map _hlpmap = new Map();
		_hlpmap.Initialize();
		_hlpmap.Put((Object)("Pfad"),(Object)(_lbl_phat.getText()));
		// A missing log folder is created only when it ends in "\Logs" and its parent exists;
		// other missing paths are left as they are.
		if (__c.File.Exists(_varlogpfad,"")==__c.False) { 
			__c.LogImpl("7108920839","Ordner nicht vorhanden",0);
			// a missing "Logs" folder is created when its parent folder exists
			if (_varlogpfad.endsWith("\\Logs")) { 
				// The root is the text before the last backslash, e.g. "C:\Data\Logs" gives
				// "C:\Data", in which "Logs" is then created.
				String _varpfadroot = _varlogpfad.substring((int) (0),_varlogpfad.lastIndexOf("\\"));
				__c.LogImpl("7108920842","varPfadRoot: "+_varpfadroot,0);
				if (__c.File.Exists(_varpfadroot,"")==__c.True) { 
					__c.File.MakeDir(_varpfadroot,"Logs");
					};
				};
			};
		// Stores the pattern text, not the index, matching how _read_setup looks it up with
		// IndexOf.
		_hlpmap.Put((Object)("DateForm"),_spinnerdateformat.getItems().Get(_spinnerdateformat.getSelectedIndex()));
		_vardateformat = BA.ObjectToString(_spinnerdateformat.getItems().Get(_spinnerdateformat.getSelectedIndex()));
		// The pattern is applied on main._setuppage, the instance whose _vardateformat was just
		// set when this page is that instance.
		DateTime.setDateFormat(_main._setuppage._vardateformat);
		_servicemodul._datumformatservice();
		_hlpmap.Put((Object)("OwnCall"),(Object)(_lbl_own_call.getText()));
		_hlpmap.Put((Object)("SetUp3_FillZumBerg"),(Object)(_chk_setup3_fillzumberg.getChecked()));
		_hlpmap.Put((Object)("SetUp3_FillZumBerg_Tol"),(Object)(_chk_setup3_fillzumberg_tol.getChecked()));
		_hlpmap.Put((Object)("SetUp3_SaveName"),(Object)(_chk_setup3_save_namen.getChecked()));
		_hlpmap.Put((Object)("SetUp3_NameAutoFill"),(Object)(_chk_setup3_autofill_namen.getChecked()));
		_hlpmap.Put((Object)("SetUp3_SaveLocator"),(Object)(_chk_setup3_save_locator.getChecked()));
		_hlpmap.Put((Object)("SetUp3_LocatorAutoFill"),(Object)(_chk_setup3_autofill_locator.getChecked()));
		_hlpmap.Put((Object)("SetUp3_SaveQSL"),(Object)(_chk_setup3_save_qsl.getChecked()));
		_hlpmap.Put((Object)("SetUp3_QSLAutoFill"),(Object)(_chk_setup3_autofill_qsl.getChecked()));
		// The sort order is taken from the setup module's static field, which the sort combo
		// handler and _read_setup set.
		_hlpmap.Put((Object)("SetUp3_SortLogView"),(Object)(_setup._varsetup3_sortlogview));
		_hlpmap.Put((Object)("SetUp3_WorkB4Zeit"),(Object)(_box_setup3_wb_zeit.getText()));
		_hlpmap.Put((Object)("SetUp3_WorkB4"),(Object)(_chk_setup3_wb.getChecked()));
		_hlpmap.Put((Object)("SetUp3_CallUp"),(Object)(_chk_setup3_callup.getChecked()));
		// These two combos are stored as indexes, so their item order must not change.
		_hlpmap.Put((Object)("ADIF_City"),(Object)(_spn_adif_exp.getSelectedIndex()));
		_hlpmap.Put((Object)("SaveMode"),(Object)(_spinnersavemode._getselectedindex()));
		_hlpmap.Put((Object)("SaveName"),(Object)(_lbl_dateinamein.getText()));
		_hlpmap.Put((Object)("SaveFormat"),(Object)(_spn_dateiformat._getselectedindex()));
		// Syslog switch state as a boolean.
		_hlpmap.Put((Object)("WriteLog"),(Object)(_sw_syslog._getvalue()));
		_hlpmap.Put((Object)("SetUp3_JumpP"),(Object)(_chk_setup3_jumpp.getChecked()));
		// Stores the selected log view text; _read_setup selects it again by text.
		_hlpmap.Put((Object)("SetUp3_LogV"),_spn_setup3_logv.getItems().Get(_spn_setup3_logv.getSelectedIndex()));
		_hlpmap.Put((Object)("SetUp3_OwnLoc"),(Object)(_box_setup3_ownloc.getText()));
		_hlpmap.Put((Object)("SetUp3_Lat"),(Object)(_box_setup_lat.getText()));
		_hlpmap.Put((Object)("SetUp3_Lon"),(Object)(_box_setup_lon.getText()));
		// Written back unchanged; no control on this page edits it.
		_hlpmap.Put((Object)("Setup_AutosizeSwitch"),(Object)(_setup_autosizeswitch));
		// The jump setting is applied at once, not only when it is next read.
		_varsetup3_jumpp = _chk_setup3_jumpp.getChecked();
		// The radio buttons are tested in order and the last selected one wins. A group with
		// nothing selected writes no key, so the stored value stays as it was.
		if (_rb_call_auto.getSelected()) { 
			_hlpmap.Put((Object)("Setup_Pos_CallListe"),(Object)("Auto"));
			};
		if (_rb_call_ext.getSelected()) { 
			_hlpmap.Put((Object)("Setup_Pos_CallListe"),(Object)("Extern"));
			};
		if (_rb_call_int.getSelected()) { 
			_hlpmap.Put((Object)("Setup_Pos_CallListe"),(Object)("Intern"));
			};
		if (_rb_listen_intern.getSelected()) { 
			_hlpmap.Put((Object)("Setup_Pos_Listen"),(Object)("Intern"));
			};
		if (_rb_listen_extern.getSelected()) { 
			_hlpmap.Put((Object)("Setup_Pos_Listen"),(Object)("Extern"));
			};
		// Merges the map into the stored "Setup" settings.
		_kvs._savesetupmap("Setup",_hlpmap);
		// Refreshes labels and the log view path, and closes the log pages so they reopen with the
		// new settings.
		_updatevalues(this);
		// Reloads the call list, since its source may have changed.
		_starter._callliste();
		__c.LogImpl("7108920897","varChange to False in btn_Save_Setup",0);
		// Cleared before closing so a later close does not ask about saving.
		_varchange = __c.False;
		_b4xpages._closepage(this);
		return "";
	}

	/**
	 * Name database service: the first list picks the data kind (name, locator or QSL) and the
	 * second the action (edit/delete, import, export or delete the database). The state machine
	 * then runs the chosen action for that kind.
	 */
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
// The empty default is passed on when the first choice is outside 0 to 2.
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
// A cancelled first list ends the sub through state 59 without a second question.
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
// Index 0, 1 or 2 maps to "Name", "Locator" or "QSL".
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
// The second list is shown with the chosen kind as its title; a cancel gives a value outside 0 to
// 3 and the switch picks no branch.
if (true) break;

case 12:
//select
this.state = 58;
// 0 edits or deletes single entries, 1 imports from a text file, 2 exports to a folder, 3 deletes
// the whole database.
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
// Opens the single-entry dialog for this kind.
if (true) break;

case 16:
//C
this.state = 17;
 //BA.debugLine="Msgbox(loc.Localize(\"txt_Name_Import_1\") & CRLF &";
parent._xui.MsgboxAsync(ba,main._loc._localize("txt_Name_Import_1")+anywheresoftware.b4a.keywords.Common.CRLF+main._loc._localize("txt_Name_Import_2")+anywheresoftware.b4a.keywords.Common.CRLF+main._loc._localize("txt_Name_Import_3")+anywheresoftware.b4a.keywords.Common.CRLF+main._loc._localize("txt_Name_Import_4"),"Info");
 //BA.debugLine="Dim r As Int = WaitForMsgbox";
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
// The import instructions must be closed before the file chooser opens.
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
// Folder and file are cleared first, so a cancelled chooser reaches the "no file selected" branch.
parent._my_fd_phath = "";
parent._my_fd_datei = "";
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
// Both parts must be non-empty before importing.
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
// Sleep(0) lets the progress dialog draw before the import starts.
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
// The import reports through the z_info_service_import_fin event; cg and cb are the two counts it
// sends.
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
// A cb above zero shows the error text with both counts; otherwise the success text with cg.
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
// An empty folder shows the "path missing" message instead.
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
// Asks for a file name with the preset "CallNamen" and extension "txt"; an empty result means the
// dialog was cancelled.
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
// _export returns false on failure, and only that case shows a message.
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
// Only the positive "ja" deletes this kind's database.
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

/**
 * Help text made of three localized lines.
 */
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

/**
 * Starts the name service state machine.
 */
public void  _btn_setup3_namen_service_click() throws Exception{
ResumableSub_btn_Setup3_Namen_Service_click rsub = new ResumableSub_btn_Setup3_Namen_Service_click(this);
rsub.resume(ba, null);
}

/**
 * Empty event target; the waiting import flow receives both counts.
 */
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

/**
 * Besides marking the page as changed, it mirrors the checkbox onto the main page's take_loc
 * checkbox at once. The locator auto-fill flag is therefore only held by that checkbox, not by a
 * page field.
 */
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

/**
 * Stores the new state in _varsetup3_autofill_namen and marks the page as changed.
 */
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

/**
 * The click handler only marks the change; the state itself is taken by the CheckedChange handler.
 */
public String  _chk_setup3_autofill_namen_click() throws Exception{
 //BA.debugLine="Private Sub chk_SetUp3_AutoFill_Namen_Click";
 //BA.debugLine="Log(\"chk_SetUp3_AutoFill_Namen_Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7111935489","chk_SetUp3_AutoFill_Namen_Click",0);
 //BA.debugLine="varchange = True";
_varchange = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="End Sub";
return "";
}

public String  _chk_setup3_autofill_namen_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,main._loc._localize("txt_AutoFill_Namen_hlp"),main._loc._localize("txt_menue_4"));
return "";
}

/**
 * Keeps _varsetup3_autofill_qsl in step with the checkbox and marks the page as changed.
 */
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

/**
 * Keeps _varsetup3_callup in step with the checkbox and marks the page as changed.
 */
public String  _chk_setup3_callup_checkedchange(boolean _checked) throws Exception{
__c.LogImpl("7110166017","chk_SetUp3_CallUp_CheckedChange",0);
_varchange = true;
_varsetup3_callup = _checked;
return "";
}

/**
 * Keeps _varsetup3_fillzumberg in step with the checkbox and marks the page as changed.
 */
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

/**
 * Keeps _varsetup3_fillzumberg_tol in step with the checkbox and marks the page as changed.
 */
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

/**
 * Keeps _varsetup3_save_locator in step with the checkbox and marks the page as changed.
 */
public String  _chk_setup3_save_locator_checkedchange(boolean _checked) throws Exception{
__c.LogImpl("7109707265","chk_SetUp3_Save_Locator_CheckedChange",0);
_varchange = true;
_varsetup3_save_locator = _checked;
return "";
}

public String  _chk_setup3_save_locator_hlp_click() throws Exception{
// One parameterized help text shared by the locator and QSL save options; only the inserted word
// differs.
_xui.MsgboxAsync(ba,main._loc._localizeparams("txt_Save_LocQSL_hlp",Common.ArrayToList(new String[]{"Locator"})),main._loc._localize("txt_menue_4"));
return "";
}

/**
 * Keeps _varsetup3_save_namen in step with the checkbox and marks the page as changed.
 */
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

/**
 * Keeps _varsetup3_save_qsl in step with the checkbox and marks the page as changed.
 */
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

/**
 * Keeps _varsetup3_workb4 in step with the checkbox and marks the page as changed.
 */
public String  _chk_setup3_wb_checkedchange(boolean _checked) throws Exception{
__c.LogImpl("7109772801","chk_SetUp3_WB_CheckedChange",0);
_varchange = true;
_varsetup3_workb4 = _checked;
return "";
}

public String  _chk_setup3_wb_hlp_click() throws Exception{
// Help text made of five localized lines.
_xui.MsgboxAsync(ba,main._loc._localize("txt_WorkB4_hlp_1")+__c.CRLF+main._loc._localize("txt_WorkB4_hlp_2")+__c.CRLF+main._loc._localize("txt_WorkB4_hlp_3")+__c.CRLF+main._loc._localize("txt_WorkB4_hlp_4")+__c.CRLF+main._loc._localize("txt_WorkB4_hlp_5"),main._loc._localize("txt_menue_4"));
return "";
}

/**
 * Creates all control wrappers and sets every page field to its starting value. It runs from
 * innerInitialize, so calling _initialize again resets the page state to these values.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_fx = new JFX();
_form = new Form();
_varsetup3_jumpp = false;
// Starting value 20; _read_setup replaces it with the stored value or 30.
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
// The settings store object is created here, one per page instance.
_kvs = new setupservice();
// Starting pattern only; _read_setup replaces it with the selected combo text.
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
// Starts the association and region choice for the COTA, lighthouse or mill update.
ResumableSub_COTA_LH_Sel_AR rsub = new ResumableSub_COTA_LH_Sel_AR(this,_sr_text_,_items);
rsub.resume(ba, null);
}

/**
 * Publishes the fetched list and its separator in starter, fills the association list with the
 * distinct first parts, preselects the user's country association, waits for the dialog and sends
 * "association[separator region]" to the matching update sub in get_gma_refs.
 */
public static class ResumableSub_COTA_LH_Sel_AR extends BA.ResumableSub {
public ResumableSub_COTA_LH_Sel_AR(b4j.udxlog_win.setup_page parent,String _varupdatewas,List _ar_liste) {
this.parent = parent;
this._varupdatewas = _varupdatewas;
this._ar_liste = _ar_liste;
}
b4j.udxlog_win.setup_page parent;
String _varupdatewas;
List _ar_liste;
b4xdialog _dialog = null;
B4XViewWrapper _p = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
String _spn_gpx_regio_item = "";
List _listerefprefixall = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String[] _ts = null;
int _i = 0;
String _k = "";
String _varland = "";
int _ret = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int step1;
int limit1;
BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("7113311745","COTA_LH_Sel_AR",0);
if (true) break;

case 1:
this.state = 6;
// Mill entries use "#" as separator and all other kinds use "-". The value is stored in starter so
// _fill_spn_gpx_regio_liste splits the list the same way.
if ((_varupdatewas).equals("mills")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._starter._liste_gma_ar_trenner = "#";
 if (true) break;

case 5:
this.state = 6;
parent._starter._liste_gma_ar_trenner = "-";
 if (true) break;

case 6:
this.state = 7;
// The list is published before the dialog opens, because choosing an association fills the region
// list from it.
parent._starter._liste_gma_ar = _ar_liste;
_dialog = new b4xdialog();
_dialog._initialize(ba,parent._root);
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_p.LoadLayout("GPX_Auswahl",ba);
_p.setColor(parent._xui.Color_LightGray);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// OK is positive and Cancel negative; the dialog is awaited in state 38.
_rs = _dialog._showcustom(_p,parent._main._loc._localize("txt_ok"),parent._main._loc._localize("txt_Cancel"),"");
parent._spn_gpx_ass_item = "";
_spn_gpx_regio_item = "";
if (true) break;

case 7:
this.state = 12;
// Reads any selection the combos still hold; with no selection the item stays empty.
if (parent._spn_gpx_ass.getSelectedIndex()>=0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._spn_gpx_ass_item = BA.ObjectToString(parent._spn_gpx_ass.getItems().Get(parent._spn_gpx_ass.getSelectedIndex()));
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (parent._spn_gpx_regio.getSelectedIndex()>=0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
_spn_gpx_regio_item = BA.ObjectToString(parent._spn_gpx_regio.getItems().Get(parent._spn_gpx_regio.getSelectedIndex()));
if (true) break;

case 18:
this.state = 19;
_listerefprefixall = new List();
_listerefprefixall.Initialize();
// The leading empty item allows "no association" and sorts first.
_listerefprefixall.Add((Object)(""));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_ts = new String[0];
Arrays.fill(_ts, "");
if (true) break;

case 19:
this.state = 26;
step1 = 1;
limit1 = (int) (_ar_liste.getSize()-1);
_i = (int) (0) ;
this.state = 69;
if (true) break;

case 21:
this.state = 22;
// Example: with separator "-", the entry "A-R" splits into "A" and "R".
_ts = anywheresoftware.b4a.keywords.Common.Regex.Split(parent._starter._liste_gma_ar_trenner,BA.ObjectToString(_ar_liste.Get(_i)));
if (true) break;

case 22:
this.state = 25;
if (_ts.length>=1) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
// Using the first part as a map key removes duplicates, so each association is listed once.
_m.Put((Object)(_ts[(int) (0)]),(Object)(""));
 if (true) break;

case 25:
this.state = 70;
 if (true) break;

case 26:
// the distinct prefixes collected in the map become the association list
this.state = 29;
group = _m.Keys();
index = 0;
groupLen = group.getSize();
this.state = 71;
if (true) break;

case 28:
this.state = 72;
_k = BA.ObjectToString(group.Get(index));
_listerefprefixall.Add((Object)(_k));
 if (true) break;

case 29:
this.state = 30;
// Sorted case-insensitively in ascending order, so the empty item stays first.
_listerefprefixall.SortCaseInsensitive(anywheresoftware.b4a.keywords.Common.True);
parent._spn_gpx_ass.getItems().AddAll(_listerefprefixall);
// The region list stays disabled until an association is chosen.
parent._spn_gpx_regio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The country code is upper-cased to match the keys of starter._varcountryassoz.
_varland = parent._servicemodul._getcountry().toUpperCase();
if (true) break;

case 30:
this.state = 33;
if (parent._starter._varcountryassoz.ContainsKey((Object)(_varland))) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
// Preselects the association mapped to the country. If it is not in the list, IndexOf gives -1 and
// nothing is selected.
parent._spn_gpx_ass.setSelectedIndex(parent._spn_gpx_ass.getItems().IndexOf(parent._starter._varcountryassoz.Get((Object)(_varland))));
 if (true) break;

case 33:
this.state = 38;
// With an association selected the region list is filled and enabled; otherwise it is cleared and
// stays disabled.
if (parent._spn_gpx_ass.getSelectedIndex()>=0) { 
this.state = 35;
}else {
this.state = 37;
}if (true) break;

case 35:
this.state = 38;
parent._spn_gpx_ass_item = BA.ObjectToString(parent._spn_gpx_ass.getItems().Get(parent._spn_gpx_ass.getSelectedIndex()));
parent._fill_spn_gpx_regio(parent._spn_gpx_ass_item);
 if (true) break;

case 37:
this.state = 38;
parent._spn_gpx_regio.getItems().Clear();
parent._spn_gpx_regio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 38:
// wait until the custom dialog is closed
this.state = 39;
// Waits on the dialog handle; state 73 stores the response code.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 73;
return;

case 39:
this.state = 68;
// -1 is the positive dialog response
if (_ret == -1) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 42:
this.state = 67;
if (parent._spn_gpx_ass.getSelectedIndex()>=0) { 
this.state = 44;
}else {
this.state = 66;
}if (true) break;

case 44:
this.state = 45;
parent._spn_gpx_ass_item = BA.ObjectToString(parent._spn_gpx_ass.getItems().Get(parent._spn_gpx_ass.getSelectedIndex()));
if (true) break;

case 45:
this.state = 50;
if (parent._spn_gpx_regio.getSelectedIndex()>=0) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 50;
_spn_gpx_regio_item = BA.ObjectToString(parent._spn_gpx_regio.getItems().Get(parent._spn_gpx_regio.getSelectedIndex()));
if (true) break;

case 50:
this.state = 51;
// The query text starts with the association.
_sb.Append(parent._spn_gpx_ass_item);
if (true) break;

case 51:
this.state = 56;
if (!(_spn_gpx_regio_item).equals("")) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 56;
// A region is appended only when one was chosen, e.g. "A" and "R" with separator "-" give "A-R".
_sb.Append(parent._starter._liste_gma_ar_trenner).Append(_spn_gpx_regio_item);
if (true) break;

case 56:
this.state = 57;
anywheresoftware.b4a.keywords.Common.LogImpl("7113311826",parent._spn_gpx_ass_item+" # "+_spn_gpx_regio_item+" # "+_sb.ToString(),0);
if (true) break;

case 57:
this.state = 64;
// The kind string chooses the update sub; an unknown string sends nothing.
switch (BA.switchObjectToInt(_varupdatewas,"tv_cota","lh","mills")) {
case 0: {
this.state = 59;
break; }
case 1: {
this.state = 61;
break; }
case 2: {
this.state = 63;
break; }
}
if (true) break;

case 59:
this.state = 64;
// The update sub is called by name with the query text.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._get_gma_refs.getObject(),"COTA_Update",(Object)(_sb.ToString()));
if (true) break;

case 61:
this.state = 64;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._get_gma_refs.getObject(),"LH_Update",(Object)(_sb.ToString()));
if (true) break;

case 63:
this.state = 64;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._get_gma_refs.getObject(),"MILLS_Update",(Object)(_sb.ToString()));
if (true) break;

case 64:
this.state = 67;
if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 68;
 if (true) break;

case 68:
this.state = -1;
 if (true) break;

// Loop head over the fetched entries; the body is state 21 and the increment state 70.
case 69:
this.state = 26;
if ((step1>0 && _i <= limit1) || (step1<0 && _i >= limit1)) this.state = 21;
if (true) break;

case 70:
this.state = 69;
_i = ((int)(0 + _i + step1)) ;
if (true) break;

// Loop head over the distinct map keys; the body is state 28 and the increment state 72.
case 71:
this.state = 29;
if (index < groupLen) {
this.state = 28;
}if (true) break;

case 72:
this.state = 71;
index++;
if (true) break;

case 73:
this.state = 39;
_ret = (Integer) result[0];
if (true) break;
}
}
}
}

/**
 * Starts the fetch for one reference kind ("tv_cota", "lh" or "mills").
 */
public void  _cota_lh_start(String _varwas) throws Exception{
ResumableSub_COTA_LH_Start rsub = new ResumableSub_COTA_LH_Start(this,_varwas);
rsub.resume(ba, null);
}

/**
 * Asks get_gma_refs for the list of the requested kind. It waits for getdatendb_ar_list_fin with a
 * success flag and the list, then either shows an error or opens the selection dialog.
 */
public static class ResumableSub_COTA_LH_Start extends BA.ResumableSub {
public ResumableSub_COTA_LH_Start(b4j.udxlog_win.setup_page parent,String _varwas) {
this.parent = parent;
this._varwas = _varwas;
}
b4j.udxlog_win.setup_page parent;
String _varwas;
boolean _success = false;
List _liste = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("7113246209","Get Data from DB",0);
// The progress dialog shows the connection text.
parent._servicemodul._progdiagalt_change(parent._main._loc._localize("txt_connect_DB"),parent._root);
// The 100 ms pause lets the dialog draw before the request starts.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,100);
this.state = 7;
return;
case 7:
this.state = 1;
// Requests the list by sub name; the answer comes back as an event.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._get_gma_refs.getObject(),"COTA_LH_Get_AR",(Object)(_varwas));
// resumes when the module raises getdatendb_ar_list_fin (Success, liste)
anywheresoftware.b4a.keywords.Common.WaitFor("getdatendb_ar_list_fin", ba, this, null);
this.state = 8;
return;
case 8:
this.state = 1;
_success = (Boolean) result[0];
_liste = (List) result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("7113246218","Completed. Success: "+BA.ObjectToString(_success),0);
if (true) break;

case 1:
this.state = 6;
// A failed fetch shows the "no data" message and the selection dialog is not opened.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_NoData_GMA"),parent._main._loc._localize("txt_err_T"));
 if (true) break;

case 5:
this.state = 6;
// The fetched list goes straight into the association and region choice.
parent._cota_lh_sel_ar(_varwas,_liste);
 if (true) break;

case 6:
this.state = -1;
if (true) break;
}
}
}
}

/**
 * Empty event target; the waiting fetch receives both values.
 */
public void  _getdatendb_ar_list_fin(boolean _success,List _liste) throws Exception{
}

/**
 * Classifies the lower-cased os.name: text containing "win" gives "windows", otherwise text
 * containing "mac" gives "mac", and anything else gives "linux". For example "windows 10" gives
 * "windows".
 */
public String  _detectos() throws Exception{
String _platform_str = "";
anywheresoftware.b4a.keywords.Common.LogImpl("7108855297","Detect OS",0);
_platform_str = anywheresoftware.b4a.keywords.Common.GetSystemProperty("os.name","").toLowerCase();
if (_platform_str.contains("win")) { 
return "windows";
};
if (_platform_str.contains("mac")) { 
return "mac";
};
return "linux";
}

/**
 * Fills the file format list for save modes 1 to 3. Only the order of the name parts differs
 * between the two items. Any other value leaves the list as it is.
 */
public String  _fill_spn_dateiformat(byte _was) throws Exception{
switch (BA.switchObjectToInt(_was,(byte) (1),(byte) (2),(byte) (3))) {
case 0: {
_spn_dateiformat._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UDXLog_mm_yyyy","UDXLog_yyyy_mm"}));
break; }
case 1: {
_spn_dateiformat._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UDXLog_ww_yyyy","UDXLog_yyyy_ww"}));
break; }
case 2: {
_spn_dateiformat._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UDXLog_dd_mm_yyyy","UDXLog_yyyy_mm_dd"}));
break; }
}
;
return "";
}

/**
 * Rebuilds the region list for one association. An empty association leaves it cleared and
 * disabled; otherwise it gets a leading empty item, the matching regions, and is enabled.
 */
public String  _fill_spn_gpx_regio(String _assoz) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("7113115137","Fill_spn_GPX_Regio, Assoz: "+_assoz,0);
_spn_gpx_regio.getItems().Clear();
if ((_assoz).equals("")) { 
_spn_gpx_regio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_spn_gpx_regio.getItems().Add((Object)(""));
_spn_gpx_regio.getItems().AddAll(_fill_spn_gpx_regio_liste(_assoz));
_spn_gpx_regio.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

/**
 * Returns the second part of every shared reference entry whose first part equals the association,
 * split by starter's current separator. Entries without a separator are skipped.
 */
public List  _fill_spn_gpx_regio_liste(String _assoz) throws Exception{
String[] _ts = null;
int _i = 0;
List _liste = null;
anywheresoftware.b4a.keywords.Common.LogImpl("7113180673","Fill_spn_GPX_Regio_Liste, Assoz: "+_assoz,0);
_ts = new String[0];
Arrays.fill(_ts, "");
_liste = new List();
_liste.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_starter._liste_gma_ar.getSize()-1);
_i = (int) (0) ;
// Walks the whole shared list, so it must be initialized before this runs.
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
// entries look like "<association><separator><region>"
_ts = anywheresoftware.b4a.keywords.Common.Regex.Split(_starter._liste_gma_ar_trenner,BA.ObjectToString(_starter._liste_gma_ar.Get(_i)));
// Example: with separator "-", the entry "A-R" matches association "A" and adds "R".
if (_ts.length>=2) { 
if (_ts[(int) (0)].equals(_assoz)) { 
_liste.Add((Object)(_ts[(int) (1)]));};
 };
 }
};
return _liste;
}

/**
 * Starts the download and returns its resumable handle. _berge_update_start ignores the handle and
 * waits for the getar_list_fin event instead.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getar_list() throws Exception{
ResumableSub_getAR_List rsub = new ResumableSub_getAR_List(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}

	// Downloads the reference list, stores it as assoz_refs.txt and reads it in
	public static class ResumableSub_getAR_List extends BA.ResumableSub {
		/**
		 * Downloads the reference list, saves it as assoz_refs.txt in the service folder and reads
		 * it into starter. When the download fails or throws, it reports "local" so the caller can
		 * fall back to the list it already has.
		 */
		public ResumableSub_getAR_List(setup_page parent) {
			this.parent = parent;
		}
		setup_page parent;
		httpjob _h_dl_ar = null;
		File.InputStreamWrapper _instr = null;
		File.OutputStreamWrapper _out = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								Common.ReturnFromResumableSub(this, null);
								return;
							// Moves into the try region with catch state 11.
							case 0:
								state = 1;
								Common.LogImpl("7112852993", "getAR_List", 0);
								continue;
							case 1:
								state = 12;
								catchState = 11;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 11;
								// The HTTP job has no event name and is owned by this page.
								_h_dl_ar = new httpjob();
								_h_dl_ar._initialize(ba, "", this.parent);
								_h_dl_ar._download("https://www.cqgma.org/map/ddl.txt");
								// Waits for the job's jobdone event; state 13 stores the finished
								// job.
								Common.WaitFor("jobdone", ba, this, _h_dl_ar);
								state = 13;
								return;
							case 4:
								state = 9;
								// The success flag picks between saving the file and the fallback
								// message.
								if (_h_dl_ar._success) {
									state = 6;
									continue;
								}
								state = 8;
								continue;
							case 6:
								state = 9;
								Common.LogImpl("7112853002", "sucess", 0);
								_instr = new File.InputStreamWrapper();
								_instr = _h_dl_ar._getinputstream();
								_out = new File.OutputStreamWrapper();
								// Opens the target with append false, so each successful download
								// replaces the file.
								_out = File.OpenOutput(starter._pfad_service, "assoz_refs.txt", false);
								File.Copy2(_instr.getObject(), _out.getObject());
								_out.Close();
								// Reading the saved file raises getar_list_fin with "remote"
								// through _getar_read.
								this.parent._getar_read(starter._pfad_service, "assoz_refs.txt", "remote");
								continue;
							case 8:
								state = 9;
								Common.LogImpl("7112853011", "False, roll back", 0);
								B4XViewWrapper.XUI.MsgboxAsync(ba, "Keine Verbindung zu cqGMA", main._loc._localize("txt_err_T"));
								// Delayed call, so the event arrives after this sub has reached
								// its end state.
								Common.CallSubDelayed2(ba, this.parent, "getAR_List_Fin", "local");
								continue;
							case 9:
								state = 12;
								continue;
							// Exception path: logs the error, shows the same message and also
							// reports "local".
							case 11:
								state = 12;
								catchState = 0;
								Common.LogImpl("7112853015", "Error....", 0);
								Common.LogImpl("7112853016", BA.ObjectToString(Common.LastException(ba)), 0);
								B4XViewWrapper.XUI.MsgboxAsync(ba, "Keine Verbindung zu cqGMA", main._loc._localize("txt_err_T"));
								Common.CallSubDelayed2(ba, this.parent, "getAR_List_Fin", "local");
								continue;
							case 12:
								state = -1;
								catchState = 0;
								// The job is released on every path that reaches state 12, success
								// or failure.
								if (_h_dl_ar != null) _h_dl_ar._release();
								continue;
							case 13:
								state = 4;
								_h_dl_ar = (httpjob) result[0];
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					// An exception outside the try region propagates; inside it the state machine
					// jumps to the catch state.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Empty event target for finished HTTP jobs; the download waits on it.
	 */
	public void _jobdone(httpjob httpjob1) throws Exception {}

	/**
	 * Replaces starter's reference list with the file when the file exists, sorts the list
	 * case-insensitively and raises getar_list_fin with the given text. A missing file keeps the
	 * previous list, which must already be initialized for the sort.
	 */
	public String _getar_read(String _pfad, String _dateiname, String _txt) throws Exception {
		Common.LogImpl("7112918530", "getAR_read: " + _pfad + " / " + _dateiname, 0);
		if (File.Exists(_pfad, _dateiname)) {
			Common.LogImpl("7112918533", "Lese refs File", 0);
			starter._liste_gma_ar = File.ReadList(_pfad, _dateiname);
		}
		starter._liste_gma_ar.SortCaseInsensitive(true);
		Common.LogImpl("7112918538", "finish Read File", 0);
		// Raised with a delay, so the waiting caller resumes after this method returns.
		Common.CallSubDelayed2(ba, this, "getAR_List_Fin", _txt);
		return "";
	}

	/**
	 * Starts the file name dialog and returns a handle whose result is the name with its
	 * extension, or "" when cancelled.
	 */
	public Common.ResumableSubWrapper _getdatename(String _endung, String _presetname, String _pfad) throws Exception {
		ResumableSub_getDateName rsub = new ResumableSub_getDateName(this, _endung, _presetname, _pfad);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	// Asks for a target file name until one is accepted or the dialog is cancelled
	public static class ResumableSub_getDateName extends BA.ResumableSub {
		/**
		 * Repeats an input dialog until a name is accepted or the dialog is cancelled. An existing
		 * file must be confirmed as overwrite, and an empty name shows a message and asks again.
		 */
		public ResumableSub_getDateName(setup_page parent, String _endung, String _presetname, String _pfad) {
			this.parent = parent;
			this._endung = _endung;
			this._presetname = _presetname;
			this._pfad = _pfad;
		}
		setup_page parent;
		String _endung;
		String _presetname;
		String _pfad;
		b4xinputtemplate _mergefilename = null;
		boolean _varfilenameok = false;
		String _varmergename = "";
		b4xdialog _dialog = null;
		Common.ResumableSubWrapper _rs = null;
		B4XViewWrapper _v = null;
		int _result = 0;
		int _r = 0;
		BA.IterableList group13;
		int index13;
		int groupLen13;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						_mergefilename = new b4xinputtemplate();
						_varfilenameok = false;
						_varmergename = "";
						_mergefilename._initialize(ba);
						continue;
					case 1:
						state = 32;
						// The loop runs while no name has been accepted; state 32 returns the
						// current name.
						if (!_varfilenameok) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						// Each round starts from the preset name, not from the last input.
						_mergefilename._text = _presetname;
						_mergefilename._lbltitle.setText(main._loc._localize("txt_Merge_FileName"));
						_dialog = new b4xdialog();
						_dialog._initialize(ba, parent._root);
						_rs = new Common.ResumableSubWrapper();
						// OK is the positive button and cancel the third button; the second slot
						// is empty.
						_rs = _dialog._showtemplate(_mergefilename, main._loc._localize("txt_ok"), "", main._loc._localize("txt_cancel"));
						_dialog._base.setWidth(Common.DipToCurrent(350));
						_dialog._putattop = true;
						continue;
					case 4:
						state = 7;
						_v = new B4XViewWrapper();
						// Every view inside the dialog is widened by 20 scaled units after the
						// base is set to 350.
						group13 = _dialog._base.GetAllViewsRecursive();
						index13 = 0;
						groupLen13 = group13.getSize();
						state = 33;
						continue;
					case 6:
						// widen every view of the dialog
						state = 34;
						_v.setWidth(_v.getWidth() + Common.DipToCurrent(20));
						continue;
					case 7:
						state = 8;
						Common.WaitFor("complete", ba, this, _rs);
						state = 35;
						return;
					case 8:
						state = 31;
						// Cancel clears the name and goes straight to the return state, leaving
						// the loop.
						if (_result == DialogResponse.CANCEL) {
							state = 10;
							continue;
						}
						state = 12;
						continue;
					case 10:
						state = 31;
						_varmergename = "";
						state = 32;
						continue;
					case 12:
						state = 13;
						continue;
					case 13:
						state = 30;
						// The name text is checked without the extension, which is appended in
						// state 35.
						if (!_mergefilename._text.equals("")) {
							state = 15;
							continue;
						}
						state = 29;
						continue;
					case 15:
						state = 16;
						continue;
					case 16:
						state = 27;
						// Checks for the full name with extension in the target folder.
						if (File.Exists(_pfad, _varmergename)) {
							state = 18;
							continue;
						}
						state = 26;
						continue;
					case 18:
						state = 19;
						// Buttons: positive empty, cancel "nein", negative "ja".
						B4XViewWrapper.XUI.Msgbox2Async(ba, main._loc._localize("txt_ex_ExpDB"), main._loc._localize("txt_Merge_Exist_T"), "",
								main._loc._localize("txt_nein"), main._loc._localize("txt_ja"), (Image) Common.Null);
						Common.WaitFor("msgbox_result", ba, this, null);
						state = 36;
						return;
					case 19:
						// "ja" is the negative button: overwrite the existing file
						state = 24;
						if (_r == DialogResponse.NEGATIVE) {
							state = 21;
						}
						continue;
					case 21:
						state = 24;
						// The "ja" answer accepts overwriting the existing file.
						_varfilenameok = true;
						continue;
					case 24:
						state = 27;
						continue;
					case 26:
						state = 27;
						// A name that does not exist yet is accepted at once.
						_varfilenameok = true;
						continue;
					case 27:
						state = 30;
						continue;
					case 29:
						state = 30;
						// Empty input shows a message; the loop then asks again.
						B4XViewWrapper.XUI.MsgboxAsync(ba, main._loc._localize("txt_Merge_NoName"), main._loc._localize("txt_keineEingabe"));
						Common.WaitFor("msgbox_result", ba, this, null);
						state = 37;
						return;
					case 30:
						state = 31;
						continue;
					case 31:
						state = 1;
						continue;
					case 32:
						state = -1;
						// Returns the accepted name, or "" after a cancel.
						Common.ReturnFromResumableSub(this, _varmergename);
						return;
					case 33:
						state = 7;
						if (index13 < groupLen13) {
							state = 6;
							_v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), group13.Get(index13));
						}
						continue;
					case 34:
						state = 33;
						index13++;
						continue;
					case 35:
						state = 8;
						_result = (Integer) result[0];
						// Example: text "BergePos" and extension "gpx" give "BergePos.gpx".
						_varmergename = _mergefilename._text + "." + _endung;
						continue;
					case 36:
						state = 19;
						_r = (Integer) result[0];
						continue;
					case 37:
						state = 30;
						_r = (Integer) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	// Index of the first selected mode panel, -1 if none
	public int _getselectedmode() throws Exception {
		// Scans the panels from index 0 and stops at the first one whose tag is "Select" or
		// "Select Locked".
		int _pstn = 0;
		Common.LogImpl("7114819073", "GetPos....." + BA.NumberToString(_modes_clv._getsize()), 0);
		int _anz = -1;
		int _anz1 = _modes_clv._getsize() - 1;
		for (int _pstn1 = 0; _pstn1 <= _anz1; _pstn1++) {
			if (_modes_clv._getpanel(_pstn1).getTag().equals("Select") || _modes_clv._getpanel(_pstn1).getTag().equals("Select Locked")) {
				_anz = _pstn1;
				break;
			}
		}
		Common.LogImpl("7114819082", BA.NumberToString(_anz), 0);
		return _anz;
	}

	/**
	 * Starts the export flow; an empty list exports the whole database.
	 */
	public void _gpx_db_export(List _liste) throws Exception {
		ResumableSub_GPX_DB_Export rsub = new ResumableSub_GPX_DB_Export(this, _liste);
		rsub.resume(ba, null);
	}

	// Exports the whole position database, or the given list if it is not empty
	public static class ResumableSub_GPX_DB_Export extends BA.ResumableSub {
		/**
		 * Checks that BergePos.db exists, asks for the format and the target folder and file name,
		 * then calls the matching writer: full database writers for an empty list, or the list
		 * writers for a given list.
		 */
		public ResumableSub_GPX_DB_Export(setup_page parent, List _liste) {
			this.parent = parent;
			this._liste = _liste;
		}
		setup_page parent;
		List _liste;
		List _items = null;
		int _ret_1 = 0;
		String _varzieldateiendung = "";
		String _varzieldatei = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						Common.LogImpl("7113508353", "GPX_DB_Export", 0);
						continue;
					case 1:
						state = 56;
						// Without the database file only a message is shown.
						if (File.Exists(starter._pfad_service, "BergePos.db")) {
							state = 3;
							continue;
						}
						state = 55;
						continue;
					case 3:
						state = 4;
						continue;
					case 4:
						state = 9;
						// SQLite export is offered only for a full export, so a given list allows
						// just GPX and CSV.
						if (_liste.getSize() <= 0) {
							state = 6;
							continue;
						}
						state = 8;
						continue;
					case 6:
						state = 9;
						_items = new List();
						_items = Common.ArrayToList(new String[]{"GPX", "CSV", "SQLite DB"});
						continue;
					case 8:
						state = 9;
						_items = new List();
						_items = Common.ArrayToList(new String[]{"GPX", "CSV"});
						continue;
					case 9:
						state = 10;
						// The returned index must match the item order: 0 GPX, 1 CSV, 2 SQLite.
						_ret_1 = JFX.InputList(b4xpages._getnativeparent(this.parent), _items, "Format", "", -1);
						continue;
					case 10:
						state = 53;
						// A cancelled choice ends without asking for a folder.
						if (_ret_1 != DialogResponse.CANCEL) {
							state = 12;
						}
						continue;
					case 12:
						state = 13;
						// The chosen folder is stored on the page because the writers read
						// _my_fd_phath.
						this.parent._my_fd_phath = servicemodul._browse_dir(main._loc._localize("txt_Export_to"), starter._pfad_service, b4xpages._getnativeparent(this.parent));
						Common.LogImpl("7113508371", "Ret_1: " + Common.SmartStringFormatter("", Integer.valueOf(_ret_1)) + "", 0);
						Common.LogImpl("7113508372", this.parent._my_fd_phath, 0);
						continue;
					case 13:
						state = 52;
						if (!this.parent._my_fd_phath.equals("")) {
							state = 15;
							continue;
						}
						state = 51;
						continue;
					case 15:
						state = 16;
						_varzieldateiendung = "";
						continue;
					case 16:
						state = 23;
						// The index becomes the extension; an unexpected index leaves it empty.
						switch (_ret_1) {
							case 0:
								state = 18;
								continue;
							case 1:
								state = 20;
								continue;
							case 2:
								state = 22;
								continue;
							default:
								continue;
						}
					case 18:
						state = 23;
						_varzieldateiendung = "gpx";
						continue;
					case 20:
						state = 23;
						_varzieldateiendung = "csv";
						continue;
					case 22:
						state = 23;
						_varzieldateiendung = "db";
						continue;
					case 23:
						state = 24;
						_varzieldatei = "";
						// Asks for the file name with the preset "BergePos" in the chosen folder.
						Common.WaitFor("complete", ba, this, this.parent._getdatename(_varzieldateiendung, "BergePos", this.parent._my_fd_phath));
						state = 57;
						return;
					case 24:
						state = 49;
						if (!_varzieldatei.equals("")) {
							state = 26;
							continue;
						}
						state = 48;
						continue;
					case 26:
						state = 27;
						continue;
					case 27:
						state = 46;
						// With no list the writers read the database themselves; otherwise the
						// list rows are written.
						if (_liste.getSize() <= 0) {
							state = 29;
							continue;
						}
						state = 39;
						continue;
					case 29:
						state = 30;
						continue;
					case 30:
						state = 37;
						switch (_ret_1) {
							case 0:
								state = 32;
								continue;
							case 1:
								state = 34;
								continue;
							case 2:
								state = 36;
								continue;
							default:
								continue;
						}
					case 32:
						state = 37;
						this.parent._gpx_db_export_gpx(_varzieldatei);
						continue;
					case 34:
						state = 37;
						this.parent._gpx_db_export_csv(_varzieldatei);
						continue;
					case 36:
						state = 37;
						this.parent._gpx_db_export_db(_varzieldatei);
						continue;
					case 37:
						state = 46;
						continue;
					case 39:
						state = 40;
						continue;
					case 40:
						state = 45;
						// With a given list only GPX and CSV are handled.
						switch (_ret_1) {
							case 0:
								state = 42;
								continue;
							case 1:
								state = 44;
								continue;
							default:
								continue;
						}
					case 42:
						state = 45;
						this.parent._gpx_db_export_gpx_go(_liste, _varzieldatei);
						continue;
					case 44:
						state = 45;
						this.parent._gpx_db_export_csv_go(_liste, _varzieldatei);
						continue;
					case 45:
						state = 46;
						continue;
					case 46:
						state = 49;
						continue;
					case 48:
						state = 49;
						B4XViewWrapper.XUI.MsgboxAsync(ba, main._loc._localize("txt_Merge_NoName"), main._loc._localize("txt_keineEingabe"));
						continue;
					case 49:
						state = 52;
						continue;
					case 51:
						state = 52;
						B4XViewWrapper.XUI.MsgboxAsync(ba, main._loc._localize("txt_Pfad_Fehlt"), main._loc._localize("txt_Fehlt_T"));
						continue;
					case 52:
						state = 53;
						continue;
					case 53:
						state = 56;
						continue;
					case 55:
						state = 56;
						// Shown when BergePos.db is missing from the service folder.
						B4XViewWrapper.XUI.MsgboxAsync(ba, main._loc._localize("txt_PosDatei_F"), main._loc._localize("txt_Fehlt_T"));
						continue;
					case 56:
						state = -1;
						continue;
					case 57:
						state = 24;
						_varzieldatei = (String) result[0];
						Common.LogImpl("7113508384", "Endung: " + Common.SmartStringFormatter("", _varzieldateiendung) + "\n\t\t\t\tDatei: " + Common.SmartStringFormatter("", _varzieldatei) + "\n" + "Liste Size: " + Common.SmartStringFormatter("", Integer.valueOf(_liste.getSize())) + " ", 0);
						continue;
					default:
						continue;
				}
			}
		}
	}

// Reads the summit table and exports it as CSV into the selected file
public void _gpx_db_export_csv(String _dateiname) throws Exception{
// Starts reading the summit table and writing it as CSV.
new ResumableSub_GPX_DB_Export_CSV(this,_dateiname).resume(ba, null);
}

/**
 * Opens BergePos.db, reads six columns of table Berge into memory and passes them to the CSV
 * writer. After a 100 ms pause the database is closed. An exception closes the database and shows
 * an error.
 */
public static class ResumableSub_GPX_DB_Export_CSV extends BA.ResumableSub {
public ResumableSub_GPX_DB_Export_CSV(b4j.udxlog_win.setup_page parent,String _dateiname) {
this.parent = parent;
this._dateiname = _dateiname;
}
b4j.udxlog_win.setup_page parent;
String _dateiname;
SQL _sql_db_exp = null;
List _l_exp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("7113573889","GPX_DB_Export_CSV",0);
_sql_db_exp = new SQL();
_l_exp = new List();
 if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_l_exp.Initialize();
_sql_db_exp.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",parent.__c.False);
// Each row becomes a string array in column order Berg, Lat, Lon, Cmt, Loc, Ele.
_l_exp = parent._dbutils._executememorytable(_sql_db_exp,"SELECT Berg, Lat, Lon, Cmt, Loc, Ele FROM Berge",(String[])(parent.__c.Null),(int)(0));
// The writer reports success or failure itself.
parent._gpx_db_export_csv_go(_l_exp,_dateiname);
parent.__c.Sleep(ba,this,(int)(100));
this.state = 7;
return;
case 7:
this.state = 6;
_sql_db_exp.Close();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
if (_sql_db_exp.IsInitialized()) _sql_db_exp.Close();
parent.__c.LogImpl("7113573903",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent._xui.MsgboxAsync(ba,parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_Exp_Err"),parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_t"));
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
       catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
       } 
    }
}
}

/**
 * Writes a header line and one line per row to _my_fd_phath and the given name, overwriting any
 * existing file. Every column is followed by ";", so a row of six values gives six separators. On
 * an exception the writer is closed and an error is shown.
 */
public String  _gpx_db_export_csv_go(List _l_exp,String _dateiname) throws Exception{
String[] _sl = null;
StringBuilderWrapper _sb = null;
File.TextWriterWrapper _tww = null;
int _j = 0;
int _k = 0;
__c.LogImpl("7113770497","GPX_DB_Export_CSV_go",0);
_tww = new File.TextWriterWrapper();
try {
// Append is false, so an existing file is replaced.
_tww.Initialize(__c.File.OpenOutput(_my_fd_phath,_dateiname,__c.False).getObject());
// The header has six names for the six selected columns.
_tww.WriteLine("Referenze(s);Lat;Lon;Name;Loc;Elev");
{
final int step5 = 1;
final int limit5 = (int)(_l_exp.getSize()-1);
for (_j = (int)(0); (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5)) ) {
_sl = ((String[])_l_exp.Get(_j));
_sb = new StringBuilderWrapper();
_sb.Initialize();
// every column of the row, each followed by ";"
{
final int step11 = 1;
final int limit11 = (int)(_sl.length-1);
for (_k = (int)(0); (step11 > 0 && _k <= limit11) || (step11 < 0 && _k >= limit11); _k = ((int)(0 + _k + step11)) ) {
// Example: values "A","1","2" give "A;1;2;".
_sb.Append(_sl[_k]).Append(";");
 }
}
_tww.WriteLine(_sb.ToString());
 }
}
_tww.Close();
_xui.MsgboxAsync(ba,_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_exp_fin"),_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_beendet_T"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("7113770520",BA.ObjectToString(__c.LastException(ba)),0);
// The error text adds a description derived from the exception message by _http_err_check.
_xui.MsgboxAsync(ba,_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_Exp_Err")+__c.CRLF+_servicemodul._http_err_check /*String*/ (__c.LastException(ba).getMessage(),"gpx_exp"),_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_T"));
if (_tww.IsInitialized()) _tww.Close();
 }
return "";
}

// Copies the summit database file into the selected file
public void _gpx_db_export_db(String _name) throws Exception{
// Starts copying the database file into the chosen folder.
new ResumableSub_GPX_DB_Export_DB(this,_name).resume(ba, null);
}

/**
 * Copies BergePos.db asynchronously to _my_fd_phath under the chosen name and reports success or
 * failure. Exceptions go to state 11, which also reports an error.
 */
public static class ResumableSub_GPX_DB_Export_DB extends BA.ResumableSub {
public ResumableSub_GPX_DB_Export_DB(b4j.udxlog_win.setup_page parent,String _name) {
this.parent = parent;
this._name = _name;
}
b4j.udxlog_win.setup_page parent;
String _name;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("7113836033","GPX_DB_Export_DB",0);
if (true) break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
// CopyAsync completes with a success flag, which state 13 reads.
parent.__c.WaitFor("complete", ba, this, (Object)(parent.__c.File.CopyAsync(ba,parent._starter._pfad_service /*String*/ ,"BergePos.db",parent._my_fd_phath,_name)));
this.state = 13;
return;
case 13:
this.state = 4;
_success = (Boolean) result[0];
parent.__c.LogImpl("7113836036","Success: "+BA.ObjectToString(_success),0);
 if (true) break;

case 4:
this.state = 9;
if (_success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._xui.MsgboxAsync(ba,parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_exp_fin"),parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_beendet_T"));
 if (true) break;

case 8:
this.state = 9;
// The failure text includes the description derived from the last exception.
parent._xui.MsgboxAsync(ba,parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_Exp_Err")+parent.__c.CRLF+parent._servicemodul._http_err_check /*String*/ (parent.__c.LastException(ba).getMessage(),"gpx_exp"),parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_T"));
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
parent.__c.LogImpl("7113836046",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent._xui.MsgboxAsync(ba,parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_Exp_Err")+parent.__c.CRLF+parent._servicemodul._http_err_check /*String*/ (parent.__c.LastException(ba).getMessage(),"gpx_exp"),parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_T"));
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
       catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
       } 
    }
}
}

// Reads the summit table and exports it as GPX waypoints into the selected file
public void _gpx_db_export_gpx(String _dateiname) throws Exception{
// Starts reading the summit table and writing it as GPX.
new ResumableSub_GPX_DB_Export_GPX(this,_dateiname).resume(ba, null);
}

/**
 * Same flow as the CSV export but hands the rows to the GPX writer. The database is closed after a
 * 100 ms pause, and an exception closes it and shows an error.
 */
public static class ResumableSub_GPX_DB_Export_GPX extends BA.ResumableSub {
public ResumableSub_GPX_DB_Export_GPX(b4j.udxlog_win.setup_page parent,String _dateiname) {
this.parent = parent;
this._dateiname = _dateiname;
}
b4j.udxlog_win.setup_page parent;
String _dateiname;
SQL _sql_db_exp = null;
List _l_exp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("7113639425","GPX_DB_Export_GPX",0);
_sql_db_exp = new SQL();
_l_exp = new List();
 if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_l_exp.Initialize();
_sql_db_exp.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",parent.__c.False);
_l_exp = parent._dbutils._executememorytable(_sql_db_exp,"SELECT Berg, Lat, Lon, Cmt, Loc, Ele FROM Berge",(String[])(parent.__c.Null),(int)(0));
parent._gpx_db_export_gpx_go(_l_exp,_dateiname);
parent.__c.Sleep(ba,this,(int)(100));
this.state = 7;
return;
case 7:
this.state = 6;
_sql_db_exp.Close();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
if (_sql_db_exp.IsInitialized()) _sql_db_exp.Close();
parent.__c.LogImpl("7113639440",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent._xui.MsgboxAsync(ba,parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_Exp_Err"),parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_t"));
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
       catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
       } 
    }
}
}

/**
 * Writes a GPX 1.0 file with one waypoint per row of at least five columns, then a closing tag, to
 * _my_fd_phath and the given name, overwriting any existing file. An exception closes the writer
 * and shows an error.
 */
public String  _gpx_db_export_gpx_go(List _l_exp,String _dateiname) throws Exception{
String[] _sl = null;
File.TextWriterWrapper _tww = null;
int _j = 0;
__c.LogImpl("7113704961","GPX_DB_Export_GPX_Go",0);
_tww = new File.TextWriterWrapper();
try {
_tww.Initialize(__c.File.OpenOutput(_my_fd_phath,_dateiname,__c.False).getObject());
_tww.WriteLine("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
// The creator attribute includes the application version from main.
_tww.WriteLine("<gpx version=\"1.0\" creator=\"UDXLog"+__c.SmartStringFormatter("",main._varversion /*String*/ )+" \" xmlns=\"http://www.topografix.com/GPX/1/0\">");
{
final int step9 = 1;
final int limit9 = (int)(_l_exp.getSize()-1);
for (_j = (int)(0); (step9 > 0 && _j <= limit9) || (step9 < 0 && _j >= limit9); _j = ((int)(0 + _j + step9)) ) {
_sl = ((String[])_l_exp.Get(_j));
// Rows with fewer than five columns are skipped; the second and third columns become lat and lon.
if (_sl.length>=5) { 
_tww.WriteLine("  <wpt lat=\""+__c.SmartStringFormatter("",_sl[(int)(1)])+"\" lon=\""+__c.SmartStringFormatter("",_sl[(int)(2)])+"\">");
if (_sl.length>6) { 
_tww.WriteLine("     <ele>"+__c.SmartStringFormatter("",_sl[(int)(6)])+"</ele>");
 }
// The name joins the first and fourth columns with ", ".
_tww.WriteLine("     <name>"+__c.SmartStringFormatter("",_sl[(int)(0)])+", "+__c.SmartStringFormatter("",_sl[(int)(3)])+"</name>");
// The comment holds the fifth column, plus the sixth after ", " when that is not empty.
if ((_sl[(int)(5)]).equals("") == false) { 
_tww.WriteLine("     <cmt>"+__c.SmartStringFormatter("",_sl[(int)(4)])+", "+__c.SmartStringFormatter("",_sl[(int)(5)])+"</cmt>");
 }else {
_tww.WriteLine("     <cmt>"+__c.SmartStringFormatter("",_sl[(int)(4)])+"</cmt>");
 }
// Every waypoint gets the "Summit" symbol.
_tww.WriteLine("      <sym>Summit</sym>");
_tww.WriteLine("  </wpt>");
 }
 }
}
_tww.WriteLine("</gpx>");
_tww.Close();
_xui.MsgboxAsync(ba,_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_exp_fin"),_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_beendet_T"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("7113704996",BA.ObjectToString(__c.LastException(ba)),0);
_xui.MsgboxAsync(ba,_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_Exp_Err")+__c.CRLF+_servicemodul._http_err_check /*String*/ (__c.LastException(ba).getMessage(),"gpx_exp"),_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_T"));
if (_tww.IsInitialized()) _tww.Close();
 }
return "";
}

public void _btn_gps_import_click() throws Exception{
// Delegates to the import flow.
_gpx_import_rdy();
}

// Lets the user pick a GPX file and hands it to the GPX service for parsing
public void _gpx_import_rdy() throws Exception{
// Starts the GPX import flow.
new ResumableSub_GPX_Import_rdy(this).resume(ba, null);
}

/**
 * Asks for a .gpx file and, when both folder and name are known, shows a progress dialog and hands
 * the file to gpx_service for parsing. Otherwise it shows a "nothing selected" message.
 */
public static class ResumableSub_GPX_Import_rdy extends BA.ResumableSub {
public ResumableSub_GPX_Import_rdy(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
String _quelle = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// An empty result means the chooser was cancelled, and the sub ends without a message.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._servicemodul._browse_file /*Object*/ ("","gpx",parent.__c.False,parent._b4xpages._getnativeparent(parent))));
this.state = 11;
return;
case 11:
this.state = 1;
_quelle = (String) result[0];
if (true) break;

case 1:
this.state = 10;
if ((_quelle).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._my_fd_datei = parent.__c.File.GetName(_quelle);
parent._my_fd_phath = parent.__c.File.GetFileParent(_quelle);
 if (true) break;

case 4:
this.state = 9;
// Both parts are stored on the page before the parse call, which receives them as arguments.
if ((parent._my_fd_datei).equals("") == false && (parent._my_fd_phath).equals("") == false) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._servicemodul._progdiagalt /*String*/ (parent._main._loc /*b4j.udxlog_win.biloc*/ ._localizeparams("txt_Load_Parse_File",parent.__c.ArrayToList(new String[]{parent._my_fd_datei})),parent._root);
// The parse runs through a delayed call. GPX_SERVICE_FIN is one of the subs callSub dispatches, so
// the result can come back to _gpx_service_fin.
parent.__c.CallSubDelayed3(ba,(Object)(parent._gpx_service.getObject()),"ParseGPXFile",(Object)(parent._my_fd_phath),(Object)(parent._my_fd_datei));
 if (true) break;

case 8:
this.state = 9;
parent._xui.MsgboxAsync(ba,parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_noselect_Import"),parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_noselect"));
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}

/**
 * Completion handler for the GPX service: it always closes the progress dialog. On success it also
 * closes the spinner; on failure it shows the download error text with the description from
 * _http_err_check.
 */
public String  _gpx_service_fin(boolean _success,String _errormessage) throws Exception{
StringBuilderWrapper _sb = null;
__c.LogImpl("7112984065","GPX_Service_Fin",0);
_servicemodul._progdiagalt_off /*String*/ ();
if (_success) { 
__c.LogImpl("7112984070","Abgeschlossen",0);
_servicemodul._progdiagspin_off /*String*/ ();
 }else {
__c.LogImpl("7112984075","Fehler",0);
_sb = new StringBuilderWrapper();
_sb.Initialize();
_sb.Append(_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_DLErr")).Append(", ");
_sb.Append(__c.CRLF);
_sb.Append(_servicemodul._http_err_check /*String*/ (_errormessage,"GPX_DL"));
_xui.MsgboxAsync(ba,_sb.ToString(),_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_T"));
 }
return "";
}

/**
 * Runs innerInitialize, which creates the context and globals, and returns this page so the caller
 * can register it.
 */
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
__c.LogImpl("7108265473","=== Init Setup_Page ===",0);
return this;
}

/**
 * Starts choosing the file name for the custom save mode.
 */
public void  _lbl_dateiname_click() throws Exception{
ResumableSub_lbl_DateiName_Click rsub = new ResumableSub_lbl_DateiName_Click(this);
rsub.resume(ba, null);
}

/**
 * File chooser starting at the log path. On a choice it splits the path into the file name field
 * and the path field; the path field's change handler then updates _varlogpfad.
 */
public static class ResumableSub_lbl_DateiName_Click extends BA.ResumableSub {
public ResumableSub_lbl_DateiName_Click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
String _ziel = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The third argument is True here, unlike the import choosers, which pass False.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file(parent._lbl_phat.getText(),"db",anywheresoftware.b4a.keywords.Common.True,parent._b4xpages._getnativeparent(parent)));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_ziel = (String) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
// Cancelling leaves both fields unchanged.
if ((_ziel.equals("") == false)) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._lbl_dateinamein.setText(anywheresoftware.b4a.keywords.Common.File.GetName(_ziel));
 //BA.debugLine="lbl_dateinamein.Text = File.GetName(ziel) 'Jetzt";
 //BA.debugLine="lbl_phat.Text = File.GetFileParent(ziel) 'und de";
parent._lbl_phat.setText(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_ziel));
;
if (true) break;

case 4:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}

/**
 * Any edit of the own call field marks the page as changed.
 */
public String  _lbl_own_call_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub lbl_own_Call_TextChanged (Old As String, New A";
 //BA.debugLine="Log(\"lbl_own_Call TextChanged\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7109379585","lbl_own_Call TextChanged",0);
 //BA.debugLine="varChange = True";
_varchange = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="End Sub";
return "";
}

/**
 * Keeps _varlogpfad in step with every edit of the path field, including changes made in code, and
 * marks the page as changed.
 */
public String  _lbl_phat_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub lbl_phat_TextChanged (Old As String, New As St";
 //BA.debugLine="Log(\"lbl_phat Change\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7109248513","lbl_phat Change",0);
 //BA.debugLine="varChange = True";
_varchange = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="varlogpfad = New";
_varlogpfad = _new;
 //BA.debugLine="End Sub";
return "";
}

/**
 * Appends the typed mode, if any, to the end of the left list, then moves every selected
 * suggestion to the left list as unselected entries. The suggestion itself stays, reset to
 * unselected and coloured with full red and blue and no green.
 */
public String  _modes_add_click() throws Exception{
 int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("7114622465","Modes_Add_Click",0);
 //BA.debugLine="Log(\"Modes_Add_Click\")";
 //BA.debugLine="If mode_in.Text <> \"\" Then";
if ((_mode_in.getText().equals("") == false)) { 
 //BA.debugLine="modes_clv.Add(mode_in.Text, mode_in.Text)";
_modes_clv._insertattextitem(_modes_clv._getsize(),_mode_in.getText(),_mode_in.getText());
 //BA.debugLine="modes_clv.GetPanel (modes_clv.Size - 1).Tag =";
_modes_clv._getpanel((int) (_modes_clv._getsize()-1)).setTag((Object)("UnSelect"));
 //BA.debugLine="mode_in.Text = \"\"";
_mode_in.setText(BA.ObjectToString(""));
 };
 //BA.debugLine="For i = 0 To modes_clv_v.Size -1";
{
// Loop over all suggestion panels; only panels tagged exactly "Select" are copied.
final int step5 = 1;
final int limit5 = (int) (_modes_clv_v._getsize()-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
 //BA.debugLine="If modes_clv_v.GetPanel (i).Tag = \"Select\" The";
if ((_modes_clv_v._getpanel(_i).getTag().equals("Select"))) { 
 //BA.debugLine="modes_clv.Add(modes_clv_v.GetValue(i), modes_c";
_modes_clv._insertattextitem(_modes_clv._getsize(),_modes_clv_v._getvalue(_i),_modes_clv_v._getvalue(_i));
 //BA.debugLine="modes_clv.GetPanel (modes_clv.Size -1).Tag = \"";
_modes_clv._getpanel((int) (_modes_clv._getsize()-1)).setTag((Object)("UnSelect"));
 //BA.debugLine="modes_clv_v.GetPanel(i).Tag = \"UnSelect\"";
_modes_clv_v._getpanel(_i).setTag((Object)("UnSelect"));
// Colour argument order is alpha, red, green, blue.
_modes_clv_v._getpanel(_i).setColor(_xui.Color_ARGB((int) (0xff),(int) (0xff),(int) (0),(int) (0xff)));
 };
 }
};
 //BA.debugLine="End Sub";
return "";
}

/**
 * Toggles the clicked entry between selected (red) and unselected (white). Locked entries instead
 * toggle between "Select Locked" (magenta) and "UnSelect Locked" (yellow), so they keep the lock
 * mark.
 */
public String  _modes_clv_itemclick(int _index,Object _value) throws Exception{
String _tmp = "";
String[] _value1 = null;
anywheresoftware.b4a.keywords.Common.LogImpl("7114950145","Modes_CLV_ItemClick",0);
 //BA.debugLine="Log(\"Modes_CLV_ItemClick\")";
 //BA.debugLine="tmp = modes_clv.GetPanel (index).Tag";
_tmp = BA.ObjectToString(_modes_clv._getpanel(_index).getTag());
 //BA.debugLine="If tmp.Contains(\"Locked\") = False Then";
if (_tmp.contains("Locked")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Select Case tmp";
switch (BA.switchObjectToInt(_tmp,"UnSelect","Select")) {
// Case 0 is "UnSelect": the entry becomes selected.
case 0: {
 //BA.debugLine="modes_clv.GetPanel (index).Tag = \"Select\"";
_modes_clv._getpanel(_index).setTag((Object)("Select"));
 //BA.debugLine="modes_clv.GetPanel (index).Color = xui.COLOR_";
_modes_clv._getpanel(_index).setColor(_xui.Color_Red);
 break; }
case 1: {
 //BA.debugLine="modes_clv.GetPanel (index).Tag = \"UnSelect\"";
_modes_clv._getpanel(_index).setTag((Object)("UnSelect"));
 //BA.debugLine="modes_clv.GetPanel (index).Color = xui.COLOR_W";
_modes_clv._getpanel(_index).setColor(_xui.Color_White);
 break; }
}
;
 }else {
 //BA.debugLine="Log(\"is locked\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7114950158","is locked",0);
 //BA.debugLine="Dim value1() = Regex.Split(\" \", modes_clv.GetPa";
_value1 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",BA.ObjectToString(_modes_clv._getpanel(_index).getTag()));
 //BA.debugLine="Log(value1(0))";
anywheresoftware.b4a.keywords.Common.LogImpl("7114950160",_value1[(int) (0)],0);
 //BA.debugLine="Select Case value1(0)";
switch (BA.switchObjectToInt(_value1[(int) (0)],"UnSelect","Select")) {
// Locked tags are split on the space; the first word decides the toggle and "Locked" is kept in
// the new tag.
case 0: {
 //BA.debugLine="modes_clv.GetPanel (index).Tag = \"Select Locke";
_modes_clv._getpanel(_index).setTag((Object)("Select Locked"));
 //BA.debugLine="modes_clv.GetPanel (index).Color = xui.COLOR_";
_modes_clv._getpanel(_index).setColor(_xui.Color_Magenta);
 break; }
case 1: {
 //BA.debugLine="modes_clv.GetPanel (index).Tag = \"UnSelect Lo";
_modes_clv._getpanel(_index).setTag((Object)("UnSelect Locked"));
 //BA.debugLine="modes_clv.GetPanel (index).Color = xui.COLOR_";
_modes_clv._getpanel(_index).setColor(_xui.Color_Yellow);
 break; }
}
;
 };
 //BA.debugLine="End Sub";
return "";
}

/**
 * Toggles a suggestion between selected (red) and unselected (white); a panel tagged exactly
 * "Locked" is left unchanged.
 */
public String  _modes_clv_v_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("7115015681","Modes_CLV_V_ItemClick",0);
 //BA.debugLine="Log(\"Modes_CLV_V_ItemClick\")";
 //BA.debugLine="If modes_clv_v.GetPanel(index).Tag <> \"Locked\" Th";
if ((_modes_clv_v._getpanel(_index).getTag().equals((Object)("Locked")))==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Select Case modes_clv_v.GetPanel(index).Tag";
switch (BA.switchObjectToInt(_modes_clv_v._getpanel(_index).getTag(),"UnSelect","Select")) {
case 0: {
 //BA.debugLine="modes_clv_v.GetPanel(index).Tag = \"Select\"";
_modes_clv_v._getpanel(_index).setTag((Object)("Select"));
 //BA.debugLine="modes_clv_v.GetPanel(index).Color = xui.COLOR_";
_modes_clv_v._getpanel(_index).setColor(_xui.Color_Red);
 break; }
case 1: {
 //BA.debugLine="modes_clv_v.GetPanel(index).Tag = \"UnSelect\"";
_modes_clv_v._getpanel(_index).setTag((Object)("UnSelect"));
 //BA.debugLine="modes_clv_v.GetPanel(index).Color = xui.COLOR_W";
_modes_clv_v._getpanel(_index).setColor(_xui.Color_White);
 break; }
}
;
 };
 //BA.debugLine="End Sub";
return "";
}

/**
 * Removes every left-list entry tagged exactly "Select". Each pass stops at the first removal and
 * the list is scanned again until a pass reaches the last index without removing anything. Locked
 * entries are never removed.
 */
public String  _modes_remove_click() throws Exception{
 int _i = -1;
 int _j = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("7114556929","Modes_Remove_Click",0);
 //BA.debugLine="Log(\"Modes_Remove_Click\")";
// rescan after each removal until a full pass finds no selected item
while (_i != _modes_clv._getsize()-1) {
 //BA.debugLine="For j = 0 To modes_clv.Size-1";
{
// The limit is taken at the start of each pass, after the previous removal.
final int step3 = 1;
final int limit3 = (int) (_modes_clv._getsize()-1);
for (_j = (int) (0); (step3 > 0 && _j <= limit3) || (step3 < 0 && _j >= limit3); _j = ((int)(0 + _j + step3))) {
 //BA.debugLine="If modes_clv.GetPanel(j).Tag = \"Select\" Then";
if ((_modes_clv._getpanel(_j).getTag().equals((Object)("Select")))) { 
 //BA.debugLine="modes_clv.RemoveAt(j)";
_modes_clv._removeat(_j);
 //BA.debugLine="Exit";
if (true) break;
 };
// Records how far the pass got; reaching size-1 ends the outer loop.
_i = _j;
 }
};
 };
 //BA.debugLine="End Sub";
return "";
}

/**
 * Opens the single-entry dialog for one data kind.
 */
public void  _namen_service(String _dateiwas) throws Exception{
ResumableSub_Namen_Service rsub = new ResumableSub_Namen_Service(this,_dateiwas);
rsub.resume(ba, null);
}

/**
 * Initializes the name service for the kind, fills the name combo with "KEY; value" rows sorted by
 * key, waits for the dialog and then saves (OK), asks before deleting (DELETE) or does nothing
 * (CANCEL).
 */
public static class ResumableSub_Namen_Service extends BA.ResumableSub {
public ResumableSub_Namen_Service(b4j.udxlog_win.setup_page parent,String _dateiwas) {
this.parent = parent;
this._dateiwas = _dateiwas;
}
b4j.udxlog_win.setup_page parent;
String _dateiwas;
b4xdialog _dialog = null;
B4XViewWrapper _p = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
int _result = 0;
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
 //BA.debugLine="Log(\"Namen Service\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7112001025","Namen Service",0);
 //BA.debugLine="service_zusatz_info.initialize(DateiWas)";
parent._service_zusatz_info._initialize(_dateiwas);
 //BA.debugLine="Dim Dialog As B4XDialog";
_dialog = new b4xdialog();
 //BA.debugLine="Dialog.Initialize(root)";
_dialog._initialize(ba,parent._root);
 //BA.debugLine="Dim p As B4XView = xui.CreatePanel(\"\")";
_p = new B4XViewWrapper();
// The dialog content is 400 by 150 scaled units.
_p = parent._xui.CreatePanel(ba,"");
 //BA.debugLine="P.SetLayoutAnimated(0,0,0,400dip,150dip)'X,Y,Wit";
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
 //BA.debugLine="P.LoadLayout(\"Namen\")";
_p.LoadLayout("Namen",ba);
_p.setColor((int) (0xffcccccc));
 //BA.debugLine="Dim rs As ResumableSub = Dialog.ShowCustom(P, \"OK";
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// OK returns POSITIVE, DELETE NEGATIVE and CANCEL CANCEL, matching the three branches of state 5.
_rs = _dialog._showcustom(_p,"OK","DELETE","CANCEL");
 //BA.debugLine="box_name_call.RequestFocus";
parent._box_name_call.RequestFocus();
 //BA.debugLine="Dim res As ResultSet";
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLine="res = service_zusatz_info.sql_n.ExecQuery(\"SELEC";
_res = parent._service_zusatz_info._sql_n.ExecQuery("SELECT key, value FROM Infos ORDER BY key ASC");
 //BA.debugLine="spn_name.Items.Add(\"\")";
parent._spn_name.getItems().Add((Object)(""));
 //BA.debugLine="Do While res.NextRow";
if (true) break;

case 1:
//do while
this.state = 4;
while (_res.NextRow()) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
//C
this.state = 1;
 //BA.debugLine="spn_name.Items.Add(res.GetString2(0).Trim.ToUppe";
parent._spn_name.getItems().Add((Object)(_res.GetString2((int) (0)).trim().toUpperCase()+"; "+_res.GetString2((int) (1)).trim()));
 if (true) break;

case 4:
//C
this.state = 5;
;
 //BA.debugLine="res.Close";
_res.Close();
 //BA.debugLine="Wait For (rs) Complete (Result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 17;
return;
case 17:
//C
this.state = 5;
// The response code is converted from the result object.
_result = (int) (BA.ObjectToNumber(result[0]));
;
 //BA.debugLine="lbl_name_sel.Text = \"Name/\" & DateiWas";
parent._lbl_name_sel.setText("Name/"+_dateiwas);
 //BA.debugLine="Select Result";
if (true) break;

case 5:
//select
this.state = 16;
// The order in the switch matches the order of the three response constants.
switch (BA.switchObjectToInt(_result,new Object[]{anywheresoftware.b4j.objects.DialogResponse.CANCEL,anywheresoftware.b4j.objects.DialogResponse.POSITIVE,anywheresoftware.b4j.objects.DialogResponse.NEGATIVE})) {
case 0: {
this.state = 7;
if (true) break;
}
case 1: {
this.state = 9;
if (true) break;
}
case 2: {
this.state = 11;
if (true) break;
}
}
if (true) break;

case 7:
//C
this.state = 16;
 //BA.debugLine="Log(\"Cancel\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7112001051","Cancel",0);
 if (true) break;

case 9:
//C
this.state = 16;
 //BA.debugLine="Log(\"Edit/Update...\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7112001053","Edit/Update...",0);
 //BA.debugLine="service_zusatz_info.save_z_info(DateiWas,box_nam";
parent._service_zusatz_info._save_z_info(_dateiwas,parent._box_name_call.getText().toUpperCase(),parent._box_name_name.getText());
 //BA.debugLine="service_zusatz_info.updatenamen(DateiWas)";
parent._service_zusatz_info._updatenamen(_dateiwas);
 if (true) break;

case 11:
//C
this.state = 12;
 //BA.debugLine="Log(\"Kill\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7112001057","Kill",0);
// Buttons: positive "ja", cancel "nein".
parent._xui.Msgbox2Async(ba,parent._main._loc._localize("txt_SindSieSicher"),parent._main._loc._localize("txt_Sicher"),parent._main._loc._localize("txt_ja"),parent._main._loc._localize("txt_nein"),"",(Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 18;
return;
case 18:
//C
this.state = 12;
_r_1 = (int) (BA.ObjectToNumber(result[0]));
;
if (true) break;

case 12:
//if
this.state = 15;
// Only "ja" deletes the entry with the upper-cased call sign.
if (_r_1==anywheresoftware.b4j.objects.DialogResponse.POSITIVE) { 
this.state = 14;
}if (true) break;

case 14:
//C
this.state = 15;
 //BA.debugLine="service_zusatz_info.deletecall (DateiWas, box_n";
parent._service_zusatz_info._deletecall(_dateiwas,parent._box_name_call.getText().toUpperCase());
 if (true) break;

case 15:
//C
this.state = 16;
;
 if (true) break;

case 16:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}

/**
 * Selecting this option reloads the call list at once.
 */
public String  _rb_call_auto_selectedchange(boolean _selected) throws Exception{
 //BA.debugLine="Sub rb_Call_auto_SelectedChange (Selected As Boolean";
 //BA.debugLine="If Selected	Then";
if (_selected) { 
 //BA.debugLine="starter.callliste";
_starter._callliste();
 };
 //BA.debugLine="End Sub";
return "";
}

/**
 * Starts copying the call list template when the external option is selected.
 */
public void  _rb_call_ext_selectedchange(boolean _selected) throws Exception{
ResumableSub_rb_Call_Ext_SelectedChange rsub = new ResumableSub_rb_Call_Ext_SelectedChange(this,_selected);
rsub.resume(ba, null);
}

/**
 * Runs only when the option is selected while the setup page is active. It creates the Listen
 * folder under the log path if needed, shows a notice and copies the bundled callliste.txt as
 * CallListe.txt, asking before overwriting. It then reloads the call list.
 */
public static class ResumableSub_rb_Call_Ext_SelectedChange extends BA.ResumableSub {
public ResumableSub_rb_Call_Ext_SelectedChange(b4j.udxlog_win.setup_page parent,boolean _selected) {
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
//C
this.state = 1;
;
if (true) break;

case 1:
//if
this.state = 18;
// The _setupactive check keeps _read_setup's own radio selection from copying files before the
// page appears.
if (_selected && parent._b4xpages._mainpage()._setupactive==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
;
 //BA.debugLine="If File.Exists(varlogpfad, \"Listen\") = False Then";
if (true) break;

case 4:
//if
this.state = 7;
// The folder is created only when missing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._varlogpfad,"Listen")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="File.MakeDir(varlogpfad,\"Listen\")";
anywheresoftware.b4a.keywords.Common.File.MakeDir(parent._varlogpfad,"Listen");
 if (true) break;

case 7:
//C
this.state = 8;
;
 //BA.debugLine="Dim varziel As String = varlogpfad & \"\\Listen\"";
_varziel = parent._varlogpfad+"\\Listen";
// The notice must be closed before the copy step.
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_listen_msg1")+anywheresoftware.b4a.keywords.Common.CRLF+parent._main._loc._localize("txt_listen_msg2"),parent._main._loc._localize("txt_copy"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 19;
return;
case 19:
//C
this.state = 8;
_r = (int) (BA.ObjectToNumber(result[0]));
;
 //BA.debugLine="If File.Exists(varziel, \"CallListe.txt\") Then";
if (true) break;

case 8:
//if
this.state = 17;
// An existing copy triggers an overwrite question; otherwise the template is copied directly.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_varziel,"CallListe.txt")) { 
this.state = 10;
}else {
this.state = 16;
}if (true) break;

case 10:
//C
this.state = 11;
// Buttons: positive "nein", negative "ja".
parent._xui.Msgbox2Async(ba,parent._main._loc._localize("txt_ex_call"),parent._main._loc._localize("txt_overwrite"),parent._main._loc._localize("txt_nein"),"",parent._main._loc._localize("txt_ja"),(Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 20;
return;
case 20:
//C
this.state = 11;
_r = (int) (BA.ObjectToNumber(result[0]));
;
if (true) break;

case 11:
//if
this.state = 14;
// Only the negative "ja" answer overwrites the existing copy.
if (_r==parent._xui.DialogResponse_Negative) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
 //BA.debugLine="File.Copy(File.DirAssets, \"callliste.txt\", varzie";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"callliste.txt",_varziel,"CallListe.txt");
 if (true) break;

case 14:
//C
this.state = 17;
;
 if (true) break;

case 16:
//C
this.state = 17;
 //BA.debugLine="File.Copy(File.DirAssets, \"callliste.txt\", varzie";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"callliste.txt",_varziel,"CallListe.txt");
 if (true) break;

case 17:
//C
this.state = 18;
;
 //BA.debugLine="starter.callliste";
parent._starter._callliste();
 if (true) break;

case 18:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}

/**
 * Selecting this option reloads the call list at once.
 */
public String  _rb_call_int_selectedchange(boolean _selected) throws Exception{
 //BA.debugLine="Sub rb_Call_int_SelectedChange (Selected As Boolea";
 //BA.debugLine="If Selected	Then";
if (_selected) { 
 //BA.debugLine="starter.callliste";
_starter._callliste();
 };
 //BA.debugLine="End Sub";
return "";
}

/**
 * Starts copying the summit list template when the external option is selected.
 */
public void  _rb_listen_extern_selectedchange(boolean _selected) throws Exception{
ResumableSub_rb_Listen_extern_SelectedChange rsub = new ResumableSub_rb_Listen_extern_SelectedChange(this,_selected);
rsub.resume(ba, null);
}

/**
 * Pushes every stored setting into the page fields and controls, applying defaults for missing
 * keys, sets the date format, refreshes the main page band list and clears the change flag. The
 * controls must exist, so it may only run after the layout is loaded.
 */
public String  _read_setup() throws Exception{
int _zmode = 0;
String _sn = "";
anywheresoftware.b4a.keywords.Common.LogImpl("7108396545","read_SetUp",0);
anywheresoftware.b4a.keywords.Common.LogImpl("7108396548","==>read WriteLog einstellungen",0);
if (_kvs._setupkey.ContainsKey((Object)("WriteLog"))) { 
_sw_syslog._setvalue(_servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("WriteLog"))))));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("7108396550","==>Wert: "+BA.ObjectToString(_sw_syslog._getvalue()),0);
// Redirects the console according to the switch through the SetSyslog name, which callSub
// dispatches.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,this,"SetSyslog",(Object)(_sw_syslog._getvalue()));
// Guarantees a "SaveFormat" value, because the save mode step below reads it without checking.
if (_kvs._setupkey.ContainsKey((Object)("SaveFormat"))==anywheresoftware.b4a.keywords.Common.False) { 
_kvs._setupkey.Put((Object)("SaveFormat"),(Object)(0));
 };
if (_kvs._setupkey.ContainsKey((Object)("Pfad"))==anywheresoftware.b4a.keywords.Common.True) { 
_varlogpfad = BA.ObjectToString(_kvs._setupkey.Get((Object)("Pfad")));
 }else {
// Without a stored path the log folder defaults to the data folder plus "\Logs".
_varlogpfad = anywheresoftware.b4a.keywords.Common.File.DirData("UDXLog_Win")+"\\Logs";
 };
if (_kvs._setupkey.ContainsKey((Object)("SaveMode"))==anywheresoftware.b4a.keywords.Common.True) { 
_zmode = (int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("SaveMode"))));
_spinnersavemode._setselectedindex(_zmode);
// Mode 4 shows the file name controls.
if (_zmode==4) { 
_lbl_dateiname.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_dateinamein.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Modes 1 to 3 show the format list, fill it for that mode and select the stored format index.
if (_zmode>0 && _zmode<4) { 
_lbl_dateiformat.setVisible(anywheresoftware.b4a.keywords.Common.True);
_spn_dateiformat._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
_fill_spn_dateiformat((byte) (_zmode));
_spn_dateiformat._setselectedindex((int) (BA.ObjectToNumber(_kvs._setupkey.Get((Object)("SaveFormat")))));
 };
 };
// Recomputes the log file name for the log view from the settings just read.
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
// The stored pattern is found by text; it must be one of the six combo items.
if (_kvs._setupkey.ContainsKey((Object)("DateForm"))==anywheresoftware.b4a.keywords.Common.True) { 
_spinnerdateformat.setSelectedIndex(_spinnerdateformat.getItems().IndexOf((Object)(_kvs._setupkey.Get((Object)("DateForm")))));
 };
_vardateformat = BA.ObjectToString(_spinnerdateformat.getItems().Get(_spinnerdateformat.getSelectedIndex()));
// The pattern is applied through main's setup page instance, like in the save button.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_main._setuppage._vardateformat);
_servicemodul._datumformatservice();
// The jump option defaults to true and a stored value overrides it.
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
// Missing wait time defaults to 30; the value is cast to byte.
_varsetup3_workb4_zeit = (byte) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_WorkB4Zeit"),(Object)(30))));
// These flags default to 0, which _bintobool turns into false.
_varsetup3_save_namen = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_SaveName"),(Object)(0)))));
_varsetup3_autofill_namen = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_NameAutoFill"),(Object)(0)))));
_varsetup3_save_qsl = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_SaveQSL"),(Object)(0)))));
_varsetup3_autofill_qsl = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_QSLAutoFill"),(Object)(0)))));
_varsetup3_save_locator = _servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_SaveLocator"),(Object)(0)))));
// The locator auto-fill is set on the checkbox directly, and a true value is also copied to the
// main page checkbox.
_chk_setup3_autofill_locator.setChecked(_servicemodul._bintobool((int) (BA.ObjectToNumber(_kvs._setupkey.GetDefault((Object)("SetUp3_LocatorAutoFill"),(Object)(0))))));
if (_chk_setup3_autofill_locator.getChecked()) { 
_b4xpages._mainpage()._take_loc.setChecked(anywheresoftware.b4a.keywords.Common.True);};
// Any stored value other than "Extern" selects the internal list option.
if ((_kvs._setupkey.GetDefault((Object)("Setup_Pos_Listen"),(Object)("Intern"))).equals("Extern")) {
_rb_listen_extern.setSelected(anywheresoftware.b4a.keywords.Common.True);
}else {
_rb_listen_intern.setSelected(anywheresoftware.b4a.keywords.Common.True);};
// "Extern" and "Auto" select their options; any other or missing value selects the internal
// option.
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
// The summit fill defaults to true when not stored; the tolerance option defaults to false.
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
// The log view selection uses the stored text only when it exists; otherwise index 0 is selected.
if ((_varsetup3_logv).equals("") == false) { 
if (_kvs._setupkey.ContainsKey((Object)("SetUp3_LogV"))) { 
_spn_setup3_logv.setSelectedIndex(_spn_setup3_logv.getItems().IndexOf((Object)(_varsetup3_logv)));
 }else {
_spn_setup3_logv.setSelectedIndex((int) (0));
 };
 }else {
_spn_setup3_logv.setSelectedIndex((int) (0));
 };
// The main page rebuilds its band list from the settings just read.
_b4xpages._mainpage()._spinner1_update();
anywheresoftware.b4a.keywords.Common.LogImpl("7108396786","Read_SetUp Finish",0);
// Cleared last, because filling the controls above fires change handlers that set it.
_varchange = anywheresoftware.b4a.keywords.Common.False;
return "";
}

/**
 * Unselects every left-list entry except the one at the given index: selected ones go back to
 * white "UnSelect" and selected locked ones to yellow "UnSelect Locked". The entry at the index is
 * left unchanged, and an index outside the list unselects everything.
 */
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
// Tags other than the two selected ones are left as they are.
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

/**
 * Runs only when the external option is selected while the setup page is active. It creates the
 * Listen folder if needed, shows a notice and copies the bundled bergliste.txt as BergListe.txt,
 * asking before overwriting an existing copy.
 */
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
// The _setupactive check keeps selections made by _read_setup from copying files.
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
// An existing copy triggers an overwrite question; otherwise the template is copied directly.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_varziel,"BergListe.txt")==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 10;
}else {
this.state = 16;
}if (true) break;

case 10:
this.state = 11;
// Buttons: positive "nein", negative "ja".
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

    /**
     * Redirects System.out and System.err either to a weekly log file in the syslog folder (true)
     * or back to the console (false). A previously opened log stream is closed after the switch.
     */
    public String _setsyslog(boolean _val) throws Exception{
JavaObject _jo = null;
JavaObject _joutput = null;
Common.LogImpl("7114360321","==>SetSyslog, ValueChanged, "+BA.ObjectToString(_val),0);
_jo = new JavaObject();
if (_val==__c.True) { 
Common.LogImpl("7114360325","Schreibe in File",0);
// One time value is used for the year and the week, so both refer to the same moment.
long _now = DateTime.getNow();
// week of the year, counted from the weekday of January 1st
int _offset = DateTime.GetDayOfWeek(dateutils._setdate(DateTime.GetYear(_now),(int) (1),(int) (1)))-1;
// Example: if January 1st has weekday number 4, the offset is 3, and day 5 of the year gives
// floor((4+3)/7)+1 = 2.
byte _week = (byte) (int) (Common.Floor((DateTime.GetDayOfYear(_now)-1+_offset)/(double)7)+1);
// The file name is "UDXLog_Loggin_" plus year, underscore and week number plus ".txt", for example
// week 2 ends in "_2.txt".
String _filename = "UDXLog_Loggin_"+Common.SmartStringFormatter("",(Object)(DateTime.GetYear(_now)))+"_"+Common.SmartStringFormatter("",(Object)(_week))+".txt";
Common.LogImpl("7114360332",starter._pfad_syslog+", "+_filename,0);
// Append mode, so later runs in the same week add to the file.
File.OutputStreamWrapper _out = File.OpenOutput(starter._pfad_syslog,_filename,__c.True);
// Autoflush is on and the encoding is UTF-8, so each line reaches the file without an explicit
// flush.
_jo.InitializeNewInstance("java.io.PrintStream",new Object[]{_out.getObject(),(Object)(__c.True),(Object)("utf8")});
JavaObject _system = new JavaObject();
_system.InitializeStatic("java.lang.System");
// Both output and error go to the same stream.
_system.RunMethod("setOut",new Object[]{_jo.getObject()});
_system.RunMethod("setErr",new Object[]{_jo.getObject()});
// The old stream is closed only after System no longer writes to it.
if (_syslogstream != null) _syslogstream.RunMethod("close",(Object[])(__c.Null));
_syslogstream = _jo;
 }else {
Common.LogImpl("7114360344","Schreibe local",0);
_jo.InitializeStatic("java.io.FileDescriptor");
_joutput = new JavaObject();
// Wraps the standard output descriptor, which restores console output.
_joutput.InitializeNewInstance("java.io.FileOutputStream",new Object[]{(Object)(_jo.GetField("out"))});
_jo.InitializeNewInstance("java.io.PrintStream",new Object[]{_joutput.getObject(),(Object)(__c.True),(Object)("utf8")});
JavaObject _system = new JavaObject();
_system.InitializeStatic("java.lang.System");
_system.RunMethod("setOut",new Object[]{_jo.getObject()});
_system.RunMethod("setErr",new Object[]{_jo.getObject()});
if (_syslogstream != null) _syslogstream.RunMethod("close",(Object[])(__c.Null));
_syslogstream = null;
 };
return "";
}

/**
 * Marks both the general and the date change, stores the chosen pattern and reapplies the date
 * format service at once. The pattern is not set on DateTime here; the save button does that.
 */
public String  _spinnerdateformat_selectedindexchanged(int _index,Object _value) throws Exception{
Common.LogImpl("7109314049","SpinnerDateFormat_SelectedIndexChanged",0);
_varchange = __c.True;
_varchangedateform = __c.True;
_vardateformat = BA.ObjectToString(_value);
_servicemodul._datumformatservice();
return "";
}

/**
 * Shows the controls that belong to the chosen save mode and hides the rest, but only when the
 * index differs from the last handled one.
 */
public String  _spinnersavemode_selectedindexchanged(int _index) throws Exception{
int _lvcampaigntype = 0;
_lvcampaigntype = _spinnersavemode._getselectedindex();
Common.LogImpl("7108527618","SpinnerSaveMode, Sel. Index: "+BA.NumberToString(_lvcampaigntype),0);
// The same index as last time does nothing, so re-selecting does not mark the page as changed.
if (_varstatussavemode!=_lvcampaigntype) { 
_lbl_dateiname.setVisible(__c.False);
_lbl_dateinamein.setVisible(__c.False);
_lbl_dateiformat.setVisible(__c.False);
_spn_dateiformat._mbase.setVisible(__c.False);
// The switch uses the event's index while the comparison uses the combo's selection; both normally
// agree. Index 0 hides everything.
switch (_index) {
case 1: {
_lbl_dateiformat.setVisible(__c.True);
_spn_dateiformat._mbase.setVisible(__c.True);
_fill_spn_dateiformat((byte) (1));
 break; }
case 2: {
_lbl_dateiformat.setVisible(__c.True);
_spn_dateiformat._mbase.setVisible(__c.True);
_fill_spn_dateiformat((byte) (2));
 break; }
case 3: {
_spn_dateiformat._mbase.setVisible(__c.True);
_lbl_dateiformat.setVisible(__c.True);
_fill_spn_dateiformat((byte) (3));
 break; }
case 4: {
_lbl_dateinamein.setVisible(__c.True);
_lbl_dateiname.setVisible(__c.True);
 break; }
default:
 break;
}
;
Common.LogImpl("7108527643","varChange SpinnerSaveMode Change",0);
_varchange = __c.True;
// Remembers the handled index for the next comparison.
_varstatussavemode = _spinnersavemode._getselectedindex();
 };
return "";
}

/**
 * Rebuilds the region list for the newly chosen association.
 */
public String  _spn_gpx_ass_valuechanged(Object _value) throws Exception{
Common.LogImpl("7113049601","spn_GPX_Ass Click, Value: "+BA.ObjectToString(_value),0);
_fill_spn_gpx_regio(BA.ObjectToString(_value));
return "";
}

/**
 * Splits a "CALL; name" combo item into the two boxes. The empty first item clears both boxes, and
 * a malformed item clears them through the catch.
 */
public String  _spn_name_valuechanged(Object _value) throws Exception{
String[] _ts_split = null;
Common.LogImpl("7112066561","spn_Name_ItemClick",0);
// Example: "K1; Text" splits into "K1" and " Text", both trimmed below.
_ts_split = __c.Regex.Split(";",BA.ObjectToString(_value));
try {
if ((_value).equals((Object)(""))==false) { 
_box_name_name.setText(_ts_split[(int) (1)].trim());
_box_name_call.setText(_ts_split[(int) (0)].trim().toUpperCase());
 }else {
_box_name_call.setText(BA.ObjectToString(""));
_box_name_name.setText(BA.ObjectToString(""));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("7112066573",BA.ObjectToString(Common.LastException(ba)),0);
_box_name_call.setText(BA.ObjectToString(""));
_box_name_name.setText(BA.ObjectToString(""));
 };
return "";
}

/**
 * Stores the chosen sort text in the setup module's static field, which the save button writes
 * under "SetUp3_SortLogView".
 */
public String  _spn_setup3_sortlogview_selectedindexchanged(int _index,Object _value) throws Exception{
Common.LogImpl("7109445121","spn_SetUp3_SortLogView_SelectedIndexChanged, "+Common.SmartStringFormatter("",(Object)(_index))+",-"+Common.SmartStringFormatter("",_value)+"-",0);
_varchange = __c.True;
_setup._varsetup3_sortlogview = BA.ObjectToString(_value);
Common.LogImpl("7109445124",""+Common.SmartStringFormatter("",(Object)(_setup._varsetup3_sortlogview))+"\n\t----------",0);
return "";
}

/**
 * Marks the page as changed and switches the console redirection at once, before saving.
 */
public String  _sw_syslog_valuechanged(boolean _val) throws Exception{
Common.LogImpl("7114294785","==>sw_Syslog ValueChanged",0);
_varchange = __c.True;
_setsyslog(_val);
return "";
}

/**
 * Starts the summit update selection.
 */
public void  _update_gpx() throws Exception{
ResumableSub_update_GPX rsub = new ResumableSub_update_GPX(this);
rsub.resume(ba, null);
}

/**
 * Builds the association list from the shared reference list split by "/", preselects the country
 * association, waits for the dialog and passes "association[/region]" to get_gma_refs._getdatendb
 * with a progress dialog.
 */
public static class ResumableSub_update_GPX extends BA.ResumableSub {
public ResumableSub_update_GPX(setup_page parent) {
this.parent = parent;
}
setup_page parent;
b4xdialog _dialog = null;
B4XViewWrapper _p = null;
Common.ResumableSubWrapper _rs = null;
List _listerefprefixall = null;
Map _m = null;
String[] _ts = null;
int _i = 0;
String _k = "";
String _varland = "";
int _ret = 0;
StringBuilderWrapper _sb = null;
String _spn_gpx_regio_item = "";
int step1;
int limit1;
BA.IterableList group15;
int index15;
int groupLen15;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
Common.LogImpl("7112787457","update_GPX",0);
// The separator is set to "/" so _fill_spn_gpx_regio_liste splits the entries the same way as this
// sub.
parent._starter._liste_gma_ar_trenner = "/";
_dialog = new b4xdialog();
_dialog._initialize(ba,parent._root);
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (150)));
_p.LoadLayout("GPX_Auswahl",ba);
// light gray
_p.setColor(0xFFCCCCCC);
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_p,parent._main._loc._localize("txt_ok"),parent._main._loc._localize("txt_Cancel"),"");
_listerefprefixall = new List();
_listerefprefixall.Initialize();
_listerefprefixall.Add((Object)(""));
_m = new Map();
_m.Initialize();
_ts = new String[(int) (0)];
java.util.Arrays.fill(_ts,"");
if (true) break;

case 1:
//for
this.state = 8;
step1 = 1;
limit1 = (int) (parent._starter._liste_gma_ar.getSize()-1);
_i = (int) (0) ;
this.state = 36;
if (true) break;

case 3:
//C
this.state = 4;
// Splits with the literal "/", which matches the separator set above.
_ts = parent.__c.Regex.Split("/",BA.ObjectToString(parent._starter._liste_gma_ar.Get(_i)));
if (true) break;

case 4:
//if
this.state = 7;
if (_ts.length>=1) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
// Map keys make each association appear once.
_m.Put((Object)(_ts[(int) (0)]),(Object)(""));
 if (true) break;

case 7:
//C
this.state = 37;
if (true) break;

case 37:
//for
this.state = 36;
_i = (int) (_i + step1) ;
if (true) break;

case 8:
//for
this.state = 11;
group15 = _m.Keys();
index15 = 0;
groupLen15 = group15.getSize();
this.state = 38;
if (true) break;

case 10:
//C
this.state = 39;
_listerefprefixall.Add((Object)(_k));
 if (true) break;

case 39:
//C
this.state = 38;
index15++;
if (true) break;

case 11:
//C
this.state = 12;
// Sorted case-insensitively in ascending order, so the empty item added first stays at index 0.
_listerefprefixall.SortCaseInsensitive(parent.__c.True);
parent._spn_gpx_ass.getItems().AddAll(_listerefprefixall);
// Index 0 is the empty item, so this starts with no association before the country lookup.
parent._spn_gpx_ass.setSelectedIndex((int) (0));
parent._spn_gpx_ass_item = BA.ObjectToString(parent._spn_gpx_ass.getItems().Get(parent._spn_gpx_ass.getSelectedIndex()));
parent._spn_gpx_regio.setEnabled(parent.__c.False);
_varland = parent._servicemodul._getcountry().toUpperCase();
if (true) break;

case 12:
//if
this.state = 15;
// A known country preselects its mapped association; if that is not in the list, IndexOf gives -1.
if (parent._starter._varcountryassoz.ContainsKey((Object)(_varland))) { 
this.state = 14;
}if (true) break;

case 14:
//C
this.state = 15;
parent._spn_gpx_ass.setSelectedIndex(parent._spn_gpx_ass.getItems().IndexOf(parent._starter._varcountryassoz.Get((Object)(_varland))));
 if (true) break;

case 15:
//if
this.state = 20;
if (parent._spn_gpx_ass.getSelectedIndex()>=0) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
//C
this.state = 20;
parent._spn_gpx_ass_item = BA.ObjectToString(parent._spn_gpx_ass.getItems().Get(parent._spn_gpx_ass.getSelectedIndex()));
parent._fill_spn_gpx_regio(parent._spn_gpx_ass_item);
 if (true) break;

case 19:
//C
this.state = 20;
parent._spn_gpx_regio.getItems().Clear();
parent._spn_gpx_regio.setEnabled(parent.__c.False);
 if (true) break;

case 20:
//C
this.state = 21;
// Waits on the dialog handle; the result is the response code.
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 40;
return;
case 40:
//C
this.state = 21;
_ret = (int) result[0];
if (true) break;

case 21:
//if
this.state = 35;
// Only the positive answer starts the update.
if (_ret==parent._fx.DialogResponse.POSITIVE) { 
this.state = 23;
}if (true) break;

case 23:
//C
this.state = 24;
_sb = new StringBuilderWrapper();
_sb.Initialize();
// The association is read again after the dialog, so the user's final choice is used.
parent._spn_gpx_ass_item = BA.ObjectToString(parent._spn_gpx_ass.getItems().Get(parent._spn_gpx_ass.getSelectedIndex()));
_sb.Append(parent._spn_gpx_ass_item);
_spn_gpx_regio_item = "";
if (true) break;

case 24:
//if
this.state = 29;
if (parent._spn_gpx_regio.getSelectedIndex()<0) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
//C
this.state = 29;
_spn_gpx_regio_item = "";
 if (true) break;

case 28:
//C
this.state = 29;
_spn_gpx_regio_item = BA.ObjectToString(parent._spn_gpx_regio.getItems().Get(parent._spn_gpx_regio.getSelectedIndex()));
 if (true) break;

case 29:
//if
this.state = 34;
if (_spn_gpx_regio_item.equals("") == false) { 
this.state = 31;
}if (true) break;

case 31:
//C
this.state = 34;
// Example: association "A" and region "R" give "A/R"; without a region only "A" is sent.
_sb.Append("/").Append(_spn_gpx_regio_item);
 if (true) break;

case 34:
//C
this.state = 35;
parent.__c.LogImpl("7112787527",parent._spn_gpx_ass_item+" - "+_spn_gpx_regio_item+" - "+_sb.ToString(),0);
parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_GPX_Load"),parent._root);
// The progress dialog is shown first and the update receives the built text.
parent._get_gma_refs._getdatendb(_sb.ToString());
 if (true) break;

case 35:
//C
this.state = -1;
if (true) break;

case 36:
//for
this.state = 8;
if ((step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1)) this.state = 3;
if (true) break;

case 38:
//for
this.state = 11;
// Loop head over the map keys; the key is read here before the body adds it.
if (index15 < groupLen15) {
this.state = 10;
_k = BA.ObjectToString(group15.Get(index15));}
if (true) break;

default:
if (true) break;
}
}
}
}

/**
 * Starts refreshing the page controls; the returned handle completes when the refresh ends.
 */
public Common.ResumableSubWrapper  _updatevalues(Object _text_in) throws Exception{
ResumableSub_UpdateValues rsub = new ResumableSub_UpdateValues(this,_text_in);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

	/**
	 * Only B4XPAGE_CREATED, GPX_SERVICE_FIN and SETSYSLOG are dispatched here; any other name
	 * returns SubNotFound.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender so the called sub can ask who raised it.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		if (BA.fastSubCompare(sub, "GPX_SERVICE_FIN")) {
			return _gpx_service_fin((Boolean) args[0], (String) args[1]);
		}
		if (BA.fastSubCompare(sub, "SETSYSLOG")) {
			return _setsyslog((Boolean) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	// Reloads the setup controls from the stored values, closes the log pages and relabels the controls.
	public static class ResumableSub_UpdateValues extends BA.ResumableSub {
		/**
		 * The target argument is stored but not read by the state machine.
		 */
		public ResumableSub_UpdateValues(b4j.udxlog_win.setup_page parent, Object _target) {
			this.parent = parent;
			this._target = _target;
		}
		b4j.udxlog_win.setup_page parent;
		Object _target;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
			switch (state) {
			case -1:
				Common.ReturnFromResumableSub(this, null);
				return;

			// Writes the log path into the field and the log view, recomputes the log file name,
			// closes the shared database and the three log pages, then copies the page flags into
			// their checkboxes.
			case 0:
				state = 1;
				Common.LogImpl("7108462081","=== UpdateValues ===",0);
				parent._lbl_phat.setText(parent._varlogpfad);
				main._page_logview._varlogtoload_pfad = parent._varlogpfad;
				main._page_logview._varlogtoload_file = servicemodul._gendateiname();
				// starter._sql_t is closed before the log pages are closed, so those pages open
				// the database again when they are next shown.
				starter._sql_t.Close();
				b4xpages._closepage(main._page_logview);
				b4xpages._closepage(main._page_logedit);
				b4xpages._closepage(main._page_logfilter);
				// The checkboxes are set from the fields, which fires their change handlers and
				// sets _varchange again; _read_setup clears it afterwards.
				parent._chk_setup3_wb.setChecked(parent._varsetup3_workb4);
				parent._box_setup3_wb_zeit.setText(BA.NumberToString(parent._varsetup3_workb4_zeit));
				parent._chk_setup3_callup.setChecked(parent._varsetup3_callup);
				parent._chk_setup3_fillzumberg.setChecked(parent._varsetup3_fillzumberg);
				parent._chk_setup3_fillzumberg_tol.setChecked(parent._varsetup3_fillzumberg_tol);
				parent._chk_setup3_jumpp.setChecked(parent._varsetup3_jumpp);
				parent._chk_setup3_save_namen.setChecked(parent._varsetup3_save_namen);
				parent._chk_setup3_autofill_namen.setChecked(parent._varsetup3_autofill_namen);
				parent._chk_setup3_save_locator.setChecked(parent._varsetup3_save_locator);
				parent._chk_setup3_save_qsl.setChecked(parent._varsetup3_save_qsl);
				parent._chk_setup3_autofill_qsl.setChecked(parent._varsetup3_autofill_qsl);
				break;

			case 1:
				state = 6;
				// A stored sort text is selected by IndexOf, and an empty one selects index 0.
				if (!setup._varsetup3_sortlogview.equals("")) {
					state = 3;
				} else {
					state = 5;
				}
				break;

			case 3:
				state = 6;
				Common.LogImpl("7108462109","Set SortLogView, Update 1a",0);
				Common.LogImpl("7108462110","1: "+Common.SmartStringFormatter("",parent._spn_setup3_sortlogview.getItems().getObject())+"",0);
				Common.LogImpl("7108462111","2: "+Common.SmartStringFormatter("",parent._spn_setup3_sortlogview.getSelectedIndex())+"",0);
				Common.LogImpl("7108462112","3: "+Common.SmartStringFormatter("",setup._varsetup3_sortlogview)+"",0);
				Common.LogImpl("7108462113","4: "+Common.SmartStringFormatter("",parent._spn_setup3_sortlogview.getItems().IndexOf(setup._varsetup3_sortlogview))+"",0);
				parent._spn_setup3_sortlogview.setSelectedIndex(parent._spn_setup3_sortlogview.getItems().IndexOf(setup._varsetup3_sortlogview));
				Common.LogImpl("7108462117","5: "+Common.SmartStringFormatter("",parent._spn_setup3_sortlogview.getItems().getObject())+"",0);
				Common.LogImpl("7108462118","6: "+Common.SmartStringFormatter("",parent._spn_setup3_sortlogview.getSelectedIndex())+"",0);
				break;

			case 5:
				state = 6;
				Common.LogImpl("7108462121","Set SortLogView, Update 1b",0);
				parent._spn_setup3_sortlogview.setSelectedIndex(0);
				break;

			// Sets the localized captions. The parameterized ones insert the field name into one
			// shared template.
			case 6:
				state = -1;
				parent._chk_setup3_callup.setText(main._loc._localize("txt_chk_SetUp3_CallUp"));
				parent._chk_setup3_fillzumberg.setText(main._loc._localize("txt_chk_SetUp3_FillZumBerg"));
				parent._chk_setup3_fillzumberg_tol.setText(main._loc._localize("txt_chk_SetUp3_FillZumBerg_Tol"));
				parent._chk_setup3_autofill_namen.setText(main._loc._localizeparams("txt_Namen_AutoFill",Common.ArrayToList(new String[]{"Name"})));
				parent._chk_setup3_autofill_qsl.setText(main._loc._localizeparams("txt_Namen_AutoFill",Common.ArrayToList(new String[]{"QSL (-, C)"})));
				parent._chk_setup3_autofill_locator.setText(main._loc._localizeparams("txt_Namen_AutoFill",Common.ArrayToList(new String[]{"Locator"})));
				parent._chk_setup3_save_namen.setText(main._loc._localizeparams("txt_Namen_Save",Common.ArrayToList(new String[]{"Name"})));
				parent._chk_setup3_save_qsl.setText(main._loc._localizeparams("txt_Namen_Save",Common.ArrayToList(new String[]{"QSL (-, C)"})));
				parent._chk_setup3_save_locator.setText(main._loc._localizeparams("txt_Namen_Save",Common.ArrayToList(new String[]{"Locator"})));
				parent._btn_setup3_wb_zeit.setText(main._loc._localize("txt_lbl_log_zeit"));
				parent._btn_open_syslogfolder.setText(main._loc._localize("txt_OpenFolder"));
				// Tells the main page the refresh is done; the call is delayed until this sub has
				// returned.
				Common.CallSubDelayed(ba, b4xpages._mainpage(), "UpdateValues_Fin");
				break;

			default:
				break;
			}
			}
		}
	}
}
