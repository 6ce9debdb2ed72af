package ua.com.renritra.screen.flow.map.v2.util

import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// EvrivelApp is not in the build yet: a plain Application hosts these rules.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MapRulesTest {

    @Test
    fun addressIsLookedUpOnlyAfterTheCameraMovedMoreThanTwentyMetres() {
        val start = LatLng(50.45, 30.52)
        assertFalse(isNeedAddressRequest(start, LatLng(50.4501, 30.52)))
        assertTrue(isNeedAddressRequest(start, LatLng(50.4503, 30.52)))
    }

}
