/*
 * Loads an active order together with the rating the user gave it. Delivery orders come from the
 * cart API and every other order system from the ride-hailing API. Each result is then joined with
 * a history page fetched from the network by matching ids. The rating is null when the order is
 * not on that page. Each call builds a fresh chain of Singles, and no state is kept between calls.
 */
package app.usecases.order

import app.payment.model.CachePolicy
import app.order.data.DeliveryComponent.OrderActions
import app.order.model.DeliveryActiveOrder
import app.history.HistoryOrder
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import app.order4.OrderSystem
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import order.util.matchesUid

open class CachedActiveOrderProvider(
    private val activeOrderSection: OrderFacade.OrderActiveApi,
    private val deliveryActiveOrderSection: OrderActions,
    private val historySection: OrderFacade.OrderHistoryApi
) {
    /**
     * Only OrderSystem.DELIVERY takes the cart path, and every other value is treated as
     * ride-hailing.
     */
    open fun getOrderWithRating(param: Param): Single<OrderWithRating> =
        when (param.orderSystem) {
            OrderSystem.DELIVERY -> getDeliveryCachedActiveOrder(param)
            else -> getCachedActiveOrder(param)
        }

    private fun getCachedActiveOrder(param: Param): Single<OrderWithRating> =
        activeOrderSection.getRideHailingOrder(param.orderUid)
            .flatMap { order ->
                loadRideHailingRating(order)
            }

    private fun getDeliveryCachedActiveOrder(param: Param): Single<OrderWithRating> =
        deliveryActiveOrderSection.getOrderCart(param.orderUid)
            .flatMap { cart ->
                loadDeliveryRating(cart)
            }

    private fun loadRideHailingRating(order: RideHailingActiveOrder): Single<OrderWithRating> =
        fetchRatings()
            .map { (_, orders) ->
                val rating = orders.find { it.id == order.UID }
                OrderWithRating(
                    rideHailingActiveOrder = order,
                    rating = rating?.rating
                )
            }

    private fun loadDeliveryRating(cart: DeliveryActiveOrder): Single<OrderWithRating> =
        fetchRatings()
            .map { (_, orders) ->
                val rating = orders.find { cart.UID.matchesUid(it.id) }
                OrderWithRating(
                    deliveryActiveOrder = cart,
                    rating = rating?.rating
                )
            }

    /**
     * Requests history with the arguments -1, 20 and REMOTE_ONLY, so ratings come from remote
     * data. Both loaders read only the list in the Triple and ignore the Boolean and the Int.
     */
    private fun fetchRatings(): Single<Triple<Boolean, List<HistoryOrder>, Int>> =
        historySection.getHistoryOrders(
            -1, 20, CachePolicy.REMOTE_ONLY
        )

    /**
     * This class sets exactly one of the two order fields, depending on which path built the
     * result.
     */
    data class OrderWithRating(
        val deliveryActiveOrder: DeliveryActiveOrder? = null,
        val rideHailingActiveOrder: RideHailingActiveOrder? = null,
        val rating: Float?
    )

    data class Param(
        val orderUid: String,
        val orderSystem: OrderSystem,
    )
}
