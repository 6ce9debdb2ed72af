package order.planning

import chat.presenter.ViewCallback
import planning.PlannedTripView
import ua.com.renritra.models.UIPlannedTripDay
import java.util.Date

/**
 * What the planned-trip screen asks of its presenter: the order date it starts from, the day and
 * time picked, the shortcuts and the submit.
 */
interface TripDaysView : ViewCallback<PlannedTripView> {
    fun setOrderDate(orderDate: Date?)
    fun onDaySelected(day: UIPlannedTripDay)
    fun onTimeSelected(hour: Int, min: Int)
    fun showSelectedTime()
    fun selectThirtyMinutesLater()
    fun selectOneHourLater()
    fun clearOrderDate()
    fun refreshOrderDate()
    fun onSubmitClicked()
}
