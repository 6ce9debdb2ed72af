package app.blacklist.ui

import android.os.Looper
import android.view.View
import app.layout.asDescriptionTextCell
import cells.asContentView
import androidx.lifecycle.ViewModelProvider
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.renritra.R
import ua.com.renritra.screen.sidebar.settings.SettingsActivity
import ua.com.renritra.screen.sidebar.settings.blacklist.BlacklistScreenViewModel

/**
 * The drivers' blacklist, as the settings screen opens it (its row counts the denied drivers): the
 * list comes from the rider's order denials on the backend, and removing a driver takes the denial off there and off the list.
 */
@RunWith(RobolectricTestRunner::class)
class BlacklistJobTest {

    @Test
    fun settingsBlacklistListsTheDeniedDriverAndRemovesIt() {
        val backend = BackendStandIn()
        val phone = "380501234567"
        try {
            StartLauncher.pointAt(backend.start())
            StartLauncher.signIn(backend, phone)
            backend.denyDriver(phone, "order-1", "driver-7", "Petro", "AA1234BB")

            val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            // The blacklist row opens once the denial statistics count a driver.
            val row = activity.findViewById<View>(R.id.tmBlacklist)
            awaitUntil { row.isEnabled }
            assertEquals(activity.getString(R.string.settings_black_list_card_description).format(1), row.asDescriptionTextCell().description.toString())
            row.asContentView().performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BlacklistFragment>().single()
            val factory = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<ViewModelProvider.Factory>()
            val viewModel = ViewModelProvider(fragment, factory).get(BlacklistScreenViewModel::class.java)

            val state = viewModel.observeBlacklist()
            awaitUntil { state.value?.items != null }
            // The screen's own load and this one both land before the removal, so neither puts
            // the driver back on the list after it.
            repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
            val driver = state.value!!.items!!.single()
            assertEquals("driver-7", driver.id)
            assertEquals("Petro", driver.name)
            assertEquals("AA1234BB", driver.vehicle?.licensePlate)

            viewModel.removeDriverFromBlacklist(driver.id)
            awaitUntil { state.value?.items?.isEmpty() == true }
            assertTrue(backend.denials(phone).isEmpty())
        } finally {
            backend.stop()
        }
    }

    companion object {
        /** The device's part: the stand-in's certificate is trusted before the app builds its client. */
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
