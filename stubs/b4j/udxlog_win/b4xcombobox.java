// Stand-in for the XUI Views B4XComboBox custom view (a drop-down list of strings).
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.scene.control.ComboBox;
import javafx.scene.layout.Pane;

public class b4xcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _mbase = new B4XViewWrapper();
    private final ComboBox<String> cmb = new ComboBox<>();
    private Object callback;
    private String eventName;
    private boolean quiet;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xcombobox", this);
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
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        cmb.prefWidthProperty().bind(base.widthProperty());
        cmb.prefHeightProperty().bind(base.heightProperty());
        cmb.getSelectionModel().selectedIndexProperty().addListener((o, oldValue, newValue) -> {
            String sub = (eventName + "_selectedindexchanged").toLowerCase();
            if (!quiet && BA.of(callback).subExists(sub)) Common.CallSubNew2(ba, callback, sub, newValue.intValue());
        });
        base.getChildren().add(cmb);
        return "";
    }

    public String _setitems(List _items) throws Exception {
        quiet = true;
        cmb.getItems().clear();
        for (int i = 0; i < _items.getSize(); i++) cmb.getItems().add(String.valueOf(_items.Get(i)));
        if (_items.getSize() > 0) cmb.getSelectionModel().select(0);
        quiet = false;
        return "";
    }

    public String _getitem(int _index) throws Exception {
        return cmb.getItems().get(_index);
    }

    public int _getsize() throws Exception {
        return cmb.getItems().size();
    }

    public int _indexof(String _value) throws Exception {
        return cmb.getItems().indexOf(_value);
    }

    public int _getselectedindex() throws Exception {
        return cmb.getSelectionModel().getSelectedIndex();
    }

    public String _setselectedindex(int _index) throws Exception {
        quiet = true;
        if (_index < 0) cmb.getSelectionModel().clearSelection();
        else cmb.getSelectionModel().select(_index);
        quiet = false;
        return "";
    }

    public String _getselecteditem() throws Exception {
        int i = cmb.getSelectionModel().getSelectedIndex();
        return i < 0 ? "" : cmb.getItems().get(i);
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
