/*
 * Maps a promocode edit to a RatingState. Local checks settle unchanged, empty or out-of-range
 * input without a network call, and only lengths from 5 to 20 are sent to the server.
 */
package app.promocode

import app.order.ui.RatingState
import app.order.ui.RatingState.Hidden
import app.order.ui.RatingState.Shown
import app.payment.model.AppRepository.PaymentRepository
import io.reactivex.rxjava3.core.Single
import payment2.PromocodeValidation

class ValidatePromocodeUseCase(private val paymentSection: PaymentRepository) {

    fun validatePromocode(param: Param): Single<RatingState> {
        val (originalPromocode, newPromocode) = param

        // Equality is checked first, so an unchanged empty code gives Dismissed, not Excellent.
        // For example, length 3 gives Poor, length 21 gives Average, and length 5 goes to the
        // server.
        if (originalPromocode == newPromocode) return Single.just(Shown.Dismissed)
        if (newPromocode.isEmpty()) return Single.just(Shown.Rated.Excellent)
        if (newPromocode.length < LEN_MIN) return Single.just(Shown.Rated.Poor)
        if (newPromocode.length > LEN_MAX) return Single.just(Shown.Rated.Average)

        return paymentSection.validatePromoCode(param.getTargetPromocode())
            .map { toPromocodeStatus(it) }
    }

    private fun toPromocodeStatus(response: PromocodeValidation): RatingState {
        // A code the server reports as available maps to Hidden, and any other code maps to
        // Shown.Skipped.
        return if (response.isAvailable) Hidden else Shown.Skipped
    }

    private companion object {
        const val LEN_MIN = 5
        const val LEN_MAX = 20
    }

    data class Param(val originalPromocode: String?, val newPromocode: String) {

        fun getTargetPromocode(): String = newPromocode

    }
}
