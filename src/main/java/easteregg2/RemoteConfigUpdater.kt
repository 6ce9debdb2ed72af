package easteregg2

import app.holiday.HolidayTheme
import order4.OrderFacade

class RemoteConfigUpdater(
    private val remoteConfigSection: OrderFacade.OrderSettingsApi
) {

    fun update(params: HolidayTheme) {
        // Stores the theme by name, which GetHolidayUseCase reads back with fromName.
        remoteConfigSection.setHolidayThemeName(params.name)
    }
}
