package app.di

import app.drawer.SidebarItemsInteractor
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds SidebarItemsInteractor from three registry lookups, each made with a null tag.
 */
class SidebarItemsInteractorProvider : (ProviderScope) -> Any {
    /**
     * orderCountInteractor is resolved through TokenRepositoryAltToken, not TokenRepositoryToken,
     * so swapping them changes which binding is used.
     */
    override fun invoke(scope: ProviderScope): Any = SidebarItemsInteractor(
        orderCountInteractor = scope.registry.get(factory = KClassFactory.of(key = TokenRepositoryAltToken()), tag = null),
        citySettingsSource = scope.registry.get(factory = KClassFactory.of(key = CitySettingsSourceToken()), tag = null),
        platform = scope.registry.get(factory = KClassFactory.of(key = SidebarPlatformToken()), tag = null)
    )
}
