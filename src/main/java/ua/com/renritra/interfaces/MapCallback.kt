/*
 * Extends GpsTrackingCallback with the same four route point actions as BubblesCallback. It also
 * adds onStartRoutePointSelected, which accepts a null Address.
 */
package ua.com.renritra.interfaces

import android.view.View

import ua.com.renritra.domain.models.Address

interface MapCallback: GpsTrackingCallback {

    fun onClickAddRoutePoint(sharedElement: View)
    fun selectFinishRoutePoint(sharedElement: View)
    fun selectStartRoutePoint(sharedElement: View)
    fun editIntermediateAndFinishRoutePoints(sharedElement: View)
    fun onStartRoutePointSelected(address: Address?)
}
