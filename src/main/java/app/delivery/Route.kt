/*
 * Holds a route's distance, duration and overview polyline as a string.
 */
package app.delivery

class Route(val distance: Distance, val duration: Int, val overviewPolyline: String)
