package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.customlistview;
import javafx.scene.image.Image;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {


	public anywheresoftware.b4a.keywords.Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public anywheresoftware.b4j.objects.JFX _fx = null;
	public String _varlogpfad = "";
	public TextInputControlWrapper.TextFieldWrapper _lbl_phat = null;
	public boolean _varchange = false;
	public TextInputControlWrapper.TextFieldWrapper _lbl_dateinamein = null;
	public ComboBoxWrapper _spn_name = null;
	public TextInputControlWrapper.TextFieldWrapper _box_name_call = null;
	public TextInputControlWrapper.TextFieldWrapper _box_name_name = null;
	public LabelWrapper _lbl_name_sel = null;
	public customlistview _modes_clv = null;
	public customlistview _modes_clv_v = null;
	public TextInputControlWrapper.TextFieldWrapper _mode_in = null;
	public main _main = null;
	public servicemodul _servicemodul = null;
	public starter _starter = null;
	public service_zusatz_info _service_zusatz_info = null;
	public b4xpages _b4xpages = null;
public void  _lbl_dateiname_click() throws Exception{
ResumableSub_lbl_DateiName_Click rsub = new ResumableSub_lbl_DateiName_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_lbl_DateiName_Click extends BA.ResumableSub {
public ResumableSub_lbl_DateiName_Click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
String _ziel = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file(parent._lbl_phat.getText(),"db",anywheresoftware.b4a.keywords.Common.True,parent._b4xpages._getnativeparent(parent)));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_ziel = (String) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if ((_ziel.equals("") == false)) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._lbl_dateinamein.setText(anywheresoftware.b4a.keywords.Common.File.GetName(_ziel));
 //BA.debugLine="lbl_dateinamein.Text = File.GetName(ziel) 'Jetzt";
 //BA.debugLine="lbl_phat.Text = File.GetFileParent(ziel) 'und de";
parent._lbl_phat.setText(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_ziel));
;
if (true) break;

case 4:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
public String  _lbl_own_call_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub lbl_own_Call_TextChanged (Old As String, New A";
 //BA.debugLine="Log(\"lbl_own_Call TextChanged\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7109379585","lbl_own_Call TextChanged",0);
 //BA.debugLine="varChange = True";
_varchange = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="End Sub";
return "";
}
public String  _lbl_phat_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub lbl_phat_TextChanged (Old As String, New As St";
 //BA.debugLine="Log(\"lbl_phat Change\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7109248513","lbl_phat Change",0);
 //BA.debugLine="varChange = True";
_varchange = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="varlogpfad = New";
_varlogpfad = _new;
 //BA.debugLine="End Sub";
return "";
}
public String  _modes_add_click() throws Exception{
 int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("7114622465","Modes_Add_Click",0);
 //BA.debugLine="Log(\"Modes_Add_Click\")";
 //BA.debugLine="If mode_in.Text <> \"\" Then";
if ((_mode_in.getText().equals("") == false)) { 
 //BA.debugLine="modes_clv.Add(mode_in.Text, mode_in.Text)";
_modes_clv._insertattextitem(_modes_clv._getsize(),_mode_in.getText(),_mode_in.getText());
 //BA.debugLine="modes_clv.GetPanel (modes_clv.Size - 1).Tag =";
_modes_clv._getpanel((int) (_modes_clv._getsize()-1)).setTag((Object)("UnSelect"));
 //BA.debugLine="mode_in.Text = \"\"";
_mode_in.setText(BA.ObjectToString(""));
 };
 //BA.debugLine="For i = 0 To modes_clv_v.Size -1";
{
final int step5 = 1;
final int limit5 = (int) (_modes_clv_v._getsize()-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
 //BA.debugLine="If modes_clv_v.GetPanel (i).Tag = \"Select\" The";
if ((_modes_clv_v._getpanel(_i).getTag().equals("Select"))) { 
 //BA.debugLine="modes_clv.Add(modes_clv_v.GetValue(i), modes_c";
_modes_clv._insertattextitem(_modes_clv._getsize(),_modes_clv_v._getvalue(_i),_modes_clv_v._getvalue(_i));
 //BA.debugLine="modes_clv.GetPanel (modes_clv.Size -1).Tag = \"";
_modes_clv._getpanel((int) (_modes_clv._getsize()-1)).setTag((Object)("UnSelect"));
 //BA.debugLine="modes_clv_v.GetPanel(i).Tag = \"UnSelect\"";
_modes_clv_v._getpanel(_i).setTag((Object)("UnSelect"));
_modes_clv_v._getpanel(_i).setColor(_xui.Color_ARGB((int) (0xff),(int) (0xff),(int) (0),(int) (0xff)));
 };
 }
};
 //BA.debugLine="End Sub";
return "";
}
public String  _modes_clv_itemclick(int _index,Object _value) throws Exception{
String _tmp = "";
String[] _value1 = null;
anywheresoftware.b4a.keywords.Common.LogImpl("7114950145","Modes_CLV_ItemClick",0);
 //BA.debugLine="Log(\"Modes_CLV_ItemClick\")";
 //BA.debugLine="tmp = modes_clv.GetPanel (index).Tag";
_tmp = BA.ObjectToString(_modes_clv._getpanel(_index).getTag());
 //BA.debugLine="If tmp.Contains(\"Locked\") = False Then";
if (_tmp.contains("Locked")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Select Case tmp";
switch (BA.switchObjectToInt(_tmp,"UnSelect","Select")) {
case 0: {
 //BA.debugLine="modes_clv.GetPanel (index).Tag = \"Select\"";
_modes_clv._getpanel(_index).setTag((Object)("Select"));
 //BA.debugLine="modes_clv.GetPanel (index).Color = xui.COLOR_";
_modes_clv._getpanel(_index).setColor(_xui.Color_Red);
 break; }
case 1: {
 //BA.debugLine="modes_clv.GetPanel (index).Tag = \"UnSelect\"";
_modes_clv._getpanel(_index).setTag((Object)("UnSelect"));
 //BA.debugLine="modes_clv.GetPanel (index).Color = xui.COLOR_W";
_modes_clv._getpanel(_index).setColor(_xui.Color_White);
 break; }
}
;
 }else {
 //BA.debugLine="Log(\"is locked\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7114950158","is locked",0);
 //BA.debugLine="Dim value1() = Regex.Split(\" \", modes_clv.GetPa";
_value1 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",BA.ObjectToString(_modes_clv._getpanel(_index).getTag()));
 //BA.debugLine="Log(value1(0))";
anywheresoftware.b4a.keywords.Common.LogImpl("7114950160",_value1[(int) (0)],0);
 //BA.debugLine="Select Case value1(0)";
switch (BA.switchObjectToInt(_value1[(int) (0)],"UnSelect","Select")) {
case 0: {
 //BA.debugLine="modes_clv.GetPanel (index).Tag = \"Select Locke";
_modes_clv._getpanel(_index).setTag((Object)("Select Locked"));
 //BA.debugLine="modes_clv.GetPanel (index).Color = xui.COLOR_";
_modes_clv._getpanel(_index).setColor(_xui.Color_Magenta);
 break; }
case 1: {
 //BA.debugLine="modes_clv.GetPanel (index).Tag = \"UnSelect Lo";
_modes_clv._getpanel(_index).setTag((Object)("UnSelect Locked"));
 //BA.debugLine="modes_clv.GetPanel (index).Color = xui.COLOR_";
_modes_clv._getpanel(_index).setColor(_xui.Color_Yellow);
 break; }
}
;
 };
 //BA.debugLine="End Sub";
return "";
}
public String  _modes_clv_v_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("7115015681","Modes_CLV_V_ItemClick",0);
 //BA.debugLine="Log(\"Modes_CLV_V_ItemClick\")";
 //BA.debugLine="If modes_clv_v.GetPanel(index).Tag <> \"Locked\" Th";
if ((_modes_clv_v._getpanel(_index).getTag().equals((Object)("Locked")))==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Select Case modes_clv_v.GetPanel(index).Tag";
switch (BA.switchObjectToInt(_modes_clv_v._getpanel(_index).getTag(),"UnSelect","Select")) {
case 0: {
 //BA.debugLine="modes_clv_v.GetPanel(index).Tag = \"Select\"";
_modes_clv_v._getpanel(_index).setTag((Object)("Select"));
 //BA.debugLine="modes_clv_v.GetPanel(index).Color = xui.COLOR_";
_modes_clv_v._getpanel(_index).setColor(_xui.Color_Red);
 break; }
case 1: {
 //BA.debugLine="modes_clv_v.GetPanel(index).Tag = \"UnSelect\"";
_modes_clv_v._getpanel(_index).setTag((Object)("UnSelect"));
 //BA.debugLine="modes_clv_v.GetPanel(index).Color = xui.COLOR_W";
_modes_clv_v._getpanel(_index).setColor(_xui.Color_White);
 break; }
}
;
 };
 //BA.debugLine="End Sub";
return "";
}
public String  _modes_remove_click() throws Exception{
 int _i = -1;
 int _j = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("7114556929","Modes_Remove_Click",0);
 //BA.debugLine="Log(\"Modes_Remove_Click\")";
// rescan after each removal until a full pass finds no selected item
while (_i != _modes_clv._getsize()-1) {
 //BA.debugLine="For j = 0 To modes_clv.Size-1";
{
final int step3 = 1;
final int limit3 = (int) (_modes_clv._getsize()-1);
for (_j = (int) (0); (step3 > 0 && _j <= limit3) || (step3 < 0 && _j >= limit3); _j = ((int)(0 + _j + step3))) {
 //BA.debugLine="If modes_clv.GetPanel(j).Tag = \"Select\" Then";
if ((_modes_clv._getpanel(_j).getTag().equals((Object)("Select")))) { 
 //BA.debugLine="modes_clv.RemoveAt(j)";
_modes_clv._removeat(_j);
 //BA.debugLine="Exit";
if (true) break;
 };
_i = _j;
 }
};
 };
 //BA.debugLine="End Sub";
return "";
}
public void  _namen_service(String _dateiwas) throws Exception{
ResumableSub_Namen_Service rsub = new ResumableSub_Namen_Service(this,_dateiwas);
rsub.resume(ba, null);
}
public static class ResumableSub_Namen_Service extends BA.ResumableSub {
public ResumableSub_Namen_Service(b4j.udxlog_win.setup_page parent,String _dateiwas) {
this.parent = parent;
this._dateiwas = _dateiwas;
}
b4j.udxlog_win.setup_page parent;
String _dateiwas;
b4xdialog _dialog = null;
B4XViewWrapper _p = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
int _result = 0;
int _r_1 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="Log(\"Namen Service\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7112001025","Namen Service",0);
 //BA.debugLine="service_zusatz_info.initialize(DateiWas)";
parent._service_zusatz_info._initialize(_dateiwas);
 //BA.debugLine="Dim Dialog As B4XDialog";
_dialog = new b4xdialog();
 //BA.debugLine="Dialog.Initialize(root)";
_dialog._initialize(ba,parent._root);
 //BA.debugLine="Dim p As B4XView = xui.CreatePanel(\"\")";
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
 //BA.debugLine="P.SetLayoutAnimated(0,0,0,400dip,150dip)'X,Y,Wit";
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
 //BA.debugLine="P.LoadLayout(\"Namen\")";
_p.LoadLayout("Namen",ba);
_p.setColor((int) (0xffcccccc));
 //BA.debugLine="Dim rs As ResumableSub = Dialog.ShowCustom(P, \"OK";
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_p,"OK","","CANCEL");
 //BA.debugLine="box_name_call.RequestFocus";
parent._box_name_call.RequestFocus();
 //BA.debugLine="Dim res As ResultSet";
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLine="res = service_zusatz_info.sql_n.ExecQuery(\"SELEC";
_res = parent._service_zusatz_info._sql_n.ExecQuery("SELECT key, value FROM Infos ORDER BY key ASC");
 //BA.debugLine="spn_name.Items.Add(\"\")";
parent._spn_name.getItems().Add((Object)(""));
 //BA.debugLine="Do While res.NextRow";
if (true) break;

case 1:
//do while
this.state = 4;
while (_res.NextRow()) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
//C
this.state = 1;
 //BA.debugLine="spn_name.Items.Add(res.GetString2(0).Trim.ToUppe";
parent._spn_name.getItems().Add((Object)(_res.GetString2((int) (0)).trim().toUpperCase()+"; "+_res.GetString2((int) (1)).trim()));
 if (true) break;

case 4:
//C
this.state = 5;
;
 //BA.debugLine="res.Close";
_res.Close();
 //BA.debugLine="Wait For (rs) Complete (Result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 17;
return;
case 17:
//C
this.state = 5;
_result = (int) (BA.ObjectToNumber(result[0]));
;
 //BA.debugLine="lbl_name_sel.Text = \"Name/\" & DateiWas";
parent._lbl_name_sel.setText("Name/"+_dateiwas);
 //BA.debugLine="Select Result";
if (true) break;

case 5:
//select
this.state = 16;
switch (BA.switchObjectToInt(_result,new Object[]{anywheresoftware.b4j.objects.DialogResponse.CANCEL,anywheresoftware.b4j.objects.DialogResponse.POSITIVE,anywheresoftware.b4j.objects.DialogResponse.NEGATIVE})) {
case 0: {
this.state = 7;
if (true) break;
}
case 1: {
this.state = 9;
if (true) break;
}
case 2: {
this.state = 11;
if (true) break;
}
}
if (true) break;

case 7:
//C
this.state = 16;
 //BA.debugLine="Log(\"Cancel\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7112001051","Cancel",0);
 if (true) break;

case 9:
//C
this.state = 16;
 //BA.debugLine="Log(\"Edit/Update...\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7112001053","Edit/Update...",0);
 //BA.debugLine="service_zusatz_info.save_z_info(DateiWas,box_nam";
parent._service_zusatz_info._save_z_info(_dateiwas,parent._box_name_call.getText().toUpperCase(),parent._box_name_name.getText());
 //BA.debugLine="service_zusatz_info.updatenamen(DateiWas)";
parent._service_zusatz_info._updatenamen(_dateiwas);
 if (true) break;

case 11:
//C
this.state = 12;
 //BA.debugLine="Log(\"Kill\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7112001057","Kill",0);
parent._xui.Msgbox2Async(ba,parent._main._loc._localize("txt_SindSieSicher"),parent._main._loc._localize("txt_Sicher"),parent._main._loc._localize("txt_ja"),parent._main._loc._localize("txt_nein"),"",(Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 18;
return;
case 18:
//C
this.state = 12;
_r_1 = (int) (BA.ObjectToNumber(result[0]));
;
if (true) break;

case 12:
//if
this.state = 15;
if (_r_1==anywheresoftware.b4j.objects.DialogResponse.POSITIVE) { 
this.state = 14;
}if (true) break;

case 14:
//C
this.state = 15;
 //BA.debugLine="service_zusatz_info.deletecall (DateiWas, box_n";
parent._service_zusatz_info._deletecall(_dateiwas,parent._box_name_call.getText().toUpperCase());
 if (true) break;

case 15:
//C
this.state = 16;
;
 if (true) break;

case 16:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
public String  _rb_call_auto_selectedchange(boolean _selected) throws Exception{
 //BA.debugLine="Sub rb_Call_auto_SelectedChange (Selected As Boolean";
 //BA.debugLine="If Selected	Then";
if (_selected) { 
 //BA.debugLine="starter.callliste";
_starter._callliste();
 };
 //BA.debugLine="End Sub";
return "";
}
public void  _rb_call_ext_selectedchange(boolean _selected) throws Exception{
ResumableSub_rb_Call_Ext_SelectedChange rsub = new ResumableSub_rb_Call_Ext_SelectedChange(this,_selected);
rsub.resume(ba, null);
}
public static class ResumableSub_rb_Call_Ext_SelectedChange extends BA.ResumableSub {
public ResumableSub_rb_Call_Ext_SelectedChange(b4j.udxlog_win.setup_page parent,boolean _selected) {
this.parent = parent;
this._selected = _selected;
}
b4j.udxlog_win.setup_page parent;
boolean _selected;
String _varziel = "";
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
;
if (true) break;

case 1:
//if
this.state = 18;
if (_selected && parent._b4xpages._mainpage()._setupactive==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
;
 //BA.debugLine="If File.Exists(varlogpfad, \"Listen\") = False Then";
if (true) break;

case 4:
//if
this.state = 7;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._varlogpfad,"Listen")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="File.MakeDir(varlogpfad,\"Listen\")";
anywheresoftware.b4a.keywords.Common.File.MakeDir(parent._varlogpfad,"Listen");
 if (true) break;

case 7:
//C
this.state = 8;
;
 //BA.debugLine="Dim varziel As String = varlogpfad & \"\\Listen\"";
_varziel = parent._varlogpfad+"\\Listen";
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_listen_msg1")+anywheresoftware.b4a.keywords.Common.CRLF+parent._main._loc._localize("txt_listen_msg2"),parent._main._loc._localize("txt_copy"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 19;
return;
case 19:
//C
this.state = 8;
_r = (int) (BA.ObjectToNumber(result[0]));
;
 //BA.debugLine="If File.Exists(varziel, \"CallListe.txt\") Then";
if (true) break;

case 8:
//if
this.state = 17;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_varziel,"CallListe.txt")) { 
this.state = 10;
}else {
this.state = 16;
}if (true) break;

case 10:
//C
this.state = 11;
parent._xui.Msgbox2Async(ba,parent._main._loc._localize("txt_ex_call"),parent._main._loc._localize("txt_overwrite"),parent._main._loc._localize("txt_nein"),"",parent._main._loc._localize("txt_ja"),(Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 20;
return;
case 20:
//C
this.state = 11;
_r = (int) (BA.ObjectToNumber(result[0]));
;
if (true) break;

case 11:
//if
this.state = 14;
if (_r==parent._xui.DialogResponse_Negative) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
 //BA.debugLine="File.Copy(File.DirAssets, \"callliste.txt\", varzie";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"callliste.txt",_varziel,"CallListe.txt");
 if (true) break;

case 14:
//C
this.state = 17;
;
 if (true) break;

case 16:
//C
this.state = 17;
 //BA.debugLine="File.Copy(File.DirAssets, \"callliste.txt\", varzie";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"callliste.txt",_varziel,"CallListe.txt");
 if (true) break;

case 17:
//C
this.state = 18;
;
 //BA.debugLine="starter.callliste";
parent._starter._callliste();
 if (true) break;

case 18:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
public String  _rb_call_int_selectedchange(boolean _selected) throws Exception{
 //BA.debugLine="Sub rb_Call_int_SelectedChange (Selected As Boolea";
 //BA.debugLine="If Selected	Then";
if (_selected) { 
 //BA.debugLine="starter.callliste";
_starter._callliste();
 };
 //BA.debugLine="End Sub";
return "";
}
public void  _rb_listen_extern_selectedchange(boolean _selected) throws Exception{
ResumableSub_rb_Listen_extern_SelectedChange rsub = new ResumableSub_rb_Listen_extern_SelectedChange(this,_selected);
rsub.resume(ba, null);
}
}
