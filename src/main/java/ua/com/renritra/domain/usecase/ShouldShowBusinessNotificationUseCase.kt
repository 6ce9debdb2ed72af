/*
 * Decides whether to show the business notification by combining a remote frequency, the
 * order-flow-open count and the cached products.
 */
package ua.com.renritra.domain.usecase

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class ShouldShowBusinessNotificationUseCase(
        private val remoteConfigSection: DataSource.RemoteConfigSection,
        private val appSection: DataSource.AppSection,
        private val productSection: DataSource.ProductSection
) : UseCase.SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> {
        return Single.fromCallable {
            val showNotificationFrequency = remoteConfigSection.getBusinessNotificationShowFrequency()
            // A frequency of 0 or less turns the notification off and also prevents a modulo by
            // zero. With a frequency of 3, open counts 0, 3 and 6 pass, while 4 fails.
            if (showNotificationFrequency > 0 && appSection.getOrderFlowOpenTimes() % showNotificationFrequency == 0) {
                val products = productSection.getCachedProducts()
                // !none is true when any cached product name equals "business", ignoring case. An
                // empty product list yields false.
                return@fromCallable !products.none {
                    it.name.equals("business", true)
                }

            } else {
                return@fromCallable false
            }
        }
    }
}
