/*
 * A named point given by its latitude and longitude in degrees.
 */
package ua.com.renritra.domain.models.order.create

data class PointFareEstimates(
    val lat: Double,
    val lng: Double,
    val name: String
)
