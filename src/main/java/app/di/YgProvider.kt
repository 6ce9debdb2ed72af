/*
 * Builds a FondyUrlUseCase from a single dependency, which is found through an explicit type key.
 */
package app.di

import org.kodein.di.TT
import app.payment.methods.FondyUrlUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object YgProvider : (NoArgSimpleBindingKodein<*>) -> FondyUrlUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): FondyUrlUseCase {
        // The dependency is resolved through the TypeTokenG40 key with a null tag.
        return FondyUrlUseCase(provider.Instance(TT(TypeTokenG40()), null))
    }
}
