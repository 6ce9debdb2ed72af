/*
 * Decides whether an active ride-hailing order qualifies for a cash discount by combining the
 * order's state and cost with remote config and the rider's stored payment methods. Card
 * availability counts when any cached method has type CARD, ignoring case, or when card payment is
 * enabled.
 */
package app.ride2

import app.payment.model.AppRepository
import app.ride.support.isArrived
import app.ride.support.isDeliveryCar
import app.ride.support.isRunning
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class CashDiscountEligibility(
        private val paymentSection: AppRepository.PaymentRepository,
        private val remoteConfigSection: AppRepository.AppSettingsRepository) {

    private fun hasCardPayment(): Boolean {
        val hasPaymentTypeCard = paymentSection.getCachedPaymentMethods().any {
            it.paymentType.equals("CARD", true)
        }
        return hasPaymentTypeCard || paymentSection.isCardPaymentEnabled()
    }

    fun isCashDiscountEligible(param: RideHailingActiveOrder): Boolean {
        // Missing cost or discount count as zero; a total of 120 with a discount of 20 leaves 100
        // and passes, while a discount of 120 leaves 0 and fails.
        val totalCost = param.cost?.totalCost?.toInt() ?: 0
        val totalDiscount = param.cost?.discount?.amount ?: 0

        // The infix and calls evaluate all four state checks, then && short-circuits, so config
        // and payment lookups run only when the earlier checks pass.
        return (param.isArrived() || param.isRunning()) and param.isDeliveryCar().not() and
               param.idle.idleActive.not() and param.paymentType.equals("CASH", true) &&
               totalCost - totalDiscount > 0 && remoteConfigSection.isCashDiscountEnabled() && hasCardPayment()
    }
}
