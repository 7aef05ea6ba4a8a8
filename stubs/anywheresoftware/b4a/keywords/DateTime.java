// Stand-in for the B4J runtime's DateTime keyword (ticks = ms since epoch, local time zone).
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Unlike B4X's DateTime, this stub has no SetTimeZone, TimeParse or DateTimeParse, so every
 * conversion here uses the JVM default time zone.
 */
public class DateTime {
	public static final long TicksPerSecond = 1000, TicksPerMinute = 60 * TicksPerSecond, TicksPerHour = 60 * TicksPerMinute,
			TicksPerDay = 24 * TicksPerHour;
	private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

	public static String getDateFormat() { return dateFormat; }
	public static void setDateFormat(String f) { dateFormat = f; }
	public static String getTimeFormat() { return timeFormat; }
	public static void setTimeFormat(String f) { timeFormat = f; }

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat(dateFormat).format(new Date(ticks));
	}

	public static String Time(long ticks) {
		return new SimpleDateFormat(timeFormat).format(new Date(ticks));
	}

	public static long DateParse(String date) {
		try {
			return new SimpleDateFormat(dateFormat).parse(date).getTime();
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}

	public static double getTimeZoneOffset() {
		return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (double) TicksPerHour;
	}

	public static long Add(long ticks, int years, int months, int days) {
		Calendar c = calendar(ticks);
		c.add(Calendar.YEAR, years);
		c.add(Calendar.MONTH, months);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}

	private static Calendar calendar(long ticks) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c;
	}

	public static int GetYear(long ticks) { return calendar(ticks).get(Calendar.YEAR); }
	public static int GetMonth(long ticks) { return calendar(ticks).get(Calendar.MONTH) + 1; }
	public static int GetDayOfMonth(long ticks) { return calendar(ticks).get(Calendar.DAY_OF_MONTH); }
	public static int GetDayOfWeek(long ticks) { return calendar(ticks).get(Calendar.DAY_OF_WEEK); }
	public static int GetDayOfYear(long ticks) { return calendar(ticks).get(Calendar.DAY_OF_YEAR); }
	public static int GetHour(long ticks) { return calendar(ticks).get(Calendar.HOUR_OF_DAY); }
	public static int GetMinute(long ticks) { return calendar(ticks).get(Calendar.MINUTE); }
	public static int GetSecond(long ticks) { return calendar(ticks).get(Calendar.SECOND); }
}
