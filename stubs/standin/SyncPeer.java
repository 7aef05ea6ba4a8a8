// Stand-in for the second program instance on the LAN (the sync side on port 51042), working on a folder of SQLite log files.
package standin;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.udxlog_win.main;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class SyncPeer {
	/** java -cp ... standin.SyncPeer <folder> [port]: serves on 127.0.0.1; a typed line "file|INSERT ..." is written to that file and sent as WriteSingle. */
	public static void main(String[] args) throws Exception {
		SyncPeer p = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 51042);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] f = line.split("\\|", 2);
			if (f.length == 2) p.writeSingle(f[0], f[1]);
		}
		p.thread.join();
	}

	final File folder;
	public final ServerSocket server;
	final B4XSerializator ser = new B4XSerializator();
	final Thread thread = new Thread(this::serve, "sync-peer");
	volatile Socket client;

	public static SyncPeer start(String folder, int port) throws Exception {
		SyncPeer p = new SyncPeer(folder, port);
		p.thread.setDaemon(true);
		p.thread.start();
		return p;
	}

	SyncPeer(String folder, int port) throws Exception {
		this.folder = new File(folder);
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public void stop() throws Exception {
		server.close();
		if (client != null) client.close();
	}

	void serve() {
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				client = s;
				DataInputStream in = new DataInputStream(s.getInputStream());
				while (true) {
					byte[] data = new byte[Integer.reverseBytes(in.readInt())];
					in.readFully(data);
					send(answer((main._mymessage) ser.ConvertBytesToObject(data)));
				}
			} catch (Exception e) {
				System.out.println("connection ended: " + e);
			}
		}
	}

	synchronized void send(main._mymessage m) throws Exception {
		if (m == null || client == null) return;
		byte[] b = ser.ConvertObjectToBytes(m);
		DataOutputStream out = new DataOutputStream(client.getOutputStream());
		out.writeInt(Integer.reverseBytes(b.length));
		out.write(b);
		out.flush();
	}

	/** Writes the row into the peer's own file and sends it to the client as WriteSingle. */
	public void writeSingle(String file, String sql) throws Exception {
		try (Connection c = open(file)) {
			c.createStatement().execute(sql);
		}
		main._mymessage m = new main._mymessage();
		m.Initialize();
		m.DatenM.Initialize();
		m.Befehl = "WriteSingle";
		m.DatenS = sql;
		m.DatenM.Put("Datei", file);
		send(m);
	}

	Connection open(String file) throws Exception {
		Connection c = DriverManager.getConnection("jdbc:sqlite:" + new File(folder, file));
		// Each file name gets a log table created if it has none, so a request naming a file that
		// does not exist yet creates an empty one instead of failing.
		c.createStatement().execute("CREATE TABLE IF NOT EXISTS log (id INTEGER PRIMARY KEY AUTOINCREMENT, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, GMA_Upload TEXT, QSL_SND TEXT, QSL_SND_Date TEXT, QSL_RCV TEXT)");
		return c;
	}

	/** The rows of the query as a JSON array of objects keyed by column name. */
	String json(String file, String sql) throws Exception {
		List rows = new List();
		rows.Initialize();
		try (Connection c = open(file); ResultSet rs = c.createStatement().executeQuery(sql)) {
			while (rs.next()) {
				Map row = new Map();
				row.Initialize();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					row.Put(rs.getMetaData().getColumnName(i), rs.getString(i));
				rows.Add(row.getObject());
			}
		}
		JSONParser.JSONGenerator g = new JSONParser.JSONGenerator();
		g.Initialize2(rows);
		return g.ToString();
	}

	main._mymessage answer(main._mymessage m) {
		System.out.println("<- " + m.Befehl + " " + m.DatenS);
		main._mymessage r = new main._mymessage();
		r.Initialize();
		r.DatenM.Initialize();
		java.util.Map<Object, Object> in = m.DatenM.IsInitialized() ? m.DatenM.getObject() : new java.util.HashMap<>();
		try {
			switch (m.Befehl) {
			case "Info_Request":
				// Info_Return carries no data here, only the Success flag.
				r.Befehl = "Info_Return";
				break;
			case "GetSaveMode":
				r.Befehl = "GetSaveMode_Fin";
				// The save mode, format and name are fixed values here ("0", "0" and empty) and do
				// not come from any settings.
				r.DatenM.Put("SaveMode", "0");
				r.DatenM.Put("SaveFormat", "0");
				r.DatenM.Put("SaveName", "");
				break;
			case "GetDateiNamenListe":
				r.Befehl = "GetDateiNameListe_Fin";
				String[] files = folder.list((d, n) -> n.toLowerCase().endsWith(".db"));
				java.util.Arrays.sort(files);
				for (int i = 0; i < files.length; i++)
					r.DatenM.Put("Datei_" + i, files[i]);
				break;
			case "GetChangedJSON":
				r.Befehl = "GetChangedJSON_Fin";
				for (String f : folder.list((d, n) -> n.toLowerCase().endsWith(".db")))
					try (Connection c = open(f); ResultSet rs = c.createStatement().executeQuery("SELECT 1 FROM sqlite_master WHERE name = 'ChangedIDs'")) {
						if (rs.next()) r.DatenM.Put(f, json(f, "SELECT * FROM log WHERE id IN (SELECT ChangedID FROM ChangedIDs)"));
					}
				break;
			case "LogView_Request_JSONBatch":
				r.Befehl = "LogView_Request_JSONBatch_Fin";
				for (java.util.Map.Entry<Object, Object> e : in.entrySet())
					r.DatenM.Put(e.getKey(), json((String) e.getKey(), (String) e.getValue()));
				break;
			case "GetID_Batch_All":
				r.Befehl = "GetID_Batch_Fin";
				for (Object f : in.keySet()) {
					List ids = new List();
					ids.Initialize();
					try (Connection c = open((String) f); ResultSet rs = c.createStatement().executeQuery("SELECT id FROM log")) {
						while (rs.next()) ids.Add(rs.getString(1));
					}
					r.DatenM.Put(f, ids.getObject());
				}
				break;
			case "WriteBatch_All":
				r.Befehl = "WriteBatch_All_Fin";
				for (java.util.Map.Entry<Object, Object> e : in.entrySet())
					try (Connection c = open((String) e.getKey())) {
						for (Object sql : e.getValue() instanceof java.util.List ? (java.util.List<?>) e.getValue() : java.util.List.of(e.getValue()))
							try {
								c.createStatement().execute((String) sql);
							} catch (Exception ex) {
								System.out.println(ex);
							}
					}
				break;
			case "WriteSingle":
				r.Befehl = "WriteSingle_Fin";
				try (Connection c = open((String) in.get("Datei"))) {
					c.createStatement().execute(m.DatenS);
				}
				break;
			case "UpdateDataSet":
				r.Befehl = "UpdateDataSet_Fin";
				StringBuilder sql = new StringBuilder();
				java.util.List<Object> values = new java.util.ArrayList<>();
				for (java.util.Map.Entry<Object, Object> e : in.entrySet())
					if (!String.valueOf(e.getKey()).startsWith("_")) {
						sql.append(sql.length() == 0 ? "UPDATE log SET \"" : ", \"").append(e.getKey()).append("\" = ?");
						values.add(e.getValue());
					}
				values.add(in.get("_ID"));
				try (Connection c = open((String) in.get("_Datei")); PreparedStatement st = c.prepareStatement(sql + " WHERE id = ?")) {
					for (int i = 0; i < values.size(); i++)
						st.setObject(i + 1, values.get(i));
					st.executeUpdate();
				}
				break;
			default:
				// An unknown command gets no answer at all, because send drops a null message.
				return null;
			}
			r.Success = true;
		} catch (Exception e) {
			System.out.println(e);
			r.DatenS = String.valueOf(e);
		}
		return r;
	}
}
