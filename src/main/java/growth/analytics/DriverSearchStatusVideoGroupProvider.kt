/*
 * Derives the driver-search status video group from the shared winners-battle config key.
 * Winners-battle group D maps to video group B. A profile with the analytics flag, or any other
 * value, maps to DEFAULT.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.user.sections.UserProfileProvider
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.growth.DriverSearchStatusVideoGroup
import ua.com.renritra.domain.models.growth.DriverSearchWinnersBattleGroup

@StabilityInferred(parameters = 0)
class DriverSearchStatusVideoGroupProvider(
    private val getMeLocalUseCase: UserProfileProvider,
    private val remoteConfigSection: OrderSettingsApi
) {
    fun resolve(): DriverSearchStatusVideoGroup {
        val isTester = getMeLocalUseCase.getProfile().analytics

        return when {
            // For example, a name matching D returns B. A name matching nothing becomes
            // winners-battle DEFAULT, fails the D test and returns DEFAULT.
            isTester -> DriverSearchStatusVideoGroup.DEFAULT
            (DriverSearchWinnersBattleGroup.findByGroupName(remoteConfigSection.getDriverSearchWinnersBattleGroupName()) ?: DriverSearchWinnersBattleGroup.DEFAULT) == DriverSearchWinnersBattleGroup.D -> DriverSearchStatusVideoGroup.B
            else -> DriverSearchStatusVideoGroup.DEFAULT
        }
    }
}
