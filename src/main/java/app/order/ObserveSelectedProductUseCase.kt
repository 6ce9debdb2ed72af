/*
 * Passes through the product API's stream of selected-product updates, each wrapped in
 * DataWrapper, unchanged.
 */
package app.order

import io.reactivex.rxjava3.core.Observable
import order4.OrderFacade
import resource.DataWrapper
import ua.com.renritra.domain.models.SelectedProduct

class ObserveSelectedProductUseCase(
    private val dataSection: OrderFacade.ProductApi
) {

    fun observeSelectedProducts(): Observable<DataWrapper<SelectedProduct>> =
        dataSection.observeSelectedProduct()
}
