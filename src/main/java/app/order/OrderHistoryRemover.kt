/*
 * Removes the order through the contacts API first, then drops the same uid from the history
 * section, so a failed removal leaves local history untouched.
 */
package app.order

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

/**
 * Removes order from history
 */
class OrderHistoryRemover(
    private val orderSection: OrderFacade.LastUsedContactsApi,
    private val historySection: OrderFacade.OrderHistoryApi,
) {

    fun removeOrder(param: Param): Completable {
        return orderSection.removeOrderFromHistory(param.orderUid)
            .doOnComplete { historySection.removeHistoryOrder(param.orderUid) }
    }


    data class Param(
        val orderUid: String
    )
}
