/*
 * These are the tags for State.type, which select how the autocomplete screen reacts to each
 * emitted state.
 */
package ua.com.renritra.screen.flow.autocomplete

enum class StateType {
    Success,
    CloseWithResult,
    EditEntrance,
    EditAddress,
    ShowDoneButton,
    ShowLoader,
    HideLoader,
    HideLoaderShowButton,
    AddressDetailsError,
    AddressListError
}
