// Stand-in for the B4J runtime's TableViewWrapper (javafx TableView whose rows are Object[] / String[]).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

public class TableViewWrapper extends NodeWrapper<TableView<Object>> {
	protected TableView<Object> createNode() { return new TableView<Object>(); }

	public void SetColumns(List names) {
		getObject().getColumns().clear();
		for (int i = 0; i < names.getSize(); i++) {
			final int c = i;
			TableColumn<Object, Object> col = new TableColumn<Object, Object>(String.valueOf(names.Get(i)));
			col.setCellValueFactory(d -> new SimpleObjectProperty<Object>(((Object[]) d.getValue())[c]));
			getObject().getColumns().add(col);
		}
	}

	private TableColumn<Object, ?> col(int i) { return getObject().getColumns().get(i); }
	public int getColumnsCount() { return getObject().getColumns().size(); }
	public String GetColumnHeader(int i) { return col(i).getText(); }
	public double GetColumnWidth(int i) { return col(i).getWidth(); }
	public void SetColumnWidth(int i, double w) { col(i).setPrefWidth(w); }
	public void SetColumnVisible(int i, boolean b) { col(i).setVisible(b); }
	public void SetColumnSortable(int i, boolean b) { col(i).setSortable(b); }
	public List getItems() { return ConvertToWrapper(new List(), getObject().getItems()); }
	public void setItems(List rows) { getObject().getItems().setAll(rows.getObject()); }
	public Object[] getSelectedRowValues() { return (Object[]) getObject().getSelectionModel().getSelectedItem(); }
	public void setSingleCellSelection(boolean b) { getObject().getSelectionModel().setCellSelectionEnabled(b); }
}
