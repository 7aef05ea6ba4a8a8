// Stand-in for the B4J runtime's ComboBoxWrapper (javafx ComboBox, SelectedIndexChanged / ValueChanged events).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ComboBox;

public class ComboBoxWrapper extends NodeWrapper<ComboBox<Object>> {
	protected ComboBox<Object> createNode() { return new ComboBox<Object>(); }

	protected void wireEvents(ComboBox<Object> n) {
		super.wireEvents(n);
		n.getSelectionModel().selectedIndexProperty().addListener((o, a, b) -> raise("_selectedindexchanged", b.intValue(), n.getValue()));
		n.valueProperty().addListener((o, a, b) -> raise("_valuechanged", b));
	}

	public List getItems() { return ConvertToWrapper(new List(), getObject().getItems()); }
	public int getSelectedIndex() { return getObject().getSelectionModel().getSelectedIndex(); }

	public void setSelectedIndex(int i) {
		if (i < 0)
			getObject().getSelectionModel().clearSelection();
		else
			getObject().getSelectionModel().select(i);
	}

	public Object getValue() { return getObject().getValue(); }
}
