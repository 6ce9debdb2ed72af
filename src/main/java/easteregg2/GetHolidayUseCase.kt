/*
 * Decides the holiday theme. With no token, it maps the remote config theme name through
 * HolidayTheme.findByName, keeps only the army day and New Year 2023 themes, and maps anything
 * else to DefaultTheme. With a token, it always returns DefaultTheme.
 */
package easteregg2

import app.holiday.HolidayTheme
import app.payment.model.AppRepository
import order4.OrderFacade

class GetHolidayUseCase(
    private val remoteConfigSection: OrderFacade.OrderSettingsApi,
    private val authSection: AppRepository.TokenRepository
) {

    fun currentState(): HolidayTheme =
        if (!authSection.hasToken()) mapRemoteState() else HolidayTheme.DefaultTheme

    private fun mapRemoteState() =
        HolidayTheme.findByName(remoteConfigSection.getHolidayThemeName()).let { theme ->
            when (theme) {
                is HolidayTheme.ArmyDayTheme -> HolidayTheme.ArmyDayTheme
                is HolidayTheme.NewYear2023Theme -> HolidayTheme.NewYear2023Theme
                else -> HolidayTheme.DefaultTheme
            }
        }
}
