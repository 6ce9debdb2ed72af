/*
 * Matches orders whose UID equals a given string; it removes a stopped handler's order from the
 * cache.
 */
package ua.com.renritra.data.datasource.sections.v2

import ua.com.renritra.domain.models.order.active.ActiveOrder

internal class ActiveOrderUidFilter(private val uid: String) : (ActiveOrder) -> Boolean {
    override fun invoke(it: ActiveOrder) = matchesUid(it)
    fun matchesUid(other: ActiveOrder) = other.UID == uid
}
