/*
 * Shows an elevation profile between two coordinate pairs on a B4X page. ZeichneProfil first looks
 * in a local SQLite file for a zlib-compressed JSON copy of the point list, keyed by the four end
 * coordinates. On a miss it runs API_elevationapi, waits for the API_Elevation_Fin callback that
 * carries the fetched list, and stores that list. The points are then put in display order by
 * _winkel and plotted as terrain heights against a straight line between the two end heights. They
 * are kept in _resultlist so the chart cursor can move a marker on the map, and API_OpenElevation
 * is a second fetch path that reports through the same callback.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.CompressedStreams;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class streckenprofil extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by all instances of the class; it is filled on the first initialization and
     * then reused.
     */
    public static HashMap<String, Method> htSubs;
	/**
	 * Creates the FxBA bridge once per instance, then runs class_globals so every field gets its
	 * default object. _initialize calls this first, and no field may be used before it runs; in
	 * shell mode class_globals is invoked by reflection, otherwise it is raised as an event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.streckenprofil", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) 
			   this.getClass().getMethod("_class_globals", streckenprofil.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public JFX _fx = null;
public Form _form = null;
/**
 * _vlond/_vlatd and _zlond/_zlatd are the route's two end points in degrees; together they form
 * the cache key in Elevation.db and the request coordinates.
 */
public double _vlond = 0.0;
public double _vlatd = 0.0;
public double _zlond = 0.0;
public double _zlatd = 0.0;
/**
 * Route length in kilometres: it is multiplied by 1000 and divided by 125 for sampling, and
 * divided into per-point distances for the labels.
 */
public double _strecke = 0.0;
/**
 * Only compared with 180: below it the points keep fetch order, otherwise they are reversed and
 * the axis names swap.
 */
public int _winkel = 0;
public xchart _xchart1 = null;
public LabelWrapper _lbl_chart = null;
/**
 * Points in chart order; the cursor index from the chart indexes this list directly.
 */
public List _resultlist = null;
/**
 * Raw fetch result, handed to API_Elevation_Fin when a fetch ends; it is empty when the request
 * fails.
 */
public List _resultlist_org = null;
/**
 * Opened by ZeichneProfil on each run and closed when that run finishes.
 */
public SQL _sql_elev = null;
public cssutils _cssutils = null;
public dateutils _dateutils = null;
public main _main = null;
public servicemodul _servicemodul = null;
public starter _starter = null;
public dbutils _dbutils = null;
public service_zusatz_info _service_zusatz_info = null;
public comaputilities _comaputilities = null;
public dxcc_modul _dxcc_modul = null;
public eqsl_upload _eqsl_upload = null;
public get_gma_refs _get_gma_refs = null;
public gpx_service _gpx_service = null;
public karte _karte = null;
public loc_service _loc_service = null;
public logcheck _logcheck = null;
public merge_service _merge_service = null;
public setup _setup = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * Returns the wrapper right away, after the first resume has issued the download; the points
 * arrive later through API_Elevation_Fin, not through the wrapper.
 */
public Common.ResumableSubWrapper  _api_elevationapi(double _latvon,double _latzum,double _lonvon,double _lonzum) throws Exception{
ResumableSub_API_elevationapi rsub = new ResumableSub_API_elevationapi(this,_latvon,_latzum,_lonvon,_lonzum);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Each call of resume runs states until a WaitFor suspends it or state -1 ends it; the state field
 * keeps the position between calls.
 */
public static class ResumableSub_API_elevationapi extends BA.ResumableSub {
public ResumableSub_API_elevationapi(streckenprofil parent,double _latvon,double _latzum,double _lonvon,double _lonzum) {
this.parent = parent;
this._latvon = _latvon;
this._latzum = _latzum;
this._lonvon = _lonvon;
this._lonzum = _lonzum;
}
streckenprofil parent;
double _latvon;
double _latzum;
double _lonvon;
double _lonzum;
List _locations = null;
httpjob _getelev = null;
String _dls = "";
JSONParser _parser = null;
Map _jroot = null;
List _geopoints = null;
Map _colgeopoints = null;
BA.IterableList group19;
int index19;
int groupLen19;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("7116260865","API_elevationapi",0);
_locations = new List();
_locations.Initialize();
// Resets the shared list so a failed request reports an empty list rather than earlier points.
parent._resultlist_org.Initialize();
parent._resultlist_org.Clear();
parent.__c.LogImpl("7116260875","Rufe Daten ab",0);
_getelev = new httpjob();
// The path holds the start lat,lon and then the end lat,lon, so the parameters are reordered from
// the method's lat-from, lat-to, lon-from, lon-to order. Example: from 50.1,8.6 to 50.2,8.9 gives
// .../line/50.1,8.6/50.2,8.9?dataSet=...
_dls = "https://api.elevationapi.com/api/Elevation/line/"+parent.__c.SmartStringFormatter("",Double.valueOf(_latvon))+","+parent.__c.SmartStringFormatter("",Double.valueOf(_lonvon))+"/"+parent.__c.SmartStringFormatter("",Double.valueOf(_latzum))+","+parent.__c.SmartStringFormatter("",Double.valueOf(_lonzum))+"?dataSet=SRTM_GL3&reduceResolution=0";
parent.__c.LogImpl("7116260878",_dls,0);
// The job named GetElev reports to this page. The WaitFor below resumes when that job's JobDone
// fires, and the finished job arrives as result[0] in state 11.
_getelev._initialize(ba,"GetElev",parent);
_getelev._download(_dls);
parent.__c.WaitFor("jobdone", ba, this, _getelev);
this.state = 11;
return;

case 11:
this.state = 1;
_getelev = (httpjob) result[0];
continue;

case 1:
this.state = 10;
// Success goes to parsing in state 3 and failure to logging in state 9; both end in state 10.
if (_getelev._success) { 
this.state = 3;
}else {
this.state = 9;
}
continue;

case 3:
this.state = 4;
parent.__c.LogImpl("7116260885","Sucess",0);
_parser = new JSONParser();
_parser.Initialize(_getelev._getstring());
_jroot = new Map();
_jroot = _parser.NextObject();
_geopoints = new List();
// The response object holds the points under geoPoints; each one is a map read by the loop in
// states 12, 6 and 13.
_geopoints = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _jroot.Get("geoPoints"));
continue;

case 4:
this.state = 7;
_colgeopoints = new Map();
group19 = _geopoints;
index19 = 0;
groupLen19 = group19.getSize();
this.state = 12;
continue;

case 6:
this.state = 13;
// Copies only elevation, latitude and longitude of each point into a new map, keeping response
// order.
parent._resultlist_org.Add(parent.__c.createMap(new Object[] {"elevation",_colgeopoints.Get("elevation"),"latitude",_colgeopoints.Get("latitude"),"longitude",_colgeopoints.Get("longitude")}).getObject());
continue;

case 7:
this.state = 10;
continue;

case 9:
this.state = 10;
parent.__c.LogImpl("7116260897","Error",0);
parent.__c.LogImpl("7116260898",_getelev._errormessage,0);
parent._lbl_chart.setText("Fehler beim anfordern der Daten");
continue;

case 10:
this.state = -1;
// Reached on both outcomes: it releases the job, then calls API_Elevation_Fin with the list, which
// resumes ZeichneProfil waiting in state 31.
_getelev._release();
parent.__c.LogImpl("7116260904","Fin",0);
parent.__c.LogImpl("7116260905",BA.NumberToString(parent._resultlist_org.getSize()),0);
parent.__c.CallSubNew2(ba,parent,"API_Elevation_Fin",parent._resultlist_org);
continue;

case 12:
this.state = 7;
if (index19 < groupLen19) {
this.state = 6;
_colgeopoints = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group19.Get(index19));
}
continue;

case 13:
this.state = 12;
index19++;
continue;

default:
continue;
}
}
}
}
/**
 * Empty; the resumable subs receive each job by waiting on this event name, so nothing is done
 * here.
 */
public void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Alternative fetch that samples the straight line itself and posts the points; it reports through
 * the same API_Elevation_Fin call.
 */
public Common.ResumableSubWrapper  _api_openelevation(double _latvon,double _latzum,double _lonvon,double _lonzum) throws Exception{
ResumableSub_API_OpenElevation rsub = new ResumableSub_API_OpenElevation(this,_latvon,_latzum,_lonvon,_lonzum);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_API_OpenElevation extends BA.ResumableSub {
public ResumableSub_API_OpenElevation(streckenprofil parent,double _latvon,double _latzum,double _lonvon,double _lonzum) {
this.parent = parent;
this._latvon = _latvon;
this._latzum = _latzum;
this._lonvon = _lonvon;
this._lonzum = _lonzum;
}
streckenprofil parent;
double _latvon;
double _latzum;
double _lonvon;
double _lonzum;
List _locations = null;
int _interval = 0;
double _interval_lat = 0;
double _interval_lon = 0;
List _lat_list = null;
List _lon_list = null;
double _lat0 = 0;
double _lon0 = 0;
double _lat_step = 0;
double _lon_step = 0;
int _i = 0;
JSONParser.JSONGenerator _jsongenerator = null;
Map _m = null;
httpjob _getelev = null;
JSONParser _parser = null;
Map _jroot = null;
int step21;
int limit21;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("7116195329","API_OpenElevation",0);
_locations = new List();
_locations.Initialize();
parent._resultlist_org.Initialize();
_interval = 0;
_interval_lat = 0;
_interval_lon = 0;
// one sample point every 125 m, at most 900 points
_interval = (int) (parent.__c.Min(900.0,parent._strecke*1000.0/125.0));
// Per-step degree increments. Example: 50 km gives 50*1000/125 = 400 steps; 300 km gives 2400,
// which is capped at 900.
_interval_lat = (parent._zlatd-parent._vlatd)/_interval;
_interval_lon = (parent._zlond-parent._vlond)/_interval;
parent.__c.LogImpl("7116195349","Intervall: "+parent.__c.SmartStringFormatter("",Integer.valueOf(_interval))+"",0);
_lat_list = new List();
_lon_list = new List();
_lat_list.Initialize();
_lon_list.Initialize();
// _lat_list and _lon_list only receive the start point; the request is built from _locations.
_lat_list.Add(parent._vlatd);
_lon_list.Add(parent._vlond);
_lat0 = parent._vlatd;
_lon0 = parent._vlond;
// The start point goes first. The loop in states 11, 3 and 12 then adds _interval more points,
// each one the previous point plus one step, so 400 steps give 401 points that end at the
// destination up to rounding.
_locations.Add(parent.__c.createMap(new Object[] {"latitude",_lat0,"longitude",_lon0}).getObject());
_lat_step = 0;
_lon_step = 0;
continue;

case 1:
this.state = 4;
step21 = 1;
limit21 = _interval;
_i = 1;
this.state = 11;
continue;

case 3:
this.state = 12;
_lat_step = _lat0+_interval_lat;
_lon_step = _lon0+_interval_lon;
_lon0 = _lon_step;
_lat0 = _lat_step;
_locations.Add(parent.__c.createMap(new Object[] {"latitude",_lat_step,"longitude",_lon_step}).getObject());
continue;

case 4:
this.state = 5;
_jsongenerator = new JSONParser.JSONGenerator();
_m = new Map();
_m.Initialize();
_m.Put("locations",_locations.getObject());
_jsongenerator.Initialize(_m);
parent.__c.LogImpl("7116195382","Rufe Daten ab",0);
_getelev = new httpjob();
_getelev._initialize(ba,"GetElev",parent);
// The body is {"locations":[{"latitude":..,"longitude":..},...]}. The content type is set after
// PostString because that call creates the request being changed.
_getelev._poststring("https://api.open-elevation.com/api/v1/lookup",_jsongenerator.ToString());
_getelev._getrequest().SetContentType("application/json");
parent.__c.WaitFor("jobdone", ba, this, _getelev);
this.state = 13;
return;

case 5:
this.state = 10;
if (_getelev._success) { 
this.state = 7;
}else {
this.state = 9;
}
continue;

case 7:
this.state = 10;
parent.__c.LogImpl("7116195392","Sucess",0);
_parser = new JSONParser();
_parser.Initialize(_getelev._getstring());
_jroot = new Map();
_jroot = _parser.NextObject();
// Replaces the shared list with the results array from the response instead of filling the
// existing list.
parent._resultlist_org = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _jroot.Get("results"));
continue;

case 9:
this.state = 10;
parent.__c.LogImpl("7116195401","Error",0);
parent.__c.LogImpl("7116195402",_getelev._errormessage,0);
parent._lbl_chart.setText("Fehler beim anfordern der Daten");
continue;

case 10:
this.state = -1;
_getelev._release();
// As in the other fetch, it releases the job and hands the list to API_Elevation_Fin on both
// outcomes.
parent.__c.LogImpl("7116195408","Größe: "+BA.NumberToString(parent._resultlist_org.getSize()),0);
parent.__c.CallSubNew2(ba,parent,"API_Elevation_Fin",parent._resultlist_org);
continue;

case 11:
this.state = 4;
if ((step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21)) this.state = 3;
continue;

case 12:
this.state = 11;
_i = 0 + _i + step21;
continue;

case 13:
this.state = 5;
_getelev = (httpjob) result[0];
continue;

default:
continue;
}
}
}
}
/**
 * Completes at once with true, so the page may close after its geometry is saved.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(streckenprofil parent) {
this.parent = parent;
}
streckenprofil parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent.__c.LogImpl("7116523009","Page: "+b4xpages._getpageid(parent)+" CloseRequest",0);
// remember the window position and size of this page
starter._formtomap_save(b4xpages._getnativeparent(parent),b4xpages._getpageid(parent));
parent.__c.ReturnFromResumableSub(this, true);
return;

default:
continue;
            }
        }
    
}
}
/**
 * Shows the placeholder label and hides the chart until ZeichneProfil has data; this is the only
 * sub reachable through callSub.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
__c.LogImpl("7116064257","Create Strecken Profil",0);
_root = _root1;
_root.LoadLayout("LinkPfad",ba);
b4xpages._settitle(this,"Höhenprofil");
_form = b4xpages._getnativeparent(this);
_form = b4xpages._getnativeparent(this);
_form.setIcon(JFX.LoadImage(File.getDirAssets(),"logo.png").getObject());
_lbl_chart.setVisible(true);
_lbl_chart.setText("Streckenprofil\n(Daten werden bereitgestellt von elevationapi.com,\nsiehe auch Handbuch)");
_xchart1._setvisible(false);
return "";
}
public String  _b4xpage_disappear() throws Exception{
__c.LogImpl("7116457473","Page: "+b4xpages._getpageid(this)+" Disappear",0);
// Same save as on close request, so the geometry is also kept when the page is hidden without
// being closed.
starter._formtomap_save(b4xpages._getnativeparent(this),b4xpages._getpageid(this));
return "";
}
/**
 * Creates fresh wrappers for every field; innerInitialize runs it before any other code touches
 * them.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_fx = new JFX();
_form = new Form();
_vlond = 0.0;
_vlatd = 0.0;
_zlond = 0.0;
_zlatd = 0.0;
_strecke = 0.0;
_winkel = 0;
_xchart1 = new xchart();
_lbl_chart = new LabelWrapper();
_resultlist = new List();
_resultlist_org = new List();
_sql_elev = new SQL();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
		innerInitialize(_ba);
__c.LogImpl("7115998721","Init Strecken Profil",0);
return this;
}
/**
 * Returns the page to its created look: the chart is cleared, redrawn empty and hidden behind the
 * placeholder label.
 */
public String  _loescheprofil() throws Exception{
_xchart1._cleardata();
_xchart1._drawchart();
_xchart1._setvisible(false);
_lbl_chart.setVisible(true);
_lbl_chart.setText("Streckenprofil\n(Daten werden bereitgestellt von elevationapi.com,\nsiehe auch Handbuch)");
return "";
}
public String  _xchart1_cursortouch(int _action,int _cursorindex) throws Exception{
// move the map marker to the profile point under the cursor
if (_action == 2) {
// _resultlist is in display order, so the index under the cursor is the same point in either
// direction.
Map _point = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultlist.Get(_cursorindex));
comaputilities._tmaplatlng _latlng = new comaputilities._tmaplatlng();
_latlng.fLat = BA.ObjectToNumber(_point.Get("latitude"));
_latlng.fLng = BA.ObjectToNumber(_point.Get("longitude"));
main._page_osm_karte._fcvmap._moveto(_latlng,"PointX");
}
return "";
}
/**
 * Nothing is returned to the caller; the profile appears when the sub reaches the end of its
 * states.
 */
public void  _zeichneprofil() throws Exception{
new ResumableSub_ZeichneProfil(this).resume(ba, null);
}
public static class ResumableSub_ZeichneProfil extends BA.ResumableSub {
public ResumableSub_ZeichneProfil(streckenprofil parent) {
this.parent = parent;
}
streckenprofil parent;
int _interval = 0;
CompressedStreams _compress = null;
List _loclist = null;
String _q = "";
int _id = 0;
SQL.ResultSetWrapper _c = null;
byte[] _b = null;
JSONParser _jsonparser = null;
List _reslist = null;
JSONParser.JSONGenerator _jsongenerator = null;
byte[] _compressed = null;
int _i = 0;
int _minh = 0;
int _maxh = 0;
double _streckepunkt = 0;
double _p = 0;
Map _m = null;
int _temp_z_org = 0;
int _temp_s_org = 0;
int _temp_z = 0;
int _temp_s = 0;
double _h_stufe = 0;
double _h = 0;
List _l = null;
Map _colresults = null;
int _elevation = 0;
int step62;
int limit62;
BA.IterableList group91;
int index91;
int groupLen91;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The outer loop with try lets an exception jump to catchState. With catchState 0 the
    // exception is rethrown; otherwise control moves to that state, and the exception is stored
    // for LastException.
    while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("7116129793","vLat: "+parent.__c.SmartStringFormatter("",Double.valueOf(parent._vlatd))+"\nvLon: "+parent.__c.SmartStringFormatter("",Double.valueOf(parent._vlond))+"\nzLat: "+parent.__c.SmartStringFormatter("",Double.valueOf(parent._zlatd))+"\nzLon: "+parent.__c.SmartStringFormatter("",Double.valueOf(parent._zlond))+"\nStrekenl\u00e4nge: "+parent.__c.SmartStringFormatter("",Double.valueOf(parent._strecke))+"\nWinkel: "+parent.__c.SmartStringFormatter("",Integer.valueOf(parent._winkel))+"",0);
_interval = 0;
_compress = new CompressedStreams();
_loclist = new List();
_loclist.Initialize();
_loclist.Clear();
parent._lbl_chart.setVisible(true);
parent._lbl_chart.setText("Lade Daten....");
parent._xchart1._setvisible(false);
continue;

case 1:
this.state = 29;
// With no cache file, state 28 creates the file and its table and leaves _loclist empty, so the
// web fetch runs.
if (File.Exists(starter._pfad_service,"Elevation.db")) { 
this.state = 3;
continue;
}
this.state = 28;
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 26;
this.catchState = 25;
this.state = 6;
continue;

case 6:
this.state = 7;
this.catchState = 25;
// look up a cached profile for this route
parent._sql_elev.InitializeSQLite(starter._pfad_service,"Elevation.db",false);
// Coordinates are compared as text produced by SmartStringFormatter, with the from and to values
// in this column order.
_q = "SELECT id FROM Elevation WHERE (LatVon = '"+parent.__c.SmartStringFormatter("",Double.valueOf(parent._vlatd))+"' AND LatZum ='"+parent.__c.SmartStringFormatter("",Double.valueOf(parent._zlatd))+"' AND LonVon = '"+parent.__c.SmartStringFormatter("",Double.valueOf(parent._vlond))+"' AND LonZum ='"+parent.__c.SmartStringFormatter("",Double.valueOf(parent._zlond))+"')";
parent.__c.LogImpl("7116129815",_q,0);
// ExecQuerySingleResult gives null when no row matches, so parseDouble throws. catchState 25 logs
// that, and the empty _loclist then leads to the fetch.
_id = (int)(Double.parseDouble(parent._sql_elev.ExecQuerySingleResult(_q)));
parent.__c.LogImpl("7116129817","ID: "+BA.NumberToString(_id),0);
continue;

case 7:
this.state = 23;
if (_id>0) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
continue;

case 10:
this.state = 19;
// Errors while reading the cached blob are caught in state 18 and logged; state 19 then closes the
// cursor if it was opened.
this.catchState = 18;
this.state = 12;
continue;

case 12:
this.state = 13;
this.catchState = 18;
_c = new SQL.ResultSetWrapper();
_c = parent._sql_elev.ExecQuery("SELECT Daten FROM Elevation WHERE id = '"+parent.__c.SmartStringFormatter("",Integer.valueOf(_id))+"'");
continue;

case 13:
this.state = 16;
if (_c.NextRow()) {
this.state = 15;
}
continue;

case 15:
this.state = 16;
// Stored data is zlib-compressed UTF-8 JSON of the point list, the reverse of the write in state
// 34.
_b = _compress.DecompressBytes(_c.GetBlob("Daten"),"zlib");
_jsonparser = new JSONParser();
_jsonparser.Initialize(parent.__c.BytesToString(_b,0,_b.length,"UTF-8"));
_loclist = new List();
_loclist = _jsonparser.NextArray();
continue;

case 16:
this.state = 19;
continue;

case 18:
this.state = 19;
this.catchState = 25;
parent.__c.LogImpl("7116129831",parent.__c.LastException(ba).getMessage(),0);
continue;

case 19:
this.state = 22;
this.catchState = 25;
if (_c.IsInitialized()) { 
this.state = 21;
}
continue;

case 21:
this.state = 22;
_c.Close();
continue;

case 22:
this.state = 23;
continue;

case 23:
this.state = 26;
continue;

case 25:
this.state = 26;
this.catchState = 0;
parent.__c.LogImpl("7116129841",BA.ObjectToString(parent.__c.LastException(ba)),0);
continue;

case 26:
this.state = 29;
this.catchState = 0;
continue;

case 28:
this.state = 29;
parent._sql_elev.InitializeSQLite(starter._pfad_service,"Elevation.db",true);
parent._sql_elev.ExecNonQuery("CREATE TABLE IF NOT EXISTS Elevation(id INTEGER PRIMARY KEY AUTOINCREMENT, LatVon TEXT, LatZum TEXT, LonVon TEXT, LonZum TEXT, Daten BLOB)");
continue;

case 29:
this.state = 38;
// An empty _loclist means no usable cache entry, whether the file was new, the row was missing or
// the read failed.
if (_loclist.getSize()<1) { 
this.state = 31;
continue;
}
this.state = 37;
continue;

case 31:
this.state = 32;
// nothing cached: fetch from the web service
parent._api_elevationapi(parent._vlatd,parent._zlatd,parent._vlond,parent._zlond);
// Suspends until API_Elevation_Fin is called with the fetched list, which arrives as result[0] in
// state 70.
parent.__c.WaitFor("api_elevation_fin", ba, this, null);
this.state = 70;
return;

case 70:
this.state = 32;
_reslist = (List) result[0];
continue;

case 32:
this.state = 35;
if (_reslist.getSize()>0) { 
this.state = 34;
}
continue;

case 34:
this.state = 35;
parent.__c.LogImpl("7116129855",BA.ObjectToString(_reslist),0);
_jsongenerator = new JSONParser.JSONGenerator();
_jsongenerator.Initialize2(_reslist);
_compressed = new byte[0];
_compressed = _compress.CompressBytes(_jsongenerator.ToString().getBytes("UTF8"),"zlib");
// Only a fetch that returned points is stored, so an empty result is never cached; the blob is the
// JSON array compressed with zlib.
parent._sql_elev.ExecNonQuery2("INSERT OR REPLACE INTO Elevation(LatVon, LatZum, LonVon, LonZum, Daten) VALUES (?,?,?,?,?)",parent.__c.ArrayToList(new Object[]{Double.valueOf(parent._vlatd),Double.valueOf(parent._zlatd),Double.valueOf(parent._vlond),Double.valueOf(parent._zlond),_compressed}));
continue;

case 35:
this.state = 38;
continue;

case 37:
this.state = 38;
_reslist = new List();
// Cached points take the same path as fetched points from here on.
_reslist.Initialize2(_loclist);
continue;

case 38:
this.state = 69;
// With no points at all, state 68 logs the failure and the chart stays hidden behind the label
// text.
if (_reslist.getSize()>0) { 
this.state = 40;
continue;
}
this.state = 68;
continue;

case 40:
this.state = 41;
// Number of segments between the points; 401 points give 400.
_interval = _reslist.getSize()-1;
parent._resultlist.Initialize();
parent._resultlist.Clear();
continue;

case 41:
this.state = 50;
if (parent._winkel<180) { 
this.state = 43;
continue;
}
this.state = 45;
continue;

case 43:
this.state = 50;
// Forward order when _winkel is below 180; otherwise states 46 to 72 walk the list from its last
// index down to 0.
parent._resultlist.Initialize2(_reslist);
continue;

case 45:
this.state = 46;
continue;

case 46:
this.state = 49;
// reversed order for the opposite direction
step62 = -1;
limit62 = 0;
_i = _reslist.getSize()-1;
this.state = 71;
continue;

case 48:
this.state = 72;
parent._resultlist.Add(_reslist.Get(_i));
continue;

case 71:
this.state = 49;
if ((step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62)) this.state = 48;
continue;

case 72:
this.state = 71;
_i = 0 + _i + step62;
continue;

case 49:
this.state = 50;
continue;

case 50:
this.state = 51;
_minh = 0;
_maxh = 0;
// Start values chosen so the first elevation always sets the minimum; the maximum starts at 0, so
// an all-negative profile keeps 0 as its maximum.
_minh = 500000;
// Distance per point for the x labels. Example: 50 km over 400 segments is 0.125 km, so the labels
// run 50.0km, 49.9km and so on down to 0.0km.
_streckepunkt = parent._strecke/_interval;
_p = parent._strecke;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) parent._resultlist.Get(0));
_temp_z_org = (int) (BA.ObjectToNumber(_m.Get("elevation")));
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) parent._resultlist.Get(parent._resultlist.getSize()-1));
_temp_s_org = (int) (BA.ObjectToNumber(_m.Get("elevation")));
_temp_z = 0;
_temp_s = 0;
continue;

case 51:
this.state = 56;
if (parent._winkel<180) { 
this.state = 53;
continue;
}
this.state = 55;
continue;

case 53:
this.state = 56;
// Both branches start _h at the first point of _resultlist and step it toward the last. Example:
// first 100 m, last 300 m and 400 segments give 0.5 m per point, so the red line ends at 300 m.
_temp_z = _temp_z_org;
_temp_s = _temp_s_org;
_h_stufe = (double) (_temp_s-_temp_z)/_interval;
_h = _temp_z;
continue;

case 55:
this.state = 56;
_temp_z = _temp_s_org;
_temp_s = _temp_z_org;
_h_stufe = (double) (_temp_z-_temp_s)/_interval;
_h = _temp_s;
continue;

case 56:
this.state = 57;
_l = new List();
_l.Initialize();
parent._xchart1._cleardata();
// dark gray
parent._xchart1._addline("Höhe",-12303292);
// red
parent._xchart1._addline("Direkt",-65536);
continue;

case 57:
this.state = 60;
_colresults = new Map();
group91 = parent._resultlist;
index91 = 0;
groupLen91 = group91.getSize();
this.state = 73;
continue;

case 59:
this.state = 74;
_elevation = (int) (BA.ObjectToNumber(_colresults.Get("elevation")));
_minh = (int) (parent.__c.Min(_minh,_elevation));
_maxh = (int) (parent.__c.Max(_maxh,_elevation));
// Each bar point holds the terrain height and the straight-line height for the same distance
// label.
parent._xchart1._addbarmultiplepoint(""+parent.__c.SmartStringFormatter("",parent.__c.NumberFormat(_p,1,1))+"km",new double[]{_elevation,_h});
_p -= _streckepunkt;
_h += _h_stufe;
_l.Add(_elevation);
continue;

case 73:
this.state = 60;
if (index91 < groupLen91) {
this.state = 59;
_colresults = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group91.Get(index91));
}
continue;

case 74:
this.state = 73;
index91++;
continue;

case 60:
this.state = 61;
parent._xchart1._setautomaticscale(false);
// Both scales share one range padded by 5 m on each side, with the minimum floored at 0. Example:
// heights from 120 to 480 m give a range of 115 to 485.
parent._xchart1._setyscalenminvalue(0,parent.__c.Max(0,_minh-5));
parent._xchart1._setyscalenminvalue(1,parent.__c.Max(0,_minh-5));
parent._xchart1._setyscalenmaxvalue(0,_maxh+5);
parent._xchart1._setyscalenmaxvalue(1,_maxh+5);
parent._xchart1._setscalevalues("1!5!10");
parent._xchart1._setdifferentscales(true);
continue;

case 61:
this.state = 66;
// The axis names swap together with the point order chosen in state 41.
if (parent._winkel>=180) { 
this.state = 63;
continue;
}
this.state = 65;
continue;

case 63:
this.state = 66;
parent._xchart1._setyaxisname("zum QTH");
parent._xchart1._setyaxisname2("Eigener Standort");
continue;

case 65:
this.state = 66;
parent._xchart1._setyaxisname2("zum QTH");
parent._xchart1._setyaxisname("Eigener Standort");
continue;

case 66:
this.state = 69;
parent._xchart1._setdrawxscale(false);
parent._xchart1._setxaxisname("");
parent._xchart1._settitle("");
parent._xchart1._drawchart();
parent._xchart1._setvisible(true);
parent._lbl_chart.setVisible(false);
continue;

case 68:
this.state = 69;
parent.__c.LogImpl("7116129978","Error Zeichne Profil",0);
parent.__c.LogImpl("7116129979",BA.ObjectToString(parent.__c.LastException(ba)),0);
continue;

case 69:
this.state = -1;
// Reached on every path that finishes normally, closing the database opened in state 6 or 28.
parent._sql_elev.Close();
continue;

default:
continue;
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
/**
 * Empty target of the CallSubNew2 call in both fetches; the waiting ZeichneProfil receives the
 * list through WaitFor.
 */
public void  _api_elevation_fin(List _reslist) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored first so the called sub can read it; names other than B4XPAGE_CREATED
// return SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
