/*
 * Chooses the curfew pseudopush group through a chain of private checks, each of which can exit
 * early with DEFAULT: cached city, then app locale, then corporate user, then time of day. Only
 * when every check passes is the remotely configured group returned, and that group is itself
 * DEFAULT if its name matches nothing.
 */
package growth.analytics

import ua.com.renritra.domain.contract.AppLocaleProvider
import app.payment.model.AppRepository.RiderRepository
import app.payment.model.TimestampProvider
import order4.OrderFacade.OrderSettingsApi
import app.text.atEvening
import app.text.atLateEvening
import app.text.toDate
import java.util.Date
import app.city2.User
import ua.com.renritra.domain.models.growth.CurfewPseudopushGroup
import app.user.sections.GetCachedCityUseCase

class CurfewPseudopushUseCase(
    private val remoteConfigSection: OrderSettingsApi,
    private val appLocaleProvider: AppLocaleProvider,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val timeProvider: TimestampProvider,
    private val userSection: RiderRepository
) {

    // Cities 3, 12 and 13 always get the default group
    private fun resolveCityGroup(): CurfewPseudopushGroup {
        // With no cached city the id is null, which matches none of the listed ids, so the locale
        // check runs.
        val cityId = getCachedCityUseCase.getCity()?.id
        return if (cityId == 3 || cityId == 12 || cityId == 13) CurfewPseudopushGroup.DEFAULT
        else resolveByLocale(appLocaleProvider.provideCurrentAppLocale())
    }

    private fun resolveByLocale(code: String): CurfewPseudopushGroup =
        if (code == "en") CurfewPseudopushGroup.DEFAULT else resolveByUserState(userSection.getCurrentUser())

    private fun resolveByCurfewTime(date: Date): CurfewPseudopushGroup {
        val group = CurfewPseudopushGroup.findByGroupName(remoteConfigSection.curfewPseudopushGroupName()) ?: CurfewPseudopushGroup.DEFAULT
        // Both bounds are strict, so a time exactly on either mark yields DEFAULT. The config is
        // read even when the time check then discards it.
        return if (date > date.atEvening() && date < date.atLateEvening()) group else CurfewPseudopushGroup.DEFAULT
    }

    private fun resolveByUserState(user: User): CurfewPseudopushGroup =
        if (user.corporate) CurfewPseudopushGroup.DEFAULT
        else resolveByCurfewTime(timeProvider.toDate())

    fun resolve(): CurfewPseudopushGroup = resolveCityGroup()
}
