/*
 * Drives a planned-trip screen where the user picks a day tab and a time for a scheduled order.
 * setOrderDate starts it: it stores the incoming date, shows now-or-scheduled mode and loads the
 * day list and a suggested time. The chosen day, hour and minute are kept in fields, and
 * buildOrderDate combines them into orderDate. Each selection handler rewrites orderDate and
 * updates the view. On submit the date is checked and written into the current order request
 * before the view closes.
 */
package order.planning

import app.address.OrderTime
import app.carclass2.PreorderTimeLoader
import ua.com.renritra.usecase.order.GetPlannedTripDaysListUseCase
import app.error2.ErrorReporter
import app.payment.model.TimestampProvider
import app.text.createDate
import app.text.createNtpDate
import app.text.dayOfMonth
import app.text.hourOfDay
import app.text.minuteOfHour
import planning.PlannedTripView
import ua.com.renritra.models.UIPlannedTripDay as TripDay
import chat.presenter.BasePresenter
import order.request.OrderRequestEntityHolder
import io.reactivex.rxjava3.core.Single
import java.util.Date

class PlannedTripPresenter(
        evrivelLog: ErrorReporter,
        private val getPlannedTripDaysListUseCase: GetPlannedTripDaysListUseCase,
        private val getOrderTimeUseCase: PreorderTimeLoader,
        private val createOrderProvider: OrderRequestEntityHolder,
        private val timeProvider: TimestampProvider
) : TripDaysView, BasePresenter<PlannedTripView>(evrivelLog) {

    /**
     * Set only by onDaysLoaded and onDaySelected. onTimeSelected and refreshOrderDate read it, so
     * they need the day list to have loaded first.
     */
    private lateinit var tabSelectedDay: TripDay
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0
    private var tripDays: List<TripDay> = emptyList()
    var orderDate: Date? = null
        private set


    private fun loadPlannedTripDays() {
        Single.fromPublisher(getPlannedTripDaysListUseCase.execute().toFlowable())
                .subscribe(
                        this::onDaysLoaded,
                        viewErrorHandler
                )
                .trackDisposable()
    }

    private fun loadOrderTime() {
        // The loader's result is cast to Date. A result of another type becomes a
        // ClassCastException, which viewErrorHandler handles like any load error.
        Single.fromPublisher(getOrderTimeUseCase.getPreorderTime(PreorderTimeLoader.PreorderTimeParam(currentOrderTime = orderDate)).toFlowable().map { it as Date })
                .subscribe(
                        this::onTimeLoaded,
                        viewErrorHandler
                )
                .trackDisposable()
    }

    private fun onDaysLoaded(data: List<TripDay>) {
        tripDays = data
        // If orderDate falls on a day not in the list, selectDayForDate uses the first day.
        tabSelectedDay = selectDayForDate(data, orderDate)
        view?.showPlannedTripDays(data, tabSelectedDay)
    }

    private fun selectOrderTimeOffset(minutes: Int) {
        val newDate = createNtpDate(minutes, timeProvider)
        orderDate = newDate
        // Re-running onDaysLoaded picks the tab again for the new date, so a new date on a
        // different day of month switches the selected tab.
        if (tripDays.isNotEmpty()) onDaysLoaded(tripDays)
        onTimeLoaded(newDate)
    }

    private fun onTimeLoaded(time: Date) {
        selectedHour = time.hourOfDay()
        selectedMinute = time.minuteOfHour()
        view?.showOrderTime(time.hourOfDay(), time.minuteOfHour())
    }

    private fun updateSubmitState(date: Date?) {
        // A null date means the order is for now rather than scheduled.
        if (date == null) {
            view?.showNowSelected()
        } else {
            view?.showScheduleSelected()
        }
    }

    private fun buildOrderDate(newDay: TripDay, h: Int, min: Int): Date {
        return newDay.run { createDate(year, month, day, h, min) }
    }

    private fun findDay(data: List<TripDay>, day: Int): TripDay? {
        // Matches on day of month only, and find returns the first hit. If the list held the 5th
        // of two months, a date on either 5th selects the earlier one.
        return data.find { it.day == day }
    }

    private fun checkDate(date: Date?): Boolean {
        // A null date always passes because it stands for an immediate order. Any other date must
        // be later than the one createNtpDate builds for 15.
        return date == null || date.isAfterLimit()
    }

    private fun Date.isAfterLimit() = time > createNtpDate(15, timeProvider).time

    private fun selectDayForDate(tripDays: List<TripDay>, date: Date?): TripDay {
        return date?.let {
            // With no date or no matching day, the first loaded day is used. An empty list throws.
            findDay(tripDays, it.dayOfMonth())
        } ?: tripDays.first()
    }

    override fun onTimeSelected(hour: Int, min: Int) {
        val newDate = buildOrderDate(tabSelectedDay, hour, min)
        selectedHour = hour
        selectedMinute = min
        orderDate = newDate
        view?.showOrderTime(hour, min)
        view?.showScheduleSelected()
    }

    override fun onSubmitClicked() {
        if (checkDate(orderDate)) {
            // With no current order request the time is not stored, yet the view still closes.
            createOrderProvider.getOrderRequestEntity()?.setOrderTime(OrderTime(orderDate))
            view?.close()
        } else {
            view?.showOrderTimeError()
        }
    }

    override fun onDaySelected(day: TripDay) {
        tabSelectedDay = day
        val newDate = buildOrderDate(day, selectedHour, selectedMinute)
        orderDate = newDate
        view?.showPlannedTripDays(tripDays, tabSelectedDay)
        view?.showScheduleSelected()
    }

    override fun setOrderDate(orderDate: Date?) {
        this.orderDate = orderDate
        updateSubmitState(orderDate)
        loadPlannedTripDays()
        loadOrderTime()
    }

    override fun showSelectedTime() {
        view?.showTimePicker(selectedHour, selectedMinute)
    }

    override fun selectOneHourLater() {
        selectOrderTimeOffset(60)
    }

    /**
     * Only orderDate is reset. The view and the selected day and time stay as they were, so
     * refreshOrderDate can rebuild the date from them.
     */
    override fun clearOrderDate() {
        orderDate = null
    }

    override fun selectThirtyMinutesLater() {
        selectOrderTimeOffset(30)
    }

    override fun refreshOrderDate() {
        orderDate = buildOrderDate(tabSelectedDay, selectedHour, selectedMinute)
    }
}
