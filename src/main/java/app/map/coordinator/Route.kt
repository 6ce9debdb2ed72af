package app.map.coordinator

import service.api.MapState
import service.api.ServiceProvider

/**
 * Each route exposes its session as the matching Phase singleton, so a route always reports a
 * fixed state and carries no data of its own.
 */
sealed class Route : ServiceProvider {
    object Idle : Route() {
        override val session: MapState
            get() = Phase.Idle
    }

    object Loading : Route() {
        override val session: MapState
            get() = Phase.Loading
    }

    object Ready : Route() {
        override val session: MapState
            get() = Phase.Ready
    }

    object Selecting : Route() {
        override val session: MapState
            get() = Phase.Selecting
    }

    object Selected : Route() {
        override val session: MapState
            get() = Phase.Selected
    }

    object Confirmed : Route() {
        override val session: MapState
            get() = Phase.Confirmed
    }
}
