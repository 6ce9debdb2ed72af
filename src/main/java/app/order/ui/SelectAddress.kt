/*
 * Bundles the parameters for an address-selection screen into one parcelable value that can be
 * written to a Parcel.
 */
package app.order.ui

import android.os.Parcelable
import app.address.UIAddress
import ua.com.renritra.models.AutocompleteSelectAddressMode
import kotlinx.parcelize.Parcelize

/**
 * Every field except openMode has a default, so callers name only what differs; routePointAction
 * defaults to Entrance, not Default.
 */
@Parcelize
data class SelectAddress(
    val openMode: AutocompleteSelectAddressMode,
    val fromMainScreen: Boolean = false,
    val currentAddressPoint: UIAddress? = null,
    val routePoint: NavigationTarget = NavigationTarget.DefaultRoutePoint,
    val isPreviewOrderFlow: Boolean = false,
    val isEntranceSelected: Boolean = false,
    val routePointAction: RoutePointAction = RoutePointAction.Entrance,
    val isPickOnMap: Boolean = false,
    val needToOpenSelectCityFirst: Boolean = false,
    val fetchDropoffRecommendations: Boolean = true,
    /** Set by AutocompleteNavigator when the start point is being picked. */
    val isStartRoutePoint: Boolean = false
) : Parcelable
