package app.di

import app.orderitems.ProductOrderItemsProvider
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Creates a ProductOrderItemsProvider with no dependencies taken from the container.
 */
public val ProductOrderItemsProviderProvider: NoArgBindingDI<*>.() -> ProductOrderItemsProvider = {
    ProductOrderItemsProvider()
}
