package b4j.udxlog_win;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javafx.application.Application;
import javafx.application.Platform;

/** Starts the program once per test JVM through main's own start, in a fresh home folder. */
final class FxApp {
	static Path home;

	static synchronized void start() throws Exception {
		if (home != null) return;
		home = Files.createTempDirectory("udxhome");
		System.setProperty("user.home", home.toString());
		System.setProperty("udxlog.hosts", "http://127.0.0.1:9");
		new Thread(() -> Application.launch(main.class), "fx-launch").start();
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			Thread.sleep(200);
			try {
				if (onFx(() -> main._mainform != null && b4xpages._mainpage() != null
						&& b4xpages._mainpage()._spinner1.getItems().getSize() > 0)) break;
			} catch (Exception notYet) { }
		}
		onFx(() -> { Platform.setImplicitExit(false); return null; });
	}

	static <T> T onFx(Callable<T> c) throws Exception {
		CompletableFuture<T> f = new CompletableFuture<>();
		Platform.runLater(() -> { try { f.complete(c.call()); } catch (Throwable t) { f.completeExceptionally(t); } });
		return f.get(30, TimeUnit.SECONDS);
	}

	/** Presses the button of the given kind on the open message box (an Alert) and returns its text; null when none is open. */
	static String answer(javafx.scene.control.ButtonBar.ButtonData kind) throws Exception {
		return onFx(() -> {
			for (javafx.stage.Window w : javafx.stage.Window.getWindows())
				if (w.isShowing() && w.getScene() != null && w.getScene().getRoot() instanceof javafx.scene.control.DialogPane) {
					javafx.scene.control.DialogPane p = (javafx.scene.control.DialogPane) w.getScene().getRoot();
					for (javafx.scene.control.ButtonType b : p.getButtonTypes())
						if (b.getButtonData() == kind) {
							((javafx.scene.control.Button) p.lookupButton(b)).fire();
							return p.getContentText();
						}
				}
			return null;
		});
	}

	static <T> T fx(Callable<T> c) throws Exception {
		return onFx(c);
	}

	/** Runs on the FX thread, then lets the work it queued run. */
	static void run(Callable<?> c) throws Exception {
		onFx(c);
		settle(400);
	}

	/** Presses the button of that kind once its message box is open; returns the box text. */
	static String press(javafx.scene.control.ButtonBar.ButtonData kind) throws Exception {
		for (int i = 0; i < 100; i++) {
			String t = answer(kind);
			if (t != null) {
				settle(400);
				return t;
			}
			Thread.sleep(100);
		}
		return org.junit.jupiter.api.Assertions.fail("no message box");
	}

	/** Lets queued FX work (CallSubDelayed, Sleep) run. */
	static void settle(long ms) throws Exception {
		Thread.sleep(ms);
		onFx(() -> null);
	}
}
