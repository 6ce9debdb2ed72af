/*
 * Produces seven consecutive planned-trip days. It starts from a calendar built with a 15-minute
 * shift from timeProvider. Each entry holds a short weekday name and its day, month and year.
 */
package app.carclass2

import androidx.compose.runtime.internal.StabilityInferred
import app.order.ui.UIPlannedTripDay
import app.payment.model.TimestampProvider
import app.text.addOneDay
import app.text.createNtpCalendarWithPlusShiftInMinutes
import io.reactivex.rxjava3.core.Single
import java.text.SimpleDateFormat
import java.util.Calendar

@StabilityInferred(parameters = 0)
class WeekDaysProvider(
    timeProvider: TimestampProvider
) {
    private val timeProvider = timeProvider
    private val weekFormat = SimpleDateFormat("EEE")

    fun getWeekDays() = Single.just(buildWeekDays())

    private fun buildWeekDays(): List<UIPlannedTripDay> {
        val weekDays = mutableListOf<UIPlannedTripDay>()
        // The calendar is advanced after each entry is read, so the first entry is the starting
        // day itself.
        val calendar = createNtpCalendarWithPlusShiftInMinutes(15, timeProvider)

        repeat(7) {
            weekDays.add(calendar.toWeekDay())
            calendar.addOneDay()
        }

        return weekDays
    }

    /**
     * month comes from Calendar.MONTH, which is zero-based, so January is stored as 0.
     */
    private fun Calendar.toWeekDay(): UIPlannedTripDay = UIPlannedTripDay(
        nameOfDay = weekFormat.format(timeInMillis),
        day = this[Calendar.DAY_OF_MONTH],
        month = this[Calendar.MONTH],
        year = this[Calendar.YEAR]
    )
}
