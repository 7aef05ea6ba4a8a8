// Stand-in for the B4J runtime's ImageViewWrapper (javafx ImageView) and its ImageWrapper (javafx Image).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class ImageViewWrapper extends NodeWrapper<ImageView> {
	protected ImageView createNode() { return new ImageView(); }

	public static class ImageWrapper extends AbsObjectWrapper<Image> {
	}
}
