/*
 * Defines two parcelable singleton actions, Default and Entrance, that a route point can carry.
 */
package app.order.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RoutePointAction : Parcelable {

    @Parcelize
    object Default : RoutePointAction()

    @Parcelize
    object Entrance : RoutePointAction()

}
