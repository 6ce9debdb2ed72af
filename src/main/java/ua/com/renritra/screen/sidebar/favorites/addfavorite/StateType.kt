/*
 * Tags that name each State variant. The State builders show which field each variant fills.
 */
package ua.com.renritra.screen.sidebar.favorites.addfavorite

internal enum class StateType {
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
    UpdateComment,
    AddUnknownAddress
}
