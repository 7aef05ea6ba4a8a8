package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;

import javafx.scene.control.Button;
import javafx.scene.control.ListView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.web.WebView;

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
public ListView<String> _lv_karten = null;
public WebView _wv_karte = null;
public main _main = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_btn_cancel = new ButtonWrapper();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_b4xpages._settitle(this,"Karten");
// map files on the left, the chosen map beside them, the close button below
Pane _p = (Pane) _root.getObject();
Button _b = new Button();
_b.setOnAction(e -> ba.raiseEvent(null,"btn_cancel_click"));
_btn_cancel = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), _b);
_lv_karten = new ListView<String>();
_lv_karten.getSelectionModel().selectedItemProperty().addListener((o, a, n) -> ba.raiseEvent(null,"lv_karten_click"));
_wv_karte = new WebView();
BorderPane _bp = new BorderPane(_wv_karte,null,null,_b,_lv_karten);
_bp.prefWidthProperty().bind(_p.widthProperty());
_bp.prefHeightProperty().bind(_p.heightProperty());
_p.getChildren().add(_bp);
return "";
}
public String  _b4xpage_disappear() throws Exception{
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
// lists the map files (.htm) of the Karten folder
public String  _updatefiles() throws Exception{
List _files = Common.File.ListFiles(_starter._pfad_karten);
_lv_karten.getItems().clear();
for (int _i = 0; _i < _files.getSize(); _i++) {
String _f = BA.ObjectToString(_files.Get(_i));
if (_f.toLowerCase().endsWith(".htm") || _f.toLowerCase().endsWith(".html")) {
_lv_karten.getItems().add(_f);}
}
_lv_karten.getSelectionModel().selectFirst();
return "";
}
public String  _lv_karten_click() throws Exception{
if (_lv_karten.getSelectionModel().getSelectedItem() != null) {
_wv_karte.getEngine().load(Common.File.GetUri(_starter._pfad_karten,_lv_karten.getSelectionModel().getSelectedItem()));}
return "";
}
public String  _btn_cancel_click() throws Exception{
_b4xpages._closepage(this);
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
