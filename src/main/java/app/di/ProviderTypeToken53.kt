package app.di

import app.order.ProductSelectionHandler
import di.core.TypeToken

/**
 * Type key for ProductSelectionHandler, built by ProviderDefinition08.
 */
class ProviderTypeToken53 : TypeToken<ProductSelectionHandler>()
