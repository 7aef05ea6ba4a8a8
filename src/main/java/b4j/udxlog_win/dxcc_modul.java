package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.cssutils;
import b4j.example.dateutils;

public class dxcc_modul {
    public static dxcc_modul mostCurrent = new dxcc_modul();

    public static BA ba;
    static {
        ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.dxcc_modul", null);
        ba.loadHtSubs(dxcc_modul.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.dxcc_modul", ba);
        }
    }
    public static Class<?> getObject() {
        return dxcc_modul.class;
    }
    public static Common __c = null;
    public static JFX _fx = null;
    public static Map _prefixes = null;
    public static Map _calls = null;
    public static cssutils _cssutils = null;
    public static dateutils _dateutils = null;
    public static main _main = null;
    public static servicemodul _servicemodul = null;
    public static starter _starter = null;
    public static dbutils _dbutils = null;
    public static service_zusatz_info _service_zusatz_info = null;
    public static comaputilities _comaputilities = null;
    public static eqsl_upload _eqsl_upload = null;
    public static get_gma_refs _get_gma_refs = null;
    public static gpx_service _gpx_service = null;
    public static karte _karte = null;
    public static loc_service _loc_service = null;
    public static logcheck _logcheck = null;
    public static merge_service _merge_service = null;
    public static setup _setup = null;
    public static b4xcollections _b4xcollections = null;
    public static b4xpages _b4xpages = null;
    public static httputils2service _httputils2service = null;
    public static xuiviewsutils _xuiviewsutils = null;

public static String  _catch_dxcc(String _cs) throws Exception{
String _dxcc = "";
String _add = "";
int _a = 0;
Object _x = null;
Map _hg = null;
String _k = "";
 //BA.debugLineNum = 221;BA.debugLine="Sub catch_dxcc(cs As String) As String";
 //BA.debugLineNum = 222;BA.debugLine="Dim dxcc, add As String";
_dxcc = "";
_add = "";
 //BA.debugLineNum = 223;BA.debugLine="Dim a As Int";
_a = 0;
 //BA.debugLineNum = 224;BA.debugLine="Dim x As Object";
_x = null;
 //BA.debugLineNum = 225;BA.debugLine="Dim hg As Map";
_hg = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 226;BA.debugLine="dxcc = \"\"";
_dxcc = "";
 //BA.debugLineNum = 227;BA.debugLine="a = 0";
_a = 0;
 //BA.debugLineNum = 228;BA.debugLine="add = cs.ToUpperCase.SubString2(0,1)";
_add = _cs.toUpperCase().substring((int) (0),(int) (1));
 //BA.debugLineNum = 230;BA.debugLine="hg.Initialize";
_hg.Initialize();
 //BA.debugLineNum = 232;BA.debugLine="If  calls.ContainsKey(cs.ToUpperCase) Then";
if (_calls.ContainsKey((Object)(_cs.toUpperCase()))) { 
 //BA.debugLineNum = 233;BA.debugLine="Log(\"aus Call Liste\")";
anywheresoftware.b4a.keywords.Common.LogImpl("797058824","aus Call Liste",0);
 //BA.debugLineNum = 234;BA.debugLine="hg = calls.Get(cs.ToUpperCase)";
_hg = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_calls.Get((Object)(_cs.toUpperCase()))));
 }else {
 //BA.debugLineNum = 237;BA.debugLine="For Each k As String In prefixes.Keys";
{
final anywheresoftware.b4a.BA.IterableList group12 = _prefixes.Keys();
final int groupLen12 = group12.getSize()
;int index12 = 0;
;
for (; index12 < groupLen12;index12++){
_k = BA.ObjectToString(group12.Get(index12));
 //BA.debugLineNum = 239;BA.debugLine="If (add = k.SubString2(0,1)) And (k.Length <= cs.Length)Then";
if ((_add.equals(_k.substring((int) (0),(int) (1)))) && (_k.length()<=_cs.length())) { 
 //BA.debugLineNum = 240;BA.debugLine="If cs.ToUpperCase.SubString2(0,k.Length) = k.SubString2(0,k.Length) Then";
if ((_cs.toUpperCase().substring((int) (0),_k.length())).equals(_k.substring((int) (0),_k.length()))) { 
 //BA.debugLineNum = 241;BA.debugLine="If  a <= k.Length Then";
if (_a<=_k.length()) { 
 //BA.debugLineNum = 242;BA.debugLine="a = k.Length";
_a = _k.length();
 //BA.debugLineNum = 244;BA.debugLine="hg = prefixes.Get(k) ' lese dessen DXCC Eintrag aus";
_hg = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_prefixes.Get((Object)(_k))));
 };
 };
 };
 }
};
 //BA.debugLineNum = 249;BA.debugLine="End If";
 }
 //BA.debugLineNum = 252;BA.debugLine="Return hg.Get(\"Prefix\")";
return BA.ObjectToString(_hg.GetDefault((Object)("Prefix"),(Object)("")));
}
public static String  _get_dxcc(String _calls) throws Exception{
String _a = "";
String _b = "";
String _c = "";
String _d = "";
anywheresoftware.b4a.objects.collections.Map _erg = null;
anywheresoftware.b4a.objects.collections.Map  _gtiges_suffix = null;
String _dxcc = "";
String _suffix = "";
String _prefix = "";
Regex _r = null;
Regex _r1 = null;
String[] _teile = null;
 //BA.debugLineNum = 192;BA.debugLine="Sub get_dxcc(calls As String) As String";
 //BA.debugLineNum = 193;BA.debugLine="Dim a , b, c, d As String";
_a = "";
_b = "";
_c = "";
_d = "";
 //BA.debugLineNum = 194;BA.debugLine="Dim erg As Map";
_erg = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 196;BA.debugLine="Dim dxcc ,suffix , prefix As String";
_dxcc = "";
_suffix = "";
_prefix = "";
 //BA.debugLineNum = 199;BA.debugLine="gtiges_suffix = CreateMap(\"M\": \"1\", \"MM\": \"1\", \"AM\" : \"1\", \"P\": \"1\" , \"A\": \"1\" , \"QRP\": \"1\")";
_gtiges_suffix = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("M"),(Object)("1"),(Object)("MM"),(Object)("1"),(Object)("AM"),(Object)("1"),(Object)("P"),(Object)("1"),(Object)("A"),(Object)("1"),(Object)("QRP"),(Object)("1")});
 //BA.debugLineNum = 200;BA.debugLine="suffix = \"\"";
_suffix = "";
 //BA.debugLineNum = 201;BA.debugLine="If calls.Contains(\"/\") Then";
if (_calls.contains("/")) { 
 //BA.debugLineNum = 202;BA.debugLine="Dim r As Regex";
_r = anywheresoftware.b4a.keywords.Common.Regex;
 //BA.debugLineNum = 204;BA.debugLine="Dim teile() As String";
 //BA.debugLineNum = 205;BA.debugLine="teile = r.Split(\"/\", calls.ToUpperCase) ' splitte den call";
_teile = _r.Split("/",_calls.toUpperCase());
 //BA.debugLineNum = 206;BA.debugLine="Select Case teile.Length";
switch (BA.switchObjectToInt(_teile.length,(int) (1),(int) (2),(int) (3))) {
case 0: {
 //BA.debugLineNum = 208;BA.debugLine="b = teile(0)";
_b = _teile[(int) (0)];
 break; }
case 1: {
 //BA.debugLineNum = 210;BA.debugLine="If teile(0).Length <= teile(1).Length Then";
if (_teile[(int) (0)].length()<=_teile[(int) (1)].length()) { 
 //BA.debugLineNum = 211;BA.debugLine="a = teile(0)";
_a = _teile[(int) (0)];
 //BA.debugLineNum = 212;BA.debugLine="b = teile(1)";
_b = _teile[(int) (1)];
 }else {
 //BA.debugLineNum = 214;BA.debugLine="b = teile(0)";
_b = _teile[(int) (0)];
 //BA.debugLineNum = 215;BA.debugLine="suffix = teile(1).Trim";
_suffix = _teile[(int) (1)].trim();
 };
 break; }
case 2: {
 //BA.debugLineNum = 218;BA.debugLine="a = teile(0) :  b = teile(1) : suffix = teile(2" & _
_a = _teile[(int) (0)];
 //BA.debugLineNum = 218;BA.debugLine="a = teile(0) :  b = teile(1) : suffix = teile(2" & _
_b = _teile[(int) (1)];
 //BA.debugLineNum = 218;BA.debugLine="a = teile(0) :  b = teile(1) : suffix = teile(2" & _
_suffix = _teile[(int) (2)].trim();
 break; }
}
;
 //BA.debugLineNum = 220;BA.debugLine="If suffix <> \"\" And gtiges_suffix.GetDefault(suffix,\"\") = \"1\" Then suffix = \"\"";
if ((_suffix).equals("") == false && (_gtiges_suffix.GetDefault((Object)(_suffix),(Object)("")).equals((Object)("1")))) { 
_suffix = "";};
 }else {
 //BA.debugLineNum = 222;BA.debugLine="b = calls.ToUpperCase";
_b = _calls.toUpperCase();
 };
 //BA.debugLineNum = 225;BA.debugLine="If a <>\"\" Then dxcc = catch_dxcc(a)";
if ((_a).equals("") == false) { 
_dxcc = _catch_dxcc(_a);};
 //BA.debugLineNum = 226;BA.debugLine="If dxcc = \"\" And suffix <> \"\" Then dxcc = catch_dxcc(suffix) ' Setze Ergebnis auf Suffix";
if ((_dxcc).equals("") && (_suffix).equals("") == false) { 
_dxcc = _catch_dxcc(_suffix);};
 //BA.debugLineNum = 227;BA.debugLine="If dxcc =\"\" Then dxcc = catch_dxcc(b)";
if ((_dxcc).equals("")) { 
_dxcc = _catch_dxcc(_b);};
 //BA.debugLineNum = 230;BA.debugLine="Return  dxcc";
if (true) return _dxcc;
 //BA.debugLineNum = 232;BA.debugLine="End Sub";
return "";
}
public static String  _initialize() throws Exception{
 //BA.debugLineNum = 6;BA.debugLine="Sub Initialize";
 //BA.debugLineNum = 8;BA.debugLine="prefixes.Initialize";
_prefixes.Initialize();
 //BA.debugLineNum = 9;BA.debugLine="calls.Initialize";
_calls.Initialize();
 //BA.debugLineNum = 11;BA.debugLine="read_cty";
_read_cty();
 //BA.debugLineNum = 12;BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 3;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 4;BA.debugLine="Private prefixes , calls As Map";
_prefixes = new anywheresoftware.b4a.objects.collections.Map();
_calls = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 5;BA.debugLine="End Sub";
return "";
}
public static String  _read_cty() throws Exception{
File.TextReaderWrapper _readtxt = null;
List _all = null;
String _k = "";
String _aktivezeile = "";
String _datensatz = "";
int _x = 0;
String _y = "";
String _adif = "";
String _prefix = "";
Regex _r = null;
String[] _daten = null;
String[] _alleprefixes = null;
int _i = 0;
String[] _alleCalls = null;
int _w = 0;
 //BA.debugLineNum = 43;BA.debugLine="Sub read_cty";
 //BA.debugLineNum = 45;BA.debugLine="Dim readtxt As TextReader";
_readtxt = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
 //BA.debugLineNum = 46;BA.debugLine="readtxt.Initialize(File.OpenInput(File.DirAssets, \"cty_wt.dat\"))";
_readtxt.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cty_wt.dat").getObject()));
 //BA.debugLineNum = 47;BA.debugLine="Dim all As List";
_all = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 48;BA.debugLine="all = readtxt.ReadList";
_all = _readtxt.ReadList();
 //BA.debugLineNum = 52;BA.debugLine="Dim k ,aktivezeile, datensatz As String";
_k = "";
_aktivezeile = "";
_datensatz = "";
 //BA.debugLineNum = 54;BA.debugLine="For x = 0 To all.Size -1";
{
final int step12 = 1;
final int limit12 = (int) (_all.getSize()-1);
_x = (int) (0) ;
for (;(step12 > 0 && _x <= limit12) || (step12 < 0 && _x >= limit12) ;_x = ((int)(0 + _x + step12))  ) {
 //BA.debugLineNum = 56;BA.debugLine="k = all.Get(x)";
_k = BA.ObjectToString(_all.Get(_x));
 //BA.debugLineNum = 59;BA.debugLine="k = Regex.Replace(\"[ ]{2,}\",k,\" \")' Ersetze zwei oder mehr Leerzeichen";
_k = anywheresoftware.b4a.keywords.Common.Regex.Replace("[ ]{2,}",_k," ");
 //BA.debugLineNum = 60;BA.debugLine="k = Regex.Replace(\"\\(\\d{1,2}\\)\",k,\" \")' Ersetze \"(Wert)\" durch Leerzeichen" ;
_k = anywheresoftware.b4a.keywords.Common.Regex.Replace("\\(\\d{1,2}\\)",_k," ");
 //BA.debugLineNum = 61;BA.debugLine="k = Regex.Replace(\"\\[\\d{1,2}\\]\",k,\" \")' Ersetze \"[Wert]\" durch Leerzeichen";
_k = anywheresoftware.b4a.keywords.Common.Regex.Replace("\\[\\d{1,2}\\]",_k," ");
 //BA.debugLineNum = 64;BA.debugLine="If k.Contains(\"=\") Then  datensatz =  datensatz &  k.Trim";
if (_k.contains("=")) { 
_datensatz = _datensatz+_k.trim();};
 //BA.debugLineNum = 65;BA.debugLine="k = k.Replace(\"=\",\"\") ' Ersetze Zeichen des vorhergehenden If Befehls";
_k = _k.replace("=","");
 //BA.debugLineNum = 67;BA.debugLine="If k.StartsWith( \"# ADIF\") Then aktivezeile = k & \":\" Else If Not(k.StartsWith(\"#\" ))";
if (_k.startsWith("# ADIF")) { 
_aktivezeile = _k+":";}
else {
if (anywheresoftware.b4a.keywords.Common.Not(_k.startsWith("#"))) { 
_aktivezeile = _aktivezeile+_k.trim();}}
;
 //BA.debugLineNum = 69;BA.debugLine="If k.Trim.EndsWith(\";\") Then  ' Betrachte das Letzte Zeichen jeder Zeile";
if (_k.trim().endsWith(";")) { 
 //BA.debugLineNum = 70;BA.debugLine="Dim r As Regex";
_r = anywheresoftware.b4a.keywords.Common.Regex;
 //BA.debugLineNum = 71;BA.debugLine="Dim daten() As String";
 //BA.debugLineNum = 72;BA.debugLine="daten = r.Split(\":\" , aktivezeile)";
_daten = _r.Split(":",_aktivezeile);
 //BA.debugLineNum = 76;BA.debugLine="Dim y , adif , prefix As String";
_y = "";
_adif = "";
_prefix = "";
 //BA.debugLineNum = 78;BA.debugLine="prefix = daten(8).Trim";
_prefix = _daten[(int) (8)].trim();
 //BA.debugLineNum = 80;BA.debugLine="adif = daten(0).Replace(\"# ADIF\",\"\") ' Speichere den ADIF Wert und lösche \"# ADIF\" aus dem String";
_adif = _daten[(int) (0)].replace("# ADIF","");
 //BA.debugLineNum = 82;BA.debugLine="If daten.Length > 9 Then";
if (_daten.length>9) { 
 //BA.debugLineNum = 84;BA.debugLine="Dim alleprefixes() As String";
 //BA.debugLineNum = 85;BA.debugLine="alleprefixes = r.Split(\",\", daten(9).Replace(\";\",\"\")) ' Bereite die Prefix Liste auf";
_alleprefixes = _r.Split(",",_daten[(int) (9)].replace(";",""));
 //BA.debugLineNum = 89;BA.debugLine="If alleprefixes.Length > 0 Then";
if (_alleprefixes.length>0) { 
 //BA.debugLineNum = 90;BA.debugLine="For i = 0 To alleprefixes.Length -1";
{
final int step38 = 1;
final int limit38 = (int) (_alleprefixes.length-1);
_i = (int) (0) ;
for (;(step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38) ;_i = ((int)(0 + _i + step38))  ) {
 //BA.debugLineNum = 92;BA.debugLine="prefixes.Put(alleprefixes(i).Trim,CreateMap(\"ADIF\": adif ,\"Prefix\": prefix)) ";
_prefixes.Put((Object)(_alleprefixes[_i].trim()),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("ADIF"),(Object)(_adif),(Object)("Prefix"),(Object)(_prefix)}).getObject()));
 }
};
 };
 };
 //BA.debugLineNum = 97;BA.debugLine="If datensatz.Length > 0 Then";
if (_datensatz.length()>0) { 
 //BA.debugLineNum = 98;BA.debugLine="Dim alleCalls() As String";
 //BA.debugLineNum = 99;BA.debugLine="alleCalls = r.Split(\",\", datensatz.Replace(\";\",\"\")) ' Bereite die Gesamten zeilen auf";
_alleCalls = _r.Split(",",_datensatz.replace(";",""));
 //BA.debugLineNum = 101;BA.debugLine="For w = 0 To alleCalls.Length -1";
{
final int step49 = 1;
final int limit49 = (int) (_alleCalls.length-1);
_w = (int) (0) ;
for (;(step49 > 0 && _w <= limit49) || (step49 < 0 && _w >= limit49) ;_w = ((int)(0 + _w + step49))  ) {
 //BA.debugLineNum = 102;BA.debugLine="If alleCalls(w).Contains(\"=\") Then calls.Put(alleCalls(w).Replace(\"=\",\"\").Trim , CreateM" & _
if (_alleCalls[_w].contains("=")) { 
_calls.Put((Object)(_alleCalls[_w].replace("=","").trim()),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("ADIF"),(Object)(_adif),(Object)("Prefix"),(Object)(_prefix)}).getObject()));};
 }
};
 //BA.debugLineNum = 104;BA.debugLine="datensatz = \"\"";
_datensatz = "";
 };
 //BA.debugLineNum = 108;BA.debugLine="aktivezeile = \"\"";
_aktivezeile = "";
 };
 }
};
 //BA.debugLineNum = 113;BA.debugLine="Log(calls)";
anywheresoftware.b4a.keywords.Common.LogImpl("796927799",BA.ObjectToString(_calls),0);
 //BA.debugLineNum = 114;BA.debugLine="End Sub";
return "";
}
public static String  _wpx() throws Exception{
String _r = "";
anywheresoftware.b4a.objects.collections.List _testliste = null;
String _i = "";
 //BA.debugLineNum = 118;BA.debugLine="Sub wpx";
 //BA.debugLineNum = 120;BA.debugLine="Dim r As String, testliste As List , i As String";
_r = "";
_testliste = new anywheresoftware.b4a.objects.collections.List();
_i = "";
 //BA.debugLineNum = 122;BA.debugLine="r = \"^(?:(\\d|[A-Z])+\\/)?((\\d|[A-Z]){3,})(\\/(\\d|[A-Z])+)?(\\/(\\d|[A-Z])+)?$\"";
_r = "^(?:(\\d|[A-Z])+\\/)?((\\d|[A-Z]){3,})(\\/(\\d|[A-Z])+)?(\\/(\\d|[A-Z])+)?$";
 //BA.debugLineNum = 124;BA.debugLine="testliste.Initialize() : testliste.Add(\"ABC/123/XYZ\")";
_testliste.Initialize();
_testliste.Add((Object)("ABC/123/XYZ"));
 //BA.debugLineNum = 125;BA.debugLine="testliste.Add(\"1234/XYZ\")";
_testliste.Add((Object)("1234/XYZ"));
 //BA.debugLineNum = 126;BA.debugLine="testliste.Add(\"AB/12\")";
_testliste.Add((Object)("AB/12"));
 //BA.debugLineNum = 127;BA.debugLine="testliste.Add(\"DO2UDX\")";
_testliste.Add((Object)("DO2UDX"));
 //BA.debugLineNum = 128;BA.debugLine="testliste.Add(\"PA/do2udx\")";
_testliste.Add((Object)("PA/do2udx"));
 //BA.debugLineNum = 129;BA.debugLine="testliste.Add(\"PA/do2udx/p\")";
_testliste.Add((Object)("PA/do2udx/p"));
 //BA.debugLineNum = 130;BA.debugLine="testliste.Add(\"DO2UDX/LA\")";
_testliste.Add((Object)("DO2UDX/LA"));
 //BA.debugLineNum = 131;BA.debugLine="testliste.Add(\"DO2UDX/9B6\")";
_testliste.Add((Object)("DO2UDX/9B6"));
 //BA.debugLineNum = 132;BA.debugLine="testliste.Add(\"4B/DO2UDX\")";
_testliste.Add((Object)("4B/DO2UDX"));
 //BA.debugLineNum = 134;BA.debugLine="For Each i As String In testliste ' beispiele aus";
{
final anywheresoftware.b4a.BA.IterableList group20 = _testliste;
final int groupLen20 = group20.getSize()
;int index20 = 0;
;
for (; index20 < groupLen20;index20++){
_i = BA.ObjectToString(group20.Get(index20));
 //BA.debugLineNum = 135;BA.debugLine="If Regex.IsMatch(r , i.ToUpperCase)  = True Then Log" & _
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch(_r,_i.toUpperCase())==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("797124370",_i+" ist gültig.",0);
 //BA.debugLineNum = 136;BA.debugLine="wpx_1(i.ToUpperCase)";
_wpx_1(_i.toUpperCase());
 }else {
 //BA.debugLineNum = 138;BA.debugLine="Log(i & \" ist ungültig.\") ' dann nicht testen";
anywheresoftware.b4a.keywords.Common.LogImpl("797124373",_i+" ist ungültig.",0);
 };
 }
};
 //BA.debugLineNum = 142;BA.debugLine="End Sub";
return "";
}
public static String  _wpx_1(String _x) throws Exception{
String _a = "";
String _b = "";
String _c = "";
anywheresoftware.b4a.objects.collections.Map _erg = null;
anywheresoftware.b4a.objects.collections.Map  _gtiges_suffix = null;
String _suffix = "";
String _prefix = "";
Regex _r = null;
Regex _r1 = null;
String[] _teile = null;
String _dxcc = "";
 //BA.debugLineNum = 144;BA.debugLine="Sub wpx_1(x As String)";
 //BA.debugLineNum = 146;BA.debugLine="Dim a , b, c As String";
_a = "";
_b = "";
_c = "";
 //BA.debugLineNum = 147;BA.debugLine="Dim erg As Map";
_erg = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 149;BA.debugLine="Dim suffix , prefix As String";
_suffix = "";
_prefix = "";
 //BA.debugLineNum = 152;BA.debugLine="gtiges_suffix = CreateMap(\"m\": \"1\", \"mm\": \"1\", \"am\" : \"1\", \"p\": \"1\" , \"a\": \"1\" , \"qrp\": \"1\")";
_gtiges_suffix = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("m"),(Object)("1"),(Object)("mm"),(Object)("1"),(Object)("am"),(Object)("1"),(Object)("p"),(Object)("1"),(Object)("a"),(Object)("1"),(Object)("qrp"),(Object)("1")});
 //BA.debugLineNum = 153;BA.debugLine="suffix = \"\"";
_suffix = "";
 //BA.debugLineNum = 154;BA.debugLine="If x.Contains(\"/\") Then";
if (_x.contains("/")) { 
 //BA.debugLineNum = 155;BA.debugLine="Dim r As Regex";
_r = anywheresoftware.b4a.keywords.Common.Regex;
 //BA.debugLineNum = 157;BA.debugLine="Dim teile() As String";
 //BA.debugLineNum = 158;BA.debugLine="teile = r.Split(\"/\", x.ToUpperCase) ' splitte den call";
_teile = _r.Split("/",_x.toUpperCase());
 //BA.debugLineNum = 159;BA.debugLine="Select Case teile.Length";
switch (BA.switchObjectToInt(_teile.length,(int) (1),(int) (2),(int) (3))) {
case 0: {
 //BA.debugLineNum = 161;BA.debugLine="b = teile(0)";
_b = _teile[(int) (0)];
 break; }
case 1: {
 //BA.debugLineNum = 163;BA.debugLine="If teile(0).Length <= teile(1).Length Then";
if (_teile[(int) (0)].length()<=_teile[(int) (1)].length()) { 
 //BA.debugLineNum = 164;BA.debugLine="a = teile(0)";
_a = _teile[(int) (0)];
 //BA.debugLineNum = 165;BA.debugLine="b = teile(1)";
_b = _teile[(int) (1)];
 }else {
 //BA.debugLineNum = 167;BA.debugLine="b = teile(0)";
_b = _teile[(int) (0)];
 //BA.debugLineNum = 169;BA.debugLine="suffix = teile(1).Trim";
_suffix = _teile[(int) (1)].trim();
 };
 break; }
case 2: {
 //BA.debugLineNum = 172;BA.debugLine="a = teile(0) :  b = teile(1) : suffix = teile(2)" & _
_a = _teile[(int) (0)];
 //BA.debugLineNum = 172;BA.debugLine="a = teile(0) :  b = teile(1) : suffix = teile(2)" & _
_b = _teile[(int) (1)];
 //BA.debugLineNum = 172;BA.debugLine="a = teile(0) :  b = teile(1) : suffix = teile(2)" & _
_suffix = _teile[(int) (2)].trim();
 break; }
}
;
 //BA.debugLineNum = 177;BA.debugLine="If suffix <> \"\" Then Log(\"c enthält Daten\")";
if ((_suffix).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("797189916","c enthält Daten",0);};
 //BA.debugLineNum = 178;BA.debugLine="If suffix <> \"\" And gtiges_suffix.GetDefault(suffix.ToLowerCase ,\"\") = \"1\" Then";
if ((_suffix).equals("") == false && (_gtiges_suffix.GetDefault((Object)(_suffix.toLowerCase()),(Object)("")).equals((Object)("1")))) { 
 //BA.debugLineNum = 179;BA.debugLine="suffix = \"\"";
_suffix = "";
 //BA.debugLineNum = 180;BA.debugLine="Log(\"c gelöscht\")";
anywheresoftware.b4a.keywords.Common.LogImpl("797189919","c gelöscht",0);
 };
 }else {
 //BA.debugLineNum = 183;BA.debugLine="Log(\"Ohne Trenner\")";
anywheresoftware.b4a.keywords.Common.LogImpl("797189923","Ohne Trenner",0);
 //BA.debugLineNum = 184;BA.debugLine="b = x.ToUpperCase";
_b = _x.toUpperCase();
 };
 //BA.debugLineNum = 187;BA.debugLine="Log( \"a: \" & a  &CRLF& \"b: \" & b & CRLF &\"c: \" & suffix  &CRLF& \"++++++++++\")";
anywheresoftware.b4a.keywords.Common.LogImpl("797189927","a: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a))+anywheresoftware.b4a.keywords.Common.CRLF+"b: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_b))+anywheresoftware.b4a.keywords.Common.CRLF+"c: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_suffix))+anywheresoftware.b4a.keywords.Common.CRLF+"++++++++++",0);
 //BA.debugLineNum = 189;BA.debugLine="Dim dxcc As String";
_dxcc = "";
 //BA.debugLineNum = 191;BA.debugLine="If a <>\"\" Then dxcc = catch_dxcc(a)";
if ((_a).equals("") == false) { 
_dxcc = _catch_dxcc(_a);};
 //BA.debugLineNum = 192;BA.debugLine="If dxcc = \"\" And suffix <>\"\" Then dxcc = catch_dxcc(suffix)";
if ((_dxcc).equals("") && (_suffix).equals("") == false) { 
_dxcc = _catch_dxcc(_suffix);};
 //BA.debugLineNum = 193;BA.debugLine="If dxcc = \"\" Then dxcc = catch_dxcc(b)";
if ((_dxcc).equals("")) { 
_dxcc = _catch_dxcc(_b);};
 //BA.debugLineNum = 195;BA.debugLine="Log(\"Ergebnis: \" & dxcc )";
anywheresoftware.b4a.keywords.Common.LogImpl("797189945","Ergebnis: "+_dxcc,0);
 //BA.debugLineNum = 197;BA.debugLine="End Sub";
return "";
}
}
