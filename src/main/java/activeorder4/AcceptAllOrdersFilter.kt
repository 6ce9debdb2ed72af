/*
 * Predicate that accepts every order; it is the default filter of addOrderIfMatching.
 */
package activeorder4

import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

internal object AcceptAllOrdersFilter : (RideHailingActiveOrder) -> Boolean {
    override fun invoke(order: RideHailingActiveOrder): Boolean = true
}
