/*
 * Carries the result of an autocomplete choice: a type tag plus either a chosen address or the
 * typed query. The factories pair each type with its payload, so callers receive a consistent
 * combination: unknownAddress fills only query, and every other factory fills only result.
 */
package delivery.autocomplete

import app.address.UIAddress
import ua.com.renritra.screen.flow.autocomplete.ItemSelectedStateType

data class ItemSelectedState(
    val type: ItemSelectedStateType,
    val result: UIAddress? = null,
    val query: String? = null
) {

    companion object {

        /**
         * Used when no address matched, so only the raw query is kept and result stays null.
         */
        fun unknownAddress(query: String): ItemSelectedState {
            return ItemSelectedState(ItemSelectedStateType.AddUnknownAddress, query = query)
        }

        fun onAddressSelected(result: UIAddress): ItemSelectedState {
            return ItemSelectedState(ItemSelectedStateType.OnAddressSelected, result = result)
        }

        fun aroundTheCity(result: UIAddress): ItemSelectedState {
            return ItemSelectedState(ItemSelectedStateType.AroundTheCity, result = result)
        }

        fun onStreetSelected(result: UIAddress): ItemSelectedState {
            return ItemSelectedState(ItemSelectedStateType.OnStreetSelected, result = result)
        }

        fun onStreetSelectedWithoutCoords(result: UIAddress): ItemSelectedState {
            return ItemSelectedState(ItemSelectedStateType.OnStreetSelectedWithoutCoords, result = result)
        }

        /**
         * Like the other result factories, this leaves query null.
         */
        fun openFavorites(result: UIAddress): ItemSelectedState {
            return ItemSelectedState(ItemSelectedStateType.OpenFavorites, result = result)
        }
    }
}
