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
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.scene.Node;
import javafx.scene.image.Image;

/**
 * Extends ImplB4AClass and implements BA.SubDelegator, so the BA runtime can route sub calls to
 * this instance through the table kept in htSubs.
 *
 * Export options and results shared with the resumable sub. The caller must fill _sql_exp, _mapu,
 * the option fields and the lists before the run, because the sub initializes or calls them
 * without creating them.
 *
 * Page object whose public fields are bound to layout views and also hold the option values and
 * texts that the export reads after the dialogs have closed.
 *
 * Page class whose public fields are the dialog controls and status values shared with the export
 * sequence. The sequence reaches every field through parent, prefilling the _cd_* controls before
 * the dialog and reading them back after it closes.
 *
 * Page class whose fields carry the state of one export run between the exporting code and the
 * finishing resumable; most of them are reset or read only at the end of a run.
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
	/**
	 * Root view of the page; the option dialog is attached to it, and the login and progress
	 * dialogs receive it as their parent.
	 *
	 * Root view of the page. Its size is recorded before the export, set to the form size when the
	 * window is enlarged, and set back from _window_size at the end.
	 */
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public JFX _fx = null;
	/**
	 * Database that both queries run against. The path that finishes row processing without an
	 * exception closes it after a short pause.
	 *
	 * Source connection for the export; SQLExport_Service closes it at the end, so it has to be
	 * opened again before another export.
	 */
	public SQL _sql_exp = null;
	/**
	 * A single writer field lives on the page, so every export run started from this page uses the
	 * same field.
	 *
	 * Shared output writer, initialized anew on each _write_edi call and closed at its end, so one
	 * export must finish before the next begins.
	 */
	public File.TextWriterWrapper _writer = null;
	/**
	 * Progress marker for the export: 0 while the prefill query runs, 1 once the column widths are
	 * read, 2 once the rows are loaded and the file name is set.
	 *
	 * Set to 1 before the query runs and to 2 once the file name is known, so it shows how far the
	 * export got when an error was caught.
	 *
	 * Stage marker: 0 before the first-row lookup, 1 before the full query, 2 once the file name is
	 * known. It keeps the last stage reached when a later step throws.
	 *
	 * When this is 1, the error summary starts with the localized "txt_exp_liste_err" text instead
	 * of _txt_err.
	 */
	public byte _err_pos = 0;
	/**
	 * Set to True when the query fails or any row fails.
	 *
	 * Chooses the branch of the finishing state machine: true leads to the error summary, false to
	 * the success message; it is set back to false just before the page closes.
	 */
	public boolean _varfehler = false;
	/**
	 * _finish_count, _finish_err_count and _finish_abbruch start at zero and false. They live on
	 * the page, not in the resumable, so any run started from this page sees and changes the same
	 * values.
	 *
	 * Set twice: after the files are written, and again at the end to the number of kept records.
	 *
	 * Set after an export attempt to the number of rows loaded from the query; the error count
	 * beside it is always reset to zero.
	 *
	 * Receives the number of fetched rows after writing, so it is 0 for an empty result and stays
	 * unchanged if the fetch throws.
	 *
	 * Receives the number of rows the full query returned, including 0 when nothing matched and rows
	 * whose band name was not recognised.
	 *
	 * Number of exported records; it is put in front of the mode's completion suffix, and in the
	 * error branch that line is added only when it is above zero.
	 *
	 * Filled from the "Count" entry of the map returned by dbutils._sql_to_sql; _finish_err_count
	 * comes from its "Error" entry.
	 */
	public int _finish_count = 0;
	/**
	 * When above zero, the error summary gets a localized "txt_exp_err" line filled with this
	 * count and _errdatei.
	 */
	public int _finish_err_count = 0;
	/**
	 * Set to true when the dialog ends without a positive result, meaning no export was attempted.
	 *
	 * Set to true when the dialog ends with any result other than confirmation. A confirmed export
	 * leaves it as it was.
	 *
	 * On the success branch, true suppresses the completion message entirely; it is always cleared
	 * at the common tail of the run.
	 */
	public boolean _finish_abbruch = false;
	/**
	 * Both names come from _getdateiname plus a suffix: ".adi" for the normal file and "_GMA.adi"
	 * for the GMA file.
	 *
	 * File name of the export: the result of `_getdateiname()` with ".CBR" appended, created in
	 * the folder shown by `_lbl_export_phat`.
	 *
	 * Built as _getdateiname() plus ".csv". The file is opened with append set to True, so an
	 * existing file of that name is extended and not replaced.
	 *
	 * File name from getdateiname, taken right after the rows are read and passed unchanged to every
	 * band's write_edi call.
	 *
	 * The GMA upload reads this name with ".adi" replaced, so "log.adi" becomes "log_GMA.adi" in
	 * the temp folder.
	 */
	public String _exdatei = "";
	/**
	 * Appended after ORDER BY only when it is longer than one character.
	 *
	 * Optional ORDER BY clause body. It is used only when it is longer than one character.
	 *
	 * Used as the ORDER BY clause only when it is longer than one character.
	 *
	 * Sort text appended as ORDER BY to the full query only when it is longer than one character. An
	 * empty value keeps the database's own order.
	 */
	public String _varsort = "";
	public String _errdatei = "";
	/**
	 * Stored for the QSL page only when the mode is "ADIF_GMA".
	 */
	public String _exdatei_gma = "";
	//Variablen
	/**
	 * Own call written into every QSO line. The header's CALLSIGN line uses the dialog text field
	 * instead, so the two can differ.
	 */
	public String _lbl_own_call_value = "";
	/**
	 * Set in state 104 from the dialog map key chk_loc_vom, and false when that key is absent.
	 */
	public boolean _chk_own_locator = false;
	/**
	 * Copied from the portable Yes radio button in state 77, after the option dialog has closed,
	 * so later steps read this value instead of the view.
	 */
	public boolean _rbtn_port_ja_check = false;
	/**
	 * Copied from the reference Yes radio button in state 77, at the same point as the portable
	 * choice.
	 */
	public boolean _rbtn_ref_ja_check = false;
	/**
	 * Set in state 104 from the dialog map key chk_loc_zum, and false when that key is absent.
	 *
	 * When True, the header and every row end with two extra Locator columns.
	 */
	public boolean _chk_locator = false;
	/**
	 * All List and Map fields start as null references and must be assigned before use.
	 *
	 * Header lines for both files. The GMA write adds user, password and <EOH> lines to this list
	 * after the normal file has already been written.
	 */
	public List _liste_adif_head = null;
	/**
	 * Holds field 0 (the row ID) of every kept record, in the same order as the records, for the
	 * GMA_Upload update.
	 */
	public List _liste_out_id = null;
	/**
	 * These three lists are assigned to eqsl_upload's _liste_home, _liste_port and _adif_header
	 * just before its service starts.
	 */
	public List _liste_eqsl_home = null;
	public List _liste_eqsl_port = null;
	public List _liste_eqsl_head = null;
	/**
	 * Receives the eQSL header, home list and portable list under the keys ADIF_Header, Liste_Home
	 * and Liste_Port.
	 *
	 * Result map that is filled and passed to the QSL page's finish method when _vonqsl is true;
	 * it must already be initialized, because it is only written to here.
	 */
	public Map _mapu = null;
	/**
	 * Counts the answered option groups and must reach 2 to leave the dialog loop. A portable
	 * choice gives 1, a reference choice adds 1 in GMA modes, and outside GMA modes the second
	 * point is always added, so only the portable choice is required there.
	 */
	public byte _rbtn_check = 0;
	/**
	 * Compared in _addtolist_jn with the exact, case-sensitive string ADIF_GMA. Any other value,
	 * including the empty default, makes that method accept every QSO.
	 *
	 * Text of the selected format entry. Branches test it both with contains, for "GMA", "ADIF" or
	 * "SQL", and with exact names such as "Karte", "Cabrillo" or "ADIF_GMA", so the combo item
	 * texts must keep those forms.
	 *
	 * The GMA upload runs only when this is exactly "ADIF_GMA".
	 *
	 * Export mode string matched exactly against "CSV", "GMA", "ADIF_GMA", "ADIF_All", "SQL",
	 * "Cabrillo" and "EDI (Reg1Test)"; any other value produces no count line or message.
	 */
	public String _varexpmode = "";
	public String _spn_adif_exp_value = "";
	/**
	 * Filled only in state 75, where both login fields were non-empty; the password field beside
	 * it is set at the same point.
	 */
	public String _gma_up_user = "";
	public String _gma_up_pw = "";
	public LabelWrapper _lbl_exp_format = null;
	public ButtonWrapper _btn_export_phat = null;
	/**
	 * Its text is the folder the CSV file is written into.
	 *
	 * Its text is used as the target directory for the exported file, not only shown to the user.
	 */
	public LabelWrapper _lbl_export_phat = null;
	/**
	 * Filled once in _b4xpage_created with eight format names, with index 0 ("ADIF_All")
	 * preselected.
	 */
	public ComboBoxWrapper _spn_exp_format = null;
	public ButtonWrapper _btn_export_in = null;
	public ButtonWrapper _btn_export = null;
	public ButtonWrapper _btn_export_close = null;
	public LabelWrapper _lbl_export_in_datei = null;
	/**
	 * Output name of the activated map, made of "Summits_Activated", the time suffix from state 99
	 * and ".htm"; state 114 copies it under a fixed name.
	 *
	 * Names of the two generated map files; they are cleared on every run and set only when the
	 * map export checkbox is checked.
	 */
	public String _export_karte_v = "";
	public String _export_karte_z = "";
	public CheckboxWrapper _chk_exp_karten = null;
	/**
	 * Made visible in state 90, once the dialog phase is over and the export really starts.
	 */
	public anotherprogressbar _anotherprogressbar1 = null;
	/**
	 * Hidden when the export starts; in Karte mode its checked state decides whether
	 * starter._varfilter is handed to karte.
	 */
	public CheckboxWrapper _chk_usefilter = null;
	/**
	 * Starts the login loop of state 58 only when the format is exactly ADIF_GMA.
	 */
	public CheckboxWrapper _chk_gmaup = null;
	/**
	 * Panel with the reference question; state 25 shows it at a width of 300 dip, and states 28
	 * and 79 hide it.
	 */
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
	/**
	 * When checked, the output path label is replaced by the system temp directory before any
	 * other step reads it.
	 */
	public CheckboxWrapper _chk_export_nosave = null;
	/**
	 * True when the export was started from the QSL page; it decides whether _mapu is filled and
	 * returned to that page.
	 */
	public boolean _vonqsl = false;
	/**
	 * When true, and the shared filter is longer than one character, the export query gets a WHERE
	 * clause built from that filter.
	 *
	 * The filter is applied only when this is True and starter._varfilter is longer than one
	 * character.
	 *
	 * The shared filter goes into both queries only when this is true and the filter text is longer
	 * than one character.
	 *
	 * The WHERE clause is added only when this is true and starter._varfilter is longer than one
	 * character.
	 */
	public boolean _chk_usefilter_checked = false;
	/**
	 * Accumulates the multi-line error summary; it is re-initialized at the start of each run and
	 * handed to the QSL page under "fin_txt".
	 */
	public StringBuilderWrapper _fin_txt = null;
	/**
	 * Filled with localized text in state 105 just before _export_start, so it follows the
	 * language in use at each export.
	 */
	public String _txt_err = "";
	public String _txt_err_titel = "";
	/**
	 * Suffixes appended directly after the count, since int plus String concatenates: a count of
	 * 12 with _txt_csv_fin gives "12" followed by that text, with no separator added here.
	 */
	public String _txt_csv_fin = "";
	public String _txt_exp_fin = "";
	public String _txt_adif_fin = "";
	public String _txt_gma_fin = "";
	public String _txt_sql_fin = "";
	public String _txt_loghead = "";
	/**
	 * Own call entry. Fewer than three characters fails validation, marks the field red and brings the
	 * dialog back.
	 *
	 * Header text fields whose contents are copied unchanged into the matching EDI header lines.
	 */
	public TextInputControlWrapper.TextFieldWrapper _cd_owncall = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_contestname = null;
	/**
	 * Own locator entry. It needs six characters to pass, and every row's distance is measured from
	 * it.
	 */
	public TextInputControlWrapper.TextFieldWrapper _cd_ownlocator = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_excange = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_ownname = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_adress_1 = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_adress_2 = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_email = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_club = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_plz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_city = null;
	/**
	 * Antenna height above ground. Any non-empty text passes validation.
	 */
	public TextInputControlWrapper.TextFieldWrapper _cd_h_ant = null;
	/**
	 * Height entry. It is prefilled from the ele value of the reference lookup when data_edi has no
	 * CD_h_NN, and any non-empty text passes.
	 */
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
	/**
	 * The _cd_bm_* counts are reset to 0 on each run, overwritten from data_edi when that map was
	 * already initialized, saved back with underscore keys, and copied into the summary map with comma
	 * band names such as CD_BM_1,3GHz.
	 */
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
	/**
	 * Class selector filled with Single, Multi and Checklog. Its selected index, not its text, is
	 * stored under CD_Klasse.
	 *
	 * The selected entry becomes the PSect line.
	 */
	public ComboBoxWrapper _cd_klasse = null;
	/**
	 * Remarks field, stored under the key Comment and restored from it when the dialog opens.
	 */
	public b4xfloattextfield _cd_remarks_ml = null;
	public CheckboxWrapper _cd_save_perso = null;
	/**
	 * When this is checked at confirmation, the personal and equipment entries are also written to the
	 * encoded UD setup.
	 */
	public CheckboxWrapper _cd_edi_save_perso = null;
	/**
	 * Equipment entries per band. They are prefilled from data_edi with an empty default and saved
	 * under CD_Eq_ keys that end in MHZ or GHZ.
	 *
	 * Per-band equipment fields; each is written as both the STXEq and the SRXEq line when its
	 * band is exported.
	 */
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
	/**
	 * TX power entries per band, handled like the equipment fields but with CD_TX_Pwr_ keys.
	 *
	 * Per-band power fields, written as SPowe for the chosen band.
	 */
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
	/**
	 * Per-band antenna fields, written as SAnte for the chosen band.
	 */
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
	/**
	 * While true, the window state is not saved on disappear, resize or close request.
	 *
	 * True from the start of the export routine until its final state, just before
	 * `_export_fertig` runs.
	 *
	 * True while the export sequence runs. Its final step sets it back to false before export_fertig
	 * is called.
	 */
	public boolean _edi_run = false;
	/**
	 * Window and root size captured at the start under keys w, h, t, l, rw and rh. The final state
	 * restores them after the window was enlarged for the dialog.
	 */
	public Map _window_size = null;
	/**
	 * Both dialogs are closed with result 1 when the page is asked to close.
	 */
	public b4xdialog _cld_edi = null;
	/**
	 * Dialog that hosts the loaded layout panel. It is initialized on `_root` each time the export
	 * starts.
	 */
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
/**
 * Local state of the export. Every variable lives in a field, so its value survives the Sleep near
 * the end, when resume returns and is called again.
 */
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
anywheresoftware.b4a.objects.collections.List _liste_in = null;
anywheresoftware.b4a.objects.collections.List _liste_out = null;
anywheresoftware.b4a.objects.collections.List _liste_err = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _varqso = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _varqsosigs = null;
String _vardatum = "";
/**
 * These have the same byte type as the parameters of _addtolist_jn, so they can be passed
 * to it without conversion.
 */
byte _varfoundref_v = (byte)0;
byte _varfoundref_z = (byte)0;
int _varcountexp = 0;
String _vargmarefv = "";
String _vargmarefz = "";
String _varstr_8 = "";
String _varstr_9 = "";
String _varstr_10 = "";
String _timestamp = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _query_export = null;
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
anywheresoftware.b4a.objects.collections.Map _m = null;
String _k = "";
String _s = "";
String _varloctmp = "";
int _x = 0;
anywheresoftware.b4a.objects.collections.Map _mapvom = null;
anywheresoftware.b4a.objects.collections.Map _mapzum = null;
anywheresoftware.b4a.objects.collections.List _tmpliste = null;
String[] _tmpstring = null;
anywheresoftware.b4a.objects.collections.Map _maptransvervom = null;
anywheresoftware.b4a.objects.collections.Map _maptmpvom = null;
anywheresoftware.b4a.objects.collections.Map _maptransverzum = null;
anywheresoftware.b4a.objects.collections.Map _maptmpzum = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _tmpsb = null;
byte _expvom = (byte)0;
byte _expzum = (byte)0;
int _t = 0;
String _varqso_exp = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _varerrstr = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbq = null;
int _c = 0;
/**
 * Each step/limit pair is set once when its loop starts; the loop-condition states from 341 onward
 * test them. A limit of size-1 on an empty list gives -1, so the body never runs.
 *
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
anywheresoftware.b4a.BA.IterableList group149;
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

/*
 * Exports rows of the log table as ADIF records, from one query that can be filtered and sorted.
 * The query result is walked row by row inside a resumable state machine. Each row becomes a
 * "<tag:len>value" record with date, time, call, band or frequency, mode, reports, comment,
 * locators, station callsign, QSL data and reference fields. A row with several references of the
 * same kind is split into several records. Kept records are written to an ADIF file, plus an extra
 * file in the ADIF_GMA mode, and their IDs are then stamped in the database. At the end the eQSL
 * header and lists are handed over through _mapu, the connection is closed and Export_Fertig is
 * called.
 */

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each case does one step and sets the next state. State -1 ends the sub, and catchState names
    // the case that handles an exception thrown in the current try region.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// State 0 resets every per-export list and counter, so a second run on the same object starts
// empty.
anywheresoftware.b4a.keywords.Common.LogImpl("798172929","AdifExport_Service",0);
_liste_in = new anywheresoftware.b4a.objects.collections.List();
_liste_out = new anywheresoftware.b4a.objects.collections.List();
_liste_err = new anywheresoftware.b4a.objects.collections.List();
parent._liste_out_id = new anywheresoftware.b4a.objects.collections.List();
_varqso = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_varqsosigs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_vardatum = "";
_varfoundref_v = (byte)(0);
_varfoundref_z = (byte)(0);
_varcountexp = (int)(0);
_vargmarefv = "";
_vargmarefz = "";
_varstr_8 = "";
_varstr_9 = "";
_varstr_10 = "";
// Year, month, day, hour, minute and second are joined without zero padding, so the length varies.
// The header computes its length prefix from the actual string, and the same value is written to
// GMA_Upload.
_timestamp = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_liste_in.Initialize();
_liste_out.Initialize();
_liste_err.Initialize();
// Re-initialized here, so earlier header lines and eQSL entries are dropped.
parent._liste_adif_head.Initialize();
parent._liste_out_id.Initialize();
parent._liste_eqsl_home.Initialize();
parent._liste_eqsl_port.Initialize();
_query_export = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
 if (true) break;

case 1:
//if
this.state = 6;
// The filter from _starter is used only when it is longer than one character and the use-filter
// option is checked. It is pasted as raw SQL, with COLLATE NOCASE after it.
if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked){
this.state = 3;
}
 if (true) break;

case 3:
//C
this.state = 6;
_query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 6:
//C
this.state = 7;
 if (true) break;

case 7:
//if
this.state = 12;
if (parent._varsort.length()>1){
this.state = 9;
}
 if (true) break;

case 9:
//C
this.state = 12;
_query_export.Append(" ORDER BY "+parent._varsort);
 if (true) break;

case 12:
//C
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("798172971","Query ADIF: "+_query_export.ToString(),0);
 if (true) break;

case 13:
//Try
this.state = 18;
this.catchState = 17;
this.state = 15;
 if (true) break;

case 15:
//T
this.state = 18;
this.catchState = 17;
// On failure, _liste_in keeps the empty list made in state 0 and _exdatei is not set. The size
// test in state 23 then skips the record loop and the file writes.
_liste_in = parent._dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null),0);
_expdateiname = parent._getdateiname();
parent._exdatei = _expdateiname+".adi";
parent._exdatei_gma = _expdateiname+"_GMA.adi";
anywheresoftware.b4a.keywords.Common.LogImpl("798172981","ExpDatei: "+_expdateiname,0);
 if (true) break;

case 17:
//C
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798172983",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// A query failure is only logged and flagged; the run goes on with the header and the end steps.
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 18:
//C
this.state = 19;
this.catchState = 0;
;
parent._liste_adif_head.Clear();
parent._liste_adif_head.Add((Object)("UDXLog ADIF Export File"));
// Each tag carries the length of its value; in "<adif_ver:5>3.0.4" the value has five characters.
// The fixed lengths in the userdef lines must be changed together with their values.
parent._liste_adif_head.Add((Object)("<adif_ver:5>3.0.4"));
parent._liste_adif_head.Add((Object)("<created_timestamp:"+BA.NumberToString(_timestamp.length())+">"+_timestamp));
parent._liste_adif_head.Add((Object)("<programid:6>UDXLog"));
// The length is computed because the version string comes from _main.
parent._liste_adif_head.Add((Object)("<programversion:"+BA.NumberToString(parent._main._varversion.length())+">"+parent._main._varversion));
parent._liste_adif_head.Add((Object)("<userdef2:6>MY_WCA"));
parent._liste_adif_head.Add((Object)("<userdef3:7>MY_COTA"));
parent._liste_adif_head.Add((Object)("<userdef4:6>MY_WFF"));
parent._liste_adif_head.Add((Object)("<userdef5:13>MY_LIGHTHOUSE"));
parent._liste_adif_head.Add((Object)("<userdef6:5>MY_LH"));
parent._liste_adif_head.Add((Object)("<userdef7:3>WCA"));
parent._liste_adif_head.Add((Object)("<userdef8:4>COTA"));
parent._liste_adif_head.Add((Object)("<userdef9:3>WFF"));
parent._liste_adif_head.Add((Object)("<userdef10:10>LIGHTHOUSE"));
parent._liste_adif_head.Add((Object)("<userdef11:2>LH"));
parent._liste_adif_head.Add((Object)("<userdef12:7>MY_MOTA"));
parent._liste_adif_head.Add((Object)("<userdef13:4>MOTA"));
// The eQSL header is rebuilt from the same lines below, with its own "<EOH>\n", before any GMA
// lines are added.
parent._liste_eqsl_head.Initialize();
;
 if (true) break;

case 19:
//for
this.state = 22;
step54 = 1;
limit54 = (int) (parent._liste_adif_head.getSize()-1);
_z = (int) (0) ;
this.state = 341;
if (true) break;

case 21:
//C
this.state = 342;
parent._liste_eqsl_head.Add(parent._liste_adif_head.Get(_z));
 if (true) break;
case 342:
//C
this.state = 341;
_z = ((int)(0 + _z + step54));
if (true) break;

case 22:
//C
this.state = 23;
;
parent._liste_eqsl_head.Add((Object)("<EOH>"+"\n"));
anywheresoftware.b4a.keywords.Common.LogImpl("798173017","ADIF Header erstellt",0);
 if (true) break;

case 23:
//if
this.state = 321;
// With no rows, control jumps past the record loop and the file writing to the GMA database update
// and the end steps.
if (_liste_in.getSize()>0){
this.state = 25;
}
 if (true) break;

case 25:
//C
this.state = 26;
anywheresoftware.b4a.keywords.Common.LogImpl("798173022","Verabeite "+BA.NumberToString(_liste_in.getSize())+" Datensätze",0);
 if (true) break;

case 26:
//for
this.state = 301;
// One pass per query row, i = 0 .. size-1. Each pass runs inside its own try, so one bad row does
// not stop the export.
step61 = 1;
limit61 = (int) (_liste_in.getSize()-1);
_i = (int) (0) ;
this.state = 343;
if (true) break;

case 28:
//C
this.state = 29;
;
 if (true) break;

case 29:
//Try
this.state = 300;
this.catchState = 295;
this.state = 31;
 if (true) break;

case 31:
//T
this.state = 32;
this.catchState = 295;
;
// Per-row values are reset here, because these fields keep the previous row's values.
_varstr_8 = "";
_varstr_9 = "";
_varstr_10 = "";
_varfoundref_v = (byte)(0);
_varfoundref_z = (byte)(0);
_vargmarefv = "";
_vargmarefz = "";
_varqso.Initialize();
_varqsosigs.Initialize();
// Columns are read by position: 0 ID, 1 date, 2 time, 3 call, 4 sent report, 5 received report, 6
// band or frequency, 7 mode, 8 own references, 9 other station's references, 10 comment, 13 and 14
// QSL dates.
_varstr = (String[])(_liste_in.Get(_i));
_vardate = new String[(int) (3)];
java.util.Arrays.fill(_vardate,"");
;
 if (true) break;

case 32:
//if
this.state = 51;
// An 8-character date is used as it is. Any other length is split on its separator and reordered
// below.
if (_varstr[(int) (1)].length()==8){
this.state = 34;
}
else {
this.state = 36;
}
if (true) break;

case 34:
//C
this.state = 51;
_vardatum = _varstr[(int) (1)];
 if (true) break;

case 36:
//C
this.state = 37;
_vardatumtosplit = _varstr[(int) (1)];
 if (true) break;

case 37:
//for
this.state = 50;
step78 = 1;
limit78 = (int) (5);
_z = (int) (1) ;
this.state = 345;
if (true) break;

case 39:
//C
this.state = 40;
;
 if (true) break;

case 40:
//if
this.state = 49;
// The first non-digit among the first five characters is taken as the separator. With no such
// character, all parts stay empty and the date comes out empty.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_vardatumtosplit.substring((int) (_z-1),(int) (_z)))==anywheresoftware.b4a.keywords.Common.False){
this.state = 42;
}
if (true) break;

case 42:
//C
this.state = 43;
// The separator is escaped with a backslash so that "." splits literally instead of matching any
// character in the regex.
_vardatesplit = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_vardatumtosplit.substring((int) (_z-1),(int) (_z)),_varstr[(int) (1)]);
 if (true) break;

case 43:
//select
this.state = 48;
// A 2-character first part means day first, e.g. DD.MM.YYYY gives day, month, year. A 4-character
// first part means year first. Any other length leaves the day and year slots empty.
switch (BA.switchObjectToInt(_vardatesplit[(int) (0)].length(),2,4)) {
case 0: {
this.state = 45;
break; }
case 1: {
this.state = 47;
break; }
}
;
 if (true) break;

case 45:
//C
this.state = 48;
_vardate[(int) (0)] = _vardatesplit[(int) (0)];
_vardate[(int) (2)] = _vardatesplit[(int) (2)];
 if (true) break;

case 47:
//C
this.state = 48;
_vardate[(int) (0)] = _vardatesplit[(int) (2)];
_vardate[(int) (2)] = _vardatesplit[(int) (0)];
 if (true) break;

case 48:
//C
this.state = 49;
_vardate[(int) (1)] = _vardatesplit[(int) (1)];
// Jumps straight to state 50, so only the first separator found is used.
this.state = 50;
;
 if (true) break;

case 49:
//C
this.state = 346;
;
 if (true) break;
case 346:
//C
this.state = 345;
_z = ((int)(0 + _z + step78));
if (true) break;

case 50:
//C
this.state = 51;
;
// Joined as year, month, day; both DD.MM.YYYY and YYYY-MM-DD give YYYYMMDD.
_vardatum = _vardate[(int) (2)]+_vardate[(int) (1)]+_vardate[(int) (0)];
 if (true) break;

case 51:
//C
this.state = 52;
;
// "14:07" becomes "1407". A time without ":" makes index 1 fail, and the row goes to the per-row
// catch.
_vartime = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_varstr[(int) (2)]);
_varqso.Append("<qso_date:8>"+_vardatum);
_varqso.Append("<time_on:4>"+_vartime[(int) (0)]+_vartime[(int) (1)]);
_varqso.Append("<call:"+BA.NumberToString(_varstr[(int) (3)].length())+">"+_varstr[(int) (3)]);
 if (true) break;

case 52:
//if
this.state = 75;
// Any "m" (case-insensitive) marks a band such as "20m" or "2,5cm". Otherwise the field is read as
// a frequency.
if (_varstr[(int) (6)].toLowerCase().contains("m")){
this.state = 54;
}
else {
this.state = 62;
}
if (true) break;

case 54:
//C
this.state = 55;
;
 if (true) break;

case 55:
//if
this.state = 60;
// Three spellings of the 1.25 cm band are all written as "1.25cm". Other bands are copied with
// their length.
if (_varstr[(int) (6)].equals("1,2cm") || _varstr[(int) (6)].equals("1.2cm") || _varstr[(int) (6)].equals("1,25cm")){
this.state = 57;
}
else {
this.state = 59;
}
if (true) break;

case 57:
//C
this.state = 60;
_varqso.Append("<band:6>1.25cm");
 if (true) break;

case 59:
//C
this.state = 60;
_varqso.Append("<band:"+BA.NumberToString(_varstr[(int) (6)].length())+">"+_varstr[(int) (6)]);
 if (true) break;

case 60:
//C
this.state = 75;
;
 if (true) break;

case 62:
//C
this.state = 63;
;
_qrg_adif = "";
 if (true) break;

case 63:
//if
this.state = 74;
if (_varstr[(int) (6)].contains(".")){
this.state = 65;
}
else {
this.state = 73;
}
if (true) break;

case 65:
//C
this.state = 66;
_tmp = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_varstr[(int) (6)]);
 if (true) break;

case 66:
//if
this.state = 71;
// Two or more digits after the point are taken as a value already in the right unit and copied.
// Otherwise the number is divided by 1000, e.g. "14074" gives "14.074"; "7.1" is divided as well.
if (_tmp[(int) (1)].length()>=2){
this.state = 68;
}
else {
this.state = 70;
}
if (true) break;

case 68:
//C
this.state = 71;
_qrg_adif = _varstr[(int) (6)];
 if (true) break;

case 70:
//C
this.state = 71;
_qrg_adif = BA.NumberToString(Double.parseDouble(_varstr[(int) (6)])/(double)1000);
 if (true) break;

case 71:
//C
this.state = 74;
;
 if (true) break;

case 73:
//C
this.state = 74;
// A value with no point that is not a number throws here, and the row goes to the catch.
_qrg_adif = BA.NumberToString(Double.parseDouble(_varstr[(int) (6)])/(double)1000);
 if (true) break;

case 74:
//C
this.state = 75;
_varqso.Append("<freq:"+BA.NumberToString(_qrg_adif.length())+">"+_qrg_adif);
 if (true) break;

case 75:
//C
this.state = 76;
_varqso.Append("<mode:"+BA.NumberToString(_varstr[(int) (7)].length())+">"+_varstr[(int) (7)]);
_varqso.Append("<rst_sent:"+BA.NumberToString(_varstr[(int) (4)].length())+">"+_varstr[(int) (4)]);
_varqso.Append("<rst_rcvd:"+BA.NumberToString(_varstr[(int) (5)].length())+">"+_varstr[(int) (5)]);
 if (true) break;

case 76:
//if
this.state = 87;
// Own references are separated by ";". The first one that _chk_ref classifies as SOTA or GMA is
// kept, its flag is set, and state 86 leaves the loop.
if (_varstr[(int) (8)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 78;
}
if (true) break;

case 78:
//C
this.state = 79;
;
_var_v_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (8)]);
 if (true) break;

case 79:
//for
this.state = 86;
step124 = 1;
limit124 = (int) (_var_v_bergref.length-1);
_b = (int) (0) ;
this.state = 347;
if (true) break;

case 81:
//C
this.state = 82;
_tmpref = parent._servicemodul._chk_ref(_var_v_bergref[_b].trim());
 if (true) break;

case 82:
//if
this.state = 85;
if (_tmpref.equals("SOTA")==anywheresoftware.b4a.keywords.Common.True || _tmpref.equals("GMA")==anywheresoftware.b4a.keywords.Common.True){
this.state = 84;
}
if (true) break;

case 84:
//C
this.state = 85;
_vargmarefv = _var_v_bergref[_b].trim();
_varfoundref_v = (byte)(1);
this.state = 86;
 if (true) break;

case 85:
//C
this.state = 348;
;
 if (true) break;
case 348:
//C
this.state = 347;
_b = ((int)(0 + _b + step124));
if (true) break;

case 86:
//C
this.state = 87;
;
 if (true) break;

case 87:
//if
this.state = 98;
// Same scan for the other station's references in field 9, filling _vargmarefz and its flag.
if (_varstr[(int) (9)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 89;
}
if (true) break;

case 89:
//C
this.state = 90;
;
_var_z_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (9)]);
 if (true) break;

case 90:
//for
this.state = 97;
step135 = 1;
limit135 = (int) (_var_z_bergref.length-1);
_b = (int) (0) ;
this.state = 349;
if (true) break;

case 92:
//C
this.state = 93;
_tmpref = parent._servicemodul._chk_ref(_var_z_bergref[_b].trim());
 if (true) break;

case 93:
//if
this.state = 96;
if (_tmpref.equals("SOTA")==anywheresoftware.b4a.keywords.Common.True || _tmpref.equals("GMA")==anywheresoftware.b4a.keywords.Common.True){
this.state = 95;
}
if (true) break;

case 95:
//C
this.state = 96;
_vargmarefz = _var_z_bergref[_b].trim();
_varfoundref_z = (byte)(1);
this.state = 97;
 if (true) break;

case 96:
//C
this.state = 350;
;
 if (true) break;
case 350:
//C
this.state = 349;
_b = ((int)(0 + _b + step135));
if (true) break;

case 97:
//C
this.state = 98;
;
 if (true) break;

case 98:
//C
this.state = 99;
// _varqsosigs is re-initialized for every row and gets no text before this append.
_varqso.Append(_varqsosigs.ToString());
 if (true) break;

case 99:
//if
this.state = 112;
if (_varstr[(int) (10)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 101;
}
if (true) break;

case 101:
//C
this.state = 102;
;
 if (true) break;

case 102:
//if
this.state = 111;
// A comment that starts with "<" and has ">" and ":" is parsed by _trennadif into tag/value pairs.
// Each pair is written again as its own tag, with the length counted after umlaut replacement.
if (_varstr[(int) (10)].startsWith("<") && _varstr[(int) (10)].contains(">") && _varstr[(int) (10)].contains(":")){
this.state = 104;
}
else {
this.state = 110;
}
if (true) break;

case 104:
//C
this.state = 105;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = parent._servicemodul._trennadif(_varstr[(int) (10)]);
 if (true) break;

case 105:
//for
this.state = 108;
group149 = _m.Keys();
index149 = 0;
groupLen149 = group149.getSize();
this.state = 351;
if (true) break;

case 107:
//C
this.state = 352;
_s = parent._servicemodul._replace_umlaut(BA.ObjectToString(_m.Get((Object)(_k))));
_varqso.Append("<"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_k))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Integer.valueOf(_s.length())))+">"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_s))+"");
 if (true) break;
case 352:
//C
this.state = 351;
index149++;
if (true) break;

case 108:
//C
this.state = 111;
;
 if (true) break;

case 110:
//C
this.state = 111;
// Any other comment becomes one comment tag. The length is taken after the umlaut replacement,
// because the replacement can change the length.
_varstr_10 = parent._servicemodul._replace_umlaut(_varstr[(int) (10)]);
_varqso.Append("<comment:"+BA.NumberToString(_varstr_10.length())+">"+_varstr_10);
 if (true) break;

case 111:
//C
this.state = 112;
;
 if (true) break;

case 112:
//C
this.state = 113;
_varloctmp = "";
 if (true) break;

case 113:
//if
this.state = 120;
// A gridsquare is added only when the option is on, the record has no gridsquare yet (for example
// from a parsed comment), and a SOTA/GMA reference of the other station was found. A reference
// missing from _liste_gma adds nothing.
if (parent._chk_locator==anywheresoftware.b4a.keywords.Common.True && (_varqso.ToString().contains("<gridsquare:")==anywheresoftware.b4a.keywords.Common.False) && (_vargmarefz.equals("")==anywheresoftware.b4a.keywords.Common.False)){
this.state = 115;
}
if (true) break;

case 115:
//C
this.state = 116;
;
 if (true) break;

case 116:
//if
this.state = 119;
if (parent._starter._liste_gma.ContainsKey((Object)(_vargmarefz))){
this.state = 118;
}
if (true) break;

case 118:
//C
this.state = 119;
_varloctmp = BA.ObjectToString(parent._starter._liste_gma.Get((Object)(_vargmarefz)));
_varqso.Append("<gridsquare:"+BA.NumberToString(_varloctmp.length())+">"+_varloctmp);
 if (true) break;

case 119:
//C
this.state = 120;
;
 if (true) break;

case 120:
//if
this.state = 127;
// The own locator is looked up in the same table by the own reference. No check is made for an
// existing my_gridsquare.
if (parent._chk_own_locator==anywheresoftware.b4a.keywords.Common.True && (_vargmarefv.equals("")==anywheresoftware.b4a.keywords.Common.False)){
this.state = 122;
}
if (true) break;

case 122:
//C
this.state = 123;
;
 if (true) break;

case 123:
//if
this.state = 126;
if (parent._starter._liste_gma.ContainsKey((Object)(_vargmarefv))){
this.state = 125;
}
if (true) break;

case 125:
//C
this.state = 126;
_varloctmp = BA.ObjectToString(parent._starter._liste_gma.Get((Object)(_vargmarefv)));
_varqso.Append("<my_gridsquare:"+BA.NumberToString(_varloctmp.length())+">"+_varloctmp);
 if (true) break;

case 126:
//C
this.state = 127;
;
 if (true) break;

case 127:
//if
this.state = 132;
// "/p" is added only when the portable option is on, the mode contains "ADIF", an own call is set
// and the row has own references. The length is raised by 2 for those two characters.
if (parent._rbtn_port_ja_check==anywheresoftware.b4a.keywords.Common.True && parent._varexpmode.contains("ADIF") && (parent._lbl_own_call_value.equals("")==anywheresoftware.b4a.keywords.Common.False) && (_varstr[(int) (8)].equals("")==anywheresoftware.b4a.keywords.Common.False)){
this.state = 129;
}
else {
this.state = 131;
}
if (true) break;

case 129:
//C
this.state = 132;
_varqso.Append("<station_callsign:"+BA.NumberToString((parent._lbl_own_call_value.length()+2))+">"+parent._lbl_own_call_value+"/p");
 if (true) break;

case 131:
//C
this.state = 132;
_varqso.Append("<station_callsign:"+BA.NumberToString(parent._lbl_own_call_value.length())+">"+parent._lbl_own_call_value);
 if (true) break;

case 132:
//if
this.state = 155;
// Only rows with more than 13 columns go through clean-up and QSL tags. Shorter rows never read
// columns 13 and 14.
if (_varstr.length>13){
this.state = 134;
}
if (true) break;

case 134:
//C
this.state = 135;
;
 if (true) break;

case 135:
//for
this.state = 148;
step177 = 1;
limit177 = (int) (_varstr.length-1);
_x = (int) (11) ;
this.state = 353;
if (true) break;

case 137:
//C
this.state = 138;
;
 if (true) break;

case 138:
//Try
this.state = 147;
this.catchState = 146;
this.state = 140;
 if (true) break;

case 140:
//T
this.state = 141;
this.catchState = 146;
;
 if (true) break;

case 141:
//if
this.state = 144;
// From column 11 onward, empty values and the text "null" (any case) become "".
if (_varstr[_x].length()==0 || _varstr[_x].toLowerCase().equals("null") || _varstr[_x]== null ){
this.state = 143;
}
if (true) break;

case 143:
//C
this.state = 144;
_varstr[_x] = "";
 if (true) break;

case 144:
//C
this.state = 147;
;
 if (true) break;

case 146:
//C
this.state = 147;
// A column that throws during the check is cleared, and catchState goes back to the row's outer
// catch so that later errors still reach it.
this.catchState = 295;
_varstr[_x] = "";
 if (true) break;

case 147:
//C
this.state = 354;
this.catchState = 295;
;
 if (true) break;
case 354:
//C
this.state = 353;
_x = ((int)(0 + _x + step177));
if (true) break;

case 148:
//if
this.state = 151;
// A non-empty column 13 writes QSL sent as Y with that value as the send date. Column 14 does the
// same for received.
if (_varstr[(int) (13)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 150;
}
 if (true) break;

case 150:
//C
this.state = 151;
_varqso.Append("<QSL_SENT:1>Y");
_varqso.Append("<QSLSDATE:"+BA.NumberToString(_varstr[(int) (13)].length())+">"+_varstr[(int) (13)]);
 if (true) break;

case 151:
//if
this.state = 154;
if (_varstr[(int) (14)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 153;
}
 if (true) break;

case 153:
//C
this.state = 154;
_varqso.Append("<QSL_RCVD:1>Y");
_varqso.Append("<QSLRDATE:"+BA.NumberToString(_varstr[(int) (14)].length())+">"+_varstr[(int) (14)]);
 if (true) break;

case 154:
//C
this.state = 155;
;
 if (true) break;

case 155:
//C
this.state = 156;
// Two new maps per row. Entries are read below as an ADIF fragment key with a reference-type
// value, e.g. "my_WFF" or "WFF".
_mapvom = new anywheresoftware.b4a.objects.collections.Map();
_mapzum = new anywheresoftware.b4a.objects.collections.Map();
_mapvom.Initialize();
_mapzum.Initialize();
 if (true) break;

case 156:
//if
this.state = 178;
if (_varstr[(int) (8)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 158;
}
if (true) break;

case 158:
//C
this.state = 159;
// The umlaut-replaced own references feed the my_ maps.
_varstr_8 = parent._servicemodul._replace_umlaut(_varstr[(int) (8)]);
 if (true) break;

case 159:
//if
this.state = 177;
// In the MY_CITY setting, field 8 is written as my_city and scanned again for SOTA/GMA. Without a
// break, the last matching reference wins. The my_ map is filled only in the ADIF_GMA mode.
if (parent._spn_adif_exp_value.equals("MY_CITY")){
this.state = 161;
}
else {
this.state = 176;
}
if (true) break;

case 161:
//C
this.state = 162;
_varqso.Append("<my_city:"+BA.NumberToString(_varstr_8.length())+">"+_varstr_8);
_var_v_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr_8);
 if (true) break;

case 162:
//for
this.state = 169;
step203 = 1;
limit203 = (int) (_var_v_bergref.length-1);
_b = (int) (0) ;
this.state = 355;
if (true) break;

case 164:
//C
this.state = 165;
_tmpref = parent._servicemodul._chk_ref(_var_v_bergref[_b].trim());
anywheresoftware.b4a.keywords.Common.LogImpl("798173220","VRef "+_var_v_bergref[_b].trim()+", "+_tmpref,0);
 if (true) break;

case 165:
//if
this.state = 168;
if (_tmpref.equals("SOTA")==anywheresoftware.b4a.keywords.Common.True || _tmpref.equals("GMA")==anywheresoftware.b4a.keywords.Common.True){
this.state = 167;
}
if (true) break;

case 167:
//C
this.state = 168;
_vargmarefv = _var_v_bergref[_b].trim();
_varfoundref_v = (byte)(1);
 if (true) break;

case 168:
//C
this.state = 356;
;
 if (true) break;
case 356:
//C
this.state = 355;
_b = ((int)(0 + _b + step203));
if (true) break;

case 169:
//if
this.state = 174;
if (parent._varexpmode.equals("ADIF_GMA")){
this.state = 171;
}
if (true) break;

case 171:
//C
this.state = 174;
_mapvom = parent._ref2map(_varstr_8,"my_");
 if (true) break;

case 174:
//C
this.state = 177;
;
 if (true) break;

case 176:
//C
this.state = 177;
// Outside MY_CITY, own references always fill the map, with the prefix "my_".
_mapvom = parent._ref2map(_varstr_8,"my_");
 if (true) break;

case 177:
//C
this.state = 178;
;
 if (true) break;

case 178:
//if
this.state = 181;
if (_varstr[(int) (9)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 180;
}
if (true) break;

case 180:
//C
this.state = 181;
_varstr_9 = parent._servicemodul._replace_umlaut(_varstr[(int) (9)]);
_varqso.Append("<qth:"+BA.NumberToString(_varstr_9.length())+">"+_varstr_9);
// The other station's references are written as qth and mapped with no prefix.
_mapzum = parent._ref2map(_varstr_9,"");
 if (true) break;

case 181:
//C
this.state = 182;
_tmpliste = new anywheresoftware.b4a.objects.collections.List();
_tmpliste.Initialize();
 if (true) break;

case 182:
//if
this.state = 288;
// With at most one own and one other reference, one record holds everything. Two or more on either
// side go to the splitting path at state 217.
if (_mapvom.getSize()<2 && _mapzum.getSize()<2){
this.state = 184;
}
else {
this.state = 217;
}
if (true) break;

case 184:
//C
this.state = 185;
;
 if (true) break;

case 185:
//if
this.state = 198;
if (_mapvom.getSize()>0){
this.state = 187;
}
if (true) break;

case 187:
//C
this.state = 188;
_varqso.Append(BA.ObjectToString(_mapvom.GetKeyAt((int) (0))));
 if (true) break;

case 188:
//if
this.state = 197;
if (_mapvom.GetValueAt((int) (0)).equals((Object)("my_WFF"))){
this.state = 190;
}
if (true) break;

case 190:
//C
this.state = 191;
// The key is split at ">" and the part after it is taken as the reference, e.g.
// "<my_wwff_ref:9>DLFF-0001" gives "DLFF-0001" for my_sig_info.
_tmpstring = anywheresoftware.b4a.keywords.Common.Regex.Split(">",BA.ObjectToString(_mapvom.GetKeyAt((int) (0))));
 if (true) break;

case 191:
//if
this.state = 196;
if (_tmpstring.length>0){
this.state = 193;
}
if (true) break;

case 193:
//C
this.state = 196;
_varqso.Append("<my_sig:4>wwff<my_sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
 if (true) break;

case 196:
//C
this.state = 197;
;
 if (true) break;

case 197:
//C
this.state = 198;
;
 if (true) break;

case 198:
//if
this.state = 211;
if (_mapzum.getSize()>0){
this.state = 200;
}
if (true) break;

case 200:
//C
this.state = 201;
_varqso.Append(BA.ObjectToString(_mapzum.GetKeyAt((int) (0))));
 if (true) break;

case 201:
//if
this.state = 210;
if (_mapzum.GetValueAt((int) (0)).equals((Object)("WFF"))){
this.state = 203;
}
if (true) break;

case 203:
//C
this.state = 204;
_tmpstring = anywheresoftware.b4a.keywords.Common.Regex.Split(">",BA.ObjectToString(_mapzum.GetKeyAt((int) (0))));
 if (true) break;

case 204:
//if
this.state = 209;
if (_tmpstring.length>0){
this.state = 206;
}
if (true) break;

case 206:
//C
this.state = 209;
_varqso.Append("<sig:4>wwff<sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
 if (true) break;

case 209:
//C
this.state = 210;
;
 if (true) break;

case 210:
//C
this.state = 211;
;
 if (true) break;

case 211:
//C
this.state = 212;
// The record ends here. The splitting path instead adds "<eor>" to its own copy.
_varqso.Append("<eor>");
 if (true) break;

case 212:
//if
this.state = 215;
// _addtolist_jn gets the SOTA/GMA found flags, and the record is kept only when it returns True.
// Its ID goes to _liste_out_id at the same time, so both lists stay in step.
if (parent._addtolist_jn(_varfoundref_v,_varfoundref_z)==anywheresoftware.b4a.keywords.Common.True){
this.state = 214;
}
 if (true) break;

case 214:
//C
this.state = 215;
_liste_out.Add((Object)(_varqso.ToString()));
parent._liste_out_id.Add((Object)(_varstr[(int) (0)]));
_varcountexp = (int) (_varcountexp+1);
 if (true) break;

case 215:
//C
this.state = 288;
;
 if (true) break;

case 217:
//C
this.state = 218;
_maptransvervom = new anywheresoftware.b4a.objects.collections.Map();
_maptmpvom = new anywheresoftware.b4a.objects.collections.Map();
_maptransverzum = new anywheresoftware.b4a.objects.collections.Map();
_maptmpzum = new anywheresoftware.b4a.objects.collections.Map();
_tmpsb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// Set to 0 only once per row, before the splitting loop. After a pass sets them to 1, later passes
// pass 1 even when that side is empty.
_expvom = (byte)(0);
_expzum = (byte)(0);
 if (true) break;

case 218:
//if
this.state = 287;
// Loop back to here from state 286 until both maps are empty. Each pass builds one record.
if (_mapvom.getSize()>0 || _mapzum.getSize()>0){
this.state = 220;
}
 if (true) break;

case 220:
//C
this.state = 221;
// Each pass starts from the shared base record. The my_sig and sig tags of a pass go only into
// that pass's copy.
_tmpsb.Initialize();
_tmpsb.Append(_varqso.ToString());
_maptransvervom.Initialize();
_maptmpvom.Initialize();
 if (true) break;

case 221:
//if
this.state = 252;
if (_mapvom.getSize()>0){
this.state = 223;
}
 if (true) break;

case 223:
//C
this.state = 224;
_expvom = (byte)(1);
 if (true) break;

case 224:
//for
this.state = 243;
step256 = 1;
limit256 = (int) (_mapvom.getSize()-1);
_t = (int) (0) ;
this.state = 357;
if (true) break;

case 226:
//C
this.state = 227;
;
 if (true) break;

case 227:
//if
this.state = 242;
// The first entry of each reference type goes into this pass's record, and its type is marked in
// _maptmpvom. Later entries of a type already used are moved to _maptransvervom for the next pass.
// Example: two my_SOTA and one my_WFF make two passes; pass one takes one SOTA and the WFF, pass
// two the other SOTA.
if (_maptmpvom.ContainsKey(_mapvom.GetValueAt(_t))==anywheresoftware.b4a.keywords.Common.False){
this.state = 229;
}
else {
this.state = 241;
}
if (true) break;

case 229:
//C
this.state = 230;
_tmpsb.Append(BA.ObjectToString(_mapvom.GetKeyAt(_t)));
_maptmpvom.Put(_mapvom.GetValueAt(_t),(Object)("-"));
 if (true) break;

case 230:
//if
this.state = 239;
if (_mapvom.GetValueAt(_t).equals((Object)("my_WFF"))){
this.state = 232;
}
if (true) break;

case 232:
//C
this.state = 233;
_tmpstring = anywheresoftware.b4a.keywords.Common.Regex.Split(">",BA.ObjectToString(_mapvom.GetKeyAt(_t)));
 if (true) break;

case 233:
//if
this.state = 238;
if (_tmpstring.length>0){
this.state = 235;
}
if (true) break;

case 235:
//C
this.state = 238;
_tmpsb.Append("<my_sig:4>wwff<my_sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
 if (true) break;

case 238:
//C
this.state = 239;
;
 if (true) break;

case 239:
//C
this.state = 242;
;
 if (true) break;

case 241:
//C
this.state = 242;
_maptransvervom.Put(_mapvom.GetKeyAt(_t),_mapvom.GetValueAt(_t));
 if (true) break;

case 242:
//C
this.state = 358;
;
 if (true) break;
case 358:
//C
this.state = 357;
_t = ((int)(0 + _t + step256));
if (true) break;

case 243:
//C
this.state = 244;
;
// The map is emptied and refilled only with the entries that were put off, so it shrinks every
// pass and the loop ends.
_mapvom.Clear();
_maptmpvom.Clear();
 if (true) break;

case 244:
//if
this.state = 251;
if (_maptransvervom.getSize()>0){
this.state = 246;
}
 if (true) break;

case 246:
//C
this.state = 247;
;
 if (true) break;

case 247:
//for
this.state = 250;
step271 = 1;
limit271 = (int) (_maptransvervom.getSize()-1);
_t = (int) (0) ;
this.state = 359;
if (true) break;

case 249:
//C
this.state = 360;
_mapvom.Put(_maptransvervom.GetKeyAt(_t),_maptransvervom.GetValueAt(_t));
 if (true) break;
case 360:
//C
this.state = 359;
_t = ((int)(0 + _t + step271));
if (true) break;

case 250:
//C
this.state = 251;
;
 if (true) break;

case 251:
//C
this.state = 252;
_maptransvervom.Clear();
 if (true) break;

case 252:
//if
this.state = 283;
if (_mapzum.getSize()>0){
this.state = 254;
}
 if (true) break;

case 254:
//C
this.state = 255;
// Same splitting for the other station's references, tracked with _maptmpzum and _maptransverzum.
_expzum = (byte)(1);
_maptransverzum.Initialize();
_maptmpzum.Initialize();
 if (true) break;

case 255:
//for
this.state = 274;
step281 = 1;
limit281 = (int) (_mapzum.getSize()-1);
_t = (int) (0) ;
this.state = 361;
if (true) break;

case 257:
//C
this.state = 258;
;
 if (true) break;

case 258:
//if
this.state = 273;
if (_maptmpzum.ContainsKey(_mapzum.GetValueAt(_t))==anywheresoftware.b4a.keywords.Common.False){
this.state = 260;
}
else {
this.state = 272;
}
if (true) break;

case 260:
//C
this.state = 261;
_tmpsb.Append(BA.ObjectToString(_mapzum.GetKeyAt(_t)));
_maptmpzum.Put(_mapzum.GetValueAt(_t),(Object)("-"));
 if (true) break;

case 261:
//if
this.state = 270;
if (_mapzum.GetValueAt(_t).equals((Object)("WFF"))){
this.state = 263;
}
if (true) break;

case 263:
//C
this.state = 264;
_tmpstring = anywheresoftware.b4a.keywords.Common.Regex.Split(">",BA.ObjectToString(_mapzum.GetKeyAt(_t)));
 if (true) break;

case 264:
//if
this.state = 269;
if (_tmpstring.length>0){
this.state = 266;
}
if (true) break;

case 266:
//C
this.state = 269;
_tmpsb.Append("<sig:4>wwff<sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
 if (true) break;

case 269:
//C
this.state = 270;
;
 if (true) break;

case 270:
//C
this.state = 273;
;
 if (true) break;

case 272:
//C
this.state = 273;
_maptransverzum.Put(_mapzum.GetKeyAt(_t),_mapzum.GetValueAt(_t));
 if (true) break;

case 273:
//C
this.state = 362;
;
 if (true) break;
case 362:
//C
this.state = 361;
_t = ((int)(0 + _t + step281));
if (true) break;

case 274:
//C
this.state = 275;
;
_mapzum.Clear();
_maptmpzum.Clear();
 if (true) break;

case 275:
//if
this.state = 282;
if (_maptransverzum.getSize()>0){
this.state = 277;
}
 if (true) break;

case 277:
//C
this.state = 278;
;
 if (true) break;

case 278:
//for
this.state = 281;
step296 = 1;
limit296 = (int) (_maptransverzum.getSize()-1);
_t = (int) (0) ;
this.state = 363;
if (true) break;

case 280:
//C
this.state = 364;
_mapzum.Put(_maptransverzum.GetKeyAt(_t),_maptransverzum.GetValueAt(_t));
 if (true) break;
case 364:
//C
this.state = 363;
_t = ((int)(0 + _t + step296));
if (true) break;

case 281:
//C
this.state = 282;
;
 if (true) break;

case 282:
//C
this.state = 283;
_maptransverzum.Clear();
 if (true) break;

case 283:
//if
this.state = 286;
if (parent._addtolist_jn(_expvom,_expzum)==anywheresoftware.b4a.keywords.Common.True){
this.state = 285;
}
 if (true) break;

case 285:
//C
this.state = 286;
// Each kept pass adds its record and repeats the row ID, so one row can appear several times in
// _liste_out_id.
_liste_out.Add((Object)(_tmpsb.ToString()+"<eor>"));
parent._liste_out_id.Add((Object)(_varstr[(int) (0)]));
_varcountexp = (int) (_varcountexp+1);
 if (true) break;

case 286:
//C
this.state = 218;
;
 if (true) break;

case 287:
//C
this.state = 288;
;
 if (true) break;

case 288:
//if
this.state = 293;
// Rows with own references go to the portable eQSL list, others to the home list. Both get the
// text of _varqso as built.
if (_varstr[(int) (8)].equals("")==anywheresoftware.b4a.keywords.Common.False){
this.state = 290;
}
else {
this.state = 292;
}
if (true) break;

case 290:
//C
this.state = 293;
parent._liste_eqsl_port.Add((Object)(_varqso.ToString()));
 if (true) break;

case 292:
//C
this.state = 293;
parent._liste_eqsl_home.Add((Object)(_varqso.ToString()));
 if (true) break;

case 293:
//C
this.state = 300;
;
 if (true) break;

case 295:
//C
this.state = 296;
this.catchState = 0;
// Per-row catch: the row is logged to _liste_err as its columns joined by commas, then " == " and
// the lower-cased partial record. The loop then goes on with the next row.
anywheresoftware.b4a.keywords.Common.LogImpl("798173368","ADIF_Export_Service, Catch",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798173369",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
parent._err_pos = (byte)(2);
_varqso_exp = BA.ObjectToString(_varqso);
_varqso_exp = _varqso_exp.toLowerCase();
_varerrstr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_varerrstr.Initialize();
 if (true) break;

case 296:
//for
this.state = 299;
step323 = 1;
limit323 = (int) (_varstr.length-1);
_z = (int) (0) ;
this.state = 365;
if (true) break;

case 298:
//C
this.state = 366;
_varerrstr.Append(_varstr[_z]).Append(",");
 if (true) break;
case 366:
//C
this.state = 365;
_z = ((int)(0 + _z + step323));
if (true) break;

case 299:
//C
this.state = 300;
;
_liste_err.Add((Object)(_varerrstr.ToString()+" == "+_varqso_exp));
 if (true) break;

case 300:
//C
this.state = 344;
// Leaving the row's try, the next state is the loop increment at 344.
this.catchState = 0;
;
 if (true) break;

case 301:
//Try
this.state = 320;
this.catchState = 319;
this.state = 303;
 if (true) break;

case 303:
//T
this.state = 304;
this.catchState = 319;
;
 if (true) break;

case 304:
//if
this.state = 309;
if (_liste_err.getSize()>0){
this.state = 306;
}
 if (true) break;

case 306:
//C
this.state = 309;
// The error list is written to the export folder only when at least one row failed.
anywheresoftware.b4a.keywords.Common.File.WriteList(parent._lbl_export_phat.getText(),"UDXLog_Export_Err.txt",_liste_err);
 if (true) break;

case 309:
//if
this.state = 317;
// No file is written when no record was kept, and _finish_count is then not set in this step.
if (_varcountexp>0){
this.state = 312;
}
 if (true) break;

case 312:
//C
this.state = 313;
anywheresoftware.b4a.keywords.Common.LogImpl("798173391","Schreibe das \"Normale\" ADIF File: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._exdatei))+" nach "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._lbl_export_phat.getText()))+"",0);
// Opened in append mode, so an existing file of the same name gets a second header and its records
// after the old content.
parent._writer.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent._lbl_export_phat.getText(),parent._exdatei,anywheresoftware.b4a.keywords.Common.True).getObject());
parent._writer.WriteList(parent._liste_adif_head);
// <EOH> is written on its own here, because the header list does not hold it yet.
parent._writer.WriteLine("<EOH>");
parent._writer.WriteList(_liste_out);
parent._writer.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("798173398","Fertig mit Schreiben",0);
 if (true) break;

case 313:
//if
this.state = 316;
// The GMA file is written only in the ADIF_GMA mode with a user name set. It goes to the temp
// folder, not the export folder.
if (parent._varexpmode.equals("ADIF_GMA")==anywheresoftware.b4a.keywords.Common.True && (parent._gma_up_user.equals("")==anywheresoftware.b4a.keywords.Common.False)){
this.state = 315;
}
 if (true) break;

case 315:
//C
this.state = 316;
anywheresoftware.b4a.keywords.Common.LogImpl("798173402","Schreibe das \"GMA\" ADIF File: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._exdatei_gma))+" nach "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._lbl_export_phat.getText()))+"",0);
parent._writer.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),parent._exdatei_gma,anywheresoftware.b4a.keywords.Common.True).getObject());
// These lines are added to the shared header after the normal file is written, so only the GMA
// file gets them. They stay in the list until the next run re-initializes it.
parent._liste_adif_head.Add((Object)("<GMA_USER:"+BA.NumberToString(parent._gma_up_user.length())+">"+parent._gma_up_user));
parent._liste_adif_head.Add((Object)("<GMA_PSWD:"+BA.NumberToString(parent._gma_up_pw.length())+">"+parent._gma_up_pw));
parent._liste_adif_head.Add((Object)("<EOH>"+"\n"));
parent._writer.WriteList(parent._liste_adif_head);
parent._writer.WriteList(_liste_out);
parent._writer.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("798173412","Fertig GMA Schreiben",0);
 if (true) break;

case 316:
//C
this.state = 317;
;
 if (true) break;

case 317:
//C
this.state = 320;
parent._finish_count = _varcountexp;
 if (true) break;

case 319:
//C
this.state = 320;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798173418",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// A write failure is logged and shown as a localized toast; the run still goes on to the end
// steps.
parent._starter._toast._show(parent._main._loc._localize("txt_err_3"));
 if (true) break;

case 320:
//C
this.state = 321;
this.catchState = 0;
;
 if (true) break;

case 321:
//if
this.state = 340;
// Runs in the ADIF_GMA mode even when no rows were read or no file was written.
if (parent._varexpmode.equals("ADIF_GMA")==anywheresoftware.b4a.keywords.Common.True){
this.state = 323;
}
 if (true) break;

case 323:
//C
this.state = 324;
;
 if (true) break;

case 324:
//Try
this.state = 339;
this.catchState = 338;
this.state = 326;
 if (true) break;

case 326:
//T
this.state = 327;
this.catchState = 338;
// The four columns are added through _dbutils before the update, so that GMA_Upload exists in the
// table.
parent._dbutils._addcolumnstotable(parent._sql_exp,"log",anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("GMA_Upload"),(Object)("TEXT"),(Object)("QSL_SND"),(Object)("TEXT"),(Object)("QSL_SND_Date"),(Object)("TEXT"),(Object)("QSL_RCV"),(Object)("TEXT")}));
_sbq = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbq.Initialize();
 if (true) break;

case 327:
//for
this.state = 336;
step362 = 1;
limit362 = (int) (parent._liste_out_id.getSize()-1);
_c = (int) (0) ;
this.state = 367;
if (true) break;

case 329:
//C
this.state = 330;
;
 if (true) break;

case 330:
//if
this.state = 335;
// Builds a comma-separated ID list, e.g. IDs 4, 9, 12 give "4,9,12". Split records repeat their
// row's ID.
if (_c>0){
this.state = 332;
}
if (true) break;

case 332:
//C
this.state = 335;
_sbq.Append(",");
 if (true) break;

case 335:
//C
this.state = 368;
_sbq.Append(BA.ObjectToString(parent._liste_out_id.Get(_c)));
 if (true) break;
case 368:
//C
this.state = 367;
_c = ((int)(0 + _c + step362));
if (true) break;

case 336:
//C
this.state = 339;
anywheresoftware.b4a.keywords.Common.LogImpl("798173439","UPDATE log SET GMA_Upload = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_timestamp))+"' WHERE ID IN ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sbq.ToString()))+")",0);
// The run's timestamp is stored for every exported ID. A failure is only logged, by the catch at
// state 338.
parent._sql_exp.ExecNonQuery("UPDATE log SET GMA_Upload = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_timestamp))+"' WHERE ID IN ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sbq.ToString()))+")");
 if (true) break;

case 338:
//C
this.state = 339;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798173443","Fehler beim Schreiben GMA Send",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798173444",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 339:
//C
this.state = 340;
this.catchState = 0;
;
 if (true) break;

case 340:
//C
this.state = -1;
;
// The lists themselves are stored in _mapu, not copies, so later changes to them show through the
// map.
parent._mapu.Put((Object)("ADIF_Header"),(Object)(parent._liste_eqsl_head.getObject()));
parent._mapu.Put((Object)("Liste_Home"),(Object)(parent._liste_eqsl_home.getObject()));
parent._mapu.Put((Object)("Liste_Port"),(Object)(parent._liste_eqsl_port.getObject()));
// Replaces the earlier value with the count of kept records, and sets the error count for the
// caller.
parent._finish_count = _liste_out.getSize();
parent._finish_err_count = _liste_err.getSize();
// Resume returns here. After 100 ms it is called again at state 369.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,100);
this.state = 369;
return;

case 341:
//for condition
this.state = 22;
// Shared loop-condition form: with a positive step the loop runs while the counter is not above
// its limit, otherwise it goes on to the state after the loop.
if (step54 > 0 && _z <= limit54 || step54 < 0 && _z >= limit54){
this.state = 21;
}
if (true) break;

case 343:
//for condition
this.state = 301;
if (step61 > 0 && _i <= limit61 || step61 < 0 && _i >= limit61){
this.state = 28;
}
if (true) break;

case 344:
//C
this.state = 343;
_i = ((int)(0 + _i + step61));
if (true) break;

case 345:
//for condition
this.state = 50;
if (step78 > 0 && _z <= limit78 || step78 < 0 && _z >= limit78){
this.state = 39;
}
if (true) break;

case 347:
//for condition
this.state = 86;
if (step124 > 0 && _b <= limit124 || step124 < 0 && _b >= limit124){
this.state = 81;
}
if (true) break;

case 349:
//for condition
this.state = 97;
if (step135 > 0 && _b <= limit135 || step135 < 0 && _b >= limit135){
this.state = 92;
}
if (true) break;

case 351:
//for condition
this.state = 108;
// The key iterator takes the next key into _k before the body runs, and index149 counts how many
// keys were used.
if (index149 < groupLen149){
this.state = 107;
_k = BA.ObjectToString(group149.Get(index149));
}
if (true) break;

case 353:
//for condition
this.state = 148;
if (step177 > 0 && _x <= limit177 || step177 < 0 && _x >= limit177){
this.state = 137;
}
if (true) break;

case 355:
//for condition
this.state = 169;
if (step203 > 0 && _b <= limit203 || step203 < 0 && _b >= limit203){
this.state = 164;
}
if (true) break;

case 357:
//for condition
this.state = 243;
if (step256 > 0 && _t <= limit256 || step256 < 0 && _t >= limit256){
this.state = 226;
}
if (true) break;

case 359:
//for condition
this.state = 250;
if (step271 > 0 && _t <= limit271 || step271 < 0 && _t >= limit271){
this.state = 249;
}
if (true) break;

case 361:
//for condition
this.state = 274;
if (step281 > 0 && _t <= limit281 || step281 < 0 && _t >= limit281){
this.state = 257;
}
if (true) break;

case 363:
//for condition
this.state = 281;
if (step296 > 0 && _t <= limit296 || step296 < 0 && _t >= limit296){
this.state = 280;
}
if (true) break;

case 365:
//for condition
this.state = 299;
if (step323 > 0 && _z <= limit323 || step323 < 0 && _z >= limit323){
this.state = 298;
}
if (true) break;

case 367:
//for condition
this.state = 336;
if (step362 > 0 && _c <= limit362 || step362 < 0 && _c >= limit362){
this.state = 329;
}
if (true) break;

case 369:
//C
this.state = -1;
;
// The connection is closed after every run, so the caller must open _sql_exp again before the next
// export.
parent._sql_exp.Close();
// Export_Fertig is called on this object once, after the counts and lists have been set.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent,"Export_Fertig");
 if (true) break;
            }
        }
        catch (Exception e) {
            // jump to the active catch block, rethrow when none is active
            if (this.catchState == 0)
                throw e;
            // The handler case runs on the next pass of the loop, with the exception stored for
            // LastException.
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
	}

/*
 * Backs the export page: creation loads the layout, window icon and a fixed list of eight export
 * formats, and the appear and foreground callbacks re-run the filter checkbox check. Disappearing,
 * resizing and a close request all save the window state through starter._formtomap_save, but only
 * while _edi_run is false. A close request first tries to close the EDI and Cabrillo dialogs, each
 * in its own guarded step, so one failing does not stop the other or the save.
 */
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
    // State machine of the resumable export click handler; every Wait For returns
    // out of resume() and continues at the matching state when the event fires.
	public static class ResumableSub_btn_Export_Click extends BA.ResumableSub {
		/**
		 * Page instance whose fields and views the state machine reads and writes.
		 */
		export_page parent;

		public ResumableSub_btn_Export_Click(export_page parent) {
			this.parent = parent;
		}

        /**
         * Custom dialog created anew on each click on the page root; state 57 closes it once the
         * option loop ends.
         */
        b4xdialog _cld = null;
        /**
         * Content panel for the custom dialog, first laid out at 400 by 380 dip; its height is set
         * again in state 29 or 79.
         */
        B4XViewWrapper _p = null;
        /**
         * Receives the answers of the own-call dialog; the keys User and Save are read from it
         * afterwards.
         */
        Map _m_u = null;
        /**
         * Read in state 104 with false as the default for both locator keys.
         */
        Map _m = null;
        preferencesdialog _prefdialog = null;
        /**
         * Result code of the own-call dialog, stored by state 108.
         */
        int _result = 0;
        Map _ms = null;
        /**
         * Height passed to setHeight without dip conversion: 360 for the GMA layout with the
         * reference panel, and 230 when that panel is hidden.
         */
        int _hoehe = 0;
        Common.ResumableSubWrapper _rs = null;
        /**
         * Result of the option dialog, stored in state 109. -3 leads to the cancel path in state
         * 80, and -2 skips the login loop. It stays 0 on paths that await no dialog, and state 80
         * treats 0 as go on.
         */
        int _ret = 0;
        /**
         * Shared by the missing-answers message, stored by state 110, and the empty-login
         * question, stored by state 112.
         */
        int _r = 0;
        /**
         * Map returned by _getuserpw; abbruch set to true means the login dialog was cancelled,
         * and User and Pass are read with empty defaults.
         */
        Map _userpass = null;
        String _user = "";
        String _pass = "";
        /**
         * Input list for karte, holding under key 0 the folder and file name of the temporary
         * copy.
         */
        Map _kartmap = null;
        /**
         * Result of the latest copy; it is only logged, and a false value does not stop the flow.
         */
        boolean _success = false;
        /**
         * Time suffix shared by both map file names of one run.
         */
        String _namekarteadd = "";

/*
 * Runs the export of a log file: the click handler reads the chosen format and makes sure an own
 * call sign is known for GMA formats. It then asks, in custom dialogs, for locator, portable and
 * reference options, and asks for login data when the format is ADIF_GMA and GMA upload is
 * checked. The page fields carry these answers and the localized texts from the dialog phase into
 * the export. The export either runs the map generation in karte and copies its two HTML results,
 * or calls _export_start for every other format. The handler is one resumable state machine, so
 * each dialog, file copy and service run is awaited in turn while the page stays responsive.
 */

        /**
         * Each pass of the loop runs one state and sets the next one. States 108 and higher take
         * the result of a finished Wait For from os[0] and move on to the step after it, so a
         * return right after WaitFor is where the handler pauses. State -1 ends the sub.
         */
        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("797910785", "export go", 0);
                        // The item text at the selected index becomes the export mode that every
                        // later branch tests.
                        this.parent._varexpmode = BA.ObjectToString(this.parent._spn_exp_format.getItems()
                                .Get(this.parent._spn_exp_format.getSelectedIndex()));
                        continue;
                    case 1:
                        state = 4;
                        // Without saving, state 3 points the output at the temp directory and
                        // overwrites the path the user chose.
                        if (this.parent._chk_export_nosave.getChecked()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        this.parent._lbl_export_phat.setText(File.getDirTemp());
                        continue;
                    case 4:
                        state = 5;
                        Common.LogImpl("797910803",
                                "Export von: " + Common.SmartStringFormatter("",
                                this.parent._lbl_export_in_datei.getText()), 0);
                        Common.LogImpl("797910804",
                                "Export nach: " + Common.SmartStringFormatter("",
                                this.parent._lbl_export_phat.getText()), 0);
                        // Cleared so that an own call from an earlier export never carries over;
                        // state 10 or state 19 fills it again.
                        this.parent._lbl_own_call_value = "";
                        _cld = new b4xdialog();
                        _cld._initialize(ba, this.parent._root);
                        _p = new B4XViewWrapper();
                        // The new wrapper from the line above is replaced at once by the created
                        // panel.
                        _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
                        _p.SetLayoutAnimated(0, 0.0, 0.0, Common.DipToCurrent(400), Common.DipToCurrent(380));
                        // light gray
                        _p.setColor(-3355444);
                        _m_u = new Map();
                        _m = new Map();
                        _m_u.Initialize();
                        _m.Initialize();
                        // The page-level map is reinitialized, and so emptied, at the start of
                        // every export click.
                        this.parent._mapu.Initialize();
                        continue;
                    case 5:
                        state = 20;
                        // An own call is required only for GMA modes. In any other mode, state 19
                        // just copies the value from the setup page, which may itself be empty.
                        if (this.parent._varexpmode.contains("GMA")
                                && main._setuppage._lbl_own_call.getText().equals("")) {
                            state = 7;
                            continue;
                        }
                        state = 19;
                        continue;
                    case 7:
                        // own call is missing: ask for it
                        state = 8;
                        _prefdialog = new preferencesdialog();
                        // The dialog content comes from the asset OwnCall.json, and the _m_u map
                        // passed to _showdialog receives the entered values.
                        _prefdialog._loadfromjson(File.ReadString(File.getDirAssets(), "OwnCall.json"));
                        Common.WaitFor("complete", ba, this, _prefdialog._showdialog(_m_u, "OK", "CANCEL"));
                        state = 108;
                        return;
                    case 8:
                        state = 17;
                        // -1 = positive dialog response
                        if (_result == -1) {
                            state = 10;
                            continue;
                        }
                        state = 16;
                        continue;
                    case 10:
                        state = 11;
                        // Taken for this export only; it is persisted only when Save is checked.
                        this.parent._lbl_own_call_value = BA.ObjectToString(_m_u.Get("User"));
                        continue;
                    case 11:
                        state = 14;
                        // Only with Save checked is the call written to the setup page and stored
                        // under the key Setup through _kvs, so the next GMA export does not ask
                        // again.
                        if (BA.ObjectToBoolean(_m_u.Get("Save"))) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        main._setuppage._lbl_own_call.setText(this.parent._lbl_own_call_value);
                        _ms = new Map();
                        _ms.Initialize();
                        _ms.Put("OwnCall", main._setuppage._lbl_own_call.getText());
                        main._setuppage._kvs._savesetupmap("Setup", _ms);
                        continue;
                    case 14:
                        state = 17;
                        continue;
                    case 16:
                        state = 17;
                        // On cancel the own call stays empty and state 80 stops with its hint.
                        Common.LogImpl("797910839", "Abbruch click", 0);
                        _ret = _result;
                        continue;
                    case 17:
                        state = 20;
                        continue;
                    case 19:
                        state = 20;
                        this.parent._lbl_own_call_value = main._setuppage._lbl_own_call.getText();
                        continue;
                    case 20:
                        state = 80;
                        // ADIF with a known own call opens the full option dialog in state 22. Any
                        // mode outside the listed set, including plain ADIF without an own call,
                        // gets the locator-only dialog in state 79. The listed modes go straight
                        // to state 80; for example, "Cabrillo" shows no dialog.
                        if (this.parent._varexpmode.contains("ADIF") && !this.parent._lbl_own_call_value.equals("")) {
                            state = 22;
                            continue;
                        }
                        if (!this.parent._varexpmode.contains("GMA")
                                && !this.parent._varexpmode.contains("SQL")
                                && !this.parent._varexpmode.equals("Cabrillo")
                                && !this.parent._varexpmode.equals("EDI (Reg1Test)")
                                && !this.parent._varexpmode.equals("Karte")) {
                            state = 79;
                        }
                        continue;
                    case 22:
                        state = 23;
                        this.parent._rbtn_check = 0;
                        continue;
                    case 23:
                        // repeat the dialog until both choices are made
                        state = 57;
                        // State 22 has just set the counter to 0, so the first pass always opens
                        // the dialog.
                        if (this.parent._rbtn_check < 2) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        state = 26;
                        // Reset on each showing, so only the answers given in the current dialog
                        // count toward 2.
                        this.parent._rbtn_check = 0;
                        Common.LogImpl("797910851", "Pos 1", -16776961);
                        // The layout is loaded again into the same panel on every round, which
                        // rebinds the parent's view fields used below.
                        _p.LoadLayout("cld_Export_GMA", ba);
                        this.parent._chk_loc.setText(main._loc._localize("txt_erg_loc"));
                        this.parent._chk_own_loc.setText(main._loc._localize("txt_erg_my_loc"));
                        this.parent._lbl_exp_ref.setText(main._loc._localize("txt_GMA_Exp_F"));
                        this.parent._lbl_exp_port.setText(main._loc._localize("txt_GMA_Exp_P"));
                        this.parent._rbtn_ref_ja.setText(main._loc._localize("txt_ja"));
                        this.parent._rbtn_ref_nein.setText(main._loc._localize("txt_nein"));
                        this.parent._rbtn_port_ja.setText(main._loc._localize("txt_ja"));
                        this.parent._rbtn_port_nein.setText(main._loc._localize("txt_nein"));
                        // Restores the full layout, because state 28 may have hidden panels and
                        // moved them on an earlier pass.
                        this.parent._pnl_exp.SetSize(Common.DipToCurrent(300), this.parent._pnl_exp.getHeight());
                        this.parent._pnl_port.setVisible(true);
                        this.parent._pnl_exp.setVisible(true);
                        this.parent._pnl_loc.setVisible(true);
                        _hoehe = 360;
                        continue;
                    case 26:
                        state = 29;
                        // Outside GMA modes the reference panel is hidden and the portable panel
                        // moves to the top, which gives the lower height of 230.
                        if (!this.parent._varexpmode.contains("GMA")) {
                            state = 28;
                        }
                        continue;
                    case 28:
                        state = 29;
                        this.parent._pnl_exp.setVisible(false);
                        this.parent._pnl_port.setTop(Common.DipToCurrent(0));
                        _hoehe = 230;
                        continue;
                    case 29:
                        state = 30;
                        _p.setHeight(_hoehe);
                        _rs = new Common.ResumableSubWrapper();
                        // Shows the start text as the positive button and CANCEL as the cancel
                        // button, with no negative button; state 109 stores the result.
                        _rs = _cld._showcustom(_p, main._loc._localize("txt_start"), "", "CANCEL");
                        Common.WaitFor("complete", ba, this, _rs);
                        state = 109;
                        return;
                    case 30:
                        state = 35;
                        // -3 = cancel
                        if (_ret == -3) {
                            state = 32;
                        }
                        continue;
                    case 32:
                        state = 35;
                        // Cancel leaves the loop at once without counting answers and goes to
                        // state 57, which closes the dialog.
                        state = 57;
                        continue;
                    case 35:
                        state = 36;
                        continue;
                    case 36:
                        state = 41;
                        // Either portable radio button counts, so Yes and No both satisfy this
                        // group.
                        if (this.parent._rbtn_port_ja.getSelected() || this.parent._rbtn_port_nein.getSelected()) {
                            state = 38;
                        }
                        continue;
                    case 38:
                        state = 41;
                        this.parent._rbtn_check = 1;
                        continue;
                    case 41:
                        state = 42;
                        continue;
                    case 42:
                        state = 53;
                        // Non-GMA modes have no reference question, so the second point is added
                        // unconditionally; for example, a portable choice gives 1 and then 2, and
                        // the loop ends.
                        if (!this.parent._varexpmode.contains("GMA")) {
                            state = 44;
                            continue;
                        }
                        state = 46;
                        continue;
                    case 44:
                        state = 53;
                        this.parent._rbtn_check = (byte) (this.parent._rbtn_check + 1);
                        continue;
                    case 46:
                        state = 47;
                        continue;
                    case 47:
                        state = 52;
                        // In GMA modes the reference answer adds the second point; for example, a
                        // portable choice without a reference choice leaves 1, which triggers the
                        // warning and another round.
                        if (this.parent._rbtn_ref_ja.getSelected() || this.parent._rbtn_ref_nein.getSelected()) {
                            state = 49;
                        }
                        continue;
                    case 49:
                        state = 52;
                        this.parent._rbtn_check = (byte) (this.parent._rbtn_check + 1);
                        continue;
                    case 52:
                        state = 53;
                        continue;
                    case 53:
                        state = 56;
                        if (this.parent._rbtn_check < 2) {
                            state = 55;
                        }
                        continue;
                    case 55:
                        state = 56;
                        // The same localized text is used as message and title; state 110 stores
                        // the answer, and state 56 returns to state 23 to show the dialog again.
                        B4XViewWrapper.XUI.MsgboxAsync(ba, main._loc._localize("txt_GMA_Exp_AU"),
                                main._loc._localize("txt_GMA_Exp_AU"));
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 110;
                        return;
                    case 56:
                        state = 23;
                        continue;
                    case 57:
                        state = 58;
                        _m.Put("chk_loc_zum", this.parent._chk_loc.getChecked());
                        _m.Put("chk_loc_vom", this.parent._chk_own_loc.getChecked());
                        _cld._close(0);
                        continue;
                    case 58:
                        // GMA upload: ask for login until it is complete or the user gives up
                        state = 77;
                        // Runs only for ADIF_GMA with upload checked and an option result other
                        // than -2. State 76 loops back here until credentials are stored or the
                        // user stops.
                        if (this.parent._chk_gmaup.getChecked() && _ret != -2
                                && this.parent._varexpmode.equals("ADIF_GMA")) {
                            state = 60;
                        }
                        continue;
                    case 60:
                        state = 61;
                        Common.WaitFor("complete", ba, this,
                                this.parent._getuserpw("GMA_User_PW.udx", "GMA Login", this.parent._root));
                        state = 111;
                        return;
                    case 61:
                        state = 64;
                        // A cancelled login dialog leaves the loop without storing any
                        // credentials.
                        if (_userpass.Get("abbruch").equals(true)) {
                            state = 63;
                        }
                        continue;
                    case 63:
                        state = 64;
                        Common.LogImpl("797910942", "GetUserPW Abgebrochen", 0);
                        state = 77;
                        continue;
                    case 64:
                        state = 65;
                        _user = BA.ObjectToString(_userpass.GetDefault("User", ""));
                        _pass = BA.ObjectToString(_userpass.GetDefault("Pass", ""));
                        continue;
                    case 65:
                        state = 76;
                        // Both values present means they are stored in state 75 and the loop ends;
                        // otherwise a Yes/No question about the empty fields follows.
                        if (!_user.equals("") && !_pass.equals("")) {
                            state = 75;
                            continue;
                        }
                        state = 67;
                        continue;
                    case 67:
                        state = 68;
                        B4XViewWrapper.XUI.Msgbox2Async(ba,
                                main._loc._localize("txt_UserPass_leer_1") + "\n"
                                + main._loc._localize("txt_UserPass_leer_2"),
                                main._loc._localize("txt_spot_sota_upfail_T"),
                                main._loc._localize("txt_ja"),
                                main._loc._localize("txt_nein"), "", (Image) Common.Null);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 112;
                        return;
                    case 68:
                        state = 73;
                        // An answer of -3 leaves the loop, and any other answer repeats the login
                        // dialog from state 58.
                        if (_r == -3) {
                            state = 70;
                        }
                        continue;
                    case 70:
                        state = 73;
                        state = 77;
                        continue;
                    case 73:
                        state = 76;
                        continue;
                    case 75:
                        state = 76;
                        this.parent._gma_up_user = _user;
                        this.parent._gma_up_pw = _pass;
                        state = 77;
                        continue;
                    case 76:
                        state = 58;
                        continue;
                    case 77:
                        state = 80;
                        // The radio views keep their selection after the dialog has closed, so the
                        // values are still readable here.
                        this.parent._rbtn_port_ja_check = this.parent._rbtn_port_ja.getSelected();
                        this.parent._rbtn_ref_ja_check = this.parent._rbtn_ref_ja.getSelected();
                        continue;
                    case 79:
                        state = 80;
                        Common.LogImpl("797910971", "Pos 2", -16776961);
                        // Locator-only variant: the same layout is loaded with the portable and
                        // reference panels hidden and the locator panel moved to the top.
                        _p.LoadLayout("cld_Export_GMA", ba);
                        this.parent._chk_loc.setText(main._loc._localize("txt_erg_loc"));
                        this.parent._chk_own_loc.setText(main._loc._localize("txt_erg_my_loc"));
                        // Places the own-locator checkbox below the locator checkbox with a 10 dip
                        // gap.
                        this.parent._chk_own_loc.setTop(this.parent._chk_loc.getHeight() + Common.DipToCurrent(10));
                        this.parent._pnl_exp.setVisible(false);
                        this.parent._pnl_port.setVisible(false);
                        this.parent._pnl_loc.setTop(Common.DipToCurrent(5));
                        _p.setHeight(this.parent._pnl_loc.getHeight() + Common.DipToCurrent(50));
                        _hoehe = (int) (this.parent._chk_loc.getHeight() + this.parent._chk_own_loc.getHeight());
                        _rs = new Common.ResumableSubWrapper();
                        // The dialog is awaited; state 117 stores its result before state 80 runs.
                        _rs = _cld._showcustom(_p, main._loc._localize("txt_start"), "", "Cancel");
                        Common.WaitFor("complete", ba, this, _rs);
                        state = 117;
                        return;
                    case 80:
                        state = 107;
                        // Any value other than -3, including 0 when no dialog was awaited, starts
                        // the export in state 90.
                        if (_ret == -3) {
                            state = 82;
                            continue;
                        }
                        state = 90;
                        continue;
                    case 82:
                        state = 83;
                        continue;
                    case 83:
                        state = 88;
                        // The hint about a missing own call is not awaited, so the controls are
                        // shown again while it is still open.
                        if (this.parent._lbl_own_call_value.equals("")) {
                            state = 85;
                        }
                        continue;
                    case 85:
                        state = 88;
                        B4XViewWrapper.XUI.MsgboxAsync(ba, main._loc._localize("txt_own_Fehlt"),
                                main._loc._localize("txt_own_Fehlt_T"));
                        continue;
                    case 88:
                        // cancelled: show the export controls again
                        state = 107;
                        this.parent._lbl_exp_format.setVisible(true);
                        this.parent._spn_exp_format.setVisible(true);
                        this.parent._btn_export_in.setVisible(true);
                        this.parent._lbl_export_in_datei.setVisible(true);
                        this.parent._btn_export_phat.setVisible(true);
                        this.parent._lbl_export_phat.setVisible(true);
                        this.parent._chk_upload_eqsl.setVisible(true);
                        continue;
                    case 90:
                        state = 91;
                        this.parent._anotherprogressbar1._setvisible(true);
                        this.parent._chk_usefilter.setVisible(false);
                        continue;
                    case 91:
                        state = 106;
                        // Only the exact name Karte runs the map generation; every other mode goes
                        // through state 101 to _export_start.
                        if (this.parent._varexpmode.equals("Karte")) {
                            state = 93;
                            continue;
                        }
                        state = 101;
                        continue;
                    case 93:
                        state = 94;
                        Common.LogImpl("797911027", "Karten Export via SPN Karte", 0);
                        _kartmap = new Map();
                        // The old temporary copy is removed first, then the input log is copied
                        // into starter._pfad_service; state 113 builds _kartmap from that copy.
                        File.Delete(starter._pfad_service, "Export_tmp.db");
                        Common.WaitFor("complete", ba, this,
                                File.CopyAsync(ba, File.GetFileParent(this.parent._lbl_export_in_datei.getText()),
                                File.GetName(this.parent._lbl_export_in_datei.getText()),
                                starter._pfad_service, "Export_tmp.db"));
                        state = 113;
                        return;
                    case 94:
                        state = 99;
                        // The filter is handed over only when its checkbox is checked; otherwise
                        // karte._filter keeps its current value.
                        if (this.parent._chk_usefilter.getChecked()) {
                            state = 96;
                        }
                        continue;
                    case 96:
                        state = 99;
                        karte._filter = starter._varfilter;
                        continue;
                    case 99:
                        state = 106;
                        karte._listedatein.Initialize();
                        karte._listedatein = _kartmap;
                        karte._ordner = this.parent._lbl_export_phat.getText();
                        // The Wait For below uses the lowercase form of this target name,
                        // exportkarte_fin.
                        karte._target = "ExportKarte_Fin";
                        // file name suffix _yyyyMMdd_HHmmss
                        _namekarteadd = "_"
                                + BA.NumberToString(DateTime.GetYear(DateTime.getNow()))
                                + Common.NumberFormat2(DateTime.GetMonth(DateTime.getNow()), 2, 0, 0, false)
                                + Common.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()), 2, 0, 0, false)
                                + "_"
                                + Common.NumberFormat2(DateTime.GetHour(DateTime.getNow()), 2, 0, 0, false)
                                + Common.NumberFormat2(DateTime.GetMinute(DateTime.getNow()), 2, 0, 0, false)
                                + Common.NumberFormat2(DateTime.GetSecond(DateTime.getNow()), 2, 0, 0, false);
                        // NumberFormat2 pads each part to two digits without grouping; for
                        // example, hour 9, minute 5 and second 7 give "090507", so exports started
                        // in different seconds get different names.
                        karte._nameadd = _namekarteadd;
                        this.parent._export_karte_v = "Summits_Activated" + _namekarteadd + ".htm";
                        this.parent._export_karte_z = "Summits_Worked" + _namekarteadd + ".htm";
                        // The progress dialog stays open until state 116 turns it off, after both
                        // copies have finished.
                        servicemodul._progdiagalt(main._loc._localize("txt_Karten_Go"), this.parent._root);
                        karte._service_start();
                        // The finish event is handled by state 114, which then starts copying the
                        // two maps.
                        Common.WaitFor("exportkarte_fin", ba, this, null);
                        state = 114;
                        return;
                    case 101:
                        state = 102;
                        continue;
                    case 102:
                        state = 105;
                        // Exact comparisons: only the whole names "GMA" and "SQL" skip reading the
                        // locator options, while a mode such as "ADIF_GMA" still reads them.
                        if (!this.parent._varexpmode.equals("GMA") && !this.parent._varexpmode.equals("SQL")) {
                            state = 104;
                        }
                        continue;
                    case 104:
                        state = 105;
                        this.parent._chk_locator = BA.ObjectToBoolean(_m.GetDefault("chk_loc_zum", false));
                        this.parent._chk_own_locator = BA.ObjectToBoolean(_m.GetDefault("chk_loc_vom", false));
                        continue;
                    case 105:
                        state = 106;
                        this.parent._txt_loghead = main._loc._localize("txt_LogHead");
                        this.parent._txt_err = main._loc._localize("txt_err_1");
                        this.parent._txt_err_titel = main._loc._localize("txt_err_T");
                        this.parent._txt_csv_fin = main._loc._localize("txt_csv_fin");
                        this.parent._txt_adif_fin = main._loc._localize("txt_adif_fin");
                        this.parent._txt_gma_fin = main._loc._localize("txt_gma_fin");
                        this.parent._txt_exp_fin = main._loc._localize("txt_exp_fin");
                        this.parent._txt_sql_fin = main._loc._localize("txt_sql_fin");
                        // All texts and option fields above are set before this call, so the
                        // export sees the values from this click.
                        this.parent._export_start();
                        continue;
                    case 106:
                        state = 107;
                        continue;
                    case 107:
                        state = -1;
                        continue;
                    case 108:
                        state = 8;
                        _result = (Integer) os[0];
                        continue;
                    case 109:
                        state = 30;
                        _ret = (Integer) os[0];
                        continue;
                    case 110:
                        state = 56;
                        _r = (Integer) os[0];
                        continue;
                    case 111:
                        state = 61;
                        _userpass = (Map) os[0];
                        continue;
                    case 112:
                        state = 68;
                        _r = (Integer) os[0];
                        continue;
                    case 113:
                        state = 94;
                        _success = (Boolean) os[0];
                        _kartmap.Initialize();
                        // Key 0 holds the folder and file name of the copy made in state 93; the
                        // flow goes on whether or not that copy succeeded.
                        _kartmap.Put(0, new String[] {starter._pfad_service, "Export_tmp.db"});
                        continue;
                    case 114:
                        state = 106;
                        _success = (Boolean) os[0];
                        Common.LogImpl("797911058", "Karten Export Finish", 0);
                        Common.LogImpl("797911060", "F\u00fcge Karte Akt Hinzu", 0);
                        // Copies the activated map from the output folder into
                        // starter._pfad_karten under the fixed name Summits_Activated.htm, without
                        // the time suffix.
                        Common.WaitFor("complete", ba, this,
                                File.CopyAsync(ba, this.parent._lbl_export_phat.getText(), this.parent._export_karte_v,
                                starter._pfad_karten, "Summits_Activated.htm"));
                        state = 115;
                        return;
                    case 115:
                        state = 106;
                        _success = (Boolean) os[0];
                        Common.LogImpl("797911062",
                                "Copy Karten Akt Success: " + BA.ObjectToString(Boolean.valueOf(_success)), 0);
                        Common.LogImpl("797911063", "F\u00fcge Karte wrk Hinzu", 0);
                        // Copies the worked map in the same way, under the fixed name
                        // Summits_Worked.htm.
                        Common.WaitFor("complete", ba, this,
                                File.CopyAsync(ba, this.parent._lbl_export_phat.getText(), this.parent._export_karte_z,
                                starter._pfad_karten, "Summits_Worked.htm"));
                        state = 116;
                        return;
                    case 116:
                        state = 106;
                        _success = (Boolean) os[0];
                        Common.LogImpl("797911065",
                                "Copy Karten Akt Success: " + BA.ObjectToString(Boolean.valueOf(_success)), 0);
                        // The page is closed and the progress dialog turned off only after both
                        // copies have finished, whatever their results.
                        b4xpages._closepage(main._page_export);
                        servicemodul._progdiagalt_off();
                        Common.LogImpl("797911081", "Fin eQSL, Starte Mail", 0);
                        continue;
                    case 117:
                        state = 80;
                        _ret = (Integer) os[0];
                        _m.Put("chk_loc_zum", this.parent._chk_loc.getChecked());
                        _m.Put("chk_loc_vom", this.parent._chk_own_loc.getChecked());
                        continue;
                    default:
                        continue;
                }
            }
        }
	}

public String  _btn_export_close_click() throws Exception{
b4xpages._closepage(this);
return "";
}
public String  _btn_export_in_click() throws Exception{
String _f = "";
servicemodul._fc.Initialize();
servicemodul._fc.setInitialDirectory(main._setuppage._varlogpfad);
servicemodul._fc.SetExtensionFilter("db",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"*.db"}));
_f = servicemodul._fc.ShowOpen(b4xpages._getnativeparent(this));
if (!_f.equals("")) _lbl_export_in_datei.setText(_f);
return "";
}
public String  _btn_export_phat_click() throws Exception{
String _d = servicemodul._browse_dir("",_lbl_export_phat.getText(),b4xpages._getnativeparent(this));
if (!_d.equals("")) _lbl_export_phat.setText(_d);
return "";
}
public void  _cbr_export_service() throws Exception{
ResumableSub_CBR_Export_Service rsub = new ResumableSub_CBR_Export_Service(this);
rsub.resume(ba, null);
}

/*
 * Shows a contest-data dialog for exporting the log, fills it from stored settings, setup fields
 * and a database lookup, and checks the entries before it writes an export file. All the work runs
 * in one resumable state machine. `resume` goes through numbered states, suspends at each
 * `WaitFor` or `Sleep`, and continues when the awaited result comes back. On confirmation it reads
 * the log rows, formats each one as a fixed-width `QSO:` line and writes a header, wrapped
 * `SOAPBOX:` comment lines, the QSO lines and an end marker. Whether the user confirms or cancels,
 * the form values are stored in `starter._data_cbr`, the window geometry saved at the start is
 * restored, and `_export_fertig` is called.
 */
// The resumable subroutine that shows the CBR contest form, validates its entries
// and writes the CBR log export.
    /**
     * Holds the locals of the export routine so they survive each suspension. `state` selects the
     * next step and `catchState` names the handler step for the current protected block.
     */
    public static class ResumableSub_CBR_Export_Service extends BA.ResumableSub {
        export_page parent;
        public ResumableSub_CBR_Export_Service(b4j.udxlog_win.export_page parent) {
            this.parent = parent;
        }
        Form _form = null;
        boolean _resizejn = false;
        List _liste_in = null;
        StringBuilderWrapper _query_export = null;
        StringBuilderWrapper _vartowrite = null;
        B4XViewWrapper _p = null;
        Map _map_von = null;
        Map _retmap = null;
        /**
         * Validation flag of the dialog loop: 1 forces the first pass, 0 ends the loop, 2 means at
         * least one required field failed its check.
         */
        byte _fehlt = 0;
        Common.ResumableSubWrapper _rs = null;
        /**
         * Result of the custom dialog: -1 is the positive button and -3 is cancel. Only -1 leads
         * to an export.
         */
        int _ret = 0;
        StringBuilderWrapper _sb = null;
        /**
         * Result of the missing-entries message box. -3 is its "Ignorieren" button, which accepts
         * the entries as they are.
         */
        int _res = 0;
        Map _mm = null;
        /**
         * Longest stored value plus one for the Call, Recive and Send columns. These set the fixed
         * widths of the QSO line fields; a call column at most 8 long gives width 9.
         */
        byte _cb_max_call = 0;
        byte _cb_max_recive = 0;
        byte _cb_max_sende = 0;
        List _listetowrite = null;
        int _i = 0;
        String[] _varstr = null;
        String _vardate = "";
        String[] _vartime = null;
        /**
         * Report split rule looked up by mode: 1 splits the report after two characters, 2 after
         * three. With 0 no new split is made.
         */
        byte _modebyte = 0;
        /**
         * Report split into its leading part and its remainder, each padded with spaces so the
         * fixed-width substrings below have enough characters.
         */
        String[] _tmprst = null;
        String _contest = "";
        String _tmpcall = "";
        String[] _comment_split_1 = null;
        int _m = 0;
        String[] _comment_split = null;
        int _r = 0;
        /**
         * Step and limit pairs for the record loop, the comment-line loop, the word loop and the
         * error-report loop.
         */
        int step196;
        int limit196;
        int step273;
        int limit273;
        int step281;
        int limit281;
        int step306;
        int limit306;

        /**
         * Called first with `state` 0, and again each time an awaited dialog, message box, sub or
         * sleep completes, with that result in `result`. Each case sets the next state and then
         * breaks, so the loop runs on until a case returns to wait or state -1 is reached.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
//C
this.state = 1;
// Captures the current window geometry before any resizing, so the final state can put the window
// back exactly as it was.
Common.LogImpl("798369537","CBR_Export_Service",0);
parent._edi_run = anywheresoftware.b4a.keywords.Common.True;
_form = b4xpages._getnativeparent(parent);
parent._window_size.Initialize();
parent._window_size.Put((Object)("w"),(Object)(_form.getWindowWidth()));
parent._window_size.Put((Object)("h"),(Object)(_form.getWindowHeight()));
parent._window_size.Put((Object)("t"),(Object)(_form.getWindowTop()));
parent._window_size.Put((Object)("l"),(Object)(_form.getWindowLeft()));
parent._window_size.Put((Object)("rw"),(Object)(parent._root.getWidth()));
parent._window_size.Put((Object)("rh"),(Object)(parent._root.getHeight()));
anywheresoftware.b4a.keywords.Common.LogImpl("798369553","Speichere Export: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._window_size.getObject())+"",0);
// Records whether either dimension is raised below, so the page layout is only resized when the
// window actually changed.
_resizejn = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
//if
this.state = 4;
// Enforces a minimum window of 950 by 770 so the 830 by 620 dialog panel fits. A smaller height or
// width is raised to that value.
if (_form.getWindowHeight()<770) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_form.setWindowHeight((double) (770));
_resizejn = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 4:
//if
this.state = 7;
if (_form.getWindowWidth()<950) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_form.setWindowWidth((double) (950));
_resizejn = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 7:
//if
this.state = 10;
if (_resizejn) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
// Lays the page out for the enlarged window before the root view is matched to it.
parent._b4xpage_resize((int) (_form.getWindowWidth()),(int) (_form.getWindowHeight()));
parent._root.setWidth(_form.getWindowWidth());
parent._root.setHeight(_form.getWindowHeight());
 if (true) break;

case 10:
//if
this.state = 13;
// Applies a saved dialog window position if one exists. Each coordinate is checked separately, so
// only the stored ones are used.
if (starter._windowposm.ContainsKey((Object)("CBR_top"))) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
_form.setWindowTop(BA.ObjectToNumber(starter._windowposm.Get((Object)("CBR_top"))));
 if (true) break;

case 13:
//if
this.state = 16;
if (starter._windowposm.ContainsKey((Object)("CBR_left"))) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
_form.setWindowLeft(BA.ObjectToNumber(starter._windowposm.Get((Object)("CBR_left"))));
 if (true) break;

case 16:
//C
this.state = 17;
_liste_in = new anywheresoftware.b4a.objects.collections.List();
_query_export = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_vartowrite = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
parent._cld_cbr._initialize(ba,parent._root);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
// Builds the dialog content: a panel 830 by 620 dip, sized before the layout is loaded into it.
_p.SetLayoutAnimated(0,0.0,0.0,anywheresoftware.b4a.keywords.Common.DipToCurrent(830),anywheresoftware.b4a.keywords.Common.DipToCurrent(620));
_p.LoadLayout("ContestData_CBR",ba);
// light gray
_p.setColor(-3355444);
_query_export.Initialize();
// Base query shared by the prefill lookup and the export itself, so both see the same filter and
// order.
_query_export.Append("SELECT * FROM log");
if (true) break;

case 17:
//if
this.state = 22;
// Requires a filter longer than one character and the filter checkbox set. Otherwise every row of
// `log` is selected.
if (starter._varfilter.length()>1 && parent._chk_usefilter_checked==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 22;
_query_export.Append(" WHERE "+starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 22:
//C
this.state = 23;
if (true) break;

case 23:
//if
this.state = 26;
if (parent._varsort.length()>1) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
_query_export.Append(" ORDER BY "+parent._varsort);
 if (true) break;

case 26:
//C
this.state = 27;
anywheresoftware.b4a.keywords.Common.LogImpl("798369603","Query: "+_query_export.ToString(),0);
if (true) break;

case 27:
//try
this.state = 42;
this.catchState = 41;
this.state = 29;
if (true) break;

case 29:
//C
this.state = 30;
this.catchState = 41;
anywheresoftware.b4a.keywords.Common.LogImpl("798369606","-+-+-+-+-+-+-+-+-+-+-+-+-",0);
// Any exception from here to the end of this block goes to state 41, which only logs it. The
// dialog still opens with whatever was filled in so far.
parent._err_pos = (byte) (0);
_map_von = new anywheresoftware.b4a.objects.collections.Map();
_map_von.Initialize();
_map_von = dbutils._executemap(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.LogImpl("798369612",BA.ObjectToString(_map_von),0);
if (true) break;

case 30:
//if
this.state = 39;
// When the lookup map holds a non-empty "vomberg" value, the routine waits for the reference
// lookup. A missing key or failed query throws here and lands in the handler.
if (_map_von.Get((Object)("vomberg")).equals((Object)("")) == false) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, get_gma_refs._refinfo_abfragen(BA.ObjectToString(_map_von.Get((Object)("vomberg")))));
this.state = 249;
return;
case 249:
//C
this.state = 33;
// The awaited lookup returns a map; its "loc" entry becomes the own locator.
_retmap = (anywheresoftware.b4a.objects.collections.Map) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("798369616",BA.ObjectToString(_retmap),0);
anywheresoftware.b4a.keywords.Common.LogImpl("798369617","----------------------------",0);
parent._cd_cbr_ownlocator.setText(BA.ObjectToString(_retmap.Get((Object)("loc"))));
if (true) break;

case 33:
//if
this.state = 38;
if (main._setuppage._lbl_own_call.getText().equals("") == false) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 38;
// Only reached after a successful reference lookup. The own call from setup is then entered with
// "/p" appended.
parent._cd_cbr_owncall.setText(main._setuppage._lbl_own_call.getText()+"/p");
 if (true) break;

case 38:
//C
this.state = 39;
 if (true) break;

case 39:
//C
this.state = 42;
 if (true) break;

case 41:
//C
this.state = 42;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369622","Error bei von",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798369623",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 42:
//if
this.state = 47;
this.catchState = 0;
// Fills the own call from setup without a suffix, but only when the lookup path left the field
// empty.
if (main._setuppage._lbl_own_call.getText().equals("") == false && parent._cd_cbr_owncall.getText().equals("")) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 47;
parent._cd_cbr_owncall.setText(main._setuppage._lbl_own_call.getText());
 if (true) break;

case 47:
//C
this.state = 48;
if (true) break;

case 48:
//if
this.state = 53;
// Falls back to the setup locator only when neither the lookup nor anything earlier filled the
// locator field.
if (main._setuppage._box_setup3_ownloc.getText().equals("") == false && parent._cd_cbr_ownlocator.getText().equals("")) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 53;
parent._cd_cbr_ownlocator.setText(main._setuppage._box_setup3_ownloc.getText());
 if (true) break;

case 53:
//C
this.state = 54;
// Item order matters: the stored and default selected indices refer to positions in these lists.
// The defaults are SINGLE-OP, LOW, ALL, MIXED, NON-ASSISTED and an empty time entry.
parent._cd_cbr_op_mode.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"SINGLE-OP","MULTI-OP","CHECKLOG"}));
parent._cd_cbr_power.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"HIGH","LOW","QRP"}));
parent._cd_cbr_band.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ALL","160M","80M","40M","20M","15M","10M","6M","4M","2M","222","432","902","1.2G","2.3G","3.4G","5.7G","10G","24G","47G","75G","122G","134G","241G"}));
parent._cd_cbr_mode.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"CW","DIGI","FM","RTTY","SSB","MIXED"}));
parent._cd_cbr_assyst.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ASSISTED","NON-ASSISTED"}));
parent._cd_cbr_time.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"","6-HOURS","8-HOURS","12-HOURS","24-HOURS"}));
parent._cd_cbr_contest.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"HSW"}));
parent._cd_cbr_op_mode.setSelectedIndex((int) (0));
parent._cd_cbr_power.setSelectedIndex((int) (1));
parent._cd_cbr_band.setSelectedIndex((int) (0));
parent._cd_cbr_mode.setSelectedIndex((int) (5));
// NON-ASSISTED
parent._cd_cbr_assyst.setSelectedIndex((int) (1));
parent._cd_cbr_time.setSelectedIndex((int) (0));
if (true) break;

case 54:
//if
this.state = 63;
// Uses the shared settings map when it already exists. If it has no "CD_CBR_OwnName" entry it is
// reloaded from the encoded "UD" store.
if (starter._data_cbr.IsInitialized()) { 
this.state = 56;
}else {
this.state = 62;
}if (true) break;

case 56:
//C
this.state = 57;
if (true) break;

case 57:
//if
this.state = 60;
if (starter._data_cbr.GetDefault((Object)("CD_CBR_OwnName"),(Object)("")).equals((Object)(""))) { 
this.state = 59;
}if (true) break;

case 59:
//C
this.state = 60;
starter._data_cbr = servicemodul._readsetupmapencoded("UD");
 if (true) break;

case 60:
//C
this.state = 63;
// Replaces whatever the prefill steps put into the call and locator fields with the stored values,
// empty defaults included. The combo defaults match the ones set above.
parent._cd_cbr_contestname.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_ContestName"),(Object)(""))));
parent._cd_cbr_owncall.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_OwnCall"),(Object)(""))));
parent._cd_cbr_ownlocator.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_OwnLocator"),(Object)(""))));
parent._cd_cbr_comment_ml._settext(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_Comment_ML"),(Object)(""))));
parent._cd_cbr_band.setSelectedIndex((int) (BA.ObjectToNumber(starter._data_cbr.GetDefault((Object)("CD_CBR_Band"),(Object)(0)))));
parent._cd_cbr_power.setSelectedIndex((int) (BA.ObjectToNumber(starter._data_cbr.GetDefault((Object)("CD_CBR_Power"),(Object)(1)))));
parent._cd_cbr_op_mode.setSelectedIndex((int) (BA.ObjectToNumber(starter._data_cbr.GetDefault((Object)("CD_CBR_OP_Mode"),(Object)(0)))));
parent._cd_cbr_mode.setSelectedIndex((int) (BA.ObjectToNumber(starter._data_cbr.GetDefault((Object)("CD_CBR_Mode"),(Object)(5)))));
parent._cd_cbr_time.setSelectedIndex((int) (BA.ObjectToNumber(starter._data_cbr.GetDefault((Object)("CD_CBR_Time"),(Object)(0)))));
parent._cd_cbr_assyst.setSelectedIndex((int) (BA.ObjectToNumber(starter._data_cbr.GetDefault((Object)("CD_CBR_Assyst"),(Object)(1)))));
 if (true) break;

case 62:
//C
this.state = 63;
// The freshly initialized map is replaced at once by the map read from the "UD" store.
starter._data_cbr.Initialize();
starter._data_cbr = servicemodul._readsetupmapencoded("UD");
 if (true) break;

case 63:
//C
this.state = 64;
// Personal fields are filled from the settings map on every path, because both branches above
// leave it set.
parent._cd_cbr_ownname.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_OwnName"),(Object)(""))));
parent._cd_cbr_adress_1.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_Adress_1"),(Object)(""))));
parent._cd_cbr_plz.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_PLZ"),(Object)(""))));
parent._cd_cbr_city.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_City"),(Object)(""))));
parent._cd_cbr_email.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_eMail"),(Object)(""))));
parent._cd_cbr_club.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_Club"),(Object)(""))));
// Starting at 1 makes the loop below show the dialog at least once.
_fehlt = (byte) (1);
if (true) break;

case 64:
//do until fehlt = 0
this.state = 135;
// Repeats until validation passes or the user ignores the missing entries; cancel leaves through
// state 75 instead. Each pass shows the same panel again, so the entered text is kept.
if (_fehlt!=0) { 
this.state = 66;
}if (true) break;

case 66:
//C
this.state = 67;
_rs = new Common.ResumableSubWrapper();
// Shows the panel with a positive button labelled by the "txt_start" text and a "Cancel" button,
// then suspends until the dialog returns its result.
_rs = parent._cld_cbr._showcustom(_p,main._loc._localize("txt_start"),"","Cancel");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 250;
return;
case 250:
//C
this.state = 67;
_ret = (Integer) result[0];
if (true) break;

case 67:
//if
this.state = 76;
// -3 = cancel
if (_ret==-3) { 
this.state = 69;
}if (true) break;

case 69:
//C
this.state = 70;
if (true) break;

case 70:
//try
this.state = 75;
this.catchState = 74;
this.state = 72;
if (true) break;

case 72:
//C
this.state = 75;
this.catchState = 74;
// On cancel the dialog window position is saved under "CBR" before leaving the loop. A failure
// there is only logged.
starter._formtomap_save2(_form.getWindowLeft(),_form.getWindowTop(),_form.getWindowHeight(),_form.getWindowWidth(),"CBR");
 if (true) break;

case 74:
//C
this.state = 75;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369687",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 75:
//C
this.catchState = 0;
// leave the loop
this.state = 135;
if (true) break;

case 76:
//C
this.state = 77;
// Clears the flag, message and red markings before every check, so a corrected field turns white
// again on the next pass.
_fehlt = (byte) (0);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_owncall.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_ownlocator.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_adress_1.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_plz.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_city.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_email.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
if (true) break;

case 77:
//if
this.state = 80;
// Required field checks use minimum lengths: call 3, locator 6, address 3, postal code 5, city 3,
// e-mail 6. A field that fails is shaded red, sets the flag to 2 and adds its label to the
// message.
if (parent._cd_cbr_owncall.getText().length()<3) { 
this.state = 79;
}if (true) break;

case 79:
//C
this.state = 80;
_fehlt = (byte) (2);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_owncall.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB((int) (255),(int) (102),(int) (102))));
_sb.Append("eigenes Call");
 if (true) break;

case 80:
//if
this.state = 89;
if (parent._cd_cbr_ownlocator.getText().length()<6) { 
this.state = 82;
}if (true) break;

case 82:
//C
this.state = 83;
_fehlt = (byte) (2);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_ownlocator.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB((int) (255),(int) (102),(int) (102))));
 if (true) break;

case 83:
//if
this.state = 88;
// Adds a comma and line break only when the message already holds an entry. A failed call and
// postal code give "eigenes Call", a separator and then "PLZ".
if (_sb.getLength()>1) { 
this.state = 85;
}if (true) break;

case 85:
//C
this.state = 88;
_sb.Append(",").Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 88:
//C
this.state = 89;
_sb.Append("Locator fehlt oder ist fehlerhaft");
 if (true) break;

case 89:
//if
this.state = 98;
if (parent._cd_cbr_adress_1.getText().length()<3) { 
this.state = 91;
}if (true) break;

case 91:
//C
this.state = 92;
_fehlt = (byte) (2);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_adress_1.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB((int) (255),(int) (102),(int) (102))));
 if (true) break;

case 92:
//if
this.state = 97;
if (_sb.getLength()>1) { 
this.state = 94;
}if (true) break;

case 94:
//C
this.state = 97;
_sb.Append(",").Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 97:
//C
this.state = 98;
_sb.Append("Anschrift");
 if (true) break;

case 98:
//if
this.state = 107;
if (parent._cd_cbr_plz.getText().length()<5) { 
this.state = 100;
}if (true) break;

case 100:
//C
this.state = 101;
_fehlt = (byte) (2);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_plz.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB((int) (255),(int) (102),(int) (102))));
 if (true) break;

case 101:
//if
this.state = 106;
if (_sb.getLength()>1) { 
this.state = 103;
}if (true) break;

case 103:
//C
this.state = 106;
_sb.Append(",").Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 106:
//C
this.state = 107;
_sb.Append("PLZ");
 if (true) break;

case 107:
//if
this.state = 116;
if (parent._cd_cbr_city.getText().length()<3) { 
this.state = 109;
}if (true) break;

case 109:
//C
this.state = 110;
_fehlt = (byte) (2);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_city.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB((int) (255),(int) (102),(int) (102))));
 if (true) break;

case 110:
//if
this.state = 115;
if (_sb.getLength()>1) { 
this.state = 112;
}if (true) break;

case 112:
//C
this.state = 115;
_sb.Append(",").Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 115:
//C
this.state = 116;
_sb.Append("Stadt (City)");
 if (true) break;

case 116:
//if
this.state = 125;
if (parent._cd_cbr_email.getText().length()<6) { 
this.state = 118;
}if (true) break;

case 118:
//C
this.state = 119;
_fehlt = (byte) (2);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_email.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB((int) (255),(int) (102),(int) (102))));
 if (true) break;

case 119:
//if
this.state = 124;
if (_sb.getLength()>1) { 
this.state = 121;
}if (true) break;

case 121:
//C
this.state = 124;
_sb.Append(",").Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 124:
//C
this.state = 125;
_sb.Append("eMail Adresse");
 if (true) break;

case 125:
//if
// without missing entries no message box is shown, so nothing is awaited
this.state = 134;
// The message box offers "o.k." to go back and correct the fields, and "Ignorieren" to continue
// anyway.
if (_fehlt>1) { 
this.state = 127;
}if (true) break;

case 127:
//C
this.state = 130;
parent._xui.Msgbox2Async(ba,"Eintragungen fehlen"+anywheresoftware.b4a.keywords.Common.CRLF+_sb.ToString(),"Fehlt","o.k.","Ignorieren","",(Image)(anywheresoftware.b4a.keywords.Common.Null));
 if (true) break;

case 130:
//C
this.state = 131;
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 251;
return;
case 251:
//C
this.state = 131;
_res = (Integer) result[0];
if (true) break;

case 131:
//if
this.state = 134;
// -3 = cancel ("Ignorieren")
if (_res==-3) { 
this.state = 133;
}if (true) break;

case 133:
//C
this.state = 134;
// Ignoring missing entries ends the loop with the dialog result still -1, so the export goes ahead
// with the incomplete fields.
_fehlt = (byte) (0);
 if (true) break;

case 134:
//C
this.state = 64;
 if (true) break;

case 135:
//if
this.state = 237;
// -1 = positive
if (_ret==-1) { 
this.state = 137;
}else {
this.state = 236;
}if (true) break;

case 137:
//C
this.state = 138;
if (true) break;

case 138:
//try
this.state = 147;
this.catchState = 146;
this.state = 140;
if (true) break;

case 140:
//C
this.state = 141;
this.catchState = 146;
if (true) break;

case 141:
//if
this.state = 144;
// When the save checkbox is set, the six personal fields are written to the encoded "UD" store.
// Errors there are only logged and do not stop the export.
if (parent._cd_save_perso.getChecked()) { 
this.state = 143;
}if (true) break;

case 143:
//C
this.state = 144;
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Put((Object)("CD_CBR_Adress_1"),(Object)(parent._cd_cbr_adress_1.getText()));
_mm.Put((Object)("CD_CBR_PLZ"),(Object)(parent._cd_cbr_plz.getText()));
_mm.Put((Object)("CD_CBR_eMail"),(Object)(parent._cd_cbr_email.getText()));
_mm.Put((Object)("CD_CBR_Club"),(Object)(parent._cd_cbr_club.getText()));
_mm.Put((Object)("CD_CBR_OwnName"),(Object)(parent._cd_cbr_ownname.getText()));
_mm.Put((Object)("CD_CBR_City"),(Object)(parent._cd_cbr_city.getText()));
servicemodul._writesetupmapencodet("UD",_mm);
 if (true) break;

case 144:
//C
this.state = 147;
 if (true) break;

case 146:
//C
this.state = 147;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369765",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 147:
//try
this.state = 234;
this.catchState = 0;
this.catchState = 223;
this.state = 149;
if (true) break;

case 149:
//C
this.state = 150;
this.catchState = 223;
// Column widths come from the longest stored value plus one. A non-numeric or missing query result
// makes `parseDouble` throw, which goes to the handler at state 223.
_cb_max_call = (byte) (((Double)(Double.parseDouble(parent._sql_exp.ExecQuerySingleResult("SELECT max(length(Call)) FROM log")))).doubleValue()+1);
_cb_max_recive = (byte) (((Double)(Double.parseDouble(parent._sql_exp.ExecQuerySingleResult("SELECT max(length(Recive)) FROM log")))).doubleValue()+1);
_cb_max_sende = (byte) (((Double)(Double.parseDouble(parent._sql_exp.ExecQuerySingleResult("SELECT max(length(Send)) FROM log")))).doubleValue()+1);
parent._err_pos = (byte) (1);
_liste_in.Initialize();
// Reloads the rows with the same query as the prefill. Each row is read below as a String array:
// index 1 date, 2 time, 3 call, 4 sent report, 5 received report, 6 frequency, 7 mode.
_liste_in = dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("798369778","CL_1: "+BA.NumberToString(_liste_in.getSize()),0);
parent._exdatei = parent._getdateiname()+".CBR";
parent._err_pos = (byte) (2);
_vartowrite.Initialize();
 if (true) break;

case 150:
//if
this.state = 221;
// With no rows nothing is written: the routine skips straight to the sleep and database close.
if (_liste_in.getSize()>0) { 
this.state = 152;
}if (true) break;

case 152:
//C
this.state = 153;
_listetowrite = new anywheresoftware.b4a.objects.collections.List();
_listetowrite.Initialize();
if (true) break;

case 153:
//for
this.state = 188;
step196 = 1;
limit196 = (int) (_liste_in.getSize()-1);
_i = (int) (0) ;
this.state = 252;
if (true) break;

case 252:
//C
this.state = 188;
if ((step196 > 0 && _i <= limit196) || (step196 < 0 && _i >= limit196)) this.state = 155;
if (true) break;

case 253:
//C
this.state = 252;
_i = ((int)(0 + _i + step196)) ;
if (true) break;

case 155:
//C
this.state = 156;
_varstr = (String[])(_liste_in.Get(_i));
// Reused builder, cleared for each record. The line starts with the frequency from `_qrg_cbr`,
// then the mode from `_mode_cbr` or two spaces when the mode is unknown.
_vartowrite.Initialize();
_vartowrite.Append("QSO: ");
_vartowrite.Append(servicemodul._qrg_cbr(_varstr[(int) (6)])).Append(" ");
_vartowrite.Append(BA.ObjectToString(starter._mode_cbr.GetDefault((Object)(_varstr[(int) (7)]),(Object)("  ")))+" ");
// Date stored as eight digits becomes a four-two-two form joined by hyphens, and time "14:05"
// becomes "1405". Shorter date or time values make the substring or index throw.
_vardate = ""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_varstr[(int) (1)].substring((int) (0),(int) (4)))+"-"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_varstr[(int) (1)].substring((int) (4),(int) (6)))+"-"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_varstr[(int) (1)].substring((int) (6)))+"";
_vartowrite.Append(_vardate+" ");
_vartime = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_varstr[(int) (2)]);
_vartowrite.Append(_vartime[(int) (0)]+_vartime[(int) (1)]+" ");
_vartowrite.Append(parent._lbl_own_call_value+" ");
// Blank report parts for a mode without a split rule, wide enough for the column cuts below.
_tmprst = new String[]{"    ", new String(new char[Math.max(_cb_max_sende,_cb_max_recive)]).replace('\0',' ')};
// The mode is upper-cased before the lookup, so the map keys must be upper case. An unknown mode
// gives 0.
_modebyte = (byte) (int) BA.ObjectToNumber(starter._mode_map.GetDefault((Object)(_varstr[(int) (7)].toUpperCase()),(Object)(0)));
if (true) break;

case 156:
//if
this.state = 165;
if (_modebyte>0) { 
this.state = 158;
}if (true) break;

case 158:
//C
this.state = 159;
_tmprst = new String[(int) (3)];
java.util.Arrays.fill(_tmprst,"");
 if (true) break;

case 159:
//select
this.state = 164;
switch (BA.switchObjectToInt(_modebyte,(byte) (1),(byte) (2))) {
case 0:
{
this.state = 161;
}
break;
case 1:
{
this.state = 163;
}
break;
}
 if (true) break;

case 161:
//C
this.state = 164;
// With rule 1 and a sent value "59001", the first part becomes "59  " and the rest "001" followed
// by twelve spaces.
_tmprst[(int) (0)] = _varstr[(int) (4)].substring((int) (0),(int) (2))+"  ";
_tmprst[(int) (1)] = _varstr[(int) (4)].substring((int) (2))+"            ";
 if (true) break;

case 163:
//C
this.state = 164;
_tmprst[(int) (0)] = _varstr[(int) (4)].substring((int) (0),(int) (3))+"  ";
_tmprst[(int) (1)] = _varstr[(int) (4)].substring((int) (3))+"            ";
 if (true) break;

case 164:
//C
this.state = 165;
 if (true) break;

case 165:
//C
this.state = 166;
// Takes exactly four characters of the padded leading part, so the next field always starts at the
// same column.
_vartowrite.Append(_tmprst[(int) (0)].substring((int) (0),(int) (4)));
_contest = BA.ObjectToString(parent._cd_cbr_contest.getValue());
if (true) break;

case 166:
//select
this.state = 171;
// For "HSW" the remainder is written as its first three characters, two spaces, then the
// characters up to width minus three. Any other contest value writes the remainder cut to the full
// sent width.
switch (BA.switchObjectToInt(_contest,"HSW")) {
case 0:
{
this.state = 168;
}
break;
default:
{
this.state = 170;
}
break;
}
 if (true) break;

case 168:
//C
this.state = 171;
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (0),(int) (3))).Append("  ");
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (3),(int) (_cb_max_sende-3))).Append(" ");
 if (true) break;

case 170:
//C
this.state = 171;
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (0),(int) (_cb_max_sende)));
 if (true) break;

case 171:
//C
this.state = 172;
// The call is padded with thirteen spaces and cut to the call column width. A width of 9 turns
// "DL1ABC/P" into "DL1ABC/P ".
_tmpcall = _varstr[(int) (3)]+"             ";
_vartowrite.Append(_tmpcall.substring((int) (0),(int) (_cb_max_call)));
if (true) break;

case 172:
//if
this.state = 181;
if (_modebyte>0) { 
this.state = 174;
}if (true) break;

case 174:
//C
this.state = 175;
_tmprst = new String[(int) (2)];
java.util.Arrays.fill(_tmprst,"");
 if (true) break;

case 175:
//select
this.state = 180;
switch (BA.switchObjectToInt(_modebyte,(byte) (1),(byte) (2))) {
case 0:
{
this.state = 177;
}
break;
case 1:
{
this.state = 179;
}
break;
}
 if (true) break;

case 177:
//C
this.state = 180;
_tmprst[(int) (0)] = _varstr[(int) (5)].substring((int) (0),(int) (2))+"  ";
_tmprst[(int) (1)] = _varstr[(int) (5)].substring((int) (2))+"            ";
 if (true) break;

case 179:
//C
this.state = 180;
_tmprst[(int) (0)] = _varstr[(int) (5)].substring((int) (0),(int) (3))+"  ";
_tmprst[(int) (1)] = _varstr[(int) (5)].substring((int) (3))+"            ";
 if (true) break;

case 180:
//C
this.state = 181;
 if (true) break;

case 181:
//C
this.state = 182;
_vartowrite.Append(_tmprst[(int) (0)].substring((int) (0),(int) (4)));
if (true) break;

case 182:
//select
this.state = 187;
// The received report follows the same layout as the sent one, but in "HSW" only one space follows
// its first three characters.
switch (BA.switchObjectToInt(_contest,"HSW")) {
case 0:
{
this.state = 184;
}
break;
default:
{
this.state = 186;
}
break;
}
 if (true) break;

case 184:
//C
this.state = 187;
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (0),(int) (3))).Append(" ");
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (3),(int) (_cb_max_recive-3)));
 if (true) break;

case 186:
//C
this.state = 187;
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (0),(int) (_cb_max_recive)));
 if (true) break;

case 187:
//C
this.state = 253;
_listetowrite.Add((Object)(_vartowrite.ToString()));
 if (true) break;

case 188:
//C
this.state = 189;
// The final `true` opens the file in append mode, so exporting to an existing name adds to that
// file instead of replacing it.
parent._writer.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent._lbl_export_phat.getText(),parent._exdatei,anywheresoftware.b4a.keywords.Common.True).getObject());
parent._writer.WriteLine("START-OF-LOG: 3.0");
parent._writer.WriteLine("CREATED-BY: UDXLog "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",main._varversion)+" ");
parent._writer.WriteLine("CALLSIGN: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_owncall.getText())+"");
parent._writer.WriteLine("CONTEST: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_contestname.getText())+"");
parent._writer.WriteLine("CATEGORY-OPERATOR: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_op_mode.getItems().Get(parent._cd_cbr_op_mode.getSelectedIndex()))+"");
parent._writer.WriteLine("CATEGORY-BAND: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_band.getItems().Get(parent._cd_cbr_band.getSelectedIndex()))+"");
parent._writer.WriteLine("CATEGORY-Power: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_power.getItems().Get(parent._cd_cbr_power.getSelectedIndex()))+"");
parent._writer.WriteLine("CLUB: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_club.getText())+"");
parent._writer.WriteLine("GRID-LOCATOR: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_ownlocator.getText())+"");
parent._writer.WriteLine("EMAIL: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_email.getText())+"");
parent._writer.WriteLine("NAME: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_ownname.getText())+"");
parent._writer.WriteLine("ADDRESS: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_adress_1.getText())+"");
parent._writer.WriteLine("ADDRESS-CITY: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_city.getText())+"");
parent._writer.WriteLine("ADDRESS-POSTALCODE: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_plz.getText())+"");
parent._writer.WriteLine("CATEGORY-ASSISTED: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_assyst.getItems().Get(parent._cd_cbr_assyst.getSelectedIndex()))+"");
parent._writer.WriteLine("CATEGORY-MODE: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_mode.getItems().Get(parent._cd_cbr_mode.getSelectedIndex()))+"");
 if (true) break;

case 189:
//if
this.state = 192;
// Index 0 of the time list is the empty entry, so a CATEGORY-TIME line is written only when a real
// duration is selected.
if (parent._cd_cbr_time.getSelectedIndex()>0) { 
this.state = 191;
}if (true) break;

case 191:
//C
this.state = 192;
parent._writer.WriteLine("CATEGORY-TIME: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_time.getItems().Get(parent._cd_cbr_time.getSelectedIndex()))+"");
 if (true) break;

case 192:
//if
this.state = 220;
if (parent._cd_cbr_comment_ml._gettext().equals("") == false) { 
this.state = 194;
}if (true) break;

case 194:
//C
this.state = 195;
_comment_split_1 = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,parent._cd_cbr_comment_ml._gettext());
if (true) break;

case 195:
//for
this.state = 219;
step273 = 1;
limit273 = (int) (_comment_split_1.length-1);
_m = (int) (0) ;
this.state = 254;
if (true) break;

case 254:
//C
this.state = 219;
if ((step273 > 0 && _m <= limit273) || (step273 < 0 && _m >= limit273)) this.state = 197;
if (true) break;

case 255:
//C
this.state = 254;
_m = ((int)(0 + _m + step273)) ;
if (true) break;

case 197:
//C
this.state = 198;
if (true) break;

case 198:
//if
this.state = 218;
// Comment lines of at most 75 characters are written whole. Longer ones are split at spaces and
// packed greedily.
if (_comment_split_1[_m].length()<=75) { 
this.state = 200;
}else {
this.state = 202;
}if (true) break;

case 200:
//C
this.state = 218;
parent._writer.WriteLine("SOAPBOX:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_comment_split_1[_m])+"");
 if (true) break;

case 202:
//C
this.state = 203;
// long lines are wrapped at word boundaries
_comment_split = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_comment_split_1[_m]);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
// Every word goes in with a trailing space, and this length counts toward the limit checked below.
_sb.Append(_comment_split[(int) (0)]).Append(" ");
if (true) break;

case 203:
//for
this.state = 212;
step281 = 1;
limit281 = (int) (_comment_split.length-1);
_i = (int) (1) ;
this.state = 256;
if (true) break;

case 256:
//C
this.state = 212;
if ((step281 > 0 && _i <= limit281) || (step281 < 0 && _i >= limit281)) this.state = 205;
if (true) break;

case 257:
//C
this.state = 256;
_i = ((int)(0 + _i + step281)) ;
if (true) break;

case 205:
//C
this.state = 206;
if (true) break;

case 206:
//if
this.state = 211;
// Flushes before a word that would push the line past 74 characters: with 70 characters buffered,
// a 6-letter word gives 76, so the buffer is written and the word starts the next line.
if (_sb.getLength()+_comment_split[_i].length()>74) { 
this.state = 208;
}else {
this.state = 210;
}if (true) break;

case 208:
//C
this.state = 211;
parent._writer.WriteLine("SOAPBOX:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_sb.ToString())+"");
_sb.Initialize();
_sb.Append(_comment_split[_i]).Append(" ");
 if (true) break;

case 210:
//C
this.state = 211;
_sb.Append(_comment_split[_i]).Append(" ");
 if (true) break;

case 211:
//C
this.state = 257;
 if (true) break;

case 212:
//if
this.state = 217;
// The last packed part always holds at least the word added last, so it is written out here.
if (_sb.getLength()>0) { 
this.state = 214;
}if (true) break;

case 214:
//C
this.state = 217;
parent._writer.WriteLine("SOAPBOX:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_sb.ToString())+"");
 if (true) break;

case 217:
//C
this.state = 218;
 if (true) break;

case 218:
//C
this.state = 255;
 if (true) break;

case 219:
//C
this.state = 220;
 if (true) break;

case 220:
//C
this.state = 221;
// The QSO lines collected earlier are written only after the header and comment lines, followed by
// the end marker and the close.
parent._writer.WriteList(_listetowrite);
parent._writer.WriteLine("END-OF-LOG:");
parent._writer.Close();
 if (true) break;

case 221:
//C
this.state = 234;
// Waits 100 ms before closing the export database. On an error the routine goes to state 223
// instead, which closes it there.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 258;
return;
case 258:
//C
this.state = 234;
parent._sql_exp.Close();
 if (true) break;

case 223:
//C
this.state = 224;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369930","CBR Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798369932",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._sql_exp.Close();
// Builds a comma-separated dump of the record read last, whether the failure was in formatting or
// later in writing the file.
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 224:
//for
this.state = 233;
step306 = 1;
// no record has been read yet when the error happened before the first one
limit306 = (int) ((_varstr == null ? 0 : _varstr.length)-1);
_i = (int) (0) ;
this.state = 259;
if (true) break;

case 259:
//C
this.state = 233;
if ((step306 > 0 && _i <= limit306) || (step306 < 0 && _i >= limit306)) this.state = 226;
if (true) break;

case 260:
//C
this.state = 259;
_i = ((int)(0 + _i + step306)) ;
if (true) break;

case 226:
//C
this.state = 227;
if (true) break;

case 227:
//if
this.state = 232;
if (_i>0) { 
this.state = 229;
}if (true) break;

case 229:
//C
this.state = 232;
_sb.Append(", ");
 if (true) break;

case 232:
//C
this.state = 260;
_sb.Append(_varstr[_i]);
 if (true) break;

case 233:
//C
this.state = 234;
anywheresoftware.b4a.keywords.Common.LogImpl("798369943","F: "+_sb.ToString(),0);
// Shows the failing record in a message box and waits until the user closes it before the routine
// continues.
parent._xui.MsgboxAsync(ba,"Fehler bei Datensatz: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_sb.ToString())+"","Fehler");
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 261;
return;
case 261:
//C
this.state = 234;
_r = (Integer) result[0];
 if (true) break;

case 234:
//C
this.state = 237;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369948","CL_2: "+BA.NumberToString(_liste_in.getSize()),0);
// Runs after both success and error. The finish count is the number of rows loaded, not the number
// written.
parent._finish_count = _liste_in.getSize();
anywheresoftware.b4a.keywords.Common.LogImpl("798369950","CL_3: "+BA.NumberToString(parent._finish_count),0);
parent._finish_err_count = (int) (0);
 if (true) break;

case 236:
//C
this.state = 237;
parent._finish_abbruch = anywheresoftware.b4a.keywords.Common.True;
parent._sql_exp.Close();
 if (true) break;

case 237:
//C
this.state = 238;
// Stores every field and every combo index in the shared settings map on cancel and on export
// alike. This is where the next run's prefill values come from.
starter._data_cbr.Put((Object)("CD_CBR_ContestName"),(Object)(parent._cd_cbr_contestname.getText()));
starter._data_cbr.Put((Object)("CD_CBR_OwnCall"),(Object)(parent._cd_cbr_owncall.getText()));
starter._data_cbr.Put((Object)("CD_CBR_OwnName"),(Object)(parent._cd_cbr_ownname.getText()));
starter._data_cbr.Put((Object)("CD_CBR_Adress_1"),(Object)(parent._cd_cbr_adress_1.getText()));
starter._data_cbr.Put((Object)("CD_CBR_PLZ"),(Object)(parent._cd_cbr_plz.getText()));
starter._data_cbr.Put((Object)("CD_CBR_City"),(Object)(parent._cd_cbr_city.getText()));
starter._data_cbr.Put((Object)("CD_CBR_eMail"),(Object)(parent._cd_cbr_email.getText()));
starter._data_cbr.Put((Object)("CD_CBR_Club"),(Object)(parent._cd_cbr_club.getText()));
starter._data_cbr.Put((Object)("CD_CBR_OwnLocator"),(Object)(parent._cd_cbr_ownlocator.getText()));
starter._data_cbr.Put((Object)("CD_CBR_Comment_ML"),(Object)(parent._cd_cbr_comment_ml._gettext()));
starter._data_cbr.Put((Object)("CD_CBR_Band"),(Object)(parent._cd_cbr_band.getSelectedIndex()));
starter._data_cbr.Put((Object)("CD_CBR_Power"),(Object)(parent._cd_cbr_power.getSelectedIndex()));
starter._data_cbr.Put((Object)("CD_CBR_OP_Mode"),(Object)(parent._cd_cbr_op_mode.getSelectedIndex()));
starter._data_cbr.Put((Object)("CD_CBR_Mode"),(Object)(parent._cd_cbr_mode.getSelectedIndex()));
starter._data_cbr.Put((Object)("CD_CBR_Time"),(Object)(parent._cd_cbr_time.getSelectedIndex()));
starter._data_cbr.Put((Object)("CD_CBR_Assyst"),(Object)(parent._cd_cbr_assyst.getSelectedIndex()));
if (true) break;

case 238:
//try
this.state = 243;
this.catchState = 242;
this.state = 240;
if (true) break;

case 240:
//C
this.state = 243;
this.catchState = 242;
// Saves the dialog window position under "CBR" again. A failure is only logged, so the window is
// still restored afterwards.
starter._formtomap_save2(_form.getWindowLeft(),_form.getWindowTop(),_form.getWindowHeight(),_form.getWindowWidth(),"CBR");
 if (true) break;

case 242:
//C
this.state = 243;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369980",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 243:
//try
this.state = 248;
this.catchState = 0;
this.catchState = 247;
this.state = 245;
if (true) break;

case 245:
//C
this.state = 248;
this.catchState = 247;
anywheresoftware.b4a.keywords.Common.LogImpl("798369984","setze Export zurück: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._window_size.getObject())+"",0);
// Puts the window and root view back to the geometry saved at the start, undoing the minimum-size
// enlargement.
_form.setWindowHeight(BA.ObjectToNumber(parent._window_size.Get((Object)("h"))));
_form.setWindowWidth(BA.ObjectToNumber(parent._window_size.Get((Object)("w"))));
_form.setWindowLeft(BA.ObjectToNumber(parent._window_size.Get((Object)("l"))));
_form.setWindowTop(BA.ObjectToNumber(parent._window_size.Get((Object)("t"))));
parent._root.setWidth(BA.ObjectToNumber(parent._window_size.Get((Object)("rw"))));
parent._root.setHeight(BA.ObjectToNumber(parent._window_size.Get((Object)("rh"))));
 if (true) break;

case 247:
//C
this.state = 248;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369992",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 248:
//C
this.state = -1;
this.catchState = 0;
// Clears the running flag before `_export_fertig` runs, then state -1 ends the routine for good.
parent._edi_run = anywheresoftware.b4a.keywords.Common.False;
parent._export_fertig();
if (true) break;

default:
if (true) break;
            }
        }
                } catch (Exception e) {
                    // Inside a protected block the exception jumps to that block's handler state
                    // and is stored for `LastException`. Outside any block it is rethrown to the
                    // caller.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
    }
    }

/*
 * Drives an export page: it shows a localized help page for the Cabrillo export in a web view,
 * fills in and length-checks the contest name, and shows or hides controls based on a checkbox and
 * on the filter string held in starter. The help rows are turned into HTML by
 * servicemodul._list_to_html, then patched with a fixed footer and its style before loading.
 * Clicking the web view hides it again. The view fields must be set before these handlers run,
 * since none of them checks for null.
 */
public String  _cd_cbr_btn_info_click() throws Exception{
String _html = "";
String _html_footer = "";
String _html_footer_scrollpos = "";
// Each row is a two-element array of a localized text and a marker, either "-" or empty, passed as
// is to _list_to_html; the two all-empty pairs add blank rows.
List _list2 = new List();
_list2.Initialize();
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_1"),""}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_2"),"-"}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_3"),"-"}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_4"),""}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_5"),"-"}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_6"),""}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_7"),""}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_8"),"-"}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_9"),"-"}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_10"),"-"}));
_list2.Add((Object)(new String[]{"",""}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_13"),""}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_14"),""}));
_list2.Add((Object)(new String[]{"",""}));
// The page title is two localized strings joined by one space.
_html = servicemodul._list_to_html(_list2,main._loc._localize("txt_cbr_lbl")+" "+main._loc._localize("txt_menue_4"));
_html_footer = ("<div class=\"footer\">\n"+"\t\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",main._loc._localize("txt_cbr_hlp_17"))+"\n"+"  </div>");
_html_footer_scrollpos = ("\t   <style>\n"+"\t\t\t/* Style für die Fußzeile */\n"+"\t\t\t.footer {\n"+"\t\t\t\tposition: fixed;\n"+"\t\t\t\tbottom: 0;\n"+"\t\t\t\tleft: 0;\n"+"\t\t\t\twidth: 100%;\n"+"\t\t\t\tbackground-color: #333;\n"+"\t\t\t\tcolor: white;\n"+"\t\t\t\ttext-align: center;\n"+"\t\t\t\tpadding: 10px;\n"+"\t\t\t}\n"+"\n"+"\t\t\t/* Beispielinhalt */\n"+"\t\t\t.content {\n"+"\t\t\t\theight: 2000px; /* Nur um Scrollen zu simulieren */\n"+"\t\t\t\tpadding: 20px;\n"+"\t\t\t}\n"+"    </style>\n");
// String.replace swaps every "</body>", so if the generated HTML has none, the footer is silently
// left out.
_html = _html.replace("</body>",_html_footer+anywheresoftware.b4a.keywords.Common.CRLF+"</body>");
// The footer style goes in before "</head>" on the same terms: with no "</head>" the footer still
// appears but unstyled.
_html = _html.replace("</head>",_html_footer_scrollpos+anywheresoftware.b4a.keywords.Common.CRLF+"</head>");
anywheresoftware.b4a.keywords.Common.LogImpl("798500660",_html,-16776961);
_cd_cbr_wv.LoadHtml(_html);
// The view stays visible until a mouse click on it runs _cd_cbr_wv_mouseclicked, which hides it.
_cd_cbr_wv.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}

public String  _cd_cbr_contest_selectedindexchanged(int _index,Object _item) throws Exception{
// The name is only filled in while the field is empty, so a typed name is never overwritten;
// choosing "HSW" sets "HSW", any other item sets "" and leaves it empty.
if ((_cd_cbr_contestname.getText()).equals("")) { 
switch (BA.switchObjectToInt(_item,"HSW")) {
case 0: {
_cd_cbr_contestname.setText("HSW");
 break; }
default: {
_cd_cbr_contestname.setText("");
 break; }
}
;
 };
return "";
}

public String  _cd_cbr_contestname_focuschanged(boolean _hasfocus) throws Exception{
// Cabrillo allows at most 75 characters for the contest name
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False && _cd_cbr_contestname.getText().length()>75) { 
B4XViewWrapper.XUI.MsgboxAsync(ba,"Contestname darf lt. Cabrillo Spezifikation max. 75 Zeichen lang sein!!","zu Lang!");
 };
return "";
}

public String  _cd_cbr_wv_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
_cd_cbr_wv.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}

public String  _checkfiltervisible() throws Exception{
// This only ever shows the checkbox; an empty filter leaves it as it was.
if (!starter._varfilter.equals("")) { 
_chk_usefilter.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

public String  _chk_export_nosave_checkedchange(boolean _checked) throws Exception{
// Checked hides the path button and its label together; unchecked shows both.
if (_checked) { 
_btn_export_phat.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_export_phat.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_btn_export_phat.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_export_phat.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

public boolean  _chkcontgmaref(String _ref) throws Exception{
// letters "/" letters "-" followed by 3 or 4 digits
if (Regex.IsMatch("[A-Za-z]{1,3}/[A-Za-z]{1,3}-\\d{3,4}",_ref.trim())) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}

public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_fx = new JFX();
_sql_exp = new SQL();
_writer = new File.TextWriterWrapper();
_err_pos = 0;
_varfehler = false;
_finish_count = 0;
_finish_err_count = 0;
_finish_abbruch = false;
_exdatei = "";
_varsort = "";
_errdatei = "";
_exdatei_gma = "";
_lbl_own_call_value = "";
_chk_own_locator = false;
_rbtn_port_ja_check = false;
_rbtn_ref_ja_check = false;
_chk_locator = false;
_liste_adif_head = new List();
_liste_out_id = new List();
_liste_eqsl_home = new List();
_liste_eqsl_port = new List();
_liste_eqsl_head = new List();
_mapu = new Map();
_rbtn_check = 0;
_varexpmode = "";
_spn_adif_exp_value = "";
_gma_up_user = "";
_gma_up_pw = "";
_lbl_exp_format = new LabelWrapper();
_btn_export_phat = new ButtonWrapper();
_lbl_export_phat = new LabelWrapper();
_spn_exp_format = new ComboBoxWrapper();
_btn_export_in = new ButtonWrapper();
_btn_export = new ButtonWrapper();
_btn_export_close = new ButtonWrapper();
_lbl_export_in_datei = new LabelWrapper();
_export_karte_v = "";
_export_karte_z = "";
_chk_exp_karten = new CheckboxWrapper();
_anotherprogressbar1 = new anotherprogressbar();
_chk_usefilter = new CheckboxWrapper();
_chk_gmaup = new CheckboxWrapper();
_pnl_exp = new PaneWrapper.ConcretePaneWrapper();
_pnl_loc = new PaneWrapper.ConcretePaneWrapper();
_pnl_port = new PaneWrapper.ConcretePaneWrapper();
_rbtn_ref_nein = new ButtonWrapper.RadioButtonWrapper();
_rbtn_ref_ja = new ButtonWrapper.RadioButtonWrapper();
_lbl_exp_ref = new LabelWrapper();
_lbl_exp_port = new LabelWrapper();
_rbtn_port_ja = new ButtonWrapper.RadioButtonWrapper();
_rbtn_port_nein = new ButtonWrapper.RadioButtonWrapper();
_chk_loc = new CheckboxWrapper();
_chk_own_loc = new CheckboxWrapper();
_chk_upload_eqsl = new CheckboxWrapper();
_chk_export_nosave = new CheckboxWrapper();
_vonqsl = false;
_chk_usefilter_checked = false;
_fin_txt = new StringBuilderWrapper();
_txt_err = "";
_txt_err_titel = "";
_txt_csv_fin = "";
_txt_exp_fin = "";
_txt_adif_fin = "";
_txt_gma_fin = "";
_txt_sql_fin = "";
_txt_loghead = "";
_cd_owncall = new TextInputControlWrapper.TextFieldWrapper();
_cd_contestname = new TextInputControlWrapper.TextFieldWrapper();
_cd_ownlocator = new TextInputControlWrapper.TextFieldWrapper();
_cd_excange = new TextInputControlWrapper.TextFieldWrapper();
_cd_ownname = new TextInputControlWrapper.TextFieldWrapper();
_cd_adress_1 = new TextInputControlWrapper.TextFieldWrapper();
_cd_adress_2 = new TextInputControlWrapper.TextFieldWrapper();
_cd_email = new TextInputControlWrapper.TextFieldWrapper();
_cd_club = new TextInputControlWrapper.TextFieldWrapper();
_cd_plz = new TextInputControlWrapper.TextFieldWrapper();
_cd_city = new TextInputControlWrapper.TextFieldWrapper();
_cd_h_ant = new TextInputControlWrapper.TextFieldWrapper();
_cd_h_nn = new TextInputControlWrapper.TextFieldWrapper();
_cd_cbr_contestname = new TextInputControlWrapper.TextFieldWrapper();
_cd_cbr_owncall = new TextInputControlWrapper.TextFieldWrapper();
_cd_cbr_ownname = new TextInputControlWrapper.TextFieldWrapper();
_cd_cbr_adress_1 = new TextInputControlWrapper.TextFieldWrapper();
_cd_cbr_plz = new TextInputControlWrapper.TextFieldWrapper();
_cd_cbr_city = new TextInputControlWrapper.TextFieldWrapper();
_cd_cbr_email = new TextInputControlWrapper.TextFieldWrapper();
_cd_cbr_club = new TextInputControlWrapper.TextFieldWrapper();
_cd_cbr_band = new ComboBoxWrapper();
_cd_cbr_power = new ComboBoxWrapper();
_cd_cbr_op_mode = new ComboBoxWrapper();
_cd_cbr_ownlocator = new TextInputControlWrapper.TextFieldWrapper();
_cd_cbr_mode = new ComboBoxWrapper();
_cd_cbr_time = new ComboBoxWrapper();
_cd_cbr_assyst = new ComboBoxWrapper();
_cd_cbr_contest = new ComboBoxWrapper();
_cd_cbr_comment_ml = new b4xfloattextfield();
_cd_cbr_btn_info = new ButtonWrapper();
_cd_cbr_wv = new WebViewWrapper();
_cd_bm_5_7ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_3_4ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_2_3ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_1_3ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_432mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_144mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_70mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_50mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_10ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_24ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_47ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_76ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_120ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_144ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_bm_248ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_klasse = new ComboBoxWrapper();
_cd_remarks_ml = new b4xfloattextfield();
_cd_save_perso = new CheckboxWrapper();
_cd_edi_save_perso = new CheckboxWrapper();
_cd_eq_50mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_70mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_144mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_432mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_1_3ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_2_3ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_3_4ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_5_7ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_10ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_24ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_47ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_76ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_120ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_144ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_eq_248ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_50mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_70mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_144mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_432mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_1_3ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_2_3ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_3_4ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_5_7ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_10ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_24ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_47ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_76ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_120ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_144ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_tx_pwr_248ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_50mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_70mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_144mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_432mhz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_1_3ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_2_3ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_3_4ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_5_7ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_10ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_24ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_47ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_76ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_120ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_144ghz = new TextInputControlWrapper.TextFieldWrapper();
_cd_antenne_248ghz = new TextInputControlWrapper.TextFieldWrapper();
_edi_run = false;
_window_size = new Map();
_cld_edi = new b4xdialog();
_cld_cbr = new b4xdialog();
return "";
}

public void  _csvexport_service() throws Exception{
ResumableSub_CSVExport_Service rsub = new ResumableSub_CSVExport_Service(this);
rsub.resume(ba, null);
}

/*
 * Exports the rows of the log table into a semicolon-separated text file. The work runs as a
 * resumable state machine, so it can pause with Sleep without blocking the caller. The query is
 * built from starter._varfilter and the page's _varsort, then loaded into memory through dbutils.
 * The file gets a header line first and then one line per row; two Locator columns can be added by
 * looking references up in starter._liste_gma. The page fields hold the shared state: _sql_exp,
 * _writer and _lbl_export_phat must be usable before the export starts, and _err_pos, _varfehler
 * and _finish_count report the outcome. Every path ends in _export_fertig, including failures.
 */
    /**
     * Keeps the export's locals between pauses. state names the next step to run and catchState
     * the step to jump to when an exception occurs; loops are spread over several states that
     * share the step/limit counters.
     */
    public static class ResumableSub_CSVExport_Service extends BA.ResumableSub {
        public ResumableSub_CSVExport_Service(b4j.udxlog_win.export_page parent) {
            this.parent = parent;
        }
        b4j.udxlog_win.export_page parent;
        anywheresoftware.b4a.objects.collections.List _liste_in = null;
        String _varvomberg = "";
        String _varzumberg = "";
        String _vardatum = "";
        String _varkommentar = "";
        anywheresoftware.b4a.keywords.StringBuilderWrapper _query_export = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _vartowrite = null;
        int _i = 0;
        String[] _varstr = null;
        int _x = 0;
        String[] _var_v_bergref = null;
        String _var_v_bergref_found = "";
        String[] _var_z_bergref = null;
        String _var_z_bergref_found = "";
        int _s = 0;
        /**
         * Bounds of the four loops: the rows, the trailing fields from index 11, and the two split
         * reference lists.
         */
        int step41;
        int limit41;
        int step60;
        int limit60;
        int step79;
        int limit79;
        int step89;
        int limit89;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

                    case 0:
this.state = 1;
__c_log(parent, "798107393", "CSVExport_Service");
_liste_in = new anywheresoftware.b4a.objects.collections.List();
_varvomberg = "";
_varzumberg = "";
_vardatum = "";
_varkommentar = "";
_query_export = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_vartowrite = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_query_export.Initialize();
_query_export.Append(("SELECT * FROM log"));
 if (true) break;

case 1:
//if
this.state = 6;
// With the checkbox on, a filter of "x=1" gives "SELECT * FROM log WHERE x=1 COLLATE NOCASE".
// Because COLLATE is appended after the whole filter, it applies only to the last operand of that
// expression.
if (starter._varfilter.length()>1 && parent._chk_usefilter_checked==parent.__c.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_query_export.Append((" WHERE "+starter._varfilter+" COLLATE NOCASE"));
 if (true) break;

case 6:
this.state = 7;

case 7:
//if
this.state = 10;
if (parent._varsort.length()>1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_query_export.Append((" ORDER BY "+parent._varsort));
 if (true) break;

case 10:
this.state = 11;
parent.__c.LogImpl("798107408","Query CSV: "+_query_export.ToString(),0);
 if (true) break;

case 11:
//try
this.state = 81;
// From here on, any exception during the fetch or the writing jumps to state 80.
this.catchState = 80;
this.state = 13;
 if (true) break;

case 13:
this.state = 14;
this.catchState = 80;
parent._err_pos = (byte) (1);
// Loads the whole result into memory. Each item is later cast to String[], indexed by column
// position.
_liste_in.Initialize2(parent._dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[]) parent.__c.Null,(int) (0)));
parent.__c.LogImpl("798107413","CL_1: "+BA.NumberToString(_liste_in.getSize()),0);
parent._exdatei = parent._getdateiname()+".csv";
parent._err_pos = (byte) (2);
_vartowrite.Initialize();
 if (true) break;

case 14:
//if
this.state = 78;
// On an empty result no file is opened and the writer is not closed; control goes straight to
// state 78.
if (_liste_in.getSize()>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._writer.Initialize(parent.__c.File.OpenOutput(parent._lbl_export_phat.getText(),parent._exdatei,parent.__c.True).getObject());
// The header is the ten aliases at indices 0 to 9 followed by three fixed QSL labels, which gives
// thirteen columns.
_vartowrite.Append(starter._colnamealias[(int) (0)]+";");
_vartowrite.Append(starter._colnamealias[(int) (1)]+";");
_vartowrite.Append(starter._colnamealias[(int) (2)]+";");
_vartowrite.Append(starter._colnamealias[(int) (3)]+";");
_vartowrite.Append(starter._colnamealias[(int) (4)]+";");
_vartowrite.Append(starter._colnamealias[(int) (5)]+";");
_vartowrite.Append(starter._colnamealias[(int) (6)]+";");
_vartowrite.Append(starter._colnamealias[(int) (7)]+";");
_vartowrite.Append(starter._colnamealias[(int) (8)]+";");
_vartowrite.Append(starter._colnamealias[(int) (9)]+";");
_vartowrite.Append("QSL Send ;");
_vartowrite.Append("QSL Send Date ;");
_vartowrite.Append("QSL Rcvd Date");
 if (true) break;

case 17:
//if
this.state = 20;
if (parent._chk_locator==parent.__c.True) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_vartowrite.Append(";Locator ("+starter._colnamealias[(int) (7)]+")");
_vartowrite.Append(";Locator ("+starter._colnamealias[(int) (8)]+")");
 if (true) break;

case 20:
this.state = 21;
// A carriage return is added before WriteLine adds its own line end.
parent._writer.WriteLine(_vartowrite.ToString()+parent.__c.Chr((int) (13)));
 if (true) break;

case 21:
//for
this.state = 77;
this.step41 = 1;
this.limit41 = (int) (_liste_in.getSize()-1);
_i = (int) (0) ;
this.state = 82;
if (true) break;

case 23:
this.state = 24;
// Clears the shared builder so that each row starts empty.
_vartowrite.Remove((int) (0),_vartowrite.getLength());
_varstr = (String[])(_liste_in.Get(_i));
// Semicolons inside columns 8 and 9 become commas so they cannot split the CSV field. The raw
// values are still split on ";" later for the locator lookup.
_varvomberg = _varstr[(int) (8)].replace(";",",");
_varzumberg = _varstr[(int) (9)].replace(";",",");
 if (true) break;

case 24:
//if
this.state = 31;
// An eight-character value in column 1 is reformatted by _datumformatieren; any other length is
// written unchanged.
if (_varstr[(int) (1)].length()==8) { 
this.state = 26;
}
else {
this.state = 28;
}if (true) break;

case 26:
this.state = 31;
_vardatum = parent._servicemodul._datumformatieren(_varstr[(int) (1)]);
 if (true) break;

case 28:
this.state = 31;
_vardatum = _varstr[(int) (1)];
 if (true) break;

case 31:
this.state = 32;
// Writes the date, columns 2 to 7, the adjusted columns 8 and 9, and the comment taken from column
// 10. These ten fields line up with the ten alias headers, and column 0 is never written.
_varkommentar = parent._servicemodul._trenncomment(_varstr[(int) (10)],(byte) (2));
_vartowrite.Append(_vardatum+";");
_vartowrite.Append(_varstr[(int) (2)]+";");
_vartowrite.Append(_varstr[(int) (3)]+";");
_vartowrite.Append(_varstr[(int) (4)]+";");
_vartowrite.Append(_varstr[(int) (5)]+";");
_vartowrite.Append(_varstr[(int) (6)]+";");
_vartowrite.Append(_varstr[(int) (7)]+";");
_vartowrite.Append(_varvomberg+";");
_vartowrite.Append(_varzumberg+";");
_vartowrite.Append(_varkommentar);
 if (true) break;

case 32:
//if
this.state = 49;
// Only rows with more than 13 fields get the QSL part.
if (_varstr.length>13) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
//try
this.state = 48;
this.catchState = 47;
this.state = 37;
 if (true) break;

case 37:
this.state = 38;
this.catchState = 47;
 if (true) break;

case 38:
//for
this.state = 45;
this.step60 = 1;
this.limit60 = (int) (_varstr.length-1);
// Fields from index 11 to the end that are null, empty or the text "null" in any case become empty
// strings.
_x = (int) (11) ;
this.state = 84;
if (true) break;

case 40:
this.state = 41;
 if (true) break;

case 41:
//if
this.state = 44;
if (_varstr[_x]==null || _varstr[_x].length()==0 || _varstr[_x].toLowerCase().equals("null")) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_varstr[_x] = "";
 if (true) break;

case 44:
this.state = 85;
 if (true) break;

case 45:
this.state = 48;
 if (true) break;

// If cleaning a field throws, that slot is blanked, the outer handler (80) is restored and writing
// goes on at state 48.
case 47:
this.state = 48;
this.catchState = 80;
_varstr[_x] = "";
 if (true) break;

case 48:
this.state = 49;
this.catchState = 80;
// Writes fields 12, 13 and 14 under the three QSL headers. Field 11 is cleaned but never written.
_vartowrite.Append(";");
_vartowrite.Append(_varstr[(int) (12)]+";");
_vartowrite.Append(_varstr[(int) (13)]+";");
_vartowrite.Append(_varstr[(int) (14)]+(parent._chk_locator ? "" : ";"));
 if (true) break;

case 49:
//if
this.state = 76;
if (parent._chk_locator==parent.__c.True) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
// Both raw columns are split on ";". In each list, the first entry that _chkcontgmaref accepts
// ends the search, even when starter._liste_gma lacks it. For "A;B" where A passes the check but
// is not a key, the column stays empty and B is never tried.
_var_v_bergref = parent.__c.Regex.Split(";",_varstr[(int) (8)]);
_var_v_bergref_found = "";
_var_z_bergref = parent.__c.Regex.Split(";",_varstr[(int) (9)]);
_var_z_bergref_found = "";
// This separator comes before the first Locator value, and the one at state 63 comes before the
// second, so both columns are written even when empty.
_vartowrite.Append(";");
 if (true) break;

case 52:
//for
this.state = 63;
this.step79 = 1;
this.limit79 = (int) (_var_v_bergref.length-1);
_s = (int) (0) ;
this.state = 86;
if (true) break;

case 54:
this.state = 55;
 if (true) break;

case 55:
//if
this.state = 62;
if (parent._chkcontgmaref(_var_v_bergref[_s])==parent.__c.True) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
_var_v_bergref_found = _var_v_bergref[_s];
 if (true) break;

case 58:
//if
this.state = 61;
if (starter._liste_gma.ContainsKey((Object)(_var_v_bergref_found))) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_vartowrite.Append(BA.ObjectToString(starter._liste_gma.Get((Object)(_var_v_bergref_found))));
 if (true) break;

case 61:
// first matching reference found, leave the loop
this.state = 62;
this.state = 63;
 if (true) break;

case 62:
this.state = 87;
 if (true) break;

case 63:
this.state = 64;
_vartowrite.Append(";");
 if (true) break;

case 64:
//for
this.state = 75;
this.step89 = 1;
this.limit89 = (int) (_var_z_bergref.length-1);
_s = (int) (0) ;
this.state = 88;
if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
//if
this.state = 74;
// Same first-accepted-entry rule as the first reference list.
if (parent._chkcontgmaref(_var_z_bergref[_s])==parent.__c.True) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
_var_z_bergref_found = _var_z_bergref[_s];
 if (true) break;

case 70:
//if
this.state = 73;
if (starter._liste_gma.ContainsKey((Object)(_var_z_bergref_found))) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
_vartowrite.Append(BA.ObjectToString(starter._liste_gma.Get((Object)(_var_z_bergref_found))));
 if (true) break;

case 73:
// first matching reference found, leave the loop
this.state = 74;
this.state = 75;
 if (true) break;

case 74:
this.state = 89;
 if (true) break;

case 75:
this.state = 76;
 if (true) break;

case 76:
this.state = 83;
// Ends the row; state 83 then advances _i to the next row.
parent._writer.WriteLine(_vartowrite.ToString()+parent.__c.Chr((int) (13)));
 if (true) break;

case 77:
this.state = 78;
// Reached only on the path where the file was opened.
parent._writer.Close();
 if (true) break;

case 78:
this.state = 81;
parent.__c.LogImpl("798107518","CL_2: "+BA.NumberToString(_liste_in.getSize()),0);
parent._finish_count = _liste_in.getSize();
parent.__c.LogImpl("798107520","CL_3: "+BA.NumberToString(parent._finish_count),0);
// Pauses for 100 ms and returns. The sub resumes at state 90, which closes _sql_exp before
// _export_fertig runs.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 90;
return;

case 80:
this.state = 81;
this.catchState = 0;
// Marks the failure; control then falls into the common finish state 81.
parent._varfehler = parent.__c.True;
if (parent._writer.IsInitialized()) parent._writer.Close();
parent._sql_exp.Close();
 if (true) break;

case 81:
this.state = -1;
this.catchState = 0;
// Runs on both success and failure, so the callee must check _varfehler itself.
parent._export_fertig();
 if (true) break;

case 82:
this.state = 77;
// Loops while _i ≤ size-1; after the last row it goes to state 77 to close the file.
if ((this.step41 > 0 && _i <= this.limit41) || (this.step41 < 0 && _i >= this.limit41)) this.state = 23;
 if (true) break;

case 83:
this.state = 82;
_i = _i + this.step41;
 if (true) break;

case 84:
this.state = 45;
if ((this.step60 > 0 && _x <= this.limit60) || (this.step60 < 0 && _x >= this.limit60)) this.state = 40;
 if (true) break;

case 85:
this.state = 84;
_x = _x + this.step60;
 if (true) break;

case 86:
this.state = 63;
if ((this.step79 > 0 && _s <= this.limit79) || (this.step79 < 0 && _s >= this.limit79)) this.state = 54;
 if (true) break;

case 87:
this.state = 86;
_s = _s + this.step79;
 if (true) break;

case 88:
this.state = 75;
if ((this.step89 > 0 && _s <= this.limit89) || (this.step89 < 0 && _s >= this.limit89)) this.state = 66;
 if (true) break;

case 89:
this.state = 88;
_s = _s + this.step89;
 if (true) break;

case 90:
this.state = 81;
parent._sql_exp.Close();
 if (true) break;

            }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates.
                    // Otherwise the sub jumps to the handler state and records the exception on
                    // ba.
                    if (this.catchState == 0)
                        throw e;
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }

        /**
         * Logs text under the given id with colour 0.
         */
        private static void __c_log(b4j.udxlog_win.export_page parent, String id, String text) {
            parent.__c.LogImpl(id, text, 0);
        }
    }

public void _edi_export_service() throws Exception{
// Creates a new EDI export state object and runs it from its first state, with no result passed
// in.
new ResumableSub_EDI_Export_Service(this).resume(ba, null);
}

/**
 * Holds the EDI export's locals between pauses, grouped into one set of collections per band
 * suffix.
 *
 * Resumable export sequence. Values such as _form, _ret, _varstr and the band lists must keep
 * their contents across each WaitFor or Sleep, because resume returns and is later called again to
 * continue.
 */
public static class ResumableSub_EDI_Export_Service extends BA.ResumableSub {
	public ResumableSub_EDI_Export_Service(b4j.udxlog_win.export_page parent) {
		this.parent = parent;
	}
	b4j.udxlog_win.export_page parent;
	Form _form = null;
	boolean _resizejn = false;
	List _liste_in = null;
	Map _map_von = null;
	StringBuilderWrapper _query_export = null;
	StringBuilderWrapper _vartowrite = null;
	B4XViewWrapper _p = null;
	String _cd_t_h_nn = "";
	String _cd_t_ownlocator = "";
	String _cd_t_owncall = "";
	Map _retmap = null;
	byte _fehlt = 0;
	Common.ResumableSubWrapper _rs = null;
	int _ret = 0;
	StringBuilderWrapper _sb = null;
	int _res = 0;
	Map _m = null;
	/**
	 * One list per band suffix from 50mhz up to 248ghz. The groups that follow keep a matching
	 * double total and two maps for each of the same suffixes.
	 */
	List _listetowrite_50mhz = null;
	List _listetowrite_70mhz = null;
	List _listetowrite_144mhz = null;
	List _listetowrite_432mhz = null;
	List _listetowrite_1_3ghz = null;
	List _listetowrite_2_3ghz = null;
	List _listetowrite_3_4ghz = null;
	List _listetowrite_5_7ghz = null;
	List _listetowrite_10ghz = null;
	List _listetowrite_24ghz = null;
	List _listetowrite_47ghz = null;
	List _listetowrite_76ghz = null;
	List _listetowrite_120ghz = null;
	List _listetowrite_144ghz = null;
	List _listetowrite_248ghz = null;
	double _sum_entfernung_50mhz = 0.0;
	double _sum_entfernung_70mhz = 0.0;
	double _sum_entfernung_144mhz = 0.0;
	double _sum_entfernung_432mhz = 0.0;
	double _sum_entfernung_1_3ghz = 0.0;
	double _sum_entfernung_2_3ghz = 0.0;
	double _sum_entfernung_3_4ghz = 0.0;
	double _sum_entfernung_5_7ghz = 0.0;
	double _sum_entfernung_10ghz = 0.0;
	double _sum_entfernung_24ghz = 0.0;
	double _sum_entfernung_47ghz = 0.0;
	double _sum_entfernung_76ghz = 0.0;
	double _sum_entfernung_120ghz = 0.0;
	double _sum_entfernung_144ghz = 0.0;
	double _sum_entfernung_248ghz = 0.0;
	Map _map_wwl_50mhz = null;
	Map _map_wwl_70mhz = null;
	Map _map_wwl_144mhz = null;
	Map _map_wwl_432mhz = null;
	Map _map_wwl_1_3ghz = null;
	Map _map_wwl_2_3ghz = null;
	Map _map_wwl_3_4ghz = null;
	Map _map_wwl_5_7ghz = null;
	Map _map_wwl_10ghz = null;
	Map _map_wwl_24ghz = null;
	Map _map_wwl_47ghz = null;
	Map _map_wwl_76ghz = null;
	Map _map_wwl_120ghz = null;
	Map _map_wwl_144ghz = null;
	Map _map_wwl_248ghz = null;
	Map _map_calls_50mhz = null;
	Map _map_calls_70mhz = null;
	Map _map_calls_144mhz = null;
	Map _map_calls_432mhz = null;
	Map _map_calls_1_3ghz = null;
	Map _map_calls_2_3ghz = null;
	Map _map_calls_3_4ghz = null;
	Map _map_calls_5_7ghz = null;
	Map _map_calls_10ghz = null;
	Map _map_calls_24ghz = null;
	Map _map_calls_47ghz = null;
	Map _map_calls_76ghz = null;
	Map _map_calls_120ghz = null;
	Map _map_calls_144ghz = null;
	Map _map_calls_248ghz = null;
	Map _daten = null;
	Map _datentmp = null;
	int _i = 0;
	String[] _varstr = null;
	String _tmpband = "";
	String[] _vartime = null;
	byte _modebyte = 0;
	String[] _tmprst = null;
	String _rcvd_locator = "";
	double _tmpentfernung = 0.0;
	String _tmpdxcc = "";
	String _tmpdatum = "";
	int _r = 0;
	/**
	 * Bounds of the two loops in this sub.
	 */
	int step547;
	int limit547;
	int step826;
	int limit826;

/*
 * Runs the export of the log table as one resumable step sequence. The sequence first saves the
 * window and enlarges it. It then prefills a contest-data dialog from the first matching row, the
 * setup page and the shared starter._data_edi map, and shows the dialog until the required fields
 * pass, are ignored, or the dialog is cancelled. On confirmation it stores the entries, reads all
 * matching rows, formats each into a semicolon-separated line and sorts it into one of fifteen
 * band lists while collecting per-band statistics in one map. Each band list that has lines goes
 * to write_edi with that map. Every branch then saves and restores the window geometry, clears
 * _edi_run and calls export_fertig.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each state first sets the state that follows and then does its work, and break loops back to
    // the switch. A return pauses the sequence, and state -1 ends it.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

// Marks the export as running and records form width, height, top and left plus root width and
// height under w, h, t, l, rw and rh, so the final steps can restore them.
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("798697217","EDI_Export_Service",0);
parent._edi_run = anywheresoftware.b4a.keywords.Common.True;
// Form hosting the page. All window size and position reads and writes below go through it.
_form = b4xpages._getnativeparent(parent);
parent._window_size.Initialize();
parent._window_size.Put((Object)("w"),(Object)(_form.getWindowWidth()));
parent._window_size.Put((Object)("h"),(Object)(_form.getWindowHeight()));
parent._window_size.Put((Object)("t"),(Object)(_form.getWindowTop()));
parent._window_size.Put((Object)("l"),(Object)(_form.getWindowLeft()));
parent._window_size.Put((Object)("rw"),(Object)(parent._root.getWidth()));
parent._window_size.Put((Object)("rh"),(Object)(parent._root.getHeight()));
anywheresoftware.b4a.keywords.Common.LogImpl("798697233","Speichere Export: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._window_size.getObject())+"",0);
// Records whether either minimum below forced a resize, so the page layout is recalculated only
// when the window actually changed.
_resizejn = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
this.state = 4;
// Enforces a minimum height of 890: a height of 700 becomes 890 and sets the flag, while 900 is
// left alone.
if (_form.getWindowHeight()<890) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_form.setWindowHeight(890);
_resizejn = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 4:
this.state = 7;
// Same rule for the width, with a minimum of 1510.
if (_form.getWindowWidth()<1510) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_form.setWindowWidth(1510);
_resizejn = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 7:
this.state = 10;
if (_resizejn) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Runs the page's resize handler with the new form size and matches the root view to it, so the
// layout fills the enlarged window.
parent._b4xpage_resize((int) (_form.getWindowWidth()),(int) (_form.getWindowHeight()));
parent._root.setWidth(_form.getWindowWidth());
parent._root.setHeight(_form.getWindowHeight());
 if (true) break;

case 10:
this.state = 13;
// Restores a stored export window position one axis at a time. A missing EDI_top or EDI_left key
// keeps the current value on that axis.
if (parent._starter._windowposm.ContainsKey((Object)("EDI_top"))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_form.setWindowTop(BA.ObjectToNumber(parent._starter._windowposm.Get((Object)("EDI_top"))));
 if (true) break;

case 13:
this.state = 16;
if (parent._starter._windowposm.ContainsKey((Object)("EDI_left"))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_form.setWindowLeft(BA.ObjectToNumber(parent._starter._windowposm.Get((Object)("EDI_left"))));
 if (true) break;

case 16:
this.state = 17;
// Creates fresh containers for the row list, the first-row map and both string builders on every
// run, so nothing carries over from an earlier export.
_liste_in = new List();
_map_von = new Map();
_query_export = new StringBuilderWrapper();
_vartowrite = new StringBuilderWrapper();
// Binds the dialog helper to the root view before the panel is built. The panel is shown through
// this helper's showcustom later on.
parent._cld_edi._initialize(ba,parent._root);
_p = new B4XViewWrapper();
// Builds a 1440 by 740 dip panel and loads the contest-data layout into it. Loading the layout
// assigns the _cd_* controls that the rest of the sequence reads and writes.
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
_p.SetLayoutAnimated(0,0,0,anywheresoftware.b4a.keywords.Common.DipToCurrent(1440),anywheresoftware.b4a.keywords.Common.DipToCurrent(740));
_p.LoadLayout("ContestData_EDI_Extend",ba);
// light gray (0xFFCCCCCC)
_p.setColor(-3355444);
_query_export.Initialize();
// Base query over every column of log. The full query later is rebuilt from the same text.
_query_export.Append("SELECT * FROM log");
 if (true) break;

case 17:
this.state = 22;
// The shared filter is used only when it has more than one character and the filter checkbox value
// is true. An empty or one-character filter is ignored.
if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 22;
// The filter text is inserted as it stands after WHERE, with COLLATE NOCASE appended after it.
_query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.LogImpl("798697288","Query: "+_query_export.ToString(),0);
// Temporary prefill values for call, locator and height. They stay empty unless the lookup or the
// setup page supplies something.
_cd_t_h_nn = "";
_cd_t_ownlocator = "";
_cd_t_owncall = "";
 if (true) break;

case 23:
this.state = 38;
// Opens a protected region. Any exception before it closes jumps to state 37, which logs it, and
// the setup-page fallbacks still run afterwards.
this.catchState = 37;
this.state = 25;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 37;
anywheresoftware.b4a.keywords.Common.LogImpl("798697295","-+-+-+-+-+-+-+-+-+-+-+-+-",0);
// Stage 0: the first-row lookup is under way.
parent._err_pos = (byte) (0);
_map_von.Initialize();
// executemap returns one row of the filtered query as a map from column name to value. Its vomberg
// column decides whether a reference lookup runs.
_map_von = parent._dbutils._executemap(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.LogImpl("798697300",BA.ObjectToString(_map_von),0);
 if (true) break;

case 26:
this.state = 35;
// A non-empty vomberg value starts the asynchronous reference lookup. An empty value skips both
// the lookup and the /p suffix step.
if (!_map_von.Get((Object)("vomberg")).equals((Object)(""))) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
// Waits for the lookup's complete event. resume is called again and continues at state 454 with
// the returned map.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._get_gma_refs._refinfo_abfragen(BA.ObjectToString(_map_von.Get((Object)("vomberg")))));
this.state = 454;
return;

case 29:
this.state = 34;
// After a lookup, the setup page's own call gets the suffix /p, so a label text X becomes X/p. An
// empty label leaves the call for the fallback that follows.
if (!parent._main._setuppage._lbl_own_call.getText().equals("")) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 34;
_cd_t_owncall = parent._main._setuppage._lbl_own_call.getText()+"/p";
 if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
this.state = 38;
 if (true) break;

// Catch state of the lookup region. It logs the exception and continues with whatever temporary
// values were set before the failure.
case 37:
this.state = 38;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798697311","Error bei von",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798697312",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 38:
this.state = 43;
this.catchState = 0;
// Falls back to the plain setup call only when no call was produced yet. A call already carrying
// /p is kept.
if (!parent._main._setuppage._lbl_own_call.getText().equals("") && (_cd_t_owncall).equals("")) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 43;
_cd_t_owncall = parent._main._setuppage._lbl_own_call.getText();
 if (true) break;

case 43:
this.state = 44;
 if (true) break;

case 44:
this.state = 49;
// The locator falls back to the setup page value unless the lookup already supplied one through
// its loc entry.
if (!parent._main._setuppage._box_setup3_ownloc.getText().equals("") && (_cd_t_ownlocator).equals("")) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 49;
_cd_t_ownlocator = parent._main._setuppage._box_setup3_ownloc.getText();
 if (true) break;

case 49:
this.state = 50;
// Resets every band count field to 0, so a run without stored counts shows 0 rather than leftover
// text.
parent._cd_bm_5_7ghz.setText(BA.NumberToString(0));
parent._cd_bm_3_4ghz.setText(BA.NumberToString(0));
parent._cd_bm_2_3ghz.setText(BA.NumberToString(0));
parent._cd_bm_1_3ghz.setText(BA.NumberToString(0));
parent._cd_bm_432mhz.setText(BA.NumberToString(0));
parent._cd_bm_144mhz.setText(BA.NumberToString(0));
parent._cd_bm_70mhz.setText(BA.NumberToString(0));
parent._cd_bm_50mhz.setText(BA.NumberToString(0));
parent._cd_bm_10ghz.setText(BA.NumberToString(0));
parent._cd_bm_24ghz.setText(BA.NumberToString(0));
parent._cd_bm_47ghz.setText(BA.NumberToString(0));
parent._cd_bm_76ghz.setText(BA.NumberToString(0));
parent._cd_bm_120ghz.setText(BA.NumberToString(0));
parent._cd_bm_144ghz.setText(BA.NumberToString(0));
parent._cd_bm_248ghz.setText(BA.NumberToString(0));
// Fills the class selector and selects the first entry. A stored CD_Klasse index replaces this
// choice when data_edi is already initialized.
parent._cd_klasse.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Single","Multi","Checklog"}));
parent._cd_klasse.setSelectedIndex((int) (0));
if (true) break;

case 50:
this.state = 59;
// An already initialized shared data_edi map is used first. Otherwise it is initialized and read
// from the encoded UD setup.
if (parent._starter._data_edi.IsInitialized()) { 
this.state = 52;
}else {
this.state = 58;
}if (true) break;

case 52:
this.state = 53;
 if (true) break;

case 53:
this.state = 56;
// A map with no CD_OwnName, or an empty one, is replaced by the encoded UD setup before the band
// counts are read from it.
if (parent._starter._data_edi.GetDefault((Object)("CD_OwnName"),(Object)("")).equals((Object)(""))) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
parent._starter._data_edi = parent._servicemodul._readsetupmapencoded("UD");
 if (true) break;

case 56:
this.state = 59;
// Band counts come from data_edi with 0 as default. Their keys use underscores in the band name,
// for example CD_BM_1_3GHz.
parent._cd_bm_5_7ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_5_7GHz"),(Object)(0))));
parent._cd_bm_3_4ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_3_4GHz"),(Object)(0))));
parent._cd_bm_2_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_2_3GHz"),(Object)(0))));
parent._cd_bm_1_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_1_3GHz"),(Object)(0))));
parent._cd_bm_432mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_432MHz"),(Object)(0))));
parent._cd_bm_144mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_144MHz"),(Object)(0))));
parent._cd_bm_70mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_70MHz"),(Object)(0))));
parent._cd_bm_50mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_50MHz"),(Object)(0))));
parent._cd_bm_10ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_10GHz"),(Object)(0))));
parent._cd_bm_24ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_24GHz"),(Object)(0))));
parent._cd_bm_47ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_47GHz"),(Object)(0))));
parent._cd_bm_76ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_76GHz"),(Object)(0))));
parent._cd_bm_120ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_120GHz"),(Object)(0))));
parent._cd_bm_144ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_144GHz"),(Object)(0))));
parent._cd_bm_248ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_248GHz"),(Object)(0))));
// CD_Klasse holds the selected index: 2 selects Checklog and 0 selects Single.
parent._cd_klasse.setSelectedIndex((int)(BA.ObjectToNumber(parent._starter._data_edi.GetDefault((Object)("CD_Klasse"),(Object)(0)))));
parent._cd_remarks_ml._settext(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("Comment"),(Object)(""))));
 if (true) break;

case 58:
this.state = 59;
// Initialize is followed by reassignment from readsetupmapencoded, so the map used below is the
// one that call returns.
parent._starter._data_edi.Initialize();
parent._starter._data_edi = parent._servicemodul._readsetupmapencoded("UD");
 if (true) break;

case 59:
this.state = 60;
// Call, locator and height prefer stored values and fall back to the temporary prefill values.
// Every other field defaults to empty text.
parent._cd_owncall.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_OwnCall"),(Object)(_cd_t_owncall))));
parent._cd_contestname.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_ContestName"),(Object)(""))));
parent._cd_ownlocator.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_OwnLocator"),(Object)(_cd_t_ownlocator))));
parent._cd_excange.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Excange"),(Object)(""))));
parent._cd_ownname.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_OwnName"),(Object)(""))));
parent._cd_adress_1.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Adress_1"),(Object)(""))));
parent._cd_adress_2.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Adress_2"),(Object)(""))));
parent._cd_email.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_eMail"),(Object)(""))));
parent._cd_club.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Club"),(Object)(""))));
parent._cd_plz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_PLZ"),(Object)(""))));
parent._cd_city.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_City"),(Object)(""))));
parent._cd_h_ant.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_h_Ant"),(Object)(""))));
parent._cd_h_nn.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_h_NN"),(Object)(_cd_t_h_nn))));
parent._cd_eq_50mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_50MHZ"),(Object)(""))));
parent._cd_tx_pwr_50mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_50MHZ"),(Object)(""))));
parent._cd_antenne_50mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_50MHz"),(Object)(""))));
parent._cd_eq_70mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_70MHZ"),(Object)(""))));
parent._cd_eq_70mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_70MHZ"),(Object)(""))));
parent._cd_tx_pwr_70mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_70MHZ"),(Object)(""))));
parent._cd_antenne_70mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_70MHz"),(Object)(""))));
parent._cd_eq_144mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_144MHZ"),(Object)(""))));
parent._cd_eq_144mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_144MHZ"),(Object)(""))));
parent._cd_tx_pwr_144mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_144MHZ"),(Object)(""))));
parent._cd_antenne_144mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_144MHz"),(Object)(""))));
parent._cd_eq_432mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_432MHZ"),(Object)(""))));
parent._cd_eq_432mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_432MHZ"),(Object)(""))));
parent._cd_tx_pwr_432mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_432MHZ"),(Object)(""))));
parent._cd_antenne_432mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_432MHz"),(Object)(""))));
parent._cd_eq_1_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_1_3GHZ"),(Object)(""))));
parent._cd_eq_1_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_1_3GHZ"),(Object)(""))));
parent._cd_tx_pwr_1_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_1_3GHZ"),(Object)(""))));
parent._cd_antenne_1_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_1_3GHz"),(Object)(""))));
parent._cd_eq_2_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_2_3GHZ"),(Object)(""))));
parent._cd_eq_2_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_2_3GHZ"),(Object)(""))));
parent._cd_tx_pwr_2_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_2_3GHZ"),(Object)(""))));
parent._cd_antenne_2_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_2_3GHz"),(Object)(""))));
parent._cd_eq_3_4ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_3_4GHZ"),(Object)(""))));
parent._cd_eq_3_4ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_3_4GHZ"),(Object)(""))));
parent._cd_tx_pwr_3_4ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_3_4GHZ"),(Object)(""))));
parent._cd_antenne_3_4ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_3_4GHz"),(Object)(""))));
parent._cd_eq_5_7ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_5_7GHZ"),(Object)(""))));
parent._cd_eq_5_7ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_5_7GHZ"),(Object)(""))));
parent._cd_tx_pwr_5_7ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_5_7GHZ"),(Object)(""))));
parent._cd_antenne_5_7ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_5_7GHz"),(Object)(""))));
parent._cd_eq_10ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_10GHZ"),(Object)(""))));
parent._cd_eq_10ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_10GHZ"),(Object)(""))));
parent._cd_tx_pwr_10ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_10GHZ"),(Object)(""))));
parent._cd_antenne_10ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_10GHz"),(Object)(""))));
parent._cd_eq_24ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_24GHZ"),(Object)(""))));
parent._cd_eq_24ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_24GHZ"),(Object)(""))));
parent._cd_tx_pwr_24ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_24GHZ"),(Object)(""))));
parent._cd_antenne_24ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_24GHz"),(Object)(""))));
parent._cd_eq_47ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_47GHZ"),(Object)(""))));
parent._cd_eq_47ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_47GHZ"),(Object)(""))));
parent._cd_tx_pwr_47ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_47GHZ"),(Object)(""))));
parent._cd_antenne_47ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_47GHZ"),(Object)(""))));
parent._cd_eq_76ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_76GHZ"),(Object)(""))));
parent._cd_eq_76ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_76GHZ"),(Object)(""))));
parent._cd_tx_pwr_76ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_76GHZ"),(Object)(""))));
parent._cd_antenne_76ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_76GHZ"),(Object)(""))));
parent._cd_eq_120ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_120GHZ"),(Object)(""))));
parent._cd_eq_120ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_120GHZ"),(Object)(""))));
parent._cd_tx_pwr_120ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_120GHZ"),(Object)(""))));
parent._cd_antenne_120ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_120GHz"),(Object)(""))));
parent._cd_eq_144ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_144GHZ"),(Object)(""))));
parent._cd_eq_144ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_144GHZ"),(Object)(""))));
parent._cd_tx_pwr_144ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_144GHZ"),(Object)(""))));
parent._cd_antenne_144ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_144GHZ"),(Object)(""))));
parent._cd_eq_248ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_248GHZ"),(Object)(""))));
parent._cd_eq_248ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_248GHZ"),(Object)(""))));
parent._cd_tx_pwr_248ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_248GHZ"),(Object)(""))));
parent._cd_antenne_248ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_248GHZ"),(Object)(""))));
// Any non-zero value keeps the dialog loop running. Setting 1 here makes sure the dialog is shown
// at least once.
_fehlt = 1;
 if (true) break;

case 60:
this.state = 149;
// Dialog loop. It repeats while _fehlt is non-zero, which ends when all checks pass or Ignorieren
// is chosen. A cancel leaves the loop directly.
if (_fehlt != 0) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 63;
_rs = new Common.ResumableSubWrapper();
// Shows the same panel on every round, so the entries and red markers from the last check stay
// visible. The title is the localized txt_start text.
_rs = parent._cld_edi._showcustom(_p,parent._main._loc._localize("txt_start"),"","Cancel");
// Waits for the dialog to close. Its button result arrives at state 455 and is stored in _ret.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 455;
return;

case 63:
this.state = 72;
// -3: dialog cancelled
if (_ret == -3) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
 if (true) break;

case 66:
this.state = 71;
this.catchState = 70;
this.state = 68;
 if (true) break;

case 68:
this.state = 71;
this.catchState = 70;
// On cancel, the window position is saved under EDI before leaving the loop. A failure while
// saving is only logged.
parent._starter._formtomap_save2(_form.getWindowLeft(),_form.getWindowTop(),_form.getWindowHeight(),_form.getWindowWidth(),"EDI");
 if (true) break;

case 70:
this.state = 71;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798697456",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 71:
this.state = 72;
this.catchState = 0;
// Leaves the loop for the decision on _ret, which sends a cancel to the abort step.
this.state = 149;
 if (true) break;

case 72:
this.state = 73;
// Clears earlier red markers, so only the fields that fail this round stay highlighted.
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_owncall.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_ownlocator.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_adress_1.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_plz.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_city.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_email.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
// Assumes success for this round. Each failing check below sets _fehlt to 2 and appends its label
// to _sb.
_fehlt = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
 if (true) break;

case 73:
this.state = 76;
// The first check appends its label without a separator because _sb is still empty at that point.
if (parent._cd_owncall.getText().length()<3) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
_fehlt = 2;
// Marks the failing field with the light red RGB 255, 102, 102 background.
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_owncall.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
_sb.Append("eigenes Call");
 if (true) break;

case 76:
this.state = 85;
// A locator shorter than six characters fails, so a four-character value is rejected.
if (parent._cd_ownlocator.getText().length()<6) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 79;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_ownlocator.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 79:
this.state = 84;
// Separator rule shared by every later check: a comma and line break are added only when _sb
// already holds more than one character. After a call failure, the text becomes eigenes Call, a
// comma, a new line, then Locator fehlt oder ist fehlerhaft.
if (_sb.getLength()>1) { 
this.state = 81;
}if (true) break;

case 81:
this.state = 84;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 84:
this.state = 85;
_sb.Append("Locator fehlt oder ist fehlerhaft");
 if (true) break;

case 85:
this.state = 94;
if (parent._cd_adress_1.getText().length()<3) { 
this.state = 87;
}if (true) break;

case 87:
this.state = 88;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_adress_1.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 88:
this.state = 93;
if (_sb.getLength()>1) { 
this.state = 90;
}if (true) break;

case 90:
this.state = 93;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 93:
this.state = 94;
_sb.Append("Anschrift");
 if (true) break;

case 94:
this.state = 103;
// The postal code needs at least five characters, so four digits fail.
if (parent._cd_plz.getText().length()<5) { 
this.state = 96;
}if (true) break;

case 96:
this.state = 97;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_plz.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 97:
this.state = 102;
if (_sb.getLength()>1) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 102;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 102:
this.state = 103;
_sb.Append("PLZ");
 if (true) break;

case 103:
this.state = 112;
// City needs at least three characters.
if (parent._cd_city.getText().length()<3) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_city.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 106:
this.state = 111;
if (_sb.getLength()>1) { 
this.state = 108;
}if (true) break;

case 108:
this.state = 111;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 111:
this.state = 112;
_sb.Append("Stadt (City)");
 if (true) break;

case 112:
this.state = 121;
// The e-mail entry needs at least six characters. Its content is not checked any further.
if (parent._cd_email.getText().length()<6) { 
this.state = 114;
}if (true) break;

case 114:
this.state = 115;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_email.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 115:
this.state = 120;
if (_sb.getLength()>1) { 
this.state = 117;
}if (true) break;

case 117:
this.state = 120;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 120:
this.state = 121;
_sb.Append("eMail Adresse");
 if (true) break;

case 121:
this.state = 130;
// Both height entries only need to be non-empty.
if (parent._cd_h_ant.getText().length()<1) { 
this.state = 123;
}if (true) break;

case 123:
this.state = 124;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_h_ant.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 124:
this.state = 129;
if (_sb.getLength()>1) { 
this.state = 126;
}if (true) break;

case 126:
this.state = 129;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 129:
this.state = 130;
_sb.Append("Antennenh\u00f6he \u00fcber Grund");
 if (true) break;

case 130:
this.state = 139;
if (parent._cd_h_nn.getText().length()<1) { 
this.state = 132;
}if (true) break;

case 132:
this.state = 133;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_h_nn.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 133:
this.state = 138;
if (_sb.getLength()>1) { 
this.state = 135;
}if (true) break;

case 135:
this.state = 138;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 138:
this.state = 139;
_sb.Append("Antennenh\u00f6he \u00fcber NN");
 if (true) break;

case 139:
// without missing entries no message box is shown, so nothing to wait for
this.state = 148;
if (_fehlt>1) { 
this.state = 141;
}if (true) break;

case 141:
this.state = 144;
// Lists the missing entries. o.k. goes back to the dialog for correction, and Ignorieren accepts
// the entries as they are.
B4XViewWrapper.XUI.Msgbox2Async(ba,"Eintragungen fehlen"+anywheresoftware.b4a.keywords.Common.CRLF+_sb.ToString(),"Fehlt","o.k.","Ignorieren","",(Image) anywheresoftware.b4a.keywords.Common.Null);
 if (true) break;

case 144:
this.state = 145;
// Waits for the message box. Its button result arrives at state 456 and is stored in _res.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 456;
return;

case 145:
this.state = 148;
// -3: "Ignorieren" chosen
if (_res == -3) { 
this.state = 147;
}if (true) break;

case 147:
this.state = 148;
// Ignoring ends the loop even though some checks failed, and the red markers remain on screen.
_fehlt = 0;
 if (true) break;

case 148:
// Back to the loop test. A round with failed checks that was not ignored shows the dialog again.
this.state = 60;
 if (true) break;

case 149:
// Only the confirm result -1 continues to the export. Cancel and any other value go to the abort
// step that sets _finish_abbruch.
this.state = 443;
// -1: dialog confirmed
if (_ret == -1) { 
this.state = 151;
}else {
this.state = 442;
}if (true) break;

case 151:
this.state = 152;
 if (true) break;

case 152:
this.state = 161;
this.catchState = 160;
this.state = 154;
 if (true) break;

case 154:
this.state = 155;
this.catchState = 160;
// data_edi is rebuilt from scratch, so only the keys written here remain in the shared map
// afterwards.
parent._starter._data_edi.Initialize();
parent._starter._data_edi.Put((Object)("CD_OwnCall"),(Object)(parent._cd_owncall.getText()));
parent._starter._data_edi.Put((Object)("CD_ContestName"),(Object)(parent._cd_contestname.getText()));
parent._starter._data_edi.Put((Object)("CD_OwnLocator"),(Object)(parent._cd_ownlocator.getText()));
parent._starter._data_edi.Put((Object)("CD_Excange"),(Object)(parent._cd_excange.getText()));
parent._starter._data_edi.Put((Object)("CD_OwnName"),(Object)(parent._cd_ownname.getText()));
parent._starter._data_edi.Put((Object)("CD_Adress_1"),(Object)(parent._cd_adress_1.getText()));
parent._starter._data_edi.Put((Object)("CD_Adress_2"),(Object)(parent._cd_adress_2.getText()));
parent._starter._data_edi.Put((Object)("CD_eMail"),(Object)(parent._cd_email.getText()));
parent._starter._data_edi.Put((Object)("CD_Club"),(Object)(parent._cd_club.getText()));
parent._starter._data_edi.Put((Object)("CD_PLZ"),(Object)(parent._cd_plz.getText()));
parent._starter._data_edi.Put((Object)("CD_City"),(Object)(parent._cd_city.getText()));
parent._starter._data_edi.Put((Object)("CD_h_Ant"),(Object)(parent._cd_h_ant.getText()));
parent._starter._data_edi.Put((Object)("CD_h_NN"),(Object)(parent._cd_h_nn.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_5_7GHz"),(Object)(parent._cd_bm_5_7ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_3_4GHz"),(Object)(parent._cd_bm_3_4ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_2_3GHz"),(Object)(parent._cd_bm_2_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_1_3GHz"),(Object)(parent._cd_bm_1_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_432MHz"),(Object)(parent._cd_bm_432mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_144MHz"),(Object)(parent._cd_bm_144mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_70MHz"),(Object)(parent._cd_bm_70mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_50MHz"),(Object)(parent._cd_bm_50mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_10GHz"),(Object)(parent._cd_bm_10ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_24GHz"),(Object)(parent._cd_bm_24ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_47GHz"),(Object)(parent._cd_bm_47ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_76GHz"),(Object)(parent._cd_bm_76ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_120GHz"),(Object)(parent._cd_bm_120ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_144GHz"),(Object)(parent._cd_bm_144ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_248GHz"),(Object)(parent._cd_bm_248ghz.getText()));
// Stores the selected index, matching how CD_Klasse is read when the dialog opens.
parent._starter._data_edi.Put((Object)("CD_Klasse"),(Object)(parent._cd_klasse.getSelectedIndex()));
parent._starter._data_edi.Put((Object)("Comment"),(Object)(parent._cd_remarks_ml._gettext()));
parent._starter._data_edi.Put((Object)("CD_Eq_50MHZ"),(Object)(parent._cd_eq_50mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_50MHZ"),(Object)(parent._cd_tx_pwr_50mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_50MHz"),(Object)(parent._cd_antenne_50mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_70MHZ"),(Object)(parent._cd_eq_70mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_70MHZ"),(Object)(parent._cd_eq_70mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_70MHZ"),(Object)(parent._cd_tx_pwr_70mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_70MHz"),(Object)(parent._cd_antenne_70mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_144MHZ"),(Object)(parent._cd_eq_144mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_144MHZ"),(Object)(parent._cd_eq_144mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_144MHZ"),(Object)(parent._cd_tx_pwr_144mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_144MHz"),(Object)(parent._cd_antenne_144mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_432MHZ"),(Object)(parent._cd_eq_432mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_432MHZ"),(Object)(parent._cd_eq_432mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_432MHZ"),(Object)(parent._cd_tx_pwr_432mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_432MHz"),(Object)(parent._cd_antenne_432mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_1_3GHZ"),(Object)(parent._cd_eq_1_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_1_3GHZ"),(Object)(parent._cd_eq_1_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_1_3GHZ"),(Object)(parent._cd_tx_pwr_1_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_1_3GHz"),(Object)(parent._cd_antenne_1_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_2_3GHZ"),(Object)(parent._cd_eq_2_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_2_3GHZ"),(Object)(parent._cd_eq_2_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_2_3GHZ"),(Object)(parent._cd_tx_pwr_2_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_2_3GHz"),(Object)(parent._cd_antenne_2_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_3_4GHZ"),(Object)(parent._cd_eq_3_4ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_3_4GHZ"),(Object)(parent._cd_eq_3_4ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_3_4GHZ"),(Object)(parent._cd_tx_pwr_3_4ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_3_4GHz"),(Object)(parent._cd_antenne_3_4ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_5_7GHZ"),(Object)(parent._cd_eq_5_7ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_5_7GHZ"),(Object)(parent._cd_eq_5_7ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_5_7GHZ"),(Object)(parent._cd_tx_pwr_5_7ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_5_7GHz"),(Object)(parent._cd_antenne_5_7ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_10GHZ"),(Object)(parent._cd_eq_10ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_10GHZ"),(Object)(parent._cd_eq_10ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_10GHZ"),(Object)(parent._cd_tx_pwr_10ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_10GHz"),(Object)(parent._cd_antenne_10ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_24GHZ"),(Object)(parent._cd_eq_24ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_24GHZ"),(Object)(parent._cd_eq_24ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_24GHZ"),(Object)(parent._cd_tx_pwr_24ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_24GHz"),(Object)(parent._cd_antenne_24ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_47GHZ"),(Object)(parent._cd_eq_47ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_47GHZ"),(Object)(parent._cd_eq_47ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_47GHZ"),(Object)(parent._cd_tx_pwr_47ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_47GHZ"),(Object)(parent._cd_antenne_47ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_76GHZ"),(Object)(parent._cd_eq_76ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_76GHZ"),(Object)(parent._cd_eq_76ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_76GHZ"),(Object)(parent._cd_tx_pwr_76ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_76GHZ"),(Object)(parent._cd_antenne_76ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_120GHZ"),(Object)(parent._cd_eq_120ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_120GHZ"),(Object)(parent._cd_eq_120ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_120GHZ"),(Object)(parent._cd_tx_pwr_120ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_120GHz"),(Object)(parent._cd_antenne_120ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_144GHZ"),(Object)(parent._cd_eq_144ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_144GHZ"),(Object)(parent._cd_eq_144ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_144GHZ"),(Object)(parent._cd_tx_pwr_144ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_144GHZ"),(Object)(parent._cd_antenne_144ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_248GHZ"),(Object)(parent._cd_eq_248ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_248GHZ"),(Object)(parent._cd_eq_248ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_248GHZ"),(Object)(parent._cd_tx_pwr_248ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_248GHZ"),(Object)(parent._cd_antenne_248ghz.getText()));
 if (true) break;

case 155:
this.state = 158;
// Only when this is checked is the personal and equipment subset persisted. Call, locator, contest
// name, heights, counts and class are not part of it.
if (parent._cd_edi_save_perso.getChecked()) { 
this.state = 157;
}if (true) break;

case 157:
this.state = 158;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("CD_OwnName"),(Object)(parent._cd_ownname.getText()));
_m.Put((Object)("CD_Adress_1"),(Object)(parent._cd_adress_1.getText()));
_m.Put((Object)("CD_Adress_2"),(Object)(parent._cd_adress_2.getText()));
_m.Put((Object)("CD_eMail"),(Object)(parent._cd_email.getText()));
_m.Put((Object)("CD_Club"),(Object)(parent._cd_club.getText()));
_m.Put((Object)("CD_PLZ"),(Object)(parent._cd_plz.getText()));
_m.Put((Object)("CD_City"),(Object)(parent._cd_city.getText()));
_m.Put((Object)("CD_Eq_50MHZ"),(Object)(parent._cd_eq_50mhz.getText()));
_m.Put((Object)("CD_TX_Pwr_50MHZ"),(Object)(parent._cd_tx_pwr_50mhz.getText()));
_m.Put((Object)("CD_Antenne_50MHz"),(Object)(parent._cd_antenne_50mhz.getText()));
_m.Put((Object)("CD_Eq_70MHZ"),(Object)(parent._cd_eq_70mhz.getText()));
_m.Put((Object)("CD_Eq_70MHZ"),(Object)(parent._cd_eq_70mhz.getText()));
_m.Put((Object)("CD_TX_Pwr_70MHZ"),(Object)(parent._cd_tx_pwr_70mhz.getText()));
_m.Put((Object)("CD_Antenne_70MHz"),(Object)(parent._cd_antenne_70mhz.getText()));
_m.Put((Object)("CD_Eq_144MHZ"),(Object)(parent._cd_eq_144mhz.getText()));
_m.Put((Object)("CD_Eq_144MHZ"),(Object)(parent._cd_eq_144mhz.getText()));
_m.Put((Object)("CD_TX_Pwr_144MHZ"),(Object)(parent._cd_tx_pwr_144mhz.getText()));
_m.Put((Object)("CD_Antenne_144MHz"),(Object)(parent._cd_antenne_144mhz.getText()));
_m.Put((Object)("CD_Eq_432MHZ"),(Object)(parent._cd_eq_432mhz.getText()));
_m.Put((Object)("CD_Eq_432MHZ"),(Object)(parent._cd_eq_432mhz.getText()));
_m.Put((Object)("CD_TX_Pwr_432MHZ"),(Object)(parent._cd_tx_pwr_432mhz.getText()));
_m.Put((Object)("CD_Antenne_432MHz"),(Object)(parent._cd_antenne_432mhz.getText()));
_m.Put((Object)("CD_Eq_1_3GHZ"),(Object)(parent._cd_eq_1_3ghz.getText()));
_m.Put((Object)("CD_Eq_1_3GHZ"),(Object)(parent._cd_eq_1_3ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_1_3GHZ"),(Object)(parent._cd_tx_pwr_1_3ghz.getText()));
_m.Put((Object)("CD_Antenne_1_3GHz"),(Object)(parent._cd_antenne_1_3ghz.getText()));
_m.Put((Object)("CD_Eq_2_3GHZ"),(Object)(parent._cd_eq_2_3ghz.getText()));
_m.Put((Object)("CD_Eq_2_3GHZ"),(Object)(parent._cd_eq_2_3ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_2_3GHZ"),(Object)(parent._cd_tx_pwr_2_3ghz.getText()));
_m.Put((Object)("CD_Antenne_2_3GHz"),(Object)(parent._cd_antenne_2_3ghz.getText()));
_m.Put((Object)("CD_Eq_3_4GHZ"),(Object)(parent._cd_eq_3_4ghz.getText()));
_m.Put((Object)("CD_Eq_3_4GHZ"),(Object)(parent._cd_eq_3_4ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_3_4GHZ"),(Object)(parent._cd_tx_pwr_3_4ghz.getText()));
_m.Put((Object)("CD_Antenne_3_4GHz"),(Object)(parent._cd_antenne_3_4ghz.getText()));
_m.Put((Object)("CD_Eq_5_7GHZ"),(Object)(parent._cd_eq_5_7ghz.getText()));
_m.Put((Object)("CD_Eq_5_7GHZ"),(Object)(parent._cd_eq_5_7ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_5_7GHZ"),(Object)(parent._cd_tx_pwr_5_7ghz.getText()));
_m.Put((Object)("CD_Antenne_5_7GHz"),(Object)(parent._cd_antenne_5_7ghz.getText()));
_m.Put((Object)("CD_Eq_10GHZ"),(Object)(parent._cd_eq_10ghz.getText()));
_m.Put((Object)("CD_Eq_10GHZ"),(Object)(parent._cd_eq_10ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_10GHZ"),(Object)(parent._cd_tx_pwr_10ghz.getText()));
_m.Put((Object)("CD_Antenne_10GHz"),(Object)(parent._cd_antenne_10ghz.getText()));
_m.Put((Object)("CD_Eq_24GHZ"),(Object)(parent._cd_eq_24ghz.getText()));
_m.Put((Object)("CD_Eq_24GHZ"),(Object)(parent._cd_eq_24ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_24GHZ"),(Object)(parent._cd_tx_pwr_24ghz.getText()));
_m.Put((Object)("CD_Antenne_24GHz"),(Object)(parent._cd_antenne_24ghz.getText()));
_m.Put((Object)("CD_Eq_47GHZ"),(Object)(parent._cd_eq_47ghz.getText()));
_m.Put((Object)("CD_Eq_47GHZ"),(Object)(parent._cd_eq_47ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_47GHZ"),(Object)(parent._cd_tx_pwr_47ghz.getText()));
_m.Put((Object)("CD_Antenne_47GHZ"),(Object)(parent._cd_antenne_47ghz.getText()));
_m.Put((Object)("CD_Eq_76GHZ"),(Object)(parent._cd_eq_76ghz.getText()));
_m.Put((Object)("CD_Eq_76GHZ"),(Object)(parent._cd_eq_76ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_76GHZ"),(Object)(parent._cd_tx_pwr_76ghz.getText()));
_m.Put((Object)("CD_Antenne_76GHZ"),(Object)(parent._cd_antenne_76ghz.getText()));
_m.Put((Object)("CD_Eq_120GHZ"),(Object)(parent._cd_eq_120ghz.getText()));
_m.Put((Object)("CD_Eq_120GHZ"),(Object)(parent._cd_eq_120ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_120GHZ"),(Object)(parent._cd_tx_pwr_120ghz.getText()));
_m.Put((Object)("CD_Antenne_120GHz"),(Object)(parent._cd_antenne_120ghz.getText()));
_m.Put((Object)("CD_Eq_144GHZ"),(Object)(parent._cd_eq_144ghz.getText()));
_m.Put((Object)("CD_Eq_144GHZ"),(Object)(parent._cd_eq_144ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_144GHZ"),(Object)(parent._cd_tx_pwr_144ghz.getText()));
_m.Put((Object)("CD_Antenne_144GHZ"),(Object)(parent._cd_antenne_144ghz.getText()));
_m.Put((Object)("CD_Eq_248GHZ"),(Object)(parent._cd_eq_248ghz.getText()));
_m.Put((Object)("CD_Eq_248GHZ"),(Object)(parent._cd_eq_248ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_248GHZ"),(Object)(parent._cd_tx_pwr_248ghz.getText()));
_m.Put((Object)("CD_Antenne_248GHZ"),(Object)(parent._cd_antenne_248ghz.getText()));
// Writes the subset to the encoded setup under UD, the same name the dialog reads from when
// data_edi is empty or lacks CD_OwnName.
parent._servicemodul._writesetupmapencodet("UD",_m);
 if (true) break;

case 158:
this.state = 161;
 if (true) break;

case 160:
this.state = 161;
this.catchState = 0;
// Any failure while storing the entries is logged, and the export continues.
anywheresoftware.b4a.keywords.Common.LogImpl("798697706",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 161:
this.state = 162;
this.catchState = 0;
// Initializes the DXCC module before the loop, because each row calls its get_dxcc.
parent._dxcc_modul._initialize();
// Rebuilds the query from the same base and filter rules as the first lookup, now with an optional
// sort.
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
 if (true) break;

case 162:
this.state = 167;
if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked) { 
this.state = 164;
}if (true) break;

case 164:
this.state = 167;
_query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 167:
this.state = 168;
 if (true) break;

case 168:
this.state = 171;
// ORDER BY is placed after the WHERE clause. A sort text of one character or less adds nothing.
if (parent._varsort.length()>1) { 
this.state = 170;
}if (true) break;

case 170:
this.state = 171;
_query_export.Append(" ORDER BY "+parent._varsort);
 if (true) break;

case 171:
this.state = 172;
anywheresoftware.b4a.keywords.Common.LogImpl("798697719","Query: "+_query_export.ToString(),0);
 if (true) break;

case 172:
this.state = 440;
// Opens the protected region for reading and processing rows. Any exception goes to state 429,
// which reports the last row read.
this.catchState = 429;
this.state = 174;
 if (true) break;

case 174:
this.state = 175;
this.catchState = 429;
// Stage 1: the full query is under way.
parent._err_pos = (byte) (1);
_liste_in.Initialize();
// Reads every matching row into memory as a list of string arrays, one element per column.
_liste_in = parent._dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("798697725","CL_1: "+BA.NumberToString(_liste_in.getSize()),0);
// The file name is fetched before the size check, so it is taken even when no rows came back.
parent._exdatei = parent._getdateiname();
parent._err_pos = (byte) (2);
_vartowrite.Initialize();
 if (true) break;

case 175:
this.state = 427;
// With no rows, all band work is skipped and the sequence goes straight to recording the count and
// closing the database.
if (_liste_in.getSize()>0) { 
this.state = 177;
}if (true) break;

case 177:
this.state = 178;
// Per band there is a list of formatted lines, a distance sum, a map of distinct received locators
// and a map of distinct calls. All fifteen of each start empty on every export.
_listetowrite_50mhz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_70mhz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_144mhz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_432mhz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_1_3ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_2_3ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_3_4ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_5_7ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_10ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_24ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_47ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_76ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_120ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_144ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_248ghz = new anywheresoftware.b4a.objects.collections.List();
// Distance sums per band start at 0 for this export.
_sum_entfernung_50mhz = 0;
_sum_entfernung_70mhz = 0;
_sum_entfernung_144mhz = 0;
_sum_entfernung_432mhz = 0;
_sum_entfernung_1_3ghz = 0;
_sum_entfernung_2_3ghz = 0;
_sum_entfernung_3_4ghz = 0;
_sum_entfernung_5_7ghz = 0;
_sum_entfernung_10ghz = 0;
_sum_entfernung_24ghz = 0;
_sum_entfernung_47ghz = 0;
_sum_entfernung_76ghz = 0;
_sum_entfernung_120ghz = 0;
_sum_entfernung_144ghz = 0;
_sum_entfernung_248ghz = 0;
_map_wwl_50mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_70mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_144mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_432mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_1_3ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_2_3ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_3_4ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_5_7ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_10ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_24ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_47ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_76ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_120ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_144ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_248ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_50mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_70mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_144mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_432mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_1_3ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_2_3ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_3_4ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_5_7ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_10ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_24ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_47ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_76ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_120ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_144ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_248ghz = new anywheresoftware.b4a.objects.collections.Map();
// Each collection is initialized right after it is created, because Add and Put on these
// collections need an initialized object.
_listetowrite_50mhz.Initialize();
_listetowrite_70mhz.Initialize();
_listetowrite_144mhz.Initialize();
_listetowrite_432mhz.Initialize();
_listetowrite_1_3ghz.Initialize();
_listetowrite_2_3ghz.Initialize();
_listetowrite_3_4ghz.Initialize();
_listetowrite_5_7ghz.Initialize();
_listetowrite_10ghz.Initialize();
_listetowrite_24ghz.Initialize();
_listetowrite_47ghz.Initialize();
_listetowrite_76ghz.Initialize();
_listetowrite_120ghz.Initialize();
_listetowrite_144ghz.Initialize();
_listetowrite_248ghz.Initialize();
_map_wwl_50mhz.Initialize();
_map_wwl_70mhz.Initialize();
_map_wwl_144mhz.Initialize();
_map_wwl_432mhz.Initialize();
_map_wwl_1_3ghz.Initialize();
_map_wwl_2_3ghz.Initialize();
_map_wwl_3_4ghz.Initialize();
_map_wwl_5_7ghz.Initialize();
_map_wwl_10ghz.Initialize();
_map_wwl_24ghz.Initialize();
_map_wwl_47ghz.Initialize();
_map_wwl_76ghz.Initialize();
_map_wwl_120ghz.Initialize();
_map_wwl_144ghz.Initialize();
_map_wwl_248ghz.Initialize();
_map_calls_50mhz.Initialize();
_map_calls_70mhz.Initialize();
_map_calls_144mhz.Initialize();
_map_calls_432mhz.Initialize();
_map_calls_1_3ghz.Initialize();
_map_calls_2_3ghz.Initialize();
_map_calls_3_4ghz.Initialize();
_map_calls_5_7ghz.Initialize();
_map_calls_10ghz.Initialize();
_map_calls_24ghz.Initialize();
_map_calls_47ghz.Initialize();
_map_calls_76ghz.Initialize();
_map_calls_120ghz.Initialize();
_map_calls_144ghz.Initialize();
_map_calls_248ghz.Initialize();
// _daten collects the summary values handed to write_edi. _datentmp only remembers which locator,
// DXCC and call keys were already seen on each band.
_daten = new anywheresoftware.b4a.objects.collections.Map();
_datentmp = new anywheresoftware.b4a.objects.collections.Map();
_daten.Initialize();
_datentmp.Initialize();
if (true) break;

case 178:
this.state = 336;
// For loop over row indexes 0 to size minus 1 in steps of 1. The test is state 457 and the
// increment is state 458.
step547 = 1;
limit547 = (int) (_liste_in.getSize()-1);
_i = (int) (0);
this.state = 457;
if (true) break;

case 180:
this.state = 181;
anywheresoftware.b4a.keywords.Common.LogImpl("798697856","EDI 2, "+BA.NumberToString(_i),0);
// Columns used from each row: 1 is the Datum value, 2 the time, 3 the call, 4 and 5 the sent and
// received reports, 6 goes to qrg_edi for the band name, 7 is the mode, and 10 goes to getlocator.
_varstr = (String[])(_liste_in.Get(_i));
_vartowrite.Initialize();
// Band name such as 144MHz or 1,3GHz. It selects this row's list, maps and summary keys.
_tmpband = parent._servicemodul._qrg_edi(_varstr[(int) (6)]);
// Drops the first two characters of column 1, so an eight-character value keeps its last six. A
// value shorter than two characters throws and lands in the catch state 429.
_vartowrite.Append(_varstr[(int) (1)].substring((int) (2))+";");
// Keeps hours and minutes only: 14:05:30 becomes 1405. A time without a colon throws when index 1
// is read.
_vartime = Regex.Split(":",_varstr[(int) (2)]);
_vartowrite.Append(_vartime[(int) (0)]+_vartime[(int) (1)]+";");
_vartowrite.Append(_varstr[(int) (3)]+";");
// The mode text is translated through starter._mode_edi using the mode as stored. The report code
// lookup that follows upper-cases the mode first.
_vartowrite.Append(BA.ObjectToString(parent._starter._mode_edi.Get((Object)(_varstr[(int) (7)])))+";");
// Empty report parts for a mode without a split rule.
_tmprst = new String[]{"",""};
// Report code from mode_map, with default 0. Code 1 splits reports after two characters, code 2
// after three.
_modebyte = (byte)(int)(BA.ObjectToNumber(parent._starter._mode_map.GetDefault((Object)(_varstr[(int) (7)].toUpperCase()),(Object)(0))));
 if (true) break;

case 181:
this.state = 190;
// A positive code starts both report parts as empty text before the split.
if (_modebyte>0) { 
this.state = 183;
}if (true) break;

case 183:
this.state = 184;
_tmprst = new String[]{"",""};
 if (true) break;

case 184:
this.state = 189;
// switchObjectToInt returns the position of the matching value, so code 1 selects case 0 and code
// 2 case 1. Any other positive code matches no case and leaves both parts empty.
switch (BA.switchObjectToInt(_modebyte,(byte) 1,(byte) 2)) {
case 0:
this.state = 186;
break;
case 1:
this.state = 188;
break;
}
 if (true) break;

case 186:
this.state = 189;
// Code 1: 59001 splits into 59 and 001.
_tmprst[(int) (0)] = _varstr[(int) (4)].substring((int) (0),(int) (2));
_tmprst[(int) (1)] = _varstr[(int) (4)].substring((int) (2));
 if (true) break;

case 188:
this.state = 189;
// Code 2: 599001 splits into 599 and 001.
_tmprst[(int) (0)] = _varstr[(int) (4)].substring((int) (0),(int) (3));
_tmprst[(int) (1)] = _varstr[(int) (4)].substring((int) (3));
 if (true) break;

case 189:
this.state = 190;
 if (true) break;

case 190:
this.state = 191;
// The sent report and sent number are written, each followed by a semicolon.
_vartowrite.Append(_tmprst[(int) (0)]+";");
_vartowrite.Append(_tmprst[(int) (1)]+";");
 if (true) break;

case 191:
this.state = 200;
if (_modebyte>0) { 
this.state = 193;
}if (true) break;

case 193:
this.state = 194;
_tmprst = new String[]{"",""};
 if (true) break;

case 194:
this.state = 199;
// The same two-way split as for the sent report, applied to the received report in column 5.
switch (BA.switchObjectToInt(_modebyte,(byte) 1,(byte) 2)) {
case 0:
this.state = 196;
break;
case 1:
this.state = 198;
break;
}
 if (true) break;

case 196:
this.state = 199;
_tmprst[(int) (0)] = _varstr[(int) (5)].substring((int) (0),(int) (2));
_tmprst[(int) (1)] = _varstr[(int) (5)].substring((int) (2));
 if (true) break;

case 198:
this.state = 199;
_tmprst[(int) (0)] = _varstr[(int) (5)].substring((int) (0),(int) (3));
_tmprst[(int) (1)] = _varstr[(int) (5)].substring((int) (3));
 if (true) break;

case 199:
this.state = 200;
 if (true) break;

case 200:
this.state = 205;
// An empty received number is written as 000. For example, a received report of just 59 with code
// 1 leaves the tail empty and gets 000.
if ((_tmprst[(int) (1)]).equals("")) { 
this.state = 202;
}if (true) break;

case 202:
this.state = 205;
_tmprst[(int) (1)] = "000";
 if (true) break;

case 205:
this.state = 206;
_vartowrite.Append(_tmprst[(int) (0)]+";");
// The double semicolon leaves an empty field before the locator.
_vartowrite.Append(_tmprst[(int) (1)]+";;");
// Received locator from column 10, upper-cased so that a locator's keys in the band maps are the
// same whatever case it was logged in.
_rcvd_locator = parent._servicemodul._getlocator(_varstr[(int) (10)]).toUpperCase();
 if (true) break;

case 206:
this.state = 211;
// An empty locator is written as the fixed text JQ01AA, while _rcvd_locator itself stays empty for
// the distance and mark logic.
if ((_rcvd_locator).equals("")) { 
this.state = 208;
}else {
this.state = 210;
}if (true) break;

case 208:
this.state = 211;
_vartowrite.Append("JQ01AA;");
 if (true) break;

case 210:
this.state = 211;
_vartowrite.Append(_rcvd_locator+";");
 if (true) break;

case 211:
this.state = 242;
// Records the locator in the band's locator map with value 1, so only the number of distinct keys
// matters. A band name outside the fifteen listed skips this step.
switch (BA.switchObjectToInt(_tmpband,"50MHz","70MHz","144MHz","432MHz","1,3GHz","2,3GHz","3,4GHz","5,7GHz","10GHz","24GHz","47GHz","76GHz","120GHz","144GHz","248GHz")) {
case 0:
this.state = 213;
break;
case 1:
this.state = 215;
break;
case 2:
this.state = 217;
break;
case 3:
this.state = 219;
break;
case 4:
this.state = 221;
break;
case 5:
this.state = 223;
break;
case 6:
this.state = 225;
break;
case 7:
this.state = 227;
break;
case 8:
this.state = 229;
break;
case 9:
this.state = 231;
break;
case 10:
this.state = 233;
break;
case 11:
this.state = 235;
break;
case 12:
this.state = 237;
break;
case 13:
this.state = 239;
break;
case 14:
this.state = 241;
break;
}
 if (true) break;

case 213:
this.state = 242;
_map_wwl_50mhz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 215:
this.state = 242;
_map_wwl_70mhz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 217:
this.state = 242;
_map_wwl_144mhz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 219:
this.state = 242;
_map_wwl_432mhz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 221:
this.state = 242;
_map_wwl_1_3ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 223:
this.state = 242;
_map_wwl_2_3ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 225:
this.state = 242;
_map_wwl_3_4ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 227:
this.state = 242;
_map_wwl_5_7ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 229:
this.state = 242;
_map_wwl_10ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 231:
this.state = 242;
_map_wwl_24ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 233:
this.state = 242;
_map_wwl_47ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 235:
this.state = 242;
_map_wwl_76ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 237:
this.state = 242;
_map_wwl_120ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 239:
this.state = 242;
_map_wwl_144ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 241:
this.state = 242;
_map_wwl_248ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 242:
this.state = 243;
// Distance starts at 0 and changes only when a locator is present.
_tmpentfernung = 0;
 if (true) break;

case 243:
this.state = 254;
if (!(_rcvd_locator).equals("")) { 
this.state = 245;
}else {
this.state = 253;
}if (true) break;

case 245:
this.state = 246;
 if (true) break;

case 246:
this.state = 251;
// A received locator equal to the own locator, ignoring case, gets the fixed distance 4 without
// calling getdistloc.
if ((parent._cd_ownlocator.getText().toUpperCase()).equals(_rcvd_locator.toUpperCase())) { 
this.state = 248;
}else {
this.state = 250;
}if (true) break;

case 248:
this.state = 251;
_tmpentfernung = 4;
 if (true) break;

case 250:
this.state = 251;
// Distance between the own and the received locator from the location service, with True passed as
// its third argument.
_tmpentfernung = parent._loc_service._getdistloc(parent._cd_ownlocator.getText(),_rcvd_locator,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 251:
this.state = 254;
 if (true) break;

case 253:
this.state = 254;
_tmpentfernung = 0;
 if (true) break;

case 254:
this.state = 255;
// Writes the distance followed by an empty field.
_vartowrite.Append(BA.NumberToString(_tmpentfernung)).Append(";;");
 if (true) break;

case 255:
this.state = 258;
// The first contact with a locator on a band gets N, but only with a positive distance. A second
// 144MHz row from the same locator gets nothing, and a row without a locator never gets N.
if (_datentmp.ContainsKey((Object)("WWL_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rcvd_locator))+""))==anywheresoftware.b4a.keywords.Common.False && _tmpentfernung>0) { 
this.state = 257;
}if (true) break;

case 257:
this.state = 258;
_vartowrite.Append("N");
_datentmp.Put((Object)("WWL_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rcvd_locator))+""),(Object)(1));
 if (true) break;

case 258:
this.state = 259;
_vartowrite.Append(";");
// Country value for the call from the DXCC module, used per band by the mark that follows.
_tmpdxcc = parent._dxcc_modul._get_dxcc(_varstr[(int) (3)]);
 if (true) break;

case 259:
this.state = 262;
// The first contact with a DXCC value on a band gets N, whatever the distance.
if (_datentmp.ContainsKey((Object)("DXCC_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpdxcc))+""))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 261;
}if (true) break;

case 261:
this.state = 262;
_vartowrite.Append("N");
_datentmp.Put((Object)("DXCC_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpdxcc))+""),(Object)(1));
 if (true) break;

case 262:
this.state = 263;
_vartowrite.Append(";");
 if (true) break;

case 263:
this.state = 300;
// A call already seen on this band is marked D and is not counted again. The key uses the call
// exactly as stored, so calls that differ only in case count separately.
if (_datentmp.ContainsKey((Object)("Double_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (3)]))+""))) { 
this.state = 265;
}else {
this.state = 267;
}if (true) break;

case 265:
this.state = 300;
_vartowrite.Append("D");
 if (true) break;

case 267:
this.state = 268;
// First contact with this call on this band: remember the call and add it to the band's call map.
_datentmp.Put((Object)("Double_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (3)]))+""),(Object)(1));
 if (true) break;

case 268:
this.state = 299;
// Same band switch as above. An unknown band name means the call goes into no call map.
switch (BA.switchObjectToInt(_tmpband,"50MHz","70MHz","144MHz","432MHz","1,3GHz","2,3GHz","3,4GHz","5,7GHz","10GHz","24GHz","47GHz","76GHz","120GHz","144GHz","248GHz")) {
case 0:
this.state = 270;
break;
case 1:
this.state = 272;
break;
case 2:
this.state = 274;
break;
case 3:
this.state = 276;
break;
case 4:
this.state = 278;
break;
case 5:
this.state = 280;
break;
case 6:
this.state = 282;
break;
case 7:
this.state = 284;
break;
case 8:
this.state = 286;
break;
case 9:
this.state = 288;
break;
case 10:
this.state = 290;
break;
case 11:
this.state = 292;
break;
case 12:
this.state = 294;
break;
case 13:
this.state = 296;
break;
case 14:
this.state = 298;
break;
}
 if (true) break;

case 270:
this.state = 299;
_map_calls_50mhz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 272:
this.state = 299;
_map_calls_70mhz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 274:
this.state = 299;
_map_calls_144mhz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 276:
this.state = 299;
_map_calls_432mhz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 278:
this.state = 299;
_map_calls_1_3ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 280:
this.state = 299;
_map_calls_2_3ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 282:
this.state = 299;
_map_calls_3_4ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 284:
this.state = 299;
_map_calls_5_7ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 286:
this.state = 299;
_map_calls_10ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 288:
this.state = 299;
_map_calls_24ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 290:
this.state = 299;
_map_calls_47ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 292:
this.state = 299;
_map_calls_76ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 294:
this.state = 299;
_map_calls_120ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 296:
this.state = 299;
_map_calls_144ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 298:
this.state = 299;
_map_calls_248ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 299:
this.state = 300;
 if (true) break;

case 300:
this.state = 303;
// Keeps the farthest contact per band as its distance, call and locator, and a tie keeps the
// earlier row. The locator key is Loc plus the band with no underscore, for example Loc144MHz.
if (_tmpentfernung>BA.ObjectToNumber(_daten.GetDefault((Object)("Entfernung_"+_tmpband),(Object)(0)))) { 
this.state = 302;
}if (true) break;

case 302:
this.state = 303;
_daten.Put((Object)("Entfernung_"+_tmpband),(Object)(_tmpentfernung));
_daten.Put((Object)("Call_"+_tmpband),(Object)(_varstr[(int) (3)]));
_daten.Put((Object)("Loc"+_tmpband),(Object)(_rcvd_locator));
 if (true) break;

case 303:
this.state = 304;
// Smallest and largest column-1 value per band, found with minstring and maxstring and stored as
// Datum_ band _Min and _Max. The literal defaults only seed the first comparison.
_tmpdatum = parent._minstring(BA.ObjectToString(_daten.GetDefault((Object)("Datum_"+_tmpband+"_Min"),(Object)(22220101))),_varstr[(int) (1)]);
_daten.Put((Object)("Datum_"+_tmpband+"_Min"),(Object)(_tmpdatum));
_tmpdatum = parent._maxstring(BA.ObjectToString(_daten.GetDefault((Object)("Datum_"+_tmpband+"_Max"),(Object)(0))),_varstr[(int) (1)]);
_daten.Put((Object)("Datum_"+_tmpband+"_Max"),(Object)(_tmpdatum));
 if (true) break;

case 304:
this.state = 335;
// Appends the finished line to its band list and adds its distance to the band sum. For example,
// 144MHz rows with 120, 4 and 0 give a sum of 124.
switch (BA.switchObjectToInt(_tmpband,"50MHz","70MHz","144MHz","432MHz","1,3GHz","2,3GHz","3,4GHz","5,7GHz","10GHz","24GHz","47GHz","76GHz","120GHz","144GHz","248GHz")) {
case 0:
this.state = 306;
break;
case 1:
this.state = 308;
break;
case 2:
this.state = 310;
break;
case 3:
this.state = 312;
break;
case 4:
this.state = 314;
break;
case 5:
this.state = 316;
break;
case 6:
this.state = 318;
break;
case 7:
this.state = 320;
break;
case 8:
this.state = 322;
break;
case 9:
this.state = 324;
break;
case 10:
this.state = 326;
break;
case 11:
this.state = 328;
break;
case 12:
this.state = 330;
break;
case 13:
this.state = 332;
break;
case 14:
this.state = 334;
break;
}
 if (true) break;

case 306:
this.state = 335;
_listetowrite_50mhz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_50mhz = _sum_entfernung_50mhz+_tmpentfernung;
 if (true) break;

case 308:
this.state = 335;
_listetowrite_70mhz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_70mhz = _sum_entfernung_70mhz+_tmpentfernung;
 if (true) break;

case 310:
this.state = 335;
_listetowrite_144mhz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_144mhz = _sum_entfernung_144mhz+_tmpentfernung;
 if (true) break;

case 312:
this.state = 335;
_listetowrite_432mhz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_432mhz = _sum_entfernung_432mhz+_tmpentfernung;
 if (true) break;

case 314:
this.state = 335;
_listetowrite_1_3ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_1_3ghz = _sum_entfernung_1_3ghz+_tmpentfernung;
 if (true) break;

case 316:
this.state = 335;
_listetowrite_2_3ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_2_3ghz = _sum_entfernung_2_3ghz+_tmpentfernung;
 if (true) break;

case 318:
this.state = 335;
_listetowrite_3_4ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_3_4ghz = _sum_entfernung_3_4ghz+_tmpentfernung;
 if (true) break;

case 320:
this.state = 335;
_listetowrite_5_7ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_5_7ghz = _sum_entfernung_5_7ghz+_tmpentfernung;
 if (true) break;

case 322:
this.state = 335;
_listetowrite_10ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_10ghz = _sum_entfernung_10ghz+_tmpentfernung;
 if (true) break;

case 324:
this.state = 335;
_listetowrite_24ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_24ghz = _sum_entfernung_24ghz+_tmpentfernung;
 if (true) break;

case 326:
this.state = 335;
_listetowrite_47ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_47ghz = _sum_entfernung_47ghz+_tmpentfernung;
 if (true) break;

case 328:
this.state = 335;
_listetowrite_76ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_76ghz = _sum_entfernung_76ghz+_tmpentfernung;
 if (true) break;

case 330:
this.state = 335;
_listetowrite_120ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_120ghz = _sum_entfernung_120ghz+_tmpentfernung;
 if (true) break;

case 332:
this.state = 335;
_listetowrite_144ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_144ghz = _sum_entfernung_144ghz+_tmpentfernung;
 if (true) break;

case 334:
this.state = 335;
_listetowrite_248ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_248ghz = _sum_entfernung_248ghz+_tmpentfernung;
 if (true) break;

case 335:
// Moves on to the next row index.
this.state = 458;
 if (true) break;

case 336:
this.state = 337;
// Summary values are keyed by the band names from qrg_edi, such as Sum_Dist_1,3GHz, so they line
// up with the band string passed to write_edi.
_daten.Put((Object)("Sum_Dist_50MHz"),(Object)(_sum_entfernung_50mhz));
_daten.Put((Object)("Sum_Dist_70MHz"),(Object)(_sum_entfernung_70mhz));
_daten.Put((Object)("Sum_Dist_144MHz"),(Object)(_sum_entfernung_144mhz));
_daten.Put((Object)("Sum_Dist_432MHz"),(Object)(_sum_entfernung_432mhz));
_daten.Put((Object)("Sum_Dist_1,3GHz"),(Object)(_sum_entfernung_1_3ghz));
_daten.Put((Object)("Sum_Dist_2,3GHz"),(Object)(_sum_entfernung_2_3ghz));
_daten.Put((Object)("Sum_Dist_3,4GHz"),(Object)(_sum_entfernung_3_4ghz));
_daten.Put((Object)("Sum_Dist_5,7GHz"),(Object)(_sum_entfernung_5_7ghz));
_daten.Put((Object)("Sum_Dist_10GHz"),(Object)(_sum_entfernung_10ghz));
_daten.Put((Object)("Sum_Dist_24GHz"),(Object)(_sum_entfernung_24ghz));
_daten.Put((Object)("Sum_Dist_47GHz"),(Object)(_sum_entfernung_47ghz));
_daten.Put((Object)("Sum_Dist_76GHz"),(Object)(_sum_entfernung_76ghz));
_daten.Put((Object)("Sum_Dist_120GHz"),(Object)(_sum_entfernung_120ghz));
_daten.Put((Object)("Sum_Dist_144GHz"),(Object)(_sum_entfernung_144ghz));
_daten.Put((Object)("Sum_Dist_248GHz"),(Object)(_sum_entfernung_248ghz));
// Counts of distinct received locators and distinct calls per band, taken as map sizes.
_daten.Put((Object)("Map_WWL_50MHz"),(Object)(_map_wwl_50mhz.getSize()));
_daten.Put((Object)("Map_WWL_70MHz"),(Object)(_map_wwl_70mhz.getSize()));
_daten.Put((Object)("Map_WWL_144MHz"),(Object)(_map_wwl_144mhz.getSize()));
_daten.Put((Object)("Map_WWL_432MHz"),(Object)(_map_wwl_432mhz.getSize()));
_daten.Put((Object)("Map_WWL_1,3GHz"),(Object)(_map_wwl_1_3ghz.getSize()));
_daten.Put((Object)("Map_WWL_2,3GHz"),(Object)(_map_wwl_2_3ghz.getSize()));
_daten.Put((Object)("Map_WWL_3,4GHz"),(Object)(_map_wwl_3_4ghz.getSize()));
_daten.Put((Object)("Map_WWL_5,7GHz"),(Object)(_map_wwl_5_7ghz.getSize()));
_daten.Put((Object)("Map_WWL_10GHz"),(Object)(_map_wwl_10ghz.getSize()));
_daten.Put((Object)("Map_WWL_24GHz"),(Object)(_map_wwl_24ghz.getSize()));
_daten.Put((Object)("Map_WWL_47GHz"),(Object)(_map_wwl_47ghz.getSize()));
_daten.Put((Object)("Map_WWL_76GHz"),(Object)(_map_wwl_76ghz.getSize()));
_daten.Put((Object)("Map_WWL_120GHz"),(Object)(_map_wwl_120ghz.getSize()));
_daten.Put((Object)("Map_WWL_144GHz"),(Object)(_map_wwl_144ghz.getSize()));
_daten.Put((Object)("Map_WWL_248GHz"),(Object)(_map_wwl_248ghz.getSize()));
_daten.Put((Object)("Map_Calls_50MHz"),(Object)(_map_calls_50mhz.getSize()));
_daten.Put((Object)("Map_Calls_70MHz"),(Object)(_map_calls_70mhz.getSize()));
_daten.Put((Object)("Map_Calls_144MHz"),(Object)(_map_calls_144mhz.getSize()));
_daten.Put((Object)("Map_Calls_432MHz"),(Object)(_map_calls_432mhz.getSize()));
_daten.Put((Object)("Map_Calls_1,3GHz"),(Object)(_map_calls_1_3ghz.getSize()));
_daten.Put((Object)("Map_Calls_2,3GHz"),(Object)(_map_calls_2_3ghz.getSize()));
_daten.Put((Object)("Map_Calls_3,4GHz"),(Object)(_map_calls_3_4ghz.getSize()));
_daten.Put((Object)("Map_Calls_5,7GHz"),(Object)(_map_calls_5_7ghz.getSize()));
_daten.Put((Object)("Map_Calls_10GHz"),(Object)(_map_calls_10ghz.getSize()));
_daten.Put((Object)("Map_Calls_24GHz"),(Object)(_map_calls_24ghz.getSize()));
_daten.Put((Object)("Map_Calls_47GHz"),(Object)(_map_calls_47ghz.getSize()));
_daten.Put((Object)("Map_Calls_76GHz"),(Object)(_map_calls_76ghz.getSize()));
_daten.Put((Object)("Map_Calls_120GHz"),(Object)(_map_calls_120ghz.getSize()));
_daten.Put((Object)("Map_Calls_144GHz"),(Object)(_map_calls_144ghz.getSize()));
_daten.Put((Object)("Map_Calls_248GHz"),(Object)(_map_calls_248ghz.getSize()));
// Band counts re-keyed with comma band names, unlike the underscore keys used in data_edi.
_daten.Put((Object)("CD_BM_50MHz"),(Object)(parent._cd_bm_50mhz.getText()));
_daten.Put((Object)("CD_BM_70MHz"),(Object)(parent._cd_bm_70mhz.getText()));
_daten.Put((Object)("CD_BM_144MHz"),(Object)(parent._cd_bm_144mhz.getText()));
_daten.Put((Object)("CD_BM_432MHz"),(Object)(parent._cd_bm_432mhz.getText()));
_daten.Put((Object)("CD_BM_1,3GHz"),(Object)(parent._cd_bm_1_3ghz.getText()));
_daten.Put((Object)("CD_BM_2,3GHz"),(Object)(parent._cd_bm_2_3ghz.getText()));
_daten.Put((Object)("CD_BM_3,4GHz"),(Object)(parent._cd_bm_3_4ghz.getText()));
_daten.Put((Object)("CD_BM_5,7GHz"),(Object)(parent._cd_bm_5_7ghz.getText()));
_daten.Put((Object)("CD_BM_10GHz"),(Object)(parent._cd_bm_10ghz.getText()));
_daten.Put((Object)("CD_BM_24GHz"),(Object)(parent._cd_bm_24ghz.getText()));
_daten.Put((Object)("CD_BM_47GHz"),(Object)(parent._cd_bm_47ghz.getText()));
_daten.Put((Object)("CD_BM_76GHz"),(Object)(parent._cd_bm_76ghz.getText()));
_daten.Put((Object)("CD_BM_120GHz"),(Object)(parent._cd_bm_120ghz.getText()));
_daten.Put((Object)("CD_BM_144GHz"),(Object)(parent._cd_bm_144ghz.getText()));
_daten.Put((Object)("CD_BM_248GHz"),(Object)(parent._cd_bm_248ghz.getText()));
if (true) break;

case 337:
this.state = 342;
// Each band with at least one line is written separately with the same summary map and file name.
// A band with no lines produces no write_edi call.
if (_listetowrite_50mhz.getSize()>0) { 
this.state = 339;
}if (true) break;

case 339:
this.state = 342;
parent._write_edi(_listetowrite_50mhz,_daten,parent._exdatei,"50MHz");
 if (true) break;

case 342:
this.state = 343;
 if (true) break;

case 343:
this.state = 348;
if (_listetowrite_70mhz.getSize()>0) { 
this.state = 345;
}if (true) break;

case 345:
this.state = 348;
parent._write_edi(_listetowrite_70mhz,_daten,parent._exdatei,"70MHz");
 if (true) break;

case 348:
this.state = 349;
 if (true) break;

case 349:
this.state = 354;
if (_listetowrite_144mhz.getSize()>0) { 
this.state = 351;
}if (true) break;

case 351:
this.state = 354;
parent._write_edi(_listetowrite_144mhz,_daten,parent._exdatei,"144MHz");
 if (true) break;

case 354:
this.state = 355;
 if (true) break;

case 355:
this.state = 360;
if (_listetowrite_432mhz.getSize()>0) { 
this.state = 357;
}if (true) break;

case 357:
this.state = 360;
parent._write_edi(_listetowrite_432mhz,_daten,parent._exdatei,"432MHz");
 if (true) break;

case 360:
this.state = 361;
 if (true) break;

case 361:
this.state = 366;
if (_listetowrite_1_3ghz.getSize()>0) { 
this.state = 363;
}if (true) break;

case 363:
this.state = 366;
parent._write_edi(_listetowrite_1_3ghz,_daten,parent._exdatei,"1,3GHz");
 if (true) break;

case 366:
this.state = 367;
 if (true) break;

case 367:
this.state = 372;
if (_listetowrite_2_3ghz.getSize()>0) { 
this.state = 369;
}if (true) break;

case 369:
this.state = 372;
parent._write_edi(_listetowrite_2_3ghz,_daten,parent._exdatei,"2,3GHz");
 if (true) break;

case 372:
this.state = 373;
 if (true) break;

case 373:
this.state = 378;
if (_listetowrite_3_4ghz.getSize()>0) { 
this.state = 375;
}if (true) break;

case 375:
this.state = 378;
parent._write_edi(_listetowrite_3_4ghz,_daten,parent._exdatei,"3,4GHz");
 if (true) break;

case 378:
this.state = 379;
 if (true) break;

case 379:
this.state = 384;
if (_listetowrite_5_7ghz.getSize()>0) { 
this.state = 381;
}if (true) break;

case 381:
this.state = 384;
parent._write_edi(_listetowrite_5_7ghz,_daten,parent._exdatei,"5,7GHz");
 if (true) break;

case 384:
this.state = 385;
 if (true) break;

case 385:
this.state = 390;
if (_listetowrite_10ghz.getSize()>0) { 
this.state = 387;
}if (true) break;

case 387:
this.state = 390;
parent._write_edi(_listetowrite_10ghz,_daten,parent._exdatei,"10GHz");
 if (true) break;

case 390:
this.state = 391;
 if (true) break;

case 391:
this.state = 396;
if (_listetowrite_24ghz.getSize()>0) { 
this.state = 393;
}if (true) break;

case 393:
this.state = 396;
parent._write_edi(_listetowrite_24ghz,_daten,parent._exdatei,"24GHz");
 if (true) break;

case 396:
this.state = 397;
 if (true) break;

case 397:
this.state = 402;
if (_listetowrite_47ghz.getSize()>0) { 
this.state = 399;
}if (true) break;

case 399:
this.state = 402;
parent._write_edi(_listetowrite_47ghz,_daten,parent._exdatei,"47GHz");
 if (true) break;

case 402:
this.state = 403;
 if (true) break;

case 403:
this.state = 408;
if (_listetowrite_76ghz.getSize()>0) { 
this.state = 405;
}if (true) break;

case 405:
this.state = 408;
parent._write_edi(_listetowrite_76ghz,_daten,parent._exdatei,"76GHz");
 if (true) break;

case 408:
this.state = 409;
 if (true) break;

case 409:
this.state = 414;
if (_listetowrite_120ghz.getSize()>0) { 
this.state = 411;
}if (true) break;

case 411:
this.state = 414;
parent._write_edi(_listetowrite_120ghz,_daten,parent._exdatei,"120GHz");
 if (true) break;

case 414:
this.state = 415;
 if (true) break;

case 415:
this.state = 420;
if (_listetowrite_144ghz.getSize()>0) { 
this.state = 417;
}if (true) break;

case 417:
this.state = 420;
parent._write_edi(_listetowrite_144ghz,_daten,parent._exdatei,"144GHz");
 if (true) break;

case 420:
this.state = 421;
 if (true) break;

case 421:
this.state = 426;
if (_listetowrite_248ghz.getSize()>0) { 
this.state = 423;
}if (true) break;

case 423:
this.state = 426;
parent._write_edi(_listetowrite_248ghz,_daten,parent._exdatei,"248GHz");
 if (true) break;

case 426:
this.state = 427;
 if (true) break;

case 427:
this.state = 440;
anywheresoftware.b4a.keywords.Common.LogImpl("798698186","CL_2: "+BA.NumberToString(_liste_in.getSize()),0);
// Records the number of rows read, which also counts rows whose band matched none of the fifteen
// names.
parent._finish_count = _liste_in.getSize();
anywheresoftware.b4a.keywords.Common.LogImpl("798698188","CL_3: "+BA.NumberToString(parent._finish_count),0);
// Pauses for 100 ms, then resumes at state 459, which closes the database.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 459;
return;

case 429:
this.state = 430;
this.catchState = 0;
// Catch state of the row region: logs the exception, sets _varfehler and builds a message from the
// last row read.
anywheresoftware.b4a.keywords.Common.LogImpl("798698194","EDI Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798698195",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._sql_exp.Close();
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
 if (true) break;

case 430:
this.state = 439;
step826 = 1;
// Walks every field of _varstr, the row being processed or the last one read when the failure
// happened; no field is walked when no row was read yet.
limit826 = (int) ((_varstr == null ? 0 : _varstr.length)-1);
_i = (int) (0);
this.state = 460;
if (true) break;

case 432:
this.state = 433;
 if (true) break;

case 433:
this.state = 438;
// A comma and space go before every field except the first, so fields A, B and C become A, B, C.
if (_i>0) { 
this.state = 435;
}if (true) break;

case 435:
this.state = 438;
_sb.Append(", ");
 if (true) break;

case 438:
this.state = 461;
_sb.Append(_varstr[_i]);
 if (true) break;

case 439:
this.state = 440;
anywheresoftware.b4a.keywords.Common.LogImpl("798698205","F: "+_sb.ToString(),0);
// Shows the failing row. After OK, state 462 continues to the common end steps.
B4XViewWrapper.XUI.Msgbox2Async(ba,"Fehler bei Datensatz: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sb.ToString()))+"","Fehler","OK","","",(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 462;
return;

case 440:
this.state = 443;
this.catchState = 0;
 if (true) break;

case 442:
this.state = 443;
// Dialog cancelled or not confirmed: marks the export as aborted.
parent._finish_abbruch = anywheresoftware.b4a.keywords.Common.True;
parent._sql_exp.Close();
 if (true) break;

case 443:
this.state = 448;
this.catchState = 447;
this.state = 445;
 if (true) break;

case 445:
this.state = 448;
this.catchState = 447;
// Saves the current window geometry under EDI before the original size is restored, so the saved
// values are those of the export window.
parent._starter._formtomap_save2(_form.getWindowLeft(),_form.getWindowTop(),_form.getWindowHeight(),_form.getWindowWidth(),"EDI");
 if (true) break;

case 447:
this.state = 448;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798698217",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 448:
this.state = 453;
this.catchState = 0;
this.catchState = 452;
this.state = 450;
 if (true) break;

case 450:
this.state = 453;
this.catchState = 452;
// Restores form size, position and root size from the values recorded at the start. A failure here
// is only logged.
anywheresoftware.b4a.keywords.Common.LogImpl("798698221","setze Export zur\u00fcck: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._window_size.getObject())+"",0);
_form.setWindowHeight(BA.ObjectToNumber(parent._window_size.Get((Object)("h"))));
_form.setWindowWidth(BA.ObjectToNumber(parent._window_size.Get((Object)("w"))));
_form.setWindowLeft(BA.ObjectToNumber(parent._window_size.Get((Object)("l"))));
_form.setWindowTop(BA.ObjectToNumber(parent._window_size.Get((Object)("t"))));
parent._root.setWidth(BA.ObjectToNumber(parent._window_size.Get((Object)("rw"))));
parent._root.setHeight(BA.ObjectToNumber(parent._window_size.Get((Object)("rh"))));
 if (true) break;

case 452:
this.state = 453;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798698229",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 453:
this.state = -1;
this.catchState = 0;
// Last step, reached from every branch of the sequence: clears the running flag, then calls
// export_fertig.
parent._edi_run = anywheresoftware.b4a.keywords.Common.False;
parent._export_fertig();
 if (true) break;

case 454:
this.state = 29;
// Lookup result: ele becomes the height prefill and loc the locator prefill.
_retmap = (Map) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("798697304",BA.ObjectToString(_retmap),0);
anywheresoftware.b4a.keywords.Common.LogImpl("798697305","----------------------------",0);
_cd_t_h_nn = BA.ObjectToString(_retmap.Get((Object)("ele")));
_cd_t_ownlocator = BA.ObjectToString(_retmap.Get((Object)("loc")));
 if (true) break;

case 455:
this.state = 63;
// Stores the dialog result and returns to the check on it.
_ret = (Integer) result[0];
 if (true) break;

case 456:
this.state = 145;
// Stores the message box result and returns to the Ignorieren check.
_res = (Integer) result[0];
 if (true) break;

case 457:
this.state = 336;
// Loop test. Because the step is 1, it reduces to _i not exceeding size minus 1.
if (step547 > 0 && _i <= limit547 || step547 < 0 && _i >= limit547) this.state = 180;
if (true) break;

case 458:
this.state = 457;
// Adds the step of 1 and goes back to the test.
_i = ((int)(0 + _i + step547)) ;
 if (true) break;

case 459:
this.state = 440;
// Reached only after the row region finished without an exception, whether or not any rows were
// found.
parent._sql_exp.Close();
 if (true) break;

case 460:
this.state = 439;
if (step826 > 0 && _i <= limit826 || step826 < 0 && _i >= limit826) this.state = 432;
if (true) break;

case 461:
this.state = 460;
_i = ((int)(0 + _i + step826)) ;
 if (true) break;

case 462:
this.state = 440;
// Result of the error box. It is not used afterwards.
_r = (Integer) result[0];
 if (true) break;

default:
 if (true) break;
}
        } catch (Exception e) {
            // A catchState of 0 means no protected region is active, so the exception leaves
            // resume.
            if (this.catchState == 0) {
                throw e;
            }
            // Inside a protected region, the sequence jumps to its catch state.
            this.state = this.catchState;
            // Stores the exception, which is what LastException returns in the catch states.
            ba.setLastException(e);
        }
}
}
}

/*
 * Runs the optional uploads after an export as two resumable state machines. Each one checks its
 * checkbox (the GMA path also checks the credentials and the export mode), starts the upload on
 * the parent, suspends with WaitFor until the matching _fin event delivers the result, and then
 * raises a delayed finish sub. The `state` field chooses which case runs on each resume, and -1
 * ends the run. Locals are kept as fields of the ResumableSub object so they survive each
 * suspension.
 */
// Checks the eQSL and GMA upload options after an export, runs the matching upload
// and reports the result.
/**
 * Returns to the caller at the first WaitFor, and the remaining steps run later when the awaited
 * events fire.
 */
public void _export_chkeqsl() throws Exception{
new ResumableSub_Export_ChkeQSL(this).resume(ba, null);
}

public static class ResumableSub_Export_ChkeQSL extends BA.ResumableSub {
public ResumableSub_Export_ChkeQSL(export_page parent) {
this.parent = parent;
}
export_page parent;
String _ruegabe = "";
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

// Each `if (true) break` leaves the switch so the loop dispatches on the new state; the loop exits
// only through a return, either to suspend or at state -1.
while (true) {
switch (state) {
case -1:
return;

case 0:
//C
this.state = 1;
Common.LogImpl("799483649","Pr\u00fcfe ob Upload zu eQSL",0);
if (true) break;

case 1:
//if
this.state = 4;
// When the box is unchecked, state 4 is reached directly, so the finish sub is still raised.
if (parent._chk_upload_eqsl.getChecked()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._upload_eqsl();
// Resumes at state 5 with the string argument of uploadtoeqsl_fin in result[0].
Common.WaitFor("uploadtoeqsl_fin", ba, this, null);
this.state = 5;
return;
case 5:
//C
this.state = 4;
_ruegabe = (String) result[0];
parent._servicemodul._progdiagalt_off();
// Shows the reply of the eQSL interface in a web view dialog
Common.WaitFor("complete", ba, this, parent._servicemodul._msgbox_webview(("\t<!-- Reply form eQSL.cc ADIF Real-time Interface -->\n\t\t\t<HTML>\n\t\t\t  <HEAD>\n\t\t\t  </HEAD>\n\t\t\t  <BODY>\n\t\t\t  "+Common.SmartStringFormatter("",(Object)(_ruegabe))+"\n\t\t\t  </BODY>\n\t\t\t</HTML>"),"eQSL Log Upload","o.k.","","","",parent._root));
this.state = 6;
return;
case 6:
//C
this.state = 4;
_r = (Integer) result[0];
parent._servicemodul._progdiagalt_off();
 if (true) break;

case 4:
//C
this.state = -1;
;
// Raised on both the upload path and the skipped path.
Common.CallSubDelayed(ba,parent,"Export_ChkeQSL_Fin");
if (true) break;

}
}
}
}

public void  _uploadtoeqsl_fin(String _ruegabe) throws Exception{
return;}

public void _export_chkuplod_gma() throws Exception{
new ResumableSub_Export_ChkUplod_GMA(this).resume(ba, null);
}

public static class ResumableSub_Export_ChkUplod_GMA extends BA.ResumableSub {
public ResumableSub_Export_ChkUplod_GMA(export_page parent) {
this.parent = parent;
}
export_page parent;
String _vargma_link_1 = "";
String _vargma_link_2 = "";
boolean _fin = false;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
//C
this.state = 1;
Common.LogImpl("799287041","Pr\u00fcfe ob Upload zu GMA",0);
if (true) break;

case 1:
//if
this.state = 12;
// If any of the four conditions fails, state 12 skips both the progress dialog and the upload.
if (parent._chk_gmaup.getChecked() && parent._gma_up_user.equals("") == false && parent._gma_up_pw.equals("") == false && parent._varexpmode.equals("ADIF_GMA")) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// HTTPS, with a second attempt if the first one fails
_vargma_link_1 = "https://www.cqgma.org/rx.php";
_vargma_link_2 = "https://www.cqgma.org/rx.php";
// The upload starts only after the progress dialog reports complete.
Common.WaitFor("complete", ba, this, parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_UpFile_GMA"),parent._root));
this.state = 13;
return;
case 13:
//C
this.state = 4;
_fin = (Boolean) result[0];
;
parent._uploadtogma(Common.File.getDirTemp(),parent._exdatei.replace(".adi","_GMA.adi"),_vargma_link_1);
Common.WaitFor("uploadtogma_fin", ba, this, null);
this.state = 14;
return;
case 14:
//C
this.state = 4;
_success = (Boolean) result[0];
;
if (true) break;

case 4:
//if
this.state = 11;
// A second attempt runs only after a failure; on success the flow jumps to state 11, which closes
// the dialog.
if (_success==Common.False) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
parent._uploadtogma(Common.File.getDirTemp(),parent._exdatei.replace(".adi","_GMA.adi"),_vargma_link_2);
Common.LogImpl("799287062","Upload to GMA: "+_vargma_link_2,0);
Common.WaitFor("uploadtogma_fin", ba, this, null);
this.state = 15;
return;
case 15:
//C
this.state = 7;
_success = (Boolean) result[0];
;
if (true) break;

case 7:
//if
this.state = 10;
// This branch runs only when both attempts returned false.
if (_success==Common.False) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
parent._servicemodul._progdiagalt_off();
parent._uploadtogma_abbort();
 if (true) break;

case 10:
//C
this.state = 11;
;
 if (true) break;

case 11:
//C
this.state = 12;
;
parent._servicemodul._progdiagalt_off();
 if (true) break;

case 12:
//C
this.state = -1;
;
// Raised on every path, including when the upload was skipped.
Common.CallSubDelayed(ba,parent,"Export_ChkUplod_Fin");
if (true) break;

}
}
}
}

/**
 * The body is empty; the WaitFor calls that resume at states 14 and 15 receive its boolean
 * argument in result[0].
 */
public void  _uploadtogma_fin(boolean _success) throws Exception{
return;}

public void _export_fertig() throws Exception{
new ResumableSub_Export_Fertig(this).resume(ba, null);
}

/*
 * Shows the end-of-export result for a log export page and then runs the follow-up steps in a
 * fixed order. ResumableSub_Export_Fertig is a state machine: each case sets the next state before
 * acting, and at every wait it stores a resume state, returns, and is later resumed with the
 * awaited event's values in result. It reads the counters, mode string, flags and file names held
 * in this page's fields, builds either an error summary or a success message, then optionally
 * exports summit maps through karte. It then optionally runs a GMA upload check, hands the results
 * to the QSL page when flagged, runs the eQSL check and finally closes the page.
 */
    /**
     * Finishing coroutine for an export; the fields below keep local values alive across the
     * waits, because resume returns and is called again for each event.
     */
    public static class ResumableSub_Export_Fertig extends BA.ResumableSub {
        public ResumableSub_Export_Fertig(export_page parent) {
            this.parent = parent;
        }

        export_page parent;
        /**
         * Text shown in the toast and message box; it stays empty on the success branch for
         * unknown modes, which skips the dialog.
         */
        String _finish_txt = "";
        /**
         * Holds the message box result; it is assigned after each wait but not read again in this
         * code.
         */
        int _r = 0;
        String _namekarteadd = "";

        Map _retmap = null;

        boolean _success = false;

        /**
         * Re-entered once at start and once per awaited event; result is null on the first entry
         * and holds the event's parameters afterwards.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // Loops until a case returns, either at a wait or at state -1, so several states can
            // run in one call.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        Common.LogImpl("798041857", "Export Fertig", 0);
                        _finish_txt = "";
                        // Clears the summary from any earlier run, since the same page object
                        // keeps _fin_txt between exports.
                        parent._fin_txt.Initialize();

                        Common.LogImpl("798041862",
                                "varFehler: " + Common.SmartStringFormatter("", parent._varfehler) + "", 0);
                        continue;
                    case 1:
                        // SELECT CASE varFehler
                        state = 91;
                        // Maps true to index 0, which is the error branch (state 3), and false to
                        // index 1, the success branch (state 61).
                        switch (BA.switchObjectToInt(parent._varfehler, true, false)) {
                            case 0:
                                state = 3;
                                continue;
                            case 1:
                                state = 61;
                                continue;
                            default:
                                continue;
                        }
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        // if
                        state = 9;
                        if (parent._err_pos == 1) {
                            state = 6;
                        } else {
                            state = 8;
                        }
                        continue;
                    case 6:
                        state = 9;
                        parent._fin_txt.Append(parent._main._loc._localize("txt_exp_liste_err")).Append("\n");
                        continue;
                    case 8:
                        state = 9;
                        parent._fin_txt.Append(parent._txt_err).Append("\n");
                        continue;
                    case 9:
                        // SELECT CASE
                        state = 50;
                        // Error branch: adds a count line for the active mode; "ADIF_GMA" and
                        // "ADIF_All" share the ADIF suffix, and any other mode adds nothing.
                        switch (BA.switchObjectToInt(parent._varexpmode, "CSV", "GMA", "ADIF_GMA", "ADIF_All",
                                "SQL")) {
                            case 0:
                                state = 11;
                                continue;
                            case 1:
                                state = 19;
                                continue;
                            case 2:
                                state = 27;
                                continue;
                            case 3:
                                state = 35;
                                continue;
                            case 4:
                                state = 43;
                                continue;
                            default:
                                continue;
                        }
                    case 11:
                        state = 12;
                        continue;

                    case 12:
                        // if
                        state = 17;
                        // A zero count adds no line here, so a run that exported nothing shows
                        // only the error lines.
                        if (parent._finish_count > 0) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 17;
                        parent._fin_txt.Append(parent._finish_count + parent._txt_csv_fin);
                        continue;
                    case 17:
                        state = 50;
                        continue;

                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        // if
                        state = 25;
                        if (parent._finish_count > 0) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 25;
                        parent._fin_txt.Append(parent._finish_count + parent._txt_gma_fin);
                        continue;
                    case 25:
                        state = 50;
                        continue;

                    case 27:
                        state = 28;
                        continue;
                    case 28:
                        // if
                        state = 33;
                        if (parent._finish_count > 0) {
                            state = 30;
                        }
                        continue;
                    case 30:
                        state = 33;
                        parent._fin_txt.Append(parent._finish_count + parent._txt_adif_fin);
                        continue;
                    case 33:
                        state = 50;
                        continue;

                    case 35:
                        state = 36;
                        continue;
                    case 36:
                        // if
                        state = 41;
                        if (parent._finish_count > 0) {
                            state = 38;
                        }
                        continue;
                    case 38:
                        state = 41;
                        parent._fin_txt.Append(parent._finish_count + parent._txt_adif_fin);
                        continue;
                    case 41:
                        state = 50;
                        continue;

                    case 43:
                        state = 44;
                        continue;
                    case 44:
                        // if
                        state = 49;
                        if (parent._finish_count > 0) {
                            state = 46;
                        }
                        continue;
                    case 46:
                        state = 49;
                        parent._fin_txt.Append(parent._finish_count + parent._txt_sql_fin);
                        continue;
                    case 49:
                        state = 50;
                        continue;

                    case 50:
                        state = 55;
                        // End Select
                        if (parent._finish_err_count > 0) {
                            state = 52;
                        }
                        continue;
                    case 52:
                        state = 55;
                        parent._fin_txt.Append("\n")
                                .Append(parent._main._loc._localizeparams("txt_exp_err",
                                        Common.ArrayToList(new Object[] { (Object) (parent._finish_err_count),
                                                parent._errdatei })));
                        continue;
                    case 55:
                        state = 56;

                        // On the error branch the toast and dialog show this fixed text, while the
                        // detailed lines collected in _fin_txt go only to the QSL page map.
                        _finish_txt = "Fehler beim Export";
                        parent._starter._toast._show(_finish_txt);
                        continue;

                    case 56:
                        // if
                        state = 59;
                        // Cabrillo and EDI runs skip the error dialog but still get the toast.
                        if (!parent._varexpmode.equals("EDI (Reg1Test)") && !parent._varexpmode.equals("Cabrillo")) {
                            state = 58;
                        }
                        continue;
                    case 58:
                        state = 59;
                        B4XViewWrapper.XUI.MsgboxAsync(ba, _finish_txt, "Fertig");
                        // Suspends until the message box is closed; state 115 is stored before
                        // returning so the next resume continues there.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 115;
                        return;
                    case 115:
                        state = 59;
                        // The first element of the event result is the button the user pressed,
                        // unboxed as an Integer.
                        _r = (Integer) result[0];
                        continue;
                    case 59:
                        state = 91;
                        continue;

                    case 61:
                        state = 62;
                        continue;
                    case 62:
                        // if
                        state = 90;
                        // Success branch: when the run was aborted, no message is built and
                        // control goes straight to the common tail.
                        if (Common.Not(parent._finish_abbruch)) {
                            state = 64;
                        }
                        continue;
                    case 64:
                        state = 65;
                        _finish_txt = "";
                        continue;
                    case 65:
                        // SELECT CASE
                        state = 80;
                        // Selects the completion text; Cabrillo and EDI use fixed text instead of
                        // a configurable suffix, e.g. a count of 5 gives "5 QSO's (erfolgreich) im
                        // Cabrillo Format exportiert".
                        switch (BA.switchObjectToInt(parent._varexpmode, "CSV", "GMA", "ADIF_GMA", "ADIF_All", "SQL",
                                "Cabrillo", "EDI (Reg1Test)")) {
                            case 0:
                                state = 67;
                                continue;
                            case 1:
                                state = 69;
                                continue;
                            case 2:
                                state = 71;
                                continue;
                            case 3:
                                state = 73;
                                continue;
                            case 4:
                                state = 75;
                                continue;
                            case 5:
                                state = 77;
                                continue;
                            case 6:
                                state = 79;
                                continue;
                            default:
                                continue;
                        }
                    case 67:
                        state = 80;
                        _finish_txt = parent._finish_count + parent._txt_csv_fin;
                        continue;
                    case 69:
                        state = 80;
                        _finish_txt = parent._finish_count + parent._txt_gma_fin;
                        continue;
                    case 71:
                        state = 80;
                        _finish_txt = parent._finish_count + parent._txt_adif_fin;
                        continue;
                    case 73:
                        state = 80;
                        _finish_txt = parent._finish_count + parent._txt_adif_fin;
                        continue;
                    case 75:
                        state = 80;
                        _finish_txt = parent._finish_count + parent._txt_sql_fin;
                        continue;
                    case 77:
                        state = 80;
                        _finish_txt = parent._finish_count + " QSO's (erfolgreich) im Cabrillo Format exportiert";
                        continue;
                    case 79:
                        state = 80;
                        _finish_txt = parent._finish_count + " QSO's (erfolgreich) im EDI (Reg1Test) Format exportiert";
                        continue;
                    case 80:
                        state = 89;
                        // End Select

                        if (_finish_txt.equals("") == false) {
                            state = 82;
                        }
                        continue;
                    case 82:
                        state = 83;
                        continue;

                    case 83:
                        // if
                        state = 88;
                        // "ADIF_GMA" runs build the text but show nothing here; the other modes
                        // get a toast and a dialog that is waited on.
                        if (parent._varexpmode.equals("ADIF_GMA") == false) {
                            state = 85;
                        } else {
                            state = 87;
                        }
                        continue;
                    case 85:
                        state = 88;

                        parent._starter._toast._show(_finish_txt);
                        B4XViewWrapper.XUI.MsgboxAsync(ba, _finish_txt, "Fertig");
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 116;
                        return;
                    case 116:
                        state = 88;
                        _r = (Integer) result[0];
                        continue;
                    case 87:
                        state = 88;
                        continue;

                    case 88:
                        state = 89;
                        continue;

                    case 89:
                        state = 90;
                        continue;

                    case 90:
                        state = 91;
                        continue;

                    case 91:
                        state = 92;

                        // Common tail reached by both branches: resets the abort flag and the map
                        // file names so nothing carries over to the next run.
                        parent._finish_abbruch = false;

                        _namekarteadd = "";
                        parent._export_karte_v = "";
                        parent._export_karte_z = "";
                        Common.LogImpl("798041928",
                                "Export Karten: " + Common.SmartStringFormatter("", parent._chk_exp_karten.getChecked())
                                        + "",
                                0);
                        continue;
                    case 92:
                        // if
                        state = 101;
                        if (parent._chk_exp_karten.getChecked()) {
                            state = 94;
                        }
                        continue;
                    case 94:
                        state = 95;

                        Common.LogImpl("798041930", "Karten Export", 0);
                        // The map service reads a fresh copy of the exported log.
                        File.Delete(parent._starter._pfad_service, "Export_tmp.db");
                        File.Copy(File.GetFileParent(parent._lbl_export_in_datei.getText()),
                                File.GetName(parent._lbl_export_in_datei.getText()),
                                parent._starter._pfad_service, "Export_tmp.db");

                        // Builds the file list for karte: key 0 maps to a two-element array
                        // holding the service folder and the temporary database name
                        // "Export_tmp.db".
                        _retmap = new Map();
                        _retmap.Initialize();

                        _retmap.Put((Object) (0),
                                (Object) (new String[] { parent._starter._pfad_service, "Export_tmp.db" }));
                        continue;

                    case 95:
                        // if
                        state = 100;
                        if (parent._chk_usefilter.getChecked()) {
                            state = 97;
                        }
                        continue;
                    case 97:
                        state = 100;
                        // The current filter is copied to karte only when the filter checkbox is
                        // checked; otherwise karte keeps whatever filter it already had.
                        parent._karte._filter = parent._starter._varfilter;
                        continue;

                    case 100:
                        state = 101;

                        // The initialized map is replaced right away by _retmap, so karte ends up
                        // holding exactly the one-entry list built above.
                        parent._karte._listedatein.Initialize();
                        parent._karte._listedatein = _retmap;
                        parent._karte._ordner = parent._lbl_export_phat.getText();
                        // Event name that karte is given as its target; the wait below listens for
                        // this same name in lower case.
                        parent._karte._target = "ExportKarte_Fin";

                        // Name suffix: _YYYYMMDD_hhmmss
                        _namekarteadd = "_" + BA.NumberToString(DateTime.GetYear(DateTime.getNow()))
                                + Common.NumberFormat2(DateTime.GetMonth(DateTime.getNow()), 2, 0, 0, false)
                                + Common.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()), 2, 0, 0, false)
                                + "_"
                                + Common.NumberFormat2(DateTime.GetHour(DateTime.getNow()), 2, 0, 0, false)
                                + Common.NumberFormat2(DateTime.GetMinute(DateTime.getNow()), 2, 0, 0, false)
                                + Common.NumberFormat2(DateTime.GetSecond(DateTime.getNow()), 2, 0, 0, false);
                        parent._karte._nameadd = _namekarteadd;
                        // Both map file names share the same suffix, so the activated and worked
                        // maps of one run can be matched.
                        parent._export_karte_v = "Summits_Activated" + _namekarteadd + ".htm";
                        parent._export_karte_z = "Summits_Worked" + _namekarteadd + ".htm";
                        // Opens a progress dialog on this page's root before starting the map
                        // service, which runs while this coroutine waits.
                        parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_Karten_Go"), parent._root);
                        parent._karte._service_start();
                        Common.WaitFor("exportkarte_fin", ba, this, null);
                        this.state = 117;
                        return;
                    case 117:
                        state = 101;
                        // The map export reports success as the first event value; it is logged
                        // around but does not change the following steps.
                        _success = (Boolean) result[0];
                        Common.LogImpl("798041954", "Karten Export Finish", 0);
                        continue;
                    case 101:
                        state = 102;
                        // Shown without waiting, so the following checks run while this box is
                        // still open.
                        B4XViewWrapper.XUI.MsgboxAsync(ba, "Export beendet", "Fertig");
                        continue;

                    case 102:
                        // if
                        state = 105;
                        if (parent._chk_gmaup.getChecked()) {
                            state = 104;
                        }
                        continue;
                    case 104:
                        state = 105;
                        // The upload check is started first and then awaited, so the QSL handoff
                        // and eQSL check only run after it reports completion.
                        parent._export_chkuplod_gma();
                        Common.WaitFor("export_chkuplod_fin", ba, this, null);
                        this.state = 118;
                        return;
                    case 118:
                        state = 105;
                        continue;
                    case 105:
                        // if
                        state = 114;

                        if (parent._vonqsl) {
                            state = 107;
                        }
                        continue;
                    case 107:
                        state = 108;

                        // Keys written here are what the QSL page receives; existing entries with
                        // the same keys are overwritten on each run.
                        parent._mapu.Put((Object) ("Export_Pfad"), (Object) (parent._lbl_export_phat.getText()));
                        parent._mapu.Put((Object) ("Export_Datei"), (Object) (parent._exdatei));
                        continue;
                    case 108:
                        // if
                        state = 113;
                        if (parent._varexpmode.equals("ADIF_GMA")) {
                            state = 110;
                        }
                        continue;
                    case 110:
                        state = 113;

                        parent._mapu.Put((Object) ("Export_Datei_GMA"), (Object) (parent._exdatei_gma));
                        continue;
                    case 113:
                        state = 114;

                        parent._mapu.Put((Object) ("varExpMode"), (Object) (parent._varexpmode));
                        parent._mapu.Put((Object) ("varFehler"), (Object) (parent._varfehler));
                        // Passes the underlying string builder object, not a copy of its text.
                        parent._mapu.Put((Object) ("fin_txt"), (Object) (parent._fin_txt.getObject()));
                        parent._mapu.Put((Object) ("finCount"), (Object) (parent._finish_count));
                        Common.LogImpl("798041992", "Fertsch", 0);
                        // Called synchronously before the eQSL check starts.
                        parent._main._page_qsl._qsl_export_fin(parent._mapu);
                        continue;

                    case 114:
                        state = -1;
                        Common.LogImpl("798041997", "Rufe Überprüfung eQSL auf", 0);
                        // The eQSL check always runs, on both branches and whether or not the
                        // export was aborted.
                        parent._export_chkeqsl();
                        Common.WaitFor("export_chkeqsl_fin", ba, this, null);
                        this.state = 119;
                        return;
                    case 119:
                        state = -1;

                        // Clears the error flag before closing, so a reused page starts the next
                        // run on the success branch unless the exporter sets it again.
                        parent._varfehler = false;
                        parent._b4xpages._closepage(parent);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public void _export_chkuplod_fin() throws Exception {
    }

    public void _export_chkeqsl_fin() throws Exception {
    }

    /**
     * Each call creates a new resumable with its own state and runs it immediately with no event
     * result, so overlapping calls keep separate progress.
     */
    public void _export_start() throws Exception {
        new ResumableSub_Export_Start(this).resume(this.ba, (Object[]) (null));
    }

public static class ResumableSub_Export_Start extends BA.ResumableSub {
public ResumableSub_Export_Start(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
b4j.udxlog_win.export_page parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent._chk_usefilter_checked = parent._chk_usefilter.getChecked();
parent._varsort = main._page_logview._varsort;
parent._spn_adif_exp_value = BA.ObjectToString(main._setuppage._spn_adif_exp.getValue());
parent._err_pos = (byte) (0);
parent._finish_count = (int) (0);
parent._finish_err_count = (int) (0);
parent._sql_exp.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.GetFileParent(parent._lbl_export_in_datei.getText()),anywheresoftware.b4a.keywords.Common.File.GetName(parent._lbl_export_in_datei.getText()),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 11;
return;

case 11:
//C
this.state = 1;
;
if (true) break;

case 1:
//select
this.state = -1;
switch (BA.switchObjectToInt(parent._varexpmode,"CSV","GMA","ADIF_GMA","ADIF_All","SQL","Cabrillo","EDI (Reg1Test)")) {
case 0:
parent._csvexport_service();
break;
case 1:
parent._gmaexport_service();
break;
case 2:
case 3:
parent._adifexport_service();
break;
case 4:
parent._sqlexport_service();
break;
case 5:
parent._cbr_export_service();
break;
case 6:
parent._edi_export_service();
break;
}
if (true) break;
}
}
}
}

public String  _exportkarte_fin(boolean _success) throws Exception{
return "";
}
/**
 * Base name of the export file, without extension: the name of the exported log file without
 * ".db", plus "_yyyyMMdd_HHmmss".
 */
public String  _getdateiname() throws Exception{
String _name = "";
_name = anywheresoftware.b4a.keywords.Common.File.GetName(_lbl_export_in_datei.getText());
if (_name.toLowerCase().endsWith(".db")) { 
_name = _name.substring((int) (0),(int) (_name.length()-3));
};
return _name+"_"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+"_"+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetHour(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetMinute(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetSecond(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
}

/**
 * Completes with a Map {abbruch, User, Pass; for eQSL also User_2, PW_2 of the portable account}: read from _credfile in starter._pfad_service when it
 * exists, otherwise asked for in a dialog (and saved there when Save is checked).
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getuserpw(String _credfile,String _title,anywheresoftware.b4a.objects.B4XViewWrapper _parent) throws Exception{
ResumableSub_GetUserPW rsub = new ResumableSub_GetUserPW(this,_credfile,_title,_parent);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetUserPW extends BA.ResumableSub {
public ResumableSub_GetUserPW(b4j.udxlog_win.export_page parent,String _credfile,String _title,anywheresoftware.b4a.objects.B4XViewWrapper _parent) {
this.parent = parent;
this._credfile = _credfile;
this._title = _title;
this._parent = _parent;
}
b4j.udxlog_win.export_page parent;
String _credfile;
String _title;
anywheresoftware.b4a.objects.B4XViewWrapper _parent;
anywheresoftware.b4a.objects.collections.Map _m = null;
preferencesdialog _prefdialog = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_m));return;
case 0:
//if
this.state = 6;
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter._pfad_service,_credfile)) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(starter._pfad_service,_credfile);
_m.Put((Object)("abbruch"),(Object)(anywheresoftware.b4a.keywords.Common.False));
if (true) break;

case 5:
//C
this.state = 7;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_prefdialog = new preferencesdialog();
_prefdialog._initialize(ba,_parent,_title,(int) (300),(int) (250));
_prefdialog._loadfromjson("{\"Theme\":\"Light Theme\",\"Items\":[{\"type\":\"Text\",\"key\":\"User\",\"title\":\"User\",\"required\":true},{\"type\":\"Text\",\"key\":\"Pass\",\"title\":\"Password\",\"required\":true},"+(_credfile.startsWith("eQSL")?"{\"type\":\"Text\",\"key\":\"User_2\",\"title\":\"User (portable)\"},{\"type\":\"Text\",\"key\":\"PW_2\",\"title\":\"Password (portable)\"},":"")+"{\"type\":\"Boolean\",\"key\":\"Save\",\"title\":\"Save\",\"required\":false}]}");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _prefdialog._showdialog(_m,(Object)("OK"),(Object)("CANCEL")));
this.state = 13;
return;

case 13:
//C
this.state = 7;
_result = (Integer) result[0];
;
if (true) break;

case 7:
//if
this.state = 6;
_m.Put((Object)("abbruch"),(Object)(_result!=parent._xui.DialogResponse_Positive));
if (_result==parent._xui.DialogResponse_Positive && BA.ObjectToBoolean(_m.GetDefault((Object)("Save"),(Object)(anywheresoftware.b4a.keywords.Common.False)))) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 6;
anywheresoftware.b4a.keywords.Common.File.WriteMap(starter._pfad_service,_credfile,anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("User"),_m.Get((Object)("User")),(Object)("Pass"),_m.Get((Object)("Pass")),(Object)("User_2"),_m.GetDefault((Object)("User_2"),(Object)("")),(Object)("PW_2"),_m.GetDefault((Object)("PW_2"),(Object)(""))}));
if (true) break;

case 6:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
public void  _gmaexport_service() throws Exception{
ResumableSub_GMAExport_Service rsub = new ResumableSub_GMAExport_Service(this);
rsub.resume(ba, null);
}

@SuppressWarnings("unchecked")
public static class ResumableSub_GMAExport_Service extends BA.ResumableSub {
b4j.udxlog_win.export_page parent;
public ResumableSub_GMAExport_Service(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
anywheresoftware.b4a.objects.collections.List _liste_in = null;
anywheresoftware.b4a.objects.collections.List _liste_out = null;
anywheresoftware.b4a.objects.collections.List _liste_err = null;
String _varqsos = "";
String _varqrg = "";
byte _varcheckref = (byte)0;
int _varcountexp = 0;
String[] _vardate = null;
String _vardatumtosplit = "";
String _varkommentar = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _query_export = null;
String _expdateiname = "";
int _i = 0;
String[] _varstr = null;
int _z = 0;
String[] _vardatesplit = null;
int _d = 0;
String[] _vartime = null;
String _var_v_berg = "";
String _var_z_berg = "";
String[] _var_v_bergref = null;
int _b = 0;
String[] _var_z_bergref = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _varerrstr = null;
String _varqso_exp = "";
int step32;
int limit32;
int step42;
int limit42;
int step57;
int limit57;
int step76;
int limit76;
int step80;
int limit80;
int step87;
int limit87;
int step93;
int limit93;
int step129;
int limit129;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("798238465","GMAExport_Service",0);
_liste_in = new anywheresoftware.b4a.objects.collections.List();
_liste_out = new anywheresoftware.b4a.objects.collections.List();
_liste_err = new anywheresoftware.b4a.objects.collections.List();
_varqsos = "";
_varqrg = "";
_varcheckref = (byte)0;
_varcountexp = 0;
_vardate = new String[(int) (3)];
java.util.Arrays.fill(_vardate,"");
_vardatumtosplit = "";
_varkommentar = "";
_varcountexp = (int) (0);
_query_export = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
if (true) break;

case 1:
//if
this.state = 6;
if (starter._varfilter.length()>1 && parent._chk_usefilter_checked) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
_query_export.Append(" WHERE "+starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 12;
if (parent._varsort.length()>1) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
_query_export.Append(" ORDER BY "+parent._varsort);
 if (true) break;

case 12:
//C
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("798238489","Query GMA: "+_query_export.ToString(),0);
 if (true) break;

case 13:
//try
this.state = 18;
this.catchState = 17;
this.state = 15;
if (true) break;

case 15:
//C
this.state = 18;
this.catchState = 17;
_liste_in = dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[]) anywheresoftware.b4a.keywords.Common.Null,0);
_expdateiname = parent._getdateiname();
parent._exdatei = _expdateiname+".csv";
parent._errdatei = _expdateiname+"_Error.txt";
 if (true) break;

case 17:
//C
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798238499","Fehler bei erstellen der Liste",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798238500",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
parent._err_pos = (byte)(1);
 if (true) break;

case 18:
//C
this.state = 19;
this.catchState = 0;
_liste_out.Initialize();
_liste_err.Initialize();
if (true) break;

case 19:
//for
this.state = 160;
this.step32 = 1;
this.limit32 = (int) (_liste_in.getSize()-1);
_i = (int) (0) ;
this.state = 178;
if (true) break;

case 21:
//C
this.state = 22;
if (true) break;

case 22:
//try
this.state = 159;
this.catchState = 154;
this.state = 24;
if (true) break;

case 24:
//C
this.state = 25;
this.catchState = 154;
_varqsos = "";
_varstr = (String[])(_liste_in.Get(_i));
 if (true) break;

case 25:
//if
// dates stored as yyyymmdd are cut directly, other formats are split at their separator
this.state = 53;
if (_varstr[(int) (1)].length()==8) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
//C
this.state = 53;
_vardate[(int) (2)] = _varstr[(int) (1)].substring((int) (0),(int) (4));
_vardate[(int) (1)] = _varstr[(int) (1)].substring((int) (4),(int) (6));
_vardate[(int) (0)] = _varstr[(int) (1)].substring((int) (6));
 if (true) break;

case 29:
//C
this.state = 30;
_vardatumtosplit = _varstr[(int) (1)];
if (true) break;

case 30:
//for
this.state = 43;
this.step42 = 1;
this.limit42 = (int) (5);
_z = (int) (1) ;
this.state = 180;
if (true) break;

case 32:
//C
this.state = 33;
if (true) break;

case 33:
//if
// the first non-digit character is taken as the date separator
this.state = 42;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_vardatumtosplit.substring((int) (_z-1),(int) (_z)))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
_vardatesplit = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_vardatumtosplit.substring((int) (_z-1),(int) (_z)),_varstr[(int) (1)]);
if (true) break;

case 36:
//select
this.state = 41;
switch (BA.switchObjectToInt(_vardatesplit[(int) (0)].length(),(int) (2),(int) (4))) {
case 0: {
this.state = 38;
break;
}
case 1: {
this.state = 40;
break;
}
}
if (true) break;

case 38:
//C
this.state = 41;
_vardate[(int) (0)] = _vardatesplit[(int) (0)];
_vardate[(int) (2)] = _vardatesplit[(int) (2)];
 if (true) break;

case 40:
//C
this.state = 41;
_vardate[(int) (0)] = _vardatesplit[(int) (2)];
_vardate[(int) (2)] = _vardatesplit[(int) (0)];
 if (true) break;

case 41:
//C
this.state = 42;
_vardate[(int) (1)] = _vardatesplit[(int) (1)];
this.state = 43;
 if (true) break;

case 42:
//C
this.state = 181;
 if (true) break;

case 43:
//for
this.state = 52;
this.step57 = 1;
this.limit57 = (int) (2);
_d = (int) (0) ;
this.state = 182;
if (true) break;

case 45:
//C
this.state = 46;
if (true) break;

case 46:
//if
this.state = 51;
if (_vardate[_d].length()==1) { 
this.state = 48;
}
if (true) break;

case 48:
//C
this.state = 51;
_vardate[_d] = "0"+_vardate[_d];
 if (true) break;

case 51:
//C
this.state = 183;
 if (true) break;

case 52:
//C
this.state = 53;
if (true) break;

case 53:
//C
this.state = 54;
_vartime = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_varstr[(int) (2)]);
if (true) break;

case 54:
//if
this.state = 59;
if (_vartime[(int) (0)].length()==1) { 
this.state = 56;
}
if (true) break;

case 56:
//C
this.state = 59;
_vartime[(int) (0)] = "0"+_vartime[(int) (0)];
 if (true) break;

case 59:
//C
this.state = 60;
if (true) break;

case 60:
//if
this.state = 71;
if (_varstr[(int) (6)].toLowerCase().contains("m")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 62;
}else {
this.state = 64;
}if (true) break;

case 62:
//C
this.state = 71;
_varqrg = servicemodul._qrg_to_band(_varstr[(int) (6)]);
 if (true) break;

case 64:
//C
this.state = 65;
if (true) break;

case 65:
//if
this.state = 70;
if ((_varstr[(int) (6)].equals("1,2cm") || _varstr[(int) (6)].equals("1.2cm")) || (_varstr[(int) (6)].equals("1,25cm"))) { 
this.state = 67;
}else {
this.state = 69;
}if (true) break;

case 67:
//C
this.state = 70;
_varqrg = "1.25cm";
 if (true) break;

case 69:
//C
this.state = 70;
_varqrg = _varstr[(int) (6)];
 if (true) break;

case 70:
//C
this.state = 71;
 if (true) break;

case 71:
//C
this.state = 72;
_var_v_berg = "";
_var_z_berg = "";
if (true) break;

case 72:
//if
this.state = 98;
if ((_varstr[(int) (8)].equals("") == false)) { 
this.state = 74;
}if (true) break;

case 74:
//C
this.state = 75;
_var_v_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (8)]);
if (true) break;

case 75:
//for
this.state = 84;
this.step76 = 1;
this.limit76 = (int) (_var_v_bergref.length-1);
_b = (int) (0) ;
this.state = 184;
if (true) break;

case 77:
//C
this.state = 78;
if (true) break;

case 78:
//if
this.state = 83;
if (parent._chkcontgmaref(_var_v_bergref[_b])) { 
this.state = 80;
}if (true) break;

case 80:
//C
this.state = 83;
_var_v_berg = _var_v_bergref[_b];
 if (true) break;

case 83:
//C
this.state = 185;
 if (true) break;

case 84:
//if
this.state = 97;
if ((_var_v_berg.equals(""))) { 
this.state = 86;
}if (true) break;

case 86:
//C
this.state = 87;
 if (true) break;

case 87:
//for
this.state = 96;
this.step80 = 1;
this.limit80 = (int) (_var_v_bergref.length-1);
_b = (int) (0) ;
this.state = 186;
if (true) break;

case 89:
//C
this.state = 90;
if (true) break;

case 90:
//if
this.state = 95;
if ((servicemodul._chk_ref(_var_v_bergref[_b]).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)))) { 
this.state = 92;
}if (true) break;

case 92:
//C
this.state = 95;
_var_v_berg = _var_v_bergref[_b];
 if (true) break;

case 95:
//C
this.state = 187;
 if (true) break;

case 96:
//C
this.state = 97;
 if (true) break;

case 97:
//C
this.state = 98;
 if (true) break;

case 98:
//if
this.state = 120;
if ((_varstr[(int) (9)].equals("") == false)) { 
this.state = 100;
}if (true) break;

case 100:
//C
this.state = 101;
_var_z_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (9)]);
if (true) break;

case 101:
//for
this.state = 108;
this.step87 = 1;
this.limit87 = (int) (_var_z_bergref.length-1);
_b = (int) (0) ;
this.state = 188;
if (true) break;

case 103:
//C
this.state = 104;
if (true) break;

case 104:
//if
this.state = 107;
if (parent._chkcontgmaref(_var_z_bergref[_b])) { 
this.state = 106;
}if (true) break;

case 106:
//C
this.state = 107;
_var_z_berg = _var_z_bergref[_b];
 if (true) break;

case 107:
//C
this.state = 189;
 if (true) break;

case 108:
//if
this.state = 119;
if ((_var_z_berg.equals(""))) { 
this.state = 110;
}if (true) break;

case 110:
//C
this.state = 111;
 if (true) break;

case 111:
//for
this.state = 118;
this.step93 = 1;
this.limit93 = (int) (_var_z_bergref.length-1);
_b = (int) (0) ;
this.state = 190;
if (true) break;

case 113:
//C
this.state = 114;
if (true) break;

case 114:
//if
this.state = 117;
if ((servicemodul._chk_ref(_var_z_bergref[_b]).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)))) { 
this.state = 116;
}if (true) break;

case 116:
//C
this.state = 117;
_var_z_berg = _var_z_bergref[_b];
 if (true) break;

case 117:
//C
this.state = 191;
 if (true) break;

case 118:
//C
this.state = 119;
 if (true) break;

case 119:
//C
this.state = 120;
 if (true) break;

case 120:
//C
this.state = 121;
_varkommentar = servicemodul._trenncomment(_varstr[(int) (10)],(byte) (2));
 if (true) break;

case 121:
//if
this.state = 126;
if (parent._rbtn_port_ja_check==anywheresoftware.b4a.keywords.Common.True && _varstr[(int) (8)].length()>0) { 
this.state = 123;
}else {
this.state = 125;
}if (true) break;

case 123:
//C
this.state = 126;
_varqsos = "v2,"+parent._lbl_own_call_value+"/p,"+_var_v_berg+","+_vardate[(int) (0)]+"/"+_vardate[(int) (1)]+"/"+_vardate[(int) (2)]+","+_vartime[(int) (0)]+_vartime[(int) (1)]+","+_varqrg+","+_varstr[(int) (7)]+","+_varstr[(int) (3)]+","+_var_z_berg+","+_varkommentar;
 if (true) break;

case 125:
//C
this.state = 126;
_varqsos = "v2,"+parent._lbl_own_call_value+","+_var_v_berg+","+_vardate[(int) (0)]+"/"+_vardate[(int) (1)]+"/"+_vardate[(int) (2)]+","+_vartime[(int) (0)]+_vartime[(int) (1)]+","+_varqrg+","+_varstr[(int) (7)]+","+_varstr[(int) (3)]+","+_var_z_berg+","+_varkommentar;
 if (true) break;

case 126:
//C
this.state = 127;
_varcheckref = (byte) (0);
if (true) break;

case 127:
//if
this.state = 132;
if (parent._chkcontgmaref(_var_v_berg)) { 
this.state = 129;
}if (true) break;

case 129:
//C
this.state = 132;
_varcheckref = (byte) (1);
 if (true) break;

case 132:
//C
this.state = 133;
if (true) break;

case 133:
//if
this.state = 138;
if (parent._chkcontgmaref(_var_z_berg)) { 
this.state = 135;
}if (true) break;

case 135:
//C
this.state = 138;
_varcheckref = (byte) (_varcheckref+1);
 if (true) break;

case 138:
//C
this.state = 139;
anywheresoftware.b4a.keywords.Common.LogImpl("798238620",_var_z_berg+"; "+BA.NumberToString(_varcheckref),0);
if (true) break;

case 139:
//if
this.state = 152;
if (_varcheckref<1) { 
this.state = 141;
}else {
this.state = 147;
}if (true) break;

case 141:
//C
this.state = 142;
if (true) break;

case 142:
//if
this.state = 145;
if (parent._rbtn_ref_ja_check==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 144;
}if (true) break;

case 144:
//C
this.state = 145;
_liste_out.Add(_varqsos);
_varcountexp = (int) (_varcountexp+1);
 if (true) break;

case 145:
//C
this.state = 152;
 if (true) break;

case 147:
//C
this.state = 148;
if (true) break;

case 148:
//if
this.state = 151;
if (_varcheckref>0) { 
this.state = 150;
}if (true) break;

case 150:
//C
this.state = 151;
_liste_out.Add(_varqsos);
_varcountexp = (int) (_varcountexp+1);
 if (true) break;

case 151:
//C
this.state = 152;
 if (true) break;

case 152:
//C
this.state = 159;
if (true) break;

case 154:
//C
this.state = 155;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798238636","GMA CSV Fehler",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798238637",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
parent._err_pos = (byte)(2);
_varerrstr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_varqso_exp = _varqsos;
_varerrstr.Initialize();
if (true) break;

case 155:
//for
this.state = 158;
this.step129 = 1;
this.limit129 = (int) (_varstr.length-1);
_z = (int) (0) ;
this.state = 192;
if (true) break;

case 157:
//C
this.state = 193;
_varerrstr.Append(_varstr[_z]).Append(",");
 if (true) break;

case 158:
//C
this.state = 159;
_liste_err.Add(BA.ObjectToString(_varerrstr)+" == "+_varqso_exp);
 if (true) break;

case 159:
//C
this.state = 179;
this.catchState = 0;
 if (true) break;

case 160:
//try
this.state = 177;
this.catchState = 176;
this.state = 162;
if (true) break;

case 162:
//C
this.state = 163;
this.catchState = 176;
 if (true) break;

case 163:
//if
this.state = 168;
if (_liste_err.getSize()>0) { 
this.state = 165;
}
 if (true) break;

case 165:
//C
this.state = 168;
anywheresoftware.b4a.objects.streams.File.WriteList(parent._lbl_export_phat.getText(),"UDXLog_Export_Err.txt",_liste_err);
 if (true) break;

case 168:
//C
this.state = 169;
if (true) break;

case 169:
//if
this.state = 174;
if (_varcountexp>0) { 
this.state = 171;
}if (true) break;

case 171:
//C
this.state = 174;
anywheresoftware.b4a.objects.streams.File.WriteList(parent._lbl_export_phat.getText(),parent._exdatei,_liste_out);
 if (true) break;

case 174:
//C
this.state = 177;
parent._finish_count = _varcountexp;
 if (true) break;

case 176:
//C
this.state = 177;
this.catchState = 0;
starter._toast._show(main._loc._localize("txt_err_3"));
 if (true) break;

case 177:
//C
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 194;
return;

case 178:
//C
this.state = 160;
if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) this.state = 21;
if (true) break;

case 179:
//C
this.state = 178;
_i = ((int)(0 + _i + step32)) ;
if (true) break;

case 180:
//C
this.state = 43;
if ((step42 > 0 && _z <= limit42) || (step42 < 0 && _z >= limit42)) this.state = 32;
if (true) break;

case 181:
//C
this.state = 180;
_z = ((int)(0 + _z + step42)) ;
if (true) break;

case 182:
//C
this.state = 52;
if ((step57 > 0 && _d <= limit57) || (step57 < 0 && _d >= limit57)) this.state = 45;
if (true) break;

case 183:
//C
this.state = 182;
_d = ((int)(0 + _d + step57)) ;
if (true) break;

case 184:
//C
this.state = 84;
if ((step76 > 0 && _b <= limit76) || (step76 < 0 && _b >= limit76)) this.state = 77;
if (true) break;

case 185:
//C
this.state = 184;
_b = ((int)(0 + _b + step76)) ;
if (true) break;

case 186:
//C
this.state = 96;
if ((step80 > 0 && _b <= limit80) || (step80 < 0 && _b >= limit80)) this.state = 89;
if (true) break;

case 187:
//C
this.state = 186;
_b = ((int)(0 + _b + step80)) ;
if (true) break;

case 188:
//C
this.state = 108;
if ((step87 > 0 && _b <= limit87) || (step87 < 0 && _b >= limit87)) this.state = 103;
if (true) break;

case 189:
//C
this.state = 188;
_b = ((int)(0 + _b + step87)) ;
if (true) break;

case 190:
//C
this.state = 118;
if ((step93 > 0 && _b <= limit93) || (step93 < 0 && _b >= limit93)) this.state = 113;
if (true) break;

case 191:
//C
this.state = 190;
_b = ((int)(0 + _b + step93)) ;
if (true) break;

case 192:
//C
this.state = 158;
if ((step129 > 0 && _z <= limit129) || (step129 < 0 && _z >= limit129)) this.state = 157;
if (true) break;

case 193:
//C
this.state = 192;
_z = ((int)(0 + _z + step129)) ;
if (true) break;

case 194:
//C
this.state = -1;
parent._sql_exp.Close();
parent._export_fertig();
if (true) break;
}
}
} catch (Exception e) {
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}

/*
 * Drives an export page: it shows or hides checkboxes for the chosen export format, copies the log
 * table into a new SQLite file, and hands collected eQSL lists and a login to eqsl_upload. The
 * export and upload routines are resumable state machines. Each resume call runs cases until a
 * Sleep or WaitFor returns, and the runtime calls resume again with the result. SQLExport_Service
 * reads _sql_exp, the filter and sort settings and the export path label. It then sets
 * _finish_count, _finish_err_count and _varfehler before calling _export_fertig. ref2map and the
 * max/min helpers are standalone string utilities.
 */
/**
 * Binds the instance to the BA runtime and returns itself, so callers can chain on the result.
 */
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}

/**
 * Compares numerically, not as text: "10" against "9.5" returns "10". Equal values return the
 * first argument, and a non-numeric argument makes Double.parseDouble throw.
 */
public String  _maxstring(String _max_1,String _max_2) throws Exception{
if ((double)(Double.parseDouble(_max_1))<(double)(Double.parseDouble(_max_2))) { 
_max_1 = _max_2;
 };
return _max_1;
}

/**
 * Mirror of _maxstring: "10" against "9.5" returns "9.5", and a tie keeps the first argument.
 */
public String  _minstring(String _min_1,String _min_2) throws Exception{
if ((double)(Double.parseDouble(_min_1))>(double)(Double.parseDouble(_min_2))) { 
_min_1 = _min_2;
 };
return _min_1;
}

public anywheresoftware.b4a.objects.collections.Map  _ref2map(String _reftext,String _feldname) throws Exception{
Object _sf_ref = null;
String _strreftyp = "";
anywheresoftware.b4a.objects.collections.Map _retmap = null;
String[] _refs = null;
String _one_ref = "";
_retmap = new anywheresoftware.b4a.objects.collections.Map();
_retmap.Initialize();
_strreftyp = "";
// Each ";"-separated part is trimmed and classified on its own, so "A; B" yields two entries.
_refs = Regex.Split(";",_reftext);
for (int _index = 0; _index < _refs.length; _index++){
_one_ref = _refs[_index].trim();
_sf_ref = (Object)(_servicemodul._chk_ref(_one_ref));
switch (BA.switchObjectToInt(_sf_ref,"SOTA","GMA","IOTA","WCA","WLOTA","ILLW","WWFF","COTA","ARLHS","STPW","MOTA","")) {
case 0: {
_strreftyp = "sota_ref";
 break; }
case 1: {
_strreftyp = "gma_ref";
 break; }
case 2: {
_strreftyp = "iota";
 break; }
case 3: {
_strreftyp = "WCA";
 break; }
// WLOTA and ILLW fall through to the same "LH" type that ARLHS uses.
case 4: 
case 5: {
_strreftyp = "LH";
 break; }
case 6: {
_strreftyp = "WFF";
 break; }
case 7: {
_strreftyp = "COTA";
 break; }
case 8: {
_strreftyp = "LH";
 break; }
case 9: {
_strreftyp = "STPW";
 break; }
case 10: {
_strreftyp = "MOTA";
 break; }
// A reference that servicemodul._chk_ref classifies as "" produces no map entry.
case 11: {
_strreftyp = "";
 break; }
// Any classification not listed here is still exported, under the generic "ref" type.
default: {
_strreftyp = "ref";
 break; }
}
;
// With _feldname "my_" and a trimmed SOTA reference "ABC", the entry is "<my_sota_ref:3>ABC". The
// length counts the trimmed text, and a repeated reference overwrites its own key.
if ((_strreftyp).equals("") == false) { 
 // key is the ADIF tag with its value, value is the field name
_retmap.Put("<"+Common.SmartStringFormatter("",_feldname)+Common.SmartStringFormatter("",_strreftyp)+":"+Common.SmartStringFormatter("",Integer.valueOf(_one_ref.length()))+">"+Common.SmartStringFormatter("",_one_ref),_feldname+_strreftyp);
 };
};
return _retmap;
}

/**
 * Only the exact value "ADIF_GMA" shows the GMA checkbox, while any value containing "ADIF" shows
 * the eQSL upload checkbox.
 */
public String  _spn_exp_format_valuechanged(Object _value) throws Exception{
if ((_value).equals((Object)("ADIF_GMA"))) { 
_chk_gmaup.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_chk_gmaup.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (BA.ObjectToString(_value).contains("ADIF")) { 
_chk_upload_eqsl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_chk_upload_eqsl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_value).equals((Object)("Cabrillo")) || (_value).equals((Object)("EDI (Reg1Test)"))) { 
_chk_export_nosave.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_chk_export_nosave.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

/**
 * The caller regains control at the first Sleep, so the finish counts and _export_fertig arrive
 * later.
 */
public void  _sqlexport_service() throws Exception{
ResumableSub_SQLExport_Service rsub = new ResumableSub_SQLExport_Service(this);
rsub.resume(ba, null);
}

public static class ResumableSub_SQLExport_Service extends BA.ResumableSub {
public ResumableSub_SQLExport_Service(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
b4j.udxlog_win.export_page parent;
StringBuilderWrapper _query_export = null;
SQL _sql_out = null;
anywheresoftware.b4a.objects.collections.Map _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("798304001","SQLExport_Service",0);
_query_export = new StringBuilderWrapper();
_sql_out = new SQL();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
 if (true) break;

case 1:
//try
this.state = 18;
// Every state from here through 15 runs with catchState 17, so a failure while creating, querying
// or copying jumps to the catch case.
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
// The target file name is _getdateiname() plus ".db", placed in the folder shown in
// _lbl_export_phat. The final True argument lets SQLite create the file.
parent._exdatei = parent._getdateiname()+".db";
_sql_out.InitializeSQLite(parent._lbl_export_phat.getText(),parent._exdatei,anywheresoftware.b4a.keywords.Common.True);
_sql_out.ExecNonQuery(parent._starter._tablegenquery);
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
 if (true) break;

case 4:
//if
this.state = 9;
// For example, with the filter "band='20m'" and the checkbox set, the query becomes "SELECT * FROM
// log WHERE band='20m' COLLATE NOCASE".
if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
_query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 9:
this.state = 10;
;

case 10:
//if
this.state = 15;
// A sort text of one character or less is ignored, so an empty _varsort leaves the rows in the
// order the query returns.
if (parent._varsort.length()>1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
_query_export.Append(" ORDER BY "+parent._varsort);
 if (true) break;

case 15:
this.state = 18;
;
anywheresoftware.b4a.keywords.Common.LogImpl("798304020","Query SQL: "+_query_export.ToString(),0);
// The copy result map replaces the empty map created in case 0.
_m = parent._dbutils._sql_to_sql(parent._sql_exp,_sql_out,BA.ObjectToString(_query_export),"");
 if (true) break;

// Logs the exception and marks the export as failed, then continues to the shared closing steps
// instead of rethrowing.
case 17:
//catch
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798304024",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
;
// Both the success and catch paths pass through this pause before the connections are closed.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,100);
this.state = 25;
return;
case 25:
this.state = 19;
;
// These closes run with catchState 0, so an exception here is rethrown to the caller.
parent._sql_exp.Close();
_sql_out.Close();
parent._finish_count = (int) (BA.ObjectToNumber(_m.GetDefault((Object)("Count"),(Object)(0))));
parent._finish_err_count = (int) (BA.ObjectToNumber(_m.GetDefault((Object)("Error"),(Object)(0))));
 if (true) break;

case 19:
//if
this.state = 24;
// No copied rows counts as failure: Count 0 with Error 0 sets _varfehler even though no error was
// reported.
if (parent._finish_count<=0 && parent._finish_err_count>=0) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 24:
this.state = -1;
;
parent._export_fertig();
 if (true) break;

            }
        } catch (Exception e) {
            // Outside a try region the exception propagates. Inside one, execution resumes at the
            // catch case with LastException set.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

public void  _upload_eqsl() throws Exception{
ResumableSub_Upload_eQSL rsub = new ResumableSub_Upload_eQSL(this);
rsub.resume(ba, null);
}

public static class ResumableSub_Upload_eQSL extends BA.ResumableSub {
public ResumableSub_Upload_eQSL(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
b4j.udxlog_win.export_page parent;
int _r = 0;
anywheresoftware.b4a.objects.collections.Map _userpass = null;
String _user = "";
String _pass = "";
String _pass_2 = "";
String _user_2 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("799549186","Upload_eQSL",0);
// The loop below runs while _r differs from DialogResponse_CANCEL; only the message box answer in
// case 28 changes it.
_r = 20;
anywheresoftware.b4a.keywords.Common.LogImpl("799549190","A1",0);
if (true) break;

case 1:
//do while: ask for the login until it is complete or cancelled
this.state = 20;
if (_r!=parent._xui.DialogResponse_Cancel) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("799549192","A2",0);
// Waits for the "complete" event of _getuserpw; its map arrives as result[0] in case 27.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getuserpw("eQSL_User_PW.udx","eQSL Login",parent._root));
this.state = 27;
return;
case 27:
this.state = 4;
_userpass = (anywheresoftware.b4a.objects.collections.Map) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("799549194","A3",0);
anywheresoftware.b4a.keywords.Common.LogImpl("799549195","userpass entries: "+BA.NumberToString(_userpass.getSize()),0);
 if (true) break;

case 4:
//if
this.state = 7;
// A cancelled login leaves _user and _pass empty, so case 21 takes the cancel branch and reports
// txt_Cancel.
if ((_userpass.Get((Object)("abbruch"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("799549198","GetUserPW Abgebrochen",0);
this.state = 20;
 if (true) break;

case 7:
this.state = 8;
;
_user = BA.ObjectToString(_userpass.GetDefault((Object)("User"),(Object)("")));
_pass = BA.ObjectToString(_userpass.GetDefault((Object)("Pass"),(Object)("")));
anywheresoftware.b4a.keywords.Common.LogImpl("799549203","user:"+Common.SmartStringFormatter("",_user)+"",0);
anywheresoftware.b4a.keywords.Common.LogImpl("799549204","pass:"+(_pass.equals("") ? "" : "****")+"",0);
_pass_2 = BA.ObjectToString(_userpass.GetDefault((Object)("PW_2"),(Object)("")));
_user_2 = BA.ObjectToString(_userpass.GetDefault((Object)("User_2"),(Object)("")));
 if (true) break;

case 8:
//if
this.state = 19;
// An empty user or password asks the user whether to try again. Filled credentials leave the loop
// through case 18.
if (_user.equals("") || _pass.equals("")) { 
this.state = 10;
}else {
this.state = 18;
}if (true) break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("799549210","user oder Pass leer",0);
B4XViewWrapper.XUI.Msgbox2Async(ba, parent._main._loc._localize("txt_UserPass_leer_1")+anywheresoftware.b4a.keywords.Common.CRLF+parent._main._loc._localize("txt_UserPass_leer_3"),parent._main._loc._localize("txt_spot_sota_upfail_T"),parent._main._loc._localize("txt_ja"),parent._main._loc._localize("txt_nein"),"",(Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 28;
return;
case 28:
this.state = 11;
_r = (Integer) result[0];
;
if (true) break;

case 11:
//if
this.state = 16;
// Cancel ends the prompting; any other answer returns through case 19 to case 1 and asks for the
// login again.
if (_r==parent._xui.DialogResponse_Cancel) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 16;
this.state = 20;
 if (true) break;

case 16:
this.state = 19;
;
 if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.LogImpl("799549217","exit...",0);
this.state = 20;
 if (true) break;

case 19:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("799549220","A4",0);
 if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.LogImpl("799549223","A5",0);
 if (true) break;

case 21:
//if
this.state = 26;
// Only a complete login starts the upload. Every other exit from the loop calls UploadToeQSL_Fin
// with the localized cancel text.
if (_user.equals("") == false && _pass.equals("") == false) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_UpFile_eQSL"),parent._root);
parent._eqsl_upload._eqsl_user_1 = _user;
parent._eqsl_upload._eqsl_pw_1 = _pass;
parent._eqsl_upload._eqsl_user_2 = _user_2;
parent._eqsl_upload._eqsl_pw_2 = _pass_2;
// The lists are assigned by reference, so changes made here before the service reads them still
// reach it.
parent._eqsl_upload._liste_home = parent._liste_eqsl_home;
parent._eqsl_upload._liste_port = parent._liste_eqsl_port;
parent._eqsl_upload._adif_header = parent._liste_eqsl_head;
parent._eqsl_upload._eqsl_service_start();
 if (true) break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent,"UploadToeQSL_Fin",(Object)(parent._main._loc._localize("txt_Cancel")));
 if (true) break;

case 26:
this.state = -1;
;
if (true) break;

            }
        }
    }
}

/**
 * Starts the GMA upload state machine with the given credentials and file, and returns at its
 * first wait.
 */
public void  _uploadtogma(String _user,String _pass,String _file) throws Exception{
ResumableSub_UploadToGMA rsub = new ResumableSub_UploadToGMA(this,_user,_pass,_file);
rsub.resume(ba, null);
}

/*
 * Sends a file to a given URL as a multipart POST and waits for the HTTP job to finish. It then
 * builds a reply text, either from the response body or from a localized timeout message plus the
 * job's error. After switching off the progress dialog it shows that reply in a message box. The
 * resumable class runs as a state machine: each WaitFor stores the next state and returns, and
 * resume continues when the job or the message box completes. A separate method shows only the
 * localized timeout message.
 */
// Uploads a file as multipart POST to the GMA server and shows the server's reply.
public static class ResumableSub_UploadToGMA extends BA.ResumableSub {

    public ResumableSub_UploadToGMA(b4j.udxlog_win.export_page parent,String _targetdir,String _targetfile,String _url) {

        this.parent = parent;

        this._targetdir = _targetdir;

        this._targetfile = _targetfile;

        this._url = _url;
    }

    b4j.udxlog_win.export_page parent;

    String _targetdir;

    String _targetfile;

    String _url;

    String _ruekgma = "";

    Map _nv = null;

    httpjob._multipartfiledata _fd = null;

    httpjob _gma_up = null;

    int _r = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {

        // State 0 starts the upload, 7 takes the finished job, 1 branches on success, 3 or 5 fill
        // the reply, 6 cleans up and shows it, 8 takes the message box result and raises
        // UploadToGMA_Fin, and -1 ends the loop.
        switch (state) {
            case -1:

return;

case 0:
this.state = 1;
_ruekgma = "";
// The map is left empty, so the POST carries only the file part under the key "filename" and no
// name/value fields.
_nv = new Map();
_nv.Initialize();
_fd = new httpjob._multipartfiledata();
_fd.Initialize();
_fd.Dir = _targetdir;
_fd.FileName = _targetfile;
_fd.KeyName = "filename";
_fd.ContentType = "application/octet-stream";
parent.__c.LogImpl("799352592","-> Starte Upload zu GMA: "+DateTime.Time(DateTime.getNow())+":"+BA.NumberToString(DateTime.GetSecond(DateTime.getNow())),0);
parent.__c.LogImpl("799352593","GMA 3",0);
_gma_up = new httpjob();
_gma_up._initialize(ba,"",parent);
_gma_up._postmultipart(_url,_nv,parent.__c.ArrayToList(new Object[]{_fd}));
parent.__c.WaitFor("jobdone", ba, this, _gma_up);
// The state must be set before returning, so that the next resume call reads result[0] as the
// finished job.
this.state = 7;
return;

case 1:
this.state = 6;
if (_gma_up._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.LogImpl("799352605","GMA 6",0);
parent.__c.LogImpl("799352606","Success: "+DateTime.Time(DateTime.getNow())+":"+BA.NumberToString(DateTime.GetSecond(DateTime.getNow())),0);
_ruekgma = _gma_up._getstring().replace("<br/>","</br>");
parent.__c.LogImpl("799352609","--Ausgabe GMA",0);
parent.__c.LogImpl("799352610",_ruekgma,0);
parent.__c.LogImpl("799352611","--Ende Ausgabe",0);
parent.__c.LogImpl("799352612","GMA 7",0);
if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("799352616","----------------",0);
parent.__c.LogImpl("799352617","Response Error",0);
parent.__c.LogImpl("799352618","Error Time: "+DateTime.Time(DateTime.getNow())+":"+BA.NumberToString(DateTime.GetSecond(DateTime.getNow())),0);
parent.__c.LogImpl("799352619","Error MSG:"+_gma_up._errormessage,0);
parent.__c.LogImpl("799352620","----------------",0);
// On any failure the reply starts with the localized timeout text, whatever the real cause,
// followed by a comma, a newline and the job's error message.
_ruekgma = parent._main._loc._localize("txt_gma_up_Timeout")+","+"\n"+"Error Msg: "+_gma_up._errormessage;
if (true) break;

case 6:
this.state = -1;
parent.__c.LogImpl("799352624","GMA 8",0);
// Both the success and the error path reach this state, so the job is released and the progress
// dialog is turned off in either case before the reply is shown.
_gma_up._release();
parent._servicemodul._progdiagalt_off();
parent._xui.MsgboxAsync(ba,_ruekgma,parent._main._loc._localize("txt_gma_up_Return"));
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 8;
return;

case 7:
this.state = 1;
_gma_up = (httpjob) result[0];
parent.__c.LogImpl("799352601","GMA 5",0);
if (true) break;

case 8:
this.state = -1;
_r = (Integer) result[0];
Common.CallSubDelayed2(ba,parent,"UploadToGMA_Fin",_gma_up._success);
if (true) break;

            }
        }
    }
}

    // The job result is received through Wait For in the resumable sub.
    public void _jobdone(httpjob _job) throws Exception {
    }

    /**
     * Shows the localized timeout message under the error title and returns an empty string,
     * without releasing any job or turning off the progress dialog.
     */
    public String _uploadtogma_abbort() throws Exception {
        __c.LogImpl("799418113", "UploadToGMA_Abbort",0);
_xui.MsgboxAsync(ba,_main._loc._localize("txt_gma_up_Timeout"),_main._loc._localize("txt_err"));
return "";
}

/*
 * Writes one contest log in the EDI text format for a single band, as a file whose name is built
 * from the callsign and the band. _write_edi opens the shared _writer, emits the [REG1TEST;1]
 * header lines from the page's text fields and from per-band totals looked up in a summary map,
 * then the remarks and the QSO lines, and closes the file. The page's controls must be filled in
 * before an export, because every header value is read from them at write time. callSub lets the
 * runtime invoke the page-created handler by name.
 */
	/**
	 * Takes the QSO lines already formatted as text, a summary map keyed by statistic name plus
	 * band, the callsign for the file name and the band label, and always returns an empty string.
	 * The band label drives both the file name and the summary map keys, so it must be spelled
	 * exactly as the switch below expects, for example "1,3GHz" with a comma.
	 */
	public String _write_edi (List _contestdaten, Map _summary_message_md, String _call, String _band) throws Exception{
		// File name is call + "_" + band with commas turned into underscores: call "DL1ABC" and
		// band "1,3GHz" give "DL1ABC_1_3GHz.EDI". The last argument true opens the file for
		// appending, so a file of the same name that already exists is extended rather than
		// replaced.
		_writer.Initialize(Common.File.OpenOutput(_lbl_export_phat.getText(),""+Common.SmartStringFormatter("",_call)+"_"+Common.SmartStringFormatter("",_band.replace(",","_"))+".EDI",true).getObject());
		_writer.WriteLine("[REG1TEST;1]");
		_writer.WriteLine("TName="+Common.SmartStringFormatter("",_cd_contestname.getText())+"");
		// Contest date range comes from the Datum_<band>_Min and _Max entries; when a key is
		// absent, "------" is written in its place instead of failing.
		_writer.WriteLine("TDate="+Common.SmartStringFormatter("",_summary_message_md.GetDefault((Object)("Datum_"+_band+"_Min"),(Object)("------")))+";"+Common.SmartStringFormatter("",_summary_message_md.GetDefault((Object)("Datum_"+_band+"_Max"),(Object)("------")))+"");
		_writer.WriteLine("PCall="+Common.SmartStringFormatter("",_cd_owncall.getText())+"");
		// Operator lines and RCall are always written empty.
		_writer.WriteLine("MOpe1=");
		_writer.WriteLine("MOpe2=");
		_writer.WriteLine("PWWLo="+Common.SmartStringFormatter("",_cd_ownlocator.getText())+"");
		_writer.WriteLine("PExch="+Common.SmartStringFormatter("",_cd_excange.getText())+"");
		_writer.WriteLine("PAdr1="+Common.SmartStringFormatter("",_cd_adress_1.getText())+"");
		_writer.WriteLine("PAdr2="+Common.SmartStringFormatter("",_cd_adress_2.getText())+"");
		_writer.WriteLine("RPoCo="+Common.SmartStringFormatter("",_cd_plz.getText())+"");
		_writer.WriteLine("RCity="+Common.SmartStringFormatter("",_cd_city.getText())+"");
		_writer.WriteLine("PBand="+Common.SmartStringFormatter("",_band)+"");
		_writer.WriteLine("RName="+Common.SmartStringFormatter("",_cd_ownname.getText())+"");
		_writer.WriteLine("RCall=");
		_writer.WriteLine("PClub="+Common.SmartStringFormatter("",_cd_club.getText())+"");
		_writer.WriteLine("RHBBS="+Common.SmartStringFormatter("",_cd_email.getText())+"");
		// The selected index is used directly as the item position, so a class must be selected in
		// the combo box before exporting.
		_writer.WriteLine("PSect="+Common.SmartStringFormatter("",_cd_klasse.getItems().Get(_cd_klasse.getSelectedIndex()))+"");
		// switchObjectToInt yields the position of the band among these labels, or -1 when none
		// match; with -1 no case runs and the four station equipment lines are left out of the
		// file.
		switch (BA.switchObjectToInt(_band,"50MHz","70MHz","144MHz","432MHz","1,3GHz","2,3GHz","3,4GHz","5,7GHz","10GHz","24GHz","47GHz","76GHz","120GHz","144GHz","248GHz")) {
			case 0: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_50mhz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_50mhz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_50mhz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_50mhz.getText())+"");
				break; }
			case 1: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_70mhz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_70mhz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_70mhz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_70mhz.getText())+"");
				break; }
			case 2: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_144mhz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_144mhz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_144mhz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_144mhz.getText())+"");
				break; }
			case 3: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_432mhz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_432mhz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_432mhz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_432mhz.getText())+"");
				break; }
			case 4: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_1_3ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_1_3ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_1_3ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_1_3ghz.getText())+"");
				break; }
			case 5: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_2_3ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_2_3ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_2_3ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_2_3ghz.getText())+"");
				break; }
			case 6: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_3_4ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_3_4ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_3_4ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_3_4ghz.getText())+"");
				break; }
			case 7: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_5_7ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_5_7ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_5_7ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_5_7ghz.getText())+"");
				break; }
			case 8: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_10ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_10ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_10ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_10ghz.getText())+"");
				break; }
			case 9: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_24ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_24ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_24ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_24ghz.getText())+"");
				break; }
			case 10: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_47ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_47ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_47ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_47ghz.getText())+"");
				break; }
			case 11: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_76ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_76ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_76ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_76ghz.getText())+"");
				break; }
			case 12: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_120ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_120ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_120ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_120ghz.getText())+"");
				break; }
			case 13: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_144ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_144ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_144ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_144ghz.getText())+"");
				break; }
			case 14: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_248ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_248ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_248ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_248ghz.getText())+"");
				break; }
		}
		// Antenna height line joins the two height fields with a semicolon.
		_writer.WriteLine("SAntH="+Common.SmartStringFormatter("",_cd_h_ant.getText())+";"+Common.SmartStringFormatter("",_cd_h_nn.getText())+"");
		// CQSOs is the Map_Calls_<band> count, a comma, then the CD_BM_<band> value.
		_writer.WriteLine("CQSOs="+Common.SmartStringFormatter("",_summary_message_md.Get((Object)("Map_Calls_"+Common.SmartStringFormatter("",_band)+"")))+","+Common.SmartStringFormatter("",_summary_message_md.Get((Object)("CD_BM_"+Common.SmartStringFormatter("",_band)+"")))+"");
		// Claimed points are the distance sum times the CD_BM value, formatted with at least one
		// integer digit and no decimals, then stripped of commas: a sum of 12345.2 times 2 is
		// 24690.4, shown as "24,690" and written as "24690".
		_writer.WriteLine("CQSOP="+Common.SmartStringFormatter("",Common.NumberFormat(BA.ObjectToNumber(_summary_message_md.Get((Object)("Sum_Dist_"+Common.SmartStringFormatter("",_band)+"")))*BA.ObjectToNumber(_summary_message_md.Get((Object)("CD_BM_"+Common.SmartStringFormatter("",_band)+""))),(int) (1),(int) (0)).replace(",",""))+"");
		// WWL count is followed by the fixed suffix ";0;1".
		_writer.WriteLine("CWWLs="+Common.SmartStringFormatter("",_summary_message_md.Get((Object)("Map_WWL_"+Common.SmartStringFormatter("",_band)+"")))+";0;1");
		// Total score uses the same whole-number formatting as CQSOP but without removing commas,
		// so it appears as NumberFormat renders it.
		_writer.WriteLine("CToSc="+Common.SmartStringFormatter("",Common.NumberFormat(BA.ObjectToNumber(_summary_message_md.Get((Object)("Sum_Dist_"+Common.SmartStringFormatter("",_band)+""))),(int) (1),(int) (0)))+"");
		// Best DX line is call;distance;locator for the band; the locator key is "Loc" joined
		// directly to the band, for example "Loc144MHz", without the underscore the other keys
		// use.
		_writer.WriteLine("CODXC="+BA.ObjectToString(_summary_message_md.Get((Object)("Call_"+Common.SmartStringFormatter("",_band)+"")))+";"+Common.NumberFormat(BA.ObjectToNumber(_summary_message_md.Get((Object)("Entfernung_"+Common.SmartStringFormatter("",_band)+""))),(int) (1),(int) (0))+";"+BA.ObjectToString(_summary_message_md.Get((Object)("Loc"+_band))));
		// Section header is always written; the remark text below it only when it is not empty.
		_writer.WriteLine("[Remarks]");
		if (_cd_remarks_ml._gettext().equals("") == false) {
			_writer.WriteLine(_cd_remarks_ml._gettext());
		}
		// Record count is taken from the list size, so it matches the lines WriteList writes next,
		// one per list item.
		_writer.WriteLine("[QSORecords;"+Common.SmartStringFormatter("",Integer.valueOf(_contestdaten.getSize()))+"]");
		_writer.WriteList(_contestdaten);
		// Close flushes the file; it is only reached when every write before it succeeded.
		_writer.Close();
		return "";
	}

	/**
	 * Runtime dispatch by name: the sender is stored first so the called handler can read it, and
	 * only B4XPAGE_CREATED is handled, with args[0] as its root view. Any other name returns
	 * SubNotFound.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}
}
