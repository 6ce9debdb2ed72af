/*
 * Kodein provider function that builds ConfirmationUseCase from one injected dependency.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import usecase.ConfirmationUseCase

internal class ClientProvider : Function1<NoArgSimpleBindingKodein<*>, ConfirmationUseCase> {
    /**
     * Each call constructs a new instance, and the argument type is inferred from the constructor.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ConfirmationUseCase = ConfirmationUseCase(
        scope.instance(),
    )
}
