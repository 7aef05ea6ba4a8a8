/*
 * _initialize opens Setup.db with creation allowed, makes sure the Setup and OSM tables exist, and
 * loads them into _setupkey and _osm_key. _savesetupmap merges new values into one of those maps
 * and writes the whole map back; _savesetup does this for the general section. _copykvs_file
 * copies the database file to another folder and reports the outcome through fields of the setup
 * module instead of throwing.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

// settings store: Setup.db in the Service folder, one table per section (Setup, OSM) with key/value rows
public class setupservice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.setupservice", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", setupservice.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public Common __c = null;
public Map _setupkey = null;
public Map _osm_key = null;
public Map _import_ftp = null;
public Map _import_qrg = null;
/**
 * One connection, opened in _initialize and kept open for the life of the object.
 */
public SQL _sql = null;
public starter _starter = null;
public setup _setup = null;
public String  _class_globals() throws Exception{
_setupkey = new Map();
_osm_key = new Map();
_import_ftp = new Map();
_import_qrg = new Map();
_sql = new SQL();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// The maps must be initialized after innerInitialize has created them and before _readsection
// fills them.
_setupkey.Initialize();
_osm_key.Initialize();
_sql.InitializeSQLite(_starter._pfad_service,"Setup.db",Common.True);
_readsection("Setup",_setupkey);
_readsection("OSM",_osm_key);
return this;
}
public String  _readsection(String _section,Map _m) throws Exception{
SQL.ResultSetWrapper _rs = null;
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS ["+_section+"] (key TEXT PRIMARY KEY, value TEXT)");
// Reading in rowid order gives the maps the row order that _savesetupmap wrote, which its
// positional GetKeyAt loop relies on.
_rs = _sql.ExecQuery("SELECT key, value FROM ["+_section+"] ORDER BY rowid");
while (_rs.NextRow()) {
_m.Put((Object)(_rs.GetString2(0)),(Object)(_rs.GetString2(1)));
}
_rs.Close();
return "";
}
public String  _savesetup() throws Exception{
_savesetupmap("Setup",_setupkey);
return "";
}
public String  _savesetupmap(String _section,Map _values) throws Exception{
Map _target = null;
Object _v = null;
int _i = 0;
// "OSM" holds the map settings, every other section name the general setup
_target = _section.equalsIgnoreCase("OSM") ? _osm_key : _setupkey;
// The table name follows the chosen map: "osm" writes table OSM, while "Import" writes table
// Setup.
_section = _target == _osm_key ? "OSM" : "Setup";
// Keys present in _values overwrite the stored ones; keys missing from _values keep their old
// values.
for (_i = 0; _i < _values.getSize(); _i++) {
_target.Put(_values.GetKeyAt(_i),_values.GetValueAt(_i));
}
// the table is rewritten from the whole section, switches kept as 1/0
_sql.BeginTransaction();
_sql.ExecNonQuery("DELETE FROM ["+_section+"]");
for (_i = 0; _i < _target.getSize(); _i++) {
_v = _target.GetValueAt(_i);
// Booleans become 1 or 0 in the map as well, so true is stored as the text "1" and later reads of
// the map match the table.
if (_v instanceof Boolean) {
_v = (Object)(((Boolean) _v) ? 1 : 0);
_target.Put(_target.GetKeyAt(_i),_v);}
_sql.ExecNonQuery2("INSERT INTO ["+_section+"] (key, value) VALUES (?, ?)",Common.ArrayToList(new Object[]{_target.GetKeyAt(_i),BA.ObjectToString(_v)}));
}
_sql.TransactionSuccessful();
return "";
}
public String  _copykvs_file(String _targetdir) throws Exception{
try {
Common.File.Copy(_starter._pfad_service,"Setup.db",_targetdir,"Setup.db");
_setup._kvs_save = Common.True;
} catch (Exception e) {
// A failed copy is not rethrown: _kvs_save becomes false and the message is kept in _kvs_save_err.
ba.setLastException(e);
_setup._kvs_save = Common.False;
_setup._kvs_save_err = Common.LastException(ba).getMessage();
}
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
