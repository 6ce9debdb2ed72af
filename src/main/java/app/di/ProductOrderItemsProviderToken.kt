package app.di

import app.orderitems.ProductOrderItemsProvider
import di.core.TypeToken

/**
 * Captures ProductOrderItemsProvider as a reified type key for container lookups.
 */
internal class ProductOrderItemsProviderToken : TypeToken<ProductOrderItemsProvider>()
