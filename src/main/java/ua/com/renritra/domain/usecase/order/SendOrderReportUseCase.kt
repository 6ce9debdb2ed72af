/*
 * Asks the order data source to send an order's report to the given email, passing both values
 * through unchanged.
 */
package ua.com.renritra.domain.usecase.order

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SendOrderReportUseCase(
    private val dataSection: DataSource.OrderSection
) : UseCase.CompletableUseCaseWithParams<SendOrderReportUseCase.Param> {


    override fun execute(param: Param): Completable =
        dataSection.sendOrderReport(
            orderUid = param.orderUid,
            email = param.email
        )

    data class Param(val orderUid: String, val email: String)


}
