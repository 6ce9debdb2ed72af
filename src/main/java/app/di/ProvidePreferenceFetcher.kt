package app.di

import app.userprefs.PreferenceFetcher
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Factory for PreferenceFetcher, backed by the rider repository from the container.
 */
class ProvidePreferenceFetcher : Function1<ProviderScope, PreferenceFetcher> {
    override fun invoke(provider: ProviderScope): PreferenceFetcher {
        // RiderRepositoryTypeToken and RiderRepositoryTypeRef name the same type.
        return PreferenceFetcher(repository = provider.directDi.getInstance(
            KClassFactory.from(RiderRepositoryTypeToken()), null))
    }
}
