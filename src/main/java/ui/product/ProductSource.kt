/*
 * Fetches the product list from the product API as a Single, with CachePolicy.REMOTE_ONLY.
 */
package ui.product

import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.create.Product

class ProductSource(private val productSection: OrderFacade.ProductApi) {
    fun fetchRemoteProducts(): Single<List<Product>> = productSection.getProductList(CachePolicy.REMOTE_ONLY)
}
