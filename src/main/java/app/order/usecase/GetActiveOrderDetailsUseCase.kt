package app.order.usecase

import app.order.data.DeliveryComponent
import app.order.model.ActiveOrderCost2
import app.order.model.DeliveryActiveOrder
import io.reactivex.rxjava3.core.Single

class GetActiveOrderDetailsUseCase(
    private val activeOrderSection: DeliveryComponent.OrderActions
) {

    /**
     * The param is the order uid; only the cost of the fetched order is emitted.
     */
    fun fetchDetails(param: String): Single<ActiveOrderCost2> {
        return activeOrderSection.getOrderCart(param)
            .map { order ->
                order.extractDetails()
            }
    }

    private fun DeliveryActiveOrder.extractDetails(): ActiveOrderCost2 {
        return cost
    }
}
