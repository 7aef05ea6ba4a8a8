/*
 * Builds the main page's band and mode selection, the sent report field, and the search for a log
 * server on the network. Spinner1_Update fills the band list from the enabled setup keys and
 * copies it to the log edit page; picking a band recolours a label and, in contest mode, rebuilds
 * the sent report around the next contest number. SucheServer tries candidate addresses in turn
 * and, on the first one that answers an Info_Request, saves the address list and raises
 * SucheServer_Fin. _senddata only writes once _astream has been started by that search and
 * _connected is true.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public JFX _fx = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
    public LabelWrapper _lbl_band_col = null;
    public ComboBoxWrapper _spinner1 = null;
    public ComboBoxWrapper _spinner2 = null;
    /**
     * Only the value 1 has an effect here: it makes a band change rebuild the sent report with a
     * fresh contest number.
     */
    public byte _contestmode = 0;
    /**
     * Set by a QSL item click only while _change_auto is false, so code that changes the selection
     * itself can set _change_auto first and not count as a user edit.
     */
    public boolean _change_user_qsl = false;
    public boolean _change_auto = false;
    /**
     * Serializer shared by the outgoing messages and by the file that stores the address list.
     */
    public B4XSerializator _ser = null;
    /**
     * Gate for _senddata; while false, data passed to it is dropped without error.
     */
    public boolean _connected = false;
    public SocketWrapper _client = null;
    public AsyncStreams _astream = null;
    public TextInputControlWrapper.TextFieldWrapper _txtip = null;
    public LabelWrapper _lblconnect = null;
    /**
     * Prefix joined to the numbers 1 to 255 with no separator added, so it must already end where
     * the last address part begins.
     */
    public String _myipbase = "";
    /**
     * True from the start of SucheServer until the address list has been saved again.
     */
    public boolean _varsucheserver = false;
    public main _main = null;
    public starter _starter = null;
    public loc_service _loc_service = null;

    /**
     * One candidate server address; Found and Timestamp record the last time it answered an
     * Info_Request, and whole lists of these are serialized to IP_Remote_Liste.udx.
     */
    public static class _ip_kvs {
        public boolean IsInitialized;
        public String IP;
        public boolean Found;
        public long Timestamp;

        public void Initialize() {
            IsInitialized = true;
            IP = "";
            Found = false;
            Timestamp = 0L;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Writes the bytes through the async stream as one message. If _connected is false nothing is
     * sent, and the caller is not told.
     */
    public String _senddata(byte[] _data) throws Exception {
        Common.LogImpl("75242881", "Send Data", 0);
        if (_connected) {
            _astream.Write(_data);
        }
        return "";
    }

    /**
     * Chooses the label colour from the band text: 2m blue, 70cm red, 23cm yellow, 13cm magenta,
     * any other band gray. A null key leaves the current colour unchanged.
     */
    public String _spinner1_setcol(final Object _findkey) throws Exception {
        Common.LogImpl("74063233", "Spinner1_SetCol", 0);
        if (_findkey != null) {
            switch (BA.switchObjectToInt(_findkey, new Object[] { "2m", "70cm", "23cm", "13cm" })) {
            case 0:
                _lbl_band_col.setTextColor(_fx.Colors.Blue);
                break;
            case 1:
                _lbl_band_col.setTextColor(_fx.Colors.Red);
                break;
            case 2:
                _lbl_band_col.setTextColor(_fx.Colors.Yellow);
                break;
            case 3:
                _lbl_band_col.setTextColor(_fx.Colors.Magenta);
                break;
            default:
                _lbl_band_col.setTextColor(_fx.Colors.Gray);
                break;
            }
        }
        return "";
    }

    /**
     * Rebuilds the band list while keeping the current choice where possible, then mirrors the
     * list onto the log edit page, so both lists always hold the same bands in the same order.
     */
    public String _spinner1_update() throws Exception {
        String _org = "";
        String _band = "";
        String _key = "";
        Common.LogImpl("73932161", "Spinner1_Update", 0);
        // The selected text is read before Clear, because clearing drops the selection.
        _org = "";
        if (_spinner1.getSelectedIndex() >= 0) {
            _org = BA.ObjectToString(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
        }

        Common.LogImpl("73932169", "Org: " + _org, 0);
        _spinner1.getItems().Clear();
        {
            // Keys are visited in the setup map's own order, so that order decides the order of
            // the list.
            final BA.IterableList group9 = main._setuppage._kvs._setupkey.Keys();
            final int groupLen9 = group9.getSize();
            for (int index9 = 0; index9 < groupLen9; index9++) {
                _key = BA.ObjectToString(group9.Get(index9));
                // Only keys containing "Band_" are looked at; each enabled one adds its short band
                // name.
                if (_key.contains("Band_")) {
                    _band = BA.ObjectToString(main._setuppage._kvs._setupkey.Get((Object) (_key)));
                    switch (BA.switchObjectToInt(_key, new Object[] { "Band_2m", "Band_70cm", "Band_23cm", "Band_13cm",
                            "Band_9cm", "Band_3cm", "Band_1,2cm", "Band_6mm", "Band_4mm", "Band_6m", "Band_4m", "Band_10m",
                            "Band_12m", "Band_15m", "Band_17m", "Band_20m", "Band_30m", "Band_40m", "Band_60m", "Band_80m",
                            "Band_160m" })) {
                    case 0:
                        // A band counts as enabled only when its stored value is exactly the text
                        // "1"; any other value, such as "0" or empty, leaves it out.
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("2m");
                        }
                        break;
                    case 1:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("70cm");
                        }
                        break;
                    case 2:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("23cm");
                        }
                        break;
                    case 3:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("13cm");
                        }
                        break;
                    case 4:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("9cm");
                        }
                        break;
                    case 5:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("3cm");
                        }
                        break;
                    case 6:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("1,2cm");
                        }
                        break;
                    case 7:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("6mm");
                        }
                        break;
                    case 8:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("4mm");
                        }
                        break;
                    case 9:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("6m");
                        }
                        break;
                    case 10:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("4m");
                        }
                        break;
                    case 11:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("10m");
                        }
                        break;
                    case 12:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("12m");
                        }
                        break;
                    case 13:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("15m");
                        }
                        break;
                    case 14:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("17m");
                        }
                        break;
                    case 15:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("20m");
                        }
                        break;
                    case 16:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("30m");
                        }
                        break;
                    case 17:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("40m");
                        }
                        break;
                    case 18:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("60m");
                        }
                        break;
                    case 19:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("80m");
                        }
                        break;
                    case 20:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("160m");
                        }
                        break;
                    // Keys with "Band_" that are not in the table are ignored.
                    default:
                        break;
                    }
                }
            }
        }
        // If no band is enabled the list falls back to the four bands 2m, 70cm, 23cm and 13cm, so
        // it is never left empty.
        if (_spinner1.getItems().getSize() <= 0) {
            _spinner1.getItems().AddAll(Common.ArrayToList(new String[] { "2m", "70cm", "23cm", "13cm" }));
        }
        // The old choice is restored only if its text is still in the new list; otherwise the list
        // stays without the old selection.
        if (_spinner1.getItems().IndexOf(_org) >= 0) {
            _spinner1.setSelectedIndex(_spinner1.getItems().IndexOf(_org));
        }

        main._page_logedit._spinner1_e.getItems().Clear();
        main._page_logedit._spinner1_e.getItems().AddAll(_spinner1.getItems());
        return "";
    }

    /**
     * Starts the resumable handler and returns when it first waits. The report update then
     * finishes later, after the contest number arrives.
     */
    public void _spinner1_valuechanged(final Object _value) throws Exception {
        final ResumableSub_Spinner1_ValueChanged rsub = new ResumableSub_Spinner1_ValueChanged(this, _value);
        rsub.resume(ba, null);
    }

    /**
     * Handler for a band change kept as a state machine. Each resume call loops over the switch
     * until it reaches -1 or must pause for an event, and the fields hold the locals between
     * calls.
     */
    public static class ResumableSub_Spinner1_ValueChanged extends BA.ResumableSub {
        public ResumableSub_Spinner1_ValueChanged(b4xmainpage parent, Object _value) {
            this.parent = parent;
            this._value = _value;
        }

        b4xmainpage parent;
        Object _value;
        String _newrst = "";
        String _rst_send_old = "";
        Map _werte = null;
        String _rst_check = "";
        String _spinner2_value = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // The colour is always updated first; the report is only touched in
                        // contest mode.
                        parent._spinner1_setcol(_value);
                        loc_service._setlocstatus();
                        break;
                    case 1:
                        // 18 is the exit path, so outside contest mode the sent report is left as
                        // it is.
                        state = 18;
                        if (parent._contestmode == 1) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        _newrst = "";
                        // The old report is saved so that any text after the number part can be
                        // kept in the new one.
                        _rst_send_old = parent._lbl_send.getText();
                        parent._checkcontestnummer();
                        // resumes in state 19 with the map raised by CheckContestNummer_fin
                        Common.WaitFor("checkcontestnummer_fin", ba, this, null);
                        this.state = 19;
                        return;
                    case 4:
                        state = 17;
                        // FM and SSB, in any letter case, get the two-character prefix "59" and
                        // keep old text from index 5. Every other mode gets "599" and keeps old
                        // text from index 6.
                        if (_spinner2_value.toUpperCase().equals("FM") || _spinner2_value.toUpperCase().equals("SSB")) {
                            state = 6;
                        } else {
                            state = 12;
                        }
                        break;
                    case 6:
                        state = 7;
                        // The stored count plus one is formatted with at least three integer
                        // digits. For example, a count of 41 becomes 42, then "042", giving
                        // "59042".
                        _newrst = "59" + Common.NumberFormat(Double.parseDouble(_rst_check) + 1.0, 3, 0);
                        break;
                    case 7:
                        state = 10;
                        // With an old report "59017 JN58", the text from index 5 is " JN58", so
                        // the new report becomes "59042 JN58". A report of five characters or
                        // fewer keeps nothing.
                        if (_rst_send_old.length() > 5) {
                            state = 9;
                        }
                        break;
                    case 9:
                        state = 10;
                        _newrst = _newrst + _rst_send_old.substring(5);
                        break;
                    case 10:
                        state = 17;
                        break;
                    case 12:
                        state = 13;
                        // Same scheme with a three-character prefix. A count of 41 gives "599042",
                        // and old text is kept from index 6.
                        _newrst = "599" + Common.NumberFormat(Double.parseDouble(_rst_check) + 1.0, 3, 0);
                        break;
                    case 13:
                        state = 16;
                        if (_rst_send_old.length() > 6) {
                            state = 15;
                        }
                        break;
                    case 15:
                        state = 16;
                        _newrst = _newrst + _rst_send_old.substring(6);
                        break;
                    case 16:
                        state = 17;
                        break;
                    case 17:
                        state = 18;
                        parent._lbl_send.setText(_newrst);
                        break;
                    case 18:
                        state = -1;
                        break;
                    case 19:
                        this.state = 4;
                        _werte = (Map) (result[0]);
                        // A band missing from the map counts as 0, so its first report number
                        // comes out as "001".
                        _rst_check = BA.ObjectToString(_werte.GetDefault((Object) (_value), (Object) (0)));
                        // The mode is read from the currently selected mode item at the moment the
                        // numbers arrive, not when the band changed.
                        _spinner2_value = BA.ObjectToString(parent._spinner2.getItems().Get(parent._spinner2
                                .getSelectedIndex()));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // Target of the Wait For in Spinner1_ValueChanged
    public void _checkcontestnummer_fin(final Map _werte) throws Exception {
    }

    /**
     * A mode change passes the mode text straight to _rapport.
     */
    public String _spinner2_valuechanged(final Object _value) throws Exception {
        _rapport(BA.ObjectToString(_value));
        return "";
    }

    public String _spn_qsl_s_itemclick(final int _position, final Object _value) throws Exception {
        // Empty values and changes made while _change_auto is set do not mark the QSL choice as
        // user-made.
        if (_change_auto == false && !_value.equals("")) {
            _change_user_qsl = true;
        }
        return "";
    }

    /**
     * Starts the search and returns a wrapper, so callers can wait for its Complete. The outcome
     * itself is reported through SucheServer_Fin.
     */
    public Common.ResumableSubWrapper _sucheserver() throws Exception {
        final ResumableSub_SucheServer rsub = new ResumableSub_SucheServer(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * State machine for the server search. The For loops are split into a test state (31 and 33),
     * a body and an increment state (32 and 34), and step and limit are kept as fields so a loop
     * can continue after each Wait For.
     */
    public static class ResumableSub_SucheServer extends BA.ResumableSub {
        public ResumableSub_SucheServer(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        _ip_kvs _ip_map = null;
        List _ip_liste = null;
        int _z = 0;
        boolean _success = false;
        main._mymessage _mm_out = null;
        boolean[] _stoptimeout = null;
        main._mymessage _mm_in = null;
        int step9;
        int limit9;
        int step17;
        int limit17;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        parent._varsucheserver = true;
                        _ip_map = new _ip_kvs();
                        _ip_map.Initialize();
                        _ip_liste = new List();
                        _ip_liste.Initialize();
                        break;
                    case 1:
                        state = 10;
                        // A saved list from an earlier search is reused. Only when no file exists
                        // are all 255 addresses under _myipbase built.
                        if (File.Exists(starter._pfad_service, "IP_Remote_Liste.udx")) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        break;
                    case 3:
                        state = 10;
                        _ip_liste = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) parent._ser.ConvertBytesToObject(
                                        File.ReadBytes(starter._pfad_service, "IP_Remote_Liste.udx")));
                        break;
                    case 5:
                        state = 6;
                        break;
                    case 6:
                        // For z = 1 To 255
                        state = 9;
                        step9 = 1;
                        limit9 = 255;
                        _z = 1;
                        state = 31;
                        break;
                    case 8:
                        state = 32;
                        _ip_map = new _ip_kvs();
                        _ip_map.IP = parent._myipbase + BA.NumberToString(_z);
                        _ip_map.Found = false;
                        _ip_liste.Add(_ip_map);
                        break;
                    case 9:
                        state = 10;
                        break;
                    case 10:
                        state = 11;
                        // Sorting on Found in descending order puts addresses that answered before
                        // at the front, so they are tried first.
                        _ip_liste.SortTypeCaseInsensitive("Found", false);
                        break;
                    case 11:
                        // For z = 0 To ip_liste.Size - 1
                        state = 24;
                        step17 = 1;
                        // With an empty list the limit is -1, the loop body never runs, and
                        // control goes straight to saving the list in state 24.
                        limit17 = _ip_liste.getSize() - 1;
                        _z = 0;
                        state = 33;
                        break;
                    case 13:
                        state = 14;
                        _ip_map = new _ip_kvs();
                        _ip_map.Initialize();
                        _ip_map = (_ip_kvs) _ip_liste.Get(_z);
                        parent._lblconnect.setText("Test IP:");
                        parent._txtip.setText(_ip_map.IP);
                        parent._txtip.setEditable(false);
                        // Each attempt pauses until _connecttoserver_suche raises complete for
                        // this address; its first value, read in state 35, is the connection
                        // result.
                        Common.WaitFor("complete", ba, this, parent._connecttoserver_suche(_ip_map.IP));
                        this.state = 35;
                        return;
                    case 14:
                        state = 23;
                        if (_success) {
                            state = 16;
                        }
                        break;
                    case 16:
                        state = 17;
                        // The stream is started in prefix mode only after a socket connects, so
                        // each message carries a length header and the server must use the same
                        // framing.
                        parent._astream.InitializePrefix(ba, parent._client.getInputStream(), false,
                                parent._client.getOutputStream(), "astream");
                        parent._updatestate(true);
                        _mm_out = new main._mymessage();
                        _mm_out.Initialize();
                        _mm_out.DatenL.Initialize();
                        _mm_out.DatenM.Initialize();
                        _mm_out.Befehl = "Info_Request";
                        parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
                        // The stop flag is a one-element array, so _tasktimeout and this sub share
                        // one mutable value.
                        _stoptimeout = new boolean[] { false };
                        parent._tasktimeout(5000, _stoptimeout);
                        // Pauses until info_returns delivers the reply message, which state 36
                        // stores in _mm_in.
                        Common.WaitFor("info_returns", ba, this, null);
                        this.state = 36;
                        return;
                    case 17:
                        state = 22;
                        if (_mm_in.Success) {
                            state = 19;
                        } else {
                            state = 21;
                        }
                        break;
                    case 19:
                        state = 22;
                        _ip_map.Found = true;
                        _ip_map.Timestamp = DateTime.getNow();
                        // Found changed, so the entry is replaced at its position
                        _ip_liste.RemoveAt(_z);
                        _ip_liste.InsertAt(_z, _ip_map);
                        // Jumping to 24 leaves the loop, so the search stops at the first server
                        // that confirms the Info_Request.
                        state = 24;
                        break;
                    case 21:
                        state = 22;
                        // A server that connects but rejects the request is marked disconnected
                        // and the search goes on to the next address.
                        parent._updatestate(false);
                        break;
                    case 22:
                        state = 23;
                        break;
                    case 23:
                        state = 34;
                        break;
                    case 24:
                        state = 25;
                        // The list is written back after every search, so the Found flags,
                        // timestamps and sorted order carry over to the next run.
                        File.WriteBytes(starter._pfad_service, "IP_Remote_Liste.udx",
                                parent._ser.ConvertObjectToBytes(_ip_liste.getObject()));
                        parent._varsucheserver = false;
                        Common.LogImpl("75898305", "SucheServer Beendet", 0);
                        break;
                    case 25:
                        state = 30;
                        if (_success) {
                            state = 27;
                        } else {
                            state = 29;
                        }
                        break;
                    case 27:
                        state = 30;
                        // The finish event is queued rather than called directly, and carries the
                        // address last tested.
                        Common.CallSubDelayed3(ba, parent, "SucheServer_Fin", true, _ip_map.IP);
                        break;
                    case 29:
                        state = 30;
                        Common.CallSubDelayed3(ba, parent, "SucheServer_Fin", false, "");
                        break;
                    case 30:
                        state = -1;
                        break;
                    case 31:
                        state = 9;
                        // Generic For test. With step 1 only the upper bound applies, so z runs
                        // from 1 to 255 and then goes to state 9.
                        if ((step9 > 0 && _z <= limit9) || (step9 < 0 && _z >= limit9)) {
                            this.state = 8;
                        }
                        break;
                    case 32:
                        this.state = 31;
                        _z = 0 + _z + step9;
                        break;
                    case 33:
                        state = 24;
                        // Same test for the second loop: z runs from 0 to the last index, and then
                        // the list is saved.
                        if ((step17 > 0 && _z <= limit17) || (step17 < 0 && _z >= limit17)) {
                            this.state = 13;
                        }
                        break;
                    case 34:
                        this.state = 33;
                        _z = 0 + _z + step17;
                        break;
                    case 35:
                        this.state = 14;
                        _success = (Boolean) result[0];
                        Common.LogImpl("75898273", BA.ObjectToString(_success), 0);
                        break;
                    case 36:
                        state = 17;
                        _mm_in = (main._mymessage) (result[0]);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Starts the file sync with the given map and returns as soon as the resumable sub first
     * pauses.
     */
    public void _syncdateien(final Map _dateien) throws Exception {
        final ResumableSub_SyncDateien rsub = new ResumableSub_SyncDateien(this, _dateien);
        rsub.resume(ba, null);
    }

    /**
     * Holds the locals of the SyncDateien resumable sub so they survive each pause. The group,
     * index and length fields are For Each cursors, and the step and limit pairs are counted-loop
     * bounds, so a loop can go on from where it stopped after a wait.
     */
    public static class ResumableSub_SyncDateien extends BA.ResumableSub {
        public ResumableSub_SyncDateien(b4xmainpage parent, Map _dateien) {
            this.parent = parent;
            this._dateien = _dateien;
        }

        b4xmainpage parent;
        Map _dateien;
        main._mymessage _mm_out = null;
        Map _m_tmp = null;
        Map _newold = null;
        String _k = "";
        String _dateiname = "";
        SQL.ResultSetWrapper _rs = null;
        StringBuilderWrapper _sb = null;
        main._mymessage _mm_in_batch = null;
        String _json_in = "";
        JSONParser _parser = null;
        List _rootlist = null;
        Map _col = null;
        main._mymessage _mm_in_idbatch = null;
        Map _m_tobatch = null;
        List _l_in_ids = null;
        int _i = 0;
        List _l_tmp_rs = null;
        List _l_tmp_out = null;
        int _z = 0;
        String[] _val_2 = null;
        BA.IterableList group9;
        int index9;
        int groupLen9;
        BA.IterableList group48;
        int index48;
        int groupLen48;
        BA.IterableList group57;
        int index57;
        int groupLen57;
        BA.IterableList group87;
        int index87;
        int groupLen87;
        int step92;
        int limit92;
        int step106;
        int limit106;
    }

}
