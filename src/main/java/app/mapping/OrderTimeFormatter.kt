/*
 * Turns dates, epoch millis and second counts into display strings for orders, feed times,
 * durations and birth dates, and builds a few reference dates. Hour-and-minute output from
 * formatTime, formatTimeFromNow and the feed-time methods goes through formatHourMinute as HH:mm.
 * Day labels combine the isToday and wasYesterday helpers with localized strings read from the
 * Context. formatTimeFromNow, formatWeekdayShort and monthsSince reuse the single calendar field,
 * so those calls must not run concurrently.
 */
package app.mapping

import android.content.Context
import app.address.OrderTime
import app.localization.getLocalizedString
import app.text.formatFullDate
import app.text.formatHoursAndMinutes
import app.text.isToday
import app.text.wasYesterday
import ua.com.renritra.R
import app.ui.toMinutes
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object OrderTimeFormatter {

    /**
     * Shared working calendar, reset by each caller before use; not safe across threads.
     */
    private val calendar: Calendar = Calendar.getInstance()

    private fun getNowCalendar(): Calendar = Calendar.getInstance()

    /**
     * Formats in GMT, so a Date built by createMidnightDate prints as the requested day whatever
     * the device time zone is.
     */
    fun formatBirthDate(birthDate: Date): String {
        return SimpleDateFormat("dd.MM.yyyy", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }.format(birthDate)
    }

    /**
     * Adds the seconds to the current time and prints the result as HH:mm; for example, 90 seconds
     * at 10:59:00 gives 11:00, and a negative count gives an earlier time.
     */
    fun formatTimeFromNow(seconds: Long): String {
        val cal = calendar
        cal.time = Date().apply { time += TimeUnit.SECONDS.toMillis(seconds) }
        val min = cal[Calendar.MINUTE]
        cal[Calendar.MINUTE] = min
        return formatHourMinute(cal.timeInMillis)
    }

    /**
     * The month is zero-based as in Calendar, so 0 means January, and the default lenient Calendar
     * rolls out-of-range days over, so day 32 of January becomes 1 February.
     */
    fun createMidnightDate(year: Int, month: Int, day: Int): Date {
        val c = Calendar.getInstance()
        c[Calendar.YEAR] = year
        c[Calendar.MONTH] = month
        c[Calendar.DATE] = day
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        val time = c.time.time
        val tz = TimeZone.getDefault()
        // Adding the zone offset moves the instant from local midnight to midnight UTC of the same
        // date; in a UTC+2 zone, local midnight of 1 January is 22:00 UTC on 31 December, and
        // adding 2 hours gives 00:00 UTC on 1 January.
        val offset = tz.getOffset(time).toLong()
        return Date(time + offset)
    }

    /**
     * Returns null when there is no order time or it falls today; otherwise it returns the
     * abbreviated weekday name in the default locale, such as "Tue" in English.
     */
    fun formatWeekdayShort(orderTime: OrderTime): String? = orderTime.orderTime?.let {
        calendar.time = it
        if (it.isToday()) null else SimpleDateFormat("EE", Locale.getDefault()).format(it)
    }

    /**
     * Only the year, month and day are replaced, so the result is 1 January 1920 at the current
     * time of day in the default time zone.
     */
    fun getMinBirthDateMillis(): Long {
        return Calendar.getInstance().apply {
            time = Date()
            set(Calendar.YEAR, 1_920)
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 1)
        }.time.time
    }

    /**
     * Counts calendar months only and ignores days; for example, a date in March 2023 read in
     * January 2024 gives 2024*12+1 minus 2023*12+3, which is 10. A date earlier in the current
     * month gives 0, and a future date gives a negative number.
     */
    fun monthsSince(past: Date): Int {
        val currentYear = getNowCalendar().get(Calendar.YEAR)
        val currentMonth = getNowCalendar().get(Calendar.MONTH) + 1
        val pastYear = calendar.apply { time = past }.get(Calendar.YEAR)
        val pastMonth = calendar.get(Calendar.MONTH) + 1
        val pastMonthsAsYear = pastYear * 12 + pastMonth
        return currentYear * 12 + currentMonth - pastMonthsAsYear
    }

    /**
     * A date from today reads as the localized today-at label plus hours and minutes inside a
     * format string, and any other date falls back to formatFullDate.
     */
    fun formatCreatedDate(context: Context, createdDate: Date) = if (createdDate.isToday()) {
        val today = context.getLocalizedString(R.string.today_at)
        val time = createdDate.formatHoursAndMinutes()
        context.getString(R.string.format_rate_order_created_date, today, time)
    } else {
        createdDate.formatFullDate()
    }

    fun formatFeedTime(
        order: RideHailingActiveOrder,
        context: Context,
        earlier: Boolean = false
    ): String {
        return order.parameters.feedTime?.let {
            // 45 minutes before the feed time
            val timeMillis =
                if (earlier) it.time - 2_700_000 else it.time
            // The earlier variant returns a day-aware label from formatDateLabel, while the plain
            // variant returns only HH:mm; a missing feed time gives an empty string.
            if (earlier) {
                formatDateLabel(Date(timeMillis), context)
            } else {
                formatHourMinute(timeMillis)
            }
        } ?: ""
    }

    /**
     * Applies the same time shift as formatFeedTime but always returns HH:mm with no day label,
     * and returns an empty string when the order has no feed time.
     */
    fun formatFeedTimeOnly(order: RideHailingActiveOrder, earlier: Boolean = false): String {
        val feedTime = order.parameters.feedTime ?: return ""
        // 45 minutes before the feed time
        val timeMillis =
            if (earlier) feedTime.time - 2_700_000 else feedTime.time
        return formatHourMinute(timeMillis)
    }

    fun formatRouteDuration(order: RideHailingActiveOrder, context: Context): String? {
        // Uses the ETA of the first route address only (the order's pickup ETA). It is null when
        // there is no ETA.
        val eta = order.estimates?.eta
        return eta?.toMinutes()?.let { it.toString() + " " + context.getLocalizedString(R.string.min) }
    }

    /**
     * Splits seconds into whole hours and leftover minutes and drops any remaining seconds; for
     * example, 3725 gives 1 hour 2 minutes, 59 gives 0 minutes, and null gives null. The hour part
     * appears only when there is at least one full hour.
     */
    fun formatDuration(context: Context, seconds: Long?): String? {
        return seconds?.let {
            val hours = it / 3600
            val minutes = (it % 3600) / 60
            when {
                hours > 0 -> hours.toString() + " " + context.getLocalizedString(R.string.hour) + " " +
                    minutes + " " + context.getLocalizedString(R.string.min)
                else -> minutes.toString() + " " + context.getLocalizedString(R.string.min)
            }
        }
    }

    fun formatOrderHourMinute(orderTime: OrderTime): String? =
        orderTime.orderTime?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }

    /**
     * Both null and 0 count as no time and produce an empty string.
     */
    fun formatRelativeDayLabel(time: Long?, context: Context): CharSequence {
        if (time == null || time == 0L) return ""

        val date = Date(time)
        val timeText = formatHourMinute(time)

        // Dates that match neither the today check nor the yesterday check print in full as day,
        // short month, year and HH:mm.
        return when {
            date.isToday() -> String.format(
                "%s %s",
                context.getLocalizedString(R.string.today_at),
                timeText
            )
            date.wasYesterday() -> String.format(
                "%s %s",
                context.getLocalizedString(R.string.tomorrow_at),
                timeText
            )
            else -> SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(time)
        }
    }

    /**
     * Builds a new SimpleDateFormat on every call, so no formatter state is shared between calls,
     * and the default time zone is used.
     */
    private fun formatHourMinute(time: Long, locale: Locale = Locale.getDefault()): String {
        return SimpleDateFormat("HH:mm", locale).format(time)
    }

    /**
     * Converts the CharSequence from formatRelativeDayLabel to a String, so a Date at epoch 0
     * still yields an empty string.
     */
    fun formatDateLabel(date: Date, context: Context) =
        formatRelativeDayLabel(date.time, context).toString()

    fun formatTime(date: Date): String {
        return formatHourMinute(date.time)
    }
}
