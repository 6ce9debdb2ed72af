/*
 * Keeps a caller-owned list of driver markers on a Google map in step with the latest driver
 * locations, and rebuilds the pickup point markers. updateDriverMarkers drives the driver side. It
 * first drops markers whose tag matches no current driver id, then adds markers for drivers that
 * have none, then passes markers whose position differs from their driver's coordinates to
 * MarkerAnimator. Each driver marker carries the driver id as its tag, and all matching depends on
 * that.
 */
package app.map.markers

import android.graphics.Bitmap
import android.location.Location
import ua.com.renritra.domain.models.location.DriverLocation
import app.driver.DriversLocation
import app.map.animation.MarkerAnimator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import map.marker.removeMarkers
import ua.com.renritra.R

/**
 * The tag is cast to String, and first throws when no driver has that id, so this is only safe for
 * markers that intersect has already matched to a driver.
 */
private fun Marker.updateMarkerData(drivers: List<DriverLocation>) {
    MarkerAnimator.update(this, drivers.findDriverByTag(tag as String))
}

private fun createLocation(lat: Double, lng: Double) =
    Location("SERVER").apply {
        latitude = lat
        longitude = lng
    }

private fun addMarkers(drivers: List<DriverLocation>, googleMap: GoogleMap?, markerList: MutableList<Marker>, bitmapForIcon: Bitmap) {
    googleMap?.let {
        // A driver whose addMarker call returns null gets no list entry, so the next update treats
        // it as new again.
        drivers.forEach { addDriverMarker(googleMap, it, bitmapForIcon)?.let(markerList::add) }
    }
}

private fun List<DriverLocation>.findDriverByTag(tag: String) = first { tag == it.id }

/**
 * Returns metres via Location.distanceTo, with both points wrapped in throwaway Location objects.
 */
fun distanceBetween(prevLatLng: LatLng, newLatLng: LatLng) = with(prevLatLng) {
    createLocation(latitude, longitude).distanceTo(createLocation(newLatLng.latitude, newLatLng.longitude))
}

/**
 * The tag is set only when a marker is created. The centre anchor makes the bearing rotation spin
 * the icon about the driver's point.
 */
private fun addDriverMarker(googleMap: GoogleMap, driverLocation: DriverLocation, bitmapForIcon: Bitmap): Marker? =
    googleMap.addMarker(BitmapDescriptorFactory.fromBitmap(bitmapForIcon).run {
        val latLng = LatLng(driverLocation.lat, driverLocation.lng)
        MarkerOptions()
                .position(latLng)
                .rotation(driverLocation.bearing.toFloat())
                .draggable(false)
                .icon(this)
                .zIndex(1f)
                .anchor(0.5f, 0.5f)
    })?.also { it.tag = driverLocation.id }

/**
 * Drivers whose id matches no marker tag. With an empty marker list, every driver counts as new.
 */
private fun List<DriverLocation>.getNewDrivers(markers: List<Marker>) = filter { location ->
    markers.none { it.tag == location.id }
}

/**
 * Not a set intersection. It keeps only markers that match a driver and whose position is not
 * exactly equal to that driver's, using exact double comparison, so any tiny change counts.
 */
private fun List<Marker>.intersect(drivers: List<DriverLocation>) = filter { marker ->
    drivers.any {
        // Either latitude or longitude differing marks the driver as moved.
        marker.tag == it.id && (marker.position.latitude != it.lat || marker.position.longitude != it.lng)
    }
}

/**
 * Removes stale markers from the map, then refills the same list in place so the caller's
 * reference sees the result. For example, markers tagged a, b, c with drivers a, c: b is removed
 * from the map and the list becomes [a, c].
 */
private fun MutableList<Marker>.removeFrom(driverLocations: List<DriverLocation>) {
    map { marker ->
        if (driverLocations.none { marker.tag == it.id }) {
            marker.remove()
            null
        } else {
            marker
        }
    }.let {
        clear()
        addAll(it.mapNotNull { it })
    }
}

fun updateDriverMarkers(driversLocation: DriversLocation, allDriversMarkers: MutableList<Marker>, googleMap: GoogleMap?, icon: Bitmap) {
    val currentDrivers = driversLocation.drivers

    // The order matters. Removal comes first, so new drivers are judged against the surviving
    // markers. The moved set is taken before adding, so freshly placed markers are not animated.
    allDriversMarkers.removeFrom(currentDrivers)
    val newDriversLocations = currentDrivers.getNewDrivers(allDriversMarkers)
    val existingCurrentMarkers = allDriversMarkers.intersect(currentDrivers)
    //Required only to add new markers
    addMarkers(newDriversLocations, googleMap, allDriversMarkers, icon)
    //Required only for update based on already added markers
    for (marker in existingCurrentMarkers) {
        marker.updateMarkerData(currentDrivers)
    }
}

/**
 * The point at selectedIndex gets the selected icon and every other point the unselected one. An
 * index of -1 leaves all unselected. When googleMap is null, no markers are added.
 */
fun updatePickupPointMarkers(pickupPoints: List<LatLng>, pickupPointMarkers: MutableList<Marker>, googleMap: GoogleMap?, selectedIndex: Int) {
    removeMarkers(pickupPointMarkers)
    pickupPoints.forEachIndexed { index, latLng ->
        googleMap?.addMarker(MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(
                        BitmapDescriptorFactory.fromResource(
                                if (index == selectedIndex) R.drawable.ic_restricted_pickup_sector_selected
                                else R.drawable.ic_restricted_pickup_sector_unselected
                        )
                )
        )?.let(pickupPointMarkers::add)
    }
}
