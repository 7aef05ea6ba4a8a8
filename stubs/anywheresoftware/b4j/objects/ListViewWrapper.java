// Stand-in for the B4J runtime's ListViewWrapper (javafx ListView; items may be strings or nodes).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ListView;

public class ListViewWrapper extends NodeWrapper<ListView<Object>> {
	protected ListView<Object> createNode() { return new ListView<Object>(); }

	public List getItems() { return ConvertToWrapper(new List(), getObject().getItems()); }
	public Object getSelectedItem() { return getObject().getSelectionModel().getSelectedItem(); }
}
