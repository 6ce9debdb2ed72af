/*
 * Builds an OrderTypeChecker from two dependencies resolved through the binding context: one
 * through an explicit key, one by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.order.OrderTypeChecker
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object JpBProvider : (NoArgSimpleBindingKodein<*>) -> OrderTypeChecker {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): OrderTypeChecker {
        // The first argument is looked up through the ProviderTypeToken38-style key
        // ProviderTypeToken40 with a null tag. The second is looked up by the declared type of the
        // constructor's second parameter.
        return OrderTypeChecker(provider.Instance(TT(ProviderTypeToken40()), null), provider.instance())
    }
}
