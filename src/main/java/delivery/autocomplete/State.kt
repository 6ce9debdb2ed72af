/*
 * Holds one snapshot of autocomplete state as an AutocompleteType tag plus only the data that tag
 * needs, and the companion's named factory functions build it. Each factory sets just its own
 * fields. Everything else falls back to the constructor defaults: no query or error, an empty
 * list, doneVisible and needStartSearch true, and field DROP_OFF.
 */
package delivery.autocomplete

import app.address.UIAddress
import app.delivery.selection.DeliverySelectedAddress
import ua.com.renritra.delivery.presentation.screen.flow.autocomplete.DeliveryAutocompleteViewModel

data class State(
    val type: AutocompleteType,
    val query: String? = null,
    val error: Throwable? = null,
    val list: List<UIAddress> = listOf(),
    val doneVisible: Boolean = true,
    val editAddress: UIAddress? = null,
    val deliveryAddress: DeliverySelectedAddress? = null,
    val needStartSearch: Boolean = true,
    val field: DeliveryAutocompleteViewModel.Field = DeliveryAutocompleteViewModel.Field.DROP_OFF
) {
    /**
     * Because the companion is named, Kotlin callers can write either State.success(...) or
     * State.Factory.success(...).
     */
    companion object Factory {
        fun closeWithResult(deliverySelectedAddress: DeliverySelectedAddress) = State(
            type = AutocompleteType.CloseWithResult,
            deliveryAddress = deliverySelectedAddress
        )

        fun success(list: List<UIAddress>) = State(
            type = AutocompleteType.Success,
            list = list
        )

        fun hideLoader() = State(type = AutocompleteType.HideLoader)

        fun hideLoaderShowButton() = State(
            type = AutocompleteType.HideLoaderShowButton
        )

        /**
         * Unlike the other factories, the two NeedChoose factories store the address being edited
         * and keep the caller's field instead of the DROP_OFF default.
         */
        fun needChooseAddress(editAddress: UIAddress, field: DeliveryAutocompleteViewModel.Field) = State(
            type = AutocompleteType.NeedChooseAddress,
            editAddress = editAddress,
            field = field
        )

        fun needChooseNumberHouse(editAddress: UIAddress, field: DeliveryAutocompleteViewModel.Field) = State(
            type = AutocompleteType.NeedChooseNumberHouse,
            editAddress = editAddress,
            field = field
        )

        fun addressDetailsError() = State(
            type = AutocompleteType.AddressDetailsError
        )

        fun addressListError() = State(
            type = AutocompleteType.AddressListError
        )

        fun showLoader() = State(type = AutocompleteType.ShowLoader)

    }
}
