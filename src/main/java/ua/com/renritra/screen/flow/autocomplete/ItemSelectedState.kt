/*
 * Describes what the user picked in the autocomplete list: a type tag plus either an address or,
 * for an unknown address, the typed query. Each factory builds one type.
 */
package ua.com.renritra.screen.flow.autocomplete

import ua.com.renritra.models.UIAddress
import ua.com.renritra.screen.flow.autocomplete.ItemSelectedStateType.*

data class ItemSelectedState(
    val type: ItemSelectedStateType,
    val result: UIAddress? = null,
    val query: String? = null
) {
    companion object {
        fun openFavorites(result: UIAddress) = ItemSelectedState(OpenFavorites, result)
        fun chooseAddressOnTheMap(result: UIAddress) = ItemSelectedState(ChooseAddressOnTheMap, result)
        fun onAddressSelected(result: UIAddress) =
            ItemSelectedState(OnAddressSelected, result)

        fun onStreetSelectedWithoutCoords(result: UIAddress) =
            ItemSelectedState(OnStreetSelectedWithoutCoords, result)

        /**
         * This builds OnStreetSelected with the address, while onStreetSelectedWithoutCoords
         * builds the separate OnStreetSelectedWithoutCoords type.
         */
        fun onStreetSelectedWith(result: UIAddress) =
            ItemSelectedState(OnStreetSelected, result)

        /**
         * Only this factory sets query; result stays null here, while every other factory sets
         * result and leaves query null.
         */
        fun onAddUnknownAddressSelected(query: String) = ItemSelectedState(AddUnknownAddress, query= query)
        fun onAroundTheCitySelected(result: UIAddress) = ItemSelectedState(AroundTheCity, result)
    }
}
