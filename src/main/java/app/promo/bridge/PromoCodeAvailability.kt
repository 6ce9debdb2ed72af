/*
 * Reports whether promo codes can be offered. A failed fetch counts as an empty list, so the
 * result is false rather than an error, and corporate users always get false.
 */
package app.promo.bridge

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single
import kotlin.collections.emptyList

class PromoCodeAvailability(
    private val authSection: AppRepository.TokenRepository,
    private val paymentSection: AppRepository.PaymentRepository
) {
    fun isPromoCodeAvailable(): Single<Boolean> =
        paymentSection.getPromoCodes()
            .onErrorReturn { emptyList() }
            .map { promoCodes ->
                !authSection.isCurrentCorporate() && promoCodes.isNotEmpty()
            }
}
