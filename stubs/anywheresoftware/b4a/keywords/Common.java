// Stand-in for the B4J runtime's Common (the B4X keywords: constants, math, CallSub, Wait For, Sleep, formatting).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static File File = new File();
	public static DateTime DateTime = new DateTime();
	public static Regex Regex = new Regex();
	private static final HashMap<BA.ResumableSub, Object[]> completeWaiters = new HashMap<BA.ResumableSub, Object[]>();
	private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "sleep-timer");
		t.setDaemon(true);
		return t;
	});

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	// math
	public static double Abs(double d) { return Math.abs(d); }
	public static double ACos(double d) { return Math.acos(d); }
	public static double Cos(double d) { return Math.cos(d); }
	public static double CosD(double d) { return Math.cos(Math.toRadians(d)); }
	public static double Sin(double d) { return Math.sin(d); }
	public static double SinD(double d) { return Math.sin(Math.toRadians(d)); }
	public static double Floor(double d) { return Math.floor(d); }
	public static double Max(double a, double b) { return Math.max(a, b); }
	public static double Min(double a, double b) { return Math.min(a, b); }
	public static boolean Not(boolean b) { return !b; }

	public static double Round2(double d, int decimals) {
		double s = Math.pow(10, decimals);
		return Math.round(d * s) / s;
	}

	public static char Chr(int c) { return (char) c; }
	public static int Asc(char c) { return c; }

	public static String BytesToString(byte[] data, int start, int length, String charset) {
		return new String(data, start, length, Charset.forName(charset));
	}

	public static String GetSystemProperty(String key, String defaultValue) {
		return System.getProperty(key, defaultValue);
	}

	public static String GetType(Object o) {
		return o == null ? "null" : o.getClass().getName();
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static void ExitApplication2(int code) {
		System.exit(code);
	}

	public static void setDensity(double d) {
	}

	public static int DipToCurrent(int length) {
		return length;
	}

	public static void LogImpl(String id, String message, int color) {
		System.out.println(message);
	}

	public static void LogDebug(String message) {
		System.out.println(message);
	}

	public static B4AException LastException(BA ba) {
		return AbsObjectWrapper.ConvertToWrapper(new B4AException(), ba.lastException);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	// formatting
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
		f.setRoundingMode(RoundingMode.HALF_UP);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingSize(3);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static String SmartStringFormatter(String format, Object value) {
		if (format.length() == 0)
			return BA.ObjectToString(value);
		if (format.equals("date"))
			return DateTime.Date((long) BA.ObjectToNumber(value));
		if (format.equals("time"))
			return DateTime.Time((long) BA.ObjectToNumber(value));
		if (format.equals("datetime"))
			return DateTime.Date((long) BA.ObjectToNumber(value)) + " " + DateTime.Time((long) BA.ObjectToNumber(value));
		// Only the date, time and datetime formats and number formats of the form
		// "minimumIntegers.fractions" are handled here. B4X smart strings also accept an xml
		// format, which escapes markup characters. Here that format falls through to
		// Integer.parseInt("xml") and throws NumberFormatException.
		String[] p = format.split("\\.");
		int frac = p.length > 1 ? Integer.parseInt(p[1]) : 0;
		return NumberFormat2(BA.ObjectToNumber(value), Integer.parseInt(p[0]), frac, frac, true);
	}

	// CallSub
	private static void callDelayed(BA ba, Object component, String sub, Object... args) {
		Platform.runLater(() -> {
			BA target = BA.of(component);
			if (target == null)
				System.out.println("CallSubDelayed: no target for " + sub);
			else
				target.raiseEvent(null, sub, args);
		});
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callDelayed(ba, component, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callDelayed(ba, component, sub, arg);
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		callDelayed(ba, component, sub, arg1, arg2);
	}

	private static Object callNow(BA ba, Object component, String sub, Object... args) {
		try {
			if (component instanceof BA.SubDelegator) {
				Object r = ((BA.SubDelegator) component).callSub(sub, null, args);
				if (r != BA.SubDelegator.SubNotFound)
					return r;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		BA target = BA.of(component);
		if (target == null || !target.subExists(sub)) {
			System.out.println("CallSub: sub not found: " + sub);
			return null;
		}
		return target.raiseEvent(null, sub, args);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return callNow(ba, component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return callNow(ba, component, sub, arg);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return callNow(ba, component, sub, arg1, arg2);
	}

	// resumable subs
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		event = event.toLowerCase();
		if (event.equals("complete") && senderFilter instanceof ResumableSubWrapper) {
			BA.ResumableSub awaited = ((ResumableSubWrapper) senderFilter).getObjectOrNull();
			synchronized (completeWaiters) {
				if (!awaited.completed) {
					completeWaiters.put(awaited, new Object[] { ba, rs });
					return;
				}
			}
			Platform.runLater(() -> ba.resumeSub(rs, new Object[] { awaited.returnValue }));
			return;
		}
		ba.waitFor(event, rs, senderFilter);
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
		timer.schedule(() -> Platform.runLater(() -> ba.resumeSub(rs, null)), Math.max(0, milliseconds), TimeUnit.MILLISECONDS);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		Object[] w;
		synchronized (completeWaiters) {
			rs.completed = true;
			rs.returnValue = value;
			w = completeWaiters.remove(rs);
		}
		if (w != null)
			Platform.runLater(() -> ((BA) w[0]).resumeSub((BA.ResumableSub) w[1], new Object[] { value }));
	}
}
