/*
 * Builds an OrderHistoryLoader for Kodein from six scope lookups, four through explicit tokens and
 * two inferred.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.ride2.OrderHistoryLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class SixPartServiceProvider : (NoArgSimpleBindingKodein<*>) -> OrderHistoryLoader {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): OrderHistoryLoader {
        // The first and fifth arguments use instance(), so their types come from the matching
        // constructor parameters.
        return OrderHistoryLoader(
            scope.instance(),
            scope.Instance(TT(PaymentRepositoryTypeToken()), null),
            scope.Instance(TT(OrderActiveApiTypeToken2()), null),
            scope.Instance(TT(OrderActionsTypeToken()), null),
            scope.instance(),
            scope.Instance(TT(ContextTypeToken()), null),
        )
    }

}
