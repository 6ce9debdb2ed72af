/*
 * Removes an order from history by handing its id to removeOrderFromHistory and returning that
 * Completable.
 */
package app.order

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class OrderDeleter(
    private val orderSection: OrderFacade.LastUsedContactsApi
) {

    fun deleteOrder(param: Param): Completable {
        return orderSection.removeOrderFromHistory(param.orderId)
    }

    data class Param(val orderId: String)
}
