/*
 * Drives the running app's main page through three jobs and checks what they leave behind. The
 * first logs contacts, copies the log, and sends the ones awaiting QSL to an ADIF file through the
 * QSL and export pages. The second lists summit references on the SBW statement page, and the
 * third shows the info page. All tests share the main page in p, fetched once after the FX app
 * starts. The contact helper writes straight into that page's fields and presses save. UI work
 * runs on the FX thread through FxApp's fx and run, while waiting happens on the test thread.
 */
package b4j.udxlog_win;

import static b4j.udxlog_win.FxApp.fx;
import static b4j.udxlog_win.FxApp.press;
import static b4j.udxlog_win.FxApp.run;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.SQL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import javafx.scene.control.ButtonBar.ButtonData;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** QSL page (send by QSL state through the export page), SBW statement page and info page, from the main page's buttons. */
class QslSbwInfoJobsTest {
	/**
	 * Set once in start; every helper and test relies on start having run first.
	 */
	static b4xmainpage p;




	/** Fires the showing button with that text (the option dialog's start button). */
	static void fire(String text) throws Exception {
		// Polls up to 100 times, 100 ms apart, so the button has about ten seconds to appear
		// before the test fails.
		for (int i = 0; i < 100; i++) {
			// The scan runs on the FX thread over every window's scene, and the first visible
			// button with exactly this text is fired and ends it.
			if (fx(() -> {
				for (javafx.stage.Window w : javafx.stage.Window.getWindows())
					for (javafx.scene.Node n : w.getScene().getRoot().lookupAll(".button"))
						if (n.isVisible() && text.equals(((javafx.scene.control.Button) n).getText())) {
							((javafx.scene.control.Button) n).fire();
							return true;
						}
				return false;
			})) {
				// Gives the action the button started time to run before the caller checks its
				// results.
				FxApp.settle(400);
				return;
			}
			Thread.sleep(100);
		}
		fail("no button " + text);
	}

	/** Logs a contact on the main page with the given QSL sent item (index of spn_QSL_S) and references. */
	static void contact(String call, int qsl, String vom, String zum) throws Exception {
		// The spinner and both reference labels are set before the save, so the saved row takes
		// these values.
		run(() -> {
			p._spn_qsl_s.setSelectedIndex(qsl);
			p._lbl_call.setText(call);
			p._lbl_vomberg.setText(vom);
			p._lbl_zumberg.setText(zum);
			p._btn_save_click();
			return null;
		});
		// The save shows a dialog, which is closed with its cancel button before the next step.
		press(ButtonData.CANCEL_CLOSE);
		// Puts the QSL sent item back to the first entry so a later contact doesn't inherit this
		// one's state.
		run(() -> { p._spn_qsl_s.setSelectedIndex(0); return null; });
	}

	static String[] row(SQL s, String call) throws Exception {
		// Reads QSL_SND and the send date, with NULL turned into an empty string, from the first
		// row with that call; the call must have a row.
		return ((String[]) dbutils._executememorytable(s, "SELECT QSL_SND, IFNULL(QSL_SND_Date,'') FROM log WHERE Call = ?", new String[] {call}, 0).Get(0));
	}

	@BeforeAll
	static void start() throws Exception {
		FxApp.start();
		p = fx(() -> b4xpages._mainpage());
		// Waits up to 30 × 200 ms for the date label to be filled before any test uses the page.
		for (int i = 0; i < 30 && fx(() -> p._lbl_datum.getText()).isEmpty(); i++)
			FxApp.settle(200);
	}

	@Test
	void qslPageExportsTheContactsToSendAsAdifAndMarksThemSentWithTheDate() throws Exception {
		// items: "", Y, N, -, P, C, Y_C
		contact("DL1QSA", 4, "", "");
		contact("DL1QSB", 5, "", "");
		contact("DL1QSC", 2, "", "");
		Path dir = Files.createTempDirectory("udxqsl");
		// Works on a copy of the current log file, so the export's status updates never reach the
		// live log.
		Common.File.Copy(main._setuppage._varlogpfad, servicemodul._gendateiname(), dir.toString(), "qsl.db");
		SQL s = new SQL();
		s.InitializeSQLite(dir.toString(), "qsl.db", false);
		// Keeps only the three contacts of this test (DL1QS plus one character), so the counts
		// below don't depend on earlier contacts.
		s.ExecNonQuery("DELETE FROM log WHERE Call NOT LIKE 'DL1QS_'");
		s.Close();
		qsl_page q = main._page_qsl;
		export_page ep = main._page_export;
		// Captured so the end of the test can check that exporting from the QSL page leaves the
		// filter as it was.
		String filter = fx(() -> starter._varfilter);
		run(() -> {
			p._btn_qsl_click();
			// Points the page at the copied file and refills the list from it.
			q._lbl_qsl_datei.setText(dir.resolve("qsl.db").toString());
			q._fill_liste();
			return null;
		});
		assertEquals(2, (int) fx(() -> q._lv_qsl.getItems().getSize()));
		// Both rows must show their call followed by their QSL state, P for DL1QSA and C for
		// DL1QSB.
		assertTrue(fx(() -> q._lv_qsl.getItems().Get(0) + " " + q._lv_qsl.getItems().Get(1)).matches(".*DL1QSA.* P .*DL1QSB.* C"));
		// The export runs with an own call set; the finally block clears it again so later tests
		// start from the empty value.
		run(() -> { main._setuppage._lbl_own_call.setText("DL9OWN"); return null; });
		try {
			run(() -> {
				q._btn_qsl_export_click();
				ep._btn_export_click();
				ep._rbtn_port_nein.setSelected(true);
				return null;
			});
			// Starts the option dialog, which runs the export.
			fire(main._loc._localize("txt_start"));
			// The first message is the count, 2, followed by the txt_adif_fin text; the second
			// confirms the export ended.
			assertEquals("2" + main._loc._localize("txt_adif_fin"), press(ButtonData.OK_DONE));
			assertEquals("Export beendet", press(ButtonData.OK_DONE));
		} finally {
			run(() -> { main._setuppage._lbl_own_call.setText(""); return null; });
		}
		// The ADIF file is found by its .adi extension in the temp folder, where the export wrote
		// it.
		Path f = Files.list(dir).filter(x -> x.toString().endsWith(".adi")).findFirst().get();
		String adi = Files.readString(f);
		assertTrue(fx(() -> q._lbl_qsl_info.getText()).endsWith("2 QSO's: " + f), fx(() -> q._lbl_qsl_info.getText()));
		assertTrue(adi.contains("DL1QSA") && adi.contains("DL1QSB") && !adi.contains("DL1QSC"), adi);
		s.InitializeSQLite(dir.toString(), "qsl.db", false);
		String today = today();
		// Sending turns P into Y and C into Y_C and stamps today's date; the N contact keeps its
		// state and gets no date.
		assertArrayEquals(new String[] {"Y", today}, row(s, "DL1QSA"));
		assertArrayEquals(new String[] {"Y_C", today}, row(s, "DL1QSB"));
		assertArrayEquals(new String[] {"N", ""}, row(s, "DL1QSC"));
		s.Close();
		assertEquals(filter, fx(() -> starter._varfilter));
		assertFalse(ep._vonqsl);
		// nothing left to send: the page says so
		assertEquals(0, (int) fx(() -> q._lv_qsl.getItems().getSize()));
		run(() -> q._btn_qsl_export_click());
		assertEquals(main._loc._localize("txt_QSL_none"), press(ButtonData.OK_DONE));
		run(() -> b4xpages._closepage(q));
	}

	static String today() throws Exception {
		// Today's date as the service module gives it under "Date", used both for the send date
		// and for the SBW date.
		return (String) servicemodul._datum_ymd("").Get("Date");
	}

	@Test
	void sbwPageListsTheStpwReferencesOfTheLogWithTheirStationAndAnEmptyStatementWithoutThem() throws Exception {
		SQL t = new SQL();
		// Creates the statement database in the service folder with one reference-to-station row;
		// the finally block deletes it.
		t.InitializeSQLite(starter._pfad_service, "TPSX_Abrechnung.db", true);
		t.ExecNonQuery("CREATE TABLE Ref_St (Ref TEXT, Station TEXT)");
		t.ExecNonQuery("INSERT INTO Ref_St VALUES ('TPSX-001', 'Hohe Liebe')");
		t.Close();
		try {
			// DL2SBA carries a TPSX reference as vomBerg, DL2SBB three references as zumBerg, and
			// DL2SBC only a DL/SX one; the expected rows below show which of them are listed.
			contact("DL2SBA", 0, "TPSX-001", "");
			contact("DL2SBB", 0, "", "DM/BM-004;TPBM-002;TPXX-003");
			contact("DL2SBC", 0, "DL/SX-001", "");
			sbw_abrechnung sb = main._page_sbw_abrechung;
			run(() -> p._btn_call_sbw_abrechnung_click());
			ArrayList<String> rows = new ArrayList<>();
			// Copies the table items on the FX thread, then keeps this test's calls, joining the
			// date, call, field, reference and station columns (0, 2, 5, 6, 7).
			for (Object o : fx(() -> new ArrayList<Object>(sb._tv_sbw.getObject().getItems()))) {
				Object[] r = (Object[]) o;
				if (r[2].toString().startsWith("DL2SB")) rows.add(r[0] + "|" + r[2] + "|" + r[5] + "|" + r[6] + "|" + r[7]);
			}
			String d = servicemodul._datumformatieren_sbw(today());
			// Only DL2SBA and DL2SBB appear; from DL2SBB's three references only TPBM-002 is
			// listed, and with no Ref_St row its station stays empty.
			assertEquals(java.util.List.of(d + "|DL2SBA|vomBerg|TPSX-001|Hohe Liebe", d + "|DL2SBB|zumBerg|TPBM-002|"), rows);
			// Shape of the date: two digits, a separator, two digits, a separator, four digits.
			assertTrue(d.matches("\\d\\d\\D\\d\\d\\D\\d{4}"), d);
			// a log without such contacts gives an empty statement
			Path dir = Files.createTempDirectory("udxsbw");
			SQL s = new SQL();
			s.InitializeSQLite(dir.toString(), "leer.db", true);
			// The log table comes from the app's own create statement, so its columns match a real
			// log.
			s.ExecNonQuery(starter._tablegenquery);
			// The single contact has only a DL/SX reference, which the page does not list, so the
			// table comes out empty.
			s.ExecNonQuery("INSERT INTO log (Datum, Call, vomBerg) VALUES ('20240101', 'DL3X', 'DL/SX-001')");
			s.Close();
			run(() -> {
				sb._lbl_sbw_datei.setText(dir.resolve("leer.db").toString());
				sb._fill_tabelle();
				return null;
			});
			assertEquals(0, (int) fx(() -> sb._tv_sbw.getObject().getItems().size()));
			run(() -> b4xpages._closepage(sb));
		} finally {
			Common.File.Delete(starter._pfad_service, "TPSX_Abrechnung.db");
		}
	}

	@Test
	void infoPageShowsProgramVersionSummitListVersionAndInfoText() throws Exception {
		info i = main._page_info;
		run(() -> p._btn_info_click());
		// The version label is "UDXLog " followed by main's version string.
		assertEquals("UDXLog " + main._varversion, fx(() -> i._lbl_vers.getText()));
		assertEquals(starter._vers_bergliste, fx(() -> i._lbl_vers_berg.getText()));
		assertEquals(main._loc._localize("txt_lbl_info"), fx(() -> i._lbl_info.getText()));
		// A label with a scene shows the page is attached to the window.
		assertTrue(fx(() -> i._lbl_info.getObject().getScene() != null));
		run(() -> b4xpages._closepage(i));
	}
}
