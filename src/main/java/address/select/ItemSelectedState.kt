/*
 * Describes what the user chose in the address autocomplete: a type plus either the chosen address
 * or the typed query. The companion factories pair each type with the field that goes with it, and
 * any field a type does not use stays null.
 */
package address.select

import app.address.UIAddress
import ua.com.renritra.screen.flow.autocomplete.ItemSelectedStateType

internal data class ItemSelectedState(
    val type: ItemSelectedStateType,
    val result: UIAddress? = null,
    val query: String? = null
) {

    /**
     * Every of* factory sets result except ofUnknownAddress, which sets only query; the
     * short-named factories below delegate to them one to one.
     */
    companion object {
        fun ofAddressSelected(result: UIAddress) =
            ItemSelectedState(ItemSelectedStateType.OnAddressSelected, result)

        fun ofStreetSelected(result: UIAddress) =
            ItemSelectedState(ItemSelectedStateType.OnStreetSelected, result)

        fun ofStreetSelectedWithoutCoords(result: UIAddress) =
            ItemSelectedState(ItemSelectedStateType.OnStreetSelectedWithoutCoords, result)

        /**
         * Here result stays null, so code handling AddUnknownAddress has to read query instead.
         */
        fun ofUnknownAddress(query: String) = ItemSelectedState(ItemSelectedStateType.AddUnknownAddress, query = query)

        fun ofOpenFavorites(result: UIAddress) = ItemSelectedState(ItemSelectedStateType.OpenFavorites, result)

        fun ofAroundTheCity(result: UIAddress) = ItemSelectedState(ItemSelectedStateType.AroundTheCity, result)

        // The names AutocompleteViewModel picks by: a street without coordinates or house, a street
        // to finish with a house number, a full address, and the list's special rows.
        fun emptyStubIntermediate(result: UIAddress) = ofStreetSelectedWithoutCoords(result)
        fun intermediateChoice(result: UIAddress) = ofStreetSelected(result)
        fun selected(result: UIAddress) = ofAddressSelected(result)
        fun allFavorites(result: UIAddress) = ofOpenFavorites(result)
        /**
         * query is passed through unchanged and keeps the AddUnknownAddress type.
         */
        fun unknownAddress(query: String) = ofUnknownAddress(query)
        fun aroundTown(result: UIAddress) = ofAroundTheCity(result)
    }
}
