/*
 * Parcelable price estimate for an order, with a cost range, an optional discount and per-product
 * fares.
 */
package ua.com.renritra.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UIOrderCost(
    val costLow: Float,
    val costHigh: Float,
    val discount: UIDiscount?,
    val multiplier: Float,
    val coefExtraCost: Float,
    var userExtraCost: Float,
    val currency: String,
    val productEstimates: List<UIProductFare>?
) : Parcelable {
    /**
     * Low bound plus coefficient extra, without userExtraCost: 100 and 15 give 115.
     */
    val cost get() = costLow + coefExtraCost
}
