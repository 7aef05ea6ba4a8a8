// Stand-in for the B4J runtime's Map (wraps an insertion-ordered map).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Unlike B4X's Map, this stub has no Remove, so keys can only be added or overwritten.
 */
public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	@SuppressWarnings("unchecked")
	private java.util.Map<Object, Object> map() {
		if (object == null)
			getObject();
		return (java.util.Map<Object, Object>) object;
	}

	public void Initialize() { object = new MyMap(); }
	public void Clear() { map().clear(); }
	public boolean ContainsKey(Object key) { return map().containsKey(key); }
	public Object Get(Object key) { return map().get(key); }
	public Object Put(Object key, Object value) { return map().put(key, value); }
	public int getSize() { return map().size(); }

	public Object GetDefault(Object key, Object defaultValue) {
		java.util.Map<Object, Object> m = map();
		return m.containsKey(key) ? m.get(key) : defaultValue;
	}

	public Object GetKeyAt(int index) {
		return new ArrayList<Object>(map().keySet()).get(index);
	}

	public Object GetValueAt(int index) {
		return new ArrayList<Object>(map().values()).get(index);
	}

	public BA.IterableList Keys() {
		List l = new List();
		l.setObject(new ArrayList<Object>(map().keySet()));
		return l;
	}

	public BA.IterableList Values() {
		List l = new List();
		l.setObject(new ArrayList<Object>(map().values()));
		return l;
	}
}
