// Stand-in for the B4X PreferencesDialog class (a form built from a JSON item list that edits a Map).
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.DialogResponse;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.collections.JSONParser;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Control;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class preferencesdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private Node parent;
    private String title = "";
    private int width;
    private final java.util.List<Map> items = new java.util.ArrayList<>();

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.preferencesdialog", this);
            ba.loadHtSubs(this.getClass());
        }
    }

    /**
     * _height is ignored, and the dialog opens as its own modal window. PreferencesDialog uses the
     * height and shows itself through a B4XDialog drawn over the parent view.
     */
    public String _initialize(BA _ba, B4XViewWrapper _parent, String _title, int _width, int _height) throws Exception {
        innerInitialize(_ba);
        parent = (Node) _parent.getObject();
        title = _title;
        width = _width;
        return "";
    }

    public String _clear() throws Exception {
        items.clear();
        return "";
    }

    public String _settitle(String _title) throws Exception {
        title = _title;
        return "";
    }

    public String _loadfromjson(String _json) throws Exception {
        JSONParser parser = new JSONParser();
        parser.Initialize(_json);
        List list = (List) AbsObjectWrapper.ConvertToWrapper(new List(), parser.NextObject().Get("Items"));
        for (int i = 0; i < list.getSize(); i++) items.add((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), list.Get(i)));
        return "";
    }

    public Common.ResumableSubWrapper _showdialog(Map _data, Object _yes, Object _cancel) throws Exception {
        GridPane grid = new GridPane();
        grid.setHgap(10);
        grid.setVgap(8);
        Control[] controls = new Control[items.size()];
        for (int i = 0; i < items.size(); i++) {
            Map item = items.get(i);
            String type = String.valueOf(item.Get("type"));
            Object v = _data.Get(item.Get("key"));
            if (type.equals("Boolean")) {
                CheckBox cb = new CheckBox();
                cb.setSelected(v != null && BA.ObjectToBoolean(v));
                controls[i] = cb;
            } else if (type.equals("Options")) {
                ComboBox<String> cmb = new ComboBox<>();
                List options = (List) AbsObjectWrapper.ConvertToWrapper(new List(), item.Get("options"));
                for (int o = 0; o < options.getSize(); o++) cmb.getItems().add(String.valueOf(options.Get(o)));
                if (v != null) cmb.setValue(String.valueOf(v));
                controls[i] = cmb;
            } else {
                // Any type other than Boolean and Options becomes a plain text field here, and
                // types containing Number are saved as a double. PreferencesDialog has its own
                // editors for types such as Date, Color and Separator, and a B4XSwitch for
                // Boolean.
                controls[i] = new TextField(v == null ? "" : type.contains("Number") ? BA.NumberToString(BA.ObjectToNumber(v)) : String.valueOf(v));
            }
            grid.addRow(i, new Label(String.valueOf(item.Get("title"))), controls[i]);
        }
        Stage stage = new Stage();
        stage.initModality(Modality.APPLICATION_MODAL);
        if (parent != null && parent.getScene() != null) stage.initOwner(parent.getScene().getWindow());
        stage.setTitle(title);
        BA.ResumableSub rs = new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) {
            }
        };
        Button yes = new Button(String.valueOf(_yes)), cancel = new Button(String.valueOf(_cancel));
        yes.setDefaultButton(true);
        yes.setOnAction(e -> {
            if (!save(_data, controls)) return;
            stage.close();
            Common.ReturnFromResumableSub(rs, DialogResponse.POSITIVE);
        });
        cancel.setOnAction(e -> {
            stage.close();
            Common.ReturnFromResumableSub(rs, DialogResponse.CANCEL);
        });
        stage.setOnCloseRequest(e -> Common.ReturnFromResumableSub(rs, DialogResponse.CANCEL));
        HBox buttons = new HBox(10, yes, cancel);
        buttons.setAlignment(Pos.CENTER_RIGHT);
        VBox root = new VBox(15, grid, buttons);
        root.setPadding(new Insets(15));
        if (width > 0) root.setPrefWidth(width);
        stage.setScene(new Scene(root));
        stage.show();
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rs);
    }

    private boolean save(Map data, Control[] controls) {
        java.util.Map<Object, Object> values = new java.util.HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            Map item = items.get(i);
            Control c = controls[i];
            Object v;
            if (c instanceof CheckBox) v = ((CheckBox) c).isSelected();
            else if (c instanceof ComboBox) v = ((ComboBox<?>) c).getValue() == null ? "" : ((ComboBox<?>) c).getValue();
            else v = ((TextField) c).getText();
            c.setStyle("");
            try {
                if (String.valueOf(item.Get("type")).contains("Number")) v = Double.parseDouble((String) v);
                if (BA.ObjectToBoolean(item.GetDefault("required", false)) && v.equals("")) throw new IllegalArgumentException();
            } catch (RuntimeException e) {
                c.setStyle("-fx-border-color: red;");
                return false;
            }
            values.put(item.Get("key"), v);
        }
        for (java.util.Map.Entry<Object, Object> e : values.entrySet()) data.Put(e.getKey(), e.getValue());
        return true;
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
