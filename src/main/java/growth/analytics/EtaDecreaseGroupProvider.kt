/*
 * Maps the remotely configured EtaDecrease group name to an EtaDecreaseGroup. It returns DEFAULT
 * for profiles with the analytics flag, or when findByGroupName finds no match.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.user.sections.UserProfileProvider
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.growth.EtaDecreaseGroup

@StabilityInferred(parameters = 0)
class EtaDecreaseGroupProvider(
    private val getMeLocalUseCase: UserProfileProvider,
    private val remoteConfigSection: OrderSettingsApi
) {
    fun resolve(): EtaDecreaseGroup {
        val isTester = getMeLocalUseCase.getProfile().analytics
        return when {
            // Remote config is not consulted at all when the flag is set.
            isTester -> EtaDecreaseGroup.DEFAULT
            else -> EtaDecreaseGroup.findByGroupName(remoteConfigSection.getEtaDecreaseGroupName()) ?: EtaDecreaseGroup.DEFAULT
        }
    }
}
