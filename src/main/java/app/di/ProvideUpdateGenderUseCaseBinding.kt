/*
 * Kodein binding factory that builds UpdateGenderUseCase from one dependency, keyed by the
 * inferred constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import usecase.UpdateGenderUseCase

public class ProvideUpdateGenderUseCaseBinding : Function1<NoArgSimpleBindingKodein<*>, UpdateGenderUseCase> {
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): UpdateGenderUseCase =
        UpdateGenderUseCase(provider.instance())
}
