/*
 * Returns the payment section's promo code list as a Single, unchanged, with no parameters,
 * filtering or caching added in this use case.
 */
package ua.com.renritra.domain.usecase.wallet

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.wallet.gateway.PromoCode
import ua.com.renritra.domain.usecase.base.UseCase

class GetPromoUseCase(private val paymentSection: DataSource.PaymentSection) : UseCase.SingleUseCase<List<PromoCode>> {
    override fun execute(): Single<List<PromoCode>> {
        return paymentSection.getPromoCodes()
    }
}
