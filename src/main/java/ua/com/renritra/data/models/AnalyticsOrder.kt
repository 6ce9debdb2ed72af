/*
 * Plain value holder for one order's route, payment, car class, options and price change.
 */
package ua.com.renritra.data.models

/**
 * Every field except cancelReason must be passed to the constructor.
 */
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
    val cancelReason: String = ""
)
