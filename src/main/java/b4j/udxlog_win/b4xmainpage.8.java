/*
 * Runs the main page of a desktop logging app: it holds the form's views, two SQL handles, timers
 * and a TCP client link to another instance on the port in _port. Connecting is done by resumable
 * subs. Each one first tears down the current link, opens a fresh socket and suspends until the
 * client_connected event. ConnectToServer then either binds a length-prefixed AsyncStreams to the
 * socket and sends a serialized Info_Request message, or reports the failure.
 * ConnectToServer_Suche only hands the Boolean outcome back to a waiting caller. _updatestate,
 * _senddata, _ser, _client and _astream are the state these routines share, and _countcalls counts
 * distinct calls from an SQL query.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.SplitPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.customlistview;

import java.util.Arrays;

/**
 * Every field starts as null or zero and gets its objects only in _class_globals. That method must
 * therefore run before any other method here touches a view, timer or socket;
 * _closeexistingconnection, for example, dereferences _astream and _client directly.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public JFX _fx = null;
    public Form _form = null;
    public SQL _sql_i = null;
    public Timer _timer1 = null;
    public Timer _checkalive = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
    public LabelWrapper _lbl_khz = null;
    public LabelWrapper _lbl_band_col = null;
    public LabelWrapper _lbl_log_vom = null;
    public LabelWrapper _lbl_log_datum = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
    public LabelWrapper _lbl_log_zeit = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _lbl_rst_s = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
    public LabelWrapper _lbl_rst_r = null;
    public LabelWrapper _lbl_log_zum = null;
    public ButtonWrapper _btn_save = null;
    public ButtonWrapper _btn_clear = null;
    public ComboBoxWrapper _spinner1 = null;
    public LabelWrapper _label8 = null;
    public LabelWrapper _label9 = null;
    public ComboBoxWrapper _spinner2 = null;
    public LabelWrapper _lbl_comment = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung = null;
    public CheckboxWrapper _btn_updatetime = null;
    public CheckboxWrapper _take_loc = null;
    public CheckboxWrapper _view_karte = null;
    public CheckboxWrapper _view_profil = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
    public LabelWrapper _lbl_locator = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
    public LabelWrapper _lbl_name = null;
    public TextInputControlWrapper.TextFieldWrapper _box_name = null;
    public LabelWrapper _lbl_qsl_s = null;
    public ComboBoxWrapper _spn_qsl_s = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
    public LabelWrapper _barname = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
    public ListViewWrapper _listview_vberg = null;
    public ListViewWrapper _listview_zberg = null;
    public ListViewWrapper _listview1 = null;
    public byte _varoffset = 0;
    public ButtonWrapper _btn_call_sbw_abrechnung = null;
    public ButtonWrapper _btn_end = null;
    public ButtonWrapper _btn_call_setup = null;
    public ButtonWrapper _btn_logcheck = null;
    public ButtonWrapper _btn_call_logview = null;
    public ButtonWrapper _btn_call_export = null;
    public ButtonWrapper _btn_call_import = null;
    public ButtonWrapper _btn_merge = null;
    public ButtonWrapper _btn_qsl = null;
    public boolean _varsavecalls = false;
    public ButtonWrapper _btn_logview_selfile = null;
    public SQL _sql_s_tmp = null;
    public String _query = "";
    public byte _varclearround = 0;
    public boolean _varclearaftersafe = false;
    public boolean _varcallenter = false;
    public byte _contestmode = 0;
    public boolean _varspinnerband = false;
    public boolean _change_user_qsl = false;
    public boolean _change_auto = false;
    public int[] _cols_band = null;
    public String[] _datumsplit = null;
    public Map _hidemap = null;
    public ButtonWrapper _btn_call_karten_view = null;
    public ButtonWrapper _btn_test = null;
    public LabelWrapper _lbl = null;
    public ComboBoxWrapper _spn = null;
    public LabelWrapper _lbl_band = null;
    public LabelWrapper _lbl_dist = null;
    /**
     * Turns outgoing message objects into bytes for _senddata. The receiving side must decode them
     * with the same serializer format.
     */
    public B4XSerializator _ser = null;
    public boolean _connected = false;
    public boolean _varcheckconnection = false;
    /**
     * Swapped for a brand-new SocketWrapper on every connect attempt, so any reference kept to an
     * earlier value points at the previous socket, not the live one.
     */
    public SocketWrapper _client = null;
    public SocketWrapper.ServerSocketWrapper _server = null;
    /**
     * Bound to the current _client's input and output streams only after ConnectToServer succeeds,
     * and closed again by _closeexistingconnection.
     */
    public AsyncStreams _astream = null;
    /**
     * The one port number used by both ConnectToServer and ConnectToServer_Suche.
     */
    public int _port = 0;
    public ButtonWrapper _btnconnect = null;
    public TextInputControlWrapper.TextFieldWrapper _txtip = null;
    public String _txtip_old = "";
    public SplitPaneWrapper _splitpane1 = null;
    public LabelWrapper _lblstatus = null;
    public LabelWrapper _lblstatuscol = null;
    public LabelWrapper _lblconnect = null;
    public double _counterprogress = 0.0;
    public double _counterprogressinc = 0.0;
    public ProgressIndicatorWrapper.ProgressBarWrapper _progbarsync = null;
    public customlistview _customlistview1 = null;
    public ButtonWrapper.RadioButtonWrapper _rb_remote = null;
    public String _myip = "";

    /**
     * Creates a fresh, not-yet-initialized wrapper for every view, database, timer and socket
     * field, and resets the flags and counters. It returns an empty string like the other subs
     * here.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _fx = new JFX();
        _form = new Form();
        _sql_i = new SQL();
        _timer1 = new Timer();
        _checkalive = new Timer();
        _lbl_send = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_qrg = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_khz = new LabelWrapper();
        _lbl_band_col = new LabelWrapper();
        _lbl_log_vom = new LabelWrapper();
        _lbl_log_datum = new LabelWrapper();
        _lbl_datum = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_log_zeit = new LabelWrapper();
        _lbl_zeit = new TextInputControlWrapper.TextFieldWrapper();
        _label4 = new LabelWrapper();
        _lbl_rst_s = new LabelWrapper();
        _lbl_recive = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_rst_r = new LabelWrapper();
        _lbl_log_zum = new LabelWrapper();
        _btn_save = new ButtonWrapper();
        _btn_clear = new ButtonWrapper();
        _spinner1 = new ComboBoxWrapper();
        _label8 = new LabelWrapper();
        _label9 = new LabelWrapper();
        _spinner2 = new ComboBoxWrapper();
        _lbl_comment = new LabelWrapper();
        _lbl_bemerkung = new TextInputControlWrapper.TextFieldWrapper();
        _btn_updatetime = new CheckboxWrapper();
        _take_loc = new CheckboxWrapper();
        _view_karte = new CheckboxWrapper();
        _view_profil = new CheckboxWrapper();
        _lbl_vomberg = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_locator = new LabelWrapper();
        _lbl_locator_in = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_name = new LabelWrapper();
        _box_name = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_qsl_s = new LabelWrapper();
        _spn_qsl_s = new ComboBoxWrapper();
        _lbl_call = new TextInputControlWrapper.TextFieldWrapper();
        _barname = new LabelWrapper();
        _lbl_zumberg = new TextInputControlWrapper.TextFieldWrapper();
        _listview_vberg = new ListViewWrapper();
        _listview_zberg = new ListViewWrapper();
        _listview1 = new ListViewWrapper();
        _varoffset = 0;
        _btn_call_sbw_abrechnung = new ButtonWrapper();
        _btn_end = new ButtonWrapper();
        _btn_call_setup = new ButtonWrapper();
        _btn_logcheck = new ButtonWrapper();
        _btn_call_logview = new ButtonWrapper();
        _btn_call_export = new ButtonWrapper();
        _btn_call_import = new ButtonWrapper();
        _btn_merge = new ButtonWrapper();
        _btn_qsl = new ButtonWrapper();
        _varsavecalls = false;
        _btn_logview_selfile = new ButtonWrapper();
        _sql_s_tmp = new SQL();
        _query = "";
        _varclearround = 0;
        _varclearaftersafe = false;
        _varcallenter = false;
        _contestmode = 0;
        _varspinnerband = false;
        _change_user_qsl = false;
        _change_auto = false;
        // Only index 1 is assigned; index 0 keeps the value 0 that Java gives every new int array
        // element.
        _cols_band = new int[2];
        // second band colour: opaque black
        _cols_band[1] = -16777216;
        _datumsplit = new String[0];
        Arrays.fill(_datumsplit, "");
        _hidemap = new Map();
        _btn_call_karten_view = new ButtonWrapper();
        _btn_test = new ButtonWrapper();
        _lbl = new LabelWrapper();
        _spn = new ComboBoxWrapper();
        _lbl_band = new LabelWrapper();
        _lbl_dist = new LabelWrapper();
        _ser = new B4XSerializator();
        _connected = false;
        _varcheckconnection = false;
        _client = new SocketWrapper();
        _server = new SocketWrapper.ServerSocketWrapper();
        _astream = new AsyncStreams();
        // Both connect routines dial this port, so the peer instance has to listen on the same
        // number.
        _port = 51042;
        _btnconnect = new ButtonWrapper();
        _txtip = new TextInputControlWrapper.TextFieldWrapper();
        _txtip_old = "";
        _splitpane1 = new SplitPaneWrapper();
        _lblstatus = new LabelWrapper();
        _lblstatuscol = new LabelWrapper();
        _lblconnect = new LabelWrapper();
        _counterprogress = 0.0;
        _counterprogressinc = 0.0;
        _progbarsync = new ProgressIndicatorWrapper.ProgressBarWrapper();
        _customlistview1 = new customlistview();
        _rb_remote = new ButtonWrapper.RadioButtonWrapper();
        _rb_local = new ButtonWrapper.RadioButtonWrapper();
        _lbl_id = new LabelWrapper();
        _lbl_datei = new LabelWrapper();
        _btn_setall_local = new ButtonWrapper();
        _btn_setall_remote = new ButtonWrapper();
        _myip = "";
        _myipbase = "";
        _varsucheserver = false;
        _poscursorcall = 0;
        _poscursorvom = 0;
        _poscursorzum = 0;
        _setupactive = false;
        _escapeactive = false;
        _btn_add_call = new ButtonWrapper();
        _rapportoldmode = "";
        _chk_alwaysontop = new CheckboxWrapper();
        // _changesetup starts as true; every other boolean flag set here starts as false.
        _changesetup = true;
        _savestatusprofil = false;
        _checkwb4_running = false;
        return "";
    }

    /**
     * Can be called at any time, whether or not a link exists. Both connect routines call it
     * first, so an old stream cannot keep raising astream events while the new socket is being set
     * up.
     */
    public String _closeexistingconnection() throws Exception {
        Common.LogImpl("74784129", "==> Close Existing Connection", 0);
        // Before the first successful connect, _astream has never been initialized, so closing it
        // without this check could fail.
        if (_astream.IsInitialized()) {
            _astream.Close();
        }
        // A socket is closed only if it exists and reports a live connection; a client whose
        // connect attempt failed is simply left as it is.
        if (_client.IsInitialized() && _client.getConnected()) {
            _client.Close();
        }
        // The UI is set to the disconnected state even if nothing was open, so the status always
        // matches the closed socket and stream.
        _updatestate(false);
        return "";
    }

    /**
     * Fire-and-forget: no wrapper is returned, so callers cannot wait for the outcome. Success or
     * failure shows up only through _updatestate and the log.
     */
    public void _connecttoserver(String host) throws Exception {
        new ResumableSub_ConnectToServer(this, host).resume(ba, null);
    }

    /**
     * The state machine runs 0 (start connecting, suspend), then 7 (store the event result), then
     * 1 (branch), then 3 on success or 5 on failure, and finally 6 (finish). Each return out of
     * resume is a suspension point; the next resume call continues at the stored state.
     */
    public static class ResumableSub_ConnectToServer extends BA.ResumableSub {
        b4xmainpage parent;
        String _host;

        public ResumableSub_ConnectToServer(b4xmainpage parent, String host) {
            this.parent = parent;
            _host = host;
        }

        /**
         * These live as fields rather than locals so their values survive between the separate
         * resume calls.
         */
        boolean _successful = false;
        main._mymessage _mm_out = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The loop steps through states until one of them returns, either to suspend at
            // WaitFor or at state -1 to end the sub.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            Common.LogImpl("75111809", "Host, Trying to connect to: " + _host, 0);
                            this.parent._closeexistingconnection();
                            // A new socket object is created for each attempt, after the old one
                            // has been closed, rather than reusing the previous instance.
                            this.parent._client = new SocketWrapper();
                            // The event prefix "client" is what routes the connect result to the
                            // client_connected event that this sub waits for.
                            this.parent._client.Initialize("client");
                            // Starts a non-blocking connect with a 10000 ms timeout. The result
                            // arrives later as client_connected, never as a return value.
                            this.parent._client.Connect(ba, _host, this.parent._port, 10000);
                            this.parent._lblstatus.setText("Connecting...");
                            this.parent._lblstatuscol.setTextColor(JFX.Colors.Yellow);
                            this.parent._lblstatuscol.setVisible(true);
                            // continues in state 7 once the client_connected event arrives
                            Common.WaitFor("client_connected", ba, this, null);
                            // This is set after WaitFor, so the next resume, driven by the event,
                            // lands in state 7. The earlier assignment to 1 is overwritten.
                            state = 7;
                            return;
                        }
                    // Dispatches on the flag read in state 7. For example, if the connect timed
                    // out, _successful is false and control goes to state 5.
                    case 1:
                        state = 6;
                        if (_successful) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            state = 6;
                            Common.LogImpl("75111819", "==>sucess", 0);
                            // Prefix mode frames each message with its length. The false argument
                            // picks little-endian byte order for that length, so the peer must use
                            // prefix mode with the same order. Events are raised as astream_ subs.
                            this.parent._astream.InitializePrefix(ba, this.parent._client.getInputStream(), false,
                                    this.parent._client.getOutputStream(), "astream");
                            // The connected state is shown only after the stream exists, so
                            // anything reacting to it can send at once.
                            this.parent._updatestate(true);
                            // The first message on a new link is an Info_Request command,
                            // serialized with _ser and sent through _senddata.
                            _mm_out = new main._mymessage();
                            _mm_out.Befehl = "Info_Request";
                            this.parent._senddata(this.parent._ser.ConvertObjectToBytes(_mm_out));
                            continue;
                        }
                    case 5:
                        {
                            state = 6;
                            // On failure no stream is created. LastException holds whatever
                            // exception the socket reported, which the log line below records.
                            Common.LogImpl("75111827", "==> False", 0);
                            this.parent._updatestate(false);
                            Common.LogImpl("75111829",
                                    "Failed to connect: " + BA.ObjectToString(Common.LastException(ba)), 0);
                            continue;
                        }
                    // A common exit for both branches. State -1 returns with no value, since this
                    // sub has no caller waiting on it.
                    case 6:
                        state = -1;
                        continue;
                    case 7:
                        state = 1;
                        // result[0] is the successful flag passed with the client_connected event.
                        _successful = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Empty by design: while a WaitFor on client_connected is pending, the event resumes that
     * waiting sub instead. Both connect routines wait on this same event name.
     */
    public void _client_connected(boolean successful) throws Exception {}

    /**
     * Unlike _connecttoserver, this returns a ResumableSubWrapper so the caller can wait for the
     * Boolean connect result.
     */
    public Common.ResumableSubWrapper _connecttoserver_suche(String host) throws Exception {
        ResumableSub_ConnectToServer_Suche suche = new ResumableSub_ConnectToServer_Suche(this, host);
        suche.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), suche);
    }

    /**
     * A shorter probe connect. It opens the socket and reports success, but it never creates the
     * AsyncStreams, never sends Info_Request and never calls _updatestate(true); the caller
     * decides what to do next.
     */
    public static class ResumableSub_ConnectToServer_Suche extends BA.ResumableSub {
        b4xmainpage parent;
        String _host;

        public ResumableSub_ConnectToServer_Suche(b4xmainpage parent, String host) {
            this.parent = parent;
            _host = host;
        }

        boolean _successful = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        {
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        }
                    case 0:
                        {
                            // Overwritten below with 1 before the return, so the resume that
                            // follows the event goes to state 1.
                            state = -1;
                            Common.LogImpl("76094849", "Suche, Trying to connect to: " + _host, 0);
                            parent._closeexistingconnection();
                            parent._client = new SocketWrapper();
                            parent._client.Initialize("client");
                            // Uses half of ConnectToServer's timeout, at 5000 ms, so an
                            // unreachable host is given up sooner.
                            parent._client.Connect(ba, _host, parent._port, 5000);
                            // Only the status text changes here; unlike ConnectToServer, the
                            // status colour label is left untouched.
                            parent._lblstatus.setText("Suche...");
                            Common.WaitFor("client_connected", ba, this, null);
                            state = 1;
                            return;
                        }
                    case 1:
                        {
                            state = -1;
                            _successful = (Boolean) result[0];
                            // Completes the wrapper with the Boolean from the event, so a waiting
                            // caller receives true or false.
                            Common.ReturnFromResumableSub(this, _successful);
                            return;
                        }
                    default:
                        continue;
                }
            }
        }
    }

    // Counts the distinct calls (via servicemodul._getcall) in the first column of the query result.
    public int _countcalls(SQL sql, String query) throws Exception {
        Common.LogImpl("74325377", "CountCalls", 0);
        List list = new List();
        // Loads the whole query result into memory as a list of String arrays, one per row. No
        // query parameters are passed.
        list.Initialize2(_dbutils._executememorytable(sql, query, (String[]) Common.Null, 0));
        Map map = new Map();
        map.Initialize();
        // For an empty result, last is -1, the loop never runs and the method returns 0.
        int last = list.getSize() - 1;
        for (int index = 0; index <= last; index++) {
            String[] row = (String[]) list.Get(index);
            // The map serves as a set: only its keys matter. Upper-casing first means "dl1abc" and
            // "DL1ABC" produce the same key and are counted once.
            map.Put(_servicemodul._getcall(row[0].toUpperCase()), "-");
        }
        // The count of distinct keys, not the number of rows.
        return map.getSize();
    }

    /**
     * Fire-and-forget: the resumable sub starts at once with feld and vartitel, and no wrapper is
     * returned for callers to wait on.
     */
    public void _countgearbeitet_new(String feld, String vartitel) throws Exception {
        new ResumableSub_CountGearbeitet_new(this, feld, vartitel).resume(ba, null);
    }

    /**
     * Holds every value the counting routine needs as fields, so they persist across resume calls
     * while the routine is suspended.
     */
    public static class ResumableSub_CountGearbeitet_new extends BA.ResumableSub {
        b4xmainpage parent;
        String _feld;
        String _vartitel;

        public ResumableSub_CountGearbeitet_new(b4xmainpage parent, String feld, String vartitel) {
            this.parent = parent;
            _feld = feld;
            _vartitel = vartitel;
        }

        /**
         * Path, file, and the original, new and reference name strings are kept between suspension
         * points together with the count maps and totals below.
         */
        String _varpfad = "";
        String _vardatei = "";
        String _varberg = "";
        String _varbergorg = "";
        String _varbergorg_2 = "";
        String _varbergnew = "";
        String _varbergnew_2 = "";
        String _varbergreferenz = "";
        Map _varcount_all = null;
        Map _varcount_ref = null;
        Map _varcount_berg2 = null;
        int _varcount_temp = 0;
        int _varcount_uniqe = 0;
        int _varcount_uniqe_all = 0;
        int _varcount_call_ref = 0;
        String _varbergtitel = "";
        String _query_temp = "";
        String _reftoname = "";
        /**
         * A separate SQL handle owned by this routine, distinct from the page's _sql_i and
         * _sql_s_tmp.
         */
        SQL _sql_c = null;
        StringBuilderWrapper _sb_msg = null;
        String[] _var_bergref = null;
        int _x = 0;
        int _z = 0;
        StringBuilderWrapper _sb_b = null;
        List _bandliste_source = null;
        String _spinner1_item = "";
        List _listereferenz = null;
        List _bandliste = null;
        int _i = 0;
        String _varband = "";
        StringBuilderWrapper _sb_q = null;
        String _vartoband = "";
        boolean _varcount_diff = false;
        String _vardatum = "";
        int _varcount_uniqe_td = 0;
        /**
         * A result cursor kept as a field so row iteration can continue after a resume.
         */
        SQL.ResultSetWrapper _cur = null;
        StringBuilderWrapper _sb = null;
        /**
         * Each step and limit pair stores one loop's increment and end value, so a loop
         * interrupted by a wait can carry on with the same bounds.
         */
        int step42;
        int limit42;
        int step62;
        int limit62;
        int step117;
        int limit117;
        int step127;
        int limit127;
        int step180;
        int limit180;
        int step186;
        int limit186;
    }
}
