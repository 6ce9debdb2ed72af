package deliverymap

import ua.com.renritra.screen.flow.map.v2.state.MapState

/**
 * Map states of the delivery flow.
 */
object DeliveryMapState {
    /** With a delivery product chosen, the map shows the pickup like the ride flow does. */
    val Default: MapState = MapState.Normal
}
