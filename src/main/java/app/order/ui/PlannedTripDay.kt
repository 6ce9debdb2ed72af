/*
 * Holds a planned trip's date: a day name plus numeric day, month and year.
 */
package app.order.ui

data class UIPlannedTripDay(
    val nameOfDay: String,
    val day: Int,
    val month: Int,
    val year: Int,
)
