package app.address

import kotlin.math.absoluteValue

object FareCalculator {

    fun computeFinalCost(cost: Int, discount: Discount?, riderDebt: Float): Int {
        // A null max means no cap; with no discount the cap is never used.
        val max: Int = discount?.max ?: Int.MAX_VALUE
        val finalCost = discount?.let {
            applyDiscount(cost, it, max)
        } ?: cost
        return addRiderDebt(finalCost, riderDebt)
    }

    // Percentage discounts are capped at max; other discounts subtract a fixed amount.
    private fun applyDiscount(cost: Int, discount: Discount, max: Int): Int {
        val finalDiscount = if (discount.discountUnit().isPercent()) {
            if (discount.discount > max) max else discount.discount
        } else discount.amount
        // The result never goes below zero: cost 5 with a discount of 8 gives 0.
        return if (cost < finalDiscount) 0 else cost - finalDiscount
    }

    private fun addRiderDebt(cost: Int, riderDebt: Float): Int {
        // Debt adds its absolute value, so a negative riderDebt still raises the cost; -3.7 adds
        // 3.
        return cost + riderDebt.absoluteValue.toInt()
    }

    private fun Discount?.discountUnit() = this?.unit ?: ""
    private fun String.isPercent() = this == "%"
}
