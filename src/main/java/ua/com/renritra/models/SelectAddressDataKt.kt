/*
 * Extension flags on SelectAddress, reached from Java via SelectAddressDataKt.
 */
@file:JvmName("SelectAddressDataKt")

package ua.com.renritra.models

/**
 * False under the default Edit action.
 */
val SelectAddress.isAddFinishPoint: Boolean
    get() = RoutePointAction.Add == routePointAction

val SelectAddress.isStartRoutePoint: Boolean
    get() = RoutePoint.Start == routePoint
