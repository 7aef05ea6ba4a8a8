// Stand-in for the B4J runtime's NodeWrapper (base of the JavaFX view wrappers, node events).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.image.ImageView;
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
	public void setWidth(double v) { setSize(getObject(), v, height(getObject())); }
	public double getHeight() { return height(getObject()); }
	public void setHeight(double v) { setSize(getObject(), width(getObject()), v); }
	public void setPrefHeight(double v) { setHeight(v); }
	public void SetSize(double w, double h) { setSize(getObject(), w, h); }
	public boolean getVisible() { return getObject().isVisible(); }
	public void setVisible(boolean b) { getObject().setVisible(b); }
	public boolean getEnabled() { return !getObject().isDisabled(); }
	public void setEnabled(boolean b) { getObject().setDisable(!b); }
	public Object getTag() { return getObject().getUserData(); }
	public void setTag(Object tag) { getObject().setUserData(tag); }
	public void RequestFocus() { getObject().requestFocus(); }

	public void SetLayoutAnimated(int duration, double left, double top, double width, double height) {
		T n = getObject();
		n.setLayoutX(left);
		n.setLayoutY(top);
		setSize(n, width, height);
	}

	public static double width(Node n) {
		if (n instanceof Region r)
			return r.getWidth() > 0 || r.getPrefWidth() < 0 ? r.getWidth() : r.getPrefWidth();
		if (n instanceof Canvas c)
			return c.getWidth();
		if (n instanceof ImageView i)
			return i.getFitWidth();
		if (n instanceof WebView w)
			return w.getWidth() > 0 ? w.getWidth() : w.getPrefWidth();
		return n.getLayoutBounds().getWidth();
	}

	public static double height(Node n) {
		if (n instanceof Region r)
			return r.getHeight() > 0 || r.getPrefHeight() < 0 ? r.getHeight() : r.getPrefHeight();
		if (n instanceof Canvas c)
			return c.getHeight();
		if (n instanceof ImageView i)
			return i.getFitHeight();
		if (n instanceof WebView w)
			return w.getHeight() > 0 ? w.getHeight() : w.getPrefHeight();
		return n.getLayoutBounds().getHeight();
	}

	public static void setSize(Node n, double w, double h) {
		if (n instanceof Region r) {
			r.setPrefSize(w, h);
			r.resize(w, h);
		} else if (n instanceof Canvas c) {
			c.setWidth(w);
			c.setHeight(h);
		} else if (n instanceof ImageView i) {
			i.setFitWidth(w);
			i.setFitHeight(h);
		} else if (n instanceof WebView v) {
			v.setPrefSize(w, h);
			v.resize(w, h);
		}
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
