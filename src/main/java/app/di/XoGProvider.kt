package app.di

import app.usecase2.ResetPasswordUseCase
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a ResetPasswordUseCase from one dependency looked up through the resolver.
 */
internal object XoGProvider : (ProviderScope) -> ResetPasswordUseCase {
    override fun invoke(provider: ProviderScope): ResetPasswordUseCase {
        // A new instance is made on every call, and nothing is cached here.
        return ResetPasswordUseCase(getDependency(provider.resolver(), KClassFactory(TypeTokenOs())))
    }
}
