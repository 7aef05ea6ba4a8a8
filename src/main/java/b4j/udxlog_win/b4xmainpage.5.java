/*
 * Drives the main page of a log client through three resumable flows. The connect button checks
 * the typed IP, then connects, offers a server search or disconnects. A timer tick sends an info
 * request and marks the link as lost when the reply reports failure. A contest check counts sent
 * entries per band in a SQLite log for the displayed date. Each flow is a state machine in resume:
 * a Wait For saves the next state and returns, and the matching event re-enters it with its
 * arguments in result.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

import javafx.scene.Node;
import javafx.scene.image.Image;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public CheckboxWrapper _btn_updatetime = null;
/**
 * Holds the last SQL text built by CheckContestNummer, which overwrites it on each run.
 */
public String _query = "";
/**
 * Parts of the date field after splitting at the starter's separator, indexed by the starter's
 * year, month and day positions.
 */
public String[] _datumsplit = null;
public B4XSerializator _ser = null;
/**
 * Chooses between the connect path and the disconnect path in btnConnect_Click; this page only
 * reads it.
 */
public boolean _connected = false;
/**
 * Set to true on every CheckAlive tick and never cleared on this page.
 */
public boolean _varcheckconnection = false;
public TextInputControlWrapper.TextFieldWrapper _txtip = null;
/**
 * Snapshot of the IP field taken at the start of a click, written back when a server search fails.
 */
public String _txtip_old = "";
public LabelWrapper _lblconnect = null;
public cssutils _cssutils = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;
/**
 * Logs the page manager's stack of page ids, first as a whole and then one id per line with its
 * index.
 */
public String  _btn_test_click() throws Exception{
b4xset _pageids = null;
_pageids = _b4xpages._getmanager()._mstackofpageids;
anywheresoftware.b4a.keywords.Common.LogImpl("76422531","Close: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pageids))+"",0);
anywheresoftware.b4a.keywords.Common.LogImpl("76422533",BA.ObjectToString(_pageids._aslist()),0);
{
final int step49 = 1;
final int limit49 = (int) (_pageids._aslist().getSize()-1);
// The limit is the list size minus one, so an empty stack gives -1 and the body never runs.
for (int _i = (int) (0) ; (step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49); _i = ((int)(0 + _i + step49)) ) {
anywheresoftware.b4a.keywords.Common.LogImpl("76422536",anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_i)+": "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_pageids._aslist().Get(_i))+"",0);
 }
};
return "";
}
/**
 * Paints the checkbox background transparent while checked and red while unchecked.
 */
public String  _btn_updatetime_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) (AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_btn_updatetime.getObject()))),"-fx-background-color","Transparent");
}else {
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) (AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_btn_updatetime.getObject()))),"-fx-background-color","RED");
 };
return "";
}
/**
 * resume(ba, null) runs the flow synchronously until its first Wait For or until it ends.
 */
public void  _btnconnect_click() throws Exception{
ResumableSub_btnConnect_Click rsub = new ResumableSub_btnConnect_Click(this);
rsub.resume(ba, null);
}
// Connects to the entered IP, offers a server search for an invalid IP, or disconnects when connected.
public static class ResumableSub_btnConnect_Click extends BA.ResumableSub {
public ResumableSub_btnConnect_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
int _r = 0;
boolean _success = false;
String _ip = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("75308417","btnConnect_Click",0);
parent._txtip_old = parent._txtip.getText();
if (true) break;

case 1:
//if
this.state = 22;
// When not connected, the flow goes on to validate the field (state 3); otherwise it disconnects
// (state 21).
if (parent._connected==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 19;
// An empty or invalid IP leads to the search prompt (state 6); a valid one connects directly
// (state 18).
if (parent._txtip.getText().length()==0 || parent._isvalidip(parent._txtip.getText())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}else {
this.state = 18;
}if (true) break;

case 6:
this.state = 7;
parent._xui.Msgbox2Async(ba,"IP nicht korrekt, soll nach dem Gerät gesucht werden?","Falsche IP","Ja","","Nein",(Image)(anywheresoftware.b4a.keywords.Common.Null));
// Returning here leaves state 23, so the msgbox_result event resumes the flow and reads the
// pressed button from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 23;
return;
case 23:
this.state = 7;
_r = (Integer) result[0];
;
if (true) break;

case 7:
//if
this.state = 16;
// Only the positive answer starts a search; any other answer skips to state 16 and leaves the
// field unchanged.
if (_r==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._sucheserver();
// The sucheserver_fin event resumes at state 24, where result[0] is the success flag and result[1]
// the found IP.
anywheresoftware.b4a.keywords.Common.WaitFor("sucheserver_fin", ba, this, null);
this.state = 24;
return;
case 24:
this.state = 10;
_success = (Boolean) result[0];
_ip = (String) result[1];
;
if (true) break;

case 10:
//if
this.state = 15;
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// The found IP replaces the field text before syncdb runs.
parent._txtip.setText(_ip);
parent._syncdb();
if (true) break;

case 14:
this.state = 15;
// On a failed search the text captured at the start of the click is restored.
parent._txtip.setText(parent._txtip_old);
if (true) break;

case 15:
this.state = 16;
;
if (true) break;

case 16:
this.state = 19;
;
if (true) break;

case 18:
this.state = 19;
parent._connecttoserver(parent._txtip.getText());
if (true) break;

case 19:
this.state = 22;
;
if (true) break;

case 21:
this.state = 22;
parent._disconnect();
if (true) break;

// Every path ends here, so the label is reset and the field made editable after a connect, a
// search or a disconnect alike.
case 22:
this.state = -1;
;
parent._lblconnect.setText("Connect to IP:");
parent._txtip.setEditable(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

            }
        }
    }
}
/**
 * The body is empty; its arguments reach btnConnect_Click through that flow's Wait For.
 */
public void  _sucheserver_fin(boolean _success,String _ipadress) throws Exception{
}
public void  _checkalive_tick() throws Exception{
ResumableSub_CheckAlive_Tick rsub = new ResumableSub_CheckAlive_Tick(this);
rsub.resume(ba, null);
}
// Sends an info request and waits for the answer while a timeout task runs.
public static class ResumableSub_CheckAlive_Tick extends BA.ResumableSub {
public ResumableSub_CheckAlive_Tick(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
b4j.udxlog_win.main._mymessage _mm_out = null;
boolean[] _stoptimeout = null;
b4j.udxlog_win.main._mymessage _mm_in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
parent._varcheckconnection = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("75963778","CheckAlive_Tick",0);
_mm_out = new b4j.udxlog_win.main._mymessage();
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.Befehl = "Info_Request";
parent._senddata(parent._ser.ConvertObjectToBytes((Object)(_mm_out)));
anywheresoftware.b4a.keywords.Common.LogImpl("75963786","Starte Timeout",0);
// A one-element array gives tasktimeout a shared, mutable stop flag that this flow sets once the
// reply has been handled.
_stoptimeout = new boolean[(int) (1)];
;
_stoptimeout[(int) (0)] = anywheresoftware.b4a.keywords.Common.False;
parent._tasktimeout((int) (5000),_stoptimeout);
anywheresoftware.b4a.keywords.Common.LogImpl("75963790","warte auf Rückmeldung",0);
// The info_returns event resumes at state 7, where result[0] carries the reply message.
anywheresoftware.b4a.keywords.Common.WaitFor("info_returns", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_mm_in = (b4j.udxlog_win.main._mymessage) result[0];
;
if (true) break;

case 1:
//if
this.state = 6;
// A reply with Success false logs the break and calls updatestate(False); a successful reply is
// only logged.
if (_mm_in.Success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("75963793","Verbindung besteht",0);
if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("75963795","Verbindung Unterbrochen!!!",0);
parent._updatestate(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 6:
this.state = -1;
;
// Both branches reach this step, so the timeout task is always told to stop after a reply arrives.
_stoptimeout[(int) (0)] = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

            }
        }
    }
}
/**
 * Empty body; the reply reaches the waiting CheckAlive_Tick flow through its Wait For.
 */
public void  _info_returns(b4j.udxlog_win.main._mymessage _mm_in) throws Exception{
}
public void  _checkcontestnummer() throws Exception{
ResumableSub_CheckContestNummer rsub = new ResumableSub_CheckContestNummer(this);
rsub.resume(ba, null);
}
// Counts the sent QSOs per band for the displayed date and passes the map to CheckContestNummer_Fin.
public static class ResumableSub_CheckContestNummer extends BA.ResumableSub {
public ResumableSub_CheckContestNummer(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
long _starttime = 0L;
String _varpfad = "";
String _vardatei = "";
SQL _sql_c = null;
Map _m = null;
String _vardatum = "";
SQL.ResultSetWrapper _cur = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("76488065","Check Contest Nummer",0);
_starttime = DateTime.getNow();
_varpfad = "";
_vardatei = "";
_sql_c = new SQL();
_m = new Map();
_m.Initialize();
// The file name comes from servicemodul and the folder from the log view page; both must be set
// before this runs.
_vardatei = parent._servicemodul._gendateiname();
_varpfad = parent._main._page_logview._varlogtoload_pfad;
if (true) break;

case 1:
//if
this.state = 10;
// A missing file shows a message and jumps to state 10, so CheckContestNummer_Fin still receives
// the empty map.
if (File.Exists(_varpfad,_vardatei)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_noEntr"),parent._main._loc._localize("txt_noEntr_T"));
if (true) break;

case 5:
this.state = 6;
;
_sql_c.InitializeSQLite(_varpfad,_vardatei,anywheresoftware.b4a.keywords.Common.False);
// The leading backslash escapes the separator, so a character such as a dot is matched literally
// and not as a regex wildcard.
parent._datumsplit = Regex.Split("\\"+parent._starter._vardatumtrenn,parent._lbl_datum.getText());
// The parts are joined without separators in year, month, day order to build the value compared
// with the DATUM column.
_vardatum = parent._datumsplit[parent._starter._vardatumposy]+parent._datumsplit[parent._starter._vardatumposm]+parent._datumsplit[parent._starter._vardatumposd];
// Only rows whose Send text is longer than three characters are counted, and the count is grouped
// per band.
parent._query = "SELECT Band, count(*) FROM log WHERE length(Send) > 3 AND DATUM = ? GROUP by Band";
_cur = new SQL.ResultSetWrapper();
_cur = _sql_c.ExecQuery2(parent._query,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vardatum}));
if (true) break;

case 6:
//do while
this.state = 9;
if (_cur.NextRow()) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 6;
// Each row puts the band as the key and its count as a string value; GROUP BY keeps the bands
// unique.
_m.Put((Object)(_cur.GetString2((int) (0))),(Object)(_cur.GetString2((int) (1))));
 if (true) break;

case 9:
this.state = 10;
;
_cur.Close();
// Closing the cursor and then the database are each followed by a 100 ms Sleep, and each Sleep
// resumes at the next state.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 11;
return;
case 11:
this.state = 10;
;
_sql_c.Close();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 12;
return;
case 12:
this.state = 10;
;
 if (true) break;

case 10:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.LogImpl("76488106","Laufzeit: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(DateTime.getNow()-_starttime))+"ms",0);
// Hands the band map to CheckContestNummer_Fin after the elapsed run time has been logged.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent,"CheckContestNummer_Fin",(Object)(_m));
if (true) break;

            }
        }
    }
}
}
