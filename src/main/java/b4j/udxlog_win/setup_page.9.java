package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.DialogResponse;
import anywheresoftware.b4j.objects.JFX;
import b4j.example.customlistview;
import javafx.scene.image.Image;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public JFX _fx = null;
	public customlistview _modes_clv = null;
	public String _my_fd_phath = "";
	public main _main = null;
	public servicemodul _servicemodul = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;

	// Downloads the reference list, stores it as assoz_refs.txt and reads it in
	public static class ResumableSub_getAR_List extends BA.ResumableSub {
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
								_h_dl_ar = new httpjob();
								_h_dl_ar._initialize(ba, "", this.parent);
								_h_dl_ar._download("https://www.cqgma.org/map/ddl.txt");
								Common.WaitFor("jobdone", ba, this, _h_dl_ar);
								state = 13;
								return;
							case 4:
								state = 9;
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
								_out = File.OpenOutput(starter._pfad_service, "assoz_refs.txt", false);
								File.Copy2(_instr.getObject(), _out.getObject());
								_out.Close();
								this.parent._getar_read(starter._pfad_service, "assoz_refs.txt", "remote");
								continue;
							case 8:
								state = 9;
								Common.LogImpl("7112853011", "False, roll back", 0);
								B4XViewWrapper.XUI.MsgboxAsync(ba, "Keine Verbindung zu cqGMA", main._loc._localize("txt_err_T"));
								continue;
							case 9:
								state = 12;
								continue;
							case 11:
								state = 12;
								catchState = 0;
								Common.LogImpl("7112853015", "Error....", 0);
								Common.LogImpl("7112853016", BA.ObjectToString(Common.LastException(ba)), 0);
								B4XViewWrapper.XUI.MsgboxAsync(ba, "Keine Verbindung zu cqGMA", main._loc._localize("txt_err_T"));
								continue;
							case 12:
								state = -1;
								catchState = 0;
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
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public void _jobdone(httpjob httpjob1) throws Exception {}

	public String _getar_read(String _pfad, String _dateiname, String _txt) throws Exception {
		Common.LogImpl("7112918530", "getAR_read: " + _pfad + " / " + _dateiname, 0);
		if (File.Exists(_pfad, _dateiname)) {
			Common.LogImpl("7112918533", "Lese refs File", 0);
			starter._liste_gma_ar = File.ReadList(_pfad, _dateiname);
		}
		starter._liste_gma_ar.SortCaseInsensitive(true);
		Common.LogImpl("7112918538", "finish Read File", 0);
		Common.CallSubDelayed2(ba, this, "getAR_List_Fin", _txt);
		return "";
	}

	public Common.ResumableSubWrapper _getdatename(String _endung, String _presetname, String _pfad) throws Exception {
		ResumableSub_getDateName rsub = new ResumableSub_getDateName(this, _endung, _presetname, _pfad);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	// Asks for a target file name until one is accepted or the dialog is cancelled
	public static class ResumableSub_getDateName extends BA.ResumableSub {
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
						if (!_varfilenameok) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						_mergefilename._text = _presetname;
						_mergefilename._lbltitle.setText(main._loc._localize("txt_Merge_FileName"));
						_dialog = new b4xdialog();
						_dialog._initialize(ba, parent._root);
						_rs = new Common.ResumableSubWrapper();
						_rs = _dialog._showtemplate(_mergefilename, main._loc._localize("txt_ok"), "", main._loc._localize("txt_cancel"));
						_dialog._base.setWidth(Common.DipToCurrent(350));
						_dialog._putattop = true;
						continue;
					case 4:
						state = 7;
						_v = new B4XViewWrapper();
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
						if (_result == DialogResponse.CANCEL) {
							state = 10;
							continue;
						}
						state = 12;
						continue;
					case 10:
						state = 31;
						state = 32;
						continue;
					case 12:
						state = 13;
						continue;
					case 13:
						state = 30;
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
						if (File.Exists(_pfad, _varmergename)) {
							state = 18;
							continue;
						}
						state = 26;
						continue;
					case 18:
						state = 19;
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
						_varfilenameok = true;
						continue;
					case 24:
						state = 27;
						continue;
					case 26:
						state = 27;
						_varfilenameok = true;
						continue;
					case 27:
						state = 30;
						continue;
					case 29:
						state = 30;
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

	public void _gpx_db_export(List _liste) throws Exception {
		ResumableSub_GPX_DB_Export rsub = new ResumableSub_GPX_DB_Export(this, _liste);
		rsub.resume(ba, null);
	}

	// Exports the whole position database, or the given list if it is not empty
	public static class ResumableSub_GPX_DB_Export extends BA.ResumableSub {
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
						_ret_1 = JFX.InputList(b4xpages._getnativeparent(this.parent), _items, "Format", "", -1);
						continue;
					case 10:
						state = 53;
						if (_ret_1 != DialogResponse.CANCEL) {
							state = 12;
						}
						continue;
					case 12:
						state = 13;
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
}
