/*
 * Applies a fare ID to the order with the given UID. It delegates to the active-order API and
 * returns that call's Completable.
 */
package app.usecases.order

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class ApplyFareUseCase(
    private val activeOrderSection: OrderFacade.OrderActiveApi
) {

    class Params(
        val orderUid: String,
        val fareId: String
    )

    fun execute(params: Params): Completable =
        activeOrderSection.applyFare(params.orderUid, params.fareId)
}
