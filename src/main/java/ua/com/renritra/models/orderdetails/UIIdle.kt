/*
 * Parcelable pair of a float cost and integer time, held optionally by order details.
 */
package ua.com.renritra.models.orderdetails

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class UIIdle(
        @JvmField val cost: Float,
        @JvmField val time: Int
) : Parcelable
