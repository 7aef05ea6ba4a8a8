// Stand-in for the xCustomListView library class (a vertical scrolling list of item panels).
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;

/**
 * Clicking an item here raises ItemClick without tinting the item in _pressedcolor, unlike
 * xCustomListView, which shows the pressed color while an item is pressed.
 */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public int _defaulttextcolor = B4XViewWrapper.XUI.Color_Black;
    public int _defaulttextbackgroundcolor = B4XViewWrapper.XUI.Color_White;
    public int _pressedcolor = 0xFF7EB4FA;
    public LabelWrapper _designerlabel = null;
    public B4XViewWrapper _sv = null;
    private Object callback;
    private String eventName;
    private final VBox box = new VBox();
    private final java.util.List<Object> values = new java.util.ArrayList<>();

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.example", "b4j.example.customlistview", this);
            ba.loadHtSubs(this.getClass());
        }
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        callback = _callback;
        eventName = _eventname;
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        Pane base = (Pane) _base;
        _designerlabel = _lbl;
        ScrollPane sv = new ScrollPane(box);
        sv.setFitToWidth(true);
        sv.prefWidthProperty().bind(base.widthProperty());
        sv.prefHeightProperty().bind(base.heightProperty());
        base.getChildren().add(sv);
        _sv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
        return "";
    }

    public String _add(B4XViewWrapper _pnl, Object _value) throws Exception {
        insertAt(values.size(), _pnl, _value);
        return "";
    }

    private void insertAt(int index, B4XViewWrapper pnl, Object value) {
        Region r = (Region) pnl.getObject();
        r.setPrefHeight(pnl.getHeight());
        r.addEventHandler(javafx.scene.input.MouseEvent.MOUSE_CLICKED, e -> {
            int i = box.getChildren().indexOf(r);
            String sub = (eventName + "_itemclick").toLowerCase();
            if (BA.of(callback).subExists(sub)) Common.CallSubNew3(ba, callback, sub, i, values.get(i));
        });
        box.getChildren().add(index, r);
        values.add(index, value);
    }

    public String _addtextitem(Object _text, Object _value) throws Exception {
        return _insertattextitem(values.size(), _text, _value);
    }

    public String _insertattextitem(int _index, Object _text, Object _value) throws Exception {
        Pane p = new Pane();
        p.setPrefHeight(40);
        Label l = new Label(String.valueOf(_text));
        Label d = (Label) _designerlabel.getObject();
        l.setFont(d.getFont());
        l.setAlignment(d.getAlignment());
        l.setPadding(new Insets(0, 5, 0, 5));
        l.setTextFill(B4XViewWrapper.XUI.toColor(_defaulttextcolor));
        l.prefWidthProperty().bind(p.widthProperty());
        l.prefHeightProperty().bind(p.heightProperty());
        p.getChildren().add(l);
        B4XViewWrapper pnl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p);
        pnl.setColor(_defaulttextbackgroundcolor);
        insertAt(_index, pnl, _value);
        return "";
    }

    public String _removeat(int _index) throws Exception {
        box.getChildren().remove(_index);
        values.remove(_index);
        return "";
    }

    public String _clear() throws Exception {
        box.getChildren().clear();
        values.clear();
        return "";
    }

    public int _getsize() throws Exception {
        return values.size();
    }

    public Object _getvalue(int _index) throws Exception {
        return values.get(_index);
    }

    public B4XViewWrapper _getpanel(int _index) throws Exception {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), box.getChildren().get(_index));
    }

    public String _resizeitem(int _index, int _itemheight) throws Exception {
        ((Region) box.getChildren().get(_index)).setPrefHeight(_itemheight);
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
