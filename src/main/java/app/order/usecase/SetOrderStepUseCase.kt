/*
 * Sends an order uid and step number to getDeliveryOrder and returns its Completable unchanged.
 */
package app.order.usecase

import app.order.data.DeliveryComponent
import io.reactivex.rxjava3.core.Completable

class SetOrderStepUseCase(
    private val activeOrderSection: DeliveryComponent.OrderActions
) {

    fun execute(param: OrderStepParams): Completable {
        return activeOrderSection.getDeliveryOrder(param.orderUid, param.step)
    }

    /**
     * A plain class, so it has no generated equals or toString.
     */
    class OrderStepParams(val orderUid: String, val step: Int)
}
