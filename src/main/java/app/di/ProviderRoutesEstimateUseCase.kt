package app.di

import app.usecases.order.RoutesEstimateUseCase
import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda

/**
 * Creates RoutesEstimateUseCase from one dependency; arity 1 matches the ProviderScope parameter.
 */
internal class ProviderRoutesEstimateUseCase : Lambda<RoutesEstimateUseCase>(1),
    (ProviderScope) -> RoutesEstimateUseCase {
    override fun invoke(provider: ProviderScope): RoutesEstimateUseCase {
        // Each invoke builds a fresh instance from the TypeKeyRoutesEstimateArg lookup.
        return RoutesEstimateUseCase(provider.container().get(KClassFactory.typeToken(TypeKeyRoutesEstimateArg()), null), )
    }
}
