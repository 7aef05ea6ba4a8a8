package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.SQL;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public String _my_fd_phath = "";
public String _my_fd_datei = "";
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.gpx_service _gpx_service = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;

// Reads the summit table and exports it as CSV into the selected file
public void _gpx_db_export_csv(String _dateiname) throws Exception{
new ResumableSub_GPX_DB_Export_CSV(this,_dateiname).resume(ba, null);
}
public static class ResumableSub_GPX_DB_Export_CSV extends BA.ResumableSub {
public ResumableSub_GPX_DB_Export_CSV(b4j.udxlog_win.setup_page parent,String _dateiname) {
this.parent = parent;
this._dateiname = _dateiname;
}
b4j.udxlog_win.setup_page parent;
String _dateiname;
SQL _sql_db_exp = null;
List _l_exp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("7113573889","GPX_DB_Export_CSV",0);
_sql_db_exp = new SQL();
_l_exp = new List();
 if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_l_exp.Initialize();
_sql_db_exp.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",parent.__c.False);
_l_exp = parent._dbutils._executememorytable(_sql_db_exp,"SELECT * FROM Berge",(String[])(parent.__c.Null),(int)(0));
parent._gpx_db_export_csv_go(_l_exp,_dateiname);
parent.__c.Sleep(ba,this,(int)(100));
this.state = 7;
return;
case 7:
this.state = 6;
_sql_db_exp.Close();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
parent.__c.LogImpl("7113573903",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent._xui.MsgboxAsync(ba,parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_Exp_Err"),parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_t"));
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
       catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
       } 
    }
}
}
public String  _gpx_db_export_csv_go(List _l_exp,String _dateiname) throws Exception{
String[] _sl = null;
StringBuilderWrapper _sb = null;
File.TextWriterWrapper _tww = null;
int _j = 0;
int _k = 0;
__c.LogImpl("7113770497","GPX_DB_Export_CSV_go",0);
_tww = new File.TextWriterWrapper();
try {
_tww.Initialize(__c.File.OpenOutput(_my_fd_phath,_dateiname,__c.False).getObject());
_tww.WriteLine("Referenze(s);Lat;Lon;Name;Loc;Elev");
{
final int step5 = 1;
final int limit5 = (int)(_l_exp.getSize()-1);
for (_j = (int)(0); (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5)) ) {
_sl = ((String[])_l_exp.Get(_j));
_sb = new StringBuilderWrapper();
_sb.Initialize();
// every column of the row, each followed by ";"
{
final int step11 = 1;
final int limit11 = (int)(_sl.length-1);
for (_k = (int)(0); (step11 > 0 && _k <= limit11) || (step11 < 0 && _k >= limit11); _k = ((int)(0 + _k + step11)) ) {
_sb.Append(_sl[_k]).Append(";");
 }
}
_tww.WriteLine(_sb.ToString());
 }
}
_tww.Close();
_xui.MsgboxAsync(ba,_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_exp_fin"),_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_beendet_T"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("7113770520",BA.ObjectToString(__c.LastException(ba)),0);
_xui.MsgboxAsync(ba,_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_Exp_Err")+__c.CRLF+_servicemodul._http_err_check /*String*/ (__c.LastException(ba).getMessage(),"gpx_exp"),_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_T"));
 }
return "";
}
// Copies the summit database file into the selected file
public void _gpx_db_export_db(String _name) throws Exception{
new ResumableSub_GPX_DB_Export_DB(this,_name).resume(ba, null);
}
public static class ResumableSub_GPX_DB_Export_DB extends BA.ResumableSub {
public ResumableSub_GPX_DB_Export_DB(b4j.udxlog_win.setup_page parent,String _name) {
this.parent = parent;
this._name = _name;
}
b4j.udxlog_win.setup_page parent;
String _name;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("7113836033","GPX_DB_Export_DB",0);
if (true) break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
parent.__c.WaitFor("complete", ba, this, (Object)(parent.__c.File.CopyAsync(ba,parent._starter._pfad_service /*String*/ ,"BergePos.db",parent._my_fd_phath,_name)));
this.state = 13;
return;
case 13:
this.state = 4;
_success = (Boolean) result[0];
parent.__c.LogImpl("7113836036","Success: "+BA.ObjectToString(_success),0);
 if (true) break;

case 4:
this.state = 9;
if (_success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._xui.MsgboxAsync(ba,parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_exp_fin"),parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_beendet_T"));
 if (true) break;

case 8:
this.state = 9;
parent._xui.MsgboxAsync(ba,parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_Exp_Err")+parent.__c.CRLF+parent._servicemodul._http_err_check /*String*/ (parent.__c.LastException(ba).getMessage(),"gpx_exp"),parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_T"));
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
parent.__c.LogImpl("7113836046",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent._xui.MsgboxAsync(ba,parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_Exp_Err")+parent.__c.CRLF+parent._servicemodul._http_err_check /*String*/ (parent.__c.LastException(ba).getMessage(),"gpx_exp"),parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_T"));
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
       catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
       } 
    }
}
}
// Reads the summit table and exports it as GPX waypoints into the selected file
public void _gpx_db_export_gpx(String _dateiname) throws Exception{
new ResumableSub_GPX_DB_Export_GPX(this,_dateiname).resume(ba, null);
}
public static class ResumableSub_GPX_DB_Export_GPX extends BA.ResumableSub {
public ResumableSub_GPX_DB_Export_GPX(b4j.udxlog_win.setup_page parent,String _dateiname) {
this.parent = parent;
this._dateiname = _dateiname;
}
b4j.udxlog_win.setup_page parent;
String _dateiname;
SQL _sql_db_exp = null;
List _l_exp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("7113639425","GPX_DB_Export_GPX",0);
_sql_db_exp = new SQL();
_l_exp = new List();
 if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_l_exp.Initialize();
_sql_db_exp.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",parent.__c.False);
_l_exp = parent._dbutils._executememorytable(_sql_db_exp,"SELECT * FROM Berge",(String[])(parent.__c.Null),(int)(0));
parent._gpx_db_export_gpx_go(_l_exp,_dateiname);
parent.__c.Sleep(ba,this,(int)(100));
this.state = 7;
return;
case 7:
this.state = 6;
_sql_db_exp.Close();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
parent.__c.LogImpl("7113639440",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent._xui.MsgboxAsync(ba,parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_Exp_Err"),parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_t"));
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
       catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
       } 
    }
}
}
public String  _gpx_db_export_gpx_go(List _l_exp,String _dateiname) throws Exception{
String[] _sl = null;
File.TextWriterWrapper _tww = null;
int _j = 0;
__c.LogImpl("7113704961","GPX_DB_Export_GPX_Go",0);
_tww = new File.TextWriterWrapper();
try {
_tww.Initialize(__c.File.OpenOutput(_my_fd_phath,_dateiname,__c.False).getObject());
_tww.WriteLine("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
_tww.WriteLine("<gpx version=\"1.0\" creator=\"UDXLog"+__c.SmartStringFormatter("",main._varversion /*String*/ )+" \" xmlns=\"http://www.topografix.com/GPX/1/0\">");
{
final int step9 = 1;
final int limit9 = (int)(_l_exp.getSize()-1);
for (_j = (int)(0); (step9 > 0 && _j <= limit9) || (step9 < 0 && _j >= limit9); _j = ((int)(0 + _j + step9)) ) {
_sl = ((String[])_l_exp.Get(_j));
if (_sl.length>=5) { 
_tww.WriteLine("  <wpt lat=\""+__c.SmartStringFormatter("",_sl[(int)(1)])+"\" lon=\""+__c.SmartStringFormatter("",_sl[(int)(2)])+"\">");
if (_sl.length>6) { 
_tww.WriteLine("     <ele>"+__c.SmartStringFormatter("",_sl[(int)(6)])+"</ele>");
 }
_tww.WriteLine("     <name>"+__c.SmartStringFormatter("",_sl[(int)(0)])+", "+__c.SmartStringFormatter("",_sl[(int)(3)])+"</name>");
if ((_sl[(int)(5)]).equals("") == false) { 
_tww.WriteLine("     <cmt>"+__c.SmartStringFormatter("",_sl[(int)(4)])+", "+__c.SmartStringFormatter("",_sl[(int)(5)])+"</cmt>");
 }else {
_tww.WriteLine("     <cmt>"+__c.SmartStringFormatter("",_sl[(int)(4)])+"</cmt>");
 }
_tww.WriteLine("      <sym>Summit</sym>");
_tww.WriteLine("  </wpt>");
 }
 }
}
_tww.WriteLine("</gpx>");
_tww.Close();
_xui.MsgboxAsync(ba,_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_exp_fin"),_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_beendet_T"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("7113704996",BA.ObjectToString(__c.LastException(ba)),0);
_xui.MsgboxAsync(ba,_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_Exp_Err")+__c.CRLF+_servicemodul._http_err_check /*String*/ (__c.LastException(ba).getMessage(),"gpx_exp"),_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_T"));
 }
return "";
}
// Lets the user pick a GPX file and hands it to the GPX service for parsing
public void _gpx_import_rdy() throws Exception{
new ResumableSub_GPX_Import_rdy(this).resume(ba, null);
}
public static class ResumableSub_GPX_Import_rdy extends BA.ResumableSub {
public ResumableSub_GPX_Import_rdy(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
String _quelle = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._servicemodul._browse_file /*Object*/ ("","gpx",parent.__c.False,parent._b4xpages._getnativeparent(parent))));
this.state = 11;
return;
case 11:
this.state = 1;
_quelle = (String) result[0];
if (true) break;

case 1:
this.state = 10;
if ((_quelle).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._my_fd_datei = parent.__c.File.GetName(_quelle);
parent._my_fd_phath = parent.__c.File.GetFileParent(_quelle);
 if (true) break;

case 4:
this.state = 9;
if ((parent._my_fd_datei).equals("") == false && (parent._my_fd_phath).equals("") == false) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._servicemodul._progdiagalt /*String*/ (parent._main._loc /*b4j.udxlog_win.biloc*/ ._localizeparams("txt_Load_Parse_File",parent.__c.ArrayToList(new String[]{parent._my_fd_datei})),parent._root);
parent.__c.CallSubDelayed3(ba,(Object)(parent._gpx_service.getObject()),"ParseGPXFile",(Object)(parent._my_fd_phath),(Object)(parent._my_fd_phath));
 if (true) break;

case 8:
this.state = 9;
parent._xui.MsgboxAsync(ba,parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_noselect_Import"),parent._main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_noselect"));
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
public String  _gpx_service_fin(boolean _success,String _errormessage) throws Exception{
StringBuilderWrapper _sb = null;
__c.LogImpl("7112984065","GPX_Service_Fin",0);
_servicemodul._progdiagalt_off /*String*/ ();
if (_success) { 
__c.LogImpl("7112984070","Abgeschlossen",0);
_servicemodul._progdiagspin_off /*String*/ ();
 }else {
__c.LogImpl("7112984075","Fehler",0);
_sb = new StringBuilderWrapper();
_sb.Initialize();
_sb.Append(_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_GPX_DLErr")).Append(", ");
_sb.Append(__c.CRLF);
_sb.Append(_servicemodul._http_err_check /*String*/ (_errormessage,"GPX_DL"));
_xui.MsgboxAsync(ba,_sb.ToString(),_main._loc /*b4j.udxlog_win.biloc*/ ._localize("txt_err_T"));
 }
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
__c.LogImpl("7108265473","=== Init Setup_Page ===",0);
return this;
}
}
