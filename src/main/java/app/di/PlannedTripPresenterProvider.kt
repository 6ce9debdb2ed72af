/*
 * Builds a PlannedTripPresenter for Kodein from five scope lookups, mixing explicit tokens with
 * inferred types.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import order.planning.PlannedTripPresenter

class PlannedTripPresenterProvider : (NoArgSimpleBindingKodein<*>) -> PlannedTripPresenter {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): PlannedTripPresenter {
        // The second and third arguments infer their types from the constructor, and the other
        // three name tokens explicitly.
        return PlannedTripPresenter(
            scope.Instance(TT(ErrorReporterTypeTokenG()), null),
            scope.instance(),
            scope.instance(),
            scope.Instance(TT(OrderRequestEntityHolderTypeToken()), null),
            scope.Instance(TT(TimestampProviderTypeTokenB()), null),
        )
    }

}
