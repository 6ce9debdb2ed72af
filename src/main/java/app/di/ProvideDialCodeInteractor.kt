package app.di

import app.auth.dialcode.DialCodeInteractor
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Factory for DialCodeInteractor; its one dependency is passed positionally.
 */
class ProvideDialCodeInteractor : Function1<ProviderScope, DialCodeInteractor> {
    override fun invoke(provider: ProviderScope): DialCodeInteractor {
        return DialCodeInteractor(provider.directDi.getInstance(
            KClassFactory.from(DialCodeInteractorDependency()), null))
    }
}
