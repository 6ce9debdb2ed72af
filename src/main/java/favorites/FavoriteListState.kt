/*
 * Holds one favorites-screen state: a StateType tag plus either the places to show or the address
 * to return; each factory pairs one type with the one field it fills.
 */
package favorites

import app.address.UIAddress
import route.model.SavedPlace
import ua.com.renritra.screen.flow.favoriteslist.StateType

data class FavoriteListState(
    val type: StateType,
    val list: List<SavedPlace> = emptyList(),
    val result: UIAddress? = null
) {

    companion object {

        fun displayItems(list: List<SavedPlace>): FavoriteListState =
            FavoriteListState(StateType.DisplayFavoritesList, list = list)
        fun displayItemsWithoutSearch(list: List<SavedPlace>): FavoriteListState =
            FavoriteListState(StateType.DisplayFavoritesListNoSearchView, list = list)
        fun closeWithResult(result: UIAddress): FavoriteListState =
            FavoriteListState(StateType.CloseWithResult, result = result)
    }

    /**
     * Prints under the short name State, with the whole list included.
     */
    override fun toString() = "State(type=$type, list=$list, result=$result)"
}
