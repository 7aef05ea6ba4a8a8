/*
 * Drives the main log page through its handlers and checks the form, its dialogs and the SQLite
 * files behind it. start() opens the app and remembers the setup switches, user.dir and the
 * highest Calls rowid, then waits for the clock to fill the date; restore() puts them back and
 * deletes what the tests wrote. Each test fills fields with fill or type, acts through handler
 * calls, click or key, answers dialogs with press, and reads results back through q and one.
 * Several tests end by clicking clear three times so the form is empty again.
 */
package b4j.udxlog_win;

import static b4j.udxlog_win.FxApp.fx;
import static b4j.udxlog_win.FxApp.press;
import static b4j.udxlog_win.FxApp.run;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4j.objects.SQL;
import java.util.concurrent.Callable;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Window;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Main page jobs: log contacts, entry help, clear and shadow list, contest numbers, worked statistics, toggles. */
class MainPageJobsTest {
	/**
	 * p is the main page all tests act on; flags and minutes keep the start values of the five
	 * setup switches and the worked-before minutes, in the order restore() writes them back.
	 */
	static b4xmainpage p;
	static boolean[] flags;
	static byte minutes;
	/**
	 * lastCall is the highest Calls rowid before any test, so restore() can delete just the rows
	 * added since; dir keeps the original user.dir.
	 */
	static String lastCall, dir;

	@BeforeAll
	static void start() throws Exception {
		FxApp.start();
		p = fx(() -> b4xpages._mainpage());
		setup_page s = main._setuppage;
		flags = new boolean[] {s._varsetup3_save_namen, s._varsetup3_save_locator, s._varsetup3_save_qsl, s._varsetup3_fillzumberg, s._varsetup3_workb4};
		minutes = s._varsetup3_workb4_zeit;
		lastCall = q(starter._pfad_service, "calls.db", "SELECT MAX(rowid) FROM Calls");
		dir = System.getProperty("user.dir");
		// user.dir points at FxApp.home while the tests run; restore() sets it back first.
		System.setProperty("user.dir", FxApp.home.toString());
		// Waits at most 30 × 200 ms = 6 s for the page clock to fill the date label, since tests
		// read and compare that date.
		for (int i = 0; i < 30 && fx(() -> p._lbl_datum.getText()).isEmpty(); i++)
			FxApp.settle(200);
	}

	/** Puts back the settings, program folder, stored call infos and log rows these tests made. */
	@AfterAll
	static void restore() throws Exception {
		System.setProperty("user.dir", dir);
		setup_page s = main._setuppage;
		s._varsetup3_save_namen = flags[0];
		s._varsetup3_save_locator = flags[1];
		s._varsetup3_save_qsl = flags[2];
		s._varsetup3_fillzumberg = flags[3];
		s._varsetup3_workb4 = flags[4];
		s._varsetup3_workb4_zeit = minutes;
		// The stored Name, Locator and QSL infos of the test call go through the program's own
		// delete routine before starter._sql_t is closed.
		fx(() -> {
			for (String w : new String[] {"Name", "Locator", "QSL"})
				service_zusatz_info._deletecall(w, "DL9TST");
			starter._sql_t.Close();
			return null;
		});
		// The list holds every call the tests save into today's log, including the empty call of
		// the confirm test; the dated-file test writes to its own file, removed below.
		if (anywheresoftware.b4a.keywords.Common.File.Exists(s._varlogpfad, todaysLog()))
			q(s._varlogpfad, todaysLog(), "DELETE FROM log WHERE Call IN ('DL9TST', 'A1AA', 'B2BB', '', 'DL1CON', 'DL3REF', 'DL4ZB', 'DL5NEW', 'DL5OLD')");
		// Rows numbered above lastCall are the Calls entries counted during the tests.
		q(starter._pfad_service, "calls.db", "DELETE FROM Calls WHERE rowid > " + lastCall);
		// The log folder may hold backslashes, so they become slashes before Path.of.
		java.nio.file.Files.deleteIfExists(java.nio.file.Path.of(s._varlogpfad.replace('\\', '/'), "UDXLog_2024_02_29.db"));
	}

	/** Runs one statement on a db file; a SELECT returns its first value. */
	static String q(String dir, String file, String query, Object... args) throws Exception {
		// A new connection is opened and closed on every call. Only text starting with the
		// upper-case word SELECT returns a value, so an INSERT ... SELECT, as in the worked-before
		// test, runs as a non-query; args bind to the ? marks in order.
		SQL c = new SQL();
		c.InitializeSQLite(dir, file, false);
		try {
			if (query.startsWith("SELECT")) return c.ExecQuerySingleResult2(query, anywheresoftware.b4a.keywords.Common.ArrayToList(args));
			c.ExecNonQuery2(query, anywheresoftware.b4a.keywords.Common.ArrayToList(args));
			return null;
		} finally {
			c.Close();
		}
	}




	/**
	 * First value of a query on a file in the configured log folder.
	 */
	static String one(String file, String query) throws Exception {
		return q(main._setuppage._varlogpfad, file, query);
	}

	/**
	 * File name of today's log as servicemodul._gendateiname builds it; used both for reading and
	 * for cleanup.
	 */
	static String todaysLog() throws Exception {
		return servicemodul._gendateiname();
	}

	/** Fills call, band, mode and sent report as the user does. */
	static void fill(String call, String band, String mode, String send) throws Exception {
		run(() -> {
			// Band and mode are picked by item text. The sent report is set after the band because
			// in contest mode a band change rewrites it, as the contest test shows.
			p._spinner1.setSelectedIndex(p._spinner1.getItems().IndexOf(band));
			p._spinner2.setSelectedIndex(p._spinner2.getItems().IndexOf(mode));
			p._lbl_call.setText(call);
			p._lbl_send.setText(send);
			return null;
		});
	}

	/** Save, then OK on the "saved" box. */
	static void save() throws Exception {
		run(() -> { p._btn_save_click(); return null; });
		press(ButtonData.CANCEL_CLOSE);
	}

	static void click(Node n, int count) throws Exception {
		// A primary-button MOUSE_CLICKED with the given click count is posted with runLater and
		// not waited for, so a handler that opens a dialog does not hold the test; the 400 ms
		// settle lets the handler run first.
		Platform.runLater(() -> Event.fireEvent(n, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, count,
				false, false, false, false, true, false, false, true, false, false, null)));
		FxApp.settle(400);
	}

	/** Types text one key at a time into a field (each key raises TextChanged). */
	static void type(anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper f, String text) throws Exception {
		// Each character goes in by its own call, so the field sees one change per key instead of
		// one change with the whole text.
		for (char c : text.toCharArray())
			fx(() -> { f.setText(f.getText() + c); return null; });
		FxApp.settle(300);
	}

	/**
	 * Depth-first search for a visible Button whose text matches exactly; null when none does.
	 */
	static Button button(Node n, String text) {
		if (n instanceof Button b && b.getText().equals(text) && b.isVisible()) return b;
		if (n instanceof javafx.scene.Parent pa)
			for (Node c : pa.getChildrenUnmodifiable()) {
				Button b = button(c, text);
				if (b != null) return b;
			}
		return null;
	}

	@Test
	void clockFillsDateAndTimeAndSaveWritesTheContactAndItsCallInfo() throws Exception {
		// The clock toggle starts on, so the time reads hh:mm and the date passes
		// servicemodul._testdate.
		assertTrue(fx(() -> p._btn_updatetime.getChecked()));
		assertTrue(fx(() -> p._lbl_zeit.getText()).matches("\\d\\d:\\d\\d"));
		assertTrue(servicemodul._testdate(fx(() -> p._lbl_datum.getText())));
		// Storing name, locator and QSL is switched on so the save also fills the call info maps
		// and calls.db; restore() resets these switches.
		main._setuppage._varsetup3_save_namen = true;
		main._setuppage._varsetup3_save_locator = true;
		main._setuppage._varsetup3_save_qsl = true;
		fill("DL9TST", "70cm", "SSB", "57");
		run(() -> {
			p._lbl_recive.setText("55");
			p._lbl_vomberg.setText("DL/SX-001");
			p._lbl_zumberg.setText("DM/SX-002");
			p._lbl_bemerkung.setText("nice");
			p._lbl_locator_in.setText("JO61UA");
			p._box_name.setText("Otto");
			p._spn_qsl_s.setSelectedIndex(3);
			return null;
		});
		save();
		// Worked: the comment field gets tagged parts, each with its text length (nice has 4
		// letters, JO61UA 6, Otto 4); QSL index 3 is stored as -, and the final 1 is COUNT(*), so
		// exactly one row.
		assertEquals("DL9TST|57|55|70cm|SSB|DL/SX-001|DM/SX-002|<comment:4>nice<gridsquare:6>JO61UA<name:4>Otto|-|1",
				one(todaysLog(), "SELECT Call||'|'||Send||'|'||Recive||'|'||Band||'|'||Mode||'|'||vomBerg||'|'||zumBerg||'|'||Kommentar||'|'||QSL_SND||'|'||COUNT(*) FROM log WHERE Call = 'DL9TST'"));
		assertEquals("Otto", starter._callname.Get("DL9TST"));
		assertEquals("JO61UA", starter._callloc.Get("DL9TST"));
		assertEquals("-", starter._callqsl.Get("DL9TST"));
		// Counter 1 means calls.db counted the call once.
		assertEquals("1", q(starter._pfad_service, "calls.db", "SELECT Counter FROM Calls WHERE Call = 'DL9TST'"));
		// Clear works in rounds (see the clear test), so three clicks bring the whole form back to
		// empty for the next test.
		run(() -> { p._varclearaftersafe = true; p._btn_clear_click(); p._btn_clear_click(); p._btn_clear_click(); return null; });
	}

	@Test
	void severalCallsGiveOneRowEachAndAnEmptyCallIsSavedOnlyWhenConfirmed() throws Exception {
		// A semicolon splits the call field into two calls, each saved as its own row.
		fill("A1AA;B2BB", "2m", "FM", "59");
		save();
		assertEquals("2", one(todaysLog(), "SELECT COUNT(*) FROM log WHERE Call IN ('A1AA', 'B2BB')"));
		String before = one(todaysLog(), "SELECT COUNT(*) FROM log");
		fill("", "2m", "FM", "59");
		// With an empty call the save asks first; answering with CANCEL_CLOSE, whose text holds
		// txt_QSO_Data_3, writes nothing, as the unchanged row count shows.
		run(() -> { p._btn_save_click(); return null; });
		assertTrue(press(ButtonData.CANCEL_CLOSE).contains(main._loc._localize("txt_QSO_Data_3")));
		assertEquals(before, one(todaysLog(), "SELECT COUNT(*) FROM log"));
		// The second try answers with the NO-type button, which goes on to save, then the saved
		// box is closed; one row with an empty call follows.
		run(() -> { p._btn_save_click(); return null; });
		press(ButtonData.NO);
		press(ButtonData.CANCEL_CLOSE);
		assertEquals("1", one(todaysLog(), "SELECT COUNT(*) FROM log WHERE Call = ''"));
	}

	@Test
	void enteredDateAndSaveModeNameTheLogFile() throws Exception {
		// Save mode and shown date are kept so finally can restore them even if an assert fails.
		int mode = fx(() -> main._setuppage._spinnersavemode._getselectedindex());
		String date = fx(() -> p._lbl_datum.getText());
		try {
			// Save mode index 3 puts the date into the file name, and the clock is stopped so it
			// does not overwrite the date entered below.
			run(() -> { main._setuppage._spinnersavemode._setselectedindex(3); p._btn_updatetime.setChecked(false); return null; });
			// Checks the name builder for the day used below before relying on it.
			assertEquals("UDXLog_2024_02_29.db", servicemodul._gendateiname2(b4j.example.dateutils._setdate(2024, 2, 29)));
			fill("DL2OLD", "2m", "FM", "59");
			run(() -> { p._lbl_datum.setText(servicemodul._datumformatieren("20240229")); return null; });
			run(() -> { p._btn_save_click(); return null; });
			// The dialog on save names the target file; the saved box is closed after it.
			assertTrue(press(ButtonData.NO).contains("UDXLog_2024_02_29.db"));
			press(ButtonData.CANCEL_CLOSE);
			assertEquals("20240229", one("UDXLog_2024_02_29.db", "SELECT Datum FROM log WHERE Call = 'DL2OLD'"));
		} finally {
			run(() -> { main._setuppage._spinnersavemode._setselectedindex(mode); p._lbl_datum.setText(date); p._btn_updatetime.setChecked(true); return null; });
		}
	}

	@Test
	void clearEmptiesInRoundsAndTheShadowListBringsAnUnsavedCallBack() throws Exception {
		try {
			// Starting at round 0 makes the first click the first round.
			p._varclearround = 0;
			fill("OE5XYZ", "23cm", "CW", "599");
			run(() -> { p._lbl_vomberg.setText("DL/SX-001"); p._lbl_zumberg.setText("OE/OO-001"); p._lbl_bemerkung.setText("later"); return null; });
			run(() -> { p._btn_clear_click(); return null; });
			// Round one empties call, zumberg and remark but keeps vomberg and the band.
			assertEquals("|||DL/SX-001|23cm", fx(() -> p._lbl_call.getText() + "|" + p._lbl_zumberg.getText() + "|" + p._lbl_bemerkung.getText() + "|" + p._lbl_vomberg.getText() + "|" + p._spinner1.getValue()));
			run(() -> { p._btn_clear_click(); return null; });
			// Round two still keeps vomberg but resets band and mode to 2m and FM.
			assertEquals("DL/SX-001|2m|FM", fx(() -> p._lbl_vomberg.getText() + "|" + p._spinner1.getValue() + "|" + p._spinner2.getValue()));
			run(() -> { p._btn_clear_click(); return null; });
			// Round three empties vomberg too.
			assertEquals("", fx(() -> p._lbl_vomberg.getText()));
			// A double click on label4 opens the shadow list; its first entry is the cleared,
			// unsaved contact, listed as call, band and mode.
			click((Node) p._label4.getObject(), 2);
			fx(() -> {
				for (Window w : Window.getWindows())
					if (w.isShowing() && w.getScene().getRoot() instanceof DialogPane d && d.getContent() instanceof ListView<?> lv) {
						assertTrue(String.valueOf(lv.getItems().get(0)).startsWith("OE5XYZ, 23cm,CW"));
						lv.getSelectionModel().select(0);
					}
				return null;
			});
			// Confirming the selected entry writes call, zumberg, remark, band and mode back into
			// the form.
			FxApp.answer(ButtonData.OK_DONE);
			FxApp.settle(400);
			assertEquals("OE5XYZ|OE/OO-001|later|23cm|CW", fx(() -> p._lbl_call.getText() + "|" + p._lbl_zumberg.getText() + "|" + p._lbl_bemerkung.getText() + "|" + p._spinner1.getValue() + "|" + p._spinner2.getValue()));
		} finally {
			run(() -> { p._varclearaftersafe = true; p._btn_clear_click(); p._btn_clear_click(); p._btn_clear_click(); return null; });
		}
	}

	@Test
	void contestModeWritesTheNextSerialOfTheBand() throws Exception {
		// With sent report 59001 the save shows a question whose text holds txt_ContestMode_1,
		// answered with the NO-type button.
		fill("DL1CON", "2m", "FM", "59001");
		save();
		assertTrue(press(ButtonData.NO).contains(main._loc._localize("txt_ContestMode_1")));
		// The serial is kept per band: 2m counts on to 59002, 13cm has no contest contact yet and
		// shows 59001, and back on 2m it reads 59002 again.
		assertEquals("59002", fx(() -> p._lbl_send.getText()));
		run(() -> { p._spinner1.setSelectedIndex(p._spinner1.getItems().IndexOf("13cm")); return null; });
		assertEquals("59001", fx(() -> p._lbl_send.getText()));
		run(() -> { p._spinner1.setSelectedIndex(p._spinner1.getItems().IndexOf("2m")); return null; });
		assertEquals("59002", fx(() -> p._lbl_send.getText()));
		// Leaves contest mode and sets a plain report for the tests that follow.
		run(() -> { p._contestmode = 0; p._lbl_send.setText("59"); return null; });
	}

	@Test
	void logLabelsShowTheWorkedTotalsOfTheReference() throws Exception {
		fill("DL3REF", "23cm", "FM", "59");
		run(() -> { p._lbl_vomberg.setText("DM/NS-101"); p._lbl_zumberg.setText("DL/SX-003"); return null; });
		save();
		// The references are entered again so both log labels look up the just-saved ones.
		run(() -> { p._lbl_vomberg.setText("DM/NS-101"); p._lbl_zumberg.setText("DL/SX-003"); return null; });
		// A single click on each log label opens a box of worked totals, read back through press;
		// each must start with its reference and count the one 23cm contact.
		click((Node) p._lbl_log_zum.getObject(), 1);
		String zum = press(ButtonData.OK_DONE);
		click((Node) p._lbl_log_vom.getObject(), 1);
		String vom = press(ButtonData.OK_DONE);
		assertTrue(zum.startsWith("DL/SX-003") && zum.contains("23cm: 1"), zum);
		assertTrue(vom.startsWith("DM/NS-101") && vom.contains("23cm: 1"), vom);
		run(() -> { p._varclearaftersafe = true; p._btn_clear_click(); p._btn_clear_click(); p._btn_clear_click(); return null; });
	}

	static String style(Object node) {
		return ((Node) node).getStyle();
	}

	@Test
	void aCallLoggedShortlyBeforeProposesItsReferenceAndAMissingBand() throws Exception {
		// Fill-zumberg on lets the page propose data from a call logged shortly before; finally
		// resets it from flags.
		main._setuppage._varsetup3_fillzumberg = true;
		try {
			fill("DL4ZB", "70cm", "FM", "59");
			run(() -> { p._lbl_zumberg.setText("DM/BM-001"); p._btn_save_click(); return null; });
			press(ButtonData.NO);
			fill("DL4ZB", "70cm", "FM", "59");
			// Calling the focus-lost handler with false brings up the proposal whose Band, Call,
			// QTH button is then fired.
			run(() -> { p._lbl_call_focuschanged(false); return null; });
			fx(() -> { button((Node) p._root.getObject(), "Band, Call, QTH").fire(); return null; });
			FxApp.settle(300);
			// The proposal takes the saved reference and moves the band from the logged 70cm to
			// 2m.
			assertEquals("DM/BM-001|2m", fx(() -> p._lbl_zumberg.getText() + "|" + p._spinner1.getValue()));
		} finally {
			main._setuppage._varsetup3_fillzumberg = flags[3];
			run(() -> { p._varclearaftersafe = true; p._btn_clear_click(); p._btn_clear_click(); p._btn_clear_click(); return null; });
		}
	}

	@Test
	void workedBeforeMarksACallLoggedWithinTheSetMinutesOnly() throws Exception {
		fill("DL5NEW", "2m", "FM", "59");
		save();
		// Now minus the zone offset, formatted in the default zone, gives the UTC clock time, so
		// the HH:mm value below lies 40 minutes before now in UTC.
		long utc = System.currentTimeMillis() - java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis());
		// Copies the date of the fresh DL5NEW row into a DL5OLD row with that earlier time.
		q(main._setuppage._varlogpfad, todaysLog(), "INSERT INTO log (ID, Datum, Zeit, Call) SELECT 1, Datum, ?, 'DL5OLD' FROM log WHERE Call = 'DL5NEW'",
				new java.text.SimpleDateFormat("HH:mm").format(utc - 40 * anywheresoftware.b4a.keywords.DateTime.TicksPerMinute));
		// With a 30-minute window DL5NEW, just logged, is inside and DL5OLD, 40 minutes back, is
		// outside.
		main._setuppage._varsetup3_workb4_zeit = 30;
		Object call = p._lbl_call.getObject();
		try {
			// Emptying the field first makes setting the call a real text change, so the check
			// runs each time.
			run(() -> { p._lbl_call.setText(""); p._lbl_call.setText("DL5NEW"); return null; });
			// With worked-before off, not even DL5NEW is marked.
			assertTrue(style(call).contains("-fx-text-fill: black"), style(call));
			main._setuppage._varsetup3_workb4 = true;
			run(() -> { p._lbl_call.setText(""); p._lbl_call.setText("DL5NEW"); return null; });
			assertTrue(style(call).contains("-fx-text-fill: red") && style(call).contains("bold"), style(call));
			run(() -> { p._lbl_call.setText(""); p._lbl_call.setText("DL5OLD"); return null; });
			assertTrue(style(call).contains("-fx-text-fill: black"), style(call));
		} finally {
			main._setuppage._varsetup3_workb4 = flags[4];
			run(() -> { p._lbl_call.setText(""); return null; });
		}
	}

	@Test
	void referencesAndLocatorAreCheckedAndCompletedWhileTyping() throws Exception {
		// Typed in lower case with spaces, the reference is upper-cased and formatted as
		// DM/BM-001.
		type(p._lbl_zumberg, "dm bm 001");
		assertEquals("DM/BM-001", fx(() -> p._lbl_zumberg.getText()));
		type(p._lbl_locator_in, "jo6");
		// Three characters are not a full locator, so the field is styled RED; after six the text
		// is upper-cased and the style goes back to Transparent.
		assertTrue(style(p._lbl_locator_in.getObject()).contains("RED"));
		type(p._lbl_locator_in, "1ua");
		assertEquals("JO61UA", fx(() -> p._lbl_locator_in.getText()));
		assertTrue(style(p._lbl_locator_in.getObject()).contains("Transparent"));
		run(() -> { p._lbl_zumberg.setText(""); p._lbl_locator_in.setText(""); return null; });
	}

	@Test
	void togglesActAndTheirSettingsAreStoredForTheNextStart() throws Exception {
		try {
			// With the clock off the time still reads 00:00 after 1.5 s and the button shows RED;
			// switched on, the clock replaces it within 1.5 s.
			run(() -> { p._btn_updatetime.setChecked(false); p._lbl_zeit.setText("00:00"); return null; });
			FxApp.settle(1500);
			assertEquals("00:00", fx(() -> p._lbl_zeit.getText()));
			assertTrue(style(p._btn_updatetime.getObject()).contains("RED"));
			run(() -> { p._btn_updatetime.setChecked(true); return null; });
			FxApp.settle(1500);
			assertNotEquals("00:00", fx(() -> p._lbl_zeit.getText()));
			// Always-on-top and the map act on their windows at once; take_loc then fills the
			// locator from the zumberg reference.
			run(() -> { p._chk_alwaysontop.setChecked(true); p._view_karte.setChecked(true); p._view_profil.setChecked(true); return null; });
			assertTrue(fx(() -> main._mainform.stage.isAlwaysOnTop() && main._page_osm_karte._form.stage.isShowing()));
			run(() -> { p._lbl_zumberg.setText("DM/SX-002"); p._lbl_locator_in.setText(""); p._take_loc.setChecked(true); return null; });
			assertEquals("JO60NN", fx(() -> p._lbl_locator_in.getText()));
			// OnTop, View and View_Profil in Setup.db must all be 1; ordering by key keeps the
			// joined string stable.
			assertEquals("1|1|1", q(starter._pfad_service, "Setup.db", "SELECT group_concat(value, '|') FROM (SELECT value FROM OSM WHERE key IN ('OnTop', 'View', 'View_Profil') ORDER BY key)"));
		} finally {
			run(() -> { p._chk_alwaysontop.setChecked(false); p._view_profil.setChecked(false); p._view_karte.setChecked(false); p._take_loc.setChecked(false); p._lbl_zumberg.setText(""); p._lbl_locator_in.setText(""); return null; });
		}
		// After finally, switching off must have dropped always-on-top and hidden the map window.
		assertFalse(fx(() -> main._mainform.stage.isAlwaysOnTop() || main._page_osm_karte._form.stage.isShowing()));
	}

	/**
	 * Fires KEY_PRESSED with the given key and shift state straight at the node, without moving
	 * focus there first.
	 */
	static void key(Object field, javafx.scene.input.KeyCode code, boolean shift) throws Exception {
		fx(() -> { Event.fireEvent((Node) field, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_PRESSED, "", "", code, shift, false, false, false)); return null; });
	}

	@Test
	void tabWalksTheEntryFieldsAndASecondEscapeClearsTheContact() throws Exception {
		// TAB moves vomberg to call to zumberg; shift+TAB from call goes back to vomberg.
		key(p._lbl_vomberg.getObject(), javafx.scene.input.KeyCode.TAB, false);
		assertSame(p._lbl_call.getObject(), fx(() -> main._mainform.stage.getScene().getFocusOwner()));
		key(p._lbl_call.getObject(), javafx.scene.input.KeyCode.TAB, false);
		assertSame(p._lbl_zumberg.getObject(), fx(() -> main._mainform.stage.getScene().getFocusOwner()));
		key(p._lbl_call.getObject(), javafx.scene.input.KeyCode.TAB, true);
		assertSame(p._lbl_vomberg.getObject(), fx(() -> main._mainform.stage.getScene().getFocusOwner()));
		run(() -> { p._lbl_call.setText("DL7ESC"); p._lbl_bemerkung.setText("x"); return null; });
		// The first ESC empties only the call and keeps the remark; a second ESC clears the rest.
		key(p._lbl_call.getObject(), javafx.scene.input.KeyCode.ESCAPE, false);
		assertEquals("|x", fx(() -> p._lbl_call.getText() + "|" + p._lbl_bemerkung.getText()));
		key(p._lbl_call.getObject(), javafx.scene.input.KeyCode.ESCAPE, false);
		assertEquals("", fx(() -> p._lbl_bemerkung.getText()));
	}
}
