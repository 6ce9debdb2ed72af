/*
 * An immutable screen state for the autocomplete view, tagged by StateType, with optional payload
 * fields. The companion factories each fill only the fields their type needs; the rest keep their
 * defaults.
 */
package ua.com.renritra.screen.flow.autocomplete

import ua.com.renritra.models.UIAddress
import ua.com.renritra.screen.flow.autocomplete.StateType.*

data class State(
    val type: StateType,
    val query: String? = null,
    val error: Throwable? = null,
    val list: List<UIAddress> = emptyList(),
    val doneVisible: Boolean = true,
    val editAddress: UIAddress? = null,
    val needStartSearch: Boolean = true
) {
    companion object {
        fun showAddressDetailsErrorState() = State(AddressDetailsError)
        fun showAddressListErrorState() = State(AddressListError)
        /**
         * This is the only factory that fills list; every other state carries an empty list.
         */
        fun displayAutocompleteListState(list: List<UIAddress>) = State(Success, list = list)
        fun closeWithResultState(editAddress: UIAddress) =
            State(CloseWithResult, editAddress = editAddress)

        /**
         * This is the only factory that can set needStartSearch to false; every other state keeps
         * it true.
         */
        fun getEditAddressState(editAddress: UIAddress?, needStartSearch: Boolean) =
            State(EditAddress, editAddress = editAddress, needStartSearch = needStartSearch)

        fun getEditEntranceState(editAddress: UIAddress?) = State(EditEntrance, editAddress = editAddress)
        fun showLoaderState() = State(ShowLoader)
        fun hideLoaderState() = State(HideLoader)
        fun hideLoaderWithShowButtonState() = State(HideLoaderShowButton)
    }
}
