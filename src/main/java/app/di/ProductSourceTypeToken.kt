package app.di

import ui.product.ProductSource
import di.core.e0_2

/**
 * Key type token for the ProductSource binding in this module.
 */
internal class ProductSourceTypeToken : e0_2<ProductSource>()
