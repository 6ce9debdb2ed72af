/*
 * Reloads an order, from getOrderDetails when newSharedLink is true and from getSharedOrderState
 * otherwise, then compares it with the caller's current copy. The mapped order is returned as
 * loaded; the comparison can only switch driver tracking off.
 */
package app.order.usecase

import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order2.isAccepted
import io.reactivex.rxjava3.core.Single

class UpdateActiveOrderUseCase(
    private val activeOrderSection: DeliveryComponent.OrderActions,
    private val driverLocationSection: DeliveryComponent.DriverTracking
) {

    fun update(param: UpdateActiveOrderParams): Single<DeliveryActiveOrder> {
        val orderSource =
            if (param.newSharedLink) {
                activeOrderSection.getOrderDetails(param.orderUid)
            } else {
                activeOrderSection.getSharedOrderState(param.orderUid)
            }
        return orderSource.map { act ->
            act.updateOrder(param)
        }
    }

    data class UpdateActiveOrderParams(
        val orderUid: String,
        val newSharedLink: Boolean,
        val currentActiveOrder: DeliveryActiveOrder?
    ) {
        override fun toString(): String =
            "Param(orderUid=$orderUid, isNewSharedLink=$newSharedLink, currentActiveOrder=$currentActiveOrder)"
    }

    private fun DeliveryActiveOrder.updateOrder(
        params: UpdateActiveOrderParams
    ): DeliveryActiveOrder {
        val currentActiveOrder = params.currentActiveOrder
        // A null current order counts as changed whenever the fresh status is non-null, since null
        // != status.
        val isStatusChanged = currentActiveOrder?.status != status
        if (sharedTrip == true) {
            // Comparing to false keeps a null isAccepted from switching tracking off.
            if (isAccepted == false && isStatusChanged) {
                driverLocationSection.setDriverTracking(
                    UID,
                    false
                )
            }
        }
        return this
    }
}
