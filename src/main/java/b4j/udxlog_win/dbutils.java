/*
 * Static helpers over the B4J SQL wrapper that read query results into Lists of String arrays or
 * into a Map, test and extend an SQLite schema, build CREATE, DELETE and UPDATE statements from
 * Maps, and copy rows between two databases. Values always go in as ? parameters, while table and
 * column names are put in square brackets in the SQL text. _process_globals sets the type name
 * constants.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

public class dbutils {
    public static dbutils mostCurrent = new dbutils();
    public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.dbutils", null);
    public static Common __c;
    public static String _db_text;
    public static String _db_integer;
    /**
     * Used only to format the date column in _executememorytable_datum.
     */
    public static servicemodul _servicemodul;

    static {
        ba.loadHtSubs(dbutils.class);
    }

    public static Class<?> getObject() {
        return dbutils.class;
    }

    public static String _process_globals() throws Exception {
        _db_text = "TEXT";
        _db_integer = "INTEGER";
        return "";
    }

    /**
     * A null array gives an empty list, so queries without parameters can pass null.
     */
    private static List _args(String[] _stringargs) {
        List _l = new List();
        _l.Initialize();
        if (_stringargs != null) {
            for (String _s : _stringargs) {
                _l.Add((Object) (_s));
            }
        }
        return _l;
    }

    // every row as String[]; a limit of 0 reads all rows
    public static List _executememorytable(SQL _sql, String _query, String[] _stringargs, int _limit) throws Exception {
        List _table = new List();
        _table.Initialize();
        _executememorytable_add(_sql, _query, _stringargs, _limit, _table);
        return _table;
    }

    public static void _executememorytable_add(SQL _sql, String _query, String[] _stringargs, int _limit, List _table) throws Exception {
        SQL.ResultSetWrapper _cur = _sql.ExecQuery2(_query, _args(_stringargs));
        int _count = 0;
        // NextRow is called before the limit is tested, so with limit 2 the cursor moves onto a
        // third row, which is then not read before Close.
        while (_cur.NextRow() && (_limit <= 0 || _count < _limit)) {
            String[] _values = new String[_cur.getColumnCount()];
            for (int _col = 0; _col < _values.length; _col++) {
                // Every column is read as text by index; SQL NULL comes back as null.
                _values[_col] = _cur.GetString2(_col);
            }
            _table.Add((Object) (_values));
            _count++;
        }
        _cur.Close();
    }

    // first column of every row
    public static List _executememorytable_1(SQL _sql, String _query, String[] _stringargs, int _limit) throws Exception {
        List _table = _executememorytable(_sql, _query, _stringargs, _limit);
        for (int _i = 0; _i < _table.getSize(); _i++) {
            // Each row array in the backing list is replaced in place by its first value, so the
            // returned List holds Strings; an empty result gives an empty list.
            _table.getObject().set(_i, ((String[]) _table.Get(_i))[0]);
        }
        return _table;
    }

    // rows for a table view: an 8 character date (yyyymmdd) in column _datumcol is shown in the set date format; NULL is ""
    public static List _executememorytable_datum(SQL _sql, String _query, String[] _stringargs, byte _datumcol, int _limit) throws Exception {
        List _table = _executememorytable(_sql, _query, _stringargs, _limit);
        for (int _i = 0; _i < _table.getSize(); _i++) {
            String[] _row = (String[]) _table.Get(_i);
            // Arrays.asList writes through to the array, so this turns every null in the row
            // itself into "".
            java.util.Collections.replaceAll(java.util.Arrays.asList(_row), null, "");
            // Only a value of exactly 8 characters is formatted; "" from a NULL and any other
            // length stay as they are.
            if (_row.length > _datumcol && _row[_datumcol] != null && _row[_datumcol].length() == 8) {
                _row[_datumcol] = _servicemodul._datumformatieren(_row[_datumcol]);
            }
        }
        return _table;
    }

    // first row as column name (lower case) -> value; an uninitialized map when there is no row
    public static Map _executemap(SQL _sql, String _query, String[] _stringargs) throws Exception {
        // The query is logged on every call; _executemap_nolog does the same work without logging.
        Common.LogImpl("0", "ExecuteMap: " + _query, 0);
        return _executemap_nolog(_sql, _query, _stringargs);
    }

    public static Map _executemap_nolog(SQL _sql, String _query, String[] _stringargs) throws Exception {
        // The Map is initialized only when a row exists, so callers must test IsInitialized. Rows
        // after the first are ignored, and names differing only in case share one lower-case key,
        // with the later column's value kept.
        Map _res = new Map();
        SQL.ResultSetWrapper _cur = _sql.ExecQuery2(_query, _args(_stringargs));
        if (_cur.NextRow()) {
            _res.Initialize();
            for (int _col = 0; _col < _cur.getColumnCount(); _col++) {
                _res.Put((Object) (_cur.GetColumnName(_col).toLowerCase()), (Object) (_cur.GetString2(_col)));
            }
        }
        _cur.Close();
        return _res;
    }

    public static boolean _dbtableexists(SQL _sql, String _tablename) throws Exception {
        // The count comes back as a string and is parsed; the name is compared without regard to
        // case.
        return Double.parseDouble(_sql.ExecQuerySingleResult2("SELECT count(name) FROM sqlite_master WHERE type = 'table' AND name = ? COLLATE NOCASE", Common.ArrayToList(new Object[] {(Object) (_tablename)}))) > 0;
    }

    public static boolean _existcolumnintable(SQL _sql, String _tablename, String _columnname) throws Exception {
        return Double.parseDouble(_sql.ExecQuerySingleResult2("SELECT count(*) FROM pragma_table_info(?) WHERE name = ? COLLATE NOCASE", Common.ArrayToList(new Object[] {(Object) (_tablename), (Object) (_columnname)}))) > 0;
    }

    // adds the columns (name -> type) the table does not have yet
    public static void _addcolumnstotable(SQL _sql, String _tablename, Map _columns) throws Exception {
        for (int _i = 0; _i < _columns.getSize(); _i++) {
            String _col = BA.ObjectToString(_columns.GetKeyAt(_i));
            // Each column is tested on its own, and one ALTER TABLE runs per missing column, in
            // map order; existing columns are left alone.
            if (!_existcolumnintable(_sql, _tablename, _col)) {
                _sql.ExecNonQuery("ALTER TABLE [" + _tablename + "] ADD COLUMN [" + _col + "] " + BA.ObjectToString(_columns.GetValueAt(_i)));
            }
        }
    }

    public static void _createtable(SQL _sql, String _tablename, Map _fieldsandtypes, String _primarykey) throws Exception {
        StringBuilderWrapper _sb = new StringBuilderWrapper();
        _sb.Initialize();
        _sb.Append("CREATE TABLE [" + _tablename + "] (");
        for (int _i = 0; _i < _fieldsandtypes.getSize(); _i++) {
            String _field = BA.ObjectToString(_fieldsandtypes.GetKeyAt(_i));
            _sb.Append((_i > 0 ? ", [" : "[") + _field + "] " + BA.ObjectToString(_fieldsandtypes.GetValueAt(_i)));
            // PRIMARY KEY is added only to the field whose name equals _primarykey exactly, case
            // included; with no match, the table has none.
            if (_field.equals(_primarykey)) {
                _sb.Append(" PRIMARY KEY");
            }
        }
        _sb.Append(")");
        _sql.ExecNonQuery(_sb.ToString());
    }

    // "[a] = ? AND [b] = ?" for the keys of the map; its values are added to _args
    private static String _where(Map _m, List _args) {
        StringBuilder _sb = new StringBuilder();
        for (int _i = 0; _i < _m.getSize(); _i++) {
            _sb.append(_i > 0 ? " AND [" : "[").append(BA.ObjectToString(_m.GetKeyAt(_i))).append("] = ?");
            // The values are added in key order, so they line up with the ? marks in the text.
            _args.Add(_m.GetValueAt(_i));
        }
        return _sb.toString();
    }

    public static void _deleterecord(SQL _sql, String _tablename, Map _wherefieldequals) throws Exception {
        List _args = _args(null);
        // The WHERE text comes from the map, which needs at least one entry for the statement to
        // be complete.
        _sql.ExecNonQuery2("DELETE FROM [" + _tablename + "] WHERE " + _where(_wherefieldequals, _args), _args);
    }

    public static void _updaterecord2(SQL _sql, String _tablename, Map _fields, Map _wherefieldequals) throws Exception {
        List _args = _args(null);
        // The SET list reuses _where, with " AND " turned into ", ". The SET values go into _args
        // before the WHERE values, matching the ? order: SET {a:1, b:2} WHERE {id:5} gives "SET
        // [a] = ?, [b] = ? WHERE [id] = ?" with args 1, 2, 5.
        String _set = _where(_fields, _args).replace(" AND ", ", ");
        _sql.ExecNonQuery2("UPDATE [" + _tablename + "] SET " + _set + " WHERE " + _where(_wherefieldequals, _args), _args);
    }

    // copies the rows of _query (from _source) into the table _table ("" = log) of _target
    public static Map _sql_to_sql(SQL _source, SQL _target, String _query, String _table) throws Exception {
        int _count = 0;
        int _error = 0;
        SQL.ResultSetWrapper _cur = _source.ExecQuery(_query);
        StringBuilder _cols = new StringBuilder();
        StringBuilder _marks = new StringBuilder();
        for (int _col = 0; _col < _cur.getColumnCount(); _col++) {
            // The source's column names become the target's column list, so the target table needs
            // columns with the same names.
            _cols.append(_col > 0 ? ", [" : "[").append(_cur.GetColumnName(_col)).append("]");
            _marks.append(_col > 0 ? ", ?" : "?");
        }
        String _insert = "INSERT INTO [" + (_table.equals("") ? "log" : _table) + "] (" + _cols + ") VALUES (" + _marks + ")";
        while (_cur.NextRow()) {
            List _values = _args(null);
            for (int _col = 0; _col < _cur.getColumnCount(); _col++) {
                // Every value is read with GetString2 and passed on as a parameter.
                _values.Add((Object) (_cur.GetString2(_col)));
            }
            try {
                _target.ExecNonQuery2(_insert, _values);
                _count++;
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("0", BA.ObjectToString(Common.LastException(ba)), 0);
                _error++;
            }
        }
        _cur.Close();
        // Count holds the rows inserted and Error the rows that failed.
        return Common.createMap(new Object[] {(Object) ("Count"), (Object) (_count), (Object) ("Error"), (Object) (_error)});
    }
}
