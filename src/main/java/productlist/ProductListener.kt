package productlist

import app.order.ui.UiCarClass
import catalog.ProductItem

/**
 * The host of the main screen's product list.
 */
interface ProductListener {
    fun onProductSelected(product: ProductItem)

    fun onCarClassSelected(carClass: UiCarClass)
}
