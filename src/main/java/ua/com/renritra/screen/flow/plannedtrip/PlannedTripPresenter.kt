/*
 * Drives the trip-time picker. When the view is ready it shows now or scheduled mode, loads the
 * selectable days and the initial time, then keeps the selected day, hours and minutes in step
 * with the user's choices. Each choice of day or time rebuilds orderDate from the selected day
 * plus the stored hours and minutes, while choosing now clears it to null. On done, a null or late
 * enough date is written into the order entity from CreateOrderProvider and the screen closes;
 * otherwise an error is shown.
 */
package ua.com.renritra.screen.flow.plannedtrip

import java.util.Date

import app.text.createDate as createDateFromRawData
import app.text.dayOfMonth as getMonthDayNumber
import app.text.hourOfDay as hours
import app.text.minuteOfHour as minutes
import ua.com.renritra.domain.util.replaceContent
import ua.com.renritra.models.UIOrderTime
import ua.com.renritra.models.UIPlannedTripDay
import ua.com.renritra.mvp.AbsPresenter
import ua.com.renritra.screen.flow.createorder.CreateOrderProvider
import ua.com.renritra.usecase.order.GetOrderTimeUseCase
import ua.com.renritra.usecase.order.GetPlannedTripDaysListUseCase
import ua.com.renritra.util.createDateWithPlusShiftInMinutes

class PlannedTripPresenter(
        private val getPlannedTripDaysListUseCase: GetPlannedTripDaysListUseCase,
        private val getOrderTimeUseCase: GetOrderTimeUseCase,
        private val createOrderProvider: CreateOrderProvider
) : AbsPresenter<PlannedTripContract.View>(), PlannedTripContract.Presenter {

    /**
     * Null stands for an immediate order; otherwise it is the scheduled moment.
     */
    var orderDate: Date? = null
        private set
    private val days = ArrayList<UIPlannedTripDay>()
    private var hours: Int = 0
    private var minutes: Int = 0
    /**
     * Set only once the days load, so any call that reads it earlier, such as choosing scheduled
     * mode or picking a time, throws.
     */
    private lateinit var tabSelectedDay: UIPlannedTripDay

    override fun onViewReady(orderDate: Date?) {
        this.orderDate = orderDate

        showTimeSelect(this.orderDate)
        loadDays()
        loadOrderTime()
    }

    private fun loadOrderTime() {
        // The use case gets the current orderDate, which may be null, and its result is cast to
        // Date before use.
        getOrderTimeUseCase.execute(GetOrderTimeUseCase.Param(orderDate))
                .map { it as Date }
                .subscribe(::onTimeLoaded, errorDefaultConsumer)
    }

    private fun onTimeLoaded(date: Date) {
        // Here hours() and minutes() are the imported calendar extensions on the date, not the
        // fields; storing them makes the time picker open at this time.
        hours = date.hours()
        minutes = date.minutes()
        view?.showTime(date.hours(), date.minutes())
    }

    private fun showTimeSelect(orderTime: Date?) {
        if (orderTime == null) {
            view?.showOrderNowTimeSelect()
        } else {
            view?.showOrderScheduleTimeSelect()
        }
    }

    override fun onOrderTimeNowSelected() {
        orderDate = null
    }

    override fun onOrderTimePickClick() {
        view?.pickTime(hours, minutes)
    }

    override fun onOrderTimeScheduleSelected() {
        orderDate = createOrderDate(tabSelectedDay, hours, minutes)
    }

    private fun loadDays() {
        getPlannedTripDaysListUseCase.execute()
                .subscribe(::onDaysLoaded, errorDefaultConsumer)
    }

    private fun onDaysLoaded(days: List<UIPlannedTripDay>) {
        this.days.replaceContent(days)
        // With no orderDate the first day is selected, so the list must not be empty; otherwise a
        // day whose day-of-month matches the date must be in the list, or the !! throws.
        tabSelectedDay = findSelectedDay(days, orderDate)

        view?.showDays(days, tabSelectedDay)
    }

    private fun findSelectedDay(days: List<UIPlannedTripDay>, orderDate: Date?): UIPlannedTripDay {
        return if (orderDate == null) {
            days.first()
        } else {
            val monthDayNumber = orderDate.getMonthDayNumber()
            findDayByNumber(days, monthDayNumber)!!
        }
    }

    private fun findDayByNumber(days: List<UIPlannedTripDay>, monthDayNumber: Int): UIPlannedTripDay? {
        return days.firstOrNull { it.day == monthDayNumber }
    }

    override fun onDoneClick() {
        if (isValidOrderTime(orderDate)) {
            // If the provider returns no order entity, nothing is stored but the screen still
            // closes.
            createOrderProvider.provideOrderEntity()?.let { orderEntity ->
                orderEntity.orderTime = UIOrderTime(orderDate)
            }

            view?.close()
        } else {
            view?.showWrongTimeError()
        }
    }

    private fun isValidOrderTime(orderDate: Date?): Boolean {
        // A null date means now and always passes; a set date must be strictly later than the
        // moment createDateWithPlusShiftInMinutes(15) returns.
        return orderDate?.let(::isLaterThanMinimum) ?: true
    }

    override fun onOrderDaySelected(day: UIPlannedTripDay) {
        tabSelectedDay = day
        orderDate = createOrderDate(day, hours, minutes)

        view?.showDays(days, tabSelectedDay)
        view?.showOrderScheduleTimeSelect()
    }

    override fun onOrderTimePicked(hours: Int, minutes: Int) {
        val orderDate = createOrderDate(tabSelectedDay, hours, minutes)
        this.hours = hours
        this.minutes = minutes
        this.orderDate = orderDate

        view?.showTime(hours, minutes)
        view?.showOrderScheduleTimeSelect()
    }

    private fun createOrderDate(day: UIPlannedTripDay, hours: Int, minutes: Int): Date {
        return createDateFromRawData(day.year, day.month, day.day, hours, minutes)
    }

    private fun isLaterThanMinimum(date: Date): Boolean {
        return date.time > createDateWithPlusShiftInMinutes(15).time
    }
}
