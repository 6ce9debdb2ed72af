/*
 * Immutable driver profile with nullable contact details, rating statistics and a disability type
 * kept as raw text.
 */
package ua.com.renritra.domain.models.order.active

import java.util.Date

data class Driver(
    val uid: String,
    val name: String?,
    val phone: String?,
    val rating: Float,
    val marksCount: Int,
    val avatarUrl: String?,
    val disabilityType: String,
    val registeredAt: Date?,
    val completedOrders: Int?,
    val hasProcessingOrders: Boolean
) {
    /**
     * The answer comes wholly from DisabilityType.isDisabilityType applied to the stored string.
     */
    fun hasHearingDisabilities() = DisabilityType.isDisabilityType(disabilityType)
}
