/*
 * Kodein factory for OrderScreenLoader, which takes eight arguments. The first five come, in
 * order, through the keys for UserProfileProvider, CarClassListProvider, OrderCreationApi,
 * DriverStatsApi and ProductSelectionHandler. The last three are inferred from parameter types.
 * All lookups are untagged, so the positions must track the constructor.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.carclass2.OrderScreenLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class OrderScreenLoaderProvider : Function1<NoArgSimpleBindingKodein<*>, OrderScreenLoader> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): OrderScreenLoader {
        return OrderScreenLoader(scope.Instance(TT(UserProfileProviderToken()), null), scope.Instance(TT(CarClassListProviderToken()), null), scope.Instance(TT(OrderCreationApiToken()), null), scope.Instance(TT(DriverStatsApiToken()), null), scope.Instance(TT(ProductSelectionHandlerToken()), null), scope.instance(), scope.instance(), scope.instance())
    }
}
