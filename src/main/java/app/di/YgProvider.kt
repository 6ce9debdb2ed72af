package app.di

import app.payment.methods.FondyUrlUseCase
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a FondyUrlUseCase from one dependency looked up through the resolver.
 */
internal object YgProvider : (ProviderScope) -> FondyUrlUseCase {
    override fun invoke(provider: ProviderScope): FondyUrlUseCase {
        // A new instance is made on every call, and nothing is cached here.
        return FondyUrlUseCase(getDependency(provider.resolver(), KClassFactory(TypeTokenG40())))
    }
}
