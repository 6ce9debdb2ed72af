package ua.com.renritra.screen.flow.autocomplete

import android.app.Activity
import android.view.View
import app.address.UIAddress
import app.carinfo.OrderFlowFragment
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitMainLooper
import launcher.StartLauncher.Companion.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.renritra.R
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.uicomponents.util.cell.getQuaternionCellRootView

/** The address search the main screen's drop-off field opens: the rider picks a found address and the order flow opens for that route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AddressSearchTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun riderPicksTheDropOffFoundBySearch() {
        StartLauncher.signIn(backend, PHONE)
        val main = StartLauncher.start() as MainActivity
        // Robolectric's device has no location: the pick-up is where the device would locate the rider.
        main.viewModel.setStartAddress(UIAddress("Khreshchatyk 1", cityId = 1, uiData = UIAddress.UIExtra(lat = 50.4501, lng = 30.5234)))
        awaitMainLooper()
        main.findViewById<View>(R.id.qmFinishRoutePointGpsEnabled).getQuaternionCellRootView().performClick()
        val search = StartLauncher.follow(main)

        StartLauncher.pickAddress(search, "Khreshchatyk", "Khreshchatyk 22")

        // The search hands the picked address back; the main screen opens the order flow for the route.
        shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        awaitMainLooper()
        val flow = main.supportFragmentManager.findFragmentByTag("createOrderFlowHostFragment") as OrderFlowFragment
        // The flow's cost step shows the fare the stand-in estimates for the route.
        assertTrue(texts(flow.requireView()).any { "₴" in it })
    }

    companion object {
        private const val PHONE = "380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
