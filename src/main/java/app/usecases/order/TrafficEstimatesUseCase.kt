/*
 * Loads traffic estimates for an order. Shared trips use getSharedOrderTraffic with
 * SESSION_CACHE_OR_REMOTE, and all other orders use getOrderTraffic with LOCAL_ONLY.
 */
package app.usecases.order

import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import resource.DataWrapper
import ua.com.renritra.domain.models.order.active.OrderTrafficEstimates

class TrafficEstimatesUseCase(
    private val trafficSection: OrderFacade.OrderTrafficApi
) {
    /**
     * Being a data class, these params compare by value.
     */
    data class Params(
        val orderUid: String,
        val isSharedTrip: Boolean
    )

    fun getTrafficEstimates(params: Params): Single<DataWrapper<OrderTrafficEstimates>> =
        if (params.isSharedTrip) {
            trafficSection.getSharedOrderTraffic(params.orderUid, CachePolicy.SESSION_CACHE_OR_REMOTE)
        } else trafficSection.getOrderTraffic(params.orderUid, CachePolicy.LOCAL_ONLY)
}
