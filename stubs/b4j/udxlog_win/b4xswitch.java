// Stand-in for the XUI Views B4XSwitch custom view (an on/off switch).
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;

public class b4xswitch extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _mbase = new B4XViewWrapper();
    private final Rectangle track = new Rectangle(50, 24);
    private final Circle thumb = new Circle(10, Color.WHITE);
    private boolean value;
    private Object callback;
    private String eventName;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xswitch", this);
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
        track.setArcWidth(24);
        track.setArcHeight(24);
        track.setY(2);
        thumb.setCenterY(14);
        base.getChildren().addAll(track, thumb);
        base.setOnMouseClicked(e -> {
            _setvalue(!value);
            String sub = (eventName + "_valuechanged").toLowerCase();
            if (BA.of(callback).subExists(sub)) Common.CallSubNew2(ba, callback, sub, value);
        });
        _setvalue(BA.ObjectToBoolean(_props.GetDefault("Value", false)));
        return "";
    }

    public boolean _getvalue() {
        return value;
    }

    /**
     * The track and thumb keep fixed sizes whatever the base pane's size, and the thumb jumps
     * without animation. The XUI Views B4XSwitch draws to the view's size and animates the change.
     */
    public String _setvalue(boolean _v) {
        value = _v;
        track.setFill(_v ? Color.rgb(0, 150, 136) : Color.LIGHTGRAY);
        thumb.setCenterX(_v ? 38 : 12);
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
