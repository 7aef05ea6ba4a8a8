package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.dateutils;

public class gpx_service{
    public static gpx_service mostCurrent = new gpx_service();
    public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.gpx_service", null);
    public static Common __c;
    public static Timer _timer_dl;
    public static String _parsfile_pfad;
    public static String _parsfile_datei;
    public static String _dowhat;
    public static long _gpx_count;
    public static long _gpx_count_tmp;
    public static SQL _sql_g_in;
    public static String _query_gpx;
    public static String _gpx_target;
    public static String _gpx_target_neu;
    public static String _gpx_prog_txt;
    public static String _msg_txt_old;
    public static cssutils _cssutils;
    public static dateutils _dateutils;
    public static main _main;
    public static servicemodul _servicemodul;
    public static starter _starter;
    public static dbutils _dbutils;
    public static service_zusatz_info _service_zusatz_info;
    public static comaputilities _comaputilities;
    public static dxcc_modul _dxcc_modul;
    public static eqsl_upload _eqsl_upload;
    public static get_gma_refs _get_gma_refs;
    public static karte _karte;
    public static loc_service _loc_service;
    public static logcheck _logcheck;
    public static merge_service _merge_service;
    public static setup _setup;
    public static b4xcollections _b4xcollections;
    public static b4xpages _b4xpages;
    public static httputils2service _httputils2service;
    public static xuiviewsutils _xuiviewsutils;
static {
		ba.loadHtSubs(gpx_service.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.gpx_service", ba);
		}
__c = null;
_timer_dl = null;
_parsfile_pfad = "";
_parsfile_datei = "";
_dowhat = "";
_gpx_count = 0L;
_gpx_count_tmp = 0L;
_sql_g_in = null;
_query_gpx = "";
_gpx_target = "";
_gpx_target_neu = "";
_gpx_prog_txt = "";
_msg_txt_old = "";
_cssutils = null;
_dateutils = null;
_main = null;
_servicemodul = null;
_starter = null;
_dbutils = null;
_service_zusatz_info = null;
_comaputilities = null;
_dxcc_modul = null;
_eqsl_upload = null;
_get_gma_refs = null;
_karte = null;
_loc_service = null;
_logcheck = null;
_merge_service = null;
_setup = null;
_b4xcollections = null;
_b4xpages = null;
_httputils2service = null;
_xuiviewsutils = null;
	}
public static Class<?> getObject() {
		return gpx_service.class;
		
	}
public static String  _endtimer() throws Exception{
 //BA.debugLineNum = 108;BA.debugLine="Sub EndTimer";
 //BA.debugLineNum = 109;BA.debugLine="timer_dl.Enabled = False";
_timer_dl.setEnabled(__c.False);
 //BA.debugLineNum = 110;BA.debugLine="End Sub";
return "";
}
public static String  _get_data_from_db() throws Exception{
 //BA.debugLineNum = 357;BA.debugLine="Sub Get_Data_From_DB";
 //BA.debugLineNum = 358;BA.debugLine="Log(\"Get Data from DB\")";
__c.LogImpl("7101449729","Get Data from DB",0);
 //BA.debugLineNum = 359;BA.debugLine="servicemodul.ProgDiagAlt_change(loc.localize(\"txt_";
_servicemodul._progdiagalt_change(_main._loc._localize("txt_connect_DB"),_main._setuppage._root);
 //BA.debugLineNum = 360;BA.debugLine="get_gma_refs.GetDatenDB(gpx_Target_neu)";
_get_gma_refs._getdatendb(_gpx_target_neu);
 //BA.debugLineNum = 362;BA.debugLine="End Sub";
return "";
}
public static void  _parsegpxfile(String _gpx_pfad,String _gpx_file) throws Exception{
ResumableSub_ParseGPXFile rsub = new ResumableSub_ParseGPXFile(null,_gpx_pfad,_gpx_file);
rsub.resume(ba, null);
}
public static class ResumableSub_ParseGPXFile extends BA.ResumableSub {
public ResumableSub_ParseGPXFile(b4j.udxlog_win.gpx_service parent,String _gpx_pfad,String _gpx_file) {
this.parent = parent;
this._gpx_pfad = _gpx_pfad;
this._gpx_file = _gpx_file;
}
b4j.udxlog_win.gpx_service parent;
String _gpx_pfad;
String _gpx_file;
String _tmperr = "";
long _varmesstime = 0L;
anywheresoftware.b4a.objects.collections.Map _parseddata = null;
String _lon = "";
String _lat = "";
String _name = "";
String _cmt = "";
String _ele = "";
anywheresoftware.b4a.objects.collections.Map _gpx = null;
anywheresoftware.b4a.objects.collections.List _wpt = null;
anywheresoftware.b4a.objects.collections.Map _colwpt = null;
anywheresoftware.b4a.objects.collections.Map _attributes = null;
String _loc = "";
anywheresoftware.b4a.objects.collections.Map _loc_m = null;
long _varmesstimediff = 0L;
long _varmessende = 0L;
boolean _success = false;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher1 = null;
xml2map _xm = null;
boolean _fehler = false;
anywheresoftware.b4a.BA.IterableList group38;
int index38;
int groupLen38;
Object _senderfilter = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLineNum = 201;BA.debugLine="Log(\"GPX Service ParseGPXFile\")";
__c.LogImpl("7101515265","GPX Service ParseGPXFile",0);
 //BA.debugLineNum = 202;BA.debugLine="Dim TmpErr As String = \"\"";
_tmperr = "";
 //BA.debugLineNum = 203;BA.debugLine="servicemodul.ProgDiagAlt_change(loc.localize(\"txt";
_servicemodul._progdiagalt_change(_main._loc._localize("txt_GPX_Verarbeite"),_main._setuppage._root);
 //BA.debugLineNum = 204;BA.debugLine="If File.Exists(starter.pfad_service,\"BergePos.db\"";
if (true) break;

case 1:
//if
this.state = 12;
if (__c.File.Exists(_starter._pfad_service,"BergePos.db")==__c.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 12;
 //BA.debugLineNum = 205;BA.debugLine="Log(\"Datei wird angelegt (BergePos.db)\")";
__c.LogImpl("7101515273","Datei wird angelegt (BergePos.db)",0);
 //BA.debugLineNum = 206;BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service,";
_sql_g_in.InitializeSQLite(_starter._pfad_service,"BergePos.db",__c.True);
 //BA.debugLineNum = 207;BA.debugLine="query_gpx =\"CREATE TABLE Berge (id INTEGER PRIM";
_query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
 //BA.debugLineNum = 208;BA.debugLine="sql_g_in.ExecNonQuery(query_gpx)";
_sql_g_in.ExecNonQuery(_query_gpx);
 if (true) break;

case 5:
//C
this.state = 6;
 //BA.debugLineNum = 210;BA.debugLine="Log(\"Datei wird geöffnet\")";
__c.LogImpl("7101515278","Datei wird geöffnet",0);
 if (true) break;

case 6:
//if
this.state = 11;
if (_sql_g_in.IsInitialized()==__c.False) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 11;
 //BA.debugLineNum = 211;BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service,";
_sql_g_in.InitializeSQLite(_starter._pfad_service,"BergePos.db",__c.True);
 if (true) break;

case 11:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLineNum = 224;BA.debugLine="gpx_count = 0";
_gpx_count = (long) (0);
 //BA.debugLineNum = 225;BA.debugLine="gpx_count_tmp = 0";
_gpx_count_tmp = (long) (0);
 //BA.debugLineNum = 226;BA.debugLine="Dim varMessTime As Long = DateTime.Now";
_varmesstime = __c.DateTime.getNow();
 //BA.debugLineNum = 227;BA.debugLine="Log(\"StartTime: \"&varMessTime)";
__c.LogImpl("7101515286","StartTime: "+BA.NumberToString(_varmesstime),0);
 //BA.debugLineNum = 229;BA.debugLine="Dim xm As xml2map";
_xm = new xml2map();
 //BA.debugLineNum = 230;BA.debugLine="xm.Initialize";
_xm._initialize(ba);
 //BA.debugLineNum = 231;BA.debugLine="Dim Fehler As Boolean = False";
_fehler = __c.False;
 //BA.debugLineNum = 232;BA.debugLine="Try";
if (true) break;

case 13:
//try
this.state = 18;
this.catchState = 17;
this.state = 15;
if (true) break;

case 15:
//C
this.state = 18;
this.catchState = 17;
 //BA.debugLineNum = 233;BA.debugLine="Dim Parseddata As Map";
_parseddata = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 234;BA.debugLine="Parseddata = xm.Parse2(File.OpenInput(gpx_pfad,g";
_parseddata = _xm._parse2(__c.File.OpenInput(_gpx_pfad,_gpx_file));
 //BA.debugLineNum = 235;BA.debugLine="Fehler = False";
_fehler = __c.False;
 if (true) break;

case 17:
//C
this.state = 18;
this.catchState = 0;
 //BA.debugLineNum = 237;BA.debugLine="Fehler = True";
_fehler = __c.True;
 //BA.debugLineNum = 238;BA.debugLine="Log(\"Fehler bei Parsing\")";
__c.LogImpl("7101515298","Fehler bei Parsing",0);
 //BA.debugLineNum = 239;BA.debugLine="TmpErr = LastException";
_tmperr = BA.ObjectToString(__c.LastException(ba));
 //BA.debugLineNum = 240;BA.debugLine="Log(TmpErr)";
__c.LogImpl("7101515300",_tmperr,0);
 if (true) break;

case 18:
//if
this.state = 61;
this.catchState = 0;
;
 //BA.debugLineNum = 243;BA.debugLine="If Fehler = False Then";
if (_fehler==__c.False) { 
this.state = 20;
}else {
this.state = 60;
}if (true) break;

case 20:
//C
this.state = 21;
 //BA.debugLineNum = 244;BA.debugLine="Log(\"Parsen Finish\")";
__c.LogImpl("7101515304","Parsen Finish",0);
 //BA.debugLineNum = 245;BA.debugLine="Dim Lon,Lat,Name,Cmt,ele As String";
_lon = "";
_lat = "";
_name = "";
_cmt = "";
_ele = "";
 //BA.debugLineNum = 246;BA.debugLine="Dim gpx As Map";
_gpx = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 248;BA.debugLine="gpx = Parseddata.Get(\"gpx\")";
_gpx = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_parseddata.Get((Object)("gpx"))));
 //BA.debugLineNum = 249;BA.debugLine="Dim wpt As List = gpx.Get(\"wpt\")";
_wpt = new anywheresoftware.b4a.objects.collections.List();
if (_gpx.Get((Object)("wpt")) instanceof java.util.List) {
_wpt = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_gpx.Get((Object)("wpt"))));
} else {
_wpt.Initialize();
_wpt.Add(_gpx.Get((Object)("wpt")));
}
 if (true) break;

case 21:
//for
this.state = 52;
_colwpt = new anywheresoftware.b4a.objects.collections.Map();
group38 = _wpt;
index38 = 0;
groupLen38 = group38.getSize();
this.state = 62;
if (true) break;

case 62:
//C
this.state = 52;
if (index38 < groupLen38) {
this.state = 23;
_colwpt = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group38.Get(index38)));
}if (true) break;

case 63:
//C
this.state = 62;
index38++;
if (true) break;

case 23:
//C
this.state = 24;
 //BA.debugLineNum = 251;BA.debugLine="Dim Attributes As Map = colwpt.Get(\"Attributes\")";
_attributes = new anywheresoftware.b4a.objects.collections.Map();
_attributes = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_colwpt.Get((Object)("Attributes"))));
 //BA.debugLineNum = 252;BA.debugLine="Lon = Attributes.Get(\"lon\")";
_lon = BA.ObjectToString(_attributes.Get((Object)("lon")));
 //BA.debugLineNum = 253;BA.debugLine="Lat = Attributes.Get(\"lat\")";
_lat = BA.ObjectToString(_attributes.Get((Object)("lat")));
 //BA.debugLineNum = 254;BA.debugLine="Name = colwpt.Get(\"name\")";
_name = BA.ObjectToString(_colwpt.Get((Object)("name")));
 //BA.debugLineNum = 255;BA.debugLine="Cmt = colwpt.Get(\"cmt\")";
_cmt = BA.ObjectToString(_colwpt.Get((Object)("cmt")));
 //BA.debugLineNum = 256;BA.debugLine="Ele = colwpt.Get(\"ele\")";
_ele = BA.ObjectToString(_colwpt.Get((Object)("ele")));
 //BA.debugLineNum = 258;BA.debugLine="Dim matcher1 As Matcher";
_matcher1 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
 //BA.debugLineNum = 259;BA.debugLine="Dim Loc As String = \"\"";
_loc = "";
 //BA.debugLineNum = 260;BA.debugLine="matcher1 =  Regex.Matcher(\"[A-Z]{2}\\d{2}[A-Z]{2}\"";
_matcher1 = __c.Regex.Matcher("[A-Z]{2}\\d{2}[A-Z]{2}",_cmt);
 //BA.debugLineNum = 261;BA.debugLine="Do While matcher1.Find";
if (true) break;

case 24:
//do while
this.state = 27;
if (_matcher1.Find()) {
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 24;
 //BA.debugLineNum = 262;BA.debugLine="Loc = matcher1.Match";
_loc = _matcher1.getMatch();
 if (true) break;

case 27:
//if
this.state = 30;
;
 //BA.debugLineNum = 264;BA.debugLine="If Loc = \"\" Then";
if ((_loc).equals("")) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
 //BA.debugLineNum = 266;BA.debugLine="Dim loc_m As Map";
_loc_m = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 267;BA.debugLine="loc_m.Initialize";
_loc_m.Initialize();
 //BA.debugLineNum = 268;BA.debugLine="loc_m = loc_service.latlon2loc(Lat,Lon)";
_loc_m = _loc_service._latlon2loc(Double.parseDouble(_lat),Double.parseDouble(_lon));
 //BA.debugLineNum = 269;BA.debugLine="Loc = loc_m.Get(\"norm\")";
_loc = BA.ObjectToString(_loc_m.Get((Object)("norm")));
 if (true) break;

case 30:
//if
this.state = 35;
;
 //BA.debugLineNum = 271;BA.debugLine="If Loc <> \"\" Then";
if ((_loc).equals("") == false) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 35;
 //BA.debugLineNum = 272;BA.debugLine="starter.liste_gma.Put(Name, Loc)";
_starter._liste_gma.Put((Object)(_name),(Object)(_loc));
 if (true) break;

case 35:
//C
this.state = 36;
;
 if (true) break;

case 36:
//try
this.state = 47;
this.catchState = 46;
this.state = 38;
 //BA.debugLineNum = 276;BA.debugLine="Try";
if (true) break;

case 38:
//C
this.state = 39;
this.catchState = 46;
 if (true) break;

case 39:
//if
this.state = 44;
 //BA.debugLineNum = 278;BA.debugLine="If Ele <= 1 Then Ele = \"\"";
if (Double.parseDouble(_ele) <= 1.0) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 44;
_ele = "";
 if (true) break;

case 44:
//C
this.state = 47;
;
 if (true) break;

case 46:
//C
this.state = 47;
this.catchState = 0;
 //BA.debugLineNum = 281;BA.debugLine="Log(\"Fehler Höhe bei Datensatz #\"&gpx_count)";
__c.LogImpl("7101515344","Fehler Höhe bei Datensatz #"+BA.NumberToString(_gpx_count),0);
 //BA.debugLineNum = 282;BA.debugLine="Log(Name&\", \"&Lat & \", \" & Lon&\", \"&Cmt.Replace(Lo";
__c.LogImpl("7101515345",_name+", "+_lat+", "+_lon+", "+_cmt.replace(_loc,"")+", "+_loc,0);
 //BA.debugLineNum = 283;BA.debugLine="Ele = \"\"";
_ele = "";
 if (true) break;

case 47:
//C
this.state = 48;
this.catchState = 0;
;
 //BA.debugLineNum = 286;BA.debugLine="query_gpx = \"INSERT OR REPLACE INTO Berge (id, B";
_query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
 //BA.debugLineNum = 287;BA.debugLine="sql_g_in.AddNonQueryToBatch(query_gpx,Array As S";
_sql_g_in.AddNonQueryToBatch(_query_gpx,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_name.toUpperCase()),(Object)(_name),(Object)(_lat),(Object)(_lon),(Object)(_cmt.replace(_loc,"")),(Object)(_loc),(Object)(_ele)}));
 //BA.debugLineNum = 289;BA.debugLine="gpx_count = gpx_count +1";
_gpx_count = (long) (_gpx_count+1);
 //BA.debugLineNum = 290;BA.debugLine="gpx_count_tmp = gpx_count_tmp +1";
_gpx_count_tmp = (long) (_gpx_count_tmp+1);
 if (true) break;

case 48:
//if
this.state = 51;
if (_gpx_count_tmp>=10) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 51;
 //BA.debugLineNum = 293;BA.debugLine="gpx_prog_txt = \"Lade Summit # \"&gpx_count&\"";
_gpx_prog_txt = "Lade Summit # "+BA.NumberToString(_gpx_count);
 //BA.debugLineNum = 294;BA.debugLine="gpx_count_tmp = 0";
_gpx_count_tmp = (long) (0);
 //BA.debugLineNum = 295;BA.debugLine="Log(gpx_prog_txt)";
__c.LogImpl("7101515358",_gpx_prog_txt,0);
 if (true) break;

case 51:
//C
this.state = 63;
;
 if (true) break;

case 52:
//C
this.state = 53;
 //BA.debugLineNum = 298;BA.debugLine="varMessTimeDiff = DateTime.Now - varMessTime";
_varmesstimediff = (long) (__c.DateTime.getNow()-_varmesstime);
 //BA.debugLineNum = 299;BA.debugLine="varMessEnde = DateTime.Now";
_varmessende = __c.DateTime.getNow();
 //BA.debugLineNum = 300;BA.debugLine="Log(\"EndTime: \"&varMessEnde)";
__c.LogImpl("7101515369","EndTime: "+BA.NumberToString(_varmessende),0);
 //BA.debugLineNum = 301;BA.debugLine="Log(\"DiffTime: \"&varMessTimeDiff)";
__c.LogImpl("7101515370","DiffTime: "+BA.NumberToString(_varmesstimediff),0);
 //BA.debugLineNum = 306;BA.debugLine="gpx_prog_txt = loc.localizeparams(\"txt_GPX_Save\"";
_gpx_prog_txt = _main._loc._localizeparams("txt_GPX_Save",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(BA.NumberToString(_gpx_count)),(Object)(_main._loc._localize("txt_GPX_Save_Summits"))}));
 //BA.debugLineNum = 309;BA.debugLine="sql_g_in.ExecNonQueryBatch(\"SQL\")";
_senderfilter = _sql_g_in.ExecNonQueryBatch(ba,"SQL");
 //BA.debugLineNum = 310;BA.debugLine="Wait For SQL_NonQueryComplete(Success As Boolean)";
__c.WaitFor("sql_nonquerycomplete", ba, this, _senderfilter);
this.state = 64;
return;
case 64:
//C
this.state = 53;
_success = (Boolean) result[0];
;
 //BA.debugLineNum = 311;BA.debugLine="Log(\"NonQuery: \"&Success)";
__c.LogImpl("7101515377","NonQuery: "+BA.ObjectToString(_success),0);
 if (true) break;

case 53:
//C
this.state = 58;
this.catchState = 57;
 //BA.debugLineNum = 315;BA.debugLine="File.WriteMap(starter.liste_gma_pos, \"gma_locato";
__c.File.WriteMap(_starter._liste_gma_pos,"gma_locator.txt",_starter._liste_gma);
 if (true) break;

case 57:
//C
this.state = 58;
this.catchState = 0;
 //BA.debugLineNum = 317;BA.debugLine="Log(\"Save GMA_Locator.txt fehlgeschlagen\")";
__c.LogImpl("7101515383","Save GMA_Locator.txt fehlgeschlagen",0);
 //BA.debugLineNum = 318;BA.debugLine="Log(servicemodul.http_err_check(LastException.M";
__c.LogImpl("7101515384",_servicemodul._http_err_check(__c.LastException(ba).getMessage(),"GPX_Save_GMA_Locator"),0);
 if (true) break;

case 58:
//C
this.state = 61;
this.catchState = 0;
;
 //BA.debugLineNum = 322;BA.debugLine="sleep(100)";
__c.Sleep(ba,this,(int) (100));
this.state = 65;
return;
case 65:
//C
this.state = 61;
;
 //BA.debugLineNum = 323;BA.debugLine="sql_g_in.Close";
_sql_g_in.Close();
 //BA.debugLineNum = 324;BA.debugLine="gpx_prog_txt = \"-\"";
_gpx_prog_txt = "-";
 //BA.debugLineNum = 326;BA.debugLine="varMessTimeDiff = DateTime.Now - varMessTime";
_varmesstimediff = (long) (__c.DateTime.getNow()-_varmesstime);
 //BA.debugLineNum = 327;BA.debugLine="varMessEnde = DateTime.Now";
_varmessende = __c.DateTime.getNow();
 //BA.debugLineNum = 328;BA.debugLine="Log(\"EndTime_2: \"&varMessEnde)";
__c.LogImpl("7101515395","EndTime_2: "+BA.NumberToString(_varmessende),0);
 //BA.debugLineNum = 329;BA.debugLine="Log(\"DiffTime_2: \"&varMessTimeDiff)";
__c.LogImpl("7101515396","DiffTime_2: "+BA.NumberToString(_varmesstimediff),0);
 //BA.debugLineNum = 331;BA.debugLine="CallSubDelayed3(Main,\"GPX_Service_Fin\",True,\"\")";
__c.CallSubNew3(ba,_main._setuppage,"GPX_Service_Fin",anywheresoftware.b4a.keywords.Common.True,(Object)(""));
 if (true) break;

case 60:
//C
this.state = 61;
 //BA.debugLineNum = 335;BA.debugLine="CallSubDelayed3(Main,\"GPX_Service_Fin\",False,TmpE";
__c.CallSubNew3(ba,_main._setuppage,"GPX_Service_Fin",__c.False,(Object)(_tmperr));
 if (true) break;

case 61:
//C
this.state = -1;
;
 //BA.debugLineNum = 339;BA.debugLine="End Sub";
if (true) break;
}
}
catch (Exception e0) {

if (catchState == 0)
    throw e0;
else {
    state = catchState;
ba.setLastException(e0);}
}
}
}
}
public static void  _sql_nonquerycomplete(boolean _success) throws Exception{
}
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 17;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 19;BA.debugLine="Dim timer_dl As Timer";
_timer_dl = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 20;BA.debugLine="Public parsfile_pfad,parsfile_datei As String";
_parsfile_pfad = "";
_parsfile_datei = "";
 //BA.debugLineNum = 21;BA.debugLine="Public dowhat As String";
_dowhat = "";
 //BA.debugLineNum = 22;BA.debugLine="Dim gpx_count,gpx_count_tmp As Long";
_gpx_count = 0L;
_gpx_count_tmp = 0L;
 //BA.debugLineNum = 23;BA.debugLine="Private sql_g_in As SQL";
_sql_g_in = new anywheresoftware.b4j.objects.SQL();
 //BA.debugLineNum = 24;BA.debugLine="Private query_gpx As String";
_query_gpx = "";
 //BA.debugLineNum = 25;BA.debugLine="Public gpx_Target,gpx_Target_neu As String";
_gpx_target = "";
_gpx_target_neu = "";
 //BA.debugLineNum = 28;BA.debugLine="Private gpx_prog_txt As String";
_gpx_prog_txt = "";
 //BA.debugLineNum = 29;BA.debugLine="Private msg_txt_old As String";
_msg_txt_old = "";
 //BA.debugLineNum = 30;BA.debugLine="End Sub";
return "";
}
public static String  _service_create() throws Exception{
 //BA.debugLineNum = 33;BA.debugLine="Sub Service_Create";
 //BA.debugLineNum = 34;BA.debugLine="timer_dl.Initialize(\"timer_dl\",1000) 'Timer für P";
_timer_dl.Initialize(ba,"timer_dl",(long) (1000));
 //BA.debugLineNum = 36;BA.debugLine="End Sub";
return "";
}
public static String  _service_start() throws Exception{
 //BA.debugLineNum = 52;BA.debugLine="Sub Service_Start";
 //BA.debugLineNum = 53;BA.debugLine="Log(\"GPX Service Start\")";
__c.LogImpl("7101122049","GPX Service Start",0);
 //BA.debugLineNum = 55;BA.debugLine="Select dowhat";
switch (BA.switchObjectToInt(_dowhat,"Download","Parse")) {
case 0: {
 //BA.debugLineNum = 57;BA.debugLine="Get_Data_From_DB";
_get_data_from_db();
 break; }
case 1: {
 //BA.debugLineNum = 59;BA.debugLine="servicemodul.progdiagalt(\"Parse File\",Main.setup";
_servicemodul._progdiagalt("Parse File",_main._setuppage._root);
 //BA.debugLineNum = 60;BA.debugLine="ParseGPXFile(parsfile_pfad,parsfile_datei)";
_parsegpxfile(_parsfile_pfad,_parsfile_datei);
 break; }
}
;
 //BA.debugLineNum = 76;BA.debugLine="End Sub";
return "";
}
public static void  _startdownload() throws Exception{
ResumableSub_StartDownload rsub = new ResumableSub_StartDownload(null);
rsub.resume(ba, null);
}
public static class ResumableSub_StartDownload extends BA.ResumableSub {
public ResumableSub_StartDownload(b4j.udxlog_win.gpx_service parent) {
this.parent = parent;
}
b4j.udxlog_win.gpx_service parent;
httpjob _h_dl_gpx = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _instr = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _sreturn = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLineNum = 82;BA.debugLine="Log(\"GPX Service StartDL\")";
__c.LogImpl("7101384193","GPX Service StartDL",0);
 //BA.debugLineNum = 83;BA.debugLine="Log(gpx_Target)";
__c.LogImpl("7101384194",_gpx_target,0);
 //BA.debugLineNum = 84;BA.debugLine="gpx_prog_txt = \"Download File\"";
_gpx_prog_txt = "Download File";
 //BA.debugLineNum = 85;BA.debugLine="CallSubDelayed(Me,StartTimer)";
__c.CallSubDelayed(ba,gpx_service.getObject(),"StartTimer");
 //BA.debugLineNum = 86;BA.debugLine="servicemodul.ProgDiagAlt_change(\"Download File\",";
_servicemodul._progdiagalt_change("Download File",_main._setuppage._root);
 //BA.debugLineNum = 87;BA.debugLine="Dim h_dl_gpx As httpjob";
_h_dl_gpx = new httpjob();
 //BA.debugLineNum = 88;BA.debugLine="h_dl_gpx.Initialize(\"\",Me)";
_h_dl_gpx._initialize(ba,"",gpx_service.getObject());
 //BA.debugLineNum = 89;BA.debugLine="h_dl_gpx.Download(gpx_Target)";
_h_dl_gpx._download(_gpx_target);
 //BA.debugLineNum = 90;BA.debugLine="Wait For (h_dl_gpx) JobDone (h_dl_gpx As httpjob";
__c.WaitFor("jobdone", ba, this, _h_dl_gpx);
this.state = 10;
return;
case 10:
//C
this.state = 1;
_h_dl_gpx = (httpjob) result[0];
;
 if (true) break;

case 1:
//if
this.state = 4;
if (_h_dl_gpx._success==__c.False) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLineNum = 92;BA.debugLine="h_dl_gpx.Release";
_h_dl_gpx._release();
 //BA.debugLineNum = 93;BA.debugLine="h_dl_gpx.Initialize(\"\",Me)";
_h_dl_gpx._initialize(ba,"",gpx_service.getObject());
 //BA.debugLineNum = 94;BA.debugLine="h_dl_gpx.Download(gpx_Target)";
_h_dl_gpx._download(_gpx_target);
 //BA.debugLineNum = 97;BA.debugLine="Wait For (h_dl_gpx) JobDone (h_dl_gpx As httpjob";
__c.WaitFor("jobdone", ba, this, _h_dl_gpx);
this.state = 11;
return;
case 11:
//C
this.state = 4;
_h_dl_gpx = (httpjob) result[0];
;
 if (true) break;

case 4:
//if
this.state = 9;
if (_h_dl_gpx._success==__c.True) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
 //BA.debugLineNum = 102;BA.debugLine="Log(\"DL Success!\")";
__c.LogImpl("7101384221","DL Success!",0);
 //BA.debugLineNum = 104;BA.debugLine="Dim instr As InputStream";
_instr = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
 //BA.debugLineNum = 105;BA.debugLine="instr = h_dl_gpx.GetInputStream";
_instr = _h_dl_gpx._getinputstream();
 //BA.debugLineNum = 106;BA.debugLine="Dim out As OutputStream";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
 //BA.debugLineNum = 107;BA.debugLine="out = File.OpenOutput(File.DirTemp,\"DownloadGPX";
_out = __c.File.OpenOutput(__c.File.getDirTemp(),"DownloadGPXFile.gpx",__c.False);
 //BA.debugLineNum = 108;BA.debugLine="File.Copy2(instr,out)";
__c.File.Copy2((java.io.InputStream)(_instr.getObject()),(java.io.OutputStream)(_out.getObject()));
 //BA.debugLineNum = 109;BA.debugLine="out.Close";
_out.Close();
 //BA.debugLineNum = 113;BA.debugLine="sleep(0)";
__c.Sleep(ba,this,(int) (0));
this.state = 12;
return;
case 12:
//C
this.state = 9;
;
 //BA.debugLineNum = 116;BA.debugLine="Log(\"Stream/Copy Fin\")";
__c.LogImpl("7101384227","Stream/Copy Fin",0);
 //BA.debugLineNum = 117;BA.debugLine="ParseGPXFile(File.DirTemp,\"DownloadGPXFile.gpx\"";
_parsegpxfile(__c.File.getDirTemp(),"DownloadGPXFile.gpx");
 if (true) break;

case 8:
//C
this.state = 9;
 //BA.debugLineNum = 119;BA.debugLine="Dim sReturn As String = h_dl_gpx.ErrorMessage";
_sreturn = _h_dl_gpx._errormessage;
 //BA.debugLineNum = 120;BA.debugLine="Log(\"GPX Service Error: \"&sReturn)";
__c.LogImpl("7101384232","GPX Service Error: "+_sreturn,0);
 //BA.debugLineNum = 121;BA.debugLine="h_dl_gpx.Release";
_h_dl_gpx._release();
 //BA.debugLineNum = 124;BA.debugLine="EndTimer";
_endtimer();
 //BA.debugLineNum = 125;BA.debugLine="CallSubDelayed3(Main,\"GPX_Service_Fin\",False,sRe";
__c.CallSubNew3(ba,_main._setuppage,"GPX_Service_Fin",__c.False,(Object)(_sreturn));
 if (true) break;

case 9:
//C
this.state = -1;
;
 //BA.debugLineNum = 128;BA.debugLine="End Sub";
if (true) break;
}
}
}
}
public static void  _jobdone(httpjob _job) throws Exception{
}
public static String  _starttimer() throws Exception{
 //BA.debugLineNum = 185;BA.debugLine="Sub StartTimer";
 //BA.debugLineNum = 186;BA.debugLine="timer_dl.Enabled = True";
_timer_dl.setEnabled(__c.True);
 //BA.debugLineNum = 187;BA.debugLine="End Sub";
return "";
}
public static String  _timer_dl_tick() throws Exception{
String _tmptext = "";
 //BA.debugLineNum = 130;BA.debugLine="Private Sub timer_dl_Tick";
 //BA.debugLineNum = 131;BA.debugLine="Dim tmptext As String = \"\"";
_tmptext = "";
 //BA.debugLineNum = 132;BA.debugLine="Try";
try { //BA.debugLineNum = 133;BA.debugLine="If gpx_prog_txt.Length < 1 Then";
if (_gpx_prog_txt.length()<1) { 
 //BA.debugLineNum = 134;BA.debugLine="tmptext = \"Download File\"";
_tmptext = "Download File";
 }else {
 //BA.debugLineNum = 136;BA.debugLine="tmptext = gpx_prog_txt";
_tmptext = _gpx_prog_txt;
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8); //BA.debugLineNum = 139;BA.debugLine="Log(LastException)";
__c.LogImpl("7101187597",BA.ObjectToString(__c.LastException(ba)),0);
 };
 //BA.debugLineNum = 141;BA.debugLine="If tmptext <> msg_txt_old Then";
if ((_tmptext).equals(_msg_txt_old) == false) { 
 //BA.debugLineNum = 142;BA.debugLine="servicemodul.ProgDiagAlt_change(tmptext,Main.set";
_servicemodul._progdiagalt_change(_tmptext,_main._setuppage._root);
 //BA.debugLineNum = 143;BA.debugLine="msg_txt_old = tmptext";
_msg_txt_old = _tmptext;
 };
 //BA.debugLineNum = 145;BA.debugLine="End Sub";
return "";
}
}
