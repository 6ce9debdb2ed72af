/*
 * Submits a promo code to the payment repository and returns its Completable unchanged.
 */
package app.payment.usecases

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class PromoCodeApplier(
    private val paymentSection: AppRepository.PaymentRepository
) {
    fun applyPromo(promoCode: String): Completable = paymentSection.applyPromocode(promoCode)
}
