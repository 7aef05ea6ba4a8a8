/*
 * Map viewer page that lists the HTML map files of starter's Karten folder in _lv_karten and shows
 * the selected one in the web view _wv_karte. _updatefiles refills the list, selects its first
 * entry and calls the click handler directly, so the first map appears without a click. Before
 * loading, the click handler swaps the map script address inside the file text for the one
 * returned by httputils2service._mapurl.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class kartenview_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.kartenview_page", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", kartenview_page.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public ButtonWrapper _btn_cancel = null;
public ListViewWrapper _lv_karten = null;
public WebViewWrapper _wv_karte = null;
public main _main = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_btn_cancel = new ButtonWrapper();
_lv_karten = new ListViewWrapper();
_wv_karte = new WebViewWrapper();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("KartenView",ba);
_b4xpages._settitle(this,"Karten");
return "";
}
public String  _b4xpage_disappear() throws Exception{
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
// lists the map files (.htm) of the Karten folder
public String  _updatefiles() throws Exception{
// ListFiles gives plain file names, which is why the click handler reads the selected item
// relative to the same folder.
List _files = Common.File.ListFiles(_starter._pfad_karten);
_lv_karten.getItems().Clear();
for (int _i = 0; _i < _files.getSize(); _i++) {
String _f = BA.ObjectToString(_files.Get(_i));
// The suffix test ignores case, so "Summits_Worked.HTM" is listed while a ".txt" or ".js" file is
// skipped.
if (_f.toLowerCase().endsWith(".htm") || _f.toLowerCase().endsWith(".html")) {
_lv_karten.getItems().Add(_f);}
}
// With an empty list nothing gets selected. The handler then finds no selected item, and the web
// view keeps what it showed before.
_lv_karten.getObject().getSelectionModel().selectFirst();
_lv_karten_mouseclicked(null);
return "";
}
// shows the chosen map; the map script it loads is fetched through the hosts setting
public String  _lv_karten_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
String _js = "https://static.example/OpenLayers/OpenLayers.js";
if (_lv_karten.getSelectedItem() != null) {
// The whole file is read as one string and every occurrence of the script address is replaced, so
// the page loads with the mapped script.
_wv_karte.LoadHtml(Common.File.ReadString(_starter._pfad_karten,BA.ObjectToString(_lv_karten.getSelectedItem())).replace(_js,httputils2service._mapurl(_js)));}
return "";
}
public String  _btn_cancel_click() throws Exception{
_b4xpages._closepage(this);
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched through this delegator; other sub names return SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
