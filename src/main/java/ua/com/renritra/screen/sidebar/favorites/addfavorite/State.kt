/*
 * Immutable screen state made of a StateType tag plus an optional address list, selected favorite
 * and query text. The companion builds each variant and fills only the field that variant uses.
 * The other fields keep their defaults of an empty list, a null address or an empty query. A
 * consumer should first switch on type, then read the field that matches it.
 */
package ua.com.renritra.screen.sidebar.favorites.addfavorite

import ua.com.renritra.models.UIAddress

internal data class State(
    val type: StateType,
    val list: List<UIAddress> = emptyList(),
    val favoriteAddress: UIAddress? = null,
    val query: String = ""
) {
    companion object {
        /**
         * These getters build a new State on every read instead of returning one shared object.
         */
        val loadingState: State
            get() = State(
                StateType.Loading
            )

        val hideLoadingState: State
            get() = State(
                StateType.HideLoading
            )

        val loadingAddressState: State
            get() = State(
                StateType.LoadingAddress
            )

        val successState: State
            get() = State(
                StateType.Success
            )

        /**
         * Only this builder fills list, so every other variant carries an empty list.
         */
        fun getFavoritesLoadedState(list: List<UIAddress>) = State(
            StateType.FavoritesLoaded,
            list = list
        )

        fun showAddressListErrorState() = State(type =
            StateType.AddressListError
        )

        fun showAddressDetailsErrorState() = State(type =
            StateType.AddressDetailsError
        )

        /**
         * The edit, address-selected, street-selected and comment-update builders all differ only
         * in the type they set.
         */
        fun getEditFavoriteState(favoriteAddress: UIAddress) = State(
            StateType.EditFavorite,
            favoriteAddress = favoriteAddress
        )

        fun getAddressSelectedState(favoriteAddress: UIAddress) = State(
            StateType.AddressSelected,
            favoriteAddress = favoriteAddress
        )

        fun getStreetSelectedState(favoriteAddress: UIAddress) = State(
            StateType.StreetSelected,
            favoriteAddress = favoriteAddress
        )

        fun getUpdateCommentState(favoriteAddress: UIAddress) = State(
            StateType.UpdateComment,
            favoriteAddress = favoriteAddress
        )

        /**
         * The query is kept so the screen can offer the typed text as a new address.
         */
        fun getAddUnknownAddressState(query: String) = State(
            StateType.AddUnknownAddress,
            query = query
        )
    }
}
