package app.maps

import e5.c_2

/**
 * Both fields default to null, so a missing "lat" or "lng" key leaves that coordinate null.
 */
data class GoogleLatLng(
    @c_2("lat")
    var lat: Double? = null,
    @c_2("lng")
    var lng: Double? = null,
)
