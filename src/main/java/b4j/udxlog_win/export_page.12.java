/*
 * Drives an export page: it shows or hides checkboxes for the chosen export format, copies the log
 * table into a new SQLite file, and hands collected eQSL lists and a login to eqsl_upload. The
 * export and upload routines are resumable state machines. Each resume call runs cases until a
 * Sleep or WaitFor returns, and the runtime calls resume again with the result. SQLExport_Service
 * reads _sql_exp, the filter and sort settings and the export path label. It then sets
 * _finish_count, _finish_err_count and _varfehler before calling _export_fertig. ref2map and the
 * max/min helpers are standalone string utilities.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import javafx.scene.image.Image;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Source connection for the export; SQLExport_Service closes it at the end, so it has to be
     * opened again before another export.
     */
    public SQL _sql_exp = null;
    public boolean _varfehler = false;
    /**
     * Filled from the "Count" entry of the map returned by dbutils._sql_to_sql; _finish_err_count
     * comes from its "Error" entry.
     */
    public int _finish_count = 0;
    public int _finish_err_count = 0;
    public String _exdatei = "";
    public String _varsort = "";
    /**
     * These three lists are assigned to eqsl_upload's _liste_home, _liste_port and _adif_header
     * just before its service starts.
     */
    public anywheresoftware.b4a.objects.collections.List _liste_eqsl_home = null;
    public anywheresoftware.b4a.objects.collections.List _liste_eqsl_port = null;
    public anywheresoftware.b4a.objects.collections.List _liste_eqsl_head = null;
    public LabelWrapper _lbl_export_phat = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chk_gmaup = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chk_upload_eqsl = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chk_export_nosave = null;
    /**
     * The WHERE clause is added only when this is true and starter._varfilter is longer than one
     * character.
     */
    public boolean _chk_usefilter_checked = false;
    public b4j.udxlog_win.main _main = null;
    public b4j.udxlog_win.servicemodul _servicemodul = null;
    public b4j.udxlog_win.starter _starter = null;
    public b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
    public b4j.udxlog_win.dbutils _dbutils = null;
/**
 * Binds the instance to the BA runtime and returns itself, so callers can chain on the result.
 */
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Compares numerically, not as text: "10" against "9.5" returns "10". Equal values return the
 * first argument, and a non-numeric argument makes Double.parseDouble throw.
 */
public String  _maxstring(String _max_1,String _max_2) throws Exception{
if ((double)(Double.parseDouble(_max_1))<(double)(Double.parseDouble(_max_2))) { 
_max_1 = _max_2;
 };
return _max_1;
}
/**
 * Mirror of _maxstring: "10" against "9.5" returns "9.5", and a tie keeps the first argument.
 */
public String  _minstring(String _min_1,String _min_2) throws Exception{
if ((double)(Double.parseDouble(_min_1))>(double)(Double.parseDouble(_min_2))) { 
_min_1 = _min_2;
 };
return _min_1;
}
public anywheresoftware.b4a.objects.collections.Map  _ref2map(String _reftext,String _feldname) throws Exception{
Object _sf_ref = null;
String _strreftyp = "";
anywheresoftware.b4a.objects.collections.Map _retmap = null;
String[] _refs = null;
String _one_ref = "";
_retmap = new anywheresoftware.b4a.objects.collections.Map();
_retmap.Initialize();
_strreftyp = "";
// Each ";"-separated part is trimmed and classified on its own, so "A; B" yields two entries.
_refs = Regex.Split(";",_reftext);
for (int _index = 0; _index < _refs.length; _index++){
_one_ref = _refs[_index].trim();
_sf_ref = (Object)(_servicemodul._chk_ref(_one_ref));
switch (BA.switchObjectToInt(_sf_ref,"SOTA","GMA","IOTA","WCA","WLOTA","ILLW","WWFF","COTA","ARLHS","STPW","MOTA","")) {
case 0: {
_strreftyp = "sota_ref";
 break; }
case 1: {
_strreftyp = "gma_ref";
 break; }
case 2: {
_strreftyp = "iota";
 break; }
case 3: {
_strreftyp = "WCA";
 break; }
// WLOTA and ILLW fall through to the same "LH" type that ARLHS uses.
case 4: 
case 5: {
_strreftyp = "LH";
 break; }
case 6: {
_strreftyp = "WFF";
 break; }
case 7: {
_strreftyp = "COTA";
 break; }
case 8: {
_strreftyp = "LH";
 break; }
case 9: {
_strreftyp = "STPW";
 break; }
case 10: {
_strreftyp = "MOTA";
 break; }
// A reference that servicemodul._chk_ref classifies as "" produces no map entry.
case 11: {
_strreftyp = "";
 break; }
// Any classification not listed here is still exported, under the generic "ref" type.
default: {
_strreftyp = "ref";
 break; }
}
;
// With _feldname "my_" and a trimmed SOTA reference "ABC", the entry is "<my_sota_ref:3>ABC". The
// length counts the trimmed text, and a repeated reference overwrites its own key.
if ((_strreftyp).equals("") == false) { 
 // key is the ADIF tag with its value, value is the field name
_retmap.Put("<"+Common.SmartStringFormatter("",_feldname)+Common.SmartStringFormatter("",_strreftyp)+":"+Common.SmartStringFormatter("",Integer.valueOf(_one_ref.length()))+">"+Common.SmartStringFormatter("",_one_ref),_feldname+_strreftyp);
 };
};
return _retmap;
}
/**
 * Only the exact value "ADIF_GMA" shows the GMA checkbox, while any value containing "ADIF" shows
 * the eQSL upload checkbox.
 */
public String  _spn_exp_format_valuechanged(Object _value) throws Exception{
if ((_value).equals((Object)("ADIF_GMA"))) { 
_chk_gmaup.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_chk_gmaup.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (BA.ObjectToString(_value).contains("ADIF")) { 
_chk_upload_eqsl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_chk_upload_eqsl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_value).equals((Object)("Cabrillo")) || (_value).equals((Object)("EDI (Reg1Test)"))) { 
_chk_export_nosave.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_chk_export_nosave.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * The caller regains control at the first Sleep, so the finish counts and _export_fertig arrive
 * later.
 */
public void  _sqlexport_service() throws Exception{
ResumableSub_SQLExport_Service rsub = new ResumableSub_SQLExport_Service(this);
rsub.resume(ba, null);
}
public static class ResumableSub_SQLExport_Service extends BA.ResumableSub {
public ResumableSub_SQLExport_Service(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
b4j.udxlog_win.export_page parent;
StringBuilderWrapper _query_export = null;
SQL _sql_out = null;
anywheresoftware.b4a.objects.collections.Map _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("798304001","SQLExport_Service",0);
_query_export = new StringBuilderWrapper();
_sql_out = new SQL();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
 if (true) break;

case 1:
//try
this.state = 18;
// Every state from here through 15 runs with catchState 17, so a failure while creating, querying
// or copying jumps to the catch case.
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
// The target file name is _getdateiname() plus ".db", placed in the folder shown in
// _lbl_export_phat. The final True argument lets SQLite create the file.
parent._exdatei = parent._getdateiname()+".db";
_sql_out.InitializeSQLite(parent._lbl_export_phat.getText(),parent._exdatei,anywheresoftware.b4a.keywords.Common.True);
_sql_out.ExecNonQuery(parent._starter._tablegenquery);
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
 if (true) break;

case 4:
//if
this.state = 9;
// For example, with the filter "band='20m'" and the checkbox set, the query becomes "SELECT * FROM
// log WHERE band='20m' COLLATE NOCASE".
if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
_query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 9:
this.state = 10;
;

case 10:
//if
this.state = 15;
// A sort text of one character or less is ignored, so an empty _varsort leaves the rows in the
// order the query returns.
if (parent._varsort.length()>1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
_query_export.Append(" ORDER BY "+parent._varsort);
 if (true) break;

case 15:
this.state = 18;
;
anywheresoftware.b4a.keywords.Common.LogImpl("798304020","Query SQL: "+_query_export.ToString(),0);
// The copy result map replaces the empty map created in case 0.
_m = parent._dbutils._sql_to_sql(parent._sql_exp,_sql_out,BA.ObjectToString(_query_export),"");
 if (true) break;

// Logs the exception and marks the export as failed, then continues to the shared closing steps
// instead of rethrowing.
case 17:
//catch
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798304024",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
;
// Both the success and catch paths pass through this pause before the connections are closed.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,100);
this.state = 25;
return;
case 25:
this.state = 19;
;
// These closes run with catchState 0, so an exception here is rethrown to the caller.
parent._sql_exp.Close();
_sql_out.Close();
parent._finish_count = (int) (BA.ObjectToNumber(_m.Get((Object)("Count"))));
parent._finish_err_count = (int) (BA.ObjectToNumber(_m.Get((Object)("Error"))));
 if (true) break;

case 19:
//if
this.state = 24;
// No copied rows counts as failure: Count 0 with Error 0 sets _varfehler even though no error was
// reported.
if (parent._finish_count<=0 && parent._finish_err_count>=0) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 24:
this.state = -1;
;
parent._export_fertig();
 if (true) break;

            }
        } catch (Exception e) {
            // Outside a try region the exception propagates. Inside one, execution resumes at the
            // catch case with LastException set.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public void  _upload_eqsl() throws Exception{
ResumableSub_Upload_eQSL rsub = new ResumableSub_Upload_eQSL(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Upload_eQSL extends BA.ResumableSub {
public ResumableSub_Upload_eQSL(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
b4j.udxlog_win.export_page parent;
int _r = 0;
anywheresoftware.b4a.objects.collections.Map _userpass = null;
String _user = "";
String _pass = "";
String _pass_2 = "";
String _user_2 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("799549186","Upload_eQSL",0);
// The loop below runs while _r differs from DialogResponse_CANCEL; only the message box answer in
// case 28 changes it.
_r = 20;
anywheresoftware.b4a.keywords.Common.LogImpl("799549190","A1",0);
if (true) break;

case 1:
//do while: ask for the login until it is complete or cancelled
this.state = 20;
if (_r!=parent._xui.DialogResponse_CANCEL) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("799549192","A2",0);
// Waits for the "complete" event of _getuserpw; its map arrives as result[0] in case 27.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getuserpw("eQSL_User_PW.udx","eQSL Login",parent._root));
this.state = 27;
return;
case 27:
this.state = 4;
_userpass = (anywheresoftware.b4a.objects.collections.Map) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("799549194","A3",0);
anywheresoftware.b4a.keywords.Common.LogImpl("799549195","userpass entries: "+BA.NumberToString(_userpass.getSize()),0);
 if (true) break;

case 4:
//if
this.state = 7;
// A cancelled login leaves _user and _pass empty, so case 21 takes the cancel branch and reports
// txt_Cancel.
if ((_userpass.Get((Object)("abbruch"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("799549198","GetUserPW Abgebrochen",0);
this.state = 20;
 if (true) break;

case 7:
this.state = 8;
;
_user = BA.ObjectToString(_userpass.GetDefault((Object)("User"),(Object)("")));
_pass = BA.ObjectToString(_userpass.GetDefault((Object)("Pass"),(Object)("")));
anywheresoftware.b4a.keywords.Common.LogImpl("799549203","user:"+Common.SmartStringFormatter("",_user)+"",0);
anywheresoftware.b4a.keywords.Common.LogImpl("799549204","pass:"+(_pass.equals("") ? "" : "****")+"",0);
_pass_2 = BA.ObjectToString(_userpass.GetDefault((Object)("PW_2"),(Object)("")));
_user_2 = BA.ObjectToString(_userpass.GetDefault((Object)("User_2"),(Object)("")));
 if (true) break;

case 8:
//if
this.state = 19;
// An empty user or password asks the user whether to try again. Filled credentials leave the loop
// through case 18.
if (_user.equals("") || _pass.equals("")) { 
this.state = 10;
}else {
this.state = 18;
}if (true) break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("799549210","user oder Pass leer",0);
B4XViewWrapper.XUI.Msgbox2Async(ba, parent._main._loc._localize("txt_UserPass_leer_1")+anywheresoftware.b4a.keywords.Common.CRLF+parent._main._loc._localize("txt_UserPass_leer_3"),parent._main._loc._localize("txt_spot_sota_upfail_T"),parent._main._loc._localize("txt_ja"),parent._main._loc._localize("txt_nein"),"",(Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 28;
return;
case 28:
this.state = 11;
_r = (Integer) result[0];
;
if (true) break;

case 11:
//if
this.state = 16;
// Cancel ends the prompting; any other answer returns through case 19 to case 1 and asks for the
// login again.
if (_r==parent._xui.DialogResponse_CANCEL) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 16;
this.state = 20;
 if (true) break;

case 16:
this.state = 19;
;
 if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.LogImpl("799549217","exit...",0);
this.state = 20;
 if (true) break;

case 19:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("799549220","A4",0);
 if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.LogImpl("799549223","A5",0);
 if (true) break;

case 21:
//if
this.state = 26;
// Only a complete login starts the upload. Every other exit from the loop calls UploadToeQSL_Fin
// with the localized cancel text.
if (_user.equals("") == false && _pass.equals("") == false) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_UpFile_eQSL"),parent._root);
parent._eqsl_upload._eqsl_user_1 = _user;
parent._eqsl_upload._eqsl_pw_1 = _pass;
parent._eqsl_upload._eqsl_user_2 = _user_2;
parent._eqsl_upload._eqsl_pw_2 = _pass_2;
// The lists are assigned by reference, so changes made here before the service reads them still
// reach it.
parent._eqsl_upload._liste_home = parent._liste_eqsl_home;
parent._eqsl_upload._liste_port = parent._liste_eqsl_port;
parent._eqsl_upload._adif_header = parent._liste_eqsl_head;
parent._eqsl_upload._eqsl_service_start();
 if (true) break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent,"UploadToeQSL_Fin",(Object)(parent._main._loc._localize("txt_Cancel")));
 if (true) break;

case 26:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Starts the GMA upload state machine with the given credentials and file, and returns at its
 * first wait.
 */
public void  _uploadtogma(String _user,String _pass,String _file) throws Exception{
ResumableSub_UploadToGMA rsub = new ResumableSub_UploadToGMA(this,_user,_pass,_file);
rsub.resume(ba, null);
}
}
