/*
 * Helpers for showing a route on a Google map: converting route addresses to LatLng points and
 * pickup points, comparing and extending point lists, and positioning the camera and padding.
 * Address coordinates come from uiData.lat and uiData.lng, which both latLng and arePointsEqual
 * use. Padding values are in pixels, taken from dimension resources and the route marker
 * drawable's size.
 */
package app.map

import android.content.Context
import androidx.annotation.DimenRes
import app.address.PickupPoint
import app.address.UIAddress
import app.resources.DimenIds as DimenResources
import app.di2.DrawableIds
import app.mapper5.AddressMapper
import kotlin.math.roundToInt as toPixelInt
import app.order4.Route
import app.ui.ext.getDimenPixelSize
import app.ui.ext.getDrawableCompat
import app.util.toArrayList
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import ua.com.renritra.base.data.util.roundToMinutes

/**
 * Marker drawable height plus both marker offsets, in pixels; the non-null assertion throws if the
 * drawable cannot be loaded.
 */
private fun Context.getBottomPadding() =
    getDrawableCompat(DrawableIds.routeMarker)!!.intrinsicHeight.toFloat() +
            getDimenPixelSize(DimenResources.markerTopOffset) +
            getDimenPixelSize(DimenResources.markerBottomOffset)

/**
 * ETA is rounded to minutes only when present; a null eta gives a pickup point with a null time.
 */
fun UIAddress.toTimedPoint() =
    PickupPoint(latLng, eta?.let { roundToMinutes(it) })

val UIAddress.latLng get() = LatLng(uiData.lat, uiData.lng)

fun Route.toRoutePoints(): ArrayList<UIAddress> = AddressMapper().mapList(routePoints).toArrayList()

/**
 * Builds a new list with firstPoint at index 0; the passed routePoints list is not modified.
 */
fun prependPoint(firstPoint: UIAddress, routePoints: ArrayList<UIAddress>) =
    listOf(firstPoint).plus(routePoints).toArrayList()

/**
 * Compares only coordinates, position by position; other address data is ignored. For example,
 * lists [(50.4, 30.5)] and [(50.4, 30.5)] with different labels are equal, two empty lists are
 * equal, and lists of different sizes return false before any comparison.
 */
fun arePointsEqual(cached: ArrayList<UIAddress>, newList: ArrayList<UIAddress>): Boolean {
    if (cached.size != newList.size) return false
    val left = cached.iterator()
    val right = newList.iterator()
    val result = ArrayList<Boolean>(minOf(cached.size, newList.size))
    while (left.hasNext() && right.hasNext()) {
        val l = left.next()
        val r = right.next()
        result.add(
            l.uiData.lat == r.uiData.lat &&
                        l.uiData.lng == r.uiData.lng
        )
    }
    return !result.contains(false)
}

/**
 * Does nothing when latLng is null; otherwise it either zooms to zoom (17 by default) or keeps the
 * current zoom, and it animates over duration milliseconds only when withAnimation is true.
 */
fun GoogleMap.moveCamera(
    latLng: LatLng?,
    withZoom: Boolean = true,
    withAnimation: Boolean = false,
    zoom: Float = 17f,
    duration: Int = 300
) {
    latLng?.let {
        val update =
            if (withZoom) CameraUpdateFactory.newLatLngZoom(it, zoom)
            else CameraUpdateFactory.newLatLng(it)

        if (withAnimation) animateCamera(update, duration, null)
        else moveCamera(update)
    }
}

/**
 * Arguments are left, top, right, bottom: the marker space goes on top and the given dimension
 * goes at the bottom.
 */
fun GoogleMap.setMapPadding(context: Context, @DimenRes padding: Int = DimenResources.defaultMapPadding) =
    setPadding(0, context.getBottomPadding().toPixelInt(), 0, context.getDimenPixelSize(padding))

/**
 * Top padding is a fixed 100 pixels, not a resource value.
 */
fun GoogleMap.setDefaultPadding(context: Context) = setPadding(0, 100, 0, context.getDimenPixelSize(DimenResources.defaultPadding))
