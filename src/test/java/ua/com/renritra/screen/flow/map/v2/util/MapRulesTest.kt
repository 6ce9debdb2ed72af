/*
 * Checks the map's pure rules on plain coordinates and on a MapEntity: when a camera move calls
 * for an address lookup, how the bearing between two fixes is cut to whole degrees, which states
 * keep the driver's location when it is cleared, and which states want nearby drivers. Each
 * MapEntity comes from the entity helper with both driver location fields filled, so a kept or
 * cleared value shows in the assertions.
 */
package ua.com.renritra.screen.flow.map.v2.util

import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.renritra.models.map.MapEntity
import ua.com.renritra.models.map.UIDriverLocation
import ua.com.renritra.screen.flow.map.v2.state.MapState

// EvrivelApp is not in the build yet: a plain Application hosts these rules.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MapRulesTest {

    @Test
    fun addressIsLookedUpOnlyAfterTheCameraMovedMoreThanTwentyMetres() {
        val start = LatLng(50.45, 30.52)
        // 0.0001 degrees of latitude is about 11 metres, under the 20 metre threshold; the 0.0003
        // step on the next line is about 33 metres, over it.
        assertFalse(isNeedAddressRequest(start, LatLng(50.4501, 30.52)))
        assertTrue(isNeedAddressRequest(start, LatLng(50.4503, 30.52)))
    }

    @Test
    fun bearingPointsFromTheLastFixToTheNewOneInWholeDegreesTruncated() {
        val start = LatLng(50.45, 30.52)
        // Moving only north gives a bearing of 0.
        assertEquals(0, getBearing(start, LatLng(50.46, 30.52)))
        // Due west along a parallel starts at -89.99 degrees on the great circle: -89, not -90.
        assertEquals(-89, getBearing(start, LatLng(50.45, 30.51)))
    }

    @Test
    fun driverStaysOnTheMapOnlyWhileHeIsComingOrDriving() {
        val driving = entity(MapState.Running)
        driving.clearDriverLocation()
        // Only driverLocation is checked for Running.
        assertNotNull(driving.driverLocation)

        val searching = entity(MapState.CarSearching)
        searching.clearDriverLocation()
        // In CarSearching, clearing empties both location fields.
        assertNull(searching.driverLocation)
        assertNull(searching.fullDriverLocation)
    }

    @Test
    fun nearbyDriversAreShownInTheHomeStatesOnly() {
        assertTrue(entity(MapState.NoGps).isDriversNeeded())
        assertFalse(entity(MapState.CarFound).isDriversNeeded())
    }

    private fun entity(state: MapState) = MapEntity(state, MapState.Normal).apply {
        driverLocation = LatLng(50.45, 30.52)
        fullDriverLocation = UIDriverLocation("d1", 50.45, 30.52, 0)
    }
}
