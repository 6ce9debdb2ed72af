package app.di

import app.payment.methods.AddCardUseCase
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds AddCardUseCase from its scope dependency.
internal class ServiceProviderFactory : (ProviderScope) -> AddCardUseCase {
    /**
     * The single dependency is keyed by PaymentSectionTypeRef; changing that token changes which
     * binding AddCardUseCase receives.
     */
    override fun invoke(provider: ProviderScope): AddCardUseCase {
        return AddCardUseCase(
            provider.scope.get(KClassFactory.of(PaymentSectionTypeRef()), null)
        )
    }
}
