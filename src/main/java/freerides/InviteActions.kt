package freerides

/**
 * Results of the promocode dialog and of the invite link request that the invite screen shows.
 */
interface InviteActions {
    fun onShowMessage(message: String?)

    fun onProgressChanged(inProgress: Boolean)

    fun onPromocodeApplied()
}
