// Stand-in for the XUI B4XView (cross-platform view over any javafx Node) with XUI and B4XBitmapWrapper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.DialogResponse;
import anywheresoftware.b4j.objects.LayoutLoader;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import java.io.InputStream;
import javafx.application.Platform;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextInputControl;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.text.TextAlignment;
import javafx.stage.Window;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	private Node node() { return (Node) getObject(); }

	public void setText(String s) {
		Object o = getObject();
		if (o instanceof Labeled l)
			l.setText(s);
		else
			((TextInputControl) o).setText(s);
	}

	public int getColor() {
		Background b = ((Region) getObject()).getBackground();
		return b == null || b.getFills().isEmpty() ? 0 : XUI.toInt((Color) b.getFills().get(0).getFill());
	}

	public void setColor(int c) {
		((Region) getObject()).setBackground(new Background(new BackgroundFill(XUI.toColor(c), null, null)));
	}

	public void SetTextAlignment(String vertical, String horizontal) {
		Pos p = Pos.valueOf(vertical.equals("CENTER") && horizontal.equals("CENTER") ? "CENTER" : vertical + "_" + horizontal);
		((Labeled) getObject()).setAlignment(p);
		((Labeled) getObject()).setTextAlignment(TextAlignment.valueOf(horizontal));
	}

	public void setVisible(boolean b) { node().setVisible(b); }
	public void setLeft(double v) { node().setLayoutX(v); }
	public void setTop(double v) { node().setLayoutY(v); }
	public double getWidth() { return NodeWrapper.width(node()); }
	public void setWidth(double v) { NodeWrapper.setSize(node(), v, getHeight()); }
	public double getHeight() { return NodeWrapper.height(node()); }
	public void setHeight(double v) { NodeWrapper.setSize(node(), getWidth(), v); }
	public Object getTag() { return node().getUserData(); }
	public void setTag(Object tag) { node().setUserData(tag); }
	public void RequestFocus() { node().requestFocus(); }

	/**
	 * The duration is ignored and the new position and size apply at once, whereas
	 * B4XView.SetLayoutAnimated moves and resizes the view gradually over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, double left, double top, double width, double height) {
		setLeft(left);
		setTop(top);
		NodeWrapper.setSize(node(), width, height);
	}

	public B4XViewWrapper getParent() { return ConvertToWrapper(new B4XViewWrapper(), node().getParent()); }

	public int getNumberOfViews() { return ((Pane) getObject()).getChildren().size(); }
	public B4XViewWrapper GetView(int index) { return ConvertToWrapper(new B4XViewWrapper(), ((Pane) getObject()).getChildren().get(index)); }

	public BA.IterableList GetAllViewsRecursive() {
		List l = new List();
		l.Initialize();
		addAll(l, (Pane) getObject());
		return l;
	}

	private static void addAll(List l, Pane p) {
		for (Node n : p.getChildren()) {
			l.Add(n);
			if (n instanceof Pane c)
				addAll(l, c);
		}
	}

	public void LoadLayout(String name, BA ba) throws Exception { LayoutLoader.load(ba, (Pane) getObject(), name); }

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Image> {
	}

	public static class XUI {
		public static final int Color_Black = 0xFF000000, Color_White = 0xFFFFFFFF, Color_Red = 0xFFFF0000, Color_Blue = 0xFF0000FF,
				Color_Yellow = 0xFFFFFF00, Color_Magenta = 0xFFFF00FF, Color_LightGray = 0xFFCCCCCC;
		public static final int DialogResponse_Positive = DialogResponse.POSITIVE, DialogResponse_Negative = DialogResponse.NEGATIVE,
				DialogResponse_Cancel = DialogResponse.CANCEL, DialogResponse_CANCEL = DialogResponse.CANCEL;

		public static int Color_ARGB(int a, int r, int g, int b) { return (a << 24) | (r << 16) | (g << 8) | b; }

		public static Color toColor(int c) {
			return Color.rgb((c >> 16) & 255, (c >> 8) & 255, c & 255, (c >>> 24) / 255.0);
		}

		static int toInt(Color c) {
			return Color_ARGB((int) Math.round(c.getOpacity() * 255), (int) Math.round(c.getRed() * 255), (int) Math.round(c.getGreen() * 255),
					(int) Math.round(c.getBlue() * 255));
		}

		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PaneWrapper.ConcretePaneWrapper p = new PaneWrapper.ConcretePaneWrapper();
			p.Initialize(ba, eventName);
			return ConvertToWrapper(new B4XViewWrapper(), p.getObject());
		}

		public static B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepAspectRatio) throws Exception {
			try (InputStream in = File.OpenInput(dir, file).getObject()) {
				return ConvertToWrapper(new B4XBitmapWrapper(), new Image(in, width, height, keepAspectRatio, true));
			}
		}

		public static Object MsgboxAsync(BA ba, Object message, Object title) {
			return Msgbox2Async(ba, message, title, "OK", "", "", null);
		}

		/** Shows a modal alert without blocking; the answer is raised as msgbox_result (Integer) with the returned object as sender. */
		public static Object Msgbox2Async(BA ba, Object message, Object title, String positive, String cancel, String negative, Image icon) {
			Object sender = new Object();
			Runnable show = () -> {
				Alert a = new Alert(Alert.AlertType.NONE, String.valueOf(message));
				a.setTitle(String.valueOf(title));
				if (icon != null)
					a.setGraphic(new ImageView(icon));
				ButtonType p = button(a, positive, ButtonData.OK_DONE), c = button(a, cancel, ButtonData.CANCEL_CLOSE), n = button(a, negative, ButtonData.NO);
				Window.getWindows().stream().filter(Window::isFocused).findFirst().ifPresent(a::initOwner);
				a.setOnHidden(e -> {
					ButtonType r = a.getResult();
					ba.raiseEvent(sender, "msgbox_result", r == null ? DialogResponse.CANCEL : r == p ? DialogResponse.POSITIVE : r == n ? DialogResponse.NEGATIVE : DialogResponse.CANCEL);
				});
				a.show();
			};
			if (Platform.isFxApplicationThread())
				show.run();
			else
				Platform.runLater(show);
			return sender;
		}

		private static ButtonType button(Alert a, String text, ButtonData data) {
			if (text.length() == 0)
				return null;
			ButtonType b = new ButtonType(text, data);
			a.getButtonTypes().add(b);
			return b;
		}
	}
}
