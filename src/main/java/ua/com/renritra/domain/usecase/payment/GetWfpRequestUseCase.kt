/*
 * Builds a request entity by zipping the payment section's URL Single with its add-card query for
 * a fixed provider key, pairing them as url and query. Subscription happens on the IO scheduler.
 * If either source fails, the combined Single fails.
 */
package ua.com.renritra.domain.usecase.payment

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class GetWfpRequestUseCase(
    private val paymentSection: DataSource.PaymentSection
) : UseCase.SingleUseCase<GetWfpRequestUseCase.WfpRequestEntity> {

    override fun execute(): Single<WfpRequestEntity> =
        Single.zip(wfpUrl(), addCardParams(), BiFunction<String, String, WfpRequestEntity> { url, addCard ->
            WfpRequestEntity(url, addCard)
        })
            .subscribeOn(Schedulers.io())

    private fun addCardParams(): Single<String> = paymentSection.getAddCardParams("wayforpay")

    private fun wfpUrl(): Single<String> = paymentSection.getWfpUrl()

    data class WfpRequestEntity(val url: String, val query: String)
}
