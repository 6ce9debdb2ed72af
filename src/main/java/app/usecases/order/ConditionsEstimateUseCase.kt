/*
 * Requests a price estimate for changed ride conditions on an active order. estimate builds an
 * OrderEstimates request whose fareId is a request ID cached in this instance. It then calls
 * estimateChanges with the order UID. It retries through retryEverySecond only while the error is
 * an IOException, and refreshes the request timestamp on success.
 */
package app.usecases.order

import app.ui.UuidGenerator
import app.ride.support.Clock
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderChangeEstimate
import ua.com.renritra.domain.models.order.active.routechange.OrderEstimates
import ua.com.renritra.domain.models.order.create.RideCondition
import java.io.IOException

/**
 * UseCase for estimating conditions changes
 */
class ConditionsEstimateUseCase(
    private val orderSection: OrderFacade.LastUsedContactsApi
) {
    /**
     * Stays null until the first estimate. After that it holds the ID that calls reuse until it
     * expires.
     */
    private var cachedRequestId: String? = null
    private var lastRequestTime: Long = 0L

    class ConditionsParams(
        val activeOrder: RideHailingActiveOrder,
        val rideConditions: List<RideCondition>
    )

    fun estimate(params: ConditionsParams): Single<ActiveOrderChangeEstimate> {
        val estimatesRequest = buildEstimatesRequest(params)
        /**
         * The request, including its ID, is built when estimate is called. Retries resubscribe to
         * this same Single, so they carry the same fareId.
         */
        return orderSection.estimateChanges(params.activeOrder.UID, estimatesRequest)
            .retryWhen { errors -> errors.retryEverySecond { it is IOException } }
            .doOnSuccess { lastRequestTime = Clock.now() }
    }

    private fun buildEstimatesRequest(params: ConditionsParams): OrderEstimates =
        OrderEstimates(
            fareId = obtainRequestId(),
            rideConditions = params.rideConditions
        )

    /**
     * Reuses the cached ID unless it has expired; otherwise it generates a new one and stamps the
     * time. Example: lastRequestTime 100 and now 101 give a difference of 1, which is below 2, so
     * the ID is reused. At now 102 the difference reaches 2, so a new ID is made.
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
     * The lastRequestTime > 0 guard means a zero timestamp never counts as expired. Because
     * success also refreshes the timestamp, the window counts from the last success.
     */
    private fun isRequestIdExpired(): Boolean =
        Clock.now() - lastRequestTime >= 2 && lastRequestTime > 0
}
