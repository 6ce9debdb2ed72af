/*
 * Checks how computeFinalCost combines a base cost, an optional Discount and a debt. The helper
 * builds each discount with a unit of either the currency or "%", and sets the amount, percent and
 * cap for each case.
 */
package app.address

import org.junit.Assert.assertEquals
import org.junit.Test

class FareCalculatorTest {

    private fun discount(unit: String, amount: Int, percent: Int, max: Int?) =
        Discount("d1", amount, unit, null, max, percent, null, "UAH", "₴")

    @Test
    fun fixedDiscountIsSubtractedAndNeverGoesBelowZero() {
        assertEquals(70, FareCalculator.computeFinalCost(100, discount("UAH", 30, 0, null), 0f))
        assertEquals(0, FareCalculator.computeFinalCost(5, discount("UAH", 8, 0, null), 0f))
    }

    @Test
    fun percentDiscountIsCappedAtItsMaximum() {
        // 25% of 100 is 25, which the cap cuts to 10, so the result is 100 - 10 = 90.
        assertEquals(90, FareCalculator.computeFinalCost(100, discount("%", 0, 25, 10), 0f))
    }

    @Test
    fun percentDiscountWithoutMaximumIsNotCapped() {
        assertEquals(75, FareCalculator.computeFinalCost(100, discount("%", 0, 25, null), 0f))
    }

    @Test
    fun riderDebtAddsItsWholeAbsoluteValue() {
        // A debt of -3.7 adds 3, not 4, so its fraction is dropped before it is added.
        assertEquals(103, FareCalculator.computeFinalCost(100, null, -3.7f))
    }
}
