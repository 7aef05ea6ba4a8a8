/*
 * Backs the export page: creation loads the layout, window icon and a fixed list of eight export
 * formats, and the appear and foreground callbacks re-run the filter checkbox check. Disappearing,
 * resizing and a close request all save the window state through starter._formtomap_save, but only
 * while _edi_run is false. A close request first tries to close the EDI and Cabrillo dialogs, each
 * in its own guarded step, so one failing does not stop the other or the save.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper _root = null;
	public JFX _fx = null;
	/**
	 * Filled once in _b4xpage_created with eight format names, with index 0 ("ADIF_All")
	 * preselected.
	 */
	public ComboBoxWrapper _spn_exp_format = null;
	public CheckboxWrapper _chk_usefilter = null;
	/**
	 * While true, the window state is not saved on disappear, resize or close request.
	 */
	public boolean _edi_run = false;
	/**
	 * Both dialogs are closed with result 1 when the page is asked to close.
	 */
	public b4xdialog _cld_edi = null;
	public b4xdialog _cld_cbr = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;

	public String _b4xpage_appear() throws Exception {
		Common.LogImpl("799876865", "Page: " + b4xpages._getpageid(this) + " Appear", 0);
		_checkfiltervisible();
		return "";
	}

	public String _b4xpage_background() throws Exception {
		Common.LogImpl("7100073473", "Page: " + b4xpages._getpageid(this) + " Background", 0);
		return "";
	}

	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
		// Nothing in the close request suspends, so this single resume call runs the whole state
		// machine to completion before the wrapper is returned.
		request.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
	}

	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		export_page parent;

		public ResumableSub_B4XPage_CloseRequest(export_page parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			// Each case sets the next state before doing its work, so a continue moves on to it
			// and an exception lands on the state held in catchState.
			while (true) {
				try {
					while (true) {
						switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this, null);
							return;
						case 0:
							state = 1;
							Common.LogImpl("7100139009",
									"Page: " + b4xpages._getpageid(parent) + " CloseRequest", 0);
							continue;
						case 1:
							state = 6;
							// catchState 5 sends an exception from closing the EDI dialog to the
							// logging step, and the flow then still reaches state 6.
							catchState = 5;
							state = 3;
							continue;
						case 3:
							// close the EDI dialog, failures are only logged
							state = 6;
							catchState = 5;
							parent._cld_edi._close(1);
							continue;
						case 5:
							state = 6;
							catchState = 0;
							Common.LogImpl("7100139014", "close EDI fehlgeschlagen", 0);
							continue;
						case 6:
							state = 11;
							catchState = 0;
							catchState = 10;
							state = 8;
							continue;
						case 8:
							// close the Cabrillo dialog, failures are only logged
							state = 11;
							catchState = 10;
							parent._cld_cbr._close(1);
							continue;
						case 10:
							state = 11;
							catchState = 0;
							Common.LogImpl("7100139020", "close cbr fehlgeschlagen", 0);
							continue;
						case 11:
							state = 12;
							catchState = 0;
							// The checkbox is hidden on close and shown again only through
							// _checkfiltervisible when the page next appears or comes to the
							// foreground.
							parent._chk_usefilter.setVisible(false);
							continue;
						case 12:
							state = 17;
							// With _edi_run set, state 14 is skipped and the window state is not
							// saved.
							if (!parent._edi_run) {
								state = 14;
							}
							continue;
						case 14:
							state = 17;
							Form form = b4xpages._getnativeparent(parent);
							starter._formtomap_save(form, b4xpages._getpageid(parent));
							continue;
						case 17:
							state = -1;
							// Completes with true on every path that reaches state 17, including
							// when both dialog closes failed.
							Common.ReturnFromResumableSub(this, true);
							return;
						default:
							continue;
						}
					}
				} catch (Exception e) {
					// A catchState of 0 means no guarded step is active, so the exception
					// propagates to the caller.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public String _b4xpage_created(B4XViewWrapper wrapper) throws Exception {
		Common.LogImpl("797714177", "Page Export Create....", 0);
		_root = wrapper;
		_root.LoadLayout("Export", ba);
		b4xpages._settitle(this, "Export");
		Form form = b4xpages._getnativeparent(this);
		form.setIcon(JFX.LoadImage(File.getDirAssets(), "logo.png").getObject());

		_spn_exp_format.getItems()
				.AddAll(Common.ArrayToList(new String[]{"ADIF_All", "ADIF_GMA", "CSV", "GMA", "SQL", "Karte",
						"Cabrillo", "EDI (Reg1Test)"}));
		// The filter checkbox starts hidden.
		_spn_exp_format.setSelectedIndex(0);
		_chk_usefilter.setVisible(false);

		starter._modemaps_init();

		Common.LogImpl("797714202", "....finish", 0);
		return "";
	}

	public String _b4xpage_disappear() throws Exception {
		Common.LogImpl("799942401", "Page: " + b4xpages._getpageid(this) + " Disappear", 0);
		if (!_edi_run) {
			Form form = b4xpages._getnativeparent(this);
			starter._formtomap_save(form, b4xpages._getpageid(this));
		}
		return "";
	}

	public String _b4xpage_foreground() throws Exception {
		Common.LogImpl("7100007937", "Page: " + b4xpages._getpageid(this) + " Foreground", 0);
		_checkfiltervisible();
		return "";
	}

	public String _b4xpage_resize(int width, int height) throws Exception {
		Common.LogImpl("7100204545", "=> Resize Export: " + BA.NumberToString(width) + ", " + BA.NumberToString(height), 0);
		// Example: a resize to 800 x 600 raises only the height to 650, leaving the width at 800.
		Form nativeParent = b4xpages._getnativeparent(this);
		// keep a minimum window size
		if (height < 650)
			nativeParent.setWindowHeight(650.0);
		if (width < 650)
			nativeParent.setWindowWidth(650.0);
		// The window state is saved on every resize, so the saved size follows the most recent
		// resize.
		if (!_edi_run) {
			Form form = b4xpages._getnativeparent(this);
			starter._formtomap_save(form, b4xpages._getpageid(this));
		}
		return "";
	}

	public void _btn_export_click() throws Exception {
		new ResumableSub_btn_Export_Click(this).resume(ba, null);
	}

	/**
	 * Keeps the export handler's locals as fields, so their values last between resumptions of the
	 * handler.
	 */
	public static class ResumableSub_btn_Export_Click extends BA.ResumableSub {
		export_page parent;

		public ResumableSub_btn_Export_Click(export_page parent) {
			this.parent = parent;
		}

		b4xdialog _cld = null;
		B4XViewWrapper _p = null;
		Map _m_u = null;
		Map _m = null;
		preferencesdialog _prefdialog = null;
		int _result = 0;
		Map _ms = null;
		int _hoehe = 0;
		Common.ResumableSubWrapper _rs = null;
		int _ret = 0;
		int _r = 0;
		Map _userpass = null;
		String _user = "";
		String _pass = "";
		Map _kartmap = null;
		boolean _success = false;
		String _namekarteadd = "";
	}
}
