package app.di

import org.kodein.di.TT
import usecase.SetFlagUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class SetFlagUseCaseFactory : (NoArgSimpleBindingKodein<*>) -> SetFlagUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): SetFlagUseCase {
        // Resolved on every invoke, with an explicit null as the second argument.
        val dependency = provider.Instance(TT(SetFlagDependencyTypeToken()), (null as Any?))
        return SetFlagUseCase(dependency)
    }
}
