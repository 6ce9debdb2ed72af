package ua.com.renritra.util.deeplinking

/**
 * Deep link events the hosting screen acts on: a link that waits for the start point, and a
 * shared order link.
 */
interface DeepLinkingListener {
    fun onDeepLinkPending()
    fun openSharedOrder(sharedOrderId: String)
}
