/*
 * Turns city settings, loaded once per subscription, into driver-button UI settings. These hold a
 * visibility flag and the raw driver link, which is passed on even when the button stays hidden.
 */
package app.drawer

import app.city2.CitySettings
import app.home.CitySettingsSource
import app.order.ui.UIDriverButtonSettings
import io.reactivex.rxjava3.core.Single

class DriverButtonProvider(
    private val getCitySettingsUseCase: CitySettingsSource,
) {

    fun observeDriverButtonSettings(): Single<UIDriverButtonSettings> {
        return getCitySettingsUseCase.execute()
            .map { mapToUiSettings(it) }
    }

    private fun mapToUiSettings(citySettings: CitySettings): UIDriverButtonSettings {
        return UIDriverButtonSettings(
            citySettings.shouldShowDriverButton(),
            citySettings.evrivelDriverLink,
        )
    }

    // The button is only shown when a driver link is configured for the city
    private fun CitySettings.shouldShowDriverButton(): Boolean {
        val hasDriverLink = !evrivelDriverLink.isNullOrEmpty()
        // Both must hold: a null or empty link hides the button even when the partner flag is on.
        return hasDriverLink && isPartnerDriverButtonEnabled
    }
}
