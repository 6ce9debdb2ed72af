/*
 * Estimates the price of a changed route for an active order. estimate builds an OrderEstimates
 * request from a cached request ID and a route made from the given addresses, then calls
 * estimateChanges with the order UID. Failures of any kind are retried through retryEverySecond,
 * and each success refreshes the ID's timestamp.
 */
package app.usecases.order

import address.Address2
import app.ride.support.Clock
import app.ride.support.formatAddress
import app.ui.UuidGenerator
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderChangeEstimate
import ua.com.renritra.domain.models.order.active.routechange.OrderEstimates
import ua.com.renritra.domain.models.order.active.routechange.OrderRoute
import ua.com.renritra.domain.models.order.active.routechange.OrderRoutePoint

/**
 * Passed as the first argument to retryEverySecond for route estimates.
 */
private const val MAX_ESTIMATE_RETRIES = 3

/**
 * UseCase for estimating route changes
 */
class RoutesEstimateUseCase(
    private val orderSection: OrderFacade.LastUsedContactsApi
) {
    private var cachedRequestId: String? = null
    private var lastRequestTime: Long = 0L

    class RoutesParams(
        val activeOrder: RideHailingActiveOrder,
        val routePoints: ArrayList<Address2>
    )

    fun estimate(params: RoutesParams): Single<ActiveOrderChangeEstimate> {
        val estimatesRequest = buildEstimatesRequest(params)
        /**
         * The request is built once, before subscription, so retries resubscribe with the same ID
         * and route.
         */
        return orderSection.estimateChanges(params.activeOrder.UID, estimatesRequest)
            .retryWhen { errors -> errors.retryEverySecond(MAX_ESTIMATE_RETRIES) }
            .doOnSuccess { lastRequestTime = Clock.now() }
    }

    private fun buildEstimatesRequest(params: RoutesParams): OrderEstimates =
        OrderEstimates(
            fareId = obtainRequestId(),
            orderRoute = buildRoute(params)
        )

    /**
     * Reuses the cached ID until isRequestIdExpired reports true. A missing or expired ID is
     * replaced by a new UUID, and the current time is recorded.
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
     * Example: a timestamp of 200 with now 201 is not expired, while now 202 is. A zero timestamp
     * never expires.
     */
    private fun isRequestIdExpired(): Boolean =
        Clock.now() - lastRequestTime >= 2 && lastRequestTime > 0

    /**
     * Keeps the order's current entrance, which is null when the order has no route. It converts
     * the addresses in their given order, so an empty list gives a route with no points.
     */
    private fun buildRoute(params: RoutesParams) = OrderRoute(
        entrance = params.activeOrder.parameters.route?.entrance,
        points = params.routePoints.map { it.toRoutePoint() }
    )

    /**
     * Uses the address's formatted text with its own latitude and longitude, in that positional
     * order.
     */
    private fun Address2.toRoutePoint() = OrderRoutePoint(
        formatAddress(),
        lat,
        lng
    )
}
