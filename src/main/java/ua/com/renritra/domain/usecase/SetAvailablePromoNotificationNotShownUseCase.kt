/*
 * Synchronously tells the app section to mark the available-promo notification as not shown,
 * running on the caller's thread.
 */
package ua.com.renritra.domain.usecase

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SetAvailablePromoNotificationNotShownUseCase(
    private val appSection: DataSource.AppSection
) : UseCase.VoidUseCase {

    override fun execute() {
        appSection.setAvailableNotificationNotShown()
    }
}
