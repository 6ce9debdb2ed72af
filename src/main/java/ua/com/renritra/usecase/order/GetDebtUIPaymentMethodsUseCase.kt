/*
 * Returns the same payment methods as `GetUIPaymentMethodsUseCase` with every cash method removed.
 */
package ua.com.renritra.usecase.order

import io.reactivex.Single
import io.reactivex.functions.Function

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.models.UIPaymentMethod

class GetDebtUIPaymentMethodsUseCase(paymentSection: DataSource.PaymentSection)
    : GetUIPaymentMethodsUseCase(paymentSection) {

    /**
     * The parent's list is filtered after it arrives. An input made entirely of cash methods
     * therefore produces an empty list, not an error.
     */
    override fun execute(param: Param): Single<List<UIPaymentMethod>> =
            super.execute(param).map(NonCashPaymentFilter)

    private object NonCashPaymentFilter : Function<List<UIPaymentMethod>, List<UIPaymentMethod>> {
        override fun apply(listOfPayments: List<UIPaymentMethod>): List<UIPaymentMethod> =
                listOfPayments.filter { !PaymentTypes.isCashPayment(it.paymentType) }
    }


}
