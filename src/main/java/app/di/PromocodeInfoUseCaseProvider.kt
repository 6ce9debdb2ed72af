package app.di

import app.promocode.PromocodeInfoUseCase
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds PromocodeInfoUseCase from the offer interactor and the geo source.
 */
class PromocodeInfoUseCaseProvider : (ProviderScope) -> Any {
    /**
     * Each dependency is looked up by its token class with a null tag.
     */
    override fun invoke(scope: ProviderScope): Any = PromocodeInfoUseCase(
        getOfferInteractor = scope.registry.get(factory = KClassFactory.of(key = GetOfferInteractorToken()), tag = null),
        geoSource = scope.registry.get(factory = KClassFactory.of(key = GeoSourceToken()), tag = null)
    )
}
