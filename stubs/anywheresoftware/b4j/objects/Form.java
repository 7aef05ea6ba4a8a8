// Stand-in for the B4J runtime's Form (a javafx Stage with a Pane root; window events raised on the form's BA).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

/**
 * Unlike B4J's Form, this stub has no ShowAndWait, Resizable or SetFormStyle.
 */
public class Form {
	public Stage stage;
	private Scene scene;
	private BA ba;
	private String eventName;

	public void initWithStage(BA ba, Stage stage, double width, double height) {
		this.stage = stage;
		this.ba = ba;
		eventName = "mainform";
		scene = new Scene(new Pane(), width, height);
		stage.setScene(scene);
		stage.setOnCloseRequest(e -> raise("_closerequest", AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteEventWrapper(), e)));
		stage.setOnHidden(e -> raise("_closed"));
		scene.widthProperty().addListener((o, a, b) -> raise("_resize", scene.getWidth(), scene.getHeight()));
		scene.heightProperty().addListener((o, a, b) -> raise("_resize", scene.getWidth(), scene.getHeight()));
		stage.focusedProperty().addListener((o, a, b) -> raise("_focuschanged", b));
		stage.iconifiedProperty().addListener((o, a, b) -> raise("_iconifiedchanged", b));
	}

	public void Initialize(BA ba, String eventName, double width, double height) {
		initWithStage(ba, new Stage(), width, height);
		this.eventName = eventName.toLowerCase();
	}

	private void raise(String event, Object... params) {
		ba.raiseEventFromUI(this, eventName + event, params);
	}

	public void Show() { stage.show(); }
	public void Close() { stage.close(); }
	public PaneWrapper.ConcretePaneWrapper getRootPane() { return AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), scene.getRoot()); }
	public void setTitle(String t) { stage.setTitle(t); }
	public void setIcon(Image i) { stage.getIcons().setAll(i); }
	public double getWidth() { return scene.getWidth(); }
	public double getHeight() { return scene.getHeight(); }
	public double getWindowLeft() { return stage.getX(); }
	public void setWindowLeft(double v) { stage.setX(v); }
	public double getWindowTop() { return stage.getY(); }
	public void setWindowTop(double v) { stage.setY(v); }
	public double getWindowWidth() { return stage.getWidth(); }
	public void setWindowWidth(double v) { stage.setWidth(v); }
	public double getWindowHeight() { return stage.getHeight(); }
	public void setWindowHeight(double v) { stage.setHeight(v); }
	public void setAlwaysOnTop(boolean b) { stage.setAlwaysOnTop(b); }
}
