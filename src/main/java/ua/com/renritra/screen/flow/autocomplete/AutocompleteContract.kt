/*
 * Declares the view and presenter interfaces of the autocomplete screen. The view exposes the
 * current query, the current address and flags telling which route point is being chosen. It also
 * draws the list, the keyboard, the submit state and the location progress. The presenter takes
 * text edits, entrance and house-number input, list selection, and done, close and focus events,
 * and records tracking events.
 */
package ua.com.renritra.screen.flow.autocomplete

import ua.com.renritra.models.UIAddress
import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView

interface AutocompleteContract {

    interface View : BaseView {
        val currentQuery: String
        val currentAddress: UIAddress?
        val isSelectingStartAddress: Boolean
        val isEntranceSelected: Boolean
        val isFromMainScreen: Boolean
        val isAddFinishPoint: Boolean
        val isMultiRoutePoints: Boolean

        /**
         * Returns a UIAddress, so the caller gets back the address produced from filling the edit
         * form.
         */
        fun fillEditAddress(editAddress: UIAddress): UIAddress

        fun showKeyboard(address: UIAddress?)

        fun showAutocompleteList()

        /**
         * Callers that leave out selectFromList pass true.
         */
        fun editAddress(address: UIAddress, selectFromList: Boolean = true)

        fun displayAutocompleteList(list: List<UIAddress>)

        fun closeScreenWithResult(result: UIAddress)

        fun enableSubmit()

        fun disableSubmit()

        fun showLocationLoadingProgress()

        /**
         * doneVisible is passed when the progress is hidden, so one call both ends the progress
         * and sets the done state.
         */
        fun hideLocationLoadingProgress(doneVisible: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun onAddressSearchQuery(query: String)

        fun onAddressNameTextChanged(text: String)

        fun onEntranceChange(input: CharSequence)

        fun onHouseNumberChange(input: CharSequence)

        fun onAddressEditDoneButtonClick()

        fun onStreetAddressSelected(streetAddress: UIAddress)

        /**
         * uiAddress defaults to null, so callers may report an event given only its source string.
         */
        fun arrivalSelectedEvent(source: String, uiAddress: UIAddress? = null)

        fun onCloseClicked()

        fun trackAutocompleteShowScreenEvent(startRoutePoint: Boolean)

        fun trackAutocompleteAroundCityEvent()

        fun trackAutocompleteEvent(event: String)

        fun trackAutocompleteEventParam(startRoutePoint: Boolean, type: String, result: UIAddress)

        fun onFocusChanged()
    }
}
