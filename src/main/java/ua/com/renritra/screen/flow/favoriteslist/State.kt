/*
 * Immutable snapshot the view model sends to the fragment. The type decides which field matters:
 * list for the two display types, result for CloseWithResult. Each factory sets only that field
 * and leaves the other at its empty or null default.
 */
package ua.com.renritra.screen.flow.favoriteslist

import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.models.UIAddress

data class State(
    val type: StateType,
    val list: List<FavoriteAddress> = emptyList(),
    val result: UIAddress? = null
) {

    companion object {
        fun getFavoritesListState(list: List<FavoriteAddress>): State {
            return State(StateType.DisplayFavoritesList, list)
        }

        fun getFavoritesListNoSearchViewState(list: List<FavoriteAddress>): State {
            return State(StateType.DisplayFavoritesListNoSearchView, list)
        }

        fun getCloseWithResultState(result: UIAddress): State {
            return State(StateType.CloseWithResult, result = result)
        }
    }
}
