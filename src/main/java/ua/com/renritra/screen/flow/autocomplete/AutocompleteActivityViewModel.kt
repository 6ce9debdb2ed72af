/*
 * Gives the car type of the currently selected product, re-read from the use case on each call, or
 * null when no product is selected.
 */
package ua.com.renritra.screen.flow.autocomplete

import app.order.GetSelectedProductUseCase
import ua.com.renritra.domain.models.SelectedProduct
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class AutocompleteActivityViewModel(
    private val getSelectedProductUseCase: GetSelectedProductUseCase
) : RiderBaseViewModel() {

    private val selectedProduct: SelectedProduct?
        get() = getSelectedProductUseCase.getSelectedProduct()

    fun getCarType() = selectedProduct?.carType
}
