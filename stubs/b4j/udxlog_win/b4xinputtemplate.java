// Stand-in for the XUI Views B4XInputTemplate class (a title label and a text field shown in a b4xdialog).
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.DialogResponse;
import anywheresoftware.b4j.objects.FxBA;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;

public class b4xinputtemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator, b4xdialog.Template {
    public String _text = "";
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper _lbltitle = null;
    private TextField field;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xinputtemplate", this);
            ba.loadHtSubs(this.getClass());
        }
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        Pane base = new Pane();
        base.setPrefSize(300, 90);
        Label title = new Label();
        title.relocate(10, 5);
        title.setPrefSize(280, 30);
        field = new TextField();
        field.relocate(10, 45);
        field.setPrefSize(280, 35);
        base.getChildren().addAll(title, field);
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        _lbltitle = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), title);
        return "";
    }

    public B4XViewWrapper _getpanel(b4xdialog _dialog) throws Exception {
        field.setText(_text);
        return _mbase;
    }

    public void _show(b4xdialog _dialog) throws Exception {
        field.requestFocus();
    }

    /**
     * OK keeps whatever text was typed, with no RegexPattern check, unlike B4XInputTemplate, which
     * disables OK while the text fails its pattern.
     */
    public void _dialogclosed(int _result) throws Exception {
        if (_result == DialogResponse.POSITIVE) _text = field.getText();
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
