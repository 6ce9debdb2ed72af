/*
 * Kodein factory that builds ChangePasswordUseCase from one untagged dependency, keyed by its
 * inferred constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecase.ChangePasswordUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ChangePasswordUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, ChangePasswordUseCase> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ChangePasswordUseCase {
        return ChangePasswordUseCase(scope.instance())
    }
}
