// Stand-in for the B4J runtime's ButtonWrapper (javafx Button, Click event) and RadioButtonWrapper.
package anywheresoftware.b4j.objects;

import javafx.scene.control.Button;
import javafx.scene.control.RadioButton;

public class ButtonWrapper extends LabeledWrapper<Button> {
	protected Button createNode() { return new Button(); }

	protected void wireEvents(Button n) {
		super.wireEvents(n);
		n.setOnAction(e -> raise("_click"));
	}

	public static class RadioButtonWrapper extends LabeledWrapper<RadioButton> {
		protected RadioButton createNode() { return new RadioButton(); }

		protected void wireEvents(RadioButton n) {
			super.wireEvents(n);
			n.selectedProperty().addListener((o, a, b) -> raise("_selectedchange", b));
		}

		public boolean getSelected() { return getObject().isSelected(); }
		public void setSelected(boolean b) { getObject().setSelected(b); }
	}
}
