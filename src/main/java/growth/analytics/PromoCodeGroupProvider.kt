/*
 * Resolves the promo-code experiment group. Profiles with the analytics flag get DEFAULT. Everyone
 * else gets the group matching the remote promo-code group name, or DEFAULT if findByGroupName
 * returns null.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.user.sections.UserProfileProvider
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.growth.PromoCodeGroup

@StabilityInferred(parameters = 0)
class PromoCodeGroupProvider(
    private val getMeLocalUseCase: UserProfileProvider,
    private val remoteConfigSection: OrderSettingsApi
) {
    fun resolve(): PromoCodeGroup {
        val isTester = getMeLocalUseCase.getProfile().analytics
        return when {
            isTester -> PromoCodeGroup.DEFAULT
            else -> PromoCodeGroup.findByGroupName(remoteConfigSection.getPromoCodeGroupName()) ?: PromoCodeGroup.DEFAULT
        }
    }
}
