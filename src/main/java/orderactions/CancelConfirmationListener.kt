package orderactions

/**
 * Told when the rider confirms the cancel in the confirmation dialog.
 */
interface CancelConfirmationListener {
    fun onCancelConfirmed()
}
