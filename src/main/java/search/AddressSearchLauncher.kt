package search

import android.app.Activity
import app.address.UIAddress
import ua.com.renritra.screen.flow.autocomplete.AutocompleteLauncher

/**
 * Opens the address search for a route point; the result comes back to the activity with
 * AutocompleteLauncher's request codes.
 */
object AddressSearchLauncher {

    /** The pickup search; a pickup set by pin is offered as the current address. */
    fun openStartPointSearch(activity: Activity, startAddress: UIAddress?, isSetByPin: Boolean) {
        if (isSetByPin) {
            AutocompleteLauncher.clickStartDestinationPoint(activity, startAddress, fromMainScreen = true, isPreviewOrderFlow = false)
        } else {
            AutocompleteLauncher.clickStartDestinationPointNoAddress(activity, startAddress, fromMainScreen = true, isPreviewOrderFlow = false)
        }
    }

    fun openFinishPointSearch(activity: Activity, startAddress: UIAddress?, fromMainScreen: Boolean, isPreviewOrderFlow: Boolean) {
        AutocompleteLauncher.selectDestinationPlace(activity, startAddress, fromMainScreen, isPreviewOrderFlow, isStartRoutePoint = false)
    }

    /** The search for a whole route, from the given pickup or from the rider's location. */
    fun openRouteSearch(activity: Activity, startAddress: UIAddress?, fromMainScreen: Boolean, isPreviewOrderFlow: Boolean) {
        openFinishPointSearch(activity, startAddress, fromMainScreen, isPreviewOrderFlow)
    }
}
