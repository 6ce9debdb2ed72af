/*
 * Holds a car class type plus an optional driver gear type, null by default.
 */
package ua.com.renritra.domain.models.order.create

data class CarClass(
    val carClassType: String,
    val driverGearType: String? = null
)
