/*
 * Inputs for costing a fare; the nullable amounts are var and may be reassigned after
 * construction.
 */
package app.delivery

import ul.DeliveryFareRoute
import ul.DeliveryPaymentMethod

data class DeliveryOrderCostParams(
    val fareId: String,
    val route: DeliveryFareRoute,
    val paymentMethod: DeliveryPaymentMethod,
    val toDoor: Boolean,
    var agreedAmount: Int?,
    var extraCost: Int?,
    var initialExtraCost: Int?,
    val cityId: Int

)
