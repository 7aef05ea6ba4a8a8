package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.dateutils;

public class karte {
    public static karte mostCurrent = new karte();
    public static anywheresoftware.b4a.BA ba;
    static {
        ba = new FxBA("b4j.udxlog_win",
            "b4j.udxlog_win.karte", null);
        ba.loadHtSubs(karte.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {

            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true,
                "CREATE", true,
                "b4j.udxlog_win.karte",
                ba);

        }

    }

    public static Class<?> getObject() {
        return karte.class;
    }

    public static Common __c = null;
    public static JFX _fx = null;
    public static String _target = "";
    public static String _ordner = "";
    public static List _berge_wrk = null;
    public static List _berge_akt = null;
    public static StringBuilderWrapper _txt_out_wrk = null;
    public static StringBuilderWrapper _txt_out_akt = null;
    public static Map _listedatein = null;
    public static File.TextWriterWrapper _writer = null;
    public static SQL _sql_k = null;
    public static List _l_vomberg = null;
    public static List _l_zumberg = null;
    public static SQL.ResultSetWrapper _cur = null;
    public static String _filter = "";
    public static String _nameadd = "";
    public static boolean _chklatlon = false;
    public static Map _sumexport = null;
    public static cssutils _cssutils = null;
    public static dateutils _dateutils = null;
    public static b4j.udxlog_win.main _main = null;
    public static b4j.udxlog_win.servicemodul _servicemodul = null;
    public static b4j.udxlog_win.starter _starter = null;
    public static b4j.udxlog_win.dbutils _dbutils = null;
    public static b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
    public static b4j.udxlog_win.comaputilities _comaputilities = null;
    public static b4j.udxlog_win.dxcc_modul _dxcc_modul = null;
    public static b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
    public static b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
    public static b4j.udxlog_win.gpx_service _gpx_service = null;
    public static b4j.udxlog_win.loc_service _loc_service = null;
    public static b4j.udxlog_win.logcheck _logcheck = null;
    public static b4j.udxlog_win.merge_service _merge_service = null;
    public static b4j.udxlog_win.setup _setup = null;
    public static b4j.udxlog_win.b4xcollections _b4xcollections = null;
    public static b4j.udxlog_win.b4xpages _b4xpages = null;
    public static b4j.udxlog_win.httputils2service _httputils2service = null;
    public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;
public static List  _getdaten(String _feld) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _querymax = null;
anywheresoftware.b4a.objects.collections.List _re = null;
int _i = 0;
String[] _tmp = null;
String _ref = "";
 //BA.debugLineNum = 133;BA.debugLine="Private Sub GetDaten(feld As String) As List";
 //BA.debugLineNum = 134;BA.debugLine="Log(\"GetDaten\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7102498305","GetDaten",0);
 //BA.debugLineNum = 137;BA.debugLine="Dim querymax As StringBuilder";
_querymax = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
 //BA.debugLineNum = 138;BA.debugLine="querymax.Initialize";
_querymax.Initialize();
 //BA.debugLineNum = 140;BA.debugLine="Dim re As List";
_re = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 142;BA.debugLine="Dim i As Int";
_i = 0;
 //BA.debugLineNum = 143;BA.debugLine="re.Initialize";
_re.Initialize();
 //BA.debugLineNum = 145;BA.debugLine="querymax.Append($\"SELECT ${feld} FROM log WHERE";
_querymax.Append("SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_feld)+" FROM log WHERE "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_feld)+"<>''");
 //BA.debugLineNum = 148;BA.debugLine="If filter <> \"\" Then";
if ((_filter).equals("") == false) { 
 //BA.debugLineNum = 149;BA.debugLine="querymax.Append($\" AND ${filter} \"$)";
_querymax.Append(" AND "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_filter)+" ");
 };
 //BA.debugLineNum = 151;BA.debugLine="querymax.Append($\" GROUP BY ${feld}\"$)";
_querymax.Append(" GROUP BY "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_feld)+"");
 //BA.debugLineNum = 153;BA.debugLine="Log(\"Query: \"&querymax.ToString)";
anywheresoftware.b4a.keywords.Common.LogImpl("7102498316","Query: "+_querymax.ToString(),0);
 //BA.debugLineNum = 155;BA.debugLine="'Normale DBs";
 //BA.debugLineNum = 156;BA.debugLine="For i =0 To listedatein.Size-1";
{
final int step8 = 1;
final int limit8 = (int) (_listedatein.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
 //BA.debugLineNum = 157;BA.debugLine="Dim tmp() As String = listedatein.GetValueAt(i)";
_tmp = (String[])(_listedatein.GetValueAt(_i));
 //BA.debugLineNum = 158;BA.debugLine="Log($\"Get Daten From: ${tmp(0)}, ${tmp(1)}\"$)";
anywheresoftware.b4a.keywords.Common.LogImpl("7102498320","Get Daten From: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_tmp[(int) (0)])+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_tmp[(int) (1)])+"",0);
 //BA.debugLineNum = 159;BA.debugLine="sql_k.InitializeSQLite(tmp(0),tmp(1),False)";
_sql_k.InitializeSQLite(_tmp[(int) (0)],_tmp[(int) (1)],anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 160;BA.debugLine="cur = sql_k.ExecQuery(querymax.ToString)";
_cur = _sql_k.ExecQuery(_querymax.ToString());
 //BA.debugLineNum = 161;BA.debugLine="Do While cur.NextRow";
while (_cur.NextRow()) {
_ref = servicemodul._ext_ref(_cur.GetString2((int) (0)));
 // only non-empty references are kept, in upper case
if ((_ref).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("7102498328","Add Ref: "+_ref.toUpperCase(),0);
_re.Add((Object)(_ref.toUpperCase()));
 };
 }
;
 //BA.debugLineNum = 165;BA.debugLine="cur.Close";
_cur.Close();
 //BA.debugLineNum = 166;BA.debugLine="sql_k.Close";
_sql_k.Close();
 }
};
 //BA.debugLineNum = 170;BA.debugLine="Return re";
if (true) return _re;
 //BA.debugLineNum = 171;BA.debugLine="End Sub";
return null;
}
public static List  _getposfromfile() throws Exception{
anywheresoftware.b4a.objects.collections.List _re = null;
int _i = 0;
String[] _tmp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
 //BA.debugLineNum = 173;BA.debugLine="Private Sub GetPosFromFile As List";
 //BA.debugLineNum = 174;BA.debugLine="Log(\"GetPosFromFile\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7102563841","GetPosFromFile",0);
 //BA.debugLineNum = 180;BA.debugLine="Dim re As List";
_re = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 185;BA.debugLine="Dim m As Map";
_m = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 183;BA.debugLine="re.Initialize";
_re.Initialize();
 //BA.debugLineNum = 189;BA.debugLine="For i =0 To listedatein.Size-1";
{
final int step7 = 1;
final int limit7 = (int) (_listedatein.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
 //BA.debugLineNum = 190;BA.debugLine="Dim tmp() As String = listedatein.GetValueAt(i)";
_tmp = (String[])(_listedatein.GetValueAt(_i));
 //BA.debugLineNum = 192;BA.debugLine="sql_k.InitializeSQLite(tmp(0),tmp(1),False)";
_sql_k.InitializeSQLite(_tmp[(int) (0)],_tmp[(int) (1)],anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 193;BA.debugLine="cur = sql_k.ExecQuery(\"SELECT Kommentar FROM lo";
_cur = _sql_k.ExecQuery("SELECT Kommentar FROM log WHERE LOWER(Kommentar) LIKE '%<mylat:%' GROUP BY Kommentar");
 //BA.debugLineNum = 194;BA.debugLine="Do While cur.NextRow";
while (_cur.NextRow()) {
 //BA.debugLineNum = 195;BA.debugLine="m.Initialize";
_m.Initialize();
 //BA.debugLineNum = 197;BA.debugLine="m = servicemodul.trennadif(cur.GetString2(0))";
_m = _servicemodul._trennadif(_cur.GetString2((int) (0)));
 //BA.debugLineNum = 200;BA.debugLine="If m.ContainsKey(\"mylat\") And m.ContainsKey(\"my";
if (_m.ContainsKey((Object)("mylat")) && _m.ContainsKey((Object)("mylon"))) { 
 //BA.debugLineNum = 201;BA.debugLine="re.Add(Array As String($\"${m.Get(\"mylat\")}, ${m";
_re.Add((Object)(new String[]{""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_m.Get((Object)("mylat")))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_m.Get((Object)("mylon")))+"",BA.ObjectToString(_m.Get((Object)("mylat"))),BA.ObjectToString(_m.Get((Object)("mylon")))}));
 };
 }
;
 //BA.debugLineNum = 205;BA.debugLine="cur.Close";
_cur.Close();
 //BA.debugLineNum = 206;BA.debugLine="sql_k.Close";
_sql_k.Close();
 }
};
 //BA.debugLineNum = 210;BA.debugLine="Return re";
if (true) return _re;
 //BA.debugLineNum = 211;BA.debugLine="End Sub";
return null;
}
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 4;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 5;BA.debugLine="Private target As String = \"\"";
_target = "";
 //BA.debugLineNum = 6;BA.debugLine="Private ordner As String = \"\"";
_ordner = "";
 //BA.debugLineNum = 7;BA.debugLine="Dim berge_wrk As List";
_berge_wrk = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 8;BA.debugLine="Dim berge_akt As List";
_berge_akt = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 9;BA.debugLine="Dim txt_out_wrk As StringBuilder";
_txt_out_wrk = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Dim txt_out_akt As StringBuilder";
_txt_out_akt = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private listedatein As Map";
_listedatein = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 12;BA.debugLine="Private writer As TextWriter";
_writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Private sql_k As SQL";
_sql_k = new SQL();
 //BA.debugLineNum = 14;BA.debugLine="Private l_vomberg As List";
_l_vomberg = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 15;BA.debugLine="Private l_zumberg As List";
_l_zumberg = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 16;BA.debugLine="Private cur As ResultSet";
_cur = new SQL.ResultSetWrapper();
 //BA.debugLineNum = 17;BA.debugLine="Private filter As String = \"\"";
_filter = "";
 //BA.debugLineNum = 18;BA.debugLine="Private nameadd As String = \"\"";
_nameadd = "";
 //BA.debugLineNum = 19;BA.debugLine="Private chklatlon As Boolean = False";
_chklatlon = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 20;BA.debugLine="Private sumexport As Map";
_sumexport = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 21;BA.debugLine="End Sub";
return "";
}
public static void  _service_start() throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null);
rsub.resume(ba, null);
}
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(b4j.udxlog_win.karte parent) {
this.parent = parent;
}
b4j.udxlog_win.karte parent;
anywheresoftware.b4a.objects.collections.Map _datemap = null;
int _z = 0;
Object _senderfilter = null;
boolean _success = false;
String _on_vergleich_v = "";
String _on_vergleich_z = "";
String _sql_k_query = "";
String _avglatvom = "";
String _avglonvom = "";
String _avglatzum = "";
String _avglonzum = "";
anywheresoftware.b4a.objects.collections.List _akt_latlon = null;
long _tmp = 0L;
int step19;
int limit19;
int step22;
int limit22;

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
//BA.debugLineNum = 236;BA.debugLine="Log(\"========================================\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7102432769","========================================",0);
//BA.debugLineNum = 237;BA.debugLine="Log(\"Start Service Karte\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7102432770","Start Service Karte",0);
//BA.debugLineNum = 238;BA.debugLine="txt_out_akt.Initialize";
parent._txt_out_akt.Initialize();
//BA.debugLineNum = 239;BA.debugLine="txt_out_wrk.Initialize";
parent._txt_out_wrk.Initialize();
//BA.debugLineNum = 242;BA.debugLine="Dim datemap As Map";
_datemap = new anywheresoftware.b4a.objects.collections.Map();
//BA.debugLineNum = 243;BA.debugLine="datemap.Initialize";
_datemap.Initialize();
//BA.debugLineNum = 244;BA.debugLine="datemap = servicemodul.datum_ymd(\", \")";
_datemap = parent.mostCurrent._servicemodul._datum_ymd(", ");
//BA.debugLineNum = 247;BA.debugLine="sumexport.Initialize";
parent._sumexport.Initialize();
//BA.debugLineNum = 251;BA.debugLine="txt_out_akt.Append(starter.karte_html_grund.Repla";
parent._txt_out_akt.Append(parent.mostCurrent._starter._karte_html_grund.replace("<title>Erstellt mit UDXLog</title>","<title>Erstellt mit UDXLog, "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent.mostCurrent._main._loc._localize("txt_Stand")+BA.ObjectToString(_datemap.Get((Object)("All"))))+" </title>"));
//BA.debugLineNum = 252;BA.debugLine="txt_out_wrk.Append(starter.karte_html_grund.Repla";
parent._txt_out_wrk.Append(parent.mostCurrent._starter._karte_html_grund.replace("<title>Erstellt mit UDXLog</title>","<title>Erstellt mit UDXLog, "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent.mostCurrent._main._loc._localize("txt_Stand")+BA.ObjectToString(_datemap.Get((Object)("All"))))+" </title>"));
//BA.debugLineNum = 256;BA.debugLine="l_vomberg.Initialize";
parent._l_vomberg.Initialize();
//BA.debugLineNum = 257;BA.debugLine="l_vomberg = GetDaten(\"vomBerg\")";
parent._l_vomberg = _getdaten("vomBerg");
//BA.debugLineNum = 258;BA.debugLine="l_zumberg.Initialize";
parent._l_zumberg.Initialize();
//BA.debugLineNum = 259;BA.debugLine="l_zumberg = GetDaten(\"zumBerg\")";
parent._l_zumberg = _getdaten("zumBerg");
//BA.debugLineNum = 262;BA.debugLine="File.Delete(File.DirTemp, \"KartenDB.db\")";
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"KartenDB.db");
//BA.debugLineNum = 263;BA.debugLine="sql_k.InitializeSQLite(File.DirTemp,\"KartenDB.db";
parent._sql_k.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"KartenDB.db",anywheresoftware.b4a.keywords.Common.True);
//BA.debugLineNum = 266;BA.debugLine="sql_k.ExecNonQuery(\"CREATE TABLE vomBergTable (i";
parent._sql_k.ExecNonQuery("CREATE TABLE vomBergTable (id INTEGER PRIMARY KEY AUTOINCREMENT, vomBerg TEXT)");
//BA.debugLineNum = 267;BA.debugLine="sql_k.ExecNonQuery(\"CREATE TABLE zumBergTable (i";
parent._sql_k.ExecNonQuery("CREATE TABLE zumBergTable (id INTEGER PRIMARY KEY AUTOINCREMENT, zumBerg TEXT)");
//BA.debugLineNum = 270;BA.debugLine="For z = 0 To l_vomberg.Size-1";
if (true) break;

case 1:
//for
this.state = 4;
step19 = 1;
limit19 = (int) (parent._l_vomberg.getSize()-1);
_z = (int) (0) ;
this.state = 53;
if (true) break;

case 3:
//C
this.state = 54;
//BA.debugLineNum = 272;BA.debugLine="sql_k.AddNonQueryToBatch(\"INSERT INTO vomBergTa";
parent._sql_k.AddNonQueryToBatch("INSERT INTO vomBergTable (vomBerg) VALUES (?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent._l_vomberg.Get(_z)}));
if (true) break;

case 4:
//for
this.state = 7;
//BA.debugLineNum = 278;BA.debugLine="For z = 0 To l_zumberg.Size-1";
step22 = 1;
limit22 = (int) (parent._l_zumberg.getSize()-1);
_z = (int) (0) ;
this.state = 55;
if (true) break;

case 6:
//C
this.state = 56;
//BA.debugLineNum = 279;BA.debugLine="sql_k.AddNonQueryToBatch(\"INSERT INTO zumBergTab";
parent._sql_k.AddNonQueryToBatch("INSERT INTO zumBergTable (zumBerg) VALUES (?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent._l_zumberg.Get(_z)}));
if (true) break;

case 7:
//C
this.state = 8;
//BA.debugLineNum = 283;BA.debugLine="Dim Senderfilter As Object = sql_k.ExecNonQuery";
_senderfilter = parent._sql_k.ExecNonQueryBatch(ba,"SQL_K");
//BA.debugLineNum = 284;BA.debugLine="Wait For SQL_K_NonQueryComplete (Success As Bool";
anywheresoftware.b4a.keywords.Common.WaitFor("sql_k_nonquerycomplete", ba, this, _senderfilter);
this.state = 57;
return;
case 57:
//C
this.state = 8;
_success = (Boolean) result[0];
;
//BA.debugLineNum = 285;BA.debugLine="Log(\"NonQuery: \"&Success)";
anywheresoftware.b4a.keywords.Common.LogImpl("7102432812","NonQuery: "+BA.ObjectToString(_success),0);
//BA.debugLineNum = 287;BA.debugLine="If Success Then";
if (true) break;

case 8:
//if
this.state = 52;
if (_success) { 
this.state = 10;
}else {
this.state = 51;
}if (true) break;

case 10:
//C
this.state = 11;
//BA.debugLineNum = 288;BA.debugLine="Try";
if (true) break;

case 11:
//Try
this.state = 22;
this.catchState = 21;
this.state = 13;
if (true) break;

case 13:
//C
this.state = 14;
this.catchState = 21;
//BA.debugLineNum = 291;BA.debugLine="If File.Exists(starter.Pfad_Service,\"bergepos.db";
if (true) break;

case 14:
//C
this.state = 19;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent.mostCurrent._starter._pfad_service,"bergepos.db")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
//C
this.state = 19;
//BA.debugLineNum = 292;BA.debugLine="Log(\"Copy BergePos SX\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7102432817","Copy BergePos SX",0);
//BA.debugLineNum = 293;BA.debugLine="File.Copy(File.DirAssets,\"bergepos_sx.db\",starte";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bergepos_sx.db",parent.mostCurrent._starter._pfad_service,"bergepos_sx.db");
//BA.debugLineNum = 294;BA.debugLine="sql_k.ExecNonQuery(\"ATTACH DATABASE '\"&File.Comb";
parent._sql_k.ExecNonQuery("ATTACH DATABASE '"+anywheresoftware.b4a.keywords.Common.File.Combine(parent.mostCurrent._starter._pfad_service,"bergepos_sx.db")+"' AS db2");
if (true) break;

case 18:
//C
this.state = 19;
//BA.debugLineNum = 298;BA.debugLine="Log(\"BergePos Existiert\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7102432821","BergePos Existiert",0);
//BA.debugLineNum = 299;BA.debugLine="sql_k.ExecNonQuery(\"ATTACH DATABASE '\"&File.Comb";
parent._sql_k.ExecNonQuery("ATTACH DATABASE '"+anywheresoftware.b4a.keywords.Common.File.Combine(parent.mostCurrent._starter._pfad_service,"BergePos.db")+"' AS db2");
if (true) break;

case 19:
//C
this.state = 22;
;
if (true) break;

case 21:
//C
this.state = 52;
this.catchState = 0;
_success = anywheresoftware.b4a.keywords.Common.False;
//BA.debugLineNum = 303;BA.debugLine="Log(\"-\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7102432825","-",0);
if (true) break;

case 22:
//C
this.state = 23;
this.catchState = 0;
;
//BA.debugLineNum = 307;BA.debugLine="berge_akt.Initialize";
parent._berge_akt.Initialize();
//BA.debugLineNum = 308;BA.debugLine="berge_wrk.Initialize";
parent._berge_wrk.Initialize();
//BA.debugLineNum = 312;BA.debugLine="Dim on_vergleich_v As String = \" INSTR (Berg, vo";
_on_vergleich_v = " INSTR (Berg, vomBerg) > 0";
//BA.debugLineNum = 313;BA.debugLine="Dim on_vergleich_z As String = \" INSTR (Berg, zu";
_on_vergleich_z = " INSTR (Berg, zumBerg) > 0";
//BA.debugLineNum = 318;BA.debugLine="Dim sql_k_query As String = \"SELECT vomBerg, lat,";
_sql_k_query = "SELECT vomBerg, lat, lon, cmt FROM vomBergTable LEFT JOIN db2.Berge ON "+_on_vergleich_v;
//BA.debugLineNum = 319;BA.debugLine="Log(sql_k_query)";
anywheresoftware.b4a.keywords.Common.LogImpl("7102432839",_sql_k_query,0);
//BA.debugLineNum = 320;BA.debugLine="cur = sql_k.ExecQuery(sql_k_query)";
parent._cur = parent._sql_k.ExecQuery(_sql_k_query);
//BA.debugLineNum = 322;BA.debugLine="Do While cur.NextRow";
if (true) break;

case 23:
//C
this.state = 26;
if (parent._cur.NextRow()) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 23;
//BA.debugLineNum = 323;BA.debugLine="berge_akt.Add(Array As String(cur.GetString2(0),";
parent._berge_akt.Add((Object)(new String[]{parent._cur.GetString2((int) (0)),parent._cur.GetString2((int) (1)),parent._cur.GetString2((int) (2)),parent._cur.GetString2((int) (3))}));
//BA.debugLineNum = 324;BA.debugLine="Log($\"Berge_Akt: ${cur.GetString2(0)},${cur.GetS";
anywheresoftware.b4a.keywords.Common.LogImpl("7102432843","Berge_Akt: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cur.GetString2((int) (0)))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cur.GetString2((int) (1)))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cur.GetString2((int) (2)))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cur.GetString2((int) (3)))+"",0);
if (true) break;

case 26:
//C
this.state = 27;
//BA.debugLineNum = 327;BA.debugLine="cur.Close";
parent._cur.Close();
//BA.debugLineNum = 329;BA.debugLine="Dim avglatvom As String = sql_k.ExecQuerySingleR";
_avglatvom = parent._sql_k.ExecQuerySingleResult("SELECT avg(lat) FROM vomBergTable LEFT JOIN db2.Berge ON "+_on_vergleich_v);
//BA.debugLineNum = 330;BA.debugLine="Dim avglonvom As String = sql_k.ExecQuerySingleR";
_avglonvom = parent._sql_k.ExecQuerySingleResult("SELECT avg(lon) FROM vomBergTable LEFT JOIN db2.Berge ON "+_on_vergleich_v);
//BA.debugLineNum = 335;BA.debugLine="cur = sql_k.ExecQuery(\"SELECT zumBerg, lat, lon,";
parent._cur = parent._sql_k.ExecQuery("SELECT zumBerg, lat, lon, cmt FROM zumBergTable LEFT JOIN db2.Berge ON "+_on_vergleich_z);
//BA.debugLineNum = 337;BA.debugLine="Do While cur.NextRow";
if (true) break;

case 27:
//C
this.state = 30;
if (parent._cur.NextRow()) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 27;
//BA.debugLineNum = 338;BA.debugLine="berge_wrk.Add(Array As String(cur.GetString2(0),";
parent._berge_wrk.Add((Object)(new String[]{parent._cur.GetString2((int) (0)),parent._cur.GetString2((int) (1)),parent._cur.GetString2((int) (2)),parent._cur.GetString2((int) (3))}));
//BA.debugLineNum = 340;BA.debugLine="Log($\"Berge_Wrk: ${cur.GetString2(0)},${cur.GetS";
anywheresoftware.b4a.keywords.Common.LogImpl("7102432867","Berge_Wrk: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cur.GetString2((int) (0)))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cur.GetString2((int) (1)))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cur.GetString2((int) (2)))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cur.GetString2((int) (3)))+"",0);
if (true) break;

case 30:
//C
this.state = 31;
//BA.debugLineNum = 342;BA.debugLine="cur.Close";
parent._cur.Close();
//BA.debugLineNum = 344;BA.debugLine="Dim avglatzum As String = sql_k.ExecQuerySingleR";
_avglatzum = parent._sql_k.ExecQuerySingleResult("SELECT avg(lat) FROM zumBergTable LEFT JOIN db2.Berge ON "+_on_vergleich_z);
//BA.debugLineNum = 345;BA.debugLine="Dim avglonzum As String = sql_k.ExecQuerySingleR";
_avglonzum = parent._sql_k.ExecQuerySingleResult("SELECT avg(lon) FROM zumBergTable LEFT JOIN db2.Berge ON "+_on_vergleich_z);
//BA.debugLineNum = 349;BA.debugLine="Dim akt_latlon As List";
_akt_latlon = new anywheresoftware.b4a.objects.collections.List();
//BA.debugLineNum = 350;BA.debugLine="akt_latlon.Initialize2(GetPosFromFile)";
_akt_latlon.Initialize2(parent._getposfromfile());
//BA.debugLineNum = 353;BA.debugLine="txt_out_akt.Append(writemain(berge_akt,\"gruen\"))";
parent._txt_out_akt.Append(_writemain(parent._berge_akt,"gruen"));
//BA.debugLineNum = 357;BA.debugLine="If chklatlon = True Then";
if (true) break;

case 31:
//if
this.state = 36;
if (parent._chklatlon==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 33;
}if (true) break;

case 33:
//C
this.state = 36;
//BA.debugLineNum = 358;BA.debugLine="txt_out_akt.Append(writemain(akt_latlon,\"gelb\"))";
parent._txt_out_akt.Append(_writemain(_akt_latlon,"gelb"));
if (true) break;

case 36:
//C
this.state = 37;
;
//BA.debugLineNum = 360;BA.debugLine="txt_out_akt.Append(starter.karte_html_ende_1)";
parent._txt_out_akt.Append(parent.mostCurrent._starter._karte_html_ende_1);
//BA.debugLineNum = 361;BA.debugLine="txt_out_akt.Append($\"    var center = new OpenLaye";
parent._txt_out_akt.Append("    var center = new OpenLayers.LonLat("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_avglonvom)+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_avglatvom)+");");
//BA.debugLineNum = 362;BA.debugLine="txt_out_akt.Append(starter.karte_html_ende_2)";
parent._txt_out_akt.Append(parent.mostCurrent._starter._karte_html_ende_2);
//BA.debugLineNum = 364;BA.debugLine="txt_out_wrk.Append(writemain(berge_wrk,\"gruen\"))";
parent._txt_out_wrk.Append(_writemain(parent._berge_wrk,"gruen"));
//BA.debugLineNum = 366;BA.debugLine="txt_out_wrk.Append(starter.karte_html_ende_1)";
parent._txt_out_wrk.Append(parent.mostCurrent._starter._karte_html_ende_1);
//BA.debugLineNum = 367;BA.debugLine="txt_out_wrk.Append($\"    var center = new OpenLaye";
parent._txt_out_wrk.Append("    var center = new OpenLayers.LonLat("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_avglonzum)+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_avglatzum)+");");
//BA.debugLineNum = 368;BA.debugLine="txt_out_wrk.Append(starter.karte_html_ende_2)";
parent._txt_out_wrk.Append(parent.mostCurrent._starter._karte_html_ende_2);
//BA.debugLineNum = 370;BA.debugLine="If berge_akt.size > 0 Or (chklatlon = True And ak";
if (true) break;

case 37:
//if
this.state = 40;
if (parent._berge_akt.getSize()>0 || (parent._chklatlon==anywheresoftware.b4a.keywords.Common.True && _akt_latlon.getSize()>0)) { 
this.state = 39;
}if (true) break;

case 39:
//C
this.state = 40;
//BA.debugLineNum = 371;BA.debugLine="Log(\"Schreibe Aktivierte\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7102432891","Schreibe Aktivierte",0);
//BA.debugLineNum = 372;BA.debugLine="writer.Initialize(File.OpenOutput(ordner,\"Summits";
parent._writer.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent._ordner,"Summits_Activated"+parent._nameadd+".htm",anywheresoftware.b4a.keywords.Common.False).getObject());
//BA.debugLineNum = 373;BA.debugLine="writer.Write(txt_out_akt.ToString)";
parent._writer.Write(parent._txt_out_akt.ToString());
//BA.debugLineNum = 374;BA.debugLine="writer.Close";
parent._writer.Close();
if (true) break;

case 40:
//if
this.state = 43;
//BA.debugLineNum = 377;BA.debugLine="If berge_wrk.size > 0 Then";
if (parent._berge_wrk.getSize()>0) { 
this.state = 42;
}if (true) break;

case 42:
//C
this.state = 43;
anywheresoftware.b4a.keywords.Common.LogImpl("7102432898","Schreibe Gearbeitete",0);
parent._writer.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent._ordner,"Summits_Worked"+parent._nameadd+".htm",anywheresoftware.b4a.keywords.Common.False).getObject());
parent._writer.Write(parent._txt_out_wrk.ToString());
parent._writer.Close();
if (true) break;

case 43:
//C
this.state = 44;
//BA.debugLineNum = 310;BA.debugLine="Dim tmp As Long";
_tmp = 0L;
// total number of markers written
_tmp = parent._berge_akt.getSize()+parent._berge_wrk.getSize();
if (true) break;

case 44:
//if
this.state = 49;
if (parent._chklatlon==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 46;
}if (true) break;

case 46:
//C
this.state = 49;
_tmp = _tmp + (long) _akt_latlon.getSize();
if (true) break;

case 49:
//C
this.state = 52;
//BA.debugLineNum = 392;BA.debugLine="sumexport.Put(\"Akt\",berge_akt.Size)";
parent._sumexport.Put((Object)("Akt"),(Object)(parent._berge_akt.getSize()));
//BA.debugLineNum = 393;BA.debugLine="sumexport.Put(\"Wrk\",berge_wrk.Size)";
parent._sumexport.Put((Object)("Wrk"),(Object)(parent._berge_wrk.getSize()));
//BA.debugLineNum = 394;BA.debugLine="sumexport.Put(\"All\",tmp)";
parent._sumexport.Put((Object)("All"),(Object)(_tmp));
//BA.debugLineNum = 391;BA.debugLine="Log(\"Karte, Sucess True\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7102432912","Karte, Sucess True",0);
if (true) break;

case 51:
//C
this.state = 52;
Common.LogImpl("7102432914","Karte, Sucess False",0);
if (true) break;

case 52:
//C
this.state = -1;
;
parent._sql_k.Close();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent.mostCurrent._b4xpages._getpage("Export Page"),"ExportKarte_Fin",(Object)(_success));
if (true) break;

case 53:
//C
this.state = 4;
if ((step19 > 0 && _z <= limit19) || (step19 < 0 && _z >= limit19)) this.state = 3;
if (true) break;

case 54:
//C
this.state = 53;
_z = ((int)(0 + _z + step19)) ;
if (true) break;

case 55:
//C
this.state = 7;
if ((step22 > 0 && _z <= limit22) || (step22 < 0 && _z >= limit22)) this.state = 6;
if (true) break;

case 56:
//C
this.state = 55;
_z = ((int)(0 + _z + step22)) ;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
public static void  _sql_k_nonquerycomplete(boolean _success) throws Exception{
}
public static String  _writemain(anywheresoftware.b4a.objects.collections.List _w,String _farbe) throws Exception{
String _istin_akt = "";
int _i = 0;
String[] _tmp = null;
String _comment = "";
String _pname = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _m_wrk = null;
 //BA.debugLineNum = 530;BA.debugLine="Private Sub WriteMain(w As List, farbe As String)";
 //BA.debugLineNum = 531;BA.debugLine="Log(\"WriteMain\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7102629377","WriteMain",0);
 //BA.debugLineNum = 532;BA.debugLine="Dim istin_akt As String = \"\"";
_istin_akt = "";
 //BA.debugLineNum = 538;BA.debugLine="Dim i As Int";
_i = 0;
 //BA.debugLineNum = 540;BA.debugLine="Dim comment As String = \"\"";
_comment = "";
 //BA.debugLineNum = 541;BA.debugLine="Select farbe";
switch (BA.switchObjectToInt(_farbe,"gruen","rot","gelb","blau")) {
case 0: {
 //BA.debugLineNum = 542;BA.debugLine="Case \"gruen\"";
 //BA.debugLineNum = 543;BA.debugLine="istin_akt = 0";
_istin_akt = BA.NumberToString(0);
 break; }
case 1: {
 //BA.debugLineNum = 545;BA.debugLine="Case \"rot\"";
 //BA.debugLineNum = 546;BA.debugLine="istin_akt = 1";
_istin_akt = BA.NumberToString(1);
 break; }
case 2: {
 //BA.debugLineNum = 548;BA.debugLine="Case \"gelb\"";
 //BA.debugLineNum = 549;BA.debugLine="istin_akt = 2";
_istin_akt = BA.NumberToString(2);
 break; }
case 3: {
 //BA.debugLineNum = 551;BA.debugLine="Case \"blau\"";
 //BA.debugLineNum = 552;BA.debugLine="istin_akt = 3";
_istin_akt = BA.NumberToString(3);
 break; }
default: {
 //BA.debugLineNum = 555;BA.debugLine="istin_akt = 4";
_istin_akt = BA.NumberToString(4);
 break; }
}
;
 //BA.debugLineNum = 560;BA.debugLine="Dim m_wrk As StringBuilder";
_m_wrk = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
 //BA.debugLineNum = 561;BA.debugLine="m_wrk.Initialize";
_m_wrk.Initialize();
 //BA.debugLineNum = 562;BA.debugLine="For i = 0 To w.Size-1";
{
final int step24 = 1;
final int limit24 = (int) (_w.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit24 ;_i = _i + step24 ) {
 //BA.debugLineNum = 563;BA.debugLine="tmp = w.Get(i)";
_tmp = (String[])(_w.Get(_i));
 //BA.debugLineNum = 566;BA.debugLine="comment = \"\"";
_comment = "";
 //BA.debugLineNum = 567;BA.debugLine="If tmp.Length >= 4 Then";
if (_tmp.length>=4) { 
 //BA.debugLineNum = 568;BA.debugLine="comment = tmp(3)";
_comment = _tmp[(int) (3)];
 };
 //BA.debugLineNum = 573;BA.debugLine="Dim pname As String = \"TestPoint1\"";
_pname = "TestPoint1";
 //BA.debugLineNum = 591;BA.debugLine="m_wrk.Append($\"    var ${pname} = new OpenLayers.G";
_m_wrk.Append("    var "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_pname)+" = new OpenLayers.Geometry.Point("+_jsnumber(_tmp[(int) (2)])+", "+_jsnumber(_tmp[(int) (1)])+").transform(PROJECTION_4326, PROJECTION_MERC);\n    var "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_pname)+"_Attributes = {title: \""+_jsstring(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_tmp[(int) (0)]))+"\", description: \""+_jsstring(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_comment))+"\"};\n	var "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_pname)+"_Feature = new OpenLayers.Feature.Vector("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_pname)+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_pname)+"_Attributes,icon"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_istin_akt)+");\n    VectorLayer.addFeatures("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_pname)+"_Feature);").Append(anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLineNum = 603;BA.debugLine="m_wrk.Append(\"\"&CRLF)";
_m_wrk.Append(""+anywheresoftware.b4a.keywords.Common.CRLF);
 }
};
 //BA.debugLineNum = 605;BA.debugLine="Return m_wrk.ToString";
if (true) return _m_wrk.ToString();
 //BA.debugLineNum = 606;BA.debugLine="End Sub";
return "";
}
private static String _jsstring(String _s) {
if (_s == null) return "null";
StringBuilder _sb = new StringBuilder(_s.length());
for (int _k = 0; _k < _s.length(); _k++) {
char _c = _s.charAt(_k);
if (_c == '\\' || _c == '"' || _c == '\'') {
_sb.append('\\').append(_c);
} else if (_c < 0x20 || _c == '<' || _c == '>' || _c == '&' || _c == '\u2028' || _c == '\u2029') {
_sb.append(String.format("\\u%04X", (int) _c));
} else {
_sb.append(_c);
}
}
return _sb.toString();
}
private static String _jsnumber(String _s) {
try {
return String.valueOf(Double.parseDouble(_s.trim()));
} catch (Exception _e) {
return "null";
}
}
}
