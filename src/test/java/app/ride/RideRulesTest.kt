/*
 * Checks Driver.hasDisabilityType on drivers that differ only in their disability type string.
 */
package app.ride

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rule the active order's driver notices rest on. */
class RideRulesTest {

    private fun driver(disabilityType: String?) =
        Driver("d1", "Ann", null, 4.9f, null, disabilityType, null, 10, false)

    @Test
    fun onlyDeafAndHardOfHearingDriversCountAsHavingADisabilityType() {
        // Both "deaf" and "hard_hearing" count, while a null type does not.
        assertTrue(driver("deaf").hasDisabilityType())
        assertTrue(driver("hard_hearing").hasDisabilityType())
        assertFalse(driver(null).hasDisabilityType())
    }
}
