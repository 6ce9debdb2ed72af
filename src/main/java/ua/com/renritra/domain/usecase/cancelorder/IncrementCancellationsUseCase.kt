/*
 * Asks the app data source to increment its order cancellation count synchronously, returning
 * nothing.
 */
package ua.com.renritra.domain.usecase.cancelorder

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class IncrementCancellationsUseCase constructor(
    private val appSection: DataSource.AppSection,
) : UseCase.VoidUseCase {

    override fun execute() = appSection.incrementOrderCancellations()
}
