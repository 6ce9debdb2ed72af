/*
 * Asks the order actions section to cancel an updated delivery order that is canceled, has no
 * payment failure and still carries debt.
 */
package activeorder

import app.order.data.DeliveryComponent as OrderDeliveryComponent
import kotlin.math.abs
import app.order.model.DeliveryActiveOrder
import app.order2.hasPaymentFailure
import app.order2.isCanceled

class ActiveOrderChecker(
    private val activeOrderSection: OrderDeliveryComponent.OrderActions,
) {

    fun handleOrderUpdate(order: DeliveryActiveOrder?) {
        order?.let {
            // Sign and fraction are dropped, so a debt of -2.7 gives 2, while -0.6 gives 0 and
            // blocks the cancel.
            val cancelingDebt = abs(it.debt?.amount ?: 0.0F).toInt()

            if (it.isCanceled && !it.hasPaymentFailure && cancelingDebt > 0) {
                activeOrderSection.cancelOrder(order.UID)
            }
        }
    }
}
