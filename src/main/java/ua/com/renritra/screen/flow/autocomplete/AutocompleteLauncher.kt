/*
 * Opens AutocompleteActivity for a result, with a SelectAddress packed into the intent. Each
 * public entry point fills the mode, the current address and the flags for one case. Every call
 * through startAutocomplete uses request code 100, adding a point uses 200, and changing a point
 * uses 300. A change request also carries the position of the point being changed.
 */
package ua.com.renritra.screen.flow.autocomplete

import android.app.Activity
import android.content.Intent
import address.Address2
import ua.com.renritra.models.AutocompleteSelectAddressMode
import app.address.UIAddress
import app.intent.putSelectAddress
import app.order.ui.NavigationTarget
import app.order.ui.RoutePointAction
import app.order.ui.SelectAddress
import app.mapper5.AddressMapper
import ua.com.renritra.util.bundle.setChangePosition

@Suppress("TooManyFunctions")
object AutocompleteLauncher {
    /**
     * Used by startAutocomplete, so clickEntrance, clickStartDestinationPoint,
     * selectDestinationPlace and clickStartDestinationPointNoAddress all return their results
     * under code 100.
     */
    const val SELECT_ROUTE_POINT_REQUEST_CODE = 100
    const val ADD_ROUTE_POINT_REQUEST_CODE = 200
    /**
     * Used only by changeRoutePoint, the one request that also adds a change position to the
     * intent.
     */
    const val UPDATE_ROUTE_POINT_REQUEST_CODE = 300

    /**
     * Written as an Activity extension so the public entry points share one intent and request
     * code.
     */
    private fun Activity.startAutocomplete(address: SelectAddress) {
        startActivityForResult(
            Intent(this, AutocompleteActivity::class.java).putSelectAddress(address),
            SELECT_ROUTE_POINT_REQUEST_CODE
        )
    }

    /**
     * Entrance selection always targets the start point with isPreviewOrderFlow and isEntranceSelected set to true.
     */
    fun clickEntrance(activity: Activity, startRoutePoint: Address2, isFromMainScreen: Boolean) {
        // The Address2 is mapped by AddressMapper into the UI address model that SelectAddress
        // holds.
        activity.startAutocomplete(
            SelectAddress(
                openMode = AutocompleteSelectAddressMode.SelectStartRoutePoint,
                fromMainScreen = isFromMainScreen,
                currentAddressPoint = AddressMapper().map(startRoutePoint),
                isPreviewOrderFlow = true,
                isEntranceSelected = true
            )
        )
    }

    /**
     * Calls startActivityForResult directly instead of startAutocomplete, so this result comes
     * back under code 200, not 100.
     */
    fun addRoutePoint(activity: Activity, address: UIAddress?) {
        activity.startActivityForResult(
            Intent(activity, AutocompleteActivity::class.java).putSelectAddress(
                SelectAddress(
                    openMode = AutocompleteSelectAddressMode.SelectFinishRoutePoint,
                    currentAddressPoint = address,
                    routePoint = NavigationTarget.Back,
                    routePointAction = RoutePointAction.Default
                )
            ),
            ADD_ROUTE_POINT_REQUEST_CODE
        )
    }

    /**
     * setChangePosition is applied to the intent after putSelectAddress, so the position travels
     * next to the SelectAddress. The request code is 300.
     */
    fun changeRoutePoint(activity: Activity, position: Int, address: UIAddress) {
        activity.startActivityForResult(
            Intent(activity, AutocompleteActivity::class.java)
                .putSelectAddress(
                    SelectAddress(
                        openMode = AutocompleteSelectAddressMode.SelectFinishRoutePoint,
                        currentAddressPoint = address,
                        routePoint = NavigationTarget.Back
                    )
                ).setChangePosition(position),
            UPDATE_ROUTE_POINT_REQUEST_CODE
        )
    }

    /**
     * isPreviewOrderFlow is passed through. routePoint is left at the SelectAddress default.
     */
    fun clickStartDestinationPoint(
        activity: Activity,
        startRoutePoint: UIAddress?,
        fromMainScreen: Boolean,
        isPreviewOrderFlow: Boolean
    ) =
        activity.startAutocomplete(
            SelectAddress(
                openMode = AutocompleteSelectAddressMode.SelectStartRoutePoint,
                fromMainScreen = fromMainScreen,
                currentAddressPoint = startRoutePoint,
                isPreviewOrderFlow = isPreviewOrderFlow
            )
        )

    /**
     * For example, isStartRoutePoint false gives SelectFinishRoutePoint with Back and no entrance
     * selection, whatever the address. isStartRoutePoint true gives SelectStartRoutePoint with
     * DefaultRoutePoint.
     */
    fun selectDestinationPlace(
        activity: Activity,
        startRoutePoint: UIAddress?,
        fromMainScreen: Boolean,
        isPreviewOrderFlow: Boolean,
        isStartRoutePoint: Boolean
    ) {
        // Mode and routePoint both follow isStartRoutePoint, so they always agree. isEntranceSelected comes
        // from needsEntrance.
        val selectAddress = SelectAddress(
            openMode = if (isStartRoutePoint) {
                AutocompleteSelectAddressMode.SelectStartRoutePoint
            } else {
                AutocompleteSelectAddressMode.SelectFinishRoutePoint
            },
            fromMainScreen = fromMainScreen,
            currentAddressPoint = startRoutePoint,
            routePoint = if (isStartRoutePoint) NavigationTarget.DefaultRoutePoint else NavigationTarget.Back,
            isPreviewOrderFlow = isPreviewOrderFlow,
            isEntranceSelected = needsEntrance(startRoutePoint, isStartRoutePoint, fromMainScreen)
        )
        activity.startAutocomplete(selectAddress)
    }

    /**
     * This matches clickStartDestinationPoint except that routePoint is set to Start explicitly.
     */
    fun clickStartDestinationPointNoAddress(
        activity: Activity,
        startRoutePoint: UIAddress?,
        fromMainScreen: Boolean,
        isPreviewOrderFlow: Boolean
    ) {
        // routePoint is DefaultRoutePoint, the same value selectDestinationPlace uses for a start
        // point.
        activity.startAutocomplete(
            SelectAddress(
                openMode = AutocompleteSelectAddressMode.SelectStartRoutePoint,
                fromMainScreen = fromMainScreen,
                currentAddressPoint = startRoutePoint,
                routePoint = NavigationTarget.DefaultRoutePoint,
                isPreviewOrderFlow = isPreviewOrderFlow
            )
        )
    }

    /**
     * A null address gives false, and so does any non-start point. For a start point the result is
     * true if entrance > 0, or if the screen was not opened from the main screen and the address
     * is not a place object. For example, entrance 0, fromMainScreen true and isStartRoutePoint
     * true gives false, while entrance 2 gives true.
     */
    private fun needsEntrance(address: UIAddress?, isStartRoutePoint: Boolean, isFromMainScreen: Boolean) =
        address?.run {
            (entrance > 0 && isStartRoutePoint) || (isStartRoutePoint && !isFromMainScreen && !isPlaceObject)
        }
            ?: false
}
