/*
 * Supplies a fresh ProductOrderItemsProvider on each call; its constructor takes no injected
 * dependencies.
 */
package app.di

import app.orderitems.ProductOrderItemsProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val ProductOrderItemsProviderProvider: NoArgSimpleBindingKodein<*>.() -> ProductOrderItemsProvider = {
    ProductOrderItemsProvider()
}
