package app.delivery.bridge

import androidx.compose.runtime.internal.StabilityInferred
import address.Address2
import app.order.data.DeliveryComponent

@StabilityInferred(parameters = 0)
class RouteProvider(
    private val routeSection: DeliveryComponent.OrderSigning
    ) {
    /**
     * Each read returns the current signing state as the route; null before a start point is known.
     */
    val route: Address2?
        get() = routeSection.signingState
}
