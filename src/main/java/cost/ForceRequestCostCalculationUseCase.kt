package cost

import ua.com.renritra.domain.contract.ICostCalculator

/**
 * Makes the next cost request go to the server instead of using the cached estimate (after a
 * promo code or a debt payment changed the price).
 */
class ForceRequestCostCalculationUseCase(private val costCalculator: ICostCalculator) {

    fun execute(force: Boolean) {
        if (force) costCalculator.forceUpdate()
    }
}
