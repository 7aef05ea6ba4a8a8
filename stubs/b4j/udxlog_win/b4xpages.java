// Stand-in for the B4XPages code module (pages by id, each page in its own Form; the main page uses the main form).
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;

public class b4xpages {
	public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xpages", null);
	static {
		ba.loadHtSubs(b4xpages.class);
	}
	public static b4xpagesmanager _manager = null;
	public static b4xpagesdelegator _delegate = null;
	public static Class<?> getObject() {
		return b4xpages.class;
	}
	public static String _process_globals() throws Exception {
		_delegate = new b4xpagesdelegator();
		return "";
	}
	public static b4xpagesmanager _getmanager() throws Exception {
		return _manager;
	}
	public static String _addpageandcreate(String _id, Object _page) throws Exception {
		_manager._addpage(_id, _page, null);
		return "";
	}
	public static String _showpage(String _id) throws Exception {
		_manager._showpage(_id);
		return "";
	}
	public static String _closepage(Object _page) throws Exception {
		_manager._closepage(_page);
		return "";
	}
	public static Object _getpage(String _id) throws Exception {
		b4xpagesmanager._b4xpageinfo _pi = _manager._getinfo(_id);
		return _pi == null ? null : _pi.B4XPage;
	}
	public static Form _getnativeparent(Object _page) throws Exception {
		return _manager._findpage(_page).Parent;
	}
	public static String _getpageid(Object _page) throws Exception {
		return _manager._findpage(_page).Id;
	}
	public static b4xmainpage _mainpage() throws Exception {
		return (b4xmainpage) _getpage("mainpage");
	}
	public static String _settitle(Object _page, String _title) throws Exception {
		_getnativeparent(_page).setTitle(_title);
		return "";
	}
}
