/*
 * Pairs a day's name with numeric day, month and year values.
 */
package ua.com.renritra.models

data class UIPlannedTripDay(val nameOfDay: String, val day: Int, val month: Int, val year: Int)
