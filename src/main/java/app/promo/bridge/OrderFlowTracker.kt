/*
 * Counts order-flow openings; the increment runs once per subscription, not when the Completable
 * is created.
 */
package app.promo.bridge

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class OrderFlowTracker(private val appSection: OrderFacade.IncreaseCarClassApi) {

    fun trackOrderFlowOpen(): Completable =
        Completable.fromAction {
            appSection.userState.incrementOrderFlowOpen()
        }
}
