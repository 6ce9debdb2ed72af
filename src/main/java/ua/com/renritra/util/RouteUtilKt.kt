/*
 * Builds a domain Route from an order request and reads the full address of a route's last point.
 * extractRoute combines the driver comment, or an empty string, and the entrance with points
 * mapped for cityId.
 */
@file:JvmName("RouteUtilKt")

package ua.com.renritra.util

import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.order.Route
import app.order4.Route as OrderRoute
import app.util.formatFullAddress
import ua.com.renritra.domain.util.getFullAddress
import ua.com.renritra.models.UIOrderRequest
import ua.com.renritra.models.mapper.map.RoutePointMapper

fun UIOrderRequest.extractRoute(cityId: Int) = Route(
        orderCommentForDriver ?: "",
        entrance,
        extractRoutePoints(cityId)
)

fun UIOrderRequest.extractRoutePoints(cityId: Int): List<Address> =
        getAllExistsRoutePoints(false).map { RoutePointMapper(cityId).map(it) }

/**
 * last() throws NoSuchElementException when routePoints is empty.
 */
fun Route.getLastPointAddressName(): String =
        routePoints.last().getFullAddress()

fun OrderRoute.getLastPointAddressName(): String =
        routePoints.last().formatFullAddress()
