/*
 * Builds a SetFlagUseCase, resolving its single constructor argument from the Kodein provider by
 * inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import usecase.SetFlagUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class SetFlagUseCaseFactory : (NoArgSimpleBindingKodein<*>) -> SetFlagUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): SetFlagUseCase {
        return SetFlagUseCase(provider.instance())
    }
}
