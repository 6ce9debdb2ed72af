package ua.com.renritra.util.deeplinking

/**
 * Deep link events the hosting screen acts on: a link that waits for the start point, and a
 * shared order link. The hosting screen is the navigator the links open their screens through.
 */
interface DeepLinkingListener : DeepLinkingNavigator {
    fun onDeepLinkPending()
    fun openSharedOrder(sharedOrderId: String)
}
