/*
 * Collects the websocket method name strings for order status, driver acceptance, pickup route and
 * idle status events.
 */
package ua.com.renritra.data.remote.websocket

object SocketConstants {

    const val METHOD_ORDER_STATUS_CHANGED = "OrderStatusChangedV2"
    const val METHOD_ORDER_DRIVER_ACCEPTED_V2 = "OrderDriverAcceptedV2"
    const val METHOD_DRIVER_ROUTE_TO_PICKUP_CHANGED = "DriverRouteToPickUpChanged"
    const val METHOD_IDLE_STATUS_CHANGED = "IdleStatusChanged"
}
