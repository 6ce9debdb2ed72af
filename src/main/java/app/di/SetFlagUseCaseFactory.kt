package app.di

import di.core.i0_2
import usecase.SetFlagUseCase
import wc.j_2

class SetFlagUseCaseFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // Resolved on every invoke, with an explicit null as the second argument.
        val dependency = provider.a().b(i0_2.b(SetFlagDependencyTypeToken()), (null as Any?))
        return SetFlagUseCase(dependency)
    }
}
