package app.di

import app.orderitems.ProductOrderItemsProvider
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is ProductOrderItemsProvider.
 */
class ProductOrderItemsProviderTypeToken : TypeToken<ProductOrderItemsProvider>()
