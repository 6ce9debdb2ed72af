/*
 * Finds the payment method whose id equals the given payment id in a list. When none matches, it
 * builds a fallback PaymentMethod2 with the given type and id and an empty description.
 */
package app.ride2

import app.payments.PaymentMethod2

class PaymentMethodResolver {

    class PaymentParam(
        val paymentId: String,
        val paymentType: String,
        val methods: List<PaymentMethod2>,
    )

    private fun createFallbackMethod(
        paymentType: String,
        paymentId: String,
    ) = PaymentMethod2(
        paymentType = paymentType,
        id = paymentId,
        description = ""
    )

    fun resolveMethod(param: PaymentParam): PaymentMethod2 {
        val method = param.methods.findMethodById(param.paymentId)
        return method ?: createFallbackMethod(
            paymentType = param.paymentType,
            paymentId = param.paymentId
        )
    }

    /**
     * Ids are compared exactly, so case matters. With duplicate ids the first in list order wins,
     * and an empty list always leads to the fallback.
     */
    private fun List<PaymentMethod2>.findMethodById(paymentId: String) = firstOrNull { paymentId == it.id }

    fun resolvePaymentMethod(
        paymentId: String,
        paymentType: String,
        methods: List<PaymentMethod2>,
    ): PaymentMethod2 = resolveMethod(
        param = PaymentParam(
            paymentId = paymentId,
            paymentType = paymentType,
            methods = methods,
        )
    )
}
