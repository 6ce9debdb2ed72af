/*
 * Parcelable fare record in which every field must be supplied and only the discount may be null.
 */
package ua.com.renritra.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UIProductFare(
        val productType: String,
        val totalCost: Float,
        val multiplier: Float,
        val currency: String,
        val hasConditions: Boolean,
        val discount: UIDiscount?
) : Parcelable
