/*
 * Decides whether an order qualifies for the sound. It needs an order with a total cost and a
 * payment type that is neither cash nor corporate wallet. isEnabled must be exactly true, and the
 * final cost after discount and rider debt must be positive.
 */
package delivery.flow

import app.address.FareCalculator
import app.mapper7.VehicleMapper
import app.order.model.DeliveryActiveOrder
import app.payments.PaymentMethods

class OrderSoundPolicy {

    fun isEligible(order: DeliveryActiveOrder?, isEnabled: Boolean?): Boolean {
        order ?: return false

        val totalCost = order.cost?.totalCost?.toInt()
            ?: return false

        val paymentType = order.paymentType
        val actualCost = FareCalculator.computeFinalCost(
            cost = totalCost,
            discount = order.discount?.let { VehicleMapper().map(it) },
            riderDebt = order.debt?.amount ?: 0F)

        val paymentMethods = PaymentMethods
        return !paymentMethods.isCash(paymentType) && !paymentMethods.isCorporateWallet(paymentType)
                && isEnabled == true
                && actualCost > 0
    }
}
