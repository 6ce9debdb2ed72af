package app.carclass2

import androidx.compose.runtime.internal.StabilityInferred
import app.order.ui.PlannedTripDay
import app.payment.model.TimestampProvider
import app.text.addOneDay
import app.text.createNtpCalendar
import io.reactivex.rxjava3.core.Single
import java.text.SimpleDateFormat
import java.util.Calendar

@StabilityInferred(parameters = 0)
class WeekDaysProvider(
    timeProvider: TimestampProvider
) {
    private val timeProvider = timeProvider
    /**
     * Uses the default locale, so day names follow the device language.
     */
    private val weekFormat = SimpleDateFormat("EEE")

    fun getWeekDays() = Single.just(buildWeekDays())

    private fun buildWeekDays(): List<PlannedTripDay> {
        val weekDays = mutableListOf<PlannedTripDay>()
        // Starts from a network-time based calendar, so the first day comes from that clock rather
        // than the device clock.
        val calendar = createNtpCalendar(15, timeProvider)

        // Seven consecutive days starting today, e.g. a Monday start gives Mon through Sun.
        repeat(7) {
            weekDays.add(calendar.toWeekDay())
            calendar.addOneDay()
        }

        return weekDays
    }

    private fun Calendar.toWeekDay(): PlannedTripDay = PlannedTripDay(
        nameOfDay = weekFormat.format(timeInMillis),
        dayOfMonth = this[Calendar.DAY_OF_MONTH],
        monthOfYear = this[Calendar.MONTH],
        year = this[Calendar.YEAR]
    )
}
