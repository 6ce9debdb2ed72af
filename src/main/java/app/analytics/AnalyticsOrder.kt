/*
 * Data class holding one order's details: route point count, payment, evvaRia, car class and
 * services strings, several boolean flags, price change amount, cost with currency, route ends and
 * city id.
 */
package app.analytics

data class AnalyticsOrder(
    val routePoints: Int,
    val paymentType: String,
    val evvaRia: String,
    val entrance: Boolean,
    val plannedTrip: Boolean,
    val classAuto: String,
    val services: String,
    val comment: Boolean,
    val priceChanged: Boolean,
    val priceChangeAmount: Double,
    val cost: Float,
    val currency: String,
    val routeStart: String,
    val routeFinish: String,
    val cityId: Int,
    val cancelReason: String = "",
)
