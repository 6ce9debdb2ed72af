/*
 * Reads the active ride-hailing orders by asking the API for the LOCAL_ONLY cache policy with null
 * as the second argument.
 */
package app.usecases.order

import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class LocalActiveOrderFetcher(
    private val activeOrderSection: OrderFacade.OrderActiveApi
) {

    fun getLocalActiveOrders(): Single<List<RideHailingActiveOrder>> =
        activeOrderSection.getActiveOrders(CachePolicy.LOCAL_ONLY, null)
}
