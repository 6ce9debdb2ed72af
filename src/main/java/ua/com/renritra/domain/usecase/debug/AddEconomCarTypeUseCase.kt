/*
 * Debug use case that hands straight off to the debug section to add the econom car type and
 * returns its Completable unchanged.
 */
package ua.com.renritra.domain.usecase.debug

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class AddEconomCarTypeUseCase(private val debugSection: DataSource.DebugSection) : UseCase.CompletableUseCase {

    override fun execute(): Completable = debugSection.addEconomCarType()
}
