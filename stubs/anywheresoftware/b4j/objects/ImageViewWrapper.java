// Stand-in for the B4J runtime's ImageViewWrapper; only its ImageWrapper (a javafx Image, as JFX.LoadImage returns it) is used.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.image.Image;

public class ImageViewWrapper {
	public static class ImageWrapper extends AbsObjectWrapper<Image> {
	}
}
