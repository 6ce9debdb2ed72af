package app.di

import app.payment.methods.FondyUrlUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a FondyUrlUseCase from one dependency looked up through the resolver.
 */
internal object YgProvider : (NoArgSimpleBindingKodein<*>) -> FondyUrlUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): FondyUrlUseCase {
        // A new instance is made on every call, and nothing is cached here.
        return FondyUrlUseCase(getDependency(provider.resolver(), KClassFactory(TypeTokenG40())))
    }
}
