/*
 * Extension helpers classify ride-hailing orders by comparing the status, cancelReason and
 * parameters.carType strings with fixed literals, and derive money and display values from the
 * order. Several predicates are built from the single-status checks, so changing one literal also
 * changes isCancelledByDriverOrTimeout, isAcceptedArrivedOrRunning, isSingleRide and the idle
 * checks. assignPaymentMethod is the only helper that mutates the order. HistoryOrder and
 * DriverLocation get similar checks over their own fields.
 */
package app.ride.support

import app.history.HistoryOrder
import app.payment.model.TimestampProvider
import app.payments.PaymentMethod2
import app.payments.PaymentMethods
import app.ride.AddCondition
import app.text.secondsToMillis
import address.Address2
import mathutils.MathUtils
import app.drivers.model.DriverLocation
import kotlin.math.abs

import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderChangeEstimate

fun RideHailingActiveOrder.isClientCancelledDelivery(): Boolean = this.isCanceled() && cancelReason in listOf("client") && this.isDeliveryCar()

/**
 * Matches on cancelReason alone and does not look at status.
 */
fun RideHailingActiveOrder.isPaymentFailureCancel(): Boolean = cancelReason in listOf("invalid_payment", "client_insufficient_funds")

/**
 * Only closed orders qualify, and a completed order still gives false because both inner checks
 * require status "canceled".
 */
fun RideHailingActiveOrder.isCancelledByDriverOrTimeout(): Boolean = if (isOpen().not()) {
    isCancelledByDriver() || isTimeoutExpired()
} else false

fun RideHailingActiveOrder.isAcceptedArrivedOrRunning(): Boolean {
    val accepted = isAccepted()
    val arrived = isArrived()
    val running = isRunning()
    return accepted || arrived || running
}

/**
 * The driver index is shifted by one onto the order scale and must be strictly greater than the
 * required index. A standard driver maps to 1, so it passes only an econom order (0). A business
 * driver maps to 3 and passes econom, standard and premium. An unknown or missing comfort level
 * maps to 0 and passes nothing, and an unknown carType gives false.
 */
fun RideHailingActiveOrder.isVehicleTypeCompatible(): Boolean {
    val driverLevels = listOf("standard", "premium", "business")
    val orderLevels = listOf("econom", "standard", "premium", "business")
    val carType = this.parameters.carType
    val requiredIdx = orderLevels.indexOf(carType.lowercase())
    val driverLevel = this.vehicle?.comfortLevel?.lowercase()
    val driverIdx = driverLevels.indexOf(driverLevel)
    return (requiredIdx >= 0) && ((driverIdx + 1) > requiredIdx)
}

/**
 * Timeouts in milliseconds: 9 s while a driver is assigned, 4 s while the order is being
 * processed, and 29 s for any other status.
 */
fun RideHailingActiveOrder.getStatusTimeoutMillis(): Long = when (status) {
    "accepted", "arrived" -> 9000L
    "waiting_for_processing", "processing" -> 4000L
    else -> 29000L
}

/**
 * Mutates parameters in place and returns the same instance. An unknown id creates a method from
 * paymentMethodId, with the type defaulting to "CARD".
 */
fun RideHailingActiveOrder.assignPaymentMethod(paymentMethods: List<PaymentMethod2>): RideHailingActiveOrder {
    val pm = PaymentMethods.findById(paymentMethods, paymentMethodId)
    parameters.paymentMethod = (pm ?: PaymentMethods.createMethod(paymentMethodId, paymentType ?: "CARD"))
    return this
}

/**
 * Cost is truncated, reduced by the discount and clamped at zero, and then the absolute debt is
 * added. For example, cost 120.7 becomes 120, minus a discount of 150 gives 0, and a debt of -15.5
 * adds 15, for a total of 15.
 */
fun calculatePayableTotal(activeOrder: RideHailingActiveOrder) = (activeOrder.cost?.totalCost?.toInt() ?: 0).minus(activeOrder.discount?.amount ?: 0).let { maxOf(0, it) + abs(activeOrder.debt?.value ?: 0f).toInt() }

/**
 * Same shape as calculatePayableTotal, with adj playing the role of the debt. A null adj adds
 * nothing.
 */
fun calculateEstimateTotal(estimate: ActiveOrderChangeEstimate, adj: Float?) = (MathUtils.toIntAmount(estimate.cost) - estimate.discount).let { maxOf(0, it) + abs(adj ?: 0f).toInt() }

/**
 * A missing driver or a null flag gives false.
 */
fun RideHailingActiveOrder.isDriverAvailable(): Boolean = driver?.hasProcessingOrders ?: false

fun RideHailingActiveOrder.isAccepted(): Boolean {
    return status == "accepted"
}

fun RideHailingActiveOrder.isArchived(): Boolean {
    return isArchived
}

fun RideHailingActiveOrder.isArrived(): Boolean {
    return status == "arrived"
}

fun RideHailingActiveOrder.isCanceled(): Boolean {
    return status == "canceled"
}

fun RideHailingActiveOrder.isCancelledByClient(): Boolean {
    return status == "canceled" && cancelReason == "client"
}

fun RideHailingActiveOrder.isCancelledByDriver(): Boolean {
    return status == "canceled" && cancelReason == "driver"
}

/**
 * Ignores status. Any non-empty reason that is neither a payment failure nor "none" (in any case)
 * counts, including "client" and "driver".
 */
fun RideHailingActiveOrder.isCancelledByUnknownReason(): Boolean {
    val reason = cancelReason
    return !reason.isNullOrEmpty() && !isPaymentFailureCancel() && !reason.equals("none", ignoreCase = true)
}

/**
 * A canceled order with a null reason also counts here.
 */
fun RideHailingActiveOrder.isCancelledNotByClient(): Boolean {
    return status == "canceled" && cancelReason != "client"
}

fun RideHailingActiveOrder.isCompleted(): Boolean {
    return status == "completed"
}

fun RideHailingActiveOrder.isCreatedByUser(userUid: String): Boolean {
    return createdBy?.id == userUid
}

fun RideHailingActiveOrder.isDeliveryCar(): Boolean {
    return parameters.carType.equals("delivery", ignoreCase = true)
}

fun RideHailingActiveOrder.isDriverCar(): Boolean {
    return parameters.carType.equals("driver", ignoreCase = true)
}

fun RideHailingActiveOrder.isEvacuationCar(): Boolean {
    return parameters.carType.equals("evacuationmd", ignoreCase = true)
}

fun RideHailingActiveOrder.isIdle(): Boolean {
    return idle.idleActive
}

/**
 * The idle total is the stored idle seconds plus the time elapsed since activeIdleStartedAt,
 * compared against 180000 ms. It is long at or above that value. With no idle start time, both
 * this check and isIdleShort give false.
 */
fun RideHailingActiveOrder.isIdleLong(timeProvider: TimestampProvider): Boolean {
    val idleTs = idle.activeIdleStartedAt ?: return false
    val left = (idle.totalIdleSeconds.secondsToMillis() + timeProvider.currentTimeMillis()) - idleTs.secondsToMillis()
    return isArrived() && isIdle() && (left - 180000L) >= 0L
}

/**
 * Mirror of isIdleLong: true only while the idle total is below 180000 ms.
 */
fun RideHailingActiveOrder.isIdleShort(timeProvider: TimestampProvider): Boolean {
    val idleTs = idle.activeIdleStartedAt ?: return false
    val left = (idle.totalIdleSeconds.secondsToMillis() + timeProvider.currentTimeMillis()) - idleTs.secondsToMillis()
    return isArrived() && isIdle() && (left - 180000L) < 0L
}

/**
 * Any status other than canceled or completed is open, including recreated and unknown values.
 */
fun RideHailingActiveOrder.isOpen(): Boolean {
    return status != "canceled" && status != "completed"
}

fun RideHailingActiveOrder.isStillOpen(): Boolean {
    val s = this.status
    return (s != "canceled") && (s != "completed")
}

fun RideHailingActiveOrder.isProcessing(): Boolean {
    return status == "processing"
}

fun RideHailingActiveOrder.isRecreated(): Boolean {
    return status == "recreated"
}

fun RideHailingActiveOrder.isRunning(): Boolean {
    return status == "running"
}

fun RideHailingActiveOrder.isRunningOnExternalSystem(): Boolean {
    return isRunning() && orderSystem.isDelivery
}

fun RideHailingActiveOrder.isSharedTrip(): Boolean {
    return sharedTrip == true
}

/**
 * Completed orders still count as single rides; only a cancel, a shared trip or external running
 * excludes them.
 */
fun RideHailingActiveOrder.isSingleRide(): Boolean = status != "canceled" && !isSharedTrip() && !isRunningOnExternalSystem()

fun RideHailingActiveOrder.isTimeoutExpired(): Boolean {
    return status == "canceled" && cancelReason == "timeout_expired"
}

fun RideHailingActiveOrder.isWaitingForProcessing(): Boolean {
    return status == "waiting_for_processing"
}

fun RideHailingActiveOrder.getAdditionalConditions(): List<AddCondition> {
    val conditions = parameters.additionalConditions
    return if (conditions != null) conditions else emptyList()
}

fun RideHailingActiveOrder.getCurrencySymbol(): String {
    val currencySymbol = cost?.currencySymbol
    return if (currencySymbol != null) currencySymbol else ""
}

fun RideHailingActiveOrder.getPaymentMethod(): PaymentMethod2? {
    return parameters.paymentMethod
}

/**
 * Uses only the first rider, and gives an empty string when there are no riders.
 */
fun RideHailingActiveOrder.getRiderContact(): String {
    val firstRider = riders?.firstOrNull()
    return firstRider?.let { "${it.phone} - ${it.firstName}" } ?: ""
}

fun RideHailingActiveOrder.getDeliveryDescription(): String =
    when (val d = delivery) {
        null -> ""
        else -> "${d.contactPhone} - ${d.contactName}"
    }

fun RideHailingActiveOrder.getRouteStops(): List<Address2> {
    return parameters.route?.routePoints ?: emptyList()
}

/**
 * A fractional total is truncated toward zero.
 */
fun RideHailingActiveOrder.getTotalCostAmount(): Int {
    val total = cost?.totalCost
    return if (total != null) total.toInt() else 0
}

fun RideHailingActiveOrder.hasAdditionalConditions(): Boolean {
    val conditions = parameters.additionalConditions
    return conditions != null && conditions.isNotEmpty()
}

/**
 * A driver attached while the status is still "processing" does not count.
 */
fun RideHailingActiveOrder.hasAssignedDriver(): Boolean {
    return driver != null && status != "processing"
}

/**
 * Only a non-blank route comment counts; route points are not checked.
 */
fun RideHailingActiveOrder.hasRoute(): Boolean {
    return parameters.route?.comment.orEmpty().isBlank().not()
}

/**
 * Either coordinate being exactly 0.0 makes this false.
 */
fun DriverLocation.hasCoordinates(): Boolean {
    return (latitude != 0.0) && (longitude != 0.0)
}

/**
 * Uses the same three statuses as isAcceptedArrivedOrRunning, applied to history records.
 */
fun HistoryOrder.isActiveStatus(): Boolean {
    return status == "accepted" || status == "arrived" || status == "running"
}

fun HistoryOrder.isCanceledStatus(): Boolean {
    return status == "canceled"
}

fun HistoryOrder.isCompletedStatus(): Boolean {
    return status == "completed"
}

fun HistoryOrder.isNotFinished(): Boolean {
    return status != "canceled" && status != "completed"
}

fun HistoryOrder.isTimeoutExpired(): Boolean {
    val isCanceled = status == "canceled"
    val reasonOk = cancelReason == "timeout_expired"
    return isCanceled && reasonOk
}
