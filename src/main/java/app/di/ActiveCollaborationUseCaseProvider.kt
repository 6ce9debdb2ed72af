/*
 * Builds an ActiveCollaborationUseCase for a Kodein binding, taking its api dependency from the
 * scope passed in.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecase.collaboration.ActiveCollaborationUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ActiveCollaborationUseCaseProvider : (NoArgSimpleBindingKodein<*>) -> ActiveCollaborationUseCase {
    /**
     * The api binding is chosen by the constructor parameter's inferred type.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ActiveCollaborationUseCase = ActiveCollaborationUseCase(api = scope.instance())
}
