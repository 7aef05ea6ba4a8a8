// Stand-in for the B4J runtime's TextInputControlWrapper (TextField / TextArea, TextChanged event).
package anywheresoftware.b4j.objects;

import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;

public class TextInputControlWrapper<T extends TextInputControl> extends NodeWrapper<T> {
	protected void wireEvents(T n) {
		super.wireEvents(n);
		n.textProperty().addListener((o, a, b) -> raise("_textchanged", a, b));
	}

	public String getText() { return getObject().getText(); }
	public void setText(String s) { getObject().setText(s); }
	public void setEditable(boolean b) { getObject().setEditable(b); }
	public int getSelectionStart() { return getObject().getSelection().getStart(); }
	public int getSelectionEnd() { return getObject().getSelection().getEnd(); }
	public void SetSelection(int start, int end) { getObject().selectRange(start, end); }
	public void SelectAll() { getObject().selectAll(); }

	public static class TextFieldWrapper extends TextInputControlWrapper<TextField> {
		protected TextField createNode() { return new TextField(); }
	}
}
