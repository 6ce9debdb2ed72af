package app.di

import app.usecases.order.ShouldRateOrderUseCase
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds ShouldRateOrderUseCase from its scope dependency.
internal class ResponseProviderFactory : (ProviderScope) -> ShouldRateOrderUseCase {
    /**
     * Resolves its one input from scope each time invoke runs; any caching is up to the scope.
     */
    override fun invoke(provider: ProviderScope): ShouldRateOrderUseCase {
        return ShouldRateOrderUseCase(
            provider.scope.get(KClassFactory.of(ShouldRateOrderInputTypeRef()), null)
        )
    }
}
