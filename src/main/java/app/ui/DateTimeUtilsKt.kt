/*
 * Converts between Date values, epoch seconds and milliseconds, and formats durations and dates.
 * Second-based timestamps are multiplied by 1000 to build a Date and divided by 1000 on the way
 * back.
 */
package app.ui

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

private val timerFormat = SimpleDateFormat("mm:ss", Locale.US)

private val timeFormat = SimpleDateFormat("HH:mm")

private val dateTimeFormat = SimpleDateFormat("dd MMM yyyy, HH:mm")

fun timestampFromMs(seconds: Int): Date {
    // Takes epoch seconds, so 1 gives Date(1000); toLong comes first so the product cannot
    // overflow Int.
    return Date(seconds.toLong() * 1000L)
}

fun Long?.timestampOrNull(): Date? =
    this?.let { Date(it * 1000L) }

fun Date.timestampMs(): Long =
    time / 1000

fun currentTimeSeconds(): Long =
    System.currentTimeMillis() / 1000

fun Long.formatAsMinutesSecondsTime(): String {
    return timerFormat.format(Date(this))
}

fun Date.isToday(): Boolean {
    return DateUtils.isToday(time)
}

fun Date.isYesterday(): Boolean {
    // Adding 86 400 000 ms and testing for today does not account for days of 23 or 25 hours.
    return DateUtils.isToday(time + 24 * 60 * 60 * 1000)
}

fun Long.toMinutes(): Long {
    return TimeUnit.MILLISECONDS.toMinutes(this)
}

fun Long.toSeconds(): Long {
    return TimeUnit.MILLISECONDS.toSeconds(this)
}

fun Int.toSeconds(): Int {
    // Treats the receiver as minutes, so 5 gives 300.
    return this * 60
}

fun Long.toSecondsFromMs(): Long {
    // Multiplies by 1000, so 3 gives 3000.
    return TimeUnit.SECONDS.toMillis(this)
}

fun Long.toSecondsFromSeconds(): Long {
    // Whole minutes, truncated, so 150 gives 2.
    return TimeUnit.SECONDS.toMinutes(this)
}
