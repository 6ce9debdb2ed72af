/*
 * Decides whether to ask for a rating of an active order. The answer is true only when the
 * cooldown check passes and the order's payment type is recognised as a card.
 */
package app.usecases.order

import app.payments.PaymentMethods
import app.ride.support.getPaymentMethod as getPaymentMethod2
import java.util.Date
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class ShouldRateOrderUseCase(
    private val appSection: OrderFacade.IncreaseCarClassApi
) {
    fun shouldRate(param: RideHailingActiveOrder): Boolean {
        return isCooldownElapsed() && isEligiblePaymentMethod(param)
    }

    /**
     * Compares the time since the cached timestamp against the stored last sync time. Example: now
     * 10000 and cache 4000 give 6000, which exceeds a sync time of 5000, so the result is true.
     */
    private fun isCooldownElapsed(): Boolean {
        val currentTime = Date().time
        return currentTime - appSection.getUserState().getCacheTimestamp() > appSection.getUserState().getLastSyncTime()
    }

    private fun isEligiblePaymentMethod(param: RideHailingActiveOrder): Boolean {
        val isCardPayment = PaymentMethods.isCard(param.getPaymentMethod2()?.paymentType)
        return isCardPayment
    }
}
