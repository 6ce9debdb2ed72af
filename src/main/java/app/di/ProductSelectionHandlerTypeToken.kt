/*
 * Captures the ProductSelectionHandler type so the container can resolve it by key.
 */
package app.di

import app.order.ProductSelectionHandler
import org.kodein.di.TypeReference

class ProductSelectionHandlerTypeToken : TypeReference<ProductSelectionHandler>()
