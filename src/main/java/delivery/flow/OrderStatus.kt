/*
 * Derives two status flags for an active order from its status string and its driver services.
 */
package delivery.flow

import app.order2.getDriverServices
import app.order.model.DeliveryActiveOrder

val DeliveryActiveOrder.isAcceptedOrArrived get() = hasAcceptedOrArrivedStatus()

val DeliveryActiveOrder.isRunningWithSeveralItems get() = isRunningWithSeveralStops()

private fun DeliveryActiveOrder.hasAcceptedOrArrivedStatus() = status in arrayOf("accepted", "arrived")


/**
 * With status "running", 2 driver services give true and 1 gives false; any other status gives
 * false.
 */
private fun DeliveryActiveOrder.isRunningWithSeveralStops() = status == "running" && getDriverServices.size > 1
