package ua.com.renritra.data.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ua.com.renritra.domain.util.DATE_FORMAT_CONVERT_VALUE

/**
 * ISO-8601 forms the API sends, tried in order; a time without a zone is read as UTC.
 */
private val API_DATE_PATTERNS = listOf(
    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
    "yyyy-MM-dd'T'HH:mm:ssXXX",
    "yyyy-MM-dd'T'HH:mm:ss.SSS",
    "yyyy-MM-dd'T'HH:mm:ss"
)

fun convertMillisToDate(millis: Long): Date = Date(millis)

fun convertDateStrToDate(value: String): Date {
    for (pattern in API_DATE_PATTERNS) {
        val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        try {
            return format.parse(value) ?: continue
        } catch (e: ParseException) {
            // tries the next form
        }
    }
    throw ParseException("Unparseable date: $value", 0)
}

fun Long.convertSecondsToDate(): Date = Date(this * DATE_FORMAT_CONVERT_VALUE)
