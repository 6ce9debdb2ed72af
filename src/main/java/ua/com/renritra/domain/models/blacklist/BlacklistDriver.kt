/*
 * Immutable driver profile record with rating and ride count; vehicle, avatar and registration
 * date may be null.
 */
package ua.com.renritra.domain.models.blacklist

import app.ride.Vehicle
import java.util.Date

data class BlacklistDriver(
    val id: String,
    val name: String,
    val rate: Float,
    val ridesCount: Int,
    val disabilityType: String,
    val productType: String,
    val vehicle: Vehicle?,
    val avatarUrl: String?,
    val registeredAt: Date? = null
)
