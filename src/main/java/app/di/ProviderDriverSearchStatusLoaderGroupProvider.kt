package app.di

import binding.ProviderScope
import di.core.KClassFactory
import growth.analytics.DriverSearchStatusLoaderGroupProvider
import kotlin.jvm.internal.Lambda

/**
 * Builds DriverSearchStatusLoaderGroupProvider from two dependencies; arity 1 matches the
 * ProviderScope parameter.
 */
internal class ProviderDriverSearchStatusLoaderGroupProvider : Lambda<DriverSearchStatusLoaderGroupProvider>(1),
    (ProviderScope) -> DriverSearchStatusLoaderGroupProvider {
    override fun invoke(provider: ProviderScope): DriverSearchStatusLoaderGroupProvider {
        // Arguments are resolved in constructor order, first key then second. A new instance is
        // made on each invoke.
        return DriverSearchStatusLoaderGroupProvider(provider.container().get(KClassFactory.typeToken(TypeKeyDriverSearchStatusFirstArg()), null),
            provider.container().get(KClassFactory.typeToken(TypeKeyDriverSearchStatusSecondArg()), null), )
    }
}
