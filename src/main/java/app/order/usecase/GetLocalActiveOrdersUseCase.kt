/*
 * Reads the list of active orders under CachePolicy.LOCAL_ONLY and returns the Single unchanged,
 * with no filtering, sorting or merging with remote data in this class.
 */
package app.order.usecase

import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order4.OrderSystem
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single

class GetLocalActiveOrdersUseCase(
    private val activeOrderSection: DeliveryComponent.OrderActions
) {

    fun fetchLocalOrders(
        param: GetLocalActiveOrdersParams
    ): Single<List<DeliveryActiveOrder>> =
        activeOrderSection.getOrdersList(CachePolicy.LOCAL_ONLY)

    data class GetLocalActiveOrdersParams(
        val orderSystem: OrderSystem?,
    ) {
        override fun toString(): String = "Param(orderSystem=$orderSystem)"
    }
}
