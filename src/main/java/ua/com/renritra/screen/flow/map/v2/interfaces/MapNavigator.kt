/*
 * Camera-centering commands for the user, route and driver locations, plus a GPS tracking request.
 */
package ua.com.renritra.screen.flow.map.v2.interfaces

interface MapNavigator {
    fun centerToMyLocation()
    fun centerToRouteLocation()
    fun centerToDriverLocation()
    fun requestGpsTracking()
}
