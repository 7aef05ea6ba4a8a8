/*
 * UI tests that drive the application's export page against a small log database. start launches
 * the JavaFX app, enters four contacts through the main page, copies the day's log file into a
 * temp folder and trims it to those four. Each test opens the export page with export and answers
 * dialogs through fire and the FxApp helpers. It waits with closed or finish until the page hides,
 * then checks the written files with file, count and lines, or the copied databases with value.
 * Static state (page objects, folder, log path, own call, filters) is shared, so tests that change
 * it restore it in finally blocks.
 */
package b4j.udxlog_win;

import static b4j.udxlog_win.FxApp.fx;
import static b4j.udxlog_win.FxApp.press;
import static b4j.udxlog_win.FxApp.run;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4j.objects.SQL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar.ButtonData;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Export page jobs: ADIF, ADIF_GMA, CSV, GMA, SQL, map, Cabrillo and EDI files from a log made by the main page. */
class ExportJobsTest {
	static b4xmainpage p;
	static export_page ep;
	/**
	 * Temporary folder holding exp.db; each export writes into a new sub-folder of it.
	 */
	static Path dir;
	/**
	 * Path of the log database the exports read. One test swaps it for a copy and puts it back.
	 */
	static String log;




	/**
	 * Walks the whole node tree depth first and keeps the last visible match, so when several
	 * buttons share a text, the one latest in tree order wins.
	 */
	static Button button(Node n, String text) {
		Button found = null;
		if (n instanceof Button b && b.getText().equals(text) && b.isVisible()) found = b;
		if (n instanceof Parent pa)
			for (Node c : pa.getChildrenUnmodifiable()) {
				Button b = button(c, text);
				if (b != null) found = b;
			}
		return found;
	}

	/** Fires the visible button with that text (the newest one) in any open window. */
	static void fire(String text) throws Exception {
		// Polls up to 100 times, 100 ms apart, because the dialog may open some time after the
		// click that starts it. After about 10 seconds without the button the test fails.
		for (int i = 0; i < 100; i++) {
			Button b = fx(() -> {
				for (javafx.stage.Window w : javafx.stage.Window.getWindows())
					if (w.isShowing() && button(w.getScene().getRoot(), text) != null) return button(w.getScene().getRoot(), text);
				return null;
			});
			if (b != null) {
				run(() -> { b.fire(); return null; });
				return;
			}
			Thread.sleep(100);
		}
		fail("no button " + text);
	}

	/**
	 * Fills the main page entry fields for one contact, saves it, then presses the cancel button
	 * of the box left open after the save.
	 */
	static void contact(String call, String band, String mode, String rst, String vom, String zum, String loc) throws Exception {
		run(() -> {
			p._spinner1.setSelectedIndex(p._spinner1.getItems().IndexOf(band));
			p._spinner2.setSelectedIndex(p._spinner2.getItems().IndexOf(mode));
			p._lbl_call.setText(call);
			p._lbl_send.setText(rst);
			p._lbl_recive.setText(rst);
			p._lbl_vomberg.setText(vom);
			p._lbl_zumberg.setText(zum);
			p._lbl_locator_in.setText(loc);
			p._btn_save_click();
			return null;
		});
		press(ButtonData.CANCEL_CLOSE);
	}

	/** Four contacts on 2m and 70cm, SSB and CW, from the main page, copied into a log file of their own. */
	@BeforeAll
	static void start() throws Exception {
		FxApp.start();
		p = fx(() -> b4xpages._mainpage());
		ep = main._page_export;
		// Waits up to 30 rounds of 200 ms until the main page shows a date before any contact is
		// entered.
		for (int i = 0; i < 30 && fx(() -> p._lbl_datum.getText()).isEmpty(); i++)
			FxApp.settle(200);
		// The first contact has two worked references in zumBerg, which later yields an extra ADIF
		// record; the fourth contact has no references at all.
		contact("DL1EXA", "2m", "SSB", "59", "DL/SX-001", "DM/BM-004;OK/US-011", "JO61UA");
		contact("OK2EXB", "70cm", "CW", "599", "DL/SX-001", "OK/US-010", "JO70FA");
		contact("G3EXC", "2m", "CW", "599", "DL/SX-002", "", "");
		contact("F4EXD", "70cm", "SSB", "59", "", "", "");
		dir = Files.createTempDirectory("udxexp");
		anywheresoftware.b4a.keywords.Common.File.Copy(main._setuppage._varlogpfad, servicemodul._gendateiname(), dir.toString(), "exp.db");
		log = dir.resolve("exp.db").toString();
		SQL s = new SQL();
		s.InitializeSQLite(dir.toString(), "exp.db", false);
		// The day's log may hold other contacts. The LIKE pattern keeps calls ending in EX plus
		// one character, which all four test calls do, and the count proves nothing else is left.
		s.ExecNonQuery("DELETE FROM log WHERE Call NOT LIKE '%EX_'");
		assertEquals("4", s.ExecQuerySingleResult("SELECT COUNT(*) FROM log"));
		s.Close();
	}

	/** Opens the export page from the main page, picks the log, a new folder and the format, and clicks Export. */
	static Path export(String format) throws Exception {
		// Every export gets a fresh folder, so file and Files.list see only this export's output.
		Path out = Files.createTempDirectory(dir, "out");
		while (FxApp.answer(ButtonData.OK_DONE) != null) FxApp.settle(200);
		// OK boxes left from earlier steps have just been answered. The main page button then
		// opens the export page, and input, output and format are set before Export is clicked.
		run(() -> {
			p._btn_call_export_click();
			ep._lbl_export_in_datei.setText(log);
			ep._lbl_export_phat.setText(out.toString());
			ep._spn_exp_format.setSelectedIndex(ep._spn_exp_format.getItems().IndexOf(format));
			ep._btn_export_click();
			return null;
		});
		return out;
	}

	static String file(Path out, String suffix) throws Exception {
		// Polls up to 100 times, 100 ms apart, for exactly one file with the suffix. No file, or
		// several, after that fails the test.
		for (int i = 0; i < 100; i++) {
			List<Path> l = Files.list(out).filter(f -> f.toString().endsWith(suffix)).toList();
			if (l.size() == 1) return Files.readString(l.get(0));
			Thread.sleep(100);
		}
		return fail("no " + suffix + " in " + out);
	}

	static String count(String text, String part) {
		// Counts occurrences by splitting with limit -1, which keeps trailing empty parts:
		// "a<eor>b<eor>" splits into three parts, giving "2".
		return String.valueOf(text.split(Pattern.quote(part), -1).length - 1);
	}

	/** Sets the own call of the setup page and returns the one it had. */
	static String ownCall(String call) throws Exception {
		String old = fx(() -> main._setuppage._lbl_own_call.getText());
		run(() -> { main._setuppage._lbl_own_call.setText(call); return null; });
		return old;
	}

	/**
	 * Each pattern must match one whole line, since MULTILINE lets ^ and $ anchor at line breaks.
	 */
	static void lines(String text, String... patterns) {
		for (String pt : patterns)
			assertTrue(Pattern.compile("^" + pt + "$", Pattern.MULTILINE).matcher(text).find(), pt + " in\n" + text);
	}

	/** Waits until the export page has closed itself at the end of the export, then closes a left "Export beendet" box. */
	static void closed() throws Exception {
		// Polls up to about 10 seconds until the export page's stage is hidden, then asserts that
		// it really is.
		for (int i = 0; i < 100 && fx(() -> b4xpages._getnativeparent(ep).stage.isShowing()); i++)
			Thread.sleep(100);
		assertFalse(fx(() -> b4xpages._getnativeparent(ep).stage.isShowing()));
		FxApp.settle(300);
		while (FxApp.answer(ButtonData.OK_DONE) != null) FxApp.settle(200);
	}

	/** The finish box ("n ... exported"); then the page closes. */
	static String finish() throws Exception {
		// Returns the finish box text, so tests can compare the exported count with the localized
		// message.
		String t = press(ButtonData.OK_DONE);
		closed();
		return t;
	}

	@Test
	void adifHoldsEveryContactWithExactFieldLengthsOneRecordPerReferenceAndGmaStampsTheRows() throws Exception {
		// The own call is set for the station_callsign field and restored in finally.
		String own = ownCall("DL9OWN");
		SQL s = new SQL();
		s.InitializeSQLite(dir.toString(), "exp.db", false);
		String comment = s.ExecQuerySingleResult("SELECT Kommentar FROM log WHERE Call = 'F4EXD'");
		// The comment of the contact without references is replaced by an ADIF-style value with an
		// umlaut. It is put back at the end of the try block.
		s.ExecNonQuery("UPDATE log SET Kommentar = '<comment:3>Bär' WHERE Call = 'F4EXD'");
		s.Close();
		try {
			Path out = export("ADIF_All");
			// Portable is set to no before starting, so the station call has no /p here, unlike
			// the ADIF_GMA run below.
			run(() -> { ep._rbtn_port_nein.setSelected(true); return null; });
			fire(main._loc._localize("txt_start"));
			// Five records from four contacts, because the contact with two worked references is
			// written once per reference.
			assertEquals("5" + main._loc._localize("txt_adif_fin"), finish());
			String adi = file(out, ".adi");
			assertTrue(adi.startsWith("UDXLog ADIF Export File\n<adif_ver:5>3.0.4\n"));
			assertTrue(adi.contains("<userdef2:6>MY_WCA\n") && adi.contains("<userdef13:4>MOTA\n<EOH>\n"));
			// Every tag after the header is checked: its declared length must equal the trimmed
			// value's length. For example, <comment:4>Baer has four characters once the umlaut
			// became ae.
			Matcher m = Pattern.compile("<(\\w+):(\\d+)>([^<]*)").matcher(adi.substring(adi.indexOf("<EOH>")));
			while (m.find())
				assertEquals(Integer.parseInt(m.group(2)), m.group(3).trim().length(), m.group());
			assertEquals("5", count(adi, "<eor>"));
			String dl1 = "<call:6>DL1EXA<band:2>2m<mode:3>SSB<rst_sent:2>59<rst_rcvd:2>59<gridsquare:6>JO61UA<station_callsign:6>DL9OWN<qth:19>DM/BM-004;OK/US-011";
			assertTrue(adi.contains(dl1 + "<my_gma_ref:9>DL/SX-001<sota_ref:9>DM/BM-004<eor>"), adi);
			assertTrue(adi.contains(dl1 + "<sota_ref:9>OK/US-011<eor>"));
			assertTrue(adi.contains("<call:5>F4EXD<band:4>70cm<mode:3>SSB<rst_sent:2>59<rst_rcvd:2>59<comment:4>Baer<station_callsign:6>DL9OWN<eor>"), adi);

			// ADIF_GMA with portable on and references off. The contact without any reference is
			// left out, the four records carry the /p call, and the three contacts exported get a
			// GMA_Upload stamp.
			out = export("ADIF_GMA");
			run(() -> { ep._rbtn_port_ja.setSelected(true); ep._rbtn_ref_nein.setSelected(true); return null; });
			fire(main._loc._localize("txt_start"));
			closed();
			adi = file(out, ".adi");
			assertEquals("4", count(adi, "<eor>"));
			assertEquals("4", count(adi, "<station_callsign:8>DL9OWN/p"));
			assertFalse(adi.contains("F4EXD"));
			s.InitializeSQLite(dir.toString(), "exp.db", false);
			assertEquals("DL1EXA,G3EXC,OK2EXB", s.ExecQuerySingleResult("SELECT group_concat(Call) FROM (SELECT Call FROM log WHERE GMA_Upload <> '' ORDER BY Call)"));
			// The stamp and the comment are reset so later tests see the original rows.
			s.ExecNonQuery("UPDATE log SET GMA_Upload = NULL");
			s.ExecNonQuery2("UPDATE log SET Kommentar = ? WHERE Call = 'F4EXD'", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] { comment }));
			s.Close();
		} finally {
			ownCall(own);
		}
	}

	/**
	 * Opens the database at that path for a single query and closes it even when the query fails.
	 */
	static String value(Path db, String query) throws Exception {
		SQL s = new SQL();
		s.InitializeSQLite(db.getParent().toString(), db.getFileName().toString(), false);
		try {
			return s.ExecQuerySingleResult(query);
		} finally {
			s.Close();
		}
	}

	static Path only(Path out, String suffix) throws Exception {
		return Files.list(out).filter(f -> f.toString().endsWith(suffix)).findFirst().get();
	}

	/**
	 * Calls sorted and joined with commas, so a database compares against one fixed string.
	 */
	static final String CALLS = "SELECT group_concat(Call) FROM (SELECT Call FROM log ORDER BY Call)";

	@Test
	void csvWritesHeaderAndRowsAndSqlCopiesTheRows() throws Exception {
		Path out = export("CSV");
		fire(main._loc._localize("txt_start"));
		assertEquals("4" + main._loc._localize("txt_csv_fin"), finish());
		String csv = file(out, ".csv");
		// One header line plus one line per contact.
		assertEquals(5, csv.split("\n").length);
		assertTrue(csv.startsWith("Date;Time;Call;Sent;Rcvd;Band;Mode;My Ref;Their Ref;Comment;"));
		String d = "\\d\\d/\\d\\d/\\d{4};\\d\\d:\\d\\d;";
		// Two references in one field come out comma-separated in the Their Ref column.
		lines(csv, d + "DL1EXA;59;59;2m;SSB;DL/SX-001;DM/BM-004,OK/US-011;JO61UA;;;;", d + "OK2EXB;599;599;70cm;CW;DL/SX-001;OK/US-010;JO70FA;;;;",
				d + "G3EXC;599;599;2m;CW;DL/SX-002;;;;;;", d + "F4EXD;59;59;70cm;SSB;;;;;;;");

		out = export("SQL");
		// The SQL format needs no start click and writes a .db holding all four rows.
		assertEquals("4" + main._loc._localize("txt_sql_fin"), finish());
		assertEquals("DL1EXA,F4EXD,G3EXC,OK2EXB", value(only(out, ".db"), CALLS));
	}

	@Test
	void csvDialogCancelWritesNothingAndTheLocatorColumnsLineUpWithTheirHeaders() throws Exception {
		Path out = export("CSV");
		// Cancelling the options dialog writes no file and leaves the export button visible, so
		// the page must be closed through its close handler.
		fire("Cancel");
		FxApp.settle(500);
		while (FxApp.answer(ButtonData.OK_DONE) != null) FxApp.settle(200);
		assertEquals(0, Files.list(out).count());
		assertTrue(fx(() -> ep._btn_export.getVisible()));
		run(() -> ep._btn_export_close_click());
		closed();

		out = export("CSV");
		run(() -> { ep._chk_loc.setChecked(true); ep._chk_own_loc.setChecked(true); return null; });
		fire(main._loc._localize("txt_start"));
		finish();
		String[] csv = file(out, ".csv").split("\n");
		// The header ends with \r, so lines are CRLF; with both locator options it ends in the two
		// locator headers. Splitting with limit -1 keeps empty trailing fields, so every row,
		// header included, must have exactly 15.
		assertTrue(csv[0].endsWith(";QSL Rcvd Date;Locator (My Ref);Locator (Their Ref)\r"), csv[0]);
		for (String row : csv)
			assertEquals(15, row.split(";", -1).length, row);
	}

	/** FT8 has no report rule for the contest files; a comment "1 < 2" holds a bare angle bracket. */
	@Test
	void exportsTakeAModeWithoutReportRuleAndACommentWithABareAngleBracket() throws Exception {
		// The FT8 edits go to a copy so exp.db stays unchanged; log is restored in finally.
		String keep = log;
		Path copy = dir.resolve("ft8.db");
		Files.copy(Path.of(log), copy);
		log = copy.toString();
		try {
			SQL s = new SQL();
			s.InitializeSQLite(dir.toString(), "ft8.db", false);
			s.ExecNonQuery("UPDATE log SET Mode = 'FT8'");
			s.ExecNonQuery("UPDATE log SET Kommentar = '<comment:5>1 < 2' WHERE Call = 'F4EXD'");
			s.Close();
			Path out = export("CSV");
			fire(main._loc._localize("txt_start"));
			assertEquals("4" + main._loc._localize("txt_csv_fin"), finish());
			// The comment with the bare bracket is expected as "1 " in this row.
			lines(file(out, ".csv"), "\\d\\d/\\d\\d/\\d{4};\\d\\d:\\d\\d;F4EXD;59;59;70cm;FT8;;;1 ;;;;\r?");
			export("Cabrillo");
			cabrilloData();
			assertEquals("4 QSO's (erfolgreich) im Cabrillo Format exportiert", finish());
			out = export("EDI (Reg1Test)");
			ediData();
			assertEquals("4 QSO's (erfolgreich) im EDI (Reg1Test) Format exportiert", finish());
			// A contact without a locator is written with JQ01AA in the locator column.
			lines(file(out, "_432MHz.EDI"), "\\d{6};\\d{4};F4EXD;[^;]*;;;;000;;JQ01AA;.*");
		} finally {
			log = keep;
		}
	}

	@Test
	void gmaWritesV2LinesLeavesOutContactsWithoutReferenceAndStopsWhenTheOwnCallIsNotGiven() throws Exception {
		String own = ownCall("DL9OWN");
		try {
			// Both option flags of the export page are cleared directly, and in this run the
			// export finishes without a start click.
			ep._rbtn_port_ja_check = false;
			ep._rbtn_ref_ja_check = false;
			Path out = export("GMA");
			// Three lines, because the contact without any reference is left out.
			assertEquals("3" + main._loc._localize("txt_gma_fin"), finish());
			String csv = file(out, ".csv");
			String d = ",\\d\\d/\\d\\d/\\d{4},\\d{4},";
			// Each v2 line holds own call, own reference, date, time, band, mode, call, their
			// reference and locator. The first contact's line carries OK/US-011, the second
			// reference in its field.
			lines(csv, "v2,DL9OWN,DL/SX-001" + d + "2m,SSB,DL1EXA,OK/US-011,JO61UA", "v2,DL9OWN,DL/SX-001" + d + "70cm,CW,OK2EXB,OK/US-010,JO70FA",
					"v2,DL9OWN,DL/SX-002" + d + "2m,CW,G3EXC,,");
			assertEquals(3, csv.split("\n").length);

			// With the own call empty, the export stops with the txt_own_Fehlt message, writes no
			// file and keeps the page open.
			ownCall("");
			out = export("GMA");
			fire("CANCEL");
			assertEquals(main._loc._localize("txt_own_Fehlt"), press(ButtonData.OK_DONE));
			assertEquals(0, Files.list(out).count());
			assertTrue(fx(() -> ep._btn_export.getVisible()));
			run(() -> ep._btn_export_close_click());
			closed();
		} finally {
			ownCall(own);
		}
	}

	/** With the positions of the reference database (Service\\BergePos.db) when it exists. */
	@Test
	void mapExportWritesTheActivatedAndWorkedSummitFilesAndCopiesThemToTheMapFolder() throws Exception {
		String service = starter._pfad_service;
		boolean had = anywheresoftware.b4a.keywords.Common.File.Exists(service, "BergePos.db");
		SQL s = new SQL();
		// had is read before this open creates BergePos.db, so finally deletes the file only if
		// the test created it.
		s.InitializeSQLite(service, "BergePos.db", true);
		s.ExecNonQuery("CREATE TABLE IF NOT EXISTS Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)");
		// One position for an activated summit, tagged by Cmt so the row can be removed
		// afterwards.
		s.ExecNonQuery("INSERT INTO Berge (Berg, Lat, Lon, Cmt) VALUES ('DL/SX-001', '51.5', '13.5', 'ExportTest')");
		try {
			Path out = export("Karte");
			closed();
			Path a = Files.list(out).filter(f -> f.getFileName().toString().startsWith("Summits_Activated_")).findFirst().get();
			Path w = Files.list(out).filter(f -> f.getFileName().toString().startsWith("Summits_Worked_")).findFirst().get();
			String akt = Files.readString(a), wrk = Files.readString(w);
			// Longitude comes first in Point(lon, lat): 13.5, then 51.5.
			assertTrue(akt.contains("Point(13.5, 51.5).transform(PROJECTION_4326, PROJECTION_MERC);\n    var TestPoint1_Attributes = {title: \"DL/SX-001\""), akt);
			assertTrue(akt.contains("title: \"DL/SX-002\"") && wrk.contains("title: \"DM/BM-004\"") && wrk.contains("title: \"OK/US-010\""));
			// Backslashes in the folder string are turned into slashes before Path.of.
			Path karten = Path.of(starter._pfad_karten.replace('\\', '/'));
			// The copies under fixed names in the Karten folder must equal the prefixed output
			// files.
			assertEquals(akt, Files.readString(karten.resolve("Summits_Activated.htm")));
			assertEquals(wrk, Files.readString(karten.resolve("Summits_Worked.htm")));
		} finally {
			s.ExecNonQuery("DELETE FROM Berge WHERE Cmt = 'ExportTest'");
			s.Close();
			if (!had) anywheresoftware.b4a.keywords.Common.File.Delete(service, "BergePos.db");
		}
	}

	/** Cancels the open contest data dialog; the page closes. */
	static void cancel() throws Exception {
		fire("Cancel");
		closed();
	}

	/**
	 * Database where the export page keeps saved contest data, read back in the Cabrillo and EDI
	 * tests.
	 */
	static Path store() {
		return Path.of(starter._pfad_service.replace('\\', '/'), "UD_UDX.db");
	}

	/** Fills the open Cabrillo contest data dialog and starts. */
	static void cabrilloData() throws Exception {
		run(() -> {
			ep._cd_cbr_contestname.setText("HSW-TEST");
			ep._cd_cbr_owncall.setText("DL9OWN/P");
			ep._cd_cbr_ownlocator.setText("JO62QM");
			ep._cd_cbr_ownname.setText("Otto Test");
			ep._cd_cbr_adress_1.setText("Hauptstr. 1");
			ep._cd_cbr_plz.setText("01234");
			ep._cd_cbr_city.setText("Dresden");
			ep._cd_cbr_email.setText("otto@example.org");
			ep._cd_cbr_club.setText("DOK S01");
			// Saving the personal data lets the fields come back from the store after starter's
			// in-memory contest data are cleared.
			ep._cd_save_perso.setChecked(true);
			return null;
		});
		fire(main._loc._localize("txt_start"));
	}

	/** Fills the open EDI contest data dialog and starts. */
	static void ediData() throws Exception {
		run(() -> {
			ep._cd_owncall.setText("DL9OWN");
			ep._cd_contestname.setText("UKW-TEST");
			ep._cd_ownlocator.setText("JO62QM");
			ep._cd_ownname.setText("Erna Test");
			ep._cd_adress_1.setText("Ringstr. 2");
			ep._cd_plz.setText("04109");
			ep._cd_city.setText("Leipzig");
			ep._cd_email.setText("erna@example.org");
			ep._cd_h_ant.setText("10");
			ep._cd_h_nn.setText("300");
			ep._cd_eq_144mhz.setText("IC-9700");
			ep._cd_bm_144mhz.setText("1");
			ep._cd_bm_432mhz.setText("2");
			ep._cd_edi_save_perso.setChecked(true);
			return null;
		});
		fire(main._loc._localize("txt_start"));
	}

	@Test
	void cabrilloWritesHeaderAndModeMappedQsoLinesAndKeepsTheContestData() throws Exception {
		String own = ownCall("DL9OWN");
		try {
			Path out = export("Cabrillo");
			cabrilloData();
			assertEquals("4 QSO's (erfolgreich) im Cabrillo Format exportiert", finish());
			String cbr = file(out, ".CBR");
			assertTrue(cbr.startsWith("START-OF-LOG: 3.0\nCREATED-BY: UDXLog "));
			assertTrue(cbr.endsWith("END-OF-LOG:\n"));
			lines(cbr, "CALLSIGN: DL9OWN/P", "CONTEST: HSW-TEST", "CATEGORY-OPERATOR: SINGLE-OP", "CATEGORY-MODE: MIXED", "GRID-LOCATOR: JO62QM",
					"NAME: Otto Test", "ADDRESS: Hauptstr. 1", "ADDRESS-CITY: Dresden", "ADDRESS-POSTALCODE: 01234", "EMAIL: otto@example.org", "CLUB: DOK S01");
			String d = " \\d{4}-\\d\\d-\\d\\d \\d{4} DL9OWN ";
			// Phone modes map to PH and CW stays CW. The band column holds 144 or 432, and each
			// report is padded to a fixed width.
			lines(cbr, "QSO:   144 PH" + d + "59      DL1EXA 59      ", "QSO:   432 CW" + d + "599     OK2EXB 599     ",
					"QSO:   144 CW" + d + "599     G3EXC  599     ", "QSO:   432 PH" + d + "59      F4EXD  59      ");
			assertEquals("4", count(cbr, "QSO: "));

			// A second export refills the dialog from the kept contest data.
			export("Cabrillo");
			assertEquals("HSW-TEST|DL9OWN/P|JO62QM|Otto Test|Dresden", fx(() -> ep._cd_cbr_contestname.getText() + "|" + ep._cd_cbr_owncall.getText() + "|"
					+ ep._cd_cbr_ownlocator.getText() + "|" + ep._cd_cbr_ownname.getText() + "|" + ep._cd_cbr_city.getText()));
			cancel();
			// With starter's contest map replaced by an empty one, the personal fields still come
			// back, so they are read from the store.
			starter._data_cbr = new anywheresoftware.b4a.objects.collections.Map();
			export("Cabrillo");
			assertEquals("Otto Test|Hauptstr. 1|01234|Dresden|otto@example.org|DOK S01", fx(() -> ep._cd_cbr_ownname.getText() + "|" + ep._cd_cbr_adress_1.getText() + "|"
					+ ep._cd_cbr_plz.getText() + "|" + ep._cd_cbr_city.getText() + "|" + ep._cd_cbr_email.getText() + "|" + ep._cd_cbr_club.getText()));
			cancel();
			// Exactly one stored name row, and its value does not contain the name as plain text.
			assertEquals("1|0", value(store(), "SELECT COUNT(*) || '|' || SUM(CAST(value AS TEXT) LIKE '%Otto%') FROM UD WHERE key = 'CD_CBR_OwnName'"));
		} finally {
			ownCall(own);
		}
	}

	@Test
	void ediWritesOneFilePerBandWithHeaderTotalsModeCodesAndKeepsTheContestData() throws Exception {
		Path out = export("EDI (Reg1Test)");
		ediData();
		assertEquals("4 QSO's (erfolgreich) im EDI (Reg1Test) Format exportiert", finish());
		// Two files, one per band.
		assertEquals(2, Files.list(out).count());
		String e2 = file(out, "_144MHz.EDI"), e70 = file(out, "_432MHz.EDI");
		assertTrue(e2.startsWith("[REG1TEST;1]\nTName=UKW-TEST\n"));
		lines(e2, "PCall=DL9OWN", "PWWLo=JO62QM", "PBand=144MHz", "RName=Erna Test", "RCity=Leipzig", "STXEq=IC-9700", "SAntH=10;300", "CQSOs=2,1", "\\[QSORecords;2\\]",
				"\\d{6};\\d{4};DL1EXA;1;59;;59;000;;JO61UA;\\d+;;N;N;", "\\d{6};\\d{4};G3EXC;2;599;;599;000;;JQ01AA;0;;;N;");
		lines(e70, "PBand=432MHz", "CQSOs=2,2", "\\[QSORecords;2\\]", "\\d{6};\\d{4};OK2EXB;2;599;;599;000;;JO70FA;\\d+;;N;N;", "\\d{6};\\d{4};F4EXD;1;59;;59;000;;JQ01AA;0;;;N;");
		for (String e : new String[] {e2, e70}) {
			Matcher m = Pattern.compile("CQSOP=(\\d+)\\n(?s).*CToSc=(\\d+)\\nCODXC=\\w+;(\\d+);").matcher(e);
			assertTrue(m.find());
			// CQSOP must equal CToSc times the band multiplier entered in ediData, 1 for 144 MHz
			// and 2 for 432 MHz. CODXC's number must equal CToSc.
			assertEquals(Integer.parseInt(m.group(2)) * (e == e2 ? 1 : 2), Integer.parseInt(m.group(1)));
			assertEquals(m.group(2), m.group(3));
		}

		// Clearing starter's EDI map shows that the personal fields come from the store, which
		// holds no plain-text copy of the name.
		starter._data_edi = new anywheresoftware.b4a.objects.collections.Map();
		export("EDI (Reg1Test)");
		assertEquals("Erna Test|Ringstr. 2|04109|Leipzig|erna@example.org|IC-9700", fx(() -> ep._cd_ownname.getText() + "|" + ep._cd_adress_1.getText() + "|"
				+ ep._cd_plz.getText() + "|" + ep._cd_city.getText() + "|" + ep._cd_email.getText() + "|" + ep._cd_eq_144mhz.getText()));
		cancel();
		assertEquals("0", value(store(), "SELECT SUM(CAST(value AS TEXT) LIKE '%Erna%') FROM UD"));
	}

	@Test
	void useFilterOfTheLogViewExportsOnlyTheFilteredRows() throws Exception {
		tablogview lv = main._page_logview;
		String[] old = fx(() -> new String[] {lv._vartoopenphat, lv._vartoopenfile, String.valueOf(lv._varnutzefilter)});
		Path out = Files.createTempDirectory(dir, "out");
		try {
			run(() -> {
				// The filter and the log view's file are set as the view would hold them. Its
				// export button then opens the export page with that file and with the filter
				// checkbox checked and visible.
				starter._varfilter = "Band = '70cm'";
				lv._varnutzefilter = true;
				lv._vartoopenphat = dir.toString();
				lv._vartoopenfile = "exp.db";
				lv._btn_export_flv_click();
				return null;
			});
			assertEquals(log, fx(() -> ep._lbl_export_in_datei.getText()));
			assertTrue(fx(() -> ep._chk_usefilter.getChecked() && ep._chk_usefilter.getVisible()));
			run(() -> {
				ep._lbl_export_phat.setText(out.toString());
				ep._spn_exp_format.setSelectedIndex(ep._spn_exp_format.getItems().IndexOf("SQL"));
				ep._btn_export_click();
				return null;
			});
			assertEquals("2" + main._loc._localize("txt_sql_fin"), finish());
			// Only the two 70cm contacts reach the SQL copy.
			assertEquals("F4EXD,OK2EXB", value(only(out, ".db"), CALLS));
		} finally {
			// Global filter, log view fields and the checkbox are restored so later exports run
			// unfiltered.
			run(() -> {
				starter._varfilter = "";
				lv._vartoopenphat = old[0];
				lv._vartoopenfile = old[1];
				lv._varnutzefilter = Boolean.parseBoolean(old[2]);
				ep._chk_usefilter.setChecked(false);
				ep._chk_usefilter.setVisible(false);
				return null;
			});
		}
	}
}
