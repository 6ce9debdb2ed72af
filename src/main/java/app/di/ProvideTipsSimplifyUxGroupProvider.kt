package app.di

import di.core.KClassFactory
import growth.analytics.TipsSimplifyUxGroupProvider
import di.bindings.ProviderScope

/**
 * Factory for TipsSimplifyUxGroupProvider, supplying its test-group source and a coroutine-style
 * scope.
 */
class ProvideTipsSimplifyUxGroupProvider : Function1<ProviderScope, TipsSimplifyUxGroupProvider> {
    override fun invoke(provider: ProviderScope): TipsSimplifyUxGroupProvider {
        // Both dependencies come from distinct tokens; rebinding either token changes what this
        // provider receives.
        return TipsSimplifyUxGroupProvider(
            abSource = provider.directDi.getInstance(KClassFactory.from(TipsAbSourceToken()), null),
            appScope = provider.directDi.getInstance(KClassFactory.from(TipsAppScopeToken()), null))
    }
}
