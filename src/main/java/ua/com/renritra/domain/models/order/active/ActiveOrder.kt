/*
 * Holds one active order with its driver, vehicle, riders and cost, and derives route and
 * pickup-timing facts from its parameters.
 */
package ua.com.renritra.domain.models.order.active

import java.util.Date

import ua.com.renritra.domain.models.order.DeliveryDetails

data class ActiveOrder(
  val parameters: OrderParameters,
  val UID: String,
  val status: String,
  val creationTime: Date,
  val cancelReason: String? = null,
  val invalidPaymentReason: String? = null,
  val driver: Driver? = null,
  val vehicle: Vehicle? = null,
  val idle: Idle? = null,
  val riders: List<OrderRider>? = null,
  val cost: ActiveOrderCost? = null,
  val estimates: TrafficEstimates? = null,
  val createdBy: CreatedBy? = null,
  val paymentMethodId: String,

  @Transient val realOrderUid: String? = null,

  @Transient val sharedTrip: Boolean? = false,

  val paymentType: String? = null,

  @Transient val expiryAge: Int? = null,
  @Transient val discount: Discount? = null,

  @Transient val delivery: DeliveryDetails? = null,

  @Transient val isNeedUpdatePlannedPoolOrder: Boolean = false,

  @Transient val haveTimeToNextOrder: Boolean = false
) {
  /**
   * True only for exactly one route point; a null route or point list gives false.
   */
  fun isAroundTown(): Boolean = parameters.route?.routePoints?.size == 1

  /**
   * Milliseconds until feed time, negative once it has passed; with no feed time, 0 minus now
   * gives a large negative value.
   */
  fun timeToPickup(): Long = (parameters.feedTime?.time ?: 0L) - System.currentTimeMillis()
}
