/*
 * Holds one product's fare quote for parceling, with a discounted final cost derived at
 * construction.
 */
package app.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIProductFare(
    val available: Boolean,
    val productType: String,
    val cost: Float,
    val multiplier: Float,
    val extraCost: Float,
    val initialExtraCost: Float,
    val hasConditions: Boolean,
    val discount: Discount?,
    val unavailabilityReason: String?,
    val currency: String,
    val currencySymbol: String,
    val riderDebt: Float,
    val pickupEtaInMinutes: Long?
) : Parcelable {

    /**
     * Truncates cost before calculating, e.g. cost 12.7 with no discount and riderDebt -2.5 gives
     * 12 + 2 = 14.
     */
    val finalCost = FareCalculator.computeFinalCost(cost.toInt(), discount, riderDebt)

}
