package app.favorites

import app.address.UIAddress

/**
 * Each factory sets only the fields its type uses; the rest keep their defaults (empty list, null
 * address, empty query).
 */
data class State(
        val type: StateType,
        val list: List<UIAddress> = emptyList(),
        val favoriteAddress: UIAddress? = null,
        val query: String = ""
) {

    companion object {

        /**
         * Loading and similar signal states carry no data.
         */
        fun loading(): State = State(StateType.Loading)

        fun hideLoading(): State = State(StateType.HideLoading)

        fun favoritesLoaded(list: List<UIAddress>): State =
                State(StateType.FavoritesLoaded, list = list)

        /**
         * These four states carry the address being edited or chosen, leaving list empty.
         */
        fun editFavorite(favoriteAddress: UIAddress): State =
                State(StateType.EditFavorite, favoriteAddress = favoriteAddress)

        fun streetSelected(favoriteAddress: UIAddress): State =
                State(StateType.StreetSelected, favoriteAddress = favoriteAddress)

        fun addressSelected(favoriteAddress: UIAddress): State =
                State(StateType.AddressSelected, favoriteAddress = favoriteAddress)

        fun updateComment(favoriteAddress: UIAddress): State =
                State(StateType.UpdateComment, favoriteAddress = favoriteAddress)

        fun loadingAddress(): State = State(StateType.LoadingAddress)

        fun success(): State = State(StateType.Success)

        fun addressListError(): State = State(StateType.AddressListError)

        fun addressDetailsError(): State = State(StateType.AddressDetailsError)
    }
}
