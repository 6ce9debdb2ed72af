/*
 * Callback contract that reports a drawn route as LatLng points and hands over the Polyline
 * created on the map.
 */
package ua.com.renritra.screen.flow.map.v2.interfaces

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline

interface DrawRouteCallback {
    fun onRouteDrawn(route: List<LatLng>)
    fun onPolylineCreated(polyline: Polyline)
}
