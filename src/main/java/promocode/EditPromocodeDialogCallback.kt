package promocode

/**
 * Told by the promo code dialog how an update goes: loading, done, or failed with the server's
 * message.
 */
interface EditPromocodeDialogCallback {
    fun onUpdateLoading(isLoading: Boolean)
    fun onPromocodeUpdated()
    fun onPromocodeUpdateFailed(message: String?)
}
