// Stand-in for the XUI Views B4XFloatTextField custom view (a text field with a hint; multi-line here, as the layouts use it).
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.scene.control.TextArea;
import javafx.scene.layout.Pane;

public class b4xfloattextfield extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _mbase = new B4XViewWrapper();
    private final TextArea field = new TextArea();

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xfloattextfield", this);
            ba.loadHtSubs(this.getClass());
        }
    }

    /**
     * Callback and event name are ignored, so TextChanged and EnterPressed never fire, unlike
     * B4XFloatTextField.
     */
    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        Pane base = (Pane) _base;
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        // This prompt vanishes on typing instead of floating above the text as in
        // B4XFloatTextField.
        field.setPromptText(_lbl.getText());
        field.prefWidthProperty().bind(base.widthProperty());
        field.prefHeightProperty().bind(base.heightProperty());
        base.getChildren().add(field);
        return "";
    }

    public String _gettext() throws Exception {
        return field.getText();
    }

    public String _settext(String _text) throws Exception {
        field.setText(_text);
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
