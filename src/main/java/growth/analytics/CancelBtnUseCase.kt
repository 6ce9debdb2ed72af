/*
 * Picks the cancel-button experiment group for the current rider. Corporate profiles and
 * superapp-flow products get DEFAULT. Otherwise any non-DEFAULT double-cancel group forces B, and
 * only then is the remotely configured name looked up, falling back to DEFAULT.
 */
package growth.analytics

import order4.OrderFacade.OrderSettingsApi
import app.order.GetSelectedProductUseCase
import ua.com.renritra.domain.models.growth.CancelBtnGroup
import ua.com.renritra.domain.models.growth.DoubleCancelGroup
import app.user.sections.UserProfileProvider

class CancelBtnUseCase(
    private val getMeLocalUseCase: UserProfileProvider,
    private val getDoubleCancelGroupUseCase: DoubleCancelGroupProvider,
    private val getSelectedProductUseCase: GetSelectedProductUseCase,
    private val remoteConfigSection: OrderSettingsApi
) {

    fun resolveGroup(): CancelBtnGroup {
        val isCorporate = getMeLocalUseCase.getProfile().corporate
        // A missing selected product counts as not superapp.
        val isSuperapp = getSelectedProductUseCase.getSelectedProduct()?.isSuperappFlow ?: false

        return if (isCorporate || isSuperapp) {
            CancelBtnGroup.DEFAULT
        } else {
            when {
                getDoubleCancelGroupUseCase.resolve() != DoubleCancelGroup.DEFAULT -> CancelBtnGroup.B
                else -> CancelBtnGroup.findByGroupName(remoteConfigSection.cancelBtnGroupName()) ?: CancelBtnGroup.DEFAULT
            }
        }
    }
}
