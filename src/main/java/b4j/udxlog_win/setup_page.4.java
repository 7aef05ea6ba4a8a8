package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.customlistview;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public static class _titemdata{
		public boolean IsInitialized;
		public String Wert;
		public String tag;
		public int Farbe;
		public void Initialize() {
			IsInitialized = true;
			Wert = "";
			tag = "";
			Farbe = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_phat = null;
public setupservice _kvs = null;
public boolean _varchange = false;
public customlistview _modes_clv = null;
public main _main = null;
public servicemodul _servicemodul = null;
public b4xpages _b4xpages = null;
public String _btn_mode_down_click() throws Exception{
int _n = 0;
b4j.udxlog_win.setup_page._titemdata _tid = null;
 //BA.debugLine="Sub btn_mode_down_Click";
 //BA.debugLine="Log(\"btn_mode_up Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7114753537","btn_mode_up Click",0);
 //BA.debugLine="Dim n As Int = getSelectedMode";
_n = _getselectedmode();
 //BA.debugLine="Dim tId As titemData";
_tid = new b4j.udxlog_win.setup_page._titemdata();
 //BA.debugLine="If n < modes_clv.Size-1 Then";
if (_n<_modes_clv._getsize()-1) { 
 //BA.debugLine="tId.Wert = modes_clv.GetValue(n)";
_tid.Wert /*String*/  = BA.ObjectToString(_modes_clv._getvalue(_n));
 //BA.debugLine="tId.tag = modes_clv.Getpanel(n).Tag";
_tid.tag /*String*/  = BA.ObjectToString((_modes_clv._getpanel(_n).getTag()));
 //BA.debugLine="tId.Farbe = modes_clv.Getpanel(n).Color";
_tid.Farbe /*int*/  = _modes_clv._getpanel(_n).getColor();
 //BA.debugLine="modes_clv.RemoveAt(n)";
_modes_clv._removeat(_n);
 //BA.debugLine="modes_clv.InsertAtTextItem(n+1, tId.Wert, tId.W";
_modes_clv._insertattextitem(_n+1,_tid.Wert /*String*/ ,_tid.Wert /*String*/ );
 //BA.debugLine="modes_clv.Getpanel(n+1).Tag = tId.tag";
_modes_clv._getpanel(_n+1).setTag(_tid.tag /*String*/ );
 //BA.debugLine="modes_clv.Getpanel(n+1).Color = tId.Farbe";
_modes_clv._getpanel(_n+1).setColor(_tid.Farbe /*int*/ );
 };
 //BA.debugLine="setSelectedMode(n+1)";
_setselectedmode((int) (_n+1));
 //BA.debugLine="End Sub";
return "";
}
public String  _btn_mode_up_click() throws Exception{
int _n = 0;
b4j.udxlog_win.setup_page._titemdata _tid = null;
 //BA.debugLine="Sub btn_mode_up_Click";
 //BA.debugLine="Log(\"btn_mode_up Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7114688001","btn_mode_up Click",0);
 //BA.debugLine="Dim n As Int = getSelectedMode";
_n = _getselectedmode();
 //BA.debugLine="Dim tId As titemData";
_tid = new b4j.udxlog_win.setup_page._titemdata();
 //BA.debugLine="If n > 0 Then";
if (_n>0) { 
 //BA.debugLine="tId.Wert = modes_clv.GetValue(n)";
_tid.Wert /*String*/  = BA.ObjectToString(_modes_clv._getvalue(_n));
 //BA.debugLine="tId.tag = modes_clv.Getpanel(n).Tag";
_tid.tag /*String*/  = BA.ObjectToString((_modes_clv._getpanel(_n).getTag()));
 //BA.debugLine="tId.Farbe = modes_clv.Getpanel(n).Color";
_tid.Farbe /*int*/  = _modes_clv._getpanel(_n).getColor();
 //BA.debugLine="modes_clv.RemoveAt(n)";
_modes_clv._removeat(_n);
 //BA.debugLine="modes_clv.InsertAtTextItem(n-1, tId.Wert, tId.W";
_modes_clv._insertattextitem(_n-1,_tid.Wert /*String*/ ,_tid.Wert /*String*/ );
 //BA.debugLine="modes_clv.Getpanel(n-1).Tag = tId.tag";
_modes_clv._getpanel(_n-1).setTag(_tid.tag /*String*/ );
 //BA.debugLine="modes_clv.Getpanel(n-1).Color = tId.Farbe";
_modes_clv._getpanel(_n-1).setColor(_tid.Farbe /*int*/ );
 };
 //BA.debugLine="setSelectedMode(n-1)";
_setselectedmode((int) (_n-1));
 //BA.debugLine="End Sub";
return "";
}
public static class ResumableSub_btn_Load_Setup_Click extends BA.ResumableSub {
public ResumableSub_btn_Load_Setup_Click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
anywheresoftware.b4j.objects.SQL _sql_i = null;
String _quelle = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
boolean _contqrg = false;
int _r = 0;
int step11;
int limit11;
int step23;
int limit23;
int step27;
int limit27;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
 //BA.debugLine="Log(\"btn Load Setup Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7109051905","btn Load Setup Click",0);
 //BA.debugLine="Dim sql_i As SQL";
_sql_i = new anywheresoftware.b4j.objects.SQL();
 // let the user pick the database file to import
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file("","db",anywheresoftware.b4a.keywords.Common.False,parent._b4xpages._getnativeparent(parent)));
this.state = 50;
return;
case 50:
this.state = 1;
_quelle = (String) result[0];
;
 //BA.debugLine="If quelle <> \"\" Then";
if (true) break;

case 1:
this.state = 49;
if ((_quelle).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
 //BA.debugLine="Try";
if (true) break;

case 4:
this.state = 48;
this.catchState = 47;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 47;
 //BA.debugLine="sql_i.InitializeSQLite(File.GetFileParent(quelle";
_sql_i.InitializeSQLite(parent.__c.File.GetFileParent(_quelle),parent.__c.File.GetName(_quelle),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Dim rs As ResultSet = sql_i.ExecQuery(\"SELECT ke";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql_i.ExecQuery("SELECT key, value FROM Setup");
 //BA.debugLine="kvs.setupKey.Clear";
parent._kvs._setupkey.Clear();
 //BA.debugLine="kvs.import_ftp.Initialize";
parent._kvs._import_ftp.Initialize();
 //BA.debugLine="Log(\"11111111111111111111111111\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7109051920","11111111111111111111111111",0);
 //BA.debugLine="For i= 0 To kvs.setupKey.Size-1";
if (true) break;

case 7:
this.state = 10;
step11 = 1;
limit11 = (int) (parent._kvs._setupkey.getSize()-1);
_i = 0 ;
this.state = 51;
if (true) break;

case 51:
this.state = 10;
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 9;
if (true) break;

case 52:
this.state = 51;
_i = ((int)(0 + _i + step11)) ;
if (true) break;

case 9:
this.state = 52;
 //BA.debugLine="Log(kvs.setupKey.GetKeyAt(i) & \", \" & kvs.setupK";
parent.__c.LogImpl("7109051923",BA.ObjectToString(parent._kvs._setupkey.GetKeyAt(_i))+", "+BA.ObjectToString(parent._kvs._setupkey.GetValueAt(_i)),0);
 if (true) break;

case 10:
this.state = 17;
 //BA.debugLine="Do While rs.NextRow";
if (_rs.NextRow()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
 //BA.debugLine="Log(\"\" & rs.GetString2(0) & \", \" & rs.GetString2(";
parent.__c.LogImpl("7109051927",""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_rs.GetString2(0))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_rs.GetString2(1))+"",0);
 //BA.debugLine="kvs.setupKey.Put(rs.GetString2(0), rs.GetString2";
parent._kvs._setupkey.Put(_rs.GetString2(0),_rs.GetString2(1));
 if (true) break;

case 13:
this.state = 16;
 //BA.debugLine="If rs.GetString2(0).StartsWith(\"ftp\") Then";
if (_rs.GetString2(0).startsWith("ftp")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
 //BA.debugLine="kvs.import_ftp.Put(rs.GetString2(0), rs.GetStrin";
parent._kvs._import_ftp.Put(_rs.GetString2(0),_rs.GetString2(1));
 if (true) break;

case 16:
this.state = 10;
if (true) break;

case 17:
this.state = 18;
;
 //BA.debugLine="rs.Close";
_rs.Close();
 //BA.debugLine="Log(\"alles übertragen\")";
parent.__c.LogImpl("7109051934","alles übertragen",0);
 //BA.debugLine="For i= 0 To kvs.setupKey.Size-1";
if (true) break;

case 18:
this.state = 21;
step23 = 1;
limit23 = (int) (parent._kvs._setupkey.getSize()-1);
_i = 0 ;
this.state = 53;
if (true) break;

case 53:
this.state = 21;
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 20;
if (true) break;

case 54:
this.state = 53;
_i = ((int)(0 + _i + step23)) ;
if (true) break;

case 20:
this.state = 54;
 //BA.debugLine="Log(kvs.setupKey.GetKeyAt(i) & \", \" & kvs.setupK";
parent.__c.LogImpl("7109051937",BA.ObjectToString(parent._kvs._setupkey.GetKeyAt(_i))+", "+BA.ObjectToString(parent._kvs._setupkey.GetValueAt(_i)),0);
 if (true) break;

case 21:
this.state = 22;
;
 //BA.debugLine="read_setup";
parent._read_setup();
 //BA.debugLine="For i= 0 To kvs.setupKey.Size-1";
if (true) break;

case 22:
this.state = 25;
step27 = 1;
limit27 = (int) (parent._kvs._setupkey.getSize()-1);
_i = 0 ;
this.state = 55;
if (true) break;

case 55:
this.state = 25;
if ((step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27)) this.state = 24;
if (true) break;

case 56:
this.state = 55;
_i = ((int)(0 + _i + step27)) ;
if (true) break;

case 24:
this.state = 56;
 //BA.debugLine="Log(kvs.setupKey.GetKeyAt(i) & \", \" & kvs.setupK";
parent.__c.LogImpl("7109051943",BA.ObjectToString(parent._kvs._setupkey.GetKeyAt(_i))+", "+BA.ObjectToString(parent._kvs._setupkey.GetValueAt(_i)),0);
 if (true) break;

case 25:
this.state = 26;
;
 //BA.debugLine="Log(\"varChange to true in btn_Load_Setup\")";
parent.__c.LogImpl("7109051946","varChange to true in btn_Load_Setup",0);
 //BA.debugLine="varChange = True";
parent._varchange = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="Log(\"Lese Tabellenamen\")";
parent.__c.LogImpl("7109051949","Lese Tabellenamen",0);
 //BA.debugLine="rs = sql_i.ExecQuery(\"SELECT name FROM sqlite_ma";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql_i.ExecQuery("SELECT name FROM sqlite_master WHERE type = 'table'");
 //BA.debugLine="Dim contQRG As Boolean = False";
_contqrg = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Do While rs.NextRow";
if (true) break;

case 26:
this.state = 33;
if (_rs.NextRow()) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
 //BA.debugLine="If rs.GetString2(0) = \"QRG\" Then";
if (true) break;

case 29:
this.state = 32;
if ((_rs.GetString2(0)).equals("QRG")) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
 //BA.debugLine="contQRG = True";
_contqrg = anywheresoftware.b4a.keywords.Common.True;
 // table found, leave the loop
this.state = 33;
if (true) break;

case 32:
this.state = 26;
;
 if (true) break;

case 33:
this.state = 34;
;
 //BA.debugLine="Log(\"QRG?...\")";
parent.__c.LogImpl("7109051959","QRG?...",0);
 //BA.debugLine="If contQRG Then";
if (true) break;

case 34:
this.state = 41;
if (_contqrg) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
 //BA.debugLine="kvs.import_qrg.Initialize";
parent._kvs._import_qrg.Initialize();
 //BA.debugLine="rs = sql_i.ExecQuery(\"SELECT key, value FROM QRG";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql_i.ExecQuery("SELECT key, value FROM QRG");
 //BA.debugLine="Do While rs.NextRow";
if (true) break;

case 37:
this.state = 40;
if (_rs.NextRow()) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 37;
 //BA.debugLine="kvs.import_qrg.Put(rs.GetString2(0),rs.GetString";
parent._kvs._import_qrg.Put(_rs.GetString2(0),_rs.GetString2(1));
 if (true) break;

case 40:
this.state = 41;
;
 if (true) break;

case 41:
this.state = 42;
;
 //BA.debugLine="rs.Close";
_rs.Close();
 //BA.debugLine="xui.MsgboxAsync(main.loc.localize(\"txt_setup_impo";
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_setup_import_fin" /*String*/ ),parent._main._loc._localize("txt_import_fin" /*String*/ ));
 //BA.debugLine="Wait For MsgBox_Result (Result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 57;
return;
case 57:
this.state = 42;
_r = (Integer) result[0];
;
 //BA.debugLine="If lbl_Phat.Text.ToLowerCase.Contains(\"de.udxlog";
if (true) break;

case 42:
this.state = 45;
if (parent._lbl_phat.getText().toLowerCase().contains("de.udxlog")) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
 //BA.debugLine="xui.MsgboxAsync(main.loc.localize(\"txt_inport_Ph";
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_inport_Phat" /*String*/ ),"Problem Phat");
 //BA.debugLine="Wait For MsgBox_Result (Result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 58;
return;
case 58:
this.state = 45;
_r = (Integer) result[0];
;
 if (true) break;

case 45:
this.state = 48;
;
 if (true) break;

case 47:
this.state = 48;
this.catchState = 0;
 //BA.debugLine="xui.MsgboxAsync(main.loc.localize(\"txt_inport_fa";
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_inport_fail" /*String*/ ),"Fail");
 //BA.debugLine="Log(LastException)";
parent.__c.LogImpl("7109051981",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 //BA.debugLine="Wait For MsgBox_Result (Result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 59;
return;
case 59:
this.state = 48;
_r = (Integer) result[0];
;
 if (true) break;

case 48:
this.state = 49;
this.catchState = 0;
;
 if (true) break;

case 49:
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
catch (Exception e0) {
if (this.catchState == 0) {
throw e0;
}
this.state = this.catchState;
ba.setLastException(e0);
}
    }
}
}
public void  _btn_modes_click() throws Exception{
ResumableSub_btn_modes_click rsub = new ResumableSub_btn_modes_click(this);
rsub.resume(ba, null);
}
}
