package ua.com.renritra.screen.flow.main.v2

import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.home.ShouldShowCityPrompt

/**
 * Exposes whether the charity and help entry should be shown, read from the city prompt use case
 * on each call.
 */
class CharityAndHelpViewModel(private val isCharityAndHelpAvailableUseCase: ShouldShowCityPrompt) : RiderBaseViewModel() {

    fun isCharityAndHelpAvailable(): Boolean {
        return isCharityAndHelpAvailableUseCase.shouldShow()
    }
}
