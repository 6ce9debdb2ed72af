/*
 * Matches orders that share a UID with a given order; replaceActiveOrder passes matchesUid to
 * removeAll.
 */
package ua.com.renritra.data.datasource.sections.v2

import ua.com.renritra.domain.models.order.active.ActiveOrder

internal class ActiveOrderSameUidFilter(private val order: ActiveOrder) : (ActiveOrder) -> Boolean {
    override fun invoke(it: ActiveOrder) = matchesUid(it)
    fun matchesUid(other: ActiveOrder) = other.UID == order.UID
}
