// Stand-in for the B4J runtime's List (wraps a java.util.List).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Unlike B4X's List, this stub has no Set, AddAllAt or SortType.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	@SuppressWarnings("unchecked")
	public void Initialize2(Object list) {
		setObject((java.util.List<Object>) (list instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) list).getObjectOrNull() : list));
	}

	public void Add(Object item) { getObject().add(item); }
	public void AddAll(List list) { getObject().addAll(list.getObject()); }
	public void InsertAt(int index, Object item) { getObject().add(index, item); }
	public void Clear() { getObject().clear(); }
	public Object Get(int index) { return getObject().get(index); }
	public int getSize() { return getObject().size(); }
	public int IndexOf(Object item) { return getObject().indexOf(item); }
	public void RemoveAt(int index) { getObject().remove(index); }

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int compare(Object a, Object b) {
		if (a instanceof Number && b instanceof Number)
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		return ((Comparable) a).compareTo(b);
	}

	private void sort(Comparator<Object> c, boolean ascending) {
		getObject().sort(ascending ? c : c.reversed());
	}

	public void Sort(boolean ascending) {
		sort(List::compare, ascending);
	}

	public void SortCaseInsensitive(boolean ascending) {
		sort((a, b) -> String.valueOf(a).compareToIgnoreCase(String.valueOf(b)), ascending);
	}

	public void SortTypeCaseInsensitive(String field, boolean ascending) {
		sort((a, b) -> {
			try {
				Object x = a.getClass().getField(field).get(a), y = b.getClass().getField(field).get(b);
				return x instanceof String ? ((String) x).compareToIgnoreCase(String.valueOf(y)) : compare(x, y);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}, ascending);
	}
}
