/*
 * These are the kinds of selection carried by ItemSelectedState.type.
 */
package ua.com.renritra.screen.flow.autocomplete

enum class ItemSelectedStateType {
    OpenFavorites,
    ChooseAddressOnTheMap,
    OnAddressSelected,
    OnStreetSelected,
    OnStreetSelectedWithoutCoords,
    AddUnknownAddress,
    AroundTheCity
}
