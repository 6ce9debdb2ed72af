/*
 * Adds a tip of the given integer amount to an order by delegating to the active-order API, and
 * returns that call's Completable.
 */
package app.usecases.order

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class SetTipUseCase(
    private val activeOrderSection: OrderFacade.OrderActiveApi
) {

    class TipParams(
        val orderUid: String,
        val tip: Int
    )

    fun execute(params: TipParams): Completable =
        activeOrderSection.addTip(
            params.orderUid,
            params.tip
        )
}
