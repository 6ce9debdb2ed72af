package toolbar

/**
 * The share and chat actions of the active order's toolbar.
 */
interface ToolbarCallback {
    fun onShareTripClick()

    fun onChatClick()
}
