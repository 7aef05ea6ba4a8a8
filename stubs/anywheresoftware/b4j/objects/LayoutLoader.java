// Stand-in for the B4J designer layout loader (reads plain-text layouts, creates the views, fills the page's fields).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import javafx.scene.Node;
import javafx.scene.control.RadioButton;
import javafx.scene.control.SplitPane;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.Pane;

/**
 * Layout file: classpath Files/layouts/<name>.txt, UTF-8, one view per line, '#' lines and blank lines ignored.
 * Tab-separated columns: name, type, parent, left, top, width, height, text, event, tag[, extras]
 * - name: the view name; the view goes to the field _<name lower-case> of the loading page (ba.eventsTarget) or module (static).
 * - type: Pane, Label, Button, TextField, CheckBox, RadioButton, ComboBox, ListView, TableView,
 *   WebView, SplitPane, ProgressBar; any other type is a custom view class b4j.udxlog_win.<type> or b4j.example.<type>
 *   (lower-case), created with new, _initialize(ba, page, event) and _designercreateview(base Pane, LabelWrapper(text), props Map).
 * - parent: name of an earlier Pane/SplitPane view of the same file; empty = the pane loaded into.
 * - left, top, width, height: dip. text: \n = line break. event: event name (empty = name). tag: the Tag string.
 * - extras: key=value;key=value. Custom views get them in props (and Visible on their base); plain views use Visible, Enabled, Editable, Checked, WrapText (false/true).
 * RadioButtons with the same parent form one ToggleGroup.
 */
public class LayoutLoader {
	private static final HashMap<String, Class<?>> TYPES = new HashMap<String, Class<?>>();
	static {
		Class<?>[] c = {PaneWrapper.ConcretePaneWrapper.class, LabelWrapper.class, ButtonWrapper.class, TextInputControlWrapper.TextFieldWrapper.class,
				CheckboxWrapper.class, ButtonWrapper.RadioButtonWrapper.class, ComboBoxWrapper.class, ListViewWrapper.class, TableViewWrapper.class,
				WebViewWrapper.class, SplitPaneWrapper.class, ProgressIndicatorWrapper.ProgressBarWrapper.class};
		String[] n = {"pane", "label", "button", "textfield", "checkbox", "radiobutton", "combobox", "listview",
				"tableview", "webview", "splitpane", "progressbar"};
		for (int i = 0; i < n.length; i++)
			TYPES.put(n[i], c[i]);
	}

	public static void load(BA ba, Pane target, String name) throws Exception {
		HashMap<String, Node> views = new HashMap<String, Node>();
		HashMap<Node, ToggleGroup> groups = new HashMap<Node, ToggleGroup>();
		Object page = ba.eventsTarget;
		BufferedReader r = new BufferedReader(new InputStreamReader(
				LayoutLoader.class.getClassLoader().getResourceAsStream("Files/layouts/" + name + ".txt"), StandardCharsets.UTF_8));
		for (String line; (line = r.readLine()) != null;) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			String[] col = line.split("\t", -1);
			String vname = col[0], type = col[1].toLowerCase(), text = col[7].replace("\\n", "\n");
			String event = col[8].length() == 0 ? vname : col[8];
			Node parent = col[2].length() == 0 ? target : views.get(col[2].toLowerCase());
			double[] pos = new double[4];
			for (int i = 0; i < 4; i++)
				pos[i] = Common.DipToCurrent((int) Double.parseDouble(col[3 + i]));
			Map props = new Map();
			props.Initialize();
			if (col.length > 10)
				for (String kv : col[10].split(";"))
					if (kv.contains("="))
						props.Put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
			Class<?> wc = TYPES.get(type);
			Object value;
			Node node;
			if (wc != null) {
				NodeWrapper<Node> w = (NodeWrapper<Node>) wc.getDeclaredConstructor().newInstance();
				w.setObject(w.createNode());
				node = w.getObject();
				if (w instanceof LabeledWrapper<?> l)
					l.setText(text);
				else if (w instanceof TextInputControlWrapper<?> t)
					t.setText(text);
				if (node instanceof RadioButton rb)
					rb.setToggleGroup(groups.computeIfAbsent(parent, k -> new ToggleGroup()));
				node.setVisible(!"false".equals(props.Get("Visible")));
				node.setDisable("false".equals(props.Get("Enabled")));
				if (props.ContainsKey("Editable"))
					node.getClass().getMethod("setEditable", boolean.class).invoke(node, "true".equals(props.Get("Editable")));
				if (props.ContainsKey("Checked"))
					node.getClass().getMethod("setSelected", boolean.class).invoke(node, "true".equals(props.Get("Checked")));
				if (node instanceof javafx.scene.control.Labeled lb) {
					lb.setMnemonicParsing(false);
					lb.setWrapText("true".equals(props.Get("WrapText")));
				}
				w.innerInitialize(ba, event, true);
				value = w;
			} else {
				Class<?> cv;
				try {
					cv = Class.forName("b4j.udxlog_win." + type);
				} catch (ClassNotFoundException e) {
					cv = Class.forName("b4j.example." + type);
				}
				node = new Pane();
				node.setVisible(!"false".equals(props.Get("Visible")));
				LabelWrapper lbl = new LabelWrapper();
				lbl.Initialize(ba, "");
				lbl.setText(text);
				value = cv.getDeclaredConstructor().newInstance();
				call(value, "_initialize", ba, page != null ? page : ba.targetClass, event);
				add(parent, node, pos, col[9]);
				call(value, "_designercreateview", node, lbl, props);
			}
			if (node.getParent() == null)
				add(parent, node, pos, col[9]);
			views.put(vname.toLowerCase(), node);
			Field f;
			try {
				f = (page != null ? page.getClass() : ba.targetClass).getDeclaredField("_" + vname.toLowerCase());
			} catch (NoSuchFieldException e) {
				continue;
			}
			f.setAccessible(true);
			Class<?> ft = f.getType();
			if (!ft.isInstance(value))
				value = AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) ft.getDeclaredConstructor().newInstance(), node);
			f.set(page, value);
		}
		r.close();
	}

	private static void add(Node parent, Node node, double[] pos, String tag) {
		if (parent instanceof SplitPane s)
			s.getItems().add(node);
		else
			((Pane) parent).getChildren().add(node);
		node.setUserData(tag);
		NodeWrapper.setSize(node, pos[2], pos[3]);
		node.setLayoutX(pos[0]);
		node.setLayoutY(pos[1]);
	}

	private static void call(Object o, String name, Object... args) throws Exception {
		for (Method m : o.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.invoke(o, args);
				return;
			}
		throw new NoSuchMethodException(o.getClass().getName() + "." + name);
	}
}
