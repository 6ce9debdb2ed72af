package app.mapping

import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork

/**
 * The connection watch the app starts with (AppInitializer's services): when the device's network
 * goes and comes back, the screens listening (the active order's "no internet" message) hear it.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {

    @Test
    fun theAppHearsTheNetworkGoAndComeBack() {
        val heard = mutableListOf<Boolean>()
        NetworkMonitor.addListener(object : NetworkMonitor.NetworkStateListener {
            override fun onConnectionChanged(isConnected: Boolean) {
                heard += isConnected
            }
        })

        // The device's part: the network the app's callback was registered for is lost, then back.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = ShadowNetwork.newInstance(1)
        val callbacks = shadowOf(connectivity).networkCallbacks
        for (available in listOf(true, false, true)) {
            callbacks.forEach { if (available) it.onAvailable(network) else it.onLost(network) }
            ShadowLooper.idleMainLooper()
        }

        assertEquals(listOf(true, false, true), heard)
    }
}
