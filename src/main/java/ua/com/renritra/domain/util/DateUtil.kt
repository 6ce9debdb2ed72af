/*
 * Durations of 45 and 15 minutes in milliseconds, plus two more numeric constants.
 */
package ua.com.renritra.domain.util

const val _45_MINUTES_IN_MILLIS: Int = 1000 * 60 * 45
const val _15_MINUTES_IN_MILLIS: Int = 1000 * 60 * 15

const val DATE_FORMAT_CONVERT_VALUE = 1000
const val ARRIVING_DATE_FORMAT_ROUND_VALUE = 5
