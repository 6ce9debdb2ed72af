/*
 * Extends BaseMapInteractor with a start point autocomplete call and a parameterless enableGps.
 */
package ua.com.renritra.flowcore.base.interactors.map

import android.view.View

interface HomeGpsDisabledInteractor: BaseMapInteractor {

    fun showAutocompleteStartRoutePoint(view: View, behaviour: Int)
    fun enableGps()
}
