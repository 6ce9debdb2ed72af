/*
 * An immutable screen state made of a StateType tag plus optional data. The companion factories
 * fill in only the fields each state uses and leave the rest at their defaults.
 */
package app.favorites

import app.address.UIAddress
import ua.com.renritra.screen.sidebar.favorites.addfavorite.StateType

/**
 * As a data class, states with the same tag and default fields are equal, so loading() ==
 * loading(). An observer comparing values cannot tell two such emissions apart.
 */
internal data class State2(
        val type: StateType,
        val list: List<UIAddress> = emptyList(),
        val favoriteAddress: UIAddress? = null,
        val query: String = ""
) {

    companion object {

        fun loading(): State2 = State2(StateType.Loading)

        fun hideLoading(): State2 = State2(StateType.HideLoading)

        /**
         * This is the only factory that sets list. Every other state carries an empty list.
         */
        fun favoritesLoaded(list: List<UIAddress>): State2 =
                State2(StateType.FavoritesLoaded, list = list)

        /**
         * These four factories differ only in their tag. Each one carries the given address, and
         * list and query stay at their defaults.
         */
        fun editFavorite(favoriteAddress: UIAddress): State2 =
                State2(StateType.EditFavorite, favoriteAddress = favoriteAddress)

        fun streetSelected(favoriteAddress: UIAddress): State2 =
                State2(StateType.StreetSelected, favoriteAddress = favoriteAddress)

        fun addressSelected(favoriteAddress: UIAddress): State2 =
                State2(StateType.AddressSelected, favoriteAddress = favoriteAddress)

        fun updateComment(favoriteAddress: UIAddress): State2 =
                State2(StateType.UpdateComment, favoriteAddress = favoriteAddress)

        fun loadingAddress(): State2 = State2(StateType.LoadingAddress)

        fun success(): State2 = State2(StateType.Success)

        fun addressListError(): State2 = State2(StateType.AddressListError)

        fun addressDetailsError(): State2 = State2(StateType.AddressDetailsError)
    }
}
