/*
 * Emits whether to show the pool notification, evaluated on subscription from the app section's
 * shown flag and the cached products.
 */
package ua.com.renritra.domain.usecase

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class ShouldShowPoolNotificationUseCase(
    private val appSection: DataSource.AppSection,
    private val productSection: DataSource.ProductSection,
) : UseCase.SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> {
        return Single.fromCallable {
            when {
                appSection.isPoolNotificationShown() -> false
                // The name match ignores case, so "Pool" or "POOL" also yields true; an empty
                // cache gives false.
                productSection.getCachedProducts().find { it.name.equals("pool", ignoreCase = true) } != null -> true
                else -> false
            }
        }
    }
}
