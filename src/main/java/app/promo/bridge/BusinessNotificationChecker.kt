/*
 * Decides whether the business notification is due. The configured frequency must be positive, the
 * order-flow open count must be a multiple of it, and a cached product named business, in any
 * letter case, must exist. For example, frequency 3 with 6 opens is due, while frequency 0 is
 * never due.
 */
package app.promo.bridge

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade

class BusinessNotificationChecker(
    private val remoteConfigSection: OrderFacade.OrderSettingsApi,
    private val appSection: AppRepository.UserState,
    private val productSection: OrderFacade.ProductApi
) {
    /**
     * Values are read when the Single is subscribed, not when it is created.
     */
    fun isBusinessNotificationDue(): Single<Boolean> = Single.fromCallable {
        val businessNotificationFrequency =
            remoteConfigSection.getBusinessNotificationShowFrequency()

        businessNotificationFrequency > 0 &&
                appSection.getOrderFlowOpenTimes() % businessNotificationFrequency == 0 &&
                productSection.getCachedProducts().any { it.name.equals("business", ignoreCase = true) }
    }
}
