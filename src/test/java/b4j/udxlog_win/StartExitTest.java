/*
 * Checks the app right after start and on exit. At start, its data folders exist, the main page
 * shows with a filled mode spinner and a labelled save button, and calls.db holds 12 calls. On
 * exit, the end button writes the main window's left position to WindowPos.udx and exits with
 * status 0.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartExitTest {
	@BeforeAll
	static void start() throws Exception {
		FxApp.start();
	}

	@Test
	void startOpensMainPageWithItsData() throws Exception {
		Path data = FxApp.home.resolve("UDXLog_Win");
		for (String d : new String[] {"SysLog", "Service", "Karten"})
			assertTrue(Files.isDirectory(data.resolve(d)), d);
		assertEquals("mainpage", FxApp.onFx(() -> b4xpages._getpageid(b4xpages._mainpage())));
		assertTrue(FxApp.onFx(() -> main._mainform.stage.isShowing()));
		assertTrue(FxApp.onFx(() -> b4xpages._mainpage()._spinner2.getItems().getSize() > 0));
		assertTrue(FxApp.onFx(() -> b4xpages._mainpage()._btn_save.getText().length() > 0));
		anywheresoftware.b4j.objects.SQL calls = new anywheresoftware.b4j.objects.SQL();
		calls.InitializeSQLite(data.resolve("Service").toString(), "calls.db", false);
		assertTrue(calls.ExecQuerySingleResult("SELECT COUNT(*) FROM Calls").equals("12"));
		calls.Close();
	}

	@Test
	void endSavesWindowPositionsAndExits() throws Exception {
		int[] exitCode = {-1};
		// The security manager allows every permission but records the exit status and throws, so
		// System.exit leaves the test JVM running.
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkPermission(Permission p) { }
			@Override public void checkExit(int status) { exitCode[0] = status; throw new SecurityException("exit"); }
		});
		try {
			FxApp.onFx(() -> { main._mainform.setWindowLeft(77); return null; });
			FxApp.settle(300);
			// The exit attempt surfaces as an exception out of onFx.
			assertThrows(Exception.class, () -> FxApp.onFx(() -> b4xpages._mainpage()._btn_end_click()));
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(0, exitCode[0]);
		Path pos = FxApp.home.resolve("UDXLog_Win/Service/WindowPos.udx");
		// The left position set above, 77, must have been saved before the exit.
		assertTrue(Files.readString(pos).contains("mainpage_left=77"));
	}
}
