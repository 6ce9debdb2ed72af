/*
 * Formats an order's time as a short weekday name and as a 24-hour HH:mm label in the default
 * locale, returning null when no time is set.
 */
package app.ui

import app.address.OrderTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private val nowCalendar = Calendar.getInstance()
private val dateCalendar = Calendar.getInstance()

fun OrderTime.getWeekdayLabel(): String? {
    val date = orderTime ?: return null

    dateCalendar.time = date

    // An order for today gets no weekday label.
    if (date.isToday()) {
        return null
    }
    val sdf = SimpleDateFormat("EE", Locale.getDefault())
    return sdf.format(date)
}

fun getTimeLabel(uiOrderTime: OrderTime): String? {
    val date = uiOrderTime.orderTime ?: return null

    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    return sdf.format(date)
}
