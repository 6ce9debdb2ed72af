/*
 * Treats riding for someone else as enabled for any corporate user and otherwise uses the history
 * section's flag. The history lookup is skipped when the user is corporate.
 */
package ua.com.renritra.usecase.order

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class RidesSomeoneElseEnabledUseCase(
        private val historySection: DataSource.HistorySection,
        private val authSection: DataSource.AuthSection
) : UseCase.ResultUseCase<Boolean> {

    override fun execute(): Boolean =
        authSection.isCurrentCorporate() || historySection.ridesSomeoneElseEnabled()
}
