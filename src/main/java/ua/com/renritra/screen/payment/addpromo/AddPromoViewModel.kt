/*
 * Applies a normalized promo code and can ask for the trip cost to be recalculated.
 */
package ua.com.renritra.screen.payment.addpromo

import cost.ForceRequestCostCalculationUseCase
import io.reactivex.rxjava3.core.Completable
import app.payment.usecases.PromoCodeApplier
import app.rx.schedulers.ioToMainCompletable
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class AddPromoViewModel(
    private val addPromoCodeUseCase: PromoCodeApplier,
    private val forceRequestCostCalculationUseCase: ForceRequestCostCalculationUseCase
) : RiderBaseViewModel() {

    fun addPromoCode(promoCode: String): Completable {
        // Trims the code, then removes inner spaces, e.g. " AB 12 " becomes "AB12". Only the space
        // character is removed inside the code.
        return addPromoCodeUseCase.applyPromo(promoCode.trim().replace(" ", "")).ioToMainCompletable()
    }

    fun forceRequestCostCalculation() {
        forceRequestCostCalculationUseCase.execute(true)
    }
}
