package ua.com.renritra.screen.flow.map.v2.util

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.renritra.R
import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.domain.models.location.DriversLocationsResponse
import ua.com.renritra.models.map.MapEntity
import ua.com.renritra.screen.flow.map.v2.state.MapState

// EvrivelApp is not in the build yet: a plain Application hosts these rules.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MapRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun addressIsLookedUpOnlyAfterTheCameraMovedMoreThanTwentyMetres() {
        val start = LatLng(50.45, 30.52)
        assertFalse(isNeedAddressRequest(start, LatLng(50.4501, 30.52)))
        assertTrue(isNeedAddressRequest(start, LatLng(50.4503, 30.52)))
    }

    @Test
    fun nearbyDriversUpdateDropsGoneDriversAndAddsNewOnes() {
        val map = GoogleMap()
        val markers = mutableListOf<Marker>()
        showDrivers(DriversLocationsResponse(listOf(driver("a"), driver("b"))), markers, map, R.drawable.ic_map_route_point_first)
        assertEquals(listOf("a", "b"), markers.map { it.tag })

        showDrivers(DriversLocationsResponse(listOf(driver("b"), driver("c"))), markers, map, R.drawable.ic_map_route_point_first)
        assertEquals(listOf("b", "c"), markers.map { it.tag })
    }

    @Test
    fun searchingForACarFreezesTheMapWhileTheHomeStateLetsTheRiderMoveIt() {
        val map = GoogleMap()
        map.setMapMode(MapEntity(MapState.CarSearching, MapState.Normal), context)
        assertFalse(map.uiSettings.isScrollGesturesEnabled)
        assertFalse(map.uiSettings.isZoomGesturesEnabled)

        map.setMapMode(MapEntity(MapState.Normal, MapState.Normal), context)
        assertTrue(map.uiSettings.isScrollGesturesEnabled)
        assertFalse(map.uiSettings.isRotateGesturesEnabled)
    }

    private fun driver(id: String) = DriverLocation(id, 50.45, 30.52, 0)
}
