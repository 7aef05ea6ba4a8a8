/*
 * Checks one or more SQLite log files for questionable QSOs and walks the user through each hit in
 * the log view page, then shows a summary. _logcheck_start asks which files to check, fills
 * _listelogcheck and starts _runlogcheck. _runlogcheck sets _mypfad and _myfile for each file in
 * turn, starts _checklog and waits for it to raise CheckLog_Fin with a result code. _checklog
 * queries duplicates, rows with missing fields and reference problems. For each hit it writes a
 * WHERE clause into starter._varfilter, lets the log view build its table and waits for the
 * dups_weiter event before moving on. The positions, result lists and run flag are static fields
 * shared by all three resumable subs.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.dateutils;

import javafx.scene.image.Image;

/**
 * Every member is static; mostCurrent is never read here, and each resumable sub in this class is
 * created with a null parent, so all shared state lives in the static fields below.
 */
public class logcheck {
    public static logcheck mostCurrent = new logcheck();
    /**
     * Each Sleep, WaitFor and CallSubDelayed2 call in this class passes this BA. CallSubDelayed2
     * pairs it with getObject(), so the CheckLog_Fin and RunLogCheck_fin events raised by one sub
     * reach the WaitFor of another.
     */
    public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.logcheck", null);
    public static Common __c;
    public static JFX _fx;
    public static B4XViewWrapper.XUI _xui;
    /**
     * One connection object is reused for every file. _checklog opens it on _mypfad and _myfile
     * and closes it before reporting its final code, and _logcheck_start closes it once before a
     * run begins.
     */
    public static SQL _sql_check;
    /**
     * Folder and file name of the log being checked. _runlogcheck sets them just before each
     * _checklog call, and _checklog copies them into the log view page before showing its first
     * hit.
     */
    public static String _mypfad;
    public static String _myfile;
    /**
     * _l_0, _l_err and _l_suc collect "folder; file" strings by result code. Code 0 goes to _l_0,
     * 1 to _l_err, and 2 or 4 to _l_suc. _logcheck_start sorts them and splits them again on "; "
     * to build the summary.
     */
    public static List _l_0;
    public static List _l_err;
    public static List _l_suc;
    /**
     * True from the start of a run in _logcheck_start until its last state. _runlogcheck skips a
     * file without checking it while this is false.
     */
    public static boolean _varchecklogrun;
    /**
     * Index of the hit currently shown in one of the walks in _checklog. Each walk starts from it
     * and stores every index back. _runlogcheck resets it to 0 after each file that was not
     * aborted.
     */
    public static int _poslogcheck;
    /**
     * Selected files, each value a two-element array {folder, file}. _runlogcheck reads it by
     * position through GetValueAt, so the keys do not matter.
     */
    public static Map _listelogcheck;
    /**
     * Position in _listelogcheck of the file being checked. The file loop starts from it and
     * writes each index back, and _logcheck_start sets it to 0 for a new run.
     */
    public static int _poslogcheckfile;
    /**
     * The module references below are only ever set to null. The code reaches those modules
     * through their static members, for example servicemodul._ext_ref_map or main._page_logview.
     */
    public static cssutils _cssutils;
    public static dateutils _dateutils;
    public static main _main;
    public static servicemodul _servicemodul;
    public static starter _starter;
    public static dbutils _dbutils;
    public static service_zusatz_info _service_zusatz_info;
    public static comaputilities _comaputilities;
    public static dxcc_modul _dxcc_modul;
    public static eqsl_upload _eqsl_upload;
    public static get_gma_refs _get_gma_refs;
    public static gpx_service _gpx_service;
    public static karte _karte;
    public static loc_service _loc_service;
    public static merge_service _merge_service;
    public static setup _setup;
    public static b4xcollections _b4xcollections;
    public static b4xpages _b4xpages;
    public static httputils2service _httputils2service;
    public static xuiviewsutils _xuiviewsutils;

    static {
        // Loads the subs of this class into ba. When ba is a ShellBA, the SHELL and CREATE events
        // are raised with this class's name as well.
        ba.loadHtSubs(logcheck.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.logcheck", ba);
        }
        // Every global starts out null, empty or zero. _process_globals later assigns the working
        // objects, such as the SQL connection and the lists.
        __c = null;
        _fx = null;
        _xui = null;
        _sql_check = null;
        _mypfad = "";
        _myfile = "";
        _l_0 = null;
        _l_err = null;
        _l_suc = null;
        _varchecklogrun = false;
        _poslogcheck = 0;
        _listelogcheck = null;
        _poslogcheckfile = 0;
        _cssutils = null;
        _dateutils = null;
        _main = null;
        _servicemodul = null;
        _starter = null;
        _dbutils = null;
        _service_zusatz_info = null;
        _comaputilities = null;
        _dxcc_modul = null;
        _eqsl_upload = null;
        _get_gma_refs = null;
        _gpx_service = null;
        _karte = null;
        _loc_service = null;
        _merge_service = null;
        _setup = null;
        _b4xcollections = null;
        _b4xpages = null;
        _httputils2service = null;
        _xuiviewsutils = null;
    }

    /**
     * Used as the target of each CallSubDelayed2 in this class, so the delayed CheckLog_Fin and
     * RunLogCheck_fin calls are addressed to this module.
     */
    public static Class<?> getObject() {
        return logcheck.class;
    }

    /**
     * resume runs the state machine at once, up to its first Sleep or WaitFor, and the wrapper is
     * then returned while the rest runs on later events. The outcome travels through CheckLog_Fin,
     * because ReturnFromResumableSub passes null.
     */
    public static Common.ResumableSubWrapper _checklog() throws Exception {
        ResumableSub_CheckLog rsub = new ResumableSub_CheckLog(null);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Per-file check written as a state machine. state picks the next block to run, and catchState
     * names the block that handles an exception raised inside a try region. Locals live in fields
     * so they survive Sleep and WaitFor, and each stepN/limitN pair holds the step and upper bound
     * of one For loop.
     */
    public static class ResumableSub_CheckLog extends BA.ResumableSub {
        public ResumableSub_CheckLog(logcheck parent) {
            this.parent = parent;
        }

        logcheck parent;
        /**
         * _listedups holds duplicate groups and _listefehlt rows missing Mode, Band or Call.
         * _listetief holds rows whose vomBerg equals zumBerg or whose call starts or ends with a
         * slash. _listegt holds duplicate groups found after the references were split into
         * separate columns.
         */
        List _listedups = null;
        List _listefehlt = null;
        List _listetief = null;
        List _listegt = null;
        List _listetmp = null;
        /**
         * Set when opening the database, the duplicate query or any of the walks fails. A true
         * value skips the next walk, but the missing-data and reference walks clear it before they
         * start.
         */
        boolean _varerr = false;
        /**
         * Assigned true just before it is tested in state 31, so the reference split runs whenever
         * the file opened without error.
         */
        boolean _tiefepruefung = false;
        List _listevon = null;
        int _row = 0;
        /**
         * One row of the reference query. Indexes 0 and 1 hold the trimmed vomBerg and zumBerg, 2
         * the ID, 3 Datum, 4 Call, 5 Band and 6 Mode.
         */
        String[] _str = null;
        Map _vonmap = null;
        Map _zummap = null;
        String _vongma = "";
        String _zumgma = "";
        int _pos = 0;
        /**
         * Row of the current hit; its column order follows the SELECT that filled the list being
         * walked.
         */
        String[] _varstr = null;
        boolean _tbl_res = false;
        boolean _success = false;
        /**
         * First non-empty V_ and Z_ reference of the current _listegt group, used in its LIKE
         * filter.
         */
        String _vberg = "";
        String _zberg = "";
        int _col = 0;
        int step55;
        int limit55;
        int step98;
        int limit98;
        int step134;
        int limit134;
        int step138;
        int limit138;
        int step174;
        int limit174;
        int step178;
        int limit178;
        int step210;
        int limit210;
        int step215;
        int limit215;
        int step221;
        int limit221;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each pass of the loop runs one state. Sleep and WaitFor set the state to resume at
            // and return, and resume is later called again with result holding the event's
            // parameters.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        // The lists created here are initialized again in state 6 after the open
                        // attempt. That way they are empty and readable for the size checks even
                        // when opening failed.
                        case 0:
                            this.state = 1;
                            Common.LogImpl("7104726529", "CheckLog: " + _mypfad + "; " + _myfile, 0);
                            _listedups = new List();
                            _listefehlt = new List();
                            _listetief = new List();
                            _listegt = new List();
                            _listetmp = new List();
                            _varerr = false;
                            break;

                        // Try region around the open. An exception jumps to state 5, which logs it
                        // and sets _varerr, and state 6 then continues in either case.
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            Common.LogImpl("7104726541", "Init...", 0);
                            // The third argument false means the file is not created when it is
                            // missing, so a wrong path throws here and is handled in state 5.
                            _sql_check.InitializeSQLite(_mypfad, _myfile, false);
                            Common.LogImpl("7104726543", "...erfolgt", 0);
                            break;

                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("7104726545", BA.ObjectToString(Common.LastException(ba)), 0);
                            _varerr = true;
                            break;

                        case 6:
                            this.state = 7;
                            this.catchState = 0;
                            _listefehlt.Initialize();
                            _listedups.Initialize();
                            _listetief.Initialize();
                            _listegt.Initialize();
                            _listetmp.Initialize();
                            break;

                        // After an open error every query is skipped and control goes straight to
                        // the counts in state 61, where all lists are still empty.
                        case 7:
                            this.state = 61;
                            if (!_varerr) {
                                this.state = 9;
                            }
                            break;

                        case 9:
                            this.state = 10;
                            break;

                        // Each query below sits in its own try region with its own handler, so one
                        // failing query does not stop the next one.
                        case 10:
                            this.state = 15;
                            this.catchState = 14;
                            this.state = 12;
                            break;

                        case 12:
                            this.state = 15;
                            this.catchState = 14;
                            Common.LogImpl("7104726557", "Fülle Liste Dups", 0);
                            // A duplicate is a group of rows sharing Datum, Call, Band, Mode,
                            // vomBerg and zumBerg with more than one member. Zeit is not part of
                            // the key, so two QSOs with the same station on one day, band and mode
                            // count as one group. SQLite returns one row per group, and the other
                            // columns come from one of its rows.
                            _listedups.Initialize2(dbutils._executememorytable(_sql_check, "Select Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar FROM Log GROUP BY Datum, Call, Band, Mode, vomBerg, zumBerg HAVING COUNT(*) > 1", (String[]) Common.Null, 0));
                            break;

                        case 14:
                            this.state = 15;
                            this.catchState = 0;
                            Common.LogImpl("7104726560", BA.ObjectToString(Common.LastException(ba)), 0);
                            _varerr = true;
                            break;

                        case 15:
                            this.state = 20;
                            this.catchState = 0;
                            this.catchState = 19;
                            this.state = 17;
                            break;

                        case 17:
                            this.state = 20;
                            this.catchState = 19;
                            Common.LogImpl("7104726565", "Fülle Liste Fehlt", 0);
                            // Rows with an empty Mode, Band or Call. A failure here is logged in
                            // state 19 but, unlike a failure of the duplicate query, does not set
                            // _varerr.
                            _listefehlt.Initialize2(dbutils._executememorytable(_sql_check, "Select Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar FROM Log WHERE Mode='' OR Band ='' OR Call =''", (String[]) Common.Null, 0));
                            break;

                        case 19:
                            this.state = 20;
                            this.catchState = 0;
                            Common.LogImpl("7104726568", BA.ObjectToString(Common.LastException(ba)), 0);
                            break;

                        case 20:
                            this.state = 25;
                            this.catchState = 0;
                            this.catchState = 24;
                            this.state = 22;
                            break;

                        case 22:
                            this.state = 25;
                            this.catchState = 24;
                            Common.LogImpl("7104726572", "Fülle Liste Tiefenprüfung ", 0);
                            // Rows whose vomBerg and zumBerg are equal when case is ignored, for
                            // example "ab-12" on both sides or "AB-12" against "ab-12".
                            _listetief.Initialize2(dbutils._executememorytable(_sql_check, "Select Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar  FROM Log WHERE LOWER(vomBerg) = LOWER(zumBerg)", (String[]) Common.Null, 0));
                            break;

                        case 24:
                            this.state = 25;
                            this.catchState = 0;
                            Common.LogImpl("7104726575", BA.ObjectToString(Common.LastException(ba)), 0);
                            break;

                        case 25:
                            this.state = 30;
                            this.catchState = 0;
                            this.catchState = 29;
                            this.state = 27;
                            break;

                        case 27:
                            this.state = 30;
                            this.catchState = 29;
                            Common.LogImpl("7104726579", "Ergänze Liste Tiefenprüfung ", 0);
                            // Rows whose call begins or ends with a slash. _listetief is passed to
                            // the helper rather than assigned from its result, so these rows are
                            // meant to join the rows found just before.
                            dbutils._executememorytable_add(_sql_check, "Select Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar FROM Log WHERE Call LIKE '%/' OR Call LIKE '/%'", (String[]) Common.Null, 0, _listetief);
                            break;

                        case 29:
                            this.state = 30;
                            this.catchState = 0;
                            Common.LogImpl("7104726585", BA.ObjectToString(Common.LastException(ba)), 0);
                            break;

                        // The try regions of the query stage end here. The errors of the last
                        // three queries are only logged, so _varerr at this point reflects only
                        // the open and the duplicate query.
                        case 30:
                            this.state = 31;
                            this.catchState = 0;
                            _tiefepruefung = true;
                            break;

                        case 31:
                            this.state = 60;
                            if (_tiefepruefung) {
                                this.state = 33;
                            }
                            break;

                        case 33:
                            this.state = 34;
                            break;

                        case 34:
                            this.state = 59;
                            this.catchState = 58;
                            this.state = 36;
                            break;

                        // Try region for the whole reference split. Any exception, in the query,
                        // the table rebuild or an insert, jumps to state 58.
                        case 36:
                            this.state = 37;
                            this.catchState = 58;
                            _listevon = new List();
                            // Reads every QSO that has a reference on either side, trimmed,
                            // together with ID, Datum, Call, Band and Mode. These rows are the
                            // input of the split loop below.
                            _listevon.Initialize2(dbutils._executememorytable(_sql_check, "SELECT trim(vomBerg), trim(zumBerg), ID, Datum, Call, Band, Mode FROM Log WHERE vomBerg <>'' or zumBerg <>''", (String[]) Common.Null, 0));
                            // The helper table is dropped and rebuilt for every file, so rows from
                            // an earlier file never take part in this file's grouping. The 100 ms
                            // Sleep returns control before the table is created in state 226.
                            _sql_check.ExecNonQuery("DROP TABLE IF EXISTS [LogCheck]");
                            Common.Sleep(ba, this, 100);
                            this.state = 226;
                            return;

                        case 226:
                            this.state = 37;
                            // Helper table holding the split references of every QSO
                            dbutils._createtable(_sql_check, "LogCheck", Common.createMap(new Object[] {
                                    "ID", dbutils._db_integer,
                                    "Datum", dbutils._db_text,
                                    "Call", dbutils._db_text,
                                    "Band", dbutils._db_text,
                                    "Mode", dbutils._db_text,
                                    "V_IOTA", dbutils._db_text,
                                    "V_WCA", dbutils._db_text,
                                    "V_WLOTA", dbutils._db_text,
                                    "V_ILLW", dbutils._db_text,
                                    "V_WWFF", dbutils._db_text,
                                    "V_COTA", dbutils._db_text,
                                    "V_ARLHS", dbutils._db_text,
                                    "V_STPW", dbutils._db_text,
                                    "V_GMA", dbutils._db_text,
                                    "Z_IOTA", dbutils._db_text,
                                    "Z_WCA", dbutils._db_text,
                                    "Z_WLOTA", dbutils._db_text,
                                    "Z_ILLW", dbutils._db_text,
                                    "Z_WWFF", dbutils._db_text,
                                    "Z_COTA", dbutils._db_text,
                                    "Z_ARLHS", dbutils._db_text,
                                    "Z_STPW", dbutils._db_text,
                                    "Z_GMA", dbutils._db_text}), "ID");
                            break;

                        // Walks all reference rows. With an empty result limit55 is -1, and the
                        // test in state 227 sends control straight to state 56.
                        case 37:
                            this.state = 56;
                            step55 = 1;
                            limit55 = _listevon.getSize() - 1;
                            _row = 0;
                            this.state = 227;
                            break;

                        case 227:
                            this.state = 56;
                            // Generic For test generated for either step sign. Here step55 is
                            // always 1, so it reduces to _row <= limit55, and state 228 adds the
                            // step before testing again.
                            if ((step55 > 0 && _row <= limit55) || (step55 < 0 && _row >= limit55)) this.state = 39;
                            break;

                        case 228:
                            this.state = 227;
                            _row = _row + step55;
                            break;

                        case 39:
                            this.state = 40;
                            _str = (String[]) _listevon.Get(_row);
                            _vonmap = new Map();
                            // Splits each reference field into a map. The keys read below are
                            // IOTA, WCA, WLOTA, ILLW, WWFF, COTA, ARLHS, STPW, SOTA and GMA.
                            _vonmap = servicemodul._ext_ref_map(_str[0]);
                            _zummap = new Map();
                            _zummap = servicemodul._ext_ref_map(_str[1]);
                            break;

                        case 40:
                            this.state = 55;
                            // Only rows with at least one parsed reference on either side get a
                            // LogCheck row; all others take no part in the later grouping.
                            if (_vonmap.getSize() > 0 || _zummap.getSize() > 0) {
                                this.state = 42;
                            }
                            break;

                        case 42:
                            this.state = 43;
                            _vongma = "";
                            break;

                        case 43:
                            this.state = 48;
                            // SOTA and GMA share the V_GMA column, and SOTA takes precedence. A
                            // map holding both stores only its SOTA value, and a map holding
                            // neither stores an empty string.
                            if (_vonmap.ContainsKey("SOTA")) {
                                this.state = 45;
                            } else {
                                this.state = 47;
                            }
                            break;

                        case 45:
                            this.state = 48;
                            _vongma = BA.ObjectToString(_vonmap.Get("SOTA"));
                            break;

                        case 47:
                            this.state = 48;
                            _vongma = BA.ObjectToString(_vonmap.GetDefault("GMA", ""));
                            break;

                        case 48:
                            this.state = 49;
                            _zumgma = "";
                            break;

                        case 49:
                            this.state = 54;
                            if (_zummap.ContainsKey("SOTA")) {
                                this.state = 51;
                            } else {
                                this.state = 53;
                            }
                            break;

                        case 51:
                            this.state = 54;
                            _zumgma = BA.ObjectToString(_zummap.Get("SOTA"));
                            break;

                        case 53:
                            this.state = 54;
                            _zumgma = BA.ObjectToString(_zummap.GetDefault("GMA", ""));
                            break;

                        case 54:
                            this.state = 55;
                            // One LogCheck row per QSO. The first five values come from _str[2] to
                            // _str[6], followed by nine V_ values and nine Z_ values, 23
                            // placeholders in all. References missing from a map are stored as
                            // empty strings through GetDefault, so the GROUP BY in state 59 treats
                            // two absent references as equal.
                            _sql_check.ExecNonQuery2("Insert INTO LogCheck (ID, Datum, Call, Band, Mode,V_IOTA,V_WCA,V_WLOTA,V_ILLW,V_WWFF,V_COTA,V_ARLHS,V_STPW,V_GMA,Z_IOTA,Z_WCA,Z_WLOTA,Z_ILLW,Z_WWFF,Z_COTA,Z_ARLHS,Z_STPW,Z_GMA)\n\tVALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                    Common.ArrayToList(new Object[] {
                                            Common.SmartStringFormatter("", _str[2]),
                                            Common.SmartStringFormatter("", _str[3]),
                                            Common.SmartStringFormatter("", _str[4]),
                                            Common.SmartStringFormatter("", _str[5]),
                                            Common.SmartStringFormatter("", _str[6]),
                                            Common.SmartStringFormatter("", _vonmap.GetDefault("IOTA", "")),
                                            Common.SmartStringFormatter("", _vonmap.GetDefault("WCA", "")),
                                            Common.SmartStringFormatter("", _vonmap.GetDefault("WLOTA", "")),
                                            Common.SmartStringFormatter("", _vonmap.GetDefault("ILLW", "")),
                                            Common.SmartStringFormatter("", _vonmap.GetDefault("WWFF", "")),
                                            Common.SmartStringFormatter("", _vonmap.GetDefault("COTA", "")),
                                            Common.SmartStringFormatter("", _vonmap.GetDefault("ARLHS", "")),
                                            Common.SmartStringFormatter("", _vonmap.GetDefault("STPW", "")),
                                            Common.SmartStringFormatter("", _vongma),
                                            Common.SmartStringFormatter("", _zummap.GetDefault("IOTA", "")),
                                            Common.SmartStringFormatter("", _zummap.GetDefault("WCA", "")),
                                            Common.SmartStringFormatter("", _zummap.GetDefault("WLOTA", "")),
                                            Common.SmartStringFormatter("", _zummap.GetDefault("ILLW", "")),
                                            Common.SmartStringFormatter("", _zummap.GetDefault("WWFF", "")),
                                            Common.SmartStringFormatter("", _zummap.GetDefault("COTA", "")),
                                            Common.SmartStringFormatter("", _zummap.GetDefault("ARLHS", "")),
                                            Common.SmartStringFormatter("", _zummap.GetDefault("STPW", "")),
                                            Common.SmartStringFormatter("", _zumgma)}));
                            break;

                        case 55:
                            this.state = 228;
                            break;

                        case 56:
                            this.state = 59;
                            break;

                        // An exception anywhere in the reference split is logged here but does not
                        // set _varerr, so the later walks still run.
                        case 58:
                            this.state = 59;
                            this.catchState = 0;
                            Common.LogImpl("7104726635", BA.ObjectToString(Common.LastException(ba)), 0);
                            break;

                        case 59:
                            this.state = 60;
                            this.catchState = 0;
                            // Groups LogCheck rows that agree on Datum, Call, Band, Mode and every
                            // V_ and Z_ column. This can join QSOs whose raw vomBerg or zumBerg
                            // text differs but parses to the same references, which the first
                            // duplicate query keeps apart. This query runs with catchState 0,
                            // outside any try region.
                            _listegt.Initialize2(dbutils._executememorytable(_sql_check, "Select Datum, Call, Band, Mode, V_IOTA,V_WCA,V_WLOTA,V_ILLW,V_WWFF,V_COTA,V_ARLHS,V_STPW,V_GMA,Z_IOTA,Z_WCA,Z_WLOTA,Z_ILLW,Z_WWFF,Z_COTA,Z_ARLHS,Z_STPW,Z_GMA FROM LogCheck GROUP BY  Datum,Call,Band,Mode,V_IOTA,V_WCA,V_WLOTA,V_ILLW,V_WWFF,V_COTA,V_ARLHS,V_STPW,V_GMA,Z_IOTA,Z_WCA,Z_WLOTA,Z_ILLW,Z_WWFF,Z_COTA,Z_ARLHS,Z_STPW,Z_GMA HAVING COUNT(*) > 1", (String[]) Common.Null, 0));
                            break;

                        case 60:
                            this.state = 61;
                            Common.LogImpl("7104726642", "+-+-++-+-+-++-+-+-+-+", 0);
                            break;

                        // These counts also drive the test in state 62; _listegt is not part of
                        // them.
                        case 61:
                            this.state = 62;
                            Common.LogImpl("7104726658", "Anzahl Dups: " + BA.NumberToString(_listedups.getSize()), 0);
                            Common.LogImpl("7104726659", "Anzahl Fehlt Liste: " + BA.NumberToString(_listefehlt.getSize()), 0);
                            Common.LogImpl("7104726660", "Anzahl Tiefenprüfung: " + BA.NumberToString(_listetief.getSize()), 0);
                            break;

                        case 62:
                            this.state = 65;
                            // With nothing to show, the database is closed and CheckLog_Fin 0 is
                            // raised, which _runlogcheck files under _l_0.
                            if ((_listedups.getSize() + _listefehlt.getSize() + _listetief.getSize()) == 0) {
                                this.state = 64;
                            }
                            break;

                        case 64:
                            this.state = 225;
                            _sql_check.Close();
                            Common.LogImpl("7104726664", "Call CheckLogFin 0", 0);
                            Common.CallSubDelayed2(ba, logcheck.getObject(), "CheckLog_Fin", 0);
                            break;

                        case 65:
                            this.state = 66;
                            // Before the first hit the log view page is shown and switched to
                            // duplicate mode. It gets _alterlogfile with this file's path and
                            // name, and its filter switch is turned on. From here each hit only
                            // changes starter._varfilter and _varsort.
                            b4xpages._showpage("Logview Page");
                            main._page_logview._settodups();
                            main._page_logview._alterlogfile = true;
                            main._page_logview._alterphat = _mypfad;
                            main._page_logview._alterfile = _myfile;
                            main._page_logview._switch_filter._setvalue(true);
                            break;

                        case 66:
                            this.state = 101;
                            // Duplicate walk, entered only when there are duplicate groups and
                            // skipped when _varerr was set earlier.
                            if (_listedups.getSize() > 0) {
                                this.state = 68;
                            }
                            break;

                        case 68:
                            this.state = 69;
                            break;

                        case 69:
                            this.state = 96;
                            if (!_varerr) {
                                this.state = 71;
                            }
                            break;

                        case 71:
                            this.state = 72;
                            break;

                        case 72:
                            this.state = 95;
                            this.catchState = 94;
                            this.state = 74;
                            break;

                        case 74:
                            this.state = 75;
                            this.catchState = 94;
                            break;

                        case 75:
                            this.state = 92;
                            step98 = 1;
                            limit98 = _listedups.getSize() - 1;
                            // Starts at _poslogcheck, which _runlogcheck leaves at 0 for each new
                            // file. Every index is stored back, so the shared field names the hit
                            // on screen.
                            _pos = _poslogcheck;
                            this.state = 229;
                            break;

                        case 229:
                            this.state = 92;
                            if ((step98 > 0 && _pos <= limit98) || (step98 < 0 && _pos >= limit98)) this.state = 77;
                            break;

                        case 230:
                            this.state = 229;
                            _pos = _pos + step98;
                            break;

                        case 77:
                            this.state = 78;
                            _poslogcheck = _pos;
                            Common.LogImpl("7104726687", "Runde a: " + BA.NumberToString(_pos), 0);
                            _varstr = (String[]) _listedups.Get(_pos);
                            // Filter for this duplicate group: Datum must match exactly, and Call,
                            // vomBerg and zumBerg go through LIKE. Without wildcards, SQLite's
                            // LIKE compares ASCII letters case-insensitively, while a % or _
                            // inside a value still acts as a wildcard. _sqltext doubles single
                            // quotes, so it's becomes it''s inside the literal.
                            starter._varfilter = "Datum = '" + _sqltext(Common.SmartStringFormatter("", _varstr[0])) + "' AND Call LIKE '" + _sqltext(Common.SmartStringFormatter("", _varstr[2])) + "' AND vomBerg  LIKE '" + _sqltext(Common.SmartStringFormatter("", _varstr[7])) + "' AND ZumBerg LIKE '" + _sqltext(Common.SmartStringFormatter("", _varstr[8])) + "'";
                            main._page_logview._varsort = "Datum, Zeit";
                            break;

                        case 78:
                            this.state = 91;
                            // Counts matching log rows first. When none match, or the count query
                            // fails and returns 0, the hit is skipped without building a table.
                            if (_count_cl() > 0) {
                                this.state = 80;
                            }
                            break;

                        case 80:
                            this.state = 81;
                            // Lets the log view build its table for the current filter and waits
                            // for its complete event. result[0] tells whether the build succeeded,
                            // and the progress dialog is closed in either case.
                            Common.WaitFor("complete", ba, this, main._page_logview._generate_tbl());
                            this.state = 231;
                            return;

                        case 231:
                            this.state = 81;
                            _tbl_res = (Boolean) result[0];
                            servicemodul._progdiagalt_off();
                            break;

                        case 81:
                            this.state = 90;
                            if (_tbl_res) {
                                this.state = 83;
                            } else {
                                this.state = 89;
                            }
                            break;

                        case 83:
                            this.state = 84;
                            Common.LogImpl("7104726698", "GenTable Sucess: " + BA.ObjectToString(_tbl_res), 0);
                            // Pauses until the dups_weiter event arrives with a Boolean. True
                            // continues with the next hit; false raises code 3, which _runlogcheck
                            // treats as an abort, and leaves this walk through state 92.
                            Common.WaitFor("dups_weiter", ba, this, null);
                            this.state = 232;
                            return;

                        case 232:
                            this.state = 84;
                            _success = (Boolean) result[0];
                            Common.LogImpl("7104726701", "Dups Sucess: " + BA.ObjectToString(_success), 0);
                            break;

                        case 84:
                            this.state = 87;
                            if (!_success) {
                                this.state = 86;
                            }
                            break;

                        case 86:
                            this.state = 87;
                            Common.CallSubDelayed2(ba, logcheck.getObject(), "CheckLog_Fin", 3);
                            this.state = 92;
                            break;

                        case 87:
                            this.state = 90;
                            break;

                        // A failed table build raises code 1, after which the walk continues with
                        // the next hit.
                        case 89:
                            this.state = 90;
                            Common.CallSubDelayed2(ba, logcheck.getObject(), "CheckLog_Fin", 1);
                            break;

                        case 90:
                            this.state = 91;
                            break;

                        case 91:
                            this.state = 230;
                            break;

                        case 92:
                            this.state = 95;
                            break;

                        // An exception in the duplicate walk ends it, is logged and sets _varerr,
                        // which state 97 turns into code 1.
                        case 94:
                            this.state = 95;
                            this.catchState = 0;
                            Common.LogImpl("7104726713", BA.ObjectToString(Common.LastException(ba)), 0);
                            _varerr = true;
                            break;

                        case 95:
                            this.state = 96;
                            this.catchState = 0;
                            break;

                        case 96:
                            this.state = 97;
                            Common.LogImpl("7104726717", "Ende Dups, Error aufgetreten?: " + BA.ObjectToString(_varerr), 0);
                            break;

                        case 97:
                            this.state = 100;
                            // Raises code 1 for any error so far that set _varerr; the check then
                            // goes on to the missing-data stage.
                            if (_varerr) {
                                this.state = 99;
                            }
                            break;

                        case 99:
                            this.state = 100;
                            Common.CallSubDelayed2(ba, logcheck.getObject(), "CheckLog_Fin", 1);
                            break;

                        case 100:
                            this.state = 101;
                            break;

                        case 101:
                            this.state = 102;
                            Common.LogImpl("7104726725", "Fehlt...", 0);
                            break;

                        case 102:
                            this.state = 137;
                            if (_listefehlt.getSize() > 0) {
                                this.state = 104;
                            }
                            break;

                        case 104:
                            this.state = 105;
                            Common.LogImpl("7104726727", "...ja 1", 0);
                            _varerr = false;
                            _poslogcheck = 0;
                            break;

                        case 105:
                            this.state = 136;
                            // The outer loop over _row logs each entry and runs the inner walk
                            // only while _varerr is false. The inner loop over _pos builds the
                            // filters and shows the tables.
                            step134 = 1;
                            limit134 = _listefehlt.getSize() - 1;
                            _row = 0;
                            this.state = 233;
                            break;

                        case 233:
                            this.state = 136;
                            if ((step134 > 0 && _row <= limit134) || (step134 < 0 && _row >= limit134)) this.state = 107;
                            break;

                        case 234:
                            this.state = 233;
                            _row = _row + step134;
                            break;

                        case 107:
                            this.state = 108;
                            Common.LogImpl("7104726730", BA.ObjectToString(_listefehlt.Get(_row)), 0);
                            break;

                        case 108:
                            this.state = 135;
                            if (!_varerr) {
                                this.state = 110;
                            }
                            break;

                        case 110:
                            this.state = 111;
                            break;

                        case 111:
                            this.state = 134;
                            this.catchState = 133;
                            this.state = 113;
                            break;

                        case 113:
                            this.state = 114;
                            this.catchState = 133;
                            break;

                        case 114:
                            this.state = 131;
                            step138 = 1;
                            limit138 = _listefehlt.getSize() - 1;
                            _pos = _poslogcheck;
                            this.state = 235;
                            break;

                        case 235:
                            this.state = 131;
                            if ((step138 > 0 && _pos <= limit138) || (step138 < 0 && _pos >= limit138)) this.state = 116;
                            break;

                        case 236:
                            this.state = 235;
                            _pos = _pos + step138;
                            break;

                        case 116:
                            this.state = 117;
                            _poslogcheck = _pos;
                            Common.LogImpl("7104726736", "Runde b: " + BA.NumberToString(_pos), 0);
                            _varstr = (String[]) _listefehlt.Get(_pos);
                            // Each missing-data row is a single QSO, so its filter also requires
                            // the exact Zeit. Indexes follow the SELECT of state 17: 0 Datum, 1
                            // Zeit, 2 Call, 7 vomBerg and 8 zumBerg.
                            starter._varfilter = "Datum = '" + _sqltext(Common.SmartStringFormatter("", _varstr[0])) + "' AND Zeit = '" + _sqltext(Common.SmartStringFormatter("", _varstr[1])) + "' AND Call LIKE '" + _sqltext(Common.SmartStringFormatter("", _varstr[2])) + "' AND vomBerg  LIKE '" + _sqltext(Common.SmartStringFormatter("", _varstr[7])) + "' AND ZumBerg LIKE '" + _sqltext(Common.SmartStringFormatter("", _varstr[8])) + "'";
                            main._page_logview._varsort = "Datum, Zeit";
                            Common.LogImpl("7104726742", "aa", 0);
                            break;

                        case 117:
                            this.state = 130;
                            if (_count_cl() > 0) {
                                this.state = 119;
                            }
                            break;

                        case 119:
                            this.state = 120;
                            Common.LogImpl("7104726744", "bb", 0);
                            Common.WaitFor("complete", ba, this, main._page_logview._generate_tbl());
                            this.state = 237;
                            return;

                        case 237:
                            this.state = 120;
                            _tbl_res = (Boolean) result[0];
                            servicemodul._progdiagalt_off();
                            break;

                        case 120:
                            this.state = 129;
                            if (_tbl_res) {
                                this.state = 122;
                            } else {
                                this.state = 128;
                            }
                            break;

                        case 122:
                            this.state = 123;
                            Common.LogImpl("7104726750", "GenTable Sucess: " + BA.ObjectToString(_tbl_res), 0);
                            Common.WaitFor("dups_weiter", ba, this, null);
                            this.state = 238;
                            return;

                        case 238:
                            this.state = 123;
                            _success = (Boolean) result[0];
                            Common.LogImpl("7104726753", "Fehlt Sucess: " + BA.ObjectToString(_success), 0);
                            break;

                        case 123:
                            this.state = 126;
                            if (!_success) {
                                this.state = 125;
                            }
                            break;

                        // Raises code 3 when the user does not continue, and leaves the inner walk
                        // through state 131.
                        case 125:
                            this.state = 126;
                            Common.CallSubDelayed2(ba, logcheck.getObject(), "CheckLog_Fin", 3);
                            this.state = 131;
                            break;

                        case 126:
                            this.state = 129;
                            break;

                        case 128:
                            this.state = 129;
                            Common.CallSubDelayed2(ba, logcheck.getObject(), "CheckLog_Fin", 1);
                            break;

                        case 129:
                            this.state = 130;
                            break;

                        case 130:
                            this.state = 236;
                            break;

                        case 131:
                            this.state = 134;
                            break;

                        // A failure in this walk is logged and sets _varerr, which makes state 108
                        // skip the inner walk for the remaining outer passes.
                        case 133:
                            this.state = 134;
                            this.catchState = 0;
                            Common.LogImpl("7104726765", BA.ObjectToString(Common.LastException(ba)), 0);
                            _varerr = true;
                            break;

                        case 134:
                            this.state = 135;
                            this.catchState = 0;
                            break;

                        case 135:
                            this.state = 234;
                            break;

                        case 136:
                            this.state = 137;
                            Common.LogImpl("7104726770", "Fin Fehlt", 0);
                            break;

                        case 137:
                            this.state = 138;
                            Common.LogImpl("7104726775", "Tiefenprüfung...", 0);
                            break;

                        case 138:
                            this.state = 173;
                            // Reference walk over _listetief. It has the same outer and inner
                            // structure as the missing-data walk and again clears _varerr and
                            // restarts at 0.
                            if (_listetief.getSize() > 0) {
                                this.state = 140;
                            }
                            break;

                        case 140:
                            this.state = 141;
                            Common.LogImpl("7104726777", "...ja 2", 0);
                            _varerr = false;
                            _poslogcheck = 0;
                            break;

                        case 141:
                            this.state = 172;
                            step174 = 1;
                            limit174 = _listetief.getSize() - 1;
                            _row = 0;
                            this.state = 239;
                            break;

                        case 239:
                            this.state = 172;
                            if ((step174 > 0 && _row <= limit174) || (step174 < 0 && _row >= limit174)) this.state = 143;
                            break;

                        case 240:
                            this.state = 239;
                            _row = _row + step174;
                            break;

                        case 143:
                            this.state = 144;
                            Common.LogImpl("7104726780", BA.ObjectToString(_listetief.Get(_row)), 0);
                            break;

                        case 144:
                            this.state = 171;
                            if (!_varerr) {
                                this.state = 146;
                            }
                            break;

                        case 146:
                            this.state = 147;
                            break;

                        case 147:
                            this.state = 170;
                            this.catchState = 169;
                            this.state = 149;
                            break;

                        case 149:
                            this.state = 150;
                            this.catchState = 169;
                            break;

                        case 150:
                            this.state = 167;
                            step178 = 1;
                            limit178 = _listetief.getSize() - 1;
                            _pos = _poslogcheck;
                            this.state = 241;
                            break;

                        case 241:
                            this.state = 167;
                            if ((step178 > 0 && _pos <= limit178) || (step178 < 0 && _pos >= limit178)) this.state = 152;
                            break;

                        case 242:
                            this.state = 241;
                            _pos = _pos + step178;
                            break;

                        case 152:
                            this.state = 153;
                            _poslogcheck = _pos;
                            Common.LogImpl("7104726786", "Runde c: " + BA.NumberToString(_pos), 0);
                            _varstr = (String[]) _listetief.Get(_pos);
                            // Uses the columns of the _listetief queries, which share one SELECT
                            // list: Datum, Zeit, Call, vomBerg and zumBerg at indexes 0, 1, 2, 7
                            // and 8.
                            starter._varfilter = "Datum = '" + _sqltext(Common.SmartStringFormatter("", _varstr[0])) + "' AND Zeit = '" + _sqltext(Common.SmartStringFormatter("", _varstr[1])) + "' AND Call LIKE '" + _sqltext(Common.SmartStringFormatter("", _varstr[2])) + "' AND vomBerg  LIKE '" + _sqltext(Common.SmartStringFormatter("", _varstr[7])) + "' AND ZumBerg LIKE '" + _sqltext(Common.SmartStringFormatter("", _varstr[8])) + "'";
                            main._page_logview._varsort = "Datum, Zeit";
                            break;

                        case 153:
                            this.state = 166;
                            if (_count_cl() > 0) {
                                this.state = 155;
                            }
                            break;

                        case 155:
                            this.state = 156;
                            Common.WaitFor("complete", ba, this, main._page_logview._generate_tbl());
                            this.state = 243;
                            return;

                        case 243:
                            this.state = 156;
                            _tbl_res = (Boolean) result[0];
                            servicemodul._progdiagalt_off();
                            break;

                        case 156:
                            this.state = 165;
                            if (_tbl_res) {
                                this.state = 158;
                            } else {
                                this.state = 164;
                            }
                            break;

                        case 158:
                            this.state = 159;
                            Common.LogImpl("7104726798", "GenTable Sucess: " + BA.ObjectToString(_tbl_res), 0);
                            Common.WaitFor("dups_weiter", ba, this, null);
                            this.state = 244;
                            return;

                        case 244:
                            this.state = 159;
                            _success = (Boolean) result[0];
                            Common.LogImpl("7104726801", "Fehlt Sucess: " + BA.ObjectToString(_success), 0);
                            break;

                        case 159:
                            this.state = 162;
                            if (!_success) {
                                this.state = 161;
                            }
                            break;

                        case 161:
                            this.state = 162;
                            // Raises code 3 when the user does not continue, and leaves the inner
                            // walk through state 167.
                            Common.CallSubDelayed2(ba, logcheck.getObject(), "CheckLog_Fin", 3);
                            this.state = 167;
                            break;

                        case 162:
                            this.state = 165;
                            break;

                        case 164:
                            this.state = 165;
                            Common.CallSubDelayed2(ba, logcheck.getObject(), "CheckLog_Fin", 1);
                            break;

                        case 165:
                            this.state = 166;
                            break;

                        case 166:
                            this.state = 242;
                            break;

                        case 167:
                            this.state = 170;
                            break;

                        case 169:
                            this.state = 170;
                            this.catchState = 0;
                            Common.LogImpl("7104726813", BA.ObjectToString(Common.LastException(ba)), 0);
                            _varerr = true;
                            break;

                        case 170:
                            this.state = 171;
                            this.catchState = 0;
                            break;

                        case 171:
                            this.state = 240;
                            break;

                        case 172:
                            this.state = 173;
                            Common.LogImpl("7104726818", "Fin Tiefenprüfung", 0);
                            break;

                        case 173:
                            this.state = 215;
                            // The walk over the parsed-reference duplicates runs only when no
                            // error is pending and _listegt has rows. It starts at _poslogcheck.
                            if (!_varerr && _listegt.getSize() > 0) {
                                this.state = 175;
                            }
                            break;

                        case 175:
                            this.state = 176;
                            break;

                        case 176:
                            this.state = 214;
                            this.catchState = 213;
                            this.state = 178;
                            break;

                        case 178:
                            this.state = 179;
                            this.catchState = 213;
                            break;

                        case 179:
                            this.state = 211;
                            step210 = 1;
                            limit210 = _listegt.getSize() - 1;
                            _pos = _poslogcheck;
                            this.state = 245;
                            break;

                        case 245:
                            this.state = 211;
                            if ((step210 > 0 && _pos <= limit210) || (step210 < 0 && _pos >= limit210)) this.state = 181;
                            break;

                        case 246:
                            this.state = 245;
                            _pos = _pos + step210;
                            break;

                        case 181:
                            this.state = 182;
                            _poslogcheck = _pos;
                            Common.LogImpl("7104726827", "Runde a: " + BA.NumberToString(_pos), 0);
                            _varstr = (String[]) _listegt.Get(_pos);
                            // Both references are reset for each group, so a value from the
                            // previous group cannot leak into this filter.
                            _vberg = "";
                            _zberg = "";
                            break;

                        case 182:
                            // Columns 4..12 hold the V_ references
                            this.state = 189;
                            step215 = 1;
                            limit215 = 12;
                            _col = 4;
                            this.state = 247;
                            break;

                        case 247:
                            this.state = 189;
                            if ((step215 > 0 && _col <= limit215) || (step215 < 0 && _col >= limit215)) this.state = 184;
                            break;

                        case 248:
                            this.state = 247;
                            _col = _col + step215;
                            break;

                        case 184:
                            this.state = 185;
                            break;

                        case 185:
                            this.state = 188;
                            // The first non-empty V_ column wins, and state 189 ends the scan
                            // early. For example, with V_IOTA through V_ILLW empty and V_WWFF set,
                            // column 8 supplies _vberg. If all nine columns are empty, _vberg
                            // stays empty.
                            if (!_varstr[_col].equals("")) {
                                this.state = 187;
                            }
                            break;

                        case 187:
                            this.state = 188;
                            _vberg = _varstr[_col];
                            this.state = 189;
                            break;

                        case 188:
                            this.state = 248;
                            break;

                        case 189:
                            // Columns 13..21 hold the Z_ references
                            this.state = 196;
                            step221 = 1;
                            limit221 = 21;
                            _col = 13;
                            this.state = 249;
                            break;

                        case 249:
                            this.state = 196;
                            if ((step221 > 0 && _col <= limit221) || (step221 < 0 && _col >= limit221)) this.state = 191;
                            break;

                        case 250:
                            this.state = 249;
                            _col = _col + step221;
                            break;

                        case 191:
                            this.state = 192;
                            break;

                        case 192:
                            this.state = 195;
                            // Same scan for the Z_ side, stopped by state 196 at the first
                            // non-empty column.
                            if (!_varstr[_col].equals("")) {
                                this.state = 194;
                            }
                            break;

                        case 194:
                            this.state = 195;
                            _zberg = _varstr[_col];
                            this.state = 196;
                            break;

                        case 195:
                            this.state = 250;
                            break;

                        case 196:
                            this.state = 197;
                            // _listegt has Datum at 0 and Call at 1, and each chosen reference may
                            // appear anywhere inside vomBerg or zumBerg. An empty _vberg gives
                            // LIKE '%%', which accepts any non-null vomBerg, so that side then
                            // does not narrow the result.
                            starter._varfilter = "Datum = '" + _sqltext(Common.SmartStringFormatter("", _varstr[0])) + "' AND Call LIKE '" + _sqltext(Common.SmartStringFormatter("", _varstr[1])) + "' AND vomBerg  LIKE '%" + _sqltext(Common.SmartStringFormatter("", _vberg)) + "%' AND zumBerg LIKE '%" + _sqltext(Common.SmartStringFormatter("", _zberg)) + "%'";
                            main._page_logview._varsort = "Datum, Zeit";
                            break;

                        case 197:
                            this.state = 210;
                            if (_count_cl() > 0) {
                                this.state = 199;
                            }
                            break;

                        case 199:
                            this.state = 200;
                            Common.WaitFor("complete", ba, this, main._page_logview._generate_tbl());
                            this.state = 251;
                            return;

                        case 251:
                            this.state = 200;
                            _tbl_res = (Boolean) result[0];
                            servicemodul._progdiagalt_off();
                            break;

                        case 200:
                            this.state = 209;
                            if (_tbl_res) {
                                this.state = 202;
                            } else {
                                this.state = 208;
                            }
                            break;

                        case 202:
                            this.state = 203;
                            Common.LogImpl("7104726850", "GenTable Sucess: " + BA.ObjectToString(_tbl_res), 0);
                            Common.WaitFor("dups_weiter", ba, this, null);
                            this.state = 252;
                            return;

                        case 252:
                            this.state = 203;
                            _success = (Boolean) result[0];
                            Common.LogImpl("7104726853", "Dups Sucess: " + BA.ObjectToString(_success), 0);
                            break;

                        case 203:
                            this.state = 206;
                            if (!_success) {
                                this.state = 205;
                            }
                            break;

                        case 205:
                            this.state = 206;
                            // Raises code 3 when the user does not continue, and ends this walk
                            // through state 211.
                            Common.CallSubDelayed2(ba, logcheck.getObject(), "CheckLog_Fin", 3);
                            this.state = 211;
                            break;

                        case 206:
                            this.state = 209;
                            break;

                        case 208:
                            this.state = 209;
                            Common.CallSubDelayed2(ba, logcheck.getObject(), "CheckLog_Fin", 1);
                            break;

                        case 209:
                            this.state = 210;
                            break;

                        case 210:
                            this.state = 246;
                            break;

                        case 211:
                            this.state = 214;
                            break;

                        case 213:
                            this.state = 214;
                            this.catchState = 0;
                            Common.LogImpl("7104726865", BA.ObjectToString(Common.LastException(ba)), 0);
                            _varerr = true;
                            break;

                        case 214:
                            this.state = 215;
                            this.catchState = 0;
                            break;

                        case 215:
                            this.state = 216;
                            Common.LogImpl("7104726869", "Ende Dups, Error aufgetreten?: " + BA.ObjectToString(_varerr), 0);
                            break;

                        case 216:
                            this.state = 219;
                            // Raises code 1 when any walk since the last reset set _varerr.
                            if (_varerr) {
                                this.state = 218;
                            }
                            break;

                        case 218:
                            this.state = 219;
                            Common.CallSubDelayed2(ba, logcheck.getObject(), "CheckLog_Fin", 1);
                            break;

                        case 219:
                            this.state = 220;
                            // Waits 100 ms before closing the database. Each code is raised
                            // through CallSubDelayed2 and runs after the current event.
                            Common.Sleep(ba, this, 100);
                            this.state = 253;
                            return;

                        case 253:
                            this.state = 220;
                            _sql_check.Close();
                            break;

                        case 220:
                            this.state = 225;
                            // Code 4 is raised when any of the three lists had entries, and
                            // _runlogcheck files such a file under _l_suc.
                            if ((_listetief.getSize() + _listedups.getSize() + _listefehlt.getSize()) > 0) {
                                this.state = 222;
                            } else {
                                this.state = 224;
                            }
                            break;

                        case 222:
                            this.state = 225;
                            Common.LogImpl("7104726880", "Call CheckLogFin 4", 0);
                            Common.CallSubDelayed2(ba, logcheck.getObject(), "CheckLog_Fin", 4);
                            break;

                        case 224:
                            this.state = 225;
                            Common.LogImpl("7104726883", "Call CheckLogFin 0", 0);
                            Common.CallSubDelayed2(ba, logcheck.getObject(), "CheckLog_Fin", 0);
                            break;

                        case 225:
                            this.state = -1;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Exception handling for the state machine. Outside a try region (catchState
                    // 0) the exception leaves resume; inside one, control jumps to the handler
                    // state and the exception is stored for Common.LastException.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Doubles single quotes for a quoted SQL literal, so it's becomes it''s, and turns null into
     * an empty string. Only quotes are escaped, so % and _ keep their LIKE meaning.
     */
    private static String _sqltext(String _value) {
        return _value == null ? "" : _value.replace("'", "''");
    }

    /**
     * Empty on purpose. The Boolean of the complete event is read by the waiting sub from
     * result[0] after its WaitFor("complete").
     */
    public static void _complete(boolean _tbl_res) throws Exception {
    }

    /**
     * Empty on purpose. The continue-or-stop Boolean reaches _checklog through
     * WaitFor("dups_weiter").
     */
    public static void _dups_weiter(boolean _success) throws Exception {
    }

    /**
     * Counts log rows matching starter._varfilter, which is appended to the query as raw SQL.
     * ExecQuerySingleResult returns a String, hence the parse through double. Any failure, such as
     * a malformed filter, is logged and yields 0, which callers treat as no matching row.
     */
    public static int _count_cl() throws Exception {
        int _count = 0;
        try {
            _count = (int) Double.parseDouble(_sql_check.ExecQuerySingleResult("SELECT COUNT (*) FROM log WHERE " + starter._varfilter));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("7104792070", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return _count;
    }

    /**
     * Entry point of a check. It runs the dialog-driven state machine up to its first WaitFor and,
     * unlike _checklog, returns no wrapper to wait on.
     */
    public static void _logcheck_start() throws Exception {
        new ResumableSub_LogCheck_start(null).resume(ba, null);
    }

    /**
     * Asks which files to check, then either runs _runlogcheck on them and shows a summary built
     * from _l_0, _l_suc and _l_err, or shows a no-selection notice.
     */
    public static class ResumableSub_LogCheck_start extends BA.ResumableSub {
        public ResumableSub_LogCheck_start(logcheck parent) {
            this.parent = parent;
        }

        logcheck parent;
        boolean _success = false;
        int _result = 0;
        /**
         * _listselect maps an index to {folder, file}. _sb builds the summary text, and _tmppfad
         * holds the folder of the previous entry while lines are joined.
         */
        Map _listselect = null;
        String _vardatei = "";
        List _filelist = null;
        String _tmppfad = "";
        String _tmpdatei = "";
        StringBuilderWrapper _sb = null;
        int _i = 0;
        String[] _tmpdaten = null;
        int _msgresult = 0;
        int step22;
        int limit22;
        int step49;
        int limit49;
        int step65;
        int limit65;
        int step81;
        int limit81;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _success = false;
                        // The chosen button arrives through the msgbox_result event as an Integer
                        // in result[0].
                        B4XViewWrapper.XUI.Msgbox2Async(ba, main._loc._localize("txt_LogCheck_F"), main._loc._localize("txt_LogCheck_T"), main._loc._localize("txt_LogCheck_C"), "", main._loc._localize("txt_LogCheck_A"), (Image) Common.Null);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 107;
                        return;

                    case 107:
                        this.state = 1;
                        _result = (Integer) result[0];
                        // The progress dialog stays open while files are checked and is closed in
                        // state 103 or 105 before the final message. _sql_check is closed before
                        // any file is opened.
                        servicemodul._progdiagalt("Lade Daten, suche Fehler", main._page_logview._root);
                        _sql_check.Close();
                        _listselect = new Map();
                        _listselect.Initialize();
                        break;

                    case 1:
                        // Positive answer (-1): check the current log file, otherwise let the user pick files
                        this.state = 22;
                        if (_result == -1) {
                            this.state = 3;
                        } else {
                            this.state = 11;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        // Builds the current log file name and looks for it in the configured log
                        // folder. It is used only if the file exists, as the single entry of
                        // _listselect.
                        _vardatei = servicemodul._gendateiname();
                        break;

                    case 4:
                        this.state = 9;
                        if (File.Exists(main._setuppage._varlogpfad, _vardatei)) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        break;

                    case 6:
                        this.state = 9;
                        _success = true;
                        _listselect.Put(1, new String[] {main._setuppage._varlogpfad, _vardatei});
                        break;

                    case 8:
                        this.state = 9;
                        _success = false;
                        break;

                    case 9:
                        this.state = 22;
                        break;

                    case 11:
                        this.state = 12;
                        _filelist = new List();
                        // Multi-select dialog for db files, starting in the log folder. An
                        // uninitialized result leads to the no-selection message. An initialized
                        // but empty list still sets _success, so the run starts with an empty map:
                        // limit2 is then -1 and _runlogcheck finishes at once.
                        _filelist = servicemodul._browse_file_multi(main._setuppage._varlogpfad, "db", main._mainform);
                        break;

                    case 12:
                        this.state = 21;
                        if (_filelist.IsInitialized()) {
                            this.state = 14;
                        } else {
                            this.state = 20;
                        }
                        break;

                    case 14:
                        this.state = 15;
                        _tmppfad = "";
                        _tmpdatei = "";
                        _sb = new StringBuilderWrapper();
                        _sb.Initialize();
                        break;

                    case 15:
                        this.state = 18;
                        step22 = 1;
                        limit22 = _filelist.getSize() - 1;
                        _i = 0;
                        this.state = 108;
                        break;

                    case 108:
                        this.state = 18;
                        if ((step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22)) this.state = 17;
                        break;

                    case 109:
                        this.state = 108;
                        _i = _i + step22;
                        break;

                    case 17:
                        this.state = 109;
                        // Splits each full path into folder and file name and stores it under its
                        // list index, so the map keeps the dialog's order.
                        _tmppfad = File.GetFileParent(BA.ObjectToString(_filelist.Get(_i)));
                        _tmpdatei = File.GetName(BA.ObjectToString(_filelist.Get(_i)));
                        Common.LogImpl("7104595491", _tmppfad + "; " + _tmpdatei, 0);
                        _listselect.Put(_i, new String[] {_tmppfad, _tmpdatei});
                        break;

                    case 18:
                        this.state = 21;
                        _success = true;
                        break;

                    case 20:
                        this.state = 21;
                        _success = false;
                        break;

                    case 21:
                        this.state = 22;
                        break;

                    case 22:
                        this.state = 106;
                        // _success is true when the current log file exists or the dialog returned
                        // a list; otherwise state 105 shows the no-selection message.
                        if (_success) {
                            this.state = 24;
                        } else {
                            this.state = 105;
                        }
                        break;

                    case 24:
                        this.state = 25;
                        // Resets the shared state for a new run: the flag, the three result lists
                        // emptied by Initialize, the file map and both positions at 0. This way
                        // _runlogcheck starts with the first file and its first hit. The returned
                        // wrapper is ignored, and the end is signalled by RunLogCheck_fin instead.
                        _varchecklogrun = true;
                        _l_0.Initialize();
                        _l_err.Initialize();
                        _l_suc.Initialize();
                        _listelogcheck = _listselect;
                        _poslogcheck = 0;
                        _poslogcheckfile = 0;
                        _runlogcheck(_listelogcheck);
                        Common.WaitFor("runlogcheck_fin", ba, this, null);
                        this.state = 110;
                        return;

                    case 110:
                        this.state = 25;
                        _success = (Boolean) result[0];
                        _sb = new StringBuilderWrapper();
                        _sb.Initialize();
                        break;

                    case 25:
                        this.state = 44;
                        // Each section is added only when its list has entries; an empty run
                        // leaves the builder empty apart from a possible abort note.
                        if (_l_0.getSize() > 0) {
                            this.state = 27;
                        }
                        break;

                    case 27:
                        this.state = 28;
                        _sb.Append(main._loc._localize("txt_dups_noErr")).Append("\n");
                        _tmppfad = "";
                        // Sorting puts entries of the same folder next to each other, because each
                        // string starts with its folder. The loop then joins their file names, so
                        // "/logs; a.db" and "/logs; b.db" become the single line "/logs; a.db,
                        // b.db".
                        _l_0.Sort(true);
                        break;

                    case 28:
                        this.state = 43;
                        step49 = 1;
                        limit49 = _l_0.getSize() - 1;
                        _i = 0;
                        this.state = 111;
                        break;

                    case 111:
                        this.state = 43;
                        if ((step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49)) this.state = 30;
                        break;

                    case 112:
                        this.state = 111;
                        _i = _i + step49;
                        break;

                    case 30:
                        this.state = 31;
                        // Splits the stored string back on "; ". Element 0 is compared as the
                        // folder, and the last element is taken as the file name.
                        _tmpdaten = Regex.Split("; ", BA.ObjectToString(_l_0.Get(_i)));
                        break;

                    case 31:
                        // Entries of the same folder are listed on one line
                        this.state = 42;
                        if (!_tmppfad.equals(_tmpdaten[0])) {
                            this.state = 33;
                        } else {
                            this.state = 41;
                        }
                        break;

                    case 33:
                        this.state = 34;
                        break;

                    case 34:
                        this.state = 39;
                        if (_sb.getLength() > 0) {
                            this.state = 36;
                        }
                        break;

                    case 36:
                        this.state = 39;
                        _sb.Append("\n");
                        break;

                    case 39:
                        this.state = 42;
                        // A new folder starts with the whole "folder; file" string, while a
                        // repeated folder adds only ", " and the file name.
                        _sb.Append(BA.ObjectToString(_l_0.Get(_i)));
                        break;

                    case 41:
                        this.state = 42;
                        _sb.Append(", ").Append(_tmpdaten[_tmpdaten.length - 1]);
                        break;

                    case 42:
                        this.state = 112;
                        _tmppfad = _tmpdaten[0];
                        break;

                    case 43:
                        this.state = 44;
                        break;

                    case 44:
                        this.state = 69;
                        if (_l_suc.getSize() > 0) {
                            this.state = 46;
                        }
                        break;

                    case 46:
                        this.state = 47;
                        break;

                    case 47:
                        this.state = 52;
                        // When the builder already holds a section, an empty line separates it
                        // from this one.
                        if (_sb.getLength() > 1) {
                            this.state = 49;
                        }
                        break;

                    case 49:
                        this.state = 52;
                        _sb.Append("\n").Append("\n");
                        break;

                    case 52:
                        this.state = 53;
                        _sb.Append(main._loc._localize("txt_dups_Suc")).Append("\n");
                        _tmppfad = "";
                        _l_suc.Sort(true);
                        break;

                    case 53:
                        this.state = 68;
                        step65 = 1;
                        limit65 = _l_suc.getSize() - 1;
                        _i = 0;
                        this.state = 113;
                        break;

                    case 113:
                        this.state = 68;
                        if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 55;
                        break;

                    case 114:
                        this.state = 113;
                        _i = _i + step65;
                        break;

                    case 55:
                        this.state = 56;
                        _tmpdaten = Regex.Split("; ", BA.ObjectToString(_l_suc.Get(_i)));
                        break;

                    case 56:
                        this.state = 67;
                        if (!_tmppfad.equals(_tmpdaten[0])) {
                            this.state = 58;
                        } else {
                            this.state = 66;
                        }
                        break;

                    case 58:
                        this.state = 59;
                        break;

                    case 59:
                        this.state = 64;
                        // The first entry needs no line break, because the heading already ends
                        // with one; each later folder starts on a new line.
                        if (_sb.getLength() > 0 && _i > 0) {
                            this.state = 61;
                        }
                        break;

                    case 61:
                        this.state = 64;
                        _sb.Append("\n");
                        break;

                    case 64:
                        this.state = 67;
                        _sb.Append(BA.ObjectToString(_l_suc.Get(_i)));
                        break;

                    case 66:
                        this.state = 67;
                        _sb.Append(", ").Append(_tmpdaten[_tmpdaten.length - 1]);
                        break;

                    case 67:
                        this.state = 114;
                        _tmppfad = _tmpdaten[0];
                        break;

                    case 68:
                        this.state = 69;
                        break;

                    case 69:
                        this.state = 94;
                        // Error section, built the same way as the success section above.
                        if (_l_err.getSize() > 0) {
                            this.state = 71;
                        }
                        break;

                    case 71:
                        this.state = 72;
                        break;

                    case 72:
                        this.state = 77;
                        if (_sb.getLength() > 1) {
                            this.state = 74;
                        }
                        break;

                    case 74:
                        this.state = 77;
                        _sb.Append("\n").Append("\n");
                        break;

                    case 77:
                        this.state = 78;
                        _sb.Append(main._loc._localize("txt_dups_err")).Append("\n");
                        _tmppfad = "";
                        _l_err.Sort(true);
                        break;

                    case 78:
                        this.state = 93;
                        step81 = 1;
                        limit81 = _l_err.getSize() - 1;
                        _i = 0;
                        this.state = 115;
                        break;

                    case 115:
                        this.state = 93;
                        if ((step81 > 0 && _i <= limit81) || (step81 < 0 && _i >= limit81)) this.state = 80;
                        break;

                    case 116:
                        this.state = 115;
                        _i = _i + step81;
                        break;

                    case 80:
                        this.state = 81;
                        _tmpdaten = Regex.Split("; ", BA.ObjectToString(_l_err.Get(_i)));
                        break;

                    case 81:
                        this.state = 92;
                        if (!_tmppfad.equals(_tmpdaten[0])) {
                            this.state = 83;
                        } else {
                            this.state = 91;
                        }
                        break;

                    case 83:
                        this.state = 84;
                        break;

                    case 84:
                        this.state = 89;
                        if (_sb.getLength() > 0 && _i > 0) {
                            this.state = 86;
                        }
                        break;

                    case 86:
                        this.state = 89;
                        _sb.Append("\n");
                        break;

                    case 89:
                        this.state = 92;
                        _sb.Append(BA.ObjectToString(_l_err.Get(_i)));
                        break;

                    case 91:
                        this.state = 92;
                        _sb.Append(", ").Append(_tmpdaten[_tmpdaten.length - 1]);
                        break;

                    case 92:
                        this.state = 116;
                        _tmppfad = _tmpdaten[0];
                        break;

                    case 93:
                        this.state = 94;
                        break;

                    case 94:
                        // _success holds the abort flag returned by runLogCheck
                        this.state = 103;
                        if (_success) {
                            this.state = 96;
                        }
                        break;

                    case 96:
                        this.state = 97;
                        break;

                    case 97:
                        this.state = 102;
                        // The abort note goes last, after an empty line when other sections come
                        // before it.
                        if (_sb.getLength() > 0) {
                            this.state = 99;
                        }
                        break;

                    case 99:
                        this.state = 102;
                        _sb.Append("\n").Append("\n");
                        break;

                    case 102:
                        this.state = 103;
                        _sb.Append(main._loc._localize("txt_dups_abb"));
                        break;

                    case 103:
                        this.state = 106;
                        servicemodul._progdiagalt_off();
                        // The summary is shown after the progress dialog is closed, and the sub
                        // waits for the message box before finishing.
                        B4XViewWrapper.XUI.MsgboxAsync(ba, _sb.ToString(), main._loc._localize("txt_dups_end"));
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 117;
                        return;

                    case 117:
                        this.state = 106;
                        _msgresult = (Integer) result[0];
                        break;

                    case 105:
                        this.state = 106;
                        servicemodul._progdiagalt_off();
                        // Reached when the current log file does not exist or the file dialog
                        // returned no initialized list.
                        B4XViewWrapper.XUI.MsgboxAsync(ba, main._loc._localize("txt_dups_noSel"), main._loc._localize("txt_noselect_file"));
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 118;
                        return;

                    case 118:
                        this.state = 106;
                        _msgresult = (Integer) result[0];
                        break;

                    case 106:
                        this.state = -1;
                        // Every path ends here: the run flag is cleared and the log view page is
                        // closed, also when no file was chosen.
                        Common.LogImpl("7104595584", "Beende Dup Check", 0);
                        _varchecklogrun = false;
                        b4xpages._closepage(main._page_logview);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    public static void _msgbox_result(int _result) throws Exception {
    }

    public static void _runlogcheck_fin(boolean _success) throws Exception {
    }

    /**
     * Creates the module's working objects: the SQL object, the three result lists and an empty
     * file map. The lists are initialized only when a run starts in _logcheck_start.
     */
    public static String _process_globals() throws Exception {
        _fx = new JFX();
        _xui = new B4XViewWrapper.XUI();
        _sql_check = new SQL();
        _mypfad = "";
        _myfile = "";
        _l_0 = new List();
        _l_err = new List();
        _l_suc = new List();
        _varchecklogrun = false;
        _poslogcheck = 0;
        _listelogcheck = new Map();
        _poslogcheck = 0;
        _poslogcheckfile = 0;
        return "";
    }

    /**
     * Checks the selected files one after another through _checklog and files each under a result
     * list by its code. When the loop ends, it raises RunLogCheck_fin with the abort flag.
     */
    public static Common.ResumableSubWrapper _runlogcheck(Map _listselect) throws Exception {
        ResumableSub_runLogCheck rsub = new ResumableSub_runLogCheck(null, _listselect);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_runLogCheck extends BA.ResumableSub {
        public ResumableSub_runLogCheck(logcheck parent, Map _listselect) {
            this.parent = parent;
            this._listselect = _listselect;
        }

        logcheck parent;
        Map _listselect;
        /**
         * Set by result code 3 and passed on through RunLogCheck_fin.
         */
        boolean _varabbruch = false;
        int _fileindex = 0;
        String[] _varstr = null;
        int _result = 0;
        int step2;
        int limit2;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        _varabbruch = false;
                        break;

                    case 1:
                        this.state = 25;
                        step2 = 1;
                        limit2 = _listselect.getSize() - 1;
                        // Starts at _poslogcheckfile, 0 for a new run, and stores each index back
                        // so the shared field names the file in progress. For three files limit2
                        // is 2, and the loop handles indexes 0, 1 and 2.
                        _fileindex = _poslogcheckfile;
                        this.state = 26;
                        break;

                    case 26:
                        this.state = 25;
                        if ((step2 > 0 && _fileindex <= limit2) || (step2 < 0 && _fileindex >= limit2)) this.state = 3;
                        break;

                    case 27:
                        this.state = 26;
                        _fileindex = _fileindex + step2;
                        break;

                    case 3:
                        this.state = 4;
                        _poslogcheckfile = _fileindex;
                        break;

                    case 4:
                        this.state = 19;
                        // While _varchecklogrun is false the file is skipped: state 19 follows
                        // directly, the switch in state 7 does not run and no result list changes.
                        if (_varchecklogrun) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        // GetValueAt reads by position, so a single current file stored under key
                        // 1 is found at index 0.
                        _varstr = (String[]) _listselect.GetValueAt(_fileindex);
                        _mypfad = _varstr[0];
                        _myfile = _varstr[1];
                        // The shared path and file are set before _checklog starts, because it
                        // reads them. The sub then waits for CheckLog_Fin, whose Integer arrives
                        // in result[0].
                        _checklog();
                        Common.WaitFor("checklog_fin", ba, this, null);
                        this.state = 28;
                        return;

                    case 28:
                        this.state = 7;
                        _result = (Integer) result[0];
                        Common.LogImpl("7104661005", "result: " + BA.NumberToString(_result), 0);
                        break;

                    case 7:
                        this.state = 18;
                        // Code 0 goes to _l_0, 1 to _l_err, 2 and 4 to _l_suc, and 3 sets the
                        // abort flag; any other value changes nothing.
                        switch (_result) {
                            case 0:
                                this.state = 9;
                                break;
                            case 1:
                                this.state = 11;
                                break;
                            case 2:
                                this.state = 13;
                                break;
                            case 3:
                                this.state = 15;
                                break;
                            case 4:
                                this.state = 17;
                                break;
                            default:
                                break;
                        }
                        break;

                    case 9:
                        this.state = 18;
                        Common.LogImpl("7104661009", "nix gefunden in : " + _mypfad + "; " + _myfile, 0);
                        _l_0.Add(_mypfad + "; " + _myfile);
                        break;

                    case 11:
                        this.state = 18;
                        Common.LogImpl("7104661013", "Fehler gefunden bei verarbeiten: " + _mypfad + "; " + _myfile, 0);
                        _l_err.Add(_mypfad + "; " + _myfile);
                        break;

                    case 13:
                        this.state = 18;
                        Common.LogImpl("7104661017", "(ohne Fehler beendet), nächste Datei", 0);
                        _l_suc.Add(_mypfad + "; " + _myfile);
                        break;

                    case 15:
                        this.state = 18;
                        Common.LogImpl("7104661021", "Abbruch gedrückt", 0);
                        _varabbruch = true;
                        break;

                    case 17:
                        this.state = 18;
                        Common.LogImpl("7104661026", "ohne Fehler beendet bzw. korrigiert", 0);
                        _l_suc.Add(_mypfad + "; " + _myfile);
                        break;

                    case 18:
                        this.state = 19;
                        break;

                    case 19:
                        this.state = 24;
                        // An abort leaves the loop through state 21 and leaves the remaining files
                        // unchecked. Otherwise _poslogcheck is reset, so the next file's walks
                        // start at its first hit.
                        if (_varabbruch) {
                            this.state = 21;
                        }
                        break;

                    case 21:
                        this.state = 25;
                        break;

                    case 24:
                        this.state = 27;
                        _poslogcheck = 0;
                        break;

                    case 25:
                        this.state = -1;
                        // Reports the abort flag to _logcheck_start, where it arrives in
                        // result[0]. false means the file loop ran to its end.
                        Common.CallSubDelayed2(ba, logcheck.getObject(), "RunLogCheck_fin", _varabbruch);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Empty on purpose. The code passed to CheckLog_Fin reaches _runlogcheck through
     * WaitFor("checklog_fin").
     */
    public static void _checklog_fin(int _faktor) throws Exception {
    }
}
