/*
 * Resolves the TipsPreSelected group. A profile with the analytics flag gets DEFAULT. Otherwise
 * the remotely configured name is matched by findByGroupName, with DEFAULT for a name that matches
 * nothing.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.user.sections.UserProfileProvider
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.growth.TipsPreSelectedGroup

@StabilityInferred(parameters = 0)
class TipsPreSelectedGroupProvider(
    private val getMeLocalUseCase: UserProfileProvider,
    private val remoteConfigSection: OrderSettingsApi
) {
    fun resolve(): TipsPreSelectedGroup {
        val isTester = getMeLocalUseCase.getProfile().analytics
        return when {
            // The elvis fallback keeps the return non-null for any remote value.
            isTester -> TipsPreSelectedGroup.DEFAULT
            else -> TipsPreSelectedGroup.findByGroupName(remoteConfigSection.getTipsPreSelectedGroupName()) ?: TipsPreSelectedGroup.DEFAULT
        }
    }
}
