package app.di

import org.kodein.di.generic.instance
import app.googlepay.payment.PaymentInfoProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Creates PaymentInfoProvider from one dependency; arity 1 matches the NoArgSimpleBindingKodein<*> parameter.
 */
internal class ProviderPaymentInfoProvider : (NoArgSimpleBindingKodein<*>) -> PaymentInfoProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PaymentInfoProvider {
        // The single argument is resolved through the TypeKeyPaymentInfoArg token on every invoke.
        return PaymentInfoProvider(provider.instance(), )
    }
}
