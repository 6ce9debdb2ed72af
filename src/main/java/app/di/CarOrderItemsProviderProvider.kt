package app.di

import app.orderitems.CarOrderItemsProvider
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Creates a CarOrderItemsProvider with no dependencies taken from the container.
 */
public val CarOrderItemsProviderProvider: NoArgBindingDI<*>.() -> CarOrderItemsProvider = {
    CarOrderItemsProvider()
}
