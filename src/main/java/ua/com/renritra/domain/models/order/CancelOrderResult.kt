/*
 * Carries a cancellation outcome as flags; every derived check except isSuccess is false once
 * cancelled is true.
 */
package ua.com.renritra.domain.models.order

data class CancelOrderResult(
    val cancelled: Boolean,
    val reason: String,
    val driverWasFound: Boolean = false,
    val driverArrived: Boolean = false,
    val orderInProgress: Boolean = false,
    val deliverySuperappCancellationStarted: Boolean = false,
) {
    /** The outcomes the delivery active order reads: a started superapp cancel is still pending. */
    val isSuccess: Boolean get() = cancelled
    val isPending: Boolean get() = !cancelled && deliverySuperappCancellationStarted
    val isCancelUnavailable: Boolean get() = !cancelled && orderInProgress
    val isCancelTimeExpired: Boolean get() = !cancelled && driverArrived
    /**
     * Never reads driverWasFound, so a refusal with only that flag set counts as already closed.
     */
    val isOrderAlreadyClosed: Boolean get() = !cancelled && !orderInProgress && !driverArrived && !deliverySuperappCancellationStarted
}
