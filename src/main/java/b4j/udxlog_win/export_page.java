/*
 * Holds the state of an export page: its UI controls, the user's choices, running counters and
 * references to the other modules the export uses. innerInitialize must run first, because it
 * builds the FxBA that drives the page and then runs the class globals. _adifexport_service starts
 * an ADIF export by creating a ResumableSub_AdifExport_Service and resuming it. That object keeps
 * every local value of the export as a field, so the work can pause and carry on with the same
 * state. _addtolist_jn is the per-QSO inclusion test, reading _varexpmode and _rbtn_ref_ja_check
 * from the page.
 */
package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Extends ImplB4AClass and implements BA.SubDelegator, so the BA runtime can route sub calls to
 * this instance through the table kept in htSubs.
 */
public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Filled once from the first instance's BA and then reused by every later instance, so all
	 * export_page objects share one sub table. It stays null until the first innerInitialize.
	 */
	public static HashMap<String, Method> htSubs;

	// Creates the BA on first use, shares the sub table and runs the class globals.
	private void innerInitialize(BA ba) throws Exception {
		// The BA is created only once per instance. A second call skips creation and only repeats
		// the class-globals step below.
		if (this.ba == null) {
			// The last argument ties the FxBA to this instance. The package and full class name
			// are passed as plain strings, so renaming the class or package means changing these
			// strings as well.
			this.ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.export_page", this);
			// loadHtSubs is reached only while the static table is still null, so the reflective
			// scan of the class happens once per class load.
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
			// Assigned even right after loading, so each new BA points at the one shared static
			// table.
			this.ba.htSubs = htSubs;
		}
		// In shell mode the globals method is found and called by reflection with a single null
		// argument. Otherwise the same work goes through raiseEvent2 as the class_globals event.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", export_page.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public JFX _fx = null;
	public SQL _sql_exp = null;
	/**
	 * A single writer field lives on the page, so every export run started from this page uses the
	 * same field.
	 */
	public File.TextWriterWrapper _writer = null;
	public byte _err_pos = 0;
	public boolean _varfehler = false;
	/**
	 * _finish_count, _finish_err_count and _finish_abbruch start at zero and false. They live on
	 * the page, not in the resumable, so any run started from this page sees and changes the same
	 * values.
	 */
	public int _finish_count = 0;
	public int _finish_err_count = 0;
	public boolean _finish_abbruch = false;
	public String _exdatei = "";
	public String _varsort = "";
	public String _errdatei = "";
	public String _exdatei_gma = "";
	public String _lbl_own_call_value = "";
	public boolean _chk_own_locator = false;
	public boolean _rbtn_port_ja_check = false;
	public boolean _rbtn_ref_ja_check = false;
	public boolean _chk_locator = false;
	/**
	 * All List and Map fields start as null references and must be assigned before use.
	 */
	public List _liste_adif_head = null;
	public List _liste_out_id = null;
	public List _liste_eqsl_home = null;
	public List _liste_eqsl_port = null;
	public List _liste_eqsl_head = null;
	public Map _mapu = null;
	public byte _rbtn_check = 0;
	/**
	 * Compared in _addtolist_jn with the exact, case-sensitive string ADIF_GMA. Any other value,
	 * including the empty default, makes that method accept every QSO.
	 */
	public String _varexpmode = "";
	public String _spn_adif_exp_value = "";
	public String _gma_up_user = "";
	public String _gma_up_pw = "";
	public LabelWrapper _lbl_exp_format = null;
	public ButtonWrapper _btn_export_phat = null;
	public LabelWrapper _lbl_export_phat = null;
	public ComboBoxWrapper _spn_exp_format = null;
	public ButtonWrapper _btn_export_in = null;
	public ButtonWrapper _btn_export = null;
	public ButtonWrapper _btn_export_close = null;
	public LabelWrapper _lbl_export_in_datei = null;
	public String _export_karte_v = "";
	public String _export_karte_z = "";
	public CheckboxWrapper _chk_exp_karten = null;
	public anotherprogressbar _anotherprogressbar1 = null;
	public CheckboxWrapper _chk_usefilter = null;
	public CheckboxWrapper _chk_gmaup = null;
	public PaneWrapper.ConcretePaneWrapper _pnl_exp = null;
	public PaneWrapper.ConcretePaneWrapper _pnl_loc = null;
	public PaneWrapper.ConcretePaneWrapper _pnl_port = null;
	public ButtonWrapper.RadioButtonWrapper _rbtn_ref_nein = null;
	public ButtonWrapper.RadioButtonWrapper _rbtn_ref_ja = null;
	public LabelWrapper _lbl_exp_ref = null;
	public LabelWrapper _lbl_exp_port = null;
	public ButtonWrapper.RadioButtonWrapper _rbtn_port_ja = null;
	public ButtonWrapper.RadioButtonWrapper _rbtn_port_nein = null;
	public CheckboxWrapper _chk_loc = null;
	public CheckboxWrapper _chk_own_loc = null;
	public CheckboxWrapper _chk_upload_eqsl = null;
	public CheckboxWrapper _chk_export_nosave = null;
	public boolean _vonqsl = false;
	public boolean _chk_usefilter_checked = false;
	public StringBuilderWrapper _fin_txt = null;
	public String _txt_err = "";
	public String _txt_err_titel = "";
	public String _txt_csv_fin = "";
	public String _txt_exp_fin = "";
	public String _txt_adif_fin = "";
	public String _txt_gma_fin = "";
	public String _txt_sql_fin = "";
	public String _txt_loghead = "";
	public TextInputControlWrapper.TextFieldWrapper _cd_owncall = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_contestname = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_ownlocator = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_excange = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_ownname = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_adress_1 = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_adress_2 = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_email = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_club = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_plz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_city = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_h_ant = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_h_nn = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_cbr_contestname = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_cbr_owncall = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_cbr_ownname = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_cbr_adress_1 = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_cbr_plz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_cbr_city = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_cbr_email = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_cbr_club = null;
	public ComboBoxWrapper _cd_cbr_band = null;
	public ComboBoxWrapper _cd_cbr_power = null;
	public ComboBoxWrapper _cd_cbr_op_mode = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_cbr_ownlocator = null;
	public ComboBoxWrapper _cd_cbr_mode = null;
	public ComboBoxWrapper _cd_cbr_time = null;
	public ComboBoxWrapper _cd_cbr_assyst = null;
	public ComboBoxWrapper _cd_cbr_contest = null;
	public b4xfloattextfield _cd_cbr_comment_ml = null;
	public ButtonWrapper _cd_cbr_btn_info = null;
	public WebViewWrapper _cd_cbr_wv = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_5_7ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_3_4ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_2_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_1_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_432mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_144mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_70mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_50mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_10ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_24ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_47ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_76ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_120ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_144ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_bm_248ghz = null;
	public ComboBoxWrapper _cd_klasse = null;
	public b4xfloattextfield _cd_remarks_ml = null;
	public CheckboxWrapper _cd_save_perso = null;
	public CheckboxWrapper _cd_edi_save_perso = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_50mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_70mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_144mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_432mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_1_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_2_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_3_4ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_5_7ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_10ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_24ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_47ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_76ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_120ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_144ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_248ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_50mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_70mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_144mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_432mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_1_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_2_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_3_4ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_5_7ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_10ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_24ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_47ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_76ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_120ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_144ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_248ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_50mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_70mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_144mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_432mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_1_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_2_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_3_4ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_5_7ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_10ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_24ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_47ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_76ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_120ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_144ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_248ghz = null;
	public boolean _edi_run = false;
	public Map _window_size = null;
	public b4xdialog _cld_edi = null;
	public b4xdialog _cld_cbr = null;
	public cssutils _cssutils = null;
	public dateutils _dateutils = null;
	/**
	 * References to other modules start as null. They are plain instance fields, so each page
	 * instance holds its own set.
	 */
	public main _main = null;
	public servicemodul _servicemodul = null;
	public starter _starter = null;
	public dbutils _dbutils = null;
	public service_zusatz_info _service_zusatz_info = null;
	public comaputilities _comaputilities = null;
	public dxcc_modul _dxcc_modul = null;
	public eqsl_upload _eqsl_upload = null;
	public get_gma_refs _get_gma_refs = null;
	public gpx_service _gpx_service = null;
	public karte _karte = null;
	public loc_service _loc_service = null;
	public logcheck _logcheck = null;
	public merge_service _merge_service = null;
	public setup _setup = null;
	public b4xcollections _b4xcollections = null;
	public b4xpages _b4xpages = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	// In ADIF_GMA mode a QSO without any found reference is only exported when
	// references are requested; in every other case the QSO is exported.
	public boolean _addtolist_jn(byte _varfoundref_v, byte _varfoundref_z) throws Exception {
		// Defaults to false. Every path below overwrites it except one: no reference found while
		// references were not requested.
		boolean result = false;
		if (_varexpmode.equals("ADIF_GMA")) {
			// The bytes are promoted to int before adding, so the sum cannot overflow. For
			// example, v=0 and z=0 give 0, which is below 1, so the result depends on
			// _rbtn_ref_ja_check; v=1 and z=0 give 1, so the QSO is kept. A negative total is also
			// treated as no reference.
			if (_varfoundref_v + _varfoundref_z < 1) {
				if (_rbtn_ref_ja_check) {
					result = true;
				}
			} else {
				result = true;
			}
		} else {
			// Outside ADIF_GMA mode this method never filters a QSO out.
			result = true;
		}
		return result;
	}

	public void _adifexport_service() throws Exception {
		// Each call creates a fresh state object and resumes it once with a null argument. Two
		// calls therefore run with separate local state but share this page's fields, such as
		// _writer and the finish counters.
		new ResumableSub_AdifExport_Service(this).resume(ba, null);
	}

	// State of the resumable ADIF export; its resume method is declared in another part.
	public static class ResumableSub_AdifExport_Service extends BA.ResumableSub {
		/**
		 * Back-reference to the page, so the export can read the page's controls and choices and
		 * update its counters and writer.
		 */
		export_page parent;

		public ResumableSub_AdifExport_Service(export_page parent) {
			this.parent = parent;
		}

		/**
		 * Each local of the export is kept as a field of this object, so its value survives
		 * between successive resume calls on the same instance.
		 */
		List _liste_in = null;
		List _liste_out = null;
		List _liste_err = null;
		StringBuilderWrapper _varqso = null;
		StringBuilderWrapper _varqsosigs = null;
		String _vardatum = "";
		/**
		 * These have the same byte type as the parameters of _addtolist_jn, so they can be passed
		 * to it without conversion.
		 */
		byte _varfoundref_v = 0;
		byte _varfoundref_z = 0;
		int _varcountexp = 0;
		String _vargmarefv = "";
		String _vargmarefz = "";
		String _varstr_8 = "";
		String _varstr_9 = "";
		String _varstr_10 = "";
		String _timestamp = "";
		StringBuilderWrapper _query_export = null;
		String _expdateiname = "";
		int _z = 0;
		int _i = 0;
		String[] _varstr = null;
		String[] _vardate = null;
		String _vardatumtosplit = "";
		String[] _vardatesplit = null;
		String[] _vartime = null;
		String _qrg_adif = "";
		String[] _tmp = null;
		String[] _var_v_bergref = null;
		int _b = 0;
		String _tmpref = "";
		String[] _var_z_bergref = null;
		Map _m = null;
		String _k = "";
		String _s = "";
		String _varloctmp = "";
		int _x = 0;
		Map _mapvom = null;
		Map _mapzum = null;
		List _tmpliste = null;
		String[] _tmpstring = null;
		Map _maptransvervom = null;
		Map _maptmpvom = null;
		Map _maptransverzum = null;
		Map _maptmpzum = null;
		StringBuilderWrapper _tmpsb = null;
		byte _expvom = 0;
		byte _expzum = 0;
		int _t = 0;
		String _varqso_exp = "";
		StringBuilderWrapper _varerrstr = null;
		StringBuilderWrapper _sbq = null;
		int _c = 0;
		/**
		 * Each stepNN and limitNN pair with the same suffix holds one counted loop's increment and
		 * bound. Keeping them as fields lets the loop continue from where it stood when resume is
		 * called again.
		 */
		int step54;
		int limit54;
		int step61;
		int limit61;
		int step78;
		int limit78;
		int step124;
		int limit124;
		int step135;
		int limit135;
		/**
		 * group149, index149 and groupLen149 together keep a pass over a BA.IterableList, holding
		 * the list, the current position and its length across resumptions.
		 */
		BA.IterableList group149;
		int index149;
		int groupLen149;
		int step177;
		int limit177;
		int step203;
		int limit203;
		int step256;
		int limit256;
		int step271;
		int limit271;
		int step281;
		int limit281;
		int step296;
		int limit296;
		int step323;
		int limit323;
		int step362;
		int limit362;
	}
}
