/*
 * Converts durations to whole minutes and parses server date strings with two shared
 * English-locale formatters. One pattern has no milliseconds and the other adds them after the
 * seconds. Parsing tries the plain pattern first and falls back to the millisecond one.
 */
package ua.com.renritra.base.data.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * SimpleDateFormat is not thread-safe, so each shared instance is used only under its own lock.
 */
private val apiDateFormatter = createFormatter()
private val apiDateWithMillisecondsFormatter = createFormatter("EEE, dd MMM yyyy HH:mm:ss:SSS zzz")

/**
 * Rounds half-up on the leftover seconds and never yields 0 minutes. For example, 89 s gives 1, 90
 * s gives 2, and 0–29 s gives 1. When shouldRoundSeconds is false, it only truncates.
 */
fun roundToMinutes(secondsParam: Long, shouldRoundSeconds: Boolean = true): Long {
    val seconds = secondsParam % 60
    val totalMinutes = TimeUnit.SECONDS.toMinutes(secondsParam)
    val shouldIncreaseMinutes = shouldRoundSeconds && (seconds >= 30 || totalMinutes == 0L)

    return if (shouldIncreaseMinutes) totalMinutes + 1 else totalMinutes
}

private fun parseDateWithFallback(dateStr: String): Date {
    return try {
        synchronized(apiDateFormatter) { apiDateFormatter.parse(dateStr) }
    } catch (e: ParseException) {
        // If this second pattern also fails, its ParseException reaches the caller.
        synchronized(apiDateWithMillisecondsFormatter) { apiDateWithMillisecondsFormatter.parse(dateStr) }
    }
}

private fun createFormatter(pattern: String = "EEE, dd MMM yyyy HH:mm:ss zzz"): SimpleDateFormat {
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
    simpleDateFormat.isLenient = true
    return simpleDateFormat
}

fun String.parseDate(): Date {
    return parseDateWithFallback(this)
}

fun fromMillis(timestamp: Long): Date {
    return Date(timestamp)
}
