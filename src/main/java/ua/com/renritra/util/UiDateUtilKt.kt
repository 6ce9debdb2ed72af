/*
 * Builds time strings for orders and notifications. Most paths end in formatTime, which gives
 * HH:mm in the default locale. relativeTimeHeader adds a today or tomorrow prefix, or falls back
 * to a full date. Pre-order feed times are moved earlier by getPreorderRawTime before formatting.
 * The two calendars declared here are shared with UiDateUtil.
 */
@file:JvmName("UiDateUtilKt")

package ua.com.renritra.util

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.util.isPoolCarClass
import ua.com.renritra.models.UIOrderTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shared by every caller in this package; each use sets the time before reading.
 */
internal val workCalendar = Calendar.getInstance()
internal val currentCalendar = Calendar.getInstance()

@Suppress("SimpleDateFormat")
fun getDayOfWeek(uiOrderTime: UIOrderTime): String? {
    uiOrderTime.orderTime?.also { orderTime ->
        workCalendar.time = orderTime
        // Returns null for today, so only orders on other days get a short weekday name.
        return when (UiDateUtil.isToday(orderTime)) {
            true -> null
            else -> SimpleDateFormat("EE", Locale.getDefault())
                    .format(orderTime)
        }
    }
    return null
}

fun getTimeDescription(uiOrderTime: UIOrderTime): String? {
    uiOrderTime.orderTime?.also { orderTime ->
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(orderTime)
    }
    return null
}

fun Date.getPlannedTripTimeStr(context: Context): String {
    return relativeTimeHeader(this.time, context).toString()
}

fun getOrderFeedTime(context: Context, activeOrder: ActiveOrder, isPreOrder: Boolean = false): String {
    return activeOrder.parameters.feedTime?.let {
        val feedTimeMillis = when (isPreOrder) {
            // For a non-pool pre-order the time is moved 2700000 ms, or 45 minutes, earlier; for a
            // pool ride it is moved 15 minutes earlier.
            true -> it.time - activeOrder.getPreorderRawTime()
            else -> it.time
        }
        // A pre-order shows a relative header such as today or tomorrow; other orders show only
        // HH:mm. A missing feed time gives an empty string.
        when (isPreOrder) {
            true -> Date(feedTimeMillis).getPlannedTripTimeStr(context)
            else -> formatTime(feedTimeMillis)
        }
    } ?: ""
}

fun getOrderFeedTimeOnly(activeOrder: ActiveOrder, isPreOrder: Boolean = false): String {
    return activeOrder.parameters.feedTime?.let {
        val feedTimeMillis = when (isPreOrder) {
            true -> it.time - activeOrder.getPreorderRawTime()
            else -> it.time
        }
        formatTime(feedTimeMillis)
    } ?: ""
}

@Suppress("SimpleDateFormat")
fun relativeTimeHeader(value: Long?, context: Context): CharSequence = value?.takeIf { it != 0L }
        ?.let {
            val date = Date(it)
            val timeString = formatTime(it)
            when {
                UiDateUtil.isToday(date) -> String.format("%s %s",
                        context.getStringL(R.string.today_at), timeString)
                UiDateUtil.isTomorrow(date) -> String.format("%s %s",
                        context.getStringL(R.string.tomorrow_at), timeString)
                else -> SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(it)
            }
        } ?: ""

internal fun formatTime(value: Long?, locale: Locale = Locale.getDefault()) =
        SimpleDateFormat("HH:mm", locale).format(value)

// Pre-order lead time in milliseconds: 15 minutes for pool rides, 45 minutes otherwise
fun ActiveOrder.getPreorderRawTime(): Int =
        if (isPoolCarClass()) 900000 else 2700000

@Suppress("unused")
fun createDateWithPlusShiftInMinutes(shiftInMinutes: Int): Date {
    return Calendar.getInstance()
            .apply { add(Calendar.MINUTE, shiftInMinutes) }
            .run { time }
}
