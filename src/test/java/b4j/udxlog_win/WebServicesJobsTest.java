/*
 * Drives the program's online jobs through its JavaFX pages: the update check with its download,
 * the lookup of one unknown reference, the reference-list update with and without a connection,
 * and the GMA and eQSL uploads of an exported log. start points the udxlog.hosts property at a
 * local HttpServer fed from stubs/standin/data.txt, and stop points it back and undoes the setup
 * and export fields the tests change. Program code runs on the FX thread through fx or FxApp.onFx,
 * or is queued with later when it opens dialogs that the test thread must then answer. The helpers
 * reply, pick, press and login poll the open windows through until and act on the first match, and
 * rows reads the SQLite files the program wrote. The tests share the program's Service folder, so
 * several of them delete the saved file they check before they start.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4j.objects.DirectoryChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.SQL;
import com.sun.net.httpserver.HttpServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;
import javafx.scene.web.WebView;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Update check, reference lookup and update, GMA and eQSL uploads, against the local stand-in server. */
class WebServicesJobsTest {
	static HttpServer server;
	/**
	 * Value of udxlog.hosts before this class ran; stop puts it back.
	 */
	static String hosts;
	/**
	 * The program's Service folder under FxApp.home, where the tests find BergePos.db,
	 * assoz_refs.txt, the saved logins and LastVersionCheck.udx.
	 */
	static Path tmp, service;
	/**
	 * Own call as it was at start; export() overwrites it with DL1TST, and stop restores it.
	 */
	static String ownCall;

	@BeforeAll
	static void start() throws Exception {
		FxApp.start();
		server = standin.StandIn.start(0, "stubs/standin/data.txt");
		hosts = System.getProperty("udxlog.hosts");
		System.setProperty("udxlog.hosts", "http://127.0.0.1:" + server.getAddress().getPort());
		tmp = Files.createTempDirectory("udxweb");
		service = FxApp.home.resolve("UDXLog_Win/Service");
		// FxApp.onFx runs the callable on the FX thread and hands its result to the test thread.
		ownCall = FxApp.onFx(() -> main._setuppage._lbl_own_call.getText());
	}

	@AfterAll
	static void stop() throws Exception {
		fx(() -> main._setuppage._lbl_own_call.setText(ownCall));
		// export() may leave both upload boxes checked, so they are cleared for whatever runs
		// after this class.
		fx(() -> {
			main._page_export._chk_gmaup.setChecked(false);
			main._page_export._chk_upload_eqsl.setChecked(false);
		});
		System.setProperty("udxlog.hosts", hosts);
		server.stop(0);
		// Drops the anonymous chooser that the version test installs, which always answers with
		// its temp folder.
		servicemodul._dc = new DirectoryChooserWrapper();
	}

	/**
	 * Like Runnable, but may throw checked exceptions, so program calls can be passed as method
	 * references.
	 */
	interface Step { void run() throws Exception; }

	static void later(Step s) {
		// Queues the step without waiting, so the test thread can go on to answer the dialogs it
		// opens; a failure is thrown on the FX thread only, and the test notices it only when a
		// later until times out.
		Platform.runLater(() -> { try { s.run(); } catch (Exception e) { throw new RuntimeException(e); } });
	}

	/**
	 * Waits for the step to finish on the FX thread; the null return only fits the step into a
	 * Callable.
	 */
	static void fx(Step s) throws Exception { FxApp.onFx(() -> { s.run(); return null; }); }

	/**
	 * Evaluates the condition on the FX thread every 100 ms and fails with "timed out" after 20
	 * seconds, so every wait in this class is capped at 20 seconds.
	 */
	static void until(Callable<Boolean> c) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!FxApp.onFx(c)) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(100);
		}
	}

	/**
	 * Copy of the live window list, so windows that close while a button is fired don't disturb
	 * the loop.
	 */
	static List<Window> windows() { return new ArrayList<>(Window.getWindows()); }

	/** Presses OK on the message box whose text contains the given text and returns its text. */
	static String reply(String part) throws Exception {
		// One-element array, because the lambda can only write into an effectively final holder.
		String[] t = {null};
		until(() -> {
			// List dialogs are skipped, so the list of pick is never taken for a message box.
			for (Window w : windows())
				if (w.isShowing() && w.getScene().getRoot() instanceof DialogPane d && !(d.getContent() instanceof ListView) && d.getContentText().contains(part)) {
					t[0] = d.getContentText();
					// If the box has no OK_DONE button, it stays open, but the poll still ends
					// with its text.
					for (ButtonType b : d.getButtonTypes())
						if (b.getButtonData() == javafx.scene.control.ButtonBar.ButtonData.OK_DONE) ((Button) d.lookupButton(b)).fire();
					return true;
				}
			return false;
		});
		return t[0];
	}

	/** Picks an entry of the open list dialog (fx.InputList). */
	static void pick(int index) throws Exception {
		until(() -> {
			for (Window w : windows())
				if (w.isShowing() && w.getScene().getRoot() instanceof DialogPane d && d.getContent() instanceof ListView<?> l) {
					// The index counts the entries as the list shows them.
					l.getSelectionModel().select(index);
					((Button) d.lookupButton(ButtonType.OK)).fire();
					return true;
				}
			return false;
		});
	}

	/** Presses the visible button with this text on the page (B4XDialog buttons). */
	static void press(Object page, String text) throws Exception {
		until(() -> {
			// Looks only inside the page's own stage and fires the first visible node with style
			// class button whose text matches exactly.
			for (Node n : ((Pane) b4xpages._getnativeparent(page).stage.getScene().getRoot()).lookupAll(".button"))
				if (n instanceof Button b && b.isVisible() && b.getText().equals(text)) {
					b.fire();
					return true;
				}
			return false;
		});
	}

	/** Fills the login dialog (preferences dialog) and presses OK. */
	static void login(String title, String user, String pass, boolean save) throws Exception {
		until(() -> {
			for (Window w : windows())
				if (w.isShowing() && w instanceof Stage s && title.equals(s.getTitle())) {
					// Takes the first two text fields as user and password, then the first check
					// box as the save option and the first button as OK.
					List<Node> in = new ArrayList<>(s.getScene().getRoot().lookupAll(".text-field"));
					((TextField) in.get(0)).setText(user);
					((TextField) in.get(1)).setText(pass);
					((CheckBox) s.getScene().getRoot().lookup(".check-box")).setSelected(save);
					((Button) s.getScene().getRoot().lookup(".button")).fire();
					return true;
				}
			return false;
		});
	}

	/**
	 * Joins each column of each row followed by "|" and ends each row with a newline, so one
	 * summit row reads like "DL/AM-001|47.4211|10.9853|Zugspitze|JN57LK|\n", and no rows give "".
	 */
	static String rows(Path dir, String file, String query) throws Exception {
		SQL s = new SQL();
		// false: the file is not created when it is missing.
		s.InitializeSQLite(dir.toString(), file, false);
		StringBuilder b = new StringBuilder();
		SQL.ResultSetWrapper r = s.ExecQuery(query);
		while (r.NextRow()) {
			for (int i = 0; i < r.getColumnCount(); i++) b.append(r.GetString2(i)).append('|');
			b.append('\n');
		}
		s.Close();
		return b.toString();
	}

	@Test
	void newerVersionIsShownInTheTitleAndDownloadedIntoTheChosenFolder() throws Exception {
		// The chooser returns the temp folder without showing anything, so the download lands
		// there.
		Path folder = Files.createTempDirectory(tmp, "dl");
		servicemodul._dc = new DirectoryChooserWrapper() {
			public String Show(Form owner) { return folder.toString(); }
		};
		// Deleted first, so the last assertion shows that this run wrote it.
		Files.deleteIfExists(service.resolve("LastVersionCheck.udx"));
		b4xmainpage mp = FxApp.onFx(b4xpages::_mainpage);
		// the version check of the start, from its own step on
		fx(() -> {
			// Both timers of the main page are stopped before the start sequence is entered again
			// by hand.
			mp._timer1.setEnabled(false);
			mp._checkalive.setEnabled(false);
			b4xmainpage.ResumableSub_B4XPage_Created rs = new b4xmainpage.ResumableSub_B4XPage_Created(mp, mp._root);
			// This number is tied to how ResumableSub_B4XPage_Created numbers its steps; if that
			// sequence changes, the test starts at another step.
			rs.state = 29;
			rs.resume(mp.ba, null);
		});
		// Answers the box that names version 3.5.0., which must offer the download.
		assertTrue(reply("3.5.0.").contains("Download"));
		until(() -> Files.exists(folder.resolve("UDXLog_Win_Setup_3.5.0.txt")));
		assertTrue(FxApp.onFx(() -> b4xpages._getnativeparent(mp).stage.getTitle()).contains("Update auf Vers. 3.5.0. ist verfügbar"));
		// The saved file must equal the file the local server hands out.
		assertEquals(Files.readString(Path.of("stubs/standin/UDXLog_Win_Setup_3.5.0.txt")), Files.readString(folder.resolve("UDXLog_Win_Setup_3.5.0.txt")));
		assertTrue(Files.exists(service.resolve("LastVersionCheck.udx")));
	}

	@Test
	void unknownReferenceIsFetchedForDistanceAndBearingAndStored() throws Exception {
		b4xmainpage mp = FxApp.onFx(b4xpages::_mainpage);
		// Own position saved, because the distance below is measured from 50N 10E and the finally
		// block puts it back.
		String[] own = FxApp.onFx(() -> new String[] {main._setuppage._box_setup_lat.getText(), main._setuppage._box_setup_lon.getText()});
		fx(() -> {
			main._setuppage._box_setup_lat.setText("50.0");
			main._setuppage._box_setup_lon.setText("10.0");
		});
		// Sets the field to "D", "DM", … up to the full "DM/NS-001" (i = 9), as if typed one key
		// at a time.
		for (int i = 1; i <= 9; i++) {
			String typed = "DM/NS-001".substring(0, i);
			fx(() -> mp._lbl_zumberg.setText(typed));
		}
		try {
			// 50N 10E to 51.7991N 10.6156E (the stand-in's Brocken)
			until(() -> mp._lbl_dist.getText().equals("204.9km, 12°"));
			// The stored row keeps the second reference after " ;" and the elevation 1141 as the
			// server gave them.
			assertEquals("DM/NS-001 ;DLFF-0006|51.7991|10.6156|Brocken|JO51HT|1141|\n",
					rows(service, "BergePos.db", "SELECT Berg, Lat, Lon, Cmt, Loc, Ele FROM Berge WHERE Berg LIKE 'DM/NS-001%'"));
			// the prefixes typed before it (some an empty reference) store nothing
			assertEquals("", rows(service, "BergePos.db", "SELECT Berg FROM Berge WHERE Berg LIKE 'null%'"));
		} finally {
			// Runs even when an assertion fails, so the position and the field never leak into
			// other tests.
			fx(() -> {
				mp._lbl_zumberg.setText("");
				main._setuppage._box_setup_lat.setText(own[0]);
				main._setuppage._box_setup_lon.setText(own[1]);
			});
		}
	}

	/** Setup's reference update: picks the kind, then association and region in the dialog; checks the rows it stores. */
	static void update(int kind, String association, String region, String like, String expected) throws Exception {
		setup_page p = main._setuppage;
		// The association spinner's object before the click; a different object afterwards means
		// the dialog was built anew.
		Object before = FxApp.onFx(() -> p._spn_gpx_ass.getObjectOrNull());
		later(p::_btn_gps_update_gpx_click);
		pick(kind);
		// IndexOf gives -1 for a missing entry, so "> 0" waits until the association is listed and
		// not in the first place.
		until(() -> p._spn_gpx_ass.getObjectOrNull() != before && p._spn_gpx_ass.getItems().IndexOf(association) > 0);
		fx(() -> ((ComboBox<?>) p._spn_gpx_ass.getObject()).getSelectionModel().select(p._spn_gpx_ass.getItems().IndexOf(association)));
		fx(() -> ((ComboBox<?>) p._spn_gpx_regio.getObject()).getSelectionModel().select(p._spn_gpx_regio.getItems().IndexOf(region)));
		press(p, main._loc._localize("txt_ok"));
		// Sorted by Berg so that the expected text has a fixed row order.
		String q = "SELECT Berg, Lat, Lon, Cmt, Loc FROM Berge WHERE Berg LIKE '" + like + "' ORDER BY Berg";
		long end = System.currentTimeMillis() + 20000;
		while (!(Files.exists(service.resolve("BergePos.db")) && rows(service, "BergePos.db", q).equals(expected)) && System.currentTimeMillis() < end) Thread.sleep(100);
		assertEquals(expected, rows(service, "BergePos.db", q));
	}

	@Test
	void referenceUpdateLoadsTheChosenAssociationsSummitsCotaLighthousesAndMills() throws Exception {
		// Removed first, so only the rows of these updates can match.
		Files.deleteIfExists(service.resolve("BergePos.db"));
		// Kinds 0 to 3 are chosen by list index, and each stores its rows under its own prefix
		// (DL/, DL-0, WLOTA, DMM).
		update(0, "DL", "AM", "DL/%", "DL/AM-001|47.4211|10.9853|Zugspitze|JN57LK|\nDL/AM-002 ;DLFF-0004|47.5547|12.9217|Watzmann|JN67LN|\nDL/AM-003|47.3814|10.4383|Hochvogel|JN57FJ|\n");
		// The first update also writes the association/region pairs it offered.
		assertEquals(List.of("DL/AM", "DL/BW", "DM/BW", "DM/NS", "OE/TI"), Files.readAllLines(service.resolve("assoz_refs.txt")));
		update(1, "DL", "BY", "DL-0%", "DL-00001 ;COTA DL-BY-001|47.5576|10.7498|Schloss Neuschwanstein|JN57IN|\nDL-00002 ;COTA DL-BY-002|49.7897|9.9214|Festung Marienberg|JN49XS|\n");
		update(2, "DL", "NI", "WLOTA%", "WLOTA 0001 ;FED-001 ;DE0001|53.8542|8.0817|Roter Sand|JO43AU|\n");
		update(3, "DL", "NI", "DMM%", "DMM-0001|53.5017|7.1017|Muehle Greetsiel|JO33NM|\nDMM-0002|53.4522|7.1067|Muehle Pewsum|JO33NK|\n");
	}

	@Test
	void referenceUpdateWithoutConnectionOffersTheStoredListAndClosesItsProgress() throws Exception {
		// Local port 9, where the test expects no connection.
		System.setProperty("udxlog.hosts", "http://127.0.0.1:9");
		try {
			later(main._setuppage::_btn_gps_update_gpx_click);
			pick(0);
			// the retry question ("Nein") first: it lies over the "no connection" box
			String asked = null;
			// Asks FxApp.answer up to 300 times, 100 ms apart (30 seconds), until it has answered
			// a question with NO and given its text.
			for (int i = 0; i < 300 && asked == null; i++, Thread.sleep(100))
				asked = FxApp.answer(javafx.scene.control.ButtonBar.ButtonData.NO);
			assertTrue(asked != null && asked.startsWith(main._loc._localize("txt_dl_ar_err_1")), asked);
			// Then closes the "no connection" box, found by the text "cqGMA".
			reply("cqGMA");
			// The progress flag in starter must fall back to false, so the progress display is
			// closed.
			until(() -> !starter._progdialogalt_run);
		} finally {
			// Restores the local server even when the test fails, because later tests need it.
			System.setProperty("udxlog.hosts", "http://127.0.0.1:" + server.getAddress().getPort());
		}
	}

	/** A log file made with the program's table holding n contacts from DL/AM-001. */
	static Path log(int n) throws Exception {
		Path dir = Files.createTempDirectory(tmp, "log");
		SQL s = new SQL();
		// true creates the file, which then gets the program's own log table through
		// starter._tablegenquery.
		s.InitializeSQLite(dir.toString(), "UDXLog_2024.db", true);
		s.ExecNonQuery(starter._tablegenquery);
		for (int i = 0; i < n; i++)
			s.ExecNonQuery2("INSERT INTO log (Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar) VALUES ('20240501', ?, ?, '59', '59', '2m', 'FM', 'DL/AM-001', 'DL/AM-002', '')",
					anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {String.format("%02d:%02d", i / 60 % 24, i % 60), "DL" + i + "XY"}));
		s.Close();
		return dir.resolve("UDXLog_2024.db");
	}

	/** Runs an export of the log in the given format through the export page and its option dialog. */
	static void export(Path log, String format, boolean gma, boolean eqsl) throws Exception {
		fx(() -> {
			// The own call matches the login user that the upload tests give.
			main._setuppage._lbl_own_call.setText("DL1TST");
			b4xpages._mainpage()._btn_call_export_click();
		});
		export_page e = main._page_export;
		// The radio button is null before the option dialog was first built; its current object is
		// kept to spot the new dialog.
		Object before = FxApp.onFx(() -> e._rbtn_port_nein == null ? null : e._rbtn_port_nein.getObjectOrNull());
		fx(() -> {
			e._lbl_export_in_datei.setText(log.toString());
			e._lbl_export_phat.setText(log.getParent().toString());
			((ComboBox<?>) e._spn_exp_format.getObject()).getSelectionModel().select(e._spn_exp_format.getItems().IndexOf(format));
			e._chk_gmaup.setChecked(gma);
			e._chk_upload_eqsl.setChecked(eqsl);
		});
		// Queued, because the click opens the option dialog that is filled below.
		later(e::_btn_export_click);
		// A new radio button object means the option dialog has been built for this export.
		until(() -> e._rbtn_port_nein.getObjectOrNull() != before);
		fx(() -> {
			e._rbtn_port_nein.setSelected(true);
			e._rbtn_ref_nein.setSelected(true);
		});
		// The start button is found by its localized text.
		press(e, main._loc._localize("txt_start"));
	}

	@Test
	void gmaExportUploadsWithTheLoginAndShowsTheReplyOrTheRefusal() throws Exception {
		Path log = log(3);
		// No saved login, so the login dialog must appear.
		Files.deleteIfExists(service.resolve("GMA_User_PW.udx"));
		export(log, "ADIF_GMA", true, false);
		// Saving the login writes GMA_User_PW.udx, checked two lines below.
		login("GMA Login", "DL1TST", "gma-pass", true);
		// the reply box opens over "Export beendet" (shown without waiting), which closes with the page
		assertEquals("GMA upload for DL1TST</br>QSOs in file: 3</br>added: 3</br>duplicates: 0</br>", reply("GMA upload"));
		assertTrue(Files.readString(service.resolve("GMA_User_PW.udx")).contains("Pass=gma-pass"));
		// Waits for the export page to close, so the next export opens it afresh.
		until(() -> !b4xpages._getnativeparent(main._page_export).stage.isShowing());

		Files.delete(service.resolve("GMA_User_PW.udx"));
		Thread.sleep(1100); // the export's file name has one-second resolution
		export(log, "ADIF_GMA", true, false);
		// Wrong password without saving: the reply must report the refusal, and no login file may
		// appear.
		login("GMA Login", "DL1TST", "wrong", false);
		assertTrue(reply("GMA upload").contains("refused: wrong user or password"));
		assertFalse(Files.exists(service.resolve("GMA_User_PW.udx")));
		until(() -> !b4xpages._getnativeparent(main._page_export).stage.isShowing());
	}

	/** The text of the web view message (on the FX thread). */
	static String shown() {
		// Gives "" while no web view exists or its page has no body; the engine must be used on
		// the FX thread.
		WebView v = servicemodul._webview1 == null ? null : (WebView) servicemodul._webview1.getObjectOrNull();
		return v == null ? "" : String.valueOf(v.getEngine().executeScript("document.body ? document.body.innerText : ''"));
	}

	/** Exports the log as ADIF with "upload eQSL" (logging in when a password is given) and returns the upload summary shown. */
	static String eqsl(Path log, String pass, boolean save) throws Exception {
		// The web view's object before the export; a different one later marks this run's summary.
		Object before = FxApp.onFx(() -> servicemodul._webview1 == null ? null : servicemodul._webview1.getObjectOrNull());
		export(log, "ADIF_All", false, true);
		// Order of the boxes: the ADIF finished box first, then the login only when a password is
		// given (otherwise the saved login is used), then "Export beendet".
		reply(main._loc._localize("txt_adif_fin"));
		if (pass != null) login("eQSL Login", "DL1TST", pass, save);
		reply("Export beendet");
		// Waits for a new web view whose text holds "Verarbeitet", the line of the summary.
		until(() -> servicemodul._webview1.getObjectOrNull() != before && shown().contains("Verarbeitet"));
		String t = FxApp.onFx(WebServicesJobsTest::shown).trim();
		// The summary is closed with the page's "o.k." button, and the export page must close
		// after it.
		press(main._page_export, "o.k.");
		until(() -> !b4xpages._getnativeparent(main._page_export).stage.isShowing());
		return t;
	}

	@Test
	void eqslUploadPostsAtMost200RecordsAndCountsAddedAndDuplicates() throws Exception {
		Path log = log(250);
		Files.deleteIfExists(service.resolve("eQSL_User_PW.udx"));
		// 250 records go up as a post of 200 and one of 50.
		assertEquals("Add Success: 250\nDups: 0\nVerarbeitet: 250 von 250", eqsl(log, "eqsl-pass", true));
		// the last post held the 50 records after the first 200
		assertEquals(50, Files.readString(Path.of(System.getProperty("java.io.tmpdir"), "UDXLog_eQSL_Upload_tmp.adi")).split("(?i)<eor>", -1).length - 1);
		// A second upload with the saved login: the server now counts all 250 as duplicates.
		assertEquals("Add Success: 0\nDups: 250\nVerarbeitet: 250 von 250", eqsl(log, null, true));
	}

	@Test
	void eqslUploadWithAWrongPasswordReportsTheLoginError() throws Exception {
		Path saved = service.resolve("eQSL_User_PW.udx");
		Files.deleteIfExists(saved);
		// Wrong password, not saved.
		String shown = eqsl(log(3), "wrong", false);
		// Nothing of the 3 records is processed, and the summary ends with the localized
		// user/password error.
		assertTrue(shown.startsWith("Add Success: 0\nDups: 0\nVerarbeitet: 0 von 3"), shown);
		assertTrue(shown.endsWith(main._loc._localize("txt_UserPass_err")), shown);
		assertFalse(Files.exists(saved));
	}
}
