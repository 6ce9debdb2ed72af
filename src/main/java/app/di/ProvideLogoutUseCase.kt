package app.di

import app.usecase2.LogoutUseCase
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Factory for LogoutUseCase; both dependencies are resolved from the container on each call.
 */
class ProvideLogoutUseCase : Function1<ProviderScope, LogoutUseCase> {
    override fun invoke(provider: ProviderScope): LogoutUseCase {
        // Arguments are named, so their order here does not matter, but each token must name the
        // matching type.
        return LogoutUseCase(
            fallbackPaymentProvider = provider.directDi.getInstance(KClassFactory.from(FallbackPaymentProviderToken()), null),
            applicationScope = provider.directDi.getInstance(KClassFactory.from(ApplicationScopeToken()), null))
    }
}
