/*
 * Saves contacts through the main page, then works the log view, its filter page, the edit page
 * and the multi-row menu by calling their handlers on the FX thread, and checks what each shows
 * against SQL run on the log file the view has loaded. All tests write into one shared log, so
 * each uses its own call prefix and day of the current UTC year, and expected counts are taken
 * from the database rather than fixed. After each test, closePages dismisses open boxes, clears
 * the filter and closes the pages so the next test starts from the main page. Most steps end with
 * a settle or a polling answer because the handlers queue further FX work.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.stage.Window;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Log view, filter and edit pages on contacts saved by the main page. */
class LogViewJobsTest {
	/**
	 * The program's single page instances, shared with every other test class.
	 */
	static tablogview lv;
	static tablogfilter flt;
	static b4xmainpage mp;
	static String year;

	@BeforeAll
	static void start() throws Exception {
		FxApp.start();
		lv = main._page_logview;
		flt = main._page_logfilter;
		mp = FxApp.onFx(() -> b4xpages._mainpage());
		// Dates are built as year + mmdd, giving the eight-digit yyyymmdd value the Datum column
		// holds.
		year = String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.YEAR));
	}

	@AfterEach
	void closePages() throws Exception {
		while (FxApp.answer(ButtonData.OK_DONE) != null) FxApp.settle(200);
		// Clears the filter first so the view reopened by the next test is not narrowed.
		FxApp.onFx(() -> { flt._btn_clearfilter_click(); lv._b4xpage_closerequest(); lv._btn_cancel_click(); b4xpages._closepage(main._page_logedit); b4xpages._closepage(main._page_export); return null; });
		FxApp.settle(300);
	}

	/** Saves a contact through the main page (date mmdd of this year) and presses OK on its "saved" box. */
	static void save(String call, String myRef, String theirRef, String band, String mode, String mmdd) throws Exception {
		FxApp.onFx(() -> {
			mp._lbl_datum.setText(servicemodul._datumformatieren(year + mmdd));
			mp._lbl_zeit.setText("10:00");
			mp._lbl_call.setText(call);
			mp._lbl_vomberg.setText(myRef);
			mp._lbl_zumberg.setText(theirRef);
			mp._spinner1.setSelectedIndex(mp._spinner1.getItems().IndexOf(band));
			mp._spinner2.setSelectedIndex(mp._spinner2.getItems().IndexOf(mode));
			mp._btn_save_click();
			return null;
		});
		// The saved box is closed with its CANCEL_CLOSE button; the assertion fails if no box
		// appears within about 5 seconds.
		assertNotNull(answer(ButtonData.CANCEL_CLOSE));
	}

	/** Waits for a message box and presses the given button; returns its text. */
	static String answer(ButtonData d) throws Exception {
		// The sleep sits in the update part, so the loop waits 100 ms after each failed try, about
		// 5 seconds in all, then returns null.
		for (int i = 0; i < 50; i++, Thread.sleep(100)) {
			String t = FxApp.answer(d);
			if (t != null) {
				FxApp.settle(300);
				return t;
			}
		}
		return null;
	}

	/** Opens the log view from the main page on the given day (the day filter of a new setup). */
	static void openLogView(String mmdd) throws Exception {
		FxApp.onFx(() -> { mp._lbl_datum.setText(servicemodul._datumformatieren(year + mmdd)); mp._btn_call_logview_click(); return null; });
		// The view loads its rows through queued work, hence the longer wait.
		FxApp.settle(800);
	}

	/** One value from the current log file. */
	static String q(String query) throws Exception {
		SQL s = new SQL();
		// Reads the file the log view currently has loaded, which the tests change with
		// _sel_other_logfile; false does not create a missing file.
		s.InitializeSQLite(lv._varlogtoload_pfad, lv._varlogtoload_file, false);
		try { return s.ExecQuerySingleResult(query); } finally { s.Close(); }
	}

	static List<String> column(int c) throws Exception {
		return FxApp.onFx(() -> {
			List<String> l = new ArrayList<>();
			// Each table item is an Object[] row and c indexes into it; column 2 holds the call.
			for (Object r : lv._tbl_log.getItems().getObject()) l.add(String.valueOf(((Object[]) r)[c]));
			return l;
		});
	}

	/** Selects the rows of these calls and clicks the table (a double click for one row). */
	static void click(String... calls) throws Exception {
		// Indexes are taken before selecting; an unknown call gives -1.
		List<String> all = column(2);
		FxApp.onFx(() -> {
			var sm = lv._tbl_log.getObject().getSelectionModel();
			sm.clearSelection();
			for (String c : calls) sm.select(all.indexOf(c));
			// One call gets a double click, which opens that row; several get a single click so
			// the selection stays for the multi-row menu.
			lv._tbl_log_mouseclicked(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.MouseEventWrapper(), mouse(calls.length == 1 ? 2 : 1)));
			return null;
		});
		FxApp.settle(300);
	}

	static MouseEvent mouse(int clicks) {
		// A primary-button click at 0,0 with no modifier keys and the given click count.
		return new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, clicks, false, false, false, false, true, false, false, false, false, false, null);
	}

	/** Chooses an item of a B4XComboBox as the user does (raises its SelectedIndexChanged). */
	static void pick(b4xcombobox c, String item) throws Exception {
		// Selecting in the inner JavaFX ComboBox, the first child of the base pane, triggers the
		// control's own change event; the boxes this may raise are then pressed away.
		FxApp.onFx(() -> { ((ComboBox<?>) ((Pane) c._mbase.getObject()).getChildren().get(0)).getSelectionModel().select(c._indexof(item)); return null; });
		FxApp.settle(200);
		while (FxApp.answer(ButtonData.OK_DONE) != null) FxApp.settle(100);
	}

	/**
	 * Depth-first search for the first button with exactly this text; null when none matches.
	 */
	static Button button(Parent root, String text) {
		for (Node n : root.getChildrenUnmodifiable()) {
			if (n instanceof Button b && text.equals(b.getText())) return b;
			if (n instanceof Parent p && button(p, text) != null) return button(p, text);
		}
		return null;
	}

	static boolean showing(Object page) throws Exception {
		return FxApp.onFx(() -> b4xpages._getnativeparent(page).stage.isShowing());
	}

	@Test
	void logViewShowsTheLogSortsFollowsTheWindowAndOpensAnotherFile() throws Exception {
		save("H5AB", "DM/H5-001", "", "2m", "FM", "0105");
		save("H5AC", "DM/H5-001", "", "2m", "FM", "0105");
		save("H5AA", "DM/H5-001", "", "2m", "FM", "0105");
		openLogView("0105");
		assertTrue(showing(lv));
		// The label must match the database count for the day, which also covers rows saved for
		// that day by earlier runs on the same log.
		assertEquals(q("SELECT count(*) FROM log WHERE Datum='" + year + "0105'") + " QSO's", lv._lbl_tbl_count.getText());
		assertTrue(column(2).containsAll(List.of("H5AA", "H5AB", "H5AC")));

		// With index 2 in the first and fourth sort fields the calls must come out in reverse
		// alphabetical order.
		FxApp.onFx(() -> { lv._btn_sort_click(); lv._spn_sort_1.setSelectedIndex(2); lv._spn_sort_4.setSelectedIndex(2); return null; });
		FxApp.onFx(() -> { button((Parent) lv._root.getObject(), "Anwenden").fire(); return null; });
		FxApp.settle(500);
		List<String> calls = column(2), sorted = new ArrayList<>(calls);
		sorted.sort(java.util.Comparator.reverseOrder());
		assertEquals(sorted, calls);

		FxApp.onFx(() -> { b4xpages._getnativeparent(lv).stage.setWidth(1000); return null; });
		FxApp.settle(300);
		// The table's preferred width follows the window: 1000 minus its left margin on both
		// sides, within one pixel.
		assertEquals(1000 - 2 * lv._tbl_log.getLeft(), FxApp.onFx(() -> lv._tbl_log.getObject().getPrefWidth()), 1);

		// A second log file with a single contact, used to check that the view can load another
		// file.
		SQL o = new SQL();
		o.InitializeSQLite(FxApp.home.toString(), "other.db", true);
		o.ExecNonQuery(starter._tablegenquery);
		o.ExecNonQuery("INSERT INTO log (Datum, Zeit, Call, Band, Mode) VALUES ('20250101', '11:11', 'K1XYZ', '20m', 'CW')");
		o.Close();
		// A click on the switch turns the day filter off, so the other file shows all of its rows.
		FxApp.onFx(() -> { javafx.event.Event.fireEvent((Node) lv._switch_filter._mbase.getObject(), mouse(1)); return null; });
		FxApp.settle(300);
		assertFalse(lv._switch_filter._getvalue());
		FxApp.onFx(() -> {
			// what btn_Logview_OtherFile_Click does with the file picked in its chooser
			lv._sel_other_logfile(FxApp.home.resolve("other.db").toString());
			flt._logfiltereinstellen();
			return null;
		});
		FxApp.settle(500);
		assertEquals(List.of("K1XYZ"), column(2));
		FxApp.onFx(() -> { b4xpages._getnativeparent(lv).stage.setWidth(1150); return null; });
	}

	@Test
	void filterNarrowsByEachFieldAndClearBringsAllRowsBack() throws Exception {
		save("H5FA", "DM/H5-011", "DM/H5-111", "2m", "FM", "0110");
		save("H5FB", "DM/H5-012", "", "70cm", "SSB", "0111");
		save("H5FC", "DM/H5-011", "DM/H5-112", "2m", "CW", "0112");
		openLogView("0110");
		FxApp.onFx(() -> { lv._btn_show_filter_click(); return null; });
		String d1 = servicemodul._datumformatieren(year + "0111"), d2 = servicemodul._datumformatieren(year + "0112");
		// Each case holds the filter field, the value to pick, the calls that must stay visible,
		// and the SQL condition giving the expected count.
		Object[][] cases = {{flt._spn_vomberg, "DM/H5-011", "H5FA H5FC", "vomBerg LIKE 'DM/H5-011%'"}, {flt._spn_zumberg, "DM/H5-112", "H5FC", "zumBerg LIKE 'DM/H5-112%'"},
				{flt._spn_call, "H5FB", "H5FB", "Call LIKE 'H5FB%'"}, {flt._spn_band, "70cm", "H5FB", "Band='70cm'"}, {flt._spn_mode, "CW", "H5FC", "Mode='CW'"},
				{flt._spn_datum, d1, "H5FB H5FC", "Datum>='" + year + "0111' AND Datum<='" + year + "0112'"}};
		for (Object[] c : cases) {
			FxApp.onFx(() -> { flt._btn_clearfilter_click(); return null; });
			// Clearing the day choice leaves only the field under test to narrow the view.
			pick(flt._spn_datum, "");
			pick((b4xcombobox) c[0], (String) c[1]);
			// The date case adds ">=" and an end date, making a range of two days.
			if (c[0] == flt._spn_datum) {
				pick(flt._spn_flt_von, ">=");
				pick(flt._spn_bisdatum, d2);
			}
			FxApp.onFx(() -> { flt._btn_anwenden_click(); return null; });
			FxApp.settle(500);
			List<String> shown = column(2);
			// The count comes from the whole file, so rows of earlier runs matching the condition
			// are included.
			assertEquals(q("SELECT count(*) FROM log WHERE " + c[3]), String.valueOf(shown.size()), (String) c[3]);
			for (String call : new String[] {"H5FA", "H5FB", "H5FC"})
				assertEquals(((String) c[2]).contains(call), shown.contains(call), c[3] + " " + call);
		}
		// The start date from the last case (0111 with ">=") stays set, so an end of 0110 with
		// "<=" leaves no day and no rows.
		pick(flt._spn_flt_bis, "<=");
		pick(flt._spn_bisdatum, servicemodul._datumformatieren(year + "0110"));
		FxApp.onFx(() -> { flt._btn_anwenden_click(); return null; });
		FxApp.settle(500);
		assertEquals(0, column(2).size());

		FxApp.onFx(() -> { flt._btn_clearfilter_click(); flt._btn_anwenden_click(); return null; });
		// Applying with nothing set reports it, and the view then shows every row of the file.
		assertEquals("Kein Filter eingestellt!", answer(ButtonData.OK_DONE));
		assertEquals(q("SELECT count(*) FROM log"), String.valueOf(column(2).size()));
	}

	@Test
	void genFilterBuildsTheSqlFromTheFields() throws Exception {
		save("H5GA", "DM/H5-021", "DM/H5-121", "2m", "FM", "0115");
		openLogView("0115");
		FxApp.onFx(() -> { lv._btn_show_filter_click(); flt._btn_clearfilter_click(); return null; });
		// Expected SQL below: "*" gives LIKE '%', the not-empty item gives <>'' and the empty item
		// gives =''.
		pick(flt._spn_vomberg, "*");
		pick(flt._spn_zumberg, flt._vartxtnichtleer);
		pick(flt._spn_mode, flt._vartxtleer);
		FxApp.onFx(() -> { flt._gen_filter((byte) 0); return null; });
		assertEquals("(vomBerg LIKE '%'  AND zumBerg <>''  AND Mode ='' )", starter._varfilter);
		FxApp.onFx(() -> { flt._btn_clearfilter_click(); return null; });
		pick(flt._spn_datum, "");
		pick(flt._spn_call, "H5GA");
		// Item 2 of this list adds the not-empty tests on both reference columns and the GROUP BY.
		pick(flt._spn_bzb_filter, flt._spn_bzb_filter._getitem(2));
		FxApp.onFx(() -> { flt._btn_anwenden_click(); return null; });
		FxApp.settle(500);
		assertEquals("(vomberg <>'' AND zumBerg <>''  AND Call LIKE 'H5GA%' ) GROUP by vomBerg,zumBerg ", starter._varfilter);
		assertEquals(List.of("H5GA"), column(2));
	}

	@Test
	void editSavesTheRowWithAChangedIdAndDeleteAsksFirst() throws Exception {
		save("H5EA", "DM/H5-031", "", "2m", "FM", "0120");
		save("H5EB", "DM/H5-031", "", "2m", "FM", "0120");
		openLogView("0120");
		// The id is read before editing so the changed row can be found again.
		String id = q("SELECT id FROM log WHERE Call='H5EA'");
		click("H5EA");
		// The double click first asks about the row, naming its call; OK opens the edit page.
		assertTrue(answer(ButtonData.OK_DONE).contains("H5EA"));
		tablogedit e = main._page_logedit;
		assertTrue(showing(e));
		FxApp.onFx(() -> { e._spinner2_e.setSelectedIndex(e._spinner2_e.getItems().IndexOf("CW")); return null; });
		// Choosing CW sets the received report to 599.
		assertEquals("599", e._lbl_recive.getText());
		FxApp.onFx(() -> { e._lbl_send.setText("57"); e._lbl_bemerkung.setText("nice"); e._btn_save_click(); return null; });
		FxApp.settle(500);
		assertEquals("57 599 CW", q("SELECT Send || ' ' || Recive || ' ' || Mode FROM log WHERE id=" + id));
		assertEquals("<comment:4>nice", q("SELECT Kommentar FROM log WHERE id=" + id));
		// Saving keeps the row's id and records it once in ChangedIDs.
		assertEquals("1", q("SELECT count(*) FROM ChangedIDs WHERE ChangedID=" + id));
		assertFalse(showing(e));

		click("H5EB");
		// NO on the double-click box leads to the delete question; the row stays until that is
		// confirmed with OK.
		answer(ButtonData.NO);
		assertNotNull(q("SELECT id FROM log WHERE Call='H5EB'"));
		assertEquals("Do you really want to delete it?", answer(ButtonData.OK_DONE));
		assertEquals("0", q("SELECT count(*) FROM log WHERE Call='H5EB'"));
		assertFalse(column(2).contains("H5EB"));
	}

	@Test
	void workOnManySetsFieldsDeletesAndExportsOnlyTheSelection() throws Exception {
		save("H5MA", "DM/H5-041", "DM/H5-141", "2m", "FM", "0125");
		save("H5MB", "DM/H5-041", "DM/H5-142", "2m", "FM", "0125");
		save("H5MC", "DM/H5-041", "", "2m", "FM", "0125");
		save("H5MD", "DM/H5-041", "", "2m", "FM", "0125");
		openLogView("0125");
		click("H5MA", "H5MB");
		// The multi-row button appears once two rows are selected.
		assertTrue(lv._btn_workmulti.getVisible());
		workMulti(0);
		tablogedit e = main._page_logedit;
		assertTrue(showing(e));
		// The two rows differ in zumBerg, so the editor shows "-----" there, and saving leaves
		// each row's own value.
		assertEquals("-----", e._lbl_zumberg.getText());
		FxApp.onFx(() -> { e._lbl_vomberg.setText("DM/H5-049"); e._spn_qsl_s.setSelectedIndex(1); e._btn_save_click(); return null; });
		answer(ButtonData.NO);
		// Only the changed fields are written to both selected rows; H5MC, not selected, keeps its
		// reference.
		assertEquals("2", q("SELECT count(*) FROM log WHERE vomBerg='DM/H5-049' AND QSL_SND='Y' AND Call IN ('H5MA','H5MB')"));
		assertEquals("DM/H5-141 DM/H5-142", q("SELECT group_concat(zumBerg, ' ') FROM (SELECT zumBerg FROM log WHERE Call IN ('H5MA','H5MB') ORDER BY 1)"));
		assertEquals("DM/H5-041", q("SELECT vomBerg FROM log WHERE Call='H5MC'"));
		assertEquals("2", q("SELECT count(*) FROM ChangedIDs WHERE ChangedID IN (SELECT id FROM log WHERE Call IN ('H5MA','H5MB'))"));

		click("H5MA", "H5MB");
		workMulti(1);
		assertTrue(answer(ButtonData.OK_DONE).contains("H5MA"));
		assertEquals("0", q("SELECT count(*) FROM log WHERE Call IN ('H5MA','H5MB')"));

		click("H5MC", "H5MD");
		// Export opens the export page with the filter option on, and starter._varfilter matches
		// exactly the two selected rows.
		workMulti(2);
		FxApp.settle(500);
		assertTrue(showing(main._page_export));
		assertTrue(main._page_export._chk_usefilter.getChecked());
		assertEquals("2", q("SELECT count(*) FROM log WHERE " + starter._varfilter));
		assertEquals("0", q("SELECT count(*) FROM log WHERE Call NOT IN ('H5MC','H5MD') AND " + starter._varfilter));
		click("H5MC");
		answer(ButtonData.OK_DONE);
		FxApp.onFx(() -> { e._lbl_send.setText("41"); e._btn_save_click(); return null; });
		FxApp.settle(500);
		// Only H5MC took the new Send value; rows are ordered by call, so H5MD's 59 comes second.
		assertEquals("41 59", q("SELECT group_concat(Send, ' ') FROM (SELECT Send FROM log WHERE Call IN ('H5MC','H5MD') ORDER BY Call)"));
	}

	/** Presses "Edit selection" and chooses entry i of its list (Edit, Löschen, Export). */
	static void workMulti(int i) throws Exception {
		// Posted without waiting on it; the list dialog is then found by separate FX calls from
		// the loop below.
		Platform.runLater(() -> { try { lv._btn_workmulti_click(); } catch (Exception ex) { throw new RuntimeException(ex); } });
		// Tries up to 50 times, 100 ms apart, until a list dialog is open.
		for (int t = 0; t < 50 && !FxApp.onFx(() -> chooseInList(i)); t++) Thread.sleep(100);
		FxApp.settle(500);
	}

	static boolean chooseInList(int i) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && w.getScene().getRoot() instanceof DialogPane p && p.getContent() instanceof ListView<?> l) {
				l.getSelectionModel().select(i);
				((Button) p.lookupButton(ButtonType.OK)).fire();
				return true;
			}
		return false;
	}
}
