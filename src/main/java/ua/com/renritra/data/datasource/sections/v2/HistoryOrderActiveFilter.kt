/*
 * Keeps only the history orders that isActiveOrder accepts; the repository fetches full state for
 * each one kept.
 */
package ua.com.renritra.data.datasource.sections.v2

import io.reactivex.functions.Predicate
import ua.com.renritra.domain.models.order.history.HistoryOrder
import ua.com.renritra.domain.util.isActiveOrder

@Suppress("ClassNaming")
internal object HistoryOrderActiveFilter : Predicate<HistoryOrder> {

    override fun test(it: HistoryOrder) = it.isActiveOrder()
}
