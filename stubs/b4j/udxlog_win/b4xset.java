// Stand-in for the B4XCollections B4XSet class (a set keeping insertion order).
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;

public class b4xset extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xset", this);
			ba.loadHtSubs(this.getClass());
		}
	}
	public Map _data = null;
	public Object _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		_data = new Map();
		_data.Initialize();
		return this;
	}
	public String _add(Object _value) throws Exception {
		_data.Put(_value, "");
		return "";
	}
	public String _remove(Object _value) throws Exception {
		_data.getObject().remove(_value);
		return "";
	}
	public List _aslist() throws Exception {
		List _l = new List();
		_l.Initialize();
		_l.getObject().addAll(_data.getObject().keySet());
		return _l;
	}
	@Override
	public String toString() {
		return String.valueOf(_data.getObject().keySet());
	}
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
