/*
 * Reports an order's debt to the active-order API when the order was canceled for a reason other
 * than payment failure and still owes a whole unit or more.
 */
package app.payment3

import app.ride.support.isCanceled
import app.ride.support.isPaymentFailureCancel
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import kotlin.math.abs

class ActiveOrderDebtChecker(private val activeOrderSection: OrderFacade.OrderActiveApi) {

    fun handleActiveOrderDebt(order: RideHailingActiveOrder?) {
        if (order == null) {
            return
        }

        // The absolute value is truncated, so a debt of -0.5 gives 0 and is ignored, while -12.7
        // gives 12.
        val debtAmount = abs(order.debt?.amount ?: 0.0f).toInt()
        if (order.isCanceled() && !order.isPaymentFailureCancel() && debtAmount > 0) {
            activeOrderSection.onOrderDebt(order.uid)
        }
    }
}
