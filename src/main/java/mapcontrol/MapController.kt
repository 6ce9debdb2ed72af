/*
 * Lets flow screens get and set the map's state, toggle its gestures and pass it touches, clear
 * the route and markers, reset the camera, and feed it location, restricted pickup choices and
 * bottom padding.
 */
package mapcontrol

import android.view.MotionEvent
import location.UserLocation
import mappadding.BottomPadding
import items.ItemList
import address.RestrictedPickupSector
import address.RestrictedPickupSectorPoint
import app.address.UIAddress
import ua.com.renritra.screen.flow.map.v2.state.MapState

/**
 * The map behind the flow screens, as the screens drive it.
 */
interface MapController {
    fun getMapState(): MapState
    fun setMapState(state: MapState)
    fun onMapStateChanged(mapState: MapState)
    fun showUserLocation()
    /**
     * May return null, so callers must handle a missing address.
     */
    fun getCurrentAddress(): UIAddress?
    fun enableMapGestures()
    fun disableMapGestures()
    fun handleTouchEvent(motionEvent: MotionEvent): Boolean
    fun clearMapRoute()
    fun hideMapMarkers()
    fun resetMapCamera()
    /**
     * Takes the sector together with the point the pin selected in it.
     */
    fun onRestrictedPickupSectorSelected(
        restrictedPickupSector: RestrictedPickupSector,
        selectedByPinRestrictedPickupSectorPoint: RestrictedPickupSectorPoint
    )
    fun onLocationChanged(location: UserLocation)
    fun setMapBottomPadding(bottomPadding: BottomPadding)
    fun getOrderFlowState(): ItemList?
}
