package app.di

import app.orders.history.ActiveOrdersZipper
import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda

/**
 * Builds ActiveOrdersZipper from two container lookups; arity 1 matches invoke.
 */
internal class ProviderActiveOrdersZipper : Lambda<ActiveOrdersZipper>(1),
    (ProviderScope) -> ActiveOrdersZipper {
    override fun invoke(provider: ProviderScope): ActiveOrdersZipper {
        // The first and second keys map to the first and second constructor parameters in that
        // order. Swapping them breaks the wiring.
        return ActiveOrdersZipper(provider.container().get(KClassFactory.typeToken(TypeKeyOrdersZipperFirstArg()), null),
            provider.container().get(KClassFactory.typeToken(TypeKeyOrdersZipperSecondArg()), null), )
    }
}
