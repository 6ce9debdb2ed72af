/*
 * Holds whether an order is a refill, its delivery option and optional insurance data.
 */
package delivery.order

import app.address.OrderOptions
import app.home.InsuranceData

internal data class DeliveryState(
    val refill: Boolean,
    val delivery: OrderOptions.Delivery,
    val deliveryInsuranceData: InsuranceData?,
)
