package app.ui

import java.util.Date

/**
 * Server times come as seconds since the epoch; null stays null.
 */
fun Long?.dateFromNullableSeconds(): Date? = this?.let { Date(it * 1000L) }
