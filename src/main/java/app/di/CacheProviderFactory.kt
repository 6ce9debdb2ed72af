package app.di

import app.payment.methods.WayForPayRequestUseCase
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds WayForPayRequestUseCase from its scope dependency.
internal class CacheProviderFactory : (ProviderScope) -> WayForPayRequestUseCase {
    /**
     * Looks up the dependency by RecordTypeRef, a nullable PaymentRepository token, so the key
     * carries that nullability.
     */
    override fun invoke(provider: ProviderScope): WayForPayRequestUseCase {
        return WayForPayRequestUseCase(
            provider.scope.get(KClassFactory.of(RecordTypeRef()), null)
        )
    }
}
