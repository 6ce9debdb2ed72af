/*
 * Returns a new CancelReasonsUseCase on every call and ignores the Kodein context, since the
 * constructor takes no arguments.
 */
package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import order.cancel.CancelReasonsUseCase

// Builds CancelReasonsUseCase.
internal class ClockProviderFactory : (NoArgSimpleBindingKodein<*>) -> CancelReasonsUseCase {
    override fun invoke(p1: NoArgSimpleBindingKodein<*>): CancelReasonsUseCase {
        return CancelReasonsUseCase()
    }
}
