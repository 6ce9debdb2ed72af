package app.order

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

/**
 * Runs actions with orders
 */
open class OrderActionExecutor(
    private val dataSection: OrderFacade.LastUsedContactsApi
) {

    /**
     * Cancelling an order here only removes its last used contact through the given section.
     */
    open fun cancelOrder(param: Param): Completable {
        return dataSection.removeLastUsedContact(param.orderUid)
    }

    data class Param(val orderUid: String)
}
