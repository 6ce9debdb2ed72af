package favoritenav

import app.address.UIAddress

/**
 * The add-favorite host's screens: the comment for the place, the address search and the address
 * on the map.
 */
interface AddFavoriteNavigator {
    fun openComment(comment: String, requestCode: Int)

    fun openAddressSearch(query: String)

    fun openAddressDetails(uiAddress: UIAddress)
}
