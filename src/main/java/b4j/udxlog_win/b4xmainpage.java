package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.SplitPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.cssutils;
import b4j.example.customlistview;
import b4j.example.dateutils;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;

/**
 Class from B4X Class module.
 *
 * Every field starts as null or zero and gets its objects only in _class_globals. That method must
 * therefore run before any other method here touches a view, timer or socket;
 * _closeexistingconnection, for example, dereferences _astream and _client directly.
 *
 * Page whose controls, module references and _query field the resumable sub reads and writes
 * through its parent field.
 *
 * Each view field is looked up by tag in the Tab, Escape and Down handling below, so tag text such
 * as "lbl_vomBerg" must match the layout exactly, including case.
 *
 * Main entry page whose fields hold the form controls and the flags that saveQSO reads and resets;
 * the other modules (main, starter, servicemodul, dbutils, service_zusatz_info) are reached
 * through the fields below rather than statically.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xmainpage", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    //Variables
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
    /**
     * Used only to show the final result box; MsgboxAsync is not awaited, so the sub ends right
     * after showing it.
     */
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _form = null;
public b4j.udxlog_win.starter _starter = null;
public anywheresoftware.b4j.objects.SQL _sql_i = null;
/**
 * Disabled whenever one of the three list views gains focus and re-enabled when it loses it.
 */
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.Timer _checkalive = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_khz = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_band_col = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_log_vom = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_log_datum = null;
/**
 * Date, time and call text fields that _btn_save_click checks before saving.
 */
    /**
     * Date text that the resumable sub splits by _starter._vardatumtrenn to build the DATUM value
     * for today's queries.
     */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_log_zeit = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
public anywheresoftware.b4j.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_rst_s = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_rst_r = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_log_zum = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_save = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_clear = null;
    /**
     * Main band selector; its selected item is read at dialog start and may be changed when the
     * dialog result is -1.
     */
public anywheresoftware.b4j.objects.ComboBoxWrapper _spinner1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4j.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spinner2 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_comment = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _btn_updatetime = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _take_loc = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _view_karte = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _view_profil = null;
	/**
	 * Holds ;-separated entries; read when _feld is vomBerg, both split into parts and passed
	 * whole to _reftoname_3.
	 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_locator = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_name = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_name = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_qsl_s = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_qsl_s = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public anywheresoftware.b4j.objects.LabelWrapper _barname = null;
	/**
	 * Holds ;-separated entries; read the same way when _feld is zumBerg.
	 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_vberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_zberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview1 = null;
/**
 * Index just after the first "/" of the edited call, so suggestions can be filtered on the part
 * after a prefix; 0 when there is no such slash.
 */
public byte _varoffset = 0;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_call_sbw_abrechnung = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_end = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_call_setup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_logcheck = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_call_logview = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_call_export = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_call_import = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_merge = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_qsl = null;
/**
 * Reset to false at the start of every save, together with _varclearround.
 */
public boolean _varsavecalls = false;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_logview_selfile = null;
/**
 * Opened on Tmp_QSO_Save.db in the application folder for the shadow-list cleanup, and closed
 * again at the end of that step.
 */
public anywheresoftware.b4j.objects.SQL _sql_s_tmp = null;
/**
 * Holds the last SQL text built by CheckContestNummer, which overwrites it on each run.
 */
	/**
	 * Shared between steps: each query is written here before _countcalls or a read runs, so after
	 * the sub it holds the last, grouped contest query.
	 */
public String _query = "";
	/**
	 * Clear round counter, always 0 to 3; each _btn_clear_click reads it to pick the group of
	 * fields to clear, then moves it on.
	 */
/**
 * The band switch resets this from 3 to 0; it leaves other values as they are.
 */
public byte _varclearround = 0;
	/**
	 * When True, the next clear skips the temporary save; every clear sets it back to False.
	 */
/**
 * Set to true right before _btn_clear_click is called after a save, so the clear routine can tell
 * it was triggered by saving.
 */
public boolean _varclearaftersafe = false;
/**
 * Set to true only when a _listview1 pick replaces the whole last call segment, not when it
 * completes a part after "/".
 */
/**
 * Set back to false when saveQSO finishes, just before focus returns to the call field.
 */
public boolean _varcallenter = false;
// 0 = off, 1 = on, 2 = already declined
    /**
     * Only the value 1 has an effect here: it makes a band change rebuild the sent report with a
     * fresh contest number.
     */
public byte _contestmode = 0;
public boolean _varspinnerband = false;
    /**
     * Set by a QSL item click only while _change_auto is false, so code that changes the selection
     * itself can set _change_auto first and not count as a user edit.
     */
public boolean _change_user_qsl = false;
public boolean _change_auto = false;
public int[] _cols_band = null;
/**
 * Parts of the date field after splitting at the starter's separator, indexed by the starter's
 * year, month and day positions.
 */
	/**
	 * Parts of the date text, indexed by the _starter year, month and day positions.
	 */
/**
 * Parts of the entered date after splitting on the configured separator; indexed by the starter's
 * year, month and day positions.
 */
public String[] _datumsplit = null;
/**
 * Key "LV2" is set to 1 when the call field loses focus and to 2 when the suggestion list is
 * shown.
 */
/**
 * Keys "LVvb" and "LVzb" hold 2 while the matching text field has focus and 1 after it loses it. A
 * pick from the zumBerg list sets "LVzb" to 0.
 */
public anywheresoftware.b4a.objects.collections.Map _hidemap = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_call_karten_view = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_test = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
    /**
     * Secondary band selector, refilled on every dialog call with an empty first entry plus the
     * alternative bands.
     */
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_band = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_dist = null;
    /**
     * Turns outgoing message objects into bytes for _senddata. The receiving side must decode them
     * with the same serializer format.
     */
/**
 * Serializes outgoing _mymessage objects to bytes before _senddata sends them.
 */
    /**
     * Serializer shared by the outgoing messages and by the file that stores the address list.
     */
public anywheresoftware.b4a.randomaccessfile.B4XSerializator _ser = null;
/**
 * Chooses between the connect path and the disconnect path in btnConnect_Click; this page only
 * reads it.
 */
/**
 * When true, each saved row is also forwarded as a WriteSingle message.
 */
    /**
     * Gate for _senddata; while false, data passed to it is dropped without error.
     */
public boolean _connected = false;
/**
 * Set to true on every CheckAlive tick; cleared by UpdateState when the connection ends.
 */
public boolean _varcheckconnection = false;
    /**
     * Swapped for a brand-new SocketWrapper on every connect attempt, so any reference kept to an
     * earlier value points at the previous socket, not the live one.
     */
public anywheresoftware.b4a.objects.SocketWrapper _client = null;
public anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _server = null;
    /**
     * Bound to the current _client's input and output streams only after ConnectToServer succeeds,
     * and closed again by _closeexistingconnection.
     */
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _astream = null;
    /**
     * The one port number used by both ConnectToServer and ConnectToServer_Suche.
     */
public int _port = 0;
public anywheresoftware.b4j.objects.ButtonWrapper _btnconnect = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtip = null;
/**
 * Snapshot of the IP field taken at the start of a click, written back when a server search fails.
 */
public String _txtip_old = "";
public anywheresoftware.b4j.objects.SplitPaneWrapper _splitpane1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblstatuscol = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblconnect = null;
public double _counterprogress = 0;
public double _counterprogressinc = 0;
public anywheresoftware.b4j.objects.ProgressIndicatorWrapper.ProgressBarWrapper _progbarsync = null;
public b4j.example.customlistview _customlistview1 = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_remote = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_local = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_id = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_datei = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_setall_local = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_setall_remote = null;
public String _myip = "";
    /**
     * Prefix joined to the numbers 1 to 255 with no separator added, so it must already end where
     * the last address part begins.
     */
public String _myipbase = "";
    /**
     * True from the start of SucheServer until the address list has been saved again.
     */
public boolean _varsucheserver = false;
/**
 * Caret positions are saved at the start of a text change so they can be restored after the
 * suggestion list is refreshed.
 */
public int _poscursorcall = 0;
public int _poscursorvom = 0;
public int _poscursorzum = 0;
public boolean _setupactive = false;
/**
 * Set true by the first Escape press; while it is true, the next Escape clears the whole entry
 * instead of only the focused field.
 */
public boolean _escapeactive = false;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_add_call = null;
public String _rapportoldmode = "";
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_alwaysontop = null;
public boolean _changesetup = false;
public boolean _savestatusprofil = false;
	/**
	 * While True, adding a call does not start _checkzumberg_neu.
	 */
/**
 * While true, losing focus skips _checkzumberg_neu.
 */
/**
 * While true, a pick from _listview1 skips _checkzumberg_neu.
 */
public boolean _checkwb4_running = false;
public b4j.example.cssutils _cssutils = null;
public b4j.example.dateutils _dateutils = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
public b4j.udxlog_win.comaputilities _comaputilities = null;
public b4j.udxlog_win.dxcc_modul _dxcc_modul = null;
public b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
public b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
public b4j.udxlog_win.gpx_service _gpx_service = null;
public b4j.udxlog_win.karte _karte = null;
public b4j.udxlog_win.loc_service _loc_service = null;
public b4j.udxlog_win.logcheck _logcheck = null;
public b4j.udxlog_win.merge_service _merge_service = null;
public b4j.udxlog_win.setup _setup = null;
public b4j.udxlog_win.b4xcollections _b4xcollections = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;
public b4j.udxlog_win.httputils2service _httputils2service = null;
public b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;

/**
 * Value stored for each row of _customlistview1; both select-all handlers cast every row value to
 * this type, so each row must carry one or the cast fails.
 */
public static class _itemvalue{
public boolean IsInitialized;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper rb_remote;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper rb_local;
public anywheresoftware.b4j.objects.LabelWrapper lbl_id;
public anywheresoftware.b4j.objects.LabelWrapper lbl_datei;
		/**
		 * Sets the flag and gives each field a fresh, empty wrapper; the actual row controls are
		 * assigned elsewhere.
		 */
public void Initialize() {
IsInitialized = true;
rb_remote = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
rb_local = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
lbl_id = new anywheresoftware.b4j.objects.LabelWrapper();
lbl_datei = new anywheresoftware.b4j.objects.LabelWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _dupsdata{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.Map r_Map;
public String r_str;
public anywheresoftware.b4a.objects.collections.Map l_map;
public String l_str;
public String id;
public String datei;
public void Initialize() {
IsInitialized = true;
r_Map = new anywheresoftware.b4a.objects.collections.Map();
r_str = "";
l_map = new anywheresoftware.b4a.objects.collections.Map();
l_str = "";
id = "";
datei = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _dupsmaps{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.Map r_map;
public anywheresoftware.b4a.objects.collections.Map l_map;
public void Initialize() {
IsInitialized = true;
r_map = new anywheresoftware.b4a.objects.collections.Map();
l_map = new anywheresoftware.b4a.objects.collections.Map();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
    /**
     * One candidate server address; Found and Timestamp record the last time it answered an
     * Info_Request, and whole lists of these are serialized to IP_Remote_Liste.udx.
     */
public static class _ip_kvs{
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
		}}
public String  _astream_error() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("74849665","==> AStream Error",0);
_updatestate(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _astream_newdata(byte[] _buffer) throws Exception{
b4j.udxlog_win.main._mymessage _m = null;
_m = (b4j.udxlog_win.main._mymessage)(_ser.ConvertBytesToObject(_buffer));
anywheresoftware.b4a.keywords.Common.LogImpl("74980740","New Data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_m.Befehl))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_m.DatenS))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_m.Success))+"",0);
switch (BA.switchObjectToInt(_m.Befehl,"Info_Return","GetDateiName_Fin","GetDateiNameListe_Fin","GetSaveMode_Fin","WriteSingle_Fin","UpdateDataSet_Fin")) {
case 0: {
if (_m.Success==anywheresoftware.b4a.keywords.Common.True) { 
// Remember the remote address that answered successfully
anywheresoftware.b4a.keywords.Common.File.WriteMap(_starter._pfad_service,"IP_Remote.udx",anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("IP_Rem"),(Object)(_txtip.getText())}));
if (_varsucheserver==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,this,"Info_Returns",_m);
 }else if(_varcheckconnection==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,this,"Info_Returns",_m);
 }else {
_syncdb();
 };
 };
 break;
}
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,this,"GetDateiName_Fin",_m);
 break;
}
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,this,"GetDateiName_Fin",_m);
 break;
}
case 3: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,this,"GetSaveMode_Fin",_m);
 break;
}
case 4: {
anywheresoftware.b4a.keywords.Common.LogImpl("74980761","WriteSinge Fin: "+BA.ObjectToString(_m.Success),0);
 break;
}
case 5: {
anywheresoftware.b4a.keywords.Common.LogImpl("74980763","UpdateDataSet Fin: "+BA.ObjectToString(_m.Success),0);
 break;
}
default: {
// Any other command is dispatched to the sub of the same name
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,this,_m.Befehl,_m);
 break;
}
}
;
return "";
}
public String  _astream_terminated() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("74915201","AStream Terminated",0);
_updatestate(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("76553601","Page: "+parent._b4xpages._getpageid(parent)+" CloseRequest (Main)",0);
// Store the window position and size before the page closes
parent._starter._formtomap_save(parent._b4xpages._getnativeparent(parent),parent._b4xpages._getpageid(parent));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;

            }
        }
    }
}
public void  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
new ResumableSub_B4XPage_Created(this,_root1).resume(ba, null);
}
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(b4j.udxlog_win.b4xmainpage parent,anywheresoftware.b4a.objects.B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
b4j.udxlog_win.b4xmainpage parent;
anywheresoftware.b4a.objects.B4XViewWrapper _root1;
// Locals of B4XPage_Created, kept across its waits
String[] _mode_list = null;
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4j.agraham.reflection.Reflection _r_v = null;
anywheresoftware.b4j.agraham.reflection.Reflection _r_z = null;
anywheresoftware.b4j.agraham.reflection.Reflection _r_c = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
long _timelastcheck = 0L;
b4j.example.dateutils._period _p = null;
long _timetocheck = 0L;
b4j.udxlog_win.httpjob _getremoteversion = null;
String _tempstring = "";
String[] _txtsplit = null;
String _remoteversion = "";
int _ret = 0;
String _phat = "";
BA.IterableList group77;
int index77;
int groupLen77;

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
parent._root = _root1;
parent._root.LoadLayout("Layout1",ba);
parent._form = b4xpages._getnativeparent(parent);
b4xpages._settitle(parent,"UDXLog Win, Vers. "+main._varversion);
Common.LogImpl("7327695","++++++",0);
Common.LogImpl("7327696",b4xpages._getpageid(parent),0);
Common.LogImpl("7327698","Call ReadSetup",0);
main._setuppage._initialize(ba);
main._page_logview._initialize(ba);
main._page_logfilter._initialize(ba);
main._page_logedit._initialize(ba);
main._page_sbw_abrechung._initialize(ba);
main._page_export._initialize(ba);
main._page_import._initialize(ba);
main._page_kartenview._initialize(ba);
main._page_info._initialize(ba);
main._page_osm_karte._initialize(ba);
main._page_streckenprofil._initialize(ba);
main._page_qsl._initialize(ba);
b4xpages._addpageandcreate("Setup Page",main._setuppage);
b4xpages._addpageandcreate("LogFilter",main._page_logfilter);
b4xpages._addpageandcreate("LogEdit Page",main._page_logedit);
b4xpages._addpageandcreate("SBW Page",main._page_sbw_abrechung);
b4xpages._addpageandcreate("Export Page",main._page_export);
b4xpages._addpageandcreate("import Page",main._page_import);
b4xpages._addpageandcreate("KartenView Page",main._page_kartenview);
b4xpages._addpageandcreate("Info Page",main._page_info);
b4xpages._addpageandcreate("Logview Page",main._page_logview);
b4xpages._addpageandcreate("StreckenProfil",main._page_streckenprofil);
b4xpages._addpageandcreate("QSL Page",main._page_qsl);
// the setup has to be read before the OSM page is created
main._setuppage._kvs._initialize(ba);
main._setuppage._read_setup();
b4xpages._addpageandcreate("OSM_Page",main._page_osm_karte);
_mode_list = Regex.Split(",",BA.ObjectToString(main._setuppage._kvs._setupkey.GetDefault("Modes","FM,SSB,CW,RTTY,PSK,FT8")));
main._page_logedit._spinner2_e.getItems().AddAll(Common.ArrayToList(_mode_list));
parent._view_karte.setChecked(servicemodul._bintobool((int) (BA.ObjectToNumber(main._setuppage._kvs._osm_key.GetDefault("View",0)))));
parent._view_profil.setChecked(servicemodul._bintobool((int) (BA.ObjectToNumber(main._setuppage._kvs._osm_key.GetDefault("View_Profil",0)))));
parent._savestatusprofil = parent._view_profil.getChecked();
parent._chk_alwaysontop.setChecked(servicemodul._bintobool((int) (BA.ObjectToNumber(main._setuppage._kvs._osm_key.GetDefault("OnTop",0)))));
if (true) break;

case 1:
//if
this.state = 4;
if (Common.Not(parent._view_karte.getChecked())) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._view_profil.setEnabled(false);
if (true) break;

case 4:
//C
this.state = 5;
parent._listview_vberg.setVisible(false);
parent._listview_zberg.setVisible(false);
parent._lbl_khz.setVisible(false);
parent._lbl_qrg.setVisible(false);
_mode_list = Regex.Split(",",BA.ObjectToString(main._setuppage._kvs._setupkey.GetDefault("Modes","FM,SSB,CW,RTTY,PSK,FT8")));
parent._spinner2.getItems().AddAll(Common.ArrayToList(_mode_list));
parent._spn_qsl_s.getItems().AddAll(Common.ArrayToList(new String[]{"","Y ; Gesendet","N ; Nein","- ; Nie","P ; Print/Export","C ; CBA","Y_C ; CBA Send"}));
parent._spinner1.setSelectedIndex((int) (0));
parent._spinner2.setSelectedIndex((int) (0));
parent._rapportoldmode = BA.ObjectToString(parent._spinner2.getItems().Get(parent._spinner2.getSelectedIndex()));
parent._spn_qsl_s.setSelectedIndex((int) (0));
parent._lbl_send.setText("59");
parent._lbl_recive.setText("59");
starter._windowposm.Initialize();
if (true) break;

case 5:
//if
this.state = 10;
// stored window positions, otherwise the defaults from the assets
if (File.Exists(starter._pfad_service,"WindowPos.udx")) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
//C
this.state = 10;
starter._windowposm = File.ReadMap(starter._pfad_service,"WindowPos.udx");
 if (true) break;

case 9:
//C
this.state = 10;
starter._windowposm = File.ReadMap(File.getDirAssets(),"WindowPos_default.udx");
 if (true) break;

case 10:
//C
this.state = 11;
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(parent),"mainpage");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_logview),"logview_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_logfilter),"logfilter");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_sbw_abrechung),"sbw_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_export),"export_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._setuppage),"setup_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_import),"import_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_kartenview),"kartenview_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_info),"info_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_osm_karte),"osm_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_streckenprofil),"streckenprofil");
DateTime.setTimeFormat("HH:mm");
DateTime.setDateFormat(main._setuppage._vardateformat);
parent._hidemap.Initialize();
_r = new Reflection();
if (true) break;

case 11:
//for
this.state = 18;
_v = new B4XViewWrapper();
group77 = parent._root.GetAllViewsRecursive();
index77 = 0;
groupLen77 = group77.getSize();
this.state = 64;
if (true) break;

case 13:
//if
this.state = 14;
if (true) break;

case 14:
//if
this.state = 17;
if (_v.getObjectOrNull() instanceof TextField) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 17;
// key events of every text field are filtered
_r.Target = _v.getObject();
_r.AddEventFilter(ba,"keypressed","javafx.scene.input.KeyEvent.ANY");
 if (true) break;

case 17:
//C
this.state = 65;
 if (true) break;

case 18:
//C
this.state = 19;
_r_v = new Reflection();
_r_z = new Reflection();
_r_c = new Reflection();
_r_c.Target = parent._listview1.getObject();
_r_c.AddEventFilter(ba,"keypressed_C","javafx.scene.input.KeyEvent.ANY");
_r_v.Target = parent._listview_vberg.getObject();
_r_v.AddEventFilter(ba,"keypressed_V","javafx.scene.input.KeyEvent.ANY");
_r_z.Target = parent._listview_zberg.getObject();
_r_z.AddEventFilter(ba,"keypressed_Z","javafx.scene.input.KeyEvent.ANY");
main._page_logview._varlogtoload_file = servicemodul._gendateiname();
main._page_logview._varlogtoload_pfad = main._setuppage._varlogpfad;
parent._updatestate(false);
_m = new Map();
_m.Initialize();
if (true) break;

case 19:
//if
this.state = 22;
if (File.Exists(starter._pfad_service,"IP_Remote.udx")) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
File.ReadMap2(starter._pfad_service,"IP_Remote.udx",_m);
 if (true) break;

case 22:
//C
this.state = 23;
parent._myip = parent._getip();
 if (true) break;

case 23:
//if
this.state = 28;
if (!parent._myip.equals("") && parent._myip.contains(".")) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
//C
this.state = 28;
// network part of the address, up to and including the last dot
parent._myipbase = parent._myip.substring((int) (0),parent._myip.lastIndexOf("."))+".";
 if (true) break;

case 27:
//C
this.state = 28;
parent._myipbase = "";
 if (true) break;

case 28:
//C
this.state = 29;
Common.LogImpl("7327855","IPs: "+Common.SmartStringFormatter("",parent._myip)+", "+Common.SmartStringFormatter("",parent._myipbase)+"",0);
parent._txtip.setText(BA.ObjectToString(_m.GetDefault("IP_Rem",parent._myipbase)));
_timelastcheck = 0L;
if (true) break;

case 29:
//if
this.state = 32;
if (File.Exists(starter._pfad_service,"LastVersionCheck.udx")) { 
this.state = 31;
}if (true) break;

case 31:
//C
this.state = 32;
_timelastcheck = (long) (Double.parseDouble(File.ReadString(starter._pfad_service,"LastVersionCheck.udx")));
 if (true) break;

case 32:
//C
this.state = 33;
// the update question is asked at most once a day
_p = new dateutils._period();
_p.Initialize();
_p.Days = (int) (1);
_timetocheck = dateutils._addperiod(_timelastcheck,_p);
Common.LogImpl("7327871","=== Check Version",0);
_getremoteversion = new httpjob();
_getremoteversion._initialize(ba,"",parent);
_getremoteversion._download("http://version-server.example/UDXLog_Win/getVersion.php");
Common.WaitFor("jobdone", ba, this, _getremoteversion);
this.state = 66;
return;

case 33:
//if
this.state = 63;
if (_getremoteversion._success) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
_tempstring = _getremoteversion._getstring();
Common.LogImpl("7327881","Remote Version Rückmeldung: "+Common.SmartStringFormatter("",_tempstring)+"",0);
_getremoteversion._release();
_txtsplit = Regex.Split(" ",_tempstring);
_remoteversion = "";
if (true) break;

case 36:
//try
this.state = 41;
this.catchState = 40;
this.state = 38;
if (true) break;

case 38:
//C
this.state = 41;
this.catchState = 40;
// the version is the second word of the answer
_remoteversion = _txtsplit[(int) (1)];
 if (true) break;

case 40:
//C
this.state = 41;
this.catchState = 0;
_remoteversion = "";
 if (true) break;

case 41:
//C
this.state = 42;
this.catchState = 0;
Common.LogImpl("7327895","Remote Version--"+_remoteversion+"--",0);
Common.LogImpl("7327896","Locale Version--"+main._varversion+"--",0);
if (true) break;

case 42:
//if
this.state = 45;
if (!_remoteversion.equals(main._varversion) && Common.Not(main._varversion.contains("E"))) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 45;
b4xpages._settitle(parent,"UDXLog Win, Vers. "+Common.SmartStringFormatter("",main._varversion)+", Update auf Vers. "+Common.SmartStringFormatter("",_remoteversion)+" ist verfügbar");
if (true) break;

case 45:
//if
this.state = 62;
if (_timetocheck<DateTime.getNow()) { 
this.state = 47;
}if (true) break;

case 47:
//C
this.state = 48;
if (true) break;

case 48:
//if
this.state = 61;
if (!_remoteversion.equals(main._varversion) && Common.Not(main._varversion.contains("E"))) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 51;
B4XViewWrapper.XUI.Msgbox2Async(ba,"Neue Version "+Common.SmartStringFormatter("",_remoteversion)+" ist verfügbar, Download?\n(Installation muss manuell aus diesem Verzeichniss gestartet werden)","Neue Version","Download", "","Nein",(Image) Common.Null);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 67;
return;

case 51:
//if
this.state = 60;
// -1 is the positive dialog response
if (_ret==-1) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
_phat = servicemodul._browse_dir("Zielordner",Common.GetSystemProperty("user.home","")+"\\Downloads",b4xpages._getnativeparent(parent));
if (true) break;

case 54:
//if
this.state = 59;
if (!_phat.equals("")) { 
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
//C
this.state = 59;
parent._download_new_version(_phat);
 if (true) break;

case 58:
//C
this.state = 59;
B4XViewWrapper.XUI.MsgboxAsync(ba,"Kein Pfad gewählt, Download wird NICHT durchgeführt","kein Ordner");
 if (true) break;

case 59:
//C
this.state = 60;
 if (true) break;

case 60:
//C
this.state = 61;
 if (true) break;

case 61:
//C
this.state = 62;
File.WriteString(starter._pfad_service,"LastVersionCheck.udx",BA.NumberToString(DateTime.getNow()));
 if (true) break;

case 62:
//C
this.state = 63;
 if (true) break;

case 63:
//C
this.state = -1;
Common.LogImpl("7327923","== check Version Ende",0);
parent._timer1.Initialize(ba,"Timer1",1000L);
parent._checkalive.Initialize(ba,"CheckAlive",20000L);
parent._timer1.setEnabled(true);
Common.LogImpl("7327940","~~~~~~~~~~~~~~~~~~~~~~~~~~~~",0);
if (true) break;

case 64:
//C
this.state = 18;
if (index77 < groupLen77) {
this.state = 13;
_v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), group77.Get(index77));}
if (true) break;

case 65:
//C
this.state = 64;
index77++;
if (true) break;

case 66:
//C
this.state = 33;
_getremoteversion = (httpjob) result[0];
if (true) break;

case 67:
//C
this.state = 51;
_ret = (Integer) result[0];
if (true) break;

default:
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
 * The main entry page of a logging application. It keeps the fields for one contact and handles
 * the page's buttons. Most buttons switch pages through _b4xpages._showpage and then work on page
 * objects held by _main, so state is shared through those objects rather than passed as arguments.
 * Import and setup run as resumable state machines that stop at each WaitFor and continue when the
 * awaited event arrives. The clear button saves an unsaved entry to a temporary SQLite file, then
 * empties the fields in rounds counted by _varclearround.
 */
	public void  _jobdone(httpjob _job) throws Exception{
	}
	public void  _msgbox_result(int _result) throws Exception{
	}

	/**
	 * Adds ";" after the call text so another call can be typed, e.g. "DL1ABC" becomes "DL1ABC;"
	 * with the cursor at the end. Text of two characters or fewer is left as it is.
	 */
	public String _btn_add_call_click() throws Exception{
		anywheresoftware.b4a.keywords.Common.LogImpl("73604482","btn_add_Call_Click",0);
		if (this._lbl_call.getText().length()>2) { 
			anywheresoftware.b4a.keywords.Common.LogImpl("73604484",_lbl_call.getText(),0);
			_lbl_call.setText(_lbl_call.getText()+";");
			anywheresoftware.b4a.keywords.Common.LogImpl("73604488",_lbl_call.getText(),0);
			_lbl_call.RequestFocus();
			// place the cursor behind the separator
			_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
			// _checkzumberg_neu runs only when the setup option is on and no check is already
			// marked as running.
			if (_main._setuppage._varsetup3_fillzumberg==anywheresoftware.b4a.keywords.Common.True) {
				if (_checkwb4_running==anywheresoftware.b4a.keywords.Common.False) { 
				_checkzumberg_neu();};
				 };
			 };
		return "";
	}
	public String  _btn_call_export_click() throws Exception{
		_b4xpages._showpage("Export Page");
		return "";
	}
	public void  _btn_call_import_click() throws Exception{
// resume with a null result starts at state 0; this method returns as soon as the first WaitFor
// suspends the sub.
ResumableSub_btn_Call_import_Click rsub = new ResumableSub_btn_Call_import_Click(this);
rsub.resume(ba, null);
}
// asks for the import format, the source file and the target database, then starts the import
public static class ResumableSub_btn_Call_import_Click extends BA.ResumableSub {
public ResumableSub_btn_Call_import_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
anywheresoftware.b4a.objects.collections.List  _items = null;
int _impwas = 0;
String _filetype = "";
String _targetfile = "";
int _ret = 0;
String _ziel = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop. A WaitFor stores the state to
    // continue from and returns, and state -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("73014657","btn_Call_Import_Click",0);
_items = new anywheresoftware.b4a.objects.collections.List();
_items = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("ADIF"),(Object)("SQL")});
// Only a non-negative index continues; any other result jumps to state 33 and ends the import.
_impwas = parent._fx.InputList(parent._b4xpages._getnativeparent(parent),_items,"Zu Importierendes Format wählen","Import",(int) (-1));
if (true) break;

case 1:
this.state = 33;
if (_impwas>=0) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
_filetype = "";
if (true) break;

case 4:
this.state = 9;
// The chosen index picks the file filter for the picker, e.g. "SQL" at index 1 gives "db".
switch (_impwas) {
case 0: {
this.state = 6;
;
 break; }
case 1: {
this.state = 8;
;
 break; }
}
if (true) break;

case 6:
this.state = 9;
_filetype = "ADI";
 if (true) break;

case 8:
this.state = 9;
_filetype = "db";
 if (true) break;

case 9:
this.state = 10;
;
// The picker's path comes back in result[0] when the complete event resumes this sub at state 34.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,_filetype,anywheresoftware.b4a.keywords.Common.False,parent._b4xpages._getnativeparent(parent)));
this.state = 34;
return;
case 34:
this.state = 10;
_targetfile = (String) result[0];
;
if (true) break;

case 10:
this.state = 32;
// An empty path means no file was chosen, and the import ends without any change.
if ((_targetfile).equals("") == false) { 
this.state = 12;
;}
if (true) break;

case 12:
this.state = 13;
// The source folder, file name and format index ("0" or "1") are stored on the import page before
// the target is asked for.
parent._main._page_import._import_pfad = anywheresoftware.b4a.keywords.Common.File.GetFileParent(_targetfile);
parent._main._page_import._import_datei = anywheresoftware.b4a.keywords.Common.File.GetName(_targetfile);
parent._main._page_import._import_was = BA.NumberToString(_impwas);
_items = new anywheresoftware.b4a.objects.collections.List();
// The order of these three choices must match the cases at state 16.
_items.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._main._loc._localize("txt_rbtn_aktuell")),(Object)(parent._main._loc._localize("txt_rbtn_bestehend")),(Object)(parent._main._loc._localize("txt_rbtn_neu"))}));
_ret = parent._fx.InputList(parent._b4xpages._getnativeparent(parent),_items,"","Import",(int) (-1));
if (true) break;

case 13:
this.state = 31;
// Cancel ends the import. A value other than 0 to 2 leaves _ziel empty, so state 23 skips the
// import.
if (_ret!=parent._fx.DialogResponse.CANCEL) { 
this.state = 15;
;}
if (true) break;

case 15:
this.state = 16;
_ziel = "";
if (true) break;

case 16:
// 0 = current log, 1 = existing database, 2 = new database
this.state = 23;
switch (_ret) {
case 0: {
this.state = 18;
;
 break; }
case 1: {
this.state = 20;
;
 break; }
case 2: {
this.state = 22;
;
 break; }
}
if (true) break;

case 18:
this.state = 23;
// The current log target is the file the log view is set to load.
_ziel = anywheresoftware.b4a.keywords.Common.File.Combine(parent._main._page_logview._varlogtoload_pfad,parent._main._page_logview._varlogtoload_file);
 if (true) break;

case 20:
this.state = 23;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",anywheresoftware.b4a.keywords.Common.False,parent._b4xpages._getnativeparent(parent)));
this.state = 35;
return;
case 35:
this.state = 23;
_ziel = (String) result[0];
;
 if (true) break;

case 22:
this.state = 23;
// The same picker is used as for an existing database, but with the flag set to True.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",anywheresoftware.b4a.keywords.Common.True,parent._b4xpages._getnativeparent(parent)));
this.state = 36;
return;
case 36:
this.state = 23;
_ziel = (String) result[0];
;
 if (true) break;

case 23:
this.state = 28;
if ((_ziel).equals("") == false) { 
this.state = 25;
;}
if (true) break;

case 25:
this.state = 28;
parent._b4xpages._showpage("import Page");
parent._servicemodul._progdiagalt("Import",parent._main._page_import._root);
// The shared _sql_t connection is closed before the target is stored and _import_start runs.
parent._starter._sql_t.Close();
parent._main._page_import._import_z_pfad = anywheresoftware.b4a.keywords.Common.File.GetFileParent(_ziel);
parent._main._page_import._import_z_datei = anywheresoftware.b4a.keywords.Common.File.GetName(_ziel);
parent._main._page_import._import_start();
 if (true) break;

case 28:
this.state = 31;
;
 if (true) break;

case 31:
this.state = 32;
;
 if (true) break;

case 32:
this.state = 33;
;
 if (true) break;

case 33:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * The resumable subs take the picked path from result[0] when this event arrives, not from this
 * body.
 */
public void  _complete(String _erg) throws Exception{
}
public String  _btn_call_karten_view_click() throws Exception{
_b4xpages._showpage("KartenView Page");
// The page is shown first, then its file list is refreshed.
_main._page_kartenview._updatefiles();
return "";
}
public String  _btn_call_logview_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("72686977","btn_Call_LogView_Click",0);
// The log view is loaded only when the configured log file exists; otherwise a localized error box
// is shown.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._page_logview._varlogtoload_pfad,_main._page_logview._varlogtoload_file)==anywheresoftware.b4a.keywords.Common.True) { 
_b4xpages._showpage("Logview Page");
// The progress dialog opened here is closed at the end of this branch, after the table and any
// filter are built.
_servicemodul._progdiagalt("Lade Log",_main._page_logview._root);
_main._page_logview._settologview();
_main._page_logview._generate_tbl();
// preset the log filter to the current date
if (_main._setuppage._spn_setup3_logv.getSelectedIndex()==0) { 
_main._page_logfilter._fill_spinner_norm();
_main._page_logfilter._spn_vomberg._setselectedindex((int) (-1));
_main._page_logfilter._spn_zumberg._setselectedindex((int) (-1));
_main._page_logfilter._spn_call._setselectedindex((int) (-1));
_main._page_logfilter._spn_datum._setselectedindex((int) (-1));
_main._page_logfilter._spn_bisdatum._setselectedindex((int) (-1));
_main._page_logfilter._spn_mode._setselectedindex((int) (-1));
_main._page_logfilter._spn_band._setselectedindex((int) (-1));
_main._page_logfilter._spn_gma_upload._setselectedindex((int) (-1));
_main._page_logfilter._spn_flt_qsl_send._setselectedindex((int) (-1));
_main._page_logfilter._spn_datum._setselectedindex(_main._page_logfilter._spn_datum._indexof(_lbl_datum.getText()));
_main._page_logfilter._gen_filter((byte) (0));
_main._page_logview._switch_filter._setvalue(anywheresoftware.b4a.keywords.Common.True);
_main._page_logview._filter_on_off(anywheresoftware.b4a.keywords.Common.True);
 };
_servicemodul._progdiagalt_off();
 }else {
_xui.MsgboxAsync(ba,_main._loc._localize("txt_keinLogFile"),_main._loc._localize("txt_err"));
 };
return "";
}
public String  _btn_call_sbw_abrechnung_click() throws Exception{
_b4xpages._showpage("SBW Page");
_main._page_sbw_abrechung._sbw_einstieg();
return "";
}
public void  _btn_call_setup_click() throws Exception{
// _setupactive is set to True here and is not reset in this class.
ResumableSub_btn_Call_Setup_Click rsub = new ResumableSub_btn_Call_Setup_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Call_Setup_Click extends BA.ResumableSub {
public ResumableSub_btn_Call_Setup_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._setupactive = anywheresoftware.b4a.keywords.Common.True;
parent._b4xpages._showpage("Setup Page");
parent._main._setuppage._updatevalues(parent);
// The sub continues at state 1 once updatevalues_fin arrives after the setup page has loaded its
// values.
anywheresoftware.b4a.keywords.Common.WaitFor("updatevalues_fin", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
;
// freshly loaded values count as unchanged
parent._main._setuppage._varchange = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

            }
        }
    }
}
public void  _updatevalues_fin() throws Exception{
}
public String  _btn_clear_click() throws Exception{
String _band = "";
String _mode = "";
String _locsnd = "";
long _datum_now = 0L;
long _delete_time = 0L;
anywheresoftware.b4a.keywords.Common.LogImpl("73342337","btn_Clear_Click",0);
// The try covers only reading the combo boxes and the temporary save. A failure is logged and
// clearing still goes on.
try { _lbl_dist.setText("");
// If a combo box has no selection, Get fails on index -1. The catch then leaves the later values
// empty, so _mode may reach _rapport as "".
_band = BA.ObjectToString(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
_mode = BA.ObjectToString(_spinner2.getItems().Get(_spinner2.getSelectedIndex()));
_locsnd = BA.ObjectToString(_spn_qsl_s.getItems().Get(_spn_qsl_s.getSelectedIndex()));
// an unsaved QSO is kept in a temporary database for 20 minutes
if (_lbl_call.getText().equals("")==anywheresoftware.b4a.keywords.Common.False && _lbl_call.getText().length()>2 && _varclearaftersafe==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("73342347","in die Datenbank Zwischenspeichern, folgende Daten:",0);
_datum_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The file sits in the application folder and is created if it is missing; it is opened and closed
// on each clear.
_sql_s_tmp.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Tmp_QSO_Save.db",anywheresoftware.b4a.keywords.Common.True);
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_tmp (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_MultiOP (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
// The id comes from the row whose upper-cased Call matches, so "dl1abc" then "DL1ABC" replace one
// row. A call not yet stored gets a null id and becomes a new row.
_sql_s_tmp.ExecNonQuery2("INSERT OR REPLACE INTO log_tmp (id, Timer , Datum, Zeit, Call, Send, Recive, Band, QRG, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, Locator, Name)\n\t\t\t\t\t\t\t\t\tVALUES ((SELECT id FROM log_tmp WHERE UPPER(Call)=?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_lbl_call.getText().toUpperCase()),(Object)(_datum_now),(Object)(_lbl_datum.getText()),(Object)(_lbl_zeit.getText()),(Object)(_lbl_call.getText()),(Object)(_lbl_send.getText()),(Object)(_lbl_recive.getText()),(Object)(_band),(Object)(_lbl_qrg.getText()),(Object)(_mode),(Object)(_lbl_vomberg.getText()),(Object)(_lbl_zumberg.getText()),(Object)(_lbl_bemerkung.getText()),(Object)(_locsnd),(Object)(_lbl_locator_in.getText()),(Object)(_box_name.getText())}));
// 60000*20 is 1,200,000 ms, i.e. 20 minutes; with now = 10,000,000 the cutoff is 8,800,000. Older
// rows in both tables are removed.
_delete_time = _datum_now-60000*20;
_sql_s_tmp.ExecNonQuery("DELETE FROM log_tmp WHERE Timer < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_delete_time))+"");
_sql_s_tmp.ExecNonQuery("DELETE FROM log_MultiOP WHERE Timer < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_delete_time))+"");
_sql_s_tmp.Close();
 };
 } 
       catch (Exception e80) {
			ba.setLastException(e80);
anywheresoftware.b4a.keywords.Common.LogImpl("73342377",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Reset so that the next clear saves again unless a save sets it once more.
_varclearaftersafe = anywheresoftware.b4a.keywords.Common.False;
_lbl_zumberg.setText("");
_lbl_bemerkung.setText("");
_rapport(_mode);
_lbl_call.setText("");
// The call field's text colour and weight are set back to black and normal.
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lbl_call.getObject()))),"-fx-text-fill","black");
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lbl_call.getObject()))),"-fx-font-weight","normal");
_lbl_locator_in.setText("");
_spn_qsl_s.setSelectedIndex((int) (0));
_box_name.setText("");
_change_user_qsl = anywheresoftware.b4a.keywords.Common.False;
_change_auto = anywheresoftware.b4a.keywords.Common.False;
// each further click clears the next group of fields
switch (BA.switchObjectToInt(_varclearround,(byte) (0),(byte) (1),(byte) (2),(byte) (3))) {
case 0: {
_varclearround = (byte) (1);
 break; }
case 1: {
if (_varspinnerband==anywheresoftware.b4a.keywords.Common.True) { 
// The band list is emptied and rebuilt by _spinner1_update only when _varspinnerband is on.
_spinner1.getItems().Clear();
_spinner1_update();
 };
_spinner1.setSelectedIndex((int) (0));
// The colour is taken from item 0, so the band list must hold at least one item after any rebuild.
_spinner1_setcol(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
_spinner2.setSelectedIndex((int) (0));
_spn_qsl_s.setSelectedIndex((int) (0));
_varclearround = (byte) (2);
 break; }
case 2: {
_lbl_vomberg.setText("");
if (_lbl_qrg.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_varclearround = (byte) (0);
_lbl_send.setText("59");
 }else {
_varclearround = (byte) (3);
 };
 break; }
case 3: {
_lbl_qrg.setText("");
_lbl_send.setText("59");
_varclearround = (byte) (0);
 break; }
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("73342430","btn_Clear_Click Finish",0);
return "";
}
/*
 * Main page of the program, whose click handlers start the program's other parts: exit, info page,
 * log check, opening a log file, merging log files, QSO saving and local/remote selection of list
 * rows. Handlers that open dialogs are resumable subs: each is a state machine whose resume is
 * first called with null, returns at every WaitFor and is later resumed by the runtime with the
 * event result in result[0]. Work is handed on to shared modules such as servicemodul,
 * merge_service and starter, and to pages held by main, whose fields are written here before their
 * methods run.
 */
/**
 * Saves each page's window placement through starter, then ends the process with exit code 0.
 */
public String  _btn_end_click() throws Exception{
int _i = 0;
String _pageid = "";
__c.LogImpl("72752513","btn_End_Click",0);
__c.LogImpl("72752516","Speichere Window Positionen",0);
// store the window position of every page on the page stack before exiting
{
final int step2 = 1;
// The upper bound is size minus one, so an empty page stack skips the loop and the program exits
// without saving anything.
final int limit2 = (int) (_b4xpages._getmanager()._mstackofpageids._aslist().getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
__c.LogImpl("72752518",""+__c.SmartStringFormatter("",(Object)(_i))+": "+__c.SmartStringFormatter("",_b4xpages._getmanager()._mstackofpageids._aslist().Get(_i))+"",0);
_pageid = BA.ObjectToString(_b4xpages._getmanager()._mstackofpageids._aslist().Get(_i));
// Each page id is resolved to its page and native parent form so starter can store that form's
// placement under the id.
_starter._formtomap_save(_b4xpages._getnativeparent(_b4xpages._getpage(_pageid)),_pageid);
 }
};
// Runs only after every page has been stored, since the process ends here.
__c.ExitApplication2((int) (0));
return "";
}
public String  _btn_info_click() throws Exception{
_b4xpages._showpage("Info Page");
// The version label takes starter._vers_bergliste and the info label a localized text looked up by
// key.
_main._page_info._lbl_vers_berg.setText(_starter._vers_bergliste);
_main._page_info._lbl_info.setText(_main._loc._localize("txt_lbl_info"));
return "";
}
public String  _btn_logcheck_click() throws Exception{
// All log checking is delegated to the logcheck module.
_logcheck._logcheck_start();
return "";
}
public void  _btn_logview_selfile_click() throws Exception{
ResumableSub_btn_LogView_SelFile_Click rsub = new ResumableSub_btn_LogView_SelFile_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_LogView_SelFile_Click extends BA.ResumableSub {
public ResumableSub_btn_LogView_SelFile_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
String _ziel = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("73145729","btn_LogView_SelFile Click",0);
// wait for the file dialog to return the selected log file
parent.__c.WaitFor("complete", ba, this, (Object)(parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",parent.__c.False,parent._b4xpages._getnativeparent(parent))));
this.state = 5;
return;
case 5:
this.state = 1;
_ziel = (String) result[0];
;
if (true) break;

case 1:
this.state = 4;
// An empty path from the dialog leaves the sub without showing or loading anything.
if ((_ziel).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._b4xpages._showpage("Logview Page");
// The progress dialog is shown on the logview page's root before loading and closed only after
// _sel_other_logfile returns.
parent._servicemodul._progdiagalt("Lade Log",parent._main._page_logview._root);
parent._main._page_logview._settologview();
parent._main._page_logview._sel_other_logfile(_ziel);
parent._servicemodul._progdiagalt_off();
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public void  _btn_merge_click() throws Exception{
ResumableSub_btn_Merge_Click rsub = new ResumableSub_btn_Merge_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Merge_Click extends BA.ResumableSub {
public ResumableSub_btn_Merge_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
boolean _abbruch = false;
List _items = null;
int _impwie = 0;
String _varstrerg = "";
Object _sf = null;
int _result = 0;
List _tmp = null;
String _targetfile = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_abbruch = parent.__c.False;
_items = new List();
_items = parent.__c.ArrayToList(new Object[]{(Object)("in neue Datei"),(Object)("an bestehende Anfügen")});
// Returns the chosen index, 0 or 1; state 1 treats any negative return as a cancel.
_impwie = parent._fx.InputList(parent._b4xpages._getnativeparent(parent),_items,"Wie sollen die Datein Zusammengefügt werden?","Merge",-1);
if (true) break;

case 1:
this.state = 36;
if (_impwie>=0) { 
this.state = 3;
}else {
this.state = 35;
}if (true) break;

case 3:
this.state = 4;
// 1 = merge into a new file, 2 = append to an existing file
parent._merge_service._merge_appnew = (byte) (_impwie+1);
parent.__c.LogImpl("73211272","Merge wie: "+BA.NumberToString(parent._merge_service._merge_appnew),0);
_varstrerg = "";
if (true) break;

case 4:
this.state = 9;
if (parent._merge_service._merge_appnew==1) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 9;
// Only in new-file mode does the prompt add that the target file is asked for later.
_varstrerg = "OHNE die Datei an die angefügt werden soll"+"\n"+"(wird später abgefragt)";
if (true) break;

case 9:
this.state = 10;
_sf = parent._xui.Msgbox2Async(ba,"Die zusammenzufügenden Datein wählen \n"+parent.__c.SmartStringFormatter("",(Object)(_varstrerg))+"","Merge","","","o.k.",(Image)(parent.__c.Null));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 42;
return;
case 42:
this.state = 10;
// The message box has one button, so its result is read but not used; the file selection below
// always follows.
_result = (Integer) result[0];
;
_tmp = new List();
// The list from _browse_file_multi replaces this one, so IsInitialized in state 10 reflects only
// what that call returned, and an uninitialized list counts as cancel.
_tmp.Initialize();
_tmp = parent._servicemodul._browse_file_multi(parent._main._page_logview._varlogtoload_pfad,"db",parent._b4xpages._getnativeparent(parent));
if (true) break;

case 10:
this.state = 33;
if (_tmp.IsInitialized()) { 
this.state = 12;
}else {
this.state = 32;
}if (true) break;

case 12:
this.state = 13;
// The chosen source files are handed to merge_service before the target file is asked for.
parent._merge_service._mergefileliste = _tmp;
if (true) break;

case 13:
this.state = 30;
if (parent._merge_service._merge_appnew==1) { 
this.state = 15;
}else if(parent._merge_service._merge_appnew==2) { 
this.state = 23;
}if (true) break;

case 15:
this.state = 16;
_sf = parent._xui.Msgbox2Async(ba,"Zu erstellende Datei wählen","Merge","","","o.k.",(Image)(parent.__c.Null));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 43;
return;
case 43:
this.state = 16;
_result = (Integer) result[0];
;
// For a new target file the dialog gets True as third argument; the append branch passes False.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",parent.__c.True,parent._b4xpages._getnativeparent(parent))));
this.state = 44;
return;
case 44:
this.state = 16;
_targetfile = (String) result[0];
;
if (true) break;

case 16:
this.state = 21;
if ((_targetfile).equals("") == false) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
// The target path is split into folder and name; for example C:\logs\all.db becomes C:\logs and
// all.db.
parent._merge_service._mergephat = parent.__c.File.GetFileParent(_targetfile);
parent._merge_service._mergefile = parent.__c.File.GetName(_targetfile);
if (true) break;

case 20:
this.state = 21;
// An empty target path cancels the whole merge, even though the file list was already stored in
// merge_service.
_abbruch = parent.__c.True;
if (true) break;

case 21:
this.state = 30;
;
if (true) break;

case 23:
this.state = 24;
_sf = parent._xui.Msgbox2Async(ba,"Datei wählen an die angefügt werden soll","Merge","","","o.k.",(Image)(parent.__c.Null));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 45;
return;
case 45:
this.state = 24;
_result = (Integer) result[0];
;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",parent.__c.False,parent._b4xpages._getnativeparent(parent))));
this.state = 46;
return;
case 46:
this.state = 24;
_targetfile = (String) result[0];
;
if (true) break;

case 24:
this.state = 29;
if ((_targetfile).equals("") == false) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
parent._merge_service._mergephat = parent.__c.File.GetFileParent(_targetfile);
parent._merge_service._mergefile = parent.__c.File.GetName(_targetfile);
if (true) break;

case 28:
this.state = 29;
_abbruch = parent.__c.True;
if (true) break;

case 29:
this.state = 30;
;
if (true) break;

case 30:
this.state = 33;
;
if (true) break;

case 32:
this.state = 33;
_abbruch = parent.__c.True;
if (true) break;

case 33:
this.state = 36;
;
if (true) break;

case 35:
this.state = 36;
_abbruch = parent.__c.True;
if (true) break;

case 36:
this.state = 41;
if (_abbruch) { 
this.state = 38;
}else {
this.state = 40;
}if (true) break;

case 38:
this.state = 41;
parent._xui.MsgboxAsync(ba,"Zusammenfügen abgebrochen","Mergen abgebrochen");
if (true) break;

case 40:
this.state = 41;
// Reached only with a mode, a source list and a target set.
parent._merge_service._service_start();
if (true) break;

case 41:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _btn_qsl_click() throws Exception{
__c.LogImpl("73080193","btn_QSL_click",0);
_b4xpages._showpage("QSL Page");
// The QSL page is shown first and its send menu handler is then called directly.
_main._page_qsl._btn_qsl_snd_mnu_click();
return "";
}
public void  _btn_save_click() throws Exception{
ResumableSub_btn_Save_Click rsub = new ResumableSub_btn_Save_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Save_Click extends BA.ResumableSub {
public ResumableSub_btn_Save_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
StringBuilderWrapper _varabfragetxt = null;
boolean _varerr = false;
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("73407873","btn_Save_Click",0);
_varabfragetxt = new StringBuilderWrapper();
_varerr = parent.__c.False;
_varabfragetxt.Initialize();
if (true) break;

case 1:
this.state = 4;
// _testdate and _testtime in servicemodul decide validity; only their boolean result is used here.
if (parent._servicemodul._testdate(parent._lbl_datum.getText())==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_varerr = parent.__c.True;
_varabfragetxt.Append(parent._main._loc._localize("txt_QSO_Data_1"));
if (true) break;

case 4:
this.state = 13;
if (parent._servicemodul._testtime(parent._lbl_zeit.getText())==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_varerr = parent.__c.True;
if (true) break;

case 7:
this.state = 12;
// A "; " separator is added only when earlier text exists, so date and time both failing give text
// 1, "; ", text 2.
if (_varabfragetxt.getLength()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_varabfragetxt.Append("; ");
if (true) break;

case 12:
this.state = 13;
;
_varabfragetxt.Append(parent._main._loc._localize("txt_QSO_Data_2"));
if (true) break;

case 13:
this.state = 22;
// The call is trimmed first, so " DL " becomes "DL" with length 2 and counts as too short.
if (parent._lbl_call.getText().trim().length()<3) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_varerr = parent.__c.True;
if (true) break;

case 16:
this.state = 21;
if (_varabfragetxt.getLength()>0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
_varabfragetxt.Append("; ");
if (true) break;

case 21:
this.state = 22;
;
_varabfragetxt.Append(parent._main._loc._localize("txt_QSO_Data_3"));
if (true) break;

case 22:
this.state = 23;
;
// This closing text is added in every case but shown only when an error was found.
_varabfragetxt.Append(parent._main._loc._localize("txt_QSO_Data_F"));
if (true) break;

case 23:
this.state = 34;
if (_varerr==parent.__c.True) { 
this.state = 25;
}else {
this.state = 33;
}if (true) break;

case 25:
this.state = 26;
parent._xui.Msgbox2Async(ba,_varabfragetxt.ToString(),parent._main._loc._localize("txt_QSO_Data_T"),"",parent._main._loc._localize("txt_nein"),parent._main._loc._localize("txt_ja"),(Image)(parent.__c.Null));
// No sender object is passed, so the next msgbox_result event resumes this sub.
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 35;
return;
case 35:
this.state = 26;
_r = (Integer) result[0];
;
if (true) break;

case 26:
this.state = 31;
// the "ja" button is the negative button of the dialog (-2)
if (_r==-2) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 31;
// Saving despite the reported errors happens only on the "ja" answer; any other result leaves
// without saving.
parent._saveqso();
if (true) break;

case 31:
this.state = 34;
;
if (true) break;

case 33:
this.state = 34;
parent._saveqso();
if (true) break;

case 34:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _btn_setall_local_click() throws Exception{
int _i = 0;
_itemvalue _t1 = null;
_t1 = new _itemvalue();
{
final int step2 = 1;
// The limit is size minus one, so an empty list skips the loop.
final int limit2 = (int) (_customlistview1._getsize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_t1 = (_itemvalue)(_customlistview1._getvalue(_i));
// Local is selected and remote cleared in every row.
_t1.rb_local.setSelected(__c.True);
_t1.rb_remote.setSelected(__c.False);
 }
};
return "";
}
public String  _btn_setall_remote_click() throws Exception{
int _i = 0;
_itemvalue _t1 = null;
_t1 = new _itemvalue();
{
final int step2 = 1;
final int limit2 = (int) (_customlistview1._getsize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_t1 = (_itemvalue)(_customlistview1._getvalue(_i));
// The mirror of _btn_setall_local_click: remote is selected and local cleared in every row.
_t1.rb_local.setSelected(__c.False);
_t1.rb_remote.setSelected(__c.True);
 }
};
return "";
}
/*
 * Drives the main page of a log client through three resumable flows. The connect button checks
 * the typed IP, then connects, offers a server search or disconnects. A timer tick sends an info
 * request and marks the link as lost when the reply reports failure. A contest check counts sent
 * entries per band in a SQLite log for the displayed date. Each flow is a state machine in resume:
 * a Wait For saves the next state and returns, and the matching event re-enters it with its
 * arguments in result.
 */
/**
 * Logs the page manager's stack of page ids, first as a whole and then one id per line with its
 * index.
 */
public String  _btn_test_click() throws Exception{
b4xset _pageids = null;
_pageids = _b4xpages._getmanager()._mstackofpageids;
anywheresoftware.b4a.keywords.Common.LogImpl("76422531","Close: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pageids))+"",0);
anywheresoftware.b4a.keywords.Common.LogImpl("76422533",BA.ObjectToString(_pageids._aslist()),0);
{
final int step49 = 1;
final int limit49 = (int) (_pageids._aslist().getSize()-1);
// The limit is the list size minus one, so an empty stack gives -1 and the body never runs.
for (int _i = (int) (0) ; (step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49); _i = ((int)(0 + _i + step49)) ) {
anywheresoftware.b4a.keywords.Common.LogImpl("76422536",anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_i)+": "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_pageids._aslist().Get(_i))+"",0);
 }
};
return "";
}
/**
 * Paints the checkbox background transparent while checked and red while unchecked.
 */
public String  _btn_updatetime_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) (AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_btn_updatetime.getObject()))),"-fx-background-color","Transparent");
}else {
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) (AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_btn_updatetime.getObject()))),"-fx-background-color","RED");
 };
return "";
}
/**
 * resume(ba, null) runs the flow synchronously until its first Wait For or until it ends.
 */
public void  _btnconnect_click() throws Exception{
ResumableSub_btnConnect_Click rsub = new ResumableSub_btnConnect_Click(this);
rsub.resume(ba, null);
}
// Connects to the entered IP, offers a server search for an invalid IP, or disconnects when connected.
public static class ResumableSub_btnConnect_Click extends BA.ResumableSub {
public ResumableSub_btnConnect_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
int _r = 0;
boolean _success = false;
String _ip = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("75308417","btnConnect_Click",0);
parent._txtip_old = parent._txtip.getText();
if (true) break;

case 1:
//if
this.state = 22;
// When not connected, the flow goes on to validate the field (state 3); otherwise it disconnects
// (state 21).
if (parent._connected==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 19;
// An empty or invalid IP leads to the search prompt (state 6); a valid one connects directly
// (state 18).
if (parent._txtip.getText().length()==0 || parent._isvalidip(parent._txtip.getText())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}else {
this.state = 18;
}if (true) break;

case 6:
this.state = 7;
parent._xui.Msgbox2Async(ba,"IP nicht korrekt, soll nach dem Gerät gesucht werden?","Falsche IP","Ja","","Nein",(Image)(anywheresoftware.b4a.keywords.Common.Null));
// Returning here leaves state 23, so the msgbox_result event resumes the flow and reads the
// pressed button from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 23;
return;
case 23:
this.state = 7;
_r = (Integer) result[0];
;
if (true) break;

case 7:
//if
this.state = 16;
// Only the positive answer starts a search; any other answer skips to state 16 and leaves the
// field unchanged.
if (_r==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._sucheserver();
// The sucheserver_fin event resumes at state 24, where result[0] is the success flag and result[1]
// the found IP.
anywheresoftware.b4a.keywords.Common.WaitFor("sucheserver_fin", ba, this, null);
this.state = 24;
return;
case 24:
this.state = 10;
_success = (Boolean) result[0];
_ip = (String) result[1];
;
if (true) break;

case 10:
//if
this.state = 15;
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// The found IP replaces the field text before syncdb runs.
parent._txtip.setText(_ip);
parent._syncdb();
if (true) break;

case 14:
this.state = 15;
// On a failed search the text captured at the start of the click is restored.
parent._txtip.setText(parent._txtip_old);
if (true) break;

case 15:
this.state = 16;
;
if (true) break;

case 16:
this.state = 19;
;
if (true) break;

case 18:
this.state = 19;
parent._connecttoserver(parent._txtip.getText());
if (true) break;

case 19:
this.state = 22;
;
if (true) break;

case 21:
this.state = 22;
parent._disconnect();
if (true) break;

// Every path ends here, so the label is reset and the field made editable after a connect, a
// search or a disconnect alike.
case 22:
this.state = -1;
;
parent._lblconnect.setText("Connect to IP:");
parent._txtip.setEditable(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

            }
        }
    }
}
/**
 * The body is empty; its arguments reach btnConnect_Click through that flow's Wait For.
 */
public void  _sucheserver_fin(boolean _success,String _ipadress) throws Exception{
}
public void  _checkalive_tick() throws Exception{
ResumableSub_CheckAlive_Tick rsub = new ResumableSub_CheckAlive_Tick(this);
rsub.resume(ba, null);
}
// Sends an info request and waits for the answer while a timeout task runs.
public static class ResumableSub_CheckAlive_Tick extends BA.ResumableSub {
public ResumableSub_CheckAlive_Tick(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
b4j.udxlog_win.main._mymessage _mm_out = null;
boolean[] _stoptimeout = null;
b4j.udxlog_win.main._mymessage _mm_in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
parent._varcheckconnection = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("75963778","CheckAlive_Tick",0);
_mm_out = new b4j.udxlog_win.main._mymessage();
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.Befehl = "Info_Request";
parent._senddata(parent._ser.ConvertObjectToBytes((Object)(_mm_out)));
anywheresoftware.b4a.keywords.Common.LogImpl("75963786","Starte Timeout",0);
// A one-element array gives tasktimeout a shared, mutable stop flag that this flow sets once the
// reply has been handled.
_stoptimeout = new boolean[(int) (1)];
;
_stoptimeout[(int) (0)] = anywheresoftware.b4a.keywords.Common.False;
parent._tasktimeout((int) (5000),_stoptimeout);
anywheresoftware.b4a.keywords.Common.LogImpl("75963790","warte auf Rückmeldung",0);
// The info_returns event resumes at state 7, where result[0] carries the reply message.
anywheresoftware.b4a.keywords.Common.WaitFor("info_returns", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_mm_in = (b4j.udxlog_win.main._mymessage) result[0];
;
if (true) break;

case 1:
//if
this.state = 6;
// A reply with Success false logs the break and calls updatestate(False); a successful reply is
// only logged.
if (_mm_in.Success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("75963793","Verbindung besteht",0);
if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("75963795","Verbindung Unterbrochen!!!",0);
parent._updatestate(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 6:
this.state = -1;
;
// Both branches reach this step, so the timeout task is always told to stop after a reply arrives.
_stoptimeout[(int) (0)] = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

            }
        }
    }
}
/**
 * Empty body; the reply reaches the waiting CheckAlive_Tick flow through its Wait For.
 */
public void  _info_returns(b4j.udxlog_win.main._mymessage _mm_in) throws Exception{
}
public void  _checkcontestnummer() throws Exception{
ResumableSub_CheckContestNummer rsub = new ResumableSub_CheckContestNummer(this);
rsub.resume(ba, null);
}
// Counts the sent QSOs per band for the displayed date and passes the map to CheckContestNummer_Fin.
public static class ResumableSub_CheckContestNummer extends BA.ResumableSub {
public ResumableSub_CheckContestNummer(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
long _starttime = 0L;
String _varpfad = "";
String _vardatei = "";
SQL _sql_c = null;
Map _m = null;
String _vardatum = "";
SQL.ResultSetWrapper _cur = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("76488065","Check Contest Nummer",0);
_starttime = DateTime.getNow();
_varpfad = "";
_vardatei = "";
_sql_c = new SQL();
_m = new Map();
_m.Initialize();
// The file name comes from servicemodul and the folder from the log view page; both must be set
// before this runs.
_vardatei = parent._servicemodul._gendateiname();
_varpfad = parent._main._page_logview._varlogtoload_pfad;
if (true) break;

case 1:
//if
this.state = 10;
// A missing file shows a message and jumps to state 10, so CheckContestNummer_Fin still receives
// the empty map.
if (File.Exists(_varpfad,_vardatei)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_noEntr"),parent._main._loc._localize("txt_noEntr_T"));
if (true) break;

case 5:
this.state = 6;
;
_sql_c.InitializeSQLite(_varpfad,_vardatei,anywheresoftware.b4a.keywords.Common.False);
// The leading backslash escapes the separator, so a character such as a dot is matched literally
// and not as a regex wildcard.
parent._datumsplit = Regex.Split("\\"+parent._starter._vardatumtrenn,parent._lbl_datum.getText());
// The parts are joined without separators in year, month, day order to build the value compared
// with the DATUM column.
_vardatum = parent._datumsplit[parent._starter._vardatumposy]+parent._datumsplit[parent._starter._vardatumposm]+parent._datumsplit[parent._starter._vardatumposd];
// Only rows whose Send text is longer than three characters are counted, and the count is grouped
// per band.
parent._query = "SELECT Band, count(*) FROM log WHERE length(Send) > 3 AND DATUM = ? GROUP by Band";
_cur = new SQL.ResultSetWrapper();
_cur = _sql_c.ExecQuery2(parent._query,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vardatum}));
if (true) break;

case 6:
//do while
this.state = 9;
if (_cur.NextRow()) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 6;
// Each row puts the band as the key and its count as a string value; GROUP BY keeps the bands
// unique.
_m.Put((Object)(_cur.GetString2((int) (0))),(Object)(_cur.GetString2((int) (1))));
 if (true) break;

case 9:
this.state = 10;
;
_cur.Close();
// Closing the cursor and then the database are each followed by a 100 ms Sleep, and each Sleep
// resumes at the next state.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 11;
return;
case 11:
this.state = 10;
;
_sql_c.Close();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 12;
return;
case 12:
this.state = 10;
;
 if (true) break;

case 10:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.LogImpl("76488106","Laufzeit: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(DateTime.getNow()-_starttime))+"ms",0);
// Hands the band map to CheckContestNummer_Fin after the elapsed run time has been logged.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent,"CheckContestNummer_Fin",(Object)(_m));
if (true) break;

            }
        }
    }
}
/**
 * Worked before (when set up): the call shows red and bold when it was logged on the shown date
 * within the last SetUp3_WorkB4Zeit minutes, otherwise black and normal.
 */
public String  _checkworked() throws Exception{
long _time = 0L;
String _aktdatum = "";
String _color = "black";
String _weight = "normal";
try { 
_time = (long) (DateTime.getNow()-_main._setuppage._varsetup3_workb4_zeit*60*1000-DateTime.getTimeZoneOffset()*60*60*1000);
if (_main._setuppage._varsetup3_workb4 && File.Exists(_main._setuppage._varlogpfad,_servicemodul._gendateiname())) { 
_datumsplit = Regex.Split("\\"+_starter._vardatumtrenn,_lbl_datum.getText());
_aktdatum = _datumsplit[_starter._vardatumposy]+_datumsplit[_starter._vardatumposm]+_datumsplit[_starter._vardatumposd];
if (_starter._sql_t.IsInitialized()==false) { 
_starter._sql_t.InitializeSQLite(_main._setuppage._varlogpfad,_servicemodul._gendateiname(),true);
_starter._sql_t_datei = _servicemodul._gendateiname();
 };
if (_starter._sql_t.ExecQuerySingleResult2("SELECT COUNT(*) FROM log WHERE UPPER(Call) = ? AND Datum = ? AND Zeit > ?",Common.ArrayToList(new Object[]{_lbl_call.getText().toUpperCase(),_aktdatum,DateTime.Time(_time)})).equals("0")==false) { 
_color = "red";
_weight = "bold";
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("0",BA.ObjectToString(Common.LastException(ba)),0);
 };
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lbl_call.getObject()))),"-fx-text-fill",_color);
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lbl_call.getObject()))),"-fx-font-weight",_weight);
return "";
}
/*
 * Checks whether the call typed into the UI was already logged on the shown date within the last
 * 20 minutes, and if so passes the stored zumBerg value, the matched call and the bands to a panel
 * routine. The guard reads the three text fields and a setup flag. It rebuilds the date from the
 * date field using the separator and positions kept in starter. It then opens the log file named
 * by servicemodul on starter's shared SQLite connection and runs the queries. Any exception is
 * logged and swallowed, so callers always get "".
 */
public String  _checkzumberg_neu() throws Exception{
long _time = 0L;
String _aktdatum = "";
String _akzlog = "";
String _dateiname = "";
String _zumberg = "";
String _zumberg_call = "";
String _lbodx = "";
String _lbodxsuchtlog = "";
String _callesc = "";
List _bandsstr = null;
Map _retm = null;
Common.LogImpl("72359297","CheckZumBerg_Neu",0);
Common.LogImpl("72359298","lbl_Call: "+Common.SmartStringFormatter("",(Object)(_lbl_call.getText()))+"",0);
Common.LogImpl("72359310","+++++++++++++++++++++++ \n1: "+Common.SmartStringFormatter("",(Object)(_lbl_zumberg.getText()))+"\n2: "+Common.SmartStringFormatter("",(Object)(_main._setuppage._varsetup3_fillzumberg))+"\n3: "+Common.SmartStringFormatter("",(Object)(_lbl_call.getText()))+"\n4: "+Common.SmartStringFormatter("",(Object)(_lbl_call.getText().length()))+"\n5: "+Common.SmartStringFormatter("",(Object)(_lbl_call.getText().contains(";")))+"\n=======================",0);
// Runs only if the zumBerg field is still empty, the fill option is on, and the call has at least
// three characters with no ';'; "DL1" passes, while "AB" or "DL1;X" skip straight to the final log
// line.
if ((_lbl_zumberg.getText()).equals("") && _main._setuppage._varsetup3_fillzumberg && (_lbl_call.getText()).equals("") == false && _lbl_call.getText().length()>2 && _lbl_call.getText().contains(";")==false) { 
// 20 minutes back, shifted by the time zone offset
_time = (long) (DateTime.getNow()-20*60*1000-DateTime.getTimeZoneOffset()*60*60*1000);
// Regex.Split treats the separator as a pattern, so it is escaped. With separator "." and
// positions y=2, m=1, d=0, "dd.mm.yyyy" is reassembled as "yyyymmdd" to match the Datum column.
_datumsplit = Regex.Split("\\"+_starter._vardatumtrenn,_lbl_datum.getText());
_aktdatum = _datumsplit[_starter._vardatumposy]+_datumsplit[_starter._vardatumposm]+_datumsplit[_starter._vardatumposd];
_akzlog = _main._setuppage._varlogpfad;
_dateiname = _servicemodul._gendateiname();
if (File.Exists(_akzlog,_dateiname)) { 
Common.LogImpl("72359333","Datei wird geöffnet, Check zum Berg Neu",0);
try { 
// The connection lives in starter and is opened only when not yet initialized, so later calls
// reuse it; the file name it was opened with is recorded.
if (_starter._sql_t.IsInitialized()==false) { 
_starter._sql_t.InitializeSQLite(_akzlog,_dateiname,true);
_starter._sql_t_datei = _dateiname;
 };
// single quotes in the call are escaped for the SQL literals
_callesc = _lbl_call.getText().replace("'","''");
// Tolerant mode matches any call containing the text and also fetches one matching call. Strict
// mode needs an exact match and leaves _lbodx empty, so the check below skips that query.
if (_main._setuppage._varsetup3_fillzumberg_tol) { 
_query = "SELECT DISTINCT zumBerg FROM log WHERE (Call LIKE '%"+_callesc+"%' AND Zeit > '"+DateTime.Time(_time)+"' AND Datum = '"+_aktdatum+"')";
_lbodx = "SELECT DISTINCT call FROM log WHERE (Call LIKE '%"+_callesc+"%' AND Zeit > '"+DateTime.Time(_time)+"' AND Datum = '"+_aktdatum+"')";
_lbodxsuchtlog = "SELECT DISTINCT Band FROM log WHERE (Call LIKE '%"+_callesc+"%' AND Zeit > '"+DateTime.Time(_time)+"' AND Datum = '"+_aktdatum+"')";
 }else {
_query = "SELECT DISTINCT zumBerg FROM log WHERE (Call = '"+_callesc+"' AND Zeit > '"+DateTime.Time(_time)+"' AND Datum = '"+_aktdatum+"')";
_lbodxsuchtlog = "SELECT DISTINCT Band FROM log WHERE (Call = '"+_callesc+"' AND Zeit > '"+DateTime.Time(_time)+"' AND Datum = '"+_aktdatum+"')";
 };
Common.LogImpl("72359351","Query: "+_query,0);
Common.LogImpl("72359352","Query Calls: "+_lbodx,0);
Common.LogImpl("72359353","Query Bands: "+_lbodxsuchtlog,0);
// Returns the first column of the first row, or null when nothing matches, which is turned into ""
// further down.
_zumberg = _starter._sql_t.ExecQuerySingleResult(_query);
if ((_lbodx).equals("") == false) { 
_zumberg_call = _starter._sql_t.ExecQuerySingleResult(_lbodx);};
_bandsstr = new List();
_bandsstr.Initialize2(_dbutils._executememorytable_1(_starter._sql_t,_lbodxsuchtlog,(String[]) Common.Null,0));
_retm = new Map();
_retm.Initialize();
// The map takes the raw result before that null check, but the panel is reached only with a
// non-empty value.
_retm.Put((Object)("retZumBerg"),(Object)(_zumberg));
_retm.Put((Object)("retZumBerg_Call"),(Object)(_zumberg_call));
_retm.Put((Object)("retBands"),_bandsstr.getObject());
Common.LogImpl("72359366","retM: "+Common.SmartStringFormatter("",_retm.getObject())+"",0);
if (_zumberg == null) { 
_zumberg = "";};
if ((_zumberg).equals("") == false && _lbl_call.getText().contains(";")==false) { 
_checkzumberg_panel(_retm);
 };
 } 
       catch (Exception e) {
			// The exception is stored on ba so LastException can log it; the method still returns
			// "".
			ba.setLastException(e);
Common.LogImpl("72359376","CheckZumBerg_Neu, Fehler",0);
Common.LogImpl("72359377",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 };
Common.LogImpl("72359381","CheckZumBerg_Neu Fin",0);
return "";
}
/**
 * Starts the resumable sub with the result map and returns at once, without waiting for it to
 * finish.
 */
public void  _checkzumberg_panel(Map _retm) throws Exception{
new ResumableSub_CheckZumBerg_Panel(this,_retm).resume(ba, null);
}
/*
 * Shows a confirmation dialog built from a lookup result map, then copies the returned call and
 * the ZumBerg value into the page's text fields. It can also switch the band selected in
 * _spinner1. CheckZumBerg_Panel reads the map and composes the dialog text from localized
 * templates. It fills _spn with the bands of _spinner1 that are missing from retBands, sizes the
 * labels, waits for the dialog's result and writes back through the parent page's fields. The
 * always-on-top handler stores the choice in the setup store and applies it to the page's native
 * form.
 */
    /**
     * State machine for a resumable sub: each case is one step, and resume is re-entered with the
     * dialog result after WaitFor, so locals live as fields.
     */
    public static class ResumableSub_CheckZumBerg_Panel extends BA.ResumableSub {
        public ResumableSub_CheckZumBerg_Panel(b4j.udxlog_win.b4xmainpage parent,anywheresoftware.b4a.objects.collections.Map _rmap) {
            this.parent = parent;
            this._rmap = _rmap;
        }
        b4j.udxlog_win.b4xmainpage parent;
        anywheresoftware.b4a.objects.collections.Map _rmap;
        b4j.udxlog_win.b4xdialog _cld_czb = null;
        anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
        anywheresoftware.b4a.objects.collections.List _retbands = null;
        String _retzumberg = "";
        String _retzumberg_call = "";
        boolean _multicall = false;
        String _spinner1_item = "";
        int _i = 0;
        int _lbl_height = 0;
        int _lbl_band_height = 0;
        anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
        int _r = 0;
        String _spn_item = "";
        /**
         * Loop step and upper bound for the band-copy loop driven by states 56 and 57.
         */
        int step33;
        int limit33;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
    case -1:
return;

case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("72424835","CheckZumBerg_Panel",0);
_cld_czb = new b4j.udxlog_win.b4xdialog();
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = parent._xui.CreatePanel(ba,"");
_retbands = new anywheresoftware.b4a.objects.collections.List();
// retBands must hold a java.util.List; any other value fails the cast.
_retbands = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rmap.Get((Object)("retBands")));
_retzumberg = BA.ObjectToString(_rmap.Get((Object)("retZumBerg")));
_retzumberg_call = BA.ObjectToString(_rmap.Get((Object)("retZumBerg_Call")));
// A missing MultiCall key counts as false.
_multicall = BA.ObjectToBoolean(_rmap.GetDefault((Object)("MultiCall"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
anywheresoftware.b4a.keywords.Common.LogImpl("72424844","--------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("72424845",_retzumberg,0);
anywheresoftware.b4a.keywords.Common.LogImpl("72424846",_retzumberg_call,0);
anywheresoftware.b4a.keywords.Common.LogImpl("72424847","chk..."+BA.ObjectToString(parent._main._setuppage._varsetup3_fillzumberg_tol),0);
anywheresoftware.b4a.keywords.Common.LogImpl("72424848","Multicall "+BA.ObjectToString(_multicall),0);
anywheresoftware.b4a.keywords.Common.LogImpl("72424849","++++++++++++++",0);
_cld_czb._initialize(ba,parent._root);
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(400)),anywheresoftware.b4a.keywords.Common.DipToCurrent(400));
_pnl.LoadLayout("zumBergGefunden",ba);
_cld_czb._bordercornersradius = (int) (5);
_cld_czb._putattop = anywheresoftware.b4a.keywords.Common.True;
_cld_czb._title = parent._main._loc._localize("txt_chk_SetUp3_FillZumBerg_T");
// Assumes _spinner1 has a selection; this item is both shown in the band text and compared against
// the dialog choice later.
_spinner1_item = BA.ObjectToString(parent._spinner1.getItems().Get(parent._spinner1.getSelectedIndex()));
 if (true) break;

case 1:
//if
this.state = 12;
// With the setup flag or MultiCall set, the returned call is shown (templates B or C); otherwise
// template A uses the call currently in _lbl_call.
if (parent._main._setuppage._varsetup3_fillzumberg_tol || _multicall==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
//branch
this.state = 4;
 if (true) break;

case 4:
//if
this.state = 9;
// Non-empty retZumBerg uses template B with call and value; empty uses template C with the call
// only.
if (_retzumberg.equals("")==false) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
//C
this.state = 9;
parent._lbl.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillZumBerg_B",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_retzumberg_call,_retzumberg})));
 if (true) break;

case 8:
//C
this.state = 9;
parent._lbl.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillZumBerg_C",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_retzumberg_call})));
 if (true) break;

case 9:
//C
this.state = 12;
;
 if (true) break;

case 11:
//C
this.state = 12;
parent._lbl.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillZumBerg_A",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent._lbl_call.getText(),_retzumberg})));
 if (true) break;

case 12:
//C
this.state = 13;
// Height is taken from _spn's top before _spn is repositioned further down.
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (400),parent._spn.getTop()+40);
parent._lbl_band.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillzumBerg_BG",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_spinner1_item})));
// The empty first entry makes index 0 mean "keep the current band"; the size checks at 181 and 204
// rely on it.
parent._spn.getItems().Add("");
 if (true) break;

case 13:
//for
this.state = 22;
step33 = 1;
// Bound is size-1, so an empty _spinner1 gives -1 and the loop body never runs.
limit33 = parent._spinner1.getItems().getSize()-1;
_i = 0;
this.state = 56;
if (true) break;

case 15:
//C
this.state = 16;
;
 if (true) break;

case 16:
//if
this.state = 21;
// Copies only bands not in retBands, e.g. items 20m, 40m, 80m with retBands [40m] give _spn = "",
// 20m, 80m.
if (_retbands.IndexOf(parent._spinner1.getItems().Get(_i))<0) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 21;
parent._spn.getItems().Add(parent._spinner1.getItems().Get(_i));
 if (true) break;

case 21:
//C
this.state = 57;
;
 if (true) break;

case 22:
//if
this.state = 27;
// Preselects the first real band, 20m in the example, whenever one exists.
if (parent._spn.getItems().getSize()>=2) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 27;
parent._spn.setSelectedIndex(1);
 if (true) break;

case 27:
//C
this.state = 28;
// Both texts are measured at 400 dip wide; _lbl_band is placed 10 dip below _lbl, and _spn 10 dip
// below _lbl_band.
_lbl_height = (int) (parent._servicemodul._measuremultilinetextheight(parent._lbl.getFont(),anywheresoftware.b4a.keywords.Common.DipToCurrent(400),parent._lbl.getText()));
_lbl_band_height = (int) (parent._servicemodul._measuremultilinetextheight(parent._lbl_band.getFont(),anywheresoftware.b4a.keywords.Common.DipToCurrent(400),parent._lbl_band.getText()));
parent._lbl_band.SetLayoutAnimated((int) (0),(int) (5),(int) (_lbl_height+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)),anywheresoftware.b4a.keywords.Common.DipToCurrent(400),_lbl_band_height);
parent._spn.SetLayoutAnimated((int) (0),(int) (5),parent._lbl_band.getTop()+_lbl_band_height+anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(100),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
anywheresoftware.b4a.keywords.Common.LogImpl("72424890","Spinner Size: "+BA.NumberToString(parent._spn.getItems().getSize()),0);
 if (true) break;

case 28:
//if
this.state = 33;
// Only the empty entry means no alternative band, so the band controls are hidden and a two-choice
// dialog is shown.
if (parent._spn.getItems().getSize()<=1) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
//C
this.state = 33;
parent._spn.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._lbl_band.setVisible(anywheresoftware.b4a.keywords.Common.False);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _cld_czb._showcustom(_pnl,"Ja","","Nein");
 if (true) break;

case 32:
//C
this.state = 33;
parent._spn.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lbl_band.setVisible(anywheresoftware.b4a.keywords.Common.True);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _cld_czb._showcustom(_pnl,"Band, Call, QTH","Call/QTH","Nein");
// Widens and moves the -2 button so the longer three-button captions fit side by side.
_cld_czb._getbutton(-2).setLeft((int) (155));
_cld_czb._getbutton(-2).setWidth((int) (150));
 if (true) break;

case 33:
//C
this.state = 34;
_cld_czb._getbutton(-1).setLeft((int) (5));
_cld_czb._getbutton(-1).setWidth((int) (150));
// Suspends here; resume continues at state 58 with the dialog's integer result in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 58;
return;
case 58:
//C
this.state = 34;
_r = (Integer) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("72424917","R: "+BA.NumberToString(_r),0);
_spn_item = "";
 if (true) break;

case 34:
//if
this.state = 39;
// No selection yields an empty band string, which later skips the band change.
if (parent._spn.getSelectedIndex()>=0) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
//C
this.state = 39;
_spn_item = BA.ObjectToString(parent._spn.getItems().Get(parent._spn.getSelectedIndex()));
 if (true) break;

case 38:
//C
this.state = 39;
_spn_item = "";
 if (true) break;

case 39:
//select
this.state = 55;
// Result -2 maps to case 0 and result -1 to case 1; any other result ends the sub without changing
// any field.
switch (BA.switchObjectToInt(_r,-2,-1)) {
case 0: {
this.state = 41;
;
 if (true) break;
}
case 1: {
this.state = 47;
;
 if (true) break;
}
}
;
 if (true) break;

case 41:
//C
this.state = 42;
;
 if (true) break;

case 42:
//if
this.state = 45;
// The returned call overwrites _lbl_call only in the modes where it was shown in the dialog text.
if (parent._main._setuppage._varsetup3_fillzumberg_tol || _multicall==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 45;
parent._lbl_call.setText(_retzumberg_call);
 if (true) break;

case 45:
//C
this.state = 55;
parent._lbl_zumberg.setText(_retzumberg);
 if (true) break;

case 47:
//C
this.state = 48;
;
 if (true) break;

case 48:
//if
this.state = 51;
if (parent._main._setuppage._varsetup3_fillzumberg_tol || _multicall==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 51;
parent._lbl_call.setText(_retzumberg_call);
 if (true) break;

case 51:
//if
this.state = 54;
// Switches only to a non-empty band that differs from the current one; IndexOf finds it because
// _spn items were copied from _spinner1.
if (_spn_item.equals("")==false && _spn_item.equals(_spinner1_item)==false) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
parent._spinner1.setSelectedIndex(parent._spinner1.getItems().IndexOf(_spn_item));
 if (true) break;

case 54:
//C
this.state = 55;
// The ZumBerg field is written in both accepting branches, whether or not the band changed.
parent._lbl_zumberg.setText(_retzumberg);
 if (true) break;

case 55:
//C
this.state = -1;
;
 if (true) break;

case 56:
//C
this.state = 22;
// Enters the body while _i has not passed limit33; otherwise continues at state 22.
if (step33 > 0 && _i <= limit33) this.state = 15;
else if (step33 < 0 && _i >= limit33) this.state = 15;
if (true) break;

case 57:
//C
this.state = 56;
_i = _i + step33 ;
if (true) break;
}
}

        }
    }
public String  _chk_alwaysontop_checkedchange(boolean _b1) throws Exception{
// The OnTop choice is saved to the setup store before it is applied to the window.
_main._setuppage._kvs._savesetupmap("OSM",__c.createMap(new Object[] {(Object)("OnTop"),(Object)(_b1)}));
_form = new Form();
// Uses the native form hosting this page, so the flag affects the whole window.
_form = _b4xpages._getnativeparent(this);
_form.setAlwaysOnTop(_b1);
return "";
}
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

/*
 * Counts the calls in a SQLite log whose vomBerg or zumBerg column matches the entries typed into
 * a page field, and shows the totals in a message box. A resumable sub, advanced by repeated calls
 * to resume, splits the field text into parts and sorts each part into a spelling variant, a
 * reference or a plain name. From these it builds one OR-joined LIKE clause. That clause is then
 * reused with different closings for the distinct bands, the per-band counts, the unique counts,
 * today's counts and a grouped contest query. The page's date field, band selector and shared
 * _query string are reached through parent.
 */
	/** Counts the worked stations for a summit field: all of them, per band, per reference and today. */
    /**
     * Holds every value the counting routine needs as fields, so they persist across resume calls
     * while the routine is suspended.
     */
    public static class ResumableSub_CountGearbeitet_new extends BA.ResumableSub {
        public ResumableSub_CountGearbeitet_new(b4xmainpage parent, String feld, String vartitel) {
            this.parent = parent;
            _feld = feld;
            _vartitel = vartitel;
        }
		/**
		 * Page that supplies the text fields, the modules and the shared _query.
		 */
		b4xmainpage parent;
		/**
		 * Column name put unchanged into every LIKE term and also the switch key in state 1; it
		 * and _vartitel are never assigned in resume, so they must be set before the first call.
		 */
		String _feld;
		/**
		 * Title of the result message box when counts were found.
		 */
		String _vartitel;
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
		/**
		 * Per-band counts of calls matching any term, keyed by the band name after _qrg_band
		 * mapping; a B4X Map keeps insertion order, so the message lists bands in sorted band-list
		 * order.
		 */
		Map _varcount_all = null;
		/**
		 * Per-band counts for the reference term alone, filled only when _varbergreferenz is not
		 * empty.
		 */
		Map _varcount_ref = null;
		Map _varcount_berg2 = null;
		int _varcount_temp = 0;
		/**
		 * _varcount_uniqe counts calls for the reference term alone and _varcount_uniqe_all counts
		 * calls for all terms; both come from _countcalls.
		 */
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
		/**
		 * Collects the whole message text; its length decides in the last step whether the counts
		 * or the nothing-found text is shown.
		 */
		StringBuilderWrapper _sb_msg = null;
		String[] _var_bergref = null;
		int _x = 0;
		int _z = 0;
		/**
		 * Holds the WHERE clause with its parenthesis left open; later steps copy it or append
		 * different closings.
		 */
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
		anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
		StringBuilderWrapper _sb = null;
		/**
		 * Each step/limit pair is fixed when its For loop starts, so the bound is the array, list
		 * or map size at that moment.
		 */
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

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        // Runs states until one returns to wait: each case sets the next state before working,
        // break moves on to it, and return leaves until Sleep or WaitFor calls resume again with
        // the awaited result.
        while (true) {
            switch (state){
                // State -1 means finished; any later resume returns at once.
                case -1:
    return;

case 0:
this.state = 1;
parent.__c.LogImpl("74259841","Count gearbeitet",0);
parent.__c.LogImpl("74259842","Feld: "+_feld,0);
parent.__c.LogImpl("74259843","Vom: "+parent._lbl_vomberg.getText(),0);
parent.__c.LogImpl("74259844","Zum: "+parent._lbl_zumberg.getText(),0);
_varpfad = "";
_vardatei = "";
_varberg = "";
_varbergorg = "";
_varbergorg_2 = "";
_varbergnew = "";
_varbergnew_2 = "";
_varbergreferenz = "";
// Fresh maps and builder on every start, so counts from an earlier run never carry over.
_varcount_all = new Map();
_varcount_ref = new Map();
_varcount_berg2 = new Map();
_varcount_temp = (int) (0);
_varcount_uniqe = (int) (0);
_varcount_uniqe_all = (int) (0);
_varcount_call_ref = (int) (0);
_varbergtitel = "";
_query_temp = "";
_reftoname = "";
// The SQL object is only created here; it is opened in state 17 once the log file is known to
// exist.
_sql_c = new SQL();
_varcount_all.Initialize();
_varcount_all.Clear();
_varcount_ref.Initialize();
_varcount_ref.Clear();
_varcount_berg2.Initialize();
_varcount_berg2.Clear();
_sb_msg = new StringBuilderWrapper();
_sb_msg.Initialize();
_reftoname = "";
parent.__c.LogImpl("74259874","A",0);
parent.__c.LogImpl("74259875","B: "+parent.__c.SmartStringFormatter("",_reftoname.length())+"",0);
parent.__c.LogImpl("74259876","C: "+parent.__c.SmartStringFormatter("",_reftoname)+"",0);
_varberg = "";
if (true) break;

case 1:
//select
this.state = 6;
// Only vomBerg and zumBerg select a text field to split; _feld picks both the field and the
// queried column.
switch (BA.switchObjectToInt(_feld,"vomBerg","zumBerg")) {
case 0: {
this.state = 3;
break; }
case 1: {
this.state = 5;
break; }
}
if (true) break;

case 3:
this.state = 6;
// Entries are split on ';' only; the whole text, not the parts, goes to _reftoname_3.
_var_bergref = parent.__c.Regex.Split(";",parent._lbl_vomberg.getText());
parent.__c.WaitFor("complete", ba, this, parent._servicemodul._reftoname_3(parent._lbl_vomberg.getText()));
// The state is set to 188 before returning, so the next resume, fired by the complete event, reads
// the name from result[0].
this.state = 188;
return;
case 188:
this.state = 6;
_reftoname = (String) result[0];
parent.__c.LogImpl("74259883",_reftoname,0);
if (true) break;

case 5:
this.state = 6;
_var_bergref = parent.__c.Regex.Split(";",parent._lbl_zumberg.getText());
parent.__c.WaitFor("complete", ba, this, parent._servicemodul._reftoname_3(parent._lbl_zumberg.getText()));
this.state = 189;
return;
case 189:
this.state = 6;
_reftoname = (String) result[0];
if (true) break;

case 6:
this.state = 7;
parent.__c.LogImpl("74259889","var_BergRef.lengt: "+BA.NumberToString(_var_bergref.length),0);
if (true) break;

case 7:
//for
this.state = 10;
step42 = 1;
// Runs from 0 to length-1, so an empty array skips the loop.
limit42 = (int) (_var_bergref.length-1);
_x = (int) (0) ;
this.state = 190;
if (true) break;

case 190:
this.state = 10;
if ((step42 > 0 && _x <= limit42) || (step42 < 0 && _x >= limit42)) this.state = 9;
if (true) break;

case 191:
this.state = 190;
_x = ((int)(0 + _x + step42)) ;
if (true) break;

case 9:
this.state = 191;
parent.__c.LogImpl("74259891",""+parent.__c.SmartStringFormatter("",_x)+": "+parent.__c.SmartStringFormatter("",_var_bergref[_x])+"",0);
if (true) break;

case 10:
//if
this.state = 182;
// Without parts the sub goes straight to the message step with an empty builder.
if (_var_bergref.length>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent.__c.LogImpl("74259895","A1",0);
// The file name comes from _gendateiname and the folder from the log view page, so the counts read
// that page's current log file.
_vardatei = parent._servicemodul._gendateiname();
_varpfad = parent._main._page_logview._varlogtoload_pfad;
parent.__c.LogImpl("74259899","A2:\n"+parent.__c.SmartStringFormatter("",_varpfad)+"\n"+parent.__c.SmartStringFormatter("",_vardatei)+"",0);
if (true) break;

case 13:
//if
this.state = 181;
// A missing file gives a message naming the entry (when _reftoname found a name) plus the
// no-entries text, and no query runs.
if (!parent.__c.File.Exists(_varpfad,_vardatei)) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 181;
parent.__c.LogImpl("74259903","M1",0);
_sb_msg.Append(_reftoname).Append(parent.__c.CRLF);
_sb_msg.Append("Keine Einträge vorhanden");
if (true) break;

case 17:
this.state = 18;
parent.__c.LogImpl("74259908","Count: \""+parent.__c.SmartStringFormatter("",_varpfad)+", "+parent.__c.SmartStringFormatter("",_vardatei)+"",0);
// False means the database is opened only if it already exists and is not created.
_sql_c.InitializeSQLite(_varpfad,_vardatei,parent.__c.False);
// The variant slots are cleared right before sorting; a later part of the same kind overwrites an
// earlier one.
_varbergorg = "";
_varbergnew = "";
_varbergorg_2 = "";
_varbergnew_2 = "";
_varbergreferenz = "";
if (true) break;

case 18:
//for
this.state = 35;
step62 = 1;
limit62 = (int) (_var_bergref.length-1);
_z = (int) (0) ;
this.state = 192;
if (true) break;

case 192:
this.state = 35;
if ((step62 > 0 && _z <= limit62) || (step62 < 0 && _z >= limit62)) this.state = 20;
if (true) break;

case 193:
this.state = 192;
_z = ((int)(0 + _z + step62)) ;
if (true) break;

case 20:
this.state = 21;
// Parts are trimmed, so 'A ; B' gives 'A' and 'B'.
_varberg = _var_bergref[_z].trim();
parent.__c.LogImpl("74259919",""+parent.__c.SmartStringFormatter("",_z)+": "+parent.__c.SmartStringFormatter("",_varberg)+"",0);
if (true) break;

case 21:
//if: umlaut spelling, umlaut-free spelling, reference, WWFF/COTA or plain name
this.state = 34;
// The checks run in order: a part with an umlaut never reaches the reference test, even if it also
// has '/' and '-'.
if (_varberg.contains("ö") || _varberg.contains("ä") || _varberg.contains("ü") || _varberg.contains("ß")) { 
this.state = 23;
}else 
{ if (_varberg.contains("ae") || _varberg.contains("oe") || _varberg.contains("ue")) { 
this.state = 25;
}else if(_varberg.contains("/") && _varberg.contains("-")) { 
this.state = 27;
}else if(parent._servicemodul._chk_ref(_varberg).equals("WWFF") && _var_bergref.length>1) { 
this.state = 29;
}else if(parent._servicemodul._chk_ref(_varberg).equals("COTA") && _var_bergref.length>1) { 
this.state = 31;
}else {
this.state = 33;
}}
if (true) break;

case 23:
this.state = 34;
parent.__c.LogImpl("74259921","Replace äöü->",0);
// Example: 'Großer Arber' gives _varbergnew 'Grosser Arber' while _varbergorg keeps the original,
// so both spellings are searched.
_varbergnew = _varberg.replace("ä","ae").replace("ö","oe").replace("ü","ue").replace("ß","ss");
_varbergorg = _varberg;
if (true) break;

case 25:
this.state = 34;
parent.__c.LogImpl("74259925","Replace ->äöü",0);
// Example: 'Hoelle' gives _varbergnew_2 'Hölle' while _varbergorg_2 keeps 'Hoelle', so both
// spellings are searched.
_varbergnew_2 = _varberg.replace("ae","ä").replace("oe","ö").replace("ue","ü");
_varbergorg_2 = _varberg;
if (true) break;

case 27:
this.state = 34;
parent.__c.LogImpl("74259929","Ref gefunden",0);
_varbergreferenz = _varberg;
if (true) break;

case 29:
this.state = 34;
parent.__c.LogImpl("74259932","WWFF erkannt, soll nicht gezählt werden, außer es ist Solo",0);
if (true) break;

case 31:
this.state = 34;
parent.__c.LogImpl("74259934","COTA erkannt, soll nicht gezählt werden, außer es ist Solo",0);
if (true) break;

case 33:
this.state = 34;
parent.__c.LogImpl("74259936","else org",0);
_varbergorg = _varberg;
if (true) break;

case 34:
this.state = 193;
if (true) break;

case 35:
//if
this.state = 40;
// Without a reference the plain name stands in, so the reference, unique and today counts use it.
if (_varbergreferenz.equals("")) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 40;
_varbergreferenz = _varbergorg;
if (true) break;

case 40:
this.state = 41;
parent.__c.LogImpl("74259943","\nvarBergOrg: "+parent.__c.SmartStringFormatter("",_varbergorg)+"\nvarBergNew: "+parent.__c.SmartStringFormatter("",_varbergnew)+"\nvarBergOrg_2: "+parent.__c.SmartStringFormatter("",_varbergorg_2)+"\nvarBergNew_2: "+parent.__c.SmartStringFormatter("",_varbergnew_2)+"\nvarBergReferenz: "+parent.__c.SmartStringFormatter("",_varbergreferenz)+"",0);
if (true) break;

case 41:
//if
this.state = 180;
// With no term to search, no query runs and the nothing-found text is shown; _varbergnew_2 stands
// for the umlaut-free pair, since both halves are always set together.
if (!(_varbergorg.equals("") && _varbergreferenz.equals("") && _varbergnew_2.equals(""))) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_sb_b = new StringBuilderWrapper();
_sb_b.Initialize();
// The parenthesis stays open here so each later use can close it with a different suffix.
_sb_b.Append("SELECT UPPER(Call) FROM log WHERE (");
if (true) break;

case 44:
//if
this.state = 57;
if (!_varbergorg.equals("")) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
// _varbergtitel takes the first non-empty of the original, the umlaut-free original and the
// reference; it heads the message when _reftoname is empty.
_varbergtitel = _varbergorg;
_sb_b.Append(_feld);
// Single quotes are doubled so an entry with an apostrophe stays inside the SQL string literal.
_sb_b.Append(" LIKE '%").Append(_varbergorg.replace("'","''")).Append("%'");
if (true) break;

case 47:
//if
this.state = 56;
if (!_varbergnew.equals("")) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
//if
this.state = 55;
// ' OR ' is written only when an earlier term exists, so the clause never starts with OR.
if (!_varbergorg.equals("")) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
_sb_b.Append(" OR ");
if (true) break;

case 55:
this.state = 56;
_sb_b.Append(_feld).Append(" LIKE '%").Append(_varbergnew.replace("'","''")).Append("%'");
if (true) break;

case 56:
this.state = 57;
if (true) break;

case 57:
//if
this.state = 82;
if (!_varbergorg_2.equals("")) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
if (true) break;

case 60:
//if
this.state = 65;
if (_varbergtitel.equals("")) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 65;
_varbergtitel = _varbergorg_2;
if (true) break;

case 65:
this.state = 66;
if (true) break;

case 66:
//if
this.state = 71;
if (!_varbergorg.equals("")) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 71;
_sb_b.Append(" OR ");
if (true) break;

case 71:
this.state = 72;
_sb_b.Append(_feld).Append(" LIKE '%").Append(_varbergorg_2.replace("'","''")).Append("%'");
if (true) break;

case 72:
//if
this.state = 81;
if (!_varbergnew_2.equals("")) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 75;
if (true) break;

case 75:
//if
this.state = 80;
// The umlaut form needs a separator if either original spelling was already written.
if (!(_varbergorg.equals("") && _varbergorg_2.equals(""))) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 80;
_sb_b.Append(" OR ");
if (true) break;

case 80:
this.state = 81;
_sb_b.Append(_feld).Append(" LIKE '%").Append(_varbergnew_2.replace("'","''")).Append("%'");
if (true) break;

case 81:
this.state = 82;
if (true) break;

case 82:
//if
this.state = 97;
if (!_varbergreferenz.equals("")) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
if (true) break;

case 85:
//if
this.state = 90;
if (_varbergtitel.equals("")) { 
this.state = 87;
}if (true) break;

case 87:
this.state = 90;
_varbergtitel = _varbergreferenz;
if (true) break;

case 90:
this.state = 91;
if (true) break;

case 91:
//if
this.state = 96;
// The reference term needs a separator if the original or the umlaut form was written; the
// reference may repeat _varbergorg, which only adds a duplicate OR term.
if (!(_varbergorg.equals("") && _varbergnew_2.equals(""))) { 
this.state = 93;
}if (true) break;

case 93:
this.state = 96;
_sb_b.Append(" OR ");
if (true) break;

case 96:
this.state = 97;
// Example with 'Großer Arber;AB/CD-123' and vomBerg: the clause is now SELECT UPPER(Call) FROM log
// WHERE (vomBerg LIKE '%Großer Arber%' OR vomBerg LIKE '%Grosser Arber%' OR vomBerg LIKE
// '%AB/CD-123%' with the parenthesis still open.
_sb_b.Append(_feld).Append(" LIKE '%").Append(_varbergreferenz.replace("'","''")).Append("%' ");
if (true) break;

case 97:
this.state = 98;
// Closes the parenthesis on a copy and turns the select into DISTINCT Band, giving the bands that
// have matching calls; _sb_b itself is left unchanged.
parent._query = _sb_b.ToString().replace(" %","%").replace("UPPER(Call)"," DISTINCT Band")+")";
parent.__c.LogImpl("74259982","Query: "+parent._query,0);
_bandliste_source = new List();
// The rows returned by _executememorytable_1 for that query become the starting band list.
_bandliste_source.Initialize2(parent._dbutils._executememorytable_1(_sql_c,parent._query,(String[])(parent.__c.Null),0));
if (true) break;

case 98:
//for: add the bands of the band selector that are not in the log yet
this.state = 105;
step117 = 1;
// Band names come from the band selector of the main page, found through _b4xpages; the bound is
// its item count when the loop starts.
limit117 = (int) (parent._b4xpages._mainpage()._spinner1.getItems().getSize()-1);
_z = (int) (0) ;
this.state = 194;
if (true) break;

case 194:
this.state = 105;
if ((step117 > 0 && _z <= limit117) || (step117 < 0 && _z >= limit117)) this.state = 100;
if (true) break;

case 195:
this.state = 194;
_z = ((int)(0 + _z + step117)) ;
if (true) break;

case 100:
this.state = 101;
_spinner1_item = BA.ObjectToString(parent._b4xpages._mainpage()._spinner1.getItems().Get(_z));
if (true) break;

case 101:
//if
this.state = 104;
// Only names not already in the list are added, so each selector band appears once and bands
// without log entries are still queried and listed.
if (_bandliste_source.IndexOf((Object)(_spinner1_item))==-1) { 
this.state = 103;
}if (true) break;

case 103:
this.state = 104;
_bandliste_source.Add((Object)(_spinner1_item));
if (true) break;

case 104:
this.state = 195;
if (true) break;

case 105:
this.state = 106;
_listereferenz = new List();
// Fixed order handed to _sortlistbyref; the sorted list decides the order of the per-band lines.
_listereferenz.Initialize2(parent.__c.ArrayToList(new String[]{"2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"}));
_bandliste = new List();
_bandliste.Initialize2(parent._servicemodul._sortlistbyref(_bandliste_source,_listereferenz));
if (true) break;

case 106:
//for
this.state = 131;
step127 = 1;
limit127 = (int) (_bandliste.getSize()-1);
_i = (int) (0) ;
this.state = 196;
if (true) break;

case 196:
this.state = 131;
if ((step127 > 0 && _i <= limit127) || (step127 < 0 && _i >= limit127)) this.state = 108;
if (true) break;

case 197:
this.state = 196;
_i = ((int)(0 + _i + step127)) ;
if (true) break;

case 108:
this.state = 109;
_varband = BA.ObjectToString(_bandliste.Get(_i));
parent.__c.LogImpl("74260005","------",0);
parent.__c.LogImpl("74260006","Band: "+_varband,0);
_sb_q = new StringBuilderWrapper();
_sb_q.Initialize();
_sb_q.Append(_sb_b.ToString());
// Works on a copy of the clause closed with a band filter, so _sb_b stays open for the next band.
_sb_q.Append(") AND Band = '"+_varband+"'");
parent._query = _sb_q.ToString().replace(" %","%");
parent.__c.LogImpl("74260015","Query: "+parent._query,0);
_vartoband = "";
if (true) break;

case 109:
//if
this.state = 114;
// Names containing an m after lowercasing, such as '2m' or '70cm', are used as keys unchanged;
// others go through _qrg_band first.
if (_varband.toLowerCase().contains("m")) { 
this.state = 111;
}else {
this.state = 113;
}if (true) break;

case 111:
this.state = 114;
_vartoband = _varband;
if (true) break;

case 113:
this.state = 114;
_vartoband = parent._servicemodul._qrg_band(_varband);
if (true) break;

case 114:
this.state = 115;
parent.__c.LogImpl("74260023","varToBand: "+_vartoband,0);
_varcount_temp = parent._countcalls(_sql_c,parent._query);
parent.__c.LogImpl("74260026","2 - varCount_temp: "+BA.NumberToString(_varcount_temp),0);
if (true) break;

case 115:
//if
this.state = 120;
// Adds to an existing key instead of replacing it, because several band values can map to the same
// key; counts 3 and 4 for one key end as 7.
if (_varcount_all.ContainsKey((Object)(_vartoband))) { 
this.state = 117;
}else {
this.state = 119;
}if (true) break;

case 117:
this.state = 120;
_varcount_all.Put((Object)(_vartoband),(Object)(BA.ObjectToNumber(_varcount_all.Get(_vartoband))+_varcount_temp));
if (true) break;

case 119:
this.state = 120;
_varcount_all.Put((Object)(_vartoband),(Object)(_varcount_temp));
if (true) break;

case 120:
this.state = 121;
parent.__c.LogImpl("74260032","3 - Count All: "+BA.ObjectToString(_varcount_all.Get(_vartoband)),0);
if (true) break;

case 121:
//if
this.state = 130;
// Reference-only counts need a reference; without one _varcount_ref stays empty and its section is
// skipped.
if (!_varbergreferenz.equals("")) { 
this.state = 123;
}if (true) break;

case 123:
this.state = 124;
_query_temp = "SELECT UPPER(Call) FROM log WHERE "+_feld+" LIKE '%"+_varbergreferenz.replace("'","''")+"%' AND Band = '"+_varband+"'";
parent._query = _query_temp.replace(" %","%");
parent.__c.LogImpl("74260039","Query Referenz: "+parent._query,0);
_varcount_temp = parent._countcalls(_sql_c,parent._query);
if (true) break;

case 124:
//if
this.state = 129;
if (_varcount_ref.ContainsKey((Object)(_vartoband))) { 
this.state = 126;
}else {
this.state = 128;
}if (true) break;

case 126:
this.state = 129;
_varcount_ref.Put((Object)(_vartoband),(Object)(BA.ObjectToNumber(_varcount_ref.Get(_vartoband))+_varcount_temp));
if (true) break;

case 128:
this.state = 129;
_varcount_ref.Put((Object)(_vartoband),(Object)(_varcount_temp));
if (true) break;

case 129:
this.state = 130;
if (true) break;

case 130:
this.state = 197;
if (true) break;

case 131:
this.state = 132;
parent.__c.LogImpl("74260050","------",0);
// This result, together with a non-empty _varcount_ref, decides whether the reference-only section
// is shown.
_varcount_diff = parent._servicemodul._comp_map(_varcount_all,_varcount_ref);
parent.__c.LogImpl("74260054","Count diff: "+BA.ObjectToString(_varcount_diff),0);
parent.__c.LogImpl("74260057","erstelle Ausgabe_GMA",0);
if (true) break;

case 132:
//if
this.state = 137;
// The heading is the name from _reftoname_3 if one was found, otherwise the title term.
if (_reftoname.length()>0) { 
this.state = 134;
}else {
this.state = 136;
}if (true) break;

case 134:
this.state = 137;
_sb_msg.Append(_reftoname+BA.ObjectToString(parent.__c.Chr((int) (10))));
if (true) break;

case 136:
this.state = 137;
_sb_msg.Append(_varbergtitel+BA.ObjectToString(parent.__c.Chr((int) (10))));
if (true) break;

case 137:
this.state = 138;
parent.__c.LogImpl("74260067","2: "+_sb_msg.ToString(),0);
_sb_msg.Append(BA.ObjectToString(parent.__c.Chr((int) (10))));
if (true) break;

case 138:
//if
this.state = 141;
if (!_varbergreferenz.equals("")) { 
this.state = 140;
}if (true) break;

case 140:
this.state = 141;
_sb_msg.Append(parent._main._loc._localize("txt_Count_alle"));
_sb_msg.Append(BA.ObjectToString(parent.__c.Chr((int) (10))));
if (true) break;

case 141:
this.state = 142;
parent.__c.LogImpl("74260074","3: "+_sb_msg.ToString(),0);
if (true) break;

case 142:
//for
this.state = 145;
step180 = 1;
limit180 = (int) (_varcount_all.getSize()-1);
_x = (int) (0) ;
this.state = 198;
if (true) break;

case 198:
this.state = 145;
if ((step180 > 0 && _x <= limit180) || (step180 < 0 && _x >= limit180)) this.state = 144;
if (true) break;

case 199:
this.state = 198;
_x = ((int)(0 + _x + step180)) ;
if (true) break;

case 144:
this.state = 199;
// NumberFormat with at least 1 integer digit and 0 fraction digits shows a count of 7 as '7' and 0
// as '0'.
_sb_msg.Append(BA.ObjectToString(_varcount_all.GetKeyAt(_x))+": "+parent.__c.NumberFormat(BA.ObjectToNumber(_varcount_all.GetValueAt(_x)),(int) (1),(int) (0))+"\n");
if (true) break;

case 145:
//if
this.state = 152;
if (_varcount_diff && _varcount_ref.getSize()>0) { 
this.state = 147;
}if (true) break;

case 147:
this.state = 148;
_sb_msg.Append(parent.__c.CRLF+_varbergreferenz+parent.__c.CRLF+parent._main._loc._localize("txt_Count_only_ref")+parent.__c.CRLF);
if (true) break;

case 148:
//for
this.state = 151;
step186 = 1;
limit186 = (int) (_varcount_ref.getSize()-1);
_x = (int) (0) ;
this.state = 200;
if (true) break;

case 200:
this.state = 151;
if ((step186 > 0 && _x <= limit186) || (step186 < 0 && _x >= limit186)) this.state = 150;
if (true) break;

case 201:
this.state = 200;
_x = ((int)(0 + _x + step186)) ;
if (true) break;

case 150:
this.state = 201;
_sb_msg.Append(BA.ObjectToString(_varcount_ref.GetKeyAt(_x))+": "+BA.ObjectToString(_varcount_ref.GetValueAt(_x))+"\n");
if (true) break;

case 151:
this.state = 152;
if (true) break;

case 152:
//if
this.state = 155;
if (!_varbergreferenz.equals("")) { 
this.state = 154;
}if (true) break;

case 154:
this.state = 155;
parent._query = "SELECT UPPER(Call) FROM log WHERE "+_feld+" LIKE '%"+_varbergreferenz.replace("'","''")+"%'";
parent.__c.LogImpl("74260092","Query Unique: "+parent._query,0);
// Counts calls for the reference term over all bands; the value stays 0 when there is no
// reference.
_varcount_uniqe = parent._countcalls(_sql_c,parent._query);
if (true) break;

case 155:
this.state = 156;
// Unlike the earlier copies, this appends to _sb_b itself, so the GROUP BY query built later
// already has its closing parenthesis; this step must run before that one.
_sb_b.Append(")");
parent._query = _sb_b.ToString().replace(" %","%");
parent.__c.LogImpl("74260098","Query Unique All: "+parent._query,0);
_varcount_uniqe_all = parent._countcalls(_sql_c,parent._query);
_sb_msg.Append(parent.__c.CRLF);
if (true) break;

case 156:
//if
this.state = 161;
// Both unique counts are shown only if they differ and the reference count is positive: with 12
// and 9 two lines appear, with 9 and 9 only the all-terms count.
if (_varcount_uniqe!=_varcount_uniqe_all && _varcount_uniqe>0) { 
this.state = 158;
}else {
this.state = 160;
}if (true) break;

case 158:
this.state = 161;
_sb_msg.Append((parent._main._loc._localize("txt_Count_Unique_All"))+" "+BA.NumberToString(_varcount_uniqe_all)+"\n");
_sb_msg.Append((parent._main._loc._localize("txt_Count_Unique"))+" "+BA.NumberToString(_varcount_uniqe));
if (true) break;

case 160:
this.state = 161;
_sb_msg.Append((parent._main._loc._localize("txt_Count_Unique_E"))+" "+BA.NumberToString(_varcount_uniqe_all));
if (true) break;

case 161:
//if: save mode 3 stores no date, so the counts for today are skipped
this.state = 171;
if (parent._main._setuppage._spinnersavemode._getselectedindex()!=3) { 
this.state = 163;
}if (true) break;

case 163:
this.state = 164;
// The separator is prefixed with a backslash so the regex split matches it literally.
parent._datumsplit = parent.__c.Regex.Split("\\"+parent._starter._vardatumtrenn,parent._lbl_datum.getText());
// The parts are joined in year, month, day order using the _starter positions; with separator '.'
// and positions 2, 1, 0, the text D.M.Y becomes YMD.
_vardatum = parent._datumsplit[parent._starter._vardatumposy]+parent._datumsplit[parent._starter._vardatumposm]+parent._datumsplit[parent._starter._vardatumposd];
parent._query = "SELECT UPPER(Call) FROM log WHERE "+_feld+" LIKE '%"+_varbergreferenz.replace("'","''")+"%' AND DATUM = '"+_vardatum+"'";
parent.__c.LogImpl("74260114","Query Unique Ref Today: "+parent._query,0);
_varcount_uniqe_td = parent._countcalls(_sql_c,parent._query);
parent._query = "SELECT COUNT(Call) FROM log WHERE "+_feld+" LIKE '%"+_varbergreferenz.replace("'","''")+"%' AND DATUM = '"+_vardatum+"'";
parent.__c.LogImpl("74260118","Query Ref all QSOs Today: "+parent._query,0);
// The single COUNT result comes back as a string and is parsed through double to int.
_varcount_call_ref = (int) ((Double.parseDouble(_sql_c.ExecQuerySingleResult(parent._query))));
if (true) break;

case 164:
//if
this.state = 167;
// Today's unique count is added only when it is positive and differs from the overall reference
// count.
if (_varcount_uniqe_td!=_varcount_uniqe && _varcount_uniqe_td>0) { 
this.state = 166;
}if (true) break;

case 166:
this.state = 167;
_sb_msg.Append(parent.__c.CRLF);
_sb_msg.Append(""+parent.__c.SmartStringFormatter("",parent._main._loc._localize("txt_Count_Unique"))+" "+parent.__c.SmartStringFormatter("",parent._main._loc._localize("txt_Heute"))+": "+parent.__c.SmartStringFormatter("",_varcount_uniqe_td)+"");
if (true) break;

case 167:
//if
this.state = 170;
if (_varcount_call_ref>0) { 
this.state = 169;
}if (true) break;

case 169:
this.state = 170;
_sb_msg.Append(parent.__c.CRLF);
_sb_msg.Append(""+parent.__c.SmartStringFormatter("",parent._main._loc._localize("txt_Count_Alle_from_ref"))+" "+parent.__c.SmartStringFormatter("",parent._main._loc._localize("txt_Heute"))+": "+parent.__c.SmartStringFormatter("",_varcount_call_ref)+"");
if (true) break;

case 170:
this.state = 171;
if (true) break;

case 171:
this.state = 172;
_sb_b.Append(" GROUP by Band");
// Builds SELECT Band, count(*) FROM log WHERE length(Send) > 3 AND DATUM = '<date>' AND (terms)
// GROUP by Band; in save mode 3 _vardatum is still empty, so the date compared is ''.
parent._query = _sb_b.ToString().replace(" %","%").replace("UPPER(Call)","Band, count(*)").replace("WHERE","WHERE length(Send) > 3 AND DATUM = '"+_vardatum+"' AND");
parent.__c.LogImpl("74260136",parent._query,0);
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_cur = _sql_c.ExecQuery(parent._query);
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 172:
//do while
this.state = 175;
// Reads one row per band into _sb as 'band: count' lines until NextRow returns false.
if (_cur.NextRow()) { 
this.state = 174;
}if (true) break;

case 174:
this.state = 172;
_sb.Append(_cur.GetString2((int) (0))).Append(": ").Append(_cur.GetString2((int) (1))).Append("\n");
if (true) break;

case 175:
this.state = 176;
_cur.Close();
parent.__c.LogImpl("74260145",_sb.ToString(),0);
if (true) break;

case 176:
//if
this.state = 179;
// The contest section is added only when the grouped query returned rows.
if (_sb.getLength()>0) { 
this.state = 178;
}if (true) break;

case 178:
this.state = 179;
_sb_msg.Append(parent.__c.CRLF);
_sb_msg.Append(parent.__c.CRLF);
_sb_msg.Append("Contest QSO's:").Append(parent.__c.CRLF);
_sb_msg.Append(_sb.ToString());
if (true) break;

case 179:
this.state = 180;
// Short pauses around Close; each Sleep sets the resume state before returning, so work continues
// in state 202 and then in 203.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 202;
return;
case 202:
this.state = 180;
_sql_c.Close();
parent.__c.Sleep(ba,this,(int) (300));
this.state = 203;
return;
case 203:
this.state = 180;
if (true) break;

case 180:
this.state = 181;
if (true) break;

case 181:
this.state = 182;
if (true) break;

case 182:
//if
this.state = 187;
// A builder of one character or less counts as empty and gives the nothing-found message instead.
if (_sb_msg.getLength()>1) { 
this.state = 184;
}else {
this.state = 186;
}if (true) break;

case 184:
this.state = 187;
parent.__c.LogImpl("74260160","M2",0);
parent._xui.MsgboxAsync(ba,_sb_msg.ToString(),_vartitel);
if (true) break;

case 186:
this.state = 187;
parent.__c.LogImpl("74260163","M3",0);
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_Count_nix"),parent._main._loc._localize("txt_Count_nix_T"));
if (true) break;

case 187:
this.state = -1;
if (true) break;

            }
        }
        
    }
	}
public B4XViewWrapper _createitem(_itemvalue _item) throws Exception{
B4XViewWrapper _p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),0,0,350,120);
_p.LoadLayout("rb_xclv",ba);
// hand the views of the loaded layout over to the item
_item.rb_local = _rb_local;
_item.rb_remote = _rb_remote;
_item.lbl_id = _lbl_id;
_item.lbl_datei = _lbl_datei;
return _p;
}
private boolean _isinsidefolder(String _folder,String _filename) throws Exception{
java.io.File _base = new java.io.File(_folder,".").getCanonicalFile();
java.io.File _target = new java.io.File(_folder,_filename).getCanonicalFile();
return _target.toPath().startsWith(_base.toPath()) && !_target.equals(_base);
}
public String  _disconnect() throws Exception{
Common.LogImpl("75177345","Disconnect",0);
_closeexistingconnection();
return "";
}
public void  _download_new_version(String _zeilordner) throws Exception{
new ResumableSub_Download_New_Version(this,_zeilordner).resume(ba, null);
}
public static class ResumableSub_Download_New_Version extends BA.ResumableSub {
public ResumableSub_Download_New_Version(b4j.udxlog_win.b4xmainpage parent,String _zeilordner) {
this.parent = parent;
this._zeilordner = _zeilordner;
}
b4j.udxlog_win.b4xmainpage parent;
String _zeilordner;
httpjob _h_dl_nv = null;
httpjob _getremotelink = null;
String _tempstring = "";
File.InputStreamWrapper _instr = null;
File.OutputStreamWrapper _out = null;
String _sreturn = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = 1;
_h_dl_nv = new httpjob();
_getremotelink = new httpjob();
// first ask the server for the file name of the new version
_getremotelink._initialize(ba,"",parent);
_getremotelink._download("http://updates.example/UDXLog_Win/getLink.php");
Common.WaitFor("jobdone", ba, this, _getremotelink);
this.state = 13;
return;
case 13:
this.state = 1;
_getremotelink = (httpjob) result[0];
if (true) break;

case 1:
this.state = 12;
if (_getremotelink._success==parent.__c.True) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
_tempstring = _getremotelink._getstring();
Common.LogImpl("7393228","Remote Link Rückmeldung: "+Common.SmartStringFormatter("",_tempstring)+"",0);
_getremotelink._release();
if (!parent._isinsidefolder(_zeilordner,_tempstring)) {
Common.LogImpl("7393228","Ungültiger Dateiname: "+_tempstring,0);
parent._starter._toast._show("Download der neuen Version FEHLGESCHLAGEN");
this.state = 12;
break;
}
_h_dl_nv._initialize(ba,"",parent);
_h_dl_nv._download("http://updates.example/UDXLog_Win/"+_tempstring);
Common.WaitFor("jobdone", ba, this, _h_dl_nv);
this.state = 14;
return;
case 14:
this.state = 4;
_h_dl_nv = (httpjob) result[0];
if (true) break;

case 4:
this.state = 9;
if (_h_dl_nv._success==parent.__c.True) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
Common.LogImpl("7393238","DL Success!",0);
_instr = new File.InputStreamWrapper();
_instr = _h_dl_nv._getinputstream();
_out = new File.OutputStreamWrapper();
// save the download under the name sent by the server
_out = File.OpenOutput(_zeilordner,_tempstring,parent.__c.False);
File.Copy2(_instr.getObject(),_out.getObject());
_out.Close();
Common.Sleep(ba,this,(int) (0));
this.state = 15;
return;
case 15:
this.state = 9;
Common.LogImpl("7393244","Stream/Copy Fin",0);
parent._starter._toast._show("Download der neuen Version beendet");
 if (true) break;

case 8:
this.state = 9;
_sreturn = _h_dl_nv._errormessage;
Common.LogImpl("7393248","GPX Service Error: "+_sreturn,0);
_h_dl_nv._release();
parent._starter._toast._show("Download der neuen Version FEHLGESCHLAGEN");
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
_sreturn = _getremotelink._errormessage;
Common.LogImpl("7393255","GPX Service Error: "+_sreturn,0);
_getremotelink._release();
parent._xui.MsgboxAsync(ba,"Fehler ("+Common.SmartStringFormatter("",_sreturn)+") beim Abruf des Links.","Fehler");
 if (true) break;

case 12:
this.state = -1;
if (true) break;

            }
        }
    }
}
public void  _escapeactive_counter() throws Exception{
new ResumableSub_EscapeActive_Counter(this).resume(ba, null);
}
public static class ResumableSub_EscapeActive_Counter extends BA.ResumableSub {
public ResumableSub_EscapeActive_Counter(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = -1;
                // reset the escape flag after half a second
Common.Sleep(ba,this,(int) (500));
this.state = 1;
return;
case 1:
this.state = -1;
parent._escapeactive = parent.__c.False;
if (true) break;

            }
        }
    }
}
public Common.ResumableSubWrapper  _fragedups(List _datenliste) throws Exception{
ResumableSub_FrageDups rsub = new ResumableSub_FrageDups(this,_datenliste);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_FrageDups extends BA.ResumableSub {
public ResumableSub_FrageDups(b4j.udxlog_win.b4xmainpage parent,List _datenlist) {
this.parent = parent;
this._datenlist = _datenlist;
}
b4j.udxlog_win.b4xmainpage parent;
List _datenlist;
B4XViewWrapper _p = null;
Map _map_local = null;
Map _map_remote = null;
Map _map_dir = null;
b4xorderedmap _om_local = null;
b4xorderedmap _om_remote = null;
int _z = 0;
b4j.udxlog_win.b4xmainpage._dupsdata _daten = null;
b4j.udxlog_win.b4xmainpage._itemvalue _iv = null;
b4j.udxlog_win.b4xmainpage._itemvalue _iv_set = null;
b4xdialog _diags = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
int _x = 0;
b4j.udxlog_win.b4xmainpage._itemvalue _iv_get = null;
String _direction = "";
StringBuilderWrapper _sb_query = null;
List _l_tmp_l = null;
List _l_tmp_r = null;
String _str_old = "";
Object _k = null;
String[] _str_act = null;
b4j.udxlog_win.b4xmainpage._dupsmaps _retdata = null;
int step2;
int limit2;
int step28;
int limit28;
int step65;
int limit65;
BA.IterableList group85;
int index85;
int groupLen85;
BA.IterableList group109;
int index109;
int groupLen109;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    switch (state) {
        case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

        case 0:
//C
this.state = 1;
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.LoadLayout("xCLV",ba);
_p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),(double) (600),parent.__c.DipToCurrent((int) (500)));
_map_local = new Map();
_map_remote = new Map();
_map_dir = new Map();
_map_local.Initialize();
_map_remote.Initialize();
_map_dir.Initialize();
_om_local = new b4xorderedmap();
_om_remote = new b4xorderedmap();
_om_local._initialize(ba);
_om_remote._initialize(ba);
if (true) break;

case 1:
//for
this.state = 4;
step2 = 1;
limit2 = (int) (_datenlist.getSize()-1);
_z = (int) (0) ;
this.state = 47;
if (true) break;

case 3:
//C
this.state = 48;
_daten = (b4j.udxlog_win.b4xmainpage._dupsdata)(_datenlist.Get(_z));
_iv = new b4j.udxlog_win.b4xmainpage._itemvalue();
_iv.Initialize();
parent._customlistview1._add(parent._createitem(_iv),(Object)(_iv));
_iv_set = new b4j.udxlog_win.b4xmainpage._itemvalue();
_iv_set = (b4j.udxlog_win.b4xmainpage._itemvalue)(parent._customlistview1._getvalue((int) (parent._customlistview1._getsize()-1)));
_iv_set.rb_local.setText(_daten.l_str);
_iv_set.rb_remote.setText(_daten.r_str);
_iv_set.lbl_id.setText(_daten.id);
_iv_set.lbl_datei.setText(_daten.datei);
if (true) break;

case 48:
//for
this.state = 47;
_z = (int) (0 + _z + step2) ;
if (true) break;

case 4:
//C
this.state = 5;
_diags = new b4xdialog();
_diags._initialize(ba,parent._root);
_diags._title = "Dups (oben Remote, unten Local, bitte wählen)";
_rs = new Common.ResumableSubWrapper();
_rs = _diags._showcustom(_p,"","","Fertig");
Common.WaitFor("complete", ba, this, _rs);
this.state = 49;
return;
case 49:
//C
this.state = 5;
_result = (Integer) result[0];
if (true) break;

case 5:
//for
this.state = 14;
step28 = 1;
limit28 = (int) (parent._customlistview1._getsize()-1);
_x = (int) (0) ;
this.state = 50;
if (true) break;

case 7:
//C
this.state = 8;
_iv_get = new b4j.udxlog_win.b4xmainpage._itemvalue();
_iv_get = (b4j.udxlog_win.b4xmainpage._itemvalue)(parent._customlistview1._getvalue(_x));
if (true) break;

case 8:
//if
this.state = 13;
if (_iv_get.rb_local.getSelected()) { 
this.state = 10;
}else if(_iv_get.rb_remote.getSelected()) { 
this.state = 12;
}if (true) break;

case 10:
//C
this.state = 13;
parent.__c.LogImpl("75636141","Localen datensatz nehmen, ID: "+_iv_get.lbl_id.getText(),0);
_map_dir.Put((Object)(_iv_get.lbl_datei.getText()+";"+_iv_get.lbl_id.getText()),(Object)("local"));
 if (true) break;

case 12:
//C
this.state = 13;
parent.__c.LogImpl("75636144","Remote Datensatz nehmen, ID: "+_iv_get.lbl_id.getText(),0);
_map_dir.Put((Object)(_iv_get.lbl_datei.getText()+";"+_iv_get.lbl_id.getText()),(Object)("remote"));
 if (true) break;

case 13:
//C
this.state = 51;
if (true) break;

case 51:
//for
this.state = 50;
_x = (int) (0 + _x + step28) ;
if (true) break;

case 14:
//for
this.state = 23;
step65 = 1;
limit65 = (int) (_datenlist.getSize()-1);
_z = (int) (0) ;
this.state = 52;
if (true) break;

case 16:
//C
this.state = 17;
_daten = (b4j.udxlog_win.b4xmainpage._dupsdata)(_datenlist.Get(_z));
_direction = BA.ObjectToString(_map_dir.GetDefault((Object)(_daten.datei+";"+_daten.id),(Object)("")));
_sb_query = new StringBuilderWrapper();
_sb_query.Initialize();
if (true) break;

case 17:
//select
this.state = 22;
switch (BA.switchObjectToInt(_direction,"local","remote")) {
case 0: {
this.state = 19;
if (true) break;
}
case 1: {
this.state = 21;
if (true) break;
}
}
if (true) break;

case 19:
//C
this.state = 22;
_sb_query.Append(("UPDATE log SET\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (0)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("datum"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (1)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("zeit"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (2)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("call"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (3)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("send"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (4)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("recive"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (5)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("band"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (6)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("mode"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (7)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("vomberg"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (8)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("zumberg"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (9)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("kommentar"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (11)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("gma_upload"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (12)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("qsl_snd"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (13)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("qsl_snd_date"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (14)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("qsl_rcv"))).replace("'","''")+"'"));
_sb_query.Append(" WHERE id = '").Append(_daten.id).Append("'");
_om_local._put((Object)(_daten.datei+";"+_daten.id),(Object)(_sb_query.ToString()));
 if (true) break;

case 21:
//C
this.state = 22;
_sb_query.Append(("UPDATE log SET\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (0)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Datum"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (1)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Zeit"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (2)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Call"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (3)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Send"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (4)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Recive"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (5)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Band"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (6)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Mode"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (7)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("vomBerg"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (8)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("zumBerg"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (9)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Kommentar"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (11)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("GMA_Upload"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (12)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("QSL_SND"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (13)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("QSL_SND_Date"))).replace("'","''")+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(parent._starter._colname[(int) (14)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("QSL_RCV"))).replace("'","''")+"'"));
_sb_query.Append(" WHERE id = '").Append(_daten.id).Append("'");
_om_remote._put((Object)(_daten.datei+";"+_daten.id),(Object)(_sb_query.ToString()));
if (true) break;

case 22:
//C
this.state = 53;
parent.__c.LogImpl("75636195","Query:"+parent.__c.CRLF+_sb_query.ToString(),0);
if (true) break;

case 53:
//for
this.state = 52;
_z = (int) (0 + _z + step65) ;
if (true) break;

case 23:
//C
this.state = 24;
// sorted keys keep the queries of one file together
_om_local._getkeys().SortCaseInsensitive(true);
_om_remote._getkeys().SortCaseInsensitive(true);
_l_tmp_l = new List();
_l_tmp_r = new List();
_l_tmp_l.Initialize();
_l_tmp_r.Initialize();
_str_old = "";
parent.__c.LogImpl("75636210","---------------",0);
parent.__c.LogImpl("75636211",BA.NumberToString(_om_local._getsize()),0);
parent.__c.LogImpl("75636212",BA.NumberToString(_om_remote._getsize()),0);
if (true) break;

case 24:
//if
this.state = 35;
if (_om_local._getsize()>0) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 27;
if (true) break;

case 27:
//for
this.state = 34;
group85 = _om_local._getkeys();
index85 = 0;
groupLen85 = group85.getSize();
this.state = 54;
if (true) break;

case 29:
//C
this.state = 30;
// key is "file;id"
_str_act = parent.__c.Regex.Split(";",BA.ObjectToString(_k));
if (true) break;

case 30:
//if
this.state = 33;
if (!_str_old.equals(_str_act[(int) (0)]) && !_str_old.equals("")) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
_map_local.Put((Object)(_str_old),_l_tmp_l.getObject());
_l_tmp_l = new List();
_l_tmp_l.Initialize();
 if (true) break;

case 33:
//C
this.state = 55;
_l_tmp_l.Add(_om_local._get(_k));
_str_old = _str_act[(int) (0)];
if (true) break;

case 55:
//for
this.state = 54;
index85++;
if (true) break;

case 34:
//C
this.state = 35;
_map_local.Put((Object)(_str_old),_l_tmp_l.getObject());
if (true) break;

case 35:
//if
this.state = 46;
if (_om_remote._getsize()>0) { 
this.state = 37;
}if (true) break;

case 37:
//C
this.state = 38;
_str_old = "";
if (true) break;

case 38:
//for
this.state = 45;
group109 = _om_remote._getkeys();
index109 = 0;
groupLen109 = group109.getSize();
this.state = 56;
if (true) break;

case 40:
//C
this.state = 41;
_str_act = parent.__c.Regex.Split(";",BA.ObjectToString(_k));
if (true) break;

case 41:
//if
this.state = 44;
if (!_str_old.equals(_str_act[(int) (0)]) && !_str_old.equals("")) { 
this.state = 43;
}if (true) break;

case 43:
//C
this.state = 44;
_map_remote.Put((Object)(_str_old),_l_tmp_r.getObject());
_l_tmp_r = new List();
_l_tmp_r.Initialize();
 if (true) break;

case 44:
//C
this.state = 57;
_l_tmp_r.Add(_om_remote._get(_k));
_str_old = _str_act[(int) (0)];
if (true) break;

case 57:
//for
this.state = 56;
index109++;
if (true) break;

case 45:
//C
this.state = 46;
_map_remote.Put((Object)(_str_old),_l_tmp_r.getObject());
 if (true) break;

case 46:
//C
this.state = -1;
_retdata = new b4j.udxlog_win.b4xmainpage._dupsmaps();
_retdata.Initialize();
_retdata.l_map = _map_local;
_retdata.r_map = _map_remote;
parent.__c.ReturnFromResumableSub(this,(Object)(_retdata));
return;

case 47:
//for
this.state = 4;
if ((step2 > 0 && _z <= limit2) || (step2 < 0 && _z >= limit2)) this.state = 3;
if (true) break;

case 50:
//for
this.state = 14;
if ((step28 > 0 && _x <= limit28) || (step28 < 0 && _x >= limit28)) this.state = 7;
if (true) break;

case 52:
//for
this.state = 23;
if ((step65 > 0 && _z <= limit65) || (step65 < 0 && _z >= limit65)) this.state = 16;
if (true) break;

case 54:
//for
this.state = 34;
if (index85 < groupLen85) {
this.state = 29;
_k = group85.Get(index85);}
if (true) break;

case 56:
//for
this.state = 45;
if (index109 < groupLen109) {
this.state = 40;
_k = group109.Get(index109);}
if (true) break;
}
}
}
}
/*
 * Backs a logging form page: key filters move focus between its text fields, lists and save
 * button, and the Escape key clears fields. A double click on a label lists recent rows from a
 * local SQLite "shadow list" and copies the chosen row back into the form. A helper finds a
 * network address for this machine, and another checks dotted four-part address strings. The key
 * handlers share the view fields, which the page's layout loading must have filled, and the
 * _escapeactive flag that links one Escape press to the next.
 */
    /**
     * Returns the wlan0 address if it is not empty, otherwise the eth0 address, which may also be
     * empty.
     */
    public String  _getip() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _wip = "";
String _eip = "";
anywheresoftware.b4a.keywords.Common.LogImpl("76160385","GetIP",0);
// wraps this page so that its getIp method can be called by name
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this));
_wip = "";
_eip = "";
// eth0 is queried first, so if that call throws, wlan0 is never asked, _wip stays empty and the
// result is the empty _eip.
try { 
_eip = BA.ObjectToString(_jo.RunMethod("getIp",new Object[]{(Object)("eth0")}));
_wip = BA.ObjectToString(_jo.RunMethod("getIp",new Object[]{(Object)("wlan0")}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("76160395","Fehler beim Ermitteln der IP",0);
anywheresoftware.b4a.keywords.Common.LogImpl("76160396",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("76160399","CORRECT IP from wlan0 is :"+_wip,0);
anywheresoftware.b4a.keywords.Common.LogImpl("76160400","CORRECT IP from eth0 is :"+_eip,0);
// the wlan0 address is preferred when there is one
if ((_wip).equals("") == false) { 
return _wip;
 }
return _eip;
}
/**
 * Must run before the page is used, since innerInitialize ties this instance to its BA context;
 * the empty string carries no data.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public boolean  _isvalidip(String _myip) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher = null;
int _i = 0;
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)$",_myip);
if (_matcher.Find()==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;};
// every one of the four parts has to lie between 0 and 255
{
final int step8 = 1;
final int limit8 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
if (Double.parseDouble(_matcher.Group(_i)) > 255 || Double.parseDouble(_matcher.Group(_i)) < 0) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Key filter for listview1: Enter runs the same code as a click on that list, consumes the key and
 * moves focus to lbl_zumberg; other keys and non-pressed event types pass through untouched.
 */
public String  _keypressed_c_filter(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _eventtype = "";
String _code = "";
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _event.getObject()));
// Event type and key code are read by name through reflection and compared as strings such as
// "KEY_PRESSED" and "ENTER".
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_code = BA.ObjectToString(_jo.RunMethod("getCode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("7524292","Code: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_code))+", Type: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_eventtype))+"",0);
if ((_eventtype).equals("KEY_PRESSED")) { 
switch (BA.switchObjectToInt(_code,"ENTER")) {
case 0: {
_listview1_click();
_event.Consume();
_lbl_zumberg.RequestFocus();
 break; }
}
;
 };
return "";
}
/**
 * Shared key filter for the form fields, handling Tab, Escape and Down on key press only; every
 * other key and event type reaches the control unchanged.
 */
public String  _keypressed_filter(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _eventtype = "";
String _code = "";
anywheresoftware.b4a.objects.B4XViewWrapper _target = null;
anywheresoftware.b4a.objects.B4XViewWrapper _newtarget = null;
boolean _shiftdown = false;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _newtarget_0 = null;
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _event.getObject()));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_code = BA.ObjectToString(_jo.RunMethod("getCode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"TAB","ESCAPE","DOWN")) {
case 0: {
// moves the focus to the next view, or with Shift to the previous one; from lbl_vomBerg it wraps to the first view
_target = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _jo.RunMethod("getSource",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_shiftdown = BA.ObjectToBoolean(_jo.RunMethod("isShiftDown",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
{
final int step18 = 1;
// Only direct children of _root are searched; if the source is not one of them, focus stays put
// but the Tab is still consumed below.
final int limit18 = (int) (_root.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
if (_root.GetView(_i).equals((Object)(_target))) { 
if (_shiftdown) { 
if (_i==0) { 
// Shift+Tab on the first child jumps to child 10 modulo the child count: with 20 children it lands
// on child 10, with 8 children on child 2.
_newtarget = _root.GetView((int) (10%_root.getNumberOfViews()));
 }else {
_newtarget = _root.GetView((int) ((_i-1)%_root.getNumberOfViews()));
 };
 }else {
if ((_root.GetView(_i).getTag()).equals((Object)("lbl_vomBerg"))) { 
_newtarget = _root.GetView((int) (0%_root.getNumberOfViews()));
 }else {
// Forward wrap uses the modulo: with 20 children, Tab on child 19 goes to child 0.
_newtarget = _root.GetView((int) ((_i+1)%_root.getNumberOfViews()));
 };
 };
_newtarget.RequestFocus();
break;
 };
 }
};
// Consuming the Tab stops JavaFX from also running its own focus traversal after the explicit
// RequestFocus.
_event.Consume();
 break; }
case 1: {
// a second Escape shortly after the first clears the whole entry, the first one only the focused field
if (_escapeactive==anywheresoftware.b4a.keywords.Common.True) { 
// Clears the entry fields, resets the QSL choice to index 0 and the send and receive fields to
// "59"; the date, time, QRG, lbl_vomberg and the band and mode spinners keep their values.
_lbl_zumberg.setText("");
_lbl_bemerkung.setText("");
_lbl_locator_in.setText("");
_box_name.setText("");
_spn_qsl_s.setSelectedIndex((int) (0));
_lbl_call.setText("");
// lbl_call text colour and weight go back to black and normal alongside its cleared text.
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-text-fill","black");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-font-weight","normal");
_lbl_send.setText(BA.ObjectToString("59"));
_lbl_recive.setText(BA.ObjectToString("59"));
 }else {
_newtarget_0 = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _jo.RunMethod("getSource",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// Only fields with these tags are emptied; lbl_send and lbl_Recive go back to "59", and any other
// source keeps its text while still arming the second Escape.
if ((_newtarget_0.getTag()).equals((Object)("lbl_vomBerg")) || (_newtarget_0.getTag()).equals((Object)("lbl_zumBerg")) || (_newtarget_0.getTag()).equals((Object)("lbl_Call")) || (_newtarget_0.getTag()).equals((Object)("box_Name")) || (_newtarget_0.getTag()).equals((Object)("lbl_Bemerkung")) || (_newtarget_0.getTag()).equals((Object)("lbl_Locator_in"))) { 
_newtarget_0.setText(BA.ObjectToString(""));
 }else if((_newtarget_0.getTag()).equals((Object)("lbl_send")) || (_newtarget_0.getTag()).equals((Object)("lbl_Recive"))) { 
_newtarget_0.setText(BA.ObjectToString("59"));
 };
_escapeactive = anywheresoftware.b4a.keywords.Common.True;
// The flag is set first, then _escapeactive_counter is called, so the next Escape press sees the
// flag already true.
_escapeactive_counter();
 };
_event.Consume();
 break; }
case 2: {
_target = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _jo.RunMethod("getSource",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
anywheresoftware.b4a.keywords.Common.LogImpl("7720973","DOWN->"+BA.ObjectToString(_target.getTag()),0);
// Down opens the list linked to the focused field: lbl_vomBerg to listview_vberg, lbl_zumBerg to
// listview_zberg, lbl_Call to listview1; from any other field the key is still consumed and focus
// stays.
switch (BA.switchObjectToInt(_target.getTag(),"lbl_vomBerg","lbl_zumBerg","lbl_Call")) {
case 0: {
_listview_vberg.RequestFocus();
 break; }
case 1: {
_listview_zberg.RequestFocus();
 break; }
case 2: {
_listview1.RequestFocus();
 break; }
}
;
_event.Consume();
 break; }
}
;
 break; }
}
;
return "";
}
/**
 * Key filter for listview_vberg: Enter runs that list's click code and then moves focus on to
 * lbl_call.
 */
public String  _keypressed_v_filter(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _eventtype = "";
String _code = "";
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _event.getObject()));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_code = BA.ObjectToString(_jo.RunMethod("getCode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("7589828","Code: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_code))+", Type: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_eventtype))+"",0);
if ((_eventtype).equals("KEY_PRESSED")) { 
switch (BA.switchObjectToInt(_code,"ENTER")) {
case 0: {
_listview_vberg_click();
_event.Consume();
_lbl_call.RequestFocus();
 break; }
}
;
 };
return "";
}
/**
 * Key filter for listview_zberg: Enter runs that list's click code and then moves focus on to the
 * save button.
 */
public String  _keypressed_z_filter(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _eventtype = "";
String _code = "";
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _event.getObject()));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_code = BA.ObjectToString(_jo.RunMethod("getCode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("7655364","Code: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_code))+", Type: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_eventtype))+"",0);
if ((_eventtype).equals("KEY_PRESSED")) { 
switch (BA.switchObjectToInt(_code,"ENTER")) {
case 0: {
_listview_zberg_click();
_event.Consume();
_btn_save.RequestFocus();
 break; }
}
;
 };
return "";
}
/**
 * Single clicks are ignored; only a click count of 2 or more opens the shadow list.
 */
public String  _label4_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
int _res = 0;
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.collections.List _items = null;
long _now = 0L;
long _todel = 0L;
int _i = 0;
String[] _item = null;
String _band = "";
if (_eventdata.getClickCount()>=2) { 
anywheresoftware.b4a.keywords.Common.LogImpl("73670018","Label4 (Call) Click",0);
_eventdata.Consume();
// The database file in the app folder is created if missing and opened on every double click, then
// closed at the end of this branch.
_sql_s_tmp.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Tmp_QSO_Save.db",anywheresoftware.b4a.keywords.Common.True);
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_tmp (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
_items = new anywheresoftware.b4a.objects.collections.List();
// entries of the shadow list older than 20 minutes are deleted
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// With TicksPerMinute at 60000 the cutoff is now minus 1,200,000 ms, compared with the Timer
// column.
_todel = (long) (_now-anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute*20);
anywheresoftware.b4a.keywords.Common.LogImpl("73670028","Now  :  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+"",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73670029","ToDel:  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_todel))+"  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(_todel)))+"",0);
_sql_s_tmp.ExecNonQuery("DELETE FROM log_tmp WHERE Timer < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_todel))+"");
// Rows come back newest first as String arrays whose positions follow the table columns: 2 Datum,
// 3 Zeit, 4 Call, 5 Send, 6 Recive, 7 Band, 8 QRG, 9 Mode, 10 vomBerg, 11 zumBerg, 12 Kommentar,
// 13 QSL_SND, 14 Locator, 15 Name.
_items.Initialize2(_dbutils._executememorytable(_sql_s_tmp,"SELECT * FROM log_tmp ORDER BY Timer DESC LIMIT 7",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0)));
{
final int step49 = 1;
// At most six rows are listed, indices 0 to 5, even though up to seven are fetched; an empty
// result gives a limit of -1, so the loop does not run.
final int limit49 = (int) (anywheresoftware.b4a.keywords.Common.Min(_items.getSize()-1,5));
_i = (int) (0) ;
for (;_i <= limit49 ;_i = _i + step49 ) {
_item = (String[])(_items.Get(_i));
// the QRG column takes precedence over the band column
_band = "";
if ((_item[(int) (7)]).equals("") == false) { 
_band = _item[(int) (7)];
 };
if ((_item[(int) (8)]).equals("") == false) { 
_band = _item[(int) (8)];
 };
// Each entry reads Call, band, Mode, zumBerg; a row with Band "20m" and empty QRG shows "20m", and
// a row with both empty shows an empty band part.
_liste.Add(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item[(int) (4)]))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_band))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item[(int) (9)]))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item[(int) (11)]))+"");
 }
};
// The chooser opens only when rows exist; entry positions in _liste match positions in _items
// because both are filled from index 0 upward.
if (_items.getSize()>0) { 
_res = _fx.InputList(_b4xpages._getnativeparent(this),_liste,"","Calls in der Schattenliste",(int) (-1));
// A negative result means nothing was chosen, leaving the form unchanged.
if (_res>=0) { 
_item = (String[])(_items.Get(_res));
_lbl_datum.setText(BA.ObjectToString(_item[(int) (2)]));
_lbl_zeit.setText(BA.ObjectToString(_item[(int) (3)]));
_lbl_call.setText(BA.ObjectToString(_item[(int) (4)]));
_lbl_send.setText(BA.ObjectToString(_item[(int) (5)]));
_lbl_recive.setText(BA.ObjectToString(_item[(int) (6)]));
// Spinner choices are found by matching the stored text against their item lists, while the text
// fields take the stored values directly.
_spinner1.setSelectedIndex((int) (_spinner1.getItems().IndexOf((Object)(_item[(int) (7)]))));
_lbl_qrg.setText(BA.ObjectToString(_item[(int) (8)]));
_spinner2.setSelectedIndex((int) (_spinner2.getItems().IndexOf((Object)(_item[(int) (9)]))));
_lbl_vomberg.setText(BA.ObjectToString(_item[(int) (10)]));
_lbl_zumberg.setText(BA.ObjectToString(_item[(int) (11)]));
_lbl_bemerkung.setText(BA.ObjectToString(_item[(int) (12)]));
_spn_qsl_s.setSelectedIndex((int) (_spn_qsl_s.getItems().IndexOf((Object)(_item[(int) (13)]))));
_lbl_locator_in.setText(BA.ObjectToString(_item[(int) (14)]));
_box_name.setText(BA.ObjectToString(_item[(int) (15)]));
 };
 };
_sql_s_tmp.Close();
 };
return "";
}
/*
 * Handles input on a logging page: a double-click on a label switches between a free frequency
 * field and a band combo box, and the call-sign field reacts to focus and text changes. A text
 * change rewrites the last call in a ";"-separated list (uppercase, suffix shortcuts) and filters
 * a suggestion list through servicemodul. It also fills the name, locator and QSL fields from the
 * lookup maps held by starter. Shared fields tie the handlers together: _varsavecalls records a
 * first Enter so the next Enter saves, _change_auto marks combo changes made by code, and
 * _poscursorcall keeps the caret so the code can restore it after rewriting text. Settings are
 * read from main._setuppage.
 */
public String  _label8_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event1) throws Exception{
int _a = 0;
String[] _c = null;
// Only a click count of 2 or more opens the list; single clicks change nothing, not even
// _varspinnerband.
if (_event1.getClickCount()>=2) { 
Common.LogImpl("73538947","Label8_LongClick",0);
_event1.Consume();
_a = 0;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// The first entry switches between QRG and band input
if (_lbl_qrg.getVisible()) { 
_c = new String[]{"Band","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","4m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"};
 }else { 
_c = new String[]{"QRG","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","4m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"};
 };
// The chosen index is acted on only when it is 0 or more; any other result skips every change
// except the flag set below.
_a = JFX.InputList(b4xpages._getnativeparent(this),Common.ArrayToList(_c),main._loc._localize("txt_btn_Baender"),"",-1);
if ((_a>=0)) { 
// Entry 0 is the mode toggle, labelled "Band" while the QRG field shows and "QRG" otherwise, so
// choosing it flips the visible input pair.
if ((_a==0)) { 
if (_lbl_qrg.getVisible()) { 
_lbl_qrg.setVisible(false);
_lbl_khz.setVisible(false);
_spinner1.setVisible(true);
_lbl_band_col.setVisible(true);
_label8.setText("Band");
if (_varclearround==3) { 
_varclearround = (byte) (0);};
 }else { 
_lbl_khz.setVisible(true);
_lbl_qrg.setVisible(true);
_spinner1.setVisible(false);
_lbl_band_col.setVisible(false);
_label8.setText("QRG");
 };
 }else { 
// Any band entry forces band mode, even from QRG mode.
_lbl_qrg.setVisible(false);
_lbl_khz.setVisible(false);
_spinner1.setVisible(true);
_lbl_band_col.setVisible(true);
_label8.setText("Band");
if (_varclearround==3) { 
_varclearround = (byte) (0);};
// A band missing from the combo is appended first so IndexOf finds it; e.g. picking "6mm" when
// absent adds it at the end and selects it.
if ((_c[_a].equals("") == false && _spinner1.getItems().IndexOf(_c[_a])==-1)) { 
_spinner1.getItems().Add(_c[_a]);
_spinner1.setSelectedIndex(_spinner1.getItems().IndexOf(_c[_a]));
 }else { 
_spinner1.setSelectedIndex(_spinner1.getItems().IndexOf(_c[_a]));
 };
_spinner1_setcol(_c[_a]);
 };
 };
// Set after every double-click, even when the dialog result was not used.
_varspinnerband = true;
 };
return "";
}
public String  _lbl_call_cursortoend() throws Exception{
Common.LogImpl("71966081","lbl_Call_CourorToEnd",0);
try { 
// An empty selection at the text length puts the caret at the end; failures are only logged.
_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
 } 
       catch (Exception e3) {
			ba.setLastException(e3);Common.LogImpl("71966085",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _lbl_call_focuschanged(boolean _hasfocus) throws Exception{
Common.LogImpl("72031617","lbl_Call_FocusChanged",0);
if (__c.Not(_hasfocus)) { 
Common.LogImpl("72031620","has NO Focus",0);
_hidemap.Put((Object)("LV2"),(Object)(1));
// Lookups run only for a single call of at least 3 characters; text holding ";" skips them.
if (_lbl_call.getText().length()>=3 && _lbl_call.getText().contains(";")==__c.False) { 
if (_main._setuppage._varsetup3_fillzumberg && _checkwb4_running==__c.False) { 
_checkzumberg_neu();
 };
if (_main._setuppage._varsetup3_workb4) { 
_checkworked();};
 };
 }else {
// On focus gain both side lists are hidden and the caret goes to the end; then a single call is
// fully selected so typing replaces it, while a ";" list keeps the caret at the end for appending.
_listview_vberg.setVisible(__c.False);
_listview_zberg.setVisible(__c.False);
Common.LogImpl("72031636","SetSelection bei Call_FocusChanged",0);
_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
if (_lbl_call.getText().contains(";")==__c.False) { 
_lbl_call.SelectAll();};
_lbl_call.RequestFocus();
Common.LogImpl("72031641","Focus",0);
 };
return "";
}
public String  _lbl_call_textchanged(String _old,String _new) throws Exception{
String _txt_new = "";
String _pre = "";
String _pre2 = "";
String _suf = "";
String _sufp = "";
String _call = "";
String _callname = "";
String _locator = "";
String _callqsl = "";
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _mat = null;
boolean _enter = false;
Common.LogImpl("71900545","--------------------------------",0);
Common.LogImpl("71900546","lbl_Call TextCange -"+_old+"-"+_new+"-"+BA.NumberToString(_new.length()),0);
Common.LogImpl("71900547","Position: "+Common.SmartStringFormatter("",(Object)(_lbl_call.getSelectionStart()))+", "+Common.SmartStringFormatter("",(Object)(_lbl_call.getSelectionEnd()))+"",0);
// The caret is stored only when its position is positive, so later rewrites of the text can put it
// back.
if (_lbl_call.getSelectionEnd()>0) { 
_poscursorcall = _lbl_call.getSelectionEnd();};
// A line feed (ASCII 10) at the end means Enter was pressed
if ((_new.length()>_old.length()) && (Common.Asc(_lbl_call.getText().charAt((int) (_lbl_call.getText().length()-1)))==10)) { 
_enter = true;};
// Normal editing path, taken when no Enter arrived and none is pending.
if (!_enter && _varsavecalls==false) { 
_listview_vberg.setVisible(false);
_listview_zberg.setVisible(false);
Common.LogImpl("71900575","S/M, lbl_call: "+Common.SmartStringFormatter("",(Object)(_lbl_call.getText()))+"",0);
// Several calls are separated by ";", only the last one is edited
if (_lbl_call.getText().contains(";")) { 
Common.LogImpl("71900577","Mehrere Calls",0);
// e.g. "DL1AB;DK2C" gives txt_new "DK2C".
String[] _parts = Regex.Split(";",_new);
_txt_new = _parts[_parts.length-1];
 }else {
Common.LogImpl("71900581","Ein Calls",0);
_txt_new = _new;
 };
Common.LogImpl("71900585","txt_new: "+Common.SmartStringFormatter("",(Object)(_txt_new))+"",0);
if (_new.length()>_old.length() && _new.length()>=1) { 
// A trailing "#" or "." after at least one character becomes "/p": old "DL1AB" plus "#" yields
// "DL1AB/p".
if ((_txt_new.endsWith("#") || _txt_new.endsWith(".")) && _txt_new.length()>=2) { 
_lbl_call.setText(_old+"/p");
_lbl_call_cursortoend();
 }else if (_txt_new.endsWith(" ")) { 
_lbl_call.setText(_old.toUpperCase()+"/");
_lbl_call_cursortoend();
 };
if (main._setuppage._varsetup3_callup) { 
_mat = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_pre2 = "";
_suf = "";
_sufp = _txt_new;
// The suffixes /p, /m, /mm and /a stay lowercase
if (_txt_new.contains("/")) { 
_pre2 = _txt_new.substring((int) (0),_txt_new.lastIndexOf("/"));
_suf = _txt_new.substring(_txt_new.lastIndexOf("/"));
if (_suf.equals("/p") || _suf.equals("/m") || _suf.equals("/mm") || _suf.equals("/a")) { 
_sufp = _pre2;
 };
 };
_pre = "";
// _pre keeps earlier calls up to and including the last ";" so only the last call is rewritten.
if (_old.contains(";")) { 
_pre = _old.substring((int) (0),_old.lastIndexOf(";")+1);};
_mat = Regex.Matcher("\\p{javaLowerCase}",_sufp);
if (_mat.Find()) { 
if (_suf.equals("/p") || _suf.equals("/m") || _suf.equals("/mm") || _suf.equals("/a")) { 
_lbl_call.setText(_pre+_pre2.toUpperCase()+_suf);
 }else {
_lbl_call.setText(_pre+_txt_new.toUpperCase());
 };
_lbl_call_cursortoend();
 };
// After a rewrite that grew the text, the caret returns to its stored position instead of staying
// at the end.
if (_new.length()>_old.length()) { 
_lbl_call.SetSelection(_poscursorcall,_poscursorcall);
 };
 };
// Runs on every normal edit, whether or not the uppercase setting is on.
_checkworked();
 };
// Offset example: "PA/DL1AB" has "/" at 2, so the offset is 3 and suggestions are filtered on
// "DL1AB".
_varoffset = (byte) 0;
if (_lbl_call.getText().length()>1) { 
if (_txt_new.indexOf("/")>0) { 
_varoffset = (byte) (_txt_new.indexOf("/")+1);};
 }else {
_varoffset = (byte) 0;
 };
// Deleting text clears the Enter state.
if (_new.length()<_old.length()) { 
_varcallenter = false;
 };
Common.LogImpl("71900663","Starte Liste",0);
Common.LogImpl("71900664","varOffset: "+BA.NumberToString(_varoffset),0);
if (_varoffset>1) { 
servicemodul._executelistview_1(_txt_new.substring((int) (_varoffset)),starter._liste2,_listview1);
 }else {
servicemodul._executelistview_1(_txt_new,starter._liste2,_listview1);
 };
if (_txt_new.length()>0) { 
_listview1.setVisible(true);
_hidemap.Put((Object)("LV2"),(Object)(2));
 }else {
_listview1.setVisible(false);
 };
// Height is 33 per item, capped at 300: 5 items give 165, 12 items give 300.
switch (BA.switchObjectToInt(_listview1.getItems().getSize(),0)) {
case 0: {
_listview1.setVisible(false);
break;
}
default: {
_listview1.setPrefHeight(Common.Min(300,_listview1.getItems().getSize()*33));
break;
}
}
;
// With the Enter state set, the suggestions stay hidden for a single call.
if (_varcallenter==true) { 
if (_lbl_call.getText().contains(";")==false) { 
_listview1.setVisible(false);
 };
 };
_call = "";
_callname = "";
_callqsl = "";
_locator = "";
try { 
Common.LogImpl("71900707","->Name",0);
// The name is looked up under the uppercased call from servicemodul._getcall; the info label
// changes only when it differs, and the name box only when the autofill setting is on.
if (_lbl_call.getText().contains(";")==false) { 
Common.LogImpl("71900709","Ohne ;",0);
_call = servicemodul._getcall(_txt_new);
if (starter._callname.ContainsKey((Object)(_call.toUpperCase()))) { 
_callname = BA.ObjectToString(starter._callname.Get((Object)(_call.toUpperCase())));
 }else {
_callname = "";
 };
if ((_barname.getText().equals(_callname)) == false) { 
_barname.setText(_callname.trim());
if (main._setuppage._varsetup3_autofill_namen) { 
_box_name.setText(_callname.trim());
 };
 };
 }else {
Common.LogImpl("71900723","mit ;",0);
// A ";" list has no single owner, so both name fields are cleared.
_barname.setText("");
_box_name.setText("");
 };
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
Common.LogImpl("71900728","Chk Call<-> Name Error",0);
Common.LogImpl("71900729",BA.ObjectToString(Common.LastException(ba)),0);
 };
try { 
// The locator is filled only when take_loc is checked and the field is empty; a call holding "/"
// or ";", or one with no stored locator, falls back to _loc_set.
if ((_take_loc.getChecked() && _lbl_locator_in.getText().equals(""))) { 
if (_lbl_call.getText().contains("/")==false && _lbl_call.getText().contains(";")==false) { 
if (starter._callloc.ContainsKey((Object)(_call.toUpperCase()))) { 
_locator = BA.ObjectToString(starter._callloc.Get((Object)(_call.toUpperCase())));
 }else {
_locator = "";
 };
_lbl_locator_in.setText(_locator);
if (_locator.equals("")) { 
_loc_set();};
 }else {
_loc_set();
 };
 };
 } 
       catch (Exception e2) {
			ba.setLastException(e2);
Common.LogImpl("71900748","Chk Call<-> Loc Error",0);
Common.LogImpl("71900749",BA.ObjectToString(Common.LastException(ba)),0);
 };
try { 
// Once the user has picked a QSL value (_change_user_qsl), automatic filling stops.
if (main._setuppage._varsetup3_autofill_qsl && _change_user_qsl==false) { 
if (_lbl_call.getText().contains(";")==false) { 
if (starter._callqsl.ContainsKey((Object)(_call.toUpperCase()))) { 
_callqsl = BA.ObjectToString(starter._callqsl.Get((Object)(_call.toUpperCase())));
 }else {
_callqsl = "";
 };
// Keeps the ComboBox from treating this as a change by the user
_change_auto = true;
// Stored "-" selects the localized "never" entry, "C" selects the entry localized from "C ; CBA",
// and any other value leaves the selection unchanged.
switch (BA.switchObjectToInt(_callqsl,"-","C")) {
case 0: {
_spn_qsl_s.setSelectedIndex(_spn_qsl_s.getItems().IndexOf(main._loc._localize("txt_QSL_Never")));
break;
}
case 1: {
_spn_qsl_s.setSelectedIndex(_spn_qsl_s.getItems().IndexOf(main._loc._localize("C ; CBA")));
break;
}
default:
break;
}
;
_change_auto = false;
 };
 };
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
Common.LogImpl("71900771","Chk Call<-> Loc Error",0);
Common.LogImpl("71900772",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
Common.LogImpl("71900560","Enter Press",0);
// The first Enter only sets _varsavecalls and strips the line feed; an Enter while the flag is set
// saves through _btn_save_click.
if (_varsavecalls) { 
_btn_save_click();
 }else {
Common.LogImpl("71900564","es wurde Enter gedr\u00fcckt",0);
_varsavecalls = true;
// Remove the line feed again
_lbl_call.setText(_lbl_call.getText().substring(0,_lbl_call.getText().length()-1));
 };
 };
// In the Enter path txt_new stays empty, so this block never runs there.
if (_txt_new.length()>3) { 
Common.LogImpl("71900779","txt_new l\u00e4nge >3",0);
if (_txt_new.substring(_txt_new.length()-2).toLowerCase().equals("/p")) { 
// With the jump setting on, a call ending in "/p" whose field grew moves focus to the empty
// zumberg field and returns early, skipping the refocus below.
if (main._setuppage._varsetup3_jumpp && _lbl_zumberg.getText().equals("") && _new.length()>_old.length()) { 
Common.LogImpl("71900781","Request Focus",0);
_lbl_zumberg.RequestFocus();
return "";
 };
 };
Common.LogImpl("71900784","Request Focus & SetSelection",0);
_lbl_call.RequestFocus();
if (_new.length()>_old.length()) { 
_lbl_call.SetSelection(_poscursorcall,_poscursorcall);
 };
 };
return "";
}
/*
 * Event handlers for a JavaFX entry form with text fields for date, time, call, locator and two
 * fields named vomBerg and zumBerg. The date and time fields reformat themselves as digits are
 * typed, padding single digits with a leading zero and appending separators. The vomBerg and
 * zumBerg fields refresh a suggestion ListView from _starter._liste_berge on every edit, and a
 * click on a suggestion copies it back into the field. _hidemap records per-list flags under
 * "LVvb" and "LVzb". _timer1 is paused while any list holds focus. The last part of _lbl_call is
 * replaced by the entry picked in _listview1.
 */
/**
 * Runs on both focus gain and loss, so the colour is rechecked each time the field is entered or
 * left.
 */
public String  _lbl_datum_focuschanged(boolean _hasfocus) throws Exception{
// mark an invalid date with a red background
if (_servicemodul._testdate(_lbl_datum.getText())==__c.False) { 
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_datum.getObject()),"-fx-background-color","RED");
 }else {
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_datum.getObject()),"-fx-background-color","Transparent");
 };
return "";
}
/**
 * Acts only when the text grew, so deleting characters is never reformatted. The switches key on
 * the new length, so a paste that skips those lengths is left alone.
 */
public String  _lbl_datum_textchanged(String _old,String _new) throws Exception{
String _temp2 = "";
String _temp3 = "";
String _temp4 = "";
String _temp5 = "";
String _lastkey = "";
String _dateregex = "";
byte _pos = 0;
if (_new.length()>_old.length()) { 
_dateregex = "";
// find the separator of the system date format and the length of its first field
for (int _i = 1; _i <= 5; _i++) {
_lastkey = DateTime.getDateFormat().substring((int) (_i-1),_i);
if ((_lastkey).equals(".") || (_lastkey).equals("/")) { 
_dateregex = "\\"+DateTime.getDateFormat().substring((int) (_i-1),_i);
// Length of the first field. For "dd.MM.yyyy" the split on "\." gives "dd", so _pos is 2. For
// "yyyy/MM/dd" it gives "yyyy", so _pos is 4.
_pos = (byte) (Regex.Split(_dateregex,DateTime.getDateFormat())[(int) (0)].length());
break;
 };
 }
switch (BA.switchObjectToInt(_pos,(byte) (2),(byte) (4))) {
case 0: {
_temp2 = DateTime.getDateFormat().substring((int) (0),(int) (1));
_temp3 = DateTime.getDateFormat().substring((int) (3),(int) (4));
switch (BA.switchObjectToInt(_new.length(),(int) (1),(int) (2),(int) (4),(int) (5))) {
case 0: {
// A first digit that cannot begin a valid month (above 1) or day (above 3) is padded at once. With
// a day-first format, typing "5" becomes "05." and the caret moves to the end. Input that is not a
// digit makes parseDouble throw NumberFormatException.
if (_temp2.toLowerCase().equals("m") && (double)(Double.parseDouble(_new))>1) { 
_lbl_datum.setText("0"+_new+_lastkey);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
if (_temp2.toLowerCase().equals("d") && (double)(Double.parseDouble(_new))>3) { 
_lbl_datum.setText("0"+_new+_lastkey);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 break; }
// After two digits the separator is appended: "12" becomes "12.".
case 1: {
_lbl_datum.setText(_new+_lastkey);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
// The single digit at index 3, after the first separator, is padded with the same thresholds,
// which are chosen by the first field's letter (_temp2).
case 2: {
if (_temp2.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (3))))>1) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (3))+"0"+_new.substring((int) (3)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
if (_temp2.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (3))))>3) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (3))+"0"+_new.substring((int) (3)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 break; }
case 3: {
_lbl_datum.setText(_new+_lastkey);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
}
;
 break; }
// Year-first layout. _temp4 and _temp5 are the letters at indexes 5 and 8, where the second and
// third fields begin in a "yyyy/MM/dd" pattern.
case 1: {
_temp4 = DateTime.getDateFormat().substring((int) (5),(int) (6));
_temp5 = DateTime.getDateFormat().substring((int) (8),(int) (9));
switch (BA.switchObjectToInt(_new.length(),(int) (4),(int) (6),(int) (7),(int) (9))) {
case 0: {
_lbl_datum.setText(_new+_lastkey);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
// A digit at index 5 gets a zero inserted before it when it exceeds the limit for its field:
// "1234/5" with a month field there becomes "1234/05".
case 1: {
if (_temp4.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (5))))>1) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (5))+"0"+_new.substring((int) (5)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
if (_temp4.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (5))))>3) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (5))+"0"+_new.substring((int) (5)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 break; }
case 2: {
_lbl_datum.setText(_new+_lastkey);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
case 3: {
if (_temp5.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (8))))>1) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (8))+"0"+_new.substring((int) (8)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
if (_temp5.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (8))))>3) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (8))+"0"+_new.substring((int) (8)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 break; }
default: {
 break; }
}
;
 break; }
}
;
 };
return "";
}
/**
 * Uppercases only when characters were added, then moves the caret to the end. _loc_check and
 * _setlocstatus run on every change, deletions included.
 */
public String  _lbl_locator_in_textchanged(String _old,String _new) throws Exception{
if (_new.length()>_old.length()) { 
_lbl_locator_in.setText(_new.toUpperCase());
_lbl_locator_in.SetSelection(_lbl_locator_in.getText().length(),_lbl_locator_in.getText().length());
 };
_loc_check();
_loc_service._setlocstatus();
return "";
}
public String  _lbl_log_vom_mouseclicked(NodeWrapper.MouseEventWrapper _mouseevent) throws Exception{
// Passes the key "vomBerg" and the localized label text to _countgearbeitet_new.
_countgearbeitet_new("vomBerg",_main._loc._localize("txt_lbl_log_vom"));
return "";
}
public String  _lbl_log_zum_mouseclicked(NodeWrapper.MouseEventWrapper _mouseevent) throws Exception{
__c.LogImpl("74128769","lbl_log zum click",0);
_countgearbeitet_new("zumBerg",_main._loc._localize("txt_lbl_log_zum"));
__c.LogImpl("74128771","lbl_log zum click.....fertig",0);
return "";
}
public String  _lbl_vomberg_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_hidemap.Put((Object)("LVvb"),(Object)(2));
__c.LogImpl("71310724","vom Berg, Focus",0);
 }else {
_hidemap.Put((Object)("LVvb"),(Object)(1));
__c.LogImpl("71310727","vom Berg, NO Focus",0);
 };
return "";
}
/**
 * Every edit refreshes _listview_vberg through _executelistview_1 with the current text and
 * _starter._liste_berge. The caret is saved first because the calls below can rewrite the field.
 */
public String  _lbl_vomberg_textchanged(String _old,String _new) throws Exception{
__c.LogImpl("71245185","lbl_vomBerg Cange",0);
_poscursorvom = _lbl_vomberg.getSelectionStart();
if (_new.length()>_old.length()) { 
// _chk_refs runs only when exactly one character was added. Pastes and deletions skip it.
if (_new.length()-_old.length()<=1) { 
_servicemodul._chk_refs(_new,_old,_lbl_vomberg);};
};
_servicemodul._executelistview_1(_lbl_vomberg.getText(),_starter._liste_berge,_listview_vberg);
// Restores the saved caret only when the text grew.
if (_new.length()>_old.length()) { 
_lbl_vomberg.SetSelection(_poscursorvom,_poscursorvom);};
_loc_service._setlocstatus();
if (_lbl_vomberg.getText().length()>0) { 
switch (BA.switchObjectToInt(_listview_vberg.getItems().getSize(),(int) (0))) {
case 0: {
_listview_vberg.setVisible(__c.False);
 break; }
default: {
_listview_vberg.setVisible(__c.True);
// list height follows the number of items, between 50 and 300
_listview_vberg.setPrefHeight(__c.Min(300,(double)(__c.Max((double)(50),(double)(_listview_vberg.getItems().getSize()*33)))));
 break; }
}
;
 }else {
// An emptied field always hides its suggestion list.
_listview_vberg.setVisible(__c.False);
};
return "";
}
public String  _lbl_zeit_focuschanged(boolean _hasfocus) throws Exception{
JFX.PaintWrapper _pw = null;
__c.LogImpl("7983041","lbl_Zeit_FocusChanged",0);
_pw = new JFX.PaintWrapper();
// Checks the time with pure red on both focus gain and focus loss, whereas typing uses a lighter
// red.
_test_zeit((JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(_pw, _fx.Colors.Red));
return "";
}
public String  _lbl_zeit_textchanged(String _old,String _new) throws Exception{
JFX.PaintWrapper _pw = null;
if (_new.length()>_old.length()) { 
// Only growth is handled. Lengths 1 and 2 insert the colon, and lengths 4 to 9 trigger validation.
switch (BA.switchObjectToInt(_new.length(),(int) (1),(int) (2),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: {
// An hour digit above 2 cannot start a two-digit hour, so "7" becomes "07:". The text becomes
// length 3, which no case handles.
if ((double)(Double.parseDouble(_new))>2) { 
_lbl_zeit.setText("0"+_new+":"+"");
 };
 break; }
case 1: {
// substring(1) of a two-character text is its second character. "14" therefore becomes "14:",
// while a text whose second character is already ":" is left as it is.
if ((_lbl_zeit.getText().substring((int) (1))).equals(":") == false) { 
_lbl_zeit.setText(_new+":"+"");};
 break; }
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: {
_pw = new JFX.PaintWrapper();
// Once minutes are being typed, the time is validated with a lighter red, RGB 255, 102, 102.
_test_zeit((JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(_pw, _fx.Colors.RGB((int) (255),(int) (102),(int) (102))));
 break; }
default: {
 break; }
}
;
// Moves the caret to the end because setText may have inserted characters before it.
_lbl_zeit.SetSelection(_lbl_zeit.getText().length(),_lbl_zeit.getText().length());
 };
return "";
}
public String  _lbl_zumberg_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_hidemap.Put((Object)("LVzb"),(Object)(2));
 }else {
_hidemap.Put((Object)("LVzb"),(Object)(1));
 };
return "";
}
/**
 * Follows the same refresh and caret-restore sequence as _lbl_vomberg_textchanged, applied to the
 * zumBerg field and _listview_zberg.
 */
public String  _lbl_zumberg_textchanged(String _old,String _new) throws Exception{
__c.LogImpl("71507329","lbl_zumBerg Cange",0);
_poscursorzum = _lbl_zumberg.getSelectionStart();
if (_new.length()>_old.length()) { 
if (_new.length()-_old.length()<=1) { 
_servicemodul._chk_refs(_new,_old,_lbl_zumberg);};
};
_servicemodul._executelistview_1(_lbl_zumberg.getText(),_starter._liste_berge,_listview_zberg);
if (_lbl_zumberg.getText().length()>0) { 
if (_lbl_zumberg.getText().length()>0) { 
switch (BA.switchObjectToInt(_listview_zberg.getItems().getSize(),(int) (0))) {
case 0: {
_listview_zberg.setVisible(__c.False);
 break; }
default: {
_listview_zberg.setVisible(__c.True);
// list height follows the number of items, between 50 and 300
_listview_zberg.setPrefHeight(__c.Min(300,(double)(__c.Max((double)(50),(double)(_listview_zberg.getItems().getSize()*33)))));
 break; }
}
;
 }else {
_listview_zberg.setVisible(__c.False);
 };
 };
// A text longer than five characters that contains "/" triggers _loc_set before the locator status
// is refreshed.
if (_lbl_zumberg.getText().length()>5 && _lbl_zumberg.getText().contains("/")) { 
_loc_set();
 };
_loc_service._setlocstatus();
if (_new.length()>_old.length()) { 
_lbl_zumberg.SetSelection(_poscursorzum,_poscursorzum);};
return "";
}
/**
 * Starts the resumable sub. Its first resume runs synchronously up to the Sleep.
 */
public void  _listview_vberg_click() throws Exception{
ResumableSub_ListView_vBerg_Click rsub = new ResumableSub_ListView_vBerg_Click(this);
rsub.resume(ba, null);
}
/**
 * State 0 copies the selected item into the field and yields. The Sleep resumes the sub later with
 * state 1, which hides the list. Setting the text runs _lbl_vomberg_textchanged, which can make
 * the list visible again, so the hide must come after it.
 */
public static class ResumableSub_ListView_vBerg_Click extends BA.ResumableSub {
public ResumableSub_ListView_vBerg_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = -1;
parent._lbl_vomberg.setText(BA.ObjectToString(parent._listview_vberg.getSelectedItem()));
// wait one cycle before hiding the list
parent.__c.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._listview_vberg.setVisible(parent.__c.False);
// The flag is set to 2 here, unlike the zumBerg counterpart, which sets 0.
parent._hidemap.Put((Object)("LVvb"),(Object)(2));
continue;
default:
continue;
        }
    }
}
}
/**
 * Stopping _timer1 while the list is focused keeps it from firing during a selection. The timer
 * restarts as soon as focus leaves.
 */
public String  _listview_vberg_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_timer1.setEnabled(__c.False);
 }else {
_timer1.setEnabled(__c.True);
 };
return "";
}
public String  _listview_vberg_mouseclicked(NodeWrapper.MouseEventWrapper _mouseevent) throws Exception{
__c.LogImpl("71376257","ListView_vBerg_ItemClick",0);
// Consuming the event keeps the click from also reaching parent nodes before the item is applied.
_mouseevent.Consume();
_listview_vberg_click();
return "";
}
public void  _listview_zberg_click() throws Exception{
ResumableSub_ListView_zBerg_Click rsub = new ResumableSub_ListView_zBerg_Click(this);
rsub.resume(ba, null);
}
/**
 * Same two-state flow as the vBerg sub, but for the zumBerg field and list.
 */
public static class ResumableSub_ListView_zBerg_Click extends BA.ResumableSub {
public ResumableSub_ListView_zBerg_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = -1;
parent._lbl_zumberg.setText(BA.ObjectToString(parent._listview_zberg.getSelectedItem()));
// wait one cycle before hiding the list
parent.__c.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._listview_zberg.setVisible(parent.__c.False);
parent._hidemap.Put((Object)("LVzb"),(Object)(0));
continue;
default:
continue;
        }
    }
}
}
public String  _listview_zberg_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_timer1.setEnabled(__c.False);
 }else {
_timer1.setEnabled(__c.True);
 };
return "";
}
public String  _listview_zberg_mouseclicked(NodeWrapper.MouseEventWrapper _mouseevent) throws Exception{
__c.LogImpl("71638401","ListView_zBerg_ItemClick",0);
_mouseevent.Consume();
_listview_zberg_click();
return "";
}
/**
 * _lbl_call may hold several calls separated by ";". Only the part after the last ";" is replaced,
 * and the earlier part is kept with its trailing ";".
 */
public String  _listview1_click() throws Exception{
String _callneu = "";
String _callprefix = "";
__c.LogImpl("72162689","listview1 Clicked, "+BA.ObjectToString(_listview1.getSelectedItem()),0);
_callneu = "";
_callprefix = "";
// split the entry into the part before the last ";" and the call after it
if (_lbl_call.getText().contains(";")==__c.False) { 
_callneu = _lbl_call.getText();
_callprefix = "";
 }else {
// For "AB1;CD2", _callneu becomes "CD2" and _callprefix becomes "AB1;". Without a ";", the whole
// text is _callneu and the prefix is empty.
_callneu = _lbl_call.getText().substring((int) (_lbl_call.getText().lastIndexOf(";")+1),_lbl_call.getText().length());
_callprefix = _lbl_call.getText().substring((int) (0),_lbl_call.getText().lastIndexOf(";"))+";";
 };
__c.LogImpl("72162701","++++",0);
__c.LogImpl("72162702",_callneu,0);
__c.LogImpl("72162703",_callprefix,0);
__c.LogImpl("72162704","+++++",0);
// A segment like "XY/A" keeps "XY/" and appends the picked item after the first "/", so the prefix
// before the slash survives.
if (_callneu.length()>2 && _callneu.contains("/")) { 
_lbl_call.setText(_callprefix+_callneu.substring((int) (0),(int) (_callneu.indexOf("/")+1))+BA.ObjectToString(_listview1.getSelectedItem()));
 }else {
// Otherwise the picked item replaces the whole last segment.
_lbl_call.setText(_callprefix+BA.ObjectToString(_listview1.getSelectedItem()));
_varcallenter = __c.True;
_listview1.setVisible(__c.False);
__c.LogImpl("72162712","Visible 6: "+BA.ObjectToString(_listview1.getVisible()),0);
// The follow-up checks run only for a single call without ";". _checkzumberg_neu also requires
// the setup flag and a false _checkwb4_running. _checkworked depends only on the setup checkbox.
if (_lbl_call.getText().contains(";")==__c.False) { 
__c.LogImpl("72162714","aufruf aus ListView1_ItemClick",0);
if (_lbl_call.getText().contains(";")==__c.False) { 
if (_main._setuppage._varsetup3_fillzumberg) { 
if (_checkwb4_running==__c.False) { 
_checkzumberg_neu();};
 };
if (_main._setuppage._chk_setup3_wb.getChecked()) { 
_checkworked();};
 };
 };
 };
// The list is hidden in both branches. _poscursorcall records the new caret position at the end of
// the text.
_listview1.setVisible(__c.False);
_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
_poscursorcall = _lbl_call.getText().length();
return "";
}
public String  _listview1_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_timer1.setEnabled(__c.False);
 }else {
_timer1.setEnabled(__c.True);
 };
return "";
}
/**
 * Consumes the event and then applies the selection synchronously, without the Sleep used by the
 * vBerg and zBerg lists.
 */
public String  _listview1_mouseclicked(NodeWrapper.MouseEventWrapper _mouseevent) throws Exception{
_mouseevent.Consume();
_listview1_click();
return "";
}
/**
 * Marks a locator that is not empty and not a six-character Maidenhead locator with a red
 * background.
 */
public String  _loc_check() throws Exception{
if (_lbl_locator_in.getText().equals("") == false && _loc_service._chkloc(_lbl_locator_in.getText())==false) { 
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),"-fx-background-color","RED");
 }else {
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),"-fx-background-color","Transparent");
 };
return "";
}
/**
 * With take_loc checked, fills the locator field with the locator that loc_service finds for the
 * zumBerg reference.
 */
public String  _loc_set() throws Exception{
String _loc = "";
if (_take_loc.getChecked() && _lbl_zumberg.getText().length()>5) { 
_loc = BA.ObjectToString(_loc_service._searchloc(_lbl_zumberg.getText()).GetDefault((Object)("loc"),(Object)("")));
if (_loc.equals("") == false) { 
_lbl_locator_in.setText(_loc);};
 };
return "";
}
/**
 * Called by merge_service when the log files are merged.
 */
public String  _mergen_fin() throws Exception{
_xui.MsgboxAsync(ba,"Zusammenfügen fertig","Mergen");
return "";
}
/**
 * Sets the reports for the mode: "59" for FM and SSB, otherwise "599". A sent report longer than
 * three characters (a contest number) is kept.
 */
public String  _rapport(String _mode) throws Exception{
String _a = "";
if (_mode.equals("FM") || _mode.equals("SSB")) { 
_a = "59";
 }else {
_a = "599";
 };
if (_lbl_send.getText().length()<=3) { 
_lbl_send.setText(_a);
 };
_lbl_recive.setText(_a);
_rapportoldmode = _mode;
return "";
}
/*
 * Saves one logged contact from the entry form into a per-date SQLite log file and then updates
 * the data kept alongside it. saveQSO runs as a resumable state machine. It picks the log file
 * from the entered date and asks the user when that differs from the generated name. It then makes
 * sure the log folder exists, opens or creates the database through the starter's shared
 * connection, builds remark and QSL values from the form and inserts one row per call. Afterwards
 * it cleans the shadow list, updates the call-frequency table, offers to clear the form and, in
 * contest mode, advances the sent serial number. Each stage has its own try block, so a failure in
 * one is logged and the next stage still runs.
 */
public void  _saveqso() throws Exception{
ResumableSub_saveQSO rsub = new ResumableSub_saveQSO(this);
rsub.resume(ba, null);
}
/**
 * Coroutine form of saveQSO. resume() is re-entered after every Sleep or WaitFor. The field state
 * selects the block to run next, and catchState names the block that handles an exception thrown
 * while that block runs. Locals are fields so that they survive between resumptions.
 */
public static class ResumableSub_saveQSO extends BA.ResumableSub {
public ResumableSub_saveQSO(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
String _varpfad = "";
String _vardatei = "";
String _datumzumspeichern = "";
String _vardateinachdatum = "";
int _r = 0;
String _varpfadroot = "";
String _query_save = "";
StringBuilderWrapper _tempbemerkung = null;
String _rst_send_old = "";
long _id = 0L;
String _spinner1_item = "";
String _spinner2_item = "";
String _spn_qsl_s_item = "";
String[] _varqsl_s_sel = null;
String _varsaveqrg = "";
String _varqsl_s_date = "";
String[] _calls_split = null;
int _i = 0;
main._mymessage _mm_out = null;
Map _m = null;
String _querycall = "";
long _timediff = 0L;
String _basecall = "";
int _callvorhanden = 0;
int _counter = 0;
long _lastheard = 0L;
int _varreturnmsg = 0;
String _newrst = "";
/**
 * Loop step and inclusive upper bound for the per-call insert loop driven by states 195 and 196.
 */
int step131;
int limit131;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop; returning from a case means
    // the routine is waiting for a Sleep or a dialog result.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("73473409","SaveQSO",0);
// The shared log connection is closed first, so it can be reopened below on whichever file this
// save ends up using.
parent._starter._sql_t.Close();
_varpfad = parent._main._setuppage._varlogpfad;
// File name generated for the current moment; compared below with the name derived from the date
// typed into the form.
_vardatei = parent._servicemodul._gendateiname();
 if (true) break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("73473418","Datum: "+parent._lbl_datum.getText(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473419","Trenner: "+parent._starter._vardatumtrenn,0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473420","Positionen: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Byte.valueOf(parent._starter._vardatumposy)))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Byte.valueOf(parent._starter._vardatumposm)))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Byte.valueOf(parent._starter._vardatumposd)))+",",0);
// The separator is prefixed with a backslash so a regex character such as "." is matched literally
// rather than as "any character".
parent._datumsplit = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+parent._starter._vardatumtrenn,parent._lbl_datum.getText());
// Always year, month, day in that order, whatever order the form uses; for example, with separator
// "." and positions day 0, month 1, year 2, the parts are reassembled year-first into a single
// eight-character string.
_datumzumspeichern = parent._datumsplit[parent._starter._vardatumposy]+parent._datumsplit[parent._starter._vardatumposm]+parent._datumsplit[parent._starter._vardatumposd];
// The date parts are parsed as doubles and truncated to int, so a part such as "05" becomes 5
// before it is handed to dateutils and turned into a file name.
_vardateinachdatum = parent._servicemodul._gendateiname2(parent._dateutils._setdate((int) (Double.parseDouble(parent._datumsplit[parent._starter._vardatumposy])),(int) (Double.parseDouble(parent._datumsplit[parent._starter._vardatumposm])),(int) (Double.parseDouble(parent._datumsplit[parent._starter._vardatumposd]))));
if (true) break;

case 4:
this.state = 13;
// A mismatch happens, for example, when a contact from an earlier day is entered later, so the
// date-based name differs from the one generated for the current moment.
if (_vardatei.equals(_vardateinachdatum) == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("73473427","Datum und Logdatei passen nicht zueinander",0);
// Positive button keeps the current file (1), negative switches to the date-based file (2); the
// middle button is labelled Cancel.
B4XViewWrapper.XUI.Msgbox2Async(ba,"Das QSO soll in die Logdatei (1) \""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_vardatei))+"\" gespeichert werden.\nNach Setup Einstellungen und EINGEGEBENEM Datum sollte es die Logdatei (2) \""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_vardateinachdatum))+"\" sein.","Logdatei",_vardatei,"Cancel",_vardateinachdatum,(Image) anywheresoftware.b4a.keywords.Common.Null);
// Suspends until the dialog closes; the pressed button code arrives in result[0] at state 194.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 194;
return;
case 194:
this.state = 7;
_r = ((Integer)result[0]);
if (true) break;

case 7:
this.state = 12;
// -1 = positive button, -2 = negative button
switch (BA.switchObjectToInt(_r,-1,-2)) {
case 0:
this.state = 9;
break;
case 1:
this.state = 11;
break;
}
if (true) break;

case 9:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("73473433","Datei bleibt",0);
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("73473436","Datei neu",0);
_vardatei = _vardateinachdatum;
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("73473439","Datei neu nach Abfrage: "+_vardatei,0);
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
// A failure while splitting or parsing the date lands here; _vardatei then stays the generated
// name. _datumzumspeichern may still be empty, and that empty value is what gets inserted.
anywheresoftware.b4a.keywords.Common.LogImpl("73473442","Fehler bei der Vergleichsermittlung",0);
 if (true) break;

case 16:
this.state = 37;
this.catchState = 0;
this.catchState = 36;
this.state = 18;
 if (true) break;

case 18:
this.state = 19;
this.catchState = 36;
 if (true) break;

case 19:
this.state = 34;
// An empty file name makes File.Exists test the folder itself.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_varpfad,"")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("73473450","Ordner nicht vorhanden",0);
 if (true) break;

case 22:
this.state = 33;
// When the configured path ends in \Logs, only that last folder is recreated, and only if its
// parent still exists.
if (_varpfad.endsWith("\\Logs")) { 
this.state = 24;
}else {
this.state = 32;
}if (true) break;

case 24:
this.state = 25;
// Cuts at the last backslash; for a path ending "...\Data\Logs" the root is "...\Data".
_varpfadroot = _varpfad.substring((int) (0),_varpfad.lastIndexOf("\\"));
anywheresoftware.b4a.keywords.Common.LogImpl("73473453","varPfadRoot: "+_varpfadroot,0);
if (true) break;

case 25:
this.state = 30;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_varpfadroot,"")==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
anywheresoftware.b4a.keywords.Common.File.MakeDir(_varpfadroot,"Logs");
 if (true) break;

case 29:
this.state = 30;
// Writes the fallback path back to the setup page so later saves and lookups use the same folder.
parent._main._setuppage._varlogpfad = anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\Logs";
_varpfad = parent._main._setuppage._varlogpfad;
anywheresoftware.b4a.keywords.Common.File.MakeDir(_varpfad,"Logs");
 if (true) break;

case 30:
this.state = 33;
 if (true) break;

case 32:
this.state = 33;
// Any other missing path is replaced by a Logs folder under the application directory.
parent._main._setuppage._varlogpfad = anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\Logs";
_varpfad = parent._main._setuppage._varlogpfad;
anywheresoftware.b4a.keywords.Common.File.MakeDir(_varpfad,"Logs");
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
this.state = 37;
// Per-save buffers are reset here, inside the folder-check try block, before any remark text is
// appended.
_query_save = "";
_tempbemerkung = new StringBuilderWrapper();
_tempbemerkung.Initialize();
_rst_send_old = "";
parent._varclearround = (byte) (0);
parent._varsavecalls = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 36:
this.state = 37;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("73473478","Fehler bei Dateiermittlung",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473479",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("73473483","in Save QSO",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473484","Pfad: "+_varpfad,0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473485","Datei: "+_vardatei,0);
if (true) break;

case 38:
this.state = 53;
this.catchState = 52;
this.state = 40;
if (true) break;

case 40:
this.state = 41;
this.catchState = 52;
if (true) break;

case 41:
this.state = 50;
// A missing file is created by opening it in create mode and running the starter's table
// definition; an existing file is opened as is.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_varpfad,_vardatei)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 43;
}else {
this.state = 49;
}if (true) break;

case 43:
this.state = 44;
anywheresoftware.b4a.keywords.Common.LogImpl("73473496","Datei wird angelegt",0);
 if (true) break;

case 44:
this.state = 47;
// Only initializes when the shared connection reports it is not initialized; WAL journaling is set
// only for newly created files.
if (parent._starter._sql_t.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
parent._starter._sql_t.InitializeSQLite(_varpfad,_vardatei,anywheresoftware.b4a.keywords.Common.True);
parent._starter._sql_t.ExecNonQuery("PRAGMA journal_mode = wal");
// Records which file the shared connection now points at, for other code that reads _sql_t_datei.
parent._starter._sql_t_datei = _vardatei;
 if (true) break;

case 47:
this.state = 50;
parent._starter._sql_t.ExecNonQuery(parent._starter._tablegenquery);
 if (true) break;

case 49:
this.state = 50;
anywheresoftware.b4a.keywords.Common.LogImpl("73473505","Datei wird ge\u00f6ffnet",0);
parent._starter._sql_t.InitializeSQLite(_varpfad,_vardatei,anywheresoftware.b4a.keywords.Common.True);
parent._starter._sql_t_datei = _vardatei;
// Asks dbutils to make sure the log table has the QSL and upload columns, because the INSERT below
// writes QSL_SND and QSL_SND_Date.
parent._dbutils._addcolumnstotable(parent._starter._sql_t,"log",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"GMA_Upload","TEXT","QSL_SND","TEXT","QSL_SND_Date","TEXT","QSL_RCV","TEXT"}));
 if (true) break;

case 50:
this.state = 53;
 if (true) break;

case 52:
this.state = 53;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("73473520","Fehler bei DB open...",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473521",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 53:
this.state = 107;
this.catchState = 0;
this.catchState = 106;
this.state = 55;
if (true) break;

case 55:
this.state = 56;
this.catchState = 106;
// DateTime.Add takes years, months and days, so this is the current time in milliseconds moved 30
// years back; it becomes the row ID.
_id = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),-30,0,0);
// Captures the band, mode and QSL-sent selections as text once; later steps use these copies, not
// the controls.
_spinner1_item = BA.ObjectToString(parent._spinner1.getItems().Get(parent._spinner1.getSelectedIndex()));
_spinner2_item = BA.ObjectToString(parent._spinner2.getItems().Get(parent._spinner2.getSelectedIndex()));
_spn_qsl_s_item = BA.ObjectToString(parent._spn_qsl_s.getItems().Get(parent._spn_qsl_s.getSelectedIndex()));
if (true) break;

case 56:
this.state = 59;
if (parent._lbl_bemerkung.getText().equals("") == false) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
// ADIF-style field: tag name, then the text length, then the text, for example "Hello" becomes
// "<comment:5>Hello". The locator and name fields below are appended to the same buffer.
_tempbemerkung.Append("<comment:"+BA.NumberToString(parent._lbl_bemerkung.getText().length())+">"+parent._lbl_bemerkung.getText());
 if (true) break;

case 59:
this.state = 66;
if (parent._lbl_locator_in.getText().equals("") == false) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 62;
_tempbemerkung.Append("<gridsquare:"+BA.NumberToString(parent._lbl_locator_in.getText().length())+">"+parent._lbl_locator_in.getText());
if (true) break;

case 62:
this.state = 65;
// The locator is stored as extra info per call only if the setup option is on and the call
// contains no "/".
if (parent._main._setuppage._varsetup3_save_locator && parent._lbl_call.getText().contains("/")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
// Stored under the key "Locator" for this call, after which _updatenamen is asked to refresh the
// "Locator" data.
parent._service_zusatz_info._save_z_info("Locator",parent._lbl_call.getText(),parent._lbl_locator_in.getText());
parent._service_zusatz_info._updatenamen("Locator");
 if (true) break;

case 65:
this.state = 66;
 if (true) break;

case 66:
this.state = 73;
// The name is added to the remark only for a single call; a ";" in the call field means several
// calls share this contact.
if (parent._box_name.getText().equals("") == false && parent._lbl_call.getText().contains(";")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
_tempbemerkung.Append("<name:"+BA.NumberToString(parent._box_name.getText().length())+">"+parent._box_name.getText());
 if (true) break;

case 69:
this.state = 72;
if (parent._main._setuppage._varsetup3_save_namen) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
anywheresoftware.b4a.keywords.Common.LogImpl("73473549","Save Name in DB",0);
parent._service_zusatz_info._save_z_info("Name",parent._lbl_call.getText(),parent._box_name.getText());
parent._service_zusatz_info._updatenamen("Name");
 if (true) break;

case 72:
this.state = 73;
 if (true) break;

case 73:
this.state = 86;
// Extra QSL info is stored only when an item is selected and the setup option is on.
if (parent._spn_qsl_s.getSelectedIndex()>=0 && parent._main._setuppage._varsetup3_save_qsl) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
// Only the part before the first ";" of the selected item is used, upper-cased and trimmed; "-"
// and "C" are saved as per-call QSL info.
_varqsl_s_sel = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_spn_qsl_s_item.toUpperCase());
if (true) break;

case 76:
this.state = 81;
if (_varqsl_s_sel.length < 0) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 81;
_varqsl_s_sel[0] = "";
 if (true) break;

case 81:
this.state = 82;
 if (true) break;

case 82:
this.state = 85;
if (_varqsl_s_sel[0].trim().equals("-") || _varqsl_s_sel[0].trim().equals("C")) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
parent._service_zusatz_info._save_z_info("QSL",parent._lbl_call.getText(),_varqsl_s_sel[0].trim());
parent._service_zusatz_info._updatenamen("QSL");
 if (true) break;

case 85:
this.state = 86;
 if (true) break;

case 86:
this.state = 87;
_varsaveqrg = "";
 if (true) break;

case 87:
this.state = 92;
// A visible QRG field wins; decimal commas become dots, so "144,300" is stored as "144.300".
// Otherwise the band name from spinner1 is stored.
if (parent._lbl_qrg.getVisible()) { 
this.state = 89;
}else {
this.state = 91;
}if (true) break;

case 89:
this.state = 92;
_varsaveqrg = parent._lbl_qrg.getText().replace(",",".");
 if (true) break;

case 91:
this.state = 92;
_varsaveqrg = _spinner1_item;
 if (true) break;

case 92:
this.state = 93;
_varqsl_s_date = "";
// Re-split here because this array also supplies the QSL_SND column of the INSERT statements
// below.
_varqsl_s_sel = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_spn_qsl_s_item.toUpperCase());
if (true) break;

case 93:
this.state = 98;
if (_varqsl_s_sel.length < 0) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 98;
_varqsl_s_sel[0] = "";
 if (true) break;

case 98:
this.state = 99;
 if (true) break;

case 99:
this.state = 104;
// "Y" and "Y_C" mean the card is marked as sent today, so a send date is recorded; every other
// value stores an empty date.
if (_varqsl_s_sel[0].trim().equals("Y") || _varqsl_s_sel[0].trim().equals("Y_C")) { 
this.state = 101;
}else {
this.state = 103;
}if (true) break;

case 101:
this.state = 104;
// Builds yyyyMMdd from today's date; NumberFormat2 with a minimum of two integer digits and no
// grouping pads month 5 to "05" and day 7 to "07".
_varqsl_s_date = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 103:
this.state = 104;
_varqsl_s_date = "";
 if (true) break;

case 104:
this.state = 107;
 if (true) break;

case 106:
this.state = 107;
this.catchState = 0;
// A failure in any preparation step above, such as reading a spinner item, ends up here; the
// INSERT stage still runs afterwards.
anywheresoftware.b4a.keywords.Common.LogImpl("73473585","Fehler beim vorbereiten",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473586",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 107:
this.state = 126;
this.catchState = 0;
this.catchState = 125;
this.state = 109;
if (true) break;

case 109:
this.state = 110;
this.catchState = 125;
if (true) break;

case 110:
this.state = 123;
// Several calls separated by ";" each get their own row; for "AB1; CD2" two rows are inserted,
// with "AB1" and "CD2" trimmed.
if (parent._lbl_call.getText().contains(";")) { 
this.state = 112;
}else {
this.state = 122;
}if (true) break;

case 112:
this.state = 113;
// Splits the call field into the single calls looped over in states 113, 195, 196 and 115.
_calls_split = anywheresoftware.b4a.keywords.Common.Regex.Split(";",parent._lbl_call.getText());
if (true) break;

case 113:
this.state = 120;
step131 = 1;
limit131 = (int) (_calls_split.length-1);
_i = (int) (0) ;
this.state = 195;
if (true) break;

case 115:
this.state = 116;
// The ID is recomputed for each call; the 200 ms sleep after each insert moves the clock forward,
// so the calls in one loop get different IDs.
_id = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),-30,0,0);
// Every text value has its single quotes doubled, so a quote in a field cannot end the SQL string
// literal early. The QSL date is built only from digits.
_query_save = "INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, QSL_SND_Date) VALUES ("+BA.NumberToString(_id)+","+"'"+_datumzumspeichern.replace("'","''")+"','"+parent._lbl_zeit.getText().replace("'","''")+"','"+_calls_split[_i].trim().replace("'","''")+"','"+parent._lbl_send.getText().replace("'","''")+"','"+parent._lbl_recive.getText().replace("'","''")+"','"+_varsaveqrg.replace("'","''")+"','"+_spinner2_item.replace("'","''")+"','"+parent._lbl_vomberg.getText().replace("'","''")+"','"+parent._lbl_zumberg.getText().replace("'","''")+"','"+_tempbemerkung.ToString().replace("'","''")+"','"+_varqsl_s_sel[(int) (0)].trim().replace("'","''")+"','"+_varqsl_s_date+"')";
anywheresoftware.b4a.keywords.Common.LogImpl("73473600","----",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473601",_query_save,0);
parent._starter._sql_t.ExecNonQuery(_query_save);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (200));
this.state = 197;
return;
case 197:
this.state = 116;
if (true) break;

case 116:
this.state = 119;
// Each inserted row, of this loop or of the single-call branch, is forwarded while connected.
if (parent._connected) { 
this.state = 118;
}if (true) break;

case 118:
this.state = 119;
// The message carries the command "WriteSingle", the exact INSERT text, and a map whose "Datei"
// entry is the file currently loaded in the log view page.
_mm_out = new main._mymessage();
_mm_out.Befehl = "WriteSingle";
_mm_out.DatenS = _query_save;
_m = new Map();
_m = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"Datei",parent._main._page_logview._varlogtoload_file});
_mm_out.DatenM = _m;
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
 if (true) break;

case 119:
this.state = 196;
 if (true) break;

case 120:
this.state = 123;
 if (true) break;

case 122:
this.state = 116;
// Single-call path: uses the ID computed during preparation and the whole call field unchanged;
// it goes on through the forwarding step (116), where the unset loop step (0) ends the loop.
_query_save = "INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, QSL_SND_Date) VALUES ("+BA.NumberToString(_id)+","+"'"+_datumzumspeichern.replace("'","''")+"','"+parent._lbl_zeit.getText().replace("'","''")+"','"+parent._lbl_call.getText().replace("'","''")+"','"+parent._lbl_send.getText().replace("'","''")+"','"+parent._lbl_recive.getText().replace("'","''")+"','"+_varsaveqrg.replace("'","''")+"','"+_spinner2_item.replace("'","''")+"','"+parent._lbl_vomberg.getText().replace("'","''")+"','"+parent._lbl_zumberg.getText().replace("'","''")+"','"+_tempbemerkung.ToString().replace("'","''")+"','"+_varqsl_s_sel[(int) (0)].trim().replace("'","''")+"','"+_varqsl_s_date+"')";
anywheresoftware.b4a.keywords.Common.LogImpl("73473622","----",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473623",_query_save,0);
parent._starter._sql_t.ExecNonQuery(_query_save);
 if (true) break;

case 123:
this.state = 126;
// Waits briefly after the inserts, then closes the shared connection; it is reopened at the next
// save.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 198;
return;
case 198:
this.state = 126;
parent._starter._sql_t.Close();
 if (true) break;

case 125:
this.state = 126;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("73473633","Fehler beim Save",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473634",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// Tells the user the contact was probably not stored; the shadow list, call list and form steps
// below still run.
parent._xui.MsgboxAsync(ba,"Fehler beim Speichern des QSO's!\nQSO wurde (wahrschienlich) NICHT gespeichert!!","Fehler");
 if (true) break;

case 126:
this.state = 135;
this.catchState = 0;
this.catchState = 134;
this.state = 128;
if (true) break;

case 128:
this.state = 129;
this.catchState = 134;
anywheresoftware.b4a.keywords.Common.LogImpl("73473644","L\u00f6schen eines Calls aus der Schattenliste",0);
// The shadow list lives in its own database in the application folder; the table is created on
// first use.
parent._sql_s_tmp.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Tmp_QSO_Save.db",anywheresoftware.b4a.keywords.Common.True);
parent._sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_tmp (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
// Removes pending rows whose Call equals the full call-field text, quotes doubled.
parent._sql_s_tmp.ExecNonQuery("DELETE FROM log_tmp WHERE  Call = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._lbl_call.getText().replace("'","''")))+"'");
 if (true) break;

case 129:
this.state = 132;
// For several calls, the raw form values, including the unsplit call text and the full QSL item,
// are kept in log_MultiOP through a parameterized insert.
if (parent._lbl_call.getText().contains(";")) { 
this.state = 131;
}if (true) break;

case 131:
this.state = 132;
parent._sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_MultiOP (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
parent._sql_s_tmp.ExecNonQuery2("INSERT INTO log_MultiOP (id, Timer , Datum, Zeit, Call, Send, Recive, Band, QRG, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, Locator, Name)\n\t\t\t\t\t\t\t\t\t\tVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_id),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),(Object)(_datumzumspeichern),(Object)(parent._lbl_zeit.getText()),(Object)(parent._lbl_call.getText()),(Object)(parent._lbl_send.getText()),(Object)(parent._lbl_recive.getText()),(Object)(_spinner1_item),(Object)(parent._lbl_qrg.getText()),(Object)(_spinner2_item),(Object)(parent._lbl_vomberg.getText()),(Object)(parent._lbl_zumberg.getText()),(Object)(parent._lbl_bemerkung.getText()),(Object)(_spn_qsl_s_item),(Object)(parent._lbl_locator_in.getText()),(Object)(parent._box_name.getText())}));
 if (true) break;

case 132:
this.state = 135;
parent._sql_s_tmp.Close();
 if (true) break;

case 134:
this.state = 135;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("73473669","Fehler beim L\u00f6schen aus der Schattenliste",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473670",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 135:
this.state = 146;
this.catchState = 0;
this.catchState = 145;
this.state = 137;
if (true) break;

case 137:
this.state = 138;
this.catchState = 145;
anywheresoftware.b4a.keywords.Common.LogImpl("73473678","=C== bei Save",0);
// Opens calls.db in the service path without create mode; the connection is closed in state 146
// whether or not this stage fails.
parent._starter._sql_calls.InitializeSQLite(parent._starter._pfad_service,"calls.db",anywheresoftware.b4a.keywords.Common.False);
_querycall = "";
// one hour in milliseconds
_timediff = anywheresoftware.b4a.keywords.Common.DateTime.getNow()-3600000L;
// The counts are keyed on the base call that servicemodul derives from the form text; LIKE '%...%'
// also matches stored calls that merely contain it.
_basecall = parent._servicemodul._getcall(parent._lbl_call.getText());
_callvorhanden = (int) (Double.parseDouble(parent._starter._sql_calls.ExecQuerySingleResult("SELECT COUNT (*) FROM Calls WHERE Call LIKE '%"+_basecall.replace("'","''")+"%'")));
 if (true) break;

case 138:
this.state = 143;
if (_callvorhanden>0) { 
this.state = 140;
}else {
this.state = 142;
}if (true) break;

case 140:
this.state = 143;
_counter = (int) (Double.parseDouble(parent._starter._sql_calls.ExecQuerySingleResult("SELECT Counter FROM Calls WHERE Call LIKE '%"+_basecall.replace("'","''")+"%'")));
_lastheard = (long) (Double.parseDouble(parent._starter._sql_calls.ExecQuerySingleResult("SELECT LastHeard FROM Calls WHERE Call LIKE '%"+_basecall.replace("'","''")+"%'")));
anywheresoftware.b4a.keywords.Common.LogImpl("73473688","Counter vorher: "+BA.NumberToString(_counter),0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473689","---\nAktuell: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("datetime",(Object)(Long.valueOf(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+"\nLastHeard: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("datetime",(Object)(Long.valueOf(_lastheard)))+"\nTimeDiff: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("datetime",(Object)(Long.valueOf(_timediff)))+"\n---",0);
// SQLite evaluates the CASE against the old LastHeard, so the counter grows only if the call was
// last heard more than an hour ago. Last heard 90 minutes ago gives 3 → 4; 20 minutes ago leaves
// 3, but LastHeard is still set to now.
_querycall = "UPDATE Calls SET \nLastHeard = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Long.valueOf(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+", \nCounter = CASE \n\tWHEN LastHeard < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Long.valueOf(_timediff)))+" THEN \n\t\tCounter + 1\n\tELSE \n\t\tCounter \n\tEND\nWHERE Call LIKE '%"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_basecall.replace("'","''")))+"%'";
 if (true) break;

case 142:
this.state = 143;
// A call not yet present starts with Counter 1 and LastHeard now.
_querycall = "INSERT INTO Calls (Call ,LastHeard, Counter) VALUES ('"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_basecall.replace("'","''")))+"', "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Long.valueOf(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+", 1)";
 if (true) break;

case 143:
this.state = 146;
parent._starter._sql_calls.ExecNonQuery(_querycall);
// _callvorhanden is reused to hold the counter after the update, only for logging.
_callvorhanden = (int) (Double.parseDouble(parent._starter._sql_calls.ExecQuerySingleResult("SELECT Counter FROM Calls WHERE Call LIKE '%"+_basecall.replace("'","''")+"%'")));
anywheresoftware.b4a.keywords.Common.LogImpl("73473722","Counter nachher: "+BA.NumberToString(_callvorhanden),0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473726","=C== Fertig",0);
// Has the starter refresh its call list from the updated table.
parent._starter._callliste();
 if (true) break;

case 145:
this.state = 146;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("73473730","=C== Fehler beim Speichern der Call Liste",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473731",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 146:
this.state = 147;
this.catchState = 0;
parent._starter._sql_calls.Close();
// The sent report is read before the form can be cleared below; contest numbering is computed from
// this copy.
_rst_send_old = parent._lbl_send.getText();
if (true) break;

case 147:
this.state = 158;
// With auto-clear on, a confirmation is shown and the form is always cleared after it closes;
// otherwise the user chooses between OK and Clear.
if (parent._main._setuppage._varsetup3_autoclear) { 
this.state = 149;
}else {
this.state = 151;
}if (true) break;

case 149:
this.state = 158;
B4XViewWrapper.XUI.MsgboxAsync(ba,parent._main._loc._localize("txt_saved_line"),parent._main._loc._localize("txt_saved"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 199;
return;
case 199:
this.state = 158;
_r = ((Integer)result[0]);
parent._varclearaftersafe = anywheresoftware.b4a.keywords.Common.True;
parent._btn_clear_click();
 if (true) break;

case 151:
this.state = 152;
B4XViewWrapper.XUI.Msgbox2Async(ba,parent._main._loc._localize("txt_saved_line"),parent._main._loc._localize("txt_saved"),"","OK","Clear",(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 200;
return;
case 200:
this.state = 152;
_r = ((Integer)result[0]);
if (true) break;

case 152:
this.state = 157;
// -2 = negative button ("Clear")
if (_r==-2) { 
this.state = 154;
}else {
this.state = 156;
}if (true) break;

case 154:
this.state = 157;
parent._varclearaftersafe = anywheresoftware.b4a.keywords.Common.True;
parent._btn_clear_click();
 if (true) break;

case 156:
this.state = 157;
// OK keeps the form and selects the call text, so the next call can be typed straight over it.
parent._lbl_call.SelectAll();
 if (true) break;

case 157:
this.state = 158;
 if (true) break;

case 158:
this.state = 188;
// Serial numbering applies only to a report longer than four characters, that is, a signal report
// with a number appended.
if (_rst_send_old.length()>4) { 
this.state = 160;
}if (true) break;

case 160:
this.state = 161;
 if (true) break;

case 161:
this.state = 170;
// The contest prompt appears only while the mode is still undecided (0).
if (parent._contestmode==0) { 
this.state = 163;
}if (true) break;

case 163:
this.state = 164;
_varreturnmsg = (int) (0);
// The "no" text is the positive button and the "yes" text is the negative one, so -2 below means
// yes.
B4XViewWrapper.XUI.Msgbox2Async(ba,parent._main._loc._localize("txt_ContestMode_1"),"ContestMode?",parent._main._loc._localize("txt_nein"),"",parent._main._loc._localize("txt_ja"),(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 201;
return;
case 201:
this.state = 164;
_varreturnmsg = ((Integer)result[0]);
if (true) break;

case 164:
this.state = 169;
// -2 = negative button
if (_varreturnmsg==-2) { 
this.state = 166;
}else {
this.state = 168;
}if (true) break;

case 166:
this.state = 169;
parent._contestmode = (byte) (1);
 if (true) break;

case 168:
this.state = 169;
// Any answer other than yes, including closing the dialog, records the refusal and passes the mode
// to _rapport.
parent._contestmode = (byte) (2);
parent._rapport(_spinner2_item);
 if (true) break;

case 169:
this.state = 170;
 if (true) break;

case 170:
this.state = 187;
if (parent._contestmode==1) { 
this.state = 172;
}if (true) break;

case 172:
this.state = 173;
_newrst = "";
if (true) break;

case 173:
this.state = 186;
// FM and SSB reports have two signal digits; every other mode is handled as having three.
if (_spinner2_item.toUpperCase().equals("FM") || _spinner2_item.toUpperCase().equals("SSB")) { 
this.state = 175;
}else {
this.state = 181;
}if (true) break;

case 175:
this.state = 176;
// Digits 2 to 4 are the serial: "59001" becomes "59" + "002" = "59002", padded to three digits.
_newrst = "59"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_rst_send_old.substring((int) (2),(int) (5)))+1,(int) (3),(int) (0));
if (true) break;

case 176:
this.state = 179;
if (_rst_send_old.length()>5) { 
this.state = 178;
}if (true) break;

case 178:
this.state = 179;
// Anything after the serial, such as a locator or exchange text, is copied unchanged.
_newrst = _newrst+_rst_send_old.substring((int) (5));
 if (true) break;

case 179:
this.state = 186;
 if (true) break;

case 181:
this.state = 182;
// Same for three-digit reports: "599001" becomes "599" + "002" = "599002"; text after position 6
// is appended below.
_newrst = "599"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_rst_send_old.substring((int) (3),(int) (6)))+1,(int) (3),(int) (0));
if (true) break;

case 182:
this.state = 185;
if (_rst_send_old.length()>6) { 
this.state = 184;
}if (true) break;

case 184:
this.state = 185;
_newrst = _newrst+_rst_send_old.substring((int) (6));
 if (true) break;

case 185:
this.state = 186;
 if (true) break;

case 186:
this.state = 187;
// The next serial is put into the sent-report field, so it is ready for the next contact.
parent._lbl_send.setText(BA.ObjectToString(_newrst));
 if (true) break;

case 187:
this.state = 188;
 if (true) break;

case 188:
this.state = 193;
// A plain report of three characters or fewer turns contest mode back to 0, so a later numbered
// report brings the prompt back.
if (_rst_send_old.length()<=3) { 
this.state = 190;
}if (true) break;

case 190:
this.state = 193;
parent._contestmode = (byte) (0);
 if (true) break;

case 193:
this.state = -1;
// The routine always ends here, with the call field focused and selected, ready for the next
// entry.
parent._varcallenter = anywheresoftware.b4a.keywords.Common.False;
parent._lbl_call.RequestFocus();
parent._lbl_call.SelectAll();
if (true) break;

case 195:
this.state = 120;
// Counting loop: runs state 115 while _i is at most the last index, then continues at state 120.
if ((step131 > 0 && _i <= limit131) || (step131 < 0 && _i >= limit131)) this.state = 115;
if (true) break;

case 196:
this.state = 195;
// Advances the loop index after one call has been inserted and, if connected, forwarded.
_i = ((int)(0 + _i + step131)) ;
if (true) break;

default:
break;
        }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception propagates to the
            // caller.
            if (this.catchState == 0) {
                throw e;
            }
            // Otherwise control jumps to the handler state, and the exception is stored where
            // LastException reads it for the log lines.
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/*
 * Builds the main page's band and mode selection, the sent report field, and the search for a log
 * server on the network. Spinner1_Update fills the band list from the enabled setup keys and
 * copies it to the log edit page; picking a band recolours a label and, in contest mode, rebuilds
 * the sent report around the next contest number. SucheServer tries candidate addresses in turn
 * and, on the first one that answers an Info_Request, saves the address list and raises
 * SucheServer_Fin. _senddata only writes once _astream has been started by that search and
 * _connected is true.
 */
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
                            "Band_160m", "Band_6cm" })) {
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
                    case 21:
                        if (_band.equals(BA.NumberToString(1))) {
                            _spinner1.getItems().Add("6cm");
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
    // Syncs the log files with the remote side: requests the records missing locally,
    // writes them into the local files, then sends the records missing remotely.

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
        BA.IterableList dateiKeys;
        int dateiKeyIndex;
        int dateiKeyCount;
        BA.IterableList batchKeys;
        int batchKeyIndex;
        int batchKeyCount;
        BA.IterableList rootItems;
        int rootIndex;
        int rootCount;
        BA.IterableList idKeys;
        int idKeyIndex;
        int idKeyCount;
        int idStep;
        int idLimit;
        int rowStep;
        int rowLimit;

        @Override
        public void resume(BA ba, Object[] args) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _mm_out = new main._mymessage();
                                _mm_out.Initialize();
                                _mm_out.DatenM.Initialize();
                                _mm_out.DatenL.Initialize();
                                _m_tmp = new Map();
                                _newold = new Map();
                                _newold.Initialize();
                                _m_tmp.Initialize();
                                continue;
                            case 1:
                                state = 23;
                                dateiKeys = _dateien.Keys();
                                dateiKeyIndex = 0;
                                dateiKeyCount = dateiKeys.getSize();
                                state = 56;
                                continue;
                            case 3:
                                state = 4;
                                continue;
                            case 4:
                                state = 22;
                                if (_k.startsWith("Datei_") && ResumableSub_syncDB.isInsideLogFolder(main._setuppage._varlogpfad,
                                        BA.ObjectToString(_dateien.Get(_k)))) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505041", "----------------------------------", 0);
                                    _dateiname = BA.ObjectToString(_dateien.Get(_k));
                                    Common common1 = this.parent.__c;
                                    StringBuilder openMsg = new StringBuilder().append("Datei ");
                                    Common common2 = this.parent.__c;
                                    Common.LogImpl("75505043",
                                            openMsg.append(Common.SmartStringFormatter("", _dateiname))
                                            .append(" \u00d6ffnen oder Anlegen, Abfrage (neue Datens\u00e4tze aus Remote abfragen) zusammenstellen")
                                            .toString(), 0);
                                    continue;
                                }
                            case 7:
                                {
                                    state = 21;
                                    Common common = this.parent.__c;
                                    File logFile = Common.File;
                                    main mainRef = this.parent._main;
                                    if (File.Exists(main._setuppage._varlogpfad, _dateiname)) {
                                        state = 9;
                                        continue;
                                    }
                                    state = 20;
                                    continue;
                                }
                            case 9:
                                {
                                    state = 10;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505046", "Datei VORHANDEN", 0);
                                    _newold.Put(_dateiname, "Old");
                                    this.parent._sql_i.Close();
                                    starter starterRef = this.parent._starter;
                                    starter._sql_t.Close();
                                    SQL db = this.parent._sql_i;
                                    main mainRef = this.parent._main;
                                    String dbPath = main._setuppage._varlogpfad;
                                    String dbName = _dateiname;
                                    Common common1 = this.parent.__c;
                                    db.InitializeSQLite(dbPath, dbName, false);
                                    _rs = new SQL.ResultSetWrapper();
                                    _rs = this.parent._sql_i.ExecQuery("SELECT ID FROM Log");
                                    _sb = new StringBuilderWrapper();
                                    _sb.Initialize();
                                    continue;
                                }
                            case 10:
                                state = 13;
                                if (_rs.NextRow()) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                {
                                    state = 10;
                                    StringBuilderWrapper sbw = _sb;
                                    StringBuilder quoted = new StringBuilder().append("'");
                                    Common common = this.parent.__c;
                                    sbw.Append(quoted.append(Common.SmartStringFormatter("", _rs.GetString2(0)))
                                            .append("',").toString());
                                    continue;
                                }
                            case 13:
                                state = 18;
                                if (_sb.ToString().length() > 3) {
                                    state = 15;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 15:
                                {
                                    state = 18;
                                    _m_tmp.Put(_dateiname,
                                            "SELECT * FROM Log WHERE ID NOT IN ("
                                            + _sb.ToString().substring(0, _sb.ToString().length() - 1) + ")");
                                    continue;
                                }
                            case 17:
                                {
                                    state = 18;
                                    _m_tmp.Put(_dateiname, "SELECT * FROM Log");
                                    continue;
                                }
                            case 18:
                                state = 21;
                                continue;
                            case 20:
                                {
                                    state = 21;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505067", "Datei NEU", 0);
                                    _newold.Put(_dateiname, "New");
                                    SQL db = this.parent._sql_i;
                                    main mainRef = this.parent._main;
                                    String dbPath = main._setuppage._varlogpfad;
                                    String dbName = _dateiname;
                                    Common common1 = this.parent.__c;
                                    db.InitializeSQLite(dbPath, dbName, true);
                                    SQL db1 = this.parent._sql_i;
                                    starter starterRef = this.parent._starter;
                                    db1.ExecNonQuery(starter._tablegenquery);
                                    _m_tmp.Put(_dateiname, "SELECT * FROM Log");
                                    continue;
                                }
                            case 21:
                                state = 22;
                                this.parent._sql_i.Close();
                                continue;
                            case 22:
                                state = 57;
                                continue;
                            case 23:
                                {
                                    state = 24;
                                    _mm_out.Befehl = "LogView_Request_JSONBatch";
                                    _mm_out.DatenM = _m_tmp;
                                    _mm_out.DatenS = "Clear_IDs_Changed";
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505084",
                                            "Fordere Logdaten (Batch Mode, nur neue, durch WHERE) von Remote an", 0);
                                    this.parent._senddata(this.parent._ser.ConvertObjectToBytes(_mm_out));
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("logview_request_jsonbatch_fin", ba, this, null);
                                    state = 58;
                                    return;
                                }
                            case 24:
                                state = 37;
                                batchKeys = _mm_in_batch.DatenM.Keys();
                                batchKeyIndex = 0;
                                batchKeyCount = batchKeys.getSize();
                                state = 59;
                                continue;
                            case 26:
                                {
                                    state = 27;
                                    if (!ResumableSub_syncDB.isInsideLogFolder(main._setuppage._varlogpfad, _k)) {
                                        state = 60;
                                        continue;
                                    }
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505091",
                                            "--------------------------------------------------------", 0);
                                    Common common1 = this.parent.__c;
                                    StringBuilder dataMsg = new StringBuilder().append("Daten von ");
                                    Common common2 = this.parent.__c;
                                    Common.LogImpl("75505092",
                                            dataMsg.append(Common.SmartStringFormatter("", _k))
                                            .append(" auslesen und in Locale Datei Schreiben").toString(), 0);
                                    _json_in = BA.ObjectToString(_mm_in_batch.DatenM.Get(_k));
                                    starter starterRef = this.parent._starter;
                                    starter._sql_t.Close();
                                    SQL db = this.parent._sql_i;
                                    main mainRef = this.parent._main;
                                    String dbPath = main._setuppage._varlogpfad;
                                    String dbName = _k;
                                    Common common3 = this.parent.__c;
                                    db.InitializeSQLite(dbPath, dbName, false);
                                    _parser = new JSONParser();
                                    _parser.Initialize(_json_in);
                                    _rootlist = new List();
                                    _rootlist = _parser.NextArray();
                                    continue;
                                }
                            case 27:
                                state = 36;
                                _col = new Map();
                                rootItems = _rootlist;
                                rootIndex = 0;
                                rootCount = rootItems.getSize();
                                state = 61;
                                continue;
                            case 29:
                                {
                                    state = 30;
                                    b4xmainpage parent = this.parent;
                                    // Quotes inside values are doubled so the SQL literals stay intact.
                                    StringBuilder insert = new StringBuilder()
                                            .append("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES (");
                                    Common common = this.parent.__c;
                                    StringBuilder insert1 = insert.append(Common.SmartStringFormatter("",
                                            _col.Get("id"))).append(",'");
                                    Common common1 = this.parent.__c;
                                    StringBuilder insert2 = insert1.append(Common.SmartStringFormatter("",
                                            _col.Get("Datum")).replace("'", "''")).append("','");
                                    Common common2 = this.parent.__c;
                                    StringBuilder insert3 = insert2.append(Common.SmartStringFormatter("",
                                            _col.Get("Zeit")).replace("'", "''")).append("','");
                                    Common common3 = this.parent.__c;
                                    StringBuilder insert4 = insert3.append(Common.SmartStringFormatter("",
                                            _col.Get("Call")).replace("'", "''")).append("','");
                                    Common common4 = this.parent.__c;
                                    StringBuilder insert5 = insert4.append(Common.SmartStringFormatter("",
                                            _col.Get("Send")).replace("'", "''")).append("','");
                                    Common common5 = this.parent.__c;
                                    StringBuilder insert6 = insert5.append(Common.SmartStringFormatter("",
                                            _col.Get("Recive")).replace("'", "''")).append("','");
                                    Common common6 = this.parent.__c;
                                    StringBuilder insert7 = insert6.append(Common.SmartStringFormatter("",
                                            _col.Get("Band")).replace("'", "''")).append("','");
                                    Common common7 = this.parent.__c;
                                    StringBuilder insert8 = insert7.append(Common.SmartStringFormatter("",
                                            _col.Get("Mode")).replace("'", "''")).append("','");
                                    Common common8 = this.parent.__c;
                                    StringBuilder insert9 = insert8.append(Common.SmartStringFormatter("",
                                            _col.Get("vomBerg")).replace("'", "''")).append("','");
                                    Common common9 = this.parent.__c;
                                    StringBuilder insert10 = insert9.append(Common.SmartStringFormatter("",
                                            _col.Get("zumBerg")).replace("'", "''")).append("','");
                                    Common common10 = this.parent.__c;
                                    StringBuilder insert11 = insert10.append(Common.SmartStringFormatter("",
                                            _col.Get("Kommentar")).replace("'", "''")).append("','");
                                    Common common11 = this.parent.__c;
                                    StringBuilder insert12 = insert11.append(Common.SmartStringFormatter("",
                                            _col.Get("GMA_Upload")).replace("'", "''")).append("','");
                                    Common common12 = this.parent.__c;
                                    StringBuilder insert13 = insert12.append(Common.SmartStringFormatter("",
                                            _col.Get("QSL_SND")).replace("'", "''")).append("','");
                                    Common common13 = this.parent.__c;
                                    StringBuilder insert14 = insert13.append(Common.SmartStringFormatter("",
                                            _col.Get("QSL_SND_Date")).replace("'", "''")).append("','");
                                    Common common14 = this.parent.__c;
                                    parent._query = insert14.append(Common.SmartStringFormatter("",
                                            _col.Get("QSL_RCV")).replace("'", "''")).append("')").toString();
                                    Common common15 = this.parent.__c;
                                    Common.LogImpl("75505105", this.parent._query, 0);
                                    continue;
                                }
                            case 30:
                                state = 35;
                                catchState = 34;
                                state = 32;
                                continue;
                            case 32:
                                state = 35;
                                catchState = 34;
                                this.parent._sql_i.ExecNonQuery(this.parent._query);
                                continue;
                            case 34:
                                {
                                    state = 35;
                                    catchState = 0;
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.LogImpl("75505109", BA.ObjectToString(Common.LastException(ba)), 0);
                                    continue;
                                }
                            case 35:
                                state = 62;
                                catchState = 0;
                                continue;
                            case 36:
                                {
                                    state = 60;
                                    this.parent._counterprogress = this.parent._counterprogress
                                            + this.parent._counterprogressinc;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505114",
                                            "counterProgressInc: " + BA.NumberToString(this.parent._counterprogressinc),
                                            0);
                                    this.parent._progbarsync.setProgress(this.parent._counterprogress);
                                    Common common1 = this.parent.__c;
                                    Common.Sleep(ba, this, 10);
                                    state = 63;
                                    return;
                                }
                            case 37:
                                {
                                    state = 38;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505122", "Fordere ID's von Remote im Batch Mode an", 0);
                                    _mm_out.Initialize();
                                    _mm_out.DatenL.Initialize();
                                    _mm_out.DatenM.Initialize();
                                    _mm_out.DatenM = _mm_in_batch.DatenM;
                                    _mm_out.Befehl = "GetID_Batch_All";
                                    this.parent._senddata(this.parent._ser.ConvertObjectToBytes(_mm_out));
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("getid_batch_fin", ba, this, null);
                                    state = 64;
                                    return;
                                }
                            case 38:
                                state = 55;
                                idKeys = _mm_in_idbatch.DatenM.Keys();
                                idKeyIndex = 0;
                                idKeyCount = idKeys.getSize();
                                state = 65;
                                continue;
                            case 40:
                                {
                                    state = 41;
                                    if (!ResumableSub_syncDB.isInsideLogFolder(main._setuppage._varlogpfad, _k)) {
                                        state = 66;
                                        continue;
                                    }
                                    Common common = this.parent.__c;
                                    StringBuilder idMsg = new StringBuilder().append("IDs aus ");
                                    Common common1 = this.parent.__c;
                                    Common.LogImpl("75505142",
                                            idMsg.append(Common.SmartStringFormatter("", _k))
                                            .append(" auslesen und verarbeiten").toString(), 0);
                                    _sb = new StringBuilderWrapper();
                                    _sb.Initialize();
                                    _l_in_ids = new List();
                                    _l_in_ids = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                            (java.util.List) (java.util.List) _mm_in_idbatch.DatenM.Get(_k));
                                    continue;
                                }
                            case 41:
                                state = 44;
                                idStep = 1;
                                idLimit = _l_in_ids.getSize() - 1;
                                _i = 0;
                                state = 67;
                                continue;
                            case 43:
                                {
                                    state = 68;
                                    StringBuilderWrapper sbw = _sb;
                                    StringBuilder quoted = new StringBuilder().append("'");
                                    Common common = this.parent.__c;
                                    sbw.Append(quoted.append(Common.SmartStringFormatter("", _l_in_ids.Get(_i)))
                                            .append("',").toString());
                                    continue;
                                }
                            case 44:
                                {
                                    state = 45;
                                    this.parent._sql_i.Close();
                                    starter starterRef = this.parent._starter;
                                    starter._sql_t.Close();
                                    SQL db = this.parent._sql_i;
                                    main mainRef = this.parent._main;
                                    String dbPath = main._setuppage._varlogpfad;
                                    String dbName = _k;
                                    Common common = this.parent.__c;
                                    db.InitializeSQLite(dbPath, dbName, false);
                                    _l_tmp_rs = new List();
                                    continue;
                                }
                            case 45:
                                state = 50;
                                if (_sb.ToString().length() > 3) {
                                    state = 47;
                                    continue;
                                }
                                state = 49;
                                continue;
                            case 47:
                                {
                                    state = 50;
                                    List target = _l_tmp_rs;
                                    dbutils utils = this.parent._dbutils;
                                    SQL db = this.parent._sql_i;
                                    String query = "SELECT * FROM Log WHERE ID NOT IN ("
                                            + _sb.ToString().substring(0, _sb.ToString().length() - 1) + ")";
                                    Common common = this.parent.__c;
                                    target.Initialize2(dbutils._executememorytable_datum(db, query,
                                            (String[]) (String[]) Common.Null, (byte) 0, 0));
                                    continue;
                                }
                            case 49:
                                {
                                    state = 50;
                                    List target = _l_tmp_rs;
                                    dbutils utils = this.parent._dbutils;
                                    SQL db = this.parent._sql_i;
                                    Common common = this.parent.__c;
                                    target.Initialize2(dbutils._executememorytable_datum(db, "SELECT * FROM Log",
                                            (String[]) (String[]) Common.Null, (byte) 0, 0));
                                    continue;
                                }
                            case 50:
                                state = 51;
                                _l_tmp_out = new List();
                                _l_tmp_out.Initialize();
                                continue;
                            case 51:
                                state = 54;
                                rowStep = 1;
                                rowLimit = _l_tmp_rs.getSize() - 1;
                                _z = 0;
                                state = 69;
                                continue;
                            case 53:
                                {
                                    state = 70;
                                    _val_2 = (String[]) (String[]) _l_tmp_rs.Get(_z);
                                    List target = _l_tmp_out;
                                    StringBuilder insert = new StringBuilder()
                                            .append("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES (");
                                    Common common = this.parent.__c;
                                    StringBuilder insert1 = insert.append(Common.SmartStringFormatter("", _val_2[0]))
                                            .append(",'");
                                    Common common1 = this.parent.__c;
                                    StringBuilder insert2 = insert1.append(Common.SmartStringFormatter("", _val_2[1]).replace("'", "''"))
                                            .append("','");
                                    Common common2 = this.parent.__c;
                                    StringBuilder insert3 = insert2.append(Common.SmartStringFormatter("", _val_2[2]).replace("'", "''"))
                                            .append("','");
                                    Common common3 = this.parent.__c;
                                    StringBuilder insert4 = insert3.append(Common.SmartStringFormatter("", _val_2[3]).replace("'", "''"))
                                            .append("','");
                                    Common common4 = this.parent.__c;
                                    StringBuilder insert5 = insert4.append(Common.SmartStringFormatter("", _val_2[4]).replace("'", "''"))
                                            .append("','");
                                    Common common5 = this.parent.__c;
                                    StringBuilder insert6 = insert5.append(Common.SmartStringFormatter("", _val_2[5]).replace("'", "''"))
                                            .append("','");
                                    Common common6 = this.parent.__c;
                                    StringBuilder insert7 = insert6.append(Common.SmartStringFormatter("", _val_2[6]).replace("'", "''"))
                                            .append("','");
                                    Common common7 = this.parent.__c;
                                    StringBuilder insert8 = insert7.append(Common.SmartStringFormatter("", _val_2[7]).replace("'", "''"))
                                            .append("','");
                                    Common common8 = this.parent.__c;
                                    StringBuilder insert9 = insert8.append(Common.SmartStringFormatter("", _val_2[8]).replace("'", "''"))
                                            .append("','");
                                    Common common9 = this.parent.__c;
                                    StringBuilder insert10 = insert9.append(Common.SmartStringFormatter("", _val_2[9]).replace("'", "''"))
                                            .append("','");
                                    Common common10 = this.parent.__c;
                                    StringBuilder insert11 = insert10.append(Common.SmartStringFormatter("",
                                            _val_2[10]).replace("'", "''")).append("','");
                                    Common common11 = this.parent.__c;
                                    StringBuilder insert12 = insert11.append(Common.SmartStringFormatter("",
                                            _val_2[11]).replace("'", "''")).append("','");
                                    Common common12 = this.parent.__c;
                                    StringBuilder insert13 = insert12.append(Common.SmartStringFormatter("",
                                            _val_2[12]).replace("'", "''")).append("','");
                                    Common common13 = this.parent.__c;
                                    StringBuilder insert14 = insert13.append(Common.SmartStringFormatter("",
                                            _val_2[13]).replace("'", "''")).append("','");
                                    Common common14 = this.parent.__c;
                                    target.Add(insert14.append(Common.SmartStringFormatter("", _val_2[14]).replace("'", "''")).append("')")
                                            .toString());
                                    Common common15 = this.parent.__c;
                                    StringBuilder logInsert = new StringBuilder()
                                            .append("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES (");
                                    Common common16 = this.parent.__c;
                                    StringBuilder logInsert1 = logInsert.append(Common.SmartStringFormatter("",
                                            _val_2[0])).append(",'");
                                    Common common17 = this.parent.__c;
                                    StringBuilder logInsert2 = logInsert1.append(Common.SmartStringFormatter("",
                                            _val_2[1])).append("','");
                                    Common common18 = this.parent.__c;
                                    StringBuilder logInsert3 = logInsert2.append(Common.SmartStringFormatter("",
                                            _val_2[2])).append("','");
                                    Common common19 = this.parent.__c;
                                    StringBuilder logInsert4 = logInsert3.append(Common.SmartStringFormatter("",
                                            _val_2[3])).append("','");
                                    Common common20 = this.parent.__c;
                                    StringBuilder logInsert5 = logInsert4.append(Common.SmartStringFormatter("",
                                            _val_2[4])).append("','");
                                    Common common21 = this.parent.__c;
                                    StringBuilder logInsert6 = logInsert5.append(Common.SmartStringFormatter("",
                                            _val_2[5])).append("','");
                                    Common common22 = this.parent.__c;
                                    StringBuilder logInsert7 = logInsert6.append(Common.SmartStringFormatter("",
                                            _val_2[6])).append("','");
                                    Common common23 = this.parent.__c;
                                    StringBuilder logInsert8 = logInsert7.append(Common.SmartStringFormatter("",
                                            _val_2[7])).append("','");
                                    Common common24 = this.parent.__c;
                                    StringBuilder logInsert9 = logInsert8.append(Common.SmartStringFormatter("",
                                            _val_2[8])).append("','");
                                    Common common25 = this.parent.__c;
                                    StringBuilder logInsert10 = logInsert9.append(Common.SmartStringFormatter("",
                                            _val_2[9])).append("','");
                                    Common common26 = this.parent.__c;
                                    StringBuilder logInsert11 = logInsert10.append(Common.SmartStringFormatter("",
                                            _val_2[10])).append("','");
                                    Common common27 = this.parent.__c;
                                    StringBuilder logInsert12 = logInsert11.append(Common.SmartStringFormatter("",
                                            _val_2[11])).append("','");
                                    Common common28 = this.parent.__c;
                                    StringBuilder logInsert13 = logInsert12.append(Common.SmartStringFormatter("",
                                            _val_2[12])).append("','");
                                    Common common29 = this.parent.__c;
                                    StringBuilder logInsert14 = logInsert13.append(Common.SmartStringFormatter("",
                                            _val_2[13])).append("','");
                                    Common common30 = this.parent.__c;
                                    Common.LogImpl("75505169",
                                            logInsert14.append(Common.SmartStringFormatter("", _val_2[14])).append("')")
                                            .toString(), 0);
                                    continue;
                                }
                            case 54:
                                {
                                    state = 66;
                                    _m_tobatch.Put(_k, _l_tmp_out.getObject());
                                    continue;
                                }
                            case 55:
                                {
                                    state = -1;
                                    this.parent._sql_i.Close();
                                    _mm_out.Befehl = "WriteBatch_All";
                                    _mm_out.DatenM = _m_tobatch;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505190", "==> Sende Daten an Remote", 0);
                                    this.parent._senddata(this.parent._ser.ConvertObjectToBytes(_mm_out));
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("writebatch_all_fin", ba, this, null);
                                    state = 71;
                                    return;
                                }
                            case 56:
                                state = 23;
                                if (dateiKeyIndex < dateiKeyCount) {
                                    state = 3;
                                    _k = BA.ObjectToString(dateiKeys.Get(dateiKeyIndex));
                                }
                                continue;
                            case 57:
                                state = 56;
                                dateiKeyIndex++;
                                continue;
                            case 58:
                                {
                                    state = 24;
                                    _mm_in_batch = (main._mymessage) args[0];
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505088",
                                            "===> Logdaten (Batch) erhalten, Remote -> Local schreiben", 0);
                                    continue;
                                }
                            case 59:
                                state = 37;
                                if (batchKeyIndex < batchKeyCount) {
                                    state = 26;
                                    _k = BA.ObjectToString(batchKeys.Get(batchKeyIndex));
                                }
                                continue;
                            case 60:
                                state = 59;
                                batchKeyIndex++;
                                continue;
                            case 61:
                                state = 36;
                                if (rootIndex < rootCount) {
                                    state = 29;
                                    _col = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) (Map.MyMap) rootItems.Get(rootIndex));
                                }
                                continue;
                            case 62:
                                state = 61;
                                rootIndex++;
                                continue;
                            case 63:
                                state = 60;
                                continue;
                            case 64:
                                {
                                    state = 38;
                                    _mm_in_idbatch = (main._mymessage) args[0];
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505130", "ID's von Remote im Batch Mode erhalten", 0);
                                    Common common1 = this.parent.__c;
                                    Common.LogImpl("75505131", "===> Daten aus Local auslesen", 0);
                                    _mm_out.Initialize();
                                    _mm_out.DatenL.Initialize();
                                    _mm_out.DatenM.Initialize();
                                    _m_tmp = new Map();
                                    _m_tobatch = new Map();
                                    _m_tmp.Initialize();
                                    _m_tobatch.Initialize();
                                    continue;
                                }
                            case 65:
                                state = 55;
                                if (idKeyIndex < idKeyCount) {
                                    state = 40;
                                    _k = BA.ObjectToString(idKeys.Get(idKeyIndex));
                                }
                                continue;
                            case 66:
                                state = 65;
                                idKeyIndex++;
                                continue;
                            case 67:
                                state = 44;
                                if (idStep > 0 && _i <= idLimit || idStep < 0 && _i >= idLimit) {
                                    state = 43;
                                }
                                continue;
                            case 68:
                                state = 67;
                                _i = 0 + _i + idStep;
                                continue;
                            case 69:
                                state = 54;
                                if (rowStep > 0 && _z <= rowLimit || rowStep < 0 && _z >= rowLimit) {
                                    state = 53;
                                }
                                continue;
                            case 70:
                                state = 69;
                                _z = 0 + _z + rowStep;
                                continue;
                            case 71:
                                {
                                    state = -1;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505193", "==> Beendet", 0);
                                    Common common1 = this.parent.__c;
                                    Common.CallSubDelayed(ba, this.parent, "SyncDatein_Fin");
                                    continue;
                                }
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

    public void _logview_request_jsonbatch_fin(main._mymessage msg) throws Exception {}

    public void _getid_batch_fin(main._mymessage msg) throws Exception {}

    public void _writebatch_all_fin() throws Exception {}

    public void _syncdb() throws Exception {
        new ResumableSub_syncDB(this).resume(ba, null);
    }

    public static class ResumableSub_syncDB extends BA.ResumableSub {
        b4xmainpage parent;

        public ResumableSub_syncDB(b4xmainpage parent) {
            this.parent = parent;
        }
b4j.udxlog_win.main._mymessage _mm_out = null;
b4j.udxlog_win.main._mymessage _mm_in_tmp = null;
byte _difference = (byte)0;
Object _sf = null;
int _result = 0;
anywheresoftware.b4a.objects.collections.Map _m_remotedatein = null;
anywheresoftware.b4a.objects.collections.Map _m_localedatein = null;
anywheresoftware.b4a.objects.collections.Map _m_tmp = null;
anywheresoftware.b4a.objects.collections.List _l_tmp = null;
anywheresoftware.b4a.objects.collections.List _dateiliste = null;
b4j.udxlog_win.b4xmainpage._dupsdata _dups = null;
String _k = "";
String _json_in = "";
anywheresoftware.b4j.objects.collections.JSONParser _parser_d = null;
anywheresoftware.b4a.objects.collections.List _rootliste = null;
anywheresoftware.b4a.objects.collections.Map _col_d = null;
anywheresoftware.b4a.objects.collections.Map _m_t = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
b4j.udxlog_win.b4xmainpage._dupsmaps _ret_dm = null;
anywheresoftware.b4a.objects.collections.Map _map_local = null;
anywheresoftware.b4a.objects.collections.Map _map_remote = null;
anywheresoftware.b4a.objects.collections.List _l1 = null;
int _i = 0;
int _x = 0;
anywheresoftware.b4a.objects.collections.List _dateinliste = null;
int _z = 0;
String _datei = "";
anywheresoftware.b4a.objects.collections.List _l_remotedatein = null;
String _strtmp = "";
anywheresoftware.b4a.objects.collections.List _items = null;
String _v = "";
anywheresoftware.b4a.objects.collections.List _datein = null;
b4j.udxlog_win.main._mymessage _m_out = null;
int _d = 0;
anywheresoftware.b4a.objects.collections.List _l_tmp_rs = null;
anywheresoftware.b4a.objects.collections.List _l_tmp_out = null;
String[] _val_2 = null;
anywheresoftware.b4a.BA.IterableList fileKeys;
int fileKeyIndex;
int fileKeyCount;
anywheresoftware.b4a.BA.IterableList dupRows;
int dupRowIndex;
int dupRowCount;
anywheresoftware.b4a.BA.IterableList changedKeys;
int changedKeyIndex;
int changedKeyCount;
anywheresoftware.b4a.BA.IterableList jsonKeys;
int jsonKeyIndex;
int jsonKeyCount;
anywheresoftware.b4a.BA.IterableList jsonRows;
int jsonRowIndex;
int jsonRowCount;
anywheresoftware.b4a.BA.IterableList remoteKeys;
int remoteKeyIndex;
int remoteKeyCount;
int iStep;
int iLimit;
int xStep;
int xLimit;
int dateiStep;
int dateiLimit;
anywheresoftware.b4a.BA.IterableList remoteDateiKeys;
int remoteDateiKeyIndex;
int remoteDateiKeyCount;
int localStep;
int localLimit;
anywheresoftware.b4a.BA.IterableList localDateiValues;
int localDateiValueIndex;
int localDateiValueCount;
int dateinStep;
int dateinLimit;
int rsStep;
int rsLimit;

private static boolean isInsideLogFolder(String dir, String name) throws java.io.IOException {
java.io.File base = new java.io.File(dir).getCanonicalFile();
java.io.File target = new java.io.File(base, name).getCanonicalFile();
return !target.equals(base) && target.toPath().startsWith(base.toPath());
}

// Resumable state machine: every Wait For returns and later resumes in the state set before it.
@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_mm_out = new b4j.udxlog_win.main._mymessage();
_mm_out.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.Befehl = "GetSaveMode";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("getsavemode_fin", ba, this, null);
this.state = 164;
return;
case 1:
this.state = 25;
if (_mm_in_tmp.Success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 17;
if (!main._setuppage._kvs._setupkey.GetDefault("SaveMode","").equals(_mm_in_tmp.DatenM.GetDefault("SaveMode",""))) {
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 17;
Common.LogImpl("75439512","Unterschieblich!!!, SaveMode (Tag/Monat/Jahr/Eigene)",0);
_difference = (byte)(1);
break;

case 8:
this.state = 9;
break;

case 9:
this.state = 16;
if (4.0==BA.ObjectToNumber(main._setuppage._kvs._setupkey.GetDefault("SaveMode","")) && !main._setuppage._kvs._setupkey.GetDefault("SaveName","").equals(_mm_in_tmp.DatenM.GetDefault("SaveName",""))) {
this.state = 11;
}else if (!main._setuppage._kvs._setupkey.GetDefault("SaveMode","").equals("0") && !main._setuppage._kvs._setupkey.GetDefault("SaveFormat","").equals(_mm_in_tmp.DatenM.GetDefault("SaveFormat",""))) {
this.state = 13;
}else {
this.state = 15;
}
break;

case 11:
this.state = 16;
Common.LogImpl("75439517","Unterschieblich!!!, Dateiname",0);
_difference = (byte)(2);
break;

case 13:
this.state = 16;
Common.LogImpl("75439521","Unterschieblich!!!, muss Behandelt werden",0);
_difference = (byte)(3);
break;

case 15:
this.state = 16;
Common.LogImpl("75439524","Einstellungen stimmen \u00fcberein",0);
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 24;
if (_difference>0) {
this.state = 19;
}
break;

case 19:
this.state = 20;
_sf = parent._xui.Msgbox2Async(ba,"Einstellungen unterschiedlich."+"\n"+"Remote Einstellungen \u00fcbernehmen?","Einstellungen verschieden",main._loc._localize("txt_ja"),"",main._loc._localize("txt_nein"),(Image)(Common.Null));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 165;
return;
case 20:
this.state = 23;
if (_result==parent._xui.DialogResponse_Positive) {
this.state = 22;
}
break;

case 22:
this.state = 23;
main._setuppage._kvs._setupkey.Put("SaveMode",_mm_in_tmp.DatenM.GetDefault("SaveMode",""));
main._setuppage._kvs._setupkey.Put("SaveFormat",_mm_in_tmp.DatenM.GetDefault("SaveFormat",""));
main._setuppage._kvs._setupkey.Put("SaveName",_mm_in_tmp.DatenM.GetDefault("SaveName",""));
starter._sql_t.Close();
main._setuppage._kvs._savesetup();
main._setuppage._read_setup();
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 26;
Common.LogImpl("75439544","Dateiliste Abfragen",0);
_mm_out.Befehl = "GetDateiNamenListe";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("getdateiname_fin", ba, this, null);
this.state = 166;
return;
case 26:
fileKeys = _mm_in_tmp.DatenM.Keys();
fileKeyIndex = 0;
fileKeyCount = fileKeys.getSize();
this.state = 170;
break;

case 28:
if (!isInsideLogFolder(main._setuppage._varlogpfad,_k)) {
this.state = 171;
break;
}
this.state = 29;
_dateiliste.Add((Object)(_k));
parent._sql_i.Close();
parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,_k,false);
_json_in = BA.ObjectToString(_mm_in_tmp.DatenM.Get((Object)(_k)));
_parser_d = new anywheresoftware.b4j.objects.collections.JSONParser();
_parser_d.Initialize(_json_in);
_rootliste = new anywheresoftware.b4a.objects.collections.List();
_rootliste = _parser_d.NextArray();
break;

case 29:
_col_d = new anywheresoftware.b4a.objects.collections.Map();
dupRows = _rootliste;
dupRowIndex = 0;
dupRowCount = dupRows.getSize();
this.state = 172;
break;

case 31:
this.state = 32;
_m_t = new anywheresoftware.b4a.objects.collections.Map();
_m_t = dbutils._executemap(parent._sql_i,"SELECT * FROM Log WHERE id = ?",new String[]{BA.ObjectToString(_col_d.Get((Object)("id")))});
_dups = new b4j.udxlog_win.b4xmainpage._dupsdata();
_dups.Initialize();
_dups.datei = _k;
_dups.id = BA.ObjectToString(_col_d.Get((Object)("id")));
_dups.r_str = "'"+Common.SmartStringFormatter("",_col_d.Get((Object)("Datum")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Zeit")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Call")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Send")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Recive")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Band")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Mode")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("vomBerg")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("zumBerg")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Kommentar")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("GMA_Upload")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("QSL_SND")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("QSL_SND_Date")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("QSL_RCV")))+"'";
_dups.l_str = "'"+Common.SmartStringFormatter("",_m_t.Get((Object)("datum")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("zeit")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("call")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("send")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("recive")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("band")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("mode")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("vomberg")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("zumberg")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("kommentar")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("gma_upload")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("qsl_snd")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("qsl_snd_date")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("qsl_rcv")))+"'";
_dups.r_Map = _col_d;
_dups.l_map = _m_t;
Common.LogImpl("75439614","######################",0);
Common.LogImpl("75439615","-"+Common.SmartStringFormatter("",_dups.l_str)+"-",0);
Common.LogImpl("75439616","-"+Common.SmartStringFormatter("",_dups.r_str)+"-",0);
break;

case 32:
this.state = 37;
if (!_dups.l_str.equals(_dups.r_str)) {
this.state = 34;
}else {
this.state = 36;
}
break;

case 34:
this.state = 37;
Common.LogImpl("75439618","Diff",0);
_l_tmp.Add((Object)(_dups));
break;

case 36:
this.state = 37;
Common.LogImpl("75439621","Same",0);
break;

case 37:
this.state = 173;
break;

case 38:
this.state = 171;
break;

case 39:
this.state = 40;
parent._sql_i.Close();
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.Befehl = "GetDateiNamenListe";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("getdateiname_fin", ba, this, null);
this.state = 174;
return;
case 40:
changedKeys = _mm_in_tmp.DatenM.Keys();
changedKeyIndex = 0;
changedKeyCount = changedKeys.getSize();
this.state = 175;
break;

case 42:
this.state = 43;
break;

case 43:
this.state = 60;
if (_k.startsWith("Datei_") && isInsideLogFolder(main._setuppage._varlogpfad,BA.ObjectToString(_mm_in_tmp.DatenM.Get((Object)(_k)))) && File.Exists(main._setuppage._varlogpfad,BA.ObjectToString(_mm_in_tmp.DatenM.Get((Object)(_k))))) {
this.state = 45;
}
break;

case 45:
this.state = 46;
Common.LogImpl("75439643","---------------------------------- ChangedIDs",0);
Common.LogImpl("75439645",BA.ObjectToString(_mm_in_tmp.DatenM.Get((Object)(_k))),0);
parent._sql_i.Close();
parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,BA.ObjectToString(_mm_in_tmp.DatenM.Get((Object)(_k))),false);
break;

case 46:
this.state = 59;
if (dbutils._dbtableexists(parent._sql_i,"ChangedIDs")) {
this.state = 48;
}
break;

case 48:
this.state = 49;
Common.LogImpl("75439649","ja",0);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = parent._sql_i.ExecQuery("SELECT ChangedID FROM ChangedIDs");
break;

case 49:
this.state = 58;
if (_rs.NextRow()) {
this.state = 51;
}
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 57;
if (_sb.getLength()>0) {
this.state = 54;
}
break;

case 54:
this.state = 57;
_sb.Append(",");
break;

case 57:
this.state = 49;
_sb.Append(_rs.GetString2((int) (0)));
break;

case 58:
this.state = 59;
_mm_out.DatenM.Put(_mm_in_tmp.DatenM.Get((Object)(_k)),("SELECT * FROM Log WHERE id IN ("+_sb.ToString()+")"));
break;

case 59:
this.state = 60;
break;

case 60:
this.state = 176;
break;

case 61:
this.state = 84;
if (_mm_out.DatenM.getSize()>0) {
this.state = 63;
}else {
this.state = 83;
}
break;

case 63:
this.state = 64;
Common.LogImpl("75439663","Daten da.... LogView_Request_JSONBatch",0);
_mm_out.Befehl = "LogView_Request_JSONBatch";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("logview_request_jsonbatch_fin", ba, this, null);
this.state = 177;
return;
case 64:
jsonKeys = _mm_in_tmp.DatenM.Keys();
jsonKeyIndex = 0;
jsonKeyCount = jsonKeys.getSize();
this.state = 178;
break;

case 66:
this.state = 67;
break;

case 67:
this.state = 80;
if (isInsideLogFolder(main._setuppage._varlogpfad,_k) && File.Exists(main._setuppage._varlogpfad,_k)) {
this.state = 69;
}
break;

case 69:
this.state = 70;
_dateiliste.Add((Object)(_k));
parent._sql_i.Close();
parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,_k,false);
_json_in = BA.ObjectToString(_mm_in_tmp.DatenM.Get((Object)(_k)));
_parser_d = new anywheresoftware.b4j.objects.collections.JSONParser();
_parser_d.Initialize(_json_in);
_rootliste = new anywheresoftware.b4a.objects.collections.List();
_rootliste = _parser_d.NextArray();
break;

case 70:
_col_d = new anywheresoftware.b4a.objects.collections.Map();
jsonRows = _rootliste;
jsonRowIndex = 0;
jsonRowCount = jsonRows.getSize();
this.state = 180;
break;

case 72:
this.state = 73;
_m_t = new anywheresoftware.b4a.objects.collections.Map();
_m_t = dbutils._executemap(parent._sql_i,"SELECT * FROM Log WHERE id = ?",new String[]{BA.ObjectToString(_col_d.Get((Object)("id")))});
_dups = new b4j.udxlog_win.b4xmainpage._dupsdata();
_dups.Initialize();
_dups.datei = _k;
_dups.id = BA.ObjectToString(_col_d.Get((Object)("id")));
_dups.r_str = "'"+Common.SmartStringFormatter("",_col_d.Get((Object)("Datum")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Zeit")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Call")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Send")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Recive")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Band")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Mode")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("vomBerg")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("zumBerg")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Kommentar")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("GMA_Upload")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("QSL_SND")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("QSL_SND_Date")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("QSL_RCV")))+"'";
_dups.l_str = "'"+Common.SmartStringFormatter("",_m_t.Get((Object)("datum")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("zeit")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("call")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("send")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("recive")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("band")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("mode")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("vomberg")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("zumberg")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("kommentar")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("gma_upload")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("qsl_snd")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("qsl_snd_date")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("qsl_rcv")))+"'";
_dups.r_Map = _col_d;
_dups.l_map = _m_t;
Common.LogImpl("75439689","######################",0);
Common.LogImpl("75439690","-"+Common.SmartStringFormatter("",_dups.l_str)+"-",0);
Common.LogImpl("75439691","-"+Common.SmartStringFormatter("",_dups.r_str)+"-",0);
break;

case 73:
this.state = 78;
if (!_dups.l_str.equals(_dups.r_str)) {
this.state = 75;
}else {
this.state = 77;
}
break;

case 75:
this.state = 78;
Common.LogImpl("75439693","Diff",0);
_l_tmp.Add((Object)(_dups));
break;

case 77:
this.state = 78;
Common.LogImpl("75439696","Same",0);
break;

case 78:
this.state = 181;
break;

case 79:
this.state = 80;
break;

case 80:
this.state = 179;
break;

case 81:
this.state = 84;
break;

case 83:
this.state = 84;
Common.LogImpl("75439702","No Changed Data",0);
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
break;

case 84:
this.state = 108;
if (_l_tmp.getSize()>0) {
this.state = 86;
}
break;

case 86:
this.state = 87;
Common.LogImpl("75439710","Starte Abfrage Dups",0);
Common.WaitFor("complete", ba, this, parent._fragedups(_l_tmp));
this.state = 182;
return;
case 87:
this.state = 90;
if (_map_local.getSize()>0) {
this.state = 89;
}
break;

case 89:
this.state = 90;
_mm_out.DatenM = _map_local;
break;

case 90:
this.state = 107;
if (_map_remote.getSize()>0) {
this.state = 92;
}
break;

case 92:
this.state = 93;
break;

case 93:
remoteKeys = _map_remote.Keys();
remoteKeyIndex = 0;
remoteKeyCount = remoteKeys.getSize();
this.state = 183;
break;

case 95:
if (isInsideLogFolder(main._setuppage._varlogpfad,_k)) {
this.state = 96;
}else {
this.state = 184;
}
break;

case 96:
this.catchState = 104;
this.state = 98;
break;

case 98:
this.state = 99;
this.catchState = 104;
parent._sql_i.Close();
parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,_k,false);
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize2((anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_map_remote.Get((Object)(_k)))));
break;

case 99:
iStep = 1;
iLimit = _l1.getSize()-1;
_i = 0;
this.state = 185;
break;

case 101:
this.state = 186;
Common.LogImpl("75439732",BA.ObjectToString(_l1.Get(_i)),0);
parent._sql_i.ExecNonQuery(BA.ObjectToString(_l1.Get(_i)));
break;

case 102:
this.state = 105;
break;

case 104:
this.state = 105;
this.catchState = 0;
Common.LogImpl("75439736",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 105:
this.state = 184;
this.catchState = 0;
break;

case 106:
this.state = 107;
break;

case 107:
this.state = 108;
_mm_out.Befehl = "WriteBatch_All";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("writebatch_all_fin", ba, this, null);
this.state = 187;
return;
case 108:
this.state = 109;
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.Befehl = "WriteBatch_All";
_l_tmp = new anywheresoftware.b4a.objects.collections.List();
_l_tmp.Initialize();
_l_tmp.Add((Object)("DROP TABLE IF EXISTS ChangedIDs"));
break;

case 109:
xStep = 1;
xLimit = _dateiliste.getSize()-1;
_x = 0;
this.state = 188;
break;

case 111:
this.state = 189;
_mm_out.DatenM.Put(_dateiliste.Get(_x),_l_tmp.getObject());
break;

case 112:
this.state = 113;
Common.LogImpl("75439761","Sende Drop Table Batch Befehl",0);
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("writebatch_all_fin", ba, this, null);
this.state = 190;
return;
case 113:
this.catchState = 125;
this.state = 115;
break;

case 115:
this.state = 116;
this.catchState = 125;
_dateinliste = new anywheresoftware.b4a.objects.collections.List();
_dateinliste = File.ListFiles(main._setuppage._varlogpfad);
break;

case 116:
dateiStep = 1;
dateiLimit = _dateinliste.getSize()-1;
_z = 0;
this.state = 191;
break;

case 118:
this.state = 119;
_datei = BA.ObjectToString(_dateinliste.Get(_z));
break;

case 119:
this.state = 122;
if (_datei.toLowerCase().endsWith(".db")) {
this.state = 121;
}
break;

case 121:
this.state = 122;
parent._sql_i.Close();
parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,_datei,false);
parent._sql_i.ExecNonQuery("DROP TABLE IF EXISTS ChangedIDs");
break;

case 122:
this.state = 192;
break;

case 123:
this.state = 126;
break;

case 125:
this.state = 126;
this.catchState = 0;
Common.LogImpl("75439778",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 126:
this.state = 127;
this.catchState = 0;
_l_remotedatein = new anywheresoftware.b4a.objects.collections.List();
_l_remotedatein.Initialize();
break;

case 127:
remoteDateiKeys = _m_remotedatein.Keys();
remoteDateiKeyIndex = 0;
remoteDateiKeyCount = remoteDateiKeys.getSize();
this.state = 193;
break;

case 129:
this.state = 130;
break;

case 130:
this.state = 135;
if (_k.startsWith("Datei_")) {
this.state = 132;
}
break;

case 132:
this.state = 135;
_l_remotedatein.Add(_m_remotedatein.Get((Object)(_k)));
break;

case 135:
this.state = 194;
break;

case 136:
this.state = 137;
_dateinliste = new anywheresoftware.b4a.objects.collections.List();
_dateinliste.Initialize2(File.ListFiles(main._setuppage._varlogpfad));
break;

case 137:
localStep = 1;
localLimit = _dateinliste.getSize()-1;
_z = 0;
this.state = 195;
break;

case 139:
this.state = 140;
_strtmp = BA.ObjectToString(_dateinliste.Get(_z));
break;

case 140:
this.state = 143;
if (_strtmp.toLowerCase().endsWith(".db") && _l_remotedatein.IndexOf(_strtmp)<0) {
this.state = 142;
}
break;

case 142:
this.state = 143;
_m_localedatein.Put((Object)("Datei_"+BA.NumberToString(_z)),(Object)(_strtmp));
break;

case 143:
this.state = 196;
break;

case 144:
this.state = 163;
if (_m_localedatein.getSize()>0) {
this.state = 146;
}
break;

case 146:
this.state = 147;
Common.LogImpl("75439801","Write Batch Locale Datein",0);
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
break;

case 147:
localDateiValues = _m_localedatein.Values();
localDateiValueIndex = 0;
localDateiValueCount = localDateiValues.getSize();
this.state = 197;
break;

case 149:
this.state = 198;
_items.Add((Object)(_v));
break;

case 150:
this.state = 151;
Common.WaitFor("complete", ba, this, servicemodul._multilist(_items,"Welche Datein zu Remote \u00fcbermitteln?",parent._root));
this.state = 199;
return;
case 151:
this.state = 162;
if (_datein.getSize()>0) {
this.state = 153;
}
break;

case 153:
this.state = 154;
break;

case 154:
dateinStep = 1;
dateinLimit = _datein.getSize()-1;
_d = 0;
this.state = 200;
break;

case 156:
this.state = 157;
parent._sql_i.Close();
parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,BA.ObjectToString(_datein.Get(_d)),false);
_l_tmp_rs = new anywheresoftware.b4a.objects.collections.List();
_l_tmp_rs.Initialize2(dbutils._executememorytable_datum(parent._sql_i,"SELECT * FROM Log",(String[])(Common.Null),(byte) 0,0));
_l_tmp_out = new anywheresoftware.b4a.objects.collections.List();
_l_tmp_out.Initialize();
break;

case 157:
rsStep = 1;
rsLimit = _l_tmp_rs.getSize()-1;
_z = 0;
this.state = 202;
break;

case 159:
this.state = 203;
_val_2 = (String[])(_l_tmp_rs.Get(_z));
// single quotes inside values are doubled so the statement stays valid SQL
_l_tmp_out.Add((Object)("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("+Common.SmartStringFormatter("",(Object)(_val_2[(int) (0)]))+",'"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (1)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (2)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (3)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (4)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (5)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (6)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (7)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (8)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (9)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (10)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (11)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (12)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (13)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (14)])).replace("'","''")+"')"));
Common.LogImpl("75439828","INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("+Common.SmartStringFormatter("",(Object)(_val_2[(int) (0)]))+",'"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (1)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (2)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (3)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (4)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (5)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (6)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (7)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (8)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (9)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (10)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (11)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (12)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (13)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (14)]))+"')",0);
break;

case 160:
this.state = 201;
_m_out.DatenM.Put(_datein.Get(_d),_l_tmp_out.getObject());
break;

case 161:
this.state = 162;
break;

case 162:
this.state = 163;
parent._sql_i.Close();
_m_out.Befehl = "WriteBatch_All";
servicemodul._progdiagalt("Sende Daten",parent._root);
parent._senddata(parent._ser.ConvertObjectToBytes(_m_out));
Common.WaitFor("writebatch_all_fin", ba, this, null);
this.state = 204;
return;
case 163:
this.state = -1;
parent._lblstatuscol.setTextColor(parent._fx.Colors.Green);
parent._progbarsync.setVisible(false);
break;

case 164:
this.state = 1;
_mm_in_tmp = (b4j.udxlog_win.main._mymessage) result[0];
Common.LogImpl("75439499","Local:\nSaveMode: "+Common.SmartStringFormatter("",main._setuppage._kvs._setupkey.GetDefault("SaveMode",""))+"\nSaveFormat: "+Common.SmartStringFormatter("",main._setuppage._kvs._setupkey.GetDefault("SaveFormat",""))+"\nSaveName "+Common.SmartStringFormatter("",main._setuppage._kvs._setupkey.GetDefault("SaveName",""))+"",0);
Common.LogImpl("75439504","Remote:\nSaveMode: "+Common.SmartStringFormatter("",_mm_in_tmp.DatenM.GetDefault("SaveMode",""))+"\nSaveFormat: "+Common.SmartStringFormatter("",_mm_in_tmp.DatenM.GetDefault("SaveFormat",""))+"\nSaveName "+Common.SmartStringFormatter("",_mm_in_tmp.DatenM.GetDefault("SaveName",""))+"",0);
_difference = (byte)(0);
break;

case 165:
this.state = 20;
_result = (Integer) result[0];
break;

case 166:
this.state = 26;
_mm_in_tmp = (b4j.udxlog_win.main._mymessage) result[0];
Common.LogImpl("75439548","Dateiliste erhalten",0);
parent._counterprogressinc = (12.5/_mm_in_tmp.DatenM.getSize()-1.0)/100.0;
Common.LogImpl("75439554","counterProgressInc: "+BA.NumberToString(parent._counterprogressinc),0);
parent._progbarsync.setVisible(true);
Common.Sleep(ba,this,0);
this.state = 167;
return;
case 167:
this.state = 26;
Common.LogImpl("75439559","===================",0);
_m_remotedatein = new anywheresoftware.b4a.objects.collections.Map();
_m_remotedatein = _mm_in_tmp.DatenM;
_m_localedatein = new anywheresoftware.b4a.objects.collections.Map();
_m_localedatein.Initialize();
parent._syncdateien(_m_remotedatein);
Common.WaitFor("syncdatein_fin", ba, this, null);
this.state = 168;
return;
case 168:
this.state = 26;
Common.LogImpl("75439568","===================",0);
Common.LogImpl("75439569","Abfrage der ge\u00e4nderten Datens\u00e4tze",0);
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.Befehl = "GetChangedJSON";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("getchangedjson_fin", ba, this, null);
this.state = 169;
return;
case 169:
this.state = 26;
_mm_in_tmp = (b4j.udxlog_win.main._mymessage) result[0];
_m_tmp = new anywheresoftware.b4a.objects.collections.Map();
_m_tmp.Initialize();
_l_tmp = new anywheresoftware.b4a.objects.collections.List();
_l_tmp.Initialize();
_dateiliste = new anywheresoftware.b4a.objects.collections.List();
_dateiliste.Initialize();
_dups = new b4j.udxlog_win.b4xmainpage._dupsdata();
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
break;

case 170:
this.state = 39;
if (fileKeyIndex < fileKeyCount) {
this.state = 28;
_k = BA.ObjectToString(fileKeys.Get(fileKeyIndex));}
break;

case 171:
this.state = 170;
fileKeyIndex++;
break;

case 172:
this.state = 38;
if (dupRowIndex < dupRowCount) {
this.state = 31;
_col_d = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(dupRows.Get(dupRowIndex)));}
break;

case 173:
this.state = 172;
dupRowIndex++;
break;

case 174:
this.state = 40;
_mm_in_tmp = (b4j.udxlog_win.main._mymessage) result[0];
Common.LogImpl("75439635","Dateiliste erhalten",0);
break;

case 175:
this.state = 61;
if (changedKeyIndex < changedKeyCount) {
this.state = 42;
_k = BA.ObjectToString(changedKeys.Get(changedKeyIndex));}
break;

case 176:
this.state = 175;
changedKeyIndex++;
break;

case 177:
this.state = 64;
_mm_in_tmp = (b4j.udxlog_win.main._mymessage) result[0];
break;

case 178:
this.state = 81;
if (jsonKeyIndex < jsonKeyCount) {
this.state = 66;
_k = BA.ObjectToString(jsonKeys.Get(jsonKeyIndex));}
break;

case 179:
this.state = 178;
jsonKeyIndex++;
break;

case 180:
this.state = 79;
if (jsonRowIndex < jsonRowCount) {
this.state = 72;
_col_d = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(jsonRows.Get(jsonRowIndex)));}
break;

case 181:
this.state = 180;
jsonRowIndex++;
break;

case 182:
this.state = 87;
_ret_dm = (b4j.udxlog_win.b4xmainpage._dupsmaps) result[0];
_map_local = new anywheresoftware.b4a.objects.collections.Map();
_map_remote = new anywheresoftware.b4a.objects.collections.Map();
_map_local = _ret_dm.l_map;
_map_remote = _ret_dm.r_map;
Common.LogImpl("75439717",BA.NumberToString(_map_local.getSize()),0);
Common.LogImpl("75439718",BA.NumberToString(_map_remote.getSize()),0);
break;

case 183:
this.state = 106;
if (remoteKeyIndex < remoteKeyCount) {
this.state = 95;
_k = BA.ObjectToString(remoteKeys.Get(remoteKeyIndex));}
break;

case 184:
this.state = 183;
remoteKeyIndex++;
break;

case 185:
this.state = 102;
if ((iStep>0 && _i<=iLimit) || (iStep<0 && _i>=iLimit)) {
this.state = 101;
}
break;

case 186:
this.state = 185;
_i = _i + iStep;
break;

case 187:
this.state = 108;
break;

case 188:
this.state = 112;
if ((xStep>0 && _x<=xLimit) || (xStep<0 && _x>=xLimit)) {
this.state = 111;
}
break;

case 189:
this.state = 188;
_x = _x + xStep;
break;

case 190:
this.state = 113;
break;

case 191:
this.state = 123;
if ((dateiStep>0 && _z<=dateiLimit) || (dateiStep<0 && _z>=dateiLimit)) {
this.state = 118;
}
break;

case 192:
this.state = 191;
_z = _z + dateiStep;
break;

case 193:
this.state = 136;
if (remoteDateiKeyIndex < remoteDateiKeyCount) {
this.state = 129;
_k = BA.ObjectToString(remoteDateiKeys.Get(remoteDateiKeyIndex));}
break;

case 194:
this.state = 193;
remoteDateiKeyIndex++;
break;

case 195:
this.state = 144;
if ((localStep>0 && _z<=localLimit) || (localStep<0 && _z>=localLimit)) {
this.state = 139;
}
break;

case 196:
this.state = 195;
_z = _z + localStep;
break;

case 197:
this.state = 150;
if (localDateiValueIndex < localDateiValueCount) {
this.state = 149;
_v = BA.ObjectToString(localDateiValues.Get(localDateiValueIndex));}
break;

case 198:
this.state = 197;
localDateiValueIndex++;
break;

case 199:
this.state = 151;
_datein = (anywheresoftware.b4a.objects.collections.List) result[0];
_m_out = new b4j.udxlog_win.main._mymessage();
_m_out.Initialize();
_m_out.DatenM.Initialize();
_m_out.DatenL.Initialize();
break;

case 200:
this.state = 161;
if ((dateinStep>0 && _d<=dateinLimit) || (dateinStep<0 && _d>=dateinLimit)) {
this.state = 156;
}
break;

case 201:
this.state = 200;
_d = _d + dateinStep;
break;

case 202:
this.state = 160;
if ((rsStep>0 && _z<=rsLimit) || (rsStep<0 && _z>=rsLimit)) {
this.state = 159;
}
break;

case 203:
this.state = 202;
_z = _z + rsStep;
break;

case 204:
this.state = 163;
Common.LogImpl("75439841","Fertig mit Senden der Daten an Remote",0);
servicemodul._progdiagalt_off();
break;

default:
break;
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

public void  _getsavemode_fin(main._mymessage _met) throws Exception{
}
public void  _getdateiname_fin(main._mymessage _mpipe) throws Exception{
}
public void  _syncdatein_fin() throws Exception{
}
public void  _getchangedjson_fin(main._mymessage _m_pipe) throws Exception{
}
public String  _take_loc_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_loc_set();
 };
return "";
}
public void  _tasktimeout(final int _ms,final boolean[] _stopme) throws Exception{
ResumableSub_TaskTimeout rsub = new ResumableSub_TaskTimeout(this,_ms,_stopme);
rsub.resume(ba, null);
}
public static class ResumableSub_TaskTimeout extends BA.ResumableSub {
public ResumableSub_TaskTimeout(b4xmainpage parent,int _ms,boolean[] _stopme) {
this.parent = parent;
this._ms = _ms;
this._stopme = _stopme;
}
b4xmainpage parent;
int _ms;
boolean[] _stopme;
main._mymessage _outme = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("76029313","Task Timeout: "+parent.__c.SmartStringFormatter("time",(Object)(parent.__c.DateTime.getNow()))+"",0);
// waits the given time, then reports a timeout unless stopme(0) was set meanwhile
parent.__c.Sleep(ba,this,_ms);
this.state = 5;
return;
case 5:
this.state = 1;
;
if (true) break;

case 1:
this.state = 4;
if (_stopme[(int) (0)]==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.LogImpl("76029316","Stop: "+parent.__c.SmartStringFormatter("time",(Object)(parent.__c.DateTime.getNow()))+"",0);
_outme = new main._mymessage();
_outme.Befehl /*String*/  = "Info_Return";
_outme.Success /*boolean*/  = parent.__c.False;
parent.__c.CallSubDelayed2(ba,parent,"Info_Returns",(Object)(_outme));
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;
}
}
}
}
public String  _test_zeit(JFX.PaintWrapper _transparent) throws Exception{
boolean _timeok = false;
__c.LogImpl("71048577","Test_Zeit",0);
_timeok = _servicemodul._testtime(_lbl_zeit.getText());
__c.LogImpl("71048579",BA.ObjectToString(_timeok),0);
if (_timeok==__c.False) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lbl_zeit.getObject())),_transparent);
 }else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lbl_zeit.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Transparent));
 };
return "";
}
public String  _timer1_tick() throws Exception{
String _zeitnow = "";
String _datenow = "";
int _i = 0;
if (_b4xpages._getmanager()._gettoppage().Id.equals("mainpage")) { 
if (_main._setuppage._varchangedateform==__c.True) { 
__c.DateTime.setDateFormat(_main._setuppage._vardateformat);
_main._setuppage._varchangedateform = __c.False;
 };
if (_btn_updatetime.getChecked()==__c.True) { 
_zeitnow = "";
_datenow = "";
// current time shifted back by the time zone offset
_zeitnow = __c.DateTime.Time((long) (__c.DateTime.getNow()-__c.DateTime.TicksPerHour*__c.DateTime.getTimeZoneOffset()));
_datenow = __c.DateTime.Date((long) (__c.DateTime.getNow()-__c.DateTime.TicksPerHour*__c.DateTime.getTimeZoneOffset()));
if ((_lbl_zeit.getText()).equals(_zeitnow) == false) { 
_lbl_zeit.setText(_zeitnow);};
if ((_lbl_datum.getText()).equals(_datenow) == false) { 
_lbl_datum.setText(_datenow);};
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lbl_zeit.getObject())),"-fx-background-color","Transparent");
 };
{
final int limit = (int) (_hidemap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + 1 ) {
if (BA.ObjectToNumber(_hidemap.GetValueAt(_i))<2) { 
// a value of 0 hides the list view, any other value below 2 is reset to 0
if (0==BA.ObjectToNumber(_hidemap.GetValueAt(_i))) { 
switch (BA.switchObjectToInt(_hidemap.GetKeyAt(_i),"LV2","LVvb","LVzb")) {
case 0:
_listview1.setVisible(__c.False);
 break;
case 1:
_listview_vberg.setVisible(__c.False);
 break;
case 2:
_listview_zberg.setVisible(__c.False);
 break;
}
;
 }else {
_hidemap.Put(_hidemap.GetKeyAt(_i),(Object)(0));
 };
 };
 }
};
 };
return "";
}
public String  _updatestate(boolean _connect1) throws Exception{
__c.LogImpl("75046273","Update State...",0);
_connected = _connect1;
if (_connected) { 
_btnconnect.setText("Disconnect");
_lblstatus.setText("Connected");
_lblstatuscol.setTextColor(_fx.Colors.ARGB(255,(int) (219),(int) (255),(int) (47)));
_lblstatuscol.setVisible(__c.True);
_checkalive.setEnabled(__c.True);
 }else {
_btnconnect.setText("Connect");
_lblstatus.setText("Disconnected");
_lblstatuscol.setVisible(__c.False);
_checkalive.setEnabled(__c.False);
_varcheckconnection = __c.False;
 };
return "";
}
public String  _view_karte_checkedchange(boolean _checked) throws Exception{
__c.LogImpl("76225921","view_Karte_CheckedChange: "+BA.ObjectToString(_checked),0);
_main._setuppage._kvs._savesetupmap("OSM",__c.createMap(new Object[] {(Object)("View"),(Object)(_checked)}));
if (_checked==__c.True) { 
_b4xpages._showpage("OSM_Page");
_b4xpages._showpage(_b4xpages._getpageid(_b4xpages._mainpage()));
_view_profil.setEnabled(__c.True);
_view_profil.setChecked(_savestatusprofil);
_loc_service._setlocstatus();
 }else {
_savestatusprofil = _view_profil.getChecked();
// keeps the profile setting from being saved while the checkbox is reset
_changesetup = __c.False;
_view_profil.setChecked(__c.False);
_view_profil.setEnabled(__c.False);
_changesetup = __c.True;
_b4xpages._closepage(_main._page_osm_karte);
 };
return "";
}
public String  _view_profil_checkedchange(boolean _checked) throws Exception{
__c.LogImpl("76291457","view_Profil_CheckedChange: "+BA.ObjectToString(_checked),0);
if (_changesetup) { 
_main._setuppage._kvs._savesetupmap("OSM",__c.createMap(new Object[] {(Object)("View_Profil"),(Object)(_checked)}));
 };
if (_checked==__c.True) { 
_b4xpages._showpage("StreckenProfil");
_b4xpages._showpage(_b4xpages._getpageid(_b4xpages._mainpage()));
_loc_service._setlocstatus();
 }else {
_b4xpages._closepage(_main._page_streckenprofil);
 };
return "";
}
public String  _writesingle(main._mymessage _m_pipe) throws Exception{
main._mymessage _returnpipe = null;
String _dateiname = "";
_returnpipe = new main._mymessage();
_returnpipe.Initialize();
_returnpipe.DatenM.Initialize();
_returnpipe.DatenL.Initialize();
_returnpipe.Befehl /*String*/  = "WriteSingle_Fin";
try {
_dateiname = _servicemodul._gendateiname();
// only writes when the message targets the current log file
if ((_dateiname).equals(BA.ObjectToString(_m_pipe.DatenM.GetDefault((Object)("Datei"),(Object)(""))))) { 
__c.LogImpl("75570573","Datei: "+_dateiname,0);
if (_starter._sql_t.IsInitialized()==__c.False) { 
_starter._sql_t.InitializeSQLite(_main._setuppage._varlogpfad,_dateiname,__c.True);
_starter._sql_t_datei = _dateiname;
if (_dbutils._dbtableexists(_starter._sql_t,"log")==__c.False) { 
_starter._sql_t.ExecNonQuery(_starter._tablegenquery);
 };
 };
__c.LogImpl("75570583","Query: "+_m_pipe.DatenS,0);
_starter._sql_t.ExecNonQuery(_m_pipe.DatenS);
_returnpipe.Success /*boolean*/  = __c.True;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_returnpipe.Success /*boolean*/  = __c.False;
_returnpipe.DatenS /*String*/  = BA.ObjectToString(__c.LastException(ba));
__c.LogImpl("75570590",BA.ObjectToString(__c.LastException(ba)),0);
 };
__c.LogImpl("75570592",BA.ObjectToString(_returnpipe.Success /*boolean*/ ),0);
_senddata(_ser.ConvertObjectToBytes((Object)(_returnpipe)));
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
if (BA.fastSubCompare(method, "MERGEN_FIN")) {
return _mergen_fin();
}
return BA.SubDelegator.SubNotFound;
}
public static void PrintAllInterfaces() throws Exception{
Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
while (networkInterfaces.hasMoreElements()) {
BA.Log(""+networkInterfaces.nextElement());
}
}
// returns the first non-loopback IPv4 address of the named interface, or "" if there is none
public static String getIp(String interfaceName) throws Exception{
Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
while (networkInterfaces.hasMoreElements()) {
NetworkInterface ni = (NetworkInterface) networkInterfaces.nextElement();
if (ni.getName().equals(interfaceName)) {
Enumeration inetAddresses = ni.getInetAddresses();
while (inetAddresses.hasMoreElements()) {
InetAddress address = (InetAddress) inetAddresses.nextElement();
if (!address.isLoopbackAddress() && !(address instanceof Inet6Address)) {
return address.getHostAddress();
}
}
}
}
return "";
}
public static void listIF() throws SocketException{
for (Iterator iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator(); iterator.hasNext();) {
NetworkInterface ni = (NetworkInterface) iterator.next();
displayInterfaceInformation(ni);
}
}
static void displayInterfaceInformation(NetworkInterface ni) throws SocketException{
BA.Log("Display name: "+ni.getDisplayName());
BA.Log("Name: "+ni.getName());
for (InetAddress address : Collections.list(ni.getInetAddresses())) {
BA.Log("InetAddress: "+address);
}
}
}
