// Stand-in for the XUI Views B4XDialog class (a modal panel over a parent view with up to three buttons).
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.DialogResponse;
import anywheresoftware.b4j.objects.FxBA;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.Pane;

public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public interface Template {
        B4XViewWrapper _getpanel(b4xdialog dialog) throws Exception;
        void _show(b4xdialog dialog) throws Exception;
        void _dialogclosed(int result) throws Exception;
    }
    public Object _title = "";
    public boolean _putattop = false;
    public int _backgroundcolor = 0xFFF0F0F0;
    public int _buttonscolor = 0xFFDDDDDD;
    public int _buttonstextcolor = B4XViewWrapper.XUI.Color_Black;
    public int _titlebartextcolor = B4XViewWrapper.XUI.Color_Black;
    public int _bordercornersradius = 4;
    public int _buttonsheight = 40;
    public B4XViewWrapper _base = new B4XViewWrapper();
    private Pane parent, background;
    private final Button[] buttons = new Button[3];
    private BA.ResumableSub rs;
    private Template template;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xdialog", this);
            ba.loadHtSubs(this.getClass());
        }
    }

    public String _initialize(BA _ba, B4XViewWrapper _parent) throws Exception {
        innerInitialize(_ba);
        parent = (Pane) _parent.getObject();
        return "";
    }

    private static Background fill(int color, double radius) {
        return new Background(new BackgroundFill(B4XViewWrapper.XUI.toColor(color), new CornerRadii(radius), null));
    }

    public Common.ResumableSubWrapper _showtemplate(Object _template, Object _yes, Object _no, Object _cancel) throws Exception {
        Template t = (Template) _template;
        Common.ResumableSubWrapper w = _showcustom(t._getpanel(this), _yes, _no, _cancel);
        template = t;
        t._show(this);
        return w;
    }

    public Common.ResumableSubWrapper _showcustom(B4XViewWrapper _content, Object _yes, Object _no, Object _cancel) throws Exception {
        if (background != null) parent.getChildren().remove(background);
        template = null;
        String title = String.valueOf(_title);
        int titleHeight = title.length() > 0 ? 30 : 0;
        double w = _content.getWidth(), h = _content.getHeight();
        Pane base = new Pane();
        base.setPrefSize(w, titleHeight + h + _buttonsheight + 10);
        base.setBackground(fill(_backgroundcolor, _bordercornersradius));
        if (titleHeight > 0) {
            Label lbl = new Label(title);
            lbl.setAlignment(Pos.CENTER);
            lbl.setTextFill(B4XViewWrapper.XUI.toColor(_titlebartextcolor));
            lbl.setPrefHeight(titleHeight);
            lbl.prefWidthProperty().bind(base.widthProperty());
            base.getChildren().add(lbl);
        }
        Node content = (Node) _content.getObject();
        content.relocate(0, titleHeight);
        base.getChildren().add(content);
        Object[] texts = {_yes, _no, _cancel};
        int[] results = {DialogResponse.POSITIVE, DialogResponse.NEGATIVE, DialogResponse.CANCEL};
        double x = w;
        for (int i = 0; i < 3; i++) {
            final int result = results[i];
            Button b = new Button(String.valueOf(texts[i]));
            b.setVisible(b.getText().length() > 0);
            b.setPrefSize(90, _buttonsheight);
            if (b.isVisible()) x -= 95;
            b.relocate(x, titleHeight + h + 5);
            b.setBackground(fill(_buttonscolor, 3));
            b.setTextFill(B4XViewWrapper.XUI.toColor(_buttonstextcolor));
            b.setOnAction(e -> {
                try {
                    _close(result);
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            });
            buttons[i] = b;
            base.getChildren().add(b);
        }
        background = new Pane() {
            @Override
            protected void layoutChildren() {
                super.layoutChildren();
                base.relocate(Math.max(0, (getWidth() - base.getWidth()) / 2), _putattop ? 10 : Math.max(0, (getHeight() - base.getHeight()) / 2));
            }
        };
        background.setBackground(fill(0x4D000000, 0));
        background.prefWidthProperty().bind(parent.widthProperty());
        background.prefHeightProperty().bind(parent.heightProperty());
        background.getChildren().add(base);
        // The dialog appears and closes at once here, unlike B4XDialog, which fades it in and out
        // over VisibleAnimationDuration.
        parent.getChildren().add(background);
        _base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        rs = new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) {
            }
        };
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rs);
    }

    public B4XViewWrapper _getbutton(int _resultcode) throws Exception {
        int i = _resultcode == DialogResponse.POSITIVE ? 0 : _resultcode == DialogResponse.NEGATIVE ? 1 : 2;
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), buttons[i]);
    }

    public String _close(int _result) throws Exception {
        if (rs == null) return "";
        BA.ResumableSub r = rs;
        rs = null;
        parent.getChildren().remove(background);
        background = null;
        if (template != null) template._dialogclosed(_result);
        Common.ReturnFromResumableSub(r, _result);
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
