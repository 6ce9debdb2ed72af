/*
 * Supplies a new CarOrderItemsProvider, which needs no injected dependencies.
 */
package app.di

import app.orderitems.CarOrderItemsProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val CarOrderItemsProviderProvider: NoArgSimpleBindingKodein<*>.() -> CarOrderItemsProvider = {
    CarOrderItemsProvider()
}
