// Stand-in for the B4XPages B4XPagesManager class (page registry, page forms, stack of shown page ids, B4XPage_* events).
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.NodeWrapper;

public class b4xpagesmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public static class _b4xpageinfo {
		public boolean IsInitialized;
		public String Id;
		public Object B4XPage;
		public Form Parent;
		public B4XViewWrapper Root;
		public void Initialize() {
			IsInitialized = true;
			Id = "";
			Parent = new Form();
			Root = new B4XViewWrapper();
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xpagesmanager", this);
			ba.loadHtSubs(this.getClass());
		}
	}
	public Map _mpages = null;
	public b4xset _mstackofpageids = null;
	public Object _initialize(BA _ba, Form _mainform) throws Exception {
		innerInitialize(_ba);
		_mpages = new Map();
		_mpages.Initialize();
		_mstackofpageids = new b4xset();
		_mstackofpageids._initialize(ba);
		b4xpages._manager = this;
		b4xmainpage _mp = new b4xmainpage();
		_mp._initialize(_ba);
		_addpage("MainPage", _mp, _mainform);
		_showpage("MainPage");
		return this;
	}
	public _b4xpageinfo _addpage(String _id, Object _page, Form _form) throws Exception {
		if (((B4AClass.ImplB4AClass) _page).IsInitialized() == false) {
			_page.getClass().getMethod("_initialize", BA.class).invoke(_page, ba);
		}
		_b4xpageinfo _pi = new _b4xpageinfo();
		_pi.Initialize();
		_pi.Id = _id.toLowerCase();
		_pi.B4XPage = _page;
		if (_form == null) {
			_form = new Form();
			_form.Initialize(ba, "pageform", 800, 600);
		}
		_pi.Parent = _form;
		_pi.Root = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _form.getRootPane().getObject());
		_mpages.Put(_pi.Id, _pi);
		if (_pi.Id.equals("mainpage")) {
			b4xpages._delegate._initialize(ba, this);
		}
		// This stub raises B4XPage_Created as soon as the page is added. B4XPages raises it when
		// the page is first shown, and only AddPageAndCreate creates the page at once.
		Common.CallSubNew2(ba, _page, "B4XPage_Created", _pi.Root);
		return _pi;
	}
	public _b4xpageinfo _getinfo(String _id) throws Exception {
		return (_b4xpageinfo) _mpages.Get(_id.toLowerCase());
	}
	public _b4xpageinfo _findpage(Object _page) throws Exception {
		for (Object _pi : _mpages.getObject().values()) {
			if (((_b4xpageinfo) _pi).B4XPage == _page || ((_b4xpageinfo) _pi).Parent == _page) {
				return (_b4xpageinfo) _pi;
			}
		}
		return null;
	}
	public Object _raise(_b4xpageinfo _pi, String _event, Object... _params) throws Exception {
		BA _pageba = BA.of(_pi.B4XPage);
		if (_pageba.subExists(_event)) {
			return _pageba.raiseEvent(_pi.B4XPage, _event, _params);
		}
		return null;
	}
	public String _showpage(String _id) throws Exception {
		_b4xpageinfo _pi = _getinfo(_id);
		_mstackofpageids._remove(_pi.Id);
		_mstackofpageids._add(_pi.Id);
		_pi.Parent.Show();
		_pi.Parent.stage.toFront();
		_raise(_pi, "B4XPage_Appear");
		return "";
	}
	public String _closepage(Object _page) throws Exception {
		_b4xpageinfo _pi = _findpage(_page);
		if (_pi == null || _mstackofpageids._aslist().IndexOf(_pi.Id) < 0) {
			return "";
		}
		_mstackofpageids._remove(_pi.Id);
		_raise(_pi, "B4XPage_Disappear");
		_pi.Parent.Close();
		return "";
	}
	public _b4xpageinfo _gettoppage() throws Exception {
		List _ids = _mstackofpageids._aslist();
		return _getinfo((String) _ids.Get(_ids.getSize() - 1));
	}
	public String _closerequest(final _b4xpageinfo _pi) throws Exception {
		Object _rs = _raise(_pi, "B4XPage_CloseRequest");
		if (_rs == null) {
			_closepage(_pi.B4XPage);
			return "";
		}
		Common.WaitFor("complete", ba, new BA.ResumableSub() {
			@Override
			public void resume(BA ba, Object[] result) throws Exception {
				if (BA.ObjectToBoolean(result[0])) {
					_closepage(_pi.B4XPage);
				}
			}
		}, _rs);
		return "";
	}
	public String _focuschanged(_b4xpageinfo _pi, boolean _hasfocus) throws Exception {
		if (_hasfocus && _mstackofpageids._aslist().IndexOf(_pi.Id) >= 0) {
			_mstackofpageids._remove(_pi.Id);
			_mstackofpageids._add(_pi.Id);
		}
		_raise(_pi, _hasfocus ? "B4XPage_Foreground" : "B4XPage_Background");
		return "";
	}
	public String _mainformclosed() throws Exception {
		List _ids = _mstackofpageids._aslist();
		for (int _i = 0; _i < _ids.getSize(); _i++) {
			_closepage(_getinfo((String) _ids.Get(_i)).B4XPage);
		}
		return "";
	}
	public String _pageform_closerequest(NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception {
		_eventdata.Consume();
		_closerequest(_findpage(BA.senderHolder.get()));
		return "";
	}
	public String _pageform_focuschanged(boolean _hasfocus) throws Exception {
		_focuschanged(_findpage(BA.senderHolder.get()), _hasfocus);
		return "";
	}
	public String _pageform_iconifiedchanged(boolean _iconified) throws Exception {
		_raise(_findpage(BA.senderHolder.get()), "B4XPage_IconifiedChanged", _iconified);
		return "";
	}
	public String _pageform_resize(double _width, double _height) throws Exception {
		_raise(_findpage(BA.senderHolder.get()), "B4XPage_Resize", _width, _height);
		return "";
	}
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
