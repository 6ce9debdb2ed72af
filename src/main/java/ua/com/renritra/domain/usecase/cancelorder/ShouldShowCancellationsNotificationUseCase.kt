/*
 * Returns true only when the daily cancellation count equals the limit minus one. With a limit of
 * 3, a count of 2 gives true, while 1 or 3 gives false.
 */
package ua.com.renritra.domain.usecase.cancelorder

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class ShouldShowCancellationsNotificationUseCase constructor(
    private val appSection: DataSource.AppSection,
) : UseCase.ResultUseCase<Boolean> {

    override fun execute(): Boolean =
        appSection.getTotalCancellationsPerDay() == CANCELLATIONS_PER_DAY_LIMIT - 1
}
