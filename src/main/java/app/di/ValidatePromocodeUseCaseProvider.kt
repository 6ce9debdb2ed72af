package app.di

import app.promocode.ValidatePromocodeUseCase
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds ValidatePromocodeUseCase from the promocode facade.
 */
class ValidatePromocodeUseCaseProvider : (ProviderScope) -> Any {
    /**
     * The facade is resolved through PromocodeFacadeToken with a null tag.
     */
    override fun invoke(scope: ProviderScope): Any = ValidatePromocodeUseCase(
        promocodeFacade = scope.registry.get(factory = KClassFactory.of(key = PromocodeFacadeToken()), tag = null)
    )
}
