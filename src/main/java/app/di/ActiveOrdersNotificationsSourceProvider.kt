/*
 * Builds an ActiveOrdersNotificationsSource from three dependencies found in the Kodein scope.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ActiveOrdersNotificationsSourceProvider : (NoArgSimpleBindingKodein<*>) -> ActiveOrdersNotificationsSource {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ActiveOrdersNotificationsSource {
        // instance() infers its type from the constructor parameter; only the middle argument
        // names an explicit token.
        return ActiveOrdersNotificationsSource(
            scope.instance(),
            scope.Instance(TT(OrderHistoryApiToken()), null),
            scope.instance(),
        )
    }

}
