/*
 * Builds an OrderSessionStarter from three data sources, dataSource via OrderFacadeTypeToken and
 * the other two by inferred type, resolved anew on each call.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.ride2.OrderSessionStarter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val OrderSessionStarterProvider: NoArgSimpleBindingKodein<*>.() -> OrderSessionStarter = {
    OrderSessionStarter(
        dataSource = dkodein.Instance(TT(OrderFacadeTypeToken()), null),
        deliveryDataSource = dkodein.instance(),
        baseDataSource = dkodein.instance(),
    )
}
