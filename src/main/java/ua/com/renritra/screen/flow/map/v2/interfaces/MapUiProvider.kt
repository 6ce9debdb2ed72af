/*
 * View-side commands that toggle the searching and start-moving animations, the pin, bubbles, map
 * placeholder and start-point marker.
 */
package ua.com.renritra.screen.flow.map.v2.interfaces

interface MapUiProvider {
    fun showSearchingAnimation()
    fun hideSearchingAnimation()
    fun showStartMovingAnimation()
    fun stopRouteAnimation()
    fun showPin()
    fun hidePin()
    fun hideMapPlaceHolder()
    fun removeStartRoutePointMarker()
    fun hideBubbles()
}
