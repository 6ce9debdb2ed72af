/*
 * Resolves the TipsAllForDriver group. The profile's analytics flag short-circuits to DEFAULT.
 * Otherwise the remote group name is looked up with findByGroupName, falling back to DEFAULT when
 * no group matches.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.user.sections.UserProfileProvider
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.growth.TipsAllForDriverGroup

@StabilityInferred(parameters = 0)
class TipsAllForDriverGroupProvider(
    private val getMeLocalUseCase: UserProfileProvider,
    private val remoteConfigSection: OrderSettingsApi
) {
    fun resolve(): TipsAllForDriverGroup {
        val isTester = getMeLocalUseCase.getProfile().analytics
        return when {
            // With the flag set, the remote setting is never read.
            isTester -> TipsAllForDriverGroup.DEFAULT
            else -> TipsAllForDriverGroup.findByGroupName(remoteConfigSection.getTipsAllForDriverGroupName()) ?: TipsAllForDriverGroup.DEFAULT
        }
    }
}
