package order.cancel

import orders.OrderSystem

/**
 * Parameters for CancelReasonsUseCase to determine which reasons to show
 */
data class CancelReasonsParam(
    val carType: String,
    val orderSystem: OrderSystem?
)
