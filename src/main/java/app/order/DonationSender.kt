/*
 * Sends a donation through the payment repository under a freshly generated transaction id, and
 * emits that id once the repository call completes. donate only packs its arguments into Param and
 * delegates to sendDonation2.
 */
package app.order

import app.payment.model.AppRepository
import app.ui.UuidGenerator
import io.reactivex.rxjava3.core.Single

class DonationSender(private val paymentSection: AppRepository.PaymentRepository) {

    fun sendDonation2(param: Param): Single<String> {
        // The id is fixed when sendDonation2 is called, so the returned Single always carries this
        // one id.
        val transactionId = UuidGenerator.generate()
        // andThen emits the id only after the Completable completes; if sendDonation fails, the
        // error reaches the subscriber and no id is emitted.
        return paymentSection.sendDonation(
            transactionId,
            param.paymentMethodId,
            param.donationAmount,
            param.currency
        ).andThen(Single.just(transactionId))
    }

    fun donate(paymentMethodId: String, donationAmount: Int, currency: String): Single<String> {
        return sendDonation2(Param(paymentMethodId, donationAmount, currency))
    }


    data class Param(
        val paymentMethodId: String,
        val donationAmount: Int,
        val currency: String
    )
}
