package app.ride

import java.util.Date
import ua.com.renritra.domain.models.order.active.DisabilityType

data class Driver(
    val uid: String,
    val name: String?,
    val phone: String?,
    val rating: Float,
    val avatarUrl: String?,
    val disabilityType: String?,
    val registeredAt: Date?,
    val completedOrders: Int?,
    val hasProcessingOrders: Boolean
) {
    /**
     * Delegates to DisabilityType so this check matches the one used for cost.
     */
    fun hasDisabilityType() = DisabilityType.isDisabilityType(disabilityType)
}
