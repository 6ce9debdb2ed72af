/*
 * Fetches fare estimates for an active order and converts them into an OrderCostFaresWrapper. The
 * request ID is chosen when estimateFare is called and is passed alongside the order and its UID.
 * Retries go through retryEverySecond with maxRetries = 3 and no error filter. On success the
 * timestamp is refreshed first, and the response is mapped afterwards.
 */
package app.usecases.order

import app.ride.OrderCostFaresWrapper
import app.ui.UuidGenerator
import app.ride.support.Clock
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse
import ua.com.renritra.domain.models.order.create.ProductParams
import app.order.FareEstimateMapper

/**
 * UseCase for estimating fares
 */
class FareEstimatesUseCase(
    private val orderSection: OrderFacade.OrderCreationApi
) {
    /**
     * Holds the ID that repeated calls reuse until the timestamp check reports it as expired.
     */
    private var cachedRequestId: String? = null
    private var lastRequestTime: Long = 0L

    class FareEstimatesParams(
        val activeOrder: RideHailingActiveOrder
    )

    fun estimateFare(params: FareEstimatesParams): Single<OrderCostFaresWrapper> =
        orderSection.getActiveOrderFareEstimates(
            params.activeOrder,
            obtainRequestId(),
            params.activeOrder.UID
        )
            .retryWhen { errors -> errors.retryEverySecond(maxRetries = 3) }
            .doOnSuccess { lastRequestTime = Clock.now() }
            .map { mapFareEstimate(params, it) }

    /**
     * Returns the cached ID while it is still fresh. Otherwise it generates, caches and timestamps
     * a new one, so the first call always creates an ID.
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
     * Expires once the difference reaches 2 units of Clock.now(). A zero timestamp never expires.
     */
    private fun isRequestIdExpired(): Boolean = Clock.now() - lastRequestTime >= 2 && lastRequestTime > 0

    /**
     * Creates a new mapper for each response, using the order's car type and default
     * ProductParams. The response's fareId and currencySymbol are copied into the wrapper
     * unchanged.
     */
    private fun mapFareEstimate(
        params: FareEstimatesParams,
        fareEstimate: FareEstimatesResponse
    ): OrderCostFaresWrapper {
        val mapper = FareEstimateMapper(
            carType = params.activeOrder.parameters.carType,
            productParams = ProductParams()
        )
        val fares = mapper.map(fareEstimate)
        return OrderCostFaresWrapper(fares, fareEstimate.fareId, fareEstimate.currencySymbol)
    }
}
