/*
 * Type key for resolving a ProductSource from the injector.
 */
package app.di

import org.kodein.di.TypeReference
import ui.product.ProductSource

internal class DependencyTypeTokenAG : TypeReference<ProductSource>()
