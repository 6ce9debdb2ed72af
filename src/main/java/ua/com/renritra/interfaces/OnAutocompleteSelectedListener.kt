/*
 * Declares the autocomplete outcomes, each of which carries the chosen UIAddress and a list of
 * shared Views. The Boolean flags default to false, except isStartRoutePoint, which defaults to
 * true, so callers pass only the values that differ.
 */
package ua.com.renritra.interfaces

import android.view.View

import ua.com.renritra.models.UIAddress

interface OnAutocompleteSelectedListener {
    fun onStartAutocompleteResult(
            resultStart: UIAddress,
            sharedViews: List<View>,
            autocompleteOpenedFromMainScreen: Boolean = false)
    fun onFinishAutocompleteResult(
            resultFinish: UIAddress,
            sharedViews: List<View>,
            autocompleteOpenedFromMainScreen: Boolean = false,
            addFinishRoutePoint: Boolean = false)
    fun showEditAddressMapMode(
            uiAddress: UIAddress,
            sharedViews: List<View>,
            autocompleteOpenedFromMainScreen: Boolean = false,
            isStartRoutePoint: Boolean = true)
    fun openAddUnknownAddress(query: String)
}
