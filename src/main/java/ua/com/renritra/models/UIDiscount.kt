/*
 * Parcelable discount model with amount, unit, currency, optional min and max bounds and a
 * discount value.
 */
package ua.com.renritra.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UIDiscount(
        val id: String?,
        val amount: Int,
        val unit: String,
        val currency: String,
        val min: Int? = null,
        val max: Int? = null,
        val discount: Int
) : Parcelable
