package orderactions

import app.cancelorder.CancelOrderCallback

/**
 * Told when the rider confirms the cancel in the confirmation dialog (app.cancelorder.CancelOrderDialog).
 */
interface CancelConfirmationListener : CancelOrderCallback {
    fun onCancelConfirmed()

    override fun onShown() = Unit

    override fun onDismissed(reason: String) = Unit

    override fun onConfirmed() = onCancelConfirmed()
}
