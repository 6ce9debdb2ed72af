/*
 * Converts a delivery order into the active-order model, always tagged with the delivery system.
 * Status flags come from extension properties on the order, driver fields are read through a
 * nullable driver, and the route is reduced to a single label.
 */
package app.mapper3

import app.order4.OrderSystem
import app.order.model.DeliveryActiveOrder
import app.order2.getDisplayTitle
import app.order2.hasPendingCharge
import app.order2.isCompleted
import app.order2.isProcessing
import app.order2.isWaitingForProcessing
import app.ride.ActiveOrder
import app.ride.DriverInfo
import app.ride.RouteInfo
import app.ui.formatFirstItemLabel
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class OrderMapper : BaseMapper<DeliveryActiveOrder, ActiveOrder>() {
    override fun map(from: DeliveryActiveOrder): ActiveOrder {
        val orderStatus = from.getDisplayTitle
        val system = OrderSystem.DELIVERY
        val finished = from.isCompleted
        val available = from.isWaitingForProcessing
        val inprogress = from.hasPendingCharge;
        val busy = from.isProcessing

        // Without a driver, disability type and phone are null and the disability flag is false,
        // so the flag never needs a null check.
        val driver = DriverInfo(
            from.driver?.disabilityType,
            from.vehicle,
            from.driver?.phone,
            from.driver?.hasDisabilityType() ?: false
        )
        // The label is null when the parameters or the route are missing.
        val route = RouteInfo(
            from.parameters?.route?.let { it.formatFirstItemLabel() }
        )

        return ActiveOrder(orderStatus, system, finished, available, inprogress, busy, driver, route);
    }
}
