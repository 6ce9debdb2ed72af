/*
 * Drives the real OrdersHistoryActivity against a backend started for each test, after
 * StartLauncher signs the rider in and past or running orders are seeded there. Most tests open
 * the history through ActivityNavigator with a throwaway caller, then tap rows, the options sheet
 * or its items, and wait on the main looper. Results are read back from the backend's stored
 * orders, tickets and reports, or from the views' texts. Seeding happens before the history opens,
 * since the list loads when the screen is set up.
 */
package app.orders.history

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.layout.getContentView
import app.navigation.ActivityNavigator
import androidx.recyclerview.widget.RecyclerView
import app.orderdetails.OrderDetailsFragment
import app.orderdetails.TripReportDialog
import app.extras.getOrderUid
import app.timer.ActiveOrderFragment
import backend.BackendStandIn
import com.google.android.material.bottomsheet.BottomSheetBehavior
import launcher.StartLauncher
import launcher.StartLauncher.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.renritra.R
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.screen.sidebar.history.OrdersHistoryActivity
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

/** The orders history, opened as the sidebar's trips item opens it (the app's own EvrivelApp and backend calls). */
@RunWith(RobolectricTestRunner::class)
class OrdersHistoryTest {

    /**
     * Each test instance starts its own backend and points StartLauncher at its address before any
     * test body runs.
     */
    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    /**
     * Stops the backend through StartLauncher after every test, so no server outlives its test.
     */
    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderSeesPastTripsInTheHistory() {
        StartLauncher.signIn(backend, PHONE)
        backend.addPastOrder(PHONE, "completed", "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")

        val history = openHistory()

        // texts gathers the text of the whole window, so the address may be in any row.
        val shown = texts(history.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("Khreshchatyk 1") })
    }

    @Test
    fun riderScrollsToOlderTripsAndStillSeesTheNewerOnes() {
        StartLauncher.signIn(backend, PHONE)
        // 25 past trips: the first page holds 20, the 5 oldest come as the rider scrolls down.
        for (n in 1..25) backend.addPastOrder(PHONE, "completed", "Trip $n from", "Lva Tolstoho 5", 120.0, "Petro")
        val history = openHistory()
        val list = history.findViewById<RecyclerView>(R.id.rvHistoryList)
        // Loading is asynchronous, so the test polls until the first page is in rather than idling
        // the looper once.
        StartLauncher.awaitUntil { list.adapter!!.itemCount == 21 }

        // Position 20 is the last item of the first load; bringing it on screen is what asks for
        // the next page.
        list.scrollToPosition(20)
        // This waits only for any change; the exact count is asserted next, so a partial or
        // repeated page fails with a plain message.
        StartLauncher.awaitUntil { list.adapter!!.itemCount != 21 }

        // The older trips come below the newer ones: the statistics row and all 25 trips.
        assertEquals(26, list.adapter!!.itemCount)
        list.scrollToPosition(0)
        StartLauncher.awaitMainLooper()
        // Trip 25 was added last and is found again after scrolling back up, so the newest trip
        // stays first after paging.
        assertTrue(texts(list).toString(), texts(list).any { it.contains("Trip 25 from") })
    }

    @Test
    fun riderOpensThePastTripsDetails() {
        StartLauncher.signIn(backend, PHONE)
        backend.addPastOrder(PHONE, "completed", "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")
        val history = openHistory()

        // Child 0 of the list is the statistics row, so child 1 is the first trip; viewClickable
        // is the row's tap target.
        history.findViewById<RecyclerView>(R.id.rvHistoryList).getChildAt(1).findViewById<View>(R.id.viewClickable).performClick()
        StartLauncher.awaitMainLooper()

        val details = history.supportFragmentManager.findFragmentById(R.id.flContainer)
        assertTrue(details is OrderDetailsFragment)
        val shown = texts(details!!.requireView())
        assertTrue(shown.toString(), shown.any { it.contains("Lva Tolstoho 5") })
        assertTrue(shown.toString(), shown.any { it.contains("Petro") })
    }

    @Test
    fun riderDeletesAPastTripFromTheHistory() {
        // The order's options sheet, then its delete item.
        val history = deleteFromTheOptionsSheet("completed", R.id.tmRemoveTrip)

        // The deletion reaches the server: the seeded order is gone from the backend as well as
        // from the screen.
        assertTrue(backend.orders(PHONE).isEmpty())
        val shown = texts(history.window.decorView)
        assertFalse(shown.toString(), shown.any { it.contains("Khreshchatyk 1") })
    }

    @Test
    fun riderDeletesACanceledTripFromItsSheet() {
        // A canceled order's options sheet offers only its delete item.
        deleteFromTheOptionsSheet("canceled", R.id.tmDeleteTrip)

        assertTrue(backend.orders(PHONE).isEmpty())
    }

    @Test
    fun riderReadsTheNotificationsArchive() {
        StartLauncher.signIn(backend, PHONE)
        val orderId = backend.addPastOrder(PHONE, "completed", "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")
        backend.notifyAboutOrder(PHONE, orderId, "car_found", "Petro is on the way in a white Skoda")
        val history = openHistory()

        // btDone on this screen opens the notifications archive in the same container.
        history.findViewById<View>(R.id.btDone).performClick()
        StartLauncher.awaitMainLooper()

        val archive = history.supportFragmentManager.findFragmentById(R.id.flContainer)
        assertTrue(archive is ArchiveFragment)
        // The archive loads the notifications from the server.
        StartLauncher.awaitUntil { texts(archive!!.requireView()).any { it.contains("Petro is on the way in a white Skoda") } }
    }

    @Test
    fun riderSendsTheTripReportToAnEmail() {
        StartLauncher.signIn(backend, PHONE)
        val orderId = backend.addPastOrder(PHONE, "completed", "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")
        val history = openHistory()

        // ibOverlay on a trip row opens that order's options sheet.
        history.findViewById<RecyclerView>(R.id.rvHistoryList).getChildAt(1).findViewById<View>(R.id.ibOverlay).performClick()
        StartLauncher.awaitMainLooper()
        // Items are tapped through the cell's content view, as in the delete helper.
        history.findViewById<TripleModuleCellView>(R.id.tmTripReport).getContentView().performClick()
        StartLauncher.awaitMainLooper()
        val report = history.supportFragmentManager.fragments.filterIsInstance<TripReportDialog>().single()
        report.requireView().findViewById<EditText>(R.id.etEmail).setText("rider@example.com")
        report.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        StartLauncher.awaitMainLooper()

        // lastTripReport gives the order id last sent to that address, so the report is tied to
        // this order.
        assertEquals(orderId, backend.lastTripReport("rider@example.com"))
    }

    @Test
    fun riderAsksSupportAboutThingsLostInThePastTrip() {
        StartLauncher.signIn(backend, PHONE)
        val orderId = backend.addPastOrder(PHONE, "completed", "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")
        val history = openHistory()

        history.findViewById<RecyclerView>(R.id.rvHistoryList).getChildAt(1).findViewById<View>(R.id.ibOverlay).performClick()
        StartLauncher.awaitMainLooper()
        history.findViewById<TripleModuleCellView>(R.id.tmSolnoLioReport).getContentView().performClick()
        StartLauncher.awaitMainLooper()

        // The support e-mail opens, naming the order.
        val mail = shadowOf(history).nextStartedActivity
        // Robolectric records the started activity instead of launching a mail app; the intent is
        // checked for SENDTO and for the order id in its body.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(orderId))
    }

    @Test
    fun riderOpensTheRunningOrderFromTheHistoryOnTheMainScreen() {
        StartLauncher.signIn(backend, PHONE)
        val main = StartLauncher.start() as MainActivity
        // Seeded only after the main screen is up; the check below confirms that screen shows no
        // order fragment yet.
        val orderId = backend.addActiveOrder(PHONE, "running", "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")
        // openOrdersScreen starts the history from the main screen, so the history's result can go
        // back to it.
        main.openOrdersScreen()
        val history = StartLauncher.follow(main)
        val list = history.findViewById<RecyclerView>(R.id.rvHistoryList)
        StartLauncher.awaitUntil { texts(list).any { it.contains("Khreshchatyk 1") } }

        assertNull(main.supportFragmentManager.findFragmentByTag(ActiveOrderFragment::class.java.simpleName))
        // The running order's row goes back to the main screen, which opens the order's screen.
        list.getChildAt(1).findViewById<View>(R.id.viewClickable).performClick()
        // The tapped row makes the history finish; the test waits for that before taking its
        // result.
        StartLauncher.awaitUntil { history.isFinishing }
        // Robolectric does not deliver activity results by itself, so the history's result intent
        // is handed to the main screen by hand, together with the intent that started the history,
        // which Robolectric uses to match the request.
        shadowOf(main).receiveResult(history.intent, Activity.RESULT_OK, shadowOf(history).resultIntent)
        StartLauncher.awaitUntil { (main.supportFragmentManager.findFragmentByTag(ActiveOrderFragment::class.java.simpleName) as? ActiveOrderFragment)?.view != null }
        // The opened fragment's arguments carry the uid of the seeded running order.
        assertEquals(orderId, main.supportFragmentManager.findFragmentByTag(ActiveOrderFragment::class.java.simpleName)!!.requireArguments().getOrderUid())
    }

    /** A past order with that status in the history; its options sheet's delete item (that id) is tapped. */
    private fun deleteFromTheOptionsSheet(status: String, deleteItem: Int): OrdersHistoryActivity {
        StartLauncher.signIn(backend, PHONE)
        backend.addPastOrder(PHONE, status, "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")
        val history = openHistory()
        history.findViewById<RecyclerView>(R.id.rvHistoryList).getChildAt(1).findViewById<View>(R.id.ibOverlay).performClick()
        StartLauncher.awaitMainLooper()
        // The deleteItem id picks which sheet item is tapped, since completed and canceled orders
        // offer different delete items.
        history.findViewById<TripleModuleCellView>(deleteItem).getContentView().performClick()
        StartLauncher.awaitMainLooper()
        val sheet = BottomSheetBehavior.from(history.findViewById<View>(R.id.panelContent))
        // After a delete, the options sheet must be back to collapsed; the message is what a
        // failure shows.
        assertEquals("the options sheet is still open", BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        return history
    }

    private fun openHistory(): OrdersHistoryActivity {
        // A bare Activity serves as caller, so the intent built by ActivityNavigator, extras and
        // all, is what starts the history.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.openOrdersHistory(caller)
        // Robolectric only records the started intent; the history is then built from it by hand.
        val intent = shadowOf(caller).nextStartedActivity
        val history = Robolectric.buildActivity(OrdersHistoryActivity::class.java, intent).setup().get()
        StartLauncher.awaitMainLooper()
        return history
    }

    companion object {
        private const val PHONE = "+380501234567"

        /**
         * Runs once before any test of the class, ahead of every backend the tests start.
         */
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
