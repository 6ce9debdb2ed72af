package app.di

import org.kodein.di.TT
import easteregg2.RemoteFeatureResolver
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds RemoteFeatureResolver from the order settings api and the token repository.
 */
class RemoteFeatureResolverProvider : (NoArgSimpleBindingKodein<*>) -> RemoteFeatureResolver {
    /**
     * config is resolved through OrderSettingsApiToken, not OrderSettingsApiAltToken.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): RemoteFeatureResolver = RemoteFeatureResolver(
        remoteConfigSection = scope.Instance(TT(OrderSettingsApiToken()), null),
        authSection = scope.Instance(TT(TokenRepositoryToken()), null)
    )
}
