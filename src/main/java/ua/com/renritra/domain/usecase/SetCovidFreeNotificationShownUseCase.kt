/*
 * Synchronously records in the app section that the covid-free notification was shown, running on
 * the caller's thread.
 */
package ua.com.renritra.domain.usecase

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SetCovidFreeNotificationShownUseCase(
    private val appSection: DataSource.AppSection
) : UseCase.VoidUseCase {

    override fun execute() {
        appSection.setCovidFreeNotificationShown()
    }
}
