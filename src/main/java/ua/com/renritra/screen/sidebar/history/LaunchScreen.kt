/*
 * A Parcelable sealed set of history entry points: the order list with a debug flag, order
 * details, or driver rating carrying the details, a start rate and a ratingUnknown flag.
 */
package ua.com.renritra.screen.sidebar.history

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import ua.com.renritra.models.orderdetails.UIOrderDetails

sealed class LaunchScreen : Parcelable {

    @Parcelize
    class HistoryList(val isDebug: Boolean) : LaunchScreen()

    @Parcelize
    class DetailsScreen(val orderDetails: UIOrderDetails) : LaunchScreen()

    @Parcelize
    class RateDriver(val orderDetails: UIOrderDetails, val startRate: Int, val ratingUnknown: Boolean) : LaunchScreen()
}
