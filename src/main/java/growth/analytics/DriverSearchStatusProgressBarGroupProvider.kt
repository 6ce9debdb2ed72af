/*
 * Derives the driver-search progress-bar group from the shared winners-battle config key.
 * Winners-battle group C yields progress-bar group D. A profile with the analytics flag, or any
 * other winners-battle value, yields DEFAULT.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.user.sections.UserProfileProvider
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.growth.DriverSearchStatusProgressBarGroup
import ua.com.renritra.domain.models.growth.DriverSearchWinnersBattleGroup

@StabilityInferred(parameters = 0)
class DriverSearchStatusProgressBarGroupProvider(
    private val getMeLocalUseCase: UserProfileProvider,
    private val remoteConfigSection: OrderSettingsApi
) {
    fun resolve(): DriverSearchStatusProgressBarGroup {
        val isTester = getMeLocalUseCase.getProfile().analytics

        return when {
            // The letters do not line up across the two enums: C maps to D here. The loader and
            // video providers test B and D against the same key.
            isTester -> DriverSearchStatusProgressBarGroup.DEFAULT
            (DriverSearchWinnersBattleGroup.findByGroupName(remoteConfigSection.getDriverSearchWinnersBattleGroupName()) ?: DriverSearchWinnersBattleGroup.DEFAULT) == DriverSearchWinnersBattleGroup.C -> DriverSearchStatusProgressBarGroup.D
            else -> DriverSearchStatusProgressBarGroup.DEFAULT
        }
    }
}
