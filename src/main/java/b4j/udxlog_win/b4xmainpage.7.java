/*
 * Shows a confirmation dialog built from a lookup result map, then copies the returned call and
 * the ZumBerg value into the page's text fields. It can also switch the band selected in
 * _spinner1. CheckZumBerg_Panel reads the map and composes the dialog text from localized
 * templates. It fills _spn with the bands of _spinner1 that are missing from retBands, sizes the
 * labels, waits for the dialog's result and writes back through the parent page's fields. The
 * always-on-top handler stores the choice in the setup store and applies it to the page's native
 * form.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public Form _form = null;
    /**
     * Main band selector; its selected item is read at dialog start and may be changed when the
     * dialog result is -1.
     */
    public ComboBoxWrapper _spinner1 = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
    public LabelWrapper _lbl = null;
    /**
     * Secondary band selector, refilled on every dialog call with an empty first entry plus the
     * alternative bands.
     */
    public ComboBoxWrapper _spn = null;
    public LabelWrapper _lbl_band = null;
    public main _main = null;
    public servicemodul _servicemodul = null;
    public b4xpages _b4xpages = null;

    /**
     * State machine for a resumable sub: each case is one step, and resume is re-entered with the
     * dialog result after WaitFor, so locals live as fields.
     */
    public static class ResumableSub_CheckZumBerg_Panel extends BA.ResumableSub {
        public ResumableSub_CheckZumBerg_Panel(b4j.udxlog_win.b4xmainpage parent,anywheresoftware.b4a.objects.collections.Map _rmap) {
            this.parent = parent;
            this._rmap = _rmap;
        }
        b4j.udxlog_win.b4xmainpage parent;
        anywheresoftware.b4a.objects.collections.Map _rmap;
        b4j.udxlog_win.b4xdialog _cld_czb = null;
        anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
        anywheresoftware.b4a.objects.collections.List _retbands = null;
        String _retzumberg = "";
        String _retzumberg_call = "";
        boolean _multicall = false;
        String _spinner1_item = "";
        int _i = 0;
        int _lbl_height = 0;
        int _lbl_band_height = 0;
        anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
        int _r = 0;
        String _spn_item = "";
        /**
         * Loop step and upper bound for the band-copy loop driven by states 56 and 57.
         */
        int step33;
        int limit33;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
    case -1:
return;

case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("72424835","CheckZumBerg_Panel",0);
_cld_czb = new b4j.udxlog_win.b4xdialog();
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = parent._xui.CreatePanel(ba,"");
_retbands = new anywheresoftware.b4a.objects.collections.List();
// retBands must hold a java.util.List; any other value fails the cast.
_retbands = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rmap.Get((Object)("retBands")));
_retzumberg = BA.ObjectToString(_rmap.Get((Object)("retZumBerg")));
_retzumberg_call = BA.ObjectToString(_rmap.Get((Object)("retZumBerg_Call")));
// A missing MultiCall key counts as false.
_multicall = BA.ObjectToBoolean(_rmap.GetDefault((Object)("MultiCall"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
anywheresoftware.b4a.keywords.Common.LogImpl("72424844","--------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("72424845",_retzumberg,0);
anywheresoftware.b4a.keywords.Common.LogImpl("72424846",_retzumberg_call,0);
anywheresoftware.b4a.keywords.Common.LogImpl("72424847","chk..."+BA.ObjectToString(parent._main._setuppage._varsetup3_fillzumberg_tol),0);
anywheresoftware.b4a.keywords.Common.LogImpl("72424848","Multicall "+BA.ObjectToString(_multicall),0);
anywheresoftware.b4a.keywords.Common.LogImpl("72424849","++++++++++++++",0);
_cld_czb._initialize(ba,parent._root);
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(400)),anywheresoftware.b4a.keywords.Common.DipToCurrent(400));
_pnl.LoadLayout("zumBergGefunden",ba);
_cld_czb._bordercornersradius = (int) (5);
_cld_czb._putattop = anywheresoftware.b4a.keywords.Common.True;
_cld_czb._title = parent._main._loc._localize("txt_chk_SetUp3_FillZumBerg_T");
// Assumes _spinner1 has a selection; this item is both shown in the band text and compared against
// the dialog choice later.
_spinner1_item = BA.ObjectToString(parent._spinner1.getItems().Get(parent._spinner1.getSelectedIndex()));
 if (true) break;

case 1:
//if
this.state = 12;
// With the setup flag or MultiCall set, the returned call is shown (templates B or C); otherwise
// template A uses the call currently in _lbl_call.
if (parent._main._setuppage._varsetup3_fillzumberg_tol || _multicall==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
//branch
this.state = 4;
 if (true) break;

case 4:
//if
this.state = 9;
// Non-empty retZumBerg uses template B with call and value; empty uses template C with the call
// only.
if (_retzumberg.equals("")==false) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
//C
this.state = 9;
parent._lbl.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillZumBerg_B",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_retzumberg_call,_retzumberg})));
 if (true) break;

case 8:
//C
this.state = 9;
parent._lbl.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillZumBerg_C",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_retzumberg_call})));
 if (true) break;

case 9:
//C
this.state = 12;
;
 if (true) break;

case 11:
//C
this.state = 12;
parent._lbl.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillZumBerg_A",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent._lbl_call.getText(),_retzumberg})));
 if (true) break;

case 12:
//C
this.state = 13;
// Height is taken from _spn's top before _spn is repositioned further down.
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (400),parent._spn.getTop()+40);
parent._lbl_band.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillzumBerg_BG",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_spinner1_item})));
// The empty first entry makes index 0 mean "keep the current band"; the size checks at 181 and 204
// rely on it.
parent._spn.getItems().Add("");
 if (true) break;

case 13:
//for
this.state = 22;
step33 = 1;
// Bound is size-1, so an empty _spinner1 gives -1 and the loop body never runs.
limit33 = parent._spinner1.getItems().getSize()-1;
_i = 0;
this.state = 56;
if (true) break;

case 15:
//C
this.state = 16;
;
 if (true) break;

case 16:
//if
this.state = 21;
// Copies only bands not in retBands, e.g. items 20m, 40m, 80m with retBands [40m] give _spn = "",
// 20m, 80m.
if (_retbands.IndexOf(parent._spinner1.getItems().Get(_i))<0) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 21;
parent._spn.getItems().Add(parent._spinner1.getItems().Get(_i));
 if (true) break;

case 21:
//C
this.state = 57;
;
 if (true) break;

case 22:
//if
this.state = 27;
// Preselects the first real band, 20m in the example, whenever one exists.
if (parent._spn.getItems().getSize()>=2) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 27;
parent._spn.setSelectedIndex(1);
 if (true) break;

case 27:
//C
this.state = 28;
// Both texts are measured at 400 dip wide; _lbl_band is placed 10 dip below _lbl, and _spn 10 dip
// below _lbl_band.
_lbl_height = (int) (parent._servicemodul._measuremultilinetextheight(parent._lbl.getFont(),anywheresoftware.b4a.keywords.Common.DipToCurrent(400),parent._lbl.getText()));
_lbl_band_height = (int) (parent._servicemodul._measuremultilinetextheight(parent._lbl_band.getFont(),anywheresoftware.b4a.keywords.Common.DipToCurrent(400),parent._lbl_band.getText()));
parent._lbl_band.SetLayoutAnimated((int) (0),(int) (5),(int) (_lbl_height+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)),anywheresoftware.b4a.keywords.Common.DipToCurrent(400),_lbl_band_height);
parent._spn.SetLayoutAnimated((int) (0),(int) (5),parent._lbl_band.getTop()+_lbl_band_height+anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(100),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
anywheresoftware.b4a.keywords.Common.LogImpl("72424890","Spinner Size: "+BA.NumberToString(parent._spn.getItems().getSize()),0);
 if (true) break;

case 28:
//if
this.state = 33;
// Only the empty entry means no alternative band, so the band controls are hidden and a two-choice
// dialog is shown.
if (parent._spn.getItems().getSize()<=1) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
//C
this.state = 33;
parent._spn.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._lbl_band.setVisible(anywheresoftware.b4a.keywords.Common.False);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _cld_czb._showcustom(_pnl,"Ja","","Nein");
 if (true) break;

case 32:
//C
this.state = 33;
parent._spn.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lbl_band.setVisible(anywheresoftware.b4a.keywords.Common.True);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _cld_czb._showcustom(_pnl,"Band, Call, QTH","Call/QTH","Nein");
// Widens and moves the -2 button so the longer three-button captions fit side by side.
_cld_czb._getbutton(-2).setLeft((int) (155));
_cld_czb._getbutton(-2).setWidth((int) (150));
 if (true) break;

case 33:
//C
this.state = 34;
_cld_czb._getbutton(-1).setLeft((int) (5));
_cld_czb._getbutton(-1).setWidth((int) (150));
// Suspends here; resume continues at state 58 with the dialog's integer result in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 58;
return;
case 58:
//C
this.state = 34;
_r = (Integer) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("72424917","R: "+BA.NumberToString(_r),0);
_spn_item = "";
 if (true) break;

case 34:
//if
this.state = 39;
// No selection yields an empty band string, which later skips the band change.
if (parent._spn.getSelectedIndex()>=0) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
//C
this.state = 39;
_spn_item = BA.ObjectToString(parent._spn.getItems().Get(parent._spn.getSelectedIndex()));
 if (true) break;

case 38:
//C
this.state = 39;
_spn_item = "";
 if (true) break;

case 39:
//select
this.state = 55;
// Result -2 maps to case 0 and result -1 to case 1; any other result ends the sub without changing
// any field.
switch (BA.switchObjectToInt(_r,-2,-1)) {
case 0: {
this.state = 41;
;
 if (true) break;
}
case 1: {
this.state = 47;
;
 if (true) break;
}
}
;
 if (true) break;

case 41:
//C
this.state = 42;
;
 if (true) break;

case 42:
//if
this.state = 45;
// The returned call overwrites _lbl_call only in the modes where it was shown in the dialog text.
if (parent._main._setuppage._varsetup3_fillzumberg_tol || _multicall==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 45;
parent._lbl_call.setText(_retzumberg_call);
 if (true) break;

case 45:
//C
this.state = 55;
parent._lbl_zumberg.setText(_retzumberg);
 if (true) break;

case 47:
//C
this.state = 48;
;
 if (true) break;

case 48:
//if
this.state = 51;
if (parent._main._setuppage._varsetup3_fillzumberg_tol || _multicall==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 51;
parent._lbl_call.setText(_retzumberg_call);
 if (true) break;

case 51:
//if
this.state = 54;
// Switches only to a non-empty band that differs from the current one; IndexOf finds it because
// _spn items were copied from _spinner1.
if (_spn_item.equals("")==false && _spn_item.equals(_spinner1_item)==false) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
parent._spinner1.setSelectedIndex(parent._spinner1.getItems().IndexOf(_spn_item));
 if (true) break;

case 54:
//C
this.state = 55;
// The ZumBerg field is written in both accepting branches, whether or not the band changed.
parent._lbl_zumberg.setText(_retzumberg);
 if (true) break;

case 55:
//C
this.state = -1;
;
 if (true) break;

case 56:
//C
this.state = 22;
// Enters the body while _i has not passed limit33; otherwise continues at state 22.
if (step33 > 0 && _i <= limit33) this.state = 15;
else if (step33 < 0 && _i >= limit33) this.state = 15;
if (true) break;

case 57:
//C
this.state = 56;
_i = _i + step33 ;
if (true) break;
}
}

        }
    }
public String  _chk_alwaysontop_checkedchange(boolean _b1) throws Exception{
// The OnTop choice is saved to the setup store before it is applied to the window.
_main._setuppage._kvs._savesetupmap("setup",__c.createMap(new Object[] {(Object)("OnTop"),(Object)(_b1)}));
_form = new Form();
// Uses the native form hosting this page, so the flag affects the whole window.
_form = _b4xpages._getnativeparent(this);
_form.setAlwaysOnTop(_b1);
return "";
}
}
