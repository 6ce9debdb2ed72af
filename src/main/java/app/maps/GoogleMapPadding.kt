/*
 * Top and bottom map padding, tagged with an optional home screen state.
 */
package app.maps

data class GoogleMapPadding(
    val top: Int,
    val bottom: Int,
    val homeScreenState: HomeScreenState?
)
