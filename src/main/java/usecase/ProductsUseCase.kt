/*
 * Exposes the product stream from the order facade's ProductApi unchanged.
 */
package usecase

import order4.OrderFacade

class ProductsUseCase(
    private val userSection : OrderFacade.ProductApi
) {
    fun getProducts() = userSection.observeProducts()
}
