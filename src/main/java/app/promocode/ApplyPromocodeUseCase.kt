/*
 * Applies a promocode by passing the string from Param to PaymentRepository.applyPromocode and
 * returning its Completable as is.
 */
package app.promocode

import app.payment.model.AppRepository.PaymentRepository
import io.reactivex.rxjava3.core.Completable

class ApplyPromocodeUseCase(private val paymentSection: PaymentRepository) {

    fun applyPromocode(param: Param): Completable = paymentSection.applyPromocode(param.promocode)

    data class Param(val promocode: String)
}
