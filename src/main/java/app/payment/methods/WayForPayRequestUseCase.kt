/*
 * Combines the repository's WayForPay URL and its "wayforpay" add-card query into one
 * WfpRequestEntity, subscribed on the IO scheduler from SchedulerProvider.
 */
package app.payment.methods

import app.payment.model.AppRepository.PaymentRepository
import io.reactivex.rxjava3.core.Single
import app.repository.SchedulerProvider

class WayForPayRequestUseCase(
    private val paymentSection: PaymentRepository
) {
    data class WfpRequestEntity(
        val url: String,
        val query: String
    )

    private val addCardParams
        get() = paymentSection
            .getAddCardParams("wayforpay")

    private val wfpUrl
        get() = paymentSection
            .getWfpUrl()

    fun getWfpRequest(): Single<WfpRequestEntity> {
        // zip waits for both values and fails if either source fails; each call re-reads both
        // getters from the repository.
        return Single.zip(
                wfpUrl,
                addCardParams
            ) { url: String, query: String ->
                WfpRequestEntity(
                    url = url,
                    query = query
                )
            }
            .subscribeOn(SchedulerProvider.io())
    }

}
