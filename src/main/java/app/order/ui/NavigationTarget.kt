package app.order.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a target can be kept in a Bundle; Close, Back and DefaultRoutePoint are singletons.
 */
sealed class NavigationTarget : Parcelable {
    @Parcelize
    object Close : NavigationTarget()

    @Parcelize
    object Back : NavigationTarget()

    @Parcelize
    object DefaultRoutePoint : NavigationTarget()
}
