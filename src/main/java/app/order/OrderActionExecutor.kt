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
     * Cancelling an order here only reports an accident in it through the given section.
     */
    open fun cancelOrder(param: Param): Completable {
        return dataSection.reportAccident(param.orderUid)
    }

    data class Param(val orderUid: String)
}
