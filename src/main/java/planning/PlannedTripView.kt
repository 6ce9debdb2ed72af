package planning

import chat.presenter.BaseListener
import ua.com.renritra.models.UIPlannedTripDay

/**
 * The planned-trip screen as its presenter drives it: the day tabs, the chosen time, "now" or
 * "scheduled" mode, and closing once a valid time is submitted.
 */
interface PlannedTripView : BaseListener {
    fun showPlannedTripDays(days: List<UIPlannedTripDay>, selectedDay: UIPlannedTripDay)
    fun showOrderTime(hours: Int, minutes: Int)
    fun showTimePicker(hours: Int, minutes: Int)
    fun showNowSelected()
    fun showScheduleSelected()
    fun showOrderTimeError()
    fun hideKeyboard()
    fun close()
}
