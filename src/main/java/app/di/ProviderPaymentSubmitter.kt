package app.di

import org.kodein.di.generic.instance
import app.payment3.PaymentSubmitter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Creates PaymentSubmitter from one dependency; arity 1 matches the NoArgSimpleBindingKodein<*> parameter.
 */
internal class ProviderPaymentSubmitter : (NoArgSimpleBindingKodein<*>) -> PaymentSubmitter {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PaymentSubmitter {
        // Each invoke builds a new instance from the TypeKeyPaymentSubmitterArg lookup.
        return PaymentSubmitter(provider.instance(), )
    }
}
