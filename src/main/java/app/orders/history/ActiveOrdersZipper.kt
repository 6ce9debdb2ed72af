/*
 * Loads the ride-hailing and delivery active-order lists and pairs them into one AllActiveOrders.
 * Both lookups use CachePolicy.LOCAL_ONLY, and the ride-hailing lookup is also limited to
 * OrderSystem.RIDE.
 */
package app.orders.history

import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order.ui.AllActiveOrders
import app.payment.model.CachePolicy
import app.order4.OrderSystem
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class ActiveOrdersZipper(
    private val rideHailingActiveOrderSection: OrderFacade.OrderActiveApi,
    private val deliveryActiveOrderSection: DeliveryComponent.OrderActions,
) {

    fun observeAllOrders(param: CachePolicy): Single<AllActiveOrders> {
        // zip emits only once both Singles succeed, handing their two lists to combineOrders. If
        // either Single fails, the returned Single fails with that error.
        return Single.zip(observeRideHailing(), observeDelivery(), ::combineOrders)
    }

    private fun observeRideHailing(): Single<List<RideHailingActiveOrder>> {
        return rideHailingActiveOrderSection.getActiveOrders(CachePolicy.LOCAL_ONLY, OrderSystem.RIDE)
    }

    private fun observeDelivery(): Single<List<DeliveryActiveOrder>> {
        return deliveryActiveOrderSection.getOrdersList(CachePolicy.LOCAL_ONLY)
    }

    private fun combineOrders(
        rideHailingOrders: List<RideHailingActiveOrder>,
        deliveryOrders: List<DeliveryActiveOrder>,
    ): AllActiveOrders {
        // The ride-hailing list goes first and the delivery list second, matching the
        // AllActiveOrders constructor order.
        return AllActiveOrders(rideHailingOrders, deliveryOrders)
    }

}
