package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import usecase.UpdateBirthDateUseCase

/**
 * Creates UpdateBirthDateUseCase from one dependency; arity 1 matches the NoArgSimpleBindingKodein<*> parameter.
 */
internal class ProviderUpdateBirthDateUseCase : (NoArgSimpleBindingKodein<*>) -> UpdateBirthDateUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): UpdateBirthDateUseCase {
        // Each invoke builds a new instance from the TypeKeyUpdateBirthDateArg lookup.
        return UpdateBirthDateUseCase(provider.instance(), )
    }
}
