/*
 * Adds markers to a GoogleMap: route stops get an EtaMarkerView rendered to a bitmap and labelled
 * with a duration, and other markers use drawable resources. The marker-list helpers remove every
 * tracked marker before refilling the same caller-owned list.
 */
package map.marker

import android.annotation.SuppressLint
import android.content.Context
import app.address.UIAddress
import app.di2.StringIds
import app.localization.LocalizedStrings
import app.map.toLatLng
import app.map.toTimedPoint
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import eta.marker.EtaMarkerView

fun GoogleMap.createRouteMarker(
    context: Context,
    routePoint: UIAddress,
    selected: Boolean,
    onMarkerReady: (MarkerHolder) -> Unit
) {
    val timedPoint = routePoint.toTimedPoint()
    // When the point has no duration, the callback is never invoked and no marker is added.
    timedPoint.getDuration()?.let {
        onMarkerReady(addLabeledMarker(context, routePoint.toLatLng(), it.toLong(), selected))
    }
}

@SuppressLint("RestrictedApi")
private fun GoogleMap.addLabeledMarker(
    context: Context,
    position: LatLng,
    number: Long,
    selected: Boolean
): MarkerHolder {
    val customMarker = EtaMarkerView(context).apply {
        bindEtaText(number.toString(), LocalizedStrings.getLocalizedString(context, StringIds.markerLabel))
        setMarkerType(selectMarkerType(selected))
    }

    val bitmapDescriptor =
        BitmapDescriptorFactory.fromBitmap(customMarker.toBitmap())

    // Bottom-centre anchoring puts the bitmap's lower edge on the position, and z-index 1 draws it
    // above markers left at the default 0.
    val markerOptions = MarkerOptions()
        .position(position)
        .anchor(0.5f, 1.0f)
        .zIndex(1.0f)
        .icon(bitmapDescriptor)

    val addedMarker = addMarker(markerOptions)

    // Wraps the same descriptor in the variant that matches selected, so callers can tell how the
    // marker was drawn.
    val iconState = createIconState(selected, bitmapDescriptor)

    return MarkerHolder(addedMarker, iconState)
}

fun GoogleMap.addResourceMarker(routePoint: LatLng, drawableRes: Int): Marker? {
    val markerOptions = MarkerOptions()
        .position(routePoint)
        .icon(BitmapDescriptorFactory.fromResource(drawableRes))

   return addMarker(markerOptions)
}

private fun createIconState(selected: Boolean, bitmapDescriptor: BitmapDescriptor): MarkerIcon.BitmapIcon {
    return if (selected) {
        MarkerIcon.BitmapIcon.SelectableIcon.SelectedIcon(bitmapDescriptor)
    } else {
        MarkerIcon.BitmapIcon.PlainIcon.PlainBitmapIcon(bitmapDescriptor)
    }
}

private fun selectMarkerType(selected: Boolean) = if (selected) {
    EtaMarkerView.EtaMarkerType.defaultType
} else {
    EtaMarkerView.EtaMarkerType.alternateType
}

/**
 * Returns null and adds nothing when the feature has no location; index is passed as the drawable
 * resource id, and the icon is centred on the point.
 */
private fun GoogleMap.addHolidayMarker(
    holidayMapMarker: CarFeature
) = holidayMapMarker.location?.let { location ->
    addMarker(
        MarkerOptions()
            .position(location)
            .icon(BitmapDescriptorFactory.fromResource(holidayMapMarker.index))
            .anchor(0.5f, 0.5f)
    )
}

fun removeMarkers(markers: MutableList<Marker>?) {
    markers?.iterator()?.run {
        forEach {
            it.remove()
        }
    }
    // Clearing after removal stops the list from holding markers already taken off the map; a null
    // list makes the whole call a no-op.
    markers?.clear()
}

fun GoogleMap.replaceMarkers(mapMarkers: List<CarFeature>, markers: MutableList<Marker>?) {
    // An empty feature list leaves the existing markers in place; features without a location are
    // skipped and not added to the list.
    if (mapMarkers.isNotEmpty()) {
        removeMarkers(markers)
        mapMarkers.forEach {
            val marker = addHolidayMarker(it)
            marker?.let { holidayMark -> markers?.add(holidayMark) }
        }
    }
}
