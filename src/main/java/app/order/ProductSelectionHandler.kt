/*
 * Records a selected product, and a non-null product also sets its car type as the order comment
 * before it is stored.
 */
package app.order

import order4.OrderFacade
import ua.com.renritra.domain.models.SelectedProduct

class ProductSelectionHandler(
    private val locationSection: OrderFacade.OrderCreationApi,
    private val productSection: OrderFacade.ProductApi,
) {

    fun selectProduct(product: SelectedProduct?) {
        product?.let {
            locationSection.setOrderComment(it.carType)
        }
        // A null product is still forwarded, and the earlier comment stays.
        productSection.setSelectedProduct(product)
    }
}
