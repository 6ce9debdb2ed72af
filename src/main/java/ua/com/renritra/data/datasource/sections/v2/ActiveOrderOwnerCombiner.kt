/*
 * Combines an order with the current user's UID into a copy whose sharedTrip is true when that
 * user did not create the order.
 */
package ua.com.renritra.data.datasource.sections.v2

import io.reactivex.functions.BiFunction
import ua.com.renritra.data.util.model.isCreatedByUser
import ua.com.renritra.domain.models.order.active.ActiveOrder

@Suppress("ClassNaming")
internal object ActiveOrderOwnerCombiner : BiFunction<ActiveOrder, String, ActiveOrder> {
    override fun apply(activeOrder: ActiveOrder, userUid: String): ActiveOrder =
        activeOrder.copy(sharedTrip = !activeOrder.isCreatedByUser(userUid))
}
