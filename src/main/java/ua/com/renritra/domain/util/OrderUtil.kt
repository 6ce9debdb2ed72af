/*
 * Extension predicates that classify ActiveOrder and HistoryOrder by comparing their status and
 * cancelReason strings with fixed literals, plus a few lookups into parameters, driver and idle.
 * They only read the order and never change it. Most cancel-reason checks also require status
 * "canceled", but the payment, general-failure and pool-matcher checks read cancelReason alone.
 * Composite checks such as isCancelledWithRecreation are built from the simpler ones, and the list
 * helper applies the HistoryOrder active check to each element.
 */
package ua.com.renritra.domain.util

import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.history.HistoryOrder

// Time in milliseconds assigned to the order's current status
fun ActiveOrder.getActiveOrderTime(): Long {
    // For example, "arrived" gives 9000 ms, while "running", "canceled", "completed" or any
    // unknown string falls through to 29000 ms.
    return when (status) {
        "waiting_for_processing", "processing" -> 4000L
        "accepted", "arrived" -> 9000L
        else -> 29000L
    }
}

fun String.isOrderWithDriverStatus() =
        this == "accepted" || this == "arrived" || this == "running"

fun HistoryOrder.isActiveOrder() = status != "canceled" && status != "completed"
fun HistoryOrder.isAcceptedOrArrived() = status == "accepted" || status == "arrived" || status == "running"
fun HistoryOrder.isCompletedOrder() = status == "completed"
fun HistoryOrder.isCanceledOrder() = status == "canceled"
/**
 * True for every status except these three, so waiting, processing, accepted, arrived, recreated
 * and unknown strings all count.
 */
fun HistoryOrder.isPreparingForRunning() = status != "canceled" && status != "completed" && status != "running"
fun HistoryOrder.isRecreated() = status == "recreated"
fun HistoryOrder.isTimeoutExpired() = status == "canceled" && cancelReason == "timeout_expired"

fun ActiveOrder.hasProcessingOrders() = driver?.hasProcessingOrders ?: false
fun ActiveOrder.isIdleActive() = idle?.idleActive == true

fun ActiveOrder.isActiveOrder() = status != "canceled" && status != "completed"

fun ActiveOrder.isWaitingForProcessing() = status == "waiting_for_processing"
fun ActiveOrder.isProcessing() = status == "processing"
fun ActiveOrder.isAccepted() = status == "accepted"
fun ActiveOrder.isArrived() = status == "arrived"
fun ActiveOrder.isRunning() = status == "running"
fun ActiveOrder.isCompleted() = status == "completed"

fun ActiveOrder.isPreparingForRunning() = status != "canceled" && status != "completed" && status != "running"
fun ActiveOrder.isRecreated() = status == "recreated"

fun ActiveOrder.isTimeoutExpired() = status == "canceled" && cancelReason == "timeout_expired"
fun ActiveOrder.isCancelledByClient() = status == "canceled" && cancelReason == "client"
fun ActiveOrder.isCancelledByDriver() = status == "canceled" && cancelReason == "driver"
fun ActiveOrder.isCancelledNotByClient() = status == "canceled" && cancelReason != "client"
fun ActiveOrder.isCancelledNotByRegulation() = status == "canceled" && cancelReason != "regulations_violation"

/**
 * Both cancel checks require "canceled", so a completed order yields false; only driver or timeout
 * cancellations return true.
 */
fun ActiveOrder.isCancelledWithRecreation() = !isActiveOrder() && (isCancelledByDriver() || isTimeoutExpired())

/**
 * A completed order passes, because both cancel checks need "canceled"; a canceled order passes
 * unless its reason is client or driver.
 */
fun ActiveOrder.isCancelledWithoutRecreation() = !isActiveOrder() && !isCancelledByClient() && !isCancelledByDriver()

fun ActiveOrder.getPaymentMethod() = parameters.paymentMethod

fun ActiveOrder.isPoolCarClass() = parameters.carType == "pool"
fun ActiveOrder.isActiveSharedTrip() = isActiveOrder()
fun ActiveOrder.isPoolTimeoutExpired() = isPoolCarClass() && status == "canceled" && cancelReason == "timeout_expired"

fun ActiveOrder.isPoolNotMatched() = status == "canceled" && cancelReason == "pool_matcher"
fun ActiveOrder.isCommentExists() = !parameters.route?.comment.isNullOrBlank()
fun ActiveOrder.isCancelledDueToPaymentFailure() = cancelReason in arrayOf("invalid_payment", "client_insufficient_funds")
/**
 * Ignores status: any non-null reason outside the two payment codes counts, "timeout_expired"
 * included.
 */
fun ActiveOrder.isCancelledDueToGeneralFailure() = cancelReason != null && !isCancelledDueToPaymentFailure()
fun ActiveOrder.isCancelledDueToPoolMatcher() = cancelReason == "pool_matcher"

fun ActiveOrder.isAdditionalConditionsExists() = !parameters.additionalConditions.isNullOrEmpty()
fun ActiveOrder.driverFoundForOrder() = driver != null && status != "processing"

/**
 * False when either coordinate is exactly 0.0, not only when both are.
 */
fun DriverLocation.notZeroCoordinates() =
        lat != 0.0 && lng != 0.0

fun List<HistoryOrder>.isActiveOrderExist() = any { it.isActiveOrder() }
