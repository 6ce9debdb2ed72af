/*
 * Builds a fresh OrderRequestEntityHolder whenever Kodein runs this binding, with each argument's
 * type inferred from the holder's constructor parameter types.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import order.request.OrderRequestEntityHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class OrderRequestEntityHolderBinding : (NoArgSimpleBindingKodein<*>) -> OrderRequestEntityHolder {
    // Both constructor arguments are resolved as untagged instances.
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): OrderRequestEntityHolder = OrderRequestEntityHolder(
        scope.instance(),
        scope.instance()
    )
}
