/*
 * Resolves the WeatherOnScreen group. Profiles with the analytics flag get DEFAULT. Otherwise the
 * remote group name is matched through findByGroupName, with DEFAULT whenever no group carries
 * that name.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.user.sections.UserProfileProvider
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.growth.WeatherOnScreenGroup

@StabilityInferred(parameters = 0)
class WeatherOnScreenGroupProvider(
    private val getMeLocalUseCase: UserProfileProvider,
    private val remoteConfigSection: OrderSettingsApi
) {
    fun resolve(): WeatherOnScreenGroup {
        val isTester = getMeLocalUseCase.getProfile().analytics
        return when {
            // The remote key is read only on the non-flagged path.
            isTester -> WeatherOnScreenGroup.DEFAULT
            else -> WeatherOnScreenGroup.findByGroupName(remoteConfigSection.getWeatherOnScreenGroupName()) ?: WeatherOnScreenGroup.DEFAULT
        }
    }
}
