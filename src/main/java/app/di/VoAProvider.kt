package app.di

import app.payment3.PaymentSectionHolder
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a PaymentSectionHolder from one dependency looked up through the resolver.
 */
internal object VoAProvider : (ProviderScope) -> PaymentSectionHolder {
    override fun invoke(provider: ProviderScope): PaymentSectionHolder {
        // A new holder is made on every call, and nothing is cached here.
        return PaymentSectionHolder(getDependency(provider.resolver(), KClassFactory(TypeKeyPoC())))
    }
}
