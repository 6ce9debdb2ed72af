/*
 * Parcelable sealed type with exactly two singleton cases, Start and Finish, so a when expression
 * over it can be exhaustive.
 */
package ua.com.renritra.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

sealed class RoutePoint : Parcelable {
    @Parcelize
    object Start : RoutePoint()

    @Parcelize
    object Finish : RoutePoint()
}
