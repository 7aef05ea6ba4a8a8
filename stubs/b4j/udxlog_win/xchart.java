// Stand-in for the xChart custom view (a line chart with one or two y scales and a touch cursor), drawn on a JavaFX Canvas.
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.geometry.VPos;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;

public class xchart extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _mbase = new B4XViewWrapper();
    private final Canvas canvas = new Canvas();
    private final java.util.List<String> names = new java.util.ArrayList<>(), xs = new java.util.ArrayList<>();
    private final java.util.List<Integer> colors = new java.util.ArrayList<>();
    private final java.util.List<double[]> points = new java.util.ArrayList<>();
    private final double[] minValue = new double[2], maxValue = new double[2];
    private boolean automaticScale = true, differentScales, drawXScale = true;
    private double[] scaleValues = {1, 2, 5};
    private String title = "", xName = "", yName = "", yName2 = "";
    private int cursor = -1;
    private double plotLeft, plotRight;
    private Object callback;
    private String eventName;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.xchart", this);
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
        canvas.widthProperty().bind(base.widthProperty());
        canvas.heightProperty().bind(base.heightProperty());
        canvas.widthProperty().addListener(o -> _drawchart());
        canvas.heightProperty().addListener(o -> _drawchart());
        canvas.setOnMousePressed(e -> touch(0, e.getX()));
        canvas.setOnMouseDragged(e -> touch(2, e.getX()));
        canvas.setOnMouseReleased(e -> touch(1, e.getX()));
        base.getChildren().add(canvas);
        return "";
    }

    private void touch(int action, double x) {
        if (xs.isEmpty() || plotRight <= plotLeft) return;
        int n = xs.size();
        cursor = Math.max(0, Math.min(n - 1, (int) Math.round((x - plotLeft) / (plotRight - plotLeft) * (n - 1))));
        int index = cursor;
        if (action == 1) cursor = -1;
        _drawchart();
        String sub = (eventName + "_cursortouch").toLowerCase();
        if (BA.of(callback).subExists(sub)) Common.CallSubNew3(ba, callback, sub, action, index);
    }

    public String _cleardata() {
        names.clear();
        colors.clear();
        xs.clear();
        points.clear();
        cursor = -1;
        return "";
    }

    public String _addline(String _name, int _color) {
        names.add(_name);
        colors.add(_color);
        return "";
    }

    /**
     * This stub stores the values as one point of each line series and draws every series as a
     * line, whereas xChart's AddBarMultiplePoint adds a group of bars to a bar chart.
     */
    public String _addbarmultiplepoint(String _x, double[] _ys) {
        xs.add(_x);
        points.add(_ys.clone());
        return "";
    }

    public String _setvisible(boolean _visible) {
        _mbase.setVisible(_visible);
        return "";
    }

    public String _setautomaticscale(boolean _value) {
        automaticScale = _value;
        return "";
    }

    public String _setdifferentscales(boolean _value) {
        differentScales = _value;
        return "";
    }

    public String _setyscalenminvalue(int _scale, double _value) {
        minValue[_scale] = _value;
        return "";
    }

    public String _setyscalenmaxvalue(int _scale, double _value) {
        maxValue[_scale] = _value;
        return "";
    }

    public String _setscalevalues(String _values) {
        String[] parts = _values.split("!");
        scaleValues = new double[parts.length];
        for (int i = 0; i < parts.length; i++) scaleValues[i] = Double.parseDouble(parts[i]);
        return "";
    }

    public String _setyaxisname(String _name) {
        yName = _name;
        return "";
    }

    public String _setyaxisname2(String _name) {
        yName2 = _name;
        return "";
    }

    public String _setxaxisname(String _name) {
        xName = _name;
        return "";
    }

    public String _setdrawxscale(boolean _value) {
        drawXScale = _value;
        return "";
    }

    public String _settitle(String _title) {
        title = _title;
        return "";
    }

    private double step(double range) {
        for (double p = Math.pow(10, Math.floor(Math.log10(range / 10)) - 1); ; p *= 10)
            for (double m : scaleValues)
                if (range / (m * p) <= 10) return m * p;
    }

    public String _drawchart() {
        GraphicsContext g = canvas.getGraphicsContext2D();
        double w = canvas.getWidth(), h = canvas.getHeight();
        g.clearRect(0, 0, w, h);
        double top = title.isEmpty() ? 30 : 50, bottom = h - (drawXScale ? 30 : 10) - (xName.isEmpty() ? 0 : 20);
        double left = 65, right = w - (differentScales ? 65 : 15);
        plotLeft = left;
        plotRight = right;
        if (right <= left || bottom <= top) return "";
        g.setTextBaseline(VPos.CENTER);
        g.setFill(Color.BLACK);
        g.setTextAlign(TextAlignment.CENTER);
        g.fillText(title, w / 2, 15);
        g.fillText(xName, (left + right) / 2, h - 10);
        double lx = left;
        for (int i = 0; i < names.size(); i++) {
            g.setFill(B4XViewWrapper.XUI.toColor(colors.get(i)));
            g.fillRect(lx, top - 20, 12, 12);
            g.setFill(Color.BLACK);
            g.setTextAlign(TextAlignment.LEFT);
            g.fillText(names.get(i), lx + 16, top - 14);
            lx += 36 + new Text(names.get(i)).getLayoutBounds().getWidth();
        }
        int scales = differentScales ? 2 : 1, n = xs.size();
        double[] lo = new double[2], hi = new double[2];
        for (int s = 0; s < scales; s++) {
            lo[s] = automaticScale ? Double.MAX_VALUE : minValue[s];
            hi[s] = automaticScale ? -Double.MAX_VALUE : maxValue[s];
            for (int i = 0; automaticScale && i < names.size(); i++)
                if (Math.min(i, scales - 1) == s)
                    for (double[] p : points) {
                        lo[s] = Math.min(lo[s], p[i]);
                        hi[s] = Math.max(hi[s], p[i]);
                    }
            if (lo[s] > hi[s]) lo[s] = hi[s] = 0;
            if (hi[s] <= lo[s]) hi[s] = lo[s] + 1;
            double step = step(hi[s] - lo[s]);
            g.setTextAlign(s == 0 ? TextAlignment.RIGHT : TextAlignment.LEFT);
            for (long k = (long) Math.ceil(lo[s] / step); k * step <= hi[s]; k++) {
                double y = bottom - (k * step - lo[s]) / (hi[s] - lo[s]) * (bottom - top);
                g.setStroke(Color.LIGHTGRAY);
                if (s == 0) g.strokeLine(left, y, right, y);
                g.fillText(BA.NumberToString(k * step), s == 0 ? left - 5 : right + 5, y);
            }
        }
        g.setStroke(Color.BLACK);
        g.strokeRect(left, top, right - left, bottom - top);
        g.setTextAlign(TextAlignment.CENTER);
        for (int s = 0; s < scales; s++) {
            g.save();
            g.translate(s == 0 ? 12 : w - 12, (top + bottom) / 2);
            g.rotate(s == 0 ? -90 : 90);
            g.fillText(s == 0 ? yName : yName2, 0, 0);
            g.restore();
        }
        int every = (int) Math.ceil(n * 70 / (right - left));
        for (int j = 0; drawXScale && j < n; j += every) g.fillText(xs.get(j), x(j, n), bottom + 15);
        g.setLineWidth(2);
        for (int i = 0; i < names.size(); i++) {
            int s = Math.min(i, scales - 1);
            g.setStroke(B4XViewWrapper.XUI.toColor(colors.get(i)));
            g.beginPath();
            for (int j = 0; j < n; j++) {
                double y = bottom - (points.get(j)[i] - lo[s]) / (hi[s] - lo[s]) * (bottom - top);
                if (j == 0) g.moveTo(x(j, n), y);
                else g.lineTo(x(j, n), y);
            }
            g.stroke();
        }
        g.setLineWidth(1);
        if (cursor >= 0 && cursor < n) {
            g.setStroke(Color.GRAY);
            g.strokeLine(x(cursor, n), top, x(cursor, n), bottom);
            StringBuilder sb = new StringBuilder(xs.get(cursor));
            for (int i = 0; i < names.size(); i++) sb.append("  ").append(names.get(i)).append(": ").append(BA.NumberToString(points.get(cursor)[i]));
            g.setTextAlign(TextAlignment.LEFT);
            g.fillText(sb.toString(), left + 5, top + 12);
        }
        return "";
    }

    private double x(int j, int n) {
        return n == 1 ? (plotLeft + plotRight) / 2 : plotLeft + j * (plotRight - plotLeft) / (n - 1);
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
