/*
 * Derives a marker position, a marker name and an address from a MapEntity's ride-hailing and
 * delivery settings.
 */
package app.route.map

import app.address.UIAddress
import com.google.android.gms.maps.model.LatLng

// Each value prefers the ride-hailing settings and falls back to the delivery settings.

val MapEntity.destinationMarkerPosition: LatLng?
    get() = if (rideHailingOrderSettings.driverLocation != null) rideHailingOrderSettings.driverLocation else deliveryOrderSettings.driverLocation

/**
 * Unlike the other two values, an empty ride-hailing overviewPolyline also falls back, so an empty
 * string never wins over the delivery value.
 */
val MapEntity.destinationMarkerName: String
    get() = if(rideHailingOrderSettings.overviewPolyline?.isNotEmpty() == true) rideHailingOrderSettings.overviewPolyline!! else deliveryOrderSettings.overviewPolyline

val MapEntity.referenceValue: UIAddress?
    get() = if (rideHailingOrderSettings.startRoutePoint != null) rideHailingOrderSettings.startRoutePoint else deliveryOrderSettings.startRoutePoint
