package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class qsl_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.qsl_page", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", qsl_page.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public main _main = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_b4xpages._settitle(this,"QSL");
return "";
}
public String  _b4xpage_disappear() throws Exception{
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
public String  _btn_qsl_snd_mnu_click() throws Exception{
Common.LogImpl("0","QSL send menu",0);
return "";
}
// result of an export started from this page
public String  _qsl_export_fin(Map _m) throws Exception{
_xui.MsgboxAsync(ba,BA.ObjectToString(_m.Get((Object)("fin_txt")))+"\n"+BA.ObjectToString(_m.Get((Object)("finCount")))+" QSO's: "+BA.ObjectToString(_m.Get((Object)("Export_Datei"))),BA.ObjectToString(_m.Get((Object)("varExpMode"))));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
