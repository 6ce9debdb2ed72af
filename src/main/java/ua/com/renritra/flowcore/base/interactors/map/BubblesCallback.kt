/*
 * Declares four route point callbacks. Each one receives the View passed as sharedElement and
 * returns Unit.
 */
package ua.com.renritra.flowcore.base.interactors.map

import android.view.View

interface BubblesCallback {

    fun onClickAddRoutePoint(sharedElement: View)
    fun selectFinishRoutePoint(sharedElement: View)
    fun selectStartRoutePoint(sharedElement: View)
    fun editIntermediateAndFinishRoutePoints(sharedElement: View)
}
