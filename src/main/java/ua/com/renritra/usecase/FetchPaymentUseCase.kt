/*
 * Resolves a payment method by id from a supplied list. When no id matches, it builds a new
 * PaymentMethod from the given type and id.
 */
package ua.com.renritra.usecase

import app.payments.PaymentMethod
import ua.com.renritra.domain.usecase.base.UseCase

class FetchPaymentUseCase : UseCase.ResultUseCaseParams<FetchPaymentUseCase.Param, PaymentMethod> {

    override fun execute(param: Param): PaymentMethod {
        return param.methods.findPaymentMethod(param.paymentId)
            ?: createFallbackPayment(param.paymentType, param.paymentId)
    }

    /**
     * Lets callers skip building a Param by hand.
     */
    operator fun invoke(paymentId: String, paymentType: String, methods: List<PaymentMethod>): PaymentMethod {
        return execute(Param(paymentId, paymentType, methods))
    }

    private fun List<PaymentMethod>.findPaymentMethod(paymentId: String): PaymentMethod? {
        // If several methods share an id, the first one in list order is returned.
        return firstOrNull { it.id == paymentId }
    }

    private fun createFallbackPayment(paymentType: String, paymentId: String): PaymentMethod {
        return PaymentMethod(paymentType, paymentId, "")
    }


    class Param(val paymentId: String, val paymentType: String, val methods: List<PaymentMethod>)
}
