package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public static class _dupsdata{
public boolean IsInitialized;
public Map r_Map;
public String r_str;
public Map l_map;
public String l_str;
public String id;
public String datei;
public void Initialize() {
IsInitialized = true;
r_Map = new Map();
r_str = "";
l_map = new Map();
l_str = "";
id = "";
datei = "";
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);}
}
public static class _dupsmaps{
public boolean IsInitialized;
public Map r_map;
public Map l_map;
public void Initialize() {
IsInitialized = true;
r_map = new Map();
l_map = new Map();
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);}
}
public static class _itemvalue{
public boolean IsInitialized;
public ButtonWrapper.RadioButtonWrapper rb_remote;
public ButtonWrapper.RadioButtonWrapper rb_local;
public LabelWrapper lbl_id;
public LabelWrapper lbl_datei;
public void Initialize() {
IsInitialized = true;
rb_remote = new ButtonWrapper.RadioButtonWrapper();
rb_local = new ButtonWrapper.RadioButtonWrapper();
lbl_id = new LabelWrapper();
lbl_datei = new LabelWrapper();
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);}
}
public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public ButtonWrapper.RadioButtonWrapper _rb_remote = null;
public ButtonWrapper.RadioButtonWrapper _rb_local = null;
public LabelWrapper _lbl_id = null;
public LabelWrapper _lbl_datei = null;
public boolean _escapeactive = false;
public starter _starter = null;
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
public ResumableSub_FrageDups(b4j.udxlog_win.b4xmainpage parent,List _datenliste) {
this.parent = parent;
this._datenlist = _datenliste;
}
b4j.udxlog_win.b4xmainpage parent;
List _datenlist;
Map _map_local = null;
Map _map_remote = null;
Map _map_dir = null;
b4xorderedmap _om_local = null;
b4xorderedmap _om_remote = null;
B4XViewWrapper _p = null;
int _z = 0;
_dupsdata _daten = null;
_itemvalue _iv = null;
_itemvalue _iv_set = null;
b4xdialog _diags = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
int _x = 0;
_itemvalue _iv_get = null;
String _direction = "";
StringBuilderWrapper _sb_query = null;
List _l_tmp_l = null;
List _l_tmp_r = null;
String _str_old = "";
Object _k = null;
String[] _str_act = null;
_dupsmaps _retdata = null;
int step14;
int limit14;
int step31;
int limit31;
int step42;
int limit42;
BA.IterableList group68;
int index68;
int groupLen68;
BA.IterableList group80;
int index80;
int groupLen80;
}
}
