/*
 * Returns the current time in epoch milliseconds from a default Calendar.
 */
package ua.com.renritra.lib.features.shared.utils;

import java.util.Calendar;

public class TimeUtil {

    public static long now() {
        Calendar cal = Calendar.getInstance();
        return cal.getTimeInMillis();
    }
}
