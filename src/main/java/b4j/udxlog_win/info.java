/*
 * Info page of the B4XPages UI. Once the page is created it loads the "Info" layout, sets the
 * title and shows the version from main in _lbl_vers. On leaving, it hands its native window and
 * page id to starter's _formtomap_save.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class info extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		// The FxBA and the sub table are built only on the first call. htSubs is static, so the
		// reflective scan of this class runs once and later instances reuse the same table.
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.info", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
		}
		// In shell mode _class_globals is called by reflection, otherwise through the raised
		// class_globals event. Either way the view wrappers exist before the page is created.
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", info.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public LabelWrapper _lbl_vers = null;
public LabelWrapper _lbl_vers_berg = null;
public LabelWrapper _lbl_info = null;
public main _main = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_lbl_vers = new LabelWrapper();
_lbl_vers_berg = new LabelWrapper();
_lbl_info = new LabelWrapper();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_b4xpages._settitle(this,"Info");
_root.LoadLayout("Info",ba);
_lbl_vers.setText("UDXLog "+_main._varversion);
return "";
}
public String  _b4xpage_disappear() throws Exception{
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
/**
 * Only B4XPAGE_CREATED is routed here, with args[0] as the root view. Every other name gets
 * SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
