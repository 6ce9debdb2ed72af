package app.di

import app.order.ProductSelectionHandler
import di.core.TypeToken

/**
 * Type key for the ProductSelectionHandler binding.
 */
class ProductSelectionHandlerToken : TypeToken<ProductSelectionHandler>()
