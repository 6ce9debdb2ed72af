package app.di

import app.geo2.UpdateLocationUseCase
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Factory for UpdateLocationUseCase around a repository resolved from the container.
 */
class ProvideUpdateLocationUseCase : Function1<ProviderScope, UpdateLocationUseCase> {
    override fun invoke(provider: ProviderScope): UpdateLocationUseCase {
        // The repository is resolved on each invoke; its lifetime is set by the binding behind the
        // token.
        return UpdateLocationUseCase(
            repository = provider.directDi.getInstance(KClassFactory.from(UpdateLocationRepositoryToken()), null))
    }
}
