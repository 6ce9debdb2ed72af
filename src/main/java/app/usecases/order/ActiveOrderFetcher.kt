/*
 * Fetches one ride-hailing active order by its uid and returns the active-order API's Single
 * unchanged, adding no caching or mapping.
 */
package app.usecases.order

import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class ActiveOrderFetcher(
    private val activeOrderSection: OrderFacade.OrderActiveApi
) {
    fun getActiveOrder(orderUid: String): Single<RideHailingActiveOrder> =
        activeOrderSection.getRideHailingOrder(orderUid)
}
