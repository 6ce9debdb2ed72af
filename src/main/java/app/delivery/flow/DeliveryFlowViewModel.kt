/*
 * Read-side view model for the delivery payment step. Its counts, discount, debt and start address
 * are pulled on each read from the SessionProvider's session, cast to a tracking listener.
 * flowType is fixed to the complete order flow. It also sends analytics events, each tagged with
 * the cached city id.
 */
package app.delivery.flow

import androidx.compose.runtime.internal.StabilityInferred
import app.address.OrderFlowMode
import app.address.PaymentMethod2
import app.address.UIAddress
import app.analytics5.MapEventTracker
import app.delivery2.DeliveryUIOrderCost
import app.delivery2.DeliveryUIPromocode
import app.error2.ErrorReporter
import app.flow.base.BaseViewModel
import app.order.interactor.DeliveryFlowInteractor
import app.order.text.DestinationLabels
import app.payment.model.SessionProvider
import app.user.sections.GetCachedCityUseCase

@StabilityInferred(parameters = 0)
class DeliveryFlowViewModel(
    createOrderProvider: SessionProvider,
    private val analyticsEventParamsUseCase: MapEventTracker,
    private val getCachedCityUseCase: GetCachedCityUseCase,
) : BaseViewModel() {

    /**
     * Resolved lazily on first access; the cast throws if the settings store is not a
     * DeliveryFlowInteractor.TrackingListener.
     */
    private val dataProviderLazy = lazy { createOrderProvider.getSession() as DeliveryFlowInteractor.TrackingListener }
    /**
     * Every getter below goes through this, so the first property read triggers the session lookup
     * and cast, and later reads reuse the same listener.
     */
    private val dataProvider: DeliveryFlowInteractor.TrackingListener
        get() = dataProviderLazy.value

    val count: Int
        get() = dataProvider.completedCount

    /**
     * Null when the listener has no location; costFactor behaves the same way.
     */
    val fare: DeliveryUIPromocode?
        get() = dataProvider.location?.getDiscount()

    val flowType: OrderFlowMode
        get() = OrderFlowMode.COMPLETE_ORDER_FLOW

    val costFactor: Float?
        get() = dataProvider.location?.getDebt()

    val deliveryInfo: UIAddress?
        get() = dataProvider.startAddress

    fun isAvailable(): Boolean {
        return dataProvider.isActive()
    }

    fun isDeliveryAllowed(): Boolean {
        return dataProvider.isEnabled()
    }

    /**
     * Every method is empty, so anything reported through this reporter is dropped.
     */
    override val errorReporter: ErrorReporter = object : ErrorReporter {
        override fun logMessage(msg: String) {}
        override fun logKeyValue(TAG: String, msg: String) {}
        override fun logError(e: Throwable) {}
    }

    /**
     * The city id falls back to an empty string when no city is cached, so the CityID key is
     * always present.
     */
    fun logEvent(event: String) {
        analyticsEventParamsUseCase.track(
            event,
            mapOf("CityID" to (getCachedCityUseCase.getCity()?.id ?: ""))
        )
    }

    fun logPaymentTypeChange(oldPaymentMethod: PaymentMethod2?, newPaymentMethod: PaymentMethod2?) {
        analyticsEventParamsUseCase.track(
            event = "delivery_change_payment_type",
            paramsList = mapOf(
                "CityID" to (getCachedCityUseCase.getCity()?.id ?: ""),
                "old" to oldPaymentMethod?.paymentType.orEmpty(),
                "new" to newPaymentMethod?.paymentType.orEmpty()
            )
        )
    }

    /**
     * delivery_type comes from isDeliveryAllowed at the moment of logging, not from the cost
     * object.
     */
    fun logCostCalculation(orderCost: DeliveryUIOrderCost) {
        analyticsEventParamsUseCase.track(
            event = "delivery_cost_calculation",
            paramsList = mapOf(
                "CityID" to (getCachedCityUseCase.getCity()?.id ?: ""),
                "fare_id" to orderCost.getFareId(),
                "delivery_type" to DestinationLabels.destinationLabel(isDeliveryAllowed())
            )
        )
    }
}
