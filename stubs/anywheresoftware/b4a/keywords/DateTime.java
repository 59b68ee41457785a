// Stand-in for the B4A runtime (keywords.DateTime), written from this tree's call sites.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
	public static final long TicksPerDay = 24L * 60 * 60 * 1000;
	private static String dateFormat = "MM/dd/yyyy";
	private static String timeFormat = "HH:mm:ss";

	public static long getNow() {
		return System.currentTimeMillis();
	}

	private static int field(long ticks, int field) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(field);
	}

	public static int GetDayOfWeek(long ticks) {
		return field(ticks, Calendar.DAY_OF_WEEK);
	}

	public static int GetMonth(long ticks) {
		return field(ticks, Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return field(ticks, Calendar.DAY_OF_MONTH);
	}

	public static String Time(long ticks) {
		return new SimpleDateFormat(timeFormat).format(ticks);
	}

	public static String getDateFormat() {
		return dateFormat;
	}

	public static void setDateFormat(String pattern) {
		dateFormat = pattern;
	}

	public static void setTimeFormat(String pattern) {
		timeFormat = pattern;
	}
}
