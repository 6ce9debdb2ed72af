/*
 * Carries an order's fare estimate between Android components; finalCost is derived once from
 * totalCost, discount and riderDebt.
 */
package app.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCost(
    val available: Boolean,
    val costLow: Float,
    val costHigh: Float,
    val discount: Discount?,
    val multiplier: Float,
    var extraCost: Float,
    val initialExtraCost: Float,
    val productEstimates: List<UIProductFare>?,
    val conditions: List<UISurcharge>?,
    val currency: String,
    val currencySymbol: String,
    val riderDebt: Float
) : Parcelable {
    /**
     * Adds extraCost to the low bound only, e.g. 10.0 + 2.5 = 12.5.
     */
    fun totalCost(): Float {
        return costLow + extraCost
    }

    /**
     * Checks initialExtraCost, not the mutable extraCost.
     */
    fun hasAdjustment(): Boolean {
        return multiplier > 1 || initialExtraCost > 0
    }

    // Computed once at construction; later changes to extraCost do not update it.
    val finalCost =
        FareCalculator.computeFinalCost(totalCost().toInt(), discount, riderDebt)
}
