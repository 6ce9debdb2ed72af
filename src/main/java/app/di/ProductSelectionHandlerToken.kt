package app.di

import app.order.ProductSelectionHandler
import di.core.TypeToken

/**
 * Captures ProductSelectionHandler as a reified type key for container lookups.
 */
internal class ProductSelectionHandlerToken : TypeToken<ProductSelectionHandler>()
