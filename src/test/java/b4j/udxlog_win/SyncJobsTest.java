/*
 * Tests the main page's LAN sync against a SyncPeer that serves the remote temp folder on a
 * loopback port. start points the setup page's log path at the local temp folder and the page's
 * port at the peer, and stop disconnects and puts both back. Each test writes both sides' log
 * files through JDBC with db, connects, then waits with until and compares the rows on both sides.
 * status, synced and dups read the page's state on the FX thread.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.Callable;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.Labeled;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.SyncPeer;

/** LAN sync of the main page against the stand-in peer (standin.SyncPeer) on 127.0.0.1. */
class SyncJobsTest {
	static SyncPeer peer;
	static Path local, remote;
	static String file, oldPfad;
	static int oldPort;
	static b4xmainpage page;

	@BeforeAll
	static void start() throws Exception {
		FxApp.start();
		page = b4xpages._mainpage();
		local = Files.createTempDirectory("synclocal");
		remote = Files.createTempDirectory("syncpeer");
		// Port 0 lets the peer take a free port, which is read back from its server socket.
		peer = SyncPeer.start(remote.toString(), 0);
		FxApp.onFx(() -> {
			oldPfad = main._setuppage._varlogpfad;
			oldPort = page._port;
			main._setuppage._varlogpfad = local.toString();
			page._port = peer.server.getLocalPort();
			// The log file name is generated after the path change, and every test uses it on both
			// sides.
			file = servicemodul._gendateiname();
			return null;
		});
	}

	@AfterAll
	static void stop() throws Exception {
		peer.stop();
		FxApp.settle(300);
		FxApp.onFx(() -> {
			page._disconnect();
			main._setuppage._varlogpfad = oldPfad;
			page._port = oldPort;
			return null;
		});
	}

	static void db(Path dir, String name, String rows, String changedIds) throws Exception {
		// Deleting first means each test starts from exactly the rows it passes in.
		Files.deleteIfExists(dir.resolve(name));
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + dir.resolve(name)); Statement st = c.createStatement()) {
			st.execute(starter._tablegenquery);
			// rows is a literal VALUES list, e.g. "(1,'DL1AA'),(2,'DL2BB')" inserts two rows.
			st.execute("INSERT INTO log (id, Call) VALUES " + rows);
			if (changedIds != null) {
				// ChangedIDs lists the ids marked as edited on that side; the tests expect id 4,
				// marked this way, to show in the conflict list.
				st.execute("CREATE TABLE ChangedIDs (id INTEGER PRIMARY KEY AUTOINCREMENT, ChangedID INTEGER)");
				st.execute("INSERT INTO ChangedIDs (ChangedID) VALUES " + changedIds);
			}
		}
	}

	static String rows(Path dir, String name) throws Exception {
		StringBuilder sb = new StringBuilder();
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + dir.resolve(name));
				ResultSet rs = c.createStatement().executeQuery("SELECT id, Call FROM log ORDER BY id")) {
			while (rs.next()) sb.append(rs.getString(1)).append(' ').append(rs.getString(2)).append(',');
		}
		// One "id Call," entry per row in id order, e.g. "1 DL1AA,2 DL2BB,".
		return sb.toString();
	}

	/** Runs one statement on the file; a query gives its first value. */
	static String sql(Path dir, String name, String sql) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + dir.resolve(name)); Statement st = c.createStatement()) {
			// execute gives false for an update, returned as null; a query gives the first column
			// of its first row, or null when it has no rows.
			if (!st.execute(sql)) return null;
			ResultSet rs = st.getResultSet();
			return rs.next() ? rs.getString(1) : null;
		}
	}

	static boolean until(Callable<Boolean> c) throws Exception {
		// Waits up to 15 seconds, 100 ms between tries, and returns false instead of failing, so
		// callers assert on the result.
		for (int i = 0; i < 150; i++) {
			if (c.call()) return true;
			Thread.sleep(100);
		}
		return false;
	}

	static Labeled find(Parent p, String text) {
		// Depth-first search; an invisible match is skipped, but its children are still searched.
		for (Node n : p.getChildrenUnmodifiable()) {
			if (n instanceof Labeled && text.equals(((Labeled) n).getText()) && n.isVisible()) return (Labeled) n;
			Labeled l = n instanceof Parent ? find((Parent) n, text) : null;
			if (l != null) return l;
		}
		return null;
	}

	static boolean fire(String text) throws Exception {
		return FxApp.onFx(() -> {
			Labeled b = find((Parent) page._root.getObject(), text);
			if (b != null) ((javafx.scene.control.ButtonBase) b).fire();
			return b != null;
		});
	}

	static String status() throws Exception {
		return FxApp.onFx(() -> page._lblstatus.getText());
	}

	static boolean synced() throws Exception {
		// Synced means connected, the progress bar hidden and the status colour green.
		return FxApp.onFx(() -> page._connected && !page._progbarsync.getVisible()
				&& ((javafx.scene.control.Label) page._lblstatuscol.getObject()).getTextFill().equals(javafx.scene.paint.Color.GREEN));
	}

	/** Types 127.0.0.1 and presses Connect (after a disconnect); the remote file-naming settings are declined. */
	static void connect() throws Exception {
		FxApp.onFx(() -> {
			// The connect button also disconnects, so a connected page is pressed once first to
			// drop the old link.
			if (page._connected) page._btnconnect_click();
			page._txtip.setText("127.0.0.1");
			page._btnconnect_click();
			return null;
		});
		// The wait ends on any of three outcomes: a question answered NO, a finished sync, or the
		// conflict list with its Fertig button.
		assertTrue(until(() -> FxApp.answer(ButtonData.NO) != null || synced() || dups()));
	}

	static boolean dups() throws Exception {
		return FxApp.onFx(() -> find((Parent) page._root.getObject(), "Fertig") != null);
	}

	@Test
	void connectSyncsBothWaysAndAsksAboutTheRowChangedOnBoth() throws Exception {
		// Id 1 is equal on both sides, 2 is only local, 3 is only remote, and 4 differs and is
		// marked changed on both.
		db(local, file, "(1,'DL1AA'),(2,'DL2BB'),(4,'DL4DD')", "(4)");
		db(remote, file, "(1,'DL1AA'),(3,'DL3CC'),(4,'DL4XX')", "(4)");
		db(remote, "Peer_only.db", "(10,'OE1AA'),(11,'OE2BB')", null);
		// The comment holds an SQL-doubled quote, and the check below shows it reaches the peer as
		// a single quote.
		sql(local, file, "UPDATE log SET Kommentar = '<comment:10>Tom''s QTH' WHERE id = 2");
		connect();
		assertEquals("Connected", status());
		assertTrue(until(SyncJobsTest::dups));
		assertEquals(2, FxApp.onFx(() -> page._customlistview1._getsize()));
		b4xmainpage._itemvalue row = FxApp.onFx(() -> (b4xmainpage._itemvalue) page._customlistview1._getvalue(0));
		assertEquals("4", row.lbl_id.getText());
		assertEquals(file, row.lbl_datei.getText());
		assertTrue(row.rb_remote.getText().contains("DL4XX") && row.rb_local.getText().contains("DL4DD"));
		// "All remote" picks the remote row for every conflict, and "Fertig" finishes the sync.
		assertTrue(fire("All remote") && fire("Fertig"));
		assertTrue(until(SyncJobsTest::synced));
		assertEquals("1 DL1AA,2 DL2BB,3 DL3CC,4 DL4XX,", rows(local, file));
		assertEquals("1 DL1AA,2 DL2BB,3 DL3CC,4 DL4XX,", rows(remote, file));
		assertEquals("<comment:10>Tom's QTH", sql(remote, file, "SELECT Kommentar FROM log WHERE id = 2"));
		// A file that exists only on the peer is copied to the local folder.
		assertEquals("10 OE1AA,11 OE2BB,", rows(local, "Peer_only.db"));
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + local.resolve(file));
				ResultSet rs = c.createStatement().executeQuery("SELECT name FROM sqlite_master WHERE name = 'ChangedIDs'")) {
			// The local ChangedIDs table no longer exists after the sync.
			assertFalse(rs.next());
		}
	}

	@Test
	void aRowChoiceOfLocalSendsTheLocalRowToThePeer() throws Exception {
		db(local, file, "(1,'DL1AA'),(4,'DL4DD')", "(4)");
		db(remote, file, "(1,'DL1AA'),(4,'DL4XX')", null);
		Files.deleteIfExists(remote.resolve("Peer_only.db"));
		Files.deleteIfExists(local.resolve("Peer_only.db"));
		sql(local, file, "UPDATE log SET Kommentar = '<comment:10>Tom''s QTH' WHERE id = 4");
		connect();
		assertTrue(until(SyncJobsTest::dups));
		assertEquals(1, FxApp.onFx(() -> page._customlistview1._getsize()));
		FxApp.onFx(() -> {
			((javafx.scene.control.RadioButton) ((b4xmainpage._itemvalue) page._customlistview1._getvalue(0)).rb_local.getObject()).fire();
			return null;
		});
		assertTrue(fire("Fertig"));
		assertTrue(until(SyncJobsTest::synced));
		assertEquals("1 DL1AA,4 DL4DD,", rows(remote, file));
		assertEquals("1 DL1AA,4 DL4DD,", rows(local, file));
		assertEquals("<comment:10>Tom's QTH", sql(remote, file, "SELECT Kommentar FROM log WHERE id = 4"));
	}

	@Test
	void singleContactsTravelBothWaysWhileConnected() throws Exception {
		db(local, file, "(1,'DL1AA')", null);
		db(remote, file, "(1,'DL1AA')", null);
		connect();
		assertTrue(until(SyncJobsTest::synced));
		// A single contact for a file other than the current log must not reach the local log.
		peer.writeSingle("Other.db", "INSERT INTO log (id, Call) VALUES (21, 'DL9OTHER')");
		peer.writeSingle(file, "INSERT INTO log (id, Call) VALUES (20, 'DL9PEER')");
		assertTrue(until(() -> rows(local, file).contains("20 DL9PEER")));
		assertFalse(rows(local, file).contains("DL9OTHER"));
		Files.delete(remote.resolve("Other.db"));
		FxApp.onFx(() -> {
			page._lbl_call.setText("DL7AA");
			page._btn_save_click();
			return null;
		});
		assertTrue(until(() -> rows(remote, file).contains("DL7AA")));
		// The save shows a message, answered with NO or OK before the local row is checked.
		assertTrue(until(() -> FxApp.answer(ButtonData.NO) != null || FxApp.answer(ButtonData.OK_DONE) != null));
		assertTrue(rows(local, file).contains("DL7AA"));
	}

	@Test
	void anEditSavedOnLogEditReachesThePeer() throws Exception {
		db(local, file, "(1,'DL1AA'),(2,'DL2BB')", null);
		db(remote, file, "(1,'DL1AA'),(2,'DL2BB')", null);
		connect();
		assertTrue(until(SyncJobsTest::synced));
		// The log view's connection is kept here and restored in finally, since the test points it
		// at the local file.
		anywheresoftware.b4j.objects.SQL old = main._page_logview._sql_lv;
		try {
			FxApp.onFx(() -> {
				tablogedit e = main._page_logedit;
				main._page_logview._sql_lv = new anywheresoftware.b4j.objects.SQL();
				main._page_logview._sql_lv.InitializeSQLite(local.toString(), file, false);
				main._page_logview._varmultiselect_ids = "";
				starter._sql_t_datei = file;
				b4xpages._showpage("LogEdit Page");
				e._varid2edit = "2";
				e._lbl_call_e.setText("DL2ZZ");
				e._lbl_datum.setText(page._lbl_datum.getText());
				e._lbl_zeit.setText("10:05");
				e._spinner2_e.setSelectedIndex(0);
				e._spn_qsl_s.setSelectedIndex(0);
				e._btn_save_click();
				return null;
			});
			assertTrue(until(() -> rows(remote, file).contains("2 DL2ZZ")));
			assertTrue(rows(local, file).contains("2 DL2ZZ"));
		} finally {
			FxApp.settle(300);
			FxApp.answer(ButtonData.OK_DONE);
			FxApp.onFx(() -> {
				main._page_logview._sql_lv.Close();
				main._page_logview._sql_lv = old;
				return null;
			});
		}
	}

	@Test
	void stoppedPeerSilentPeerAndNoListenerEndTheConnection() throws Exception {
		db(local, file, "(1,'DL1AA')", null);
		db(remote, file, "(1,'DL1AA')", null);
		connect();
		assertTrue(until(SyncJobsTest::synced));
		// The port is kept so the peer can be restarted on it in finally.
		int port = peer.server.getLocalPort();
		peer.stop();
		assertTrue(until(() -> "Disconnected".equals(status())));
		assertEquals("Connect", FxApp.onFx(() -> page._btnconnect.getText()));
		FxApp.onFx(() -> {
			page._btnconnect_click();
			return null;
		});
		// With the peer gone, a new connect attempt ends back at Disconnected.
		assertTrue(until(() -> !"Connecting...".equals(status())));
		assertEquals("Disconnected", status());
		// A socket that accepts but never answers lets the connect succeed, and a forced
		// keep-alive tick then drops it.
		try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			FxApp.onFx(() -> {
				page._port = silent.getLocalPort();
				page._btnconnect_click();
				return null;
			});
			assertTrue(until(() -> "Connected".equals(status())));
			FxApp.onFx(() -> {
				page._checkalive_tick();
				return null;
			});
			assertTrue(until(() -> "Disconnected".equals(status())));
		} finally {
			// Restarts the peer on the same port for the tests that follow.
			peer = SyncPeer.start(remote.toString(), port);
			FxApp.onFx(() -> page._port = port);
		}
	}

	@Test
	void searchFromTheSavedListFindsThePeer() throws Exception {
		db(local, file, "(1,'DL1AA')", null);
		db(remote, file, "(1,'DL1AA')", null);
		b4xmainpage._ip_kvs ip = new b4xmainpage._ip_kvs();
		ip.Initialize();
		ip.IP = "127.0.0.1";
		anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
		list.Initialize();
		list.Add(ip);
		Path saved = Path.of(starter._pfad_service.replace('\\', '/'), "IP_Remote_Liste.udx");
		Files.write(saved, page._ser.ConvertObjectToBytes(list.getObject()));
		assertTrue(Files.exists(saved));
		FxApp.onFx(() -> {
			// With an empty IP field and a search base of 127.0.0., connect searches the saved
			// list.
			page._myipbase = "127.0.0.";
			if (page._connected) page._btnconnect_click();
			page._txtip.setText("");
			page._btnconnect_click();
			return null;
		});
		// An OK message is answered first, then the connect ends with a NO answer or a sync.
		assertTrue(until(() -> FxApp.answer(ButtonData.OK_DONE) != null));
		assertTrue(until(() -> FxApp.answer(ButtonData.NO) != null || synced()));
		assertEquals("127.0.0.1", FxApp.onFx(() -> page._txtip.getText()));
		java.util.List<?> found = (java.util.List<?>) page._ser.ConvertBytesToObject(Files.readAllBytes(saved));
		assertEquals(1, found.size());
		// After the search the saved entry is marked as found.
		assertTrue(((b4xmainpage._ip_kvs) found.get(0)).Found);
		Files.delete(saved);
	}
}
