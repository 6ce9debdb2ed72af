/*
 * Parcelable set of product conditions; every field defaults to null, so any subset can be given.
 */
package ua.com.renritra.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UIProductCondition(
        val transmissionType: String? = null,
        val seatsCount: String? = null,
        val carSeatType: String? = null,
        val delivery: UICarClass.UIDelivery? = null
) : Parcelable
