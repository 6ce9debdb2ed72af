/*
 * Builds a CancelOrderInteractor from two dependencies resolved through the binding context.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import order.cancel.CancelOrderInteractor

internal object ZoAProvider : (NoArgSimpleBindingKodein<*>) -> CancelOrderInteractor {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): CancelOrderInteractor {
        // The first argument is looked up by its declared parameter type. The second goes through
        // the TypeTokenF30 key with a null tag. A new interactor is made per call.
        return CancelOrderInteractor(provider.instance(), provider.Instance(TT(TypeTokenF30()), null))
    }
}
