// Stand-in for the B4J runtime's NodeWrapper (base of the JavaFX view wrappers, node events).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Region;
import javafx.scene.web.WebView;

public class NodeWrapper<T extends Node> extends AbsObjectWrapper<T> {
	protected BA ba;
	protected String eventName;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, false);
	}

	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(createNode());
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		wireEvents(getObject());
	}

	protected T createNode() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	protected void raise(String event, Object... params) {
		ba.raiseEventFromUI(getObject(), eventName + event, params);
	}

	protected void wireEvents(T n) {
		n.addEventHandler(MouseEvent.MOUSE_CLICKED, e -> raise("_mouseclicked", ConvertToWrapper(new MouseEventWrapper(), e)));
		n.focusedProperty().addListener((o, a, b) -> raise("_focuschanged", b));
	}

	public double getLeft() { return getObject().getLayoutX(); }
	public void setLeft(double v) { getObject().setLayoutX(v); }
	public double getTop() { return getObject().getLayoutY(); }
	public void setTop(double v) { getObject().setLayoutY(v); }
	public double getWidth() { return width(getObject()); }
	public double getHeight() { return height(getObject()); }
	/**
	 * Unlike B4J, which sets only the preferred height, this goes through setSize, so it also
	 * fixes the preferred width at the node's current width and resizes the node at once.
	 */
	public void setPrefHeight(double v) { setSize(getObject(), width(getObject()), v); }
	public void SetSize(double w, double h) { setSize(getObject(), w, h); }
	public boolean getVisible() { return getObject().isVisible(); }
	public void setVisible(boolean b) { getObject().setVisible(b); }
	public boolean getEnabled() { return !getObject().isDisabled(); }
	public void setEnabled(boolean b) { getObject().setDisable(!b); }
	public void RequestFocus() { getObject().requestFocus(); }

	/**
	 * The duration is ignored, and the node jumps to the new bounds at once; B4J animates the
	 * change over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, double left, double top, double width, double height) {
		T n = getObject();
		n.setLayoutX(left);
		n.setLayoutY(top);
		setSize(n, width, height);
	}

	public static double width(Node n) {
		return n instanceof Region r && r.getWidth() > 0 ? r.getWidth() : n.prefWidth(-1);
	}

	public static double height(Node n) {
		return n instanceof Region r && r.getHeight() > 0 ? r.getHeight() : n.prefHeight(-1);
	}

	public static void setSize(Node n, double w, double h) {
		if (n instanceof Region r)
			r.setPrefSize(w, h);
		else if (n instanceof WebView v)
			v.setPrefSize(w, h);
		n.resize(w, h);
	}

	public static class ConcreteNodeWrapper extends NodeWrapper<Node> {
	}

	public static class ConcreteEventWrapper extends AbsObjectWrapper<Event> {
		public void Consume() { getObject().consume(); }
	}

	public static class MouseEventWrapper extends AbsObjectWrapper<MouseEvent> {
		public void Consume() { getObject().consume(); }
		public int getClickCount() { return getObject().getClickCount(); }
	}
}
