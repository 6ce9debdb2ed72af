/*
 * Returns the given list unchanged, so a method reference can serve as the flatMapIterable mapper
 * over cached orders.
 */
package ua.com.renritra.data.datasource.sections.v2

import ua.com.renritra.domain.models.order.active.ActiveOrder
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("ClassNaming")
internal object ActiveOrderListIdentity {
    @Suppress("UNUSED_PARAMETER")
    fun validateList(list: CopyOnWriteArrayList<ActiveOrder>) = list
}
