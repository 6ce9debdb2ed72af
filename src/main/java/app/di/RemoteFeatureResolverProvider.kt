package app.di

import org.kodein.di.TT
import easteregg2.GetHolidayUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds GetHolidayUseCase from the order settings api and the token repository.
 */
class RemoteFeatureResolverProvider : (NoArgSimpleBindingKodein<*>) -> GetHolidayUseCase {
    /**
     * config is resolved through OrderSettingsApiToken, not OrderSettingsApiAltToken.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): GetHolidayUseCase = GetHolidayUseCase(
        remoteConfigSection = scope.Instance(TT(OrderSettingsApiToken()), null),
        authSection = scope.Instance(TT(TokenRepositoryToken()), null)
    )
}
