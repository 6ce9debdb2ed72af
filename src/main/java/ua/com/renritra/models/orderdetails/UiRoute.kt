/*
 * Parcelable route for an order: a comment, an entrance number and a list of points;
 * RoutePointShort is a reduced point form.
 */
package ua.com.renritra.models.orderdetails

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UiRoute(
        val comment: String,
        val entrance: Int,
        val routePoints: List<RoutePoint>) : Parcelable {

    @Parcelize
    data class RoutePoint(
            val cityId: Int,
            val addressName: String,
            val houseNumber: String?,
            val lat: Double,
            val lng: Double,
            val place: Boolean,
            val aType: String) : Parcelable

    /**
     * Keeps the name and coordinates, dropping the city, house number and type fields.
     */
    @Parcelize
    data class RoutePointShort(
            val addressName: String,
            val lat: Double,
            val lng: Double) : Parcelable
}
