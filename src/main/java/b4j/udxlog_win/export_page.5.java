/*
 * Shows a contest-data dialog for exporting the log, fills it from stored settings, setup fields
 * and a database lookup, and checks the entries before it writes an export file. All the work runs
 * in one resumable state machine. `resume` goes through numbered states, suspends at each
 * `WaitFor` or `Sleep`, and continues when the awaited result comes back. On confirmation it reads
 * the log rows, formats each one as a fixed-width `QSO:` line and writes a header, wrapped
 * `SOAPBOX:` comment lines, the QSO lines and an end marker. Whether the user confirms or cancels,
 * the form values are stored in `starter._data_cbr`, the window geometry saved at the start is
 * restored, and `_export_fertig` is called.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

import javafx.scene.Node;
import javafx.scene.image.Image;

// The resumable subroutine that shows the CBR contest form, validates its entries
// and writes the CBR log export.
public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public JFX _fx = null;
    public SQL _sql_exp = null;
    public File.TextWriterWrapper _writer = null;
    /**
     * Progress marker for the export: 0 while the prefill query runs, 1 once the column widths are
     * read, 2 once the rows are loaded and the file name is set.
     */
    public byte _err_pos = 0;
    /**
     * Set to true only in the export error handler. Nothing in this class resets it.
     */
    public boolean _varfehler = false;
    /**
     * Set after an export attempt to the number of rows loaded from the query; the error count
     * beside it is always reset to zero.
     */
    public int _finish_count = 0;
    public int _finish_err_count = 0;
    /**
     * Set to true when the dialog ends without a positive result, meaning no export was attempted.
     */
    public boolean _finish_abbruch = false;
    /**
     * File name of the export: the result of `_getdateiname()` with ".CBR" appended, created in
     * the folder shown by `_lbl_export_phat`.
     */
    public String _exdatei = "";
    /**
     * Optional ORDER BY clause body. It is used only when it is longer than one character.
     */
    public String _varsort = "";
    /**
     * Own call written into every QSO line. The header's CALLSIGN line uses the dialog text field
     * instead, so the two can differ.
     */
    public String _lbl_own_call_value = "";
    public LabelWrapper _lbl_export_phat = null;
    /**
     * When true, and the shared filter is longer than one character, the export query gets a WHERE
     * clause built from that filter.
     */
    public boolean _chk_usefilter_checked = false;
    public TextInputControlWrapper.TextFieldWrapper _cd_cbr_contestname = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_cbr_owncall = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_cbr_ownname = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_cbr_adress_1 = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_cbr_plz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_cbr_city = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_cbr_email = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_cbr_club = null;
    public ComboBoxWrapper _cd_cbr_band = null;
    public ComboBoxWrapper _cd_cbr_power = null;
    public ComboBoxWrapper _cd_cbr_op_mode = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_cbr_ownlocator = null;
    public ComboBoxWrapper _cd_cbr_mode = null;
    public ComboBoxWrapper _cd_cbr_time = null;
    public ComboBoxWrapper _cd_cbr_assyst = null;
    public ComboBoxWrapper _cd_cbr_contest = null;
    public b4xfloattextfield _cd_cbr_comment_ml = null;
    public CheckboxWrapper _cd_save_perso = null;
    /**
     * True from the start of the export routine until its final state, just before
     * `_export_fertig` runs.
     */
    public boolean _edi_run = false;
    /**
     * Window and root size captured at the start under keys w, h, t, l, rw and rh. The final state
     * restores them after the window was enlarged for the dialog.
     */
    public Map _window_size = null;
    /**
     * Dialog that hosts the loaded layout panel. It is initialized on `_root` each time the export
     * starts.
     */
    public b4xdialog _cld_cbr = null;
    public cssutils _cssutils = null;
    public main _main = null;
    public servicemodul _servicemodul = null;
    public starter _starter = null;
    public dbutils _dbutils = null;
    public get_gma_refs _get_gma_refs = null;
    public b4xpages _b4xpages = null;
    
    /**
     * Holds the locals of the export routine so they survive each suspension. `state` selects the
     * next step and `catchState` names the handler step for the current protected block.
     */
    public static class ResumableSub_CBR_Export_Service extends BA.ResumableSub {
        export_page parent;
        Form _form = null;
        boolean _resizejn = false;
        List _liste_in = null;
        StringBuilderWrapper _query_export = null;
        StringBuilderWrapper _vartowrite = null;
        B4XViewWrapper _p = null;
        Map _map_von = null;
        Map _retmap = null;
        /**
         * Validation flag of the dialog loop: 1 forces the first pass, 0 ends the loop, 2 means at
         * least one required field failed its check.
         */
        byte _fehlt = 0;
        Common.ResumableSubWrapper _rs = null;
        /**
         * Result of the custom dialog: -1 is the positive button and -3 is cancel. Only -1 leads
         * to an export.
         */
        int _ret = 0;
        StringBuilderWrapper _sb = null;
        /**
         * Result of the missing-entries message box. -3 is its "Ignorieren" button, which accepts
         * the entries as they are.
         */
        int _res = 0;
        Map _mm = null;
        /**
         * Longest stored value plus one for the Call, Recive and Send columns. These set the fixed
         * widths of the QSO line fields; a call column at most 8 long gives width 9.
         */
        byte _cb_max_call = 0;
        byte _cb_max_recive = 0;
        byte _cb_max_sende = 0;
        List _listetowrite = null;
        int _i = 0;
        String[] _varstr = null;
        String _vardate = "";
        String[] _vartime = null;
        /**
         * Report split rule looked up by mode: 1 splits the report after two characters, 2 after
         * three. With 0 no new split is made.
         */
        byte _modebyte = 0;
        /**
         * Report split into its leading part and its remainder, each padded with spaces so the
         * fixed-width substrings below have enough characters.
         */
        String[] _tmprst = null;
        String _contest = "";
        String _tmpcall = "";
        String[] _comment_split_1 = null;
        int _m = 0;
        String[] _comment_split = null;
        int _r = 0;
        /**
         * Step and limit pairs for the record loop, the comment-line loop, the word loop and the
         * error-report loop.
         */
        int step196;
        int limit196;
        int step273;
        int limit273;
        int step281;
        int limit281;
        int step306;
        int limit306;

        /**
         * Called first with `state` 0, and again each time an awaited dialog, message box, sub or
         * sleep completes, with that result in `result`. Each case sets the next state and then
         * breaks, so the loop runs on until a case returns to wait or state -1 is reached.
         */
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
// Captures the current window geometry before any resizing, so the final state can put the window
// back exactly as it was.
Common.LogImpl("798369537","CBR_Export_Service",0);
parent._edi_run = anywheresoftware.b4a.keywords.Common.True;
_form = b4xpages._getnativeparent(parent);
parent._window_size.Initialize();
parent._window_size.Put((Object)("w"),(Object)(_form.getWindowWidth()));
parent._window_size.Put((Object)("h"),(Object)(_form.getWindowHeight()));
parent._window_size.Put((Object)("t"),(Object)(_form.getWindowTop()));
parent._window_size.Put((Object)("l"),(Object)(_form.getWindowLeft()));
parent._window_size.Put((Object)("rw"),(Object)(parent._root.getWidth()));
parent._window_size.Put((Object)("rh"),(Object)(parent._root.getHeight()));
anywheresoftware.b4a.keywords.Common.LogImpl("798369553","Speichere Export: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._window_size.getObject())+"",0);
// Records whether either dimension is raised below, so the page layout is only resized when the
// window actually changed.
_resizejn = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
//if
this.state = 4;
// Enforces a minimum window of 950 by 770 so the 830 by 620 dialog panel fits. A smaller height or
// width is raised to that value.
if (_form.getWindowHeight()<770) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_form.setWindowHeight((double) (770));
_resizejn = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 4:
//if
this.state = 7;
if (_form.getWindowWidth()<950) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_form.setWindowWidth((double) (950));
_resizejn = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 7:
//if
this.state = 10;
if (_resizejn) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
// Lays the page out for the enlarged window before the root view is matched to it.
parent._b4xpage_resize((int) (_form.getWindowWidth()),(int) (_form.getWindowHeight()));
parent._root.setWidth(_form.getWindowWidth());
parent._root.setHeight(_form.getWindowHeight());
 if (true) break;

case 10:
//if
this.state = 13;
// Applies a saved dialog window position if one exists. Each coordinate is checked separately, so
// only the stored ones are used.
if (starter._windowposm.ContainsKey((Object)("CBR_top"))) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
_form.setWindowTop(BA.ObjectToNumber(starter._windowposm.Get((Object)("CBR_top"))));
 if (true) break;

case 13:
//if
this.state = 16;
if (starter._windowposm.ContainsKey((Object)("CBR_left"))) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
_form.setWindowLeft(BA.ObjectToNumber(starter._windowposm.Get((Object)("CBR_left"))));
 if (true) break;

case 16:
//C
this.state = 17;
_liste_in = new anywheresoftware.b4a.objects.collections.List();
_query_export = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_vartowrite = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
parent._cld_cbr._initialize(ba,parent._root);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
// Builds the dialog content: a panel 830 by 620 dip, sized before the layout is loaded into it.
_p.SetLayoutAnimated(0,0.0,0.0,anywheresoftware.b4a.keywords.Common.DipToCurrent(830),anywheresoftware.b4a.keywords.Common.DipToCurrent(620));
_p.LoadLayout("ContestData_CBR",ba);
// light gray
_p.setColor(-3355444);
_query_export.Initialize();
// Base query shared by the prefill lookup and the export itself, so both see the same filter and
// order.
_query_export.Append("SELECT * FROM log");
if (true) break;

case 17:
//if
this.state = 22;
// Requires a filter longer than one character and the filter checkbox set. Otherwise every row of
// `log` is selected.
if (starter._varfilter.length()>1 && parent._chk_usefilter_checked==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 22;
_query_export.Append(" WHERE "+starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 22:
//C
this.state = 23;
if (true) break;

case 23:
//if
this.state = 26;
if (parent._varsort.length()>1) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
_query_export.Append(" ORDER BY "+parent._varsort);
 if (true) break;

case 26:
//C
this.state = 27;
anywheresoftware.b4a.keywords.Common.LogImpl("798369603","Query: "+_query_export.ToString(),0);
if (true) break;

case 27:
//try
this.state = 42;
this.catchState = 41;
this.state = 29;
if (true) break;

case 29:
//C
this.state = 30;
this.catchState = 41;
anywheresoftware.b4a.keywords.Common.LogImpl("798369606","-+-+-+-+-+-+-+-+-+-+-+-+-",0);
// Any exception from here to the end of this block goes to state 41, which only logs it. The
// dialog still opens with whatever was filled in so far.
parent._err_pos = (byte) (0);
_map_von = new anywheresoftware.b4a.objects.collections.Map();
_map_von.Initialize();
_map_von = dbutils._executemap(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.LogImpl("798369612",BA.ObjectToString(_map_von),0);
if (true) break;

case 30:
//if
this.state = 39;
// When the lookup map holds a non-empty "vomberg" value, the routine waits for the reference
// lookup. A missing key or failed query throws here and lands in the handler.
if (_map_von.Get((Object)("vomberg")).equals((Object)("")) == false) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, get_gma_refs._refinfo_abfragen(BA.ObjectToString(_map_von.Get((Object)("vomberg")))));
this.state = 249;
return;
case 249:
//C
this.state = 33;
// The awaited lookup returns a map; its "loc" entry becomes the own locator.
_retmap = (anywheresoftware.b4a.objects.collections.Map) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("798369616",BA.ObjectToString(_retmap),0);
anywheresoftware.b4a.keywords.Common.LogImpl("798369617","----------------------------",0);
parent._cd_cbr_ownlocator.setText(BA.ObjectToString(_retmap.Get((Object)("loc"))));
if (true) break;

case 33:
//if
this.state = 38;
if (main._setuppage._lbl_own_call.getText().equals("") == false) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 38;
// Only reached after a successful reference lookup. The own call from setup is then entered with
// "/p" appended.
parent._cd_cbr_owncall.setText(main._setuppage._lbl_own_call.getText()+"/p");
 if (true) break;

case 38:
//C
this.state = 39;
 if (true) break;

case 39:
//C
this.state = 42;
 if (true) break;

case 41:
//C
this.state = 42;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369622","Error bei von",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798369623",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 42:
//if
this.state = 47;
this.catchState = 0;
// Fills the own call from setup without a suffix, but only when the lookup path left the field
// empty.
if (main._setuppage._lbl_own_call.getText().equals("") == false && parent._cd_cbr_owncall.getText().equals("")) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 47;
parent._cd_cbr_owncall.setText(main._setuppage._lbl_own_call.getText());
 if (true) break;

case 47:
//C
this.state = 48;
if (true) break;

case 48:
//if
this.state = 53;
// Falls back to the setup locator only when neither the lookup nor anything earlier filled the
// locator field.
if (main._setuppage._box_setup3_ownloc.getText().equals("") == false && parent._cd_cbr_ownlocator.getText().equals("")) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 53;
parent._cd_cbr_ownlocator.setText(main._setuppage._box_setup3_ownloc.getText());
 if (true) break;

case 53:
//C
this.state = 54;
// Item order matters: the stored and default selected indices refer to positions in these lists.
// The defaults are SINGLE-OP, LOW, ALL, MIXED, NON-ASSISTED and an empty time entry.
parent._cd_cbr_op_mode.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"SINGLE-OP","MULTI-OP","CHECKLOG"}));
parent._cd_cbr_power.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"HIGH","LOW","QRP"}));
parent._cd_cbr_band.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ALL","160M","80M","40M","20M","15M","10M","6M","4M","2M","222","432","902","1.2G","2.3G","3.4G","5.7G","10G","24G","47G","75G","122G","134G","241G"}));
parent._cd_cbr_mode.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"CW","DIGI","FM","RTTY","SSB","MIXED"}));
parent._cd_cbr_assyst.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ASSISTED","NON-ASSISTED"}));
parent._cd_cbr_time.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"","6-HOURS","8-HOURS","12-HOURS","24-HOURS"}));
parent._cd_cbr_contest.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"HSW"}));
parent._cd_cbr_op_mode.setSelectedIndex((int) (0));
parent._cd_cbr_power.setSelectedIndex((int) (1));
parent._cd_cbr_band.setSelectedIndex((int) (0));
parent._cd_cbr_mode.setSelectedIndex((int) (5));
// NON-ASSISTED
parent._cd_cbr_assyst.setSelectedIndex((int) (1));
parent._cd_cbr_time.setSelectedIndex((int) (0));
if (true) break;

case 54:
//if
this.state = 63;
// Uses the shared settings map when it already exists. If it has no "CD_OwnName" entry it is
// reloaded from the encoded "UD" store.
if (starter._data_cbr.IsInitialized()) { 
this.state = 56;
}else {
this.state = 62;
}if (true) break;

case 56:
//C
this.state = 57;
if (true) break;

case 57:
//if
this.state = 60;
if (starter._data_cbr.GetDefault((Object)("CD_OwnName"),(Object)("")).equals((Object)(""))) { 
this.state = 59;
}if (true) break;

case 59:
//C
this.state = 60;
starter._data_cbr = servicemodul._readsetupmapencoded("UD");
 if (true) break;

case 60:
//C
this.state = 63;
// Replaces whatever the prefill steps put into the call and locator fields with the stored values,
// empty defaults included. The combo defaults match the ones set above.
parent._cd_cbr_contestname.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_ContestName"),(Object)(""))));
parent._cd_cbr_owncall.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_OwnCall"),(Object)(""))));
parent._cd_cbr_ownlocator.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_OwnLocator"),(Object)(""))));
parent._cd_cbr_comment_ml._settext(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_Comment_ML"),(Object)(""))));
parent._cd_cbr_band.setSelectedIndex((int) (BA.ObjectToNumber(starter._data_cbr.GetDefault((Object)("CD_CBR_Band"),(Object)(0)))));
parent._cd_cbr_power.setSelectedIndex((int) (BA.ObjectToNumber(starter._data_cbr.GetDefault((Object)("CD_CBR_Power"),(Object)(1)))));
parent._cd_cbr_op_mode.setSelectedIndex((int) (BA.ObjectToNumber(starter._data_cbr.GetDefault((Object)("CD_CBR_OP_Mode"),(Object)(0)))));
parent._cd_cbr_mode.setSelectedIndex((int) (BA.ObjectToNumber(starter._data_cbr.GetDefault((Object)("CD_CBR_Mode"),(Object)(5)))));
parent._cd_cbr_time.setSelectedIndex((int) (BA.ObjectToNumber(starter._data_cbr.GetDefault((Object)("CD_CBR_Time"),(Object)(0)))));
parent._cd_cbr_assyst.setSelectedIndex((int) (BA.ObjectToNumber(starter._data_cbr.GetDefault((Object)("CD_CBR_Assyst"),(Object)(1)))));
 if (true) break;

case 62:
//C
this.state = 63;
// The freshly initialized map is replaced at once by the map read from the "UD" store.
starter._data_cbr.Initialize();
starter._data_cbr = servicemodul._readsetupmapencoded("UD");
 if (true) break;

case 63:
//C
this.state = 64;
// Personal fields are filled from the settings map on every path, because both branches above
// leave it set.
parent._cd_cbr_ownname.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_OwnName"),(Object)(""))));
parent._cd_cbr_adress_1.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_Adress_1"),(Object)(""))));
parent._cd_cbr_plz.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_PLZ"),(Object)(""))));
parent._cd_cbr_city.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_City"),(Object)(""))));
parent._cd_cbr_email.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_eMail"),(Object)(""))));
parent._cd_cbr_club.setText(BA.ObjectToString(starter._data_cbr.GetDefault((Object)("CD_CBR_Club"),(Object)(""))));
// Starting at 1 makes the loop below show the dialog at least once.
_fehlt = (byte) (1);
if (true) break;

case 64:
//do until fehlt = 0
this.state = 135;
// Repeats until validation passes or the user ignores the missing entries; cancel leaves through
// state 75 instead. Each pass shows the same panel again, so the entered text is kept.
if (_fehlt!=0) { 
this.state = 66;
}if (true) break;

case 66:
//C
this.state = 67;
_rs = new Common.ResumableSubWrapper();
// Shows the panel with a positive button labelled by the "txt_start" text and a "Cancel" button,
// then suspends until the dialog returns its result.
_rs = parent._cld_cbr._showcustom(_p,main._loc._localize("txt_start"),"","Cancel");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 250;
return;
case 250:
//C
this.state = 67;
_ret = (Integer) result[0];
if (true) break;

case 67:
//if
this.state = 76;
// -3 = cancel
if (_ret==-3) { 
this.state = 69;
}if (true) break;

case 69:
//C
this.state = 70;
if (true) break;

case 70:
//try
this.state = 75;
this.catchState = 74;
this.state = 72;
if (true) break;

case 72:
//C
this.state = 75;
this.catchState = 74;
// On cancel the dialog window position is saved under "CBR" before leaving the loop. A failure
// there is only logged.
starter._formtomap_save2(_form.getWindowLeft(),_form.getWindowTop(),_form.getWindowHeight(),_form.getWindowWidth(),"CBR");
 if (true) break;

case 74:
//C
this.state = 75;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369687",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 75:
//C
this.catchState = 0;
// leave the loop
this.state = 135;
if (true) break;

case 76:
//C
this.state = 77;
// Clears the flag, message and red markings before every check, so a corrected field turns white
// again on the next pass.
_fehlt = (byte) (0);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_owncall.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_ownlocator.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_adress_1.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_plz.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_city.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_email.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
if (true) break;

case 77:
//if
this.state = 80;
// Required field checks use minimum lengths: call 3, locator 6, address 3, postal code 5, city 3,
// e-mail 6. A field that fails is shaded red, sets the flag to 2 and adds its label to the
// message.
if (parent._cd_cbr_owncall.getText().length()<3) { 
this.state = 79;
}if (true) break;

case 79:
//C
this.state = 80;
_fehlt = (byte) (2);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_owncall.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB((int) (255),(int) (102),(int) (102))));
_sb.Append("eigenes Call");
 if (true) break;

case 80:
//if
this.state = 89;
if (parent._cd_cbr_ownlocator.getText().length()<6) { 
this.state = 82;
}if (true) break;

case 82:
//C
this.state = 83;
_fehlt = (byte) (2);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_ownlocator.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB((int) (255),(int) (102),(int) (102))));
 if (true) break;

case 83:
//if
this.state = 88;
// Adds a comma and line break only when the message already holds an entry. A failed call and
// postal code give "eigenes Call", a separator and then "PLZ".
if (_sb.getLength()>1) { 
this.state = 85;
}if (true) break;

case 85:
//C
this.state = 88;
_sb.Append(",").Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 88:
//C
this.state = 89;
_sb.Append("Locator fehlt oder ist fehlerhaft");
 if (true) break;

case 89:
//if
this.state = 98;
if (parent._cd_cbr_adress_1.getText().length()<3) { 
this.state = 91;
}if (true) break;

case 91:
//C
this.state = 92;
_fehlt = (byte) (2);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_adress_1.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB((int) (255),(int) (102),(int) (102))));
 if (true) break;

case 92:
//if
this.state = 97;
if (_sb.getLength()>1) { 
this.state = 94;
}if (true) break;

case 94:
//C
this.state = 97;
_sb.Append(",").Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 97:
//C
this.state = 98;
_sb.Append("Anschrift");
 if (true) break;

case 98:
//if
this.state = 107;
if (parent._cd_cbr_plz.getText().length()<5) { 
this.state = 100;
}if (true) break;

case 100:
//C
this.state = 101;
_fehlt = (byte) (2);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_plz.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB((int) (255),(int) (102),(int) (102))));
 if (true) break;

case 101:
//if
this.state = 106;
if (_sb.getLength()>1) { 
this.state = 103;
}if (true) break;

case 103:
//C
this.state = 106;
_sb.Append(",").Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 106:
//C
this.state = 107;
_sb.Append("PLZ");
 if (true) break;

case 107:
//if
this.state = 116;
if (parent._cd_cbr_city.getText().length()<3) { 
this.state = 109;
}if (true) break;

case 109:
//C
this.state = 110;
_fehlt = (byte) (2);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_city.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB((int) (255),(int) (102),(int) (102))));
 if (true) break;

case 110:
//if
this.state = 115;
if (_sb.getLength()>1) { 
this.state = 112;
}if (true) break;

case 112:
//C
this.state = 115;
_sb.Append(",").Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 115:
//C
this.state = 116;
_sb.Append("Stadt (City)");
 if (true) break;

case 116:
//if
this.state = 125;
if (parent._cd_cbr_email.getText().length()<6) { 
this.state = 118;
}if (true) break;

case 118:
//C
this.state = 119;
_fehlt = (byte) (2);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(parent._cd_cbr_email.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.RGB((int) (255),(int) (102),(int) (102))));
 if (true) break;

case 119:
//if
this.state = 124;
if (_sb.getLength()>1) { 
this.state = 121;
}if (true) break;

case 121:
//C
this.state = 124;
_sb.Append(",").Append(anywheresoftware.b4a.keywords.Common.CRLF);
 if (true) break;

case 124:
//C
this.state = 125;
_sb.Append("eMail Adresse");
 if (true) break;

case 125:
//if
// without missing entries no message box is shown, so nothing is awaited
this.state = 134;
// The message box offers "o.k." to go back and correct the fields, and "Ignorieren" to continue
// anyway.
if (_fehlt>1) { 
this.state = 127;
}if (true) break;

case 127:
//C
this.state = 130;
parent._xui.Msgbox2Async(ba,"Eintragungen fehlen"+anywheresoftware.b4a.keywords.Common.CRLF+_sb.ToString(),"Fehlt","o.k.","Ignorieren","",(Image)(anywheresoftware.b4a.keywords.Common.Null));
 if (true) break;

case 130:
//C
this.state = 131;
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 251;
return;
case 251:
//C
this.state = 131;
_res = (Integer) result[0];
if (true) break;

case 131:
//if
this.state = 134;
// -3 = cancel ("Ignorieren")
if (_res==-3) { 
this.state = 133;
}if (true) break;

case 133:
//C
this.state = 134;
// Ignoring missing entries ends the loop with the dialog result still -1, so the export goes ahead
// with the incomplete fields.
_fehlt = (byte) (0);
 if (true) break;

case 134:
//C
this.state = 64;
 if (true) break;

case 135:
//if
this.state = 237;
// -1 = positive
if (_ret==-1) { 
this.state = 137;
}else {
this.state = 236;
}if (true) break;

case 137:
//C
this.state = 138;
if (true) break;

case 138:
//try
this.state = 147;
this.catchState = 146;
this.state = 140;
if (true) break;

case 140:
//C
this.state = 141;
this.catchState = 146;
if (true) break;

case 141:
//if
this.state = 144;
// When the save checkbox is set, the six personal fields are written to the encoded "UD" store.
// Errors there are only logged and do not stop the export.
if (parent._cd_save_perso.getChecked()) { 
this.state = 143;
}if (true) break;

case 143:
//C
this.state = 144;
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Put((Object)("CD_CBR_Adress_1"),(Object)(parent._cd_cbr_adress_1.getText()));
_mm.Put((Object)("CD_CBR_PLZ"),(Object)(parent._cd_cbr_plz.getText()));
_mm.Put((Object)("CD_CBR_eMail"),(Object)(parent._cd_cbr_email.getText()));
_mm.Put((Object)("CD_CBR_Club"),(Object)(parent._cd_cbr_club.getText()));
_mm.Put((Object)("CD_CBR_OwnName"),(Object)(parent._cd_cbr_ownname.getText()));
_mm.Put((Object)("CD_CBR_City"),(Object)(parent._cd_cbr_city.getText()));
servicemodul._writesetupmapencodet("UD",_mm);
 if (true) break;

case 144:
//C
this.state = 147;
 if (true) break;

case 146:
//C
this.state = 147;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369765",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 147:
//try
this.state = 234;
this.catchState = 0;
this.catchState = 223;
this.state = 149;
if (true) break;

case 149:
//C
this.state = 150;
this.catchState = 223;
// Column widths come from the longest stored value plus one. A non-numeric or missing query result
// makes `parseDouble` throw, which goes to the handler at state 223.
_cb_max_call = (byte) (((Double)(Double.parseDouble(parent._sql_exp.ExecQuerySingleResult("SELECT max(length(Call)) FROM log")))).doubleValue()+1);
_cb_max_recive = (byte) (((Double)(Double.parseDouble(parent._sql_exp.ExecQuerySingleResult("SELECT max(length(Recive)) FROM log")))).doubleValue()+1);
_cb_max_sende = (byte) (((Double)(Double.parseDouble(parent._sql_exp.ExecQuerySingleResult("SELECT max(length(Send)) FROM log")))).doubleValue()+1);
parent._err_pos = (byte) (1);
_liste_in.Initialize();
// Reloads the rows with the same query as the prefill. Each row is read below as a String array:
// index 1 date, 2 time, 3 call, 4 sent report, 5 received report, 6 frequency, 7 mode.
_liste_in = dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("798369778","CL_1: "+BA.NumberToString(_liste_in.getSize()),0);
parent._exdatei = parent._getdateiname()+".CBR";
parent._err_pos = (byte) (2);
_vartowrite.Initialize();
 if (true) break;

case 150:
//if
this.state = 221;
// With no rows nothing is written: the routine skips straight to the sleep and database close.
if (_liste_in.getSize()>0) { 
this.state = 152;
}if (true) break;

case 152:
//C
this.state = 153;
_listetowrite = new anywheresoftware.b4a.objects.collections.List();
_listetowrite.Initialize();
if (true) break;

case 153:
//for
this.state = 188;
step196 = 1;
limit196 = (int) (_liste_in.getSize()-1);
_i = (int) (0) ;
this.state = 252;
if (true) break;

case 252:
//C
this.state = 188;
if ((step196 > 0 && _i <= limit196) || (step196 < 0 && _i >= limit196)) this.state = 155;
if (true) break;

case 253:
//C
this.state = 252;
_i = ((int)(0 + _i + step196)) ;
if (true) break;

case 155:
//C
this.state = 156;
_varstr = (String[])(_liste_in.Get(_i));
// Reused builder, cleared for each record. The line starts with the frequency from `_qrg_cbr`,
// then the mode from `_mode_cbr` or two spaces when the mode is unknown.
_vartowrite.Initialize();
_vartowrite.Append("QSO: ");
_vartowrite.Append(servicemodul._qrg_cbr(_varstr[(int) (6)])).Append(" ");
_vartowrite.Append(BA.ObjectToString(starter._mode_cbr.GetDefault((Object)(_varstr[(int) (7)]),(Object)("  ")))+" ");
// Date stored as eight digits becomes a four-two-two form joined by hyphens, and time "14:05"
// becomes "1405". Shorter date or time values make the substring or index throw.
_vardate = ""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_varstr[(int) (1)].substring((int) (0),(int) (4)))+"-"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_varstr[(int) (1)].substring((int) (4),(int) (6)))+"-"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_varstr[(int) (1)].substring((int) (6)))+"";
_vartowrite.Append(_vardate+" ");
_vartime = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_varstr[(int) (2)]);
_vartowrite.Append(_vartime[(int) (0)]+_vartime[(int) (1)]+" ");
_vartowrite.Append(parent._lbl_own_call_value+" ");
// The mode is upper-cased before the lookup, so the map keys must be upper case. An unknown mode
// gives 0.
_modebyte = (byte) (int) BA.ObjectToNumber(starter._mode_map.GetDefault((Object)(_varstr[(int) (7)].toUpperCase()),(Object)(0)));
if (true) break;

case 156:
//if
this.state = 165;
if (_modebyte>0) { 
this.state = 158;
}if (true) break;

case 158:
//C
this.state = 159;
_tmprst = new String[(int) (3)];
java.util.Arrays.fill(_tmprst,"");
 if (true) break;

case 159:
//select
this.state = 164;
switch (BA.switchObjectToInt(_modebyte,(byte) (1),(byte) (2))) {
case 0:
{
this.state = 161;
}
break;
case 1:
{
this.state = 163;
}
break;
}
 if (true) break;

case 161:
//C
this.state = 164;
// With rule 1 and a sent value "59001", the first part becomes "59  " and the rest "001" followed
// by twelve spaces.
_tmprst[(int) (0)] = _varstr[(int) (4)].substring((int) (0),(int) (2))+"  ";
_tmprst[(int) (1)] = _varstr[(int) (4)].substring((int) (2))+"            ";
 if (true) break;

case 163:
//C
this.state = 164;
_tmprst[(int) (0)] = _varstr[(int) (4)].substring((int) (0),(int) (3))+"  ";
_tmprst[(int) (1)] = _varstr[(int) (4)].substring((int) (3))+"            ";
 if (true) break;

case 164:
//C
this.state = 165;
 if (true) break;

case 165:
//C
this.state = 166;
// Takes exactly four characters of the padded leading part, so the next field always starts at the
// same column.
_vartowrite.Append(_tmprst[(int) (0)].substring((int) (0),(int) (4)));
_contest = BA.ObjectToString(parent._cd_cbr_contest.getValue());
if (true) break;

case 166:
//select
this.state = 171;
// For "HSW" the remainder is written as its first three characters, two spaces, then the
// characters up to width minus three. Any other contest value writes the remainder cut to the full
// sent width.
switch (BA.switchObjectToInt(_contest,"HSW")) {
case 0:
{
this.state = 168;
}
break;
default:
{
this.state = 170;
}
break;
}
 if (true) break;

case 168:
//C
this.state = 171;
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (0),(int) (3))).Append("  ");
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (3),(int) (_cb_max_sende-3))).Append(" ");
 if (true) break;

case 170:
//C
this.state = 171;
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (0),(int) (_cb_max_sende)));
 if (true) break;

case 171:
//C
this.state = 172;
// The call is padded with thirteen spaces and cut to the call column width. A width of 9 turns
// "DL1ABC/P" into "DL1ABC/P ".
_tmpcall = _varstr[(int) (3)]+"             ";
_vartowrite.Append(_tmpcall.substring((int) (0),(int) (_cb_max_call)));
if (true) break;

case 172:
//if
this.state = 181;
if (_modebyte>0) { 
this.state = 174;
}if (true) break;

case 174:
//C
this.state = 175;
_tmprst = new String[(int) (2)];
java.util.Arrays.fill(_tmprst,"");
 if (true) break;

case 175:
//select
this.state = 180;
switch (BA.switchObjectToInt(_modebyte,(byte) (1),(byte) (2))) {
case 0:
{
this.state = 177;
}
break;
case 1:
{
this.state = 179;
}
break;
}
 if (true) break;

case 177:
//C
this.state = 180;
_tmprst[(int) (0)] = _varstr[(int) (5)].substring((int) (0),(int) (2))+"  ";
_tmprst[(int) (1)] = _varstr[(int) (5)].substring((int) (2))+"            ";
 if (true) break;

case 179:
//C
this.state = 180;
_tmprst[(int) (0)] = _varstr[(int) (5)].substring((int) (0),(int) (3))+"  ";
_tmprst[(int) (1)] = _varstr[(int) (5)].substring((int) (3))+"            ";
 if (true) break;

case 180:
//C
this.state = 181;
 if (true) break;

case 181:
//C
this.state = 182;
_vartowrite.Append(_tmprst[(int) (0)].substring((int) (0),(int) (4)));
if (true) break;

case 182:
//select
this.state = 187;
// The received report follows the same layout as the sent one, but in "HSW" only one space follows
// its first three characters.
switch (BA.switchObjectToInt(_contest,"HSW")) {
case 0:
{
this.state = 184;
}
break;
default:
{
this.state = 186;
}
break;
}
 if (true) break;

case 184:
//C
this.state = 187;
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (0),(int) (3))).Append(" ");
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (3),(int) (_cb_max_recive-3)));
 if (true) break;

case 186:
//C
this.state = 187;
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (0),(int) (_cb_max_recive)));
 if (true) break;

case 187:
//C
this.state = 253;
_listetowrite.Add((Object)(_vartowrite.ToString()));
 if (true) break;

case 188:
//C
this.state = 189;
// The final `true` opens the file in append mode, so exporting to an existing name adds to that
// file instead of replacing it.
parent._writer.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent._lbl_export_phat.getText(),parent._exdatei,anywheresoftware.b4a.keywords.Common.True).getObject());
parent._writer.WriteLine("START-OF-LOG: 3.0");
parent._writer.WriteLine("CREATED-BY: UDXLog "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",main._varversion)+" ");
parent._writer.WriteLine("CALLSIGN: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_owncall.getText())+"");
parent._writer.WriteLine("CONTEST: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_contestname.getText())+"");
parent._writer.WriteLine("CATEGORY-OPERATOR: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_op_mode.getItems().Get(parent._cd_cbr_op_mode.getSelectedIndex()))+"");
parent._writer.WriteLine("CATEGORY-BAND: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_band.getItems().Get(parent._cd_cbr_band.getSelectedIndex()))+"");
parent._writer.WriteLine("CATEGORY-Power: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_power.getItems().Get(parent._cd_cbr_power.getSelectedIndex()))+"");
parent._writer.WriteLine("CLUB: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_club.getText())+"");
parent._writer.WriteLine("GRID-LOCATOR: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_ownlocator.getText())+"");
parent._writer.WriteLine("EMAIL: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_email.getText())+"");
parent._writer.WriteLine("NAME: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_ownname.getText())+"");
parent._writer.WriteLine("ADDRESS: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_adress_1.getText())+"");
parent._writer.WriteLine("ADDRESS-CITY: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_city.getText())+"");
parent._writer.WriteLine("ADDRESS-POSTALCODE: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_plz.getText())+"");
parent._writer.WriteLine("CATEGORY-ASSISTED: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_assyst.getItems().Get(parent._cd_cbr_assyst.getSelectedIndex()))+"");
parent._writer.WriteLine("CATEGORY-MODE: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_mode.getItems().Get(parent._cd_cbr_mode.getSelectedIndex()))+"");
 if (true) break;

case 189:
//if
this.state = 192;
// Index 0 of the time list is the empty entry, so a CATEGORY-TIME line is written only when a real
// duration is selected.
if (parent._cd_cbr_time.getSelectedIndex()>0) { 
this.state = 191;
}if (true) break;

case 191:
//C
this.state = 192;
parent._writer.WriteLine("CATEGORY-TIME: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._cd_cbr_time.getItems().Get(parent._cd_cbr_time.getSelectedIndex()))+"");
 if (true) break;

case 192:
//if
this.state = 220;
if (parent._cd_cbr_comment_ml._gettext().equals("") == false) { 
this.state = 194;
}if (true) break;

case 194:
//C
this.state = 195;
_comment_split_1 = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,parent._cd_cbr_comment_ml._gettext());
if (true) break;

case 195:
//for
this.state = 219;
step273 = 1;
limit273 = (int) (_comment_split_1.length-1);
_m = (int) (0) ;
this.state = 254;
if (true) break;

case 254:
//C
this.state = 219;
if ((step273 > 0 && _m <= limit273) || (step273 < 0 && _m >= limit273)) this.state = 197;
if (true) break;

case 255:
//C
this.state = 254;
_m = ((int)(0 + _m + step273)) ;
if (true) break;

case 197:
//C
this.state = 198;
if (true) break;

case 198:
//if
this.state = 218;
// Comment lines of at most 75 characters are written whole. Longer ones are split at spaces and
// packed greedily.
if (_comment_split_1[_m].length()<=75) { 
this.state = 200;
}else {
this.state = 202;
}if (true) break;

case 200:
//C
this.state = 218;
parent._writer.WriteLine("SOAPBOX:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_comment_split_1[_m])+"");
 if (true) break;

case 202:
//C
this.state = 203;
// long lines are wrapped at word boundaries
_comment_split = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_comment_split_1[_m]);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
// Every word goes in with a trailing space, and this length counts toward the limit checked below.
_sb.Append(_comment_split[(int) (0)]).Append(" ");
if (true) break;

case 203:
//for
this.state = 212;
step281 = 1;
limit281 = (int) (_comment_split.length-1);
_i = (int) (1) ;
this.state = 256;
if (true) break;

case 256:
//C
this.state = 212;
if ((step281 > 0 && _i <= limit281) || (step281 < 0 && _i >= limit281)) this.state = 205;
if (true) break;

case 257:
//C
this.state = 256;
_i = ((int)(0 + _i + step281)) ;
if (true) break;

case 205:
//C
this.state = 206;
if (true) break;

case 206:
//if
this.state = 211;
// Flushes before a word that would push the line past 74 characters: with 70 characters buffered,
// a 6-letter word gives 76, so the buffer is written and the word starts the next line.
if (_sb.getLength()+_comment_split[_i].length()>74) { 
this.state = 208;
}else {
this.state = 210;
}if (true) break;

case 208:
//C
this.state = 211;
parent._writer.WriteLine("SOAPBOX:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_sb.ToString())+"");
_sb.Initialize();
_sb.Append(_comment_split[_i]).Append(" ");
 if (true) break;

case 210:
//C
this.state = 211;
_sb.Append(_comment_split[_i]).Append(" ");
 if (true) break;

case 211:
//C
this.state = 257;
 if (true) break;

case 212:
//if
this.state = 217;
// The last packed part always holds at least the word added last, so it is written out here.
if (_sb.getLength()>0) { 
this.state = 214;
}if (true) break;

case 214:
//C
this.state = 217;
parent._writer.WriteLine("SOAPBOX:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_sb.ToString())+"");
 if (true) break;

case 217:
//C
this.state = 218;
 if (true) break;

case 218:
//C
this.state = 255;
 if (true) break;

case 219:
//C
this.state = 220;
 if (true) break;

case 220:
//C
this.state = 221;
// The QSO lines collected earlier are written only after the header and comment lines, followed by
// the end marker and the close.
parent._writer.WriteList(_listetowrite);
parent._writer.WriteLine("END-OF-LOG:");
parent._writer.Close();
 if (true) break;

case 221:
//C
this.state = 234;
// Waits 100 ms before closing the export database. On an error the routine goes to state 223
// instead and skips this close.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 258;
return;
case 258:
//C
this.state = 234;
parent._sql_exp.Close();
 if (true) break;

case 223:
//C
this.state = 224;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369930","CBR Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("798369932",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// Builds a comma-separated dump of the record read last, whether the failure was in formatting or
// later in writing the file.
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 224:
//for
this.state = 233;
step306 = 1;
// no record has been read yet when the error happened before the first one
limit306 = (int) ((_varstr == null ? 0 : _varstr.length)-1);
_i = (int) (0) ;
this.state = 259;
if (true) break;

case 259:
//C
this.state = 233;
if ((step306 > 0 && _i <= limit306) || (step306 < 0 && _i >= limit306)) this.state = 226;
if (true) break;

case 260:
//C
this.state = 259;
_i = ((int)(0 + _i + step306)) ;
if (true) break;

case 226:
//C
this.state = 227;
if (true) break;

case 227:
//if
this.state = 232;
if (_i>0) { 
this.state = 229;
}if (true) break;

case 229:
//C
this.state = 232;
_sb.Append(", ");
 if (true) break;

case 232:
//C
this.state = 260;
_sb.Append(_varstr[_i]);
 if (true) break;

case 233:
//C
this.state = 234;
anywheresoftware.b4a.keywords.Common.LogImpl("798369943","F: "+_sb.ToString(),0);
// Shows the failing record in a message box and waits until the user closes it before the routine
// continues.
parent._xui.MsgboxAsync(ba,"Fehler bei Datensatz: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_sb.ToString())+"","Fehler");
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 261;
return;
case 261:
//C
this.state = 234;
_r = (Integer) result[0];
 if (true) break;

case 234:
//C
this.state = 237;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369948","CL_2: "+BA.NumberToString(_liste_in.getSize()),0);
// Runs after both success and error. The finish count is the number of rows loaded, not the number
// written.
parent._finish_count = _liste_in.getSize();
anywheresoftware.b4a.keywords.Common.LogImpl("798369950","CL_3: "+BA.NumberToString(parent._finish_count),0);
parent._finish_err_count = (int) (0);
 if (true) break;

case 236:
//C
this.state = 237;
parent._finish_abbruch = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 237:
//C
this.state = 238;
// Stores every field and every combo index in the shared settings map on cancel and on export
// alike. This is where the next run's prefill values come from.
starter._data_cbr.Put((Object)("CD_CBR_ContestName"),(Object)(parent._cd_cbr_contestname.getText()));
starter._data_cbr.Put((Object)("CD_CBR_OwnCall"),(Object)(parent._cd_cbr_owncall.getText()));
starter._data_cbr.Put((Object)("CD_CBR_OwnName"),(Object)(parent._cd_cbr_ownname.getText()));
starter._data_cbr.Put((Object)("CD_CBR_Adress_1"),(Object)(parent._cd_cbr_adress_1.getText()));
starter._data_cbr.Put((Object)("CD_CBR_PLZ"),(Object)(parent._cd_cbr_plz.getText()));
starter._data_cbr.Put((Object)("CD_CBR_City"),(Object)(parent._cd_cbr_city.getText()));
starter._data_cbr.Put((Object)("CD_CBR_eMail"),(Object)(parent._cd_cbr_email.getText()));
starter._data_cbr.Put((Object)("CD_CBR_Club"),(Object)(parent._cd_cbr_club.getText()));
starter._data_cbr.Put((Object)("CD_CBR_OwnLocator"),(Object)(parent._cd_cbr_ownlocator.getText()));
starter._data_cbr.Put((Object)("CD_CBR_Comment_ML"),(Object)(parent._cd_cbr_comment_ml._gettext()));
starter._data_cbr.Put((Object)("CD_CBR_Band"),(Object)(parent._cd_cbr_band.getSelectedIndex()));
starter._data_cbr.Put((Object)("CD_CBR_Power"),(Object)(parent._cd_cbr_power.getSelectedIndex()));
starter._data_cbr.Put((Object)("CD_CBR_OP_Mode"),(Object)(parent._cd_cbr_op_mode.getSelectedIndex()));
starter._data_cbr.Put((Object)("CD_CBR_Mode"),(Object)(parent._cd_cbr_mode.getSelectedIndex()));
starter._data_cbr.Put((Object)("CD_CBR_Time"),(Object)(parent._cd_cbr_time.getSelectedIndex()));
starter._data_cbr.Put((Object)("CD_CBR_Assyst"),(Object)(parent._cd_cbr_assyst.getSelectedIndex()));
if (true) break;

case 238:
//try
this.state = 243;
this.catchState = 242;
this.state = 240;
if (true) break;

case 240:
//C
this.state = 243;
this.catchState = 242;
// Saves the dialog window position under "CBR" again. A failure is only logged, so the window is
// still restored afterwards.
starter._formtomap_save2(_form.getWindowLeft(),_form.getWindowTop(),_form.getWindowHeight(),_form.getWindowWidth(),"CBR");
 if (true) break;

case 242:
//C
this.state = 243;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369980",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 243:
//try
this.state = 248;
this.catchState = 0;
this.catchState = 247;
this.state = 245;
if (true) break;

case 245:
//C
this.state = 248;
this.catchState = 247;
anywheresoftware.b4a.keywords.Common.LogImpl("798369984","setze Export zurück: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._window_size.getObject())+"",0);
// Puts the window and root view back to the geometry saved at the start, undoing the minimum-size
// enlargement.
_form.setWindowHeight(BA.ObjectToNumber(parent._window_size.Get((Object)("h"))));
_form.setWindowWidth(BA.ObjectToNumber(parent._window_size.Get((Object)("w"))));
_form.setWindowLeft(BA.ObjectToNumber(parent._window_size.Get((Object)("l"))));
_form.setWindowTop(BA.ObjectToNumber(parent._window_size.Get((Object)("t"))));
parent._root.setWidth(BA.ObjectToNumber(parent._window_size.Get((Object)("rw"))));
parent._root.setHeight(BA.ObjectToNumber(parent._window_size.Get((Object)("rh"))));
 if (true) break;

case 247:
//C
this.state = 248;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("798369992",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 248:
//C
this.state = -1;
this.catchState = 0;
// Clears the running flag before `_export_fertig` runs, then state -1 ends the routine for good.
parent._edi_run = anywheresoftware.b4a.keywords.Common.False;
parent._export_fertig();
if (true) break;

default:
if (true) break;
            }
        }
                } catch (Exception e) {
                    // Inside a protected block the exception jumps to that block's handler state
                    // and is stored for `LastException`. Outside any block it is rethrown to the
                    // caller.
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
