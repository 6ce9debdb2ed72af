/*
 * Extends BaseMapInteractor with recentring and a start point autocomplete call that takes a View
 * and an Int.
 */
package ua.com.renritra.flowcore.base.interactors.map

import android.view.View

interface HomeInvalidAddressInteractor : BaseMapInteractor {
    fun centerToMyLocation()
    fun showAutocompleteStartRoutePoint(view: View, behaviour: Int)
}
