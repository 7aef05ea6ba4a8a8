/*
 * Runs the export of a log file: the click handler reads the chosen format and makes sure an own
 * call sign is known for GMA formats. It then asks, in custom dialogs, for locator, portable and
 * reference options, and asks for login data when the format is ADIF_GMA and GMA upload is
 * checked. The page fields carry these answers and the localized texts from the dialog phase into
 * the export. The export either runs the map generation in karte and copies its two HTML results,
 * or calls _export_start for every other format. The handler is one resumable state machine, so
 * each dialog, file copy and service run is awaited in turn while the page stays responsive.
 */
package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import javafx.scene.image.Image;

/**
 * Page object whose public fields are bound to layout views and also hold the option values and
 * texts that the export reads after the dialogs have closed.
 */
public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * Root view of the page; the option dialog is attached to it, and the login and progress
     * dialogs receive it as their parent.
     */
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public JFX _fx = null;
    //Variablen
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
     */
    public boolean _chk_locator = false;
    public Map _mapu = null;
    /**
     * Counts the answered option groups and must reach 2 to leave the dialog loop. A portable
     * choice gives 1, a reference choice adds 1 in GMA modes, and outside GMA modes the second
     * point is always added, so only the portable choice is required there.
     */
    public byte _rbtn_check = 0;
    /**
     * Text of the selected format entry. Branches test it both with contains, for "GMA", "ADIF" or
     * "SQL", and with exact names such as "Karte", "Cabrillo" or "ADIF_GMA", so the combo item
     * texts must keep those forms.
     */
    public String _varexpmode = "";
    /**
     * Filled only in state 75, where both login fields were non-empty; the password field beside
     * it is set at the same point.
     */
    public String _gma_up_user = "";
    public String _gma_up_pw = "";
    public LabelWrapper _lbl_exp_format = null;
    public ButtonWrapper _btn_export_phat = null;
    public LabelWrapper _lbl_export_phat = null;
    public ComboBoxWrapper _spn_exp_format = null;
    public ButtonWrapper _btn_export_in = null;
    public LabelWrapper _lbl_export_in_datei = null;
    /**
     * Output name of the activated map, made of "Summits_Activated", the time suffix from state 99
     * and ".htm"; state 114 copies it under a fixed name.
     */
    public String _export_karte_v = "";
    public String _export_karte_z = "";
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
     * Filled with localized text in state 105 just before _export_start, so it follows the
     * language in use at each export.
     */
    public String _txt_err = "";
    public String _txt_err_titel = "";
    public String _txt_csv_fin = "";
    public String _txt_exp_fin = "";
    public String _txt_adif_fin = "";
    public String _txt_gma_fin = "";
    public String _txt_sql_fin = "";
    public String _txt_loghead = "";
    public main _main = null;
    public servicemodul _servicemodul = null;
    public starter _starter = null;
    public karte _karte = null;
    public b4xpages _b4xpages = null;

    // State machine of the resumable export click handler; every Wait For returns
    // out of resume() and continues at the matching state when the event fires.
    public static class ResumableSub_btn_Export_Click extends BA.ResumableSub {
        /**
         * Page instance whose fields and views the state machine reads and writes.
         */
        export_page parent;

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
                        // On cancel the own call stays empty, and state 20 then routes the export
                        // as if no own call had been given.
                        Common.LogImpl("797910839", "Abbruch click", 0);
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
                        // No Wait For follows here, so state 80 runs right away with _ret
                        // unchanged and goes on with the export.
                        _rs = _cld._showcustom(_p, main._loc._localize("txt_start"), "", "Cancel");
                        continue;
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
                    default:
                        continue;
                }
            }
        }
    }
}
