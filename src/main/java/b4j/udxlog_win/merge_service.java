package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

public class merge_service {
    public static merge_service mostCurrent = new merge_service();
    public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.merge_service", null);
    public static Common __c;
    public static byte _merge_appnew;
    public static List _mergefileliste;
    public static String _mergephat;
    public static String _mergefile;
    public static starter _starter;
    public static dbutils _dbutils;
    public static b4xpages _b4xpages;

    static {
        ba.loadHtSubs(merge_service.class);
    }

    public static Class<?> getObject() {
        return merge_service.class;
    }

    public static String _process_globals() throws Exception {
        _merge_appnew = (byte) 0;
        _mergefileliste = new List();
        _mergephat = "";
        _mergefile = "";
        return "";
    }

    // merges the chosen log files into _mergephat\_mergefile (new or existing), then calls Mergen_Fin of the main page
    public static String _service_start() throws Exception {
        SQL _sql = new SQL();
        int _added = 0;
        _sql.InitializeSQLite(_mergephat, _mergefile, Common.True);
        for (int _i = 0; _i < _mergefileliste.getSize(); _i++) {
            _added += _mergedb(_sql, BA.ObjectToString(_mergefileliste.Get(_i)));
        }
        _sql.Close();
        Common.LogImpl("0", "Merge: " + BA.NumberToString(_added) + " QSO's -> " + _mergefile, 0);
        Common.CallSubDelayed(ba, _b4xpages._mainpage(), "Mergen_Fin");
        return "";
    }

    // adds the contacts of the log file _quelle that the log of _sql does not have yet (same date, time, call,
    // band, mode and references); a source id already taken gets a new one. Returns the number of added rows.
    public static int _mergedb(SQL _sql, String _quelle) throws Exception {
        if (!_dbutils._dbtableexists(_sql, "log")) {
            _sql.ExecNonQuery(_starter._tablegenquery);
        }
        _sql.ExecNonQuery2("ATTACH DATABASE ? AS q", Common.ArrayToList(new Object[] {(Object) (_quelle.replace("\\", "/"))}));
        try {
            StringBuilder _cols = new StringBuilder("id");
            StringBuilder _sel = new StringBuilder();
            SQL.ResultSetWrapper _rs = _sql.ExecQuery("SELECT name FROM pragma_table_info('log', 'q') WHERE name <> 'id' COLLATE NOCASE AND name IN (SELECT name FROM pragma_table_info('log', 'main'))");
            while (_rs.NextRow()) {
                _cols.append(", [").append(_rs.GetString2(0)).append("]");
                _sel.append(", s.[").append(_rs.GetString2(0)).append("]");
            }
            _rs.Close();
            String _neu = _sel + " FROM q.log s WHERE NOT EXISTS (SELECT 1 FROM main.log t WHERE t.Datum IS s.Datum AND t.Zeit IS s.Zeit AND t.Call IS s.Call AND t.Band IS s.Band AND t.Mode IS s.Mode AND t.vomBerg IS s.vomBerg AND t.zumBerg IS s.zumBerg)";
            int _vorher = (int) Double.parseDouble(_sql.ExecQuerySingleResult("SELECT total_changes()"));
            // first the rows whose id is free, then the others with a new id
            _sql.ExecNonQuery("INSERT INTO main.log (" + _cols + ") SELECT s.id" + _neu + " AND s.id NOT IN (SELECT id FROM main.log)");
            _sql.ExecNonQuery("INSERT INTO main.log (" + _cols + ") SELECT NULL" + _neu);
            return (int) Double.parseDouble(_sql.ExecQuerySingleResult("SELECT total_changes()")) - _vorher;
        } finally {
            _sql.ExecNonQuery("DETACH DATABASE q");
        }
    }
}
