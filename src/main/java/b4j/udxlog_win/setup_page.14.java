package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public boolean _varsetup3_jumpp = false;
	public byte _varsetup3_workb4_zeit = 0;
	public boolean _varsetup3_workb4 = false;
	public String _varlogpfad = "";
	public TextInputControlWrapper.TextFieldWrapper _lbl_phat = null;
	public CheckboxWrapper _chk_setup3_callup = null;
	public CheckboxWrapper _chk_setup3_fillzumberg = null;
	public CheckboxWrapper _chk_setup3_fillzumberg_tol = null;
	public CheckboxWrapper _chk_setup3_save_namen = null;
	public CheckboxWrapper _chk_setup3_autofill_namen = null;
	public ButtonWrapper _btn_setup3_wb_zeit = null;
	public TextInputControlWrapper.TextFieldWrapper _box_setup3_wb_zeit = null;
	public CheckboxWrapper _chk_setup3_wb = null;
	public CheckboxWrapper _chk_setup3_save_locator = null;
	public CheckboxWrapper _chk_setup3_autofill_locator = null;
	public CheckboxWrapper _chk_setup3_save_qsl = null;
	public CheckboxWrapper _chk_setup3_autofill_qsl = null;
	public ComboBoxWrapper _spn_setup3_sortlogview = null;
	public CheckboxWrapper _chk_setup3_jumpp = null;
	public boolean _varsetup3_callup = false;
	public boolean _varsetup3_fillzumberg_tol = false;
	public boolean _varsetup3_fillzumberg = false;
	public boolean _varsetup3_save_namen = false;
	public boolean _varsetup3_autofill_namen = false;
	public boolean _varsetup3_save_qsl = false;
	public boolean _varsetup3_autofill_qsl = false;
	public boolean _varsetup3_save_locator = false;
	public ButtonWrapper _btn_open_syslogfolder = null;
	public main _main = null;
	public servicemodul _servicemodul = null;
	public starter _starter = null;
	public setup _setup = null;
	public b4xpages _b4xpages = null;

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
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

			case 0:
				state = 1;
				Common.LogImpl("7108462081","=== UpdateValues ===",0);
				parent._lbl_phat.setText(parent._varlogpfad);
				main._page_logview._varlogtoload_pfad = parent._varlogpfad;
				main._page_logview._varlogtoload_file = servicemodul._gendateiname();
				starter._sql_t.Close();
				b4xpages._closepage(main._page_logview);
				b4xpages._closepage(main._page_logedit);
				b4xpages._closepage(main._page_logfilter);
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
				Common.CallSubDelayed(ba, b4xpages._mainpage(), "UpdateValues_Fin");
				break;

			default:
				break;
			}
			}
		}
	}

}
