package ua.com.renritra.screen.flow.autocomplete

import android.view.View
import app.address.UIAddress
import app.carinfo.OrderFlowFragment
import app.mapping.OrderTextFormatter
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitMainLooper
import launcher.StartLauncher.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderPicksTheDropOffFoundBySearch() {
        val main = orderFlowToKhreshchatyk22()
        val flow = main.supportFragmentManager.findFragmentByTag("createOrderFlowHostFragment") as OrderFlowFragment
        // The flow's cost step shows the fare the stand-in estimates for the route.
        assertTrue(texts(flow.requireView()).any { "₴" in it })
    }

    @Test
    fun riderChangesTheOrdersDestinationOnTheRouteSelection() {
        val main = orderFlowToKhreshchatyk22()

        // The order flow's finish point (the map's finish bubble calls this) opens the route point selection; the rider picks another destination.
        main.selectFinishRoutePoint(main.findViewById(R.id.flFlowContainer))
        StartLauncher.pickInSearch(main, "Volodymyrska 40")
        awaitMainLooper()
        StartLauncher.confirmOrder(main)

        // The order's route keeps the pick-up and ends at the new destination (where the stand-in has Volodymyrska 40).
        val points = ((backend.orders(PHONE).single()["route"] as Map<*, *>)["points"] as List<*>).map { it as Map<*, *> }
        assertEquals(listOf(50.4501 to 30.5234, 50.4519 to 30.5147), points.map { it["lat"] to it["lng"] })
    }

    @Test
    fun riderChangesTheOrdersPickUpOnTheRouteSelection() {
        val main = orderFlowToKhreshchatyk22()

        // The order flow's start point (the map's start bubble calls this) opens the pick-up selection; the pick moves the pick-up, not the destination.
        main.selectStartRoutePoint(main.findViewById(R.id.flFlowContainer))
        StartLauncher.pickInSearch(main, "Sahaidachnoho 10")
        awaitMainLooper()
        StartLauncher.confirmOrder(main)

        val points = ((backend.orders(PHONE).single()["route"] as Map<*, *>)["points"] as List<*>).map { it as Map<*, *> }
        assertEquals(listOf(50.4617 to 30.5218, 50.4474 to 30.5221), points.map { it["lat"] to it["lng"] })
    }

    @Test
    fun aFoundPlaceWithAHouseNumberOnNoStreetIsAnExactAddress() {
        // The search list lays out an exact address (not a favourite, with a house number) with its description line.
        val place = UIAddress("Arsenalna", houseNumber = "2", addressData = UIAddress.AddressExtra(placeIsObject = true))
        assertTrue(OrderTextFormatter.isExactAddress(place))
    }

    /**
     * A signed-in rider at Khreshchatyk 1 (Robolectric's device has no location: the pick-up is where the device
     * would locate the rider) finds the drop-off Khreshchatyk 22 by search; the search hands it back and the main
     * screen opens the order flow for the route.
     */
    private fun orderFlowToKhreshchatyk22(): MainActivity {
        StartLauncher.signIn(backend, PHONE)
        val main = StartLauncher.start() as MainActivity
        main.viewModel.setStartAddress(UIAddress("Khreshchatyk 1", cityId = 1, uiData = UIAddress.UIExtra(lat = 50.4501, lng = 30.5234)))
        awaitMainLooper()
        main.findViewById<View>(R.id.qmFinishRoutePointGpsEnabled).getQuaternionCellRootView().performClick()
        StartLauncher.pickInSearch(main, "Khreshchatyk 22")
        awaitMainLooper()
        return main
    }

    companion object {
        private const val PHONE = "380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
