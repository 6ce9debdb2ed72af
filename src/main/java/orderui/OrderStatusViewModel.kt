/*
 * Exposes PriceScreenViewModel state as LiveData: route text, a route-changed flag, a tariff theme
 * and an order cost resource. Every value except the resource is seeded at construction and then
 * updated by the four observables started in subscribe. The resource is supplied from outside
 * through setOrderResource.
 */
package orderui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.address.OrderCost
import app.address.OrderTime
import app.address.Resource
import app.mapping.OrderTimeFormatter
import app.theme.PriceScreenViewModel
import app.theme.TariffTheme
import ui.base.SubscriptionHolder

class OrderStatusViewModel(private val viewModel: PriceScreenViewModel) : SubscriptionHolder() {

    /**
     * Written only by setOrderResource; none of the subscriptions feed it.
     */
    private val orderTimeLive = MutableLiveData<Resource<OrderCost>>()
    /**
     * Seeded from orderTariff and later replaced with the same weekday and time pair built from
     * each emitted OrderTime.
     */
    private val routeTextLive = MutableLiveData(defaultRouteText())
    /**
     * Starts as whether a current fare state exists and turns true once the start route point
     * emits. Nothing here sets it back to false.
     */
    private val routeChangedLive = MutableLiveData(hasPaymentMethod())
    private val tariffLive = MutableLiveData(defaultTariff())

    override fun subscribe(handleNonFatalErrorListener: ((Throwable) -> Unit)?) {
        viewModel.startOrderTimeObservable()
                .subscribe({ onOrderTimeChanged(it) }, { handleNonFatalErrorListener?.invoke(it) })
                .addDisposable()

        viewModel.startRoutePointObservable()
                .subscribe({ onOrderStartRoutePointChanged() }, { handleNonFatalErrorListener?.invoke(it) })
                .addDisposable()

        // The emitted values of this observable and the rider observable are ignored; each
        // emission only triggers updateTariff.
        viewModel.startCarClassObservable()
                .subscribe({ onCarClassChanged() }, { handleNonFatalErrorListener?.invoke(it) })
                .addDisposable()

        viewModel.startRiderObservable()
                .subscribe({ onRiderChanged() }, { handleNonFatalErrorListener?.invoke(it) })
                .addDisposable()
    }

    fun getOrderResourceLive(): LiveData<Resource<OrderCost>> = orderTimeLive

    fun getRouteTextLive(): LiveData<Pair<String, String>> = routeTextLive

    fun getRouteChangedLive(): LiveData<Boolean> = routeChangedLive

    fun getTariffLive(): LiveData<TariffTheme> = tariffLive

    fun hasPaymentMethod(): Boolean = viewModel.getCurrentFareState() != null

    /**
     * First element is the short weekday and second is the hour and minute, both formatted from
     * the order tariff.
     */
    fun defaultRouteText() = with(viewModel.orderTariff) {
        OrderTimeFormatter.formatWeekdayShort(this) to OrderTimeFormatter.formatOrderHourMinute(this)
    }

    fun defaultTariff(): TariffTheme = TariffTheme.STANDARD_LIGHT

    /**
     * Returns a new Loading resource; this class does not store it.
     */
    fun loadingState(): Resource<OrderCost> = Resource.Loading()

    private fun updateTariff() {
        // The theme depends only on isOrderActive: CORPORATE when active, otherwise the same
        // STANDARD_LIGHT that defaultTariff returns.
        tariffLive.value = if (viewModel.isOrderActive()) TariffTheme.CORPORATE else TariffTheme.STANDARD_LIGHT
    }

    private fun onCarClassChanged() {
        updateTariff()
    }

    private fun onRiderChanged() {
        updateTariff()
    }

    private fun onOrderTimeChanged(orderTime: OrderTime) {
        routeTextLive.value = OrderTimeFormatter.formatWeekdayShort(orderTime) to OrderTimeFormatter.formatOrderHourMinute(orderTime)
    }

    private fun onOrderStartRoutePointChanged() {
        routeChangedLive.value = true
    }

    fun setOrderResource(orderResource: Resource<OrderCost>) {
        orderTimeLive.value = orderResource
    }
}
