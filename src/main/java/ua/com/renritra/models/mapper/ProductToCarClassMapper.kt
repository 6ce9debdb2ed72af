/*
 * Turns a domain product into a UI car class, copying its id, its description and, when present,
 * its tariff rates.
 */
package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.create.Product
import ua.com.renritra.models.UICarClass

class ProductToCarClassMapper : Mapper<Product, UICarClass>() {

    private fun mapTariff(tariff: Product.Tariff?): UICarClass.UITariff? {
        // A product without a tariff yields a null UI tariff.
        tariff ?: return null
        return UICarClass.UITariff(
            costPerDistance = tariff.costPerDistance,
            suburbanCostPerDistance = tariff.suburbanCostPerDistance,
            costPerMinute = tariff.costPerMinute,
            costMin = tariff.costMin
        )
    }

    /**
     * carClassType is set to an empty string for every product.
     */
    override fun map(from: Product): UICarClass {
        return UICarClass(
            id = from.productId,
            tariff = mapTariff(from.tariff),
            defaultDescription = from.description,
            carClassType = ""
        )
    }
}
