/*
 * Reports an accident for the given order by delegating to the order data source; the class is
 * open, so it can be subclassed.
 */
package ua.com.renritra.domain.usecase.order

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

open class ReportAccidentUseCase(
    private val dataSection: DataSource.OrderSection
) : UseCase.CompletableUseCaseWithParams<ReportAccidentUseCase.Param> {

    override fun execute(param: Param): Completable =
        dataSection.reportAccident(param.orderUid)

    data class Param(val orderUid: String)
}
