package ua.com.renritra.screen.flow.multiroutepoints

/**
 * Called if route point removed.
 */
interface RemoveRoutePointCallback {
    /**
     * Fires after the adapter has removed the point and informed the editor.
     */
    fun onRoutePointRemoved()
}
