/*
 * View model on the rider base view model that takes an app settings repository in its constructor
 * and exposes one text property.
 */
package ua.com.renritra.screen.holiday

import androidx.compose.runtime.internal.StabilityInferred

import app.payment.model.AppRepository

import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

@StabilityInferred(parameters = 0)
class FullScreenEasterEggViewModel(
    private val remoteConfigSection: AppRepository.AppSettingsRepository
) : RiderBaseViewModel() {
    val placeholderText: String
        get() = ""
}
