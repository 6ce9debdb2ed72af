package ua.com.renritra.screen.flow.main.v2

import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import order4.OrderFacade.OrderSettingsApi

/**
 * Exposes whether the charity and help entry should be shown, read from the charity and help
 * setting on each call.
 */
class CharityAndHelpViewModel(private val isCharityAndHelpAvailableUseCase: OrderSettingsApi) : RiderBaseViewModel() {

    fun isCharityAndHelpAvailable(): Boolean {
        return isCharityAndHelpAvailableUseCase.isCharityAndHelpEnabled()
    }
}
