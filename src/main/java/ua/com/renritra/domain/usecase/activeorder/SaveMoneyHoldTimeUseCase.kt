/*
 * Stores a given Date in the app section as the money hold time, converted to epoch milliseconds
 * through Date.time.
 */
package ua.com.renritra.domain.usecase.activeorder

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import java.util.Date

class SaveMoneyHoldTimeUseCase(
    private val appSection: DataSource.AppSection
) : UseCase.VoidUseCaseWithParams<Date> {

    override fun execute(params: Date) {
        appSection.saveMoneyHoldTime(params.time)
    }
}
