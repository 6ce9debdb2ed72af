/*
 * Wraps the value of getHistoryPageSize in a Single, reading it when observeCompletedOrders is
 * called, not on subscribe.
 */
package app.invite

import io.reactivex.rxjava3.core.Single
import order4.OrderFacade.OrderHistoryApi

class CompletedOrdersProvider(
    private val repository: OrderHistoryApi
) {

    fun observeCompletedOrders(): Single<Int> = Single.just(repository.getHistoryPageSize())
}
