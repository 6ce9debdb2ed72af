/*
 * Labels a route by its first point's full address; an empty route throws NoSuchElementException.
 */
package app.ui

import app.order4.Route
import app.util.formatFullAddress

fun Route.formatFirstItemLabel(): String? {
    return routePoints.first().formatFullAddress()
}
