/*
 * Emits whether to show the covid-free notification, computed when the Single is subscribed, from
 * the app section's shown flag and the cached product list.
 */
package ua.com.renritra.domain.usecase

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class ShouldShowCovidFreeNotificationUseCase(
    private val appSection: DataSource.AppSection,
    private val productSection: DataSource.ProductSection,
) : UseCase.SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> {
        return Single.fromCallable {
            when {
                // The shown flag wins, so the product list is not read once it is set.
                appSection.isCovidFreeNotificationShown() -> false
                productSection.getCachedProducts().find { it.name.equals("covidprotected", ignoreCase = true) } != null -> true
                else -> false
            }
        }
    }
}
