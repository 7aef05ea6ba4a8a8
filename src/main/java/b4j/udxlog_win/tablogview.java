/*
 * Shows the QSO rows of a SQLite log file in a JavaFX TableView page. From there the user can
 * filter, sort and auto-size columns, show the extra columns, open another log file, and act on
 * one or several selected rows: show, edit, delete or export them. Almost every action ends in
 * generate_tbl. It picks the file, builds a SELECT from starter._colnamealias plus
 * starter._varfilter and _varsort, loads all rows into memory, then applies column widths and
 * visibility. Shared state lives in _sql_lv, the _alterlogfile/_alterphat/_alterfile trio,
 * _selectedrows, _viewhide_l and the starter filter strings. _initialize and then B4XPage_Created
 * must run before any click handler, because Created initializes _selectedrows, _viewhide_l and
 * _tvselmodel.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A page class driven by the b4xpages module, which raises the B4XPage_* events. Click and
 * value-changed handlers reach it by sub name through the BA sub table, and callSub handles two of
 * those names directly.
 */
public class tablogview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table, loaded by reflection the first time any instance initializes and
     * then shared by every later instance's BA.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Runs once per instance before any field is used. It creates the BA on the first call,
     * attaches the shared sub table, and then runs class_globals so that every wrapper field holds
     * a fresh object.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.tablogview", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Every instance points at the same static table, so the reflection scan happens only
            // once per class.
            ba.htSubs = htSubs;
        }
        // In shell mode class_globals is invoked directly by reflection; otherwise it is raised as
        // an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) {
			 getClass().getMethod("_class_globals", tablogview.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.Form _form = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * File name of the default log. generate_tbl copies it into _vartoopenfile whenever _alterlogfile
 * is false.
 */
public String _varlogtoload_file = "";
/**
 * Directory of the default log. It is also the start directory of the browse dialog opened by the
 * other-file button.
 */
public String _varlogtoload_pfad = "";
/**
 * ORDER BY list built by sort_go, such as "Call, Band DESC". Empty means generate_tbl falls back
 * to the setup sort order or to none.
 */
public String _varsort = "";
/**
 * Last SQL text built. generate_tbl stores its SELECT here, and the kill branch of Multi_Work
 * overwrites it with a DELETE.
 */
public String _query = "";
public anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_show_filter = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_export_flv = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_switch_extview = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_switch_filter = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_dups_weiter = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbl_log = null;
/**
 * Column index to Boolean visibility for keys 0 to 14. viewhide_cols reads one key per table
 * column, and the extended-view switch rewrites keys 11 to 14.
 */
public anywheresoftware.b4a.objects.collections.Map _viewhide_l = null;
public b4j.udxlog_win.b4xswitch _switch_filter = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_cancel = null;
/**
 * True while chk_multiselect counted more than one selected row. While it is true, a double click
 * does not open the single-row dialog.
 */
public boolean _varmultiselect = false;
/**
 * ADIF fields parsed from the comment of the last double-clicked row. It is reinitialized on every
 * double click before parsing.
 */
public anywheresoftware.b4a.objects.collections.Map _mapedit = null;
/**
 * True after the user picked another log file. generate_tbl then opens _alterphat/_alterfile on
 * its own connection, and sql_close closes only in this case. A close request resets it to false.
 */
public boolean _alterlogfile = false;
/**
 * File opened by the last generate_tbl. sql_open and the export page both read it.
 */
public String _vartoopenfile = "";
public String _vartoopenphat = "";
/**
 * Connection used by every query here. In the default case it is starter._sql_t itself; for
 * another file it is a separate SQLite connection opened by sql_open.
 */
public anywheresoftware.b4j.objects.SQL _sql_lv = null;
public String _alterphat = "";
public String _alterfile = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btn_logview_otherfile = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_tbl_count = null;
public b4j.udxlog_win.b4xswitch _switch_extview = null;
/**
 * Selection model of the table node, switched to MULTIPLE in B4XPage_Created. The mouse-press
 * filter uses it to select and clear single row indices.
 */
public anywheresoftware.b4j.object.JavaObject _tvselmodel = null;
/**
 * chk_multiselect fills this with the row value arrays of the selected rows. tbl_log_filter adds
 * and removes Integer row indices. Multi_Work reads the items as String arrays.
 */
public anywheresoftware.b4a.objects.collections.List _selectedrows = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_workmulti = null;
/**
 * SQL clause "WHERE ID IN (...)" built by Multi_Work from the quoted ids of the selected rows.
 * multiselect_disable and the single-row edit path empty it.
 */
public String _varmultiselect_ids = "";
/**
 * Set by the export branch of Multi_Work so that btn_Export_flv_Click shows the filter checkbox
 * even when the filter switch is off. multiselect_disable clears it.
 */
public boolean _varnutzefilter = false;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_autosize = null;
public b4j.udxlog_win.b4xswitch _switch_autosize = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_sort_1 = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_sort_2 = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_sort_3 = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_sort_4 = null;
/**
 * Five slots, of which indices 1 to 4 hold the last texts chosen in the four sort combos: three
 * column aliases and the direction. Index 0 is not read here.
 */
public String[] _sort_array = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_sort = null;
public b4j.example.cssutils _cssutils = null;
public b4j.example.dateutils _dateutils = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
public b4j.udxlog_win.comaputilities _comaputilities = null;
public b4j.udxlog_win.dxcc_modul _dxcc_modul = null;
public b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
public b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
public b4j.udxlog_win.gpx_service _gpx_service = null;
public b4j.udxlog_win.karte _karte = null;
public b4j.udxlog_win.loc_service _loc_service = null;
public b4j.udxlog_win.logcheck _logcheck = null;
public b4j.udxlog_win.merge_service _merge_service = null;
public b4j.udxlog_win.setup _setup = null;
public b4j.udxlog_win.b4xcollections _b4xcollections = null;
public b4j.udxlog_win.httputils2service _httputils2service = null;
public b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;
/**
 * Result of measuretext: the natural width and height of a text in a given font.
 */
public static class _textmetric{
public boolean IsInitialized;
public double Width;
public double Height;
public void Initialize() {
IsInitialized = true;
Width = 0;
Height = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Fits one column to its widest content. It starts from the header width in the 16-point default
 * font, measures every cell of that column, keeps the maximum, and sets that width. No padding is
 * added, so the column is exactly as wide as the widest text.
 */
public String  _autosizecolumn(byte _columnindex) throws Exception{
double _width = 0;
String _header = "";
int _i = 0;
String[] _row = null;
b4j.udxlog_win.tablogview._textmetric _tm = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _z = 0;
// The header is measured first, so the column is never narrower than its title even when the table
// is empty.
_header = _tbl_log.GetColumnHeader(_columnindex);
_width = _measuretext(_header,_fx.DefaultFont((double) (16))).Width;
{
final int step7 = 1;
// For an empty table the limit is -1, the loop never runs, and the width stays the header width.
final int limit7 = (int) (_tbl_log.getItems().getSize()-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
// The new 20-slot array is replaced on the next line by the table's own row array, so _row has as
// many cells as the query returned columns.
_row = new String[(int) (20)];
java.util.Arrays.fill(_row,"");
_row = (String[])(_tbl_log.getItems().Get(_i));
if (_columnindex==3 || _columnindex==4) {
 //Send/Receive are measured as a run of "e" one longer than the value
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step12 = 1;
// The loop runs from 0 to length inclusive. For a value "59" it appends three letters and measures
// "eee", one character wider than the value.
final int limit12 = (int) (_row[_columnindex].length());
for (_z = (int) (0); (step12 > 0 && _z <= limit12) || (step12 < 0 && _z >= limit12); _z = ((int)(0 + _z + step12)) ) {
_sb.Append("e");
 }
};
_tm = _measuretext(_sb.ToString(),_fx.DefaultFont((double) (16)));
 }else {
_tm = _measuretext(_row[_columnindex],_fx.DefaultFont((double) (16)));
 };
// Only a wider text raises the width, so the result is the maximum over the header and all rows.
if (_tm.Width>_width) { 
_width = _tm.Width;
 };
_main._page_logedit._lbl_send.setText(_row[(int) (3)]);
 }
};
_tbl_log.SetColumnWidth(_columnindex,_width);
return "";
}
/**
 * Only logs the page id on appear; no state changes.
 */
public String  _b4xpage_appear() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("712910593","Page: "+_b4xpages._getpageid(this)+" Appear",0);
return "";
}
/**
 * Close request handler. b4xpages waits for the returned resumable result, and the True at the end
 * lets the page close.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(b4j.udxlog_win.tablogview parent) {
this.parent = parent;
}
b4j.udxlog_win.tablogview parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("712779521","Page: "+parent._b4xpages._getpageid(parent)+" CloseRequest",0);
// Clearing the other-file state makes the next generate_tbl open the default log through starter's
// connection again.
parent._alterfile = "";
parent._alterlogfile = anywheresoftware.b4a.keywords.Common.False;
// Saves the native form's state under this page's id, the same call made on disappear and resize.
parent._starter._formtomap_save(parent._b4xpages._getnativeparent(parent),parent._b4xpages._getpageid(parent));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

            }
        }
    }
}
/**
 * Builds the page once. It loads the LogView layout, sets the title and icon, switches the table
 * to multiple row selection, registers a mouse-press filter, and sets up the selection list, the
 * hidden-column map and the helper canvas. The multi-select and duplicates buttons start hidden.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4j.object.JavaObject _tv = null;
anywheresoftware.b4j.object.JavaObject _selectionmode_ = null;
anywheresoftware.b4j.agraham.reflection.Reflection _eflt = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("710878977","=== Create TableLogView ===",0);
_root = _root1;
_root.LoadLayout("LogView",ba);
_b4xpages._settitle(this,"LogView");
_form = _b4xpages._getnativeparent(this);
_form.setIcon((javafx.scene.image.Image)(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject()));
_tv = new anywheresoftware.b4j.object.JavaObject();
// Wraps the TableView node in a JavaObject to reach JavaFX methods that TableViewWrapper does not
// expose.
_tv = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _tbl_log.getObject());
_selectionmode_ = new anywheresoftware.b4j.object.JavaObject();
_selectionmode_.InitializeStatic("javafx.scene.control.SelectionMode");
_tvselmodel = _tv.RunMethodJO("getSelectionModel",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// MULTIPLE mode lets several rows be selected at once. Without it chk_multiselect could never
// count more than one row, and the multi-select button would stay hidden.
_tvselmodel.RunMethod("setSelectionMode",new Object[]{(Object)(_selectionmode_.GetField("MULTIPLE"))});
_eflt = new anywheresoftware.b4j.agraham.reflection.Reflection();
// The filter is attached to the table node under the event name TableView1 and sees MOUSE_PRESSED
// before the table's own selection handling.
_eflt.Target = _tbl_log.getObject();
_eflt.AddEventFilter(ba,"TableView1","javafx.scene.input.MouseEvent.MOUSE_PRESSED");
// Must run before the first click, since chk_multiselect and tbl_log_filter both use this list.
_selectedrows.Initialize();
_btn_workmulti.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
// A 1x1 panel only serves as the host that the canvas needs for initialization.
_p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_cvs.Initialize(ba,_p);
_viewhide_l.Initialize();
 //columns 10 and up are hidden until the extended view is switched on
{
final int step28 = 1;
final int limit28 = (int) (14);
for (_i = (int) (0); (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28)) ) {
if (_i>=10) { 
_viewhide_l.Put((Object)(_i),(Object)(anywheresoftware.b4a.keywords.Common.False));
 }else {
_viewhide_l.Put((Object)(_i),(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
 }
};
// Hidden in normal log view; only settodups shows it.
_btn_dups_weiter.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("710879019","....finish",0);
return "";
}
/**
 * Saves the form state whenever the page is hidden.
 */
public String  _b4xpage_disappear() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("712713985","Page: "+_b4xpages._getpageid(this)+" Disappear",0);
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
public String  _b4xpage_iconifiedchanged(boolean _iconified) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("712976129","Page: "+_b4xpages._getpageid(this)+" Iconified",0);
return "";
}
/**
 * Fits the table to the new page size with equal side margins. For 1000x700 with left 10 and top
 * 60 the table becomes 1000-20=980 wide and 700-60-10=630 high. The form state is saved after each
 * resize.
 */
public String  _b4xpage_resize(int _width,int _height) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("712845057","=> Resize TabLogView: "+BA.NumberToString(_width)+", "+BA.NumberToString(_height),0);
_tbl_log.SetSize(_width-_tbl_log.getLeft()*2,_height-_tbl_log.getTop()-_tbl_log.getLeft());
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
/**
 * Fits columns 2, 3, 4, 7, 8 and 9 to their content while a progress dialog is shown on the
 * LogView page root. Columns 0, 1, 5, 6 and 10 to 13 keep the fixed widths set by generate_tbl.
 */
public String  _btn_autosize_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("711075585","btn_Autosize click",0);
_servicemodul._progdiagalt("Autosize....",_main._page_logview._root);
_autosizecolumn((byte) (2));
_autosizecolumn((byte) (3));
_autosizecolumn((byte) (4));
_autosizecolumn((byte) (7));
_autosizecolumn((byte) (8));
_autosizecolumn((byte) (9));
_servicemodul._progdiagalt_off();
return "";
}
/**
 * Closes this page and also the LogFilter page, so no filter page is left open without its table.
 */
public String  _btn_cancel_click() throws Exception{
_b4xpages._closepage(this);
_b4xpages._closepage(_b4xpages._getpage("LogFilter"));
return "";
}
/**
 * Queues dups_weiter on the logcheck module with True. The call runs after this click handler has
 * returned.
 */
public String  _btn_dups_weiter_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_logcheck.getObject()),"dups_weiter",(Object)(anywheresoftware.b4a.keywords.Common.True));
return "";
}
/**
 * Prepares and opens the export page. Its labels get the directory and full path of the file
 * currently shown. The use-filter checkbox is shown and ticked only when starter._varfilter is not
 * empty and either the filter switch is on or _varnutzefilter was set by a multi-select export.
 * Otherwise the checkbox is left as it was.
 */
public String  _btn_export_flv_click() throws Exception{
boolean _b = false;
_main._page_export._lbl_export_phat.setText(_vartoopenphat);
_main._page_export._lbl_export_in_datei.setText(anywheresoftware.b4a.keywords.Common.File.Combine(_vartoopenphat,_vartoopenfile));
if ((_starter._varfilter).equals("") == false) { 
_b = _switch_filter._getvalue();
if (_b==anywheresoftware.b4a.keywords.Common.True || _varnutzefilter==anywheresoftware.b4a.keywords.Common.True) { 
_main._page_export._chk_usefilter.setVisible(anywheresoftware.b4a.keywords.Common.True);
_main._page_export._chk_usefilter.setChecked(anywheresoftware.b4a.keywords.Common.True);
};
 };
_b4xpages._showpage("Export Page");
return "";
}
/**
 * Lets the user choose another .db log and shows it. The choice is awaited without blocking the UI
 * thread.
 */
public void  _btn_logview_otherfile_click() throws Exception{
ResumableSub_btn_Logview_OtherFile_Click rsub = new ResumableSub_btn_Logview_OtherFile_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Logview_OtherFile_Click extends BA.ResumableSub {
public ResumableSub_btn_Logview_OtherFile_Click(b4j.udxlog_win.tablogview parent) {
this.parent = parent;
}
b4j.udxlog_win.tablogview parent;
String _ziel = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
return;

case 0:
this.state = 1;
// Waits for the complete event of the resumable browse_file call, which starts in
// _varlogtoload_pfad and filters on "db". Execution continues in state 5 with the chosen path.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._servicemodul._browse_file(parent._varlogtoload_pfad,"db",anywheresoftware.b4a.keywords.Common.False,parent._b4xpages._getnativeparent(parent))));
this.state = 5;
return;
case 5:
this.state = 1;
_ziel = (String) result[0];
;
if (true) break;

case 1:
this.state = 4;
// An empty result is treated as a cancelled dialog, and nothing changes.
if ((_ziel).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._sel_other_logfile(_ziel);
// Runs once generate_tbl has reached its Sleep(0), before the new rows are loaded. generate_tbl
// has already set the visibility of the filter page's optional controls for the new file by then.
parent._main._page_logfilter._logfiltereinstellen();
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Empty body. The awaited subs deliver their value to the waiting resumable sub through result[0].
 */
public void  _complete(String _filename) throws Exception{
}
/**
 * Opens the filter page and has it reload its settings each time.
 */
public String  _btn_show_filter_click() throws Exception{
_b4xpages._showpage("LogFilter");
_main._page_logfilter._logfiltereinstellen();
return "";
}
/**
 * Opens the sort dialog and applies the choice when the dialog's cancel button is pressed.
 */
public void  _btn_sort_click() throws Exception{
ResumableSub_btn_Sort_Click rsub = new ResumableSub_btn_Sort_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Sort_Click extends BA.ResumableSub {
public ResumableSub_btn_Sort_Click(b4j.udxlog_win.tablogview parent) {
this.parent = parent;
}
b4j.udxlog_win.tablogview parent;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _w = 0;
int _h = 0;
b4j.udxlog_win.b4xdialog _diags = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
return;

case 0:
this.state = 1;
// Builds the dialog content from the LogView_Sort layout. Width is the right edge of the first
// combo plus 200 dip, and height is the bottom of the fourth combo plus 50 dip. A combo at left 20
// with width 150 gives 20+150+200 = 370.
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.LoadLayout("LogView_Sort",ba);
_w = (int) (parent._spn_sort_1.getLeft()+parent._spn_sort_1.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
_h = (int) (parent._spn_sort_4.getTop()+parent._spn_sort_4.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),_w,_h);
anywheresoftware.b4a.keywords.Common.LogImpl("712189703","----------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("712189704",BA.NumberToString(_w),0);
anywheresoftware.b4a.keywords.Common.LogImpl("712189705",BA.NumberToString(_h),0);
anywheresoftware.b4a.keywords.Common.LogImpl("712189706","----------------",0);
// The first three combos offer the column aliases; the fourth offers the sort direction.
parent._spn_sort_1.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(parent._starter._colnamealias));
parent._spn_sort_2.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(parent._starter._colnamealias));
parent._spn_sort_3.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(parent._starter._colnamealias));
// The empty first entry stands for no direction, and sort_go then appends neither ASC nor DESC.
parent._spn_sort_4.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"","A-Z, 1-9","Z-A, 9-1"}));
// Restores the previous choices from _sort_array. IndexOf returns -1 when the stored text is not
// in the list, for example the empty initial value in a column combo, which leaves that combo
// without a selection.
parent._spn_sort_1.setSelectedIndex(parent._spn_sort_1.getItems().IndexOf((Object)(parent._sort_array[(int) (1)])));
parent._spn_sort_2.setSelectedIndex(parent._spn_sort_2.getItems().IndexOf((Object)(parent._sort_array[(int) (2)])));
parent._spn_sort_3.setSelectedIndex(parent._spn_sort_3.getItems().IndexOf((Object)(parent._sort_array[(int) (3)])));
parent._spn_sort_4.setSelectedIndex(parent._spn_sort_4.getItems().IndexOf((Object)(parent._sort_array[(int) (4)])));
_diags = new b4j.udxlog_win.b4xdialog();
_diags._initialize(ba,parent._root);
_diags._title = "Sortierung";
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// Arguments are content, positive, negative and cancel text. The empty positive text gives no such
// button, "Schließen" answers Negative and only closes, and "Anwenden" answers Cancel.
_rs = _diags._showcustom(_p,"","Schließen","Anwenden");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 7;
return;
case 7:
this.state = 1;
// The wait delivers the DialogResponse code as result[0].
_result = (int) (BA.ObjectToNumber(result[0]));
;
if (true) break;

case 1:
this.state = 6;
 //"Anwenden" is the dialog's cancel button
if (_result==parent._xui.DialogResponse_Cancel) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// The combos still hold their selections after the dialog closed, so sort_go can read them.
parent._sort_go();
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Offers Edit, Löschen and Export for the selected rows and maps the chosen index 0, 1 or 2 to the
 * action words Edit, Kill and Export. Any other return value, such as a closed list, does nothing.
 */
public String  _btn_workmulti_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _mlabel = null;
anywheresoftware.b4a.keywords.Common.LogImpl("711468801","btn_WorkMulti_Click",0);
_mlabel = new anywheresoftware.b4a.objects.collections.List();
_mlabel.Initialize();
_mlabel.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Edit","Löschen","Export"}));
switch (_fx.InputList(_b4xpages._getnativeparent(this),_mlabel,"","Wie weiter verarbeiten?",-1)) {
case 0:
_multi_work("Edit");
 break;
case 1:
_multi_work("Kill");
 break;
case 2:
_multi_work("Export");
 break;
}
;
return "";
}
/**
 * Rebuilds _selectedrows from the table's current selection and switches multi-select mode. For
 * each selected cell it reads the row index and adds that row's value array. With more than one
 * entry the mode flag and the multi-select button are turned on; otherwise both are turned off.
 */
public String  _chk_multiselect() throws Exception{
anywheresoftware.b4j.object.JavaObject _jot = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.collections.List _selrow = null;
anywheresoftware.b4a.objects.collections.List _slfl = null;
int _i = 0;
// The list is cleared first, so it always mirrors the current selection and never accumulates
// across clicks.
_selectedrows.Clear();
_jot = new anywheresoftware.b4j.object.JavaObject();
_jot = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _tbl_log.getObject());
_slfl = new anywheresoftware.b4a.objects.collections.List();
_jo = _jot.RunMethodJO("getSelectionModel",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// Wraps the selection model's list of selected cell positions so it can be walked with B4X list
// calls.
_selrow = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_slfl,(java.util.List)(_jo.RunMethodJO("getSelectedCells",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("712648454","Selected Cells:",0);
{
final int step6 = 1;
final int limit6 = (int) (_selrow.getSize()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _selrow.Get(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("712648459","Row: "+BA.ObjectToString(_jo.RunMethod("getRow",(Object[])(anywheresoftware.b4a.keywords.Common.Null))),0);
// getRow is the index into the table's current item order, so Get returns the same row array that
// the table displays.
_selectedrows.Add((Object)(_tbl_log.getItems().Get((int)(BA.ObjectToNumber(_jo.RunMethod("getRow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))))));
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("712648465","Size: "+BA.NumberToString(_selectedrows.getSize()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("712648466","----------------",0);
// One selected row is a normal single selection; only two or more count as multi-select.
if (_selectedrows.getSize()>1) { 
_varmultiselect = anywheresoftware.b4a.keywords.Common.True;
_btn_workmulti.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_varmultiselect = anywheresoftware.b4a.keywords.Common.False;
_btn_workmulti.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Gives every field a fresh object or an empty value. innerInitialize runs it before anything
 * else, so no field is null when the page events arrive. _sort_array is created with five empty
 * strings.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_form = new anywheresoftware.b4j.objects.Form();
_fx = new anywheresoftware.b4j.objects.JFX();
_varlogtoload_file = "";
_varlogtoload_pfad = "";
_varsort = "";
_query = "";
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_btn_show_filter = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_export_flv = new anywheresoftware.b4j.objects.ButtonWrapper();
_lbl_switch_extview = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl_switch_filter = new anywheresoftware.b4j.objects.LabelWrapper();
_btn_dups_weiter = new anywheresoftware.b4j.objects.ButtonWrapper();
_tbl_log = new anywheresoftware.b4j.objects.TableViewWrapper();
_viewhide_l = new anywheresoftware.b4a.objects.collections.Map();
_switch_filter = new b4j.udxlog_win.b4xswitch();
_btn_cancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_varmultiselect = anywheresoftware.b4a.keywords.Common.False;
_mapedit = new anywheresoftware.b4a.objects.collections.Map();
_alterlogfile = anywheresoftware.b4a.keywords.Common.False;
_vartoopenfile = "";
_vartoopenphat = "";
_sql_lv = new anywheresoftware.b4j.objects.SQL();
_alterphat = "";
_alterfile = "";
_btn_logview_otherfile = new anywheresoftware.b4j.objects.ButtonWrapper();
_lbl_tbl_count = new anywheresoftware.b4j.objects.LabelWrapper();
_switch_extview = new b4j.udxlog_win.b4xswitch();
_tvselmodel = new anywheresoftware.b4j.object.JavaObject();
_selectedrows = new anywheresoftware.b4a.objects.collections.List();
_btn_workmulti = new anywheresoftware.b4j.objects.ButtonWrapper();
_varmultiselect_ids = "";
_varnutzefilter = anywheresoftware.b4a.keywords.Common.False;
_btn_autosize = new anywheresoftware.b4j.objects.ButtonWrapper();
_switch_autosize = new b4j.udxlog_win.b4xswitch();
_spn_sort_1 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_spn_sort_2 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_spn_sort_3 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_spn_sort_4 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_sort_array = new String[(int) (5)];
java.util.Arrays.fill(_sort_array,"");
_btn_sort = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * Called when the filter switch changes. Turning it on with an empty starter filter shows a
 * message and switches it back off. In every case the table is rebuilt, and generate_tbl reads the
 * switch state itself.
 */
public String  _filter_on_off(boolean _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("711730945","Switch_Filter_ValueChanged",0);
if ((_starter._varfilter).equals("") && _value==anywheresoftware.b4a.keywords.Common.True) { 
_xui.MsgboxAsync(ba,"Kein Filter eingestellt!","Filter");
_switch_filter._setvalue(anywheresoftware.b4a.keywords.Common.False);
 };
_generate_tbl();
return "";
}
/**
 * Starts the table rebuild and returns its resumable handle. Callers here do not wait on it, so
 * each call runs synchronously only until the Sleep(0) inside.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _generate_tbl() throws Exception{
ResumableSub_generate_tbl rsub = new ResumableSub_generate_tbl(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Table rebuild run as a state machine. The number in state is the next step, and resume continues
 * there after Sleep or when an error moves it to catchState.
 */
public static class ResumableSub_generate_tbl extends BA.ResumableSub {
public ResumableSub_generate_tbl(b4j.udxlog_win.tablogview parent) {
this.parent = parent;
}
b4j.udxlog_win.tablogview parent;
String _varqsl_q = "";
int _c = 0;
int step65;
int limit65;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		try {
		
		switch (state) {
			case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("710944513","gen_Tabelle",0);
// Closes whatever connection _sql_lv holds before the source file is chosen, so a switch between
// files does not keep the old connection open.
parent._sql_lv.Close();
if (true) break;

case 1:
this.state = 6;
// The other-file flag decides which directory and file are opened.
if (parent._alterlogfile) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._vartoopenphat = parent._alterphat;
parent._vartoopenfile = parent._alterfile;
 if (true) break;

case 5:
this.state = 6;
parent._vartoopenphat = parent._varlogtoload_pfad;
parent._vartoopenfile = parent._varlogtoload_file;
// In the default case the page reuses starter's connection object instead of opening its own.
parent._sql_lv = parent._starter._sql_t;
 if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("710944528","Pfad: "+parent._vartoopenphat,0);
anywheresoftware.b4a.keywords.Common.LogImpl("710944529","Datei: "+parent._vartoopenfile,0);
anywheresoftware.b4a.keywords.Common.LogImpl("710944530","AlterLogFile: "+BA.ObjectToString(parent._alterlogfile),0);
if (true) break;

case 7:
this.state = 10;
// varfilterold is non-empty only after a multi-select export replaced the filter with an id list.
if ((parent._starter._varfilterold).equals("") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
 //restore the filter replaced by a multi-select export
parent._starter._varfilter = parent._starter._varfilterold;
parent._starter._varfilterold = "";
 if (true) break;

case 10:
this.state = 59;
// From here on any exception jumps to state 58, which logs it, and then to state 59, which calls
// sql_close.
this.catchState = 58;
this.state = 12;
if (true) break;

case 12:
this.state = 13;
this.catchState = 58;
if (true) break;

case 13:
this.state = 56;
// A missing file skips all queries and goes to state 55, which shows the localized no-log-file
// message.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._vartoopenphat,parent._vartoopenfile)) { 
this.state = 15;
}else {
this.state = 55;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("710944556","SetTitel",0);
// Opens a connection only when _sql_lv is not initialized; the column checks below need it.
parent._sql_open();
if (true) break;

case 16:
this.state = 21;
// The GMA upload filter controls on the filter page are shown only when the log table has a
// GMA_Upload column.
if (parent._dbutils._existcolumnintable(parent._sql_lv,"log","GMA_Upload")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
parent._main._page_logfilter._lbl_ed_gma_upload.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._main._page_logfilter._spn_gma_upload._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._main._page_logfilter._btn_gma_upload_hlp.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 20:
this.state = 21;
parent._main._page_logfilter._lbl_ed_gma_upload.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logfilter._spn_gma_upload._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logfilter._btn_gma_upload_hlp.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 21:
this.state = 22;
_varqsl_q = "";
if (true) break;

case 22:
this.state = 27;
// With a QSL_SND column the SELECT gets three more columns, so each row then has 14 values
// (indices 0 to 13) instead of 11. The QSL filter controls are shown or hidden to match.
if (parent._dbutils._existcolumnintable(parent._sql_lv,"log","QSL_SND")) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
_varqsl_q = ", QSL_SND, QSL_SND_Date, QSL_RCV";
parent._main._page_logfilter._spn_flt_qsl_send._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._main._page_logfilter._lbl_ed_qsl_send.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._main._page_logfilter._chk_flt_qsl_rcvd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 26:
this.state = 27;
parent._main._page_logfilter._spn_flt_qsl_send._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logfilter._lbl_ed_qsl_send.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logfilter._chk_flt_qsl_rcvd.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.LogImpl("710944588","SetFilter??",0);
if (true) break;

case 28:
this.state = 33;
// A filter containing GROUP groups the rows, so vomBerg and zumBerg are read through min() to give
// each group a single value for those columns.
if (parent._starter._varfilter.contains("GROUP")) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
this.state = 33;
// Each column is renamed to its alias in brackets, for example alias "Rufzeichen" at index 2 gives
// "Call As [Rufzeichen]". The id and any QSL columns follow without alias.
parent._query = "SELECT Datum As ["+parent._starter._colnamealias[(int) (0)]+"], Zeit As ["+parent._starter._colnamealias[(int) (1)]+"], Call As ["+parent._starter._colnamealias[(int) (2)]+"],Send  As ["+parent._starter._colnamealias[(int) (3)]+"], Recive  As ["+parent._starter._colnamealias[(int) (4)]+"], Band As ["+parent._starter._colnamealias[(int) (5)]+"],Mode  As ["+parent._starter._colnamealias[(int) (6)]+"], min(vomBerg) As ["+parent._starter._colnamealias[(int) (7)]+"], min(zumBerg) As ["+parent._starter._colnamealias[(int) (8)]+"], Kommentar As ["+parent._starter._colnamealias[(int) (9)]+"], id"+_varqsl_q+" FROM Log";
 if (true) break;

case 32:
this.state = 33;
parent._query = "SELECT Datum As ["+parent._starter._colnamealias[(int) (0)]+"], Zeit As ["+parent._starter._colnamealias[(int) (1)]+"], Call As ["+parent._starter._colnamealias[(int) (2)]+"],Send  As ["+parent._starter._colnamealias[(int) (3)]+"], Recive  As ["+parent._starter._colnamealias[(int) (4)]+"], Band  As ["+parent._starter._colnamealias[(int) (5)]+"],Mode  As ["+parent._starter._colnamealias[(int) (6)]+"], vomBerg  As ["+parent._starter._colnamealias[(int) (7)]+"], zumBerg  As ["+parent._starter._colnamealias[(int) (8)]+"], Kommentar As ["+parent._starter._colnamealias[(int) (9)]+"], id"+_varqsl_q+" FROM Log";
 if (true) break;

case 33:
this.state = 36;
// The stored filter is applied only when it is not empty and the filter switch is on.
if ((parent._starter._varfilter).equals("") == false && parent._switch_filter._getvalue()) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
anywheresoftware.b4a.keywords.Common.LogImpl("710944604","Filter: "+parent._starter._varfilter,0);
// In SQLite the appended COLLATE NOCASE binds to the last term of the filter text. For "Call =
// 'dl1abc'" that comparison becomes case-insensitive.
parent._query = parent._query+" WHERE "+parent._starter._varfilter+" COLLATE NOCASE";
 if (true) break;

case 36:
this.state = 45;
// A user sort from the sort dialog wins. Otherwise the setup value CBA gives newest first by date
// and time, and any other value leaves the order to SQLite.
if ((parent._varsort).equals("") == false) { 
this.state = 38;
}else {
this.state = 40;
}if (true) break;

case 38:
this.state = 45;
anywheresoftware.b4a.keywords.Common.LogImpl("710944609","Sort: "+parent._varsort,0);
parent._query = parent._query+" ORDER BY "+parent._varsort;
 if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 44;
if ((parent._setup._varsetup3_sortlogview).equals("CBA")) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
parent._query = parent._query+" ORDER BY Datum DESC, Zeit DESC ";
 if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 46;
anywheresoftware.b4a.keywords.Common.LogImpl("710944617","genTable vor Sleep",0);
// Sleep(0) hands control back to the caller and lets pending UI events run. The load continues in
// state 60 on a later turn of the event loop.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 60;
return;
case 60:
this.state = 46;
anywheresoftware.b4a.keywords.Common.LogImpl("710944619","genTable nach Sleep",0);
anywheresoftware.b4a.keywords.Common.LogImpl("710944621","Query Load Table: "+parent._query,0);
// The 14 headers are fixed texts, not the aliases, and always cover the QSL columns even when the
// query does not return them.
parent._tbl_log.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Datum","UTC","Call","Send","Receive","Band","Mode","vom Berg","zum Berg","Bemerkungen","ID","QSL Send","QSL S Date","QSL_Rcvd"}));
if (true) break;

case 46:
this.state = 49;
// Marks all 14 columns, indices 0 to 13, as sortable by header click.
this.step65 = 1;
this.limit65 = (int) (13);
_c = (int) (0) ;
this.state = 61;
if (true) break;

case 61:
this.state = 49;
if ((step65 > 0 && _c <= limit65) || (step65 < 0 && _c >= limit65)) this.state = 48;
if (true) break;

case 48:
this.state = 62;
parent._tbl_log.SetColumnSortable(_c,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 62:
this.state = 61;
_c = (int) (0 + _c + step65);
if (true) break;

case 49:
this.state = 50;
// Start widths in pixels. Autosize may later replace those of columns 2, 3, 4, 7, 8 and 9.
parent._tbl_log.SetColumnWidth((int) (0),90.0);
parent._tbl_log.SetColumnWidth((int) (1),60.0);
parent._tbl_log.SetColumnWidth((int) (2),90.0);
parent._tbl_log.SetColumnWidth((int) (3),50.0);
parent._tbl_log.SetColumnWidth((int) (4),60.0);
parent._tbl_log.SetColumnWidth((int) (5),50.0);
parent._tbl_log.SetColumnWidth((int) (6),50.0);
parent._tbl_log.SetColumnWidth((int) (7),90.0);
parent._tbl_log.SetColumnWidth((int) (8),90.0);
parent._tbl_log.SetColumnWidth((int) (9),110.0);
parent._tbl_log.SetColumnWidth((int) (10),90.0);
parent._tbl_log.SetColumnWidth((int) (11),90.0);
parent._tbl_log.SetColumnWidth((int) (12),100.0);
parent._tbl_log.SetColumnWidth((int) (13),90.0);
// Row selection instead of single cells, as needed by the selection code of the click handlers.
parent._tbl_log.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.False);
// Old rows are removed before the full result of the query is loaded as an in-memory item list.
parent._tbl_log.getItems().Clear();
parent._tbl_log.setItems(parent._dbutils._executememorytable_datum(parent._sql_lv,parent._query,(String[])(anywheresoftware.b4a.keywords.Common.Null),(byte) (0),(int) (0)));
// Visibility is applied after the items are set, from the flags in _viewhide_l.
parent._viewhide_cols();
// Height is fixed at 600 here; the next resize event recomputes it from the page size.
parent._tbl_log.SetSize(parent._form.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(double) (600));
parent._btn_cancel.setLeft(parent._form.getWidth()-parent._btn_cancel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
parent._lbl_tbl_count.setText(BA.NumberToString(parent._tbl_log.getItems().getSize())+" QSO's");
if (true) break;

case 50:
this.state = 53;
// When the stored autosize setting is on, the switch is set to on and the columns are fitted right
// after loading.
if (parent._main._setuppage._setup_autosizeswitch) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
anywheresoftware.b4a.keywords.Common.LogImpl("710944663","Setze Switch auf on",0);
parent._switch_autosize._setvalue(anywheresoftware.b4a.keywords.Common.True);
parent._btn_autosize_click();
 if (true) break;

case 53:
this.state = 56;
anywheresoftware.b4a.keywords.Common.LogImpl("710944670","========= Daten geladen, sollen angezeigt werden =========",0);
// The success path returns True here and ends the sub, so state 59 with sql_close is not reached.
// The connection stays open for later deletes and queries.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 55:
this.state = 56;
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_keinLogFile"),parent._main._loc._localize("txt_err"));
 if (true) break;

case 56:
this.state = 59;
if (true) break;

case 58:
this.state = 59;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("710944680","--Generate_tbl Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("710944681",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("710944682","--------------------",0);
 if (true) break;

case 59:
this.state = -1;
this.catchState = 0;
// Reached after a missing file or an error. sql_close closes only a connection opened for another
// file.
parent._sql_close();
 if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 there is no handler, and the exception leaves the sub. Otherwise
            // the state machine continues at the handler state with the exception stored for
            // LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Public entry point. It must be called before anything else, because it creates the BA and runs
 * class_globals.
 */
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
anywheresoftware.b4a.keywords.Common.LogImpl("710813441","=== Init TableLogView ===",0);
return this;
}
/**
 * Measures a text by creating a JavaFX Text node that is never added to a scene. prefWidth(-1)
 * gives the unwrapped width, and prefHeight at that width gives the height of the laid-out text.
 */
public b4j.udxlog_win.tablogview._textmetric  _measuretext(String _text,anywheresoftware.b4j.objects.JFX.FontWrapper _font) throws Exception{
anywheresoftware.b4j.object.JavaObject _txt = null;
b4j.udxlog_win.tablogview._textmetric _tm = null;
_tm = new b4j.udxlog_win.tablogview._textmetric();
_tm.Initialize();
_txt = new anywheresoftware.b4j.object.JavaObject();
_txt.InitializeNewInstance("javafx.scene.text.Text",new Object[]{(Object)(_text)});
_txt.RunMethod("setFont",new Object[]{(Object)(_font.getObject())});
_tm.Width = BA.ObjectToNumber(_txt.RunMethod("prefWidth",new Object[]{(Object)(-1.0)}));
_tm.Height = BA.ObjectToNumber(_txt.RunMethod("prefHeight",new Object[]{(Object)(_tm.Width)}));
return _tm;
}
/**
 * Runs one of the three multi-select actions on _selectedrows; the action word is Kill, Edit or
 * Export.
 */
public void  _multi_work(String _was) throws Exception{
ResumableSub_Multi_Work rsub = new ResumableSub_Multi_Work(this,_was);
rsub.resume(ba, null);
}
public static class ResumableSub_Multi_Work extends BA.ResumableSub {
public ResumableSub_Multi_Work(b4j.udxlog_win.tablogview parent,String _was) {
this.parent = parent;
this._was = _was;
}
b4j.udxlog_win.tablogview parent;
String _was;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb_tok = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _vartokillstring = null;
int _z = 0;
String[] _str = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _t = 0;
int _r = 0;
String[] _val = null;
int _c = 0;
int _i = 0;
String _spn_qsl_s_item = "";
int step6;
int limit6;
int step10;
int limit10;
int step52;
int limit52;
int step64;
int limit64;
int step72;
int limit72;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		try {
		
		switch (state) {
			case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("711534337","Multi_Mode: "+_was,0);
_sb_tok = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_vartokillstring = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb_tok.Initialize();
_vartokillstring.Initialize();
if (true) break;

case 1:
this.state = 14;
// The rows are walked from the last one down to index 0, so the id list holds them in reverse
// order of _selectedrows.
this.step6 = -1;
this.limit6 = (int) (0);
_z = (int) (parent._selectedrows.getSize()-1) ;
this.state = 82;
if (true) break;

case 3:
this.state = 4;
_str = (String[])(parent._selectedrows.Get(_z));
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 4:
this.state = 7;
this.step10 = 1;
// Only the first ten columns at most go into the text; a 14-value row contributes indices 0 to 9,
// each followed by "| ".
this.limit10 = (int) (anywheresoftware.b4a.keywords.Common.Min(_str.length-1,9));
_t = (int) (0) ;
this.state = 84;
if (true) break;

case 6:
this.state = 85;
_sb.Append(_str[_t]).Append("| ");
 if (true) break;

case 85:
this.state = 84;
_t = (int) (0 + _t + step10);
if (true) break;

case 7:
this.state = 8;
// Two line breaks after each row give one blank line between rows in the delete confirmation.
_vartokillstring.Append(_sb.ToString()).Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF);
if (true) break;

case 8:
this.state = 13;
// A comma goes before every id but the first. Since each id is quoted, even the first entry is at
// least two characters long, so the length test fires from the second id on.
if (_sb_tok.getLength()>1) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 13;
_sb_tok.Append(",");
 if (true) break;

case 13:
this.state = 83;
// The id at index 10 is quoted for SQL with inner single quotes doubled. Ids 17 and 42 give
// "'17','42'".
_sb_tok.Append("'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(String.valueOf(_str[(int) (10)]).replace("'","''")))+"'");
 if (true) break;

case 83:
this.state = 82;
_z = (int) (0 + _z + step6);
if (true) break;

case 14:
this.state = 15;
// For ids 17 and 42 this becomes "WHERE ID IN ('17','42')", shared by the delete and count
// queries.
parent._varmultiselect_ids = "WHERE ID IN ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sb_tok.ToString()))+")";
if (true) break;

case 15:
this.state = 81;
switch (BA.switchObjectToInt(_was,"Kill","Edit","Export")) {
case 0: {
this.state = 17;
if (true) continue;
}
case 1: {
this.state = 29;
if (true) continue;
}
case 2: {
this.state = 80;
if (true) continue;
}
}
if (true) break;

case 17:
this.state = 18;
// Lists every selected row and asks for confirmation. Positive is ja, negative is nein, and there
// is no cancel button.
parent._xui.Msgbox2Async(ba,"Folgende QSO's wirklich löschen??"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_vartokillstring.ToString(),parent._main._loc._localize("txt_loeschen")+"??",parent._main._loc._localize("txt_ja"),"",parent._main._loc._localize("txt_nein"),(javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 86;
return;
case 86:
this.state = 18;
_r = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("711534375",BA.NumberToString(_r),0);
if (true) break;

case 18:
this.state = 27;
// Only ja deletes; any other answer skips straight to clearing multi-select mode.
if (_r==parent._xui.DialogResponse_Positive) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.LogImpl("711534377","soll wirklich gelöscht werden",0);
parent._query = "DELETE FROM log "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._varmultiselect_ids))+"";
anywheresoftware.b4a.keywords.Common.LogImpl("711534379",parent._query,0);
if (true) break;

case 21:
this.state = 26;
this.catchState = 25;
this.state = 23;
if (true) break;

case 23:
this.state = 26;
this.catchState = 25;
parent._sql_open();
// A failing delete is only logged, and the table is rebuilt anyway.
parent._sql_lv.ExecNonQuery(parent._query);
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("711534384",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 26:
this.state = 27;
this.catchState = 0;
parent._generate_tbl();
 if (true) break;

case 27:
this.state = 81;
// Runs after every answer, so the id list and the mode flag are cleared whether or not rows were
// deleted.
parent._multiselect_disable();
 if (true) break;

case 29:
this.state = 30;
// Fills the edit page from the first selected row for the fields shared by all rows. Fields that
// differ per row are shown as placeholders and disabled, and _varmultiselect_ids is kept.
anywheresoftware.b4a.keywords.Common.LogImpl("711534392","Edit muss noch rein",0);
_val = new String[(int) (20)];
java.util.Arrays.fill(_val,"");
_val = (String[])(parent._selectedrows.Get((int) (0)));
parent._main._page_logedit._lbl_send.setText(_val[(int) (3)]);
parent._main._page_logedit._lbl_recive.setText(_val[(int) (4)]);
parent._main._page_logedit._lbl_vomberg.setText(_val[(int) (7)]);
parent._sql_open();
// Counts distinct zumBerg values among the selected ids. ExecQuerySingleResult returns text, so
// "2" is parsed to 2.
_c = (int) (Double.parseDouble(parent._sql_lv.ExecQuerySingleResult("SELECT Count(DISTINCT zumBerg) FROM log "+parent._varmultiselect_ids)));
anywheresoftware.b4a.keywords.Common.LogImpl("711534404","Count diff Berge "+BA.NumberToString(_c),0);
if (true) break;

case 30:
this.state = 35;
// With more than one distinct value no single one can be shown, so a placeholder appears.
if (_c>1) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
parent._main._page_logedit._lbl_zumberg.setText("-----");
 if (true) break;

case 34:
this.state = 35;
parent._main._page_logedit._lbl_zumberg.setText(_val[(int) (8)]);
 if (true) break;

case 35:
this.state = 50;
// A band value containing "m", such as "20m", selects the matching band entry. Any other value is
// treated as a frequency and shown in the QRG label instead. The match here is case-sensitive.
if (_val[(int) (5)].contains("m")) { 
this.state = 37;
}else {
this.state = 49;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 47;
this.step52 = 1;
this.limit52 = (int) (parent._main._page_logedit._spinner1_e.getItems().getSize()-1);
_i = (int) (0) ;
this.state = 87;
if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 46;
// The loop does not stop at a match, so the last equal entry wins. Without a match the combo keeps
// its previous selection.
if (parent._main._page_logedit._spinner1_e.getItems().Get(_i).equals((Object)(_val[(int) (5)]))) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 46;
parent._main._page_logedit._spinner1_e.setSelectedIndex(_i);
 if (true) break;

case 46:
this.state = 88;
if (true) break;

case 88:
this.state = 87;
_i = (int) (0 + _i + step52);
if (true) break;

case 47:
this.state = 50;
parent._main._page_logedit._spinner1_e.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._main._page_logedit._lbl_qrg.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logedit._label8.setText("Band");
 if (true) break;

case 49:
this.state = 50;
parent._main._page_logedit._lbl_qrg.setText(_val[(int) (5)]);
parent._main._page_logedit._lbl_qrg.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._main._page_logedit._spinner1_e.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logedit._label8.setText("QRG");
 if (true) break;

case 50:
this.state = 59;
this.step64 = 1;
this.limit64 = (int) (parent._main._page_logedit._spinner2_e.getItems().getSize()-1);
_i = (int) (0) ;
this.state = 89;
if (true) break;

case 52:
this.state = 53;
if (true) break;

case 53:
this.state = 58;
// Selects the mode entry that equals the row's mode text.
if (parent._main._page_logedit._spinner2_e.getItems().Get(_i).equals((Object)(_val[(int) (6)]))) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 58;
parent._main._page_logedit._spinner2_e.setSelectedIndex(_i);
 if (true) break;

case 58:
this.state = 90;
if (true) break;

case 90:
this.state = 89;
_i = (int) (0 + _i + step64);
if (true) break;

case 59:
this.state = 60;
// The QSL controls are reset first so that values from an earlier row do not remain.
parent._main._page_logedit._spn_qsl_s.setSelectedIndex((int) (0));
parent._main._page_logedit._chk_qsl_rcvd.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logedit._box_qsl_r.setText("");
if (true) break;

case 60:
this.state = 78;
// True only when the QSL columns were selected, giving 14 values; rows without them have 11, and
// this block is skipped.
if (_val.length>=13) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 63;
if (true) break;

case 63:
this.state = 74;
if ((_val[(int) (11)]).equals("") == false) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
if (true) break;

case 66:
this.state = 73;
this.step72 = 1;
this.limit72 = (int) (parent._main._page_logedit._spn_qsl_s.getItems().getSize()-1);
_z = (int) (0) ;
this.state = 91;
if (true) break;

case 68:
this.state = 69;
_spn_qsl_s_item = BA.ObjectToString(parent._main._page_logedit._spn_qsl_s.getItems().Get(_z));
if (true) break;

case 69:
this.state = 72;
// An entry matches when its uppercase text starts with the stored value, for example a stored "Y"
// matches an entry "Yes".
if (_spn_qsl_s_item.toUpperCase().startsWith(_val[(int) (11)])) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
parent._main._page_logedit._spn_qsl_s.setSelectedIndex(_z);
 if (true) break;

case 72:
this.state = 92;
if (true) break;

case 92:
this.state = 91;
_z = (int) (0 + _z + step72);
if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 77;
if ((_val[(int) (13)]).equals("") == false) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 77;
parent._main._page_logedit._box_qsl_r.setText(_val[(int) (13)]);
parent._main._page_logedit._chk_qsl_rcvd.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 77:
this.state = 78;
if (true) break;

case 78:
this.state = 81;
// Date, time, call, name, locator and remark differ per row, so they show placeholders and are
// locked until multiselect_disable enables them again.
parent._main._page_logedit._lbl_datum.setText("----");
parent._main._page_logedit._lbl_zeit.setText("-----");
parent._main._page_logedit._lbl_call_e.setText("-----");
parent._main._page_logedit._box_name.setText("-----");
parent._main._page_logedit._lbl_locator_in.setText("-----");
parent._main._page_logedit._lbl_bemerkung.setText("-----");
parent._main._page_logedit._lbl_datum.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logedit._lbl_zeit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logedit._lbl_call_e.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logedit._box_name.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logedit._lbl_locator_in.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logedit._lbl_bemerkung.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._b4xpages._showpage("LogEdit Page");
 if (true) break;

case 80:
this.state = 81;
 //the current filter is restored by generate_tbl after the export
parent._starter._varfilterold = parent._starter._varfilter;
// The export filter becomes the id list, for example " ID IN ('17','42')". Together with
// varfilterold this lets generate_tbl restore the previous filter later.
parent._starter._varfilter = " ID IN ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sb_tok.ToString()))+")";
parent._varnutzefilter = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("711534477",parent._starter._varfilter,0);
// The export click is queued to run after this sub. It then sees _varnutzefilter set and offers
// the id filter on the export page.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,parent,"btn_Export_flv_Click");
 if (true) break;

case 81:
this.state = -1;
if (true) break;

// Loop test for the row walk. With step -1 it continues while _z is at least 0 and then goes to
// state 14 to build the id clause.
case 82:
this.state = 14;
if ((step6 > 0 && _z <= limit6) || (step6 < 0 && _z >= limit6)) this.state = 3;
if (true) break;

case 84:
this.state = 7;
if ((step10 > 0 && _t <= limit10) || (step10 < 0 && _t >= limit10)) this.state = 6;
if (true) break;

case 87:
this.state = 47;
if ((step52 > 0 && _i <= limit52) || (step52 < 0 && _i >= limit52)) this.state = 40;
if (true) break;

case 89:
this.state = 59;
if ((step64 > 0 && _i <= limit64) || (step64 < 0 && _i >= limit64)) this.state = 52;
if (true) break;

case 91:
this.state = 73;
if ((step72 > 0 && _z <= limit72) || (step72 < 0 && _z >= limit72)) this.state = 68;
if (true) break;

            }
        }
        catch (Exception e) {
            // Exceptions outside the delete block have catchState 0 and are rethrown; inside it
            // they go to state 25.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Empty body. The msgbox results reach the waiting resumable subs through result[0].
 */
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Leaves multi-select mode. It re-enables the edit page fields locked by the Edit branch and
 * clears the mode flag, the export-filter flag and the id clause.
 */
public String  _multiselect_disable() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("711599873","MultiSelect_Disable",0);
_varnutzefilter = anywheresoftware.b4a.keywords.Common.False;
_main._page_logedit._lbl_datum.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_main._page_logedit._lbl_zeit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_main._page_logedit._lbl_call_e.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_main._page_logedit._box_name.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_main._page_logedit._lbl_locator_in.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_main._page_logedit._lbl_bemerkung.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_varmultiselect = anywheresoftware.b4a.keywords.Common.False;
_varmultiselect_ids = "";
return "";
}
/**
 * Splits the chosen path and shows that file. For "C:\logs\a.db" the directory becomes "C:\logs"
 * and the file "a.db". The flag makes generate_tbl use this pair instead of the default log.
 */
public String  _sel_other_logfile(String _ziel) throws Exception{
_alterphat = anywheresoftware.b4a.keywords.Common.File.GetFileParent(_ziel);
_alterfile = anywheresoftware.b4a.keywords.Common.File.GetName(_ziel);
_alterlogfile = anywheresoftware.b4a.keywords.Common.True;
_sql_lv.Close();
_generate_tbl();
return "";
}
/**
 * Switches the page to duplicate-check mode: the filter, other-file, export and extended-view
 * controls are hidden, and only the continue button is added.
 */
public String  _settodups() throws Exception{
_btn_show_filter.setVisible(anywheresoftware.b4a.keywords.Common.False);
_switch_filter._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btn_logview_otherfile.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btn_export_flv.setVisible(anywheresoftware.b4a.keywords.Common.False);
_switch_extview._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_switch_extview.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_switch_filter.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btn_dups_weiter.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Reverses settodups and shows the normal log view controls again.
 */
public String  _settologview() throws Exception{
_btn_show_filter.setVisible(anywheresoftware.b4a.keywords.Common.True);
_switch_filter._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btn_logview_otherfile.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btn_export_flv.setVisible(anywheresoftware.b4a.keywords.Common.True);
_switch_extview._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_switch_extview.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_switch_filter.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btn_dups_weiter.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Turns the sort dialog's choices into _varsort and rebuilds the table. Combos "Call", "Band",
 * empty and "Z-A, 9-1" give "Call, Band DESC". In SQL that direction binds only to the last listed
 * column.
 */
public String  _sort_go() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb_sort = null;
int _i = 0;
String _a = "";
_sb_sort = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb_sort.Initialize();
_varsort = "";
// The current combo selections are stored so the next dialog opens with them preselected.
_sort_array[(int) (1)] = BA.ObjectToString(_spn_sort_1.getItems().Get(_spn_sort_1.getSelectedIndex()));
_sort_array[(int) (2)] = BA.ObjectToString(_spn_sort_2.getItems().Get(_spn_sort_2.getSelectedIndex()));
_sort_array[(int) (3)] = BA.ObjectToString(_spn_sort_3.getItems().Get(_spn_sort_3.getSelectedIndex()));
_sort_array[(int) (4)] = BA.ObjectToString(_spn_sort_4.getItems().Get(_spn_sort_4.getSelectedIndex()));
{
final int step6 = 1;
final int limit6 = (int) (3);
for (_i = (int) (1); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
// An empty sort slot adds nothing.
if ((_sort_array[_i]).equals("") == false) { 
_a = "";
 //map the displayed column alias back to the table column
switch (BA.switchObjectToInt(_sort_array[_i],_starter._colnamealias[(int) (0)],_starter._colnamealias[(int) (1)],_starter._colnamealias[(int) (2)],_starter._colnamealias[(int) (3)],_starter._colnamealias[(int) (4)],_starter._colnamealias[(int) (5)],_starter._colnamealias[(int) (6)],_starter._colnamealias[(int) (7)],_starter._colnamealias[(int) (8)],_starter._colnamealias[(int) (9)])) {
case 0:
_a = "Datum";
 break;
case 1:
_a = "Zeit";
 break;
case 2:
_a = "Call";
 break;
case 3:
_a = "Send";
 break;
case 4:
_a = "Recive";
 break;
case 5:
_a = "Band";
 break;
case 6:
_a = "Mode";
 break;
case 7:
_a = "vomBerg";
 break;
case 8:
_a = "zumBerg";
 break;
case 9:
_a = "Kommentar";
 break;
}
;
// An alias that matches none of the ten columns leaves _a empty and is skipped.
if ((_a).equals("") == false) { 
// A separator goes before every column name except the first.
if (_sb_sort.getLength()>1) { 
_sb_sort.Append(", ");
 };
_sb_sort.Append(_a);
 };
 };
 }
};
// Only the two direction texts append a keyword; the empty entry adds none.
switch (BA.switchObjectToInt(_spn_sort_4.getItems().Get(_spn_sort_4.getSelectedIndex()),"A-Z, 1-9","Z-A, 9-1")) {
case 0:
_sb_sort.Append(" ASC");
 break;
case 1:
_sb_sort.Append(" DESC");
 break;
}
;
_varsort = _sb_sort.ToString();
// Calls generate_tbl by name through the BA, using the shared sub table.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,this,"generate_tbl");
return "";
}
/**
 * Only a connection opened for another log file is closed. starter's shared connection stays open.
 */
public String  _sql_close() throws Exception{
if (_alterlogfile) { 
_sql_lv.Close();
 };
return "";
}
/**
 * Opens _vartoopenphat/_vartoopenfile when _sql_lv is not initialized. The False argument means a
 * missing file is not created.
 */
public String  _sql_open() throws Exception{
if (_sql_lv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("712320771","Öffne SQL File",0);
_sql_lv.InitializeSQLite(_vartoopenphat,_vartoopenfile,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Turning the switch on fits the columns at once. Both on and off are saved as
 * Setup_AutosizeSwitch in the Setup map, which generate_tbl checks after each load.
 */
public String  _switch_autosize_valuechanged(boolean _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
_btn_autosize_click();
 };
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("Setup_AutosizeSwitch"),(Object)(_value));
_main._setuppage._kvs._savesetupmap("Setup",_m);
return "";
}
/**
 * Shows or hides the extended columns by writing the switch value into keys 11 to 14. Key 10, the
 * id column, is left as Created set it, so the id stays hidden.
 */
public String  _switch_extview_valuechanged(boolean _value) throws Exception{
boolean _b = false;
int _i = 0;
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
_b = anywheresoftware.b4a.keywords.Common.True;
 }else {
_b = anywheresoftware.b4a.keywords.Common.False;
 };
{
final int step5 = 1;
final int limit5 = (int) (14);
for (_i = (int) (11); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_viewhide_l.Put((Object)(_i),(Object)(_b));
 }
};
_viewhide_cols();
return "";
}
public String  _switch_filter_valuechanged(boolean _value) throws Exception{
_filter_on_off(_value);
return "";
}
/**
 * Mouse-press filter for the table. A press on a cell toggles that row in _selectedrows and in the
 * selection model, and is then consumed so the table's own handling does not replace the
 * selection. A press on a row outside any cell is consumed too; presses on other targets pass
 * through unchanged.
 */
public String  _tbl_log_filter(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _classname = "";
anywheresoftware.b4j.object.JavaObject _cell = null;
anywheresoftware.b4j.object.JavaObject _tablerow = null;
int _rowindex = 0;
int _pos = 0;
int[] _indices = null;
int _i = 0;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _event.getObject());
_classname = anywheresoftware.b4a.keywords.Common.GetType(_jo.RunMethod("getTarget",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// The class name of the press target decides whether the press landed on a table cell.
if ((_classname).equals("javafx.scene.control.TableColumn$1$1")) { 
 //a click on a cell toggles its row in the selection
_tablerow = new anywheresoftware.b4j.object.JavaObject();
_cell = _jo.RunMethodJO("getTarget",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_tablerow = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_tablerow, _cell.RunMethod("getTableRow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_rowindex = (int) (BA.ObjectToNumber(_tablerow.RunMethod("getIndex",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// IndexOf looks for the row index among the stored items; -1 means the row is not yet selected.
_pos = _selectedrows.IndexOf((Object)(_rowindex));
if (_pos>-1) { 
_selectedrows.RemoveAt(_pos);
// Removes that one row from the visible selection and keeps the others.
_tvselmodel.RunMethod("clearSelection",new Object[]{(Object)(_rowindex)});
 }else {
_selectedrows.Add((Object)(_rowindex));
// selectIndices takes the first index and an array of the rest. With stored rows 3, 7 and 9 it is
// called with 3 and [7, 9].
_indices = new int[_selectedrows.getSize()-1];
{
final int step17 = 1;
final int limit17 = (int) (_indices.length-1);
for (_i = (int) (0); (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
_indices[_i] = (int) (BA.ObjectToNumber(_selectedrows.Get((int) (_i+1))));
 }
};
_tvselmodel.RunMethod("selectIndices",new Object[]{_selectedrows.Get((int) (0)),(Object)(_indices)});
 };
_event.Consume();
 }else if ((_classname).equals("javafx.scene.control.TableRow")) { 
_event.Consume();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("712582936","Selected Rows Size:"+BA.NumberToString(_selectedrows.getSize()),0);
return "";
}
/**
 * Click handler for the table. A single click only updates the multi-select state; a double click
 * on one row opens the record dialog with edit, abort and delete.
 */
public void  _tbl_log_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
ResumableSub_Tbl_Log_MouseClicked rsub = new ResumableSub_Tbl_Log_MouseClicked(this,_eventdata);
rsub.resume(ba, null);
}
public static class ResumableSub_Tbl_Log_MouseClicked extends BA.ResumableSub {
public ResumableSub_Tbl_Log_MouseClicked(b4j.udxlog_win.tablogview parent,anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) {
this.parent = parent;
this._eventdata = _eventdata;
}
b4j.udxlog_win.tablogview parent;
anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata;
Object[] _row = null;
String _vardatum = "";
String _varkommentar = "";
String _varlocator = "";
String _varname = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _message = null;
String[] _val = null;
int _z = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
String _tmpstrk = "";
String _tmpstrv = "";
int _r = 0;
String _tmp = "";
int _r_1 = 0;
anywheresoftware.b4a.objects.collections.Map _mp = null;
int step19;
int limit19;
int step33;
int limit33;
int step91;
int limit91;
int step108;
int limit108;
int step116;
int limit116;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		try {
		
		switch (state) {
			case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("711403265","Tbl_Log_MouseClick",0);
// Runs on every click so _varmultiselect and _selectedrows match the selection before the
// double-click check.
parent._chk_multiselect();
if (true) break;

case 1:
this.state = 133;
if (_eventdata.getClickCount()==2) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Values of the selected row in column order, or null when no row is selected.
_row = parent._tbl_log.getSelectedRowValues();
anywheresoftware.b4a.keywords.Common.LogImpl("711403270","TableLog_CellClick",0);
if (true) break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
anywheresoftware.b4a.keywords.Common.LogImpl("711403273",BA.ObjectToString(_row!= null),0);
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("711403275",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 9:
this.state = 132;
this.catchState = 0;
// The record dialog opens only for a single selected row that exists. Multi-select double clicks
// fall through to the width log.
if (parent._varmultiselect==anywheresoftware.b4a.keywords.Common.False && parent._selectedrows.getSize()<=1 && _row!= null) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
_vardatum = "";
_varkommentar = "";
_varlocator = "";
_varname = "";
_message = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_varkommentar = "";
_varlocator = "";
_varname = "";
// The 20 slots start empty, so indices past the row's length, such as 11 to 13 without QSL
// columns, read as "" instead of failing.
_val = new String[(int) (20)];
java.util.Arrays.fill(_val,"");
if (true) break;

case 12:
this.state = 21;
this.step19 = 1;
this.limit19 = (int) (_row.length-1);
_z = (int) (0) ;
this.state = 134;
if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 20;
// SQL nulls and the literal text "null" both become empty strings.
if (_row[_z]!= null && (_row[_z]).equals("null") == false) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
_val[_z] = BA.ObjectToString(_row[_z]);
 if (true) break;

case 19:
this.state = 20;
_val[_z] = "";
 if (true) break;

case 20:
this.state = 135;
if (true) break;

case 135:
this.state = 134;
_z = (int) (0 + _z + step19);
if (true) break;

case 21:
this.state = 28;
// An eight-character date goes through servicemodul._datumformatieren; dates of any other length
// are shown as stored.
if (_val[(int) (0)].length()==8) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 28;
_vardatum = parent._servicemodul._datumformatieren(_val[(int) (0)]);
 if (true) break;

case 25:
this.state = 28;
_vardatum = _val[(int) (0)];
 if (true) break;

case 28:
this.state = 29;
parent._mapedit.Initialize();
if (true) break;

case 29:
this.state = 57;
if ((_val[(int) (9)]).equals("") == false) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = 56;
// When chkcommentcontadif accepts the comment as ADIF, it is split into fields. comment,
// gridsquare and name fill their own variables, and all other fields are collected in _sb.
if (parent._servicemodul._chkcommentcontadif(_val[(int) (9)])) { 
this.state = 34;
}else {
this.state = 55;
}if (true) break;

case 34:
this.state = 35;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
parent._mapedit = parent._servicemodul._trennadif(_val[(int) (9)]);
if (true) break;

case 35:
this.state = 48;
this.step33 = 1;
this.limit33 = (int) (parent._mapedit.getSize()-1);
_i = (int) (0) ;
this.state = 136;
if (true) break;

case 37:
this.state = 38;
_tmpstrk = BA.ObjectToString(parent._mapedit.GetKeyAt(_i));
_tmpstrv = BA.ObjectToString(parent._mapedit.GetValueAt(_i));
if (true) break;

case 38:
this.state = 47;
switch (BA.switchObjectToInt(_tmpstrk,"comment","gridsquare","name")) {
case 0: {
this.state = 40;
if (true) continue;
}
case 1: {
this.state = 42;
if (true) continue;
}
case 2: {
this.state = 44;
if (true) continue;
}
default: {
this.state = 46;
if (true) continue;
}
}

case 40:
this.state = 47;
_varkommentar = _tmpstrv;
 if (true) break;

case 42:
this.state = 47;
_varlocator = _tmpstrv;
 if (true) break;

case 44:
this.state = 47;
_varname = _tmpstrv;
 if (true) break;

case 46:
this.state = 47;
 //other ADIF fields are kept as ADIF text
_sb.Append("<"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpstrk))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpstrv.length()))+">"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpstrv))+"");
 if (true) break;

case 47:
this.state = 137;
if (true) break;

case 137:
this.state = 136;
_i = (int) (0 + _i + step33);
if (true) break;

case 48:
this.state = 53;
// When other ADIF fields were collected, their rebuilt text replaces _varkommentar, even one taken
// from a comment field.
if (_sb.ToString().length()>0) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 53;
_varkommentar = _sb.ToString();
 if (true) break;

case 53:
this.state = 56;
if (true) break;

case 55:
this.state = 56;
_varkommentar = _val[(int) (9)];
 if (true) break;

case 56:
this.state = 57;
if (true) break;

case 57:
this.state = 58;
anywheresoftware.b4a.keywords.Common.LogImpl("711403332","Kommentar: "+_varkommentar,0);
_message.Initialize();
// One line per column as alias, colon, tabs and value. The tab counts differ per line so the
// values line up in the message box.
_message.Append(parent._starter._colnamealias[(int) (0)]).Append(": ").Append("\t"+"\t").Append(_vardatum).Append(anywheresoftware.b4a.keywords.Common.CRLF);
_message.Append(parent._starter._colnamealias[(int) (1)]).Append(": ").Append("\t"+"\t").Append(_val[(int) (1)]).Append(anywheresoftware.b4a.keywords.Common.CRLF);
_message.Append(parent._starter._colnamealias[(int) (2)]).Append(": ").Append("\t"+"\t"+"\t").Append(_val[(int) (2)]).Append(anywheresoftware.b4a.keywords.Common.CRLF);
_message.Append(parent._starter._colnamealias[(int) (3)]).Append(": ").Append("\t"+"\t").Append(_val[(int) (3)]).Append(anywheresoftware.b4a.keywords.Common.CRLF);
_message.Append(parent._starter._colnamealias[(int) (4)]).Append(": ").Append("\t"+"\t").Append(_val[(int) (4)]).Append(anywheresoftware.b4a.keywords.Common.CRLF);
_message.Append(parent._starter._colnamealias[(int) (5)]).Append(": ").Append("\t"+"\t").Append(_val[(int) (5)]).Append(anywheresoftware.b4a.keywords.Common.CRLF);
_message.Append(parent._starter._colnamealias[(int) (6)]).Append(": ").Append("\t"+"\t").Append(_val[(int) (6)]).Append(anywheresoftware.b4a.keywords.Common.CRLF);
_message.Append(parent._starter._colnamealias[(int) (7)]).Append(": ").Append("\t").Append(_val[(int) (7)]).Append(anywheresoftware.b4a.keywords.Common.CRLF);
_message.Append(parent._starter._colnamealias[(int) (8)]).Append(": ").Append("\t").Append(_val[(int) (8)]).Append(anywheresoftware.b4a.keywords.Common.CRLF);
_message.Append(parent._starter._colnamealias[(int) (9)]).Append(": ").Append("\t").Append(_varkommentar);
if (true) break;

case 58:
this.state = 61;
if ((_varlocator).equals("") == false) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_message.Append(anywheresoftware.b4a.keywords.Common.CRLF).Append("Locator: ").Append("\t").Append(_varlocator);
 if (true) break;

case 61:
this.state = 64;
if ((_varname).equals("") == false) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
_message.Append(anywheresoftware.b4a.keywords.Common.CRLF).Append("Name: ").Append("\t").Append(_varname);
 if (true) break;

case 64:
this.state = 79;
// Always true, because _val has 20 slots; the empty-string checks below decide what is shown.
if (_val.length>=13) { 
this.state = 66;
}if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 72;
if ((_val[(int) (11)]).equals("") == false) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 72;
// The QSL send status is shown with its date in brackets.
_message.Append(anywheresoftware.b4a.keywords.Common.CRLF).Append("\t").Append("QSL Send: "+"\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_val[(int) (11)]))+" ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_val[(int) (12)]))+")");
 if (true) break;

case 72:
this.state = 73;
if (true) break;

case 73:
this.state = 78;
if ((_val[(int) (13)]).equals("") == false) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 78;
_message.Append(anywheresoftware.b4a.keywords.Common.CRLF).Append("QSL Recive: ").Append("\t").Append(_val[(int) (13)]);
 if (true) break;

case 78:
this.state = 79;
if (true) break;

case 79:
this.state = 80;
// Shows the record. The positive button is edit, cancel is abort and negative is delete.
parent._xui.Msgbox2Async(ba,BA.ObjectToString(_message),parent._main._loc._localize("txt_datensatz"),parent._main._loc._localize("txt_edit"),parent._main._loc._localize("txt_abort"),parent._main._loc._localize("txt_loeschen"),(javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 138;
return;
case 138:
this.state = 80;
_r = (Integer) result[0];
if (true) break;

case 80:
this.state = 131;
// Positive fills the edit page, negative asks once more before deleting, and cancel does nothing.
switch (BA.switchObjectToInt(_r,parent._xui.DialogResponse_Positive,parent._xui.DialogResponse_Negative)) {
case 0: {
this.state = 82;
if (true) continue;
}
case 1: {
this.state = 126;
if (true) continue;
}
}
if (true) break;

case 82:
this.state = 83;
anywheresoftware.b4a.keywords.Common.LogImpl("711403362","Positive",0);
parent._main._page_logedit._lbl_datum.setText(_vardatum);
parent._main._page_logedit._lbl_zeit.setText(_val[(int) (1)]);
parent._main._page_logedit._lbl_call_e.setText(_val[(int) (2)]);
parent._main._page_logedit._lbl_send.setText(_val[(int) (3)]);
parent._main._page_logedit._lbl_recive.setText(_val[(int) (4)]);
parent._main._page_logedit._lbl_vomberg.setText(_val[(int) (7)]);
parent._main._page_logedit._lbl_zumberg.setText(_val[(int) (8)]);
parent._main._page_logedit._lbl_bemerkung.setText(_varkommentar);
parent._main._page_logedit._lbl_locator_in.setText(_varlocator);
parent._main._page_logedit._box_name.setText(_varname);
if (true) break;

case 83:
this.state = 96;
// Unlike the multi-select edit, this match lowercases the band text. "20M" therefore also selects
// the band entry "20m".
if (_val[(int) (5)].toLowerCase().contains("m")) { 
this.state = 85;
}else {
this.state = 95;
}if (true) break;

case 85:
this.state = 86;
anywheresoftware.b4a.keywords.Common.LogImpl("711403376","cointains m",0);
if (true) break;

case 86:
this.state = 93;
this.step91 = 1;
this.limit91 = (int) (parent._main._page_logedit._spinner1_e.getItems().getSize()-1);
_i = (int) (0) ;
this.state = 139;
if (true) break;

case 88:
this.state = 89;
anywheresoftware.b4a.keywords.Common.LogImpl("711403378","A: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._main._page_logedit._spinner1_e.getItems().Get(_i))+"",0);
if (true) break;

case 89:
this.state = 92;
if (parent._main._page_logedit._spinner1_e.getItems().Get(_i).equals((Object)(_val[(int) (5)].toLowerCase()))) { 
this.state = 91;
}if (true) break;

case 91:
this.state = 92;
anywheresoftware.b4a.keywords.Common.LogImpl("711403380","B: Set index auf "+BA.NumberToString(_i),0);
parent._main._page_logedit._spinner1_e.setSelectedIndex(_i);
 if (true) break;

case 92:
this.state = 140;
if (true) break;

case 140:
this.state = 139;
_i = (int) (0 + _i + step91);
if (true) break;

case 93:
this.state = 96;
parent._main._page_logedit._spinner1_e.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._main._page_logedit._lbl_qrg.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logedit._label8.setText("Band");
 if (true) break;

case 95:
this.state = 96;
anywheresoftware.b4a.keywords.Common.LogImpl("711403389","QRG",0);
parent._main._page_logedit._lbl_qrg.setText(_val[(int) (5)]);
parent._main._page_logedit._lbl_qrg.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._main._page_logedit._spinner1_e.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logedit._label8.setText("QRG");
 if (true) break;

case 96:
this.state = 105;
this.step108 = 1;
this.limit108 = (int) (parent._main._page_logedit._spinner2_e.getItems().getSize()-1);
_i = (int) (0) ;
this.state = 141;
if (true) break;

case 98:
this.state = 99;
if (true) break;

case 99:
this.state = 104;
if (parent._main._page_logedit._spinner2_e.getItems().Get(_i).equals((Object)(_val[(int) (6)]))) { 
this.state = 101;
}if (true) break;

case 101:
this.state = 104;
parent._main._page_logedit._spinner2_e.setSelectedIndex(_i);
 if (true) break;

case 104:
this.state = 142;
if (true) break;

case 142:
this.state = 141;
_i = (int) (0 + _i + step108);
if (true) break;

case 105:
this.state = 106;
// The QSL controls are reset before the row's values are applied, as in the multi-select edit.
parent._main._page_logedit._spn_qsl_s.setSelectedIndex((int) (0));
parent._main._page_logedit._chk_qsl_rcvd.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent._main._page_logedit._box_qsl_r.setText("");
if (true) break;

case 106:
this.state = 124;
if (_val.length>=13) { 
this.state = 108;
}if (true) break;

case 108:
this.state = 109;
if (true) break;

case 109:
this.state = 120;
if ((_val[(int) (11)]).equals("") == false) { 
this.state = 111;
}if (true) break;

case 111:
this.state = 112;
if (true) break;

case 112:
this.state = 119;
this.step116 = 1;
this.limit116 = (int) (parent._main._page_logedit._spn_qsl_s.getItems().getSize()-1);
_z = (int) (0) ;
this.state = 143;
if (true) break;

case 114:
this.state = 115;
_tmp = BA.ObjectToString(parent._main._page_logedit._spn_qsl_s.getItems().Get(_z));
if (true) break;

case 115:
this.state = 118;
if (_tmp.toUpperCase().startsWith(_val[(int) (11)])) { 
this.state = 117;
}if (true) break;

case 117:
this.state = 118;
parent._main._page_logedit._spn_qsl_s.setSelectedIndex(_z);
 if (true) break;

case 118:
this.state = 144;
if (true) break;

case 144:
this.state = 143;
_z = (int) (0 + _z + step116);
if (true) break;

case 119:
this.state = 120;
if (true) break;

case 120:
this.state = 123;
if ((_val[(int) (13)]).equals("") == false) { 
this.state = 122;
}if (true) break;

case 122:
this.state = 123;
parent._main._page_logedit._box_qsl_r.setText(_val[(int) (13)]);
parent._main._page_logedit._chk_qsl_rcvd.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 123:
this.state = 124;
if (true) break;

case 124:
this.state = 131;
// The id at index 10 identifies the record to edit. The id clause is cleared so the edit applies
// to this single row only.
parent._main._page_logedit._varid2edit = BA.ObjectToString(_row[(int) (10)]);
parent._varmultiselect_ids = "";
parent._b4xpages._showpage("LogEdit Page");
if (true) break;

case 126:
this.state = 127;
anywheresoftware.b4a.keywords.Common.LogImpl("711403424","Cancel",0);
// A second confirmation before deleting.
parent._xui.Msgbox2Async(ba,parent._main._loc._localize("txt_SindSieSicher"),parent._main._loc._localize("txt_Sicher"),parent._main._loc._localize("txt_ja"),parent._main._loc._localize("txt_nein"),"",(javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 145;
return;
case 145:
this.state = 127;
_r_1 = (Integer) result[0];
if (true) break;

case 127:
this.state = 130;
if (_r_1==parent._xui.DialogResponse_Positive) { 
this.state = 129;
}if (true) break;

case 129:
this.state = 130;
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
// The record to delete is described by the column names at starter._colname positions 1, 2, 3, 5,
// 6, 7 and 8, plus id. Date, received value and comment are not put into the map.
_mp.Put((Object)(parent._starter._colname[(int) (1)]),(Object)(_val[(int) (1)]));
_mp.Put((Object)(parent._starter._colname[(int) (2)]),(Object)(_val[(int) (2)]));
_mp.Put((Object)(parent._starter._colname[(int) (3)]),(Object)(_val[(int) (3)]));
_mp.Put((Object)(parent._starter._colname[(int) (5)]),(Object)(_val[(int) (5)]));
_mp.Put((Object)(parent._starter._colname[(int) (6)]),(Object)(_val[(int) (6)]));
_mp.Put((Object)(parent._starter._colname[(int) (7)]),(Object)(_val[(int) (7)]));
_mp.Put((Object)(parent._starter._colname[(int) (8)]),(Object)(_val[(int) (8)]));
_mp.Put((Object)("id"),(Object)(_val[(int) (10)]));
parent._sql_open();
parent._dbutils._deleterecord(parent._sql_lv,"log",_mp);
// After the delete the table is reloaded from the file.
parent._generate_tbl();
 if (true) break;

case 130:
this.state = 131;
if (true) break;

case 131:
this.state = 132;
if (true) break;

case 132:
this.state = 133;
if (true) break;

case 133:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("711403458","Spaltenweite: \n2: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._tbl_log.GetColumnWidth((int) (2))))+"\n3: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._tbl_log.GetColumnWidth((int) (3))))+"\n4: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._tbl_log.GetColumnWidth((int) (4))))+"",0);
if (true) break;

case 134:
this.state = 21;
if ((step19 > 0 && _z <= limit19) || (step19 < 0 && _z >= limit19)) this.state = 14;
if (true) break;

case 136:
this.state = 48;
if ((step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33)) this.state = 37;
if (true) break;

case 139:
this.state = 93;
if ((step91 > 0 && _i <= limit91) || (step91 < 0 && _i >= limit91)) this.state = 88;
if (true) break;

case 141:
this.state = 105;
if ((step108 > 0 && _i <= limit108) || (step108 < 0 && _i >= limit108)) this.state = 98;
if (true) break;

case 143:
this.state = 119;
if ((step116 > 0 && _z <= limit116) || (step116 < 0 && _z >= limit116)) this.state = 114;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Applies _viewhide_l to the table, one flag per column from 0 to the column count minus 1. Key 14
 * has no column and is not read.
 */
public String  _viewhide_cols() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_tbl_log.getColumnsCount()-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_tbl_log.SetColumnVisible(_i,BA.ObjectToBoolean(_viewhide_l.Get((Object)(_i))));
 }
};
return "";
}
/**
 * Fast dispatch for the two subs named here; their upper-case names are compared. Any other name
 * returns SubNotFound so the BA falls back to its reflection table.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "BTN_EXPORT_FLV_CLICK"))
	return _btn_export_flv_click();
return BA.SubDelegator.SubNotFound;
}
}
