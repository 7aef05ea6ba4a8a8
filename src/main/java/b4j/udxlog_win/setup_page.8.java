package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import java.util.Arrays;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public JFX _fx = null;
    public b4xcombobox _spn_dateiformat = null;
    public ComboBoxWrapper _spn_gpx_ass = null;
    public ComboBoxWrapper _spn_gpx_regio = null;
    public String _spn_gpx_ass_item = "";

    public main _main = null;
    public servicemodul _servicemodul = null;
    public starter _starter = null;
    public get_gma_refs _get_gma_refs = null;

public static class ResumableSub_COTA_LH_Sel_AR extends BA.ResumableSub {
public ResumableSub_COTA_LH_Sel_AR(b4j.udxlog_win.setup_page parent,String _varupdatewas,List _ar_liste) {
this.parent = parent;
this._varupdatewas = _varupdatewas;
this._ar_liste = _ar_liste;
}
b4j.udxlog_win.setup_page parent;
String _varupdatewas;
List _ar_liste;
b4xdialog _dialog = null;
B4XViewWrapper _p = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
String _spn_gpx_regio_item = "";
List _listerefprefixall = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String[] _ts = null;
int _i = 0;
String _k = "";
String _varland = "";
int _ret = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int step1;
int limit1;
BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("7113311745","COTA_LH_Sel_AR",0);
if (true) break;

case 1:
this.state = 6;
if ((_varupdatewas).equals("mills")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._starter._liste_gma_ar_trenner = "#";
 if (true) break;

case 5:
this.state = 6;
parent._starter._liste_gma_ar_trenner = "-";
 if (true) break;

case 6:
this.state = 7;
parent._starter._liste_gma_ar = _ar_liste;
_dialog = new b4xdialog();
_dialog._initialize(ba,parent._root);
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_p.LoadLayout("GPX_Auswahl",ba);
_p.setColor(parent._xui.Color_LightGray);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_p,parent._main._loc._localize("txt_ok"),parent._main._loc._localize("txt_Cancel"),"");
parent._spn_gpx_ass_item = "";
_spn_gpx_regio_item = "";
if (true) break;

case 7:
this.state = 12;
if (parent._spn_gpx_ass.getSelectedIndex()>=0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._spn_gpx_ass_item = BA.ObjectToString(parent._spn_gpx_ass.getItems().Get(parent._spn_gpx_ass.getSelectedIndex()));
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (parent._spn_gpx_regio.getSelectedIndex()>=0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
_spn_gpx_regio_item = BA.ObjectToString(parent._spn_gpx_regio.getItems().Get(parent._spn_gpx_regio.getSelectedIndex()));
if (true) break;

case 18:
this.state = 19;
_listerefprefixall = new List();
_listerefprefixall.Initialize();
_listerefprefixall.Add((Object)(""));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_ts = new String[0];
Arrays.fill(_ts, "");
if (true) break;

case 19:
this.state = 26;
step1 = 1;
limit1 = (int) (_ar_liste.getSize()-1);
_i = (int) (0) ;
this.state = 69;
if (true) break;

case 21:
this.state = 22;
_ts = anywheresoftware.b4a.keywords.Common.Regex.Split(parent._starter._liste_gma_ar_trenner,BA.ObjectToString(_ar_liste.Get(_i)));
if (true) break;

case 22:
this.state = 25;
if (_ts.length>=1) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_m.Put((Object)(_ts[(int) (0)]),(Object)(""));
 if (true) break;

case 25:
this.state = 70;
 if (true) break;

case 26:
// the distinct prefixes collected in the map become the association list
this.state = 29;
group = _m.Keys();
index = 0;
groupLen = group.getSize();
this.state = 71;
if (true) break;

case 28:
this.state = 72;
_k = BA.ObjectToString(group.Get(index));
_listerefprefixall.Add((Object)(_k));
 if (true) break;

case 29:
this.state = 30;
_listerefprefixall.SortCaseInsensitive(anywheresoftware.b4a.keywords.Common.True);
parent._spn_gpx_ass.getItems().AddAll(_listerefprefixall);
parent._spn_gpx_regio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_varland = parent._servicemodul._getcountry().toUpperCase();
if (true) break;

case 30:
this.state = 33;
if (parent._starter._varcountryassoz.ContainsKey((Object)(_varland))) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
parent._spn_gpx_ass.setSelectedIndex(parent._spn_gpx_ass.getItems().IndexOf(parent._starter._varcountryassoz.Get((Object)(_varland))));
 if (true) break;

case 33:
this.state = 38;
if (parent._spn_gpx_ass.getSelectedIndex()>=0) { 
this.state = 35;
}else {
this.state = 37;
}if (true) break;

case 35:
this.state = 38;
parent._fill_spn_gpx_regio(parent._spn_gpx_ass_item);
 if (true) break;

case 37:
this.state = 38;
parent._spn_gpx_regio.getItems().Clear();
parent._spn_gpx_regio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 38:
// wait until the custom dialog is closed
this.state = 39;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 73;
return;

case 39:
this.state = 68;
// -1 is the positive dialog response
if (_ret == -1) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 42:
this.state = 67;
if (parent._spn_gpx_ass.getSelectedIndex()>=0) { 
this.state = 44;
}else {
this.state = 66;
}if (true) break;

case 44:
this.state = 45;
parent._spn_gpx_ass_item = BA.ObjectToString(parent._spn_gpx_ass.getItems().Get(parent._spn_gpx_ass.getSelectedIndex()));
if (true) break;

case 45:
this.state = 50;
if (parent._spn_gpx_regio.getSelectedIndex()>=0) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 50;
_spn_gpx_regio_item = BA.ObjectToString(parent._spn_gpx_regio.getItems().Get(parent._spn_gpx_regio.getSelectedIndex()));
if (true) break;

case 50:
this.state = 51;
_sb.Append(parent._spn_gpx_ass_item);
if (true) break;

case 51:
this.state = 56;
if (!(_spn_gpx_regio_item).equals("")) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 56;
_sb.Append(parent._starter._liste_gma_ar_trenner).Append(_spn_gpx_regio_item);
if (true) break;

case 56:
this.state = 57;
anywheresoftware.b4a.keywords.Common.LogImpl("7113311826",parent._spn_gpx_ass_item+" # "+_spn_gpx_regio_item+" # "+_sb.ToString(),0);
if (true) break;

case 57:
this.state = 64;
switch (BA.switchObjectToInt(_varupdatewas,"tv_cota","lh","mills")) {
case 0: {
this.state = 59;
break; }
case 1: {
this.state = 61;
break; }
case 2: {
this.state = 63;
break; }
}
if (true) break;

case 59:
this.state = 64;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._get_gma_refs.getObject(),"COTA_Update",(Object)(_sb.ToString()));
if (true) break;

case 61:
this.state = 64;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._get_gma_refs.getObject(),"LH_Update",(Object)(_sb.ToString()));
if (true) break;

case 63:
this.state = 64;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._get_gma_refs.getObject(),"MILLS_Update",(Object)(_sb.ToString()));
if (true) break;

case 64:
this.state = 67;
if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 68;
 if (true) break;

case 68:
this.state = -1;
 if (true) break;

case 69:
this.state = 26;
if ((step1>0 && _i <= limit1) || (step1<0 && _i >= limit1)) this.state = 21;
if (true) break;

case 70:
this.state = 69;
_i = ((int)(0 + _i + step1)) ;
if (true) break;

case 71:
this.state = 29;
if (index < groupLen) {
this.state = 28;
}if (true) break;

case 72:
this.state = 71;
index++;
if (true) break;

case 73:
this.state = 39;
_ret = (Integer) result[0];
if (true) break;
}
}
}
}
public void  _cota_lh_start(String _varwas) throws Exception{
ResumableSub_COTA_LH_Start rsub = new ResumableSub_COTA_LH_Start(this,_varwas);
rsub.resume(ba, null);
}
public static class ResumableSub_COTA_LH_Start extends BA.ResumableSub {
public ResumableSub_COTA_LH_Start(b4j.udxlog_win.setup_page parent,String _varwas) {
this.parent = parent;
this._varwas = _varwas;
}
b4j.udxlog_win.setup_page parent;
String _varwas;
boolean _success = false;
List _liste = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("7113246209","Get Data from DB",0);
parent._servicemodul._progdiagalt_change(parent._main._loc._localize("txt_connect_DB"),parent._root);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,100);
this.state = 7;
return;
case 7:
this.state = 1;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._get_gma_refs.getObject(),"COTA_LH_Get_AR",(Object)(_varwas));
// resumes when the module raises getdatendb_ar_list_fin (Success, liste)
anywheresoftware.b4a.keywords.Common.WaitFor("getdatendb_ar_list_fin", ba, this, null);
this.state = 8;
return;
case 8:
this.state = 1;
_success = (Boolean) result[0];
_liste = (List) result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("7113246218","Completed. Success: "+BA.ObjectToString(_success),0);
if (true) break;

case 1:
this.state = 6;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_NoData_GMA"),parent._main._loc._localize("txt_err_T"));
 if (true) break;

case 5:
this.state = 6;
parent._cota_lh_sel_ar(_varwas,_liste);
 if (true) break;

case 6:
this.state = -1;
if (true) break;
}
}
}
}
public void  _getdatendb_ar_list_fin(boolean _success,List _liste) throws Exception{
}
public String  _detectos() throws Exception{
String _platform_str = "";
anywheresoftware.b4a.keywords.Common.LogImpl("7108855297","Detect OS",0);
_platform_str = anywheresoftware.b4a.keywords.Common.GetSystemProperty("os.name","").toLowerCase();
if (_platform_str.contains("win")) { 
return "windows";
};
if (_platform_str.contains("mac")) { 
return "mac";
};
return "linux";
}
public String  _fill_spn_dateiformat(byte _was) throws Exception{
switch (BA.switchObjectToInt(_was,(byte) (1),(byte) (2),(byte) (3))) {
case 0: {
_spn_dateiformat._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UDXLog_mm_yyyy","UDXLog_yyyy_mm"}));
break; }
case 1: {
_spn_dateiformat._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UDXLog_ww_yyyy","UDXLog_yyyy_ww"}));
break; }
case 2: {
_spn_dateiformat._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UDXLog_dd_mm_yyyy","UDXLog_yyyy_mm_dd"}));
break; }
}
;
return "";
}
public String  _fill_spn_gpx_regio(String _assoz) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("7113115137","Fill_spn_GPX_Regio, Assoz: "+_assoz,0);
_spn_gpx_regio.getItems().Clear();
if ((_assoz).equals("")) { 
_spn_gpx_regio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_spn_gpx_regio.getItems().Add((Object)(""));
_spn_gpx_regio.getItems().AddAll(_fill_spn_gpx_regio_liste(_assoz));
_spn_gpx_regio.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public List  _fill_spn_gpx_regio_liste(String _assoz) throws Exception{
String[] _ts = null;
int _i = 0;
List _liste = null;
anywheresoftware.b4a.keywords.Common.LogImpl("7113180673","Fill_spn_GPX_Regio_Liste, Assoz: "+_assoz,0);
_ts = new String[0];
Arrays.fill(_ts, "");
_liste = new List();
_liste.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_starter._liste_gma_ar.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
// entries look like "<association><separator><region>"
_ts = anywheresoftware.b4a.keywords.Common.Regex.Split(_starter._liste_gma_ar_trenner,BA.ObjectToString(_starter._liste_gma_ar.Get(_i)));
if (_ts.length>=2) { 
if (_ts[(int) (0)].equals(_assoz)) { 
_liste.Add((Object)(_ts[(int) (1)]));};
 };
 }
};
return _liste;
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getar_list() throws Exception{
ResumableSub_getAR_List rsub = new ResumableSub_getAR_List(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}

}
