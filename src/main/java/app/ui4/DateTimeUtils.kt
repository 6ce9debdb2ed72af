/*
 * Converts between epoch milliseconds and ISO-8601 date-time strings that carry a zone offset.
 */
package app.ui4

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The offset defaults to the system's current offset, so the same instant formats differently
 * across zones.
 */
internal fun Long.formatEpochMillis(offset: ZoneOffset = OffsetDateTime.now().offset): String =
        Instant.ofEpochMilli(this).atOffset(offset).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

/**
 * Throws DateTimeParseException if the text does not include an offset.
 */
internal fun epochMillis(date: String): Long = DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(date, Instant::from).toEpochMilli()
