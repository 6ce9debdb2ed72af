package cancellation

/** Told when the rider confirms in the cancel-order dialog. */
interface CancelConfirmationListener {
    fun onCancelConfirmed()
}
