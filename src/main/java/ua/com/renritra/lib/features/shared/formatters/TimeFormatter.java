/*
 * Formats times given mostly as epoch seconds: date and time texts go through Android's DateUtils
 * and DateFormat in the device locale and time zone, and durations come out as hours, minutes and
 * seconds or as whole minutes. formatAsCalendarDate alone takes milliseconds.
 */
package ua.com.renritra.lib.features.shared.formatters;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

public class TimeFormatter {
    public static String formatAsTimeDate(long seconds, Context context) {
        return DateUtils.formatDateTime(context, TimeUnit.SECONDS.toMillis(seconds),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
    }

    public static String formatAsTime(long seconds, Context context) {
        return DateUtils.formatDateTime(context, TimeUnit.SECONDS.toMillis(seconds),
                DateUtils.FORMAT_SHOW_TIME);
    }

    public static String formatAsOrderTimeDate(long seconds, Context context) {
        // Zero shows the order_pickup_time_now string instead of a date.
        return seconds == 0 ?
                context.getString(R.string.order_pickup_time_now) :
                formatAsTimeDate(seconds, context);
    }

    public static String formatAsTime(long seconds) {
        final long millis = TimeUnit.SECONDS.toMillis(seconds);
        // Hours come from the whole total and are not capped at 24, while mm:ss is formatted in
        // UTC so no zone offset shifts it; 3725 seconds give 1:02:05.
        final long hours = TimeUnit.MILLISECONDS.toHours(millis);
        final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return TextUtils.format("%s:%s", hours, sdf.format(millis));
    }

    public static String formatAsCalendarDate(long millis) {
        return DateFormat.format("EEE, d MMMM", millis).toString();
    }

    public static String formatAsShortDate(long seconds) {
        return DateFormat.format("dd.MM.yyyy", TimeUnit.SECONDS.toMillis(seconds)).toString();
    }

    public static String formatAsMinutes(long seconds, Context context) {
        // Integer division drops leftover seconds, so 150 seconds give 2.
        return TextUtils.format("%d %s", seconds / 60, context.getString(R.string.order_road_traffic_min));
    }
}
