/*
 * Builds a PaymentSectionFilter from one repository that is resolved through
 * PaymentRepositoryTypeToken with a null tag, so the untagged binding of that token's type is
 * used.
 */
package app.di

import org.kodein.di.TT
import app.carclass2.PaymentSectionFilter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class PaymentSectionFilterFactory : (NoArgSimpleBindingKodein<*>) -> PaymentSectionFilter {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PaymentSectionFilter {
        val paymentRepository = provider.Instance(TT(PaymentRepositoryTypeToken()), (null as Any?))
        return PaymentSectionFilter(paymentRepository)
    }

    companion object {
        /**
         * FactorySelector hands this shared instance to the Provider it builds whenever the
         * requested type is exactly PaymentSectionFilter.
         */
        val instance: PaymentSectionFilterFactory = PaymentSectionFilterFactory()
    }
}
