// Stand-in for the B4J SQL library (SQLite through sqlite-jdbc; an asset db is copied to a temp file first).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.*;
import java.util.ArrayList;

public class SQL {
    Connection connection;
    final ArrayList<Object[]> batch = new ArrayList<>();

    public void InitializeSQLite(String dir, String fileName, boolean createIfNeeded) throws Exception {
        java.io.File f;
        // A database under the assets folder is copied to a temporary file that is deleted on
        // exit, so every write goes to that copy and is lost when the program ends; the B4J
        // library opens the file at the given path instead.
        if (dir.startsWith(File.getDirAssets())) {
            f = java.io.File.createTempFile("asset", ".db");
            f.deleteOnExit();
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } else {
            f = new java.io.File(File.Combine(dir, fileName));
            if (!createIfNeeded && !f.exists()) throw new FileNotFoundException(f.getPath());
        }
        connection = DriverManager.getConnection("jdbc:sqlite:" + f.getPath());
    }

    public boolean IsInitialized() {
        return connection != null;
    }

    public void Close() throws SQLException {
        if (connection != null) connection.close();
        connection = null;
    }

    public void BeginTransaction() throws SQLException {
        connection.setAutoCommit(false);
    }

    public void TransactionSuccessful() throws SQLException {
        connection.commit();
        connection.setAutoCommit(true);
    }

    public void Rollback() throws SQLException {
        connection.rollback();
        connection.setAutoCommit(true);
    }

    static Object[] args(List list) {
        return list == null || !list.IsInitialized() ? new Object[0] : list.getObject().toArray();
    }

    PreparedStatement prepare(String sql, Object[] args) throws SQLException {
        PreparedStatement st = connection.prepareStatement(sql);
        if (args != null) for (int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
        return st;
    }

    public void ExecNonQuery(String sql) throws SQLException {
        try (Statement st = connection.createStatement()) {
            st.execute(sql);
        }
    }

    public void ExecNonQuery2(String sql, List args) throws SQLException {
        try (PreparedStatement st = prepare(sql, args(args))) {
            st.execute();
        }
    }

    public void AddNonQueryToBatch(String sql, List args) {
        batch.add(new Object[]{sql, args(args)});
    }

    public Object ExecNonQueryBatch(BA ba, String eventName) {
        java.util.List<Object[]> work = new ArrayList<>(batch);
        batch.clear();
        new Thread(() -> {
            boolean success = true;
            try {
                connection.setAutoCommit(false);
                for (Object[] w : work)
                    try (PreparedStatement st = prepare((String) w[0], (Object[]) w[1])) {
                        st.execute();
                    }
                connection.commit();
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
                try {
                    connection.rollback();
                } catch (SQLException ignored) {
                }
            }
            try {
                connection.setAutoCommit(true);
            } catch (SQLException ignored) {
            }
            ba.raiseEventFromUI(this, (eventName + "_nonquerycomplete").toLowerCase(), success);
        }).start();
        return this;
    }

    ResultSetWrapper query(String sql, Object[] args) throws SQLException {
        PreparedStatement st = prepare(sql, args);
        st.closeOnCompletion();
        ResultSetWrapper r = new ResultSetWrapper();
        r.setObject(st.executeQuery());
        return r;
    }

    public ResultSetWrapper ExecQuery(String sql) throws SQLException {
        return query(sql, null);
    }

    public ResultSetWrapper ExecQuery2(String sql, List args) throws SQLException {
        return query(sql, args(args));
    }

    String single(String sql, Object[] args) throws SQLException {
        try (PreparedStatement st = prepare(sql, args); ResultSet rs = st.executeQuery()) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    public String ExecQuerySingleResult(String sql) throws SQLException {
        return single(sql, null);
    }

    public String ExecQuerySingleResult2(String sql, List args) throws SQLException {
        return single(sql, args(args));
    }

    public String ExecQuerySingleResult2(String sql, String[] args) throws SQLException {
        return single(sql, args);
    }

    public static class ResultSetWrapper extends anywheresoftware.b4a.AbsObjectWrapper<ResultSet> {
        public boolean NextRow() throws SQLException {
            return getObject().next();
        }

        public int getColumnCount() throws SQLException {
            return getObject().getMetaData().getColumnCount();
        }

        public String GetColumnName(int index) throws SQLException {
            return getObject().getMetaData().getColumnName(index + 1);
        }

        public String GetString(String column) throws SQLException {
            return getObject().getString(column);
        }

        public String GetString2(int index) throws SQLException {
            return getObject().getString(index + 1);
        }

        public int GetInt(String column) throws SQLException {
            return getObject().getInt(column);
        }

        public int GetInt2(int index) throws SQLException {
            return getObject().getInt(index + 1);
        }

        public long GetLong(String column) throws SQLException {
            return getObject().getLong(column);
        }

        public long GetLong2(int index) throws SQLException {
            return getObject().getLong(index + 1);
        }

        public double GetDouble(String column) throws SQLException {
            return getObject().getDouble(column);
        }

        public double GetDouble2(int index) throws SQLException {
            return getObject().getDouble(index + 1);
        }

        public byte[] GetBlob(String column) throws SQLException {
            return getObject().getBytes(column);
        }

        public byte[] GetBlob2(int index) throws SQLException {
            return getObject().getBytes(index + 1);
        }

        public void Close() throws SQLException {
            getObject().close();
        }
    }
}
