/*
 * Runs the export of the log table as one resumable step sequence. The sequence first saves the
 * window and enlarges it. It then prefills a contest-data dialog from the first matching row, the
 * setup page and the shared starter._data_edi map, and shows the dialog until the required fields
 * pass, are ignored, or the dialog is cancelled. On confirmation it stores the entries, reads all
 * matching rows, formats each into a semicolon-separated line and sorts it into one of fifteen
 * band lists while collecting per-band statistics in one map. Each band list that has lines goes
 * to write_edi with that map. Every branch then saves and restores the window geometry, clears
 * _edi_run and calls export_fertig.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

import javafx.scene.Node;
import javafx.scene.image.Image;

/**
 * Page class whose public fields are the dialog controls and status values shared with the export
 * sequence. The sequence reaches every field through parent, prefilling the _cd_* controls before
 * the dialog and reading them back after it closes.
 */
public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
/**
 * Root view of the page. Its size is recorded before the export, set to the form size when the
 * window is enlarged, and set back from _window_size at the end.
 */
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public JFX _fx = null;
/**
 * Database that both queries run against. The path that finishes row processing without an
 * exception closes it after a short pause.
 */
public SQL _sql_exp = null;
/**
 * Stage marker: 0 before the first-row lookup, 1 before the full query, 2 once the file name is
 * known. It keeps the last stage reached when a later step throws.
 */
public byte _err_pos = (byte)0;
/**
 * Set to true by the sequence only when the row-processing region throws. The sequence itself
 * never sets it back to false.
 */
public boolean _varfehler = false;
/**
 * Receives the number of rows the full query returned, including 0 when nothing matched and rows
 * whose band name was not recognised.
 */
public int _finish_count = 0;
/**
 * Set to true when the dialog ends with any result other than confirmation. A confirmed export
 * leaves it as it was.
 */
public boolean _finish_abbruch = false;
/**
 * File name from getdateiname, taken right after the rows are read and passed unchanged to every
 * band's write_edi call.
 */
public String _exdatei = "";
/**
 * Sort text appended as ORDER BY to the full query only when it is longer than one character. An
 * empty value keeps the database's own order.
 */
public String _varsort = "";
/**
 * The shared filter goes into both queries only when this is true and the filter text is longer
 * than one character.
 */
public boolean _chk_usefilter_checked = false;
/**
 * Own call entry. Fewer than three characters fails validation, marks the field red and brings the
 * dialog back.
 */
public TextInputControlWrapper.TextFieldWrapper _cd_owncall = null;
public TextInputControlWrapper.TextFieldWrapper _cd_contestname = null;
/**
 * Own locator entry. It needs six characters to pass, and every row's distance is measured from
 * it.
 */
public TextInputControlWrapper.TextFieldWrapper _cd_ownlocator = null;
public TextInputControlWrapper.TextFieldWrapper _cd_excange = null;
public TextInputControlWrapper.TextFieldWrapper _cd_ownname = null;
public TextInputControlWrapper.TextFieldWrapper _cd_adress_1 = null;
public TextInputControlWrapper.TextFieldWrapper _cd_adress_2 = null;
public TextInputControlWrapper.TextFieldWrapper _cd_email = null;
public TextInputControlWrapper.TextFieldWrapper _cd_club = null;
public TextInputControlWrapper.TextFieldWrapper _cd_plz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_city = null;
/**
 * Antenna height above ground. Any non-empty text passes validation.
 */
public TextInputControlWrapper.TextFieldWrapper _cd_h_ant = null;
/**
 * Height entry. It is prefilled from the ele value of the reference lookup when data_edi has no
 * CD_h_NN, and any non-empty text passes.
 */
public TextInputControlWrapper.TextFieldWrapper _cd_h_nn = null;
/**
 * The _cd_bm_* counts are reset to 0 on each run, overwritten from data_edi when that map was
 * already initialized, saved back with underscore keys, and copied into the summary map with comma
 * band names such as CD_BM_1,3GHz.
 */
public TextInputControlWrapper.TextFieldWrapper _cd_bm_5_7ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_3_4ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_2_3ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_1_3ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_432mhz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_144mhz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_70mhz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_50mhz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_10ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_24ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_47ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_76ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_120ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_144ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_bm_248ghz = null;
/**
 * Class selector filled with Single, Multi and Checklog. Its selected index, not its text, is
 * stored under CD_Klasse.
 */
public ComboBoxWrapper _cd_klasse = null;
/**
 * Remarks field, stored under the key Comment and restored from it when the dialog opens.
 */
public b4xfloattextfield _cd_remarks_ml = null;
/**
 * When this is checked at confirmation, the personal and equipment entries are also written to the
 * encoded UD setup.
 */
public CheckboxWrapper _cd_edi_save_perso = null;
/**
 * Equipment entries per band. They are prefilled from data_edi with an empty default and saved
 * under CD_Eq_ keys that end in MHZ or GHZ.
 */
public TextInputControlWrapper.TextFieldWrapper _cd_eq_50mhz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_70mhz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_144mhz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_432mhz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_1_3ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_2_3ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_3_4ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_5_7ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_10ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_24ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_47ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_76ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_120ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_144ghz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_eq_248ghz = null;
/**
 * TX power entries per band, handled like the equipment fields but with CD_TX_Pwr_ keys.
 */
public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_50mhz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_70mhz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_144mhz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_432mhz = null;
/**
 * True while the export sequence runs. Its final step sets it back to false before export_fertig
 * is called.
 */
public boolean _edi_run = false;
public main _main = null;
/**
 * Resumable export sequence. Values such as _form, _ret, _varstr and the band lists must keep
 * their contents across each WaitFor or Sleep, because resume returns and is later called again to
 * continue.
 */
public static class ResumableSub_EDI_Export_Service extends BA.ResumableSub {
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each state first sets the state that follows and then does its work, and break loops back to
    // the switch. A return pauses the sequence, and state -1 ends it.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

// Marks the export as running and records form width, height, top and left plus root width and
// height under w, h, t, l, rw and rh, so the final steps can restore them.
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("798697217","EDI_Export_Service",0);
parent._edi_run = anywheresoftware.b4a.keywords.Common.True;
// Form hosting the page. All window size and position reads and writes below go through it.
_form = b4xpages._getnativeparent(parent);
parent._window_size.Initialize();
parent._window_size.Put((Object)("w"),(Object)(_form.getWindowWidth()));
parent._window_size.Put((Object)("h"),(Object)(_form.getWindowHeight()));
parent._window_size.Put((Object)("t"),(Object)(_form.getWindowTop()));
parent._window_size.Put((Object)("l"),(Object)(_form.getWindowLeft()));
parent._window_size.Put((Object)("rw"),(Object)(parent._root.getWidth()));
parent._window_size.Put((Object)("rh"),(Object)(parent._root.getHeight()));
anywheresoftware.b4a.keywords.Common.LogImpl("798697233","Speichere Export: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._window_size.getObject())+"",0);
// Records whether either minimum below forced a resize, so the page layout is recalculated only
// when the window actually changed.
_resizejn = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
this.state = 4;
// Enforces a minimum height of 890: a height of 700 becomes 890 and sets the flag, while 900 is
// left alone.
if (_form.getWindowHeight()<890) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_form.setWindowHeight(890);
_resizejn = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 4:
this.state = 7;
// Same rule for the width, with a minimum of 1510.
if (_form.getWindowWidth()<1510) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_form.setWindowWidth(1510);
_resizejn = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 7:
this.state = 10;
if (_resizejn) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Runs the page's resize handler with the new form size and matches the root view to it, so the
// layout fills the enlarged window.
parent._b4xpage_resize((int) (_form.getWindowWidth()),(int) (_form.getWindowHeight()));
parent._root.setWidth(_form.getWindowWidth());
parent._root.setHeight(_form.getWindowHeight());
 if (true) break;

case 10:
this.state = 13;
// Restores a stored export window position one axis at a time. A missing EDI_top or EDI_left key
// keeps the current value on that axis.
if (parent._starter._windowposm.ContainsKey((Object)("EDI_top"))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_form.setWindowTop(BA.ObjectToNumber(parent._starter._windowposm.Get((Object)("EDI_top"))));
 if (true) break;

case 13:
this.state = 16;
if (parent._starter._windowposm.ContainsKey((Object)("EDI_left"))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_form.setWindowLeft(BA.ObjectToNumber(parent._starter._windowposm.Get((Object)("EDI_left"))));
 if (true) break;

case 16:
this.state = 17;
// Creates fresh containers for the row list, the first-row map and both string builders on every
// run, so nothing carries over from an earlier export.
_liste_in = new List();
_map_von = new Map();
_query_export = new StringBuilderWrapper();
_vartowrite = new StringBuilderWrapper();
// Binds the dialog helper to the root view before the panel is built. The panel is shown through
// this helper's showcustom later on.
parent._cld_edi._initialize(ba,parent._root);
_p = new B4XViewWrapper();
// Builds a 1440 by 740 dip panel and loads the contest-data layout into it. Loading the layout
// assigns the _cd_* controls that the rest of the sequence reads and writes.
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
_p.SetLayoutAnimated(0,0,0,anywheresoftware.b4a.keywords.Common.DipToCurrent(1440),anywheresoftware.b4a.keywords.Common.DipToCurrent(740));
_p.LoadLayout("ContestData_EDI_Extend",ba);
// light gray (0xFFCCCCCC)
_p.setColor(-3355444);
_query_export.Initialize();
// Base query over every column of log. The full query later is rebuilt from the same text.
_query_export.Append("SELECT * FROM log");
 if (true) break;

case 17:
this.state = 22;
// The shared filter is used only when it has more than one character and the filter checkbox value
// is true. An empty or one-character filter is ignored.
if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 22;
// The filter text is inserted as it stands after WHERE, with COLLATE NOCASE appended after it.
_query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.LogImpl("798697288","Query: "+_query_export.ToString(),0);
// Temporary prefill values for call, locator and height. They stay empty unless the lookup or the
// setup page supplies something.
_cd_t_h_nn = "";
_cd_t_ownlocator = "";
_cd_t_owncall = "";
 if (true) break;

case 23:
this.state = 38;
// Opens a protected region. Any exception before it closes jumps to state 37, which logs it, and
// the setup-page fallbacks still run afterwards.
this.catchState = 37;
this.state = 25;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 37;
anywheresoftware.b4a.keywords.Common.LogImpl("798697295","-+-+-+-+-+-+-+-+-+-+-+-+-",0);
// Stage 0: the first-row lookup is under way.
parent._err_pos = (byte) (0);
_map_von.Initialize();
// executemap returns one row of the filtered query as a map from column name to value. Its vomberg
// column decides whether a reference lookup runs.
_map_von = parent._dbutils._executemap(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.LogImpl("798697300",BA.ObjectToString(_map_von),0);
 if (true) break;

case 26:
this.state = 35;
// A non-empty vomberg value starts the asynchronous reference lookup. An empty value skips both
// the lookup and the /p suffix step.
if (!_map_von.Get((Object)("vomberg")).equals((Object)(""))) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
// Waits for the lookup's complete event. resume is called again and continues at state 454 with
// the returned map.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._get_gma_refs._refinfo_abfragen(BA.ObjectToString(_map_von.Get((Object)("vomberg")))));
this.state = 454;
return;

case 29:
this.state = 34;
// After a lookup, the setup page's own call gets the suffix /p, so a label text X becomes X/p. An
// empty label leaves the call for the fallback that follows.
if (!parent._main._setuppage._lbl_own_call.getText().equals("")) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 34;
_cd_t_owncall = parent._main._setuppage._lbl_own_call.getText()+"/p";
 if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
this.state = 38;
 if (true) break;

// Catch state of the lookup region. It logs the exception and continues with whatever temporary
// values were set before the failure.
case 37:
this.state = 38;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798697311","Error bei von",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798697312",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 38:
this.state = 43;
this.catchState = 0;
// Falls back to the plain setup call only when no call was produced yet. A call already carrying
// /p is kept.
if (!parent._main._setuppage._lbl_own_call.getText().equals("") && (_cd_t_owncall).equals("")) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 43;
_cd_t_owncall = parent._main._setuppage._lbl_own_call.getText();
 if (true) break;

case 43:
this.state = 44;
 if (true) break;

case 44:
this.state = 49;
// The locator falls back to the setup page value unless the lookup already supplied one through
// its loc entry.
if (!parent._main._setuppage._box_setup3_ownloc.getText().equals("") && (_cd_t_ownlocator).equals("")) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 49;
_cd_t_ownlocator = parent._main._setuppage._box_setup3_ownloc.getText();
 if (true) break;

case 49:
this.state = 50;
// Resets every band count field to 0, so a run without stored counts shows 0 rather than leftover
// text.
parent._cd_bm_5_7ghz.setText(BA.NumberToString(0));
parent._cd_bm_3_4ghz.setText(BA.NumberToString(0));
parent._cd_bm_2_3ghz.setText(BA.NumberToString(0));
parent._cd_bm_1_3ghz.setText(BA.NumberToString(0));
parent._cd_bm_432mhz.setText(BA.NumberToString(0));
parent._cd_bm_144mhz.setText(BA.NumberToString(0));
parent._cd_bm_70mhz.setText(BA.NumberToString(0));
parent._cd_bm_50mhz.setText(BA.NumberToString(0));
parent._cd_bm_10ghz.setText(BA.NumberToString(0));
parent._cd_bm_24ghz.setText(BA.NumberToString(0));
parent._cd_bm_47ghz.setText(BA.NumberToString(0));
parent._cd_bm_76ghz.setText(BA.NumberToString(0));
parent._cd_bm_120ghz.setText(BA.NumberToString(0));
parent._cd_bm_144ghz.setText(BA.NumberToString(0));
parent._cd_bm_248ghz.setText(BA.NumberToString(0));
// Fills the class selector and selects the first entry. A stored CD_Klasse index replaces this
// choice when data_edi is already initialized.
parent._cd_klasse.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Single","Multi","Checklog"}));
parent._cd_klasse.setSelectedIndex((int) (0));
if (true) break;

case 50:
this.state = 59;
// An already initialized shared data_edi map is used first. Otherwise it is initialized and read
// from the encoded UD setup.
if (parent._starter._data_edi.IsInitialized()) { 
this.state = 52;
}else {
this.state = 58;
}if (true) break;

case 52:
this.state = 53;
 if (true) break;

case 53:
this.state = 56;
// A map with no CD_OwnName, or an empty one, is replaced by the encoded UD setup before the band
// counts are read from it.
if (parent._starter._data_edi.GetDefault((Object)("CD_OwnName"),(Object)("")).equals((Object)(""))) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
parent._starter._data_edi = parent._servicemodul._readsetupmapencoded("UD");
 if (true) break;

case 56:
this.state = 59;
// Band counts come from data_edi with 0 as default. Their keys use underscores in the band name,
// for example CD_BM_1_3GHz.
parent._cd_bm_5_7ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_5_7GHz"),(Object)(0))));
parent._cd_bm_3_4ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_3_4GHz"),(Object)(0))));
parent._cd_bm_2_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_2_3GHz"),(Object)(0))));
parent._cd_bm_1_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_1_3GHz"),(Object)(0))));
parent._cd_bm_432mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_432MHz"),(Object)(0))));
parent._cd_bm_144mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_144MHz"),(Object)(0))));
parent._cd_bm_70mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_70MHz"),(Object)(0))));
parent._cd_bm_50mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_50MHz"),(Object)(0))));
parent._cd_bm_10ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_10GHz"),(Object)(0))));
parent._cd_bm_24ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_24GHz"),(Object)(0))));
parent._cd_bm_47ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_47GHz"),(Object)(0))));
parent._cd_bm_76ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_76GHz"),(Object)(0))));
parent._cd_bm_120ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_120GHz"),(Object)(0))));
parent._cd_bm_144ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_144GHz"),(Object)(0))));
parent._cd_bm_248ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_BM_248GHz"),(Object)(0))));
// CD_Klasse holds the selected index: 2 selects Checklog and 0 selects Single.
parent._cd_klasse.setSelectedIndex((int)(BA.ObjectToNumber(parent._starter._data_edi.GetDefault((Object)("CD_Klasse"),(Object)(0)))));
parent._cd_remarks_ml._settext(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("Comment"),(Object)(""))));
 if (true) break;

case 58:
this.state = 59;
// Initialize is followed by reassignment from readsetupmapencoded, so the map used below is the
// one that call returns.
parent._starter._data_edi.Initialize();
parent._starter._data_edi = parent._servicemodul._readsetupmapencoded("UD");
 if (true) break;

case 59:
this.state = 60;
// Call, locator and height prefer stored values and fall back to the temporary prefill values.
// Every other field defaults to empty text.
parent._cd_owncall.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_OwnCall"),(Object)(_cd_t_owncall))));
parent._cd_contestname.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_ContestName"),(Object)(""))));
parent._cd_ownlocator.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_OwnLocator"),(Object)(_cd_t_ownlocator))));
parent._cd_excange.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Excange"),(Object)(""))));
parent._cd_ownname.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_OwnName"),(Object)(""))));
parent._cd_adress_1.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Adress_1"),(Object)(""))));
parent._cd_adress_2.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Adress_2"),(Object)(""))));
parent._cd_email.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_eMail"),(Object)(""))));
parent._cd_club.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Club"),(Object)(""))));
parent._cd_plz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_PLZ"),(Object)(""))));
parent._cd_city.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_City"),(Object)(""))));
parent._cd_h_ant.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_h_Ant"),(Object)(""))));
parent._cd_h_nn.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_h_NN"),(Object)(_cd_t_h_nn))));
parent._cd_eq_50mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_50MHZ"),(Object)(""))));
parent._cd_tx_pwr_50mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_50MHZ"),(Object)(""))));
parent._cd_antenne_50mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_50MHz"),(Object)(""))));
parent._cd_eq_70mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_70MHZ"),(Object)(""))));
parent._cd_eq_70mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_70MHZ"),(Object)(""))));
parent._cd_tx_pwr_70mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_70MHZ"),(Object)(""))));
parent._cd_antenne_70mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_70MHz"),(Object)(""))));
parent._cd_eq_144mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_144MHZ"),(Object)(""))));
parent._cd_eq_144mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_144MHZ"),(Object)(""))));
parent._cd_tx_pwr_144mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_144MHZ"),(Object)(""))));
parent._cd_antenne_144mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_144MHz"),(Object)(""))));
parent._cd_eq_432mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_432MHZ"),(Object)(""))));
parent._cd_eq_432mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_432MHZ"),(Object)(""))));
parent._cd_tx_pwr_432mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_432MHZ"),(Object)(""))));
parent._cd_antenne_432mhz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_432MHz"),(Object)(""))));
parent._cd_eq_1_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_1_3GHZ"),(Object)(""))));
parent._cd_eq_1_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_1_3GHZ"),(Object)(""))));
parent._cd_tx_pwr_1_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_1_3GHZ"),(Object)(""))));
parent._cd_antenne_1_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_1_3GHz"),(Object)(""))));
parent._cd_eq_2_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_2_3GHZ"),(Object)(""))));
parent._cd_eq_2_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_2_3GHZ"),(Object)(""))));
parent._cd_tx_pwr_2_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_2_3GHZ"),(Object)(""))));
parent._cd_antenne_2_3ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_2_3GHz"),(Object)(""))));
parent._cd_eq_3_4ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_3_4GHZ"),(Object)(""))));
parent._cd_eq_3_4ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_3_4GHZ"),(Object)(""))));
parent._cd_tx_pwr_3_4ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_3_4GHZ"),(Object)(""))));
parent._cd_antenne_3_4ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_3_4GHz"),(Object)(""))));
parent._cd_eq_5_7ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_5_7GHZ"),(Object)(""))));
parent._cd_eq_5_7ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_5_7GHZ"),(Object)(""))));
parent._cd_tx_pwr_5_7ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_5_7GHZ"),(Object)(""))));
parent._cd_antenne_5_7ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_5_7GHz"),(Object)(""))));
parent._cd_eq_10ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_10GHZ"),(Object)(""))));
parent._cd_eq_10ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_10GHZ"),(Object)(""))));
parent._cd_tx_pwr_10ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_10GHZ"),(Object)(""))));
parent._cd_antenne_10ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_10GHz"),(Object)(""))));
parent._cd_eq_24ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_24GHZ"),(Object)(""))));
parent._cd_eq_24ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_24GHZ"),(Object)(""))));
parent._cd_tx_pwr_24ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_24GHZ"),(Object)(""))));
parent._cd_antenne_24ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_24GHz"),(Object)(""))));
parent._cd_eq_47ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_47GHZ"),(Object)(""))));
parent._cd_eq_47ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_47GHZ"),(Object)(""))));
parent._cd_tx_pwr_47ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_47GHZ"),(Object)(""))));
parent._cd_antenne_47ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_47GHZ"),(Object)(""))));
parent._cd_eq_76ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_76GHZ"),(Object)(""))));
parent._cd_eq_76ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_76GHZ"),(Object)(""))));
parent._cd_tx_pwr_76ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_76GHZ"),(Object)(""))));
parent._cd_antenne_76ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_76GHZ"),(Object)(""))));
parent._cd_eq_120ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_120GHZ"),(Object)(""))));
parent._cd_eq_120ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_120GHZ"),(Object)(""))));
parent._cd_tx_pwr_120ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_120GHZ"),(Object)(""))));
parent._cd_antenne_120ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_120GHz"),(Object)(""))));
parent._cd_eq_144ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_144GHZ"),(Object)(""))));
parent._cd_eq_144ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_144GHZ"),(Object)(""))));
parent._cd_tx_pwr_144ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_144GHZ"),(Object)(""))));
parent._cd_antenne_144ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_144GHZ"),(Object)(""))));
parent._cd_eq_248ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_248GHZ"),(Object)(""))));
parent._cd_eq_248ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Eq_248GHZ"),(Object)(""))));
parent._cd_tx_pwr_248ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_TX_Pwr_248GHZ"),(Object)(""))));
parent._cd_antenne_248ghz.setText(BA.ObjectToString(parent._starter._data_edi.GetDefault((Object)("CD_Antenne_248GHZ"),(Object)(""))));
// Any non-zero value keeps the dialog loop running. Setting 1 here makes sure the dialog is shown
// at least once.
_fehlt = 1;
 if (true) break;

case 60:
this.state = 149;
// Dialog loop. It repeats while _fehlt is non-zero, which ends when all checks pass or Ignorieren
// is chosen. A cancel leaves the loop directly.
if (_fehlt != 0) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 63;
_rs = new Common.ResumableSubWrapper();
// Shows the same panel on every round, so the entries and red markers from the last check stay
// visible. The title is the localized txt_start text.
_rs = parent._cld_edi._showcustom(_p,parent._main._loc._localize("txt_start"),"","Cancel");
// Waits for the dialog to close. Its button result arrives at state 455 and is stored in _ret.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 455;
return;

case 63:
this.state = 72;
// -3: dialog cancelled
if (_ret == -3) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
 if (true) break;

case 66:
this.state = 71;
this.catchState = 70;
this.state = 68;
 if (true) break;

case 68:
this.state = 71;
this.catchState = 70;
// On cancel, the window position is saved under EDI before leaving the loop. A failure while
// saving is only logged.
parent._starter._formtomap_save2(_form.getWindowLeft(),_form.getWindowTop(),_form.getWindowHeight(),_form.getWindowWidth(),"EDI");
 if (true) break;

case 70:
this.state = 71;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798697456",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 71:
this.state = 72;
this.catchState = 0;
// Leaves the loop for the decision on _ret, which sends a cancel to the abort step.
this.state = 149;
 if (true) break;

case 72:
this.state = 73;
// Clears earlier red markers, so only the fields that fail this round stay highlighted.
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_owncall.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_ownlocator.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_adress_1.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_plz.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_city.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_email.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
// Assumes success for this round. Each failing check below sets _fehlt to 2 and appends its label
// to _sb.
_fehlt = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
 if (true) break;

case 73:
this.state = 76;
// The first check appends its label without a separator because _sb is still empty at that point.
if (parent._cd_owncall.getText().length()<3) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
_fehlt = 2;
// Marks the failing field with the light red RGB 255, 102, 102 background.
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_owncall.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
_sb.Append("eigenes Call");
 if (true) break;

case 76:
this.state = 85;
// A locator shorter than six characters fails, so a four-character value is rejected.
if (parent._cd_ownlocator.getText().length()<6) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 79;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_ownlocator.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 79:
this.state = 84;
// Separator rule shared by every later check: a comma and line break are added only when _sb
// already holds more than one character. After a call failure, the text becomes eigenes Call, a
// comma, a new line, then Locator fehlt oder ist fehlerhaft.
if (_sb.getLength()>1) { 
this.state = 81;
}if (true) break;

case 81:
this.state = 84;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 84:
this.state = 85;
_sb.Append("Locator fehlt oder ist fehlerhaft");
 if (true) break;

case 85:
this.state = 94;
if (parent._cd_adress_1.getText().length()<3) { 
this.state = 87;
}if (true) break;

case 87:
this.state = 88;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_adress_1.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 88:
this.state = 93;
if (_sb.getLength()>1) { 
this.state = 90;
}if (true) break;

case 90:
this.state = 93;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 93:
this.state = 94;
_sb.Append("Anschrift");
 if (true) break;

case 94:
this.state = 103;
// The postal code needs at least five characters, so four digits fail.
if (parent._cd_plz.getText().length()<5) { 
this.state = 96;
}if (true) break;

case 96:
this.state = 97;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_plz.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 97:
this.state = 102;
if (_sb.getLength()>1) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 102;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 102:
this.state = 103;
_sb.Append("PLZ");
 if (true) break;

case 103:
this.state = 112;
// City needs at least three characters.
if (parent._cd_city.getText().length()<3) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_city.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 106:
this.state = 111;
if (_sb.getLength()>1) { 
this.state = 108;
}if (true) break;

case 108:
this.state = 111;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 111:
this.state = 112;
_sb.Append("Stadt (City)");
 if (true) break;

case 112:
this.state = 121;
// The e-mail entry needs at least six characters. Its content is not checked any further.
if (parent._cd_email.getText().length()<6) { 
this.state = 114;
}if (true) break;

case 114:
this.state = 115;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_email.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 115:
this.state = 120;
if (_sb.getLength()>1) { 
this.state = 117;
}if (true) break;

case 117:
this.state = 120;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 120:
this.state = 121;
_sb.Append("eMail Adresse");
 if (true) break;

case 121:
this.state = 130;
// Both height entries only need to be non-empty.
if (parent._cd_h_ant.getText().length()<1) { 
this.state = 123;
}if (true) break;

case 123:
this.state = 124;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_h_ant.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 124:
this.state = 129;
if (_sb.getLength()>1) { 
this.state = 126;
}if (true) break;

case 126:
this.state = 129;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 129:
this.state = 130;
_sb.Append("Antennenh\u00f6he \u00fcber Grund");
 if (true) break;

case 130:
this.state = 139;
if (parent._cd_h_nn.getText().length()<1) { 
this.state = 132;
}if (true) break;

case 132:
this.state = 133;
_fehlt = 2;
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) parent._cd_h_nn.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB(255,102,102)));
 if (true) break;

case 133:
this.state = 138;
if (_sb.getLength()>1) { 
this.state = 135;
}if (true) break;

case 135:
this.state = 138;
_sb.Append(",");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 138:
this.state = 139;
_sb.Append("Antennenh\u00f6he \u00fcber NN");
 if (true) break;

case 139:
// without missing entries no message box is shown, so nothing to wait for
this.state = 148;
if (_fehlt>1) { 
this.state = 141;
}if (true) break;

case 141:
this.state = 144;
// Lists the missing entries. o.k. goes back to the dialog for correction, and Ignorieren accepts
// the entries as they are.
B4XViewWrapper.XUI.Msgbox2Async(ba,"Eintragungen fehlen"+anywheresoftware.b4a.keywords.Common.CRLF+_sb.ToString(),"Fehlt","o.k.","Ignorieren","",(Image) anywheresoftware.b4a.keywords.Common.Null);
 if (true) break;

case 144:
this.state = 145;
// Waits for the message box. Its button result arrives at state 456 and is stored in _res.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 456;
return;

case 145:
this.state = 148;
// -3: "Ignorieren" chosen
if (_res == -3) { 
this.state = 147;
}if (true) break;

case 147:
this.state = 148;
// Ignoring ends the loop even though some checks failed, and the red markers remain on screen.
_fehlt = 0;
 if (true) break;

case 148:
// Back to the loop test. A round with failed checks that was not ignored shows the dialog again.
this.state = 60;
 if (true) break;

case 149:
// Only the confirm result -1 continues to the export. Cancel and any other value go to the abort
// step that sets _finish_abbruch.
this.state = 443;
// -1: dialog confirmed
if (_ret == -1) { 
this.state = 151;
}else {
this.state = 442;
}if (true) break;

case 151:
this.state = 152;
 if (true) break;

case 152:
this.state = 161;
this.catchState = 160;
this.state = 154;
 if (true) break;

case 154:
this.state = 155;
this.catchState = 160;
// data_edi is rebuilt from scratch, so only the keys written here remain in the shared map
// afterwards.
parent._starter._data_edi.Initialize();
parent._starter._data_edi.Put((Object)("CD_OwnCall"),(Object)(parent._cd_owncall.getText()));
parent._starter._data_edi.Put((Object)("CD_ContestName"),(Object)(parent._cd_contestname.getText()));
parent._starter._data_edi.Put((Object)("CD_OwnLocator"),(Object)(parent._cd_ownlocator.getText()));
parent._starter._data_edi.Put((Object)("CD_Excange"),(Object)(parent._cd_excange.getText()));
parent._starter._data_edi.Put((Object)("CD_OwnName"),(Object)(parent._cd_ownname.getText()));
parent._starter._data_edi.Put((Object)("CD_Adress_1"),(Object)(parent._cd_adress_1.getText()));
parent._starter._data_edi.Put((Object)("CD_Adress_2"),(Object)(parent._cd_adress_2.getText()));
parent._starter._data_edi.Put((Object)("CD_eMail"),(Object)(parent._cd_email.getText()));
parent._starter._data_edi.Put((Object)("CD_Club"),(Object)(parent._cd_club.getText()));
parent._starter._data_edi.Put((Object)("CD_PLZ"),(Object)(parent._cd_plz.getText()));
parent._starter._data_edi.Put((Object)("CD_City"),(Object)(parent._cd_city.getText()));
parent._starter._data_edi.Put((Object)("CD_h_Ant"),(Object)(parent._cd_h_ant.getText()));
parent._starter._data_edi.Put((Object)("CD_h_NN"),(Object)(parent._cd_h_nn.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_5_7GHz"),(Object)(parent._cd_bm_5_7ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_3_4GHz"),(Object)(parent._cd_bm_3_4ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_2_3GHz"),(Object)(parent._cd_bm_2_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_1_3GHz"),(Object)(parent._cd_bm_1_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_432MHz"),(Object)(parent._cd_bm_432mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_144MHz"),(Object)(parent._cd_bm_144mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_70MHz"),(Object)(parent._cd_bm_70mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_50MHz"),(Object)(parent._cd_bm_50mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_10GHz"),(Object)(parent._cd_bm_10ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_24GHz"),(Object)(parent._cd_bm_24ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_47GHz"),(Object)(parent._cd_bm_47ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_76GHz"),(Object)(parent._cd_bm_76ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_120GHz"),(Object)(parent._cd_bm_120ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_144GHz"),(Object)(parent._cd_bm_144ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_BM_248GHz"),(Object)(parent._cd_bm_248ghz.getText()));
// Stores the selected index, matching how CD_Klasse is read when the dialog opens.
parent._starter._data_edi.Put((Object)("CD_Klasse"),(Object)(parent._cd_klasse.getSelectedIndex()));
parent._starter._data_edi.Put((Object)("Comment"),(Object)(parent._cd_remarks_ml._gettext()));
parent._starter._data_edi.Put((Object)("CD_Eq_50MHZ"),(Object)(parent._cd_eq_50mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_50MHZ"),(Object)(parent._cd_tx_pwr_50mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_50MHz"),(Object)(parent._cd_antenne_50mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_70MHZ"),(Object)(parent._cd_eq_70mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_70MHZ"),(Object)(parent._cd_eq_70mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_70MHZ"),(Object)(parent._cd_tx_pwr_70mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_70MHz"),(Object)(parent._cd_antenne_70mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_144MHZ"),(Object)(parent._cd_eq_144mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_144MHZ"),(Object)(parent._cd_eq_144mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_144MHZ"),(Object)(parent._cd_tx_pwr_144mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_144MHz"),(Object)(parent._cd_antenne_144mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_432MHZ"),(Object)(parent._cd_eq_432mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_432MHZ"),(Object)(parent._cd_eq_432mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_432MHZ"),(Object)(parent._cd_tx_pwr_432mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_432MHz"),(Object)(parent._cd_antenne_432mhz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_1_3GHZ"),(Object)(parent._cd_eq_1_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_1_3GHZ"),(Object)(parent._cd_eq_1_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_1_3GHZ"),(Object)(parent._cd_tx_pwr_1_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_1_3GHz"),(Object)(parent._cd_antenne_1_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_2_3GHZ"),(Object)(parent._cd_eq_2_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_2_3GHZ"),(Object)(parent._cd_eq_2_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_2_3GHZ"),(Object)(parent._cd_tx_pwr_2_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_2_3GHz"),(Object)(parent._cd_antenne_2_3ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_3_4GHZ"),(Object)(parent._cd_eq_3_4ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_3_4GHZ"),(Object)(parent._cd_eq_3_4ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_3_4GHZ"),(Object)(parent._cd_tx_pwr_3_4ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_3_4GHz"),(Object)(parent._cd_antenne_3_4ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_5_7GHZ"),(Object)(parent._cd_eq_5_7ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_5_7GHZ"),(Object)(parent._cd_eq_5_7ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_5_7GHZ"),(Object)(parent._cd_tx_pwr_5_7ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_5_7GHz"),(Object)(parent._cd_antenne_5_7ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_10GHZ"),(Object)(parent._cd_eq_10ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_10GHZ"),(Object)(parent._cd_eq_10ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_10GHZ"),(Object)(parent._cd_tx_pwr_10ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_10GHz"),(Object)(parent._cd_antenne_10ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_24GHZ"),(Object)(parent._cd_eq_24ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_24GHZ"),(Object)(parent._cd_eq_24ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_24GHZ"),(Object)(parent._cd_tx_pwr_24ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_24GHz"),(Object)(parent._cd_antenne_24ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_47GHZ"),(Object)(parent._cd_eq_47ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_47GHZ"),(Object)(parent._cd_eq_47ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_47GHZ"),(Object)(parent._cd_tx_pwr_47ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_47GHZ"),(Object)(parent._cd_antenne_47ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_76GHZ"),(Object)(parent._cd_eq_76ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_76GHZ"),(Object)(parent._cd_eq_76ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_76GHZ"),(Object)(parent._cd_tx_pwr_76ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_76GHZ"),(Object)(parent._cd_antenne_76ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_120GHZ"),(Object)(parent._cd_eq_120ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_120GHZ"),(Object)(parent._cd_eq_120ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_120GHZ"),(Object)(parent._cd_tx_pwr_120ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_120GHz"),(Object)(parent._cd_antenne_120ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_144GHZ"),(Object)(parent._cd_eq_144ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_144GHZ"),(Object)(parent._cd_eq_144ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_144GHZ"),(Object)(parent._cd_tx_pwr_144ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_144GHZ"),(Object)(parent._cd_antenne_144ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_248GHZ"),(Object)(parent._cd_eq_248ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Eq_248GHZ"),(Object)(parent._cd_eq_248ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_TX_Pwr_248GHZ"),(Object)(parent._cd_tx_pwr_248ghz.getText()));
parent._starter._data_edi.Put((Object)("CD_Antenne_248GHZ"),(Object)(parent._cd_antenne_248ghz.getText()));
 if (true) break;

case 155:
this.state = 158;
// Only when this is checked is the personal and equipment subset persisted. Call, locator, contest
// name, heights, counts and class are not part of it.
if (parent._cd_edi_save_perso.getChecked()) { 
this.state = 157;
}if (true) break;

case 157:
this.state = 158;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("CD_OwnName"),(Object)(parent._cd_ownname.getText()));
_m.Put((Object)("CD_Adress_1"),(Object)(parent._cd_adress_1.getText()));
_m.Put((Object)("CD_Adress_2"),(Object)(parent._cd_adress_2.getText()));
_m.Put((Object)("CD_eMail"),(Object)(parent._cd_email.getText()));
_m.Put((Object)("CD_Club"),(Object)(parent._cd_club.getText()));
_m.Put((Object)("CD_PLZ"),(Object)(parent._cd_plz.getText()));
_m.Put((Object)("CD_City"),(Object)(parent._cd_city.getText()));
_m.Put((Object)("CD_Eq_50MHZ"),(Object)(parent._cd_eq_50mhz.getText()));
_m.Put((Object)("CD_TX_Pwr_50MHZ"),(Object)(parent._cd_tx_pwr_50mhz.getText()));
_m.Put((Object)("CD_Antenne_50MHz"),(Object)(parent._cd_antenne_50mhz.getText()));
_m.Put((Object)("CD_Eq_70MHZ"),(Object)(parent._cd_eq_70mhz.getText()));
_m.Put((Object)("CD_Eq_70MHZ"),(Object)(parent._cd_eq_70mhz.getText()));
_m.Put((Object)("CD_TX_Pwr_70MHZ"),(Object)(parent._cd_tx_pwr_70mhz.getText()));
_m.Put((Object)("CD_Antenne_70MHz"),(Object)(parent._cd_antenne_70mhz.getText()));
_m.Put((Object)("CD_Eq_144MHZ"),(Object)(parent._cd_eq_144mhz.getText()));
_m.Put((Object)("CD_Eq_144MHZ"),(Object)(parent._cd_eq_144mhz.getText()));
_m.Put((Object)("CD_TX_Pwr_144MHZ"),(Object)(parent._cd_tx_pwr_144mhz.getText()));
_m.Put((Object)("CD_Antenne_144MHz"),(Object)(parent._cd_antenne_144mhz.getText()));
_m.Put((Object)("CD_Eq_432MHZ"),(Object)(parent._cd_eq_432mhz.getText()));
_m.Put((Object)("CD_Eq_432MHZ"),(Object)(parent._cd_eq_432mhz.getText()));
_m.Put((Object)("CD_TX_Pwr_432MHZ"),(Object)(parent._cd_tx_pwr_432mhz.getText()));
_m.Put((Object)("CD_Antenne_432MHz"),(Object)(parent._cd_antenne_432mhz.getText()));
_m.Put((Object)("CD_Eq_1_3GHZ"),(Object)(parent._cd_eq_1_3ghz.getText()));
_m.Put((Object)("CD_Eq_1_3GHZ"),(Object)(parent._cd_eq_1_3ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_1_3GHZ"),(Object)(parent._cd_tx_pwr_1_3ghz.getText()));
_m.Put((Object)("CD_Antenne_1_3GHz"),(Object)(parent._cd_antenne_1_3ghz.getText()));
_m.Put((Object)("CD_Eq_2_3GHZ"),(Object)(parent._cd_eq_2_3ghz.getText()));
_m.Put((Object)("CD_Eq_2_3GHZ"),(Object)(parent._cd_eq_2_3ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_2_3GHZ"),(Object)(parent._cd_tx_pwr_2_3ghz.getText()));
_m.Put((Object)("CD_Antenne_2_3GHz"),(Object)(parent._cd_antenne_2_3ghz.getText()));
_m.Put((Object)("CD_Eq_3_4GHZ"),(Object)(parent._cd_eq_3_4ghz.getText()));
_m.Put((Object)("CD_Eq_3_4GHZ"),(Object)(parent._cd_eq_3_4ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_3_4GHZ"),(Object)(parent._cd_tx_pwr_3_4ghz.getText()));
_m.Put((Object)("CD_Antenne_3_4GHz"),(Object)(parent._cd_antenne_3_4ghz.getText()));
_m.Put((Object)("CD_Eq_5_7GHZ"),(Object)(parent._cd_eq_5_7ghz.getText()));
_m.Put((Object)("CD_Eq_5_7GHZ"),(Object)(parent._cd_eq_5_7ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_5_7GHZ"),(Object)(parent._cd_tx_pwr_5_7ghz.getText()));
_m.Put((Object)("CD_Antenne_5_7GHz"),(Object)(parent._cd_antenne_5_7ghz.getText()));
_m.Put((Object)("CD_Eq_10GHZ"),(Object)(parent._cd_eq_10ghz.getText()));
_m.Put((Object)("CD_Eq_10GHZ"),(Object)(parent._cd_eq_10ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_10GHZ"),(Object)(parent._cd_tx_pwr_10ghz.getText()));
_m.Put((Object)("CD_Antenne_10GHz"),(Object)(parent._cd_antenne_10ghz.getText()));
_m.Put((Object)("CD_Eq_24GHZ"),(Object)(parent._cd_eq_24ghz.getText()));
_m.Put((Object)("CD_Eq_24GHZ"),(Object)(parent._cd_eq_24ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_24GHZ"),(Object)(parent._cd_tx_pwr_24ghz.getText()));
_m.Put((Object)("CD_Antenne_24GHz"),(Object)(parent._cd_antenne_24ghz.getText()));
_m.Put((Object)("CD_Eq_47GHZ"),(Object)(parent._cd_eq_47ghz.getText()));
_m.Put((Object)("CD_Eq_47GHZ"),(Object)(parent._cd_eq_47ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_47GHZ"),(Object)(parent._cd_tx_pwr_47ghz.getText()));
_m.Put((Object)("CD_Antenne_47GHZ"),(Object)(parent._cd_antenne_47ghz.getText()));
_m.Put((Object)("CD_Eq_76GHZ"),(Object)(parent._cd_eq_76ghz.getText()));
_m.Put((Object)("CD_Eq_76GHZ"),(Object)(parent._cd_eq_76ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_76GHZ"),(Object)(parent._cd_tx_pwr_76ghz.getText()));
_m.Put((Object)("CD_Antenne_76GHZ"),(Object)(parent._cd_antenne_76ghz.getText()));
_m.Put((Object)("CD_Eq_120GHZ"),(Object)(parent._cd_eq_120ghz.getText()));
_m.Put((Object)("CD_Eq_120GHZ"),(Object)(parent._cd_eq_120ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_120GHZ"),(Object)(parent._cd_tx_pwr_120ghz.getText()));
_m.Put((Object)("CD_Antenne_120GHz"),(Object)(parent._cd_antenne_120ghz.getText()));
_m.Put((Object)("CD_Eq_144GHZ"),(Object)(parent._cd_eq_144ghz.getText()));
_m.Put((Object)("CD_Eq_144GHZ"),(Object)(parent._cd_eq_144ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_144GHZ"),(Object)(parent._cd_tx_pwr_144ghz.getText()));
_m.Put((Object)("CD_Antenne_144GHZ"),(Object)(parent._cd_antenne_144ghz.getText()));
_m.Put((Object)("CD_Eq_248GHZ"),(Object)(parent._cd_eq_248ghz.getText()));
_m.Put((Object)("CD_Eq_248GHZ"),(Object)(parent._cd_eq_248ghz.getText()));
_m.Put((Object)("CD_TX_Pwr_248GHZ"),(Object)(parent._cd_tx_pwr_248ghz.getText()));
_m.Put((Object)("CD_Antenne_248GHZ"),(Object)(parent._cd_antenne_248ghz.getText()));
// Writes the subset to the encoded setup under UD, the same name the dialog reads from when
// data_edi is empty or lacks CD_OwnName.
parent._servicemodul._writesetupmapencodet("UD",_m);
 if (true) break;

case 158:
this.state = 161;
 if (true) break;

case 160:
this.state = 161;
this.catchState = 0;
// Any failure while storing the entries is logged, and the export continues.
anywheresoftware.b4a.keywords.Common.LogImpl("798697706",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 161:
this.state = 162;
this.catchState = 0;
// Initializes the DXCC module before the loop, because each row calls its get_dxcc.
parent._dxcc_modul._initialize();
// Rebuilds the query from the same base and filter rules as the first lookup, now with an optional
// sort.
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
 if (true) break;

case 162:
this.state = 167;
if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked) { 
this.state = 164;
}if (true) break;

case 164:
this.state = 167;
_query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 167:
this.state = 168;
 if (true) break;

case 168:
this.state = 171;
// ORDER BY is placed after the WHERE clause. A sort text of one character or less adds nothing.
if (parent._varsort.length()>1) { 
this.state = 170;
}if (true) break;

case 170:
this.state = 171;
_query_export.Append(" ORDER BY "+parent._varsort);
 if (true) break;

case 171:
this.state = 172;
anywheresoftware.b4a.keywords.Common.LogImpl("798697719","Query: "+_query_export.ToString(),0);
 if (true) break;

case 172:
this.state = 440;
// Opens the protected region for reading and processing rows. Any exception goes to state 429,
// which reports the last row read.
this.catchState = 429;
this.state = 174;
 if (true) break;

case 174:
this.state = 175;
this.catchState = 429;
// Stage 1: the full query is under way.
parent._err_pos = (byte) (1);
_liste_in.Initialize();
// Reads every matching row into memory as a list of string arrays, one element per column.
_liste_in = parent._dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("798697725","CL_1: "+BA.NumberToString(_liste_in.getSize()),0);
// The file name is fetched before the size check, so it is taken even when no rows came back.
parent._exdatei = parent._getdateiname();
parent._err_pos = (byte) (2);
_vartowrite.Initialize();
 if (true) break;

case 175:
this.state = 427;
// With no rows, all band work is skipped and the sequence goes straight to recording the count and
// closing the database.
if (_liste_in.getSize()>0) { 
this.state = 177;
}if (true) break;

case 177:
this.state = 178;
// Per band there is a list of formatted lines, a distance sum, a map of distinct received locators
// and a map of distinct calls. All fifteen of each start empty on every export.
_listetowrite_50mhz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_70mhz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_144mhz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_432mhz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_1_3ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_2_3ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_3_4ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_5_7ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_10ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_24ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_47ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_76ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_120ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_144ghz = new anywheresoftware.b4a.objects.collections.List();
_listetowrite_248ghz = new anywheresoftware.b4a.objects.collections.List();
// Distance sums per band start at 0 for this export.
_sum_entfernung_50mhz = 0;
_sum_entfernung_70mhz = 0;
_sum_entfernung_144mhz = 0;
_sum_entfernung_432mhz = 0;
_sum_entfernung_1_3ghz = 0;
_sum_entfernung_2_3ghz = 0;
_sum_entfernung_3_4ghz = 0;
_sum_entfernung_5_7ghz = 0;
_sum_entfernung_10ghz = 0;
_sum_entfernung_24ghz = 0;
_sum_entfernung_47ghz = 0;
_sum_entfernung_76ghz = 0;
_sum_entfernung_120ghz = 0;
_sum_entfernung_144ghz = 0;
_sum_entfernung_248ghz = 0;
_map_wwl_50mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_70mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_144mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_432mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_1_3ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_2_3ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_3_4ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_5_7ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_10ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_24ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_47ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_76ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_120ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_144ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_wwl_248ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_50mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_70mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_144mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_432mhz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_1_3ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_2_3ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_3_4ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_5_7ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_10ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_24ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_47ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_76ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_120ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_144ghz = new anywheresoftware.b4a.objects.collections.Map();
_map_calls_248ghz = new anywheresoftware.b4a.objects.collections.Map();
// Each collection is initialized right after it is created, because Add and Put on these
// collections need an initialized object.
_listetowrite_50mhz.Initialize();
_listetowrite_70mhz.Initialize();
_listetowrite_144mhz.Initialize();
_listetowrite_432mhz.Initialize();
_listetowrite_1_3ghz.Initialize();
_listetowrite_2_3ghz.Initialize();
_listetowrite_3_4ghz.Initialize();
_listetowrite_5_7ghz.Initialize();
_listetowrite_10ghz.Initialize();
_listetowrite_24ghz.Initialize();
_listetowrite_47ghz.Initialize();
_listetowrite_76ghz.Initialize();
_listetowrite_120ghz.Initialize();
_listetowrite_144ghz.Initialize();
_listetowrite_248ghz.Initialize();
_map_wwl_50mhz.Initialize();
_map_wwl_70mhz.Initialize();
_map_wwl_144mhz.Initialize();
_map_wwl_432mhz.Initialize();
_map_wwl_1_3ghz.Initialize();
_map_wwl_2_3ghz.Initialize();
_map_wwl_3_4ghz.Initialize();
_map_wwl_5_7ghz.Initialize();
_map_wwl_10ghz.Initialize();
_map_wwl_24ghz.Initialize();
_map_wwl_47ghz.Initialize();
_map_wwl_76ghz.Initialize();
_map_wwl_120ghz.Initialize();
_map_wwl_144ghz.Initialize();
_map_wwl_248ghz.Initialize();
_map_calls_50mhz.Initialize();
_map_calls_70mhz.Initialize();
_map_calls_144mhz.Initialize();
_map_calls_432mhz.Initialize();
_map_calls_1_3ghz.Initialize();
_map_calls_2_3ghz.Initialize();
_map_calls_3_4ghz.Initialize();
_map_calls_5_7ghz.Initialize();
_map_calls_10ghz.Initialize();
_map_calls_24ghz.Initialize();
_map_calls_47ghz.Initialize();
_map_calls_76ghz.Initialize();
_map_calls_120ghz.Initialize();
_map_calls_144ghz.Initialize();
_map_calls_248ghz.Initialize();
// _daten collects the summary values handed to write_edi. _datentmp only remembers which locator,
// DXCC and call keys were already seen on each band.
_daten = new anywheresoftware.b4a.objects.collections.Map();
_datentmp = new anywheresoftware.b4a.objects.collections.Map();
_daten.Initialize();
_datentmp.Initialize();
if (true) break;

case 178:
this.state = 336;
// For loop over row indexes 0 to size minus 1 in steps of 1. The test is state 457 and the
// increment is state 458.
step547 = 1;
limit547 = (int) (_liste_in.getSize()-1);
_i = (int) (0);
this.state = 457;
if (true) break;

case 180:
this.state = 181;
anywheresoftware.b4a.keywords.Common.LogImpl("798697856","EDI 2, "+BA.NumberToString(_i),0);
// Columns used from each row: 1 is the Datum value, 2 the time, 3 the call, 4 and 5 the sent and
// received reports, 6 goes to qrg_edi for the band name, 7 is the mode, and 10 goes to getlocator.
_varstr = (String[])(_liste_in.Get(_i));
_vartowrite.Initialize();
// Band name such as 144MHz or 1,3GHz. It selects this row's list, maps and summary keys.
_tmpband = parent._servicemodul._qrg_edi(_varstr[(int) (6)]);
// Drops the first two characters of column 1, so an eight-character value keeps its last six. A
// value shorter than two characters throws and lands in the catch state 429.
_vartowrite.Append(_varstr[(int) (1)].substring((int) (2))+";");
// Keeps hours and minutes only: 14:05:30 becomes 1405. A time without a colon throws when index 1
// is read.
_vartime = Regex.Split(":",_varstr[(int) (2)]);
_vartowrite.Append(_vartime[(int) (0)]+_vartime[(int) (1)]+";");
_vartowrite.Append(_varstr[(int) (3)]+";");
// The mode text is translated through starter._mode_edi using the mode as stored. The report code
// lookup that follows upper-cases the mode first.
_vartowrite.Append(BA.ObjectToString(parent._starter._mode_edi.Get((Object)(_varstr[(int) (7)])))+";");
// Report code from mode_map, with default 0. Code 1 splits reports after two characters, code 2
// after three.
_modebyte = (byte)(int)(BA.ObjectToNumber(parent._starter._mode_map.GetDefault((Object)(_varstr[(int) (7)].toUpperCase()),(Object)(0))));
 if (true) break;

case 181:
this.state = 190;
// A positive code starts both report parts as empty text before the split.
if (_modebyte>0) { 
this.state = 183;
}if (true) break;

case 183:
this.state = 184;
_tmprst = new String[]{"",""};
 if (true) break;

case 184:
this.state = 189;
// switchObjectToInt returns the position of the matching value, so code 1 selects case 0 and code
// 2 case 1. Any other positive code matches no case and leaves both parts empty.
switch (BA.switchObjectToInt(_modebyte,(byte) 1,(byte) 2)) {
case 0:
this.state = 186;
break;
case 1:
this.state = 188;
break;
}
 if (true) break;

case 186:
this.state = 189;
// Code 1: 59001 splits into 59 and 001.
_tmprst[(int) (0)] = _varstr[(int) (4)].substring((int) (0),(int) (2));
_tmprst[(int) (1)] = _varstr[(int) (4)].substring((int) (2));
 if (true) break;

case 188:
this.state = 189;
// Code 2: 599001 splits into 599 and 001.
_tmprst[(int) (0)] = _varstr[(int) (4)].substring((int) (0),(int) (3));
_tmprst[(int) (1)] = _varstr[(int) (4)].substring((int) (3));
 if (true) break;

case 189:
this.state = 190;
 if (true) break;

case 190:
this.state = 191;
// The sent report and sent number are written, each followed by a semicolon.
_vartowrite.Append(_tmprst[(int) (0)]+";");
_vartowrite.Append(_tmprst[(int) (1)]+";");
 if (true) break;

case 191:
this.state = 200;
if (_modebyte>0) { 
this.state = 193;
}if (true) break;

case 193:
this.state = 194;
_tmprst = new String[]{"",""};
 if (true) break;

case 194:
this.state = 199;
// The same two-way split as for the sent report, applied to the received report in column 5.
switch (BA.switchObjectToInt(_modebyte,(byte) 1,(byte) 2)) {
case 0:
this.state = 196;
break;
case 1:
this.state = 198;
break;
}
 if (true) break;

case 196:
this.state = 199;
_tmprst[(int) (0)] = _varstr[(int) (5)].substring((int) (0),(int) (2));
_tmprst[(int) (1)] = _varstr[(int) (5)].substring((int) (2));
 if (true) break;

case 198:
this.state = 199;
_tmprst[(int) (0)] = _varstr[(int) (5)].substring((int) (0),(int) (3));
_tmprst[(int) (1)] = _varstr[(int) (5)].substring((int) (3));
 if (true) break;

case 199:
this.state = 200;
 if (true) break;

case 200:
this.state = 205;
// An empty received number is written as 000. For example, a received report of just 59 with code
// 1 leaves the tail empty and gets 000.
if ((_tmprst[(int) (1)]).equals("")) { 
this.state = 202;
}if (true) break;

case 202:
this.state = 205;
_tmprst[(int) (1)] = "000";
 if (true) break;

case 205:
this.state = 206;
_vartowrite.Append(_tmprst[(int) (0)]+";");
// The double semicolon leaves an empty field before the locator.
_vartowrite.Append(_tmprst[(int) (1)]+";;");
// Received locator from column 10, upper-cased so that a locator's keys in the band maps are the
// same whatever case it was logged in.
_rcvd_locator = parent._servicemodul._getlocator(_varstr[(int) (10)]).toUpperCase();
 if (true) break;

case 206:
this.state = 211;
// An empty locator is written as the fixed text JQ01AA, while _rcvd_locator itself stays empty for
// the distance and mark logic.
if ((_rcvd_locator).equals("")) { 
this.state = 208;
}else {
this.state = 210;
}if (true) break;

case 208:
this.state = 211;
_vartowrite.Append("JQ01AA;");
 if (true) break;

case 210:
this.state = 211;
_vartowrite.Append(_rcvd_locator+";");
 if (true) break;

case 211:
this.state = 242;
// Records the locator in the band's locator map with value 1, so only the number of distinct keys
// matters. A band name outside the fifteen listed skips this step.
switch (BA.switchObjectToInt(_tmpband,"50MHz","70MHz","144MHz","432MHz","1,3GHz","2,3GHz","3,4GHz","5,7GHz","10GHz","24GHz","47GHz","76GHz","120GHz","144GHz","248GHz")) {
case 0:
this.state = 213;
break;
case 1:
this.state = 215;
break;
case 2:
this.state = 217;
break;
case 3:
this.state = 219;
break;
case 4:
this.state = 221;
break;
case 5:
this.state = 223;
break;
case 6:
this.state = 225;
break;
case 7:
this.state = 227;
break;
case 8:
this.state = 229;
break;
case 9:
this.state = 231;
break;
case 10:
this.state = 233;
break;
case 11:
this.state = 235;
break;
case 12:
this.state = 237;
break;
case 13:
this.state = 239;
break;
case 14:
this.state = 241;
break;
}
 if (true) break;

case 213:
this.state = 242;
_map_wwl_50mhz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 215:
this.state = 242;
_map_wwl_70mhz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 217:
this.state = 242;
_map_wwl_144mhz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 219:
this.state = 242;
_map_wwl_432mhz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 221:
this.state = 242;
_map_wwl_1_3ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 223:
this.state = 242;
_map_wwl_2_3ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 225:
this.state = 242;
_map_wwl_3_4ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 227:
this.state = 242;
_map_wwl_5_7ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 229:
this.state = 242;
_map_wwl_10ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 231:
this.state = 242;
_map_wwl_24ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 233:
this.state = 242;
_map_wwl_47ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 235:
this.state = 242;
_map_wwl_76ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 237:
this.state = 242;
_map_wwl_120ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 239:
this.state = 242;
_map_wwl_144ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 241:
this.state = 242;
_map_wwl_248ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 242:
this.state = 243;
// Distance starts at 0 and changes only when a locator is present.
_tmpentfernung = 0;
 if (true) break;

case 243:
this.state = 254;
if (!(_rcvd_locator).equals("")) { 
this.state = 245;
}else {
this.state = 253;
}if (true) break;

case 245:
this.state = 246;
 if (true) break;

case 246:
this.state = 251;
// A received locator equal to the own locator, ignoring case, gets the fixed distance 4 without
// calling getdistloc.
if ((parent._cd_ownlocator.getText().toUpperCase()).equals(_rcvd_locator.toUpperCase())) { 
this.state = 248;
}else {
this.state = 250;
}if (true) break;

case 248:
this.state = 251;
_tmpentfernung = 4;
 if (true) break;

case 250:
this.state = 251;
// Distance between the own and the received locator from the location service, with True passed as
// its third argument.
_tmpentfernung = parent._loc_service._getdistloc(parent._cd_ownlocator.getText(),_rcvd_locator,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 251:
this.state = 254;
 if (true) break;

case 253:
this.state = 254;
_tmpentfernung = 0;
 if (true) break;

case 254:
this.state = 255;
// Writes the distance followed by an empty field.
_vartowrite.Append(BA.NumberToString(_tmpentfernung)).Append(";;");
 if (true) break;

case 255:
this.state = 258;
// The first contact with a locator on a band gets N, but only with a positive distance. A second
// 144MHz row from the same locator gets nothing, and a row without a locator never gets N.
if (_datentmp.ContainsKey((Object)("WWL_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rcvd_locator))+""))==anywheresoftware.b4a.keywords.Common.False && _tmpentfernung>0) { 
this.state = 257;
}if (true) break;

case 257:
this.state = 258;
_vartowrite.Append("N");
_datentmp.Put((Object)("WWL_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rcvd_locator))+""),(Object)(1));
 if (true) break;

case 258:
this.state = 259;
_vartowrite.Append(";");
// Country value for the call from the DXCC module, used per band by the mark that follows.
_tmpdxcc = parent._dxcc_modul._get_dxcc(_varstr[(int) (3)]);
 if (true) break;

case 259:
this.state = 262;
// The first contact with a DXCC value on a band gets N, whatever the distance.
if (_datentmp.ContainsKey((Object)("DXCC_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpdxcc))+""))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 261;
}if (true) break;

case 261:
this.state = 262;
_vartowrite.Append("N");
_datentmp.Put((Object)("DXCC_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpdxcc))+""),(Object)(1));
 if (true) break;

case 262:
this.state = 263;
_vartowrite.Append(";");
 if (true) break;

case 263:
this.state = 300;
// A call already seen on this band is marked D and is not counted again. The key uses the call
// exactly as stored, so calls that differ only in case count separately.
if (_datentmp.ContainsKey((Object)("Double_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (3)]))+""))) { 
this.state = 265;
}else {
this.state = 267;
}if (true) break;

case 265:
this.state = 300;
_vartowrite.Append("D");
 if (true) break;

case 267:
this.state = 268;
// First contact with this call on this band: remember the call and add it to the band's call map.
_datentmp.Put((Object)("Double_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (3)]))+""),(Object)(1));
 if (true) break;

case 268:
this.state = 299;
// Same band switch as above. An unknown band name means the call goes into no call map.
switch (BA.switchObjectToInt(_tmpband,"50MHz","70MHz","144MHz","432MHz","1,3GHz","2,3GHz","3,4GHz","5,7GHz","10GHz","24GHz","47GHz","76GHz","120GHz","144GHz","248GHz")) {
case 0:
this.state = 270;
break;
case 1:
this.state = 272;
break;
case 2:
this.state = 274;
break;
case 3:
this.state = 276;
break;
case 4:
this.state = 278;
break;
case 5:
this.state = 280;
break;
case 6:
this.state = 282;
break;
case 7:
this.state = 284;
break;
case 8:
this.state = 286;
break;
case 9:
this.state = 288;
break;
case 10:
this.state = 290;
break;
case 11:
this.state = 292;
break;
case 12:
this.state = 294;
break;
case 13:
this.state = 296;
break;
case 14:
this.state = 298;
break;
}
 if (true) break;

case 270:
this.state = 299;
_map_calls_50mhz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 272:
this.state = 299;
_map_calls_70mhz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 274:
this.state = 299;
_map_calls_144mhz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 276:
this.state = 299;
_map_calls_432mhz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 278:
this.state = 299;
_map_calls_1_3ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 280:
this.state = 299;
_map_calls_2_3ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 282:
this.state = 299;
_map_calls_3_4ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 284:
this.state = 299;
_map_calls_5_7ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 286:
this.state = 299;
_map_calls_10ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 288:
this.state = 299;
_map_calls_24ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 290:
this.state = 299;
_map_calls_47ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 292:
this.state = 299;
_map_calls_76ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 294:
this.state = 299;
_map_calls_120ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 296:
this.state = 299;
_map_calls_144ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 298:
this.state = 299;
_map_calls_248ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 299:
this.state = 300;
 if (true) break;

case 300:
this.state = 303;
// Keeps the farthest contact per band as its distance, call and locator, and a tie keeps the
// earlier row. The locator key is Loc plus the band with no underscore, for example Loc144MHz.
if (_tmpentfernung>BA.ObjectToNumber(_daten.GetDefault((Object)("Entfernung_"+_tmpband),(Object)(0)))) { 
this.state = 302;
}if (true) break;

case 302:
this.state = 303;
_daten.Put((Object)("Entfernung_"+_tmpband),(Object)(_tmpentfernung));
_daten.Put((Object)("Call_"+_tmpband),(Object)(_varstr[(int) (3)]));
_daten.Put((Object)("Loc"+_tmpband),(Object)(_rcvd_locator));
 if (true) break;

case 303:
this.state = 304;
// Smallest and largest column-1 value per band, found with minstring and maxstring and stored as
// Datum_ band _Min and _Max. The literal defaults only seed the first comparison.
_tmpdatum = parent._minstring(BA.ObjectToString(_daten.GetDefault((Object)("Datum_"+_tmpband+"_Min"),(Object)(22220101))),_varstr[(int) (1)]);
_daten.Put((Object)("Datum_"+_tmpband+"_Min"),(Object)(_tmpdatum));
_tmpdatum = parent._maxstring(BA.ObjectToString(_daten.GetDefault((Object)("Datum_"+_tmpband+"_Max"),(Object)(0))),_varstr[(int) (1)]);
_daten.Put((Object)("Datum_"+_tmpband+"_Max"),(Object)(_tmpdatum));
 if (true) break;

case 304:
this.state = 335;
// Appends the finished line to its band list and adds its distance to the band sum. For example,
// 144MHz rows with 120, 4 and 0 give a sum of 124.
switch (BA.switchObjectToInt(_tmpband,"50MHz","70MHz","144MHz","432MHz","1,3GHz","2,3GHz","3,4GHz","5,7GHz","10GHz","24GHz","47GHz","76GHz","120GHz","144GHz","248GHz")) {
case 0:
this.state = 306;
break;
case 1:
this.state = 308;
break;
case 2:
this.state = 310;
break;
case 3:
this.state = 312;
break;
case 4:
this.state = 314;
break;
case 5:
this.state = 316;
break;
case 6:
this.state = 318;
break;
case 7:
this.state = 320;
break;
case 8:
this.state = 322;
break;
case 9:
this.state = 324;
break;
case 10:
this.state = 326;
break;
case 11:
this.state = 328;
break;
case 12:
this.state = 330;
break;
case 13:
this.state = 332;
break;
case 14:
this.state = 334;
break;
}
 if (true) break;

case 306:
this.state = 335;
_listetowrite_50mhz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_50mhz = _sum_entfernung_50mhz+_tmpentfernung;
 if (true) break;

case 308:
this.state = 335;
_listetowrite_70mhz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_70mhz = _sum_entfernung_70mhz+_tmpentfernung;
 if (true) break;

case 310:
this.state = 335;
_listetowrite_144mhz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_144mhz = _sum_entfernung_144mhz+_tmpentfernung;
 if (true) break;

case 312:
this.state = 335;
_listetowrite_432mhz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_432mhz = _sum_entfernung_432mhz+_tmpentfernung;
 if (true) break;

case 314:
this.state = 335;
_listetowrite_1_3ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_1_3ghz = _sum_entfernung_1_3ghz+_tmpentfernung;
 if (true) break;

case 316:
this.state = 335;
_listetowrite_2_3ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_2_3ghz = _sum_entfernung_2_3ghz+_tmpentfernung;
 if (true) break;

case 318:
this.state = 335;
_listetowrite_3_4ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_3_4ghz = _sum_entfernung_3_4ghz+_tmpentfernung;
 if (true) break;

case 320:
this.state = 335;
_listetowrite_5_7ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_5_7ghz = _sum_entfernung_5_7ghz+_tmpentfernung;
 if (true) break;

case 322:
this.state = 335;
_listetowrite_10ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_10ghz = _sum_entfernung_10ghz+_tmpentfernung;
 if (true) break;

case 324:
this.state = 335;
_listetowrite_24ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_24ghz = _sum_entfernung_24ghz+_tmpentfernung;
 if (true) break;

case 326:
this.state = 335;
_listetowrite_47ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_47ghz = _sum_entfernung_47ghz+_tmpentfernung;
 if (true) break;

case 328:
this.state = 335;
_listetowrite_76ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_76ghz = _sum_entfernung_76ghz+_tmpentfernung;
 if (true) break;

case 330:
this.state = 335;
_listetowrite_120ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_120ghz = _sum_entfernung_120ghz+_tmpentfernung;
 if (true) break;

case 332:
this.state = 335;
_listetowrite_144ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_144ghz = _sum_entfernung_144ghz+_tmpentfernung;
 if (true) break;

case 334:
this.state = 335;
_listetowrite_248ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_248ghz = _sum_entfernung_248ghz+_tmpentfernung;
 if (true) break;

case 335:
// Moves on to the next row index.
this.state = 458;
 if (true) break;

case 336:
this.state = 337;
// Summary values are keyed by the band names from qrg_edi, such as Sum_Dist_1,3GHz, so they line
// up with the band string passed to write_edi.
_daten.Put((Object)("Sum_Dist_50MHz"),(Object)(_sum_entfernung_50mhz));
_daten.Put((Object)("Sum_Dist_70MHz"),(Object)(_sum_entfernung_70mhz));
_daten.Put((Object)("Sum_Dist_144MHz"),(Object)(_sum_entfernung_144mhz));
_daten.Put((Object)("Sum_Dist_432MHz"),(Object)(_sum_entfernung_432mhz));
_daten.Put((Object)("Sum_Dist_1,3GHz"),(Object)(_sum_entfernung_1_3ghz));
_daten.Put((Object)("Sum_Dist_2,3GHz"),(Object)(_sum_entfernung_2_3ghz));
_daten.Put((Object)("Sum_Dist_3,4GHz"),(Object)(_sum_entfernung_3_4ghz));
_daten.Put((Object)("Sum_Dist_5,7GHz"),(Object)(_sum_entfernung_5_7ghz));
_daten.Put((Object)("Sum_Dist_10GHz"),(Object)(_sum_entfernung_10ghz));
_daten.Put((Object)("Sum_Dist_24GHz"),(Object)(_sum_entfernung_24ghz));
_daten.Put((Object)("Sum_Dist_47GHz"),(Object)(_sum_entfernung_47ghz));
_daten.Put((Object)("Sum_Dist_76GHz"),(Object)(_sum_entfernung_76ghz));
_daten.Put((Object)("Sum_Dist_120GHz"),(Object)(_sum_entfernung_120ghz));
_daten.Put((Object)("Sum_Dist_144GHz"),(Object)(_sum_entfernung_144ghz));
_daten.Put((Object)("Sum_Dist_248GHz"),(Object)(_sum_entfernung_248ghz));
// Counts of distinct received locators and distinct calls per band, taken as map sizes.
_daten.Put((Object)("Map_WWL_50MHz"),(Object)(_map_wwl_50mhz.getSize()));
_daten.Put((Object)("Map_WWL_70MHz"),(Object)(_map_wwl_70mhz.getSize()));
_daten.Put((Object)("Map_WWL_144MHz"),(Object)(_map_wwl_144mhz.getSize()));
_daten.Put((Object)("Map_WWL_432MHz"),(Object)(_map_wwl_432mhz.getSize()));
_daten.Put((Object)("Map_WWL_1,3GHz"),(Object)(_map_wwl_1_3ghz.getSize()));
_daten.Put((Object)("Map_WWL_2,3GHz"),(Object)(_map_wwl_2_3ghz.getSize()));
_daten.Put((Object)("Map_WWL_3,4GHz"),(Object)(_map_wwl_3_4ghz.getSize()));
_daten.Put((Object)("Map_WWL_5,7GHz"),(Object)(_map_wwl_5_7ghz.getSize()));
_daten.Put((Object)("Map_WWL_10GHz"),(Object)(_map_wwl_10ghz.getSize()));
_daten.Put((Object)("Map_WWL_24GHz"),(Object)(_map_wwl_24ghz.getSize()));
_daten.Put((Object)("Map_WWL_47GHz"),(Object)(_map_wwl_47ghz.getSize()));
_daten.Put((Object)("Map_WWL_76GHz"),(Object)(_map_wwl_76ghz.getSize()));
_daten.Put((Object)("Map_WWL_120GHz"),(Object)(_map_wwl_120ghz.getSize()));
_daten.Put((Object)("Map_WWL_144GHz"),(Object)(_map_wwl_144ghz.getSize()));
_daten.Put((Object)("Map_WWL_248GHz"),(Object)(_map_wwl_248ghz.getSize()));
_daten.Put((Object)("Map_Calls_50MHz"),(Object)(_map_calls_50mhz.getSize()));
_daten.Put((Object)("Map_Calls_70MHz"),(Object)(_map_calls_70mhz.getSize()));
_daten.Put((Object)("Map_Calls_144MHz"),(Object)(_map_calls_144mhz.getSize()));
_daten.Put((Object)("Map_Calls_432MHz"),(Object)(_map_calls_432mhz.getSize()));
_daten.Put((Object)("Map_Calls_1,3GHz"),(Object)(_map_calls_1_3ghz.getSize()));
_daten.Put((Object)("Map_Calls_2,3GHz"),(Object)(_map_calls_2_3ghz.getSize()));
_daten.Put((Object)("Map_Calls_3,4GHz"),(Object)(_map_calls_3_4ghz.getSize()));
_daten.Put((Object)("Map_Calls_5,7GHz"),(Object)(_map_calls_5_7ghz.getSize()));
_daten.Put((Object)("Map_Calls_10GHz"),(Object)(_map_calls_10ghz.getSize()));
_daten.Put((Object)("Map_Calls_24GHz"),(Object)(_map_calls_24ghz.getSize()));
_daten.Put((Object)("Map_Calls_47GHz"),(Object)(_map_calls_47ghz.getSize()));
_daten.Put((Object)("Map_Calls_76GHz"),(Object)(_map_calls_76ghz.getSize()));
_daten.Put((Object)("Map_Calls_120GHz"),(Object)(_map_calls_120ghz.getSize()));
_daten.Put((Object)("Map_Calls_144GHz"),(Object)(_map_calls_144ghz.getSize()));
_daten.Put((Object)("Map_Calls_248GHz"),(Object)(_map_calls_248ghz.getSize()));
// Band counts re-keyed with comma band names, unlike the underscore keys used in data_edi.
_daten.Put((Object)("CD_BM_50MHz"),(Object)(parent._cd_bm_50mhz.getText()));
_daten.Put((Object)("CD_BM_70MHz"),(Object)(parent._cd_bm_70mhz.getText()));
_daten.Put((Object)("CD_BM_144MHz"),(Object)(parent._cd_bm_144mhz.getText()));
_daten.Put((Object)("CD_BM_432MHz"),(Object)(parent._cd_bm_432mhz.getText()));
_daten.Put((Object)("CD_BM_1,3GHz"),(Object)(parent._cd_bm_1_3ghz.getText()));
_daten.Put((Object)("CD_BM_2,3GHz"),(Object)(parent._cd_bm_2_3ghz.getText()));
_daten.Put((Object)("CD_BM_3,4GHz"),(Object)(parent._cd_bm_3_4ghz.getText()));
_daten.Put((Object)("CD_BM_5,7GHz"),(Object)(parent._cd_bm_5_7ghz.getText()));
_daten.Put((Object)("CD_BM_10GHz"),(Object)(parent._cd_bm_10ghz.getText()));
_daten.Put((Object)("CD_BM_24GHz"),(Object)(parent._cd_bm_24ghz.getText()));
_daten.Put((Object)("CD_BM_47GHz"),(Object)(parent._cd_bm_47ghz.getText()));
_daten.Put((Object)("CD_BM_76GHz"),(Object)(parent._cd_bm_76ghz.getText()));
_daten.Put((Object)("CD_BM_120GHz"),(Object)(parent._cd_bm_120ghz.getText()));
_daten.Put((Object)("CD_BM_144GHz"),(Object)(parent._cd_bm_144ghz.getText()));
_daten.Put((Object)("CD_BM_248GHz"),(Object)(parent._cd_bm_248ghz.getText()));
if (true) break;

case 337:
this.state = 342;
// Each band with at least one line is written separately with the same summary map and file name.
// A band with no lines produces no write_edi call.
if (_listetowrite_50mhz.getSize()>0) { 
this.state = 339;
}if (true) break;

case 339:
this.state = 342;
parent._write_edi(_listetowrite_50mhz,_daten,parent._exdatei,"50MHz");
 if (true) break;

case 342:
this.state = 343;
 if (true) break;

case 343:
this.state = 348;
if (_listetowrite_70mhz.getSize()>0) { 
this.state = 345;
}if (true) break;

case 345:
this.state = 348;
parent._write_edi(_listetowrite_70mhz,_daten,parent._exdatei,"70MHz");
 if (true) break;

case 348:
this.state = 349;
 if (true) break;

case 349:
this.state = 354;
if (_listetowrite_144mhz.getSize()>0) { 
this.state = 351;
}if (true) break;

case 351:
this.state = 354;
parent._write_edi(_listetowrite_144mhz,_daten,parent._exdatei,"144MHz");
 if (true) break;

case 354:
this.state = 355;
 if (true) break;

case 355:
this.state = 360;
if (_listetowrite_432mhz.getSize()>0) { 
this.state = 357;
}if (true) break;

case 357:
this.state = 360;
parent._write_edi(_listetowrite_432mhz,_daten,parent._exdatei,"432MHz");
 if (true) break;

case 360:
this.state = 361;
 if (true) break;

case 361:
this.state = 366;
if (_listetowrite_1_3ghz.getSize()>0) { 
this.state = 363;
}if (true) break;

case 363:
this.state = 366;
parent._write_edi(_listetowrite_1_3ghz,_daten,parent._exdatei,"1,3GHz");
 if (true) break;

case 366:
this.state = 367;
 if (true) break;

case 367:
this.state = 372;
if (_listetowrite_2_3ghz.getSize()>0) { 
this.state = 369;
}if (true) break;

case 369:
this.state = 372;
parent._write_edi(_listetowrite_2_3ghz,_daten,parent._exdatei,"2,3GHz");
 if (true) break;

case 372:
this.state = 373;
 if (true) break;

case 373:
this.state = 378;
if (_listetowrite_3_4ghz.getSize()>0) { 
this.state = 375;
}if (true) break;

case 375:
this.state = 378;
parent._write_edi(_listetowrite_3_4ghz,_daten,parent._exdatei,"3,4GHz");
 if (true) break;

case 378:
this.state = 379;
 if (true) break;

case 379:
this.state = 384;
if (_listetowrite_5_7ghz.getSize()>0) { 
this.state = 381;
}if (true) break;

case 381:
this.state = 384;
parent._write_edi(_listetowrite_5_7ghz,_daten,parent._exdatei,"5,7GHz");
 if (true) break;

case 384:
this.state = 385;
 if (true) break;

case 385:
this.state = 390;
if (_listetowrite_10ghz.getSize()>0) { 
this.state = 387;
}if (true) break;

case 387:
this.state = 390;
parent._write_edi(_listetowrite_10ghz,_daten,parent._exdatei,"10GHz");
 if (true) break;

case 390:
this.state = 391;
 if (true) break;

case 391:
this.state = 396;
if (_listetowrite_24ghz.getSize()>0) { 
this.state = 393;
}if (true) break;

case 393:
this.state = 396;
parent._write_edi(_listetowrite_24ghz,_daten,parent._exdatei,"24GHz");
 if (true) break;

case 396:
this.state = 397;
 if (true) break;

case 397:
this.state = 402;
if (_listetowrite_47ghz.getSize()>0) { 
this.state = 399;
}if (true) break;

case 399:
this.state = 402;
parent._write_edi(_listetowrite_47ghz,_daten,parent._exdatei,"47GHz");
 if (true) break;

case 402:
this.state = 403;
 if (true) break;

case 403:
this.state = 408;
if (_listetowrite_76ghz.getSize()>0) { 
this.state = 405;
}if (true) break;

case 405:
this.state = 408;
parent._write_edi(_listetowrite_76ghz,_daten,parent._exdatei,"76GHz");
 if (true) break;

case 408:
this.state = 409;
 if (true) break;

case 409:
this.state = 414;
if (_listetowrite_120ghz.getSize()>0) { 
this.state = 411;
}if (true) break;

case 411:
this.state = 414;
parent._write_edi(_listetowrite_120ghz,_daten,parent._exdatei,"120GHz");
 if (true) break;

case 414:
this.state = 415;
 if (true) break;

case 415:
this.state = 420;
if (_listetowrite_144ghz.getSize()>0) { 
this.state = 417;
}if (true) break;

case 417:
this.state = 420;
parent._write_edi(_listetowrite_144ghz,_daten,parent._exdatei,"144GHz");
 if (true) break;

case 420:
this.state = 421;
 if (true) break;

case 421:
this.state = 426;
if (_listetowrite_248ghz.getSize()>0) { 
this.state = 423;
}if (true) break;

case 423:
this.state = 426;
parent._write_edi(_listetowrite_248ghz,_daten,parent._exdatei,"248GHz");
 if (true) break;

case 426:
this.state = 427;
 if (true) break;

case 427:
this.state = 440;
anywheresoftware.b4a.keywords.Common.LogImpl("798698186","CL_2: "+BA.NumberToString(_liste_in.getSize()),0);
// Records the number of rows read, which also counts rows whose band matched none of the fifteen
// names.
parent._finish_count = _liste_in.getSize();
anywheresoftware.b4a.keywords.Common.LogImpl("798698188","CL_3: "+BA.NumberToString(parent._finish_count),0);
// Pauses for 100 ms, then resumes at state 459, which closes the database.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 459;
return;

case 429:
this.state = 430;
this.catchState = 0;
// Catch state of the row region: logs the exception, sets _varfehler and builds a message from the
// last row read.
anywheresoftware.b4a.keywords.Common.LogImpl("798698194","EDI Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798698195",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
 if (true) break;

case 430:
this.state = 439;
step826 = 1;
// Walks every field of _varstr, the row being processed or the last one read when the failure
// happened.
limit826 = (int) (_varstr.length-1);
_i = (int) (0);
this.state = 460;
if (true) break;

case 432:
this.state = 433;
 if (true) break;

case 433:
this.state = 438;
// A comma and space go before every field except the first, so fields A, B and C become A, B, C.
if (_i>0) { 
this.state = 435;
}if (true) break;

case 435:
this.state = 438;
_sb.Append(", ");
 if (true) break;

case 438:
this.state = 461;
_sb.Append(_varstr[_i]);
 if (true) break;

case 439:
this.state = 440;
anywheresoftware.b4a.keywords.Common.LogImpl("798698205","F: "+_sb.ToString(),0);
// Shows the failing row. After OK, state 462 continues to the common end steps.
B4XViewWrapper.XUI.Msgbox2Async(ba,"Fehler bei Datensatz: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sb.ToString()))+"","Fehler","OK","","",(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 462;
return;

case 440:
this.state = 443;
this.catchState = 0;
 if (true) break;

case 442:
this.state = 443;
// Dialog cancelled or not confirmed: marks the export as aborted.
parent._finish_abbruch = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 443:
this.state = 448;
this.catchState = 447;
this.state = 445;
 if (true) break;

case 445:
this.state = 448;
this.catchState = 447;
// Saves the current window geometry under EDI before the original size is restored, so the saved
// values are those of the export window.
parent._starter._formtomap_save2(_form.getWindowLeft(),_form.getWindowTop(),_form.getWindowHeight(),_form.getWindowWidth(),"EDI");
 if (true) break;

case 447:
this.state = 448;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798698217",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 448:
this.state = 453;
this.catchState = 0;
this.catchState = 452;
this.state = 450;
 if (true) break;

case 450:
this.state = 453;
this.catchState = 452;
// Restores form size, position and root size from the values recorded at the start. A failure here
// is only logged.
anywheresoftware.b4a.keywords.Common.LogImpl("798698221","setze Export zur\u00fcck: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._window_size.getObject())+"",0);
_form.setWindowHeight(BA.ObjectToNumber(parent._window_size.Get((Object)("h"))));
_form.setWindowWidth(BA.ObjectToNumber(parent._window_size.Get((Object)("w"))));
_form.setWindowLeft(BA.ObjectToNumber(parent._window_size.Get((Object)("l"))));
_form.setWindowTop(BA.ObjectToNumber(parent._window_size.Get((Object)("t"))));
parent._root.setWidth(BA.ObjectToNumber(parent._window_size.Get((Object)("rw"))));
parent._root.setHeight(BA.ObjectToNumber(parent._window_size.Get((Object)("rh"))));
 if (true) break;

case 452:
this.state = 453;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798698229",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 453:
this.state = -1;
this.catchState = 0;
// Last step, reached from every branch of the sequence: clears the running flag, then calls
// export_fertig.
parent._edi_run = anywheresoftware.b4a.keywords.Common.False;
parent._export_fertig();
 if (true) break;

case 454:
this.state = 29;
// Lookup result: ele becomes the height prefill and loc the locator prefill.
_retmap = (Map) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("798697304",BA.ObjectToString(_retmap),0);
anywheresoftware.b4a.keywords.Common.LogImpl("798697305","----------------------------",0);
_cd_t_h_nn = BA.ObjectToString(_retmap.Get((Object)("ele")));
_cd_t_ownlocator = BA.ObjectToString(_retmap.Get((Object)("loc")));
 if (true) break;

case 455:
this.state = 63;
// Stores the dialog result and returns to the check on it.
_ret = (Integer) result[0];
 if (true) break;

case 456:
this.state = 145;
// Stores the message box result and returns to the Ignorieren check.
_res = (Integer) result[0];
 if (true) break;

case 457:
this.state = 336;
// Loop test. Because the step is 1, it reduces to _i not exceeding size minus 1.
if (step547 > 0 && _i <= limit547 || step547 < 0 && _i >= limit547) this.state = 180;
if (true) break;

case 458:
this.state = 457;
// Adds the step of 1 and goes back to the test.
_i = ((int)(0 + _i + step547)) ;
 if (true) break;

case 459:
this.state = 440;
// Reached only after the row region finished without an exception, whether or not any rows were
// found.
parent._sql_exp.Close();
 if (true) break;

case 460:
this.state = 439;
if (step826 > 0 && _i <= limit826 || step826 < 0 && _i >= limit826) this.state = 432;
if (true) break;

case 461:
this.state = 460;
_i = ((int)(0 + _i + step826)) ;
 if (true) break;

case 462:
this.state = 440;
// Result of the error box. It is not used afterwards.
_r = (Integer) result[0];
 if (true) break;

default:
 if (true) break;
}
        } catch (Exception e) {
            // A catchState of 0 means no protected region is active, so the exception leaves
            // resume.
            if (this.catchState == 0) {
                throw e;
            }
            // Inside a protected region, the sequence jumps to its catch state.
            this.state = this.catchState;
            // Stores the exception, which is what LastException returns in the catch states.
            ba.setLastException(e);
        }
}
}
}
}
