/*
 * Opens AutocompleteActivity for result with a SelectAddress. That object tells the screen which
 * route point is being chosen, the current address, where to navigate after choosing, and which
 * flow flags apply. Most entry points go through startAutocomplete with request code 100, which
 * also adds the car class value from OrderOptions. openFinishPoint uses code 200 and
 * openFinishPointForResult uses code 300 plus the changed position, so the caller's
 * onActivityResult has to tell them apart by code. Only openRoutePoint derives a value,
 * isEntranceSelected, from the current point.
 */
package address.select

import android.app.Activity
import android.content.Intent
import app.address.OrderOptions
import app.address.UIAddress
import app.extras.putChangePosition
import app.intent.putCarClassValue
import app.intent.putSelectAddress
import app.order.ui.NavigationTarget
import app.order.ui.RoutePointAction
import app.order.ui.RoutePointType
import app.order.ui.SelectAddress
import ua.com.renritra.screen.flow.autocomplete.AutocompleteActivity

object AutocompleteNavigator {

    /**
     * Opens start-point selection that closes on completion (NavigationTarget.Close).
     * isStartRoutePoint is passed as false even though the open mode is the start point, and no
     * order options are sent.
     */
    fun openStartPointWithSource(
        activity: Activity,
        currentPoint: UIAddress?,
        isFromMainScreen: Boolean,
        isPreviewOrderFlow: Boolean
    ) {
        val selectAddress = SelectAddress(
            openMode = RoutePointType.SelectStartRoutePoint,
            fromMainScreen = isFromMainScreen,
            currentAddressPoint = currentPoint,
            routePoint = NavigationTarget.Close,
            isPreviewOrderFlow = isPreviewOrderFlow,
            isStartRoutePoint = false
        )
        startAutocomplete(activity, selectAddress, null)
    }

    /**
     * Identical to openStartPointWithSource except that routePoint is not passed, so SelectAddress
     * supplies its own value.
     */
    fun openStartPointWithFlags(
        activity: Activity,
        currentPoint: UIAddress?,
        isFromMainScreen: Boolean,
        isPreviewOrderFlow: Boolean
    ) {
        val selectAddress = SelectAddress(
            openMode = RoutePointType.SelectStartRoutePoint,
            fromMainScreen = isFromMainScreen,
            currentAddressPoint = currentPoint,
            isPreviewOrderFlow = isPreviewOrderFlow,
            isStartRoutePoint = false
        )
        startAutocomplete(activity, selectAddress, null)
    }

    /**
     * Always uses the preview flow and marks the entrance as selected. routePoint and
     * isStartRoutePoint are left to SelectAddress.
     */
    fun openStartPoint(
        activity: Activity,
        currentPoint: UIAddress?,
        isFromMainScreen: Boolean
    ) {
        val selectAddress = SelectAddress(
            openMode = RoutePointType.SelectStartRoutePoint,
            fromMainScreen = isFromMainScreen,
            currentAddressPoint = currentPoint,
            isPreviewOrderFlow = true,
            isEntranceSelected = true
        )
        startAutocomplete(activity, selectAddress, null)
    }

    fun openFinishPoint(
        activity: Activity,
        currentPoint: UIAddress?
    ) {
        // This path builds its own intent with request code 200, so unlike startAutocomplete no
        // car class value is attached.
        val intent = Intent(activity, AutocompleteActivity::class.java)
        val selectAddress = SelectAddress(
            openMode = RoutePointType.SelectFinishRoutePoint,
            currentAddressPoint = currentPoint,
            routePoint = NavigationTarget.Back,
            routePointAction = RoutePointAction.Default
        )
        activity.startActivityForResult(intent.putSelectAddress(selectAddress), 200)
    }

    fun openFinishPointForResult(
        activity: Activity,
        position: Int,
        address: UIAddress
    ) {
        val intent = Intent(activity, AutocompleteActivity::class.java)
        val selectAddress = SelectAddress(
            openMode = RoutePointType.SelectFinishRoutePoint,
            currentAddressPoint = address,
            routePoint = NavigationTarget.Back
        )
        // The changed position rides along with request code 300, so the result can be matched to
        // the route point it replaces.
        val extendedIntent = intent.putSelectAddress(selectAddress).putChangePosition(position)
        activity.startActivityForResult(extendedIntent, 300)
    }

    @Suppress("LongParameterList")
    fun openRoutePoint(
        activity: Activity,
        currentPoint: UIAddress?,
        fromMainScreen: Boolean,
        isPreviewOrderFlow: Boolean,
        isStart: Boolean,
        needToOpenSelectCityFirst: Boolean,
        orderOptions: OrderOptions?,
        isStartRoutePoint: Boolean
    ) {
        // isStart drives both the open mode and the target: a start point closes the screen, a
        // finish point goes back. The separate isStartRoutePoint argument is passed through
        // unchanged.
        val mode = if (isStart) {
            RoutePointType.SelectStartRoutePoint
        } else {
            RoutePointType.SelectFinishRoutePoint
        }
        val target = if (isStart) NavigationTarget.Close else NavigationTarget.Back
        val isEntranceSelected = isRoutePointValid(currentPoint, isStart, fromMainScreen)
        val selectAddress = SelectAddress(
            openMode = mode,
            fromMainScreen = fromMainScreen,
            currentAddressPoint = currentPoint,
            routePoint = target,
            isPreviewOrderFlow = isPreviewOrderFlow,
            isEntranceSelected = isEntranceSelected,
            needToOpenSelectCityFirst = needToOpenSelectCityFirst,
            isStartRoutePoint = isStartRoutePoint
        )
        startAutocomplete(activity, selectAddress, orderOptions)
    }

    private fun startAutocomplete(
        activity: Activity,
        selectAddress: SelectAddress,
        orderOptions: OrderOptions?
    ) {
        val intent = Intent(activity, AutocompleteActivity::class.java)
        // Every caller shares request code 100, including those passing null order options.
        activity.startActivityForResult(intent.putSelectAddress(selectAddress).putCarClassValue(orderOptions), 100)
    }

    private fun isRoutePointValid(
        currentPoint: UIAddress?,
        isStart: Boolean,
        fromMainScreen: Boolean
    ): Boolean {
        // Entrance counts as selected only for a start point: either the point has entrance > 0,
        // or the call is not from the main screen and the point is not a place object. For
        // example, isStart true with entrance 2 gives true, and isStart true with entrance 0,
        // fromMainScreen false and isPlaceObject false also gives true. With isStart false or a
        // null point, the result is always false.
        val isValidForStart = currentPoint?.run { entrance > 0 && isStart } ?: false
        val isValidForFinish = currentPoint?.run { isStart && !fromMainScreen && !isPlaceObject } ?: false
        return isValidForStart || isValidForFinish
    }
}
