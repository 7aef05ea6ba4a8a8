package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.dateutils;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public JFX _fx = null;
    public String _vardateformat = "";
    public boolean _varchange = false;
    public boolean _varchangedateform = false;
    public b4xcombobox _spinnersavemode = null;
    public b4xcombobox _spn_dateiformat = null;
    public LabelWrapper _lbl_dateiformat = null;
    public int _varstatussavemode = 0;
    public TextInputControlWrapper.TextFieldWrapper _lbl_dateinamein = null;
    public ButtonWrapper _lbl_dateiname = null;
    public TextInputControlWrapper.TextFieldWrapper _box_name_call = null;
    public TextInputControlWrapper.TextFieldWrapper _box_name_name = null;
    public ComboBoxWrapper _spn_gpx_ass = null;
    public ComboBoxWrapper _spn_gpx_regio = null;
    public String _spn_gpx_ass_item = "";
    public dateutils _dateutils = null;
    public main _main = null;
    public servicemodul _servicemodul = null;
    public starter _starter = null;
    public get_gma_refs _get_gma_refs = null;
    public setup _setup = null;

    public String _setsyslog(boolean _val) throws Exception{
JavaObject _jo = null;
JavaObject _joutput = null;
Common.LogImpl("7114360321","==>SetSyslog, ValueChanged, "+BA.ObjectToString(_val),0);
_jo = new JavaObject();
if (_val==__c.True) { 
Common.LogImpl("7114360325","Schreibe in File",0);
long _now = DateTime.getNow();
// week of the year, counted from the weekday of January 1st
int _offset = DateTime.GetDayOfWeek(dateutils._setdate(DateTime.GetYear(_now),(int) (1),(int) (1)))-1;
byte _week = (byte) (int) (Common.Floor((DateTime.GetDayOfYear(_now)-1+_offset)/(double)7)+1);
String _filename = "UDXLog_Loggin_"+Common.SmartStringFormatter("",(Object)(DateTime.GetYear(_now)))+"_"+Common.SmartStringFormatter("",(Object)(_week))+".txt";
Common.LogImpl("7114360332",starter._pfad_syslog+", "+_filename,0);
File.OutputStreamWrapper _out = File.OpenOutput(starter._pfad_syslog,_filename,__c.True);
_jo.InitializeNewInstance("java.io.PrintStream",new Object[]{_out.getObject(),(Object)(__c.True),(Object)("utf8")});
JavaObject _system = new JavaObject();
_system.InitializeStatic("java.lang.System");
_system.RunMethod("setOut",new Object[]{_jo.getObject()});
_system.RunMethod("setErr",new Object[]{_jo.getObject()});
 }else {
Common.LogImpl("7114360344","Schreibe local",0);
_jo.InitializeStatic("java.io.FileDescriptor");
_joutput = new JavaObject();
_joutput.InitializeNewInstance("java.io.FileOutputStream",new Object[]{(Object)(_jo.GetField("out"))});
_jo.InitializeNewInstance("java.io.PrintStream",new Object[]{_joutput.getObject(),(Object)(__c.True),(Object)("utf8")});
JavaObject _system = new JavaObject();
_system.InitializeStatic("java.lang.System");
_system.RunMethod("setOut",new Object[]{_jo.getObject()});
_system.RunMethod("setErr",new Object[]{_jo.getObject()});
 };
return "";
}
public String  _spinnerdateformat_selectedindexchanged(int _index,Object _value) throws Exception{
Common.LogImpl("7109314049","SpinnerDateFormat_SelectedIndexChanged",0);
_varchange = __c.True;
_varchangedateform = __c.True;
_vardateformat = BA.ObjectToString(_value);
_servicemodul._datumformatservice();
return "";
}
public String  _spinnersavemode_selectedindexchanged(int _index) throws Exception{
int _lvcampaigntype = 0;
_lvcampaigntype = _spinnersavemode._getselectedindex();
Common.LogImpl("7108527618","SpinnerSaveMode, Sel. Index: "+BA.NumberToString(_lvcampaigntype),0);
if (_varstatussavemode!=_lvcampaigntype) { 
_lbl_dateiname.setVisible(__c.False);
_lbl_dateinamein.setVisible(__c.False);
_lbl_dateiformat.setVisible(__c.False);
_spn_dateiformat._mbase.setVisible(__c.False);
switch (_index) {
case 1: {
_lbl_dateiformat.setVisible(__c.True);
_spn_dateiformat._mbase.setVisible(__c.True);
_fill_spn_dateiformat((byte) (1));
 break; }
case 2: {
_lbl_dateiformat.setVisible(__c.True);
_spn_dateiformat._mbase.setVisible(__c.True);
_fill_spn_dateiformat((byte) (2));
 break; }
case 3: {
_spn_dateiformat._mbase.setVisible(__c.True);
_lbl_dateiformat.setVisible(__c.True);
_fill_spn_dateiformat((byte) (3));
 break; }
case 4: {
_lbl_dateinamein.setVisible(__c.True);
_lbl_dateiname.setVisible(__c.True);
 break; }
default:
 break;
}
;
Common.LogImpl("7108527643","varChange SpinnerSaveMode Change",0);
_varchange = __c.True;
_varstatussavemode = _spinnersavemode._getselectedindex();
 };
return "";
}
public String  _spn_gpx_ass_valuechanged(Object _value) throws Exception{
Common.LogImpl("7113049601","spn_GPX_Ass Click, Value: "+BA.ObjectToString(_value),0);
_fill_spn_gpx_regio(BA.ObjectToString(_value));
return "";
}
public String  _spn_name_valuechanged(Object _value) throws Exception{
String[] _ts_split = null;
Common.LogImpl("7112066561","spn_Name_ItemClick",0);
_ts_split = __c.Regex.Split(";",BA.ObjectToString(_value));
try {
if ((_value).equals((Object)(""))==false) { 
_box_name_name.setText(_ts_split[(int) (1)].trim());
_box_name_call.setText(_ts_split[(int) (0)].trim().toUpperCase());
 }else {
_box_name_call.setText(BA.ObjectToString(""));
_box_name_name.setText(BA.ObjectToString(""));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("7112066573",BA.ObjectToString(Common.LastException(ba)),0);
_box_name_call.setText(BA.ObjectToString(""));
_box_name_name.setText(BA.ObjectToString(""));
 };
return "";
}
public String  _spn_setup3_sortlogview_selectedindexchanged(int _index,Object _value) throws Exception{
Common.LogImpl("7109445121","spn_SetUp3_SortLogView_SelectedIndexChanged, "+Common.SmartStringFormatter("",(Object)(_index))+",-"+Common.SmartStringFormatter("",_value)+"-",0);
_varchange = __c.True;
_setup._varsetup3_sortlogview = BA.ObjectToString(_value);
Common.LogImpl("7109445124",""+Common.SmartStringFormatter("",(Object)(_setup._varsetup3_sortlogview))+"\n\t----------",0);
return "";
}
public String  _sw_syslog_valuechanged(boolean _val) throws Exception{
Common.LogImpl("7114294785","==>sw_Syslog ValueChanged",0);
_varchange = __c.True;
_setsyslog(_val);
return "";
}
public void  _update_gpx() throws Exception{
ResumableSub_update_GPX rsub = new ResumableSub_update_GPX(this);
rsub.resume(ba, null);
}
public static class ResumableSub_update_GPX extends BA.ResumableSub {
public ResumableSub_update_GPX(setup_page parent) {
this.parent = parent;
}
setup_page parent;
b4xdialog _dialog = null;
B4XViewWrapper _p = null;
Common.ResumableSubWrapper _rs = null;
List _listerefprefixall = null;
Map _m = null;
String[] _ts = null;
int _i = 0;
String _k = "";
String _varland = "";
int _ret = 0;
StringBuilderWrapper _sb = null;
String _spn_gpx_regio_item = "";
int step1;
int limit1;
BA.IterableList group15;
int index15;
int groupLen15;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
Common.LogImpl("7112787457","update_GPX",0);
parent._starter._liste_gma_ar_trenner = "/";
_dialog = new b4xdialog();
_dialog._initialize(ba,parent._root);
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (150)));
_p.LoadLayout("GPX_Auswahl",ba);
// light gray
_p.setColor(0xFFCCCCCC);
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_p,parent._main._loc._localize("txt_ok"),parent._main._loc._localize("txt_Cancel"),"");
_listerefprefixall = new List();
_listerefprefixall.Initialize();
_listerefprefixall.Add((Object)(""));
_m = new Map();
_m.Initialize();
_ts = new String[(int) (0)];
java.util.Arrays.fill(_ts,"");
if (true) break;

case 1:
//for
this.state = 8;
step1 = 1;
limit1 = (int) (parent._starter._liste_gma_ar.getSize()-1);
_i = (int) (0) ;
this.state = 36;
if (true) break;

case 3:
//C
this.state = 4;
_ts = parent.__c.Regex.Split("/",BA.ObjectToString(parent._starter._liste_gma_ar.Get(_i)));
if (true) break;

case 4:
//if
this.state = 7;
if (_ts.length>=1) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_m.Put((Object)(_ts[(int) (0)]),(Object)(""));
 if (true) break;

case 7:
//C
this.state = 37;
if (true) break;

case 37:
//for
this.state = 36;
_i = (int) (_i + step1) ;
if (true) break;

case 8:
//for
this.state = 11;
group15 = _m.Keys();
index15 = 0;
groupLen15 = group15.getSize();
this.state = 38;
if (true) break;

case 10:
//C
this.state = 39;
_listerefprefixall.Add((Object)(_k));
 if (true) break;

case 39:
//C
this.state = 38;
index15++;
if (true) break;

case 11:
//C
this.state = 12;
_listerefprefixall.SortCaseInsensitive(parent.__c.True);
parent._spn_gpx_ass.getItems().AddAll(_listerefprefixall);
parent._spn_gpx_ass.setSelectedIndex((int) (0));
parent._spn_gpx_ass_item = BA.ObjectToString(parent._spn_gpx_ass.getItems().Get(parent._spn_gpx_ass.getSelectedIndex()));
parent._spn_gpx_regio.setEnabled(parent.__c.False);
_varland = parent._servicemodul._getcountry().toUpperCase();
if (true) break;

case 12:
//if
this.state = 15;
if (parent._starter._varcountryassoz.ContainsKey((Object)(_varland))) { 
this.state = 14;
}if (true) break;

case 14:
//C
this.state = 15;
parent._spn_gpx_ass.setSelectedIndex(parent._spn_gpx_ass.getItems().IndexOf(parent._starter._varcountryassoz.Get((Object)(_varland))));
 if (true) break;

case 15:
//if
this.state = 20;
if (parent._spn_gpx_ass.getSelectedIndex()>=0) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
//C
this.state = 20;
parent._fill_spn_gpx_regio(parent._spn_gpx_ass_item);
 if (true) break;

case 19:
//C
this.state = 20;
parent._spn_gpx_regio.getItems().Clear();
parent._spn_gpx_regio.setEnabled(parent.__c.False);
 if (true) break;

case 20:
//C
this.state = 21;
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 40;
return;
case 40:
//C
this.state = 21;
_ret = (int) result[0];
if (true) break;

case 21:
//if
this.state = 35;
if (_ret==parent._fx.DialogResponse.POSITIVE) { 
this.state = 23;
}if (true) break;

case 23:
//C
this.state = 24;
_sb = new StringBuilderWrapper();
_sb.Initialize();
parent._spn_gpx_ass_item = BA.ObjectToString(parent._spn_gpx_ass.getItems().Get(parent._spn_gpx_ass.getSelectedIndex()));
_sb.Append(parent._spn_gpx_ass_item);
_spn_gpx_regio_item = "";
if (true) break;

case 24:
//if
this.state = 29;
if (parent._spn_gpx_regio.getSelectedIndex()<0) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
//C
this.state = 29;
_spn_gpx_regio_item = "";
 if (true) break;

case 28:
//C
this.state = 29;
_spn_gpx_regio_item = BA.ObjectToString(parent._spn_gpx_regio.getItems().Get(parent._spn_gpx_regio.getSelectedIndex()));
 if (true) break;

case 29:
//if
this.state = 34;
if (_spn_gpx_regio_item.equals("") == false) { 
this.state = 31;
}if (true) break;

case 31:
//C
this.state = 34;
_sb.Append("/").Append(_spn_gpx_regio_item);
 if (true) break;

case 34:
//C
this.state = 35;
parent.__c.LogImpl("7112787527",parent._spn_gpx_ass_item+" - "+_spn_gpx_regio_item+" - "+_sb.ToString(),0);
parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_GPX_Load"),parent._root);
parent._get_gma_refs._getdatendb(_sb.ToString());
 if (true) break;

case 35:
//C
this.state = -1;
if (true) break;

case 36:
//for
this.state = 8;
if ((step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1)) this.state = 3;
if (true) break;

case 38:
//for
this.state = 11;
if (index15 < groupLen15) {
this.state = 10;
_k = BA.ObjectToString(group15.Get(index15));}
if (true) break;

default:
if (true) break;
}
}
}
}
public Common.ResumableSubWrapper  _updatevalues(Object _text_in) throws Exception{
ResumableSub_UpdateValues rsub = new ResumableSub_UpdateValues(this,_text_in);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
