/*
 * Estimates the effect of changing an active order's payment method. estimate wraps the method in
 * an OrderEstimates request, keyed by a request ID cached in this instance, and sends it with the
 * order UID. Only IOException failures are retried, once per retryEverySecond cycle, and each
 * success refreshes the ID's timestamp.
 */
package app.usecases.order

import app.payments.PaymentMethod
import app.ride.support.Clock
import app.ui.UuidGenerator
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderChangeEstimate
import ua.com.renritra.domain.models.order.active.routechange.OrderEstimates
import java.io.IOException

/**
 * UseCase for estimating payment method changes
 */
class PaymentEstimateUseCase(
    private val orderSection: OrderFacade.LastUsedContactsApi
) {
    /**
     * This ID and lastRequestTime are mutable per-instance state that obtainRequestId and the
     * success callback both write.
     */
    private var cachedRequestId: String? = null
    private var lastRequestTime: Long = 0L

    class PaymentEstimateParams(
        val activeOrder: RideHailingActiveOrder,
        val paymentMethod: PaymentMethod
    )

    fun estimate(params: PaymentEstimateParams): Single<ActiveOrderChangeEstimate> {
        val estimatesRequest = buildEstimatesRequest(params)
        /**
         * The ID is fixed when estimate builds the request, before subscription, so every retry
         * sends the same fareId.
         */
        return orderSection.estimateChanges(params.activeOrder.UID, estimatesRequest)
            .retryWhen { errors -> errors.retryEverySecond { it is IOException } }
            .doOnSuccess { lastRequestTime = Clock.now() }
    }

    private fun buildEstimatesRequest(params: PaymentEstimateParams): OrderEstimates =
        OrderEstimates(
            fareId = obtainRequestId(),
            paymentMethod = params.paymentMethod
        )

    /**
     * Hands back the cached ID while it is unexpired. Otherwise it stores a freshly generated ID
     * and the current time. Example: a timestamp of 50 with now 51 reuses the ID, while now 52
     * replaces it.
     */
    private fun obtainRequestId(): String {
        val resultUid = if (cachedRequestId != null && !isRequestIdExpired()) {
            cachedRequestId
        } else {
            lastRequestTime = Clock.now()
            val generatedUid = UuidGenerator.generate()
            cachedRequestId = generatedUid
            generatedUid
        }
        return resultUid!!
    }



    /**
     * True only when at least 2 units of Clock.now() have passed and a nonzero timestamp exists.
     */
    private fun isRequestIdExpired(): Boolean =
        Clock.now() - lastRequestTime >= 2 && lastRequestTime > 0
}
