package ua.com.renritra.screen.flow.map.v2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.address.UIAddress
import app.city2.User
import callbacks.RoutePointBubbleCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import kh.BaseFragment
import mapcontrol.MapController
import mappadding.BottomPadding
import routes.RouteSelectionListener
import ua.com.renritra.screen.flow.map.v2.state.MapState

/**
 * The main screen's map: it follows the host's map state, the pickup and the rider's city, and
 * passes taps on the route bubbles on to the host.
 */
class EvrivelMapFragment : BaseFragment(), RoutePointBubbleCallback {

    private var googleMap: GoogleMap? = null
    private var mapState: MapState = MapState.Empty
    private var userCity: LatLng? = null
    private var gesturesEnabled = true

    private val mapController: MapController? get() = activity as? MapController
    private val routeSelectionListener: RouteSelectionListener? get() = activity as? RouteSelectionListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = MAP_CONTAINER_ID }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = childFragmentManager.findFragmentById(MAP_CONTAINER_ID) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(MAP_CONTAINER_ID, it).commitNow()
            }
        mapFragment.getMapAsync { map ->
            googleMap = map
            applyGestures()
            resetCamera()
        }
    }

    override fun onDestroyView() {
        googleMap = null
        super.onDestroyView()
    }

    fun applyMapState(state: MapState) {
        mapState = state
        mapController?.onMapStateChanged(state)
    }

    fun focusOnAddress(address: UIAddress) = moveCamera(LatLng(address.uiData.lat, address.uiData.lng))

    fun moveToStartAddress(address: UIAddress) = focusOnAddress(address)

    fun onUserLoaded(user: User) {
        userCity = LatLng(user.city.location.lat, user.city.location.lng)
        if (mapController?.getCurrentAddress() == null) resetCamera()
    }

    /** Redraws the map for the current state, after the account or city changed. */
    fun refreshMap() {
        googleMap?.clear()
        applyMapState(mapState)
        resetCamera()
    }

    fun resetMap() {
        googleMap?.clear()
        applyMapState(MapState.Normal)
        resetCamera()
    }

    /** Back to the pickup, else to the rider's city. */
    fun resetCamera() {
        val pickup = mapController?.getCurrentAddress()
        val target = pickup?.let { LatLng(it.uiData.lat, it.uiData.lng) } ?: userCity ?: return
        moveCamera(target)
    }

    @SuppressLint("MissingPermission")
    fun showUserLocation() {
        val map = googleMap ?: return
        runCatching { map.isMyLocationEnabled = true }
        map.myLocation?.let { moveCamera(LatLng(it.latitude, it.longitude)) }
    }

    fun enableGestures() {
        gesturesEnabled = true
        applyGestures()
    }

    fun disableGestures() {
        gesturesEnabled = false
        applyGestures()
    }

    fun clearMapRoute() {
        googleMap?.clear()
    }

    fun hideMapMarkers() {
        googleMap?.clear()
    }

    /** Touches reach the map only while its gestures are on. */
    fun handleTouchEvent(motionEvent: MotionEvent): Boolean {
        if (!gesturesEnabled) return false
        return view?.dispatchTouchEvent(motionEvent) ?: false
    }

    fun setMapBottomPadding(bottomPadding: BottomPadding) {
        googleMap?.setPadding(0, 0, 0, bottomPadding.padding)
    }

    override fun selectStartRoutePoint(sharedElement: View) {
        routeSelectionListener?.selectStartRoutePoint(sharedElement)
    }

    override fun selectFinishRoutePoint(sharedElement: View) {
        routeSelectionListener?.selectFinishRoutePoint(sharedElement)
    }

    override fun editIntermediateAndFinishRoutePoints(sharedElement: View) {
        routeSelectionListener?.editIntermediateAndFinishRoutePoints(sharedElement)
    }

    override fun onClickAddRoutePoint(sharedElement: View) {
        routeSelectionListener?.onClickAddRoutePoint(sharedElement)
    }

    private fun applyGestures() {
        googleMap?.uiSettings?.setAllGesturesEnabled(gesturesEnabled)
    }

    private fun moveCamera(target: LatLng) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(target, DEFAULT_ZOOM))
    }

    private companion object {
        const val DEFAULT_ZOOM = 16f
        val MAP_CONTAINER_ID = View.generateViewId()
    }
}
