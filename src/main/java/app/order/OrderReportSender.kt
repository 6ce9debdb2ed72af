/*
 * Sends an order report to an email address, routing delivery orders to the delivery reports
 * component and every other order system to the ride-hailing section, returning a Completable.
 */
package app.order

import app.order.data.DeliveryComponent
import app.order4.OrderSystem
import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class OrderReportSender(
    private val rideHailingDataSection: OrderFacade.LastUsedContactsApi,
    private val deliveryDataSection: DeliveryComponent.OrderReports
) {

    fun sendOrderReport(param: Param): Completable {
        return when (param.orderSystem) {
            OrderSystem.DELIVERY -> deliveryDataSection.sendOrderReport(param.orderUid, param.email)
            else -> rideHailingDataSection.sendOrderReport(param.orderUid, param.email)
        }
    }

    data class Param(val orderUid: String, val orderSystem: OrderSystem, val email: String)
}
