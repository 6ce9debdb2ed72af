package app.di

import di.core.KClassFactory
import favorites3.FavoriteIdLoader
import di.bindings.ProviderScope

/**
 * Factory for FavoriteIdLoader; the loader it wraps is resolved through ValueTypeRef.
 */
class ProvideFavoriteIdLoader : Function1<ProviderScope, FavoriteIdLoader> {
    override fun invoke(provider: ProviderScope): FavoriteIdLoader {
        // Resolution happens on each invoke, so container scoping decides whether instances are
        // shared.
        return FavoriteIdLoader(
            loader = provider.directDi.getInstance(KClassFactory.from(ValueTypeRef()), null))
    }
}
