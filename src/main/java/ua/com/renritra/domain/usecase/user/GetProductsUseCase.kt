/*
 * Exposes the product section's product list stream unchanged, so subscribers get each new list it
 * emits, not one value.
 */
package ua.com.renritra.domain.usecase.user

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.create.Product
import ua.com.renritra.domain.usecase.base.UseCase

class GetProductsUseCase(
        private val userSection: DataSource.ProductSection
) : UseCase.ObservableUseCase<List<Product>> {
    override fun execute() = userSection.getProductsObservable()
}
