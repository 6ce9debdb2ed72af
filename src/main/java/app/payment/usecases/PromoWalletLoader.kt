/*
 * Fetches promo codes from the payment repository, wraps them in a PromoWallet and subscribes on
 * the background scheduler. The public method only delegates to the private one.
 */
package app.payment.usecases

import app.payment.model.AppRepository
import app.repository.SchedulerProvider
import payment2.PromoWallet

class PromoWalletLoader(private val paymentSection: AppRepository.PaymentRepository) {

    private fun getPromoWallet() =
        paymentSection.getPromoCodes()
            .map { promoCodes ->
                PromoWallet(promoCodes)
            }
            .subscribeOn(SchedulerProvider.background())

    fun getPromoWallet2() = getPromoWallet()
}
