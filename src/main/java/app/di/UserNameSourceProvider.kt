package app.di

import app.home.UserNameSource
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds UserNameSource from the user name interactor.
 */
class UserNameSourceProvider : (ProviderScope) -> Any {
    /**
     * The interactor is resolved through UserNameInteractorToken with a null tag.
     */
    override fun invoke(scope: ProviderScope): Any = UserNameSource(interactor = scope.registry.get(factory = KClassFactory.of(key = UserNameInteractorToken()), tag = null))
}
