/*
 * Static helpers for classifying and completing award reference codes, mapping kHz frequencies to
 * band names, parsing ADIF-style tags, formatting and checking dates, file choosers, HTML message
 * boxes, a multi-select list, two progress dialogs and encrypted settings in a SQLite file.
 * _process_globals creates the shared views, dialogs, colours, date buffer and connection, and
 * must run first. The date separator and positions, and the progress dialogs' running flags, live
 * in starter; _datumformatservice must fill the positions before _datumformatieren or _testdate
 * use them. The resumable classes are state machines that return from resume at each wait and
 * continue with the awaited result.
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
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.DirectoryChooserWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;
import anywheresoftware.b4x.object.B4XEncryption;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;

import javafx.scene.text.Font;
import javafx.scene.text.TextBoundsType;

public class servicemodul {
    /**
     * Single instance kept for the runtime's module bookkeeping; the methods in this class are
     * static and none of them read it.
     */
    public static servicemodul mostCurrent = new servicemodul();
    /**
     * Runtime context of this module: every resumable sub here is resumed with it, and caught
     * exceptions are stored on it with setLastException so that LastException(ba) can read them
     * back.
     */
    public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.servicemodul", null);
    /**
     * Keyword helper, left null; the calls made through it reach static members of Common, which
     * Java resolves by type, so the null reference is never dereferenced.
     */
    public static Common __c;
    public static B4XViewWrapper.XUI _xui;
    public static JFX _fx;
    /**
     * Three-slot buffer that the date formatting methods fill at day, month and year positions
     * before joining them; it is created in _process_globals and reused, so each call overwrites
     * the previous content.
     */
    public static String[] _datumanzeiger;
    /**
     * Result of the most recent _datumformatieren or _datumformatieren_sbw call.
     */
    public static String _datumanzeige;
    /**
     * Shared choosers; each browse method calls Initialize again before applying its own filter
     * and initial directory.
     */
    public static FileChooserWrapper _fc;
    public static DirectoryChooserWrapper _dc;
    /**
     * Label and circular progress bar of the spinner progress dialog; _progdiagspin and the change
     * and value methods write their text and value.
     */
    public static LabelWrapper _lbl_progdiagspin;
    public static circularprogressbar _cpb;
    /**
     * Dialogs of the two progress displays; each is initialized on its first show and closed with
     * result -1 by the matching _off method.
     */
    public static b4xdialog _cld_progdiagspin;
    public static b4xdialog _cld_progdiagalt;
    public static b4xloadingindicator _b4xloadingindicator1;
    public static LabelWrapper _lbl_progdiagalt;
    /**
     * View that receives the page of both HTML message boxes once their panel holds the WebView
     * layout.
     */
    public static WebViewWrapper _webview1;
    /**
     * Background, button and text colours applied to the message boxes and the multi-select list;
     * set in _process_globals.
     */
    public static int _bgc;
    public static int _buttoncolor;
    public static int _textcolor;
    /**
     * Connection to the encrypted setup database; the read and write methods close it if open and
     * reopen it on UD_UDX.db.
     */
    public static SQL _sql;
    /**
     * Setup folder path, rebuilt from the application data directory on every read or write of a
     * setup map.
     */
    public static String _fold;
    /**
     * References to other modules stay null; the code only reaches their static members through
     * them, which Java resolves by type.
     */
    public static cssutils _cssutils;
    public static dateutils _dateutils;
    public static main _main;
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
    public static logcheck _logcheck;
    public static merge_service _merge_service;
    public static setup _setup;
    public static b4xcollections _b4xcollections;
    public static b4xpages _b4xpages;
    public static httputils2service _httputils2service;
    public static xuiviewsutils _xuiviewsutils;

    static {
        // Registers this class's subs with the runtime so they can be called by name; a shell-type
        // BA also gets the SHELL and CREATE events raised for this module.
        ba.loadHtSubs(servicemodul.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.servicemodul", ba);
        }
        // Every field starts as null, empty or zero; the usable objects and colours are created
        // later in _process_globals.
        __c = null;
        _xui = null;
        _fx = null;
        _datumanzeiger = null;
        _datumanzeige = "";
        _fc = null;
        _dc = null;
        _lbl_progdiagspin = null;
        _cpb = null;
        _cld_progdiagspin = null;
        _cld_progdiagalt = null;
        _b4xloadingindicator1 = null;
        _lbl_progdiagalt = null;
        _webview1 = null;
        _bgc = 0;
        _buttoncolor = 0;
        _textcolor = 0;
        _sql = null;
        _fold = "";
        _cssutils = null;
        _dateutils = null;
        _main = null;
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
        _logcheck = null;
        _merge_service = null;
        _setup = null;
        _b4xcollections = null;
        _b4xpages = null;
        _httputils2service = null;
        _xuiviewsutils = null;
    }

    /**
     * Returns the class itself so that a JavaObject can call the static MeasureMultilineTextHeight
     * through it.
     */
    public static Class<?> getObject() {
        return servicemodul.class;
    }

    /**
     * For positive values returns the whole part. NumberFormat(x, 1, 0) rounds x to a whole
     * number; if that rounding went down or was exact (difference 0 or more) the rounded value is
     * returned, otherwise the negative difference is added back and the sum truncated. Example
     * 2.3: formatted 2, difference 0.3, result 2. Example 2.7: formatted 3, difference -0.3, 2.7 -
     * 0.3 = 2.4, truncated to 2.
     */
    public static int _abrunden(double _wert) throws Exception {
        double _abwert = 0;
        _abwert = _wert - Double.parseDouble(__c.NumberFormat(_wert, 1, 0));
        if (_abwert >= 0) {
            return (int) Double.parseDouble(__c.NumberFormat(_wert, 1, 0));
        }
        return (int) (_wert + _abwert);
    }

    /**
     * Converts a stored integer flag: only 1 gives true; 0, -1 and every other value give false.
     */
    public static boolean _bintobool(int _wert) throws Exception {
        try {
            if (_wert != 1) {
                return false;
            }
            return true;
        } catch (Exception e) {
            ba.setLastException(e);
            return false;
        }
    }

    /**
     * Shows the directory chooser modally over _zielform, which must be a Form for the cast to
     * succeed, and returns the chosen path. The initial directory is applied only when _initdir
     * exists.
     */
    public static String _browse_dir(String _lbl, String _initdir, Object _zielform) throws Exception {
        _dc.Initialize();
        if (__c.File.Exists(_initdir, "")) {
            _dc.setInitialDirectory(_initdir);
        }
        return _dc.Show((Form) _zielform);
    }

    /**
     * Starts the file dialog as a resumable sub and returns its wrapper for the caller to Wait
     * For; the state machine never waits, so it runs to its end inside this call.
     */
    public static Common.ResumableSubWrapper _browse_file(String _initdir, String _extension, boolean _save,
            Object _zielform) throws Exception {
        ResumableSub_Browse_File rsub = new ResumableSub_Browse_File(null, _initdir, _extension, _save, _zielform);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * State machine for _browse_file: state 0 initializes the shared chooser, 1 and 3 set the
     * initial folder, 6 sets the extension filter, 7 picks save or open, 9 and 11 show the dialog
     * and 12 hands back the path. parent is passed as null; parent._fc is a static field reached
     * by type, so no null dereference happens.
     */
    public static class ResumableSub_Browse_File extends BA.ResumableSub {
        servicemodul parent;
        String _initdir;
        String _extension;
        boolean _save;
        Object _zielform;

        public ResumableSub_Browse_File(servicemodul parent, String _initdir, String _extension, boolean _save,
                Object _zielform) {
            this.parent = parent;
            this._initdir = _initdir;
            this._extension = _extension;
            this._save = _save;
            this._zielform = _zielform;
        }

        /**
         * Path handed to the waiting caller; it is cleared before the dialog so it only holds what
         * this call's ShowSave or ShowOpen returned.
         */
        String _path = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        __c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        parent._fc.Initialize();
                        continue;
                    case 1:
                        state = 6;
                        // The folder used is the parent of _initdir, so callers pass the path of a
                        // file inside the wanted folder; a missing _initdir leaves the chooser's
                        // default folder.
                        if (__c.File.Exists(_initdir, "")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        parent._fc.setInitialDirectory(__c.File.GetFileParent(_initdir));
                        continue;
                    case 6:
                        state = 7;
                        // The extension is given without a dot: with "csv" the filter description
                        // is "csv" and the pattern "*.csv".
                        parent._fc.SetExtensionFilter(_extension,
                                __c.ArrayToList(new Object[]{"*." + __c.SmartStringFormatter("", _extension) + ""}));
                        _path = "";
                        continue;
                    case 7:
                        state = 12;
                        // ShowSave lets the user type a new name; ShowOpen only selects an
                        // existing file.
                        if (_save) {
                            state = 9;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 9:
                        state = 12;
                        _path = parent._fc.ShowSave((Form) _zielform);
                        continue;
                    case 11:
                        state = 12;
                        _path = parent._fc.ShowOpen((Form) _zielform);
                        continue;
                    case 12:
                        state = -1;
                        __c.ReturnFromResumableSub(this, _path);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Same chooser setup as _browse_file, but synchronous and with multiple selection; the empty
     * list built below is replaced by the list that ShowOpenMultiple returns.
     */
    public static List _browse_file_multi(String _initdir, String _extension, Object _zielform) throws Exception {
        List _path = null;
        _fc.Initialize();
        if (__c.File.Exists(_initdir, "")) {
            _fc.setInitialDirectory(__c.File.GetFileParent(_initdir));
        }
        _fc.SetExtensionFilter(_extension,
                __c.ArrayToList(new Object[]{"*." + __c.SmartStringFormatter("", _extension) + ""}));
        _path = new List();
        _path.Initialize();
        _path = _fc.ShowOpenMultiple((Form) _zielform);
        return _path;
    }

    // Completes a reference prefix depending on the length of the new entry
    public static String _check_referenz(String _referenz, String _alter_eintrag) throws Exception {
        // _alter_eintrag is the newly typed text and _referenz the previous entry (see _chk_refs).
        // The length of the new text picks the rule set: 2, 3, 4, 5, 6 and 7 characters map to
        // cases 0 to 5, any other length keeps the new text. List lookups in starter compare the
        // whole upper-cased reference with each list item, so only exact items match.
        __c.LogImpl("76750209", "check_Referenz", 0);
        __c.LogImpl("76750210", BA.NumberToString(_alter_eintrag.length()), 0);
        String _varreturn = "";
        switch (BA.switchObjectToInt(_alter_eintrag.length(), 2, 3, 4, 5, 6, 7)) {
            // New text of two characters: a reference found in varrefprefix_1 gets "/" appended,
            // so "X" becomes "X/".
            case 0:
                if (_starter._varrefprefix_1.IndexOf(_referenz.toUpperCase()) >= 0) {
                    _varreturn = _referenz.toUpperCase() + "/";
                }
                break;
            // New text of three characters: a reference in any of the three second-level prefix
            // lists gets "/"; only if none contains it, one found in variotalist gets "-".
            case 1:
                if (_starter._varrefprefix_2.IndexOf(_referenz.toUpperCase()) >= 0
                        || _starter._varrefprefix_2_a.IndexOf(_referenz.toUpperCase()) >= 0
                        || _starter._varrefprefix_2_b.IndexOf(_referenz.toUpperCase()) >= 0) {
                    _varreturn = _referenz.toUpperCase() + "/";
                } else if (_starter._variotalist.IndexOf(_referenz.toUpperCase()) >= 0) {
                    _varreturn = _referenz.toUpperCase() + "-";
                }
                break;
            // New text of four characters: the prefix lists give "/", otherwise varcotadllist or a
            // reference ending in FF gives "-", so "KFF" becomes "KFF-".
            case 2:
                if (_starter._varrefprefix_3.IndexOf(_referenz.toUpperCase()) >= 0
                        || _starter._varrefprefix_3_a.IndexOf(_referenz.toUpperCase()) >= 0
                        || _starter._varrefprefix_3_b.IndexOf(_referenz.toUpperCase()) >= 0) {
                    _varreturn = _referenz.toUpperCase() + "/";
                } else if (_starter._varcotadllist.IndexOf(_referenz.toUpperCase()) >= 0) {
                    _varreturn = _referenz.toUpperCase() + "-";
                } else if (_referenz.toUpperCase().endsWith("FF")) {
                    _varreturn = _referenz.toUpperCase() + "-";
                }
                break;
            // New text of five characters: the four checks are independent and all append "-", so
            // a later match only repeats the result. The first needs a first letter from
            // varrefprefix_1 and exactly two characters after the slash ("X/AB" gives "X/AB-");
            // the second needs a leading G, the slash after position 1 and three characters after
            // it starting with H ("GX/HAB" gives "GX/HAB-").
            case 3:
                if (_starter._varrefprefix_1.IndexOf(_referenz.substring(0, 1).toUpperCase()) >= 0
                        && _referenz.length() - _referenz.indexOf("/") - 1 == 2) {
                    _varreturn = _referenz.toUpperCase() + "-";
                }
                if (_referenz.toUpperCase().startsWith("G") && _referenz.indexOf("/") > 1
                        && _referenz.length() - _referenz.indexOf("/") - 1 == 3
                        && _referenz.toUpperCase().substring(_referenz.indexOf("/"), _referenz.indexOf("/") + 2)
                                .equals("/H")) {
                    _varreturn = _referenz.toUpperCase() + "-";
                }
                if (_referenz.toUpperCase().endsWith("FF")) {
                    _varreturn = _referenz.toUpperCase() + "-";
                }
                if (_starter._vartplist.IndexOf(_referenz.toUpperCase()) >= 0) {
                    _varreturn = _referenz.toUpperCase() + "-";
                }
                break;
            // New text of six or seven characters: only references containing a slash are
            // completed with "-", either when exactly two characters follow the slash ("AB/CD"
            // gives "AB/CD-") or for the G.../H.. form, here with the slash allowed at position 1
            // ("G/HAB" gives "G/HAB-").
            case 4:
            case 5:
                if (_referenz.indexOf("/") > 0) {
                    if (_referenz.toUpperCase().startsWith("G") && _referenz.indexOf("/") > 0
                            && _referenz.length() - _referenz.indexOf("/") - 1 == 3
                            && _referenz.toUpperCase().substring(_referenz.indexOf("/"), _referenz.indexOf("/") + 2)
                                    .equals("/H")) {
                        _varreturn = _referenz.toUpperCase() + "-";
                    }
                    if (_referenz.length() - _referenz.indexOf("/") - 1 == 2) {
                        _varreturn = _referenz.toUpperCase() + "-";
                    }
                }
                break;
            default:
                break;
        }
        // No rule matched, so the new text itself is handed back unchanged.
        if (_varreturn.equals("")) {
            __c.LogImpl("76750287", "varReturn leer, Return = neu", 0);
            return _alter_eintrag;
        }
        __c.LogImpl("76750290", "Return: " + _varreturn, 0);
        return _varreturn;
    }

    // Determines the award program a reference code belongs to
    public static String _chk_ref(String _referenz) throws Exception {
        // Each pattern must match the whole trimmed string, since Regex.IsMatch tests full
        // matches; tests run in order and the first hit decides. Examples: "EU-005" gives IOTA,
        // "AB-12345" WCA, "AB1234" WLOTA, "L1234" or "L 1234" ILLW, "ABFF-0123" WWFF, "BBN-123"
        // COTA (tested before the broader ARLHS rule), "ABC 123" ARLHS, "TPAB-123" STPW, "X12345"
        // MOTA; anything else gives an empty string.
        String _ref = "";
        if (__c.Regex.IsMatch("(EU|AS|AF|NA|SA|OC|AN)-\\d{3}", _referenz.trim().toUpperCase())) {
            _ref = "IOTA";
        } else if (__c.Regex.IsMatch("[A-Za-z]{2}-\\d{5}", _referenz.trim())) {
            _ref = "WCA";
        } else if (__c.Regex.IsMatch("\\d{1}[A-Za-z]{1}-\\d{5}", _referenz.trim())) {
            _ref = "WCA";
        } else if (__c.Regex.IsMatch("\\d{1}[A-Za-z]{1}\\d{1}-\\d{5}", _referenz.trim())) {
            _ref = "WCA";
        } else if (__c.Regex.IsMatch("[A-Za-z]{1}\\d{1}-\\d{5}", _referenz.trim()) && _referenz.trim().length() == 8) {
            _ref = "WCA";
        } else if (__c.Regex.IsMatch("[A-Za-z]{2}\\d{1}-\\d{5}", _referenz.trim())) {
            _ref = "WCA";
        } else if (__c.Regex.IsMatch("[A-Za-z]{2}\\d{4}", _referenz.trim())) {
            _ref = "WLOTA";
        } else if (__c.Regex.IsMatch("(L|l)\\d{4}", _referenz.trim())) {
            _ref = "ILLW";
        } else if (__c.Regex.IsMatch("(L|l)\\s\\d{4}", _referenz.trim())) {
            _ref = "ILLW";
        } else if (__c.Regex.IsMatch("[A-Za-z]{2}(FF|ff)-\\d{4}", _referenz.trim())) {
            _ref = "WWFF";
        } else if (__c.Regex.IsMatch("\\d{1}[A-Za-z]{1}(FF|ff)-\\d{4}", _referenz.trim())) {
            _ref = "WWFF";
        } else if (__c.Regex.IsMatch("[A-Za-z]{1}(FF|ff)-\\d{4}", _referenz.trim())) {
            _ref = "WWFF";
        } else if (__c.Regex.IsMatch("\\d{1}[A-Za-z]{1}\\d{1}(FF|ff)-\\d{4}", _referenz.trim())) {
            _ref = "WWFF";
        } else if (__c.Regex.IsMatch("[A-Za-z]{1}\\d{1}(FF|ff)-\\d{4}", _referenz.trim())
                && _referenz.trim().length() == 8) {
            _ref = "WWFF";
        } else if (__c.Regex.IsMatch("[A-Za-z]{2}\\d{1}(FF|ff)-\\d{4}", _referenz.trim())) {
            _ref = "WWFF";
        } else if (__c.Regex.IsMatch(
                "(BBN|BLB|BOB|BRB|FBN|HBN|HHB|KAB|MVB|NBN|NRB|NSB|OBB|RBN|RPB|SAB|SAR|SAX|SHB|SWB|THB|WBB|WNB|WSB)-\\d{3}",
                _referenz.trim().toUpperCase())) {
            _ref = "COTA";
        } else if (__c.Regex.IsMatch("[A-Za-z]{3}\\s\\d{3}", _referenz.trim())) {
            _ref = "ARLHS";
        } else if (__c.Regex.IsMatch("[A-Za-z]{3}-\\d{3}", _referenz.trim())) {
            _ref = "ARLHS";
        } else if (__c.Regex.IsMatch("TP[A-Za-z]{2}-\\d{3}", _referenz.trim().toUpperCase())) {
            _ref = "STPW";
        } else if (__c.Regex.IsMatch(
                "([A-Za-z]{1,3}|[A-Za-z]{1,3}\\d{1}|[A-Za-z]{1}\\d{2}|\\d{1}[A-Za-z]{1}\\d{1}|[A-Za-z]{1,2}\\d{1}[A-Za-z]{1}|\\d{1}[A-Za-z]{1})/[A-Za-z]{1,3}-\\d{3,4}",
                _referenz.trim().toUpperCase())) {
            // Summit-style code such as "AB/CD-001": a short prefix of letters and digits, a
            // slash, one to three letters, a dash and three or four digits. The part before the
            // slash is looked up as typed, not upper-cased, among the keys of starter's sota_assoz
            // map.
            String[] _stringa = __c.Regex.Split("/", _referenz.trim());
            try {
                // a known association prefix means SOTA, otherwise GMA
                if (_starter._sota_assoz.ContainsKey(_stringa[0])) {
                    _ref = "SOTA";
                } else {
                    _ref = "GMA";
                }
            } catch (Exception e) {
                // A failing lookup is logged and the code is classed as GMA.
                ba.setLastException(e);
                __c.LogImpl("78847406", "chk_Ref Error", 0);
                __c.LogImpl("78847407", BA.ObjectToString(__c.LastException(ba)), 0);
                _ref = "GMA";
            }
        } else if (__c.Regex.IsMatch("(X|x)\\d{5}", _referenz.trim())) {
            _ref = "MOTA";
        }
        return _ref;
    }

    /**
     * Auto-completes the last reference typed into a text field. _neu is the field's new text,
     * _alt its previous text, and entries are separated by ";". When the new last entry ends with
     * a space, is at most seven characters long and the old last entry is not empty,
     * _check_referenz builds the completed entry, and the field is set to it, preceded by the
     * earlier entries when _alt holds several. Always returns an empty string.
     */
    public static String _chk_refs(String _neu, String _alt, TextInputControlWrapper.TextFieldWrapper _lbl)
            throws Exception {
        __c.LogImpl("76684673",
                "Chk_Refs:\n\talt: +" + __c.SmartStringFormatter("", _alt) + "+ "
                + __c.SmartStringFormatter("", Integer.valueOf(_alt.length())) + "\n\tneu: +"
                + __c.SmartStringFormatter("", _neu) + "+ "
                + __c.SmartStringFormatter("", Integer.valueOf(_neu.length())) + "", 0);
        String _nlast = "";
        String _alast = "";
        String _txt_ = "";
        String _verg = "";
        // With several entries only the last parts are compared, and _verg collects every old
        // entry except the last, each followed by ";". Example: old "AB/CD-001;X" and new
        // "AB/CD-001;X " give _alast "X", _nlast "X " and _verg "AB/CD-001;".
        if (_neu.contains(";")) {
            __c.LogImpl("76684680", "neu Contains ;", 0);
            if (!_neu.endsWith(";")) {
                __c.LogImpl("76684682", "end with ; false", 0);
                String[] _stmp_n = __c.Regex.Split(";", _neu);
                String[] _stmp_a = __c.Regex.Split(";", _alt);
                _nlast = _stmp_n[_stmp_n.length - 1];
                _alast = _stmp_a[_stmp_a.length - 1];
                __c.LogImpl("76684689", "Neu", 0);
                for (int _i = 0; _i <= _stmp_n.length - 1; _i++) {
                    __c.LogImpl("76684691",
                            "" + __c.SmartStringFormatter("", Integer.valueOf(_i)) + ", "
                            + __c.SmartStringFormatter("", _stmp_n[_i]) + "", 0);
                }
                __c.LogImpl("76684694", "alt", 0);
                StringBuilderWrapper _sbpivot = new StringBuilderWrapper();
                _sbpivot.Initialize();
                for (int _i = 0; _i <= _stmp_a.length - 2; _i++) {
                    _sbpivot.Append(_stmp_a[_i]).Append(";");
                    __c.LogImpl("76684699",
                            "" + __c.SmartStringFormatter("", Integer.valueOf(_i)) + ", "
                            + __c.SmartStringFormatter("", _stmp_a[_i]) + "", 0);
                }
                _verg = _sbpivot.ToString();
            } else {
                _verg = _neu;
            }
        } else {
            _nlast = _neu;
            _alast = _alt;
        }
        __c.LogImpl("76684710",
                "Chk_Refs, txt_:\n\talt: +" + __c.SmartStringFormatter("", _alast) + "+ "
                + __c.SmartStringFormatter("", Integer.valueOf(_alast.length())) + "\n\tneu: +"
                + __c.SmartStringFormatter("", _nlast) + "+ "
                + __c.SmartStringFormatter("", Integer.valueOf(_nlast.length())) + "\n\tvorhanden: +"
                + __c.SmartStringFormatter("", _verg) + "+ "
                + __c.SmartStringFormatter("", Integer.valueOf(_verg.length())) + "", 0);
        // Completion is triggered by the space the user just typed after a prefix.
        if (_nlast.endsWith(" ") && _nlast.length() <= 7 && _alast.length() >= 1) {
            _txt_ = _check_referenz(_alast, _nlast);
        }
        if (!_txt_.equals("") && !_txt_.equals(" ")) {
            __c.LogImpl("76684758", "txt_replace <>''", 0);
            if (_alt.contains(";")) {
                __c.LogImpl("76684760", "alt contains ;", 0);
                // Continuing the example: if X is in varrefprefix_1, _txt_ is "X/" and the field
                // becomes "AB/CD-001;X/".
                _lbl.setText(_verg + _txt_);
            } else {
                __c.LogImpl("76684763", "lbl=replace ;", 0);
                _lbl.setText(_txt_);
            }
        }
        return "";
    }

    /**
     * True when the text contains at least one ADIF-style tag such as "<GRIDSQUARE:6>", meaning
     * letters, a colon and one to three digits in angle brackets; Find searches anywhere, so
     * surrounding text is allowed.
     */
    public static boolean _chkcommentcontadif(String _comment) throws Exception {
        Regex.MatcherWrapper _mat = __c.Regex.Matcher("<[A-Za-z]+:\\d{1,3}>", _comment);
        if (_mat.Find()) {
            return true;
        }
        return false;
    }

    // Returns true if the two maps differ
    public static boolean _comp_map(Map _map1, Map _map2) throws Exception {
        // Sizes are compared first, so maps with different key counts differ without any value
        // check. Otherwise every key of _map1 must exist in _map2 with a value that equals() the
        // stored one, so the string "1" and the number 1 count as different.
        if (_map1.getSize() != _map2.getSize()) {
            return true;
        }
        for (int _i = 0; _i <= _map1.getSize() - 1; _i++) {
            if (!_map2.ContainsKey(_map1.GetKeyAt(_i))) {
                return true;
            }
            if (!_map2.Get(_map1.GetKeyAt(_i)).equals(_map1.GetValueAt(_i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Current local date and time as strings: "Date" in the form yyyyMMdd, "Time" as HH:mm and
     * "All" as both joined by the given separator, e.g. yyyyMMdd_HH:mm for "_". NumberFormat2 pads
     * month, day, hour and minute to two digits; the year is not padded.
     */
    public static Map _datum_ymd(String _trennzeichen) throws Exception {
        Map _return = new Map();
        String _now = BA.NumberToString(__c.DateTime.getNow());
        String _j = BA.NumberToString(__c.DateTime.GetYear((long) Double.parseDouble(_now)));
        String _m = __c.NumberFormat2(__c.DateTime.GetMonth((long) Double.parseDouble(_now)), 2, 0, 0, false);
        String _t = __c.NumberFormat2(__c.DateTime.GetDayOfMonth((long) Double.parseDouble(_now)), 2, 0, 0, false);
        String _h = __c.NumberFormat2(__c.DateTime.GetHour((long) Double.parseDouble(_now)), 2, 0, 0, false);
        String _minute = __c.NumberFormat2(__c.DateTime.GetMinute((long) Double.parseDouble(_now)), 2, 0, 0, false);
        _return.Initialize();
        _return.Put("Date", _j + _m + _t);
        _return.Put("Time", _h + ":" + _minute);
        _return.Put("All", _j + _m + _t + _trennzeichen + _h + ":" + _minute);
        return _return;
    }

    /**
     * Turns a yyyyMMdd string into the system display order. Year, month and day are written into
     * _datumanzeiger at the positions _datumformatservice stored in starter, then slots 0, 1 and 2
     * are joined with the stored separator; with day 0, month 1, year 2 and separator "." the
     * result has the form dd.MM.yyyy. Everything after the sixth character is taken as the day.
     */
    public static String _datumformatieren(String _datumquelle) throws Exception {
        _datumanzeiger[_starter._vardatumposy] = _datumquelle.substring(0, 4);
        _datumanzeiger[_starter._vardatumposm] = _datumquelle.substring(4, 6);
        _datumanzeiger[_starter._vardatumposd] = _datumquelle.substring(6);
        _datumanzeige = _datumanzeiger[0] + _starter._vardatumtrenn + _datumanzeiger[1] + _starter._vardatumtrenn
                + _datumanzeiger[2];
        return _datumanzeige;
    }

    /**
     * Same as _datumformatieren but with a fixed day, month, year order; only the separator comes
     * from starter.
     */
    public static String _datumformatieren_sbw(String _datumquelle) throws Exception {
        _datumanzeiger[2] = _datumquelle.substring(0, 4);
        _datumanzeiger[1] = _datumquelle.substring(4, 6);
        _datumanzeiger[0] = _datumquelle.substring(6);
        _datumanzeige = _datumanzeiger[0] + _starter._vardatumtrenn + _datumanzeiger[1] + _starter._vardatumtrenn
                + _datumanzeiger[2];
        return _datumanzeige;
    }

    // Derives separator and day/month/year positions from the system date format
    public static String _datumformatservice() throws Exception {
        // Scans the first five characters of the system date pattern for "." or "/"; the first
        // found becomes the separator, and the length of the text before it (_sl) tells where the
        // year sits. If neither occurs, the separator field keeps the fifth character and _sl
        // stays 0, so the positions are left unchanged.
        byte _sl = 0;
        String _bereich = __c.DateTime.getDateFormat();
        for (int _i = 1; _i <= 5; _i++) {
            _starter._vardatumtrenn = _bereich.substring(_i - 1, _i);
            if (_starter._vardatumtrenn.equals(".") || _starter._vardatumtrenn.equals("/")) {
                // The separator is escaped because Regex.Split takes a pattern, in which "." would
                // match any character.
                String _vonsplitter = "\\" + _bereich.substring(_i - 1, _i);
                _sl = (byte) __c.Regex.Split(_vonsplitter, __c.DateTime.getDateFormat())[0].length();
                break;
            }
        }
        switch (BA.switchObjectToInt(_sl, (byte) 2, (byte) 4)) {
            // First field of two characters: the year is last and the first letter decides the
            // order. "dd.MM.yyyy" gives day 0, month 1, year 2; "MM/dd/yyyy" gives month 0, day 1.
            case 0: {
                String _zeichen = __c.DateTime.getDateFormat().substring(0, 1);
                _starter._vardatumposy = 2;
                switch (BA.switchObjectToInt(_zeichen.toLowerCase(), "d", "m")) {
                    case 0:
                        _starter._vardatumposd = 0;
                        _starter._vardatumposm = 1;
                        break;
                    case 1:
                        _starter._vardatumposd = 1;
                        _starter._vardatumposm = 0;
                        break;
                    default:
                        break;
                }
                break;
            }
            // First field of four characters: the year is first, and the letter at index 5, right
            // after "yyyy" and the separator, decides the order; "yyyy/MM/dd" has M there, so
            // month 1 and day 2.
            case 1: {
                String _zeichen = __c.DateTime.getDateFormat().substring(5, 6);
                _starter._vardatumposy = 0;
                switch (BA.switchObjectToInt(_zeichen.toLowerCase(), "d", "m")) {
                    case 0:
                        _starter._vardatumposd = 1;
                        _starter._vardatumposm = 2;
                        break;
                    case 1:
                        _starter._vardatumposd = 2;
                        _starter._vardatumposm = 1;
                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
        return "";
    }

    /**
     * The view is cleared first, then refilled with the entries of _cl1 that contain _text,
     * ignoring case, in _cl1's order.
     */
    public static String _executelistview_1(String _text, List _cl1, ListViewWrapper _lst) throws Exception {
        __c.LogImpl("76815745", "Execute List View, Main: " + _text, 0);
        _lst.getItems().Clear();
        for (int _i = 0; _i <= _cl1.getSize() - 1; _i++) {
            String _listitem = BA.ObjectToString(_cl1.Get(_i));
            if (_listitem.toUpperCase().contains(_text.toUpperCase())) {
                _lst.getItems().Add(_listitem);
            }
        }
        return "";
    }

    /**
     * Returns the first summit-style code found anywhere in the entry, using the same pattern as
     * _chk_ref, trimmed; surrounding text is allowed and no case conversion is done. With no match
     * the result stays empty.
     */
    public static String _ext_gma_ref(String _postingentry) throws Exception {
        String _return = "";
        Regex.MatcherWrapper _mat = __c.Regex.Matcher(
                "([A-Za-z]{1,3}|[A-Za-z]{1,3}\\d{1}|[A-Za-z]{1}\\d{2}|\\d{1}[A-Za-z]{1}\\d{1}|[A-Za-z]{1,2}\\d{1}[A-Za-z]{1}|\\d{1}[A-Za-z]{1})/[A-Za-z]{1,3}-\\d{3,4}",
                _postingentry);
        while (_mat.Find()) {
            _return = _mat.getMatch().trim();
            if (!_return.equals("")) {
                break;
            }
        }
        return _return;
    }

    // Returns the first part of the entry that is a known reference
    public static String _ext_ref(String _postingentry) throws Exception {
        // Candidates are collected in order: each ";"-separated entry trimmed as a whole, then its
        // space-separated words; the first candidate that _chk_ref classifies wins. Example
        // "AB/CD-001 summit;ABFF-0123": the whole first entry fails, its first word "AB/CD-001"
        // matches and is returned.
        String[] _alles = new String[200];
        Arrays.fill(_alles, "");
        byte _anzahl = 0;
        String[] _teile = __c.Regex.Split(";", _postingentry);
        for (int _l = 0; _l <= _teile.length - 1; _l++) {
            _alles[_anzahl] = _teile[_l].trim();
            _anzahl++;
            String[] _woerter = __c.Regex.Split(" ", _teile[_l].trim());
            for (int _cc = 0; _cc <= _woerter.length - 1; _cc++) {
                _alles[_anzahl] = _woerter[_cc].trim();
                _anzahl++;
            }
        }
        String _return = "";
        for (int _l = 0; _l <= _anzahl - 1; _l++) {
            if (!_chk_ref(_alles[_l]).equals("")) {
                _return = _alles[_l];
                break;
            }
        }
        return _return;
    }

    /**
     * Same candidate collection as _ext_ref, but each classified candidate is stored under its
     * program name, so a later code of the same program overwrites an earlier one.
     * "AB/CD-001;ABFF-0123" gives SOTA or GMA mapped to "AB/CD-001" and WWFF mapped to
     * "ABFF-0123".
     */
    public static Map _ext_ref_map(String _postingent) throws Exception {
        String[] _alles = new String[200];
        Arrays.fill(_alles, "");
        byte _anzahl = 0;
        String[] _teile = __c.Regex.Split(";", _postingent);
        Map _return = new Map();
        _return.Initialize();
        _return.Clear();
        for (int _l = 0; _l <= _teile.length - 1; _l++) {
            _alles[_anzahl] = _teile[_l].trim();
            _anzahl++;
            String[] _woerter = __c.Regex.Split(" ", _teile[_l].trim());
            for (int _cc = 0; _cc <= _woerter.length - 1; _cc++) {
                _alles[_anzahl] = _woerter[_cc].trim();
                _anzahl++;
            }
        }
        for (int _l = 0; _l <= _anzahl - 1; _l++) {
            String _ref = _chk_ref(_alles[_l]);
            if (!_ref.equals("")) {
                _return.Put(_ref, _alles[_l]);
            }
        }
        return _return;
    }

    /**
     * Builds the log file name for the current moment in UTC. getTimeZoneOffset is in hours, so
     * with an offset of 2 the time moves back by 2 x 3,600,000 = 7,200,000 ms.
     */
    public static String _gendateiname() throws Exception {
        double _now = __c.DateTime.getNow();
        // shift by the time zone offset (hours) to get UTC values
        return _gendateiname2((long) (_now - 3.6E06 * __c.DateTime.getTimeZoneOffset()));
    }

    /**
     * Save-mode spinner index picks the pattern: 3 daily, 2 weekly, 1 monthly, 0 yearly, 4 a name
     * entered on the setup page; any other index gives an empty name. Month and day are
     * zero-padded, the week number from _getweekofyear is not.
     */
    public static String _gendateiname2(long _now) throws Exception {
        String _fname = "";
        String _a = BA.NumberToString(__c.DateTime.GetYear(_now));
        String _m = __c.NumberFormat2(__c.DateTime.GetMonth(_now), 2, 0, 0, false);
        String _t = __c.NumberFormat2(__c.DateTime.GetDayOfMonth(_now), 2, 0, 0, false);
        String _w = BA.NumberToString(_getweekofyear(_now));
        switch (BA.switchObjectToInt(_main._setuppage._spinnersavemode._getselectedindex(), 3, 2, 1, 0, 4)) {
            case 0:
                // Only the exact item "UDXLog_dd_mm_yyyy" gives day-first order; any other
                // selection gives UDXLog_yyyy_mm_dd.db.
                switch (BA.switchObjectToInt(_main._setuppage._spn_dateiformat._getselecteditem(),
                        "UDXLog_dd_mm_yyyy")) {
                    case 0:
                        _fname = "UDXLog_" + _t + "_" + _m + "_" + _a + ".db";
                        break;
                    default:
                        _fname = "UDXLog_" + _a + "_" + _m + "_" + _t + ".db";
                        break;
                }
                break;
            case 1:
                // Only "UDXLog_yyyy_ww" puts the year first; otherwise week 7 gives
                // UDXLog_7_yyyy.db.
                switch (BA.switchObjectToInt(_main._setuppage._spn_dateiformat._getselecteditem(), "UDXLog_yyyy_ww")) {
                    case 0:
                        _fname = "UDXLog_" + _a + "_" + _w + ".db";
                        break;
                    default:
                        _fname = "UDXLog_" + _w + "_" + _a + ".db";
                        break;
                }
                break;
            case 2:
                switch (BA.switchObjectToInt(_main._setuppage._spn_dateiformat._getselecteditem(), "UDXLog_yyyy_mm")) {
                    case 0:
                        _fname = "UDXLog_" + _a + "_" + _m + ".db";
                        break;
                    default:
                        _fname = "UDXLog_" + _m + "_" + _a + ".db";
                        break;
                }
                break;
            case 3:
                _fname = "UDXLog_" + _a + ".db";
                break;
            case 4:
                // A custom name gets ".db" appended unless it already ends with it in any letter
                // case; with no name entered UDXLog_Logfile.db is used.
                if (!_main._setuppage._lbl_dateinamein.getText().equals("")) {
                    if (_main._setuppage._lbl_dateinamein.getText().toLowerCase().endsWith(".db")) {
                        _fname = _main._setuppage._lbl_dateinamein.getText();
                    } else {
                        _fname = _main._setuppage._lbl_dateinamein.getText() + ".db";
                    }
                } else {
                    _fname = "UDXLog_Logfile.db";
                }
                break;
            default:
                break;
        }
        return _fname;
    }

    /**
     * Returns the slash-separated part that has the shape of a base call: one or two letters, one
     * or two digits and one to four letters, or digit-letter-digit followed by letters. Parts
     * without a digit, such as a portable suffix "P", fail the full-match test; if several parts
     * match, the last one wins, and with none the result is empty.
     */
    public static String _getcall(String _call) throws Exception {
        String _return = "";
        String[] _call_teile = __c.Regex.Split("/", _call.trim());
        for (int _i = 0; _i <= _call_teile.length - 1; _i++) {
            if (__c.Regex.IsMatch("[A-Za-z]{1,2}\\d{1,2}[A-Za-z]{1,4}", _call_teile[_i])
                    || __c.Regex.IsMatch("\\d{1}[A-Za-z]{1}\\d{1}[A-Za-z]{1,4}", _call_teile[_i])) {
                _return = _call_teile[_i];
            }
        }
        return _return;
    }

    /**
     * Reads the country code of the JVM's default locale, Locale.getDefault().getCountry(),
     * through reflection; it is empty when the locale has no country.
     */
    public static String _getcountry() throws Exception {
        Reflection _r = new Reflection();
        _r.Target = _r.RunStaticMethod("java.util.Locale", "getDefault", (Object[]) __c.Null, (String[]) __c.Null);
        String _ret = BA.ObjectToString(_r.RunMethod("getCountry"));
        _r = (Reflection) __c.Null;
        return _ret;
    }

    /**
     * Same splitting as _trennadif: the text is cut at "<", the name before ":" is lower-cased and
     * the value is everything after ">" up to the next "<". The tag's length is not used, so
     * "<GRIDSQUARE:4>JN48 <MODE:2>CW" gives "JN48 " with the space. A missing field gives an empty
     * string.
     */
    public static String _getlocator(String _x) throws Exception {
        Map _map1 = new Map();
        _map1.Initialize();
        String[] _s = __c.Regex.Split("<", _x);
        for (int _i = 1; _i <= _s.length - 1; _i++) {
            if (_s[_i].indexOf(":") < 0) {
                continue;
            }
            _map1.Put(_s[_i].substring(0, _s[_i].indexOf(":")).toLowerCase(), _s[_i].substring(_s[_i].indexOf(">") + 1));
        }
        return BA.ObjectToString(_map1.GetDefault("gridsquare", ""));
    }

    /**
     * Week number with weeks starting on Sunday and the week of 1 January counted as week 1.
     * GetDayOfWeek returns 1 for Sunday, so _dayofweek is 0 to 6 for the year's first day, and the
     * day of year is shifted by it before dividing by 7. If 1 January is a Wednesday (3), day 5
     * gives floor((5 - 1 + 3) / 7) + 1 = 2.
     */
    public static int _getweekofyear(long _datetoscan) throws Exception {
        int _dayofweek = __c.DateTime.GetDayOfWeek(_dateutils._setdate(__c.DateTime.GetYear(_datetoscan), 1, 1)) - 1;
        return (int) (__c.Floor((__c.DateTime.GetDayOfYear(_datetoscan) - 1 + _dayofweek) / 7.0) + 1.0);
    }

    /**
     * Turns an error text into a localized hint by searching, ignoring case and in this order, for
     * an SSL handshake failure, an unresolved host, a denied permission and the assets folder;
     * anything else gets txt_err_code_5. For the first two the source "GPX_DL" gets its own texts
     * preceded by a newline.
     */
    public static String _http_err_check(String _text, String _quelle) throws Exception {
        StringBuilderWrapper _sbtext = new StringBuilderWrapper();
        _sbtext.Initialize();
        if (_text.toLowerCase().contains("sslhandshakeexception")) {
            switch (BA.switchObjectToInt(_quelle, "GPX_DL")) {
                case 0:
                    _sbtext.Append("\n");
                    _sbtext.Append(_main._loc._localize("txt_err_code_1")).Append("\n");
                    _sbtext.Append(_main._loc._localize("txt_err_code_2"));
                    break;
                default:
                    _sbtext.Append(_main._loc._localize("txt_err_code_6"));
                    break;
            }
        } else if (_text.toLowerCase().contains("unable to resolve host")) {
            switch (BA.switchObjectToInt(_quelle, "GPX_DL")) {
                case 0:
                    _sbtext.Append("\n");
                    _sbtext.Append(_main._loc._localize("txt_err_code_3"));
                    break;
                default:
                    _sbtext.Append(_main._loc._localize("txt_err_code_4"));
                    break;
            }
        } else if (_text.toLowerCase().contains("permission denied")) {
            _sbtext.Append(_main._loc._localize("txt_err_code_7"));
        } else if (_text.toLowerCase().contains("assets folder")) {
            _sbtext.Append("Assets Folder, keine Schreibrechte");
        } else {
            _sbtext.Append(_main._loc._localize("txt_err_code_5"));
        }
        return _sbtext.ToString();
    }

    // Builds an HTML page; items given as String(2) with "-" in the second field become list entries
    public static String _list_to_html(List _list, String _ziel) throws Exception {
        // Items are plain objects, written as their string form, or String arrays of text and
        // marker, where null or "null" in an element counts as empty. Consecutive items marked "-"
        // share one <ul>, closed when an unmarked item follows or at the end; other items become
        // <br> lines. Texts go in without escaping, so HTML inside them stays markup. An empty
        // list gives an empty string, not an empty page.
        __c.LogImpl("79895937", "list_to_html", 0);
        boolean _ul = false;
        StringBuilderWrapper _msgbox_html = new StringBuilderWrapper();
        _msgbox_html.Initialize();
        if (_list.getSize() > 0) {
            _msgbox_html.Append("\n<!DOCTYPE html Public \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n   <html>\n\t\t<head>\n\t\t<meta content=\"text/html; charset=UTF-8\" http-equiv=\"content-type\">\n\t\t<title>UDXLog "
                    + __c.SmartStringFormatter("", _ziel) + "</title>\n\t\t</head>\n\t<body>\n");
            for (int _i = 0; _i <= _list.getSize() - 1; _i++) {
                String _listitem = "";
                String[] _ret = new String[2];
                Arrays.fill(_ret, "");
                // GetType of a Java array starts with "[", for example "[Ljava.lang.String;",
                // which tells arrays apart from plain strings.
                if (__c.GetType(_list.Get(_i)).startsWith("[")) {
                    String[] _org = (String[]) _list.Get(_i);
                    if (_org[0] != null && !_org[0].toLowerCase().equals("null")) {
                        _listitem = _org[0];
                    } else {
                        _ret[0] = "";
                    }
                    if (_org[1] != null && !_org[1].toLowerCase().equals("null")) {
                        _ret[1] = _org[1];
                    } else {
                        _ret[1] = "";
                    }
                } else {
                    _listitem = BA.ObjectToString(_list.Get(_i));
                    _ret[1] = "";
                }
                _ret[0] = _listitem;
                if (!_ret[1].trim().equals("-") && _ul) {
                    _msgbox_html.Append("</ul>");
                    _ul = false;
                }
                if (_ret[1] == null) {
                    _msgbox_html.Append("<br>").Append(_ret[0]).Append("\n");
                } else {
                    switch (BA.switchObjectToInt(_ret[1].trim(), "-")) {
                        case 0:
                            if (!_ul) {
                                _msgbox_html.Append("<ul>").Append("\n");
                            }
                            _msgbox_html.Append("  <li>" + __c.SmartStringFormatter("", _ret[0]) + "</li>").Append("\n");
                            _ul = true;
                            break;
                        default:
                            _msgbox_html.Append("<br>").Append(_ret[0]).Append("\n");
                            break;
                    }
                }
            }
            if (_ul) {
                _msgbox_html.Append("</ul>").Append("\n");
                _ul = false;
            }
            _msgbox_html.Append("</body>").Append("\n");
            _msgbox_html.Append("</html>");
            __c.LogImpl("79896011", "msgbox_html, Lade html", 0);
            __c.LogImpl("79896012", "HTML zum Anzeigen:", 0);
            __c.LogImpl("79896013", _msgbox_html.ToString(), 0);
            __c.LogImpl("79896014", "--------------------------------------", 0);
        }
        return _msgbox_html.ToString();
    }

    /**
     * Height needed to show _t wrapped at width _w in the given font, computed by calling the
     * static MeasureMultilineTextHeight below through a JavaObject wrapping this class.
     */
    public static double _measuremultilinetextheight(JFX.FontWrapper _font, double _w, String _t) throws Exception {
        return BA.ObjectToNumber(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), getObject()))
                .RunMethod("MeasureMultilineTextHeight", new Object[]{_font.getObject(), _t, _w}));
    }

    /**
     * Shows the list as an HTML page in a dialog and returns a wrapper that completes with the
     * pressed button as an XUI DialogResponse value. With an empty list no dialog appears and the
     * wrapper completes with null.
     */
    public static Common.ResumableSubWrapper _msgbox_html(List _msg, String _titel, String _pos, String _can,
            String _neg, String _showprog, B4XViewWrapper _target) throws Exception {
        ResumableSub_msgbox_html rsub = new ResumableSub_msgbox_html(null, _msg, _titel, _pos, _can, _neg, _showprog,
                _target);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * State machine: 1 to 15 turn empty button captions into a single space; 21 to 65 build the
     * page, with 22, 71 and 72 forming the loop over _msg and 24 to 64 handling one item; 66 to 69
     * close the page and show the dialog; 73 receives the answer. parent is null, and its fields
     * are static, reached by type.
     */
    public static class ResumableSub_msgbox_html extends BA.ResumableSub {
        servicemodul parent;
        List _msg;
        String _titel;
        String _pos;
        String _can;
        String _neg;
        String _showprog;
        B4XViewWrapper _target;

        public ResumableSub_msgbox_html(servicemodul parent, List _msg, String _titel, String _pos, String _can,
                String _neg, String _showprog, B4XViewWrapper _target) {
            this.parent = parent;
            this._msg = _msg;
            this._titel = _titel;
            this._pos = _pos;
            this._can = _can;
            this._neg = _neg;
            this._showprog = _showprog;
            this._target = _target;
        }

        boolean _vargentable = false;
        StringBuilderWrapper _sbn = null;
        int _i = 0;
        String _toch = "";
        String[] _str = null;
        String[] _org = null;
        b4xdialog _dialog = null;
        B4XViewWrapper _pwv = null;
        Common.ResumableSubWrapper _rs = null;
        int _ret = 0;
        /**
         * Step and last index of the item loop run by states 71 and 72.
         */
        int step10;
        int limit10;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        __c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        __c.LogImpl("79764865", "msgbox_html", 0);
                        continue;
                    case 1:
                        state = 6;
                        if (_pos.equals("")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _pos = " ";
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 12;
                        if (_neg.equals("")) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 12;
                        _neg = " ";
                        continue;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 18;
                        if (_can.equals("")) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 18;
                        _can = " ";
                        continue;
                    case 18:
                        state = 19;
                        continue;
                    case 19:
                        state = 70;
                        if (_msg.getSize() > 0) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        _vargentable = false;
                        _sbn = new StringBuilderWrapper();
                        _sbn.Initialize();
                        _sbn.Append("\n<!DOCTYPE html Public \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n   <html>\n\t\t<head>\n\t\t<meta content=\"text/html; charset=UTF-8\" http-equiv=\"content-type\">\n\t\t<title>UDXLog "
                                + __c.SmartStringFormatter("", _titel) + "</title>\n\t\t</head>\n\t<body>\n");
                        continue;
                    case 22:
                        state = 66;
                        step10 = 1;
                        limit10 = _msg.getSize() - 1;
                        _i = 0;
                        state = 71;
                        continue;
                    case 24:
                        state = 25;
                        _toch = "";
                        _str = new String[2];
                        Arrays.fill(_str, "");
                        continue;
                    case 25:
                        state = 46;
                        // A String array item supplies text and marker; any other item is shown as
                        // its string form without a marker (state 45).
                        if (__c.GetType(_msg.Get(_i)).startsWith("[")) {
                            state = 27;
                            continue;
                        }
                        state = 45;
                        continue;
                    case 27:
                        state = 28;
                        _org = (String[]) _msg.Get(_i);
                        continue;
                    case 28:
                        state = 35;
                        if (_org[0] != null && !_org[0].toLowerCase().equals("null")) {
                            state = 32;
                            continue;
                        }
                        state = 30;
                        continue;
                    case 30:
                        state = 35;
                        _str[0] = "";
                        continue;
                    case 32:
                        state = 35;
                        _toch = _org[0];
                        continue;
                    case 35:
                        state = 36;
                        continue;
                    case 36:
                        state = 43;
                        if (_org[1] != null && !_org[1].toLowerCase().equals("null")) {
                            state = 40;
                            continue;
                        }
                        state = 38;
                        continue;
                    case 38:
                        state = 43;
                        _str[1] = "";
                        continue;
                    case 40:
                        state = 43;
                        _str[1] = _org[1];
                        continue;
                    case 43:
                        state = 46;
                        continue;
                    case 45:
                        state = 46;
                        _toch = BA.ObjectToString(_msg.Get(_i));
                        _str[1] = "";
                        continue;
                    case 46:
                        state = 47;
                        // Unlike _list_to_html, < and > are escaped here, so tags in the message
                        // text show up as text.
                        _str[0] = _toch.replace("<", "&lt;").replace(">", "&gt;");
                        continue;
                    case 47:
                        state = 50;
                        // An item without the "-" marker ends an open bullet list before it is
                        // written.
                        if (!_str[1].trim().equals("-") && _vargentable) {
                            state = 49;
                        }
                        continue;
                    case 49:
                        state = 50;
                        _sbn.Append("</ul>");
                        _vargentable = false;
                        continue;
                    case 50:
                        state = 65;
                        if (_str[1] == null) {
                            state = 52;
                            continue;
                        }
                        state = 54;
                        continue;
                    case 52:
                        state = 65;
                        _sbn.Append("<br>").Append(_str[0]).Append("\n");
                        continue;
                    case 54:
                        state = 55;
                        continue;
                    case 55:
                        state = 64;
                        // Marker "-" after trimming makes the item a <li>, opening a <ul> first if
                        // none is open; any other marker gives a <br> line.
                        switch (BA.switchObjectToInt(_str[1].trim(), "-")) {
                            case 0:
                                state = 57;
                                continue;
                            default:
                                state = 63;
                                continue;
                        }
                    case 57:
                        state = 58;
                        continue;
                    case 58:
                        state = 61;
                        if (!_vargentable) {
                            state = 60;
                        }
                        continue;
                    case 60:
                        state = 61;
                        _sbn.Append("<ul>").Append("\n");
                        continue;
                    case 61:
                        state = 64;
                        _sbn.Append("  <li>" + __c.SmartStringFormatter("", _str[0]) + "</li>").Append("\n");
                        _vargentable = true;
                        continue;
                    case 63:
                        state = 64;
                        _sbn.Append("<br>").Append(_str[0]).Append("\n");
                        continue;
                    case 64:
                        state = 65;
                        continue;
                    case 65:
                        state = 72;
                        continue;
                    case 66:
                        state = 69;
                        if (_vargentable) {
                            state = 68;
                        }
                        continue;
                    case 68:
                        state = 69;
                        _sbn.Append("</ul>").Append("\n");
                        _vargentable = false;
                        continue;
                    case 69:
                        state = 70;
                        _sbn.Append("</body>").Append("\n");
                        _sbn.Append("</html>");
                        __c.LogImpl("79764947", "msgbox_html, Lade html", 0);
                        __c.LogImpl("79764948", "HTML zum Anzeigen:", 0);
                        __c.LogImpl("79764949", _sbn.ToString(), 0);
                        __c.LogImpl("79764950", "--------------------------------------", 0);
                        // The dialog is built only once the page is complete, and its positive
                        // button is placed at x 0, the negative at x 200 with width 200.
                        _dialog = new b4xdialog();
                        _dialog._initialize(ba, _target);
                        _dialog._putattop = true;
                        __c.LogImpl("79764956", "Create Panel und Load Layout", 0);
                        _pwv = B4XViewWrapper.XUI.CreatePanel(ba, "");
                        // 400 by 500 panel carrying the WebView layout; it becomes the dialog's
                        // content in _showcustom.
                        _pwv.SetLayoutAnimated(0, 0.0, 0.0, 400.0, 500.0);
                        _pwv.LoadLayout("WebView", ba);
                        __c.LogImpl("79764963", "Show Custom", 0);
                        // _showcustom returns a wrapper that completes with the pressed button; it
                        // is awaited after the page is loaded.
                        _rs = _dialog._showcustom(_pwv, _pos, _neg, _can);
                        _dialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Positive).setLeft(0.0);
                        _dialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Negative).setLeft(200.0);
                        _dialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Negative).setWidth(200.0);
                        _dialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Negative).SetTextAlignment("CENTER", "LEFT");
                        _dialog._buttonscolor = parent._buttoncolor;
                        _dialog._buttonstextcolor = parent._textcolor;
                        _dialog._buttonsheight = __c.DipToCurrent(30);
                        __c.LogImpl("79764976", "Lade HTML String", 0);
                        parent._webview1.LoadHtml(_sbn.ToString());
                        __c.LogImpl("79764985", "Warte auf Entscheidung", 0);
                        // resume returns here; the runtime calls it again in state 73 with the
                        // response in result[0].
                        __c.WaitFor("complete", ba, this, _rs);
                        state = 73;
                        return;
                    case 70:
                        state = -1;
                        continue;
                    case 71:
                        state = 66;
                        // Loop test for a step of 1: continue while _i <= limit10, so a list of
                        // three items runs _i = 0, 1, 2 and an empty range goes straight to state
                        // 66.
                        if (step10 > 0 && _i <= limit10 || step10 < 0 && _i >= limit10) {
                            state = 24;
                        }
                        continue;
                    case 72:
                        state = 71;
                        _i = 0 + _i + step10;
                        continue;
                    case 73:
                        state = 70;
                        // The response is handed on as this sub's result.
                        _ret = (Integer) result[0];
                        __c.ReturnFromResumableSub(this, _ret);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Has no body; the Wait For calls in this class take their results from the result array
     * passed to resume.
     */
    public static void _complete(int _result) throws Exception {
    }

    /**
     * Like _msgbox_html but takes finished HTML: the string is loaded as it is, the panel is 600
     * by 500, and button captions are passed on unchanged. Returns a wrapper completing with the
     * dialog response.
     */
    public static Common.ResumableSubWrapper _msgbox_webview(String _msg, String _titel, String _pos, String _can,
            String _neg, String _showprog, B4XViewWrapper _target) throws Exception {
        ResumableSub_msgbox_WebView rsub = new ResumableSub_msgbox_WebView(null, _msg, _titel, _pos, _can, _neg,
                _showprog, _target);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * State machine: 0 builds and shows the dialog, 1 and 3 position the negative button only when
     * it has a caption, 4 sets colours, loads the page and waits, 5 returns the response.
     */
    public static class ResumableSub_msgbox_WebView extends BA.ResumableSub {
        servicemodul parent;
        String _msg;
        String _titel;
        String _pos;
        String _can;
        String _neg;
        String _showprog;
        B4XViewWrapper _target;

        public ResumableSub_msgbox_WebView(servicemodul parent, String _msg, String _titel, String _pos, String _can,
                String _neg, String _showprog, B4XViewWrapper _target) {
            this.parent = parent;
            this._msg = _msg;
            this._titel = _titel;
            this._pos = _pos;
            this._can = _can;
            this._neg = _neg;
            this._showprog = _showprog;
            this._target = _target;
        }

        b4xdialog _dialog = null;
        B4XViewWrapper _p = null;
        Common.ResumableSubWrapper _rs = null;
        int _ret = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        __c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        __c.LogImpl("79830401", "msgbox_WebView", 0);
                        __c.LogImpl("79830402",
                                "Pos: " + __c.SmartStringFormatter("", _pos) + "\nNeg: "
                                + __c.SmartStringFormatter("", _neg) + "\nCan: "
                                + __c.SmartStringFormatter("", _can) + "", 0);
                        _dialog = new b4xdialog();
                        _dialog._initialize(ba, _target);
                        __c.LogImpl("79830411", "Create Panel und Load Layout", 0);
                        _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
                        _p.SetLayoutAnimated(0, 0.0, 0.0, 600.0, 500.0);
                        _p.LoadLayout("WebView", ba);
                        __c.LogImpl("79830418", "Show Custom", 0);
                        _rs = _dialog._showcustom(_p, _pos, _neg, _can);
                        _dialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Positive).setLeft(0.0);
                        continue;
                    case 1:
                        state = 4;
                        if (!_neg.equals("")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _dialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Negative).setLeft(200.0);
                        _dialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Negative).setWidth(200.0);
                        _dialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Negative).SetTextAlignment("CENTER", "LEFT");
                        continue;
                    case 4:
                        state = -1;
                        _dialog._buttonscolor = parent._buttoncolor;
                        _dialog._buttonstextcolor = parent._textcolor;
                        _dialog._buttonsheight = __c.DipToCurrent(30);
                        __c.LogImpl("79830433", "Lade HTML String", 0);
                        parent._webview1.LoadHtml(_msg);
                        __c.LogImpl("79830442", "Warte auf Entscheidung", 0);
                        __c.WaitFor("complete", ba, this, _rs);
                        state = 5;
                        return;
                    case 5:
                        state = -1;
                        _ret = (Integer) result[0];
                        __c.ReturnFromResumableSub(this, _ret);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows _items in a multi-select list dialog with OK and Cancel, at least one item selectable,
     * and returns a wrapper completing with the selected items on OK or a new empty list
     * otherwise.
     */
    public static Common.ResumableSubWrapper _multilist(List _items, String _title, B4XViewWrapper _target)
            throws Exception {
        ResumableSub_MultiList rsub = new ResumableSub_MultiList(null, _items, _title, _target);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * State machine: 0 builds and shows the dialog and list template, 1, 11, 12 and 3 resize every
     * shown item to 40 dip, 4 waits for the button, 13 stores it, 5 to 9 return the result. The
     * resize loop runs after _showtemplate over as many items as the list view holds at that
     * point.
     */
    public static class ResumableSub_MultiList extends BA.ResumableSub {
        servicemodul parent;
        List _items;
        String _title;
        B4XViewWrapper _target;

        public ResumableSub_MultiList(servicemodul parent, List _items, String _title, B4XViewWrapper _target) {
            this.parent = parent;
            this._items = _items;
            this._title = _title;
            this._target = _target;
        }

        b4xdialog _dialog = null;
        b4xlisttemplate _options = null;
        Common.ResumableSubWrapper _rs = null;
        int _z = 0;
        int _result = 0;
        List _l = null;
        int step23;
        int limit23;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        __c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _dialog = new b4xdialog();
                        _dialog._initialize(ba, _target);
                        _dialog._backgroundcolor = parent._bgc;
                        _dialog._putattop = true;
                        _dialog._buttonsheight = __c.DipToCurrent(30);
                        _dialog._buttonscolor = parent._buttoncolor;
                        _dialog._buttonstextcolor = parent._textcolor;
                        _dialog._title = _title;
                        _dialog._titlebartextcolor = parent._textcolor;
                        _options = new b4xlisttemplate();
                        _options._initialize(ba);
                        _options._options = _items;
                        _options._allowmultiselection = true;
                        _options._multiselectionminimum = 1;
                        _options._customlistview1._defaulttextcolor = parent._textcolor;
                        _options._customlistview1._defaulttextbackgroundcolor = parent._bgc;
                        _options._customlistview1._pressedcolor = B4XViewWrapper.XUI.Color_Red;
                        _options._mbase.setColor(parent._bgc);
                        _options._customlistview1._designerlabel.setAlignment("CENTER_LEFT");
                        _options._customlistview1._sv.setColor(parent._bgc);
                        _rs = _dialog._showtemplate(_options, "OK", "", "Cancel");
                        __c.LogImpl("79699354", BA.NumberToString(_options._customlistview1._getsize()), 0);
                        continue;
                    case 1:
                        state = 4;
                        step23 = 1;
                        limit23 = _options._customlistview1._getsize() - 1;
                        _z = 0;
                        state = 11;
                        continue;
                    case 3:
                        state = 12;
                        _options._customlistview1._resizeitem(_z, __c.DipToCurrent(40));
                        continue;
                    case 4:
                        state = 5;
                        __c.WaitFor("complete", ba, this, _rs);
                        state = 13;
                        return;
                    case 5:
                        state = 10;
                        // Every answer other than positive, cancel included, yields an empty list,
                        // so the caller receives a List in both cases.
                        if (_result == B4XViewWrapper.XUI.DialogResponse_Positive) {
                            state = 7;
                            continue;
                        }
                        state = 9;
                        continue;
                    case 7:
                        state = 10;
                        __c.LogImpl("79699371", BA.NumberToString(_options._selecteditem.length()), 0);
                        __c.ReturnFromResumableSub(this, _options._selecteditems);
                        return;
                    case 9:
                        state = 10;
                        _l = new List();
                        _l.Initialize();
                        __c.ReturnFromResumableSub(this, _l);
                        return;
                    case 10:
                        state = -1;
                        continue;
                    case 11:
                        state = 4;
                        if (step23 > 0 && _z <= limit23 || step23 < 0 && _z >= limit23) {
                            state = 3;
                        }
                        continue;
                    case 12:
                        state = 11;
                        _z = 0 + _z + step23;
                        continue;
                    case 13:
                        state = 5;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Creates the shared objects and colours; _datumanzeiger, the choosers, the dialogs and _sql
     * are null until this runs. The background is ARGB 255, 245, 245, 245, a light grey.
     */
    public static String _process_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _fx = new JFX();
        _datumanzeiger = new String[3];
        Arrays.fill(_datumanzeiger, "");
        _datumanzeige = "";
        _fc = new FileChooserWrapper();
        _dc = new DirectoryChooserWrapper();
        _lbl_progdiagspin = new LabelWrapper();
        _cpb = new circularprogressbar();
        _cld_progdiagspin = new b4xdialog();
        _cld_progdiagalt = new b4xdialog();
        _b4xloadingindicator1 = new b4xloadingindicator();
        _lbl_progdiagalt = new LabelWrapper();
        _webview1 = new WebViewWrapper();
        _bgc = B4XViewWrapper.XUI.Color_ARGB(255, 245, 245, 245);
        _buttoncolor = B4XViewWrapper.XUI.Color_LightGray;
        _textcolor = B4XViewWrapper.XUI.Color_Black;
        _sql = new SQL();
        _fold = "";
        return "";
    }

    /**
     * Shows the text progress dialog, or only updates its text when starter's progdialogalt_run
     * flag says it is open. The dialog is not awaited; every path sets the flag to true and
     * completes the wrapper with true.
     */
    public static Common.ResumableSubWrapper _progdiagalt(String _txt, B4XViewWrapper _target) throws Exception {
        ResumableSub_ProgDiagAlt rsub = new ResumableSub_ProgDiagAlt(null, _txt, _target);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * State machine: 1 checks the running flag; 4 and 6 initialize the dialog on first use; 7
     * builds a 300 by 150 white panel from the ProgDiagAlt layout, sets the label and shows it
     * without buttons; 9 hands an open dialog to _progdiagalt_change; 10 sets the flag and
     * finishes.
     */
    public static class ResumableSub_ProgDiagAlt extends BA.ResumableSub {
        servicemodul parent;
        String _txt;
        B4XViewWrapper _target;

        public ResumableSub_ProgDiagAlt(servicemodul parent, String _txt, B4XViewWrapper _target) {
            this.parent = parent;
            this._txt = _txt;
            this._target = _target;
        }

        B4XViewWrapper _p = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        __c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        __c.LogImpl("79437185", "ProgDiagAlt: " + _txt, 0);
                        continue;
                    case 1:
                        state = 10;
                        if (!parent._starter._progdialogalt_run) {
                            state = 3;
                            continue;
                        }
                        state = 9;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 7;
                        if (!parent._cld_progdiagalt.IsInitialized()) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        parent._cld_progdiagalt._initialize(ba, _target);
                        continue;
                    case 7:
                        state = 10;
                        _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
                        _p.SetLayoutAnimated(0, 0.0, 0.0, 300.0, 150.0);
                        _p.LoadLayout("ProgDiagAlt", ba);
                        _p.setColor(B4XViewWrapper.XUI.Color_White);
                        parent._lbl_progdiagalt.setText(_txt);
                        parent._cld_progdiagalt._showcustom(_p, "", "", "");
                        continue;
                    case 9:
                        state = 10;
                        _progdiagalt_change(_txt, _target);
                        continue;
                    case 10:
                        state = -1;
                        parent._starter._progdialogalt_run = true;
                        __c.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Updates the label of the open text progress dialog. If that throws because the label was
     * never initialized, the flag is cleared, the dialog is opened through _progdiagalt and the
     * sub sleeps 50 ms; any other exception is swallowed.
     */
    public static void _progdiagalt_change(String _txt, B4XViewWrapper _target) throws Exception {
        new ResumableSub_ProgDiagAlt_Change(null, _txt, _target).resume(ba, null);
    }

    /**
     * While catchState is non-zero, an exception inside resume is recorded with setLastException
     * and execution jumps to that state (5 here); with catchState 0 it propagates to the caller.
     * State 6 then inspects the message.
     */
    public static class ResumableSub_ProgDiagAlt_Change extends BA.ResumableSub {
        servicemodul parent;
        String _txt;
        B4XViewWrapper _target;

        public ResumableSub_ProgDiagAlt_Change(servicemodul parent, String _txt, B4XViewWrapper _target) {
            this.parent = parent;
            this._txt = _txt;
            this._target = _target;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 10;
                                catchState = 5;
                                state = 3;
                                continue;
                            case 3:
                                state = 10;
                                catchState = 5;
                                parent._lbl_progdiagalt.setText(_txt);
                                continue;
                            case 5:
                                state = 6;
                                catchState = 0;
                                continue;
                            case 6:
                                state = 9;
                                // the dialog was not created yet, so open it
                                if (__c.LastException(ba).getMessage().contains("Object should first be initialized")) {
                                    state = 8;
                                }
                                continue;
                            case 8:
                                state = 9;
                                // Clearing the flag first makes _progdiagalt take its opening path
                                // instead of calling back into this method.
                                parent._starter._progdialogalt_run = false;
                                _progdiagalt(_txt, _target);
                                __c.Sleep(ba, this, 50);
                                state = 11;
                                return;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 9;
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

    /**
     * Closes the text progress dialog with result -1 and clears its flag; if closing throws, the
     * error is only logged and the flag keeps its value.
     */
    public static String _progdiagalt_off() throws Exception {
        __c.LogImpl("79568257", "ProgDiagAlt_Off", 0);
        try {
            _cld_progdiagalt._close(-1);
            _starter._progdialogalt_run = false;
        } catch (Exception e) {
            ba.setLastException(e);
            __c.LogImpl("79568262", BA.ObjectToString(__c.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Opens the spinner progress dialog on first use (300 by 150, ProgDiagSpin layout, no
     * buttons), or forwards to _progdiagspin_change when starter's progdialogspin_run flag says it
     * is open; then the label and progress value are set and the flag becomes true. Runs
     * synchronously and returns no wrapper.
     */
    public static String _progdiagspin(String _txt, long _prog, B4XViewWrapper _target) throws Exception {
        __c.LogImpl("79175041", "ProgDiagSpin", 0);
        if (!_starter._progdialogspin_run) {
            if (!_cld_progdiagspin.IsInitialized()) {
                _cld_progdiagspin._initialize(ba, _target);
            }
            B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
            _p.SetLayoutAnimated(0, 0.0, 0.0, 300.0, 150.0);
            _p.LoadLayout("ProgDiagSpin", ba);
            _p.setColor(B4XViewWrapper.XUI.Color_White);
            _cld_progdiagspin._showcustom(_p, "", "", "");
        } else {
            _progdiagspin_change(_txt, _prog, _target);
        }
        _lbl_progdiagspin.setText(_txt);
        _cpb._setvalue(_prog);
        _starter._progdialogspin_run = true;
        return "";
    }

    /**
     * Same recovery as _progdiagalt_change, for the spinner label and bar: an uninitialized-object
     * error clears the flag, reopens the dialog through _progdiagspin and sleeps 50 ms.
     */
    public static void _progdiagspin_change(String _txt, long _wert, B4XViewWrapper _target) throws Exception {
        new ResumableSub_ProgDiagSpin_Change(null, _txt, _wert, _target).resume(ba, null);
    }

    public static class ResumableSub_ProgDiagSpin_Change extends BA.ResumableSub {
        servicemodul parent;
        String _txt;
        long _wert;
        B4XViewWrapper _target;

        public ResumableSub_ProgDiagSpin_Change(servicemodul parent, String _txt, long _wert, B4XViewWrapper _target) {
            this.parent = parent;
            this._txt = _txt;
            this._wert = _wert;
            this._target = _target;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 10;
                                catchState = 5;
                                state = 3;
                                continue;
                            case 3:
                                state = 10;
                                catchState = 5;
                                parent._lbl_progdiagspin.setText(_txt);
                                parent._cpb._setvalue(_wert);
                                continue;
                            case 5:
                                state = 6;
                                catchState = 0;
                                continue;
                            case 6:
                                state = 9;
                                if (__c.LastException(ba).getMessage().contains("Object should first be initialized")) {
                                    state = 8;
                                }
                                continue;
                            case 8:
                                state = 9;
                                // Clearing the flag first makes _progdiagspin create the dialog
                                // rather than forward back here.
                                parent._starter._progdialogspin_run = false;
                                _progdiagspin(_txt, _wert, _target);
                                __c.Sleep(ba, this, 50);
                                state = 11;
                                return;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 9;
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

    /**
     * Closes the spinner dialog with result -1 and clears its flag; errors are logged and leave
     * the flag unchanged.
     */
    public static String _progdiagspin_off() throws Exception {
        try {
            _cld_progdiagspin._close(-1);
            _starter._progdialogspin_run = false;
        } catch (Exception e) {
            ba.setLastException(e);
            __c.LogImpl("79371654", BA.ObjectToString(__c.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Sets only the spinner's progress value. If the bar was never initialized, the dialog is
     * reopened with this value and with the text currently in _lbl_progdiagalt, the label of the
     * other progress dialog.
     */
    public static void _progdiagspin_value(byte _wert, B4XViewWrapper _target) throws Exception {
        new ResumableSub_ProgDiagSpin_Value(null, _wert, _target).resume(ba, null);
    }

    /**
     * Same catchState pattern as the change classes: state 3 sets the value, 5 and 6 check the
     * message, 8 reopens and sleeps, 11 resumes after the sleep.
     */
    public static class ResumableSub_ProgDiagSpin_Value extends BA.ResumableSub {
        servicemodul parent;
        byte _wert;
        B4XViewWrapper _target;

        public ResumableSub_ProgDiagSpin_Value(servicemodul parent, byte _wert, B4XViewWrapper _target) {
            this.parent = parent;
            this._wert = _wert;
            this._target = _target;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 10;
                                catchState = 5;
                                state = 3;
                                continue;
                            case 3:
                                state = 10;
                                catchState = 5;
                                parent._cpb._setvalue(_wert);
                                continue;
                            case 5:
                                state = 6;
                                catchState = 0;
                                continue;
                            case 6:
                                state = 9;
                                if (__c.LastException(ba).getMessage().contains("Object should first be initialized")) {
                                    state = 8;
                                }
                                continue;
                            case 8:
                                state = 9;
                                parent._starter._progdialogspin_run = false;
                                _progdiagspin(parent._lbl_progdiagalt.getText(), _wert, _target);
                                __c.Sleep(ba, this, 50);
                                state = 11;
                                return;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 9;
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

    // Maps a frequency in kHz to its amateur band name
    public static String _qrg_band(String _qrg) throws Exception {
        // Expects kHz. A comma counts as decimal point, and anything other than digits or
        // digits.digits returns empty. With two or more decimals the dot is dropped, so "14.074"
        // becomes 14074 (20m) and "144.300" becomes 144300 (2m); with one decimal "7.1" stays 7.1
        // and matches nothing. Ranges are tested in order, bounds inclusive; no match gives an
        // empty string.
        __c.LogImpl("78323073", "qrg_band", 0);
        __c.LogImpl("78323074", "QRG Org: " + _qrg, 0);
        if (_qrg.equals("")) {
            return "";
        }
        _qrg = _qrg.replace(",", ".");
        if (!__c.Regex.IsMatch("\\d+", _qrg) && !__c.Regex.IsMatch("\\d+\\.\\d+", _qrg)) {
            return "";
        }
        String _wert;
        if (_qrg.contains(".")) {
            String[] _wert_teile = __c.Regex.Split("\\.", _qrg);
            // Only the dot is removed, not the digits after it, so the digit count after the dot
            // sets the scale of the result.
            if (_wert_teile[1].length() >= 2) {
                _wert = _wert_teile[0] + _wert_teile[1];
            } else {
                _wert = _qrg;
            }
        } else {
            _wert = _qrg;
        }
        __c.LogImpl("78323089", "QRG 'Such': " + _wert, 0);
        if (Double.parseDouble(_wert) >= 3500.0 && Double.parseDouble(_wert) <= 3900.0) {
            return "80m";
        }
        if (Double.parseDouble(_wert) >= 5351.0 && Double.parseDouble(_wert) <= 5367.0) {
            return "60m";
        }
        if (Double.parseDouble(_wert) >= 7000.0 && Double.parseDouble(_wert) <= 7200.0) {
            return "40m";
        }
        if (Double.parseDouble(_wert) >= 10100.0 && Double.parseDouble(_wert) <= 10150.0) {
            return "30m";
        }
        if (Double.parseDouble(_wert) >= 14000.0 && Double.parseDouble(_wert) <= 14350.0) {
            return "20m";
        }
        if (Double.parseDouble(_wert) >= 18068.0 && Double.parseDouble(_wert) <= 18168.0) {
            return "17m";
        }
        if (Double.parseDouble(_wert) >= 21000.0 && Double.parseDouble(_wert) <= 21450.0) {
            return "15m";
        }
        if (Double.parseDouble(_wert) >= 24890.0 && Double.parseDouble(_wert) <= 24990.0) {
            return "12m";
        }
        if (Double.parseDouble(_wert) >= 28000.0 && Double.parseDouble(_wert) <= 29700.0) {
            return "10m";
        }
        if (Double.parseDouble(_wert) >= 70150.0 && Double.parseDouble(_wert) <= 72800.0) {
            return "4m";
        }
        if (Double.parseDouble(_wert) >= 50000.0 && Double.parseDouble(_wert) <= 51000.0) {
            return "6m";
        }
        if (Double.parseDouble(_wert) >= 144000.0 && Double.parseDouble(_wert) <= 146000.0) {
            return "2m";
        }
        if (Double.parseDouble(_wert) >= 430000.0 && Double.parseDouble(_wert) <= 440000.0) {
            return "70cm";
        }
        if (Double.parseDouble(_wert) >= 1.26E06 && Double.parseDouble(_wert) <= 1.3E06) {
            return "23cm";
        }
        if (Double.parseDouble(_wert) >= 2.32E06 && Double.parseDouble(_wert) <= 2.45E06) {
            return "13cm";
        }
        if (Double.parseDouble(_wert) >= 3.4E06 && Double.parseDouble(_wert) <= 3.475E06) {
            return "9cm";
        }
        if (Double.parseDouble(_wert) >= 1E07 && Double.parseDouble(_wert) <= 1.05E07) {
            return "3cm";
        }
        if (Double.parseDouble(_wert) >= 2.4E07 && Double.parseDouble(_wert) <= 2.425E07) {
            return "1,2cm";
        }
        if (Double.parseDouble(_wert) >= 4.7E07 && Double.parseDouble(_wert) <= 4.72E07) {
            return "6mm";
        }
        if (Double.parseDouble(_wert) >= 7.55E07 && Double.parseDouble(_wert) <= 8.1E07) {
            return "4mm";
        }
        return "";
    }

    public static String _qrg_band_to_band() throws Exception {
        __c.LogImpl("78126465", "QRG_Band_to_Band", 0);
        // When the band spinner is visible its value is the band; otherwise the band is derived
        // from the frequency label on the main page.
        if (_b4xpages._mainpage()._spinner1.getVisible()) {
            return BA.ObjectToString(_b4xpages._mainpage()._spinner1.getValue());
        }
        return _qrg_band(_b4xpages._mainpage()._lbl_qrg.getText());
    }

    /**
     * Band to a five-character right-aligned band field. A value containing "m" in any case is
     * taken as a band name, anything else as kHz for _qrg_band; "14074" gives "20m" and then
     * "14000". Bands not listed, such as 160m, 60m, 30m, 17m and 12m, give an empty string.
     */
    public static String _qrg_cbr(String _band) throws Exception {
        String _tband;
        if (_band.toLowerCase().contains("m")) {
            _tband = _band;
        } else {
            _tband = _qrg_band(_band);
        }
        switch (BA.switchObjectToInt(_tband, "80m", "40m", "20m", "15m", "10m", "6m", "4m", "2m", "70cm", "23cm",
                "13cm", "9cm", "3cm", "1,2cm", "6mm", "4mm")) {
            case 0:
                return " 3500";
            case 1:
                return " 7000";
            case 2:
                return "14000";
            case 3:
                return "21000";
            case 4:
                return "28000";
            case 5:
                return "   50";
            case 6:
                return "   70";
            case 7:
                return "  144";
            case 8:
                return "  432";
            case 9:
                return " 1.2G";
            case 10:
                return " 2.3G";
            case 11:
                return " 3.4G";
            case 12:
                return "  10G";
            case 13:
                return "  24G";
            case 14:
                return "  47G";
            case 15:
                return "  75G";
            default:
                return "";
        }
    }

    /**
     * Band name or kHz (same rule as _qrg_cbr) to a band label for 6m and up; 23cm gives "1,3GHz"
     * and 4mm "76GHz", lower bands an empty string.
     */
    public static String _qrg_edi(String _band) throws Exception {
        String _tband;
        if (_band.toLowerCase().contains("m")) {
            _tband = _band;
        } else {
            _tband = _qrg_band(_band);
        }
        switch (BA.switchObjectToInt(_tband, "6m", "4m", "2m", "70cm", "23cm", "13cm", "9cm", "3cm", "1,2cm", "6mm",
                "4mm")) {
            case 0:
                return "50MHz";
            case 1:
                return "70MHz";
            case 2:
                return "144MHz";
            case 3:
                return "432MHz";
            case 4:
                return "1,3GHz";
            case 5:
                return "2,3GHz";
            case 6:
                return "3,4GHz";
            case 7:
                return "10GHz";
            case 8:
                return "24GHz";
            case 9:
                return "47GHz";
            case 10:
                return "76GHz";
            default:
                return "";
        }
    }

    /**
     * Looks up a kHz value in a fixed table of inclusive lower and upper bounds and returns the
     * first band containing it, or an empty string. The table adds 160m and 6cm to those of
     * _qrg_band and starts 23cm at 1240000, so "1250000" gives 23cm here but nothing there. _qrg
     * must parse as a number, or parseDouble throws.
     */
    public static String _qrg_to_band(String _qrg) throws Exception {
        String[] _band = new String[2];
        Arrays.fill(_band, "");
        boolean _found = false;
        List _bands = new List();
        _bands.Initialize();
        _bands.Add(new String[]{"1800", "2000", "160m"});
        _bands.Add(new String[]{"3500", "3800", "80m"});
        _bands.Add(new String[]{"5351", "5367", "60m"});
        _bands.Add(new String[]{"7000", "7200", "40m"});
        _bands.Add(new String[]{"10100", "10150", "30m"});
        _bands.Add(new String[]{"14000", "14350", "20m"});
        _bands.Add(new String[]{"18068", "18168", "17m"});
        _bands.Add(new String[]{"21000", "21450", "15m"});
        _bands.Add(new String[]{"24890", "24990", "12m"});
        _bands.Add(new String[]{"28000", "29700", "10m"});
        _bands.Add(new String[]{"50000", "51000", "6m"});
        _bands.Add(new String[]{"70150", "72800", "4m"});
        _bands.Add(new String[]{"144000", "146000", "2m"});
        _bands.Add(new String[]{"430000", "440000", "70cm"});
        _bands.Add(new String[]{"1240000", "1300000", "23cm"});
        _bands.Add(new String[]{"2320000", "2450000", "13cm"});
        _bands.Add(new String[]{"3400000", "3475000", "9cm"});
        _bands.Add(new String[]{"5650000", "5850000", "6cm"});
        _bands.Add(new String[]{"10000000", "10500000", "3cm"});
        _bands.Add(new String[]{"24000000", "24250000", "1,2cm"});
        _bands.Add(new String[]{"47000000", "47200000", "6mm"});
        _bands.Add(new String[]{"75500000", "81000000", "4mm"});
        for (int _i = 0; _i <= _bands.getSize() - 1; _i++) {
            _band = (String[]) _bands.Get(_i);
            if (Double.parseDouble(_qrg) >= Double.parseDouble(_band[0])
                    && Double.parseDouble(_qrg) <= Double.parseDouble(_band[1])) {
                _found = true;
                break;
            }
        }
        // _found guards the result because after a loop without match _band still holds the last
        // table row.
        if (_found) {
            return _band[2];
        }
        return "";
    }

    // "qb" looks up by frequency, otherwise by band name
    public static String[] _qrg_to_range(String _qandr, String _qortext) throws Exception {
        // Returns {lower kHz, upper kHz, name} as strings from the same table as _qrg_to_band:
        // ("qb", "7050") and, with any other mode, (x, "40m") both give {"7000", "7200", "40m"}.
        // Name lookup is exact and case-sensitive; no match gives three empty strings.
        __c.LogImpl("77864321", "R:" + _qandr, 0);
        __c.LogImpl("77864322", "Q:" + _qortext, 0);
        String[] _band = new String[2];
        Arrays.fill(_band, "");
        boolean _found = false;
        List _bands = new List();
        _bands.Initialize();
        _bands.Add(new String[]{"1800", "2000", "160m"});
        _bands.Add(new String[]{"3500", "3800", "80m"});
        _bands.Add(new String[]{"5351", "5367", "60m"});
        _bands.Add(new String[]{"7000", "7200", "40m"});
        _bands.Add(new String[]{"10100", "10150", "30m"});
        _bands.Add(new String[]{"14000", "14350", "20m"});
        _bands.Add(new String[]{"18068", "18168", "17m"});
        _bands.Add(new String[]{"21000", "21450", "15m"});
        _bands.Add(new String[]{"24890", "24990", "12m"});
        _bands.Add(new String[]{"28000", "29700", "10m"});
        _bands.Add(new String[]{"50000", "51000", "6m"});
        _bands.Add(new String[]{"70150", "72800", "4m"});
        _bands.Add(new String[]{"144000", "146000", "2m"});
        _bands.Add(new String[]{"430000", "440000", "70cm"});
        _bands.Add(new String[]{"1240000", "1300000", "23cm"});
        _bands.Add(new String[]{"2320000", "2450000", "13cm"});
        _bands.Add(new String[]{"3400000", "3475000", "9cm"});
        _bands.Add(new String[]{"5650000", "5850000", "6cm"});
        _bands.Add(new String[]{"10000000", "10500000", "3cm"});
        _bands.Add(new String[]{"24000000", "24250000", "1,2cm"});
        _bands.Add(new String[]{"47000000", "47200000", "6mm"});
        _bands.Add(new String[]{"75500000", "81000000", "4mm"});
        if (_qandr.equals("qb")) {
            for (int _i = 0; _i <= _bands.getSize() - 1; _i++) {
                _band = (String[]) _bands.Get(_i);
                if (Double.parseDouble(_qortext) >= Double.parseDouble(_band[0])
                        && Double.parseDouble(_qortext) <= Double.parseDouble(_band[1])) {
                    _found = true;
                    break;
                }
            }
        } else {
            for (int _i = 0; _i <= _bands.getSize() - 1; _i++) {
                _band = (String[]) _bands.Get(_i);
                if (_qortext.equals(_band[2])) {
                    _found = true;
                    break;
                }
            }
        }
        // Logs the last row examined, which is the final table row when nothing matched.
        __c.LogImpl("77864370", _band[0] + "," + _band[1] + "," + _band[2], 0);
        if (_found) {
            return _band;
        }
        return new String[]{"", "", ""};
    }

    /**
     * Reads every key and value of one table of the setup database into a map, decrypting each
     * blob with B4XEncryption and a fixed password and decoding it as UTF-8. Folder, file and
     * table are created when missing, so a first read gives an empty map. The table name is
     * concatenated into the SQL and must be a plain SQLite identifier. On an error the map read so
     * far is returned; _sql stays open afterwards.
     */
    public static Map _readsetupmapencoded(String _table) throws Exception {
        __c.LogImpl("710027009", "ReadSetupMapEncoded, Table: " + _table, 0);
        _fold = __c.File.DirData("UDXLog_Win") + "\\Service";
        B4XEncryption _encrypt = new B4XEncryption();
        Map _m = new Map();
        _m.Initialize();
        _m.Clear();
        SQL.ResultSetWrapper _r = null;
        try {
            if (!__c.File.Exists(__c.File.DirData("UDXLog_Win"), "Service")) {
                __c.File.MakeDir(__c.File.DirData("UDXLog_Win"), "Service");
            }
            // The shared connection may still be open from an earlier read; it is closed before
            // reopening on the setup file.
            if (_sql.IsInitialized()) {
                _sql.Close();
            }
            if (!__c.File.Exists(_fold, "UD_UDX.db")) {
                __c.LogImpl("710027025", "SetUpFile wird angelegt", 0);
                // The last argument lets InitializeSQLite create the file; it is true only when
                // the file is missing.
                _sql.InitializeSQLite(_fold, "UD_UDX.db", true);
            } else {
                __c.LogImpl("710027028", "Open Setup File", 0);
                _sql.InitializeSQLite(_fold, "UD_UDX.db", false);
            }
            _sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS " + _table + " (key TEXT PRIMARY KEY, value BLOB)");
            _r = _sql.ExecQuery("SELECT key, value FROM " + _table);
            while (_r.NextRow()) {
                // Each value must have been written by _writesetupmapencodet with the same
                // password, or Decrypt throws and the catch ends the read.
                byte[] _entwert = _encrypt.Decrypt(_r.GetBlob2(1), "pwd");
                _m.Put(_r.GetString2(0), __c.BytesToString(_entwert, 0, _entwert.length, "UTF8"));
            }
            _r.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            __c.LogImpl("710027044", "readMap Error: " + BA.ObjectToString(__c.LastException(ba)), 0);
            if (_r != null) {
                _r.Close();
            }
        }
        return _m;
    }

    // Looks up the names of the references in the local summit and station databases
    public static String _reftoname_2(String _refcode) throws Exception {
        // Works only when BergePos.db exists in starter's service folder, otherwise returns empty.
        // Each ";" part containing "/" and "-" is searched in Berge with LIKE %part%, stopping at
        // the first with an ID. If the code contains "TP", parts that _chk_ref classes as STPW are
        // then searched in Ref_St of TPSX_Abrechnung.db with LIKE but no wildcards, stopping at
        // the first station. The result has a "reference: name" line per database that gave a
        // name.
        String _c = "";
        String _ref = "";
        __c.LogImpl("78912897", "RefToName_2: " + _refcode, 0);
        StringBuilderWrapper _sbreturn = new StringBuilderWrapper();
        _sbreturn.Initialize();
        if (__c.File.Exists(_starter._pfad_service, "BergePos.db")) {
            SQL _sql = new SQL();
            _sql.InitializeSQLite(_starter._pfad_service, "BergePos.db", false);
            String[] _array = __c.Regex.Split(";", _refcode);
            for (int _i = 0; _i <= _array.length - 1; _i++) {
                _c = "";
                _ref = _array[_i].trim().toUpperCase();
                if (_ref.contains("/") && _ref.contains("-")) {
                    // ExecQuerySingleResult2 returns null when no row matches; the nulls are
                    // turned into empty strings before comparing.
                    _c = _sql.ExecQuerySingleResult2("SELECT IFNULL(Cmt,'') FROM Berge WHERE Berg LIKE ?",
                            __c.ArrayToList(new Object[]{"%" + _ref + "%"}));
                    String _id = _sql.ExecQuerySingleResult2("SELECT ID FROM Berge WHERE Berg LIKE ?",
                            __c.ArrayToList(new Object[]{"%" + _ref + "%"}));
                    __c.LogImpl("78912916",
                            "" + __c.SmartStringFormatter("", Integer.valueOf(_i)) + ", "
                            + __c.SmartStringFormatter("", _ref) + ", " + __c.SmartStringFormatter("", _c) + ", "
                            + __c.SmartStringFormatter("", _id) + "", 0);
                    try {
                        if (_id == null) {
                            _id = "";
                        }
                        if (_c == null) {
                            _c = "";
                        }
                    } catch (Exception e) {
                        ba.setLastException(e);
                        __c.LogImpl("78912922", BA.ObjectToString(__c.LastException(ba)), 0);
                    }
                    if (!_id.equals("")) {
                        __c.LogImpl("78912926", "ID Gefunden, verlasse Schleife", 0);
                        break;
                    }
                }
            }
            // _c and _ref now belong to the part where the loop stopped, or to the last part,
            // which is why the reported line uses _ref.
            _sql.Close();
            if (!_c.equals("")) {
                _sbreturn.Append(_ref).Append(": ").Append(_c).Append("\n");
            }
            String _d = "";
            if (_refcode.toUpperCase().contains("TP")) {
                // The closed SQL object is reused for the second database.
                _sql.InitializeSQLite(_starter._pfad_service, "TPSX_Abrechnung.db", false);
                for (int _i = 0; _i <= _array.length - 1; _i++) {
                    _d = "";
                    _ref = _array[_i].trim().toUpperCase();
                    __c.LogImpl("78912947", "Teste: " + _ref, 0);
                    if (_chk_ref(_ref).equals("STPW")) {
                        _d = _sql.ExecQuerySingleResult2("SELECT IFNULL(Station,'') FROM Ref_St WHERE Ref LIKE ?",
                                __c.ArrayToList(new Object[]{_ref}));
                    }
                    if (_d != null && !_d.equals("")) {
                        break;
                    }
                }
                _sql.Close();
            }
            try {
                if (_d == null) {
                    _d = "";
                }
            } catch (Exception e) {
                ba.setLastException(e);
                __c.LogImpl("78912959", BA.ObjectToString(__c.LastException(ba)), 0);
            }
            if (!_d.equals("")) {
                _sbreturn.Append(_ref).Append(": ").Append(_d).Append("\n");
            }
            try {
                __c.LogImpl("78912971", "R\u00fcckgabe ist: " + _sbreturn.ToString(), 0);
                return _sbreturn.ToString();
            } catch (Exception e) {
                ba.setLastException(e);
                __c.LogImpl("78912974", "Catch", 0);
                return "";
            }
        }
        return "";
    }

    /**
     * Resolves names like _reftoname_2, but if nothing is found it waits for get_gma_refs to fetch
     * the reference into the local database and, when that reports true, queries again. The
     * wrapper completes with the name lines or an empty string.
     */
    public static Common.ResumableSubWrapper _reftoname_3(String _refcode) throws Exception {
        ResumableSub_RefToName_3 rsub = new ResumableSub_RefToName_3(null, _refcode);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * State machine: 0 queries, 1 checks for an empty result, 3 waits for the fetch, 11 stores its
     * boolean, 4 and 6 query again on success, 10 returns the text.
     */
    public static class ResumableSub_RefToName_3 extends BA.ResumableSub {
        servicemodul parent;
        String _refcode;

        public ResumableSub_RefToName_3(servicemodul parent, String _refcode) {
            this.parent = parent;
            this._refcode = _refcode;
        }

        String _tmpreturn = "";
        boolean _r = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        __c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        __c.LogImpl("78978433", "RefToName_3: " + _refcode, 0);
                        _tmpreturn = _reftoname_2(_refcode);
                        continue;
                    case 1:
                        state = 10;
                        if (_tmpreturn.equals("")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        // fetch the unknown reference into the database first
                        state = 4;
                        __c.WaitFor("complete", ba, this, parent._get_gma_refs._singlereftodb(_refcode));
                        state = 11;
                        return;
                    case 4:
                        state = 9;
                        if (_r) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 9;
                        _tmpreturn = _reftoname_2(_refcode);
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = -1;
                        __c.LogImpl("78978442", "Ref to Name 3 fertig, rufe Return auf", 0);
                        __c.ReturnFromResumableSub(this, _tmpreturn);
                        return;
                    case 11:
                        state = 4;
                        _r = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Maps each character through starter's mreplace map; a character without an entry becomes
     * "_", so the map must list every character that should survive, not only the replaced ones.
     * With entries only for ä and ü, "aü" gives "_" followed by ü's replacement.
     */
    public static String _replace_umlaut(String _t) throws Exception {
        StringBuilderWrapper _mreturn = new StringBuilderWrapper();
        _mreturn.Initialize();
        for (int _i = 0; _i <= _t.length() - 1; _i++) {
            String _c = BA.ObjectToString(_t.charAt(_i));
            _mreturn.Append(_c.replace(_c, BA.ObjectToString(_starter._mreplace.GetDefault(_c, "_"))));
        }
        return _mreturn.ToString();
    }

    /**
     * Shows news entries newer than the last dismissed one, without blocking the caller. news.db
     * is copied from the assets on each call; Show_News.udx holds the highest dismissed number,
     * read as 0 when missing or unreadable. Entries come in the UI language if the first query's
     * map has it as a key, else in English, newest first, and are shown with _msgbox_html. Only
     * the negative button stores the current maximum, so other answers show the same news again.
     */
    public static void _shownews(B4XViewWrapper _target) throws Exception {
        new ResumableSub_ShowNews(null, _target).resume(ba, null);
    }

    /**
     * Two catch regions: errors in states 3 to 27 jump to 29, which logs and closes the database;
     * reading Show_News.udx in state 9 has its own handler at 11 that falls back to 0 and goes on.
     */
    public static class ResumableSub_ShowNews extends BA.ResumableSub {
        servicemodul parent;
        B4XViewWrapper _target;

        public ResumableSub_ShowNews(servicemodul parent, B4XViewWrapper _target) {
            this.parent = parent;
            this._target = _target;
        }

        SQL _sql_n = null;
        String _varlatest = "";
        String _varversionnews = "";
        String _lang = "";
        Map _lang_m = null;
        List _datenliste_neu = null;
        int _resnews = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                __c.LogImpl("79961473", "====================================", 0);
                                __c.LogImpl("79961474", "News", 0);
                                _sql_n = new SQL();
                                continue;
                            case 1:
                                state = 30;
                                catchState = 29;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 29;
                                __c.File.Copy(__c.File.getDirAssets(), "news.db", parent._starter._pfad_service,
                                        "news.db");
                                _varlatest = BA.NumberToString(0);
                                _varversionnews = "";
                                _lang = "";
                                _lang_m = new Map();
                                _lang_m.Initialize();
                                continue;
                            case 4:
                                state = 13;
                                if (__c.File.Exists(parent._starter._pfad_service, "Show_News.udx")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 12;
                                catchState = 11;
                                state = 9;
                                continue;
                            case 9:
                                state = 12;
                                catchState = 11;
                                _varlatest = __c.File.ReadString(parent._starter._pfad_service, "Show_News.udx");
                                __c.LogImpl("79961493", "varLatest: " + _varlatest, 0);
                                continue;
                            case 11:
                                state = 12;
                                catchState = 29;
                                __c.LogImpl("79961495", "Fehler beim Einlesen von Show_News.udx", 0);
                                _varlatest = BA.NumberToString(0);
                                continue;
                            case 12:
                                state = 13;
                                catchState = 29;
                                continue;
                            case 13:
                                state = 14;
                                _sql_n = new SQL();
                                _sql_n.InitializeSQLite(parent._starter._pfad_service, "news.db", false);
                                _lang_m = parent._dbutils._executemap(_sql_n, "SELECT * FROM News",
                                        (String[]) __c.Null);
                                continue;
                            case 14:
                                state = 19;
                                if (_lang_m.ContainsKey(parent._main._loc._getlanguage())) {
                                    state = 16;
                                    continue;
                                }
                                state = 18;
                                continue;
                            case 16:
                                state = 19;
                                _lang = parent._main._loc._getlanguage();
                                continue;
                            case 18:
                                state = 19;
                                _lang = "en";
                                continue;
                            case 19:
                                state = 20;
                                _datenliste_neu = new List();
                                _datenliste_neu.Initialize();
                                // _varlatest goes into the SQL as text, so the file must hold a
                                // number. The rows are passed to _msgbox_html, where an array
                                // row's second field, here Format, acts as the marker, so a Format
                                // of "-" shows the entry as a bullet point.
                                _datenliste_neu = parent._dbutils._executememorytable(_sql_n,
                                        "SELECT " + _lang + ", Format FROM News WHERE Nummer > " + _varlatest
                                        + " ORDER BY Nummer DESC", (String[]) __c.Null, 0);
                                // The highest number over all news, not only the new ones, is what
                                // gets stored when the user dismisses them.
                                _varversionnews = _sql_n.ExecQuerySingleResult("SELECT MAX(Nummer) FROM News");
                                _sql_n.Close();
                                __c.LogImpl("79961522", "News Latest Version: " + _varversionnews, 0);
                                __c.LogImpl("79961523",
                                        "DatenListe.Size: " + BA.NumberToString(_datenliste_neu.getSize()), 0);
                                continue;
                            case 20:
                                state = 27;
                                if (_datenliste_neu.getSize() > 0) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                // Waits for the news dialog; the pressed button arrives in state
                                // 31.
                                __c.WaitFor("complete", ba, this,
                                        _msgbox_html(_datenliste_neu, "News", "o.K.", "",
                                        parent._main._loc._localize("txt_news_gelesen"),
                                        parent._main._loc._localizeparams("txt_Lade_x",
                                        __c.ArrayToList(new Object[]{"News"})), _target));
                                state = 31;
                                return;
                            case 23:
                                state = 26;
                                // the negative button means "do not show again"
                                if (_resnews == B4XViewWrapper.XUI.DialogResponse_Negative) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                __c.LogImpl("79961534", "schreibe das nicht erneut anzeigen", 0);
                                // Storing the maximum makes the next call's query return only
                                // entries numbered above it.
                                __c.File.WriteString(parent._starter._pfad_service, "Show_News.udx", _varversionnews);
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 30;
                                continue;
                            case 29:
                                state = 30;
                                catchState = 0;
                                __c.LogImpl("79961539", "Fehler bei Copy von News", 0);
                                if (_sql_n.IsInitialized()) {
                                    _sql_n.Close();
                                }
                                __c.LogImpl("79961540", BA.ObjectToString(__c.LastException(ba)), 0);
                                continue;
                            case 30:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 31:
                                state = 23;
                                _resnews = (Integer) result[0];
                                __c.LogImpl("79961527", "++++++++++++++++++", 0);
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

    // Orders the references by refOrder; those not listed there are appended
    public static List _sortlistbyref(List _gmarefs, List _reforder) throws Exception {
        // The map serves as a set of gmaRefs. References from refOrder present there are added in
        // refOrder's order (an item listed twice there is added twice), then the remaining gmaRefs
        // follow in their own order. gmaRefs [C, A, X] with refOrder [A, B, C] gives [A, C, X].
        Map _m = new Map();
        List _l = new List();
        _m.Initialize();
        _l.Initialize();
        BA.IterableList group6 = _gmarefs;
        int groupLen6 = group6.getSize();
        for (int index6 = 0; index6 < groupLen6; index6++) {
            _m.Put(group6.Get(index6), "");
        }
        BA.IterableList group9 = _reforder;
        int groupLen9 = group9.getSize();
        for (int index9 = 0; index9 < groupLen9; index9++) {
            Object _n = group9.Get(index9);
            // Values are stored as empty strings, so Get returns null only for absent keys.
            if (_m.Get(_n) != null) {
                _l.Add(_n);
            }
        }
        BA.IterableList group12 = _gmarefs;
        int groupLen12 = group12.getSize();
        for (int index12 = 0; index12 < groupLen12; index12++) {
            Object _n = group12.Get(index12);
            if (_l.IndexOf(_n) < 0) {
                _l.Add(_n);
            }
        }
        return _l;
    }

    /**
     * Accepts a ten-character date in the system pattern that parses, splits into three parts at
     * the stored separator, has a year from 1950 to the current year, a month up to 12, a day
     * within the month's length, and does not lie in the future. Relies on _datumformatservice
     * having set separator and positions; any exception gives false.
     */
    public static boolean _testdate(String _funkdate) throws Exception {
        __c.LogImpl("77471105", "TestDate", 0);
        __c.LogImpl("77471106",
                "To Test: " + __c.SmartStringFormatter("", _funkdate) + ", len "
                + __c.SmartStringFormatter("", Integer.valueOf(_funkdate.length())) + "", 0);
        try {
            if (_funkdate.length() != 10) {
                return false;
            }
            __c.LogImpl("77471111", "Test Parsen", 0);
            // DateParse throws on text that does not fit the current date format; the catch turns
            // that into false.
            long _do_now = __c.DateTime.DateParse(_funkdate);
            String[] _dat = __c.Regex.Split("\\" + _starter._vardatumtrenn, _funkdate);
            for (int _i = 0; _i <= _dat.length - 1; _i++) {
                __c.LogImpl("77471121", _dat[_i], 0);
            }
            if (_dat.length != 3) {
                return false;
            }
            // The parts are read at the positions _datumformatservice stored, so "dd.MM.yyyy"
            // takes the year from part 2.
            long _y = (long) Double.parseDouble(_dat[_starter._vardatumposy]);
            long _m = (long) Double.parseDouble(_dat[_starter._vardatumposm]);
            long _d = (long) Double.parseDouble(_dat[_starter._vardatumposd]);
            if (_y < 1950L) {
                return false;
            }
            if (_y > __c.DateTime.GetYear(__c.DateTime.getNow())) {
                return false;
            }
            if (_m > 12L) {
                return false;
            }
            // The day limit comes from dateutils for this month and year.
            if (_d > _dateutils._numberofdaysinmonth((int) _m, (int) _y)) {
                return false;
            }
            if (_d > 31L) {
                return false;
            }
            __c.LogImpl("77471140", "in Zukunft?", 0);
            if (_do_now > __c.DateTime.getNow()) {
                return false;
            }
            __c.LogImpl("77471143", "alles o.k.", 0);
            return true;
        } catch (Exception e) {
            ba.setLastException(e);
            __c.LogImpl("77471147", "LastException: " + BA.ObjectToString(__c.LastException(ba)), 0);
            return false;
        }
    }

    /**
     * True only for a 24-hour time with two-digit hour and minute, 00:00 to 23:59; "9:05" and
     * "24:00" fail because the pattern must match the whole string.
     */
    public static boolean _testtime(String _funktime) throws Exception {
        if (__c.Regex.IsMatch("(0[0-9]|1[0-9]|2[0-3]):[0-5][0-9]", _funktime)) {
            return true;
        }
        return false;
    }

    // Splits an ADIF string into a map of lower-case field names and values
    public static Map _trennadif(String _comment) throws Exception {
        // Text before the first "<" lands in element 0, which the loop skips; parts without ":",
        // such as "<eor>", are skipped too. The value runs to the next "<" and is not cut to the
        // tag's length, and a repeated tag overwrites the earlier value.
        // "<MODE:2>CW<GRIDSQUARE:4>JN48" gives mode "CW" and gridsquare "JN48".
        Map _m = new Map();
        _m.Initialize();
        String[] _al = __c.Regex.Split("<", _comment);
        for (int _i = 1; _i <= _al.length - 1; _i++) {
            if (_al[_i].indexOf(":") < 0) {
                continue;
            }
            _m.Put(_al[_i].substring(0, _al[_i].indexOf(":")).toLowerCase(), _al[_i].substring(_al[_i].indexOf(">") + 1));
        }
        return _m;
    }

    /**
     * Renders ADIF fields as one line: comment, then gridsquare, then the rest in map order.
     * _aktion 0 or 1 labels comment and locator, below 3 the other fields get their tag names,
     * from 3 up only values appear. Comment and locator are joined with ", ", other fields with
     * ",". "<COMMENT:2>hi<GRIDSQUARE:4>JN48<MODE:2>CW" with _aktion 2 gives "hi, JN48,mode: CW".
     */
    public static String _trenncomment(String _comment, byte _aktion) throws Exception {
        Map _result = new Map();
        StringBuilderWrapper _sb = new StringBuilderWrapper();
        _result.Initialize();
        _sb.Initialize();
        Map _m = _trennadif(_comment);
        if (_m.ContainsKey("comment")) {
            if (_aktion <= 1) {
                _sb.Append(_starter._colnamealias[9]).Append(": ");
            }
            _sb.Append(BA.ObjectToString(_m.Get("comment")));
        }
        if (_m.ContainsKey("gridsquare")) {
            if (_sb.getLength() > 0) {
                _sb.Append(", ");
            }
            if (_aktion <= 1) {
                _sb.Append("Loc: ");
            }
            _sb.Append(BA.ObjectToString(_m.Get("gridsquare")));
        }
        for (int _i = 0; _i <= _m.getSize() - 1; _i++) {
            if (!_m.GetKeyAt(_i).equals("comment") && !_m.GetKeyAt(_i).equals("gridsquare")) {
                if (_sb.getLength() > 0) {
                    _sb.Append(",");
                }
                if (_aktion < 3) {
                    _sb.Append(BA.ObjectToString(_m.GetKeyAt(_i))).Append(": ");
                }
                _sb.Append(BA.ObjectToString(_m.GetValueAt(_i)));
            }
        }
        return _sb.ToString();
    }

    /**
     * Stores each map entry in the given table of the setup database: the value as text, encoded
     * as UTF-8 and encrypted with the same fixed password the reader uses. Folder, file and table
     * are created when missing, the shared connection is closed at the end, and errors are not
     * caught here but reach the caller.
     */
    public static String _writesetupmapencodet(String _table, Map _m) throws Exception {
        __c.LogImpl("710092545", "WriteSetupMapEncodet", 0);
        _fold = __c.File.DirData("UDXLog_Win") + "\\Service";
        __c.LogImpl("710092549", "Folder: " + _fold, 0);
        __c.LogImpl("710092550", "Map: " + _table, 0);
        B4XEncryption _encrypt = new B4XEncryption();
        if (!__c.File.Exists(__c.File.DirData("UDXLog_Win"), "Service")) {
            __c.File.MakeDir(__c.File.DirData("UDXLog_Win"), "Service");
        }
        if (_sql.IsInitialized()) {
            _sql.Close();
        }
        if (!__c.File.Exists(_fold, "UD_UDX.db")) {
            __c.LogImpl("710092561", "SetUpFile wird angelegt", 0);
            _sql.InitializeSQLite(_fold, "UD_UDX.db", true);
        } else {
            __c.LogImpl("710092564", "Open Setup File", 0);
            _sql.InitializeSQLite(_fold, "UD_UDX.db", false);
        }
        _sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS " + _table + " (key TEXT PRIMARY KEY, value BLOB)");
        BA.IterableList group16 = _m.Keys();
        int groupLen16 = group16.getSize();
        for (int index16 = 0; index16 < groupLen16; index16++) {
            String _t1 = BA.ObjectToString(group16.Get(index16));
            byte[] _entwert = _encrypt.Encrypt(BA.ObjectToString(_m.Get(_t1)).getBytes("UTF8"), "pwd");
            _sql.ExecNonQuery2("DELETE FROM " + _table + " WHERE key = ?", __c.ArrayToList(new Object[]{_t1}));
            // Delete followed by insert replaces an existing key and leaves other rows of the
            // table untouched.
            _sql.ExecNonQuery2("INSERT INTO " + _table + " VALUES(?, ?)", __c.ArrayToList(new Object[]{_t1, _entwert}));
        }
        _sql.Close();
        return "";
    }

    /**
     * Measures wrapped text height with JavaFX's internal Utils.computeTextHeight, looked up by
     * reflection; setAccessible lifts the access check for it. The LOGICAL_VERTICAL_CENTER bounds
     * type is used, and a missing class or method makes the lookup throw.
     */
    public static double MeasureMultilineTextHeight(Font font, String text, double width) throws Exception {
        Method method = Class.forName("com.sun.javafx.scene.control.skin.Utils")
                .getDeclaredMethod("computeTextHeight", Font.class, String.class, double.class, TextBoundsType.class);
        method.setAccessible(true);
        return (Double) method.invoke(null, font, text, width, TextBoundsType.LOGICAL_VERTICAL_CENTER);
    }
}
