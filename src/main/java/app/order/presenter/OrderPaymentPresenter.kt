/*
 * Answers the order action calls with Completables that run analytics tracking and then complete.
 * createOrder fetches the payment methods, picks the one whose id matches the order's payment
 * method or else the first listed, maps the order with the user's phone, that payment type and the
 * city repository's user data, and sends it to the event tracker. The cancellation path sends a
 * reason map and a mapped cancel record, while cancelling a pending search records one event name.
 * Tracking failures are logged and rethrown only in debug mode.
 */
package app.order.presenter

import android.annotation.SuppressLint
import app.analytics.ChatListener
import app.analytics.TypedListener
import app.di4.OrderComponent
import app.error2.ErrorReporter
import app.payment.model.AppRepository
import app.preferences.BasePresenter
import app.mapper.order.CancelOrderMapper
import io.reactivex.rxjava3.core.Completable
import mapper.CreateOrderInfoMapper
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.create.CreateOrderParams

class OrderPaymentPresenter(
    repositoryProvider: OrderComponent,
    private val baseAnalyticsSection: AppRepository.BonusRepository,
    private val definedEventsTracker: ChatListener,
    private val analyticsProvider: TypedListener<Map<String, Any>>,
    private val paymentSection: AppRepository.PaymentRepository,
    private val userDataSection: AppRepository.CityRepository,
    private val historySection: OrderFacade.OrderHistoryApi,
    private val activeOrderSection: OrderFacade.OrderActiveApi,
    private val evrivelLog: ErrorReporter
) : BasePresenter(repositoryProvider), OrderFacade.OrderActionApi {

    override fun getOrderActionState(): AppRepository.BonusRepository {
        return this.baseAnalyticsSection
    }

    @SuppressLint("CheckResult")
    private fun getPaymentMethodsAndTrackOrderEvents(order: CreateOrderParams) {
        // The returned Disposable is discarded and both subscribe callbacks are empty, so a failed
        // fetch, or an exception rethrown by handleTrackingError in debug mode inside doOnSuccess,
        // ends here without reaching the caller.
        paymentSection.getPaymentMethods()
            .doOnSuccess { paymentMethodsResponse ->
                val selectedPaymentMethod = paymentMethodsResponse.paymentMethods
                        .firstOrNull {
                    it.id == order.paymentMethod.paymentMethodId
                }
                selectedPaymentMethod?.let {
                    trackOrderCreatedEvent(order, it.paymentType)
                }
                // Falls back to the first listed method when no id matches; with an empty list
                // first() throws NoSuchElementException, which lands in the empty error callback.
                if (selectedPaymentMethod == null) {
                    trackOrderCreatedEvent(order, paymentMethodsResponse.paymentMethods.first().paymentType)
                }
            }.subscribe({
            }, {
            })
    }

    private fun trackOrderCreatedEvent(order: CreateOrderParams, paymentType: String) {
        try {
            // A missing user gives an empty phone instead of skipping the event.
            val phone = getSettingsRepository().orderState.getUser()?.phone ?: ""
            val currency = userDataSection.getUserData()
            val createOrderAnalyticsData = CreateOrderInfoMapper(phone, paymentType, currency).map(order)

            definedEventsTracker.onOrderClosed(createOrderAnalyticsData)
        } catch (e: Exception) {
            handleTrackingError(e)
        }
    }

    private fun handleTrackingError(e: Exception) {
        evrivelLog.logError(e)
        // Outside debug mode the failure is only reported; in debug mode the same exception is
        // thrown on to the caller.
        if (getActiveOrderRepository().isDebugMode) throw e
    }

    private fun trackOrderCancelledEvent(order: RideHailingActiveOrder, reason: String) {
        // This event is sent before the try, so it goes out even if the cancel mapping then fails,
        // and an exception from it is not passed to handleTrackingError.
        val analyticEvent = mapOf("Cancel Reason" to reason)
        analyticsProvider.onValue("Order Cancelled", analyticEvent)
        try {
            val cancelOrderData = CancelOrderMapper(reason).map(order)
            definedEventsTracker.onOrderOpened(cancelOrderData)
        } catch (e: Exception) {
            handleTrackingError(e)
        }
    }

    private fun trackEvent(eventName: String) {
        analyticsProvider.onPending(eventName)
    }

    override fun createOrder(order: CreateOrderParams): Completable {
        // The emitter completes once tracking has been started; the tracking result is not
        // awaited.
        return Completable.create { emitter ->
            getPaymentMethodsAndTrackOrderEvents(order)
            emitter.onComplete()
        }
    }

    /**
     * Only records the search-cancelled event name as pending.
     */
    override fun cancelPendingOrder(): Completable {
        return Completable.create { emitter ->
            trackEvent("Search Cancelled")
            emitter.onComplete()
        }
    }

    override fun updateOrderDestination(order: RideHailingActiveOrder, reason: String): Completable {
        // Only reports a cancellation with the given reason; if tracking throws,
        // Completable.create turns the exception into onError instead of completion.
        return Completable.create { emitter ->
            trackOrderCancelledEvent(order, reason)
            emitter.onComplete()
        }
    }
}
