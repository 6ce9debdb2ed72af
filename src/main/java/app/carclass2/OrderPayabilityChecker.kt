/*
 * Decides whether an active ride order should offer payment. It requires a cost, a payment type
 * that is neither cash nor corporate wallet, a show flag that is exactly true, and a final cost
 * above zero after discount and debt.
 */
package app.carclass2

import app.address.FareCalculator
import app.mapper.DriverVehicleMapper
import app.payments.PaymentMethods
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

/**
 * This class checks whether an active order may be paid.
 */
class OrderPayabilityChecker {

	/**
	 * Check if the active order can be paid.
	 */
	fun isOrderPayable(order: RideHailingActiveOrder?, shouldShow: Boolean?): Boolean {
		val cost = order?.cost
		if (order == null || cost == null) {
			return false
		}
		val totalCost = cost.totalCost.toInt()
		val paymentType = order.paymentType
		val discount = order.discount

		// The discount is converted only when present; a missing debt counts as 0.
		val uiDiscount2 = if (discount != null) DriverVehicleMapper().map(discount) else null
		val debt = order.debt
		val debtAmount = debt?.amount ?: 0.0f
		val finalCost = FareCalculator.computeFinalCost(totalCost, uiDiscount2, debtAmount)
		// A null shouldShow counts as false.
		return !PaymentMethods.isCash(paymentType) &&
			!PaymentMethods.isCorporateWallet(paymentType) &&
			shouldShow == true &&
			finalCost > 0
	}
}
