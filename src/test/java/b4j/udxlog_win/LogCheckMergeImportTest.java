/*
 * Drives the running program's log check, merge service, ADIF export and import against SQLite log
 * files built in a temporary folder, then reads the results back over JDBC. The log helper fills a
 * file through the program's own table query, and rows flattens each row into one pipe-joined
 * string in the layout of the A to D constants, so tests compare whole contacts as strings.
 * Program calls run on the FX thread through FxApp, and answer waits for the message box each job
 * ends with. FxApp.start must run first so the program's pages and statics exist.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import javafx.scene.control.ButtonBar.ButtonData;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Log check, merging log files, importing into a log. */
class LogCheckMergeImportTest {
	/**
	 * Shared by all tests of the class; names such as current.db are reused, which is why log
	 * deletes before writing.
	 */
	static Path dir;
	/**
	 * Each constant starts with an empty id field, so log lets the database pick the id and rows
	 * yields the same string back; prefixing a digit, as in "1" + A, sets the id instead.
	 */
	static final String A = "|20240501|10:00|DL1AAA|59|57|2m|FM|DL/BW-001|DM/BM-002|<comment:5>hello<gridsquare:6>JN48aa<name:4>Hans",
			B = "|20240501|10:10|DL1CCC|599|579|14074|CW|DL/BW-001|DLFF-0001;DL/BW-002|",
			C = "|20240502|11:00|DL2DDD|59|59|70cm|SSB||DL/BW-003 Feldberg|",
			D = "|20240502|11:05|DL2EEE|59|59|2m|FM|DL/BW-004||";

	@BeforeAll
	static void start() throws Exception {
		// Returns at once if another test class already started the program.
		FxApp.start();
		dir = Files.createTempDirectory("udxmerge");
	}

	/** A log file made with the program's table, one row per "id|Datum|Zeit|Call|Send|Recive|Band|Mode|vomBerg|zumBerg|Kommentar". */
	static String log(String name, String... rows) throws Exception {
		Path f = dir.resolve(name);
		// Removing the old file makes every log call start from an empty table.
		Files.deleteIfExists(f);
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + f)) {
			// Uses the program's own create statement so the columns match what the program reads
			// and writes.
			c.createStatement().execute(starter._tablegenquery);
			for (String r : rows) {
				PreparedStatement p = c.prepareStatement("INSERT INTO log (id, Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
				// The -1 limit keeps trailing empty fields: D splits into 11 values ending in two
				// empty strings, while a plain split would drop them and v[9] would throw.
				String[] v = r.split("\\|", -1);
				// Only an empty id becomes NULL; every other empty field is stored as an empty
				// string.
				for (int i = 0; i < 11; i++) p.setObject(i + 1, i == 0 && v[0].isEmpty() ? null : v[i]);
				p.execute();
			}
		}
		return f.toString();
	}

	static List<String> query(String file, String sql) throws Exception {
		List<String> l = new ArrayList<>();
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + file); ResultSet r = c.createStatement().executeQuery(sql)) {
			while (r.next()) l.add(r.getString(1));
		}
		return l;
	}

	static List<String> rows(String file) throws Exception {
		// Under SQLite's || a NULL column makes the whole string NULL; ordering by Datum, Zeit,
		// Call makes the list independent of insert order.
		return query(file, "SELECT '|'||Datum||'|'||Zeit||'|'||Call||'|'||Send||'|'||Recive||'|'||Band||'|'||Mode||'|'||vomBerg||'|'||zumBerg||'|'||Kommentar FROM log ORDER BY Datum, Zeit, Call");
	}

	/**
	 * Polls about 10 seconds and returns null instead of failing, so callers can assert on the
	 * text themselves.
	 */
	static String answer(ButtonData d) throws Exception {
		for (int i = 0; i < 100; i++) {
			String t = FxApp.answer(d);
			if (t != null) { FxApp.settle(300); return t; }
			Thread.sleep(100);
		}
		return null;
	}

	/** Runs the log check on the current log, pressing "Next" while the log view shows rows; returns the summary. */
	static String check(List<String> shown) throws Exception {
		FxApp.onFx(() -> { logcheck._logcheck_start(); return null; });
		// Pressing OK_DONE on this first question lets the check run on the current log.
		assertEquals("Check the current log file or choose log files?", answer(ButtonData.OK_DONE));
		// Each round waits 1.5 seconds; an open box then is the summary, otherwise the calls shown
		// in the log view (column 2) are recorded, e.g. "DL1ABC,DL1ABC", and Next is pressed.
		// After 20 rounds the result is null.
		for (int i = 0; i < 20; i++) {
			FxApp.settle(1500);
			String t = FxApp.answer(ButtonData.OK_DONE);
			if (t != null) return t;
			shown.add(FxApp.onFx(() -> main._page_logview._tbl_log.getObject().getItems().stream().map(r -> String.valueOf(((Object[]) r)[2])).collect(Collectors.joining(","))));
			FxApp.onFx(() -> { main._page_logview._btn_dups_weiter_click(); return null; });
		}
		return null;
	}

	@Test
	void logCheckShowsDoublesAndReferenceFormsThenSummary() throws Exception {
		tablogview lv = main._page_logview;
		// The check changes the log view, filter and setup path that other tests share, so their
		// values are saved here and restored in finally.
		String pfad = main._setuppage._varlogpfad, sort = lv._varsort, filter = starter._varfilter, name = FxApp.onFx(servicemodul::_gendateiname);
		boolean sw = lv._switch_filter._getvalue();
		try {
			// With the path pointed at dir, the file written below under the program's generated
			// name becomes the current log.
			main._setuppage._varlogpfad = dir.toString();
			String x = "|20240501|10:00|DL1ABC|59|59|2m|FM||DL/BW-001|", y = "|20240501|10:05|DL2XYZ|59|59|2m|FM||DL/BW-002|";
			// x is an exact double, y and its copy differ only by the "Feldberg" text after the
			// reference, and D has no twin.
			log(name, x, x, y, y.replace("002", "002 Feldberg"), D);
			List<String> shown = new ArrayList<>();
			String sum = check(shown);
			assertEquals(List.of("DL1ABC,DL1ABC", "DL1ABC,DL1ABC", "DL2XYZ,DL2XYZ"), shown);
			assertEquals("Errors were shown or fixed.\n" + dir + "; " + name, sum);
			// Without doubles the same check must end with the no-errors summary.
			log(name, x, y, D);
			assertEquals("No errors found.\n\n" + dir + "; " + name, check(new ArrayList<>()));
		} finally {
			main._setuppage._varlogpfad = pfad;
			FxApp.onFx(() -> { lv._alterlogfile = false; lv._varsort = sort; starter._varfilter = filter; lv._switch_filter._setvalue(sw); lv._settologview(); return null; });
		}
	}

	@Test
	void logCheckSplitsReferencesByProgramme() throws Exception {
		Map m = FxApp.onFx(() -> servicemodul._ext_ref_map("DL/BW-002 Feldberg; DLFF-0001;EU-005;Feldberg"));
		// The free text "Feldberg" gets no entry; only recognised references are keyed by
		// programme.
		assertEquals("{GMA=DL/BW-002, WWFF=DLFF-0001, IOTA=EU-005}", m.getObject().toString());
	}

	static void merge(int how, String target, String... files) throws Exception {
		FxApp.onFx(() -> {
			// Tests pass 1 to merge into a new file and 2 to append to an existing one.
			merge_service._merge_appnew = (byte) how;
			merge_service._mergefileliste = Common.ArrayToList(files);
			merge_service._mergephat = dir.toString();
			merge_service._mergefile = target;
			merge_service._service_start();
			return null;
		});
		assertEquals("Zusammenfügen fertig", answer(ButtonData.OK_DONE));
	}

	@Test
	void mergeIntoNewFileThenAppendAddsOnlyNewRows() throws Exception {
		Files.deleteIfExists(dir.resolve("merged.db"));
		// B is in both inputs but must end up once.
		merge(1, "merged.db", log("a.db", A, B), log("b.db", B, C));
		String m = dir.resolve("merged.db").toString();
		assertEquals(List.of(A, B, C), rows(m));
		merge(2, "merged.db", log("c.db", C, D));
		assertEquals(List.of(A, B, C, D), rows(m));
	}

	@Test
	void mergeKeepsEveryContactOnceWhenIdsClash() throws Exception {
		// Both files use ids 1 and 2 for different contacts; the source also holds A again and D
		// at two different times.
		String t = log("t.db", "1" + A, "2" + B), s = log("s.db", "1" + C, "2" + A, "3" + D.replace("11:05", "11:06"), "4" + D);
		merge(2, "t.db", s);
		// Only A is dropped as a repeat; the copy of D at 11:06 is a different contact and sorts
		// after the 11:05 one.
		assertEquals(List.of(A, B, C, D, D.replace("11:05", "11:06")), rows(t));
	}

	static String importFile(String was, Path src, String target) throws Exception {
		import_page ip = main._page_import;
		FxApp.onFx(() -> {
			ip._import_pfad = src.getParent().toString();
			ip._import_datei = src.getFileName().toString();
			// The tests pass "0" with an .adi file and "1" with a log database.
			ip._import_was = was;
			b4xpages._showpage("import Page");
			servicemodul._progdiagalt("Import", ip._root);
			ip._import_z_pfad = dir.toString();
			ip._import_z_datei = target;
			ip._import_start();
			return null;
		});
		return answer(ButtonData.OK_DONE);
	}

	@Test
	void importOfExportedAdifIntoNewLogGivesSameContacts() throws Exception {
		String src = log("exp.db", A, B, C, D);
		Path out = Files.createDirectories(dir.resolve("adif"));
		export_page ex = main._page_export;
		FxApp.onFx(() -> { ex._lbl_export_in_datei.setText(src); ex._lbl_export_phat.setText(out.toString()); ex._varexpmode = "ADIF_All"; ex._export_start(); return null; });
		Path adi = null;
		// Polls up to 100 times for the first .adi file in out; adi stays null if none appears.
		for (int i = 0; i < 100 && adi == null; i++) {
			FxApp.settle(100);
			try (var l = Files.list(out)) { adi = l.filter(p -> p.toString().endsWith(".adi")).findFirst().orElse(null); }
		}
		answer(ButtonData.OK_DONE);
		Files.deleteIfExists(dir.resolve("fromadif.db"));
		assertEquals("4 QSO's", importFile("0", adi, "fromadif.db"));
		// Equal rows show that the Kommentar tags and references survive the export and import
		// round trip.
		assertEquals(rows(src), rows(dir.resolve("fromadif.db").toString()));
	}

	@Test
	void importOfLogDbAddsItsRowsAndEmptyAdifSaysSo() throws Exception {
		String cur = log("current.db", A, B);
		// other.db shares B with current.db, so only C and D are added and the box counts these
		// two.
		assertEquals("2 QSO's", importFile("1", Path.of(log("other.db", B, C, D)), "current.db"));
		assertEquals(List.of(A, B, C, D), rows(cur));
		// An ADIF header up to <EOH> with no records.
		Path empty = Files.writeString(dir.resolve("empty.adi"), "UDXLog ADIF Export File\n<adif_ver:5>3.0.4\n<EOH>\n");
		assertEquals("No entries", importFile("0", empty, "current.db"));
		assertEquals(4, rows(cur).size());
	}

	@Test
	void adifFieldsMapToLogColumns() throws Exception {
		// The second record has no date or time and gives both a qth and a sota_ref; the first
		// packs a comment containing "<" and ":".
		String adif = "export <programid:6>UDXLog <EOH>\n<QSO_DATE:8>20240503<TIME_ON:6>120500<CALL:6>DL9ZZZ<FREQ:6>14.074<MODE:3>FT8<RST_SENT:3>-10<RST_RCVD:3>-12"
				+ "<my_sota_ref:9>DL/BW-001<my_WFF:9>DLFF-0002<iota:6>EU-001<comment:9>a<b>c:d e<name:3>Eva<QSL_SENT:1>Y<QSLSDATE:8>20240504<QSLRDATE:8>20240510<eor>\n"
				+ "<call:5>DL8YY<band:3>40m<qth:18>DL/BW-003 Feldberg<sota_ref:9>DL/BW-003<my_city:9>DM/BM-001<eor>\n";
		String f = dir.resolve("parse.db").toString();
		Files.deleteIfExists(Path.of(f));
		assertEquals(2, (int) FxApp.onFx(() -> {
			SQL s = new SQL();
			s.InitializeSQLite(dir.toString(), "parse.db", true);
			s.ExecNonQuery(starter._tablegenquery);
			int n = main._page_import._adif_to_sql(adif, s);
			s.Close();
			return n;
		}));
		// The expected rows show the mapping: a missing date stays empty and the time becomes
		// 00:00, FREQ 14.074 becomes band 14074, both own references join with ";", my_city fills
		// vomBerg, and qth wins over sota_ref for zumBerg.
		assertEquals(List.of("||00:00|DL8YY|||40m||DM/BM-001|DL/BW-003 Feldberg|",
				"|20240503|12:05|DL9ZZZ|-10|-12|14074|FT8|DL/BW-001;DLFF-0002|EU-001|<comment:9>a<b>c:d e<name:3>Eva"), rows(f));
		// QSL_SENT, QSLSDATE and QSLRDATE land in QSL_SND, QSL_SND_Date and QSL_RCV.
		assertEquals(List.of("Y|20240504|20240510"), query(f, "SELECT QSL_SND||'|'||QSL_SND_Date||'|'||QSL_RCV FROM log WHERE Call = 'DL9ZZZ'"));
	}
}
