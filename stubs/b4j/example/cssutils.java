// Stand-in for the B4J CSSUtils library module (edits a node's inline style).
package b4j.example;

import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.scene.Node;
import javafx.scene.paint.Color;

public class cssutils {
	public static String _process_globals() throws Exception {
		return "";
	}

	public static String _setstyleproperty(NodeWrapper.ConcreteNodeWrapper n, String key, String value) throws Exception {
		Node node = n.getObject();
		StringBuilder sb = new StringBuilder();
		for (String part : node.getStyle().split(";")) {
			int i = part.indexOf(':');
			if (i > 0 && !part.substring(0, i).trim().equalsIgnoreCase(key))
				sb.append(part.trim()).append("; ");
		}
		node.setStyle(sb.append(key).append(": ").append(value).append(";").toString());
		return "";
	}

	public static String _setbackgroundcolor(NodeWrapper.ConcreteNodeWrapper n, JFX.PaintWrapper color) throws Exception {
		Color c = (Color) color.getObject();
		return _setstyleproperty(n, "-fx-background-color", "rgba(" + Math.round(c.getRed() * 255) + "," + Math.round(c.getGreen() * 255) + ","
				+ Math.round(c.getBlue() * 255) + "," + c.getOpacity() + ")");
	}
}
