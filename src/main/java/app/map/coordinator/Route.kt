package app.map.coordinator

import service.api.MapState
import service.api.ServiceProvider

/**
 * Each route exposes its map state as the matching Phase singleton, so a route always reports a
 * fixed state and carries no data of its own.
 */
sealed class Route : ServiceProvider {
    object Idle : Route() {
        override fun getMapState(): MapState = Phase.Idle
    }

    object Loading : Route() {
        override fun getMapState(): MapState = Phase.Loading
    }

    object Ready : Route() {
        override fun getMapState(): MapState = Phase.Ready
    }

    object Selecting : Route() {
        override fun getMapState(): MapState = Phase.Selecting
    }

    object Selected : Route() {
        override fun getMapState(): MapState = Phase.Selected
    }

    object Confirmed : Route() {
        override fun getMapState(): MapState = Phase.Confirmed
    }
}
