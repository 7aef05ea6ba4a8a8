// Stand-in for the B4J runtime's labeled-control members (Label, Button, CheckBox, RadioButton).
package anywheresoftware.b4j.objects;

import javafx.geometry.Pos;
import javafx.scene.control.Labeled;
import javafx.scene.paint.Paint;

public class LabeledWrapper<T extends Labeled> extends NodeWrapper<T> {
	public String getText() { return getObject().getText(); }
	public void setText(Object text) { getObject().setText(String.valueOf(text)); }
	public void setTextColor(Paint p) { getObject().setTextFill(p); }
	public void setAlignment(String a) { getObject().setAlignment(Pos.valueOf(a)); }
	public JFX.FontWrapper getFont() { return ConvertToWrapper(new JFX.FontWrapper(), getObject().getFont()); }
}
