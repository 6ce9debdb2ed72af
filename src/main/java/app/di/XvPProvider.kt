package app.di

import di.core.KClassFactory
import di.scope.ProviderScope
import growth.analytics.TipsPreSelectedGroupProvider

/**
 * Builds a TipsPreSelectedGroupProvider from two dependencies looked up through the resolver.
 */
internal object XvPProvider : (ProviderScope) -> TipsPreSelectedGroupProvider {
    override fun invoke(provider: ProviderScope): TipsPreSelectedGroupProvider {
        // The arguments are positional, so the token order must follow the constructor's
        // parameters.
        return TipsPreSelectedGroupProvider(getDependency(provider.resolver(), KClassFactory(ProvidedTypeTokenLz())), getDependency(provider.resolver(), KClassFactory(ProviderTypeToken10())))
    }
}
