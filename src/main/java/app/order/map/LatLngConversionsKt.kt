/*
 * Converts Coordinates into a Maps LatLng with the same lat and lng.
 */
package app.order.map

import app.tooltip.Coordinates
import com.google.android.gms.maps.model.LatLng

public fun Coordinates.toLatLng(): LatLng {
    return LatLng(lat, lng)
}
