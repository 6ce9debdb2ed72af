/*
 * Defines the contract between the planned-trip screen and its presenter. The presenter reacts to
 * user events and to the view becoming ready, and pushes day lists, times, errors and the
 * now-or-scheduled selection back to the view.
 */
package ua.com.renritra.screen.flow.plannedtrip

import java.util.Date

import ua.com.renritra.models.UIPlannedTripDay
import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView

interface PlannedTripContract {
    interface View: BaseView {
        fun showDays(items: List<UIPlannedTripDay>, selectedDay: UIPlannedTripDay)
        fun showWrongTimeError()
        fun showTime(hours: Int, minutes: Int)
        fun pickTime(hours: Int, minutes: Int)
        fun close()
        fun showOrderNowTimeSelect()
        fun showOrderScheduleTimeSelect()
    }

    interface Presenter: BasePresenter<PlannedTripContract.View> {
        fun onDoneClick()
        fun onOrderDaySelected(day: UIPlannedTripDay)
        fun onOrderTimePicked(hours: Int, minutes: Int)
        fun onOrderTimePickClick()
        fun onOrderTimeNowSelected()
        fun onOrderTimeScheduleSelected()
        /**
         * A null date means the trip is ordered for now rather than scheduled.
         */
        fun onViewReady(orderDate: Date?)
    }
}
