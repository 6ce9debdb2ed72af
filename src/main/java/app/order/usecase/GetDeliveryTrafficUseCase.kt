/*
 * Requests route traffic for an order uid, always with SESSION_CACHE_OR_REMOTE as the cache
 * policy, so callers choose only the order and not where the data comes from.
 */
package app.order.usecase

import app.delivery4.TrafficInfo
import app.order.data.DeliveryComponent
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import resource.DataWrapper

class GetDeliveryTrafficUseCase(
    private val deliveryTrafficSection: DeliveryComponent.RouteSearch
) {

    fun fetch(param: GetDeliveryTrafficParams): Single<DataWrapper<TrafficInfo?>> {
        return deliveryTrafficSection.searchRoute(
            param.orderUid,
            CachePolicy.SESSION_CACHE_OR_REMOTE
        )
    }

    data class GetDeliveryTrafficParams(
        val orderUid: String,
    ) {
        override fun toString(): String = "Params(orderUid=$orderUid)"
    }
}
