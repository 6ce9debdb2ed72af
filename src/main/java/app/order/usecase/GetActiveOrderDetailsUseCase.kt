/*
 * Loads an order's cart by uid and narrows it to its cost, so subscribers get only the
 * ActiveOrderCost part of the DeliveryActiveOrder.
 */
package app.order.usecase

import app.order.data.DeliveryComponent
import app.order.model.ActiveOrderCost
import app.order.model.DeliveryActiveOrder
import io.reactivex.rxjava3.core.Single

class GetActiveOrderDetailsUseCase(
    private val activeOrderSection: DeliveryComponent.OrderActions
) {

    /**
     * The param is the order uid, passed straight to getOrderCart.
     */
    fun fetchDetails(param: String): Single<ActiveOrderCost> {
        return activeOrderSection.getOrderCart(param)
            .map { order ->
                order.extractDetails()
            }
    }

    /**
     * An order without a cost fails the Single with NullPointerException.
     */
    private fun DeliveryActiveOrder.extractDetails(): ActiveOrderCost {
        return cost!!
    }
}
