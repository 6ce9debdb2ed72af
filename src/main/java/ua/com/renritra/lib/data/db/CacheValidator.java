/*
 * Decides whether cached data is stale by dividing the time since the last load by a window given
 * in days.
 */
package ua.com.renritra.lib.data.db;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class CacheValidator {

    public Boolean isCacheExpired(long lastLoad, long expiredDays) {
        long dateInMilli = TimeUnit.DAYS.toMillis(expiredDays);
        // Integer division counts whole windows. With 28 days, 27.9 days gives 0 and the cache
        // counts as fresh. An expiredDays of 0 divides by zero and throws ArithmeticException.
        long difference = (Calendar.getInstance().getTimeInMillis() - lastLoad) / dateInMilli;
        return difference >= 1;
    }
}
