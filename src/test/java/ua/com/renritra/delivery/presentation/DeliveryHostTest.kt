package ua.com.renritra.delivery.presentation

import app.delivery.DeliveryRole
import backend.BackendStandIn
import delivery.start.DeliveryStartFragment
import extensions.getDeliveryRole
import launcher.StartLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.renritra.R
import ua.com.renritra.delivery.presentation.screen.flow.autocomplete.DeliveryAutocompleteActivity

/** The delivery screens: the main screen's delivery product opens DeliveryHostActivity, where the rider says they send a parcel. */
@RunWith(RobolectricTestRunner::class)
class DeliveryHostTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theSenderIsAskedForTheAddressInTheDeliveryAutocomplete() {
        StartLauncher.signIn(backend, PHONE)
        val host = Robolectric.buildActivity(DeliveryHostActivity::class.java).setup().get()
        StartLauncher.awaitMainLooper()
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is DeliveryStartFragment)

        host.findViewById<android.view.View>(R.id.btSender).performClick()
        StartLauncher.awaitMainLooper()

        val started = shadowOf(host).nextStartedActivity
        assertEquals(DeliveryAutocompleteActivity::class.java.name, started.component!!.className)
        assertEquals(DeliveryRole.SENDER, started.getDeliveryRole())
    }

    companion object {
        private const val PHONE = "380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
