// Stand-in for the XUI B4XCanvas (a javafx Canvas covering the given view).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.canvas.Canvas;
import javafx.scene.layout.Pane;

public class B4XCanvas {
	public Canvas cvs;

	public void Initialize(BA ba, B4XViewWrapper view) {
		cvs = new Canvas(view.getWidth(), view.getHeight());
		((Pane) view.getObject()).getChildren().add(0, cvs);
	}
}
