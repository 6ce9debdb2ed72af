/*
 * Builds an OrderDeliveryChecker for a Kodein binding, resolving its single constructor argument
 * from the provider by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import chat.notification.OrderDeliveryChecker
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class OrderDeliveryCheckerFactory : (NoArgSimpleBindingKodein<*>) -> OrderDeliveryChecker {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): OrderDeliveryChecker {
        return OrderDeliveryChecker(provider.instance())
    }
}
