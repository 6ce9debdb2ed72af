package app.di

import app.geo2.SaveLocationUseCase
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a SaveLocationUseCase from one dependency looked up through the resolver.
 */
internal object HpSProvider : (ProviderScope) -> SaveLocationUseCase {
    override fun invoke(provider: ProviderScope): SaveLocationUseCase {
        // A new instance is made per call, and the token picks the dependency.
        return SaveLocationUseCase(getDependency(provider.resolver(), KClassFactory(TypeTokenPfEH())))
    }
}
