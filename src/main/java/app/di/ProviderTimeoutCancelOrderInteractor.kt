package app.di

import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda
import order.cancel.TimeoutCancelOrderInteractor

/**
 * Builds TimeoutCancelOrderInteractor from two container lookups; arity 1 matches invoke.
 */
internal class ProviderTimeoutCancelOrderInteractor : Lambda<TimeoutCancelOrderInteractor>(1),
    (ProviderScope) -> TimeoutCancelOrderInteractor {
    override fun invoke(provider: ProviderScope): TimeoutCancelOrderInteractor {
        // The first and second keys fill the constructor parameters in order. Reordering them
        // passes dependencies to the wrong slots.
        return TimeoutCancelOrderInteractor(provider.container().get(KClassFactory.typeToken(TypeKeyTimeoutCancelFirstArg()), null),
            provider.container().get(KClassFactory.typeToken(TypeKeyTimeoutCancelSecondArg()), null), )
    }
}
