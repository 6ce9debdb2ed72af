/*
 * Builds a new ProductSource per call from a product section resolved from dkodein by type.
 */
package app.di

import org.kodein.di.generic.instance
import ui.product.ProductSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderC7: NoArgSimpleBindingKodein<*>.() -> ProductSource = {
    ProductSource(
        productSection = dkodein.instance(),
    )
}
