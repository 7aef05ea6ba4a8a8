// Stand-in for the AnotherProgressBar custom view (a running progress bar that is shown or hidden).
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.scene.control.ProgressBar;
import javafx.scene.layout.Pane;

public class anotherprogressbar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _mbase = new B4XViewWrapper();

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.anotherprogressbar", this);
            ba.loadHtSubs(this.getClass());
        }
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        Pane base = (Pane) _base;
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        ProgressBar p = new ProgressBar();
        p.prefWidthProperty().bind(base.widthProperty());
        p.prefHeightProperty().bind(base.heightProperty());
        base.getChildren().add(p);
        return "";
    }

    public String _setvisible(boolean _visible) throws Exception {
        _mbase.setVisible(_visible);
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
