/*
 * Kodein provider that builds an ActiveOrdersLoader from two container lookups: the ride-hailing
 * section is resolved through an explicit type token, and the delivery section is resolved by its
 * parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.carclass2.ActiveOrdersLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvideActiveOrdersLoader : Function1<NoArgSimpleBindingKodein<*>, ActiveOrdersLoader> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ActiveOrdersLoader {
        // TT wraps the OrderActiveApiTypeLiteral reference into a TypeToken, and the null tag
        // selects the untagged binding.
        return ActiveOrdersLoader(
            rideHailingActiveOrderSection = provider.Instance(TT(OrderActiveApiTypeLiteral()), null),
            deliveryActiveOrderSection = provider.instance())
    }
}
