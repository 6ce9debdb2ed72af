package app.di

import org.kodein.di.generic.instance
import app.home.UserNameSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds UserNameSource from the user name interactor.
 */
class UserNameSourceProvider : (NoArgSimpleBindingKodein<*>) -> UserNameSource {
    /**
     * The interactor is resolved through UserNameInteractorToken with a null tag.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): UserNameSource = UserNameSource(userDataSection = scope.instance())
}
