/*
 * Synchronously returns the history section's rated flag, which SetAppRatedUseCase sets through
 * the same section type.
 */
package ua.com.renritra.domain.usecase.info

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class WasAppRatedUseCase(private val dataSection: DataSource.HistorySection) : UseCase.ResultUseCase<Boolean> {

    override fun execute(): Boolean = dataSection.wasAppRated()
}
