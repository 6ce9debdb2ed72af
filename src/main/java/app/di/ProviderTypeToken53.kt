/*
 * Type token for ProductSelectionHandler, the type that ProviderDefinition08 produces.
 */
package app.di

import app.order.ProductSelectionHandler
import org.kodein.di.TypeReference

class ProviderTypeToken53 : TypeReference<ProductSelectionHandler>()
