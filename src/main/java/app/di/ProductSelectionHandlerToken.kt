/*
 * Kodein type key for ProductSelectionHandler; it supplies OrderScreenLoader's fifth argument.
 */
package app.di

import app.order.ProductSelectionHandler
import org.kodein.di.TypeReference

internal class ProductSelectionHandlerToken : TypeReference<ProductSelectionHandler>()
