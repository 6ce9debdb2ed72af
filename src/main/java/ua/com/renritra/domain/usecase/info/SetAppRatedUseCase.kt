/*
 * Marks the app as rated by delegating once to the history section, returning nothing
 * synchronously.
 */
package ua.com.renritra.domain.usecase.info

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SetAppRatedUseCase(private val dataSection: DataSource.HistorySection) : UseCase.VoidUseCase {

    override fun execute() {
        dataSection.setAppRated()
    }
}
