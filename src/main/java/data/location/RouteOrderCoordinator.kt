/*
 * Writes one address into four order and delivery components as a single deferred Completable, so
 * the writes happen only when a caller subscribes.
 */
package data.location

import address.Address2
import app.order.data.DeliveryComponent
import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class RouteOrderCoordinator(
    private val routeSection: OrderFacade.RouteEstimateApi,
    private val createOrderSection: OrderFacade.OrderCreationApi,
    private val deliveryRouteSection: DeliveryComponent.OrderSigning,
    private val createDeliveryOrderSection: DeliveryComponent.OrderFlow
) {

    fun submitRoute(param: Address2): Completable {
        // fromAction defers the work, and every subscription runs all four setters again in this
        // order; if one throws, the later setters are skipped and the Completable emits that
        // error.
        return Completable.fromAction {
            createOrderSection.setAddress(param)
            routeSection.setRouteEstimate(param)
            createDeliveryOrderSection.setSharedState(param)
            deliveryRouteSection.setSigningState(param)
        }
    }
}
