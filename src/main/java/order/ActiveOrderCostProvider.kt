/*
 * Fetches an active order by its parameter and emits only that order's cost.
 */
package order

import order4.OrderFacade.OrderActiveApi
import io.reactivex.rxjava3.core.Single
import ua.com.renritra.domain.models.order.active.ActiveOrderCost
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class ActiveOrderCostProvider(private val activeOrderSection: OrderActiveApi) {

    fun loadActiveOrderCost(param: String): Single<ActiveOrderCost> =
            activeOrderSection.getActiveOrder(param)
                    .map(::extractCost)

    /**
     * A null cost throws inside map, so the Single fails with a NullPointerException and emits no
     * cost.
     */
    private fun extractCost(order: RideHailingActiveOrder): ActiveOrderCost =
            order.cost!!
}
