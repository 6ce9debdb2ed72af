/*
 * Returns the app flag, possibly null, straight from the injected api.
 */
package app.ride2

import order4.OrderFacade

class AppFlagProvider(private val appSection: OrderFacade.IncreaseCarClassApi) {

    fun getAppFlag(): Boolean? {
        return appSection.getAppFlag()
    }
}
