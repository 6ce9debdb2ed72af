/*
 * Parcelable sealed type with exactly two singleton cases, Add and Edit, so a when expression over
 * it can be exhaustive.
 */
package ua.com.renritra.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

sealed class RoutePointAction : Parcelable {
    @Parcelize
    object Add : RoutePointAction()

    @Parcelize
    object Edit : RoutePointAction()
}
