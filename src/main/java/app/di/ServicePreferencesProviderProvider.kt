package app.di

import app.carclass2.ServicePreferencesProvider
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds ServicePreferencesProvider from the platform and a rider repository.
 */
class ServicePreferencesProviderProvider : (ProviderScope) -> Any {
    /**
     * userSettingsInteractor is resolved through RiderRepositoryAlt2Token, one of four
     * rider-repository keys.
     */
    override fun invoke(scope: ProviderScope): Any = ServicePreferencesProvider(
        system = scope.registry.get(factory = KClassFactory.of(key = PlatformToken()), tag = null),
        userSettingsInteractor = scope.registry.get(factory = KClassFactory.of(key = RiderRepositoryAlt2Token()), tag = null)
    )
}
