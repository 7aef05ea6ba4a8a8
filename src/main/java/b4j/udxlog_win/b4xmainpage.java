package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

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

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _form = null;
public b4j.udxlog_win.starter _starter = null;
public anywheresoftware.b4j.objects.SQL _sql_i = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.Timer _checkalive = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_khz = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_band_col = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_log_vom = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_log_datum = null;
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
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_locator = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_name = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_name = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_qsl_s = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_qsl_s = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public anywheresoftware.b4j.objects.LabelWrapper _barname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_vberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_zberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview1 = null;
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
public boolean _varsavecalls = false;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_logview_selfile = null;
public anywheresoftware.b4j.objects.SQL _sql_s_tmp = null;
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
public anywheresoftware.b4a.objects.collections.Map _hidemap = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_call_karten_view = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_test = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_band = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_dist = null;
public anywheresoftware.b4a.randomaccessfile.B4XSerializator _ser = null;
public boolean _connected = false;
public boolean _varcheckconnection = false;
public anywheresoftware.b4a.objects.SocketWrapper _client = null;
public anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _server = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _astream = null;
public int _port = 0;
public anywheresoftware.b4j.objects.ButtonWrapper _btnconnect = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtip = null;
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
public String _myipbase = "";
public boolean _varsucheserver = false;
public int _poscursorcall = 0;
public int _poscursorvom = 0;
public int _poscursorzum = 0;
public boolean _setupactive = false;
public boolean _escapeactive = false;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_add_call = null;
public String _rapportoldmode = "";
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_alwaysontop = null;
public boolean _changesetup = false;
public boolean _savestatusprofil = false;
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

public static class _itemvalue{
public boolean IsInitialized;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper rb_remote;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper rb_local;
public anywheresoftware.b4j.objects.LabelWrapper lbl_id;
public anywheresoftware.b4j.objects.LabelWrapper lbl_datei;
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
}
}
