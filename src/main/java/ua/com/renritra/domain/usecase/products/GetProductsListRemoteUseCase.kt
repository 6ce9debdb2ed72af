/*
 * Fetches the product list with the REMOTE_ONLY policy and returns the product section's Single
 * unchanged, so nothing happens until a caller subscribes.
 */
package ua.com.renritra.domain.usecase.products

import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.create.Product
import ua.com.renritra.domain.usecase.base.UseCase

class GetProductsListRemoteUseCase(
        private val productSection: DataSource.ProductSection
) : UseCase.SingleUseCase<List<Product>> {
    override fun execute() = productSection.getProductList(DataFetchingPolicy.REMOTE_ONLY)
}
