/*
 * Immutable order record with pickup and creation dates, status with optional cancel reason,
 * rating, payment, cost and route. Driver, vehicle, discount and user default to null, and the
 * order system defaults to RIDE.
 */
package app.history

import app.ride.OrderCost
import app.order4.OrderSystem
import ua.com.renritra.domain.models.order.Route
import app.city2.User
import app.address.PaymentMethod2
import app.ride.Discount
import java.util.Date

data class HistoryOrder(
  val id: String,
  val pickupTime: Date,
  val createdAt: Date,
  val status: String,
  val cancelReason: String?,
  val rating: Float,
  val paymentMethod: PaymentMethod2,
  val driver: HistoryDriver? = null,
  val cost: OrderCost,
  val route: Route,
  val vehicle: String? = null,
  val discount: Discount? = null,
  val currentUser: User? = null,
  val orderSystem: OrderSystem = OrderSystem.RIDE
)
