/*
 * Enum of card kinds, Parcelable so the items list of UIOrderDetails can be parcelled.
 */
package ua.com.renritra.models.orderdetails

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class UIOrderDetailsItem : Parcelable {
    DRIVER_VIEW_CARD, RATE_TRIP_VIEW_CARD, PAYMENT_INFO_CARD, ROUTES_POINTS_INFO_CARD,
    ADDITIONAL_SERVICES_CARD, COMMENT_FOR_DRIVER_CARD, HELP_CARD
}
