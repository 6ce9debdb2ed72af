/*
 * Forwards the promo code string to the payment section's addPromoCode and returns that
 * Completable as is, with no checks added.
 */
package ua.com.renritra.domain.usecase.wallet

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class AddPromoUseCase(private val paymentSection: DataSource.PaymentSection) : UseCase.CompletableUseCaseWithParams<String> {
    override fun execute(promoCode: String): Completable {
        return paymentSection.addPromoCode(promoCode)
    }
}
