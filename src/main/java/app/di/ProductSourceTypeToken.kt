/*
 * Captures ProductSource as a reified Kodein key through the superclass's type argument.
 */
package app.di

import ui.product.ProductSource
import org.kodein.di.TypeReference

internal class ProductSourceTypeToken : TypeReference<ProductSource>()
