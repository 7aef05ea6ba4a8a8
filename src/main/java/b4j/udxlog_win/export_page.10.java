/*
 * Shows the end-of-export result for a log export page and then runs the follow-up steps in a
 * fixed order. ResumableSub_Export_Fertig is a state machine: each case sets the next state before
 * acting, and at every wait it stores a resume state, returns, and is later resumed with the
 * awaited event's values in result. It reads the counters, mode string, flags and file names held
 * in this page's fields, builds either an error summary or a success message, then optionally
 * exports summit maps through karte. It then optionally runs a GMA upload check, hands the results
 * to the QSL page when flagged, runs the eQSL check and finally closes the page.
 */
package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;

/**
 * Page class whose fields carry the state of one export run between the exporting code and the
 * finishing resumable; most of them are reset or read only at the end of a run.
 */
public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * When this is 1, the error summary starts with the localized "txt_exp_liste_err" text instead
     * of _txt_err.
     */
    public byte _err_pos = 0;
    /**
     * Chooses the branch of the finishing state machine: true leads to the error summary, false to
     * the success message; it is set back to false just before the page closes.
     */
    public boolean _varfehler = false;
    /**
     * Number of exported records; it is put in front of the mode's completion suffix, and in the
     * error branch that line is added only when it is above zero.
     */
    public int _finish_count = 0;
    /**
     * When above zero, the error summary gets a localized "txt_exp_err" line filled with this
     * count and _errdatei.
     */
    public int _finish_err_count = 0;
    /**
     * On the success branch, true suppresses the completion message entirely; it is always cleared
     * at the common tail of the run.
     */
    public boolean _finish_abbruch = false;
    public String _exdatei = "";
    public String _errdatei = "";
    /**
     * Stored for the QSL page only when the mode is "ADIF_GMA".
     */
    public String _exdatei_gma = "";
    /**
     * Result map that is filled and passed to the QSL page's finish method when _vonqsl is true;
     * it must already be initialized, because it is only written to here.
     */
    public Map _mapu = null;
    /**
     * Export mode string matched exactly against "CSV", "GMA", "ADIF_GMA", "ADIF_All", "SQL",
     * "Cabrillo" and "EDI (Reg1Test)"; any other value produces no count line or message.
     */
    public String _varexpmode = "";
    public LabelWrapper _lbl_export_phat = null;
    /**
     * Names of the two generated map files; they are cleared on every run and set only when the
     * map export checkbox is checked.
     */
    public String _export_karte_v = "";
    public String _export_karte_z = "";
    public CheckboxWrapper _chk_exp_karten = null;
    public CheckboxWrapper _chk_usefilter = null;
    public CheckboxWrapper _chk_gmaup = null;
    /**
     * True when the export was started from the QSL page; it decides whether _mapu is filled and
     * returned to that page.
     */
    public boolean _vonqsl = false;
    /**
     * Accumulates the multi-line error summary; it is re-initialized at the start of each run and
     * handed to the QSL page under "fin_txt".
     */
    public StringBuilderWrapper _fin_txt = null;
    public String _txt_err = "";
    /**
     * Suffixes appended directly after the count, since int plus String concatenates: a count of
     * 12 with _txt_csv_fin gives "12" followed by that text, with no separator added here.
     */
    public String _txt_csv_fin = "";
    public String _txt_adif_fin = "";
    public String _txt_gma_fin = "";
    public String _txt_sql_fin = "";
    public main _main = null;
    public servicemodul _servicemodul = null;
    public starter _starter = null;
    public karte _karte = null;
    public b4xpages _b4xpages = null;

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
}
