package app.di

import app.carclass2.ConditionerServiceProvider
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds ConditionerServiceProvider from the additional services interactor.
 */
class ConditionerServiceProviderProvider : (ProviderScope) -> Any {
    /**
     * additionalServicesFacade is resolved through AdditionalServicesInteractorAltToken, not the
     * plain or Alt2 token.
     */
    override fun invoke(scope: ProviderScope): Any = ConditionerServiceProvider(
        additionalServicesFacade = scope.registry.get(factory = KClassFactory.of(key = AdditionalServicesInteractorAltToken()), tag = null)
    )
}
