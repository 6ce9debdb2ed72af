/*
 * Extends OnAddUnknownAddressListener with callbacks for an autocomplete result, map editing
 * (start point by default) and a favourites list.
 */
package ua.com.renritra.interfaces

import ua.com.renritra.models.SelectAddress
import ua.com.renritra.models.UIAddress

interface OnAutocompleteSelectedListenerV3: OnAddUnknownAddressListener {
    fun showEditAddressMapMode(uiAddress: UIAddress, isStartRoutePoint: Boolean = true)
    fun onAutocompleteResult(resultStart: UIAddress)
    fun showFavoritesList(data: SelectAddress)
}
