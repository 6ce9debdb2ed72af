package app.cancelorder

/**
 * What CancelOrderDialog reports: when it shows, how it was closed ("back", "no" or "yes"), and a
 * confirmed cancellation.
 */
interface CancelOrderCallback {
    fun onShown()

    fun onDismissed(reason: String)

    fun onConfirmed()
}
