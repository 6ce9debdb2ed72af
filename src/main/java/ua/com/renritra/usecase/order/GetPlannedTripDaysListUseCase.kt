/*
 * Builds a list of seven planned-trip days and emits it through a Single. Each day holds the short
 * weekday name from the "EEE" pattern, the day of month, the zero-based Calendar month and the
 * year.
 */
package ua.com.renritra.usecase.order

import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import app.text.addOneDay
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.UIPlannedTripDay

class GetPlannedTripDaysListUseCase : UseCase.SingleUseCase<List<UIPlannedTripDay>> {

    private val weekFormat: SimpleDateFormat = SimpleDateFormat("EEE")

    override fun execute(): Single<List<UIPlannedTripDay>> =
        Single.just(createDaysList())

    private fun createDaysList(): List<UIPlannedTripDay> {
        val result = mutableListOf<UIPlannedTripDay>()
        val calendar = Calendar.getInstance()
        // Each day is recorded before the calendar moves forward, so the list runs from today to
        // six days ahead.
        for (i in 1..7) {
            result.add(calendar.toPlannedTripDay())
            calendar.addOneDay()
        }
        return result
    }

    private fun Calendar.toPlannedTripDay() = UIPlannedTripDay(
        weekFormat.format(timeInMillis), get(Calendar.DAY_OF_MONTH),
        get(Calendar.MONTH), get(Calendar.YEAR)
    )
}
