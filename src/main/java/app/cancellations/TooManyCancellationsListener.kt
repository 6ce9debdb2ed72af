package app.cancellations

/**
 * Told when the rider confirms the too-many-cancellations dialog.
 */
interface TooManyCancellationsListener {
    fun onConfirm()
}
