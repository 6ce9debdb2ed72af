/*
 * Holds only the last route point's address name, which may be null.
 */
package app.ride

data class RouteInfo(
    val lastRoutePointAddressName: String?,
)
