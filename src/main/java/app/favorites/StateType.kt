package app.favorites

/**
 * What a State2 of the add-favorite screen carries; each value has one State2 factory that sets
 * the fields it needs.
 */
enum class StateType {
    FavoritesLoaded,
    EditFavorite,
    AddressSelected,
    StreetSelected,
    Success,
    Loading,
    HideLoading,
    LoadingAddress,
    AddressDetailsError,
    AddressListError,
    UpdateComment
}
