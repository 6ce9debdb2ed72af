package activeorder

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.blacklist.dialog.BlacklistWarningDialog
import app.cancelorder.CancelOrderDialog
import app.di.ViewIds
import app.layout.contentView
import app.order.ui.HelpOption
import app.orders.dialog.MultipleActiveOrdersDialog
import app.timer.ActiveOrderFragment
import backend.BackendStandIn
import com.google.android.material.bottomsheet.BottomSheetBehavior
import launcher.StartLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import cellext.clickableView
import order4.OrderFacade
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.R
import ua.com.renritra.screen.chat.ChatActivity
import ua.com.renritra.screen.profile.DriverProfileActivity
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.screen.sidebar.history.OrdersHistoryActivity
import ua.com.renritra.view.RatingView
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getEditTextCellView

/** The active order of the ride the rider ordered: the driver search it shows, its safety sheet, and cancelling it with a reason. */
@RunWith(RobolectricTestRunner::class)
class ActiveOrderTest {

    private val phone = "380501234567"
    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()); StartLauncher.locate() }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun activeOrderShowsTheDriverSearchWithTheOrdersCost() {
        val active = orderARide()
        val texts = StartLauncher.texts(active.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList))

        assertTrue(texts.toString(), active.getString(R.string.orders_registry_finding_car) in texts)
        // The cost the stand-in computed for the route, as the order it holds says.
        val cost = (backend.orders(phone).single()["cost"] as Map<*, *>)["cost_low"]
        assertTrue(texts.toString(), "$cost ₴" in texts)
    }

    @Test
    fun theRunningRideListensOnTheOrderHub() {
        openRunningOrder()

        // The app learns of the running ride's driver and route from the order hub, which it holds open.
        runCatching { StartLauncher.awaitUntil { backend.onHub(phone) } }
        assertTrue("the app opened no order hub", backend.onHub(phone))
    }

    @Test
    fun riderCancelsTheSearchWithAReason() {
        val active = orderARide()
        val main = active.requireActivity()
        active.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList).findViewById<View>(R.id.btCancelOrder).performClick()
        StartLauncher.awaitMainLooper()
        // The rider confirms the cancel, and the sheet of reasons opens.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<CancelOrderDialog>().single()
        dialog.requireView().findViewById<View>(ViewIds.btYes).performClick()
        StartLauncher.awaitMainLooper()
        val reasons = active.requireView().findViewById<RecyclerView>(R.id.rvList)
        reasons.getChildAt(0).getCellRootView().performClick()
        active.requireView().findViewById<View>(R.id.btCancelActiveOrder).findViewById<View>(R.id.cvCellBlockMainButton).performClick()
        StartLauncher.awaitMainLooper()

        val order = backend.orders(phone).single()
        assertEquals("canceled", order["status"])
        assertEquals("plans_changed", order["cancel_reason"])
    }

    @Test
    fun riderOpensTheSafetySheet() {
        val active = orderARide()
        active.requireView().findViewById<View>(R.id.flSafetyAction).performClick()
        StartLauncher.awaitMainLooper()

        // The city has no insurance, so support comes first.
        val items = StartLauncher.texts(active.requireView().findViewById<RecyclerView>(ViewIds.rvSafetyItems))
        assertEquals(items.toString(), active.getString(HelpOption.Support.titleRes), items.first())
    }

    @Test
    fun riderSendsAnSosFromTheRunningRide() {
        val active = openRunningOrder()
        // The ride is running, so the map shows the SOS action; the rider taps it and the SOS sheet opens over a dark backdrop.
        val sos = active.requireView().findViewById<View>(R.id.ibSosAction)
        StartLauncher.awaitUntil { sos.isShown }
        sos.performClick()
        StartLauncher.awaitMainLooper()
        val sheet = BottomSheetBehavior.from(active.requireView().findViewById<View>(R.id.panelContent))
        val backdrop = active.requireView().findViewById<View>(R.id.vwDarkBg)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        assertTrue(backdrop.isShown)
        active.requireView().findViewById<View>(R.id.btSendSos).performClick()
        StartLauncher.awaitMainLooper()

        // The SOS is sent: the sheet slides away, and the backdrop with it.
        assertEquals("the SOS sheet is still open", BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        assertFalse(backdrop.isShown)
        // And the rider's location goes to the backend.
        StartLauncher.awaitUntil { backend.rider(phone).location != null }
        assertEquals(50.4501, backend.rider(phone).location!!["latitude"])
    }

    @Test
    fun riderCallsTheCitySupportFromTheSafetySheet() {
        backend.citySettings(1).mobileSettings["customer_service_number"] = "+380441234567"
        val active = orderARide()
        active.requireView().findViewById<View>(R.id.flSafetyAction).performClick()
        StartLauncher.awaitMainLooper()
        active.requireView().findViewById<RecyclerView>(ViewIds.rvSafetyItems).getChildAt(0).contentView.performClick()

        // The city names no messengers: the support sheet offers its phone, and the rider taps it.
        StartLauncher.awaitUntil { active.requireView().findViewById<RecyclerView>(R.id.rvList)?.childCount == 1 }
        active.requireView().findViewById<RecyclerView>(R.id.rvList).getChildAt(0).contentView.performClick()

        assertEquals("tel:+380441234567", shadowOf(active.requireActivity()).nextStartedActivity.dataString)
        StartLauncher.awaitMainLooper()
        assertEquals("the support sheet is still open", BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.from(active.requireView().findViewById<View>(R.id.panelContent)).state)
    }

    @Test
    fun riderRaisesTheSearchingOrdersPrice() {
        val active = orderARide()
        active.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList).findViewById<View>(R.id.btActiveOrderPaymentInfoChangePrice).performClick()
        StartLauncher.awaitMainLooper()
        // The price picker opens at the order's price; the rider taps its plus five times and saves.
        val picker = active.requireView().findViewById<View>(R.id.bottomSheetContent)
        repeat(5) { picker.findViewById<View>(R.id.btPricePlus).performClick() }
        picker.findViewById<View>(R.id.cvCellBlockMainButton).performClick()
        StartLauncher.awaitMainLooper()

        val cost = backend.orders(phone).single()["cost"] as Map<*, *>
        assertEquals(5f, cost["extra_cost"])
        assertEquals("the price picker is still open", BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.from(active.requireView().findViewById<View>(R.id.panelContent)).state)
    }

    @Test
    fun riderRatesTheDriverAndTheTripWhenTheRideEnds() {
        rateTheEndedRide(4, "Clean car")

        val order = backend.orders(phone).single()
        assertEquals(4, (order["rating"] as Number).toInt())
        assertEquals("Clean car", order["comment"])
    }

    @Test
    fun riderBlacklistsTheDriverWithOneStar() {
        backend.citySettings(1).driverBlacklistEnabled = true
        // One star in a city with the blacklist on: the app warns first; the rider keeps the rate, which puts the
        // trip's driver on the rider's blacklist.
        val warning = oneStarWarning(rateTheEndedRide(1, "Rude driver"))
        val shown = StartLauncher.texts(warning.requireView())
        assertTrue(shown.toString(), warning.getString(R.string.warning_driver_one_star_rate) in shown)
        warning.requireView().findViewById<View>(ViewIds.btYes).performClick()
        StartLauncher.awaitUntil { backend.denials(phone).isNotEmpty() }

        assertEquals(1, (backend.orders(phone).single()["rating"] as Number).toInt())
        assertEquals("Petro", (backend.denials(phone).single()["driver"] as Map<*, *>)["name"])
    }

    @Test
    fun riderGoesBackFromTheOneStarWarningAndNothingIsRated() {
        backend.citySettings(1).driverBlacklistEnabled = true
        oneStarWarning(rateTheEndedRide(1, "Rude driver")).requireView().findViewById<View>(ViewIds.btBack).performClick()
        StartLauncher.awaitMainLooper()

        assertEquals(0, (backend.orders(phone).single()["rating"] as Number).toInt())
        assertTrue(backend.denials(phone).isEmpty())
    }

    /** The warning the rating screen shows before it sends one star, once the city's settings came back. */
    private fun oneStarWarning(history: OrdersHistoryActivity): BlacklistWarningDialog {
        StartLauncher.awaitUntil { history.supportFragmentManager.fragments.any { it is BlacklistWarningDialog && it.view != null } }
        return history.supportFragmentManager.fragments.filterIsInstance<BlacklistWarningDialog>().single()
    }

    @Test
    fun activeOrderShowsTheDriversCancel() {
        val active = orderARide()
        backend.cancelOrder(phone, backend.orders(phone).single()["id"] as String, "driver")

        // The app learns it at its next check of the order, and its sheet says who canceled.
        val list = active.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList)
        StartLauncher.awaitUntil { active.getString(R.string.orders_registry_cancelled_driver) in StartLauncher.texts(list) }
    }

    /**
     * The driver Petro takes the ordered ride and ends it; the app learns it at its next check of the order. The
     * rider's stars on the complete screen open the trip's rating, where the rider tells about the trip and taps done.
     */
    private fun rateTheEndedRide(stars: Int, text: String): OrdersHistoryActivity {
        val main = orderARide().requireActivity()
        val id = backend.orders(phone).single()["id"] as String
        backend.acceptOrder(phone, id, "Petro")
        backend.completeOrder(phone, id)
        StartLauncher.awaitUntil { main.supportFragmentManager.findFragmentByTag("RateActiveOrderFragment")?.view?.findViewById<RatingView>(R.id.evrivelRatingView)?.isEnabled == true }
        val complete = main.supportFragmentManager.findFragmentByTag("RateActiveOrderFragment")!!.requireView()
        StartLauncher.tapStar(complete.findViewById(R.id.evrivelRatingView), stars)
        val history = StartLauncher.follow(main) as OrdersHistoryActivity
        val rating = history.supportFragmentManager.findFragmentById(R.id.flContainer)!!.requireView()
        rating.findViewById<TripleModuleCellView>(R.id.tmTripComment).contentView.performClick()
        StartLauncher.awaitMainLooper()
        val comment = history.supportFragmentManager.findFragmentById(R.id.flContainer)!!.requireView()
        comment.findViewById<TripleModuleCellView>(R.id.tmOrderDriverComment).getEditTextCellView().editText.setText(text)
        comment.findViewById<View>(R.id.btDone).performClick()
        StartLauncher.awaitMainLooper()
        rating.findViewById<View>(R.id.btDone).performClick()
        StartLauncher.awaitMainLooper()
        return history
    }

    @Test
    fun riderAddsAStopToTheRunningOrdersRoute() {
        val active = openRunningOrder()
        active.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList).findViewById<View>(R.id.tvActiveOrderAddRoutePoint).performClick()
        val change = StartLauncher.follow(active.requireActivity())
        // The route change adds a stop found by the address search; the stand-in prices the new route, and Done applies it.
        change.findViewById<TripleModuleCellView>(R.id.tmAddRoutePoint).clickableView().performClick()
        val search = StartLauncher.follow(change)
        StartLauncher.pickAddress(search, "Khreshchatyk", "Khreshchatyk 22")
        shadowOf(change).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        StartLauncher.awaitMainLooper()
        change.findViewById<View>(R.id.btDone).performClick()
        StartLauncher.awaitMainLooper()

        val route = backend.orders(phone).single()["route"] as Map<*, *>
        assertEquals(listOf("Khreshchatyk 1", "Lva Tolstoho 5", "Khreshchatyk 22"), (route["points"] as List<*>).map { (it as Map<*, *>)["address_name"] })
        assertTrue(change.isFinishing)
    }

    @Test
    fun riderAddsAnOptionToTheRunningOrder() {
        val active = openRunningOrder()
        active.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList).findViewById<View>(R.id.tvActiveOrderAddAdditionalService).performClick()
        val options = StartLauncher.follow(active.requireActivity())
        // The rider taps "no smoking" in the options list; the stand-in prices the options, and Done applies them.
        val rows = options.findViewById<RecyclerView>(R.id.rvOrderOptions)
        val noSmoking = options.getString(R.string.orders_no_smoke)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { noSmoking in StartLauncher.texts(it) }
            .findViewById<View>(R.id.clAdditionalServicesItemRoot).performClick()
        StartLauncher.awaitMainLooper()
        options.findViewById<View>(R.id.btDone).performClick()
        StartLauncher.awaitMainLooper()

        val conditions = backend.orders(phone).single()["ride_conditions"] as List<*>
        assertTrue(conditions.toString(), conditions.any { (it as Map<*, *>)["name"] == "non_smoker" })
        // Only what the rider chose: no option starts chosen.
        assertEquals(listOf("non_smoker"), conditions.map { (it as Map<*, *>)["name"] })
    }

    @Test
    fun riderOrdersASecondRideWhileTheFirstIsSearching() {
        val first = orderARide()
        val main = first.requireActivity() as MainActivity
        // The rider drags the order's sheet down, which shows "order more"; she taps it to leave for the main screen and
        // orders the same ride again.
        dragDown(first.requireView().findViewById(R.id.flBottomSheetList))
        val more = first.requireView().findViewById<View>(R.id.btOrderMore)
        StartLauncher.awaitUntil { more.isShown }
        more.performClick()
        StartLauncher.awaitMainLooper()
        StartLauncher.orderRide(main)
        // The app asks about one more order, listing the open one; the rider confirms.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<MultipleActiveOrdersDialog>().single()
        assertEquals(1, dialog.requireView().findViewById<ViewGroup>(R.id.llOrders).childCount)
        dialog.requireView().findViewById<View>(R.id.btConfirm).performClick()
        StartLauncher.awaitMainLooper()

        assertEquals(2, backend.rider(phone).activeOrders.size)
    }

    /** The rider drags the sheet down from its top edge to the foot of the screen. */
    private fun dragDown(sheet: View) {
        val parent = sheet.parent as ViewGroup
        val time = SystemClock.uptimeMillis()
        for (step in 0..10) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val y = sheet.top + 1f + step * (parent.height - sheet.top - 2) / 10f
            parent.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16L, action, sheet.width / 2f, y, 0))
        }
        StartLauncher.awaitMainLooper()
    }

    @Test
    fun riderCallsTheDriverFromTheDriverCard() {
        val active = openRunningOrder()
        // The city has no chat, so the card offers the call.
        val call = driverCard(active).findViewById<View>(R.id.ivCall)
        assertTrue(call.isShown)
        call.performClick()

        val dial = shadowOf(active.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:380670000000", dial.dataString)
    }

    @Test
    fun riderOpensTheDriversProfileFromTheDriverCard() {
        val active = openRunningOrder()
        driverCard(active).findViewById<View>(R.id.ivDriverAvatar).performClick()

        // The driver's profile opens with the order's driver and car.
        val profile = StartLauncher.follow(active.requireActivity())
        assertTrue(profile.toString(), profile is DriverProfileActivity)
        StartLauncher.awaitUntil { StartLauncher.texts(profile.window.decorView).containsAll(listOf("Petro", "AA0000AA")) }
    }

    @Test
    fun riderOpensTheChatWithTheDriverFromTheDriverCard() {
        backend.citySettings(1).chatEnabled = true
        val active = openRunningOrder()
        driverCard(active).findViewById<View>(R.id.ibMessage).performClick()
        StartLauncher.awaitMainLooper()

        // The chat of this order opens with its driver and car, and reads the order's messages from the stand-in.
        val chat = StartLauncher.follow(active.requireActivity())
        assertTrue(chat.toString(), chat is ChatActivity)
        StartLauncher.awaitUntil { StartLauncher.texts(chat.window.decorView).containsAll(listOf("Petro, 5.0", "AA0000AA")) }
    }

    @Test
    fun riderSharesTheTripFromTheRouteCard() {
        val active = openRunningOrder()
        val list = active.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList)
        // The route card lies below the sheet's fold: the rider scrolls down to its share button.
        StartLauncher.awaitUntil {
            list.adapter?.run { list.scrollToPosition(itemCount - 1) }
            list.findViewById<View>(R.id.btActiveOrderShareTrip)?.isShown == true
        }
        list.findViewById<View>(R.id.btActiveOrderShareTrip).performClick()

        // The app asks the city's settings for the support phone, then hands the trip's message to the share chooser.
        val main = shadowOf(active.requireActivity())
        StartLauncher.awaitUntil { main.peekNextStartedActivity() != null }
        val message = main.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(message, "AA0000AA" in message && backend.orders(phone).single()["id"] as String in message)
    }

    @Test
    fun riderReadsTheRunningOrdersNotifications() {
        val active = openRunningOrder()
        val id = backend.orders(phone).single()["id"] as String
        backend.notifyAboutOrder(phone, id, "car_found", "Petro is on the way in a white Skoda")
        val list = active.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList)
        // The notifications card is the sheet's last: the rider scrolls down to it and taps it.
        StartLauncher.awaitUntil {
            list.adapter?.run { list.scrollToPosition(itemCount - 1) }
            list.findViewById<View>(R.id.tmActiveOrderNotifications)?.isShown == true
        }
        list.findViewById<TripleModuleCellView>(R.id.tmActiveOrderNotifications).contentView.performClick()

        // The order's notifications open over the active order, read from the stand-in.
        val main = active.requireActivity()
        StartLauncher.awaitUntil {
            val archive = main.supportFragmentManager.findFragmentByTag("ArchiveFragment")?.view
            archive != null && StartLauncher.texts(archive).any { "Petro is on the way in a white Skoda" in it }
        }
    }

    /** The driver card in the active order's sheet: the driver's name, the car, and the buttons to reach the driver. */
    private fun driverCard(active: ActiveOrderFragment): View {
        val list = active.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList)
        StartLauncher.awaitUntil { list.findViewById<View>(R.id.tvDriverName) != null }
        return list.findViewById<View>(R.id.tvDriverName).parent as View
    }

    /**
     * The rider's ride under way, on its active order screen, in a city whose remote settings let the
     * route change (as the debug menu's "Route change" switch sets it).
     */
    private fun openRunningOrder(): ActiveOrderFragment {
        StartLauncher.signIn(backend, phone)
        (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<OrderFacade.OrderSettingsApi>().setRouteChangeEnabled(true)
        val (main, _) = StartLauncher.openActiveOrder(backend, phone, "running")
        return main.supportFragmentManager.findFragmentByTag(ActiveOrderFragment::class.java.simpleName) as ActiveOrderFragment
    }

    /** A signed-in rider orders a ride on the main screen; the active order of it shows. */
    private fun orderARide(): ActiveOrderFragment {
        StartLauncher.signIn(backend, phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartLauncher.awaitMainLooper()
        StartLauncher.orderRide(main)
        return main.supportFragmentManager.findFragmentByTag(ActiveOrderFragment::class.java.simpleName) as ActiveOrderFragment
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
