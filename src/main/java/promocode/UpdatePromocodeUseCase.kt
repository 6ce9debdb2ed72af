package promocode

import app.payment.model.AppRepository.PaymentRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Changes the rider's own invite promo code to the one given (the invite screen's edit dialog).
 */
class UpdatePromocodeUseCase(private val paymentSection: PaymentRepository) {

    fun execute(param: Param): Completable = paymentSection.activatePromoCode(param.promocode)

    data class Param(val promocode: String)
}
