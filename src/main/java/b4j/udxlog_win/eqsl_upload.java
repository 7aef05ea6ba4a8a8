/*
 * Uploads two lists of ADIF QSO records to a remote ADIF import page over HTTPS and reports the
 * tally to the main module. _eqsl_service_start resets the shared counters and runs Upload_Liste
 * for the home list with the first credential pair. Only if that succeeds does it run Upload_Liste
 * for the port list with the second pair. It then sends an HTML-style summary to main and closes
 * the progress dialog. Upload_Liste writes a header plus records into one temp file and posts it
 * through UploadFile every 200 records and once more at the end, while ParseHTML reads each reply
 * and adds to the success and duplicate counters. Each step hands its Boolean result back through
 * a delayed sub call that the caller awaits by name.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.cssutils;
import b4j.example.dateutils;

/**
 * All state is static, so one upload run at a time uses these counters, lists and credentials.
 */
public class eqsl_upload {
	public static eqsl_upload mostCurrent = new eqsl_upload();
	/**
	 * Runtime context that every delayed call, WaitFor and log in this module is bound to.
	 */
	public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.eqsl_upload", null);
	public static Common __c;
	public static JFX _fx;
	/**
	 * Credentials for the home list, and the fallback for the second pair when either of its
	 * values is left empty.
	 */
	public static String _eqsl_pw_1;
	public static String _eqsl_user_1;
	/**
	 * Credentials for the port list; eQSL_Service_Start copies the first pair into whichever of
	 * these is empty.
	 */
	public static String _eqsl_pw_2;
	public static String _eqsl_user_2;
	/**
	 * Totals parsed from server replies by ParseHTML, summed over every file posted in one run and
	 * reset at its start.
	 */
	public static int _successcounter;
	public static int _dupcounter;
	/**
	 * _countqsos counts records in the temp file being filled and is reset after each mid-list
	 * upload; _countuploaded counts records written over the whole run; _countmengeupload is the
	 * run's total, home size plus port size.
	 */
	public static int _countqsos;
	public static int _countmengeupload;
	public static int _countuploaded;
	/**
	 * Header lines written at the start of every temp file, before its records.
	 */
	public static List _adif_header;
	/**
	 * Records to upload; each element is written as one line of the temp file.
	 */
	public static List _liste_home;
	public static List _liste_port;
	public static cssutils _cssutils;
	public static dateutils _dateutils;
	public static main _main;
	public static servicemodul _servicemodul;
	public static starter _starter;
	public static dbutils _dbutils;
	public static service_zusatz_info _service_zusatz_info;
	public static comaputilities _comaputilities;
	public static dxcc_modul _dxcc_modul;
	public static get_gma_refs _get_gma_refs;
	public static gpx_service _gpx_service;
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
	// Registers this class's subs by name so the delayed calls and WaitFor events below can find
	// them.
	ba.loadHtSubs(eqsl_upload.class);
	if (ba.getClass().getName().endsWith("ShellBA")) {
		ba.raiseEvent2(null, true, "SHELL", false);
		ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.eqsl_upload", ba);
	}
	// These defaults leave the lists null; _process_globals must run before eQSL_Service_Start,
	// which calls getSize on both lists.
	__c = null;
	_fx = null;
	_eqsl_pw_1 = "";
	_eqsl_user_1 = "";
	_eqsl_pw_2 = "";
	_eqsl_user_2 = "";
	_successcounter = 0;
	_dupcounter = 0;
	_countqsos = 0;
	_countmengeupload = 0;
	_countuploaded = 0;
	_adif_header = null;
	_liste_home = null;
	_liste_port = null;
	_cssutils = null;
	_dateutils = null;
	_main = null;
	_servicemodul = null;
	_starter = null;
	_dbutils = null;
	_service_zusatz_info = null;
	_comaputilities = null;
	_dxcc_modul = null;
	_get_gma_refs = null;
	_gpx_service = null;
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
	return eqsl_upload.class;
}
/**
 * Starts the run as a resumable sub and returns at its first wait; the outcome arrives in main's
 * UploadToeQSL_Fin, not as a return value.
 */
public static void  _eqsl_service_start() throws Exception{
ResumableSub_eQSL_Service_Start rsub = new ResumableSub_eQSL_Service_Start(null);
rsub.resume(ba, null);
}
/**
 * Each case is one step; the runtime calls resume again when an awaited event fires, with
 * result[0] holding that event's Boolean.
 */
public static class ResumableSub_eQSL_Service_Start extends BA.ResumableSub {
public ResumableSub_eQSL_Service_Start(b4j.udxlog_win.eqsl_upload parent) {
this.parent = parent;
}
b4j.udxlog_win.eqsl_upload parent;
boolean _erfolg = false;
anywheresoftware.b4a.keywords.StringBuilderWrapper _txtret = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("797320961","Start Sevice eQSL",0);
parent._successcounter = (int) (0);
parent._dupcounter = (int) (0);
parent._countqsos = (int) (0);
parent._countuploaded = (int) (0);
// Fixed here so progress texts can show the run-wide total, for example 250/450, while both lists
// are worked through.
parent._countmengeupload = parent._liste_home.getSize()+parent._liste_port.getSize();
if (true) break;

case 1:
//if
this.state = 6;
// An empty second user name falls back to the first, so one account can serve both lists.
if ((parent._eqsl_user_2).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._eqsl_user_2 = parent._eqsl_user_1;
 if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
//if
this.state = 12;
if ((parent._eqsl_pw_2).equals("")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._eqsl_pw_2 = parent._eqsl_pw_1;
 if (true) break;

case 12:
this.state = 13;
// Upload_Liste is run through the message queue and reports by calling Upload_liste_Fin; the
// WaitFor on that name suspends this sub until then.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,eqsl_upload.getObject(),"Upload_Liste",(Object)(parent._liste_home),(Object)("Home"));
anywheresoftware.b4a.keywords.Common.WaitFor("upload_liste_fin", ba, this, null);
this.state = 21;
return;
case 21:
this.state = 13;
_erfolg = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("797320982"," Upload Home erfolgt: "+BA.ObjectToString(_erfolg),0);
 if (true) break;

case 13:
//if
this.state = 16;
// The port list is only tried when the home upload returned true; otherwise _erfolg stays false
// into the summary.
if (_erfolg) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,eqsl_upload.getObject(),"Upload_Liste",(Object)(parent._liste_port),(Object)("Port"));
anywheresoftware.b4a.keywords.Common.WaitFor("upload_liste_fin", ba, this, null);
this.state = 22;
return;
case 22:
this.state = 16;
_erfolg = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("797320986"," Upload Port erfolgt: "+BA.ObjectToString(_erfolg),0);
 if (true) break;

case 16:
this.state = 17;
_txtret = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_txtret.Initialize();
// With 380 added and 20 duplicates out of 450 records, the text reads Add Success: 380, Dups: 20,
// Verarbeitet: 400 von 450, each part after a line break and <BR>.
_txtret.Append("\n<BR>Add Success: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._successcounter))+"\n<BR>Dups: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._dupcounter))+"\n<BR>Verarbeitet: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._dupcounter+parent._successcounter))+" von "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._liste_home.getSize()+parent._liste_port.getSize()))+"\t\n");
 if (true) break;

case 17:
//if
this.state = 20;
// A false result appends the localized credential error text; a failed HTTP request also yields
// false and lands here.
if (_erfolg==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_txtret.Append(anywheresoftware.b4a.keywords.Common.CRLF).Append("<BR>");
_txtret.Append(anywheresoftware.b4a.keywords.Common.CRLF).Append("<BR>");
_txtret.Append(main._loc._localize("txt_UserPass_err"));
 if (true) break;

case 20:
// Setting the state to -1 first makes the loop return after this last pass, which hands the
// summary to main and closes the progress dialog opened for the run.
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,main._page_export,"UploadToeQSL_Fin",(Object)(_txtret.ToString()));
anywheresoftware.b4a.keywords.Common.LogImpl("797321003","eQSL Upload Beendet",0);
servicemodul._progdiagalt_off();
if (true) break;

            }
        }
    }
}
/**
 * Empty target for the Upload_liste_Fin call; the Boolean passed there resumes the WaitFor in
 * eQSL_Service_Start.
 */
public static void  _upload_liste_fin(boolean _erfolg) throws Exception{
}
/**
 * Reads the server's reply page; it returns false only when a segment reports the user/password
 * mismatch, and it adds to _dupcounter and _successcounter along the way.
 */
public static boolean  _parsehtml(String _page) throws Exception{
boolean _gefunden = false;
String[] _split = null;
int _z = 0;
String[] _split2 = null;
anywheresoftware.b4a.keywords.Common.LogImpl("797517569","ParseHTML",0);
anywheresoftware.b4a.keywords.Common.LogImpl("797517570",_page,0);
// Starts as true, so a reply without the mismatch text, or one that throws before reaching it,
// counts as success.
_gefunden = anywheresoftware.b4a.keywords.Common.True;
try {
// Option 2 is java.util.regex case-insensitive matching, so BODY> matches both body tags and piece
// 1 is the body content; the second split cuts that content at each br> tag.
_split = anywheresoftware.b4a.keywords.Common.Regex.Split2("BODY>",(int)(2),_page);
_split = anywheresoftware.b4a.keywords.Common.Regex.Split2("br>",(int)(2),_split[(int) (1)]);
{
final int step12 = 1;
final int limit12 = (int) (_split.length-1);
_z = (int) (0) ;
for (;_z <= limit12 ;_z = _z + step12 ) {
// Each segment containing the duplicate message adds one, so the count is per segment, not per
// occurrence.
if (_split[_z].toLowerCase().contains("bad record: duplicate")) { 
_dupcounter = (int) (_dupcounter+1);
 };
if (_split[_z].toLowerCase().contains("records add")) { 
_split2 = anywheresoftware.b4a.keywords.Common.Regex.Split2("out of",(int)(2),_split[_z]);
// For a segment such as Result: 150 out of 150 records added, piece 0 is Result: 150, which is
// lower-cased, stripped of result: and trimmed to 150, so 150 is added.
_successcounter = (int) (_successcounter+(double)(Double.parseDouble(_split2[(int) (0)].toLowerCase().replace("result:","").trim())));
 };
// compared in lower case, like the line it is searched in
if (_split[_z].toLowerCase().contains("no match on eqsl_user/eqsl_pswd")) { 
_gefunden = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
 } 
       catch (Exception e) {
			// A page without a body tag or a count that is not a number ends the loop here; the
			// counters keep what was added before the exception.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("797517589","Fehler bei ParseHTML",0);
anywheresoftware.b4a.keywords.Common.LogImpl("797517590",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("797517593",BA.ObjectToString(_gefunden),0);
return _gefunden;
}
/**
 * Resets the module's globals and creates the three lists empty; until this runs, the lists are
 * null.
 */
public static String  _process_globals() throws Exception{
_fx = new JFX();
_eqsl_pw_1 = "";
_eqsl_user_1 = "";
_eqsl_pw_2 = "";
_eqsl_user_2 = "";
_successcounter = (int) (0);
_dupcounter = (int) (0);
_countqsos = (int) (0);
_countmengeupload = (int) (0);
_countuploaded = (int) (0);
_adif_header = new List();
_liste_home = new List();
_liste_port = new List();
return "";
}
/**
 * Returns at the first wait; the caller gets the outcome through Upload_liste_Fin, which this sub
 * calls when it is done.
 */
public static Common.ResumableSubWrapper  _upload_liste(List _adif_liste,String _homeport) throws Exception{
ResumableSub_Upload_Liste rsub = new ResumableSub_Upload_Liste(null,_adif_liste,_homeport);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Upload_Liste extends BA.ResumableSub {
public ResumableSub_Upload_Liste(b4j.udxlog_win.eqsl_upload parent,List _adif_liste,String _homeport) {
this.parent = parent;
this._adif_liste = _adif_liste;
this._homeport = _homeport;
}
b4j.udxlog_win.eqsl_upload parent;
List _adif_liste;
String _homeport;
/**
 * _sucb becomes 1 when a mid-list upload fails, which skips the final upload; _suc holds the
 * result of the last upload.
 */
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
byte _sucb = 0;
int _maxqsos = 0;
String _txt = "";
int _z = 0;
boolean _suc = false;
String _txt_v = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("797386497","Upload_Liste: "+_homeport+", "+BA.NumberToString(_adif_liste.getSize()),0);
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_sucb = (byte) (0);
// the list is uploaded in files of at most this many QSOs
_maxqsos = (int) (199);
if (true) break;

case 1:
//if
this.state = 34;
// An empty list uploads nothing and reports true, so an empty port list does not fail the run.
if (_adif_liste.getSize()>0) { 
this.state = 3;
}else {
this.state = 33;
}if (true) break;

case 3:
this.state = 4;
// The temp file is deleted, then OpenOutput with append false creates it fresh and the header is
// written first.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"UDXLog_eQSL_Upload_tmp.adi");
_tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"UDXLog_eQSL_Upload_tmp.adi",anywheresoftware.b4a.keywords.Common.False).getObject());
_tw.WriteList(parent._adif_header);
if (true) break;

case 4:
//for
this.state = 21;
step9 = 1;
limit9 = (int) (_adif_liste.getSize()-1);
_z = (int) (0) ;
this.state = 35;
if (true) break;

case 35:
this.state = 21;
if ((step9 > 0 && _z <= limit9) || (step9 < 0 && _z >= limit9)) this.state = 6;
if (true) break;

case 36:
this.state = 35;
_z = ((int)(0 + _z + step9)) ;
if (true) break;

case 6:
this.state = 7;
// Each element is turned into text and written as one line.
_tw.WriteLine(BA.ObjectToString(_adif_liste.Get(_z)));
parent._countqsos = (int) (parent._countqsos+1);
parent._countuploaded = (int) (parent._countuploaded+1);
 if (true) break;

case 7:
//if
this.state = 20;
// The check fires once 200 records are in the file. For a 450-record home list with an empty port
// list, files of 200, 200 and a final 50 are sent, and the progress text reads QSO 0 - 200/450,
// then QSO 200 - 400/450, then QSO 400 - 450/450.
if (parent._countqsos>_maxqsos) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The writer is closed before the post so the file on disk holds every line written.
_tw.Close();
_txt_v = BA.NumberToString(parent._countuploaded-parent._countqsos);
_txt = main._loc._localize("txt_UpFile_eQSL")+"\n"+"QSO "+_txt_v+" - "+BA.NumberToString(parent._countuploaded)+"/"+BA.NumberToString(parent._countmengeupload);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,servicemodul.getObject(),"ProgDiagAlt_Change",(Object)(_txt),main._page_export._root);
if (true) break;

case 10:
//if
this.state = 15;
// The value Home selects the first credential pair, and any other value selects the second.
if ((_homeport).equals("Home")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("797386525","4-Upload Home",0);
parent._uploadfile(parent._eqsl_user_1,parent._eqsl_pw_1);
 if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("797386528","5-Upload Port",0);
parent._uploadfile(parent._eqsl_user_2,parent._eqsl_pw_2);
 if (true) break;

case 15:
this.state = 16;
// UploadFile reports by calling UploadFile_Fin; this WaitFor resumes with that Boolean.
anywheresoftware.b4a.keywords.Common.WaitFor("uploadfile_fin", ba, this, null);
this.state = 37;
return;
case 37:
this.state = 16;
_suc = (Boolean) result[0];
 if (true) break;

case 16:
//if
this.state = 19;
if (_suc==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_sucb = (byte) (1);
// leave the loop after a failed upload
this.state = 21;
if (true) break;

case 19:
this.state = 20;
;
// Reopening with append false truncates the file, so the next file again starts with only the
// header, and the record counter restarts at 0.
_tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"UDXLog_eQSL_Upload_tmp.adi",anywheresoftware.b4a.keywords.Common.False).getObject());
_tw.WriteList(parent._adif_header);
parent._countqsos = (int) (0);
 if (true) break;

case 20:
this.state = 36;
;
 if (true) break;

case 21:
this.state = 22;
// Closes the file holding the records written since the last mid-list upload.
_tw.Close();
 if (true) break;

case 22:
//if
this.state = 31;
// Runs the final upload unless a mid-list upload failed, in which case _suc is already false and
// becomes the result.
if (_suc || _sucb==0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_txt_v = BA.NumberToString(parent._countuploaded-parent._countqsos);
_txt = main._loc._localize("txt_UpFile_eQSL")+"\n"+"QSO "+_txt_v+" - "+BA.NumberToString(parent._countuploaded)+"/"+BA.NumberToString(parent._countmengeupload);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,servicemodul.getObject(),"ProgDiagAlt_Change",(Object)(_txt),main._page_export._root);
if (true) break;

case 25:
//if
this.state = 30;
if ((_homeport).equals("Home")) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
anywheresoftware.b4a.keywords.Common.LogImpl("797386553","6-Upload Home",0);
parent._uploadfile(parent._eqsl_user_1,parent._eqsl_pw_1);
 if (true) break;

case 29:
this.state = 30;
anywheresoftware.b4a.keywords.Common.LogImpl("797386556","7-Upload Port",0);
parent._uploadfile(parent._eqsl_user_2,parent._eqsl_pw_2);
 if (true) break;

case 30:
this.state = 31;
anywheresoftware.b4a.keywords.Common.WaitFor("uploadfile_fin", ba, this, null);
this.state = 38;
return;
case 38:
this.state = 31;
_suc = (Boolean) result[0];
 if (true) break;

case 31:
this.state = 34;
;
 if (true) break;

case 33:
this.state = 34;
// An empty list has nothing to send and is reported as success.
_suc = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 34:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.LogImpl("797386565","Upload Liste Suc: "+BA.ObjectToString(_suc),0);
// The outcome goes back through the queue to Upload_liste_Fin, which the awaiting
// eQSL_Service_Start resumes on.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,eqsl_upload.getObject(),"Upload_liste_Fin",(Object)(_suc));
if (true) break;

            }
        }
    }
/**
 * Bounds of the record loop, kept as fields so they survive the suspensions at each WaitFor.
 */
int step9;
int limit9;

}
/**
 * Empty target for the UploadFile_Fin call; its Boolean resumes the WaitFor in Upload_Liste.
 */
public static void  _uploadfile_fin(boolean _suc) throws Exception{
}
/**
 * Posts the current temp file with the given credentials; the outcome comes back through
 * UploadFile_Fin, so callers wait on that name rather than use the returned wrapper.
 */
public static Common.ResumableSubWrapper  _uploadfile(String _user,String _pw) throws Exception{
ResumableSub_UploadFile rsub = new ResumableSub_UploadFile(null,_user,_pw);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_UploadFile extends BA.ResumableSub {
public ResumableSub_UploadFile(b4j.udxlog_win.eqsl_upload parent,String _user,String _pw) {
this.parent = parent;
this._user = _user;
this._pw = _pw;
}
b4j.udxlog_win.eqsl_upload parent;
String _user;
String _pw;
httpjob _h_eqsl = null;
httpjob._multipartfiledata _fd = null;
boolean _sucret = false;
anywheresoftware.b4a.objects.collections.Map _nv = null;
String _sresult = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("797452033","Upload eQSL File",0);
_h_eqsl = new httpjob();
_fd = new httpjob._multipartfiledata();
_sucret = anywheresoftware.b4a.keywords.Common.False;
_fd.Initialize();
// The temp file written by Upload_Liste is sent as the Filename part, so Upload_Liste must have
// closed it before this call.
_fd.Dir = anywheresoftware.b4a.keywords.Common.File.getDirTemp();
_fd.FileName = "UDXLog_eQSL_Upload_tmp.adi";
_fd.KeyName = "Filename";
_fd.ContentType = "application/octet-stream";
_nv = new anywheresoftware.b4a.objects.collections.Map();
_nv.Initialize();
// Form fields sent beside the file part: the account name, its password, the file name and a
// submit value.
_nv.Put((Object)("EQSL_USER"),(Object)(_user));
_nv.Put((Object)("EQSL_PSWD"),(Object)(_pw));
_nv.Put((Object)("FILE"),(Object)("UDXLog_eQSL_Upload_tmp.adi"));
_nv.Put((Object)("SUBMIT"),(Object)("Upload It"));
_h_eqsl._initialize(ba,"",eqsl_upload.getObject());
_h_eqsl._postmultipart("https://www.eQSL.cc/qslcard/ImportADIF.cfm",_nv,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_fd)}));
// The request timeout is 120000 ms, which is two minutes.
_h_eqsl._getrequest().setTimeout((int) (120000));
// Passing the job as sender resumes this sub only on this job's JobDone, not on another job's.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _h_eqsl);
this.state = 7;
return;
case 7:
this.state = 1;
_h_eqsl = (httpjob) result[0];
;
if (true) break;

case 1:
//if
this.state = 6;
// A reply that arrives is parsed for counts and credential errors; a failed request counts as
// failure and leaves the counters untouched.
if (_h_eqsl._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_sresult = _h_eqsl._getstring();
_sucret = _parsehtml(_sresult);
 if (true) break;

case 5:
this.state = 6;
_sucret = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("797452062",_h_eqsl._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.LogImpl("797452065","Upload File Fin: "+BA.ObjectToString(_sucret),0);
_h_eqsl._release();
// The result goes back through the queue to UploadFile_Fin, resuming the Upload_Liste that is
// waiting on it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,eqsl_upload.getObject(),"UploadFile_Fin",(Object)(_sucret));
if (true) break;

            }
        }
    }
}
/**
 * Empty JobDone target; the finished job reaches UploadFile's WaitFor through this event.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
}
