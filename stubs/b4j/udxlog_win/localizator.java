// Stand-in for the Localizator class (texts by key from strings.db in the system language).
// strings.db schema: CREATE TABLE strings(key TEXT PRIMARY KEY, en TEXT, de TEXT, ...): one column per
// language (ISO 639-1 code); keys match case-insensitively; an empty text falls back to "en";
// LocalizeParams replaces {1}, {2}, ... with the list items.
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

public class localizator extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.localizator", this);
			ba.loadHtSubs(this.getClass());
		}
	}
	public Map _strings = null;
	public String _language = "en";
	public Object _initialize(BA _ba, String _dir, String _filename) throws Exception {
		innerInitialize(_ba);
		_strings = new Map();
		_strings.Initialize();
		SQL _sql = new SQL();
		_sql.InitializeSQLite(_dir, _filename, false);
		SQL.ResultSetWrapper _rs = _sql.ExecQuery("SELECT * FROM strings");
		String _system = java.util.Locale.getDefault().getLanguage();
		for (int _i = 0; _i < _rs.getColumnCount(); _i++) {
			if (_rs.GetColumnName(_i).equalsIgnoreCase(_system)) {
				_language = _system;
			}
		}
		while (_rs.NextRow()) {
			String _text = _rs.GetString(_language);
			if (_text == null || _text.length() == 0) {
				_text = _rs.GetString("en");
			}
			_strings.Put(_rs.GetString("key").toLowerCase(), _text);
		}
		_rs.Close();
		_sql.Close();
		return this;
	}
	public String _localize(String _key) throws Exception {
		return BA.ObjectToString(_strings.GetDefault(_key.toLowerCase(), _key));
	}
	public String _localizeparams(String _key, List _params) throws Exception {
		String _text = _localize(_key);
		for (int _i = 0; _i < _params.getSize(); _i++) {
			_text = _text.replace("{" + (_i + 1) + "}", BA.ObjectToString(_params.Get(_i)));
		}
		return _text;
	}
	public List _localizelist(List _keys) throws Exception {
		List _l = new List();
		_l.Initialize();
		for (int _i = 0; _i < _keys.getSize(); _i++) {
			_l.Add(_localize(BA.ObjectToString(_keys.Get(_i))));
		}
		return _l;
	}
	public String _getlanguage() throws Exception {
		return _language;
	}
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
