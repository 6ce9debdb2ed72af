/*
 * Parcelable arguments for opening address selection: mode, target route point, add or edit, and
 * caller-flow flags.
 */
package ua.com.renritra.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Only openMode is required; the defaults mean editing the start point with no current address.
 */
@Parcelize
data class SelectAddress(
    val openMode: AutocompleteSelectAddressMode,
    val fromMainScreen: Boolean = false,
    val currentAddressPoint: UIAddress? = null,
    val routePoint: RoutePoint = RoutePoint.Start,
    val isPreviewOrderFlow: Boolean = false,
    val isEntranceSelected: Boolean = false,
    val routePointAction: RoutePointAction = RoutePointAction.Edit
) : Parcelable
