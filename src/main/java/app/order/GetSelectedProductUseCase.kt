/*
 * Returns the product API's current selected product synchronously, or null.
 */
package app.order

import order4.OrderFacade
import ua.com.renritra.domain.models.SelectedProduct

class GetSelectedProductUseCase(
    private val dataSection: OrderFacade.ProductApi
) {

    fun getSelectedProduct(): SelectedProduct? = dataSection.getSelectedProduct()
}
