/*
 * Holds a route's list of Point values plus a comment and an entrance number.
 */
package ua.com.renritra.domain.models.order.create

data class Route(
    val comment: String,
    val entrance: Int,
    val points: List<Point>
)
