package app.di

import easteregg2.RemoteFeatureResolver
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds RemoteFeatureResolver from the order settings api and the token repository.
 */
class RemoteFeatureResolverProvider : (ProviderScope) -> Any {
    /**
     * config is resolved through OrderSettingsApiToken, not OrderSettingsApiAltToken.
     */
    override fun invoke(scope: ProviderScope): Any = RemoteFeatureResolver(
        config = scope.registry.get(factory = KClassFactory.of(key = OrderSettingsApiToken()), tag = null),
        tokenResolver = scope.registry.get(factory = KClassFactory.of(key = TokenRepositoryToken()), tag = null)
    )
}
