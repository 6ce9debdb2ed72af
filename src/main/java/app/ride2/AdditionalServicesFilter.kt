/*
 * Removes the "conditioner" service from a list of additional services when the named product,
 * looked up in the cached products of the ProductApi, already has a conditioner among its prepaid
 * conditions.
 */
package app.ride2

import app.order.ui.UiAdditionalService
import order4.OrderFacade.ProductApi
import ua.com.renritra.domain.models.order.create.Product

class AdditionalServicesFilter(private val dataSource: ProductApi) {

    private fun isConditionerPrepaid(productName: String?): Boolean {
        val product: Product? =
                dataSource.getCachedProducts().firstOrNull {
                    // Names are matched ignoring case, and the first matching cached product wins.
                    productName.equals(it.name, ignoreCase = true)
                }

        product?.let {
            // A product with no prepaidConditions, like a name with no matching product, counts as
            // not prepaid.
            return it.prepaidConditions?.contains("conditioner") ?: false
        }

        return false
    }

    fun filterAdditionalServices(
        productName: String?,
        additionalServices: List<UiAdditionalService>,
    ): List<UiAdditionalService> =
            if (isConditionerPrepaid(productName)) {
                // Every entry with this uid is dropped, and the order of the rest is kept.
                additionalServices.filter { it.additionalServiceUid != "conditioner" }
            } else {
                additionalServices
            }
}
