package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;
import javafx.scene.image.Image;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public static class _dupsdata{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.Map r_Map;
public String r_str;
public anywheresoftware.b4a.objects.collections.Map l_map;
public String l_str;
public String id;
public String datei;
public void Initialize() {
IsInitialized = true;
r_Map = new anywheresoftware.b4a.objects.collections.Map();
r_str = "";
l_map = new anywheresoftware.b4a.objects.collections.Map();
l_str = "";
id = "";
datei = "";
}
@Override
 public String toString() {
			return BA.TypeToString(this, false);}}
public static class _dupsmaps{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.Map r_map;
public anywheresoftware.b4a.objects.collections.Map l_map;
public void Initialize() {
IsInitialized = true;
r_map = new anywheresoftware.b4a.objects.collections.Map();
l_map = new anywheresoftware.b4a.objects.collections.Map();
}
@Override
 public String toString() {
			return BA.TypeToString(this, false);}}
public static class ResumableSub_syncDB extends BA.ResumableSub {
b4j.udxlog_win.b4xmainpage parent;
b4j.udxlog_win.main._mymessage _mm_out = null;
b4j.udxlog_win.main._mymessage _mm_in_tmp = null;
byte _difference = (byte)0;
Object _sf = null;
int _result = 0;
anywheresoftware.b4a.objects.collections.Map _m_remotedatein = null;
anywheresoftware.b4a.objects.collections.Map _m_localedatein = null;
anywheresoftware.b4a.objects.collections.Map _m_tmp = null;
anywheresoftware.b4a.objects.collections.List _l_tmp = null;
anywheresoftware.b4a.objects.collections.List _dateiliste = null;
b4j.udxlog_win.b4xmainpage._dupsdata _dups = null;
String _k = "";
String _json_in = "";
anywheresoftware.b4j.objects.collections.JSONParser _parser_d = null;
anywheresoftware.b4a.objects.collections.List _rootliste = null;
anywheresoftware.b4a.objects.collections.Map _col_d = null;
anywheresoftware.b4a.objects.collections.Map _m_t = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
b4j.udxlog_win.b4xmainpage._dupsmaps _ret_dm = null;
anywheresoftware.b4a.objects.collections.Map _map_local = null;
anywheresoftware.b4a.objects.collections.Map _map_remote = null;
anywheresoftware.b4a.objects.collections.List _l1 = null;
int _i = 0;
int _x = 0;
anywheresoftware.b4a.objects.collections.List _dateinliste = null;
int _z = 0;
String _datei = "";
anywheresoftware.b4a.objects.collections.List _l_remotedatein = null;
String _strtmp = "";
anywheresoftware.b4a.objects.collections.List _items = null;
String _v = "";
anywheresoftware.b4a.objects.collections.List _datein = null;
b4j.udxlog_win.main._mymessage _m_out = null;
int _d = 0;
anywheresoftware.b4a.objects.collections.List _l_tmp_rs = null;
anywheresoftware.b4a.objects.collections.List _l_tmp_out = null;
String[] _val_2 = null;
anywheresoftware.b4a.BA.IterableList fileKeys;
int fileKeyIndex;
int fileKeyCount;
anywheresoftware.b4a.BA.IterableList dupRows;
int dupRowIndex;
int dupRowCount;
anywheresoftware.b4a.BA.IterableList changedKeys;
int changedKeyIndex;
int changedKeyCount;
anywheresoftware.b4a.BA.IterableList jsonKeys;
int jsonKeyIndex;
int jsonKeyCount;
anywheresoftware.b4a.BA.IterableList jsonRows;
int jsonRowIndex;
int jsonRowCount;
anywheresoftware.b4a.BA.IterableList remoteKeys;
int remoteKeyIndex;
int remoteKeyCount;
int iStep;
int iLimit;
int xStep;
int xLimit;
int dateiStep;
int dateiLimit;
anywheresoftware.b4a.BA.IterableList remoteDateiKeys;
int remoteDateiKeyIndex;
int remoteDateiKeyCount;
int localStep;
int localLimit;
anywheresoftware.b4a.BA.IterableList localDateiValues;
int localDateiValueIndex;
int localDateiValueCount;
int dateinStep;
int dateinLimit;
int rsStep;
int rsLimit;

private static boolean isInsideLogFolder(String dir, String name) throws java.io.IOException {
java.io.File base = new java.io.File(dir).getCanonicalFile();
java.io.File target = new java.io.File(base, name).getCanonicalFile();
return !target.equals(base) && target.toPath().startsWith(base.toPath());
}

// Resumable state machine: every Wait For returns and later resumes in the state set before it.
@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_mm_out = new b4j.udxlog_win.main._mymessage();
_mm_out.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.Befehl = "GetSaveMode";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("getsavemode_fin", ba, this, null);
this.state = 164;
return;
case 1:
this.state = 25;
if (_mm_in_tmp.Success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 17;
if (!main._setuppage._kvs._setupkey.GetDefault("SaveMode","").equals(_mm_in_tmp.DatenM.GetDefault("SaveMode",""))) {
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 17;
Common.LogImpl("75439512","Unterschieblich!!!, SaveMode (Tag/Monat/Jahr/Eigene)",0);
_difference = (byte)(1);
break;

case 8:
this.state = 9;
break;

case 9:
this.state = 16;
if (4.0==BA.ObjectToNumber(main._setuppage._kvs._setupkey.GetDefault("SaveMode","")) && !main._setuppage._kvs._setupkey.GetDefault("SaveName","").equals(_mm_in_tmp.DatenM.GetDefault("SaveName",""))) {
this.state = 11;
}else if (!main._setuppage._kvs._setupkey.GetDefault("SaveMode","").equals("0") && !main._setuppage._kvs._setupkey.GetDefault("SaveFormat","").equals(_mm_in_tmp.DatenM.GetDefault("SaveFormat",""))) {
this.state = 13;
}else {
this.state = 15;
}
break;

case 11:
this.state = 16;
Common.LogImpl("75439517","Unterschieblich!!!, Dateiname",0);
_difference = (byte)(2);
break;

case 13:
this.state = 16;
Common.LogImpl("75439521","Unterschieblich!!!, muss Behandelt werden",0);
_difference = (byte)(3);
break;

case 15:
this.state = 16;
Common.LogImpl("75439524","Einstellungen stimmen \u00fcberein",0);
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 24;
if (_difference>0) {
this.state = 19;
}
break;

case 19:
this.state = 20;
_sf = parent._xui.Msgbox2Async(ba,"Einstellungen unterschiedlich."+"\n"+"Remote Einstellungen \u00fcbernehmen?","Einstellungen verschieden",main._loc._localize("txt_ja"),"",main._loc._localize("txt_nein"),(Image)(Common.Null));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 165;
return;
case 20:
this.state = 23;
if (_result==parent._xui.DialogResponse_Positive) {
this.state = 22;
}
break;

case 22:
this.state = 23;
main._setuppage._kvs._setupkey.Put("SaveMode",_mm_in_tmp.DatenM.GetDefault("SaveMode",""));
main._setuppage._kvs._setupkey.Put("SaveFormat",_mm_in_tmp.DatenM.GetDefault("SaveFormat",""));
main._setuppage._kvs._setupkey.Put("SaveName",_mm_in_tmp.DatenM.GetDefault("SaveName",""));
starter._sql_t.Close();
main._setuppage._kvs._savesetup();
main._setuppage._read_setup();
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 26;
Common.LogImpl("75439544","Dateiliste Abfragen",0);
_mm_out.Befehl = "GetDateiNamenListe";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("getdateiname_fin", ba, this, null);
this.state = 166;
return;
case 26:
fileKeys = _mm_in_tmp.DatenM.Keys();
fileKeyIndex = 0;
fileKeyCount = fileKeys.getSize();
this.state = 170;
break;

case 28:
if (!isInsideLogFolder(main._setuppage._varlogpfad,_k)) {
this.state = 171;
break;
}
this.state = 29;
_dateiliste.Add((Object)(_k));
parent._sql_i.Close();
parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,_k,false);
_json_in = BA.ObjectToString(_mm_in_tmp.DatenM.Get((Object)(_k)));
_parser_d = new anywheresoftware.b4j.objects.collections.JSONParser();
_parser_d.Initialize(_json_in);
_rootliste = new anywheresoftware.b4a.objects.collections.List();
_rootliste = _parser_d.NextArray();
break;

case 29:
_col_d = new anywheresoftware.b4a.objects.collections.Map();
dupRows = _rootliste;
dupRowIndex = 0;
dupRowCount = dupRows.getSize();
this.state = 172;
break;

case 31:
this.state = 32;
_m_t = new anywheresoftware.b4a.objects.collections.Map();
_m_t = dbutils._executemap(parent._sql_i,"SELECT * FROM Log WHERE id = ?",new String[]{BA.ObjectToString(_col_d.Get((Object)("id")))});
_dups = new b4j.udxlog_win.b4xmainpage._dupsdata();
_dups.Initialize();
_dups.datei = _k;
_dups.id = BA.ObjectToString(_col_d.Get((Object)("id")));
_dups.r_str = "'"+Common.SmartStringFormatter("",_col_d.Get((Object)("Datum")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Zeit")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Call")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Send")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Recive")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Band")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Mode")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("vomBerg")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("zumBerg")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Kommentar")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("GMA_Upload")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("QSL_SND")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("QSL_SND_Date")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("QSL_RCV")))+"'";
_dups.l_str = "'"+Common.SmartStringFormatter("",_m_t.Get((Object)("datum")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("zeit")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("call")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("send")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("recive")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("band")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("mode")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("vomberg")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("zumberg")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("kommentar")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("gma_upload")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("qsl_snd")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("qsl_snd_date")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("qsl_rcv")))+"'";
_dups.r_Map = _col_d;
_dups.l_map = _m_t;
Common.LogImpl("75439614","######################",0);
Common.LogImpl("75439615","-"+Common.SmartStringFormatter("",_dups.l_str)+"-",0);
Common.LogImpl("75439616","-"+Common.SmartStringFormatter("",_dups.r_str)+"-",0);
break;

case 32:
this.state = 37;
if (!_dups.l_str.equals(_dups.r_str)) {
this.state = 34;
}else {
this.state = 36;
}
break;

case 34:
this.state = 37;
Common.LogImpl("75439618","Diff",0);
_l_tmp.Add((Object)(_dups));
break;

case 36:
this.state = 37;
Common.LogImpl("75439621","Same",0);
break;

case 37:
this.state = 173;
break;

case 38:
this.state = 171;
break;

case 39:
this.state = 40;
parent._sql_i.Close();
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.Befehl = "GetDateiNamenListe";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("getdateiname_fin", ba, this, null);
this.state = 174;
return;
case 40:
changedKeys = _mm_in_tmp.DatenM.Keys();
changedKeyIndex = 0;
changedKeyCount = changedKeys.getSize();
this.state = 175;
break;

case 42:
this.state = 43;
break;

case 43:
this.state = 60;
if (_k.startsWith("Datei_") && isInsideLogFolder(main._setuppage._varlogpfad,BA.ObjectToString(_mm_in_tmp.DatenM.Get((Object)(_k)))) && File.Exists(main._setuppage._varlogpfad,BA.ObjectToString(_mm_in_tmp.DatenM.Get((Object)(_k))))) {
this.state = 45;
}
break;

case 45:
this.state = 46;
Common.LogImpl("75439643","---------------------------------- ChangedIDs",0);
Common.LogImpl("75439645",BA.ObjectToString(_mm_in_tmp.DatenM.Get((Object)(_k))),0);
parent._sql_i.Close();
parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,BA.ObjectToString(_mm_in_tmp.DatenM.Get((Object)(_k))),false);
break;

case 46:
this.state = 59;
if (dbutils._dbtableexists(parent._sql_i,"ChangedIDs")) {
this.state = 48;
}
break;

case 48:
this.state = 49;
Common.LogImpl("75439649","ja",0);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = parent._sql_i.ExecQuery("SELECT ChangedID FROM ChangedIDs");
break;

case 49:
this.state = 58;
if (_rs.NextRow()) {
this.state = 51;
}
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 57;
if (_sb.getLength()>0) {
this.state = 54;
}
break;

case 54:
this.state = 57;
_sb.Append(",");
break;

case 57:
this.state = 49;
_sb.Append(_rs.GetString2((int) (0)));
break;

case 58:
this.state = 59;
_mm_out.DatenM.Put(_mm_in_tmp.DatenM.Get((Object)(_k)),("SELECT * FROM Log WHERE id IN ("+_sb.ToString()+")"));
break;

case 59:
this.state = 60;
break;

case 60:
this.state = 176;
break;

case 61:
this.state = 84;
if (_mm_out.DatenM.getSize()>0) {
this.state = 63;
}else {
this.state = 83;
}
break;

case 63:
this.state = 64;
Common.LogImpl("75439663","Daten da.... LogView_Request_JSONBatch",0);
_mm_out.Befehl = "LogView_Request_JSONBatch";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("logview_request_jsonbatch_fin", ba, this, null);
this.state = 177;
return;
case 64:
jsonKeys = _mm_in_tmp.DatenM.Keys();
jsonKeyIndex = 0;
jsonKeyCount = jsonKeys.getSize();
this.state = 178;
break;

case 66:
this.state = 67;
break;

case 67:
this.state = 80;
if (isInsideLogFolder(main._setuppage._varlogpfad,_k) && File.Exists(main._setuppage._varlogpfad,_k)) {
this.state = 69;
}
break;

case 69:
this.state = 70;
_dateiliste.Add((Object)(_k));
parent._sql_i.Close();
parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,_k,false);
_json_in = BA.ObjectToString(_mm_in_tmp.DatenM.Get((Object)(_k)));
_parser_d = new anywheresoftware.b4j.objects.collections.JSONParser();
_parser_d.Initialize(_json_in);
_rootliste = new anywheresoftware.b4a.objects.collections.List();
_rootliste = _parser_d.NextArray();
break;

case 70:
_col_d = new anywheresoftware.b4a.objects.collections.Map();
jsonRows = _rootliste;
jsonRowIndex = 0;
jsonRowCount = jsonRows.getSize();
this.state = 180;
break;

case 72:
this.state = 73;
_m_t = new anywheresoftware.b4a.objects.collections.Map();
_m_t = dbutils._executemap(parent._sql_i,"SELECT * FROM Log WHERE id = ?",new String[]{BA.ObjectToString(_col_d.Get((Object)("id")))});
_dups = new b4j.udxlog_win.b4xmainpage._dupsdata();
_dups.Initialize();
_dups.datei = _k;
_dups.id = BA.ObjectToString(_col_d.Get((Object)("id")));
_dups.r_str = "'"+Common.SmartStringFormatter("",_col_d.Get((Object)("Datum")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Zeit")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Call")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Send")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Recive")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Band")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Mode")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("vomBerg")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("zumBerg")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("Kommentar")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("GMA_Upload")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("QSL_SND")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("QSL_SND_Date")))+"','"+Common.SmartStringFormatter("",_col_d.Get((Object)("QSL_RCV")))+"'";
_dups.l_str = "'"+Common.SmartStringFormatter("",_m_t.Get((Object)("datum")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("zeit")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("call")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("send")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("recive")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("band")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("mode")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("vomberg")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("zumberg")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("kommentar")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("gma_upload")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("qsl_snd")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("qsl_snd_date")))+"','"+Common.SmartStringFormatter("",_m_t.Get((Object)("qsl_rcv")))+"'";
_dups.r_Map = _col_d;
_dups.l_map = _m_t;
Common.LogImpl("75439689","######################",0);
Common.LogImpl("75439690","-"+Common.SmartStringFormatter("",_dups.l_str)+"-",0);
Common.LogImpl("75439691","-"+Common.SmartStringFormatter("",_dups.r_str)+"-",0);
break;

case 73:
this.state = 78;
if (!_dups.l_str.equals(_dups.r_str)) {
this.state = 75;
}else {
this.state = 77;
}
break;

case 75:
this.state = 78;
Common.LogImpl("75439693","Diff",0);
_l_tmp.Add((Object)(_dups));
break;

case 77:
this.state = 78;
Common.LogImpl("75439696","Same",0);
break;

case 78:
this.state = 181;
break;

case 79:
this.state = 80;
break;

case 80:
this.state = 179;
break;

case 81:
this.state = 84;
break;

case 83:
this.state = 84;
Common.LogImpl("75439702","No Changed Data",0);
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
break;

case 84:
this.state = 108;
if (_l_tmp.getSize()>0) {
this.state = 86;
}
break;

case 86:
this.state = 87;
Common.LogImpl("75439710","Starte Abfrage Dups",0);
Common.WaitFor("complete", ba, this, parent._fragedups(_l_tmp));
this.state = 182;
return;
case 87:
this.state = 90;
if (_map_local.getSize()>0) {
this.state = 89;
}
break;

case 89:
this.state = 90;
_mm_out.DatenM = _map_local;
break;

case 90:
this.state = 107;
if (_map_remote.getSize()>0) {
this.state = 92;
}
break;

case 92:
this.state = 93;
break;

case 93:
remoteKeys = _map_remote.Keys();
remoteKeyIndex = 0;
remoteKeyCount = remoteKeys.getSize();
this.state = 183;
break;

case 95:
if (isInsideLogFolder(main._setuppage._varlogpfad,_k)) {
this.state = 96;
}else {
this.state = 184;
}
break;

case 96:
this.catchState = 104;
this.state = 98;
break;

case 98:
this.state = 99;
this.catchState = 104;
parent._sql_i.Close();
parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,_k,false);
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize2((anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_map_remote.Get((Object)(_k)))));
break;

case 99:
iStep = 1;
iLimit = _l1.getSize()-1;
_i = 0;
this.state = 185;
break;

case 101:
this.state = 186;
Common.LogImpl("75439732",BA.ObjectToString(_l1.Get(_i)),0);
parent._sql_i.ExecNonQuery(BA.ObjectToString(_l1.Get(_i)));
break;

case 102:
this.state = 105;
break;

case 104:
this.state = 105;
this.catchState = 0;
Common.LogImpl("75439736",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 105:
this.state = 184;
this.catchState = 0;
break;

case 106:
this.state = 107;
break;

case 107:
this.state = 108;
_mm_out.Befehl = "WriteBatch_All";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("writebatch_all_fin", ba, this, null);
this.state = 187;
return;
case 108:
this.state = 109;
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.Befehl = "WriteBatch_All";
_l_tmp = new anywheresoftware.b4a.objects.collections.List();
_l_tmp.Initialize();
_l_tmp.Add((Object)("DROP TABLE IF EXISTS ChangedIDs"));
break;

case 109:
xStep = 1;
xLimit = _dateiliste.getSize()-1;
_x = 0;
this.state = 188;
break;

case 111:
this.state = 189;
_mm_out.DatenM.Put(_dateiliste.Get(_x),_l_tmp.getObject());
break;

case 112:
this.state = 113;
Common.LogImpl("75439761","Sende Drop Table Batch Befehl",0);
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("writebatch_all_fin", ba, this, null);
this.state = 190;
return;
case 113:
this.catchState = 125;
this.state = 115;
break;

case 115:
this.state = 116;
this.catchState = 125;
_dateinliste = new anywheresoftware.b4a.objects.collections.List();
_dateinliste = File.ListFiles(main._setuppage._varlogpfad);
break;

case 116:
dateiStep = 1;
dateiLimit = _dateinliste.getSize()-1;
_z = 0;
this.state = 191;
break;

case 118:
this.state = 119;
_datei = BA.ObjectToString(_dateinliste.Get(_z));
break;

case 119:
this.state = 122;
if (_datei.toLowerCase().endsWith(".db")) {
this.state = 121;
}
break;

case 121:
this.state = 122;
parent._sql_i.Close();
parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,_datei,false);
parent._sql_i.ExecNonQuery("DROP TABLE IF EXISTS ChangedIDs");
break;

case 122:
this.state = 192;
break;

case 123:
this.state = 126;
break;

case 125:
this.state = 126;
this.catchState = 0;
Common.LogImpl("75439778",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 126:
this.state = 127;
this.catchState = 0;
_l_remotedatein = new anywheresoftware.b4a.objects.collections.List();
_l_remotedatein.Initialize();
break;

case 127:
remoteDateiKeys = _m_remotedatein.Keys();
remoteDateiKeyIndex = 0;
remoteDateiKeyCount = remoteDateiKeys.getSize();
this.state = 193;
break;

case 129:
this.state = 130;
break;

case 130:
this.state = 135;
if (_k.startsWith("Datei_")) {
this.state = 132;
}
break;

case 132:
this.state = 135;
_l_remotedatein.Add(_m_remotedatein.Get((Object)(_k)));
break;

case 135:
this.state = 194;
break;

case 136:
this.state = 137;
_dateinliste = new anywheresoftware.b4a.objects.collections.List();
_dateinliste.Initialize2(File.ListFiles(main._setuppage._varlogpfad));
break;

case 137:
localStep = 1;
localLimit = _dateinliste.getSize()-1;
_z = 0;
this.state = 195;
break;

case 139:
this.state = 140;
_strtmp = BA.ObjectToString(_dateinliste.Get(_z));
break;

case 140:
this.state = 143;
if (_strtmp.toLowerCase().endsWith(".db") && _l_remotedatein.IndexOf(_strtmp)<0) {
this.state = 142;
}
break;

case 142:
this.state = 143;
_m_localedatein.Put((Object)("Datei_"+BA.NumberToString(_z)),(Object)(_strtmp));
break;

case 143:
this.state = 196;
break;

case 144:
this.state = 163;
if (_m_localedatein.getSize()>0) {
this.state = 146;
}
break;

case 146:
this.state = 147;
Common.LogImpl("75439801","Write Batch Locale Datein",0);
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
break;

case 147:
localDateiValues = _m_localedatein.Values();
localDateiValueIndex = 0;
localDateiValueCount = localDateiValues.getSize();
this.state = 197;
break;

case 149:
this.state = 198;
_items.Add((Object)(_v));
break;

case 150:
this.state = 151;
Common.WaitFor("complete", ba, this, servicemodul._multilist(_items,"Welche Datein zu Remote \u00fcbermitteln?",parent._root));
this.state = 199;
return;
case 151:
this.state = 162;
if (_datein.getSize()>0) {
this.state = 153;
}
break;

case 153:
this.state = 154;
break;

case 154:
dateinStep = 1;
dateinLimit = _datein.getSize()-1;
_d = 0;
this.state = 200;
break;

case 156:
this.state = 157;
parent._sql_i.Close();
parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,BA.ObjectToString(_datein.Get(_d)),false);
_l_tmp_rs = new anywheresoftware.b4a.objects.collections.List();
_l_tmp_rs.Initialize2(dbutils._executememorytable_datum(parent._sql_i,"SELECT * FROM Log",(String[])(Common.Null),(byte) 0,0));
_l_tmp_out = new anywheresoftware.b4a.objects.collections.List();
_l_tmp_out.Initialize();
break;

case 157:
rsStep = 1;
rsLimit = _l_tmp_rs.getSize()-1;
_z = 0;
this.state = 202;
break;

case 159:
this.state = 203;
_val_2 = (String[])(_l_tmp_rs.Get(_z));
// single quotes inside values are doubled so the statement stays valid SQL
_l_tmp_out.Add((Object)("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("+Common.SmartStringFormatter("",(Object)(_val_2[(int) (0)]))+",'"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (1)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (2)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (3)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (4)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (5)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (6)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (7)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (8)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (9)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (10)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (11)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (12)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (13)])).replace("'","''")+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (14)])).replace("'","''")+"')"));
Common.LogImpl("75439828","INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("+Common.SmartStringFormatter("",(Object)(_val_2[(int) (0)]))+",'"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (1)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (2)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (3)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (4)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (5)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (6)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (7)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (8)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (9)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (10)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (11)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (12)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (13)]))+"','"+Common.SmartStringFormatter("",(Object)(_val_2[(int) (14)]))+"')",0);
break;

case 160:
this.state = 201;
_m_out.DatenM.Put(_datein.Get(_d),_l_tmp_out.getObject());
break;

case 161:
this.state = 162;
break;

case 162:
this.state = 163;
parent._sql_i.Close();
_m_out.Befehl = "WriteBatch_All";
servicemodul._progdiagalt("Sende Daten",parent._root);
parent._senddata(parent._ser.ConvertObjectToBytes(_m_out));
Common.WaitFor("writebatch_all_fin", ba, this, null);
this.state = 204;
return;
case 163:
this.state = -1;
parent._lblstatuscol.setTextColor(parent._fx.Colors.Green);
parent._progbarsync.setVisible(false);
break;

case 164:
this.state = 1;
_mm_in_tmp = (b4j.udxlog_win.main._mymessage) result[0];
Common.LogImpl("75439499","Local:\nSaveMode: "+Common.SmartStringFormatter("",main._setuppage._kvs._setupkey.GetDefault("SaveMode",""))+"\nSaveFormat: "+Common.SmartStringFormatter("",main._setuppage._kvs._setupkey.GetDefault("SaveFormat",""))+"\nSaveName "+Common.SmartStringFormatter("",main._setuppage._kvs._setupkey.GetDefault("SaveName",""))+"",0);
Common.LogImpl("75439504","Remote:\nSaveMode: "+Common.SmartStringFormatter("",_mm_in_tmp.DatenM.GetDefault("SaveMode",""))+"\nSaveFormat: "+Common.SmartStringFormatter("",_mm_in_tmp.DatenM.GetDefault("SaveFormat",""))+"\nSaveName "+Common.SmartStringFormatter("",_mm_in_tmp.DatenM.GetDefault("SaveName",""))+"",0);
_difference = (byte)(0);
break;

case 165:
this.state = 20;
_result = (Integer) result[0];
break;

case 166:
this.state = 26;
_mm_in_tmp = (b4j.udxlog_win.main._mymessage) result[0];
Common.LogImpl("75439548","Dateiliste erhalten",0);
parent._counterprogressinc = (12.5/_mm_in_tmp.DatenM.getSize()-1.0)/100.0;
Common.LogImpl("75439554","counterProgressInc: "+BA.NumberToString(parent._counterprogressinc),0);
parent._progbarsync.setVisible(true);
Common.Sleep(ba,this,0);
this.state = 167;
return;
case 167:
this.state = 26;
Common.LogImpl("75439559","===================",0);
_m_remotedatein = new anywheresoftware.b4a.objects.collections.Map();
_m_remotedatein = _mm_in_tmp.DatenM;
_m_localedatein = new anywheresoftware.b4a.objects.collections.Map();
_m_localedatein.Initialize();
parent._syncdateien(_m_remotedatein);
Common.WaitFor("syncdatein_fin", ba, this, null);
this.state = 168;
return;
case 168:
this.state = 26;
Common.LogImpl("75439568","===================",0);
Common.LogImpl("75439569","Abfrage der ge\u00e4nderten Datens\u00e4tze",0);
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.Befehl = "GetChangedJSON";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
Common.WaitFor("getchangedjson_fin", ba, this, null);
this.state = 169;
return;
case 169:
this.state = 26;
_mm_in_tmp = (b4j.udxlog_win.main._mymessage) result[0];
_m_tmp = new anywheresoftware.b4a.objects.collections.Map();
_m_tmp.Initialize();
_l_tmp = new anywheresoftware.b4a.objects.collections.List();
_l_tmp.Initialize();
_dateiliste = new anywheresoftware.b4a.objects.collections.List();
_dateiliste.Initialize();
_dups = new b4j.udxlog_win.b4xmainpage._dupsdata();
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
break;

case 170:
this.state = 39;
if (fileKeyIndex < fileKeyCount) {
this.state = 28;
_k = BA.ObjectToString(fileKeys.Get(fileKeyIndex));}
break;

case 171:
this.state = 170;
fileKeyIndex++;
break;

case 172:
this.state = 38;
if (dupRowIndex < dupRowCount) {
this.state = 31;
_col_d = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(dupRows.Get(dupRowIndex)));}
break;

case 173:
this.state = 172;
dupRowIndex++;
break;

case 174:
this.state = 40;
_mm_in_tmp = (b4j.udxlog_win.main._mymessage) result[0];
Common.LogImpl("75439635","Dateiliste erhalten",0);
break;

case 175:
this.state = 61;
if (changedKeyIndex < changedKeyCount) {
this.state = 42;
_k = BA.ObjectToString(changedKeys.Get(changedKeyIndex));}
break;

case 176:
this.state = 175;
changedKeyIndex++;
break;

case 177:
this.state = 64;
_mm_in_tmp = (b4j.udxlog_win.main._mymessage) result[0];
break;

case 178:
this.state = 81;
if (jsonKeyIndex < jsonKeyCount) {
this.state = 66;
_k = BA.ObjectToString(jsonKeys.Get(jsonKeyIndex));}
break;

case 179:
this.state = 178;
jsonKeyIndex++;
break;

case 180:
this.state = 79;
if (jsonRowIndex < jsonRowCount) {
this.state = 72;
_col_d = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(jsonRows.Get(jsonRowIndex)));}
break;

case 181:
this.state = 180;
jsonRowIndex++;
break;

case 182:
this.state = 87;
_ret_dm = (b4j.udxlog_win.b4xmainpage._dupsmaps) result[0];
_map_local = new anywheresoftware.b4a.objects.collections.Map();
_map_remote = new anywheresoftware.b4a.objects.collections.Map();
_map_local = _ret_dm.l_map;
_map_remote = _ret_dm.r_map;
Common.LogImpl("75439717",BA.NumberToString(_map_local.getSize()),0);
Common.LogImpl("75439718",BA.NumberToString(_map_remote.getSize()),0);
break;

case 183:
this.state = 106;
if (remoteKeyIndex < remoteKeyCount) {
this.state = 95;
_k = BA.ObjectToString(remoteKeys.Get(remoteKeyIndex));}
break;

case 184:
this.state = 183;
remoteKeyIndex++;
break;

case 185:
this.state = 102;
if ((iStep>0 && _i<=iLimit) || (iStep<0 && _i>=iLimit)) {
this.state = 101;
}
break;

case 186:
this.state = 185;
_i = _i + iStep;
break;

case 187:
this.state = 108;
break;

case 188:
this.state = 112;
if ((xStep>0 && _x<=xLimit) || (xStep<0 && _x>=xLimit)) {
this.state = 111;
}
break;

case 189:
this.state = 188;
_x = _x + xStep;
break;

case 190:
this.state = 113;
break;

case 191:
this.state = 123;
if ((dateiStep>0 && _z<=dateiLimit) || (dateiStep<0 && _z>=dateiLimit)) {
this.state = 118;
}
break;

case 192:
this.state = 191;
_z = _z + dateiStep;
break;

case 193:
this.state = 136;
if (remoteDateiKeyIndex < remoteDateiKeyCount) {
this.state = 129;
_k = BA.ObjectToString(remoteDateiKeys.Get(remoteDateiKeyIndex));}
break;

case 194:
this.state = 193;
remoteDateiKeyIndex++;
break;

case 195:
this.state = 144;
if ((localStep>0 && _z<=localLimit) || (localStep<0 && _z>=localLimit)) {
this.state = 139;
}
break;

case 196:
this.state = 195;
_z = _z + localStep;
break;

case 197:
this.state = 150;
if (localDateiValueIndex < localDateiValueCount) {
this.state = 149;
_v = BA.ObjectToString(localDateiValues.Get(localDateiValueIndex));}
break;

case 198:
this.state = 197;
localDateiValueIndex++;
break;

case 199:
this.state = 151;
_datein = (anywheresoftware.b4a.objects.collections.List) result[0];
_m_out = new b4j.udxlog_win.main._mymessage();
_m_out.Initialize();
_m_out.DatenM.Initialize();
_m_out.DatenL.Initialize();
break;

case 200:
this.state = 161;
if ((dateinStep>0 && _d<=dateinLimit) || (dateinStep<0 && _d>=dateinLimit)) {
this.state = 156;
}
break;

case 201:
this.state = 200;
_d = _d + dateinStep;
break;

case 202:
this.state = 160;
if ((rsStep>0 && _z<=rsLimit) || (rsStep<0 && _z>=rsLimit)) {
this.state = 159;
}
break;

case 203:
this.state = 202;
_z = _z + rsStep;
break;

case 204:
this.state = 163;
Common.LogImpl("75439841","Fertig mit Senden der Daten an Remote",0);
servicemodul._progdiagalt_off();
break;

default:
break;
            }
        }
    } catch (Exception e) {
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
    }
}
}
}
}
