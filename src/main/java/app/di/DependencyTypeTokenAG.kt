package app.di

import di.core.TypeToken
import ui.product.ProductSource

/**
 * Type key for resolving a ProductSource from the injector.
 */
internal class DependencyTypeTokenAG : TypeToken<ProductSource>()
