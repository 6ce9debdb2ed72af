/*
 * Forwards each refresh call unchanged to the injected increase-car-class api.
 */
package app.ride2

import order4.OrderFacade

class AppSectionRefresher(private val appSection: OrderFacade.IncreaseCarClassApi) {

    fun refresh() {
        appSection.refresh()
    }
}
