/*
 * Derives the driver-search status loader group from the shared winners-battle config key rather
 * than a key of its own. Only winners-battle group B maps to loader group B. The analytics flag or
 * any other value gives DEFAULT.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.user.sections.UserProfileProvider
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.growth.DriverSearchStatusLoaderGroup
import ua.com.renritra.domain.models.growth.DriverSearchWinnersBattleGroup

@StabilityInferred(parameters = 0)
class DriverSearchStatusLoaderGroupProvider(
    private val getMeLocalUseCase: UserProfileProvider,
    private val remoteConfigSection: OrderSettingsApi
) {
    fun resolve(): DriverSearchStatusLoaderGroup {
        val isTester = getMeLocalUseCase.getProfile().analytics

        return when {
            // An unmatched winners-battle name is turned into winners-battle DEFAULT before the
            // comparison, so it falls through to the else branch.
            isTester -> DriverSearchStatusLoaderGroup.DEFAULT
            (DriverSearchWinnersBattleGroup.findByGroupName(remoteConfigSection.getDriverSearchWinnersBattleGroupName()) ?: DriverSearchWinnersBattleGroup.DEFAULT) == DriverSearchWinnersBattleGroup.B -> DriverSearchStatusLoaderGroup.B
            else -> DriverSearchStatusLoaderGroup.DEFAULT
        }
    }
}
