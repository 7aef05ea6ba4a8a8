/*
 * Saves one logged contact from the entry form into a per-date SQLite log file and then updates
 * the data kept alongside it. saveQSO runs as a resumable state machine. It picks the log file
 * from the entered date and asks the user when that differs from the generated name. It then makes
 * sure the log folder exists, opens or creates the database through the starter's shared
 * connection, builds remark and QSL values from the form and inserts one row per call. Afterwards
 * it cleans the shadow list, updates the call-frequency table, offers to clear the form and, in
 * contest mode, advances the sent serial number. Each stage has its own try block, so a failure in
 * one is logged and the next stage still runs.
 */
package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.dateutils;
import javafx.scene.image.Image;

/**
 * Main entry page whose fields hold the form controls and the flags that saveQSO reads and resets;
 * the other modules (main, starter, servicemodul, dbutils, service_zusatz_info) are reached
 * through the fields below rather than statically.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
public ComboBoxWrapper _spinner1 = null;
public ComboBoxWrapper _spinner2 = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
public TextInputControlWrapper.TextFieldWrapper _box_name = null;
public ComboBoxWrapper _spn_qsl_s = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
/**
 * Reset to false at the start of every save, together with _varclearround.
 */
public boolean _varsavecalls = false;
/**
 * Opened on Tmp_QSO_Save.db in the application folder for the shadow-list cleanup, and closed
 * again at the end of that step.
 */
public SQL _sql_s_tmp = null;
public byte _varclearround = 0;
/**
 * Set to true right before _btn_clear_click is called after a save, so the clear routine can tell
 * it was triggered by saving.
 */
public boolean _varclearaftersafe = false;
/**
 * Set back to false when saveQSO finishes, just before focus returns to the call field.
 */
public boolean _varcallenter = false;
// 0 = off, 1 = on, 2 = already declined
public byte _contestmode = 0;
/**
 * Parts of the entered date after splitting on the configured separator; indexed by the starter's
 * year, month and day positions.
 */
public String[] _datumsplit = null;
/**
 * Serializes outgoing _mymessage objects to bytes before _senddata sends them.
 */
public B4XSerializator _ser = null;
/**
 * When true, each row written in the multi-call loop is also forwarded as a WriteSingle message.
 */
public boolean _connected = false;
public dateutils _dateutils = null;
public main _main = null;
public servicemodul _servicemodul = null;
public starter _starter = null;
public dbutils _dbutils = null;
public service_zusatz_info _service_zusatz_info = null;

/**
 * Coroutine form of saveQSO. resume() is re-entered after every Sleep or WaitFor. The field state
 * selects the block to run next, and catchState names the block that handles an exception thrown
 * while that block runs. Locals are fields so that they survive between resumptions.
 */
public static class ResumableSub_saveQSO extends BA.ResumableSub {
b4xmainpage parent;
String _varpfad = "";
String _vardatei = "";
String _datumzumspeichern = "";
String _vardateinachdatum = "";
int _r = 0;
String _varpfadroot = "";
String _query_save = "";
StringBuilderWrapper _tempbemerkung = null;
String _rst_send_old = "";
long _id = 0L;
String _spinner1_item = "";
String _spinner2_item = "";
String _spn_qsl_s_item = "";
String[] _varqsl_s_sel = null;
String _varsaveqrg = "";
String _varqsl_s_date = "";
String[] _calls_split = null;
int _i = 0;
main._mymessage _mm_out = null;
Map _m = null;
String _querycall = "";
long _timediff = 0L;
String _basecall = "";
int _callvorhanden = 0;
int _counter = 0;
long _lastheard = 0L;
int _varreturnmsg = 0;
String _newrst = "";
/**
 * Loop step and inclusive upper bound for the per-call insert loop driven by states 195 and 196.
 */
int step131;
int limit131;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop; returning from a case means
    // the routine is waiting for a Sleep or a dialog result.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("73473409","SaveQSO",0);
// The shared log connection is closed first, so it can be reopened below on whichever file this
// save ends up using.
parent._starter._sql_t.Close();
_varpfad = parent._main._setuppage._varlogpfad;
// File name generated for the current moment; compared below with the name derived from the date
// typed into the form.
_vardatei = parent._servicemodul._gendateiname();
 if (true) break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("73473418","Datum: "+parent._lbl_datum.getText(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473419","Trenner: "+parent._starter._vardatumtrenn,0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473420","Positionen: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Byte.valueOf(parent._starter._vardatumposy)))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Byte.valueOf(parent._starter._vardatumposm)))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Byte.valueOf(parent._starter._vardatumposd)))+",",0);
// The separator is prefixed with a backslash so a regex character such as "." is matched literally
// rather than as "any character".
parent._datumsplit = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+parent._starter._vardatumtrenn,parent._lbl_datum.getText());
// Always year, month, day in that order, whatever order the form uses; for example, with separator
// "." and positions day 0, month 1, year 2, the parts are reassembled year-first into a single
// eight-character string.
_datumzumspeichern = parent._datumsplit[parent._starter._vardatumposy]+parent._datumsplit[parent._starter._vardatumposm]+parent._datumsplit[parent._starter._vardatumposd];
// The date parts are parsed as doubles and truncated to int, so a part such as "05" becomes 5
// before it is handed to dateutils and turned into a file name.
_vardateinachdatum = parent._servicemodul._gendateiname2(parent._dateutils._setdate((int) (Double.parseDouble(parent._datumsplit[parent._starter._vardatumposy])),(int) (Double.parseDouble(parent._datumsplit[parent._starter._vardatumposm])),(int) (Double.parseDouble(parent._datumsplit[parent._starter._vardatumposd]))));
if (true) break;

case 4:
this.state = 13;
// A mismatch happens, for example, when a contact from an earlier day is entered later, so the
// date-based name differs from the one generated for the current moment.
if (_vardatei.equals(_vardateinachdatum) == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("73473427","Datum und Logdatei passen nicht zueinander",0);
// Positive button keeps the current file (1), negative switches to the date-based file (2); the
// middle button is labelled Cancel.
B4XViewWrapper.XUI.Msgbox2Async(ba,"Das QSO soll in die Logdatei (1) \""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_vardatei))+"\" gespeichert werden.\nNach Setup Einstellungen und EINGEGEBENEM Datum sollte es die Logdatei (2) \""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_vardateinachdatum))+"\" sein.","Logdatei",_vardatei,"Cancel",_vardateinachdatum,(Image) anywheresoftware.b4a.keywords.Common.Null);
// Suspends until the dialog closes; the pressed button code arrives in result[0] at state 194.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 194;
return;
case 194:
this.state = 7;
_r = ((Integer)result[0]);
if (true) break;

case 7:
this.state = 12;
// -1 = positive button, -2 = negative button
switch (BA.switchObjectToInt(_r,-1,-2)) {
case 0:
this.state = 9;
break;
case 1:
this.state = 11;
break;
}
if (true) break;

case 9:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("73473433","Datei bleibt",0);
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("73473436","Datei neu",0);
_vardatei = _vardateinachdatum;
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("73473439","Datei neu nach Abfrage: "+_vardatei,0);
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
// A failure while splitting or parsing the date lands here; _vardatei then stays the generated
// name. _datumzumspeichern may still be empty, and that empty value is what gets inserted.
anywheresoftware.b4a.keywords.Common.LogImpl("73473442","Fehler bei der Vergleichsermittlung",0);
 if (true) break;

case 16:
this.state = 37;
this.catchState = 0;
this.catchState = 36;
this.state = 18;
 if (true) break;

case 18:
this.state = 19;
this.catchState = 36;
 if (true) break;

case 19:
this.state = 34;
// An empty file name makes File.Exists test the folder itself.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_varpfad,"")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("73473450","Ordner nicht vorhanden",0);
 if (true) break;

case 22:
this.state = 33;
// When the configured path ends in \Logs, only that last folder is recreated, and only if its
// parent still exists.
if (_varpfad.endsWith("\\Logs")) { 
this.state = 24;
}else {
this.state = 32;
}if (true) break;

case 24:
this.state = 25;
// Cuts at the last backslash; for a path ending "...\Data\Logs" the root is "...\Data".
_varpfadroot = _varpfad.substring((int) (0),_varpfad.lastIndexOf("\\"));
anywheresoftware.b4a.keywords.Common.LogImpl("73473453","varPfadRoot: "+_varpfadroot,0);
if (true) break;

case 25:
this.state = 30;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_varpfadroot,"")==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
anywheresoftware.b4a.keywords.Common.File.MakeDir(_varpfadroot,"Logs");
 if (true) break;

case 29:
this.state = 30;
// Writes the fallback path back to the setup page so later saves and lookups use the same folder.
parent._main._setuppage._varlogpfad = anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\Logs";
_varpfad = parent._main._setuppage._varlogpfad;
anywheresoftware.b4a.keywords.Common.File.MakeDir(_varpfad,"Logs");
 if (true) break;

case 30:
this.state = 33;
 if (true) break;

case 32:
this.state = 33;
// Any other missing path is replaced by a Logs folder under the application directory.
parent._main._setuppage._varlogpfad = anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\Logs";
_varpfad = parent._main._setuppage._varlogpfad;
anywheresoftware.b4a.keywords.Common.File.MakeDir(_varpfad,"Logs");
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
this.state = 37;
// Per-save buffers are reset here, inside the folder-check try block, before any remark text is
// appended.
_query_save = "";
_tempbemerkung = new StringBuilderWrapper();
_tempbemerkung.Initialize();
_rst_send_old = "";
parent._varclearround = (byte) (0);
parent._varsavecalls = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 36:
this.state = 37;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("73473478","Fehler bei Dateiermittlung",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473479",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("73473483","in Save QSO",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473484","Pfad: "+_varpfad,0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473485","Datei: "+_vardatei,0);
if (true) break;

case 38:
this.state = 53;
this.catchState = 52;
this.state = 40;
if (true) break;

case 40:
this.state = 41;
this.catchState = 52;
if (true) break;

case 41:
this.state = 50;
// A missing file is created by opening it in create mode and running the starter's table
// definition; an existing file is opened as is.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_varpfad,_vardatei)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 43;
}else {
this.state = 49;
}if (true) break;

case 43:
this.state = 44;
anywheresoftware.b4a.keywords.Common.LogImpl("73473496","Datei wird angelegt",0);
 if (true) break;

case 44:
this.state = 47;
// Only initializes when the shared connection reports it is not initialized; WAL journaling is set
// only for newly created files.
if (parent._starter._sql_t.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
parent._starter._sql_t.InitializeSQLite(_varpfad,_vardatei,anywheresoftware.b4a.keywords.Common.True);
parent._starter._sql_t.ExecNonQuery("PRAGMA journal_mode = wal");
// Records which file the shared connection now points at, for other code that reads _sql_t_datei.
parent._starter._sql_t_datei = _vardatei;
 if (true) break;

case 47:
this.state = 50;
parent._starter._sql_t.ExecNonQuery(parent._starter._tablegenquery);
 if (true) break;

case 49:
this.state = 50;
anywheresoftware.b4a.keywords.Common.LogImpl("73473505","Datei wird ge\u00f6ffnet",0);
parent._starter._sql_t.InitializeSQLite(_varpfad,_vardatei,anywheresoftware.b4a.keywords.Common.True);
parent._starter._sql_t_datei = _vardatei;
// Asks dbutils to make sure the log table has the QSL and upload columns, because the INSERT below
// writes QSL_SND and QSL_SND_Date.
parent._dbutils._addcolumnstotable(parent._starter._sql_t,"log",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"GMA_Upload","TEXT","QSL_SND","TEXT","QSL_SND_Date","TEXT","QSL_RCV","TEXT"}));
 if (true) break;

case 50:
this.state = 53;
 if (true) break;

case 52:
this.state = 53;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("73473520","Fehler bei DB open...",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473521",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 53:
this.state = 107;
this.catchState = 0;
this.catchState = 106;
this.state = 55;
if (true) break;

case 55:
this.state = 56;
this.catchState = 106;
// DateTime.Add takes years, months and days, so this is the current time in milliseconds moved 30
// years back; it becomes the row ID.
_id = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),-30,0,0);
// Captures the band, mode and QSL-sent selections as text once; later steps use these copies, not
// the controls.
_spinner1_item = BA.ObjectToString(parent._spinner1.getItems().Get(parent._spinner1.getSelectedIndex()));
_spinner2_item = BA.ObjectToString(parent._spinner2.getItems().Get(parent._spinner2.getSelectedIndex()));
_spn_qsl_s_item = BA.ObjectToString(parent._spn_qsl_s.getItems().Get(parent._spn_qsl_s.getSelectedIndex()));
if (true) break;

case 56:
this.state = 59;
if (parent._lbl_bemerkung.getText().equals("") == false) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
// ADIF-style field: tag name, then the text length, then the text, for example "Hello" becomes
// "<comment:5>Hello". The locator and name fields below are appended to the same buffer.
_tempbemerkung.Append("<comment:"+BA.NumberToString(parent._lbl_bemerkung.getText().length())+">"+parent._lbl_bemerkung.getText());
 if (true) break;

case 59:
this.state = 66;
if (parent._lbl_locator_in.getText().equals("") == false) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 62;
_tempbemerkung.Append("<gridsquare:"+BA.NumberToString(parent._lbl_locator_in.getText().length())+">"+parent._lbl_locator_in.getText());
if (true) break;

case 62:
this.state = 65;
// The locator is stored as extra info per call only if the setup option is on and the call
// contains no "/".
if (parent._main._setuppage._varsetup3_save_locator && parent._lbl_call.getText().contains("/")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
// Stored under the key "Locator" for this call, after which _updatenamen is asked to refresh the
// "Locator" data.
parent._service_zusatz_info._save_z_info("Locator",parent._lbl_call.getText(),parent._lbl_locator_in.getText());
parent._service_zusatz_info._updatenamen("Locator");
 if (true) break;

case 65:
this.state = 66;
 if (true) break;

case 66:
this.state = 73;
// The name is added to the remark only for a single call; a ";" in the call field means several
// calls share this contact.
if (parent._box_name.getText().equals("") == false && parent._lbl_call.getText().contains(";")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
_tempbemerkung.Append("<name:"+BA.NumberToString(parent._box_name.getText().length())+">"+parent._box_name.getText());
 if (true) break;

case 69:
this.state = 72;
if (parent._main._setuppage._varsetup3_save_namen) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
anywheresoftware.b4a.keywords.Common.LogImpl("73473549","Save Name in DB",0);
parent._service_zusatz_info._save_z_info("Name",parent._lbl_call.getText(),parent._box_name.getText());
parent._service_zusatz_info._updatenamen("Name");
 if (true) break;

case 72:
this.state = 73;
 if (true) break;

case 73:
this.state = 86;
// Extra QSL info is stored only when an item is selected and the setup option is on.
if (parent._spn_qsl_s.getSelectedIndex()>=0 && parent._main._setuppage._varsetup3_save_qsl) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
// Only the part before the first ";" of the selected item is used, upper-cased and trimmed; "-"
// and "C" are saved as per-call QSL info.
_varqsl_s_sel = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_spn_qsl_s_item.toUpperCase());
if (true) break;

case 76:
this.state = 81;
if (_varqsl_s_sel.length < 0) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 81;
_varqsl_s_sel[0] = "";
 if (true) break;

case 81:
this.state = 82;
 if (true) break;

case 82:
this.state = 85;
if (_varqsl_s_sel[0].trim().equals("-") || _varqsl_s_sel[0].trim().equals("C")) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
parent._service_zusatz_info._save_z_info("QSL",parent._lbl_call.getText(),_varqsl_s_sel[0].trim());
parent._service_zusatz_info._updatenamen("QSL");
 if (true) break;

case 85:
this.state = 86;
 if (true) break;

case 86:
this.state = 87;
_varsaveqrg = "";
 if (true) break;

case 87:
this.state = 92;
// A visible QRG field wins; decimal commas become dots, so "144,300" is stored as "144.300".
// Otherwise the band name from spinner1 is stored.
if (parent._lbl_qrg.getVisible()) { 
this.state = 89;
}else {
this.state = 91;
}if (true) break;

case 89:
this.state = 92;
_varsaveqrg = parent._lbl_qrg.getText().replace(",",".");
 if (true) break;

case 91:
this.state = 92;
_varsaveqrg = _spinner1_item;
 if (true) break;

case 92:
this.state = 93;
_varqsl_s_date = "";
// Re-split here because this array also supplies the QSL_SND column of the INSERT statements
// below.
_varqsl_s_sel = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_spn_qsl_s_item.toUpperCase());
if (true) break;

case 93:
this.state = 98;
if (_varqsl_s_sel.length < 0) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 98;
_varqsl_s_sel[0] = "";
 if (true) break;

case 98:
this.state = 99;
 if (true) break;

case 99:
this.state = 104;
// "Y" and "Y_C" mean the card is marked as sent today, so a send date is recorded; every other
// value stores an empty date.
if (_varqsl_s_sel[0].trim().equals("Y") || _varqsl_s_sel[0].trim().equals("Y_C")) { 
this.state = 101;
}else {
this.state = 103;
}if (true) break;

case 101:
this.state = 104;
// Builds yyyyMMdd from today's date; NumberFormat2 with a minimum of two integer digits and no
// grouping pads month 5 to "05" and day 7 to "07".
_varqsl_s_date = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 103:
this.state = 104;
_varqsl_s_date = "";
 if (true) break;

case 104:
this.state = 107;
 if (true) break;

case 106:
this.state = 107;
this.catchState = 0;
// A failure in any preparation step above, such as reading a spinner item, ends up here; the
// INSERT stage still runs afterwards.
anywheresoftware.b4a.keywords.Common.LogImpl("73473585","Fehler beim vorbereiten",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473586",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 107:
this.state = 126;
this.catchState = 0;
this.catchState = 125;
this.state = 109;
if (true) break;

case 109:
this.state = 110;
this.catchState = 125;
if (true) break;

case 110:
this.state = 123;
// Several calls separated by ";" each get their own row; for "AB1; CD2" two rows are inserted,
// with "AB1" and "CD2" trimmed.
if (parent._lbl_call.getText().contains(";")) { 
this.state = 112;
}else {
this.state = 122;
}if (true) break;

case 112:
this.state = 113;
// Splits the call field into the single calls looped over in states 113, 195, 196 and 115.
_calls_split = anywheresoftware.b4a.keywords.Common.Regex.Split(";",parent._lbl_call.getText());
if (true) break;

case 113:
this.state = 120;
step131 = 1;
limit131 = (int) (_calls_split.length-1);
_i = (int) (0) ;
this.state = 195;
if (true) break;

case 115:
this.state = 116;
// The ID is recomputed for each call; the 200 ms sleep after each insert moves the clock forward,
// so the calls in one loop get different IDs.
_id = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),-30,0,0);
// Every text value has its single quotes doubled, so a quote in a field cannot end the SQL string
// literal early. The QSL date is built only from digits.
_query_save = "INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, QSL_SND_Date) VALUES ("+BA.NumberToString(_id)+","+"'"+_datumzumspeichern.replace("'","''")+"','"+parent._lbl_zeit.getText().replace("'","''")+"','"+_calls_split[_i].trim().replace("'","''")+"','"+parent._lbl_send.getText().replace("'","''")+"','"+parent._lbl_recive.getText().replace("'","''")+"','"+_varsaveqrg.replace("'","''")+"','"+_spinner2_item.replace("'","''")+"','"+parent._lbl_vomberg.getText().replace("'","''")+"','"+parent._lbl_zumberg.getText().replace("'","''")+"','"+_tempbemerkung.ToString().replace("'","''")+"','"+_varqsl_s_sel[(int) (0)].trim().replace("'","''")+"','"+_varqsl_s_date+"')";
anywheresoftware.b4a.keywords.Common.LogImpl("73473600","----",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473601",_query_save,0);
parent._starter._sql_t.ExecNonQuery(_query_save);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (200));
this.state = 197;
return;
case 197:
this.state = 116;
if (true) break;

case 116:
this.state = 119;
// Only this multi-call loop forwards rows; the single-call branch below never calls _senddata.
if (parent._connected) { 
this.state = 118;
}if (true) break;

case 118:
this.state = 119;
// The message carries the command "WriteSingle", the exact INSERT text, and a map whose "Datei"
// entry is the file currently loaded in the log view page.
_mm_out = new main._mymessage();
_mm_out.Befehl = "WriteSingle";
_mm_out.DatenS = _query_save;
_m = new Map();
_m = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"Datei",parent._main._page_logview._varlogtoload_file});
_mm_out.DatenM = _m;
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
 if (true) break;

case 119:
this.state = 196;
 if (true) break;

case 120:
this.state = 123;
 if (true) break;

case 122:
this.state = 123;
// Single-call path: uses the ID computed during preparation and the whole call field unchanged.
_query_save = "INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, QSL_SND_Date) VALUES ("+BA.NumberToString(_id)+","+"'"+_datumzumspeichern.replace("'","''")+"','"+parent._lbl_zeit.getText().replace("'","''")+"','"+parent._lbl_call.getText().replace("'","''")+"','"+parent._lbl_send.getText().replace("'","''")+"','"+parent._lbl_recive.getText().replace("'","''")+"','"+_varsaveqrg.replace("'","''")+"','"+_spinner2_item.replace("'","''")+"','"+parent._lbl_vomberg.getText().replace("'","''")+"','"+parent._lbl_zumberg.getText().replace("'","''")+"','"+_tempbemerkung.ToString().replace("'","''")+"','"+_varqsl_s_sel[(int) (0)].trim().replace("'","''")+"','"+_varqsl_s_date+"')";
anywheresoftware.b4a.keywords.Common.LogImpl("73473622","----",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473623",_query_save,0);
parent._starter._sql_t.ExecNonQuery(_query_save);
 if (true) break;

case 123:
this.state = 126;
// Waits briefly after the inserts, then closes the shared connection; it is reopened at the next
// save.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 198;
return;
case 198:
this.state = 126;
parent._starter._sql_t.Close();
 if (true) break;

case 125:
this.state = 126;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("73473633","Fehler beim Save",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473634",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// Tells the user the contact was probably not stored; the shadow list, call list and form steps
// below still run.
parent._xui.MsgboxAsync(ba,"Fehler beim Speichern des QSO's!\nQSO wurde (wahrschienlich) NICHT gespeichert!!","Fehler");
 if (true) break;

case 126:
this.state = 135;
this.catchState = 0;
this.catchState = 134;
this.state = 128;
if (true) break;

case 128:
this.state = 129;
this.catchState = 134;
anywheresoftware.b4a.keywords.Common.LogImpl("73473644","L\u00f6schen eines Calls aus der Schattenliste",0);
// The shadow list lives in its own database in the application folder; the table is created on
// first use.
parent._sql_s_tmp.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Tmp_QSO_Save.db",anywheresoftware.b4a.keywords.Common.True);
parent._sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_tmp (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
// Removes pending rows whose Call equals the full call-field text, quotes doubled.
parent._sql_s_tmp.ExecNonQuery("DELETE FROM log_tmp WHERE  Call = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._lbl_call.getText().replace("'","''")))+"'");
 if (true) break;

case 129:
this.state = 132;
// For several calls, the raw form values, including the unsplit call text and the full QSL item,
// are kept in log_MultiOP through a parameterized insert.
if (parent._lbl_call.getText().contains(";")) { 
this.state = 131;
}if (true) break;

case 131:
this.state = 132;
parent._sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_MultiOP (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
parent._sql_s_tmp.ExecNonQuery2("INSERT INTO log_MultiOP (id, Timer , Datum, Zeit, Call, Send, Recive, Band, QRG, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, Locator, Name)\n\t\t\t\t\t\t\t\t\t\tVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_id),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),(Object)(_datumzumspeichern),(Object)(parent._lbl_zeit.getText()),(Object)(parent._lbl_call.getText()),(Object)(parent._lbl_send.getText()),(Object)(parent._lbl_recive.getText()),(Object)(_spinner1_item),(Object)(parent._lbl_qrg.getText()),(Object)(_spinner2_item),(Object)(parent._lbl_vomberg.getText()),(Object)(parent._lbl_zumberg.getText()),(Object)(parent._lbl_bemerkung.getText()),(Object)(_spn_qsl_s_item),(Object)(parent._lbl_locator_in.getText()),(Object)(parent._box_name.getText())}));
 if (true) break;

case 132:
this.state = 135;
parent._sql_s_tmp.Close();
 if (true) break;

case 134:
this.state = 135;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("73473669","Fehler beim L\u00f6schen aus der Schattenliste",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473670",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 135:
this.state = 146;
this.catchState = 0;
this.catchState = 145;
this.state = 137;
if (true) break;

case 137:
this.state = 138;
this.catchState = 145;
anywheresoftware.b4a.keywords.Common.LogImpl("73473678","=C== bei Save",0);
// Opens calls.db in the service path without create mode; the connection is closed in state 146
// whether or not this stage fails.
parent._starter._sql_calls.InitializeSQLite(parent._starter._pfad_service,"calls.db",anywheresoftware.b4a.keywords.Common.False);
_querycall = "";
// one hour in milliseconds
_timediff = anywheresoftware.b4a.keywords.Common.DateTime.getNow()-3600000L;
// The counts are keyed on the base call that servicemodul derives from the form text; LIKE '%...%'
// also matches stored calls that merely contain it.
_basecall = parent._servicemodul._getcall(parent._lbl_call.getText());
_callvorhanden = (int) (Double.parseDouble(parent._starter._sql_calls.ExecQuerySingleResult("SELECT COUNT (*) FROM Calls WHERE Call LIKE '%"+_basecall.replace("'","''")+"%'")));
 if (true) break;

case 138:
this.state = 143;
if (_callvorhanden>0) { 
this.state = 140;
}else {
this.state = 142;
}if (true) break;

case 140:
this.state = 143;
_counter = (int) (Double.parseDouble(parent._starter._sql_calls.ExecQuerySingleResult("SELECT Counter FROM Calls WHERE Call LIKE '%"+_basecall.replace("'","''")+"%'")));
_lastheard = (long) (Double.parseDouble(parent._starter._sql_calls.ExecQuerySingleResult("SELECT LastHeard FROM Calls WHERE Call LIKE '%"+_basecall.replace("'","''")+"%'")));
anywheresoftware.b4a.keywords.Common.LogImpl("73473688","Counter vorher: "+BA.NumberToString(_counter),0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473689","---\nAktuell: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("datetime",(Object)(Long.valueOf(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+"\nLastHeard: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("datetime",(Object)(Long.valueOf(_lastheard)))+"\nTimeDiff: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("datetime",(Object)(Long.valueOf(_timediff)))+"\n---",0);
// SQLite evaluates the CASE against the old LastHeard, so the counter grows only if the call was
// last heard more than an hour ago. Last heard 90 minutes ago gives 3 → 4; 20 minutes ago leaves
// 3, but LastHeard is still set to now.
_querycall = "UPDATE Calls SET \nLastHeard = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Long.valueOf(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+", \nCounter = CASE \n\tWHEN LastHeard < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Long.valueOf(_timediff)))+" THEN \n\t\tCounter + 1\n\tELSE \n\t\tCounter \n\tEND\nWHERE Call LIKE '%"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_basecall.replace("'","''")))+"%'";
 if (true) break;

case 142:
this.state = 143;
// A call not yet present starts with Counter 1 and LastHeard now.
_querycall = "INSERT INTO Calls (Call ,LastHeard, Counter) VALUES ('"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_basecall.replace("'","''")))+"', "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(Long.valueOf(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+", 1)";
 if (true) break;

case 143:
this.state = 146;
parent._starter._sql_calls.ExecNonQuery(_querycall);
// _callvorhanden is reused to hold the counter after the update, only for logging.
_callvorhanden = (int) (Double.parseDouble(parent._starter._sql_calls.ExecQuerySingleResult("SELECT Counter FROM Calls WHERE Call LIKE '%"+_basecall.replace("'","''")+"%'")));
anywheresoftware.b4a.keywords.Common.LogImpl("73473722","Counter nachher: "+BA.NumberToString(_callvorhanden),0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473726","=C== Fertig",0);
// Has the starter refresh its call list from the updated table.
parent._starter._callliste();
 if (true) break;

case 145:
this.state = 146;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("73473730","=C== Fehler beim Speichern der Call Liste",0);
anywheresoftware.b4a.keywords.Common.LogImpl("73473731",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 146:
this.state = 147;
this.catchState = 0;
parent._starter._sql_calls.Close();
// The sent report is read before the form can be cleared below; contest numbering is computed from
// this copy.
_rst_send_old = parent._lbl_send.getText();
if (true) break;

case 147:
this.state = 158;
// With auto-clear on, a confirmation is shown and the form is always cleared after it closes;
// otherwise the user chooses between OK and Clear.
if (parent._main._setuppage._varsetup3_autoclear) { 
this.state = 149;
}else {
this.state = 151;
}if (true) break;

case 149:
this.state = 158;
B4XViewWrapper.XUI.MsgboxAsync(ba,parent._main._loc._localize("txt_saved_line"),parent._main._loc._localize("txt_saved"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 199;
return;
case 199:
this.state = 158;
_r = ((Integer)result[0]);
parent._varclearaftersafe = anywheresoftware.b4a.keywords.Common.True;
parent._btn_clear_click();
 if (true) break;

case 151:
this.state = 152;
B4XViewWrapper.XUI.Msgbox2Async(ba,parent._main._loc._localize("txt_saved_line"),parent._main._loc._localize("txt_saved"),"","OK","Clear",(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 200;
return;
case 200:
this.state = 152;
_r = ((Integer)result[0]);
if (true) break;

case 152:
this.state = 157;
// -2 = negative button ("Clear")
if (_r==-2) { 
this.state = 154;
}else {
this.state = 156;
}if (true) break;

case 154:
this.state = 157;
parent._varclearaftersafe = anywheresoftware.b4a.keywords.Common.True;
parent._btn_clear_click();
 if (true) break;

case 156:
this.state = 157;
// OK keeps the form and selects the call text, so the next call can be typed straight over it.
parent._lbl_call.SelectAll();
 if (true) break;

case 157:
this.state = 158;
 if (true) break;

case 158:
this.state = 188;
// Serial numbering applies only to a report longer than four characters, that is, a signal report
// with a number appended.
if (_rst_send_old.length()>4) { 
this.state = 160;
}if (true) break;

case 160:
this.state = 161;
 if (true) break;

case 161:
this.state = 170;
// The contest prompt appears only while the mode is still undecided (0).
if (parent._contestmode==0) { 
this.state = 163;
}if (true) break;

case 163:
this.state = 164;
_varreturnmsg = (int) (0);
// The "no" text is the positive button and the "yes" text is the negative one, so -2 below means
// yes.
B4XViewWrapper.XUI.Msgbox2Async(ba,parent._main._loc._localize("txt_ContestMode_1"),"ContestMode?",parent._main._loc._localize("txt_nein"),"",parent._main._loc._localize("txt_ja"),(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 201;
return;
case 201:
this.state = 164;
_varreturnmsg = ((Integer)result[0]);
if (true) break;

case 164:
this.state = 169;
// -2 = negative button
if (_varreturnmsg==-2) { 
this.state = 166;
}else {
this.state = 168;
}if (true) break;

case 166:
this.state = 169;
parent._contestmode = (byte) (1);
 if (true) break;

case 168:
this.state = 169;
// Any answer other than yes, including closing the dialog, records the refusal and passes the mode
// to _rapport.
parent._contestmode = (byte) (2);
parent._rapport(_spinner2_item);
 if (true) break;

case 169:
this.state = 170;
 if (true) break;

case 170:
this.state = 187;
if (parent._contestmode==1) { 
this.state = 172;
}if (true) break;

case 172:
this.state = 173;
_newrst = "";
if (true) break;

case 173:
this.state = 186;
// FM and SSB reports have two signal digits; every other mode is handled as having three.
if (_spinner2_item.toUpperCase().equals("FM") || _spinner2_item.toUpperCase().equals("SSB")) { 
this.state = 175;
}else {
this.state = 181;
}if (true) break;

case 175:
this.state = 176;
// Digits 2 to 4 are the serial: "59001" becomes "59" + "002" = "59002", padded to three digits.
_newrst = "59"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_rst_send_old.substring((int) (2),(int) (5)))+1,(int) (3),(int) (0));
if (true) break;

case 176:
this.state = 179;
if (_rst_send_old.length()>5) { 
this.state = 178;
}if (true) break;

case 178:
this.state = 179;
// Anything after the serial, such as a locator or exchange text, is copied unchanged.
_newrst = _newrst+_rst_send_old.substring((int) (5));
 if (true) break;

case 179:
this.state = 186;
 if (true) break;

case 181:
this.state = 182;
// Same for three-digit reports: "599001" becomes "599" + "002" = "599002"; text after position 6
// is appended below.
_newrst = "599"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_rst_send_old.substring((int) (3),(int) (6)))+1,(int) (3),(int) (0));
if (true) break;

case 182:
this.state = 185;
if (_rst_send_old.length()>6) { 
this.state = 184;
}if (true) break;

case 184:
this.state = 185;
_newrst = _newrst+_rst_send_old.substring((int) (6));
 if (true) break;

case 185:
this.state = 186;
 if (true) break;

case 186:
this.state = 187;
// The next serial is put into the sent-report field, so it is ready for the next contact.
parent._lbl_send.setText(BA.ObjectToString(_newrst));
 if (true) break;

case 187:
this.state = 188;
 if (true) break;

case 188:
this.state = 193;
// A plain report of three characters or fewer turns contest mode back to 0, so a later numbered
// report brings the prompt back.
if (_rst_send_old.length()<=3) { 
this.state = 190;
}if (true) break;

case 190:
this.state = 193;
parent._contestmode = (byte) (0);
 if (true) break;

case 193:
this.state = -1;
// The routine always ends here, with the call field focused and selected, ready for the next
// entry.
parent._varcallenter = anywheresoftware.b4a.keywords.Common.False;
parent._lbl_call.RequestFocus();
parent._lbl_call.SelectAll();
if (true) break;

case 195:
this.state = 120;
// Counting loop: runs state 115 while _i is at most the last index, then continues at state 120.
if ((step131 > 0 && _i <= limit131) || (step131 < 0 && _i >= limit131)) this.state = 115;
if (true) break;

case 196:
this.state = 195;
// Advances the loop index after one call has been inserted and, if connected, forwarded.
_i = ((int)(0 + _i + step131)) ;
if (true) break;

default:
break;
        }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception propagates to the
            // caller.
            if (this.catchState == 0) {
                throw e;
            }
            // Otherwise control jumps to the handler state, and the exception is stored where
            // LastException reads it for the log lines.
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
