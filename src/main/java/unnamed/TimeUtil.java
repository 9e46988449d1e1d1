/*
 * Compares two instants by calendar day in the default time zone.
 */
package unnamed;

import java.util.Calendar;

/**
 * Calendar rules on epoch milliseconds, in local time.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    public static boolean isSameDay(long firstMillis, long secondMillis) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstMillis);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(secondMillis);
        // Both year and day of year must match; 23:59 and 00:01 of the next day differ, as do
        // equal day numbers in two years.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
