/*
 * Helpers for a Google Map screen: they set up the map's style and camera listeners, apply padding
 * and gesture settings for each MapState, convert models to LatLng, move the camera, build the
 * location request and assemble route address lists. setMapMode picks a private helper for each
 * state. Most helpers clear the map, then set padding, then call applyMapSettings, so markers and
 * polylines must be drawn again after a state change. Address lookups are gated by
 * isNeedAddressRequest, which measures distance through android.location.Location.
 */
package ua.com.renritra.screen.flow.map.v2.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import kotlin.math.roundToInt
import ua.com.renritra.R
import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.domain.models.order.Route
import ua.com.renritra.domain.util.toArrayList
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.map.MapEntity
import ua.com.renritra.models.map.UICity
import ua.com.renritra.models.mapper.map.UiAddressMapper
import ua.com.renritra.screen.flow.map.v2.interfaces.MapCameraListener
import ua.com.renritra.screen.flow.map.v2.state.MapState
import ua.com.renritra.uicomponents.util.view.getDimens

/**
 * Threshold in metres. The distance is truncated to an Int and must be strictly greater, so a move
 * of 20.9 m (read as 20) skips the lookup and a move of 21 m triggers it.
 */
private const val MIN_ADDRESS_REQUEST_DISTANCE = 20

/**
 * Compares two address lists by coordinates only, index by index, ignoring every other field.
 * Lists of different sizes return false at once, and two empty lists return true because all on an
 * empty list is true.
 */
fun isListsEquals(cached: ArrayList<UIAddress>, newList: ArrayList<UIAddress>): Boolean {
    if (cached.size != newList.size) return false

    val isEqualList = cached.zip(newList) { cachedItem, newItem ->
        cachedItem.uiData.lat == newItem.uiData.lat
                && cachedItem.uiData.lng == newItem.uiData.lng
    }

    return isEqualList.all { isEquals -> isEquals }
}

/**
 * Works on a nullable map: for null it does nothing and returns the null receiver. The same
 * callback object is registered for idle, move and move-started events.
 */
fun GoogleMap?.initGoogleMap(context: Context, callback: MapCameraListener) = apply {
    this?.apply {
        setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_style))
        setOnCameraIdleListener(callback)
        setOnCameraMoveListener(callback)
        setOnCameraMoveStartedListener(callback)
        setMaxZoomPreference(ZOOM_MAX)
    }
}

fun DriverLocation.extractLatLng() = LatLng(lat, lng)

/**
 * The lint suppression only silences the check, so location permission must already be granted
 * before passing true.
 */
@SuppressLint("MissingPermission")
fun GoogleMap.showMyLocationMarkerOnMap(isMyLocationEnabled: Boolean) {
    this.isMyLocationEnabled = isMyLocationEnabled
}

/**
 * States not listed fall to else and leave the map untouched. The Normal-like group neither clears
 * the map nor resets padding, so padding from the previous state stays in place.
 */
fun GoogleMap.setMapMode(mapEntity: MapEntity, context: Context) = when (mapEntity.mapState) {
    MapState.Empty,
    MapState.Normal,
    MapState.NoGps,
    MapState.NoPermissions,
    MapState.InvalidAddress,
    MapState.AnotherCity -> setNormalMode(this, context)
    MapState.CreateOrder1Step -> setCreateOrderMode(this, context)
    MapState.CarSearching -> setCarSearchingPadding(this, context)
    MapState.CarFound -> setDriverPadding(this, context, mapEntity.hasProcessingOrders)
    MapState.Arrived -> setArrivedPadding(this, context)
    MapState.Running -> setRunningPadding(this, context)
    MapState.Completed -> setCompletedPadding(this, context)
    MapState.Canceled -> setCanceledPadding(this, context)
    MapState.CanceledPayment -> setPaymentErrorPadding(this, context)
    else -> Unit
}

private fun setNormalMode(googleMap: GoogleMap, context: Context) {
    googleMap.applyMapSettings(context, true, true, true)
}

/**
 * Clears all overlays but keeps the existing padding; the my-location layer is turned off in this
 * step.
 */
private fun setCreateOrderMode(googleMap: GoogleMap, context: Context) {
    googleMap.clear()
    googleMap.applyMapSettings(context, true, true, false)
}

private fun setCarSearchingPadding(googleMap: GoogleMap, context: Context) {
    googleMap.clear()
    googleMap.setPadding(0,
            context.getDimens(R.dimen.map_top_padding_searching),
            0,
            context.getDimens(R.dimen.map_bottom_padding_searching))
    googleMap.applyMapSettings(context, false, false, false)
}

/**
 * The bottom inset is taller when the entity reports processing orders, so the camera's visible
 * centre shifts up.
 */
private fun setDriverPadding(googleMap: GoogleMap, context: Context, isProcessingOrders: Boolean) {
    googleMap.clear()
    val paddingBottom = if (isProcessingOrders) {
        context.getDimens(R.dimen.map_bottom_padding_driver_processing)
    } else {
        context.getDimens(R.dimen.map_bottom_padding_driver)
    }
    googleMap.setPadding(0,
            context.getDimens(R.dimen.map_top_padding_running),
            0,
            paddingBottom)
    googleMap.applyMapSettings(context, true, true, true)
}

private fun setPaymentErrorPadding(googleMap: GoogleMap, context: Context) {
    googleMap.clear()
    googleMap.setPadding(0,
            0,
            0,
            context.getDimens(R.dimen.active_order_peek_height_payment_error))
    googleMap.applyMapSettings(context, false, false, false)
}

private fun setArrivedPadding(googleMap: GoogleMap, context: Context) {
    googleMap.clear()
    googleMap.setPadding(0,
            context.getDimens(R.dimen.map_top_padding_running),
            0,
            context.getDimens(R.dimen.map_bottom_padding_driver))
    googleMap.applyMapSettings(context, true, true, true)
}

private fun setRunningPadding(googleMap: GoogleMap, context: Context) {
    googleMap.clear()
    googleMap.setPadding(context.getDimens(R.dimen.map_sides_padding_running),
            context.getDimens(R.dimen.map_top_padding_running),
            context.getDimens(R.dimen.map_sides_padding_running),
            context.getDimens(R.dimen.map_bottom_padding_running))
    googleMap.applyMapSettings(context, true, true, false)
}

private fun setCompletedPadding(googleMap: GoogleMap, context: Context) {
    googleMap.clear()
    googleMap.setPadding(0,
            0,
            0,
            context.getDimens(R.dimen.map_bottom_padding_order_completed))
    googleMap.applyMapSettings(context, false, false, false)
}

private fun setCanceledPadding(googleMap: GoogleMap, context: Context) {
    googleMap.clear()
    googleMap.setPadding(0,
            0,
            0,
            context.getDimens(R.dimen.map_bottom_padding_order_canceled))
    googleMap.applyMapSettings(context, false, false, false)
}

/**
 * Gives a pixel height: the first route point icon's intrinsic height plus two dimension values.
 * The !! throws if the drawable cannot be loaded.
 */
private fun getFirstRoutePointHeight(context: Context): Float {
    return context.run {
        ContextCompat.getDrawable(this, R.drawable.ic_map_route_point_first)!!.intrinsicHeight.toFloat() +
                getDimens(R.dimen.height_with_padding) + getDimens(R.dimen.top_map_route_padding)
    }
}

@SuppressLint("MissingPermission")
private fun GoogleMap.applyMapSettings(context: Context,
                                       scrollGesturesEnabled: Boolean,
                                       zoomGesturesEnabled: Boolean,
                                       myLocationEnabled: Boolean) {
    // Rotation, tilt and the built-in location button are switched off in every mode, whatever the
    // flags passed in.
    uiSettings.apply {
        setScrollGesturesEnabled(scrollGesturesEnabled)
        setZoomGesturesEnabled(zoomGesturesEnabled)
        isRotateGesturesEnabled = false
        isTiltGesturesEnabled = false
        isMyLocationButtonEnabled = false
    }

    // The my-location layer changes only when isNeedRequest(context) returns false; otherwise it
    // keeps its previous value.
    if (!isNeedRequest(context)) {
        isMyLocationEnabled = myLocationEnabled
    }
}

/**
 * Uses the same value for the top and bottom padding and zero for both sides.
 */
fun GoogleMap.setMapBottomPadding(padding: Int) {
    setPadding(0, padding, 0, padding)
}

/**
 * The top padding is a fixed 100 pixels, not a dimension resource.
 */
fun GoogleMap.setMapBottomPaddingCarFound(context: Context) {
    setPadding(0, 100, 0, context.getDimens(R.dimen.map_bottom_padding_car_found))
}

/**
 * The top padding is the route point height rounded to the nearest pixel, for example 23.6 becomes
 * 24.
 */
fun GoogleMap.setMapBottomPaddingCreateOrderFlowStepOne(context: Context) {
    setPadding(0, getFirstRoutePointHeight(context).roundToInt(), 0,
            context.getDimens(R.dimen.map_bottom_padding_create_order_step_one))
}

fun GoogleMap.setMapBottomPaddingCreateOrderFlowStepTwo(context: Context) {
    setPadding(0, 100, 0, context.getDimens(R.dimen.map_bottom_padding_create_order_step_two))
}

fun GoogleMap.setPrivaTixMode(context: Context) {
    setPadding(0,
            context.getDimens(R.dimen.map_bottom_padding_edit_route_point),
            0,
            context.getDimens(R.dimen.map_bottom_padding_edit_route_point))
    applyMapSettings(context, true, true, true)
}

/**
 * Asks for high-accuracy fixes about every 30 000 ms, and accepts them as often as every 20 000 ms
 * when other clients already receive updates.
 */
fun getLocationRequest() = LocationRequest.create().apply {
    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    interval = 30000
    fastestInterval = 20000
}

/**
 * Example: two points 35.7 m apart give 35, which is above 20, so this returns true.
 */
fun isNeedAddressRequest(currentLocation: LatLng, newLocation: LatLng): Boolean {
    return currentLocation.getDistanceMeters(newLocation) > MIN_ADDRESS_REQUEST_DISTANCE
}

fun UICity.toLatLng() = LatLng(lat, lng)

fun UIAddress.toLatLng() = LatLng(uiData.lat, uiData.lng)

fun app.address.UIAddress.toLatLng() = LatLng(uiData.lat, uiData.lng)

/**
 * True only for user gestures; moves started by API animations or by the app return false.
 */
fun isCameraMovedByUser(reason: Int) = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE

/**
 * Location.distanceTo returns metres as a Float, and toInt truncates toward zero. The provider
 * strings only label the temporary Location objects.
 */
private fun LatLng.getDistanceMeters(otherLocation: LatLng): Int {
    return getLocation(latitude, longitude, "locationA")
            .distanceTo(getLocation(otherLocation.latitude, otherLocation.longitude, "locationB")).toInt()
}

private fun getLocation(lat: Double, lng: Double, provider: String) =
        Location(provider).also { location ->
            location.latitude = lat
            location.longitude = lng
        }

/**
 * A null location does nothing. With withZoom false the current zoom is kept. The animation uses
 * animationDuration in milliseconds and passes no completion callback.
 */
fun GoogleMap.moveCameraToLocationWithZoomAndAnimation(location: LatLng?, withZoom: Boolean = true,
                                                        withAnimation: Boolean = false, zoom: Float = 17f,
                                                        animationDuration: Int = 300) {
    location?.let {
        val cameraUpdate = if (withZoom) {
            CameraUpdateFactory.newLatLngZoom(location, zoom)
        } else {
            CameraUpdateFactory.newLatLng(location)
        }
        if (withAnimation) {
            animateCamera(cameraUpdate, animationDuration, null)
        } else {
            moveCamera(cameraUpdate)
        }
    }
}

/**
 * Converts the route's points with UiAddressMapper into a new ArrayList.
 */
fun mapRoutePointsToRequest(route: Route): ArrayList<UIAddress> =
        UiAddressMapper().mapList(route.routePoints).toArrayList()

/**
 * Builds a new list with firstPoint at index 0, followed by routePoints in their order; neither
 * input is changed.
 */
fun mapRoutePointsToRequest(firstPoint: UIAddress,
                            routePoints: ArrayList<UIAddress>): ArrayList<UIAddress> {
    val addresses = mutableListOf(firstPoint)
    addresses.addAll(routePoints)
    return addresses.toArrayList()
}
