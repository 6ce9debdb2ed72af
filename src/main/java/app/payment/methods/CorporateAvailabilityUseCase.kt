/*
 * Decides whether corporate payment is offered for an order. The corporate use case's flag must be
 * false, the rider must have cashless payment enabled, and any chosen payment method must not be
 * cash.
 */
package app.payment.methods

import app.order.ui.OrderRequest
import app.payment.model.AppRepository.RiderRepository
import app.payments.PaymentMethod
import app.payments.PaymentMethods
import app.user.sections.GetUserCorporateUseCase

class CorporateAvailabilityUseCase(
    private val getUserCorporateUseCase: GetUserCorporateUseCase,
    private val userSection: RiderRepository
) {
    fun isCorporateAvailable(orderRequest: OrderRequest): Boolean {
        return !getUserCorporateUseCase.getFlag() &&
            userSection.isCashlessPaymentEnabled() &&
            when {
                // An empty payment type counts as nothing chosen and passes; only a chosen cash
                // type blocks corporate payment.
                orderRequest.isPaymentSelected() -> !isCorporateCardBlocked(orderRequest)

                else -> true
            }
    }

    private fun isCorporateCardBlocked(orderRequest: OrderRequest): Boolean {
        return PaymentMethods.isCash(orderRequest.selectedPayment().type())
    }
}

// The request's chosen method, read under the names this use case calls.
private fun OrderRequest.isPaymentSelected(): Boolean = paymentMethod.paymentType.isNotEmpty()

private fun OrderRequest.selectedPayment(): PaymentMethod = paymentMethod

private fun PaymentMethod.type(): String = paymentType
