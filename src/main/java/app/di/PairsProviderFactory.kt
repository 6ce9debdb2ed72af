package app.di

import app.pairs.PairsProvider
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Each call builds a new PairsProvider, and the Context it needs is looked up from the container
 * on every call.
 */
object PairsProviderFactory : (ProviderScope) -> PairsProvider {
    override fun invoke(provider: ProviderScope): PairsProvider = provider.container.run {
        PairsProvider(instance(KClassFactory.fromToken(ContextTypeTokenSecond()), null))
    }
}
