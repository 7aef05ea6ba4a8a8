package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javafx.scene.Node;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public anywheresoftware.b4a.keywords.Common __c = null;
	public JFX _fx = null;
	public Timer _checkalive = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
	public CheckboxWrapper _btn_updatetime = null;
	public CheckboxWrapper _view_profil = null;
	public ListViewWrapper _listview_vberg = null;
	public ListViewWrapper _listview_zberg = null;
	public ListViewWrapper _listview1 = null;
	public anywheresoftware.b4a.objects.collections.Map _hidemap = null;
	public B4XSerializator _ser = null;
	public boolean _connected = false;
	public boolean _varcheckconnection = false;
	public ButtonWrapper _btnconnect = null;
	public LabelWrapper _lblstatus = null;
	public LabelWrapper _lblstatuscol = null;
	public boolean _changesetup = false;
	public boolean _savestatusprofil = false;
	public cssutils _cssutils = null;
	public main _main = null;
	public servicemodul _servicemodul = null;
	public starter _starter = null;
	public dbutils _dbutils = null;
	public loc_service _loc_service = null;
	public b4xpages _b4xpages = null;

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
