/*
 * Builds a SidebarItemsInteractor from three dependencies, mixing explicit type-key lookups with
 * inferred ones.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.drawer.SidebarItemsInteractor
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class SidebarItemsInteractorProvider : (NoArgSimpleBindingKodein<*>) -> SidebarItemsInteractor {
    /**
     * authSection and getCitySettingsUseCase go through TT keys with null tags, and
     * remoteConfigSection is inferred from its parameter type.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): SidebarItemsInteractor = SidebarItemsInteractor(
        authSection = scope.Instance(TT(TokenRepositoryAltToken()), null),
        getCitySettingsUseCase = scope.Instance(TT(CitySettingsSourceToken()), null),
        remoteConfigSection = scope.instance()
    )
}
