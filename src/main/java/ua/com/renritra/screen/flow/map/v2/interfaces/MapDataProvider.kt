/*
 * Contract for map data work: subscribing to route points, pool selection, order-creation states
 * and driver location for each trip phase, plus centering, clearing markers and pushing
 * home-screen view state.
 */
package ua.com.renritra.screen.flow.map.v2.interfaces

interface MapDataProvider {
    /**
     * Route points have a matching unsubscribe and pool selection a matching dispose; the other
     * subscriptions have no release method in this contract.
     */
    fun subscribeRoutePoints()
    fun unsubscribeRoutePoints()
    fun subscribePoolSelected()
    fun subscribeCreateOrderStates()
    fun subscribeDriverLocationCarFound()
    fun subscribeDriverLocationArrived()
    fun subscribeDriverLocationRunning()

    fun disposePoolSelected()

    fun centerToFinishRoutePoint()
    fun drawRouteSearching()
    fun stopTrackDriverLocation()
    fun centerStartRoutePoint()
    fun putHomeScreenViewState(state: Int)
    fun setInvalidCity()

    fun clearStartRoutePoint()
    fun clearActiveOrderMarker()
    fun setMapMode()
}
