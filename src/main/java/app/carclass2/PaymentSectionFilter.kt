/*
 * Narrows the user's payment methods from UserPaymentMethodsInteractor by mapping the parent's
 * Single, so each loaded list is filtered before subscribers see it and errors from the parent
 * pass through unchanged.
 */
package app.carclass2

import app.address.PaymentMethod2
import app.payment.model.AppRepository.PaymentRepository
import app.payments.PaymentMethods
import io.reactivex.rxjava3.core.Single

class PaymentSectionFilter(paymentSection: PaymentRepository) : UserPaymentMethodsInteractor(paymentSection) {

    override fun getUserPaymentMethods(param: Param): Single<List<PaymentMethod2>> {
        return super.getUserPaymentMethods(param)
            .map { paymentMethods -> removeUnavailable(paymentMethods) }
    }

    // Leaves out the methods of the cash payment type.
    private fun removeUnavailable(paymentMethods: List<PaymentMethod2>): List<PaymentMethod2> {
        // Keeps the order of the remaining methods; an all-cash or empty list becomes an empty
        // list.
        return paymentMethods.filter { paymentMethod ->
            !PaymentMethods.isCash(paymentMethod.paymentType)
        }
    }

}
