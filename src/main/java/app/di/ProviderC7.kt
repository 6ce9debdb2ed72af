package app.di

import di.core.i0_2
import ui.product.ProductSource
import wc.j_2

/**
 * Its only dependency, carWithDriverChangeMediator, is resolved through TypeTokenT50.
 */
val ProviderC7: j_2.() -> ProductSource = {
    ProductSource(
        carWithDriverChangeMediator = a().b(i0_2.b(TypeTokenT50()), null),
    )
}
