// Stand-in for the B4XCollections B4XOrderedMap class (a map that keeps its keys in a list).
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Lacks Remove, ContainsKey and Clear, which B4XOrderedMap provides.
 */
public class b4xorderedmap extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xorderedmap", this);
			ba.loadHtSubs(this.getClass());
		}
	}
	public Map _map = null;
	public List _keys = null;
	public Object _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		_map = new Map();
		_map.Initialize();
		_keys = new List();
		_keys.Initialize();
		return this;
	}
	public String _put(Object _key, Object _value) throws Exception {
		if (_map.ContainsKey(_key) == false) {
			_keys.Add(_key);
		}
		_map.Put(_key, _value);
		return "";
	}
	public Object _get(Object _key) throws Exception {
		return _map.Get(_key);
	}
	public List _getkeys() throws Exception {
		return _keys;
	}
	public int _getsize() throws Exception {
		return _map.getSize();
	}
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
