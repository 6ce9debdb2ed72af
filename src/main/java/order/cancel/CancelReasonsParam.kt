package order.cancel

import app.order4.OrderSystem

/**
 * Parameters for CancelReasonsUseCase to determine which reasons to show
 */
data class CancelReasonsParam(
    val carType: String,
    val orderSystem: OrderSystem?
)
