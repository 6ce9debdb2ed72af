/*
 * Forwards an order uid to the OrderReports section's reportOrder and hands back its Completable;
 * this class adds no logic of its own.
 */
package app.order.usecase

import app.order.data.DeliveryComponent
import io.reactivex.rxjava3.core.Completable

open class ClearOrderDataUseCase(private val dataSection: DeliveryComponent.OrderReports) {

    open fun clearOrder(param: ClearOrderDataParams): Completable {
        return dataSection.reportOrder(param.orderUid)
    }
    data class ClearOrderDataParams(val orderUid: String) {
        override fun toString(): String = "Param(orderUid=$orderUid)"
    }
}
