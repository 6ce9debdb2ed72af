package app.di

import app.carclass2.PaymentSectionFilter
import di.core.i0_2
import wc.j_2

/**
 * The return type is narrowed to PaymentSectionFilter so FactorySelector can hand this out as a
 * typed factory.
 */
class PaymentSectionFilterFactory : (j_2<*>) -> PaymentSectionFilter {
    override fun invoke(provider: j_2<*>): PaymentSectionFilter {
        val paymentRepository = provider.a().b(i0_2.b(PaymentRepositoryTypeToken()), (null as Any?))
        return PaymentSectionFilter(paymentRepository)
    }

    companion object {
        /**
         * Holds no state, so FactorySelector reuses this one shared instance.
         */
        val instance: PaymentSectionFilterFactory = PaymentSectionFilterFactory()
    }
}
