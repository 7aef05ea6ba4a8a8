// Stand-in for the B4X DateUtils library module (date arithmetic on B4X ticks).
package b4j.example;

import anywheresoftware.b4a.BA;
import java.time.YearMonth;
import java.util.Calendar;

public class dateutils {
	public static class _period {
		public boolean IsInitialized;
		public int Years, Months, Days, Hours, Minutes, Seconds;

		public void Initialize() {
			IsInitialized = true;
			Years = Months = Days = Hours = Minutes = Seconds = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	public static long _setdate(int years, int months, int days) throws Exception {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(years, months - 1, days);
		return c.getTimeInMillis();
	}

	public static int _numberofdaysinmonth(int month, int year) throws Exception {
		return YearMonth.of(year, month).lengthOfMonth();
	}

	public static long _addperiod(long ticks, _period p) throws Exception {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		c.add(Calendar.YEAR, p.Years);
		c.add(Calendar.MONTH, p.Months);
		c.add(Calendar.DAY_OF_MONTH, p.Days);
		c.add(Calendar.HOUR_OF_DAY, p.Hours);
		c.add(Calendar.MINUTE, p.Minutes);
		c.add(Calendar.SECOND, p.Seconds);
		return c.getTimeInMillis();
	}
}
