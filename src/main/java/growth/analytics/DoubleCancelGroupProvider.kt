/*
 * Picks the DoubleCancelGroup for the current user. Profiles with the analytics flag and
 * superapp-flow products are forced to DEFAULT. Everyone else is mapped from the remotely
 * configured group name.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.order.GetSelectedProductUseCase
import app.user.sections.UserProfileProvider
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.growth.DoubleCancelGroup

@StabilityInferred(parameters = 0)
class DoubleCancelGroupProvider(
    private val getMeLocalUseCase: UserProfileProvider,
    private val getSelectedProductUseCase: GetSelectedProductUseCase,
    private val remoteConfigSection: OrderSettingsApi
) {
    fun resolve(): DoubleCancelGroup {
        val isTester = getMeLocalUseCase.getProfile().analytics
        // A null selected product counts as not superapp, so having no product selected does not
        // force DEFAULT.
        val isSuperapp = getSelectedProductUseCase.getSelectedProduct()?.isSuperappFlow ?: false

        return when {
            // Remote config is read only when neither flag is set, and a name that findByGroupName
            // cannot match also falls back to DEFAULT.
            isTester || isSuperapp -> DoubleCancelGroup.DEFAULT
            else -> DoubleCancelGroup.findByGroupName(remoteConfigSection.getDoubleCancelGroupName()) ?: DoubleCancelGroup.DEFAULT
        }
    }
}
