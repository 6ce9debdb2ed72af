package orderflow

import android.view.View
import android.view.ViewGroup
import app.address.UIAddress
import app.carinfo.OrderFlowFragment
import app.cell.CellView
import app.di.ViewIds
import backend.BackendStandIn
import launcher.StartLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.com.renritra.screen.flow.MainActivity

/** A signed-in rider orders a ride from the order flow's cost step (the app's own EvrivelApp). */
@RunWith(RobolectricTestRunner::class)
class OrderRideTest {

    private val phone = "380501234567"
    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun riderOrdersARideToARecentAddress() {
        StartLauncher.signIn(backend, phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartLauncher.awaitMainLooper()
        // The device's part: the rider's located pickup (Robolectric's device has no location).
        main.viewModel.setStartAddress(address("Khreshchatyk 1", 50.4501, 30.5234))
        StartLauncher.awaitMainLooper()

        // The rider taps a recent address on the main screen: the order flow opens on its cost step.
        main.onRecentAddressClick(address("Peremohy 10", 50.4547, 30.4470), 0)
        StartLauncher.awaitMainLooper()
        val flow = main.supportFragmentManager.findFragmentByTag("createOrderFlowHostFragment") as OrderFlowFragment
        val step = flow.childFragmentManager.fragments.single().requireView()

        // ... and taps the order card under the price.
        cells(step).last().findViewById<View>(ViewIds.llMainButtonContainer).performClick()
        StartLauncher.awaitMainLooper()

        val order = backend.orders(phone).single()
        assertEquals("standard", order["product_type"])
        assertEquals("searching", order["status"])
    }

    private fun address(name: String, lat: Double, lng: Double) =
        UIAddress(name, cityId = 1, uiData = UIAddress.UIExtra(lat = lat, lng = lng))

    private fun cells(view: View): List<CellView> = when (view) {
        is CellView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
