/*
 * Holds a rider's name and phone plus a flag telling whether this is the current rider.
 */
package ua.com.renritra.domain.models.order.create

data class RiderParams(
    val name: String,
    val phone: String,
    val isCurrentRider: Boolean,
)
