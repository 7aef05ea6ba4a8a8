/*
 * Tests the setup page across its jobs: saving settings, the bands and modes dialogs, and setup
 * export and import. It also covers the summit position database, the name, locator and QSL info
 * service, and the source of the call and summit lists. Each test drives the page through its
 * click handlers and reads the results back from the SQLite files in the Service folder under
 * FxApp.home. Actions that open modal dialogs are queued with later, so the test thread can keep
 * polling with until, pick, press and answer. choose swaps the service module's choosers so the
 * next one returns a given path, and tests put shared settings back for the others.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4j.objects.DirectoryChooserWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.SQL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.layout.Pane;
import javafx.stage.Window;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SetupJobsTest {
	/**
	 * tmp holds the files the tests write and import; service is the app's Service folder with
	 * Setup.db and the other stores.
	 */
	static Path tmp, service;

	@BeforeAll
	static void start() throws Exception {
		FxApp.start();
		tmp = Files.createTempDirectory("udxsetup");
		service = FxApp.home.resolve("UDXLog_Win/Service");
	}

	@AfterAll
	static void restoreChoosers() {
		// Replaces the chooser overrides left by choose, so test classes run later get unmodified
		// choosers.
		servicemodul._fc = new FileChooserWrapper();
		servicemodul._dc = new DirectoryChooserWrapper();
	}

	static setup_page p() { return main._setuppage; }

	interface Step { void run() throws Exception; }

	/** Runs a user action on the FX thread without waiting for it (it may open modal dialogs). */
	static void later(Step s) {
		// A checked exception from the step is rethrown unchecked on the FX thread; the caller
		// never sees it.
		Platform.runLater(() -> { try { s.run(); } catch (Exception e) { throw new RuntimeException(e); } });
	}

	/**
	 * Unlike later, this returns only after the step has run on the FX thread.
	 */
	static void fx(Step s) throws Exception { FxApp.onFx(() -> { s.run(); return null; }); }

	static void until(Callable<Boolean> c) throws Exception {
		// Checks the condition on the FX thread every 100 ms and fails the test after 15 seconds.
		long end = System.currentTimeMillis() + 15000;
		while (!FxApp.onFx(c)) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(100);
		}
	}

	/** The file and folder the user picks in the next file or folder chooser. */
	static void choose(Path path) {
		// Both file overrides ignore the owner and return the same path for open and save; the
		// folder chooser gets the path too, so whichever kind the next action uses receives it.
		servicemodul._fc = new FileChooserWrapper() {
			public String ShowOpen(Form owner) { return path.toString(); }
			public String ShowSave(Form owner) { return path.toString(); }
		};
		servicemodul._dc = new DirectoryChooserWrapper() {
			public String Show(Form owner) { return path.toString(); }
		};
	}

	/** Picks an entry of the open list dialog (fx.InputList). */
	static void pick(int index) throws Exception {
		until(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w.getScene().getRoot() instanceof DialogPane d && d.getContent() instanceof ListView<?> l) {
					l.getSelectionModel().select(index);
					((Button) d.lookupButton(ButtonType.OK)).fire();
					return true;
				}
			return false;
		});
	}

	/** Presses the button with this text on the dialog shown over the page (B4XDialog). */
	static void press(String text) throws Exception {
		until(() -> {
			// The dialog is taken as the last child of the page root, the topmost layer; the
			// matching button is fired later on the FX thread, so a modal box it opens can't block
			// this poll.
			javafx.collections.ObservableList<Node> top = ((Pane) p()._root.getObject()).getChildren();
			for (Node n : top.get(top.size() - 1).lookupAll(".button"))
				if (n instanceof Button b && b.isVisible() && b.getText().equals(text)) {
					Platform.runLater(b::fire);
					return true;
				}
			return false;
		});
	}

	/** Answers the next message box and returns its text. */
	static String answer(ButtonData kind) throws Exception {
		// Tries 150 times with 100 ms between tries, about 15 seconds; FxApp.answer gives null
		// while no matching box is showing.
		for (int i = 0; i < 150; i++, Thread.sleep(100)) {
			String t = FxApp.answer(kind);
			if (t != null) return t;
		}
		return fail("no message box");
	}

	/** Next-to-last column to last column of every row (key to value). */
	static LinkedHashMap<String, String> rows(Path dir, String file, String table) throws Exception {
		SQL s = new SQL();
		s.InitializeSQLite(dir.toString(), file, false);
		LinkedHashMap<String, String> m = new LinkedHashMap<>();
		SQL.ResultSetWrapper r = s.ExecQuery("SELECT * FROM " + table);
		while (r.NextRow()) m.put(r.GetString2(r.getColumnCount() - 2), r.GetString2(r.getColumnCount() - 1));
		s.Close();
		return m;
	}

	static void openSetup() throws Exception {
		fx(() -> b4xpages._mainpage()._btn_call_setup_click());
		FxApp.settle(300);
	}

	static void selectIn(b4xcombobox c, int i) throws Exception {
		// Selects in the JavaFX ComboBox that is the first child of the custom combo's base pane.
		fx(() -> ((ComboBox<?>) ((Pane) c._mbase.getObject()).getChildren().get(0)).getSelectionModel().select(i));
	}

	@Test
	void savedSettingsLastAndTheMainPageUsesThem() throws Exception {
		openSetup();
		fx(() -> {
			p()._lbl_own_call.setText("DL1ABC");
			p()._chk_setup3_autofill_namen.setChecked(true);
			p()._chk_setup3_wb.setChecked(true);
			// Index 3 of the date formats is expected to store "dd.MM.yyyy", and save mode 2 with
			// file format 1 is read back as "UDXLog_yyyy_ww".
			p()._spinnerdateformat.setSelectedIndex(3);
		});
		selectIn(p()._spinnersavemode, 2);
		selectIn(p()._spn_dateiformat, 1);
		fx(() -> p()._btn_save_setup_click());
		FxApp.settle(300);
		LinkedHashMap<String, String> db = rows(service, "Setup.db", "Setup");
		assertEquals("DL1ABC", db.get("OwnCall"));
		assertEquals("1", db.get("SetUp3_NameAutoFill"));
		// SaveName stays 0 because its own box, _chk_setup3_save_namen, was not checked.
		assertEquals("0", db.get("SetUp3_SaveName"));
		assertEquals("dd.MM.yyyy", db.get("DateForm"));
		assertEquals("2", db.get("SaveMode"));
		// The expected log file is "UDXLog_", the current year, "_", the service module's week
		// number, and ".db".
		String week = FxApp.onFx(() -> "UDXLog_" + anywheresoftware.b4a.keywords.DateTime.GetYear(
				anywheresoftware.b4a.keywords.DateTime.getNow()) + "_" + servicemodul._getweekofyear(anywheresoftware.b4a.keywords.DateTime.getNow()) + ".db");
		assertEquals(week, main._page_logview._varlogtoload_file);
		assertEquals("dd.MM.yyyy", anywheresoftware.b4a.keywords.DateTime.getDateFormat());
		// a restart reads the store again and shows the saved values
		fx(() -> { p()._kvs._initialize(p().ba); p()._read_setup(); });
		openSetup();
		assertEquals("DL1ABC", FxApp.onFx(() -> p()._lbl_own_call.getText()));
		assertTrue(FxApp.onFx(() -> p()._chk_setup3_autofill_namen.getChecked() && p()._chk_setup3_wb.getChecked()));
		assertEquals(2, FxApp.onFx(() -> p()._spinnersavemode._getselectedindex()));
		assertEquals("UDXLog_yyyy_ww", FxApp.onFx(() -> p()._spn_dateiformat._getselecteditem()));
		// save mode "own name"
		selectIn(p()._spinnersavemode, 4);
		fx(() -> { p()._lbl_dateinamein.setText("Contest"); p()._btn_save_setup_click(); });
		assertEquals("Contest.db", main._page_logview._varlogtoload_file);
		// back to the defaults for the other tests
		openSetup();
		fx(() -> {
			p()._lbl_dateinamein.setText("");
			p()._lbl_own_call.setText("");
			p()._chk_setup3_autofill_namen.setChecked(false);
			p()._chk_setup3_wb.setChecked(false);
			p()._spinnerdateformat.setSelectedIndex(2);
		});
		selectIn(p()._spinnersavemode, 0);
		fx(() -> p()._btn_save_setup_click());
		FxApp.settle(300);
	}

	@Test
	void bandsDialogChoosesTheMainPageBands() throws Exception {
		// The bands dialog is opened with later because it may block; the wait ends once the 2m
		// check box is in a scene.
		later(() -> p()._btn_baender_click());
		until(() -> p()._chk_2.getObject().getScene() != null);
		fx(() -> { p()._chk_40.setChecked(true); p()._chk_20.setChecked(true); p()._chk_6c.setChecked(true); p()._chk_2.setChecked(true); });
		press("Save");
		FxApp.settle(200);
		assertEquals("1", rows(service, "Setup.db", "Setup").get("Band_40m"));
		// Both the main page and the log edit page get the chosen bands in the order 2m, 6cm, 20m,
		// 40m, not the order they were checked in.
		assertEquals("[2m, 6cm, 20m, 40m]", FxApp.onFx(() -> b4xpages._mainpage()._spinner1.getItems().getObject().toString()));
		assertEquals("[2m, 6cm, 20m, 40m]", FxApp.onFx(() -> main._page_logedit._spinner1_e.getItems().getObject().toString()));
		later(() -> p()._btn_baender_click());
		until(() -> p()._chk_2.getObject().getScene() != null && p()._chk_40.getChecked());
		fx(() -> { p()._chk_40.setChecked(false); p()._chk_20.setChecked(false); p()._chk_6c.setChecked(false); p()._chk_2.setChecked(false); });
		press("Save");
		FxApp.settle(200);
		assertEquals(4, FxApp.onFx(() -> b4xpages._mainpage()._spinner1.getItems().getSize()));
		// a stored 6m shows checked again and stays stored
		later(() -> p()._btn_baender_click());
		until(() -> p()._chk_2.getObject().getScene() != null);
		fx(() -> p()._chk_6.setChecked(true));
		press("Save");
		FxApp.settle(200);
		// Keeps the current check box object, so the wait below can tell when reopening the dialog
		// has built a new one.
		Object old = FxApp.onFx(() -> p()._chk_6.getObject());
		later(() -> p()._btn_baender_click());
		until(() -> p()._chk_6.getObject() != old && p()._chk_6.getObject().getScene() != null);
		assertTrue(FxApp.onFx(() -> p()._chk_6.getChecked()));
		fx(() -> p()._chk_6.setChecked(false));
		press("Save");
		FxApp.settle(200);
		assertEquals("0", rows(service, "Setup.db", "Setup").get("Band_6m"));
	}

	@Test
	void modesDialogAddsRemovesAndOrdersTheModes() throws Exception {
		later(() -> p()._btn_modes_click());
		// The dialog starts with six modes, the same list the test writes back at its end.
		until(() -> p()._modes_clv._getsize() == 6);
		// The indices assume this path: from FM,SSB,CW,RTTY,PSK,FT8, add appends JS8 and the
		// picked SSTV, and removing index 3 drops RTTY. SSTV at index 6 then moves up twice, to
		// sit before FT8. Finally FM at 0 moves down one place, giving SSB,FM,CW,PSK,SSTV,FT8,JS8.
		fx(() -> {
			p()._mode_in.setText("JS8");
			p()._modes_clv_v_itemclick(0, "SSTV");
			p()._modes_add_click();
			p()._modes_clv_itemclick(3, "RTTY");
			p()._modes_remove_click();
			p()._modes_clv_itemclick(6, "SSTV");
			p()._btn_mode_up_click();
			p()._btn_mode_up_click();
			p()._modes_clv_itemclick(0, "FM");
			p()._btn_mode_down_click();
		});
		press(main._loc._localize("txt_ok"));
		FxApp.settle(200);
		assertEquals("SSB,FM,CW,PSK,SSTV,FT8,JS8", rows(service, "Setup.db", "Setup").get("Modes"));
		assertEquals("[SSB, FM, CW, PSK, SSTV, FT8, JS8]", FxApp.onFx(() -> b4xpages._mainpage()._spinner2.getItems().getObject().toString()));
		fx(() -> {
			// Restores the six-mode list in the store and in the main page spinner, so later tests
			// see it.
			p()._kvs._setupkey.Put("Modes", "FM,SSB,CW,RTTY,PSK,FT8");
			p()._kvs._savesetup();
			b4xpages._mainpage()._spinner2.getObject().getItems().setAll("FM", "SSB", "CW", "RTTY", "PSK", "FT8");
			b4xpages._mainpage()._spinner2.setSelectedIndex(0);
		});
	}

	static void saveCall(String call, boolean namen) throws Exception {
		// Opens setup, sets the own call and the save-names box, and saves; the settle gives the
		// save time to reach Setup.db.
		openSetup();
		fx(() -> {
			p()._lbl_own_call.setText(call);
			p()._chk_setup3_save_namen.setChecked(namen);
			p()._btn_save_setup_click();
		});
		FxApp.settle(300);
	}

	@Test
	void exportedSettingsLoadBackTheSameSettings() throws Exception {
		saveCall("DL9EXP", true);
		// Exporting to a folder that doesn't exist gives a message starting with the txt_err_3
		// text.
		choose(tmp.resolve("missing/folder"));
		fx(() -> p()._btn_export_setup_click());
		assertTrue(answer(ButtonData.OK_DONE).startsWith(main._loc._localize("txt_err_3")));
		choose(tmp);
		fx(() -> p()._btn_export_setup_click());
		assertEquals("Setup Export " + main._loc._localize("txt_success"), answer(ButtonData.OK_DONE));
		LinkedHashMap<String, String> exported = rows(tmp, "Setup.db", "Setup");
		assertEquals("DL9EXP", exported.get("OwnCall"));
		// A different call and mode list are saved so the import below has values to overwrite.
		saveCall("OE1OTH", false);
		fx(() -> { p()._kvs._setupkey.Put("Modes", "CW"); p()._kvs._savesetup(); });
		openSetup();
		choose(tmp.resolve("Setup.db"));
		// Queued with later because the import shows a message box, which answer then reads.
		later(() -> p()._btn_load_setup_click());
		assertEquals(main._loc._localize("txt_setup_import_fin"), answer(ButtonData.OK_DONE));
		FxApp.settle(200);
		assertEquals("DL9EXP", FxApp.onFx(() -> p()._lbl_own_call.getText()));
		// Saving after the import must write back exactly the exported rows, key by key.
		fx(() -> p()._btn_save_setup_click());
		FxApp.settle(300);
		assertEquals(exported, rows(service, "Setup.db", "Setup"));
		saveCall("", false);
	}

	static String summit(String where) throws Exception {
		SQL s = new SQL();
		s.InitializeSQLite(service.toString(), "BergePos.db", false);
		// Joins latitude, longitude, comment, locator and elevation with "|" so one string
		// compares all five; the condition is pasted in as given.
		String r = s.ExecQuerySingleResult("SELECT Lat||'|'||Lon||'|'||Cmt||'|'||Loc||'|'||Ele FROM Berge WHERE " + where);
		s.Close();
		return r;
	}

	static void exportBergePos(int format) throws Exception {
		// Export opens a format list; the index picks a format (0 GPX, 1 CSV, 2 database, going by
		// the files read afterwards), and OK starts it.
		press("Export");
		pick(format);
		press(main._loc._localize("txt_ok"));
		assertEquals(main._loc._localize("txt_exp_fin"), answer(ButtonData.OK_DONE));
	}

	static void importGpx(Path file, int summits) throws Exception {
		choose(file);
		press("Import");
		// The import counts as done when BergePos.db exists and rows reads that many distinct keys
		// from Berge.
		until(() -> Files.exists(service.resolve("BergePos.db")) && rows(service, "BergePos.db", "Berge").size() == summits);
		FxApp.settle(300);
	}

	@Test
	void referenceDatabaseImportsExportsAndIsDeleted() throws Exception {
		Path gpx = tmp.resolve("in.gpx");
		Files.writeString(gpx, "<?xml version=\"1.0\"?><gpx version=\"1.0\" xmlns=\"http://www.topografix.com/GPX/1/0\">"
				+ "<wpt lat=\"50.43\" lon=\"12.95\"><ele>1214</ele><name>DM/SX-001</name><cmt>Auersberg JO60LK</cmt></wpt>"
				+ "<wpt lat=\"47.42\" lon=\"10.98\"><ele>0</ele><name>DL/AM-001</name><cmt>Zugspitze</cmt></wpt>"
				+ "<wpt lat=\"47.42\" lon=\"13.07\"><ele>2941</ele><name>OE/SB-001</name><cmt>Hochkoenig</cmt></wpt></gpx>");
		later(() -> p()._btn_gps_service_click());
		importGpx(gpx, 3);
		// The locator at the end of the comment goes to Loc, and the rest of the comment, trailing
		// space included, stays in Cmt.
		assertEquals("50.43|12.95|Auersberg |JO60LK|1214", summit("Berg='DM/SX-001'"));
		// no locator in the comment: it is computed from the position; an elevation up to 1 counts as none
		assertEquals("47.42|10.98|Zugspitze|JN57LK|", summit("Berg='DL/AM-001'"));
		choose(tmp);
		exportBergePos(0);
		String out = Files.readString(tmp.resolve("BergePos.gpx"));
		assertTrue(out.contains("<wpt lat=\"50.43\" lon=\"12.95\">"), out);
		// The GPX export writes the reference and the comment together, separated by a comma, as
		// the waypoint name.
		assertTrue(out.contains("<name>DM/SX-001, Auersberg </name>"), out);
		exportBergePos(1);
		assertTrue(Files.readString(tmp.resolve("BergePos.csv")).startsWith("Referenze(s);Lat;Lon;Name;Loc;Elev\nDM/SX-001;50.43;12.95;Auersberg ;JO60LK;1214;\n"));
		exportBergePos(2);
		until(() -> Files.exists(tmp.resolve("BergePos.db")));
		assertEquals(3, rows(tmp, "BergePos.db", "Berge").size());
		// Deleting first asks for confirmation, then reports success, and removes BergePos.db from
		// the service folder.
		press("Delete database");
		assertEquals(main._loc._localize("txt_SindSieSicher"), answer(ButtonData.OK_DONE));
		assertEquals(main._loc._localize("txt_DB_Service_KillDB_Suc"), answer(ButtonData.OK_DONE));
		assertFalse(Files.exists(service.resolve("BergePos.db")));
		// the exported GPX file reads back to the same positions
		importGpx(tmp.resolve("BergePos.gpx"), 3);
		// After the round trip the name holds the reference joined with the comment, so the summit
		// is looked up by prefix.
		assertEquals("47.42|13.07|, 2941|JN67MK|", summit("Berg LIKE 'OE/SB-001,%'"));
		// a file with a single waypoint
		Files.writeString(gpx, "<?xml version=\"1.0\"?><gpx version=\"1.0\"><wpt lat=\"47.56\" lon=\"12.92\"><ele>2713</ele><name>DL/AM-002</name><cmt>Watzmann</cmt></wpt></gpx>");
		// Four summits are expected because the import adds the new waypoint to the three already
		// stored.
		importGpx(gpx, 4);
		assertEquals("47.56|12.92|Watzmann|JN67LN|2713", summit("Berg='DL/AM-002'"));
		press(main._loc._localize("txt_Cancel"));
	}

	/** Opens the name / locator / QSL service (0, 1, 2) with one of its actions (edit, import, export, delete database). */
	static void infoService(int what, int action) throws Exception {
		// Captures the name spinner first, so the edit action can be detected by the page building
		// a new one.
		Object before = FxApp.onFx(() -> p()._spn_name.getObjectOrNull());
		later(() -> p()._btn_setup3_namen_service_click());
		// The first list picks the service and the second picks its action.
		pick(what);
		pick(action);
		if (action == 0) until(() -> p()._spn_name.getObjectOrNull() != before);
	}

	@Test
	void infoServiceEditsAndDeletesEntries() throws Exception {
		infoService(0, 0);
		fx(() -> { p()._box_name_call.setText("dl2xyz"); p()._box_name_name.setText("Hans"); });
		press("OK");
		// The call is stored in upper case, so "dl2xyz" is found as DL2XYZ.
		until(() -> "Hans".equals(starter._callname.Get("DL2XYZ")));
		infoService(0, 0);
		// List entries read "CALL; Name", and selecting one fills the call box.
		fx(() -> p()._spn_name.setSelectedIndex(p()._spn_name.getItems().IndexOf("DL2XYZ; Hans")));
		assertEquals("DL2XYZ", FxApp.onFx(() -> p()._box_name_call.getText()));
		press("DELETE");
		assertEquals(main._loc._localize("txt_SindSieSicher"), answer(ButtonData.OK_DONE));
		until(() -> !starter._callname.ContainsKey("DL2XYZ"));
		assertFalse(rows(service, "CallName.db", "Infos").containsKey("DL2XYZ"));
	}

	static void importInfos(int what, String text, int count) throws Exception {
		// Writes the text, points the choosers at it and runs the import of service 0 (names) or 1
		// (locators). The first message is answered unread, and the second must carry the count in
		// the txt_Namen_Imp_Fin template.
		Path f = tmp.resolve("infos.txt");
		Files.writeString(f, text);
		choose(f);
		infoService(what, 1);
		answer(ButtonData.OK_DONE);
		assertEquals(FxApp.onFx(() -> main._loc._localizeparams("txt_Namen_Imp_Fin",
				anywheresoftware.b4a.keywords.Common.ArrayToList(new String[] {"" + count}))), answer(ButtonData.OK_DONE));
	}

	@Test
	void infoServiceImportsExportsAndFillsTheMainPage() throws Exception {
		// Backs up the stores, since this test deletes them near its end.
		for (String db : new String[] {"CallName.db", "CallLoc.db"})
			if (Files.exists(service.resolve(db))) Files.copy(service.resolve(db), tmp.resolve(db));
		// The two comment lines are skipped, leaving two entries; the export below shows
		// "dl4bbb/p" stored as DL4BBB.
		importInfos(0, "#Java Property File Format\n#Call:Name\nDL3AAA:Anna\ndl4bbb/p:Bert\n", 2);
		importInfos(1, "DL3AAA:JO62QM\n", 1);
		Path cancelled = Files.createTempDirectory(tmp, "c");
		// An export to an empty folder that is cancelled must leave the folder empty.
		choose(cancelled);
		infoService(0, 2);
		press(main._loc._localize("txt_cancel"));
		FxApp.settle(300);
		assertEquals(0, Files.list(cancelled).count());
		choose(tmp);
		infoService(0, 2);
		press(main._loc._localize("txt_ok"));
		until(() -> Files.exists(tmp.resolve("CallNamen.txt")));
		FxApp.settle(200);
		java.util.List<String> lines = Files.readAllLines(tmp.resolve("CallNamen.txt"));
		assertEquals("[#Java Property File Format, #Call:Name]", lines.subList(0, 2).toString());
		assertTrue(lines.containsAll(java.util.List.of("DL3AAA:Anna", "DL4BBB:Bert")), lines.toString());
		openSetup();
		fx(() -> {
			p()._chk_setup3_autofill_namen.setChecked(true);
			p()._chk_setup3_autofill_locator.setChecked(true);
			p()._btn_save_setup_click();
		});
		b4xmainpage m = b4xpages._mainpage();
		// With both autofill boxes saved as checked, typing a known call fills the name and the
		// locator.
		fx(() -> m._lbl_call.setText("DL3AAA"));
		assertEquals("Anna", FxApp.onFx(() -> m._box_name.getText()));
		assertEquals("JO62QM", FxApp.onFx(() -> m._lbl_locator_in.getText()));
		fx(() -> { m._lbl_call.setText(""); m._box_name.setText(""); m._lbl_locator_in.setText(""); });
		openSetup();
		fx(() -> {
			p()._chk_setup3_autofill_namen.setChecked(false);
			p()._chk_setup3_autofill_locator.setChecked(false);
			p()._btn_save_setup_click();
		});
		// Action 3 deletes the name and then the locator database, each after a message that is
		// answered.
		for (int what = 0; what < 2; what++) {
			infoService(what, 3);
			answer(ButtonData.OK_DONE);
		}
		until(() -> !Files.exists(service.resolve("CallName.db")) && !Files.exists(service.resolve("CallLoc.db")));
		// the other tests' names and locators come back
		for (String db : new String[] {"CallName.db", "CallLoc.db"})
			if (Files.exists(tmp.resolve(db))) Files.copy(tmp.resolve(db), service.resolve(db));
		fx(() -> { service_zusatz_info._updatenamen("Name"); service_zusatz_info._updatenamen("Locator"); });
	}

	@Test
	void callAndSummitListsComeFromTheChosenSource() throws Exception {
		// The Listen folder under the log path; backslashes become slashes so Path.of resolves it
		// on any platform.
		Path listen = Path.of(FxApp.onFx(() -> p()._varlogpfad).replace('\\', '/')).resolve("Listen");
		openSetup();
		// Switching either source to external shows a message, which is answered before going on.
		fx(() -> p()._rb_call_ext.setSelected(true));
		answer(ButtonData.OK_DONE);
		fx(() -> p()._rb_listen_extern.setSelected(true));
		answer(ButtonData.OK_DONE);
		until(() -> Files.exists(listen.resolve("CallListe.txt")) && Files.exists(listen.resolve("BergListe.txt")));
		// Appends one entry to each external list so the test can tell which source is in use.
		Files.writeString(listen.resolve("CallListe.txt"), "ZZ9ZZZ\n", java.nio.file.StandardOpenOption.APPEND);
		Files.writeString(listen.resolve("BergListe.txt"), "ZZ/ZZ-001\n", java.nio.file.StandardOpenOption.APPEND);
		fx(() -> p()._btn_save_setup_click());
		assertEquals("Extern", rows(service, "Setup.db", "Setup").get("Setup_Pos_Listen"));
		fx(() -> starter._start_genlisten());
		assertTrue(starter._liste_berge.IndexOf("ZZ/ZZ-001") >= 0);
		// Typing the prefix ZZ9 narrows the main page's call list to the appended call.
		fx(() -> b4xpages._mainpage()._lbl_call.setText("ZZ9"));
		assertEquals("[ZZ9ZZZ]", FxApp.onFx(() -> b4xpages._mainpage()._listview1.getItems().getObject().toString()));
		openSetup();
		fx(() -> {
			b4xpages._mainpage()._lbl_call.setText("");
			p()._rb_call_int.setSelected(true);
			p()._rb_listen_intern.setSelected(true);
			p()._btn_save_setup_click();
			starter._start_genlisten();
		});
		// Back on the internal sources, neither appended entry is in the regenerated lists.
		assertTrue(starter._liste_berge.IndexOf("ZZ/ZZ-001") < 0 && starter._liste2.IndexOf("ZZ9ZZZ") < 0);
	}
}
