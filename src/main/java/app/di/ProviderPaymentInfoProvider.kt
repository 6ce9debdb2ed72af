package app.di

import app.googlepay.payment.PaymentInfoProvider
import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda

/**
 * Creates PaymentInfoProvider from one dependency; arity 1 matches the ProviderScope parameter.
 */
internal class ProviderPaymentInfoProvider : Lambda<PaymentInfoProvider>(1),
    (ProviderScope) -> PaymentInfoProvider {
    override fun invoke(provider: ProviderScope): PaymentInfoProvider {
        // The single argument is resolved through the TypeKeyPaymentInfoArg token on every invoke.
        return PaymentInfoProvider(provider.container().get(KClassFactory.typeToken(TypeKeyPaymentInfoArg()), null), )
    }
}
