/*
 * Resolves the TipsVsUah group. The analytics flag forces DEFAULT. Otherwise the remote group name
 * is matched via findByGroupName, and a name that matches nothing yields DEFAULT.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.user.sections.UserProfileProvider
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.growth.TipsVsUahGroup

@StabilityInferred(parameters = 0)
class TipsVsUahGroupProvider(
    private val getMeLocalUseCase: UserProfileProvider,
    private val remoteConfigSection: OrderSettingsApi
) {
    fun resolve(): TipsVsUahGroup {
        val isTester = getMeLocalUseCase.getProfile().analytics
        return when {
            // With the flag set, the remote value is never consulted.
            isTester -> TipsVsUahGroup.DEFAULT
            else -> TipsVsUahGroup.findByGroupName(remoteConfigSection.getTipsVsUahGroupName()) ?: TipsVsUahGroup.DEFAULT
        }
    }
}
