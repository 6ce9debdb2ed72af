/*
 * Resolves the winners-battle group from remote config only while the token repository reports no
 * token. Once hasToken() is true, the result is DEFAULT.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.AppRepository.TokenRepository
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.growth.DriverSearchWinnersBattleGroup

@StabilityInferred(parameters = 0)
class DriverSearchWinnersBattleGroupProvider(
    private val remoteConfigSection: OrderSettingsApi,
    private val authSection: TokenRepository
) {
    fun resolve(): DriverSearchWinnersBattleGroup {
        return when {
            // No profile flag is checked here, and an unmatched config name also yields DEFAULT.
            !authSection.hasToken() -> DriverSearchWinnersBattleGroup.findByGroupName(remoteConfigSection.getDriverSearchWinnersBattleGroupName()) ?: DriverSearchWinnersBattleGroup.DEFAULT
            else -> DriverSearchWinnersBattleGroup.DEFAULT
        }
    }
}
