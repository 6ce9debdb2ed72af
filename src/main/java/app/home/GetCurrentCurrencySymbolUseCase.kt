/*
 * Reads the user name from OrderSettingsApi on every access of userName.
 */
package app.home

import order4.OrderFacade

class GetCurrentCurrencySymbolUseCase(private val userDataSection: OrderFacade.OrderSettingsApi) {
    val userName: String?
        get() = userDataSection.getUserName()
}
