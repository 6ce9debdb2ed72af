package delivery.autocomplete

/** What a delivery address search State asks the screen to do. */
enum class AutocompleteType {
    Success,
    ShowLoader,
    HideLoader,
    HideLoaderShowButton,
    AddressListError,
    AddressDetailsError,
    NeedChooseAddress,
    NeedChooseNumberHouse,
    CloseWithResult
}
