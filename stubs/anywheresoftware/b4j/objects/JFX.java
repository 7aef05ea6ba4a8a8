// Stand-in for the B4J runtime's JFX (colors, fonts, screens, images, InputList dialog, external documents).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.io.InputStream;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.ListView;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;
import javafx.stage.Screen;

public class JFX {
	public static final Colors Colors = new Colors();
	public static final DialogResponse DialogResponse = new DialogResponse();

	public static class Colors {
		public static final Paint Blue = Color.BLUE, Gray = Color.GRAY, Green = Color.GREEN, Magenta = Color.MAGENTA, Red = Color.RED,
				Transparent = Color.TRANSPARENT, White = Color.WHITE, Yellow = Color.YELLOW;

		public static Paint RGB(int r, int g, int b) { return Color.rgb(r, g, b); }
		public static Paint ARGB(int a, int r, int g, int b) { return Color.rgb(r, g, b, a / 255.0); }
	}

	public static class FontWrapper extends AbsObjectWrapper<Font> {
	}

	public static class PaintWrapper extends AbsObjectWrapper<Paint> {
	}

	public static class ScreenWrapper extends AbsObjectWrapper<Screen> {
		public double getMinX() { return getObject().getVisualBounds().getMinX(); }
		public double getMinY() { return getObject().getVisualBounds().getMinY(); }
		public double getMaxX() { return getObject().getVisualBounds().getMaxX(); }
		public double getMaxY() { return getObject().getVisualBounds().getMaxY(); }
	}

	public FontWrapper DefaultFont(double size) { return AbsObjectWrapper.ConvertToWrapper(new FontWrapper(), Font.font(size)); }

	public List getScreens() { return AbsObjectWrapper.ConvertToWrapper(new List(), new java.util.ArrayList<Object>(Screen.getScreens())); }

	public static ImageViewWrapper.ImageWrapper LoadImage(String dir, String file) throws Exception {
		try (InputStream in = File.OpenInput(dir, file).getObject()) {
			return AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper.ImageWrapper(), new Image(in));
		}
	}

	public void ShowExternalDocument(String uri) { FxBA.application.getHostServices().showDocument(uri); }

	/** Modal list of items; returns the chosen index or DialogResponse.CANCEL. */
	public static int InputList(Form owner, List items, String message, String title, int checkedItem) {
		ListView<Object> lv = new ListView<Object>();
		lv.getItems().setAll(items.getObject());
		if (checkedItem >= 0)
			lv.getSelectionModel().select(checkedItem);
		Dialog<ButtonType> d = new Dialog<ButtonType>();
		d.initOwner(owner.stage);
		d.setTitle(title);
		d.setHeaderText(message.length() == 0 ? null : message);
		d.getDialogPane().setContent(lv);
		d.getDialogPane().getButtonTypes().addAll(ButtonType.OK, ButtonType.CANCEL);
		lv.setOnMouseClicked(e -> {
			if (e.getClickCount() == 2 && lv.getSelectionModel().getSelectedIndex() >= 0) {
				d.setResult(ButtonType.OK);
				d.close();
			}
		});
		boolean ok = d.showAndWait().orElse(ButtonType.CANCEL) == ButtonType.OK;
		int i = lv.getSelectionModel().getSelectedIndex();
		return ok && i >= 0 ? i : DialogResponse.CANCEL;
	}
}
