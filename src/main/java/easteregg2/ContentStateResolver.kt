/*
 * Chooses the home-screen easter egg for the current holiday theme, or returns an empty wrapper
 * when none applies. The army day theme yields a random egg unless it was dismissed. New Year 2023
 * yields the active popup unless popups are blocked, and any other theme yields empty.
 */
package easteregg2

import app.holiday.HolidayTheme
import order4.OrderFacade
import resource.DataWrapper

class ContentStateResolver(
    private val getHolidayUseCase: GetHolidayUseCase,
    private val appSection: OrderFacade.IncreaseCarClassApi
) {

    fun resolve(): DataWrapper<HolidayTheme.HomeEasterEgg> =
        getHolidayUseCase.currentState().let { theme ->
            when (theme) {
                is HolidayTheme.ArmyDayTheme -> theme.resolveBannerState()
                is HolidayTheme.NewYear2023Theme -> theme.resolveHolidayState()
                else -> DataWrapper.empty()
            }
        }

    private fun HolidayTheme.ArmyDayTheme.resolveBannerState(): DataWrapper<HolidayTheme.HomeEasterEgg> =
        if (!appSection.isArmyDayEggDismissed()) {
            DataWrapper(getRandomEasterEgg())
        } else DataWrapper.empty()

    private fun HolidayTheme.NewYear2023Theme.resolveHolidayState(): DataWrapper<HolidayTheme.HomeEasterEgg> =
        if (!appSection.isPopupBlocked()) {
            // Passes the negated popup-shown and banner-shown flags, and a null result from
            // findActivePopup becomes an empty wrapper.
            findActivePopup(!appSection.isPopupShown(), !appSection.isBannerShown())
                ?.let { DataWrapper<HolidayTheme.HomeEasterEgg>(it) } ?: DataWrapper.empty()
        } else DataWrapper.empty()
}
