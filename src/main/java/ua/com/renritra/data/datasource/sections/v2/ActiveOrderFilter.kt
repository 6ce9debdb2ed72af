/*
 * RxJava predicate that keeps only orders isActiveOrder accepts; the repository uses it to
 * re-filter cached orders before returning them.
 */
package ua.com.renritra.data.datasource.sections.v2

import io.reactivex.functions.Predicate
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.util.isActiveOrder

@Suppress("ClassNaming")
internal object ActiveOrderFilter : Predicate<ActiveOrder> {

    override fun test(it: ActiveOrder) = it.isActiveOrder()
}
