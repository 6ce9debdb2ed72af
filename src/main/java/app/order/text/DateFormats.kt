/*
 * Formats order times and dates as HH:mm clocks, today or yesterday labels, dd.MM.yyyy dates,
 * rounded future times and month gaps. formatRoundedTime and monthsSince reuse file-level Calendar
 * objects, so concurrent calls overwrite each other's state.
 */
package app.order.text

import android.content.Context
import app.localization.getLocalizedString
import app.order.model.DeliveryActiveOrder
import app.resources.ResourceIds
import app.ui.isToday
import app.ui.isYesterday
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

private val nowCalendar: Calendar = Calendar.getInstance()
private val workCalendar: Calendar = Calendar.getInstance()

fun formatRoundedTime(seconds: Long): String {
    val timeMillis = Date().time + TimeUnit.SECONDS.toMillis(seconds)
    val calendar = workCalendar.apply { time = Date(timeMillis) }

    // Moves the minutes forward to the next five-minute mark
    val minutes = calendar[Calendar.MINUTE] + 5
    // Seconds stay as they are, and the minutes go up to the next multiple of five: 7 becomes 10,
    // 10 becomes 15, and 58 becomes 60, which the lenient Calendar rolls into the next hour.
    calendar[Calendar.MINUTE] = minutes - minutes % 5

    val timeInMillis: Long = calendar.timeInMillis
    return formatClock(timeInMillis, locale = Locale.getDefault())
}

fun Date.formatDate(context: Context): String =
    formatDateLabel(time, context)
        .toString()

fun formatDateLabel(
    time: Long?,
    context: Context
): CharSequence = when {
    // Null or 0 gives empty text. Today and yesterday get a localized word before the clock, and
    // any other day shows only its date, without a clock.
    time == null || time == 0L -> ""
    else -> {
        val date = Date(time)
        val dateString = formatClock(time, locale = Locale.getDefault())
        val text = when {
            date.isToday() -> String.format(
                "%s %s",
                context.getLocalizedString(ResourceIds.today),
                dateString
            )

            date.isYesterday() -> String.format(
                "%s %s",
                context.getLocalizedString(ResourceIds.yesterday),
                dateString
            )
            else -> SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(time)
        }
        text
    }
}

fun monthsSince(past: Date): Int {
    nowCalendar.time = Date()
    val currentYear: Int = nowCalendar[Calendar.YEAR]
    val currentMonth: Int = nowCalendar[Calendar.MONTH] + 1

    workCalendar.run {
        time = past
        val month: Int = this[Calendar.MONTH]
        // Both sides use year*12 plus a 1-based month, and days are ignored, so month 3 of year Y
        // against month 11 of year Y-1 gives 4.
        return currentYear * 12 + currentMonth - (this[Calendar.YEAR] * 12 + month + 1)
    }
}

private fun formatClock(time: Long?, locale: Locale): String =
    SimpleDateFormat("HH:mm", locale).format(time)

/**
 * With replacementTime, the feed time moves 45 minutes earlier and is shown as a day label;
 * otherwise it is plain HH:mm. No feed time gives empty text.
 */
fun DeliveryActiveOrder.formatOrderTime(
    context: Context,
    replacementTime: Boolean = false
): String =
    parameters
        .feedTime
        ?.let { date ->
            val time = if (replacementTime) date.time - 45 * 60_000 else date.time
            val formattedDate = if (replacementTime) {
                Date(time).formatDate(context)
            } else {
                formatClock(time, Locale.getDefault())
            }
            formattedDate
        }
        .orEmpty()

fun DeliveryActiveOrder.formatOrderClock(
    replacementTime: Boolean = false
): String = parameters
    .feedTime
    ?.let { formatClock(if (replacementTime) it.time - 45 * 60_000 else it.time, Locale.getDefault()) }
    .orEmpty()
