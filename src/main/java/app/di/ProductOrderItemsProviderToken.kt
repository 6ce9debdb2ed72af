/*
 * Runtime-retained Kodein type key for ProductOrderItemsProvider bindings and lookups.
 */
package app.di

import app.orderitems.ProductOrderItemsProvider
import org.kodein.di.TypeReference

internal class ProductOrderItemsProviderToken : TypeReference<ProductOrderItemsProvider>()
