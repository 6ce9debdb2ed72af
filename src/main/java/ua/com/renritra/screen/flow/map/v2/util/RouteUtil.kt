/*
 * Extension functions on GoogleMap that draw a trip route and move the camera to frame it, for the
 * create-order, searching, accepted and running stages. A route is drawn as markers for the first,
 * intermediate and last points, plus a line decoded from an encoded polyline string. Most drawing
 * functions decode the string, add the line, report the polyline and the decoded points through
 * DrawRouteCallback, then frame the points through centerToRoute. The create-order path instead
 * hands the decoded line to the shared MapRouteAnimator singleton, which stopRouteDrawingAnimation
 * stops.
 */
package ua.com.renritra.screen.flow.map.v2.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import ua.com.renritra.R
import ua.com.renritra.screen.flow.map.v2.animation.MapRouteAnimator
import ua.com.renritra.screen.flow.map.v2.interfaces.DrawRouteCallback
import ua.com.renritra.uicomponents.util.view.getColorByRes
import ua.com.renritra.uicomponents.util.view.getDimens

/**
 * Frames both points together, so the camera shows the pickup point and the driver at once.
 */
fun GoogleMap.centerToStartRoutePointWithDriver(startRoutePoint: LatLng, driverLocation: LatLng) =
    centerToRoute(listOf(startRoutePoint, driverLocation))

/**
 * Throws on an empty list because it reads index 0. Only the first point is used; it is shown at
 * zoom 17 over 500 ms after the padding for step one or step two is applied.
 */
fun GoogleMap.centerToStartRoutePointPadding(pathPoints: List<LatLng>, context: Context, isFirstStep: Boolean) {
    val startPoint = pathPoints[0]

    if (isFirstStep) {
        setMapBottomPaddingCreateOrderFlowStepOne(context)
    } else {
        setMapBottomPaddingCreateOrderFlowStepTwo(context)
    }

    animateCamera(CameraUpdateFactory.newLatLngZoom(startPoint, 17f),
        500, null)
}

fun GoogleMap.centerToRouteWithPadding(context: Context, pathPoints: List<LatLng>) {
    setMapBottomPaddingCreateOrderFlowStepOne(context)
    centerToRoute(pathPoints)
}

/**
 * Animating to bounds can throw before the map is ready. On any failure, the same animation is
 * registered once more through setOnMapLoadedCallback instead of being dropped.
 */
fun GoogleMap.centerToRoute(pathPoints: List<LatLng>) {
    runCatching {
        animateCameraToRoute(pathPoints)
    }.onFailure {
        setOnMapLoadedCallback {
            animateCameraToRoute(pathPoints)
        }
    }
}

/**
 * A null polyline does nothing. The driver location is appended after the decoded points, so the
 * bounds also cover where the driver is now.
 */
fun GoogleMap.centerRouteDriverAccepted(overviewPolyline: String?, driverLocation: LatLng) {
    overviewPolyline?.let {
        val list = decodeOverviewPolyline(it).toMutableList()
        list.add(driverLocation)
        centerToRoute(list)
    }
}

/**
 * An empty list leaves the camera unchanged. One point is panned to at the current zoom, since
 * bounds around a single point have no extent. Two or more points use their bounds with 60 px
 * padding.
 */
private fun GoogleMap.animateCameraToRoute(pathPoints: List<LatLng>) {
    if (pathPoints.isNotEmpty()) {
        if (pathPoints.size == 1) {
            animateCamera(CameraUpdateFactory.newLatLng(pathPoints[0]), 500,
                null)
        } else {
            animateCamera(CameraUpdateFactory.newLatLngBounds(buildRouteBounds(pathPoints),
                60), 500, null)
        }
    }
}


/**
 * Clears the whole map first. Only the first and last markers go into the returned list;
 * intermediate markers are added to the map but not returned.
 */
fun GoogleMap.drawRouteCreateOrderWithMarkers(
    overviewPolyline: String,
    context: Context,
    routePoints: List<LatLng>,
    callback: DrawRouteCallback
): MutableList<Marker> {
    val markers = mutableListOf<Marker>()
    this.clear()

    if (routePoints.size > 1) {
        markers.add(displayRoutePoint(
            this,
            routePoints.first(),
            R.drawable.ic_map_route_point_first
        ))

        displayIntermediatePoints(this, routePoints)

        markers.add(displayRoutePoint(
            this,
            routePoints.last(),
            R.drawable.ic_map_route_point_last
        ))

        // With an empty polyline string the raw route points stand in for the line. For example,
        // three stops and no polyline give the callback those three stops, and the camera frames
        // them.
        val routePointsToUse = if (overviewPolyline.isNotEmpty()) {
            animateRouteOnMap(overviewPolyline, this, context)
        } else {
            routePoints
        }

        callback.onRouteDrawn(routePointsToUse)
        centerToRouteWithPadding(context, routePointsToUse)
    } else if (routePoints.isNotEmpty()) {
        val position = routePoints.first()
        markers.add(displayRoutePoint(
            this,
            position,
            R.drawable.ic_map_route_point_first
        ))
        setMapBottomPaddingCreateOrderFlowStepOne(context)
        this.moveCamera(CameraUpdateFactory.newLatLng(position))
    }

    return markers
}

/**
 * Does not clear the map and reads routePoints[0], so an empty list throws. Only the start marker
 * is added and returned.
 */
fun GoogleMap.drawRouteAccepted(
    overviewPolyline: String,
    context: Context,
    routePoints: List<LatLng>,
    callback: DrawRouteCallback,
    needCenter: Boolean
): Marker {
    val marker = displayRoutePoint(
        this,
        routePoints[0],
        R.drawable.ic_map_route_point_first
    )

    val drawnPoints = drawRouteWithCallback(
        overviewPolyline,
        this,
        context.getColorByRes(R.color.graphite),
        context.getDimens(R.dimen.width_route).toFloat(),
        callback
    )

    if (needCenter) {
        centerToRoute(drawnPoints)
    }
    callback.onRouteDrawn(drawnPoints)

    return marker
}


/**
 * needClear lets the caller keep existing overlays, such as a driver marker, while redrawing the
 * route.
 */
fun GoogleMap.drawRouteRunning(
    overviewPolyline: String,
    context: Context,
    routePoints: List<LatLng>,
    callback: DrawRouteCallback,
    needClear: Boolean,
    needCenter: Boolean
): MutableList<Marker> {
    val markers = mutableListOf<Marker>()
    if (needClear) {
        this.clear()
    }
    if (routePoints.size > 1) {
        markers.add(displayRoutePoint(
            this,
            routePoints.first(),
            R.drawable.ic_map_route_point_first
        ))

        displayIntermediatePoints(this, routePoints)

        markers.add(displayRoutePoint(
            this,
            routePoints.last(),
            R.drawable.ic_map_route_point_last
        ))

        // Unlike the create-order path, the line is added statically in graphite, and the callback
        // also receives the Polyline object.
        val drawnPoints = drawRouteWithCallback(
            overviewPolyline,
            this,
            context.getColorByRes(R.color.graphite),
            context.getDimens(R.dimen.width_route).toFloat(),
            callback
        )

        if (needCenter) {
            centerToRoute(drawnPoints)
        }

        callback.onRouteDrawn(drawnPoints)
    } else if (routePoints.isNotEmpty()) {
        val position = routePoints.first()
        markers.add(displayRoutePoint(this, position, R.drawable.ic_map_route_point_first))
        if (needCenter) {
            moveCamera(CameraUpdateFactory.newLatLng(position))
        }
    }
    return markers
}

/**
 * Adds only a start marker and, when the string is non-empty, a line in the route color. Nothing
 * is reported to a callback and the camera is not moved.
 */
fun GoogleMap.drawRouteSearching(overviewPolyline: String, context: Context, startRoutePoint: LatLng) {
    displayRoutePoint(this, startRoutePoint, R.drawable.ic_map_route_point_first)

    if (overviewPolyline.isNotEmpty()) {
        drawPolyline(overviewPolyline, this, context.getColorByRes(R.color.route),
            context.getDimens(R.dimen.width_route).toFloat())
    }
}

fun includePolyline(pathPoints: List<LatLng>, builder: LatLngBounds.Builder) {
    pathPoints.forEach {
        builder.include(it)
    }
}

/**
 * Acts on the singleton animator, so it stops whichever route animation that instance is running.
 */
fun stopRouteDrawingAnimation() {
    MapRouteAnimator.getInstance().stopAnimation()
}

/**
 * Returns the decoded points so the caller can report and frame the same line that is being
 * animated.
 */
private fun animateRouteOnMap(overviewPolyline: String, map: GoogleMap, context: Context): List<LatLng> {
    val line = decodeOverviewPolyline(overviewPolyline)
    MapRouteAnimator.getInstance().animateRoute(map, line, context)
    map.centerToRoute(line)
    return line
}

private fun drawRouteWithCallback(
    overviewPolyline: String,
    map: GoogleMap,
    @ColorInt color: Int,
    @Dimension thickness: Float,
    callback: DrawRouteCallback
): List<LatLng> {
    val line = decodeOverviewPolyline(overviewPolyline)
    val options = buildPolylineOptions(line, color, thickness)
    val polyline = map.addPolyline(options)
    callback.onPolylineCreated(polyline)
    return line
}

private fun drawPolyline(
    overviewPolyline: String,
    map: GoogleMap,
    @ColorInt color: Int,
    @Dimension thickness: Float
): List<LatLng> {
    val line = decodeOverviewPolyline(overviewPolyline)
    val options = buildPolylineOptions(line, color, thickness)
    map.addPolyline(options)
    return line
}

private fun decodeOverviewPolyline(overviewPolyline: String) = decodePolyline(overviewPolyline)

private fun buildPolylineOptions(
    line: List<LatLng>,
    @ColorInt color: Int,
    @Dimension thickness: Float
): PolylineOptions {
    val polylineOptions = PolylineOptions()
    polylineOptions.addAll(line)
    polylineOptions.color(color)
    polylineOptions.width(thickness)
    return polylineOptions
}

// Decodes an encoded polyline string (5-bit chunks, 1e5 precision) into points.
private fun decodePolyline(encoded: String): ArrayList<LatLng> {
    val poly = ArrayList<LatLng>()
    var index = 0
    val len = encoded.length
    var lat = 0
    var lng = 0

    while (index < len) {
        var b: Int
        var shift = 0
        var result = 0
        do {
            // Subtracting 63 maps each character to a 6-bit chunk. The low 5 bits are data,
            // shifted left 5 more bits per chunk. Bit 0x20 means another chunk follows; for
            // example, '?' (code 63) gives 0 and ends the value.
            b = encoded[index++].code - 63
            result = result or (b and 0x1f shl shift)
            shift += 5
        } while (b >= 0x20)
        // Bit 0 holds the sign. For example, result 3 gives the inverse of 1, which is -2, and
        // result 2 gives 1. Each value is a delta added to the previous latitude.
        lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
        shift = 0
        result = 0
        do {
            b = encoded[index++].code - 63
            result = result or (b and 0x1f shl shift)
            shift += 5
        } while (b >= 0x20)
        lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1

        // Coordinates are integers scaled by 1e5, so a running lat of 3850000 becomes 38.5
        // degrees.
        val p = LatLng(lat.toDouble() / 1E5, lng.toDouble() / 1E5)
        poly.add(p)
    }
    return poly
}

private fun buildRouteBounds(pathPoints: List<LatLng>): LatLngBounds {
    val builder = LatLngBounds.Builder()
    includePolyline(pathPoints, builder)
    return builder.build()
}

/**
 * Lists of two or fewer points have no middle stops. subList(1, size - 1) skips both ends, so
 * three points mark only index 1.
 */
private fun displayIntermediatePoints(map: GoogleMap, routePoints: List<LatLng>) {
    if (routePoints.size > 2) {
        routePoints.subList(1, routePoints.size - 1)
            .forEach {
                displayRoutePoint(map, it, R.drawable.ic_map_route_point_next)
            }
    }
}
