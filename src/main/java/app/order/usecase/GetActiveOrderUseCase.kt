/*
 * Returns the order cart for a uid from getOrderCart as is, keeping the whole order rather than
 * unwrapping its cost, so an order without a cost does not fail here.
 */
package app.order.usecase

import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import io.reactivex.rxjava3.core.Single

class GetActiveOrderUseCase(
    private val activeOrderSection: DeliveryComponent.OrderActions
) {

    fun fetch(param: GetActiveOrderParams): Single<DeliveryActiveOrder> =
        activeOrderSection.getOrderCart(param.orderUid)

    data class GetActiveOrderParams(
        val orderUid: String,
    ) {
        override fun toString(): String = "Param(orderUid=$orderUid)"
    }
}
