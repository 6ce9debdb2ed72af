package app.di

import app.usecase.RiderWarningResolver
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds RiderWarningResolver from its scope dependency.
internal class ViewModelProviderFactory : (ProviderScope) -> RiderWarningResolver {
    /**
     * Resolves its single input from the provider's scope on every invoke; any caching is up to
     * the scope, not this factory.
     */
    override fun invoke(provider: ProviderScope): RiderWarningResolver {
        return RiderWarningResolver(
            provider.scope.get(KClassFactory.of(RiderWarningResolverInputTypeRef()), null)
        )
    }
}
