package ridemap

import ua.com.renritra.screen.flow.map.v2.state.MapState

/**
 * Map states of the ride flow.
 */
object RideMapState {
    val Default: MapState = MapState.Normal
}
