/*
 * Predicate that keeps an order only when isCompleted reports true; removeTracker uses it to
 * decide re-caching.
 */
package activeorder4

import app.ride.support.isCompleted
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

internal object ActiveOrderFilter : (RideHailingActiveOrder) -> Boolean {
    override fun invoke(order: RideHailingActiveOrder): Boolean = order.isCompleted()
}
