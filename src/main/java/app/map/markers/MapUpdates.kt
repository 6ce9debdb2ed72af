/*
 * Turns map state into GoogleMap configuration: style and listeners, camera padding, and which
 * gestures and layers are on. applyMapState is the entry point. It runs the MapState predicates in
 * a fixed order and passes the first match to one private apply* function. Most of those clear the
 * map, set padding from dimension resources and then call applyUiSettings. applyUiSettings owns
 * every gesture switch and guards the my-location layer behind a permission check. Separate
 * helpers build LatLng values and test for movement over 20 m.
 */
package app.map.markers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import androidx.core.content.ContextCompat
import app.address.City
import app.drivers.model.DriverLocation
import app.map.callbacks.MapCallbacks
import app.map.coordinator.Phase
import app.maps.GoogleMapPadding
import app.route.map.MapEntity
import app.ui.ext.getDimenPixelSize
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import java.util.concurrent.TimeUnit
import service.api.MapState
import ua.com.renritra.R
import ua.com.renritra.domain.models.growth.CancelBtnGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusLoaderGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusProgressBarGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusVideoGroup

fun City.toLatLngOfPoint(): LatLng {
    return LatLng(lat, lng)
}

fun DriverLocation.toLatLngOfRoute(): LatLng {
    return LatLng(latitude, longitude)
}

/**
 * High accuracy every 30 s, at most every 20 s; unlike the request in LocationLiveData, it sets no
 * minimum displacement.
 */
internal fun createMapLocationRequest(): LocationRequest = LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        .setInterval(TimeUnit.SECONDS.toMillis(30))
        .setFastestInterval(TimeUnit.SECONDS.toMillis(20))

/**
 * For a null map this does nothing and returns null; otherwise it configures and returns the same
 * map. A single callback object serves as the camera idle, move-started and move listener.
 */
internal fun GoogleMap?.applyMapSettings(context: Context, callback: MapCallbacks): GoogleMap? {
    return this?.also {
        it.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_style))
        it.setOnCameraIdleListener(callback)
        it.setOnCameraMoveStartedListener(callback)
        it.setOnCameraMoveListener(callback)
        // Returning true consumes marker taps, so the map skips its default info window and camera
        // move.
        it.setOnMarkerClickListener { true }
        it.setMapType(GoogleMap.MAP_TYPE_NORMAL)
    }
}

// True only when neither fine nor coarse location permission is granted (API 23+).
private fun hasLocationPermission(context: Context): Boolean {
    // Below API 23 there are no runtime permissions; this returns false, which lets
    // applyUiSettings turn the layer on.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        false
    } else {
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    }
}

@SuppressLint("MissingPermission")
private fun applyUiSettings(googleMap: GoogleMap, context: Context, zoom: Boolean, scroll: Boolean, myLocation: Boolean) {
    with(googleMap.uiSettings) {
        setZoomGesturesEnabled(zoom)
        setScrollGesturesEnabled(scroll)
        setRotateGesturesEnabled(false)
        setTiltGesturesEnabled(false)
        setMyLocationButtonEnabled(false)
        setCompassEnabled(false)
    }
    // The layer is only touched when the check returns false, that is below API 23 or when fine or
    // coarse permission is granted; otherwise it keeps its previous state. Enabling it without
    // permission would throw SecurityException.
    if (!hasLocationPermission(context)) {
        googleMap.isMyLocationEnabled = myLocation
    }
}

/**
 * Used for the Phase states, where the user can pan and zoom freely.
 */
private fun applyFullUiSettings(googleMap: GoogleMap, context: Context) {
    applyUiSettings(googleMap, context, zoom = true, scroll = true, myLocation = true)
}

/**
 * Used for Action states: zoom is allowed but panning is not.
 */
private fun applyPartialUiSettings(googleMap: GoogleMap, context: Context) {
    applyUiSettings(googleMap, context, zoom = true, scroll = false, myLocation = true)
}

/**
 * Clears the map and resets gestures, but leaves the padding as it was.
 */
private fun applyDefaultPadding(googleMap: GoogleMap, context: Context) {
    googleMap.clear()
    applyUiSettings(googleMap, context, zoom = true, scroll = true, myLocation = false)
}

@SuppressLint("MissingPermission")
fun GoogleMap.setMyLocationEnabled(enable: Boolean) {
    isMyLocationEnabled = enable
}

/**
 * The same dimension above and below keeps the padded area centred vertically; the map is not
 * cleared.
 */
fun GoogleMap.applyEditRoutePadding(context: Context) {
    setPadding(
        0,
        context.getDimenPixelSize(R.dimen.map_bottom_padding_edit_route_point),
        0,
        context.getDimenPixelSize(R.dimen.map_bottom_padding_edit_route_point)
    )
    applyUiSettings(this, context, zoom = true, scroll = true, myLocation = true)
}

private fun applySearchingPadding(
    googleMap: GoogleMap,
    context: Context,
    loaderGroup: DriverSearchStatusLoaderGroup,
    progressBarGroup: DriverSearchStatusProgressBarGroup,
    videoGroup: DriverSearchStatusVideoGroup,
    cancelBtnGroup: CancelBtnGroup
) {
    // The first match wins. Group C of the loader or the progress bar outranks video group B,
    // which outranks cancel-button group B or C. For example, loader A, video B and cancel C give
    // the video-group-B dimension.
    val bottomPaddingDimen = when {
        loaderGroup == DriverSearchStatusLoaderGroup.C || progressBarGroup == DriverSearchStatusProgressBarGroup.C -> {
            R.dimen.map_bottom_padding_searching_growth_group_c
        }
        videoGroup == DriverSearchStatusVideoGroup.B -> {
            R.dimen.map_bottom_padding_searching_growth_video_group_b
        }
        cancelBtnGroup == CancelBtnGroup.B || cancelBtnGroup == CancelBtnGroup.C -> {
            R.dimen.map_bottom_padding_cancel_button_group_b_c
        }
        else -> {
            R.dimen.map_bottom_padding_searching
        }
    }
    with(googleMap) {
        clear()
        setPadding(
            0,
            context.getDimenPixelSize(R.dimen.map_top_padding_searching),
            0,
            context.getDimenPixelSize(bottomPaddingDimen)
        )
        // While searching, the camera is fixed: no zoom, no scroll and no my-location layer.
        applyUiSettings(googleMap, context, zoom = false, scroll = false, myLocation = false)
    }
}

/**
 * hasOrderEntity receives the result of isRouteEntityVisible, which is true only when the settings
 * report processing orders.
 */
private fun applyProcessingPadding(googleMap: GoogleMap, context: Context, hasOrderEntity: Boolean) {
    with(googleMap) {
        clear()
        setPadding(
            0,
            context.getDimenPixelSize(R.dimen.map_top_padding_running),
            0,
            context.getDimenPixelSize(if (hasOrderEntity) {
                R.dimen.map_bottom_padding_driver_processing
            } else {
                R.dimen.map_bottom_padding_driver
            })
        )
        applyUiSettings(googleMap, context, zoom = true, scroll = true, myLocation = true)
    }
}

/**
 * applyMapState passes the result of isRouteEntityExpanded here; true selects the idle bottom
 * padding.
 */
private fun applyDriverPadding(googleMap: GoogleMap, context: Context, entityIsCollapsed: Boolean) {
    with(googleMap) {
        clear()
        setPadding(
            0,
            context.getDimenPixelSize(R.dimen.map_top_padding_running),
            0,
            context.getDimenPixelSize(if (entityIsCollapsed) {
                R.dimen.map_bottom_padding_driver_idle
            } else {
                R.dimen.map_bottom_padding_driver
            })
        )
        applyUiSettings(googleMap, context, zoom = true, scroll = true, myLocation = true)
    }
}

/**
 * The only mode with side padding; the bottom padding grows when an order-bound sheet shares the
 * screen.
 */
private fun applyRunningPadding(googleMap: GoogleMap, context: Context, hasOrderBoundSheet: Boolean) {
    with(googleMap) {
        clear()
        setPadding(
            context.getDimenPixelSize(R.dimen.map_sides_padding_running),
            context.getDimenPixelSize(R.dimen.map_top_padding_running),
            context.getDimenPixelSize(R.dimen.map_sides_padding_running),
            context.getDimenPixelSize(if (hasOrderBoundSheet) {
                R.dimen.map_bottom_padding_running_shared
            } else {
                R.dimen.map_bottom_padding_running
            })
        )
        applyUiSettings(googleMap, context, zoom = true, scroll = true, myLocation = false)
    }
}

/**
 * No top padding, and gestures are off, so the user cannot move the camera.
 */
private fun applyCompletedPadding(googleMap: GoogleMap, context: Context, hasOrderBoundSheet: Boolean) {
    with(googleMap) {
        clear()
        setPadding(
            0,
            0,
            0,
            context.getDimenPixelSize(if (hasOrderBoundSheet) {
                R.dimen.map_bottom_padding_order_completed_shared
            } else {
                R.dimen.map_bottom_padding_order_completed
            })
        )
        applyUiSettings(googleMap, context, zoom = false, scroll = false, myLocation = false)
    }
}

/**
 * The bottom padding matches the peek height of the payment-error sheet.
 */
private fun applyPaymentErrorPadding(googleMap: GoogleMap, context: Context) {
    with(googleMap) {
        clear()
        setPadding(
            0,
            0,
            0,
            context.getDimenPixelSize(R.dimen.active_order_peek_height_payment_error)
        )
        applyUiSettings(googleMap, context, zoom = false, scroll = false, myLocation = false)
    }
}

private fun applyCanceledOrderPadding(googleMap: GoogleMap, context: Context) {
    with(googleMap) {
        clear()
        setPadding(
            0,
            0,
            0,
            context.getDimenPixelSize(R.dimen.map_bottom_padding_order_canceled)
        )
        applyUiSettings(googleMap, context, zoom = false, scroll = false, myLocation = false)
    }
}

/**
 * Sets only the top and bottom from the given object; unlike the mode functions, it neither clears
 * the map nor changes gestures.
 */
fun GoogleMap.applyPadding(padding: GoogleMapPadding) {
    setPadding(
        0,
        padding.top,
        0,
        padding.bottom,
    )
}

internal fun GoogleMap.applyMapState(
    mapState: MapState,
    mapEntity: MapEntity,
    context: Context,
    driverSearchStatusLoaderGroup: DriverSearchStatusLoaderGroup,
    driverSearchStatusProgressBarGroup: DriverSearchStatusProgressBarGroup,
    driverSearchStatusVideoGroup: DriverSearchStatusVideoGroup,
    cancelBtnGroup: CancelBtnGroup
) {
    // Branches are tried in order and the first match wins; a state that matches none leaves the
    // map unchanged. For example, Phase.Ready gets full gestures, AwaitingDriverState reaches
    // isDriverState and gets the searching layout, and IdleOrderMapState stops at
    // isProcessingState.
    when {
        // Membership uses equality, so only these exact Phase values match here.
        mapState in arrayOf(Phase.Idle, Phase.Loading, Phase.Selecting, Phase.Ready, Phase.Confirmed) -> {
            applyFullUiSettings(this, context)
        }
        mapState.isSelectionState() -> {
            applyPartialUiSettings(this, context)
        }
        mapState.isProcessingState() -> {
            applyDefaultPadding(this, context)
        }
        mapState.isDriverState() -> {
            applySearchingPadding(
                this,
                context,
                driverSearchStatusLoaderGroup,
                driverSearchStatusProgressBarGroup,
                driverSearchStatusVideoGroup,
                cancelBtnGroup
            )
        }
        mapState.isOrderState() -> {
            applyProcessingPadding(this, context, mapState.isRouteEntityVisible(mapEntity))
        }
        mapState.isPaddingState() -> {
            applyDriverPadding(this, context, mapState.isRouteEntityExpanded(mapEntity))
        }
        mapState.isBottomPaddedState() -> {
            // hasSheetPadding chooses between the plain and the shared bottom padding.
            applyRunningPadding(this, context, mapState.hasSheetPadding())
        }
        mapState.isCompletedState() -> {
            applyCompletedPadding(this, context, mapState.hasSheetPadding())
        }
        mapState.isPaymentErrorState() -> {
            applyPaymentErrorPadding(this, context)
        }
        mapState.isCanceledState() -> {
            applyCanceledOrderPadding(this, context)
        }
    }
}

fun isDefaultMode(mode: Int): Boolean {
    return mode == GoogleMap.MAP_TYPE_NORMAL
}

fun isMovedSignificantly(currentLocation: LatLng, newLocation: LatLng): Boolean {
    // The distance is truncated to whole meters before the strict comparison: 20.9 m becomes 20
    // and returns false, while 21.0 m returns true.
    return currentLocation.distanceMeters(newLocation) > 20
}

private fun LatLng.distanceMeters(latLng: LatLng): Int {
    // Location.distanceTo returns meters as a Float; the provider strings are only labels on the
    // temporary Location objects.
    return createLocation(latitude, longitude, "locationA").distanceTo(createLocation(latLng.latitude, latLng.longitude, "locationB")).toInt()
}

private fun createLocation(lat: Double, lng: Double, provider: String): Location {
    return Location(provider).also {
        it.latitude = lat
        it.longitude = lng
    }
}
