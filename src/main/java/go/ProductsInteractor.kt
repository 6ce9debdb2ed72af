package go

import app.order.ui.SuperappProduct

/** Taps on the superapp home screen's product list: a product, or the placeholder (donate) card. */
interface ProductsInteractor {
    fun onProductClicked(product: SuperappProduct)

    fun onPlaceholderClicked()
}
