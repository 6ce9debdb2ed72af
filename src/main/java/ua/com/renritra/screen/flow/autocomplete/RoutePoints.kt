/*
 * Holds two separate string constants, one for the start route point and one for the finish route
 * point.
 */
package ua.com.renritra.screen.flow.autocomplete

object RoutePoints {
    const val SELECT_START_ROUTE_POINT = "SELECT_START_ROUTE_POINT"
    const val SELECT_FINISH_ROUTE_POINT = "SELECT_SELECT_FINISH_ROUTE_POINT"
}
