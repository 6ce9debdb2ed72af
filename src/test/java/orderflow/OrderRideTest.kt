package orderflow

import android.view.View
import android.widget.TextView
import app.carinfo.OrderFlowFragment
import backend.BackendStandIn
import com.google.android.material.bottomsheet.BottomSheetBehavior
import launcher.StartLauncher
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.com.renritra.R
import app.timer.ActiveOrderFragment
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.uicomponents.util.cell.getQuaternionCellRootView

/** A signed-in rider orders a ride from the order flow's cost step (the app's own EvrivelApp). */
@RunWith(RobolectricTestRunner::class)
class OrderRideTest {

    private val phone = "380501234567"
    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()); StartLauncher.locate() }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderOrdersARideToARecentAddress() {
        StartLauncher.signIn(backend, phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartLauncher.awaitMainLooper()

        // The rider taps a recent address on the main screen and, on the cost step, the order card.
        StartLauncher.orderRide(main)

        val order = backend.orders(phone).single()
        assertEquals("standard", order["product_type"])
        assertEquals("processing", order["status"])
    }

    @Test
    fun riderOrdersARideWithACommentForTheDriver() {
        StartLauncher.signIn(backend, phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartLauncher.awaitMainLooper()

        // On the cost step the rider taps "Orders comment", types the comment, taps done and orders.
        StartLauncher.orderRide(main, comment = "Entrance from the yard")

        val route = backend.orders(phone).single()["route"] as Map<*, *>
        assertEquals("Entrance from the yard", route["comment"])
        // Back from the comment screen, the main screen shows the order's sheet: the driver search and its payment.
        val active = main.supportFragmentManager.findFragmentByTag(ActiveOrderFragment::class.java.simpleName)!!
        val sheet = active.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList)
        StartLauncher.awaitUntil { StartLauncher.texts(sheet).containsAll(listOf(active.getString(R.string.orders_registry_finding_car), "Orders cash")) }
    }

    @Test
    fun riderPicksAHintAsTheCommentForTheDriver() {
        StartLauncher.signIn(backend, phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartLauncher.awaitMainLooper()

        // On the comment step the rider taps the first hint instead of typing, and orders.
        StartLauncher.orderRide(main, commentHint = 0)

        val route = backend.orders(phone).single()["route"] as Map<*, *>
        assertEquals(main.getString(R.string.orders_waiting_near), route["comment"])
    }

    @Test
    fun riderRaisesThePriceOnTheCostPicker() {
        StartLauncher.signIn(backend, phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartLauncher.awaitMainLooper()

        // On the cost step the rider opens the cost picker, taps its plus five times, saves and orders.
        StartLauncher.orderRide(main, priceSteps = 5)

        val cost = backend.orders(phone).single()["cost"] as Map<*, *>
        assertEquals(5f, cost["extra_cost"])
        assertEquals((cost["cost_low"] as Number).toFloat() + 5, cost["cost"])
    }

    @Test
    fun riderOrdersTheProductPickedOnTheMainScreen() {
        StartLauncher.signIn(backend, phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartLauncher.awaitMainLooper()

        // The rider taps the towing among the main screen's products, finds the drop-off and orders.
        StartLauncher.orderRide(main, product = main.getString(R.string.car_info_evacuation_title))

        assertEquals("evacuation", backend.orders(phone).single()["product_type"])
    }

    @Test
    fun riderClosesTheIncreasedDemandInfoWithItsDoneButton() {
        val flow = openCostStep()

        // On the cost step the price's demand mark opens the info sheet through the flow; the rider taps done.
        flow.showIncreasedDemandInfoBottomSheet()
        StartLauncher.awaitMainLooper()
        val sheet = BottomSheetBehavior.from(flow.requireView().findViewById<View>(R.id.panelContent))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        flow.requireView().findViewById<View>(R.id.bottomSheetContent).findViewById<View>(R.id.btDone)
            .findViewById<View>(R.id.cvCellBlockMainButton).performClick()
        StartLauncher.awaitMainLooper()

        assertEquals("the demand info is still open", BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
    }

    @Test
    fun riderSavesThePriceAndTheCostPickerCloses() {
        val flow = openCostPicker()
        costPicker(flow).findViewById<View>(R.id.cvCellBlockMainButton).performClick()
        StartLauncher.awaitMainLooper()

        val sheet = BottomSheetBehavior.from(flow.requireView().findViewById<View>(R.id.panelContent))
        assertEquals("the cost picker is still open", BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
    }

    @Test
    fun riderReopensTheCostPickerAtTheSavedPrice() {
        val flow = openCostPicker()
        repeat(5) { costPicker(flow).findViewById<View>(R.id.btPricePlus).performClick() }
        val saved = costPicker(flow).findViewById<TextView>(R.id.tvPrice).text.toString()
        costPicker(flow).findViewById<View>(R.id.cvCellBlockMainButton).performClick()
        StartLauncher.awaitMainLooper()

        // Reopened, the picker shows the saved price while the new cost loads.
        flow.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.btCellBlockAction).performClick()
        assertEquals(saved, costPicker(flow).findViewById<TextView>(R.id.tvPrice).text.toString())
    }

    /** The rider finds the drop-off: the order flow opens on its cost step. */
    private fun openCostStep(): OrderFlowFragment {
        StartLauncher.signIn(backend, phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartLauncher.awaitMainLooper()
        StartLauncher.awaitUntil { main.findViewById<View>(R.id.qmFinishRoutePointGpsEnabled)?.isShown == true }
        main.findViewById<View>(R.id.qmFinishRoutePointGpsEnabled).getQuaternionCellRootView().performClick()
        StartLauncher.pickInSearch(main, "Peremohy 10")
        StartLauncher.awaitMainLooper()
        return main.supportFragmentManager.findFragmentByTag("createOrderFlowHostFragment") as OrderFlowFragment
    }

    /** On the cost step the rider taps the price cell: the cost picker opens and loads. */
    private fun openCostPicker(): OrderFlowFragment {
        val flow = openCostStep()
        flow.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.btCellBlockAction).performClick()
        StartLauncher.awaitMainLooper()
        return flow
    }

    private fun costPicker(flow: OrderFlowFragment) = flow.requireView().findViewById<View>(R.id.bottomSheetContent)

    companion object {
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
