/*
 * Lets the user narrow the log view by picking values in combo boxes that are filled with distinct
 * column values from the log table. The picks become an SQL condition that _gen_filter writes to
 * starter._varfilter, and the Apply button then switches the log view's filter on. Every selection
 * change runs _fill_spinner_norm, which calls _gen_filter again for each box, so each list shrinks
 * to the values that still match the other picks. A change to a date box first goes through
 * _warncangedate, which saves the current picks in _mapfilter so they can be put back after the
 * reload. _b4xpage_created must run first: it loads the layout that binds the box fields and
 * initializes _spn_merker and _filtersi, which the other methods read.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A B4XPage class; callSub handles only the page-created event directly and leaves every other
 * event name to the framework's sub table.
 */
public class tablogfilter extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by all instances: the first instance loads it from this class by reflection
     * and later instances reuse it.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Sets up the BA context once per instance, then runs _class_globals so every field holds a
     * fresh object before the caller touches it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.tablogfilter", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event, and both routes reach the same method.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", tablogfilter.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public JFX _fx = null;
    /**
     * Combo boxes for start summit, target summit, band and mode; _fill_spinner_filter refills
     * them from the log table.
     */
    public b4xcombobox _spn_vomberg = null;
    public b4xcombobox _spn_zumberg = null;
    public b4xcombobox _spn_band = null;
    public b4xcombobox _spn_mode = null;
    /**
     * The comparison operators for the start and end dates; _b4xpage_created fills them with "=",
     * ">=" and "=", "<=", and _gen_filter puts the chosen operator between Datum and the date
     * literal.
     */
    public b4xcombobox _spn_flt_von = null;
    public b4xcombobox _spn_flt_bis = null;
    public ButtonWrapper _btn_ed_today = null;
    public ButtonWrapper _btn_ed_actberg = null;
    public LabelWrapper _lbl_bzb_filter = null;
    public ButtonWrapper _btn_bzb_filter_hlp = null;
    public LabelWrapper _lbl_ed_gma_upload = null;
    public ButtonWrapper _btn_gma_upload_hlp = null;
    public LabelWrapper _lbl_ed_qsl_send = null;
    public CheckboxWrapper _chk_flt_qsl_rcvd = null;
    public ButtonWrapper _btn_anwenden = null;
    /**
     * Checked by _fill_spinner_filter for keys "ed_<field>" and "m_<field>"; when either key is
     * present, the current text of that field's box is kept as a list item even if no row in the
     * database matches it.
     */
    public Map _spn_merker = null;
    /**
     * The selections read by the last _gen_filter call, keyed by field name. Text boxes are stored
     * as their selected text, while "BzB", "GMA_UP" and "QSL_Send" are stored as selected indices.
     * _logfiltereinstellen reads this map to restore the boxes.
     */
    public Map _filtersi = null;
    /**
     * Localized labels for "empty" and "not empty", set in _logfiltereinstellen.
     * _addspinnerdefault adds them as items, and _gen_filter turns them into ='' and <>''
     * conditions.
     */
    public String _vartxtleer = "";
    public String _vartxtnichtleer = "";
    public ButtonWrapper _btn_cancel = null;
    public b4xcombobox _spn_datum = null;
    public b4xcombobox _spn_bisdatum = null;
    public b4xcombobox _spn_call = null;
    public b4xcombobox _spn_bzb_filter = null;
    public b4xcombobox _spn_gma_upload = null;
    public b4xcombobox _spn_flt_qsl_send = null;
    /**
     * These radio buttons choose the sort order of the date lists: when the first one is selected
     * the dates are sorted ascending, otherwise descending.
     */
    public ButtonWrapper.RadioButtonWrapper _rb_sortdate_1 = null;
    public ButtonWrapper.RadioButtonWrapper _rb_sortdate_2 = null;
    public Map _mapfilter = null;
    public ButtonWrapper _btn_clearfilter = null;
 
    public dateutils _dateutils = null;
    public b4j.udxlog_win.b4xpages _b4xpages = null;
    public b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
    public cssutils _cssutils = null;
    public b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;
    public b4j.udxlog_win.comaputilities _comaputilities = null;
    public b4j.udxlog_win.httputils2service _httputils2service = null;
    public b4j.udxlog_win.dbutils _dbutils = null;
    public b4j.udxlog_win.b4xcollections _b4xcollections = null;
    public b4j.udxlog_win.main _main = null;
    public b4j.udxlog_win.servicemodul _servicemodul = null;
    public b4j.udxlog_win.starter _starter = null;
    public b4j.udxlog_win.dxcc_modul _dxcc_modul = null;
    public b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
    public b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
    public b4j.udxlog_win.gpx_service _gpx_service = null;
    public b4j.udxlog_win.karte _karte = null;
    public b4j.udxlog_win.loc_service _loc_service = null;
    public b4j.udxlog_win.logcheck _logcheck = null;
    public b4j.udxlog_win.merge_service _merge_service = null;
    public b4j.udxlog_win.setup _setup = null;
    /**
     * Shows the BzB help text as an HTML message box and waits for it to be closed. The `state`
     * field drives the switch: state 0 runs up to the wait and returns, and the framework calls
     * resume again with the dialog result in state 1.
     */
    public static class ResumableSub_btn_BzB_Filter_Hlp_Click extends BA.ResumableSub {
        public ResumableSub_btn_BzB_Filter_Hlp_Click(b4j.udxlog_win.tablogfilter parent) {
            this.parent = parent;
        }
        b4j.udxlog_win.tablogfilter parent;
        anywheresoftware.b4a.objects.collections.List _liste = null;
        int _complete = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
_liste.Add((Object)(new String[]{main._loc._localize("txt_BzB_hlp_1"),"-"}));
_liste.Add((Object)(new String[]{main._loc._localize("txt_BzB_hlp_2"),"-"}));
_liste.Add((Object)(new String[]{main._loc._localize("txt_BzB_hlp_3"),"-"}));
_liste.Add((Object)(new String[]{main._loc._localize("txt_BzB_hlp_4"),"-"}));
// WaitFor registers this object to be resumed when the "complete" event of the object returned by
// _msgbox_html fires. The return right after it hands control back to the UI while the dialog is
// open.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(servicemodul._msgbox_html(_liste,main._loc._localize("txt_BzB_lbl")+" "+main._loc._localize("txt_menue_4"),"o.K.","","","",parent._root)));
this.state = 1;
return;
case 1:
this.state = -1;
// The dialog result arrives as the first element of result; state is already -1, so the next loop
// pass ends the sub.
_complete = (int) result[0];
;
if (true) break;

            }
        }
    }
    }
    /**
     * Warns when any non-date filter is active, saves all twelve current selections into
     * _mapfilter and returns true to the caller waiting on it. Every path through the states ends
     * in that return of true.
     */
    public static class ResumableSub_WarnCangeDate extends BA.ResumableSub {
        public ResumableSub_WarnCangeDate(b4j.udxlog_win.tablogfilter parent) {
            this.parent = parent;
        }
        b4j.udxlog_win.tablogfilter parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// In the boxes filled by _fill_spinner_filter, index 0 holds the blank item, so an index above 0
// means a real value is picked. A single such box among the eight triggers the warning.
if (parent._spn_vomberg._getselectedindex()>0 || parent._spn_zumberg._getselectedindex()>0 || parent._spn_call._getselectedindex()>0 || parent._spn_band._getselectedindex()>0 || parent._spn_mode._getselectedindex()>0 || parent._spn_bzb_filter._getselectedindex()>0 || parent._spn_gma_upload._getselectedindex()>0 || parent._spn_flt_qsl_send._getselectedindex()>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// MsgboxAsync is not awaited: the saving below runs at once, while the message is still showing.
parent._xui.MsgboxAsync(ba,"Filter werden zurück gesetzt","");
 if (true) break;

case 4:
this.state = -1;
;
// remember the current spinner selections
parent._mapfilter.Initialize();
parent._mapfilter.Put((Object)("Datum"),(Object)(parent._spn_datum._getselecteditem()));
parent._mapfilter.Put((Object)("DatumBis"),(Object)(parent._spn_bisdatum._getselecteditem()));
parent._mapfilter.Put((Object)("Call"),(Object)(parent._spn_call._getselecteditem()));
parent._mapfilter.Put((Object)("BzB"),(Object)(parent._spn_bzb_filter._getselecteditem()));
parent._mapfilter.Put((Object)("GMA_Upload"),(Object)(parent._spn_gma_upload._getselecteditem()));
parent._mapfilter.Put((Object)("QSL_Send"),(Object)(parent._spn_flt_qsl_send._getselecteditem()));
parent._mapfilter.Put((Object)("vomBerg"),(Object)(parent._spn_vomberg._getselecteditem()));
parent._mapfilter.Put((Object)("zumBerg"),(Object)(parent._spn_zumberg._getselecteditem()));
parent._mapfilter.Put((Object)("Band"),(Object)(parent._spn_band._getselecteditem()));
parent._mapfilter.Put((Object)("Mode"),(Object)(parent._spn_mode._getselecteditem()));
parent._mapfilter.Put((Object)("flt_von"),(Object)(parent._spn_flt_von._getselecteditem()));
parent._mapfilter.Put((Object)("flt_bis"),(Object)(parent._spn_flt_bis._getselecteditem()));
Common.ReturnFromResumableSub(this, true);
return;

            }
        }
    }
    }
    /**
     * Reacts to a change of the end date: it waits for _warncangedate and, if that returns true,
     * refills every box so the lists match the new range.
     */
    public static class ResumableSub_spn_bisDatum_SelectedIndexChanged extends BA.ResumableSub {
        public ResumableSub_spn_bisDatum_SelectedIndexChanged(b4j.udxlog_win.tablogfilter parent,int _position) {
            this.parent = parent;
            this._position = _position;
        }
        b4j.udxlog_win.tablogfilter parent;
        int _position;
        boolean _confirmed = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
// The state moves to 7 so that the resume after the wait reads the returned Boolean before testing
// it in state 1.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._warncangedate()));
this.state = 7;
return;
case 7:
this.state = 1;
_confirmed = (boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_confirmed) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._fill_spinner_norm();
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
     * Reacts to a change of the start date by clearing, reloading and restoring the other
     * selections, after _warncangedate has saved them and returned true.
     */
    public static class ResumableSub_spn_Datum_SelectedIndexChanged extends BA.ResumableSub {
        public ResumableSub_spn_Datum_SelectedIndexChanged(b4j.udxlog_win.tablogfilter parent,int _position) {
            this.parent = parent;
            this._position = _position;
        }
        b4j.udxlog_win.tablogfilter parent;
        int _position;
        boolean _confirmed = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._warncangedate()));
this.state = 5;
return;
case 5:
this.state = 1;
_confirmed = (boolean) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_confirmed) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The order matters. _killspinner clears the picks so the reload is not narrowed by them,
// _fill_spinner_norm reloads the lists, _resetspinner puts the picks saved in _mapfilter back by
// their text, and clearing _mapfilter drops the saved copy.
parent._killspinner();
parent._fill_spinner_norm();
parent._resetspinner();
parent._mapfilter.Clear();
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
     * Same sequence as the end-date handler, for the end-date operator box: wait for the warning
     * and save, then refill all lists.
     */
    public static class ResumableSub_spn_flt_bis_SelectedIndexChanged extends BA.ResumableSub {
        public ResumableSub_spn_flt_bis_SelectedIndexChanged(b4j.udxlog_win.tablogfilter parent,int _position) {
            this.parent = parent;
            this._position = _position;
        }
        b4j.udxlog_win.tablogfilter parent;
        int _position;
        boolean _confirmed = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._warncangedate()));
this.state = 7;
return;
case 7:
this.state = 1;
_confirmed = (boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_confirmed) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._fill_spinner_norm();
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
     * Runs when the page is asked to close: it saves the form through starter._formtomap_save
     * under this page's id and returns true, which lets B4XPages close the page.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(b4j.udxlog_win.tablogfilter parent) {
            this.parent = parent;
        }
        b4j.udxlog_win.tablogfilter parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("715204353","Page: "+b4xpages._getpageid(parent)+" CloseRequest",0);
starter._formtomap_save(b4xpages._getnativeparent(parent),b4xpages._getpageid(parent));
Common.ReturnFromResumableSub(this, true);
return;

            }
        }
    }
    }
/**
 * The sender is stored before dispatch so the called sub can read it. Any other name returns
 * SubNotFound, so the framework looks the sub up elsewhere.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}

/**
 * Adds the "*", "empty" and "not empty" choices to a box that does not hold them yet, keeping the
 * current selection. For example, items ["", "X"] with "X" selected become ["", "X", "*", empty
 * label, non-empty label], and "X" at index 1 is selected again.
 */
public String  _addspinnerdefault(b4xcombobox _spinner) throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
String _seldef = "";
int _i = 0;
_liste = new anywheresoftware.b4a.objects.collections.List();
_seldef = "";
anywheresoftware.b4a.keywords.Common.LogImpl("713369345","addSpinnerDefault",0);
_liste.Initialize();
// With nothing selected, _seldef stays "", so the reselect below looks up the blank entry.
if (_spinner._getsize()>0 && _spinner._getselectedindex()>=0) { 
_seldef = _spinner._getselecteditem();
 };
{
final int step8 = 1;
final int limit8 = (int) (_spinner._getsize()-1);
// Copies the items in order; for an empty box the limit is -1 and no item is copied.
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_liste.Add(_spinner._getitem(_i));
 }
};
if (_liste.IndexOf((Object)("*"))<0) { 
_liste.Add((Object)("*"));
 };
if (_liste.IndexOf((Object)(_vartxtleer))<0) { 
_liste.Add((Object)(_vartxtleer));
 };
if (_liste.IndexOf((Object)(_vartxtnichtleer))<0) { 
_liste.Add((Object)(_vartxtnichtleer));
 };
// Setting the items replaces the list, so the old selection is lost and has to be looked up again
// by its text.
_spinner._setitems(_liste);
// A failed reselect is only logged; the box keeps whatever selection setting the items left it
// with.
try {
_spinner._setselectedindex(_spinner._indexof(_seldef));
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("713369373",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * The appear, background and foreground handlers only log the page id with the event name.
 */
public String  _b4xpage_appear() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("714942209","Page: "+b4xpages._getpageid(this)+" Appear",0);
return "";
}
public String  _b4xpage_background() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("715073281","Page: "+b4xpages._getpageid(this)+" Background",0);
return "";
}
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Runs once when B4XPages creates the page: it binds the views from the "LogFilter" layout, sets
 * the title and icon, and prepares the maps and the date operator lists that later methods use.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
Form _form = null;
anywheresoftware.b4a.keywords.Common.LogImpl("713172737","=== TabLogFilter Created ===",0);
_root = _root1;
_root.LoadLayout("LogFilter",ba);
b4xpages._settitle(this,"LogView-Filter");
b4xpages._getnativeparent(this);
_form = b4xpages._getnativeparent(this);
_form.setIcon(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject());
// _spn_merker and _filtersi must be initialized here, before any refill: _fill_spinner_filter and
// _logfiltereinstellen read them.
_spn_merker.Initialize();
_filtersi.Initialize();
// Index 0 of both lists is "=". _btn_clearfilter_click and _logfiltereinstellen rely on that when
// they select index 0 as the default for the start operator.
_spn_flt_von._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"=",">="}));
_spn_flt_bis._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"=","<="}));
anywheresoftware.b4a.keywords.Common.LogImpl("713172761","=== TabLogFilter Created finish ===",0);
return "";
}
/**
 * Saves the window through starter._formtomap_save under the page id each time the page
 * disappears, as the close request does.
 */
public String  _b4xpage_disappear() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("715138817","Page: "+b4xpages._getpageid(this)+" Disappear",0);
starter._formtomap_save(b4xpages._getnativeparent(this),b4xpages._getpageid(this));
return "";
}
public String  _b4xpage_foreground() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("715007745","Page: "+b4xpages._getpageid(this)+" Foreground",0);
return "";
}
/**
 * Rebuilds starter._varfilter from the current picks before telling the log view to switch its
 * filter on, so the view reads the new condition.
 */
public String  _btn_anwenden_click() throws Exception{
_gen_filter((byte) (0));
main._page_logview._switch_filter._setvalue(anywheresoftware.b4a.keywords.Common.True);
main._page_logview._filter_on_off(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public void  _btn_bzb_filter_hlp_click() throws Exception{
ResumableSub_btn_BzB_Filter_Hlp_Click rsub = new ResumableSub_btn_BzB_Filter_Hlp_Click(this);
rsub.resume(ba, null);
}
public void  _complete(int _result) throws Exception{
}
/**
 * Closes the page without calling _gen_filter and without switching the log view's filter.
 */
public String  _btn_cancel_click() throws Exception{
b4xpages._closepage(this);
return "";
}
/**
 * Clears the eight value boxes and both date boxes, resets the operators (start to index 0, "=",
 * end to none), and rebuilds starter._varfilter from the cleared state. The switch in the log view
 * is left unchanged.
 */
public String  _btn_clearfilter_click() throws Exception{
_killspinner();
_spn_datum._setselectedindex((int) (-1));
_spn_bisdatum._setselectedindex((int) (-1));
_spn_flt_bis._setselectedindex((int) (-1));
_spn_flt_von._setselectedindex((int) (0));
_gen_filter((byte) (0));
return "";
}
/**
 * Selects, in the start-summit box, the entry whose text equals the start-summit label on the main
 * page.
 */
public String  _btn_ed_actberg_click() throws Exception{
_spn_vomberg._setselectedindex(_spn_vomberg._indexof(b4xpages._mainpage()._lbl_vomberg.getText()));
return "";
}
/**
 * Selects, in the start-date box, the entry whose text equals the date label on the main page.
 */
public String  _btn_ed_today_click() throws Exception{
_spn_datum._setselectedindex(_spn_datum._indexof(b4xpages._mainpage()._lbl_datum.getText()));
return "";
}
/**
 * Joins four localized help lines with newlines in one message box titled with the localized menu
 * text; SmartStringFormatter with an empty format only turns each value into a string.
 */
public String  _btn_gma_upload_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(main._loc._localize("txt_Exp_GMA_hlp")))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(main._loc._localize("txt_Exp_GMA_hlp_1")))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(main._loc._localize("txt_Exp_GMA_hlp_2")))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(main._loc._localize("txt_Exp_GMA_hlp_3")))+"\n",main._loc._localize("txt_menue_4"));
return "";
}
/**
 * Gives every field a fresh wrapper. The view fields are bound to real controls only when
 * _b4xpage_created loads the layout.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_fx = new anywheresoftware.b4j.objects.JFX();
_spn_vomberg = new b4xcombobox();
_spn_zumberg = new b4xcombobox();
_spn_band = new b4xcombobox();
_spn_mode = new b4xcombobox();
_spn_flt_von = new b4xcombobox();
_spn_flt_bis = new b4xcombobox();
_btn_ed_today = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_ed_actberg = new anywheresoftware.b4j.objects.ButtonWrapper();
_lbl_bzb_filter = new anywheresoftware.b4j.objects.LabelWrapper();
_btn_bzb_filter_hlp = new anywheresoftware.b4j.objects.ButtonWrapper();
_lbl_ed_gma_upload = new anywheresoftware.b4j.objects.LabelWrapper();
_btn_gma_upload_hlp = new anywheresoftware.b4j.objects.ButtonWrapper();
_lbl_ed_qsl_send = new anywheresoftware.b4j.objects.LabelWrapper();
_chk_flt_qsl_rcvd = new anywheresoftware.b4j.objects.CheckboxWrapper();
_btn_anwenden = new anywheresoftware.b4j.objects.ButtonWrapper();
_spn_merker = new anywheresoftware.b4a.objects.collections.Map();
_filtersi = new anywheresoftware.b4a.objects.collections.Map();
_vartxtleer = "";
_vartxtnichtleer = "";
_btn_cancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_spn_datum = new b4xcombobox();
_spn_bisdatum = new b4xcombobox();
_spn_call = new b4xcombobox();
_spn_bzb_filter = new b4xcombobox();
_spn_gma_upload = new b4xcombobox();
_spn_flt_qsl_send = new b4xcombobox();
_rb_sortdate_1 = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
_rb_sortdate_2 = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
// spinner selections saved before a date change
_mapfilter = new anywheresoftware.b4a.objects.collections.Map();
_btn_clearfilter = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * Reloads the list of one box from the log table and keeps its current text selectable. It records
 * the selected text, rebuilds starter._varfilter through _gen_filter, queries the distinct values
 * of _feld that match the filter, puts a blank entry first, and selects the old text again.
 */
public String  _fill_spinner_filter(SQL _sql1,b4xcombobox _spn,String _feld,String _filter,boolean _verwtrimupper) throws Exception{
String _txtspn = "";
boolean _isin = false;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.List _liste = null;
SQL.ResultSetWrapper _rs = null;
String _vsub = "";
anywheresoftware.b4a.keywords.Common.LogImpl("713434881","------------------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("713434882","fill_Spinner_Filter",0);
anywheresoftware.b4a.keywords.Common.LogImpl("713434883","Spinner (Feld): "+_feld,0);
anywheresoftware.b4a.keywords.Common.LogImpl("713434884","Selected Index: "+BA.NumberToString(_spn._getselectedindex()),0);
_txtspn = "";
_isin = anywheresoftware.b4a.keywords.Common.False;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_liste = new anywheresoftware.b4a.objects.collections.List();
if (_spn._getsize()>0 && _spn._getselectedindex()>=0) { 
_txtspn = _spn._getselecteditem();
// A wildcard or label selection never appears among the database values, so _isin marks it to be
// added back after the query.
if (_spn._getselecteditem().contains("%") || _spn._getselecteditem().contains("*") || _spn._getselecteditem().equals(_vartxtleer) || _spn._getselecteditem().equals(_vartxtnichtleer)) { 
_isin = anywheresoftware.b4a.keywords.Common.True;
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("713434896","selItem: "+_txtspn,0);
// Only these four fields consult _spn_merker; for the others _isin depends on the selected text
// alone.
switch (BA.switchObjectToInt(_feld,"vomBerg","zumBerg","Call","Band")) {
case 0:
// entered or overwritten
if (_spn_merker.ContainsKey((Object)("ed_vomBerg"))) { 
_isin = anywheresoftware.b4a.keywords.Common.True;
 };
if (_spn_merker.ContainsKey((Object)("m_vomBerg"))) { 
_isin = anywheresoftware.b4a.keywords.Common.True;
 };
 break;
case 1:
if (_spn_merker.ContainsKey((Object)("ed_zumBerg"))) { 
_isin = anywheresoftware.b4a.keywords.Common.True;
 };
if (_spn_merker.ContainsKey((Object)("m_zumBerg"))) { 
_isin = anywheresoftware.b4a.keywords.Common.True;
 };
 break;
case 2:
if (_spn_merker.ContainsKey((Object)("ed_Call"))) { 
_isin = anywheresoftware.b4a.keywords.Common.True;
 };
if (_spn_merker.ContainsKey((Object)("m_Call"))) { 
_isin = anywheresoftware.b4a.keywords.Common.True;
 };
 break;
case 3:
if (_spn_merker.ContainsKey((Object)("ed_Band"))) { 
_isin = anywheresoftware.b4a.keywords.Common.True;
 };
if (_spn_merker.ContainsKey((Object)("m_Band"))) { 
_isin = anywheresoftware.b4a.keywords.Common.True;
 };
 break;
}
;
_sb.Initialize();
// The filter is rebuilt from all boxes, including the one being filled, so selecting Call "DL1"
// narrows the Call list to calls that start with DL1.
_gen_filter((byte) (0));
if (_verwtrimupper) { 
// Uppercasing makes the distinct values case-insensitive; _fill_spinner_norm asks for it only for
// Call.
_sb.Append("SELECT DISTINCT UPPER("+_feld+") FROM log");
 }else {
_sb.Append("SELECT DISTINCT "+_feld+" FROM log");
 };
// The Datum lists are not narrowed by the filter, so the full date range stays selectable. An
// empty filter adds no WHERE clause.
if ((starter._varfilter).equals("") == false && _feld.equals("Datum")==false) { 
_sb.Append(" WHERE "+starter._varfilter+" COLLATE NOCASE");
 };
// Example: for Mode with filter "(Call LIKE 'DL1%' )" the query is "SELECT DISTINCT Mode FROM log
// WHERE (Call LIKE 'DL1%' ) COLLATE NOCASE ORDER By UPPER(Mode) asc".
_sb.Append(" ORDER By UPPER("+_feld);
if (_feld.equals("Datum")) { 
if (_rb_sortdate_1.getSelected()) { 
_sb.Append(") asc");
 }else {
_sb.Append(") desc");
 };
 }else {
_sb.Append(") asc");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("713434941","fill_Spinner query: "+_sb.ToString(),0);
_liste.Initialize();
// The blank first entry puts real values at index 1 and up. _warncangedate and
// _logfiltereinstellen rely on that with their "> 0" tests.
_liste.Add((Object)(""));
_rs = _sql1.ExecQuery(_sb.ToString());
while (_rs.NextRow()) {
_vsub = "";
_vsub = _rs.GetString2((int) (0));
// Values that are empty or a single space are skipped, so the only blank item is the one added
// first.
if ((_vsub).equals("") == false && (_vsub).equals(" ")==false) { 
// Eight-character Datum values are shown through servicemodul._datumformatieren. _gen_filter later
// splits that display text on starter._vardatumtrenn and rejoins it as year, month, day for the
// comparison.
if (_vsub.length()==8 && _feld.equals("Datum")) { 
_liste.Add((Object)(servicemodul._datumformatieren(_rs.GetString2((int) (0)))));
 }else {
_liste.Add((Object)(_rs.GetString2((int) (0))));
 };
 };
 }
;
_rs.Close();
// The kept text goes after the database values, for example "*" at the end of the Call list.
if (_isin) { 
_liste.Add((Object)(_txtspn));
 };
_spn._setitems(_liste);
// The selection is looked up by text, because the refreshed list may hold the entry at a different
// index or not at all.
try {
_spn._setselectedindex(_spn._indexof(_txtspn));
 } 
       catch (Exception e85) {
			ba.setLastException(e85);
anywheresoftware.b4a.keywords.Common.LogImpl("713434968",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Refills the seven value and date boxes in a fixed order from the log view's connection; each
 * call runs _gen_filter again with the current selections. Only the two summit boxes and Mode get
 * the "*", empty and not-empty choices. Call is filled uppercased, and both date boxes are filled
 * from the same Datum column. The BzB, GMA and QSL boxes are not refilled here.
 */
public String  _fill_spinner_norm() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("713303809","Fill_Spinner_Norm",0);
_fill_spinner_filter(main._page_logview._sql_lv,_spn_vomberg,"vomBerg",starter._varfilter,anywheresoftware.b4a.keywords.Common.False);
_addspinnerdefault(_spn_vomberg);
_fill_spinner_filter(main._page_logview._sql_lv,_spn_zumberg,"zumBerg",starter._varfilter,anywheresoftware.b4a.keywords.Common.False);
_addspinnerdefault(_spn_zumberg);
_fill_spinner_filter(main._page_logview._sql_lv,_spn_call,"Call",starter._varfilter,anywheresoftware.b4a.keywords.Common.True);
_fill_spinner_filter(main._page_logview._sql_lv,_spn_datum,"Datum",starter._varfilter,anywheresoftware.b4a.keywords.Common.False);
_fill_spinner_filter(main._page_logview._sql_lv,_spn_bisdatum,"Datum",starter._varfilter,anywheresoftware.b4a.keywords.Common.False);
_fill_spinner_filter(main._page_logview._sql_lv,_spn_mode,"Mode",starter._varfilter,anywheresoftware.b4a.keywords.Common.False);
_addspinnerdefault(_spn_mode);
_fill_spinner_filter(main._page_logview._sql_lv,_spn_band,"Band",starter._varfilter,anywheresoftware.b4a.keywords.Common.False);
return "";
}
// Builds starter.varfilter (the SQL condition for the log view) from the spinner selections
public String  _gen_filter(byte _art) throws Exception{
// Builds the condition in _filter1 in this order: summits and Call, Mode, Band, the dates, closing
// parenthesis, GMA upload, QSL sent, QSL received, optional grouping. Each new part starts with
// "(" when _filter1 is empty, otherwise with " AND ".
boolean _errorflag = false;
String _flt = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _filter1 = null;
String[] _datumparts = null;
String[] _arraytmp = null;
String _str1 = "";
int _i = 0;
String _strtmp = "";
String _band1 = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _bandtext = null;
String[] _tmp = null;
String _ii = "";
anywheresoftware.b4a.keywords.Common.LogImpl("713500417","gen_Filter "+BA.NumberToString(_art),0);
_errorflag = false;
_filter1 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_str1 = "";
// starter._varfilter is cleared before anything is read, so it stays empty if the build throws
// before the final assignment.
_filtersi.Initialize();
_filter1.Initialize();
_str1 = "";
starter._varfilter = "";
// Each box is read inside its own try, so a box that fails is reset to no selection instead of
// stopping the build. _str1 only serves the log line below.
try {
_str1 = "";
anywheresoftware.b4a.keywords.Common.LogImpl("713500436",BA.NumberToString(_spn_vomberg._getselectedindex()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("713500437",_spn_vomberg._getselecteditem(),0);
_str1 = _spn_vomberg._getselecteditem();
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("713500440","Fehler, vomBerg",0);
_spn_vomberg._setselectedindex((int) (-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_str1 = _spn_zumberg._getselecteditem();
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("713500444","Fehler, zumBerg",0);
_spn_zumberg._setselectedindex((int) (-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_str1 = _spn_datum._getselecteditem();
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
anywheresoftware.b4a.keywords.Common.LogImpl("713500445","Fehler, Datum",0);
_spn_datum._setselectedindex((int) (-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_str1 = _spn_bisdatum._getselecteditem();
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
anywheresoftware.b4a.keywords.Common.LogImpl("713500446","Fehler, bisDatum",0);
_spn_bisdatum._setselectedindex((int) (-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_str1 = _spn_mode._getselecteditem();
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
anywheresoftware.b4a.keywords.Common.LogImpl("713500447","Fehler, Mode",0);
_spn_mode._setselectedindex((int) (-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_str1 = _spn_band._getselecteditem();
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
anywheresoftware.b4a.keywords.Common.LogImpl("713500448","Fehler, Band",0);
_spn_band._setselectedindex((int) (-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_str1 = _spn_flt_von._getselecteditem();
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
anywheresoftware.b4a.keywords.Common.LogImpl("713500449","Fehler, flt_von",0);
_spn_flt_von._setselectedindex((int) (-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_str1 = _spn_flt_bis._getselecteditem();
 } 
       catch (Exception e66) {
			ba.setLastException(e66);
anywheresoftware.b4a.keywords.Common.LogImpl("713500450","Fehler, flt_bis",0);
_spn_flt_bis._setselectedindex((int) (-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_str1 = _spn_bzb_filter._getselecteditem();
 } 
       catch (Exception e73) {
			ba.setLastException(e73);
anywheresoftware.b4a.keywords.Common.LogImpl("713500451","Fehler, spn_BzB_Filter",0);
_spn_bzb_filter._setselectedindex((int) (-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_str1 = _spn_gma_upload._getselecteditem();
 } 
       catch (Exception e80) {
			ba.setLastException(e80);
anywheresoftware.b4a.keywords.Common.LogImpl("713500452","Fehler, spn_GMA_Upload",0);
_spn_gma_upload._setselectedindex((int) (-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_str1 = _spn_flt_qsl_send._getselecteditem();
 } 
       catch (Exception e87) {
			ba.setLastException(e87);
anywheresoftware.b4a.keywords.Common.LogImpl("713500453","Fehler, spn_flt_QSL_Send",0);
_spn_flt_qsl_send._setselectedindex((int) (-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("713500454",_str1,0);
// BzB gets a numeric default before the switch, so the BzB tests below always find a number.
_filtersi.Put((Object)("BzB"),(Object)(-1));
// Only _art 0 fills the selections; every call in this class passes 0.
switch (BA.switchObjectToInt(_art,(byte) (0),(byte) (1))) {
case 0:
try {
_filtersi.Put((Object)("vomBerg"),(Object)(_spn_vomberg._getselecteditem()));
 } 
       catch (Exception e100) {
			ba.setLastException(e100);
anywheresoftware.b4a.keywords.Common.LogImpl("713500464","Fehler Put vomBerg",0);
_filtersi.Put((Object)("vomBerg"),(Object)(""));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_filtersi.Put((Object)("zumBerg"),(Object)(_spn_zumberg._getselecteditem()));
 } 
       catch (Exception e107) {
			ba.setLastException(e107);
anywheresoftware.b4a.keywords.Common.LogImpl("713500468","Fehler Put zumBerg",0);
_filtersi.Put((Object)("zumBerg"),(Object)(""));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_filtersi.Put((Object)("Call"),(Object)(_spn_call._getselecteditem()));
 } 
       catch (Exception e114) {
			ba.setLastException(e114);
anywheresoftware.b4a.keywords.Common.LogImpl("713500469","Fehler Put Call",0);
_filtersi.Put((Object)("Call"),(Object)(""));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_filtersi.Put((Object)("Datum"),(Object)(_spn_datum._getselecteditem()));
 } 
       catch (Exception e121) {
			ba.setLastException(e121);
anywheresoftware.b4a.keywords.Common.LogImpl("713500470","Fehler Put Datum",0);
_filtersi.Put((Object)("Datum"),(Object)(""));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_filtersi.Put((Object)("BisDatum"),(Object)(_spn_bisdatum._getselecteditem()));
 } 
       catch (Exception e128) {
			ba.setLastException(e128);
anywheresoftware.b4a.keywords.Common.LogImpl("713500471","Fehler Put BisDatum",0);
_filtersi.Put((Object)("BisDatum"),(Object)(""));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_filtersi.Put((Object)("Mode"),(Object)(_spn_mode._getselecteditem()));
 } 
       catch (Exception e135) {
			ba.setLastException(e135);
anywheresoftware.b4a.keywords.Common.LogImpl("713500472","Fehler Put Mode",0);
_filtersi.Put((Object)("Mode"),(Object)(""));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_filtersi.Put((Object)("Band"),(Object)(_spn_band._getselecteditem()));
 } 
       catch (Exception e142) {
			ba.setLastException(e142);
anywheresoftware.b4a.keywords.Common.LogImpl("713500473","Fehler Put Band",0);
_filtersi.Put((Object)("Band"),(Object)(""));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
// Without a chosen operator the date comparison uses "=".
if (_spn_flt_von._getselectedindex()<0) { 
_filtersi.Put((Object)("flt_von"),(Object)("="));
 }else {
_filtersi.Put((Object)("flt_von"),(Object)(_spn_flt_von._getselecteditem()));
 };
if (_spn_flt_bis._getselectedindex()<0) { 
_filtersi.Put((Object)("flt_bis"),(Object)("="));
 }else {
_filtersi.Put((Object)("flt_bis"),(Object)(_spn_flt_bis._getselecteditem()));
 };
try {
// These three boxes are stored by index, because their conditions below depend on the position of
// the choice, not on its text.
_filtersi.Put((Object)("BzB"),(Object)(_spn_bzb_filter._getselectedindex()));
 } 
       catch (Exception e157) {
			ba.setLastException(e157);
anywheresoftware.b4a.keywords.Common.LogImpl("713500480","Fehler Put spn_BzB_Filter",0);
_filtersi.Put((Object)("BzB"),(Object)(-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_filtersi.Put((Object)("GMA_UP"),(Object)(_spn_gma_upload._getselectedindex()));
 } 
       catch (Exception e165) {
			ba.setLastException(e165);
anywheresoftware.b4a.keywords.Common.LogImpl("713500481","Fehler Put spn_GMA_Upload",0);
_filtersi.Put((Object)("GMA_UP"),(Object)(-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_filtersi.Put((Object)("QSL_Send"),(Object)(_spn_flt_qsl_send._getselectedindex()));
 } 
       catch (Exception e173) {
			ba.setLastException(e173);
anywheresoftware.b4a.keywords.Common.LogImpl("713500482","Fehler Put spn_flt_QSL_Send",0);
_filtersi.Put((Object)("QSL_Send"),(Object)(-1));
_errorflag = anywheresoftware.b4a.keywords.Common.True;
 };
 break;
};
anywheresoftware.b4a.keywords.Common.LogImpl("713500499","FilterSI....",0);
anywheresoftware.b4a.keywords.Common.LogImpl("713500500",BA.ObjectToString(_filtersi),0);
_flt = "";
// vomBerg, zumBerg, Call
{
final int step183 = 1;
final int limit183 = (int) (3);
_i = (int) (1) ;
for (;(step183 > 0 && _i <= limit183) || (step183 < 0 && _i >= limit183) ;_i = ((int)(0 + _i + step183))  ) {
if (BA.ObjectToNumber(_filtersi.Get((Object)("BzB")))>0) { 
_filter1.Append("(").Append("vomberg <>'' AND zumBerg <>'' ");
// with the BzB filter only the Call condition follows
_i = (int) (3);
 };
switch (BA.switchObjectToInt(_i,(int) (1),(int) (2),(int) (3))) {
case 0:
_flt = "vomBerg";
 break;
case 1:
_flt = "zumBerg";
 break;
case 2:
_flt = "Call";
 break;
}
;
if ((_filtersi.Get((Object)(_flt))).equals("") == false) { 
_strtmp = "";
// "*" matches anything, the empty label gives ='' and the non-empty label <>''. Any other text is
// a prefix match: "*" becomes "%", quotes are doubled, "%" is appended and "%%" collapses. For
// example "DL*1" becomes LIKE 'DL%1%' and "DL1*" becomes LIKE 'DL1%'.
switch (BA.switchObjectToInt(_filtersi.Get((Object)(_flt)),"*",_vartxtleer,_vartxtnichtleer)) {
case 0:
_strtmp = _flt+" LIKE '%' ";
 break;
case 1:
_strtmp = _flt+" ='' ";
 break;
case 2:
_strtmp = _flt+" <>'' ";
 break;
default:
if (BA.ObjectToString(_filtersi.Get((Object)(_flt))).contains("*")) { 
_strtmp = _strtmp+_flt+" LIKE '"+BA.ObjectToString(_filtersi.Get((Object)(_flt))).replace("*","%").replace("'","''")+"%' ";
_strtmp = _strtmp.replace("%%","%");
 }else {
_strtmp = _strtmp+_flt+" LIKE '"+BA.ObjectToString(_filtersi.Get((Object)(_flt))).replace("'","''")+"%' ";
 };
 break;
}
;
if ((_strtmp).equals("") == false) { 
if (_filter1.getLength()>0) { 
_filter1.Append(" AND ");
 }else {
_filter1.Append("(");
 };
_filter1.Append(_strtmp);
 };
 };
 }
};
// Mode is matched by equality, not as a prefix, with quotes doubled.
_flt = "Mode";
if ((_filtersi.Get((Object)(_flt))).equals("") == false) { 
_strtmp = "";
switch (BA.switchObjectToInt(_filtersi.Get((Object)(_flt)),"*",_vartxtleer,_vartxtnichtleer)) {
case 0:
_strtmp = _flt+" LIKE '%' ";
 break;
case 1:
_strtmp = _flt+" ='' ";
 break;
case 2:
_strtmp = _flt+" <>'' ";
 break;
default:
_strtmp = _flt+"='"+BA.ObjectToString(_filtersi.Get((Object)(_flt))).replace("'","''")+"' ";
 break;
}
;
if ((_strtmp).equals("") == false) { 
if (_filter1.getLength()>0) { 
_filter1.Append(" AND ");
 }else {
_filter1.Append("(");
 };
_filter1.Append(_strtmp);
 };
 };
// Band is either "*", one band matched by equality, or several bands separated by ";". For example
// "20m;40m" becomes "Band='20m' OR Band='40m'".
_flt = "Band";
if ((_filtersi.Get((Object)(_flt))).equals("") == false) { 
_band1 = BA.ObjectToString(_filtersi.Get((Object)(_flt)));
_strtmp = "";
switch (BA.switchObjectToInt(_band1,"*")) {
case 0:
_strtmp = _flt+" LIKE '%' ";
 break;
default:
// several bands separated by ";"
if (_band1.contains(";")) { 
_bandtext = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_bandtext.Initialize();
_tmp = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_band1);
{
final String[] group209 = _tmp;
final int groupLen209 = group209.length
;int index209 = 0;
;
for (; index209 < groupLen209;index209++){
_ii = group209[index209];
_bandtext.Append("Band='").Append(_ii.replace("'","''")).Append("' OR ");
 }
};
// Cuts the trailing " OR " (four characters) after the last band.
_bandtext.Remove(_bandtext.getLength()-4,_bandtext.getLength());
_strtmp = _bandtext.ToString();
 }else {
_strtmp = _flt+"='"+BA.ObjectToString(_filtersi.Get((Object)(_flt))).replace("'","''")+"' ";
 };
 break;
}
;
if ((_strtmp).equals("") == false) { 
// An OR group gets its own parentheses. If conditions come before it, ") AND (" closes the earlier
// group first, so the OR cannot bind to those conditions.
if (_band1.contains(";")) { 
if (_filter1.getLength()>0) { 
_filter1.Append(") AND (");
_filter1.Append(_strtmp).Append(")");
 }else {
_filter1.Append("(");
_filter1.Append(_strtmp).Append(")");
 };
 }else {
if (_filter1.getLength()>0) { 
_filter1.Append(" AND ");
 }else {
_filter1.Append("(");
 };
_filter1.Append(_strtmp);
 };
 };
 };
if ((_filtersi.Get((Object)("Datum"))).equals("") == false) { 
// The separator is prefixed with a backslash so the regex treats it as a literal, for example "."
// does not match any character. With separator "." and positions d=0, m=1, y=2, the text
// DD.MM.YYYY becomes 'YYYYMMDD', so the condition reads Datum>='YYYYMMDD' when the operator is
// ">=".
_datumparts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+starter._vardatumtrenn,BA.ObjectToString(_filtersi.Get((Object)("Datum"))));
_strtmp = _datumparts[starter._vardatumposy]+_datumparts[starter._vardatumposm]+_datumparts[starter._vardatumposd];
_strtmp = "Datum"+BA.ObjectToString(_filtersi.Get((Object)("flt_von")))+"'"+_strtmp+"' ";
if ((_strtmp).equals("") == false) { 
if (_filter1.getLength()>0) { 
_filter1.Append(" AND ");
 }else {
_filter1.Append("(");
 };
_filter1.Append(_strtmp);
 };
 };
if ((_filtersi.Get((Object)("BisDatum"))).equals("") == false) { 
// The end date is built the same way, using the end operator from flt_bis.
_datumparts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+starter._vardatumtrenn,BA.ObjectToString(_filtersi.Get((Object)("BisDatum"))));
_strtmp = _datumparts[starter._vardatumposy]+_datumparts[starter._vardatumposm]+_datumparts[starter._vardatumposd];
_strtmp = "Datum"+BA.ObjectToString(_filtersi.Get((Object)("flt_bis")))+"'"+_strtmp+"' ";
if ((_strtmp).equals("") == false) { 
if (_filter1.getLength()>0) { 
_filter1.Append(" AND ");
 }else {
_filter1.Append("(");
 };
_filter1.Append(_strtmp);
 };
 };
// Closes the group opened by the first condition, unless the text already ends with ")" as it does
// after a Band OR group.
if ( ((_filter1.ToString().endsWith(")"))==false) && _filter1.ToString().length()>0) { 
_filter1.Append(")");
 };
try {
// GMA upload
if ((_filtersi.Get((Object)("GMA_UP"))).equals("") == false) { 
// " AND " is added only when a condition already precedes it and a GMA choice above index 0 is
// set. Indices 1, 2 and 3 select empty, non-empty and values ending in "_E" (the "_" matches any
// one character in LIKE); index 0 adds nothing.
if (_filter1.getLength()>0 && BA.ObjectToNumber(_filtersi.GetDefault((Object)("GMA_UP"),(Object)(-1)))>0) { 
_filter1.Append(" AND ");
 };
switch (BA.switchObjectToInt(_filtersi.GetDefault((Object)("GMA_UP"),(Object)(-1)),(int) (1),(int) (2),(int) (3))) {
case 0:
_filter1.Append(" GMA_Upload = ''");
 break;
case 1:
_filter1.Append(" GMA_Upload <> ''");
 break;
case 2:
_filter1.Append(" GMA_Upload LIKE '%_E'");
 break;
}
;
 };
 } 
       catch (Exception e316) {
			ba.setLastException(e316);
anywheresoftware.b4a.keywords.Common.LogImpl("713500646","Fehler bei FilterSI.GET, GMA_UP",0);
anywheresoftware.b4a.keywords.Common.LogImpl("713500647",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
if (_filter1.getLength()>0 && BA.ObjectToNumber(_filtersi.GetDefault((Object)("QSL_Send"),(Object)(-1)))>0) { 
_filter1.Append(" AND ");
 };
// Only the text before the first ";" is used, trimmed and uppercased, as a substring match. For
// example "y;sent" gives " QSL_SND LIKE '%Y%'".
_arraytmp = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_spn_flt_qsl_send._getselecteditem());
if (_arraytmp.length<0) {
_arraytmp = new String[]{""};}
;
if (_arraytmp[(int) (0)].trim().length()>0) { 
_filter1.Append(" QSL_SND LIKE '%"+_arraytmp[(int) (0)].trim().toUpperCase().replace("'","''")+"%'");
 };
 } 
       catch (Exception e337) {
			ba.setLastException(e337);
anywheresoftware.b4a.keywords.Common.LogImpl("713500661","Fehler bei FilterSI.GET, QSL SEND",0);
anywheresoftware.b4a.keywords.Common.LogImpl("713500662",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
anywheresoftware.b4a.keywords.Common.LogImpl("713500666","FLT QSL Rcvd: "+BA.ObjectToString(_chk_flt_qsl_rcvd.getChecked()),0);
// The QSL-received condition is added only when another condition already precedes it.
if (_filter1.getLength()>0 && _chk_flt_qsl_rcvd.getChecked()) { 
_filter1.Append(" AND QSL_RCV <>''");
 };
 } 
       catch (Exception e346) {
			ba.setLastException(e346);
anywheresoftware.b4a.keywords.Common.LogImpl("713500671","Fehler bei FilterSI.GET, QSL RCVD",0);
anywheresoftware.b4a.keywords.Common.LogImpl("713500672",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// BzB index 2 appends a GROUP BY clause, so starter._varfilter can hold more than a bare condition
// for whoever puts it after WHERE.
if (2==BA.ObjectToNumber(_filtersi.Get((Object)("BzB")))) { 
_filter1.Append(" GROUP by vomBerg,zumBerg ");
 };
starter._varfilter = _filter1.ToString();
anywheresoftware.b4a.keywords.Common.LogImpl("713500682","Filter:",0);
anywheresoftware.b4a.keywords.Common.LogImpl("713500683",starter._varfilter,0);
return "";
}
/**
 * Must be called before any other method, because it creates the BA context and the field objects.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Clears the eight value boxes; the two date boxes and their operators keep their selection.
 */
public String  _killspinner() throws Exception{
_spn_call._setselectedindex((int) (-1));
_spn_vomberg._setselectedindex((int) (-1));
_spn_zumberg._setselectedindex((int) (-1));
_spn_band._setselectedindex((int) (-1));
_spn_mode._setselectedindex((int) (-1));
_spn_bzb_filter._setselectedindex((int) (-1));
_spn_gma_upload._setselectedindex((int) (-1));
_spn_flt_qsl_send._setselectedindex((int) (-1));
return "";
}
/**
 * Prepares the page for display: it sets the localized empty and not-empty labels first, because
 * the refill adds them and compares against them, then reloads all lists and selects again the
 * values found in _filtersi.
 */
public String  _logfiltereinstellen() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("713238273","LogFilterEinstellen",0);
_vartxtleer = main._loc._localize("txt_leer");
_vartxtnichtleer = main._loc._localize("txt_nicht_leer");
// The refill runs _gen_filter for each box, so when the restore below runs, _filtersi holds the
// selections read by the last of those calls.
_fill_spinner_norm();
// A match above index 0 is required because index 0 is the blank entry; any other result clears
// the box.
if (_spn_vomberg._indexof(BA.ObjectToString(_filtersi.Get((Object)("vomBerg"))))>0) { 
_spn_vomberg._setselectedindex(_spn_vomberg._indexof(BA.ObjectToString(_filtersi.Get((Object)("vomBerg")))));
 }else {
_spn_vomberg._setselectedindex((int) (-1));
 };
if (_spn_zumberg._indexof(BA.ObjectToString(_filtersi.Get((Object)("zumBerg"))))>0) { 
_spn_zumberg._setselectedindex(_spn_zumberg._indexof(BA.ObjectToString(_filtersi.Get((Object)("zumBerg")))));
 }else {
_spn_zumberg._setselectedindex((int) (-1));
 };
if (_spn_call._indexof(BA.ObjectToString(_filtersi.Get((Object)("Call"))))>0) { 
_spn_call._setselectedindex(_spn_call._indexof(BA.ObjectToString(_filtersi.Get((Object)("Call")))));
 }else {
_spn_call._setselectedindex((int) (-1));
 };
if (_spn_datum._indexof(BA.ObjectToString(_filtersi.Get((Object)("Datum"))))>0) { 
_spn_datum._setselectedindex(_spn_datum._indexof(BA.ObjectToString(_filtersi.Get((Object)("Datum")))));
 }else {
_spn_datum._setselectedindex((int) (-1));
 };
if (_spn_bisdatum._indexof(BA.ObjectToString(_filtersi.Get((Object)("BisDatum"))))>0) { 
_spn_bisdatum._setselectedindex(_spn_bisdatum._indexof(BA.ObjectToString(_filtersi.Get((Object)("BisDatum")))));
 }else {
_spn_bisdatum._setselectedindex((int) (-1));
 };
if (_spn_mode._indexof(BA.ObjectToString(_filtersi.Get((Object)("Mode"))))>0) { 
_spn_mode._setselectedindex(_spn_mode._indexof(BA.ObjectToString(_filtersi.Get((Object)("Mode")))));
 }else {
_spn_mode._setselectedindex((int) (-1));
 };
if (_spn_band._indexof(BA.ObjectToString(_filtersi.Get((Object)("Band"))))>0) { 
_spn_band._setselectedindex(_spn_band._indexof(BA.ObjectToString(_filtersi.Get((Object)("Band")))));
 }else {
_spn_band._setselectedindex((int) (-1));
 };
// "=" sits at index 0, so it fails the "> 0" test: the start operator then falls back to index 0
// ("=") and the end operator to no selection, which _gen_filter reads as "=".
if (_spn_flt_von._indexof(BA.ObjectToString(_filtersi.Get((Object)("flt_von"))))>0) { 
_spn_flt_von._setselectedindex(_spn_flt_von._indexof(BA.ObjectToString(_filtersi.Get((Object)("flt_von")))));
 }else {
_spn_flt_von._setselectedindex((int) (0));
 };
if (_spn_flt_bis._indexof(BA.ObjectToString(_filtersi.Get((Object)("flt_bis"))))>0) { 
_spn_flt_bis._setselectedindex(_spn_flt_bis._indexof(BA.ObjectToString(_filtersi.Get((Object)("flt_bis")))));
 }else {
_spn_flt_bis._setselectedindex((int) (-1));
 };
return "";
}
/**
 * Changing the sort order refills the lists so the date boxes are sorted again.
 */
public String  _rb_sortdate_1_selectedchange(boolean _selected) throws Exception{
_fill_spinner_norm();
return "";
}
public String  _rb_sortdate_2_selectedchange(boolean _selected) throws Exception{
_fill_spinner_norm();
return "";
}
// restores the spinner selections after the items were reloaded
public String  _resetspinner() throws Exception{
// Each value is looked up by the text saved in _mapfilter, so it is found again even when its
// index in the new list has changed.
_spn_call._setselectedindex(_spn_call._indexof(BA.ObjectToString(_mapfilter.Get((Object)("Call")))));
_spn_vomberg._setselectedindex(_spn_vomberg._indexof(BA.ObjectToString(_mapfilter.Get((Object)("vomBerg")))));
_spn_zumberg._setselectedindex(_spn_zumberg._indexof(BA.ObjectToString(_mapfilter.Get((Object)("zumBerg")))));
_spn_band._setselectedindex(_spn_band._indexof(BA.ObjectToString(_mapfilter.Get((Object)("Band")))));
_spn_mode._setselectedindex(_spn_mode._indexof(BA.ObjectToString(_mapfilter.Get((Object)("Mode")))));
_spn_bzb_filter._setselectedindex(_spn_bzb_filter._indexof(BA.ObjectToString(_mapfilter.Get((Object)("BzB")))));
_spn_gma_upload._setselectedindex(_spn_gma_upload._indexof(BA.ObjectToString(_mapfilter.Get((Object)("GMA_Upload")))));
_spn_flt_qsl_send._setselectedindex(_spn_flt_qsl_send._indexof(BA.ObjectToString(_mapfilter.Get((Object)("QSL_Send")))));
return "";
}
/**
 * Each value box reloads all lists when its selection changes, so the other lists match the new
 * pick.
 */
public String  _spn_band_selectedindexchanged(int _position) throws Exception{
_fill_spinner_norm();
return "";
}
/**
 * Date handlers start a resumable sub, because they must wait for _warncangedate before reloading.
 */
public void  _spn_bisdatum_selectedindexchanged(int _position) throws Exception{
ResumableSub_spn_bisDatum_SelectedIndexChanged rsub = new ResumableSub_spn_bisDatum_SelectedIndexChanged(this,_position);
rsub.resume(ba, null);
}
public String  _spn_call_selectedindexchanged(int _position) throws Exception{
_fill_spinner_norm();
return "";
}
public void  _spn_datum_selectedindexchanged(int _position) throws Exception{
ResumableSub_spn_Datum_SelectedIndexChanged rsub = new ResumableSub_spn_Datum_SelectedIndexChanged(this,_position);
rsub.resume(ba, null);
}
public void  _spn_flt_bis_selectedindexchanged(int _position) throws Exception{
ResumableSub_spn_flt_bis_SelectedIndexChanged rsub = new ResumableSub_spn_flt_bis_SelectedIndexChanged(this,_position);
rsub.resume(ba, null);
}
/**
 * Choosing ">=" for the start date sets the end operator to "<=", turning the two dates into a
 * range before the lists are reloaded.
 */
public String  _spn_flt_von_selectedindexchanged(int _position) throws Exception{
if (_spn_flt_von._getselecteditem().equals(">=")) { 
_spn_flt_bis._setselectedindex(_spn_flt_bis._indexof("<="));
 };
_fill_spinner_norm();
return "";
}
public String  _spn_mode_selectedindexchanged(int _position) throws Exception{
_fill_spinner_norm();
return "";
}
public String  _spn_vomberg_selectedindexchanged(int _position) throws Exception{
_fill_spinner_norm();
return "";
}
public String  _spn_zumberg_selectedindexchanged(int _position) throws Exception{
_fill_spinner_norm();
return "";
}
/**
 * Starts the sub at once and returns its wrapper, so a caller can Wait For it and receive the
 * Boolean it returns.
 */
public Common.ResumableSubWrapper  _warncangedate() throws Exception{
ResumableSub_WarnCangeDate rsub = new ResumableSub_WarnCangeDate(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
