package app.di

import app.map.HomeMapStateReader
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds HomeMapStateReader from its scope dependency.
internal class ParserProviderFactory : (ProviderScope) -> HomeMapStateReader {
    /**
     * The single input comes from HomeMapStateReaderInputTypeRef, resolved from the provider's
     * scope on each invoke.
     */
    override fun invoke(provider: ProviderScope): HomeMapStateReader {
        return HomeMapStateReader(
            provider.scope.get(KClassFactory.of(HomeMapStateReaderInputTypeRef()), null)
        )
    }
}
