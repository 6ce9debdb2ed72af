/*
 * RxJava mapping function that takes an active order and returns its cost, which may be null.
 */
package ua.com.renritra.domain.usecase.createorder

import io.reactivex.functions.Function
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.active.ActiveOrderCost

internal object CostExtractor : Function<ActiveOrder, ActiveOrderCost?> {
    override fun apply(it: ActiveOrder) = it.cost
}
