/*
 * Records whether an order cancel succeeded, why, and the order's state flags; toString prints it
 * under the name CancelOrderResult, not the class's own name.
 */
package app.order.cancel

data class CancelOrderResult2(
    val cancelled: Boolean,
    val reason: String,
    val driverWasFound: Boolean = false,
    val driverArrived: Boolean = false,
    val orderInProgress: Boolean = false,
    val deliverySuperappCancellationStarted: Boolean = false,
) {
    override fun toString() =
        "CancelOrderResult(cancelled=$cancelled, reason=$reason, driverWasFound=$driverWasFound, " +
            "driverArrived=$driverArrived, orderInProgress=$orderInProgress, " +
            "deliverySuperappCancellationStarted=$deliverySuperappCancellationStarted)"
}
