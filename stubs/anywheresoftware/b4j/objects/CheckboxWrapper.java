// Stand-in for the B4J runtime's CheckboxWrapper (javafx CheckBox, CheckedChange event).
package anywheresoftware.b4j.objects;

import javafx.scene.control.CheckBox;

public class CheckboxWrapper extends LabeledWrapper<CheckBox> {
	protected CheckBox createNode() { return new CheckBox(); }

	protected void wireEvents(CheckBox n) {
		super.wireEvents(n);
		n.selectedProperty().addListener((o, a, b) -> raise("_checkedchange", b));
	}

	public boolean getChecked() { return getObject().isSelected(); }
	public void setChecked(boolean b) { getObject().setSelected(b); }
}
