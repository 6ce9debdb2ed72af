/*
 * Synchronously records in the app section that the pool notification was shown, on the caller's
 * thread.
 */
package ua.com.renritra.domain.usecase

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SetPoolNotificationShownUseCase(
    private val appSection: DataSource.AppSection
) : UseCase.VoidUseCase {

    override fun execute() {
        appSection.setPoolNotificationShown()
    }
}
