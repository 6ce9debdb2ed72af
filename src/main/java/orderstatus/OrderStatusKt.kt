package orderstatus

import app.order.model.DeliveryActiveOrder
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

// The order's status read as the active-order screen names its phases (the same status values
// app.ride.support reads).

fun RideHailingActiveOrder.isDriverFound(): Boolean = status == "accepted"

fun RideHailingActiveOrder.isDriverOnTheWay(): Boolean = status == "accepted"

fun RideHailingActiveOrder.isDriverArrived(): Boolean = status == "arrived"

fun RideHailingActiveOrder.isInProgress(): Boolean = status == "running"

fun RideHailingActiveOrder.isCanceledByUser(): Boolean = status == "canceled" && cancelReason == "client"

fun RideHailingActiveOrder.isCanceledBySystem(): Boolean = status == "canceled" && cancelReason != "client"

/** The search ran out without a driver. */
fun RideHailingActiveOrder.isSearchFinished(): Boolean = status == "canceled" && cancelReason == "timeout_expired"

fun RideHailingActiveOrder.isFinished(): Boolean = status == "completed" || status == "canceled"

fun RideHailingActiveOrder.isTerminated(): Boolean = isFinished() || isArchived

fun RideHailingActiveOrder.price(): Int = cost?.totalCost?.toInt() ?: 0

fun RideHailingActiveOrder.currencySymbol(): String = cost?.currencySymbol ?: ""

/** The delivery order's survey is offered once a courier has taken the order, as the ride's is once the driver is found. */
fun DeliveryActiveOrder.isFeedbackAvailable(): Boolean = status == "accepted"
