package app.di

import app.payment3.PaymentSubmitter
import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda

/**
 * Creates PaymentSubmitter from one dependency; arity 1 matches the ProviderScope parameter.
 */
internal class ProviderPaymentSubmitter : Lambda<PaymentSubmitter>(1),
    (ProviderScope) -> PaymentSubmitter {
    override fun invoke(provider: ProviderScope): PaymentSubmitter {
        // Each invoke builds a new instance from the TypeKeyPaymentSubmitterArg lookup.
        return PaymentSubmitter(provider.container().get(KClassFactory.typeToken(TypeKeyPaymentSubmitterArg()), null), )
    }
}
