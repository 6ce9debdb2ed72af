/*
 * For one fixed order, maps the current user's UID to a copy with sharedTrip set when that user is
 * not the order's creator.
 */
package ua.com.renritra.data.datasource.sections.v2

import io.reactivex.functions.Function
import ua.com.renritra.data.util.model.isCreatedByUser
import ua.com.renritra.domain.models.order.active.ActiveOrder

@Suppress("ClassNaming")
internal class ActiveOrderSharedFlagMapper(private val order: ActiveOrder) : Function<String, ActiveOrder> {
    override fun apply(userUid: String) =
        order.copy(sharedTrip = !order.isCreatedByUser(userUid))
}
