// Stand-in for the B4XPages B4XPagesDelegator class (main form events to the main page's B4XPage_* events).
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.NodeWrapper;

public class b4xpagesdelegator extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xpagesdelegator", this);
			ba.loadHtSubs(this.getClass());
		}
	}
	public b4xpagesmanager _manager = null;
	public Object _initialize(BA _ba, b4xpagesmanager _m) throws Exception {
		innerInitialize(_ba);
		_manager = _m;
		return this;
	}
	public String _mainform_closed() throws Exception {
		_manager._mainformclosed();
		return "";
	}
	public String _mainform_closerequest(NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception {
		_eventdata.Consume();
		_manager._closerequest(_manager._getinfo("mainpage"));
		return "";
	}
	public String _mainform_focuschanged(boolean _hasfocus) throws Exception {
		if (_manager != null) {
			_manager._focuschanged(_manager._getinfo("mainpage"), _hasfocus);
		}
		return "";
	}
	public String _mainform_iconifiedchanged(boolean _iconified) throws Exception {
		if (_manager != null) {
			_manager._raise(_manager._getinfo("mainpage"), "B4XPage_IconifiedChanged", _iconified);
		}
		return "";
	}
	public String _mainform_resize(double _width, double _height) throws Exception {
		if (_manager != null) {
			_manager._raise(_manager._getinfo("mainpage"), "B4XPage_Resize", _width, _height);
		}
		return "";
	}
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
