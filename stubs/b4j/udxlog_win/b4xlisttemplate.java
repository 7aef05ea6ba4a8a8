// Stand-in for the XUI Views B4XListTemplate class (a list of options shown in a b4xdialog, single or multiple choice).
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.DialogResponse;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import b4j.example.customlistview;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class b4xlisttemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator, b4xdialog.Template {
    public List _options = null;
    public boolean _allowmultiselection = false;
    public int _multiselectionminimum = 0;
    public B4XViewWrapper _mbase = null;
    public customlistview _customlistview1 = null;
    public String _selecteditem = "";
    public List _selecteditems = null;
    private b4xdialog dialog;
    private final java.util.Set<Integer> selected = new java.util.TreeSet<>();

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xlisttemplate", this);
            ba.loadHtSubs(this.getClass());
        }
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        Pane base = new Pane();
        base.setPrefSize(300, 400);
        Pane clvBase = new Pane();
        clvBase.setPrefSize(300, 400);
        base.getChildren().add(clvBase);
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        _customlistview1 = new customlistview();
        _customlistview1._initialize(ba, this, "CustomListView1");
        Map props = new Map();
        props.Initialize();
        _customlistview1._designercreateview(clvBase, (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), new Label()), props);
        _options = new List();
        _options.Initialize();
        return "";
    }

    public B4XViewWrapper _getpanel(b4xdialog _dialog) throws Exception {
        dialog = _dialog;
        selected.clear();
        _selecteditem = "";
        _customlistview1._clear();
        for (int i = 0; i < _options.getSize(); i++) _customlistview1._addtextitem(_options.Get(i), _options.Get(i));
        return _mbase;
    }

    public void _show(b4xdialog _dialog) throws Exception {
        enableOk();
    }

    private void enableOk() throws Exception {
        ((Node) dialog._getbutton(DialogResponse.POSITIVE).getObject()).setDisable(_allowmultiselection && selected.size() < _multiselectionminimum);
    }

    public void _customlistview1_itemclick(int _index, Object _value) throws Exception {
        _selecteditem = String.valueOf(_value);
        if (!_allowmultiselection) {
            dialog._close(DialogResponse.POSITIVE);
            return;
        }
        boolean on = selected.add(_index);
        if (!on) selected.remove(_index);
        _customlistview1._getpanel(_index).setColor(on ? _customlistview1._pressedcolor : _customlistview1._defaulttextbackgroundcolor);
        enableOk();
    }

    public void _dialogclosed(int _result) throws Exception {
        _selecteditems = new List();
        _selecteditems.Initialize();
        if (_allowmultiselection) for (int i : selected) _selecteditems.Add(_options.Get(i));
        else if (_result == DialogResponse.POSITIVE) _selecteditems.Add(_selecteditem);
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
