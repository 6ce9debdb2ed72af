package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a PaymentMethodsSessionUseCase from one dependency looked up through the resolver.
 */
internal object YgLProvider : (ProviderScope) -> PaymentMethodsSessionUseCase {
    override fun invoke(provider: ProviderScope): PaymentMethodsSessionUseCase {
        // A new instance is made per call, and TypeTokenQ50 picks the dependency; nothing is
        // cached.
        return PaymentMethodsSessionUseCase(getDependency(provider.resolver(), KClassFactory(TypeTokenQ50())))
    }
}
