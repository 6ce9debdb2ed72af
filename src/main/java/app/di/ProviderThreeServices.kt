package app.di

import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda
import order.cancel.CancelOrderUseCase

/**
 * Builds CancelOrderUseCase from three container lookups; arity 1 matches invoke.
 */
internal class ProviderThreeServices : Lambda<CancelOrderUseCase>(1),
    (ProviderScope) -> CancelOrderUseCase {
    override fun invoke(provider: ProviderScope): CancelOrderUseCase {
        // Lookups run left to right and must follow the constructor's parameter order. Reordering
        // the keys passes the wrong dependency to each slot.
        return CancelOrderUseCase(provider.container().get(KClassFactory.typeToken(TypeKeyCancelOrderFirstArg()), null),
            provider.container().get(KClassFactory.typeToken(TypeKeyCancelOrderSecondArg()), null),
            provider.container().get(KClassFactory.typeToken(TypeKeyCancelOrderThirdArg()), null), )
    }
}
