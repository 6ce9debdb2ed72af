/*
 * Reduces a ride order to the summary state kept for the active order. That state holds an id, a
 * fixed system of RIDE, four status flags from the order's support helpers, the driver's contact
 * and disability details with the vehicle, and one route label.
 */
package app.mapper.order

import app.order.util.OrderListUtils
import app.ride.ActiveOrder
import app.ride.DriverInfo
import app.ride.RouteInfo
import app.ride.support.isCompleted
import app.ride.support.isIdle
import app.ride.support.isProcessing
import app.ride.support.isWaitingForProcessing
import app.ui.formatFirstItemLabel
import app.order4.OrderSystem
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

/**
 * Mapper - [RideHailingActiveOrder] to [ActiveOrder].
 */
class ActiveOrderStateMapper : BaseMapper<RideHailingActiveOrder, ActiveOrder>() {

    /**
     * The uid comes from OrderListUtils.getRealOrUid, not from the UID field directly. With no
     * driver, disabilityType and phone are null and hasHearingDisabilities is false.
     */
    override fun map(from: RideHailingActiveOrder): ActiveOrder = ActiveOrder(
        orderUid = OrderListUtils.getRealOrUid(from),
        orderSystem = OrderSystem.RIDE,
        isCompletedOrder = from.isCompleted(),
        isIdleActive = from.isIdle(),
        isWaitingForProcessing = from.isWaitingForProcessing(),
        isProcessing = from.isProcessing(),
        driverInfo = DriverInfo(
            disabilityType = from.driver?.disabilityType,
            vehicle = from.vehicle,
            phone = from.driver?.phone,
            hasHearingDisabilities = from.driver?.hasDisabilityType() ?: false
        ),
        routeInfo = RouteInfo(
            lastRoutePointAddressName = from.parameters?.route?.let {
                // A null parameters or a null route gives a null label rather than an error.
                it.formatFirstItemLabel()
            }
        )
    )
}
