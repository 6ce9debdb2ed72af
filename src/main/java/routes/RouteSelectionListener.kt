/*
 * Declares the route calls flow screens make to their hosting activity: opening pickup or
 * destination search and selection with shared-element views, editing the stops, adding a point,
 * and reporting a chosen route or changed pickup.
 */
package routes

import android.view.View
import app.order.ui2.RoutePointShort
import app.address.UIAddress

/**
 * Route point picking from the flow screens, handled by the hosting activity.
 */
interface RouteSelectionListener {
    fun openFinishRoutePointSearch(sharedViews: List<View>, rootViewTransitionName: String)
    fun openFinishRoutePointSelection(sharedViews: List<View>, rootViewTransitionName: String)
    fun onRouteSelected(addresses: List<UIAddress>)
    fun selectStartRoutePoint(sharedElement: View)
    fun selectFinishRoutePoint(sharedElement: View)
    fun editIntermediateAndFinishRoutePoints(sharedElement: View)
    fun onClickAddRoutePoint(sharedElement: View)
    fun openStartRoutePointSearch(sharedViews: List<View>, rootViewTransitionName: String, startRoutePoint: RoutePointShort, isSetByPin: Boolean)
    fun onStartRoutePointChanged(point: RoutePointShort?)
}
