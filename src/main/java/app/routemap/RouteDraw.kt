/*
 * Draws routes on a GoogleMap. Encoded polyline strings are decoded into LatLng lists, start,
 * waypoint and finish markers are added, and the path is drawn as a plain polyline, a two-colour
 * styled line, or through the MapRouteAnimator singleton. Most public entry points decode once and
 * give that same path to the drawing step, the camera step and MapStateListener.onRouteReady.
 * Camera fitting goes through centerToRoute, which either centers on one point or fits bounds, and
 * retries after map load if the animation throws. Only drawRoute clears the map first; the others
 * draw on top of what is already shown.
 */
package app.routemap

import android.content.Context
import androidx.annotation.ColorInt
import app.di2.ColorResources
import app.resources.DimenIds as DimenResources
import app.di2.DrawableIds
import app.address.PickupPoint
import app.map.MapRouteUtils
import app.ui.ext.getColorCompat
import app.ui.ext.getDimenPixelSize
import app.ui.ratingColor
import app.ui.ratingTextColor
import callback.MapStateListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import map.marker.MarkerUtils
import ua.com.renritra.base.presentation.util.map.animator.MapRouteAnimator

/**
 * Only reached with two or more points, because LatLngBounds.Builder cannot build bounds from an
 * empty list.
 */
private fun boundsOf(
    pathPoints: List<LatLng>,
): LatLngBounds? {
    return LatLngBounds.Builder().apply {
        includeAllPoints(pathPoints, this)
    }.build()
}

/**
 * Adds every point to a caller-supplied builder, so the bounds can be extended with other points
 * before build.
 */
fun includeAllPoints(
    pathPoints: List<LatLng>,
    builder: LatLngBounds.Builder,
) {
    pathPoints.forEach { point ->
        builder.include(point)
    }
}

private fun GoogleMap.addIntermediateMarkers(
    pathPoints: List<LatLng>,
) {
    // The first and last points get start and finish markers elsewhere, so only the interior gets
    // waypoints: with 4 points, indices 1 and 2 are marked, and with 2 or fewer none are.
    if (pathPoints.size > 2) {
        pathPoints.subList(1, pathPoints.size - 1).forEach { point ->
            MarkerUtils.addResourceMarker(
                map = this,
                loc = point,
                resId = DrawableIds.waypointMarker,
            )
        }
    }
}

private fun GoogleMap.animateCameraToRoute(
    pathPoints: List<LatLng>,
) {
    // An empty list leaves the camera alone. One point recenters without changing zoom. Two or
    // more points fit their bounds with 60 px padding, all over 500 ms.
    if (pathPoints.isNotEmpty()) {
        if (pathPoints.size == 1) {
            this.animateCamera(
                CameraUpdateFactory.newLatLng(pathPoints[0]),
                500,
                null,
            )
        } else {
            boundsOf(pathPoints)?.also { bounds ->
                this.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60), 500,
                    null)
            }
        }
    }
}

fun GoogleMap.centerToRoute(
    pathPoints: List<LatLng>,
) {
    // If the camera animation throws, the error is not propagated; the same animation is instead
    // registered to run from the map-loaded callback.
    runCatching {
        animateCameraToRoute(
            pathPoints = pathPoints,
        )
    }.onFailure {
        // Only set when the first animation threw.
        this.setOnMapLoadedCallback {
            animateCameraToRoute(
                pathPoints = pathPoints,
            )
        }
    }
}

private fun decodePolyline(
    encodedPath: String,
): List<LatLng> {
    // An empty string gives an empty list, and a string that ends in the middle of a value throws
    // when indexing past its end.
    val len = encodedPath.length

    var index = 0
    // lat and lng are running sums in units of 1e-5 degrees, because each encoded value is a delta
    // from the previous point.
    var lat = 0
    var lng = 0
    val path: MutableList<LatLng> = ArrayList()

    while (index < len) {
        var result = 0
        var shift = 0
        var b: Int
        do {
            // Each character minus 63 gives a 6-bit chunk whose low 5 bits are data; bit 0x20 set
            // means another chunk follows.
            b = encodedPath[index++].code - 63
            result = result or ((b and 0x1f) shl shift)
            // Chunks are least significant first, so each one lands 5 bits above the previous one.
            shift += 5
        } while (b >= 0x20)
        // The low bit carries the sign. For example, result 4 gives +2, and result 3 gives (3 shr
        // 1).inv() = -2.
        lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1

        result = 0
        shift = 0
        do {
            b = encodedPath[index++].code - 63
            result = result or ((b and 0x1f) shl shift)
            shift += 5
        } while (b >= 0x20)
        lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1

        // Scales the integer sums back to degrees: 3850000 becomes 38.5.
        path.add(LatLng(lat / 100000.0, lng / 100000.0))
    }
    return path
}

private fun GoogleMap.animateRoute2(
    overviewPolyline: String,
    context: Context,
): List<LatLng> {
    // The decoded path is handed to the animator, the camera is fitted to it, and it is returned
    // to the caller.
    return decodePolyline(overviewPolyline).also { path ->
        MapRouteAnimator.getInstance().animateRoute(this, path, context)
        centerToRoute(
            pathPoints = path,
        )
    }
}

fun GoogleMap.showRoute(
    context: Context,
    pathPoints: List<LatLng>,
) {
    // Padding is set before the camera update, so the fitted route lies inside the padded area.
    MapRouteUtils.setMapPadding(this, context)
    this.centerToRoute(
        pathPoints = pathPoints,
    )
}

private fun GoogleMap.addRoutePolyline(
    overviewPolyline: String,
    @ColorInt color: Int,
    width: Float,
    callback: MapStateListener,
): List<LatLng> {
    // The added Polyline is passed to callback.onPolylineAdded, and the decoded path is returned.
    return decodePolyline(overviewPolyline).also { path ->
        this.addPolyline(
            buildPolylineOptions(
                path,
                color,
                width,
            ),
        ).also { polyline ->
            callback.onPolylineAdded(polyline)
        }
    }
}

private fun GoogleMap.drawPolyline(
    overviewPolyline: String,
    @ColorInt color: Int,
    width: Float,
): List<LatLng> {
    // Same as addRoutePolyline, but the Polyline is neither returned nor reported, so only
    // clearing the map removes it.
    return decodePolyline(overviewPolyline).also { path ->
        this.addPolyline(
            buildPolylineOptions(
                path,
                color,
                width,
            ),
        )
    }
}

private fun createPatternOptions(
    width: Float,
): PolylineOptions {
    // Carries only width, round caps and the joint type; StyledRouteBuilder receives the points
    // and colours separately.
    val patternOptions = PolylineOptions()
    patternOptions.width(width)
    patternOptions.startCap(RoundCap())
    patternOptions.endCap(RoundCap())
    patternOptions.jointType(2)
    return patternOptions
}

private fun buildPolylineOptions(
    path: List<LatLng>,
    @ColorInt color: Int,
    width: Float,
): PolylineOptions {
    // Unlike createPatternOptions, this sets no caps or joint type.
    return PolylineOptions().also { options: PolylineOptions ->
        options.addAll(path)
        options.color(color)
        options.width(width)
    }
}

fun stopRouteAnimation() {
    // Stops the animation that animateRoute2 started on the shared animator.
    MapRouteAnimator.getInstance().stopAnimation()
}

private fun GoogleMap.addStyledPolyline(
    overviewPolyline: String,
    @ColorInt innerColor: Int,
    @ColorInt outerColor: Int,
    width: Float,
): List<LatLng> {
    return decodePolyline(overviewPolyline).also { path ->
        val patternOptions = createPatternOptions(width)
        // Unlike addRoutePolyline, nothing is reported to a MapStateListener here, and the
        // after-draw callback does nothing.
        StyledRouteBuilder(this)
            .withOptions(patternOptions)
            .innerColor(innerColor)
            .outerColor(outerColor)
            .draw(
                points = path,
                afterDraw = NoOpCallback,
            )
    }
}

fun GoogleMap.drawRoute(
    overviewPolyline: String,
    context: Context,
    routePoints: List<LatLng>,
    callback: MapStateListener,
): List<Marker> {
    // Clears everything on the map first. Only the start and finish markers are collected into the
    // returned list; waypoint markers are not.
    return mutableListOf<Marker>().also { markers ->
        this.clear()
        if (routePoints.size > 1) {
            MarkerUtils.addResourceMarker(
                map = this,
                loc = routePoints[0],
                resId = DrawableIds.startMarker,
            )?.also { marker ->
                markers.add(marker)
            }

            this.addIntermediateMarkers(
                pathPoints = routePoints,
            )

            MarkerUtils.addResourceMarker(
                map = this,
                loc = routePoints[routePoints.size - 1],
                resId = DrawableIds.finishMarker,
            )?.also { marker ->
                markers.add(marker)
            }

            // With an empty encoded polyline, no line is drawn here, and the raw route points
            // serve as the path given to the callback and camera.
            val path = if (overviewPolyline.isNotEmpty()) {
                this.animateRoute2(
                    overviewPolyline = overviewPolyline,
                    context = context,
                )
            } else {
                routePoints
            }

            // The listener gets the path before the camera padding and fit are applied.
            callback.onRouteReady(path)

            this.showRoute(
                context = context,
                pathPoints = path,
            )
        } else if (routePoints.isNotEmpty()) {
            // A single point gets only a start marker, and the camera jumps to it without
            // animation. An empty list leaves a cleared map and returns an empty list.
            val point = routePoints[0]
            MarkerUtils.addResourceMarker(
                map = this,
                loc = point,
                resId = DrawableIds.startMarker,
            )?.also { marker ->
                markers.add(marker)
            }
            MapRouteUtils.setMapPadding(this, context)
            this.moveCamera(CameraUpdateFactory.newLatLng(point))
        }
    }
}

fun GoogleMap.drawRouteWithDriver(
    overviewPolyline: String?,
    driverLocation: LatLng,
) {
    // Draws nothing and only moves the camera. The driver location is appended so that the fitted
    // bounds include it; an empty polyline string leaves one point, so the camera just centers on
    // the driver. A null polyline does nothing.
    overviewPolyline?.let { polyline ->
        val routePoints = decodePath(overviewPolyline = polyline)
            .toMutableList()
        routePoints.add(driverLocation)
        this.centerToRoute(
            pathPoints = routePoints,
        )
    }
}

private fun decodePath(
    overviewPolyline: String,
): List<LatLng> {
    return decodePolyline(
        encodedPath = overviewPolyline,
    )
}

fun GoogleMap.drawRouteStyled(
    overviewPolyline: String,
    context: Context,
    routePoints: List<LatLng>,
    callback: MapStateListener,
    fitCamera: Boolean,
    styleIndex: Int? = null,
): List<Marker> {
    // The map is not cleared here, so earlier drawings stay.
    return mutableListOf<Marker>().also { markers ->
        if (routePoints.size > 1) {
            MarkerUtils.addResourceMarker(
                map = this,
                loc = routePoints[0],
                resId = DrawableIds.startMarker,
            )?.also { marker ->
                markers.add(marker)
            }

            this.addIntermediateMarkers(
                pathPoints = routePoints,
            )

            MarkerUtils.addResourceMarker(
                map = this,
                loc = routePoints[routePoints.size - 1],
                resId = DrawableIds.finishMarker,
            )?.also { marker ->
                markers.add(marker)
            }

            // A null styleIndex gives a plain route-coloured polyline reported to the callback.
            // Any other index takes its inner and outer colours from ratingTextColor and
            // ratingColor for that index.
            val path = if (styleIndex == null) {
                this.addRoutePolyline(
                    overviewPolyline = overviewPolyline,
                    color = getColorCompat(context, ColorResources.routeColor),
                    width = getDimenPixelSize(context, DimenResources.routeWidth),
                    callback = callback,
                )
            } else {
                this.addStyledPolyline(
                    overviewPolyline = overviewPolyline,
                    innerColor = getColorCompat(context,
                        ratingTextColor(styleIndex)),
                    outerColor = getColorCompat(context,
                        ratingColor(styleIndex)),
                    width = getDimenPixelSize(context, DimenResources.routeWidth),
                )
            }

            // An empty encoded polyline decodes to no points, so a point-less line is added and
            // centerToRoute leaves the camera alone.
            if (fitCamera) {
                this.centerToRoute(
                    pathPoints = path,
                )
            }
            callback.onRouteReady(path)
        } else if (routePoints.isNotEmpty()) {
            val point = routePoints[0]
            MarkerUtils.addResourceMarker(
                map = this,
                loc = point,
                resId = DrawableIds.startMarker,
            )?.also { marker ->
                markers.add(marker)
            }
            // As in drawRoute, a single point gets only a start marker, but the camera moves only
            // when fitCamera is set.
            if (fitCamera) {
                this.moveCamera(CameraUpdateFactory.newLatLng(point))
            }
        }
    }
}

fun GoogleMap.focusOnStart(
    pathPoints: List<LatLng>,
    context: Context,
    useMapPadding: Boolean,
) {
    // Throws on an empty list.
    val startPoint = pathPoints[0]
    if (useMapPadding) {
        // Padding is chosen before the animation, so the zoom-17 view of the start is framed
        // within it.
        MapRouteUtils.setMapPadding(this, context)
    } else {
        MapRouteUtils.setDefaultPadding(this, context)
    }
    this.animateCamera(
        CameraUpdateFactory.newLatLngZoom(startPoint, 17F),
        500,
        null,
    )
}

fun GoogleMap.showRouteWithMarker(
    overviewPolyline: String,
    context: Context,
    routePoints: List<PickupPoint>,
    callback: MapStateListener,
    fitCamera: Boolean,
): Marker? {
    // Requires at least one pickup point; only the first is used, and the returned marker may be
    // null.
    val startMarker: Marker? = MarkerUtils.addResourceMarker(
        map = this,
        loc = routePoints[0].latLng,
        resId = DrawableIds.startMarker,
    )

    // The listener receives both the added Polyline and the decoded path, with the camera fitted
    // in between when fitCamera is set.
    this.addRoutePolyline(
        overviewPolyline = overviewPolyline,
        color = getColorCompat(context, ColorResources.routeColor),
        width = getDimenPixelSize(context, DimenResources.routeWidth),
        callback = callback,
    ).also { path ->
        if (fitCamera) {
            this.centerToRoute(
                pathPoints = path,
            )
        }
        callback.onRouteReady(path)
    }

    return startMarker
}

fun GoogleMap.showRoutePreview(
    overviewPolyline: String,
    context: Context,
    startRoutePoint: LatLng,
) {
    // The marker is not kept. With an empty encoded polyline only this marker is drawn, and the
    // camera never moves.
    MarkerUtils.addResourceMarker(
        map = this,
        loc = startRoutePoint,
        resId = DrawableIds.startMarker,
    )

    if (overviewPolyline.isNotEmpty()) {
        this.drawPolyline(
            overviewPolyline = overviewPolyline,
            color = getColorCompat(context, ColorResources.routeColor),
            width = getDimenPixelSize(context, DimenResources.routeWidth),
        )
    }
}
