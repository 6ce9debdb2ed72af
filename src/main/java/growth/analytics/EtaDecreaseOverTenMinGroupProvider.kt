/*
 * Resolves the EtaDecreaseOverTenMin group. A profile with the analytics flag gets DEFAULT.
 * Otherwise the remote group name is matched through findByGroupName, and a name that matches no
 * group gives DEFAULT.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.user.sections.UserProfileProvider
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.growth.EtaDecreaseOverTenMinGroup

@StabilityInferred(parameters = 0)
class EtaDecreaseOverTenMinGroupProvider(
    private val getMeLocalUseCase: UserProfileProvider,
    private val remoteConfigSection: OrderSettingsApi
) {
    fun resolve(): EtaDecreaseOverTenMinGroup {
        val isTester = getMeLocalUseCase.getProfile().analytics
        return when {
            // This reads its own config key, separate from the EtaDecrease one, so the two groups
            // are resolved independently.
            isTester -> EtaDecreaseOverTenMinGroup.DEFAULT
            else -> EtaDecreaseOverTenMinGroup.findByGroupName(remoteConfigSection.getEtaDecreaseOverTenMinGroupName()) ?: EtaDecreaseOverTenMinGroup.DEFAULT
        }
    }
}
