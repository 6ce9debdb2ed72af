package app.orderdetails

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import abtest.RemoteConfigKey
import app.navigation.ActivityNavigator
import backend.BackendStandIn
import launcher.StartLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import remoteconfig.RemoteConfigProvider
import ua.com.renritra.domain.models.growth.TipsSimplifyUxGroup
import ua.com.renritra.domain.models.growth.TipsVsUahGroup
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ratedriver.RateDriverFragment
import ratedriver.RateDriverFragment2
import ua.com.renritra.R
import ua.com.renritra.screen.profile.DriverProfileActivity
import ua.com.renritra.screen.sidebar.history.OrdersHistoryActivity
import ua.com.renritra.view.TipsVsUahDialog

/** What the rider does with a past trip from its details, opened from the orders history. */
@RunWith(RobolectricTestRunner::class)
class PastTripJobsTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderRatesTheDriverOfAPastTrip() {
        val history = openPastTripDetails()

        // Five stars on the trip's details open the rating screen; there the rider settles on four.
        StartLauncher.tapStar(history.findViewById(R.id.ratingBar), 5)
        StartLauncher.awaitMainLooper()
        val rating = history.supportFragmentManager.findFragmentById(R.id.flContainer)
        assertTrue(rating.toString(), rating is RateDriverFragment2)
        StartLauncher.tapStar(rating!!.requireView().findViewById(R.id.ratingBar), 4)
        rating.requireView().findViewById<View>(R.id.btDone).performClick()
        StartLauncher.awaitMainLooper()

        assertEquals(4, (backend.orders(PHONE).single()["rating"] as Number).toInt())
        assertTrue(history.isFinishing)
    }

    @Test
    fun riderTipsTheDriverAnAmountOfTheirOwn() {
        val history = openPastTripDetails(paidByCard = true)
        val (rating, amount) = askOwnTipAmount(history)
        amount.findViewById<EditText>(R.id.etPrice)!!.setText("30")
        assertTrue(amount.findViewById<View>(R.id.btSave)!!.isEnabled)
        amount.findViewById<View>(R.id.btSave)!!.performClick()
        rating.findViewById<View>(R.id.btDone).performClick()
        StartLauncher.awaitMainLooper()

        // The stand-in's payment service charges nothing: the tip is asked for and ends unpaid.
        val order = backend.orders(PHONE).single()
        assertEquals(5, (order["rating"] as Number).toInt())
        assertEquals(30, ((order["tips"] as Map<*, *>)["tips_amount"] as Number).toInt())
        assertEquals(history.getString(R.string.error_unsufficient_funds), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun inThePercentTipsGroupTheRiderTypesAShareOfTheTripCost() {
        // The remote config puts the rider in the tips test's group C: tips are picked as percents of the cost.
        remoteConfig(RemoteConfigKey.AB_TEST_TIPS_VS_UAH, TipsVsUahGroup.C.groupName)
        val (rating, amount) = askOwnTipAmount(openPastTripDetails(paidByCard = true))
        // A percent above a hundred is cut to a hundred, then the rider types ten.
        amount.findViewById<EditText>(R.id.etPrice)!!.setText("150")
        assertEquals("100₴", amount.findViewById<EditText>(R.id.etPrice)!!.text.toString())
        amount.findViewById<EditText>(R.id.etPrice)!!.setText("10")
        amount.findViewById<View>(R.id.btSave)!!.performClick()
        assertEquals("10%", rating.findViewById<TextView>(R.id.tipAmount4).text.toString())
        rating.findViewById<View>(R.id.btDone).performClick()
        StartLauncher.awaitMainLooper()

        // Ten percent of the 120 trip is what the driver is tipped.
        assertEquals(12, ((backend.orders(PHONE).single()["tips"] as Map<*, *>)["tips_amount"] as Number).toInt())
    }

    @Test
    fun inTheSimplifiedTipsGroupTheRiderSendsAPresetTip() {
        // Group B of the simplified tips test rates on its own screen, whose tips are a row of four labels.
        remoteConfig(RemoteConfigKey.AB_TEST_TIPS_SIMPLIFY_UX, TipsSimplifyUxGroup.B.groupName)
        val history = openPastTripDetails(paidByCard = true)

        StartLauncher.tapStar(history.findViewById(R.id.ratingBar), 4)
        StartLauncher.awaitMainLooper()
        val rating = history.supportFragmentManager.findFragmentById(R.id.flContainer)!!
        assertTrue(rating.toString(), rating is RateDriverFragment)
        StartLauncher.tapStar(rating.requireView().findViewById(R.id.ratingBar), 5)
        // The second label is ten percent of the 120 trip.
        rating.requireView().findViewById<View>(R.id.tvTip2).performClick()
        rating.requireView().findViewById<View>(R.id.mbDone).findViewById<View>(R.id.cvCellBlockMainButton).performClick()
        StartLauncher.awaitMainLooper()

        assertEquals(12, ((backend.orders(PHONE).single()["tips"] as Map<*, *>)["tips_amount"] as Number).toInt())
    }

    @Test
    fun riderReportsAnAccidentInAPastTrip() {
        val history = openPastTripDetails()

        // The help card is the last of the trip's cards.
        val cards = history.findViewById<RecyclerView>(R.id.rvOrderDetails)
        cards.scrollToPosition(cards.adapter!!.itemCount - 1)
        StartLauncher.awaitMainLooper()
        history.findViewById<View>(R.id.tvActiveOrderHelpAccident).performClick()
        StartLauncher.awaitMainLooper()
        val dialog = history.supportFragmentManager.fragments.filterIsInstance<ReportAccidentDialog>().single()
        dialog.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        StartLauncher.awaitMainLooper()

        val ticket = backend.tickets(PHONE).single()
        assertEquals("accident", ticket["ticket_type"])
        assertEquals(backend.orders(PHONE).single()["id"], ticket["order_id"])
    }

    @Test
    fun theTripsPaymentShowsTheIdleMinutesBeyondTheFreeThree() {
        // The driver waited eight minutes, three of them free: the five paid ones cost 20 of the trip's 120.
        val history = openPastTripDetails(idle = mapOf("time" to 8 * 60000, "cost" to 20, "is_active" to false))

        val shown = StartLauncher.texts(history.findViewById<RecyclerView>(R.id.rvOrderDetails).findViewById(R.id.idleCost))
        assertTrue(shown.toString(), "5 ${history.getString(R.string.idle_time)}" in shown)
    }

    @Test
    fun riderOpensTheDriversProfileWithTheTripsFeedback() {
        val history = openPastTripDetails()
        backend.orders(PHONE).single().putAll(mapOf("rating" to 4, "comment" to "Clean car"))
        history.findViewById<View>(R.id.driverView).performClick()

        // The driver's profile opens with the driver and the feedbacks riders gave the driver's trips.
        val profile = StartLauncher.follow(history)
        assertTrue(profile.toString(), profile is DriverProfileActivity)
        StartLauncher.awaitUntil { StartLauncher.texts(profile.window.decorView).containsAll(listOf("Petro", "Clean car")) }
    }

    private fun remoteConfig(key: RemoteConfigKey, value: String) =
        (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<RemoteConfigProvider>().setValue(key, value)

    /** The orders history with one past trip (paid in cash, or by the rider's card), and that trip's details opened from it. */
    /**
     * Five stars on the trip's details open the rating screen at five, and its tips show: "other"
     * asks for the rider's own amount. Gives the rating screen and the amount dialog.
     */
    private fun askOwnTipAmount(history: OrdersHistoryActivity): Pair<View, TipsVsUahDialog> {
        StartLauncher.tapStar(history.findViewById(R.id.ratingBar), 5)
        StartLauncher.awaitMainLooper()
        val rating = history.supportFragmentManager.findFragmentById(R.id.flContainer)!!.requireView()
        assertTrue(StartLauncher.texts(rating).toString(), rating.findViewById<View>(R.id.tipAmount4).isShown)
        rating.findViewById<View>(R.id.tipAmount4).performClick()
        return rating to ShadowDialog.getLatestDialog() as TipsVsUahDialog
    }

    private fun openPastTripDetails(paidByCard: Boolean = false, idle: Map<String, Any>? = null): OrdersHistoryActivity {
        StartLauncher.signIn(backend, PHONE)
        backend.addPastOrder(PHONE, "completed", "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")
        idle?.let { backend.orders(PHONE).single()["idle"] = it }
        if (paidByCard) {
            val card = hashMapOf<String, Any>("payment_type" to "card", "id" to "c1", "description" to "**** 4242", "card_type" to "visa")
            backend.cards(PHONE).add(card)
            backend.orders(PHONE).single()["payment_method"] = card
        }
        // A card trip is opened from the main screen, which loads the rider's payment methods.
        val caller = if (paidByCard) StartLauncher.start() else Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.openOrdersHistory(caller)
        val history = StartLauncher.follow(caller) as OrdersHistoryActivity
        history.findViewById<RecyclerView>(R.id.rvHistoryList).getChildAt(1).findViewById<View>(R.id.viewClickable).performClick()
        StartLauncher.awaitMainLooper()
        return history
    }

    companion object {
        private const val PHONE = "+380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
