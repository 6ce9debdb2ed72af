/*
 * Resets order-flow state by clearing the injected API's user state.
 */
package app.promo.bridge

import order4.OrderFacade

class OrderFlowResetter(private val appSection: OrderFacade.IncreaseCarClassApi) {

    fun resetOrderFlow() {
        appSection.userState.clear()
    }
}
