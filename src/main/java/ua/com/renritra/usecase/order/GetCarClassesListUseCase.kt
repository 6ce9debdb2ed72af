/*
 * Loads the product list from the product section and maps each product to a UI car class, passing
 * any error from the source straight through.
 */
package ua.com.renritra.usecase.order

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.mapper.ProductToCarClassMapper

class GetCarClassesListUseCase(
        private val productSection: DataSource.ProductSection
) : UseCase.SingleUseCase<List<UICarClass>> {

    override fun execute(): Single<List<UICarClass>> = productSection.getProductList().map(ProductToCarClassMapper()::mapList)

}
