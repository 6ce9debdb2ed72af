/*
 * Closed set of home screen states; every case is a singleton except Visibility, which carries a
 * flag.
 */
package app.maps

sealed class HomeScreenState {
    object Empty : HomeScreenState()
    object Collapsed : HomeScreenState()
    object Hidden : HomeScreenState()
    object Expanded : HomeScreenState()
    object Loading : HomeScreenState()
    object Error : HomeScreenState()
    class Visibility(val visible: Boolean) : HomeScreenState()
}
