/*
 * Checks which pairs of addresses HomeScreenState.Expanded.matches accepts.
 */
package app.mapping

import app.maps.HomeScreenState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.com.renritra.domain.models.Address

class HomeScreenStateMatchTest {

    /**
     * Only the city id varies between addresses, so any mismatch the cases find comes from the
     * city.
     */
    private fun address(cityId: Int) = Address(cityId, "Khreshchatyk", "1", 50.45, 30.52, false, "street")

    @Test
    fun expandedMatchesOnlyARouteInsideOneCityFromGoogleLocation() {
        assertTrue(HomeScreenState.Expanded.matches(address(1), address(1), null, true))
        // Each case below changes one thing from the matching first case: a second city, false as
        // the last argument, or no second address.
        assertFalse(HomeScreenState.Expanded.matches(address(1), address(2), null, true))
        assertFalse(HomeScreenState.Expanded.matches(address(1), address(1), null, false))
        assertFalse(HomeScreenState.Expanded.matches(address(1), null, null, true))
    }
}
