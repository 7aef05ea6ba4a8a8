package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.LabelWrapper;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.SQL _sql_exp = null;
public byte _err_pos = (byte)0;
public boolean _varfehler = false;
public int _finish_count = 0;
public String _exdatei = "";
public String _varsort = "";
public String _errdatei = "";
public String _lbl_own_call_value = "";
public boolean _rbtn_port_ja_check = false;
public boolean _rbtn_ref_ja_check = false;
public LabelWrapper _lbl_export_phat = null;
public boolean _chk_usefilter_checked = false;
public main _main = null;
public servicemodul _servicemodul = null;
public starter _starter = null;
public dbutils _dbutils = null;

@SuppressWarnings("unchecked")
public static class ResumableSub_GMAExport_Service extends BA.ResumableSub {
b4j.udxlog_win.export_page parent;
anywheresoftware.b4a.objects.collections.List _liste_in = null;
anywheresoftware.b4a.objects.collections.List _liste_out = null;
anywheresoftware.b4a.objects.collections.List _liste_err = null;
String _varqsos = "";
String _varqrg = "";
byte _varcheckref = (byte)0;
int _varcountexp = 0;
String[] _vardate = null;
String _vardatumtosplit = "";
String _varkommentar = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _query_export = null;
String _expdateiname = "";
int _i = 0;
String[] _varstr = null;
int _z = 0;
String[] _vardatesplit = null;
int _d = 0;
String[] _vartime = null;
String _var_v_berg = "";
String _var_z_berg = "";
String[] _var_v_bergref = null;
int _b = 0;
String[] _var_z_bergref = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _varerrstr = null;
String _varqso_exp = "";
int step32;
int limit32;
int step42;
int limit42;
int step57;
int limit57;
int step76;
int limit76;
int step80;
int limit80;
int step87;
int limit87;
int step93;
int limit93;
int step129;
int limit129;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("798238465","GMAExport_Service",0);
_liste_in = new anywheresoftware.b4a.objects.collections.List();
_liste_out = new anywheresoftware.b4a.objects.collections.List();
_liste_err = new anywheresoftware.b4a.objects.collections.List();
_varqsos = "";
_varqrg = "";
_varcheckref = (byte)0;
_varcountexp = 0;
_vardate = new String[(int) (3)];
java.util.Arrays.fill(_vardate,"");
_vardatumtosplit = "";
_varkommentar = "";
_varcountexp = (int) (0);
_query_export = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
if (true) break;

case 1:
//if
this.state = 6;
if (starter._varfilter.length()>1 && parent._chk_usefilter_checked) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
_query_export.Append(" WHERE "+starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 12;
if (parent._varsort.length()>1) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
_query_export.Append(" ORDER BY "+parent._varsort);
 if (true) break;

case 12:
//C
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("798238489","Query GMA: "+_query_export.ToString(),0);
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
_liste_in = dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[]) anywheresoftware.b4a.keywords.Common.Null,0);
_expdateiname = parent._getdateiname();
parent._exdatei = _expdateiname+".csv";
parent._errdatei = _expdateiname+"_Error.txt";
 if (true) break;

case 17:
//C
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798238499","Fehler bei erstellen der Liste",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798238500",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
parent._err_pos = (byte)(1);
 if (true) break;

case 18:
//C
this.state = 19;
this.catchState = 0;
_liste_out.Initialize();
_liste_err.Initialize();
if (true) break;

case 19:
//for
this.state = 160;
this.step32 = 1;
this.limit32 = (int) (_liste_in.getSize()-1);
_i = (int) (0) ;
this.state = 178;
if (true) break;

case 21:
//C
this.state = 22;
if (true) break;

case 22:
//try
this.state = 159;
this.catchState = 154;
this.state = 24;
if (true) break;

case 24:
//C
this.state = 25;
this.catchState = 154;
_varqsos = "";
_varstr = (String[])(_liste_in.Get(_i));
 if (true) break;

case 25:
//if
// dates stored as yyyymmdd are cut directly, other formats are split at their separator
this.state = 53;
if (_varstr[(int) (1)].length()==8) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
//C
this.state = 53;
_vardate[(int) (2)] = _varstr[(int) (1)].substring((int) (0),(int) (4));
_vardate[(int) (1)] = _varstr[(int) (1)].substring((int) (4),(int) (6));
_vardate[(int) (0)] = _varstr[(int) (1)].substring((int) (6));
 if (true) break;

case 29:
//C
this.state = 30;
_vardatumtosplit = _varstr[(int) (1)];
if (true) break;

case 30:
//for
this.state = 43;
this.step42 = 1;
this.limit42 = (int) (5);
_z = (int) (1) ;
this.state = 180;
if (true) break;

case 32:
//C
this.state = 33;
if (true) break;

case 33:
//if
// the first non-digit character is taken as the date separator
this.state = 42;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_vardatumtosplit.substring((int) (_z-1),(int) (_z)))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
_vardatesplit = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_vardatumtosplit.substring((int) (_z-1),(int) (_z)),_varstr[(int) (1)]);
if (true) break;

case 36:
//select
this.state = 41;
switch (BA.switchObjectToInt(_vardatesplit[(int) (0)].length(),(int) (2),(int) (4))) {
case 0: {
this.state = 38;
break;
}
case 1: {
this.state = 40;
break;
}
}
if (true) break;

case 38:
//C
this.state = 41;
_vardate[(int) (0)] = _vardatesplit[(int) (0)];
_vardate[(int) (2)] = _vardatesplit[(int) (2)];
 if (true) break;

case 40:
//C
this.state = 41;
_vardate[(int) (0)] = _vardatesplit[(int) (2)];
_vardate[(int) (2)] = _vardatesplit[(int) (0)];
 if (true) break;

case 41:
//C
this.state = 42;
_vardate[(int) (1)] = _vardatesplit[(int) (1)];
this.state = 43;
 if (true) break;

case 42:
//C
this.state = 181;
 if (true) break;

case 43:
//for
this.state = 52;
this.step57 = 1;
this.limit57 = (int) (2);
_d = (int) (0) ;
this.state = 182;
if (true) break;

case 45:
//C
this.state = 46;
if (true) break;

case 46:
//if
this.state = 51;
if (_vardate[_d].length()==1) { 
this.state = 48;
}
if (true) break;

case 48:
//C
this.state = 51;
_vardate[_d] = "0"+_vardate[_d];
 if (true) break;

case 51:
//C
this.state = 183;
 if (true) break;

case 52:
//C
this.state = 53;
if (true) break;

case 53:
//C
this.state = 54;
_vartime = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_varstr[(int) (2)]);
if (true) break;

case 54:
//if
this.state = 59;
if (_vartime[(int) (0)].length()==1) { 
this.state = 56;
}
if (true) break;

case 56:
//C
this.state = 59;
_vartime[(int) (0)] = "0"+_vartime[(int) (0)];
 if (true) break;

case 59:
//C
this.state = 60;
if (true) break;

case 60:
//if
this.state = 71;
if (_varstr[(int) (6)].toLowerCase().contains("m")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 62;
}else {
this.state = 64;
}if (true) break;

case 62:
//C
this.state = 71;
_varqrg = servicemodul._qrg_to_band(_varstr[(int) (6)]);
 if (true) break;

case 64:
//C
this.state = 65;
if (true) break;

case 65:
//if
this.state = 70;
if ((_varstr[(int) (6)].equals("1,2cm") || _varstr[(int) (6)].equals("1.2cm")) || (_varstr[(int) (6)].equals("1,25cm"))) { 
this.state = 67;
}else {
this.state = 69;
}if (true) break;

case 67:
//C
this.state = 70;
_varqrg = "1.25cm";
 if (true) break;

case 69:
//C
this.state = 70;
_varqrg = _varstr[(int) (6)];
 if (true) break;

case 70:
//C
this.state = 71;
 if (true) break;

case 71:
//C
this.state = 72;
_var_v_berg = "";
_var_z_berg = "";
if (true) break;

case 72:
//if
this.state = 98;
if ((_varstr[(int) (8)].equals("") == false)) { 
this.state = 74;
}if (true) break;

case 74:
//C
this.state = 75;
_var_v_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (8)]);
if (true) break;

case 75:
//for
this.state = 84;
this.step76 = 1;
this.limit76 = (int) (_var_v_bergref.length-1);
_b = (int) (0) ;
this.state = 184;
if (true) break;

case 77:
//C
this.state = 78;
if (true) break;

case 78:
//if
this.state = 83;
if (parent._chkcontgmaref(_var_v_bergref[_b])) { 
this.state = 80;
}if (true) break;

case 80:
//C
this.state = 83;
_var_v_berg = _var_v_bergref[_b];
 if (true) break;

case 83:
//C
this.state = 185;
 if (true) break;

case 84:
//if
this.state = 97;
if ((_var_v_berg.equals(""))) { 
this.state = 86;
}if (true) break;

case 86:
//C
this.state = 87;
 if (true) break;

case 87:
//for
this.state = 96;
this.step80 = 1;
this.limit80 = (int) (_var_v_bergref.length-1);
_b = (int) (0) ;
this.state = 186;
if (true) break;

case 89:
//C
this.state = 90;
if (true) break;

case 90:
//if
this.state = 95;
if ((servicemodul._chk_ref(_var_v_bergref[_b]).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)))) { 
this.state = 92;
}if (true) break;

case 92:
//C
this.state = 95;
_var_v_berg = _var_v_bergref[_b];
 if (true) break;

case 95:
//C
this.state = 187;
 if (true) break;

case 96:
//C
this.state = 97;
 if (true) break;

case 97:
//C
this.state = 98;
 if (true) break;

case 98:
//if
this.state = 120;
if ((_varstr[(int) (9)].equals("") == false)) { 
this.state = 100;
}if (true) break;

case 100:
//C
this.state = 101;
_var_z_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (9)]);
if (true) break;

case 101:
//for
this.state = 108;
this.step87 = 1;
this.limit87 = (int) (_var_z_bergref.length-1);
_b = (int) (0) ;
this.state = 188;
if (true) break;

case 103:
//C
this.state = 104;
if (true) break;

case 104:
//if
this.state = 107;
if (parent._chkcontgmaref(_var_z_bergref[_b])) { 
this.state = 106;
}if (true) break;

case 106:
//C
this.state = 107;
_var_z_berg = _var_z_bergref[_b];
 if (true) break;

case 107:
//C
this.state = 189;
 if (true) break;

case 108:
//if
this.state = 119;
if ((_var_z_berg.equals(""))) { 
this.state = 110;
}if (true) break;

case 110:
//C
this.state = 111;
 if (true) break;

case 111:
//for
this.state = 118;
this.step93 = 1;
this.limit93 = (int) (_var_z_bergref.length-1);
_b = (int) (0) ;
this.state = 190;
if (true) break;

case 113:
//C
this.state = 114;
if (true) break;

case 114:
//if
this.state = 117;
if ((servicemodul._chk_ref(_var_z_bergref[_b]).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)))) { 
this.state = 116;
}if (true) break;

case 116:
//C
this.state = 117;
_var_z_berg = _var_z_bergref[_b];
 if (true) break;

case 117:
//C
this.state = 191;
 if (true) break;

case 118:
//C
this.state = 119;
 if (true) break;

case 119:
//C
this.state = 120;
 if (true) break;

case 120:
//C
this.state = 121;
_varkommentar = servicemodul._trenncomment(_varstr[(int) (10)],(byte) (2));
 if (true) break;

case 121:
//if
this.state = 126;
if (parent._rbtn_port_ja_check==anywheresoftware.b4a.keywords.Common.True && _varstr[(int) (8)].length()>0) { 
this.state = 123;
}else {
this.state = 125;
}if (true) break;

case 123:
//C
this.state = 126;
_varqsos = "v2,"+parent._lbl_own_call_value+"/p,"+_var_v_berg+","+_vardate[(int) (0)]+"/"+_vardate[(int) (1)]+"/"+_vardate[(int) (2)]+","+_vartime[(int) (0)]+_vartime[(int) (1)]+","+_varqrg+","+_varstr[(int) (7)]+","+_varstr[(int) (3)]+","+_var_z_berg+","+_varkommentar;
 if (true) break;

case 125:
//C
this.state = 126;
_varqsos = "v2,"+parent._lbl_own_call_value+","+_var_v_berg+","+_vardate[(int) (0)]+"/"+_vardate[(int) (1)]+"/"+_vardate[(int) (2)]+","+_vartime[(int) (0)]+_vartime[(int) (1)]+","+_varqrg+","+_varstr[(int) (7)]+","+_varstr[(int) (3)]+","+_var_z_berg+","+_varkommentar;
 if (true) break;

case 126:
//C
this.state = 127;
_varcheckref = (byte) (0);
if (true) break;

case 127:
//if
this.state = 132;
if (parent._chkcontgmaref(_var_v_berg)) { 
this.state = 129;
}if (true) break;

case 129:
//C
this.state = 132;
_varcheckref = (byte) (1);
 if (true) break;

case 132:
//C
this.state = 133;
if (true) break;

case 133:
//if
this.state = 138;
if (parent._chkcontgmaref(_var_z_berg)) { 
this.state = 135;
}if (true) break;

case 135:
//C
this.state = 138;
_varcheckref = (byte) (_varcheckref+1);
 if (true) break;

case 138:
//C
this.state = 139;
anywheresoftware.b4a.keywords.Common.LogImpl("798238620",_var_z_berg+"; "+BA.NumberToString(_varcheckref),0);
if (true) break;

case 139:
//if
this.state = 152;
if (_varcheckref<1) { 
this.state = 141;
}else {
this.state = 147;
}if (true) break;

case 141:
//C
this.state = 142;
if (true) break;

case 142:
//if
this.state = 145;
if (parent._rbtn_ref_ja_check==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 144;
}if (true) break;

case 144:
//C
this.state = 145;
_liste_out.Add(_varqsos);
_varcountexp = (int) (_varcountexp+1);
 if (true) break;

case 145:
//C
this.state = 152;
 if (true) break;

case 147:
//C
this.state = 148;
if (true) break;

case 148:
//if
this.state = 151;
if (_varcheckref>0) { 
this.state = 150;
}if (true) break;

case 150:
//C
this.state = 151;
_liste_out.Add(_varqsos);
_varcountexp = (int) (_varcountexp+1);
 if (true) break;

case 151:
//C
this.state = 152;
 if (true) break;

case 152:
//C
this.state = 159;
if (true) break;

case 154:
//C
this.state = 155;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798238636","GMA CSV Fehler",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798238637",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
parent._err_pos = (byte)(2);
_varerrstr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_varqso_exp = _varqsos;
_varerrstr.Initialize();
if (true) break;

case 155:
//for
this.state = 158;
this.step129 = 1;
this.limit129 = (int) (_varstr.length-1);
_z = (int) (0) ;
this.state = 192;
if (true) break;

case 157:
//C
this.state = 193;
_varerrstr.Append(_varstr[_z]).Append(",");
 if (true) break;

case 158:
//C
this.state = 159;
_liste_err.Add(BA.ObjectToString(_varerrstr)+" == "+_varqso_exp);
 if (true) break;

case 159:
//C
this.state = 179;
this.catchState = 0;
 if (true) break;

case 160:
//try
this.state = 177;
this.catchState = 176;
this.state = 162;
if (true) break;

case 162:
//C
this.state = 163;
this.catchState = 176;
 if (true) break;

case 163:
//if
this.state = 168;
if (_liste_err.getSize()>0) { 
this.state = 165;
}
 if (true) break;

case 165:
//C
this.state = 168;
anywheresoftware.b4a.objects.streams.File.WriteList(parent._lbl_export_phat.getText(),"UDXLog_Export_Err.txt",_liste_err);
 if (true) break;

case 168:
//C
this.state = 169;
if (true) break;

case 169:
//if
this.state = 174;
if (_varcountexp>0) { 
this.state = 171;
}if (true) break;

case 171:
//C
this.state = 174;
anywheresoftware.b4a.objects.streams.File.WriteList(parent._lbl_export_phat.getText(),parent._exdatei,_liste_out);
 if (true) break;

case 174:
//C
this.state = 177;
parent._finish_count = _varcountexp;
 if (true) break;

case 176:
//C
this.state = 177;
this.catchState = 0;
starter._toast._show(main._loc._localize("txt_err_3"));
 if (true) break;

case 177:
//C
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 194;
return;

case 178:
//C
this.state = 160;
if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) this.state = 21;
if (true) break;

case 179:
//C
this.state = 178;
_i = ((int)(0 + _i + step32)) ;
if (true) break;

case 180:
//C
this.state = 43;
if ((step42 > 0 && _z <= limit42) || (step42 < 0 && _z >= limit42)) this.state = 32;
if (true) break;

case 181:
//C
this.state = 180;
_z = ((int)(0 + _z + step42)) ;
if (true) break;

case 182:
//C
this.state = 52;
if ((step57 > 0 && _d <= limit57) || (step57 < 0 && _d >= limit57)) this.state = 45;
if (true) break;

case 183:
//C
this.state = 182;
_d = ((int)(0 + _d + step57)) ;
if (true) break;

case 184:
//C
this.state = 84;
if ((step76 > 0 && _b <= limit76) || (step76 < 0 && _b >= limit76)) this.state = 77;
if (true) break;

case 185:
//C
this.state = 184;
_b = ((int)(0 + _b + step76)) ;
if (true) break;

case 186:
//C
this.state = 96;
if ((step80 > 0 && _b <= limit80) || (step80 < 0 && _b >= limit80)) this.state = 89;
if (true) break;

case 187:
//C
this.state = 186;
_b = ((int)(0 + _b + step80)) ;
if (true) break;

case 188:
//C
this.state = 108;
if ((step87 > 0 && _b <= limit87) || (step87 < 0 && _b >= limit87)) this.state = 103;
if (true) break;

case 189:
//C
this.state = 188;
_b = ((int)(0 + _b + step87)) ;
if (true) break;

case 190:
//C
this.state = 118;
if ((step93 > 0 && _b <= limit93) || (step93 < 0 && _b >= limit93)) this.state = 113;
if (true) break;

case 191:
//C
this.state = 190;
_b = ((int)(0 + _b + step93)) ;
if (true) break;

case 192:
//C
this.state = 158;
if ((step129 > 0 && _z <= limit129) || (step129 < 0 && _z >= limit129)) this.state = 157;
if (true) break;

case 193:
//C
this.state = 192;
_z = ((int)(0 + _z + step129)) ;
if (true) break;

case 194:
//C
this.state = -1;
parent._sql_exp.Close();
parent._export_fertig();
if (true) break;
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
