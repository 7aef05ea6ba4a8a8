/*
 * Keeps a local SQLite table of reference points (table Berge in BergePos.db under
 * starter.pfad_service) filled from HTTP endpoints, and answers lookups against it. The bulk
 * routines COTA_Update, GetDatenDB, LH_Update and MILLS_Update download a JSON array, join each
 * entry's reference fields into one ' ;'-separated name, and upsert one row per entry while moving
 * a progress spinner; they then report to the Setup Page through GPX_Service_Fin. Lookups run
 * CheckInDB or RefInfo_Abfragen, then a LIKE search, and on a miss SingleRefToDB, which stores the
 * Map that GetSingleRef fetches for one reference. Every routine is a resumable sub sharing the
 * static connection sql_g_in, the query text and the progress counters, so overlapping runs see
 * each other's state. The routines that touch the database open it themselves, and CheckInDB,
 * RefInfo_Abfragen and the success paths close it again; COTA_LH_Get_AR only passes a
 * '<br>'-separated list to the Setup Page.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;
import b4j.example.dateutils;

/**
 * Static-only module: all state lives in static fields, and each public _xxx method builds a
 * ResumableSub and runs it at once, passing null as its parent.
 */
public class get_gma_refs {
	public static get_gma_refs mostCurrent = new get_gma_refs();
	public static BA ba;
	static {
		// The BA created here is the runtime context that each _xxx starter passes into its first
		// resume call, and from there into every HttpJob initialize call.
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.get_gma_refs", null);
		ba.loadHtSubs(get_gma_refs.class);
		// SHELL and CREATE are raised only when the runtime BA's class name ends with ShellBA; the
		// CREATE event carries this class name and the BA.
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.get_gma_refs", ba);
		}
	}
	
	/**
	 * Returns the class object, which the HttpJob initialize calls pass as the event target so
	 * that jobdone is raised for this module, where the WaitFor calls wait for it.
	 */
	public static Class<?> getObject() {
		return get_gma_refs.class;
	}
	public static Common __c = null;
		/**
		 * Counts rows inserted in the current bulk run; every bulk routine sets it to 0 before
		 * downloading, and the final caption shows this count rather than the number of entries
		 * received.
		 */
		public static long _gpx_count = 0L;
		/**
		 * Counts inserts since the spinner was last moved; it drives the every-20-inserts check
		 * and resets only when a higher percentage is shown.
		 */
		public static long _gpx_count_tmp = 0L;
		/**
		 * Last percentage sent to the spinner, 0 to 100; a new value is pushed only if it is
		 * larger, so within a run the shown progress does not move backwards.
		 */
		public static byte _gpx_procount = (byte)0;
		/**
		 * One connection shared by every routine; callers test IsInitialized before opening it,
		 * and a closed connection is reopened by the next routine that needs it.
		 */
		public static SQL _sql_g_in = null;
		/**
		 * Scratch holder for the SQL text; each routine assigns it right before executing, so no
		 * value carries meaning between calls.
		 */
		public static String _query_gpx = "";
		/**
		 * Progress caption built from localized text during a bulk run and set to '-' once a bulk
		 * run finishes successfully.
		 */
		public static String _gpx_prog_txt = "";
	/**
	 * References to other modules; of these, only starter, servicemodul, main, b4xpages and
	 * dbutils are used in this class.
	 */
	public static cssutils _cssutils = null;
	public static dateutils _dateutils = null;
	public static main _main = null;
	public static servicemodul _servicemodul = null;
	public static starter _starter = null;
	public static dbutils _dbutils = null;
	public static service_zusatz_info _service_zusatz_info = null;
	public static comaputilities _comaputilities = null;
	public static dxcc_modul _dxcc_modul = null;
	public static eqsl_upload _eqsl_upload = null;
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

/**
 * Starts CheckInDB: resume runs synchronously until the first Sleep or WaitFor (or to the end),
 * and the returned wrapper lets a caller wait for Complete and receive the Boolean result.
 */
public static Common.ResumableSubWrapper _checkindb(String _referenzen) throws Exception{
// parent is null here and in every other starter. Each parent.x read in resume is a static field,
// and Java resolves static access through the declared type, so no NullPointerException occurs; an
// instance member reached through parent would throw.
ResumableSub_CheckInDB rsub = new ResumableSub_CheckInDB(null,_referenzen);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Answers whether a reference has a row in Berge. On a miss it fetches and stores the reference
 * through SingleRefToDB, so the result is True when a row was found or written.
 */
public static class ResumableSub_CheckInDB extends BA.ResumableSub {
public ResumableSub_CheckInDB(b4j.udxlog_win.get_gma_refs parent,String _referenzen) {
this.parent = parent;
this._referenzen = _referenzen;
}
b4j.udxlog_win.get_gma_refs parent;
String _referenzen;
String _tmpref = "";
String _id = "";
/**
 * Ends as True when the LIKE search found an id, otherwise as the Boolean returned by
 * SingleRefToDB.
 */
boolean _vorhanden = false;
boolean _r = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // resume is a state machine: each case performs one step, sets state to the next case and
    // breaks back into this loop. A Sleep or WaitFor first stores the state to continue at and
    // then returns, and the runtime calls resume again with the awaited values in result.
    while (true) {
try {

        switch (state) {
            // State -1 marks the sub as finished; reaching it signals completion with no value.
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
//C
this.state = 1;
 //BA.debugLine="Sub CheckINDB(Referenzen As String) As ResumableSu";
 //BA.debugLine="If File.Exists(starter.pfad_service, \"BergePos.db";
if (true) break;

case 1:
//if
this.state = 12;
// With no database file, a fresh connection creates the file and the Berge table; with a file
// present, the shared connection is opened only if it is closed. Both paths continue at state 12.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._starter._pfad_service /*String*/ ,"BergePos.db")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 12;
 //BA.debugLine="Log(\"Datei wird angelegt (BergePos.db)\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100532227","Datei wird angelegt (BergePos.db)",0);
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service,";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="query_gpx = \"CREATE TABLE Berge (id INTEGER PRIMA";
parent._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
 //BA.debugLine="sql_g_in.ExecNonQuery(query_gpx)";
parent._sql_g_in.ExecNonQuery(parent._query_gpx);
if (true) break;

case 5:
//C
this.state = 6;
 //BA.debugLine="Log(\"Datei wird geöffnet\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100532232","Datei wird geöffnet",0);
if (true) break;

case 6:
//if
this.state = 11;
// A connection left open by an earlier routine is reused rather than opened a second time.
if (parent._sql_g_in.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 11;
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service, \"";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 11:
//C
this.state = 12;
;
if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLine="tmpref = servicemodul.ext_gma_ref(Referenzen)";
_tmpref = parent._servicemodul._ext_gma_ref(_referenzen);
 //BA.debugLine="id = sql_g_in.ExecQuerySingleResult(\"SELECT ID FR";
_id = parent._sql_g_in.ExecQuerySingleResult2("SELECT ID FROM Berge WHERE Berg LIKE ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("%"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpref))+"%")}));
 //BA.debugLine="Log(\"ID: \" & id)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100532238","ID: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_id))+"",0);
 //BA.debugLine="vorhanden = False";
_vorhanden = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 13:
//try
this.state = 24;
// catchState 23 sends any exception from the id test to the logging step at 23 instead of aborting
// the sub.
this.catchState = 23;
this.state = 15;
if (true) break;

case 15:
//C
this.state = 16;
this.catchState = 23;
 //BA.debugLine="If id <> \"\" And id <> Null Then vorhanden = True";
if (true) break;

case 16:
//if
this.state = 21;
// A null id (no matching row) and an empty id both leave vorhanden False; null is tested first, so
// equals is never called on null.
if ((_id!= null) && (_id.equals("") == false)) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 21;
_vorhanden = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 21:
//C
this.state = 24;
;
if (true) break;

case 23:
//C
this.state = 24;
// catchState returns to 0, so later exceptions leave resume instead of jumping back to this
// handler.
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100532245",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 24:
//if
this.state = 27;
this.catchState = 0;
 //BA.debugLine="If Not(vorhanden) Then wait for(singleRefToDB(tmp";
if (anywheresoftware.b4a.keywords.Common.Not(_vorhanden)) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 27;
// Registers this sub for the complete event of the wrapper that SingleRefToDB returns and yields;
// state 28 then reads that sub's Boolean from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._singlereftodb(_tmpref)));
this.state = 28;
return;
case 28:
//C
this.state = 27;
// The fetch result replaces vorhanden: True if the fetched reference was written, False if the
// fetch or parse failed.
_r = (Boolean) result[0];
_vorhanden = _r;
;
if (true) break;

case 27:
//C
this.state = -1;
;
 //BA.debugLine="sql_g_in.Close";
parent._sql_g_in.Close();
;
 //BA.debugLine="Return vorhanden";
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_vorhanden);return;
            }
}
catch (Exception e) {
// Exceptions from the switch land here. With catchState 0 the exception leaves resume and the sub
// fails; otherwise state jumps to the catch case, and setLastException makes the exception
// readable there through LastException.
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
}
        }
    }
}
/**
 * Empty handler named like the complete event that this class waits for; its body does nothing.
 */
public static void  _complete(boolean _r) throws Exception{
}
/**
 * Starts COTA_LH_Get_AR; the sub completes with no value, and its list is handed to the Setup Page
 * instead.
 */
public static Common.ResumableSubWrapper _cota_lh_get_ar(String _tabelle) throws Exception{
ResumableSub_COTA_LH_Get_AR rsub = new ResumableSub_COTA_LH_Get_AR(null,_tabelle);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Downloads a plain-text list for the table named in _tabelle, splits it on '<br>', and passes the
 * trimmed non-empty parts to the Setup Page's GetDatenDB_AR_List_Fin. It never opens the database.
 */
public static class ResumableSub_COTA_LH_Get_AR extends BA.ResumableSub {
public ResumableSub_COTA_LH_Get_AR(b4j.udxlog_win.get_gma_refs parent,String _tabelle) {
this.parent = parent;
this._tabelle = _tabelle;
}
b4j.udxlog_win.get_gma_refs parent;
String _tabelle;
anywheresoftware.b4a.objects.collections.List _ar_list = null;
httpjob _getrefsinfo = null;
String _tempstring = "";
String[] _tmparry = null;
int _i = 0;
/**
 * Bounds of the For loop over tmparry, fixed once when the loop starts; the step is always +1
 * here.
 */
int step17;
int limit17;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // This resume has no try/catch, so any exception, for example from GetString or Regex.Split,
    // ends the sub unhandled.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
//C
this.state = 1;
 //BA.debugLine="Log(\"COTA_LH_Get_AR\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100663297","COTA_LH_Get_AR",0);
 //BA.debugLine="Dim ar_list As List : ar_list.Initialize";
_ar_list = new anywheresoftware.b4a.objects.collections.List();
// The list is created before the download, so the failure branch still sends an initialized, empty
// list.
_ar_list.Initialize();
 //BA.debugLine="servicemodul.progdiagalt_change(main.loc.localize";
parent._servicemodul._progdiagalt_change(parent._main._loc._localize("txt_Load_from_DB"),parent._main._setuppage._root);
 //BA.debugLine="Dim getrefsinfo As HttpJob";
_getrefsinfo = new httpjob();
 //BA.debugLine="getrefsinfo.Initialize(\"\", Me)";
_getrefsinfo._initialize(ba,"",get_gma_refs.getObject());
 //BA.debugLine="getrefsinfo.Download(\"https://www.cqgma.org/do2ud";
_getrefsinfo._download("https://www.cqgma.org/do2udx/Get_COTA_LH_AR.php?Tabelle="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tabelle))+"");
 //BA.debugLine="wait for (getrefsinfo) jobdone(getrefsinfo As Ht";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_getrefsinfo));
// The caller gets control back here; state 17 continues with the finished job in result[0].
this.state = 17;
return;
case 17:
//C
this.state = 1;
_getrefsinfo = (httpjob) result[0];
;
 //BA.debugLine="If getrefsinfo.Success Then";
if (true) break;

case 1:
//if
this.state = 16;
// Only the HTTP job's Success flag is tested; unlike the bulk routines, the body is not checked
// for length or for the word 'failed'.
if (_getrefsinfo._success) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="Dim Tempstring As String = getrefsinfo.GetString";
_tempstring = _getrefsinfo._getstring();
 //BA.debugLine="Log(\"Rückmeldung: \" & Tempstring)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100663315","Rückmeldung: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tempstring))+"",0);
 //BA.debugLine="Log(Tempstring.Length)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100663316",BA.NumberToString(_tempstring.length()),0);
 //BA.debugLine="ar_list.Initialize";
_ar_list = new anywheresoftware.b4a.objects.collections.List();
_ar_list.Initialize();
 //BA.debugLine="tmparry = Regex.Split(\"<br>\", Tempstring)";
_tmparry = anywheresoftware.b4a.keywords.Common.Regex.Split("<br>",_tempstring);
 //BA.debugLine="Log(tmparry.Length)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100663321",BA.NumberToString(_tmparry.length),0);
 //BA.debugLine="For i = 0 To tmparry.Length - 1";
if (true) break;

case 4:
//for
this.state = 13;
step17 = 1;
// limit is length-1; if the split returns no elements the limit is -1 and the body at state 6 is
// never entered.
limit17 = (int) (_tmparry.length-1);
_i = (int) (0) ;
this.state = 18;
if (true) break;

case 18:
//C
this.state = 13;
// With step +1 the loop continues while i <= limit; the negative-step half of the test never
// applies here.
if ((step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17)) { 
this.state = 6;
}if (true) break;

case 19:
//C
this.state = 18;
// State 19 advances i by the step and returns to the bound test at 18.
_i = ((int)(0 + _i + step17)) ;
if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="If tmparry(i).Trim <> \"\" Then ar_list.Add(tmpar";
if (true) break;

case 7:
//if
this.state = 12;
// Trim is applied to both the test and the stored value, so the list holds no surrounding
// whitespace and no blank parts.
if ((_tmparry[_i].trim().equals("") == false)) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
_ar_list.Add((Object)(_tmparry[_i].trim()));
if (true) break;

case 12:
//C
this.state = 19;
;
 if (true) break;

case 13:
//C
this.state = 16;
// The job is released before the page is notified; the list itself is passed to the page.
_getrefsinfo._release();
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GetDatenDB_AR_List_Fin",(Object)(anywheresoftware.b4a.keywords.Common.True),(Object)(_ar_list));
 if (true) break;

case 15:
//C
this.state = 16;
 //BA.debugLine="getrefsinfo.Release";
_getrefsinfo._release();
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GetDatenDB_AR_List_Fin",(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)(_ar_list));
 if (true) break;

case 16:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
            }
        }
    }
}
/**
 * Empty handler named like the jobdone event; downloads here are read through WaitFor, not in this
 * body.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Starts COTA_Update; it completes with no value and reports through GPX_Service_Fin on the Setup
 * Page.
 */
public static Common.ResumableSubWrapper _cota_update(String _dxcc) throws Exception{
ResumableSub_COTA_Update rsub = new ResumableSub_COTA_Update(null,_dxcc);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Bulk import of COTA entries for one dxcc. It downloads a JSON array, stores each entry in Berge
 * under a name built from ref, cota1 and cota2, moves the spinner, then writes starter.liste_gma
 * to gma_locator.txt and tells the Setup Page the outcome.
 */
public static class ResumableSub_COTA_Update extends BA.ResumableSub {
public ResumableSub_COTA_Update(b4j.udxlog_win.get_gma_refs parent,String _dxcc) {
this.parent = parent;
this._dxcc = _dxcc;
}
b4j.udxlog_win.get_gma_refs parent;
String _dxcc;
/**
 * Never changed from its initial value; it is the message sent alongside a False result.
 */
String _tmperr = "";
httpjob _getrefsinfo = null;
String _tempstring = "";
JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _jroot = null;
int _varcountresult = 0;
anywheresoftware.b4a.objects.collections.Map _coljroot = null;
String _ref = "";
String _latitude = "";
String _ref_name = "";
String _locator = "";
String _cota2 = "";
String _longitude = "";
String _cota1 = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _name = "";
byte _varbyte = (byte)0;
/**
 * For Each state over jRoot: the list, the current index, and the length read once before the
 * loop, so the loop relies on the list not changing while it runs.
 */
anywheresoftware.b4a.BA.IterableList group35;
int index35;
int groupLen35;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
//C
this.state = 1;
 //BA.debugLine="Log(\"GetDatenDB_COTA\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100859905","GetDatenDB_COTA",0);
 //BA.debugLine="Dim tmperr As String = \"\"";
_tmperr = "";
 //BA.debugLine="servicemodul.progdiagalt(main.loc.localize(\"txt_L";
parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_Load_from_DB"),parent._main._setuppage._root);
 //BA.debugLine="If File.Exists(starter.pfad_service, \"BergePos.db";
if (true) break;

case 1:
//if
this.state = 12;
// Same open-or-create sequence as in CheckInDB: a missing file gets a new Berge table, and an
// existing file is opened only if the shared connection is closed.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._starter._pfad_service /*String*/ ,"BergePos.db")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 12;
 //BA.debugLine="Log(\"Datei wird angelegt (BergePos.db)\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100859913","Datei wird angelegt (BergePos.db)",0);
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service,";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="query_gpx = \"CREATE TABLE Berge (id INTEGER PRIMA";
parent._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
 //BA.debugLine="sql_g_in.ExecNonQuery(query_gpx)";
parent._sql_g_in.ExecNonQuery(parent._query_gpx);
 if (true) break;

case 5:
//C
this.state = 6;
 //BA.debugLine="Log(\"Datei wird geöffnet\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100859918","Datei wird geöffnet",0);
 if (true) break;

case 6:
//if
this.state = 11;
if (parent._sql_g_in.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 11;
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service, \"";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLine="gpx_count = 0";
parent._gpx_count = (long) (0);
 //BA.debugLine="gpx_count_tmp = 0";
parent._gpx_count_tmp = (long) (0);
parent._gpx_procount = (byte) (0);
 //BA.debugLine="Log(\"Sub COTA, Rufe php auf:\" & CRLF &  \"https://";
anywheresoftware.b4a.keywords.Common.LogImpl("7100859925","Sub COTA, Rufe php auf:"+anywheresoftware.b4a.keywords.Common.CRLF+"https://www.cqgma.org/do2udx/Get_COTA_LH.php?Tabelle=tv_cota&dxcc="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dxcc))+"",0);
 //BA.debugLine="Dim getrefsinfo As HttpJob";
_getrefsinfo = new httpjob();
 //BA.debugLine="getrefsinfo.Initialize(\"\", Me)";
_getrefsinfo._initialize(ba,"",get_gma_refs.getObject());
 //BA.debugLine="getrefsinfo.Download(\"https://www.cqgma.org/do2ud";
_getrefsinfo._download("https://www.cqgma.org/do2udx/Get_COTA_LH.php?Tabelle=tv_cota&dxcc="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dxcc))+"");
 //BA.debugLine="wait for (getrefsinfo) jobdone(getrefsinfo As Htt";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_getrefsinfo));
// Waits for jobdone from this job; state 89 stores the completed job before the Success test.
this.state = 89;
return;
case 89:
//C
this.state = 13;
_getrefsinfo = (httpjob) result[0];
;
 //BA.debugLine="If getrefsinfo.Success Then";
if (true) break;

case 13:
//if
this.state = 88;
// A failed download goes to 87, which releases the job and reports False.
if (_getrefsinfo._success) { 
this.state = 15;
}else {
this.state = 87;
}if (true) break;

case 15:
//C
this.state = 16;
 //BA.debugLine="Dim Tempstring As String = getrefsinfo.GetString";
_tempstring = _getrefsinfo._getstring();
 //BA.debugLine="Log(\"Rückmeldung: \" & Tempstring)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100859937","Rückmeldung: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tempstring))+"",0);
 if (true) break;

case 16:
//if
this.state = 85;
// The body must exceed 20 characters and must not contain 'failed' anywhere. A reply such as '[]'
// (2 characters), or any body with that word even inside a name, is reported as a failure at 84.
if ((_tempstring.length()>20) && (_tempstring.contains("failed")==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 18;
}else {
this.state = 84;
}if (true) break;

case 18:
//C
this.state = 19;
 //BA.debugLine="Log(\"Query: sugcess 3\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100859940","Query: sugcess 3",0);
 //BA.debugLine="Dim parser As JSONParser";
_parser = new JSONParser();
 //BA.debugLine="parser.Initialize(Tempstring)";
_parser.Initialize(_tempstring);
 //BA.debugLine="Dim jRoot As List";
_jroot = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="jRoot = parser.NextArray";
_jroot = _parser.NextArray();
 //BA.debugLine="Dim varcountresult As Int = jRoot.Size";
_varcountresult = _jroot.getSize();
 //BA.debugLine="Log(\"StarteSpinner\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100859948","StarteSpinner",0);
 //BA.debugLine="gpx_prog_txt = main.loc.localize_params(\"txt_GPX_";
parent._gpx_prog_txt = parent._main._loc._localizeparams("txt_GPX_Save",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_varcountresult),parent._main._loc._localize("txt_GPX_Save_COTA")}));
 //BA.debugLine="servicemodul.progdiagspin(gpx_prog_txt, 0, main.s";
parent._servicemodul._progdiagspin(parent._gpx_prog_txt,(long) (0),parent._main._setuppage._root);
 //BA.debugLine="Log(\"gestartet 3\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100859951","gestartet 3",0);
 //BA.debugLine="Log(gpx_prog_txt)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100859952",parent._gpx_prog_txt,0);
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (0));
this.state = 90;
return;
case 90:
//C
this.state = 19;
;
 //BA.debugLine="For Each coljRoot As Map In jRoot";
if (true) break;

case 19:
//for
this.state = 76;
// This empty Map is only a placeholder; state 91 replaces it with each array element before the
// body reads it.
_coljroot = new anywheresoftware.b4a.objects.collections.Map();
group35 = _jroot;
index35 = 0;
groupLen35 = group35.getSize();
this.state = 91;
if (true) break;

case 21:
//C
this.state = 22;
 //BA.debugLine="Dim ref As String = coljRoot.Get(\"ref\")";
_ref = BA.ObjectToString(_coljroot.Get((Object)("ref")));
 //BA.debugLine="Dim latitude As String = coljRoot.Get(\"latitude\"";
_latitude = BA.ObjectToString(_coljroot.Get((Object)("latitude")));
 //BA.debugLine="Dim ref_name As String = coljRoot.Get(\"name\")";
_ref_name = BA.ObjectToString(_coljroot.Get((Object)("name")));
 //BA.debugLine="Dim locator As String = coljRoot.Get(\"locator\")";
_locator = BA.ObjectToString(_coljroot.Get((Object)("locator")));
 //BA.debugLine="Dim cota2 As String = coljRoot.Get(\"cota2\")";
_cota2 = BA.ObjectToString(_coljroot.Get((Object)("cota2")));
 //BA.debugLine="Dim longitude As String = coljRoot.Get(\"longitude";
_longitude = BA.ObjectToString(_coljroot.Get((Object)("longitude")));
 //BA.debugLine="Dim cota1 As String = coljRoot.Get(\"cota1\")";
_cota1 = BA.ObjectToString(_coljroot.Get((Object)("cota1")));
 //BA.debugLine="Dim sb As StringBuilder : sb.Initialize";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// A new builder for each entry, so no text carries over from the previous entry.
_sb.Initialize();
 if (true) break;

case 22:
//try
this.state = 37;
// ref, cota1 and cota2 each get their own try block, so a failure while adding one is logged and
// the next field is still tried.
this.catchState = 36;
this.state = 24;
if (true) break;

case 24:
//C
this.state = 25;
this.catchState = 36;
if (true) break;

case 25:
//if
this.state = 34;
// A part is added only if it is non-empty, is not 'null' in any letter case, and is not already
// contained in the text built so far. The ' ;' separator goes in only after existing text; e.g.
// ref 'AB-01', cota1 'XY-2', cota2 '' gives 'AB-01 ;XY-2'.
if ((_ref.equals("") == false) && (_ref.toLowerCase().equals("null") == false) && (_sb.ToString().contains(_ref)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
 //BA.debugLine="If sb.Length > 0 Then sb.Append(\" ;\")";
if (true) break;

case 28:
//if
this.state = 33;
if (_sb.getLength()>0) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 33;
_sb.Append(" ;");
 if (true) break;

case 33:
//C
this.state = 34;
_sb.Append(_ref);
 if (true) break;

case 34:
//C
this.state = 37;
;
 if (true) break;

case 36:
//C
this.state = 37;
this.catchState = 0;
 //BA.debugLine="Log(\"Error bei ref, \" & sb.ToString & \", \" & LastE";
anywheresoftware.b4a.keywords.Common.LogImpl("7100859975","Error bei ref, "+_sb.ToString()+", "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 if (true) break;

case 37:
//try
this.state = 52;
this.catchState = 0;
// catchState is cleared and then set straight to 51, which opens the cota1 try block.
this.catchState = 51;
this.state = 39;
if (true) break;

case 39:
//C
this.state = 40;
this.catchState = 51;
if (true) break;

case 40:
//if
this.state = 49;
// The contains test also skips a value that only appears as part of text already present, e.g.
// cota1 'AB-0' when the builder holds 'AB-01'.
if ((_cota1.equals("") == false) && (_cota1.toLowerCase().equals("null") == false) && (_sb.ToString().contains(_cota1)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 42;
}if (true) break;

case 42:
//C
this.state = 43;
 //BA.debugLine="If sb.Length > 0 Then sb.Append(\" ;\")";
if (true) break;

case 43:
//if
this.state = 48;
if (_sb.getLength()>0) { 
this.state = 45;
}if (true) break;

case 45:
//C
this.state = 48;
_sb.Append(" ;");
 if (true) break;

case 48:
//C
this.state = 49;
_sb.Append(_cota1);
 if (true) break;

case 49:
//C
this.state = 52;
;
 if (true) break;

case 51:
//C
this.state = 52;
this.catchState = 0;
 //BA.debugLine="Log(\"Error bei cota1, \" & sb.ToString & \", \" & La";
anywheresoftware.b4a.keywords.Common.LogImpl("7100859984","Error bei cota1, "+_sb.ToString()+", "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 if (true) break;

case 52:
//try
this.state = 67;
this.catchState = 0;
this.catchState = 66;
this.state = 54;
if (true) break;

case 54:
//C
this.state = 55;
this.catchState = 66;
if (true) break;

case 55:
//if
this.state = 64;
// cota2 follows the same rules; e.g. ref 'AB-01' with cota1 and cota2 both 'XY-2' yields 'AB-01
// ;XY-2', because the repeat is skipped.
if ((_cota2.equals("") == false) && (_cota2.toLowerCase().equals("null") == false) && (_sb.ToString().contains(_cota2)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 57;
}if (true) break;

case 57:
//C
this.state = 58;
 //BA.debugLine="If sb.Length > 0 Then sb.Append(\" ;\")";
if (true) break;

case 58:
//if
this.state = 63;
if (_sb.getLength()>0) { 
this.state = 60;
}if (true) break;

case 60:
//C
this.state = 63;
_sb.Append(" ;");
 if (true) break;

case 63:
//C
this.state = 64;
_sb.Append(_cota2);
 if (true) break;

case 64:
//C
this.state = 67;
;
 if (true) break;

case 66:
//C
this.state = 67;
this.catchState = 0;
 //BA.debugLine="Log(\"Error bei cota2, \" & sb.ToString & \", \" & La";
anywheresoftware.b4a.keywords.Common.LogImpl("7100859993","Error bei cota2, "+_sb.ToString()+", "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 if (true) break;

case 67:
//C
this.state = 68;
// From here catchState is 0, so a failing insert is not caught and ends the sub.
this.catchState = 0;
 //BA.debugLine="Dim name As String = sb.ToString";
_name = _sb.ToString();
 //BA.debugLine="query_gpx = \"INSERT OR REPLACE INTO Berge (id, Be";
parent._query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
 //BA.debugLine="sql_g_in.ExecNonQuery2(query_gpx, Array As Strin";
parent._sql_g_in.ExecNonQuery2(parent._query_gpx,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_name.toUpperCase()),(Object)(_name),(Object)(_latitude),(Object)(_longitude),(Object)(_ref_name),(Object)(_locator),(Object)("")}));
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (0));
this.state = 93;
return;
case 93:
//C
this.state = 68;
;
parent._gpx_count = (long) (parent._gpx_count+1);
parent._gpx_count_tmp = (long) (parent._gpx_count_tmp+1);
 //BA.debugLine="If gpx_count_tmp >= 20 Then";
if (true) break;

case 68:
//if
this.state = 75;
// The percentage is computed only after 20 inserts. gpx_count_tmp resets only when the shown value
// rises, so after a stall it is recomputed on every later insert until it does rise.
if (parent._gpx_count_tmp>=20) { 
this.state = 70;
}if (true) break;

case 70:
//C
this.state = 71;
 //BA.debugLine="Dim varbyte As Byte = Round2(gpx_count * 100 / v";
_varbyte = (byte) (anywheresoftware.b4a.keywords.Common.Round2((double) ((parent._gpx_count*100)/(double)_varcountresult),(int) (0)));
 if (true) break;

case 71:
//if
this.state = 74;
// Only an increase goes to the spinner; an equal value keeps gpx_count_tmp counting upward.
if (_varbyte>parent._gpx_procount) { 
this.state = 73;
}if (true) break;

case 73:
//C
this.state = 74;
 //BA.debugLine="servicemodul.progdiagspin_value(varbyte, main.set";
parent._servicemodul._progdiagspin_value(_varbyte,parent._main._setuppage._root);
 //BA.debugLine="gpx_procount = varbyte";
parent._gpx_procount = _varbyte;
 //BA.debugLine="gpx_count_tmp = 0";
parent._gpx_count_tmp = (long) (0);
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (0));
this.state = 94;
return;
case 94:
//C
this.state = 74;
;
 if (true) break;

case 74:
//C
this.state = 75;
;
 if (true) break;

case 75:
//C
this.state = 92;
;
 if (true) break;

case 76:
//C
this.state = 77;
 //BA.debugLine="gpx_prog_txt = main.loc.localize_params(\"txt_GPX_";
parent._gpx_prog_txt = parent._main._loc._localizeparams("txt_GPX_Save",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(parent._gpx_count),parent._main._loc._localize("txt_GPX_Save_COTA")}));
 //BA.debugLine="servicemodul.progdiagalt_change(gpx_prog_txt, mai";
parent._servicemodul._progdiagalt_change(parent._gpx_prog_txt,parent._main._setuppage._root);
 //BA.debugLine="Try";
if (true) break;

case 77:
//try
this.state = 82;
this.catchState = 81;
this.state = 79;
if (true) break;

case 79:
//C
this.state = 82;
// gma_locator.txt is written from starter.liste_gma, a map this routine does not change; a failed
// write is only logged, and success is still reported.
this.catchState = 81;
 //BA.debugLine="File.WriteMap(starter.liste_gma_pos, \"gma_locat";
anywheresoftware.b4a.keywords.Common.File.WriteMap(parent._starter._liste_gma_pos /*String*/ ,"gma_locator.txt",parent._starter._liste_gma /*anywheresoftware.b4a.objects.collections.Map*/ );
 if (true) break;

case 81:
//C
this.state = 82;
this.catchState = 0;
 //BA.debugLine="Log(\"Save GMA_Locator.txt fehlgeschlagen\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100860029","Save GMA_Locator.txt fehlgeschlagen",0);
 if (true) break;

case 82:
//C
this.state = 85;
this.catchState = 0;
 //BA.debugLine="Sleep(100)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (100));
this.state = 95;
return;
case 95:
//C
this.state = 85;
;
 //BA.debugLine="sql_g_in.Close";
parent._sql_g_in.Close();
 //BA.debugLine="gpx_prog_txt = \"-\"";
parent._gpx_prog_txt = "-";
 //BA.debugLine="getrefsinfo.Release";
_getrefsinfo._release();
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GPX_Service_Fin",(Object)(anywheresoftware.b4a.keywords.Common.True),(Object)(""));
 if (true) break;

case 84:
//C
this.state = 85;
 //BA.debugLine="getrefsinfo.Release";
_getrefsinfo._release();
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GPX_Service_Fin",(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)(_tmperr));
 if (true) break;

case 85:
//C
this.state = 88;
;
 if (true) break;

case 87:
//C
this.state = 88;
 //BA.debugLine="getrefsinfo.Release";
_getrefsinfo._release();
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GPX_Service_Fin",(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)(_tmperr));
 if (true) break;

case 88:
//C
this.state = -1;
;
 if (true) break;

case 91:
//for
this.state = 76;
// State 91 is the loop head: it loads element index35 into coljRoot and enters the body at 21, or
// leaves for 76 once every element is done; state 92 advances the index.
if (index35 < groupLen35) {
this.state = 21;
// Each element must be a JSON object: the cast to MyMap fails for any other element, and with
// catchState 0 that ends the sub.
_coljroot = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group35.Get(index35))));
}
if (true) break;

case 92:
//C
this.state = 91;
index35++;
if (true) break;
            }
}
catch (Exception e) {
// Same exception routing as in CheckInDB: each catch case clears catchState itself, so an
// exception outside the three field try blocks ends the sub.
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
}
        }
    }
}
/**
 * Starts GetDatenDB; it completes with no value and reports through GPX_Service_Fin.
 */
public static Common.ResumableSubWrapper _getdatendb(String _referenz) throws Exception{
ResumableSub_GetDatenDB rsub = new ResumableSub_GetDatenDB(null,_referenz);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Bulk import of summits for the reference in _referenz, with the same flow as COTA_Update. Here
 * the name joins ref, wff, gna, cota, wca, gca, wlota and iota, height is stored as Ele, and the
 * field steps have no try blocks of their own.
 */
public static class ResumableSub_GetDatenDB extends BA.ResumableSub {
public ResumableSub_GetDatenDB(b4j.udxlog_win.get_gma_refs parent,String _referenz) {
this.parent = parent;
this._referenz = _referenz;
}
b4j.udxlog_win.get_gma_refs parent;
String _referenz;
String _tmperr = "";
httpjob _getrefsinfo = null;
String _tempstring = "";
JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _jroot = null;
int _varcountresult = 0;
anywheresoftware.b4a.objects.collections.Map _coljroot = null;
String _gca = "";
String _ref = "";
String _wca = "";
String _wlota = "";
String _height = "";
String _longitude = "";
String _iota = "";
String _ref_name = "";
String _locator = "";
String _latitude = "";
String _gna = "";
String _wff = "";
String _cota = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _name = "";
byte _varbyte = (byte)0;
anywheresoftware.b4a.BA.IterableList group36;
int index36;
int groupLen36;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
//C
this.state = 1;
 //BA.debugLine="Log(\"GetDatenDB\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100728833","GetDatenDB",0);
 //BA.debugLine="Dim tmperr As String = \"\"";
_tmperr = "";
 //BA.debugLine="servicemodul.progdiagalt_change(main.loc.localize";
parent._servicemodul._progdiagalt_change(parent._main._loc._localize("txt_Load_from_DB"),parent._main._setuppage._root);
 //BA.debugLine="If File.Exists(starter.pfad_service, \"BergePos.db";
if (true) break;

case 1:
//if
this.state = 12;
// Same open-or-create sequence as in CheckInDB, ending at state 12 on both paths.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._starter._pfad_service /*String*/ ,"BergePos.db")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 12;
 //BA.debugLine="Log(\"Datei wird angelegt (BergePos.db)\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100728843","Datei wird angelegt (BergePos.db)",0);
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service,";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="query_gpx = \"CREATE TABLE Berge (id INTEGER PRIMA";
parent._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
 //BA.debugLine="sql_g_in.ExecNonQuery(query_gpx)";
parent._sql_g_in.ExecNonQuery(parent._query_gpx);
 if (true) break;

case 5:
//C
this.state = 6;
 //BA.debugLine="Log(\"Datei wird geöffnet\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100728848","Datei wird geöffnet",0);
 if (true) break;

case 6:
//if
this.state = 11;
if (parent._sql_g_in.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 11;
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service, \"";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLine="gpx_count = 0";
parent._gpx_count = (long) (0);
 //BA.debugLine="gpx_count_tmp = 0";
parent._gpx_count_tmp = (long) (0);
// gpx_procount is reset along with both counters, so spinner updates start again from 0 for this
// run.
parent._gpx_procount = (byte) (0);
 //BA.debugLine="Log(\"Sub GetDatenDB, Rufe Get_Sumits.php auf:\" & ";
anywheresoftware.b4a.keywords.Common.LogImpl("7100728856","Sub GetDatenDB, Rufe Get_Sumits.php auf:"+anywheresoftware.b4a.keywords.Common.CRLF+"https://www.cqgma.org/do2udx/Get_Sumits.php?Ref="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_referenz))+"",0);
 //BA.debugLine="Dim getrefsinfo As HttpJob";
_getrefsinfo = new httpjob();
 //BA.debugLine="getrefsinfo.Initialize(\"\", Me)";
_getrefsinfo._initialize(ba,"",get_gma_refs.getObject());
 //BA.debugLine="getrefsinfo.Download(\"https://www.cqgma.org/do2ud";
_getrefsinfo._download("https://www.cqgma.org/do2udx/Get_Sumits.php?Ref="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_referenz))+"");
 //BA.debugLine="wait for (getrefsinfo) jobdone(getrefsinfo As Htt";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_getrefsinfo));
this.state = 107;
return;
case 107:
//C
this.state = 13;
_getrefsinfo = (httpjob) result[0];
;
 //BA.debugLine="If getrefsinfo.Success Then";
if (true) break;

case 13:
//if
this.state = 106;
if (_getrefsinfo._success) { 
this.state = 15;
}else {
this.state = 105;
}if (true) break;

case 15:
//C
this.state = 16;
 //BA.debugLine="Dim Tempstring As String = getrefsinfo.GetString";
_tempstring = _getrefsinfo._getstring();
 //BA.debugLine="If Tempstring.Length > 20 And Tempstring.Contains";
if (true) break;

case 16:
//if
this.state = 103;
// Same acceptance rule as COTA_Update: longer than 20 characters and no 'failed' anywhere in the
// body.
if ((_tempstring.length()>20) && (_tempstring.contains("failed")==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 18;
}else {
this.state = 102;
}if (true) break;

case 18:
//C
this.state = 19;
 //BA.debugLine="Log(\"Query: sugcess 3\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100728875","Query: sugcess 3",0);
 //BA.debugLine="Dim parser As JSONParser";
_parser = new JSONParser();
 //BA.debugLine="parser.Initialize(Tempstring)";
_parser.Initialize(_tempstring);
 //BA.debugLine="Dim jRoot As List";
_jroot = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="jRoot = parser.NextArray";
_jroot = _parser.NextArray();
 //BA.debugLine="Dim varcountresult As Int = jRoot.Size";
_varcountresult = _jroot.getSize();
 //BA.debugLine="servicemodul.progdiagalt_off";
parent._servicemodul._progdiagalt_off();
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (0));
this.state = 108;
return;
case 108:
//C
this.state = 19;
;
 //BA.debugLine="Log(\"StarteSpinner\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100728885","StarteSpinner",0);
 //BA.debugLine="gpx_prog_txt = main.loc.localize_params(\"txt_GPX_";
parent._gpx_prog_txt = parent._main._loc._localizeparams("txt_GPX_Save",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_varcountresult),parent._main._loc._localize("txt_GPX_Save_Summits")}));
 //BA.debugLine="servicemodul.progdiagspin(gpx_prog_txt, 0, main.s";
parent._servicemodul._progdiagspin(parent._gpx_prog_txt,(long) (0),parent._main._setuppage._root);
 //BA.debugLine="Log(\"gestartet 3\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100728888","gestartet 3",0);
 //BA.debugLine="Log(gpx_prog_txt)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100728889",parent._gpx_prog_txt,0);
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (0));
this.state = 109;
return;
case 109:
//C
this.state = 19;
;
 //BA.debugLine="For Each coljRoot As Map In jRoot";
if (true) break;

case 19:
//for
this.state = 94;
_coljroot = new anywheresoftware.b4a.objects.collections.Map();
group36 = _jroot;
index36 = 0;
groupLen36 = group36.getSize();
this.state = 110;
if (true) break;

case 21:
//C
this.state = 22;
 //BA.debugLine="Dim gca As String = coljRoot.Get(\"gca\")";
_gca = BA.ObjectToString(_coljroot.Get((Object)("gca")));
 //BA.debugLine="Dim ref As String = coljRoot.Get(\"ref\")";
_ref = BA.ObjectToString(_coljroot.Get((Object)("ref")));
 //BA.debugLine="Dim wca As String = coljRoot.Get(\"wca\")";
_wca = BA.ObjectToString(_coljroot.Get((Object)("wca")));
 //BA.debugLine="Dim wlota As String = coljRoot.Get(\"wlota\")";
_wlota = BA.ObjectToString(_coljroot.Get((Object)("wlota")));
 //BA.debugLine="Dim height As String = coljRoot.Get(\"height\")";
_height = BA.ObjectToString(_coljroot.Get((Object)("height")));
 //BA.debugLine="Dim longitude As String = coljRoot.Get(\"longitude";
_longitude = BA.ObjectToString(_coljroot.Get((Object)("longitude")));
 //BA.debugLine="Dim iota As String = coljRoot.Get(\"iota\")";
_iota = BA.ObjectToString(_coljroot.Get((Object)("iota")));
 //BA.debugLine="Dim ref_name As String = coljRoot.Get(\"name\")";
_ref_name = BA.ObjectToString(_coljroot.Get((Object)("name")));
 //BA.debugLine="Dim locator As String = coljRoot.Get(\"locator\")";
_locator = BA.ObjectToString(_coljroot.Get((Object)("locator")));
 //BA.debugLine="Dim latitude As String = coljRoot.Get(\"latitude\"";
_latitude = BA.ObjectToString(_coljroot.Get((Object)("latitude")));
 //BA.debugLine="Dim gna As String = coljRoot.Get(\"gna\")";
_gna = BA.ObjectToString(_coljroot.Get((Object)("gna")));
 //BA.debugLine="Dim wff As String = coljRoot.Get(\"wff\")";
_wff = BA.ObjectToString(_coljroot.Get((Object)("wff")));
 //BA.debugLine="Dim cota As String = coljRoot.Get(\"cota\")";
_cota = BA.ObjectToString(_coljroot.Get((Object)("cota")));
 //BA.debugLine="Dim sb As StringBuilder : sb.Initialize";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// A new builder for each entry, seeded with ref.
_sb.Initialize();
 //BA.debugLine="sb.Append(ref)";
_sb.Append(_ref);
 //BA.debugLine="If wff <> \"\" And wff <> \"null\" And sb.ToString.C";
if (true) break;

case 22:
//if
this.state = 31;
// The comparison with 'null' is exact-case in this routine, while COTA_Update and MILLS_Update
// lower-case the value first.
if ((_wff.equals("") == false) && (_wff.equals("null")==anywheresoftware.b4a.keywords.Common.False) && (_sb.ToString().contains(_wff)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
 //BA.debugLine="If sb.Length > 0 Then sb.Append(\" ;\")";
if (true) break;

case 25:
//if
this.state = 30;
if (_sb.getLength()>0) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 30;
_sb.Append(" ;");
 if (true) break;

case 30:
//C
this.state = 31;
_sb.Append(_wff);
 if (true) break;

case 31:
//if
this.state = 40;
 //BA.debugLine="If gna <> \"\" And gna <> \"null\" And sb.ToString.C";
if ((_gna.equals("") == false) && (_gna.equals("null")==anywheresoftware.b4a.keywords.Common.False) && (_sb.ToString().contains(_gna)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 33;
}if (true) break;

case 33:
//C
this.state = 34;
 //BA.debugLine="If sb.Length > 0 Then sb.Append(\" ;\")";
if (true) break;

case 34:
//if
this.state = 39;
if (_sb.getLength()>0) { 
this.state = 36;
}if (true) break;

case 36:
//C
this.state = 39;
_sb.Append(" ;");
 if (true) break;

case 39:
//C
this.state = 40;
_sb.Append(_gna);
 if (true) break;

case 40:
//if
this.state = 49;
 //BA.debugLine="If cota <> \"\" And cota <> \"null\" And sb.ToString.";
if ((_cota.equals("") == false) && (_cota.equals("null")==anywheresoftware.b4a.keywords.Common.False) && (_sb.ToString().contains(_cota)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 42;
}if (true) break;

case 42:
//C
this.state = 43;
 //BA.debugLine="If sb.Length > 0 Then sb.Append(\" ;\")";
if (true) break;

case 43:
//if
this.state = 48;
if (_sb.getLength()>0) { 
this.state = 45;
}if (true) break;

case 45:
//C
this.state = 48;
_sb.Append(" ;");
 if (true) break;

case 48:
//C
this.state = 49;
_sb.Append(_cota);
 if (true) break;

case 49:
//if
this.state = 58;
 //BA.debugLine="If wca <> \"\" And wca <> \"null\" And sb.ToString.C";
if ((_wca.equals("") == false) && (_wca.equals("null")==anywheresoftware.b4a.keywords.Common.False) && (_sb.ToString().contains(_wca)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 51;
}if (true) break;

case 51:
//C
this.state = 52;
 //BA.debugLine="If sb.Length > 0 Then sb.Append(\" ;\")";
if (true) break;

case 52:
//if
this.state = 57;
if (_sb.getLength()>0) { 
this.state = 54;
}if (true) break;

case 54:
//C
this.state = 57;
_sb.Append(" ;");
 if (true) break;

case 57:
//C
this.state = 58;
_sb.Append(_wca);
 if (true) break;

case 58:
//if
this.state = 67;
// gca, wlota and iota follow the same add rule: non-empty, not exactly 'null', and not already
// contained in the builder.
if ((_gca.equals("") == false) && (_gca.equals("null")==anywheresoftware.b4a.keywords.Common.False) && (_sb.ToString().contains(_gca)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 60;
}if (true) break;

case 60:
//C
this.state = 61;
if (true) break;

case 61:
//if
this.state = 66;
if (_sb.getLength()>0) { 
this.state = 63;
}if (true) break;

case 63:
//C
this.state = 66;
_sb.Append(" ;");
 if (true) break;

case 66:
//C
this.state = 67;
_sb.Append(_gca);
 if (true) break;

case 67:
//if
this.state = 76;
if ((_wlota.equals("") == false) && (_wlota.equals("null")==anywheresoftware.b4a.keywords.Common.False) && (_sb.ToString().contains(_wlota)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 69;
}if (true) break;

case 69:
//C
this.state = 70;
if (true) break;

case 70:
//if
this.state = 75;
if (_sb.getLength()>0) { 
this.state = 72;
}if (true) break;

case 72:
//C
this.state = 75;
_sb.Append(" ;");
 if (true) break;

case 75:
//C
this.state = 76;
_sb.Append(_wlota);
 if (true) break;

case 76:
//if
this.state = 85;
if ((_iota.equals("") == false) && (_iota.equals("null")==anywheresoftware.b4a.keywords.Common.False) && (_sb.ToString().contains(_iota)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 78;
}if (true) break;

case 78:
//C
this.state = 79;
if (true) break;

case 79:
//if
this.state = 84;
if (_sb.getLength()>0) { 
this.state = 81;
}if (true) break;

case 81:
//C
this.state = 84;
_sb.Append(" ;");
 if (true) break;

case 84:
//C
this.state = 85;
_sb.Append(_iota);
 if (true) break;

case 85:
//C
this.state = 86;
;
 //BA.debugLine="Dim name As String = sb.ToString";
_name = _sb.ToString();
 //BA.debugLine="query_gpx = \"INSERT OR REPLACE INTO Berge (id, Be";
parent._query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
 //BA.debugLine="sql_g_in.ExecNonQuery2(query_gpx, Array As Strin";
parent._sql_g_in.ExecNonQuery2(parent._query_gpx,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_name.toUpperCase()),(Object)(_name),(Object)(_latitude),(Object)(_longitude),(Object)(_ref_name),(Object)(_locator),(Object)(_height)}));
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (0));
this.state = 112;
return;
case 112:
//C
this.state = 86;
;
parent._gpx_count = (long) (parent._gpx_count+1);
parent._gpx_count_tmp = (long) (parent._gpx_count_tmp+1);
 //BA.debugLine="If gpx_count_tmp >= 20 Then";
if (true) break;

case 86:
//if
this.state = 93;
// Same 20-insert throttle as COTA_Update: the spinner is recomputed every 20 rows and resets its
// counter only on a rise.
if (parent._gpx_count_tmp>=20) { 
this.state = 88;
}if (true) break;

case 88:
//C
this.state = 89;
 //BA.debugLine="Dim varbyte As Byte = Round2(gpx_count * 100 / v";
_varbyte = (byte) (anywheresoftware.b4a.keywords.Common.Round2((double) ((parent._gpx_count*100)/(double)_varcountresult),(int) (0)));
 if (true) break;

case 89:
//if
this.state = 92;
if (_varbyte>parent._gpx_procount) { 
this.state = 91;
}if (true) break;

case 91:
//C
this.state = 92;
 //BA.debugLine="servicemodul.progdiagspin_value(varbyte, main.set";
parent._servicemodul._progdiagspin_value(_varbyte,parent._main._setuppage._root);
 //BA.debugLine="gpx_procount = varbyte";
parent._gpx_procount = _varbyte;
 //BA.debugLine="gpx_count_tmp = 0";
parent._gpx_count_tmp = (long) (0);
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (0));
this.state = 113;
return;
case 113:
//C
this.state = 92;
;
 if (true) break;

case 92:
//C
this.state = 93;
;
 if (true) break;

case 93:
//C
this.state = 111;
;
 if (true) break;

case 94:
//C
this.state = 95;
 //BA.debugLine="gpx_prog_txt = main.loc.localize_params(\"txt_GPX_";
parent._gpx_prog_txt = parent._main._loc._localizeparams("txt_GPX_Save",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(parent._gpx_count),parent._main._loc._localize("txt_GPX_Save_Summits")}));
 //BA.debugLine="servicemodul.progdiagalt_change(gpx_prog_txt, mai";
parent._servicemodul._progdiagalt_change(parent._gpx_prog_txt,parent._main._setuppage._root);
 //BA.debugLine="Try";
if (true) break;

case 95:
//try
this.state = 100;
this.catchState = 99;
this.state = 97;
if (true) break;

case 97:
//C
this.state = 100;
this.catchState = 99;
 //BA.debugLine="File.WriteMap(starter.liste_gma_pos, \"gma_locato";
anywheresoftware.b4a.keywords.Common.File.WriteMap(parent._starter._liste_gma_pos /*String*/ ,"gma_locator.txt",parent._starter._liste_gma /*anywheresoftware.b4a.objects.collections.Map*/ );
 if (true) break;

case 99:
//C
this.state = 100;
this.catchState = 0;
 //BA.debugLine="Log(\"Save GMA_Locator.txt fehlgeschlagen\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100729032","Save GMA_Locator.txt fehlgeschlagen",0);
 if (true) break;

case 100:
//C
this.state = 103;
this.catchState = 0;
 //BA.debugLine="Sleep(100)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (100));
this.state = 114;
return;
case 114:
//C
this.state = 103;
 //BA.debugLine="getrefsinfo.Release";
_getrefsinfo._release();
;
 //BA.debugLine="sql_g_in.Close";
parent._sql_g_in.Close();
 //BA.debugLine="gpx_prog_txt = \"-\"";
parent._gpx_prog_txt = "-";
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GPX_Service_Fin",(Object)(anywheresoftware.b4a.keywords.Common.True),(Object)(""));
 if (true) break;

case 102:
//C
this.state = 103;
 //BA.debugLine="getrefsinfo.Release";
_getrefsinfo._release();
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GPX_Service_Fin",(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)(_tmperr));
 if (true) break;

case 103:
//C
this.state = 106;
;
 if (true) break;

case 105:
//C
this.state = 106;
 //BA.debugLine="getrefsinfo.Release";
_getrefsinfo._release();
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GPX_Service_Fin",(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)(_tmperr));
 if (true) break;

case 106:
//C
this.state = -1;
;
 if (true) break;

case 110:
//for
this.state = 94;
// Loop head as in COTA_Update: it loads element index36 or leaves for 94 when all elements are
// done.
if (index36 < groupLen36) {
this.state = 21;
_coljroot = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group36.Get(index36))));
}
if (true) break;

case 111:
//C
this.state = 110;
index36++;
if (true) break;
            }
}
catch (Exception e) {
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
}
        }
    }
}
/**
 * Starts GetSingleRef; its Complete result is always a Map, which holds Success only when parsing
 * finished.
 */
public static Common.ResumableSubWrapper _getsingleref(String _reference) throws Exception{
ResumableSub_GetSingleRef rsub = new ResumableSub_GetSingleRef(null,_reference);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fetches one reference as a single JSON object and returns a Map with the keys SingleRefToDB
 * stores: Referenzen, lat, lon, Ref_Name, locator, ele and Success. It never opens the database.
 */
public static class ResumableSub_GetSingleRef extends BA.ResumableSub {
public ResumableSub_GetSingleRef(b4j.udxlog_win.get_gma_refs parent,String _reference) {
this.parent = parent;
this._reference = _reference;
}
b4j.udxlog_win.get_gma_refs parent;
String _reference;
anywheresoftware.b4a.objects.collections.Map _retmap = null;
httpjob _getrefinfo = null;
String _tempstring = "";
JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _jroot = null;
String _lat = "";
String _lon = "";
String _ele = "";
String _ref = "";
String _wca = "";
String _wwff = "";
String _wlota = "";
String _iota = "";
String _cota = "";
String _ref_name = "";
String _locator = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
//C
this.state = 1;
 //BA.debugLine="Log(\"GetSingleRef für \" & reference)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100401153","GetSingleRef für "+_reference,0);
 //BA.debugLine="Dim retmap As Map : retmap.Initialize";
_retmap = new anywheresoftware.b4a.objects.collections.Map();
// retmap starts empty, so every failure path returns a map without Success, which callers read as
// False through GetDefault.
_retmap.Initialize();
 //BA.debugLine="Dim getrefinfo As HttpJob";
_getrefinfo = new httpjob();
 //BA.debugLine="getrefinfo.Initialize(\"\", Me)";
_getrefinfo._initialize(ba,"",get_gma_refs.getObject());
 //BA.debugLine="getrefinfo.Download(\"http://www.cqgma.org/all_rea";
_getrefinfo._download("http://www.cqgma.org/all_read.php?ref="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_reference))+"");
 //BA.debugLine="wait for (getrefinfo) jobdone(getrefinfo As HttpJ";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_getrefinfo));
this.state = 45;
return;
case 45:
//C
this.state = 1;
_getrefinfo = (httpjob) result[0];
;
 //BA.debugLine="If getrefinfo.Success Then";
if (true) break;

case 1:
//if
this.state = 44;
// There is no else branch: a failed job goes straight to 44, which releases it and returns the
// empty map.
if (_getrefinfo._success) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="Dim Tempstring As String = getrefinfo.GetString";
_tempstring = _getrefinfo._getstring();
 //BA.debugLine="Log(\"Rückmeldung: \" & Tempstring)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100401167","Rückmeldung: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tempstring))+"",0);
 if (true) break;

case 4:
//if
this.state = 43;
// A body of 20 characters or fewer, or one containing 'failed', also skips ahead to return the
// empty map.
if ((_tempstring.length()>20) && (_tempstring.contains("failed")==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 if (true) break;

case 7:
//try
this.state = 42;
// The whole parse and the map fill sit in one try; any exception is logged, and the map returned
// lacks Success, since Success is the last key put.
this.catchState = 41;
this.state = 9;
if (true) break;

case 9:
//C
this.state = 10;
this.catchState = 41;
 //BA.debugLine="Dim parser As JSONParser";
_parser = new JSONParser();
 //BA.debugLine="parser.Initialize(Tempstring)";
_parser.Initialize(_tempstring);
 //BA.debugLine="Dim jRoot As Map";
_jroot = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="jRoot = parser.NextObject";
_jroot = _parser.NextObject();
 //BA.debugLine="Dim lat As String = jRoot.Get(\"latitude\")";
_lat = BA.ObjectToString(_jroot.Get((Object)("latitude")));
 //BA.debugLine="Dim lon As String = jRoot.Get(\"longitude\")";
_lon = BA.ObjectToString(_jroot.Get((Object)("longitude")));
 //BA.debugLine="Dim ele As String = jRoot.Get(\"height\")";
_ele = BA.ObjectToString(_jroot.Get((Object)("height")));
 //BA.debugLine="Dim ref As String = jRoot.Get(\"ref\")";
_ref = BA.ObjectToString(_jroot.Get((Object)("ref")));
 //BA.debugLine="Dim wca As String = jRoot.Get(\"wca\")";
_wca = BA.ObjectToString(_jroot.Get((Object)("wca")));
 //BA.debugLine="Dim wwff As String = jRoot.Get(\"wwff\")";
_wwff = BA.ObjectToString(_jroot.Get((Object)("wwff")));
 //BA.debugLine="Dim wlota As String = jRoot.Get(\"wlota\")";
_wlota = BA.ObjectToString(_jroot.Get((Object)("wlota")));
 //BA.debugLine="Dim iota As String = jRoot.Get(\"iota\")";
_iota = BA.ObjectToString(_jroot.Get((Object)("iota")));
 //BA.debugLine="Dim cota As String = jRoot.Get(\"cota\")";
_cota = BA.ObjectToString(_jroot.Get((Object)("cota")));
 //BA.debugLine="Dim ref_name As String = jRoot.Get(\"name\")";
_ref_name = BA.ObjectToString(_jroot.Get((Object)("name")));
 //BA.debugLine="Dim locator As String = jRoot.Get(\"locator\")";
_locator = BA.ObjectToString(_jroot.Get((Object)("locator")));
 //BA.debugLine="Dim sb As StringBuilder : sb.Initialize";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
 //BA.debugLine="sb.Append(ref)";
_sb.Append(_ref);
 //BA.debugLine="If wwff <> \"\" Then sb.Append(\" ;\").Append(wwff)";
if (true) break;

case 10:
//if
this.state = 15;
if (_wwff.equals("") == false) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 15;
_sb.Append(" ;").Append(_wwff);
 if (true) break;

case 15:
//C
this.state = 16;
;
 //BA.debugLine="If cota <> \"\" Then sb.Append(\" ;\").Append(cota)";
if (true) break;

case 16:
//if
this.state = 21;
if (_cota.equals("") == false) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 21;
_sb.Append(" ;").Append(_cota);
 if (true) break;

case 21:
//C
this.state = 22;
;
 //BA.debugLine="If wca <> \"\" Then sb.Append(\" ;\").Append(wca)";
if (true) break;

case 22:
//if
this.state = 27;
if (_wca.equals("") == false) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 27;
_sb.Append(" ;").Append(_wca);
 if (true) break;

case 27:
//C
this.state = 28;
;
 //BA.debugLine="If wlota <> \"\" Then sb.Append(\" ;\").Append(wlota";
if (true) break;

case 28:
//if
this.state = 33;
if (_wlota.equals("") == false) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 33;
_sb.Append(" ;").Append(_wlota);
 if (true) break;

case 33:
//C
this.state = 34;
;
 //BA.debugLine="If iota <> \"\" Then sb.Append(\" ;\").Append(iota)";
if (true) break;

case 34:
//if
this.state = 39;
if (_iota.equals("") == false) { 
this.state = 36;
}if (true) break;

case 36:
//C
this.state = 39;
_sb.Append(" ;").Append(_iota);
 if (true) break;

case 39:
//C
this.state = 42;
;
 //BA.debugLine="retmap.Put(\"Referenzen\", sb.ToString)";
_retmap.Put((Object)("Referenzen"),(Object)(_sb.ToString()));
 //BA.debugLine="retmap.Put(\"lat\", lat)";
_retmap.Put((Object)("lat"),(Object)(_lat));
 //BA.debugLine="retmap.Put(\"lon\", lon)";
_retmap.Put((Object)("lon"),(Object)(_lon));
 //BA.debugLine="retmap.Put(\"Ref_Name\", ref_name)";
_retmap.Put((Object)("Ref_Name"),(Object)(_ref_name));
 //BA.debugLine="retmap.Put(\"locator\", locator)";
_retmap.Put((Object)("locator"),(Object)(_locator));
 //BA.debugLine="retmap.Put(\"ele\", ele)";
_retmap.Put((Object)("ele"),(Object)(_ele));
 //BA.debugLine="retmap.Put(\"Success\", True)";
_retmap.Put((Object)("Success"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 if (true) break;

case 41:
//C
this.state = 42;
this.catchState = 0;
 //BA.debugLine="Log(\"Feler bei GetSingleRef\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100401220","Feler bei GetSingleRef",0);
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100401221",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 42:
//C
this.state = 43;
this.catchState = 0;
;
 if (true) break;

case 43:
//C
this.state = 44;
;
 if (true) break;

case 44:
//C
this.state = -1;
;
 //BA.debugLine="getrefinfo.Release";
_getrefinfo._release();
 //BA.debugLine="Return retmap";
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_retmap);return;
            }
}
catch (Exception e) {
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
}
        }
    }
}
	/**
	 * Only logs a creation message; no state is set up here.
	 */
	public static String  _service_create() throws Exception{
 //BA.debugLine="Sub Service_Create";
 //BA.debugLine="Log(\"create Service Get_GMA_Refs\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100335617","create Service Get_GMA_Refs",0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts LH_Update; it completes with no value and reports through GPX_Service_Fin.
 */
public static Common.ResumableSubWrapper _lh_update(String _dxcc) throws Exception{
ResumableSub_LH_Update rsub = new ResumableSub_LH_Update(null,_dxcc);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Bulk import of lighthouse entries for one dxcc, with the same flow as COTA_Update but table lh.
 * The name comes from wlota, arlhs and illw only; ref is not read and Ele stays empty.
 */
public static class ResumableSub_LH_Update extends BA.ResumableSub {
public ResumableSub_LH_Update(b4j.udxlog_win.get_gma_refs parent,String _dxcc) {
this.parent = parent;
this._dxcc = _dxcc;
}
b4j.udxlog_win.get_gma_refs parent;
String _dxcc;
String _tmperr = "";
httpjob _getrefsinfo = null;
String _tempstring = "";
JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _jroot = null;
int _varcountresult = 0;
anywheresoftware.b4a.objects.collections.Map _coljroot = null;
String _latitude = "";
String _longitude = "";
String _wlota = "";
String _ref_name = "";
String _arlhs = "";
String _locator = "";
String _illw = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _name = "";
byte _varbyte = (byte)0;
anywheresoftware.b4a.BA.IterableList group35;
int index35;
int groupLen35;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
//C
this.state = 1;
 //BA.debugLine="Log(\"GetDatenDB LH\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100794369","GetDatenDB LH",0);
 //BA.debugLine="Dim tmperr As String = \"\"";
_tmperr = "";
 //BA.debugLine="servicemodul.progdiagalt(main.loc.localize(\"txt_L";
parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_Load_from_DB"),parent._main._setuppage._root);
 //BA.debugLine="If File.Exists(starter.pfad_service, \"BergePos.db";
if (true) break;

case 1:
//if
this.state = 12;
// Same open-or-create sequence as in CheckInDB, ending at state 12.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._starter._pfad_service /*String*/ ,"BergePos.db")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 12;
 //BA.debugLine="Log(\"Datei wird angelegt (BergePos.db)\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100794377","Datei wird angelegt (BergePos.db)",0);
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service,";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="query_gpx = \"CREATE TABLE Berge (id INTEGER PRIMA";
parent._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
 //BA.debugLine="sql_g_in.ExecNonQuery(query_gpx)";
parent._sql_g_in.ExecNonQuery(parent._query_gpx);
 if (true) break;

case 5:
//C
this.state = 6;
 //BA.debugLine="Log(\"Datei wird geöffnet\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100794382","Datei wird geöffnet",0);
 if (true) break;

case 6:
//if
this.state = 11;
if (parent._sql_g_in.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 11;
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service, \"";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLine="gpx_count = 0";
parent._gpx_count = (long) (0);
 //BA.debugLine="gpx_count_tmp = 0";
parent._gpx_count_tmp = (long) (0);
// Resets the last shown percentage so this run's spinner climbs from 0.
parent._gpx_procount = (byte) (0);
 //BA.debugLine="Log(\"Sub LH_Update, Rufe php auf:\" & CRLF &  \"htt";
anywheresoftware.b4a.keywords.Common.LogImpl("7100794390","Sub LH_Update, Rufe php auf:"+anywheresoftware.b4a.keywords.Common.CRLF+"https://www.cqgma.org/do2udx/Get_COTA_LH.php?Tabelle=lh&dxcc="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dxcc))+"",0);
 //BA.debugLine="Dim getrefsinfo As HttpJob";
_getrefsinfo = new httpjob();
 //BA.debugLine="getrefsinfo.Initialize(\"\", Me)";
_getrefsinfo._initialize(ba,"",get_gma_refs.getObject());
 //BA.debugLine="getrefsinfo.Download(\"https://www.cqgma.org/do2ud";
_getrefsinfo._download("https://www.cqgma.org/do2udx/Get_COTA_LH.php?Tabelle=lh&dxcc="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dxcc))+"");
 //BA.debugLine="wait for (getrefsinfo) jobdone(getrefsinfo As Htt";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_getrefsinfo));
this.state = 71;
return;
case 71:
//C
this.state = 13;
_getrefsinfo = (httpjob) result[0];
;
 //BA.debugLine="If getrefsinfo.Success Then";
if (true) break;

case 13:
//if
this.state = 70;
if (_getrefsinfo._success) { 
this.state = 15;
}else {
this.state = 69;
}if (true) break;

case 15:
//C
this.state = 16;
 //BA.debugLine="Dim Tempstring As String = getrefsinfo.GetString";
_tempstring = _getrefsinfo._getstring();
 //BA.debugLine="Log(\"Rückmeldung: \" & Tempstring)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100794402","Rückmeldung: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tempstring))+"",0);
 if (true) break;

case 16:
//if
this.state = 67;
// Same acceptance rule as the other bulk routines: more than 20 characters and no 'failed'.
if ((_tempstring.length()>20) && (_tempstring.contains("failed")==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 18;
}else {
this.state = 66;
}if (true) break;

case 18:
//C
this.state = 19;
 //BA.debugLine="Log(\"Query: sugcess 3\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100794405","Query: sugcess 3",0);
 //BA.debugLine="Dim parser As JSONParser";
_parser = new JSONParser();
 //BA.debugLine="parser.Initialize(Tempstring)";
_parser.Initialize(_tempstring);
 //BA.debugLine="Dim jRoot As List";
_jroot = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="jRoot = parser.NextArray";
_jroot = _parser.NextArray();
 //BA.debugLine="Dim varcountresult As Int = jRoot.Size";
_varcountresult = _jroot.getSize();
 //BA.debugLine="Log(\"StarteSpinner\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100794413","StarteSpinner",0);
 //BA.debugLine="gpx_prog_txt = main.loc.localize_params(\"txt_GPX_";
parent._gpx_prog_txt = parent._main._loc._localizeparams("txt_GPX_Save",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_varcountresult),parent._main._loc._localize("txt_GPX_Save_LH")}));
 //BA.debugLine="servicemodul.progdiagspin(gpx_prog_txt, 0, main.s";
parent._servicemodul._progdiagspin(parent._gpx_prog_txt,(long) (0),parent._main._setuppage._root);
 //BA.debugLine="Log(\"gestartet 3\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100794416","gestartet 3",0);
 //BA.debugLine="Log(gpx_prog_txt)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100794417",parent._gpx_prog_txt,0);
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (0));
this.state = 72;
return;
case 72:
//C
this.state = 19;
;
 //BA.debugLine="For Each coljRoot As Map In jRoot";
if (true) break;

case 19:
//for
this.state = 58;
_coljroot = new anywheresoftware.b4a.objects.collections.Map();
group35 = _jroot;
index35 = 0;
groupLen35 = group35.getSize();
this.state = 73;
if (true) break;

case 21:
//C
this.state = 22;
 //BA.debugLine="Dim latitude As String = coljRoot.Get(\"latitude\"";
_latitude = BA.ObjectToString(_coljroot.Get((Object)("latitude")));
 //BA.debugLine="Dim longitude As String = coljRoot.Get(\"longitude";
_longitude = BA.ObjectToString(_coljroot.Get((Object)("longitude")));
 //BA.debugLine="Dim wlota As String = coljRoot.Get(\"wlota\")";
_wlota = BA.ObjectToString(_coljroot.Get((Object)("wlota")));
 //BA.debugLine="Dim ref_name As String = coljRoot.Get(\"name\")";
_ref_name = BA.ObjectToString(_coljroot.Get((Object)("name")));
 //BA.debugLine="Dim arlhs As String = coljRoot.Get(\"arlhs\")";
_arlhs = BA.ObjectToString(_coljroot.Get((Object)("arlhs")));
 //BA.debugLine="Dim locator As String = coljRoot.Get(\"locator\")";
_locator = BA.ObjectToString(_coljroot.Get((Object)("locator")));
 //BA.debugLine="Dim illw As String = coljRoot.Get(\"illw\")";
_illw = BA.ObjectToString(_coljroot.Get((Object)("illw")));
 //BA.debugLine="Dim sb As StringBuilder : sb.Initialize";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// A new, empty builder for each entry; no field is placed in it unchecked.
_sb.Initialize();
 if (true) break;

case 22:
//if
this.state = 31;
// wlota comes first; the builder is still empty, so the contains test passes for any non-empty
// value and no separator is added. E.g. wlota 'L-1', arlhs 'ABC 001' and illw '' give 'L-1 ;ABC
// 001'.
if (_wlota.equals("")==anywheresoftware.b4a.keywords.Common.False && _wlota.equals("null")==anywheresoftware.b4a.keywords.Common.False && _sb.ToString().contains(_wlota)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
 //BA.debugLine="If sb.Length > 0 Then sb.Append(\" ;\")";
if (true) break;

case 25:
//if
this.state = 30;
if (_sb.getLength()>0) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 30;
_sb.Append(" ;");
 if (true) break;

case 30:
//C
this.state = 31;
_sb.Append(_wlota);
 if (true) break;

case 31:
//if
this.state = 40;
 //BA.debugLine="If arlhs <> \"\" And arlhs <> \"null\" And sb.ToStrin";
if ((_arlhs.equals("") == false) && (_arlhs.equals("null")==anywheresoftware.b4a.keywords.Common.False) && (_sb.ToString().contains(_arlhs)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 33;
}if (true) break;

case 33:
//C
this.state = 34;
 //BA.debugLine="If sb.Length > 0 Then sb.Append(\" ;\")";
if (true) break;

case 34:
//if
this.state = 39;
if (_sb.getLength()>0) { 
this.state = 36;
}if (true) break;

case 36:
//C
this.state = 39;
_sb.Append(" ;");
 if (true) break;

case 39:
//C
this.state = 40;
_sb.Append(_arlhs);
 if (true) break;

case 40:
//if
this.state = 49;
 //BA.debugLine="If illw <> \"\" And illw <> \"null\" And sb.ToString";
if ((_illw.equals("") == false) && (_illw.equals("null")==anywheresoftware.b4a.keywords.Common.False) && (_sb.ToString().contains(_illw)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 42;
}if (true) break;

case 42:
//C
this.state = 43;
 //BA.debugLine="If sb.Length > 0 Then sb.Append(\" ;\")";
if (true) break;

case 43:
//if
this.state = 48;
if (_sb.getLength()>0) { 
this.state = 45;
}if (true) break;

case 45:
//C
this.state = 48;
_sb.Append(" ;");
 if (true) break;

case 48:
//C
this.state = 49;
_sb.Append(_illw);
 if (true) break;

case 49:
//C
this.state = 50;
;
 //BA.debugLine="Dim name As String = sb.ToString";
_name = _sb.ToString();
 //BA.debugLine="query_gpx = \"INSERT OR REPLACE INTO Berge (id, Be";
parent._query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
 //BA.debugLine="sql_g_in.ExecNonQuery2(query_gpx, Array As Strin";
parent._sql_g_in.ExecNonQuery2(parent._query_gpx,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_name.toUpperCase()),(Object)(_name),(Object)(_latitude),(Object)(_longitude),(Object)(_ref_name),(Object)(_locator),(Object)("")}));
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (0));
this.state = 75;
return;
case 75:
//C
this.state = 50;
;
parent._gpx_count = (long) (parent._gpx_count+1);
parent._gpx_count_tmp = (long) (parent._gpx_count_tmp+1);
 //BA.debugLine="If gpx_count_tmp >= 20 Then";
if (true) break;

case 50:
//if
this.state = 57;
if (parent._gpx_count_tmp>=20) { 
this.state = 52;
}if (true) break;

case 52:
//C
this.state = 53;
 //BA.debugLine="Dim varbyte As Byte = Round2(gpx_count * 100 / v";
_varbyte = (byte) (anywheresoftware.b4a.keywords.Common.Round2((double) ((parent._gpx_count*100)/(double)_varcountresult),(int) (0)));
 if (true) break;

case 53:
//if
this.state = 56;
if (_varbyte>parent._gpx_procount) { 
this.state = 55;
}if (true) break;

case 55:
//C
this.state = 56;
 //BA.debugLine="servicemodul.progdiagspin_value(varbyte, main.set";
parent._servicemodul._progdiagspin_value(_varbyte,parent._main._setuppage._root);
 //BA.debugLine="gpx_procount = varbyte";
parent._gpx_procount = _varbyte;
 //BA.debugLine="gpx_count_tmp = 0";
parent._gpx_count_tmp = (long) (0);
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (0));
this.state = 76;
return;
case 76:
//C
this.state = 56;
;
 if (true) break;

case 56:
//C
this.state = 57;
;
 if (true) break;

case 57:
//C
this.state = 74;
;
 if (true) break;

case 58:
//C
this.state = 59;
 //BA.debugLine="gpx_prog_txt = main.loc.localize_params(\"txt_GPX_";
parent._gpx_prog_txt = parent._main._loc._localizeparams("txt_GPX_Save",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(parent._gpx_count),parent._main._loc._localize("txt_GPX_Save_LH")}));
 //BA.debugLine="servicemodul.progdiagalt_change(gpx_prog_txt, mai";
parent._servicemodul._progdiagalt_change(parent._gpx_prog_txt,parent._main._setuppage._root);
 //BA.debugLine="Try";
if (true) break;

case 59:
//try
this.state = 64;
this.catchState = 63;
this.state = 61;
if (true) break;

case 61:
//C
this.state = 64;
this.catchState = 63;
 //BA.debugLine="File.WriteMap(starter.liste_gma_pos, \"gma_locato";
anywheresoftware.b4a.keywords.Common.File.WriteMap(parent._starter._liste_gma_pos /*String*/ ,"gma_locator.txt",parent._starter._liste_gma /*anywheresoftware.b4a.objects.collections.Map*/ );
 if (true) break;

case 63:
//C
this.state = 64;
this.catchState = 0;
 //BA.debugLine="Log(\"Save GMA_Locator.txt fehlgeschlagen\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100794482","Save GMA_Locator.txt fehlgeschlagen",0);
 if (true) break;

case 64:
//C
this.state = 67;
this.catchState = 0;
 //BA.debugLine="Sleep(100)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (100));
this.state = 77;
return;
case 77:
//C
this.state = 67;
;
 //BA.debugLine="sql_g_in.Close";
parent._sql_g_in.Close();
 //BA.debugLine="gpx_prog_txt = \"-\"";
parent._gpx_prog_txt = "-";
 //BA.debugLine="getrefsinfo.Release";
_getrefsinfo._release();
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GPX_Service_Fin",(Object)(anywheresoftware.b4a.keywords.Common.True),(Object)(""));
 if (true) break;

case 66:
//C
this.state = 67;
 //BA.debugLine="GetRefsinfo.Release";
_getrefsinfo._release();
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GPX_Service_Fin",(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)(_tmperr));
 if (true) break;

case 67:
//C
this.state = 70;
;
 if (true) break;

case 69:
//C
this.state = 70;
 //BA.debugLine="GetRefsinfo.Release";
_getrefsinfo._release();
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GPX_Service_Fin",(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)(_tmperr));
 if (true) break;

case 70:
//C
this.state = -1;
;
 if (true) break;

case 73:
//for
this.state = 58;
// Loop head: it loads element index35 into coljRoot, or leaves for 58 when every element is done.
if (index35 < groupLen35) {
this.state = 21;
_coljroot = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group35.Get(index35))));
}
if (true) break;

case 74:
//C
this.state = 73;
index35++;
if (true) break;
            }
}
catch (Exception e) {
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
}
        }
    }
}
/**
 * Starts MILLS_Update; it completes with no value and reports through GPX_Service_Fin.
 */
public static Common.ResumableSubWrapper _mills_update(String _dxcc) throws Exception{
ResumableSub_MILLS_Update rsub = new ResumableSub_MILLS_Update(null,_dxcc);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Bulk import of MILLS entries; dxcc may carry a region after the separator in
 * starter.liste_gma_ar_trenner. The name is built from ref, wff and iota. Unlike the other bulk
 * routines it neither writes gma_locator.txt nor updates the caption after the loop.
 */
public static class ResumableSub_MILLS_Update extends BA.ResumableSub {
public ResumableSub_MILLS_Update(b4j.udxlog_win.get_gma_refs parent,String _dxcc) {
this.parent = parent;
this._dxcc = _dxcc;
}
b4j.udxlog_win.get_gma_refs parent;
String _dxcc;
String _tmperr = "";
String[] _tmpstr = null;
httpjob _getrefsinfo = null;
String _tempstring = "";
JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _jroot = null;
int _varcountresult = 0;
anywheresoftware.b4a.objects.collections.Map _coljroot = null;
String _iota = "";
String _latitude = "";
String _ref = "";
String _wff = "";
String _ref_name = "";
String _locator = "";
String _longitude = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _name = "";
byte _varbyte = (byte)0;
anywheresoftware.b4a.BA.IterableList group41;
int index41;
int groupLen41;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
//C
this.state = 1;
 //BA.debugLine="Log(\"GetDatenDB_MILLS\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100925441","GetDatenDB_MILLS",0);
 //BA.debugLine="Dim tmperr As String = \"\"";
_tmperr = "";
 //BA.debugLine="servicemodul.progdiagalt(main.loc.localize(\"txt_L";
parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_Load_from_DB"),parent._main._setuppage._root);
 //BA.debugLine="If File.Exists(starter.pfad_service, \"BergePos.db";
if (true) break;

case 1:
//if
this.state = 12;
// Same open-or-create sequence as in CheckInDB, ending at state 12.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._starter._pfad_service /*String*/ ,"BergePos.db")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 12;
 //BA.debugLine="Log(\"Datei wird angelegt (BergePos.db)\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100925449","Datei wird angelegt (BergePos.db)",0);
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service,";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="query_gpx = \"CREATE TABLE Berge (id INTEGER PRIMA";
parent._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
 //BA.debugLine="sql_g_in.ExecNonQuery(query_gpx)";
parent._sql_g_in.ExecNonQuery(parent._query_gpx);
 if (true) break;

case 5:
//C
this.state = 6;
 //BA.debugLine="Log(\"Datei wird geöffnet\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100925454","Datei wird geöffnet",0);
 if (true) break;

case 6:
//if
this.state = 11;
if (parent._sql_g_in.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 11;
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service, \"";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLine="gpx_count = 0";
parent._gpx_count = (long) (0);
 //BA.debugLine="gpx_count_tmp = 0";
parent._gpx_count_tmp = (long) (0);
parent._gpx_procount = (byte) (0);
 //BA.debugLine="tmpstr = Regex.Split(starter.liste_gma_ar_trenner";
_tmpstr = anywheresoftware.b4a.keywords.Common.Regex.Split(parent._starter._liste_gma_ar_trenner /*String*/ ,_dxcc);
 //BA.debugLine="Log(tmpstr.Length)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100925464",BA.NumberToString(_tmpstr.length),0);
 //BA.debugLine="Dim getrefsinfo As HttpJob";
_getrefsinfo = new httpjob();
 //BA.debugLine="getrefsinfo.Initialize(\"\", Me)";
_getrefsinfo._initialize(ba,"",get_gma_refs.getObject());
 //BA.debugLine="Log(\"Sub MILLS Update, Rufe php auf\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100925469","Sub MILLS Update, Rufe php auf",0);
 //BA.debugLine="If tmpstr.Length > 1 Then";
if (true) break;

case 13:
//if
this.state = 18;
// With more than one part, part 0 is sent as dxcc and part 1 as regio, and any further parts are
// ignored; otherwise the whole input is sent as dxcc. E.g. parts '230' and 'BY' send dxcc=230 and
// regio=BY.
if (_tmpstr.length>1) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
//C
this.state = 18;
 //BA.debugLine="getrefsinfo.Download(\"https://www.cqgma.org/do2u";
_getrefsinfo._download("https://www.cqgma.org/do2udx/Get_MILLS.php?dxcc="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpstr[(int) (0)]))+"&regio="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpstr[(int) (1)]))+"");
 if (true) break;

case 17:
//C
this.state = 18;
 //BA.debugLine="getrefsinfo.Download(\"https://www.cqgma.org/do2u";
_getrefsinfo._download("https://www.cqgma.org/do2udx/Get_MILLS.php?dxcc="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dxcc))+"");
 if (true) break;

case 18:
//C
this.state = 19;
;
 //BA.debugLine="wait for (getrefsinfo) jobdone(getrefsinfo As Htt";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_getrefsinfo));
// The single WaitFor serves both URL variants, since both branches rejoin at state 18.
this.state = 89;
return;
case 89:
//C
this.state = 19;
_getrefsinfo = (httpjob) result[0];
;
 //BA.debugLine="If getrefsinfo.Success Then";
if (true) break;

case 19:
//if
this.state = 88;
if (_getrefsinfo._success) { 
this.state = 21;
}else {
this.state = 87;
}if (true) break;

case 21:
//C
this.state = 22;
 //BA.debugLine="Dim Tempstring As String = getrefsinfo.GetString";
_tempstring = _getrefsinfo._getstring();
 //BA.debugLine="Log(\"Rückmeldung: \" & Tempstring)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100925482","Rückmeldung: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tempstring))+"",0);
 if (true) break;

case 22:
//if
this.state = 85;
// Same acceptance rule: more than 20 characters and no 'failed' in the body.
if ((_tempstring.length()>20) && (_tempstring.contains("failed")==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 24;
}else {
this.state = 84;
}if (true) break;

case 24:
//C
this.state = 25;
 //BA.debugLine="Log(\"Query: sugcess 3\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100925485","Query: sugcess 3",0);
 //BA.debugLine="Dim parser As JSONParser";
_parser = new JSONParser();
 //BA.debugLine="parser.Initialize(Tempstring)";
_parser.Initialize(_tempstring);
 //BA.debugLine="Dim jRoot As List";
_jroot = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="jRoot = parser.NextArray";
_jroot = _parser.NextArray();
 //BA.debugLine="Dim varcountresult As Int = jRoot.Size";
_varcountresult = _jroot.getSize();
 //BA.debugLine="Log(\"StarteSpinner\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100925492","StarteSpinner",0);
 //BA.debugLine="gpx_prog_txt = main.loc.localize_params(\"txt_GPX_";
parent._gpx_prog_txt = parent._main._loc._localizeparams("txt_GPX_Save",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_varcountresult),parent._main._loc._localize("txt_GPX_Save_MILLS")}));
 //BA.debugLine="servicemodul.progdiagspin(gpx_prog_txt, 0, main.s";
parent._servicemodul._progdiagspin(parent._gpx_prog_txt,(long) (0),parent._main._setuppage._root);
 //BA.debugLine="Log(\"gestartet 3\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100925495","gestartet 3",0);
 //BA.debugLine="Log(gpx_prog_txt)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100925496",parent._gpx_prog_txt,0);
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (0));
this.state = 90;
return;
case 90:
//C
this.state = 25;
;
 //BA.debugLine="For Each coljRoot As Map In jRoot";
if (true) break;

case 25:
//for
this.state = 82;
_coljroot = new anywheresoftware.b4a.objects.collections.Map();
group41 = _jroot;
index41 = 0;
groupLen41 = group41.getSize();
this.state = 91;
if (true) break;

case 27:
//C
this.state = 28;
 //BA.debugLine="Dim iota As String = coljRoot.Get(\"iota\")";
_iota = BA.ObjectToString(_coljroot.Get((Object)("iota")));
 //BA.debugLine="Dim latitude As String = coljRoot.Get(\"latitude\"";
_latitude = BA.ObjectToString(_coljroot.Get((Object)("latitude")));
 //BA.debugLine="Dim ref As String = coljRoot.Get(\"ref\")";
_ref = BA.ObjectToString(_coljroot.Get((Object)("ref")));
 //BA.debugLine="Dim wff As String = coljRoot.Get(\"wff\")";
_wff = BA.ObjectToString(_coljroot.Get((Object)("wff")));
 //BA.debugLine="Dim ref_name As String = coljRoot.Get(\"name\")";
_ref_name = BA.ObjectToString(_coljroot.Get((Object)("name")));
 //BA.debugLine="Dim locator As String = coljRoot.Get(\"locator\")";
_locator = BA.ObjectToString(_coljroot.Get((Object)("locator")));
 //BA.debugLine="Dim longitude As String = coljRoot.Get(\"longitude";
_longitude = BA.ObjectToString(_coljroot.Get((Object)("longitude")));
 //BA.debugLine="Dim sb As StringBuilder : sb.Initialize";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// A new, empty builder for each entry.
_sb.Initialize();
 if (true) break;

case 28:
//try
this.state = 43;
this.catchState = 42;
this.state = 30;
if (true) break;

case 30:
//C
this.state = 31;
this.catchState = 42;
if (true) break;

case 31:
//if
this.state = 40;
// The parts are ref, wff and iota in that order, each in its own try block; 'null' is matched in
// any letter case, as in COTA_Update.
if ((_ref.equals("") == false) && (_ref.toLowerCase().equals("null") == false) && (_sb.ToString().contains(_ref)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 33;
}if (true) break;

case 33:
//C
this.state = 34;
 //BA.debugLine="If sb.Length > 0 Then sb.Append(\" ;\")";
if (true) break;

case 34:
//if
this.state = 39;
if (_sb.getLength()>0) { 
this.state = 36;
}if (true) break;

case 36:
//C
this.state = 39;
_sb.Append(" ;");
 if (true) break;

case 39:
//C
this.state = 40;
_sb.Append(_ref);
 if (true) break;

case 40:
//C
this.state = 43;
;
 if (true) break;

case 42:
//C
this.state = 43;
this.catchState = 0;
 //BA.debugLine="Log(\"Error bei ref, \" & sb.ToString & \", \" & LastE";
anywheresoftware.b4a.keywords.Common.LogImpl("7100925535","Error bei ref, "+_sb.ToString()+", "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 if (true) break;

case 43:
//try
this.state = 58;
this.catchState = 0;
this.catchState = 57;
this.state = 45;
if (true) break;

case 45:
//C
this.state = 46;
this.catchState = 57;
if (true) break;

case 46:
//if
this.state = 55;
// wff is skipped when it is empty, any-case 'null', or already inside the text; e.g. ref 'AB-001'
// and wff 'ABFF-0001' give 'AB-001 ;ABFF-0001'.
if ((_wff.equals("") == false) && (_wff.toLowerCase().equals("null") == false) && (_sb.ToString().contains(_wff)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 48;
}if (true) break;

case 48:
//C
this.state = 49;
 //BA.debugLine="If sb.Length > 0 Then sb.Append(\" ;\")";
if (true) break;

case 49:
//if
this.state = 54;
if (_sb.getLength()>0) { 
this.state = 51;
}if (true) break;

case 51:
//C
this.state = 54;
_sb.Append(" ;");
 if (true) break;

case 54:
//C
this.state = 55;
_sb.Append(_wff);
 if (true) break;

case 55:
//C
this.state = 58;
;
 if (true) break;

case 57:
//C
this.state = 58;
this.catchState = 0;
 //BA.debugLine="Log(\"Error bei wff, \" & sb.ToString & \", \" & LastE";
anywheresoftware.b4a.keywords.Common.LogImpl("7100925545","Error bei wff, "+_sb.ToString()+", "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 if (true) break;

case 58:
//try
this.state = 73;
this.catchState = 0;
this.catchState = 72;
this.state = 60;
if (true) break;

case 60:
//C
this.state = 61;
this.catchState = 72;
if (true) break;

case 61:
//if
this.state = 70;
// iota follows the same rule; a failure while adding it is logged with the text built so far.
if ((_iota.equals("") == false) && (_iota.toLowerCase().equals("null") == false) && (_sb.ToString().contains(_iota)==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 63;
}if (true) break;

case 63:
//C
this.state = 64;
 //BA.debugLine="If sb.Length > 0 Then sb.Append(\" ;\")";
if (true) break;

case 64:
//if
this.state = 69;
if (_sb.getLength()>0) { 
this.state = 66;
}if (true) break;

case 66:
//C
this.state = 69;
_sb.Append(" ;");
 if (true) break;

case 69:
//C
this.state = 70;
_sb.Append(_iota);
 if (true) break;

case 70:
//C
this.state = 73;
;
 if (true) break;

case 72:
//C
this.state = 73;
this.catchState = 0;
 //BA.debugLine="Log(\"Error bei iota, \" & sb.ToString & \", \" & Las";
anywheresoftware.b4a.keywords.Common.LogImpl("7100925554","Error bei iota, "+_sb.ToString()+", "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 if (true) break;

case 73:
//C
this.state = 74;
// From here catchState is 0 again, so a failing insert ends the sub.
this.catchState = 0;
 //BA.debugLine="Dim name As String = sb.ToString";
_name = _sb.ToString();
 //BA.debugLine="query_gpx = \"INSERT OR REPLACE INTO Berge (id, Be";
parent._query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
 //BA.debugLine="sql_g_in.ExecNonQuery2(query_gpx, Array As Strin";
parent._sql_g_in.ExecNonQuery2(parent._query_gpx,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_name.toUpperCase()),(Object)(_name),(Object)(_latitude),(Object)(_longitude),(Object)(_ref_name),(Object)(_locator),(Object)("")}));
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (0));
this.state = 93;
return;
case 93:
//C
this.state = 74;
;
parent._gpx_count = (long) (parent._gpx_count+1);
parent._gpx_count_tmp = (long) (parent._gpx_count_tmp+1);
 //BA.debugLine="If gpx_count_tmp >= 20 Then";
if (true) break;

case 74:
//if
this.state = 81;
if (parent._gpx_count_tmp>=20) { 
this.state = 76;
}if (true) break;

case 76:
//C
this.state = 77;
 //BA.debugLine="Dim varbyte As Byte = Round2(gpx_count * 100 / v";
_varbyte = (byte) (anywheresoftware.b4a.keywords.Common.Round2((double) ((parent._gpx_count*100)/(double)_varcountresult),(int) (0)));
 if (true) break;

case 77:
//if
this.state = 80;
if (_varbyte>parent._gpx_procount) { 
this.state = 79;
}if (true) break;

case 79:
//C
this.state = 80;
 //BA.debugLine="servicemodul.progdiagspin_value(varbyte, main.set";
parent._servicemodul._progdiagspin_value(_varbyte,parent._main._setuppage._root);
 //BA.debugLine="gpx_procount = varbyte";
parent._gpx_procount = _varbyte;
 //BA.debugLine="gpx_count_tmp = 0";
parent._gpx_count_tmp = (long) (0);
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (0));
this.state = 94;
return;
case 94:
//C
this.state = 80;
;
 if (true) break;

case 80:
//C
this.state = 81;
;
 if (true) break;

case 81:
//C
this.state = 92;
;
 if (true) break;

case 82:
//C
this.state = 85;
 //BA.debugLine="getrefsinfo.Release";
_getrefsinfo._release();
 //BA.debugLine="Sleep(100)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (100));
this.state = 95;
return;
case 95:
//C
this.state = 85;
;
 //BA.debugLine="sql_g_in.Close";
parent._sql_g_in.Close();
 //BA.debugLine="gpx_prog_txt = \"-\"";
parent._gpx_prog_txt = "-";
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GPX_Service_Fin",(Object)(anywheresoftware.b4a.keywords.Common.True),(Object)(""));
 if (true) break;

case 84:
//C
this.state = 85;
 //BA.debugLine="getrefsinfo.Release";
_getrefsinfo._release();
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GPX_Service_Fin",(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)(_tmperr));
 if (true) break;

case 85:
//C
this.state = 88;
;
 if (true) break;

case 87:
//C
this.state = 88;
 //BA.debugLine="getrefsinfo.Release";
_getrefsinfo._release();
 //BA.debugLine="CallSubDelayed3(b4xpages.GetPage(\"Setup Page\"),";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._b4xpages._getpage("Setup Page")),"GPX_Service_Fin",(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)(_tmperr));
 if (true) break;

case 88:
//C
this.state = -1;
;
 if (true) break;

case 91:
//for
this.state = 82;
// Loop head: it loads element index41 or leaves for 82 after the last element.
if (index41 < groupLen41) {
this.state = 27;
_coljroot = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group41.Get(index41))));
}
if (true) break;

case 92:
//C
this.state = 91;
index41++;
if (true) break;
            }
}
catch (Exception e) {
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
}
        }
    }
}
	/**
	 * Resets the shared state; sql_g_in becomes a new SQL object that is not yet opened, so the
	 * IsInitialized checks open it on first use.
	 */
	public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Private gpx_count, gpx_count_tmp As Long";
_gpx_count = 0L;
_gpx_count_tmp = 0L;
 //BA.debugLine="Private gpx_procount As Byte";
_gpx_procount = 0;
 //BA.debugLine="Private sql_g_in As SQL";
_sql_g_in = new SQL();
 //BA.debugLine="Private query_gpx As String";
_query_gpx = "";
 //BA.debugLine="Private gpx_prog_txt As String";
_gpx_prog_txt = "";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts RefInfo_Abfragen; its Complete result is the Map returned by dbutils.ExecuteMap for the
 * LIKE search.
 */
public static Common.ResumableSubWrapper _refinfo_abfragen(String _referenzen) throws Exception{
ResumableSub_RefInfo_Abfragen rsub = new ResumableSub_RefInfo_Abfragen(null,_referenzen);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Looks up a reference in Berge, fetching and storing it through SingleRefToDB when missing, and
 * returns the row data found afterwards as a Map.
 */
public static class ResumableSub_RefInfo_Abfragen extends BA.ResumableSub {
public ResumableSub_RefInfo_Abfragen(b4j.udxlog_win.get_gma_refs parent,String _referenzen) {
this.parent = parent;
this._referenzen = _referenzen;
}
b4j.udxlog_win.get_gma_refs parent;
String _referenzen;
anywheresoftware.b4a.objects.collections.Map _mapreturn = null;
String _tmpref = "";
String _id = "";
boolean _vorhanden = false;
boolean _r = false;
String _ele = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
//C
this.state = 1;
 //BA.debugLine="Log(\"RefInfo Abfragen\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100597761","RefInfo Abfragen",0);
 //BA.debugLine="Dim mapreturn As Map";
_mapreturn = new anywheresoftware.b4a.objects.collections.Map();
 if (true) break;

case 1:
//if
this.state = 12;
// Same open-or-create sequence as in CheckInDB, ending at state 12.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._starter._pfad_service /*String*/ ,"BergePos.db")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 12;
 //BA.debugLine="Log(\"Datei wird angelegt (BergePos.db)\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100597765","Datei wird angelegt (BergePos.db)",0);
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service, \"";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="query_gpx = \"CREATE TABLE Berge (id INTEGER PRIMA";
parent._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
 //BA.debugLine="sql_g_in.ExecNonQuery(query_gpx)";
parent._sql_g_in.ExecNonQuery(parent._query_gpx);
 if (true) break;

case 5:
//C
this.state = 6;
 //BA.debugLine="Log(\"Datei wird geöffnet\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100597770","Datei wird geöffnet",0);
 if (true) break;

case 6:
//if
this.state = 11;
if (parent._sql_g_in.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 11;
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service, \"";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLine="Dim tmpref As String = servicemodul.ext_gma_ref(R";
_tmpref = parent._servicemodul._ext_gma_ref(_referenzen);
 //BA.debugLine="Dim id As String = sql_g_in.ExecQuerySingleResult";
_id = parent._sql_g_in.ExecQuerySingleResult2("SELECT ID FROM Berge WHERE Berg LIKE ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("%"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpref))+"%")}));
 //BA.debugLine="Log(\"ID: \" & id)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100597776","ID: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_id))+"",0);
 //BA.debugLine="Dim vorhanden As Boolean = False";
_vorhanden = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 13:
//try
this.state = 24;
this.catchState = 23;
this.state = 15;
if (true) break;

case 15:
//C
this.state = 16;
this.catchState = 23;
 //BA.debugLine="If id <> \"\" And id <> Null Then vorhanden = True";
if (true) break;

case 16:
//if
this.state = 21;
// Null or empty id means no row matched; any exception in this test is caught at 23 and leaves
// vorhanden False.
if ((_id!= null) && (_id.equals("") == false)) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 21;
_vorhanden = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 21:
//C
this.state = 24;
;
if (true) break;

case 23:
//C
this.state = 24;
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100597783",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 24:
//C
this.state = 25;
this.catchState = 0;
 //BA.debugLine="Log(\"vorhanden??\" & vorhanden  )";
anywheresoftware.b4a.keywords.Common.LogImpl("7100597786","vorhanden??"+BA.ObjectToString(_vorhanden),0);
if (true) break;

case 25:
//if
this.state = 30;
// A miss fetches and stores the reference; a hit reads ele, but only for the log.
if (anywheresoftware.b4a.keywords.Common.Not(_vorhanden)) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
//C
this.state = 30;
 //BA.debugLine="Wait For (singleRefToDB(tmpref)) Complete (r As B";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._singlereftodb(_tmpref)));
// Waits for the Boolean from SingleRefToDB; state 31 takes it from result[0].
this.state = 31;
return;
case 31:
//C
this.state = 30;
// vorhanden now reflects the fetch, but both branches go on to the same final query at 30.
_r = (Boolean) result[0];
_vorhanden = _r;
;
// reopened where singleRefToDB closed the database
if (parent._sql_g_in.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 29:
//C
this.state = 30;
 //BA.debugLine="Dim ele As String = sql_g_in.ExecQuerySingleResul";
_ele = parent._sql_g_in.ExecQuerySingleResult2("SELECT ele FROM Berge WHERE Berg LIKE ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("%"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpref))+"%")}));
 //BA.debugLine="Log(\"Ele: \" & ele)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100597793","Ele: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ele))+"",0);
 if (true) break;

case 30:
//C
this.state = -1;
;
 //BA.debugLine="mapreturn = dbutils.ExecuteMap(sql_g_in, \"SELECT";
_mapreturn = parent._dbutils._executemap(parent._sql_g_in,"SELECT * FROM Berge WHERE Berg  LIKE ?",new String[]{"%"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpref))+"%"});
 //BA.debugLine="sql_g_in.Close";
parent._sql_g_in.Close();
 //BA.debugLine="Return mapreturn";
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_mapreturn);return;
            }
}
catch (Exception e) {
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
}
        }
    }
}
/**
 * Starts SingleRefToDB; its Complete result is a Boolean.
 */
public static Common.ResumableSubWrapper _singlereftodb(String _reference) throws Exception{
ResumableSub_SingleRefToDB rsub = new ResumableSub_SingleRefToDB(null,_reference);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fetches one reference through GetSingleRef and, on success, upserts it into Berge and closes the
 * connection. The result is True when stored and False when the fetch gave no Success.
 */
public static class ResumableSub_SingleRefToDB extends BA.ResumableSub {
public ResumableSub_SingleRefToDB(b4j.udxlog_win.get_gma_refs parent,String _reference) {
this.parent = parent;
this._reference = _reference;
}
b4j.udxlog_win.get_gma_refs parent;
String _reference;
anywheresoftware.b4a.objects.collections.Map _retm = null;
String _varsuchref = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
//C
this.state = 1;
 //BA.debugLine="Log(\"SingleRefToDB für: \" & reference)";
anywheresoftware.b4a.keywords.Common.LogImpl("7100466689","SingleRefToDB für: "+_reference,0);
 //BA.debugLine="Wait For (getsingleRef(reference)) Complete (retm";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._getsingleref(_reference)));
// Yields until GetSingleRef completes; state 19 takes its Map from result[0].
this.state = 19;
return;
case 19:
//C
this.state = 1;
_retm = (anywheresoftware.b4a.objects.collections.Map) result[0];
;
 //BA.debugLine="If retm.GetDefault(\"Success\", False) = True Then";
if (true) break;

case 1:
//if
this.state = 18;
// GetDefault with False treats a map without a Success key, as every GetSingleRef failure path
// returns, as a failure.
if (BA.ObjectToBoolean(_retm.GetDefault((Object)("Success"),(Object)(anywheresoftware.b4a.keywords.Common.False)))) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
//C
this.state = 4;
 if (true) break;

case 4:
//if
this.state = 15;
// Same open-or-create sequence as in CheckInDB, run only after a successful fetch.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._starter._pfad_service /*String*/ ,"BergePos.db")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 15;
 //BA.debugLine="Log(\"Datei wird angelegt (BergePos.db)\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100466698","Datei wird angelegt (BergePos.db)",0);
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service, \"";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="query_gpx = \"CREATE TABLE Berge (id INTEGER PRIMA";
parent._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
 //BA.debugLine="sql_g_in.ExecNonQuery(query_gpx)";
parent._sql_g_in.ExecNonQuery(parent._query_gpx);
 if (true) break;

case 8:
//C
this.state = 9;
 //BA.debugLine="Log(\"Datei wird geöffnet\")";
anywheresoftware.b4a.keywords.Common.LogImpl("7100466703","Datei wird geöffnet",0);
 if (true) break;

case 9:
//if
this.state = 14;
if (parent._sql_g_in.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 11;
}if (true) break;

case 11:
//C
this.state = 14;
 //BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service, \"";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service /*String*/ ,"BergePos.db",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 14:
//C
this.state = 15;
;
 if (true) break;

case 15:
//C
this.state = 18;
 //BA.debugLine="Dim varsuchref As String = retm.Get(\"Referenzen\")";
_varsuchref = BA.ObjectToString(_retm.Get((Object)("Referenzen")));
 //BA.debugLine="query_gpx = \"INSERT OR REPLACE INTO Berge (id, Be";
parent._query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
 //BA.debugLine="sql_g_in.ExecNonQuery2(query_gpx, Array As Strin";
parent._sql_g_in.ExecNonQuery2(parent._query_gpx,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_varsuchref.toUpperCase()),_retm.Get((Object)("Referenzen")),_retm.Get((Object)("lat")),_retm.Get((Object)("lon")),_retm.Get((Object)("Ref_Name")),_retm.Get((Object)("locator")),_retm.Get((Object)("ele"))}));
 //BA.debugLine="Sleep(100)";
anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (100));
// A 100 ms pause follows the insert before the connection is closed.
this.state = 20;
return;
case 20:
//C
this.state = 18;
;
 //BA.debugLine="sql_g_in.Close";
parent._sql_g_in.Close();
 //BA.debugLine="Return True";
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;
// Reached when GetSingleRef returned no Success; nothing is written.
case 17:
//C
this.state = 18;
 //BA.debugLine="Return False";
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;
case 18:
//C
this.state = -1;
;
 if (true) break;
            }
        }
    }
}
}
