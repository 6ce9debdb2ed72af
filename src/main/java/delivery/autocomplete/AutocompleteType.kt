package delivery.autocomplete

/**
 * What a delivery autocomplete [State] tells the screen to do.
 */
enum class AutocompleteType {
    Success,
    ShowLoader,
    HideLoader,
    HideLoaderShowButton,
    AddressDetailsError,
    AddressListError,
    NeedChooseAddress,
    NeedChooseNumberHouse,
    CloseWithResult
}
