package ua.com.renritra.delivery.presentation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.cancelorder.CancelOrderDialog
import app.delivery.DeliveryRole
import app.delivery.orderflow.DeliveryOrderFlowFragment
import app.ride.ui.DeliveryOrderFragment
import app.timer.ActiveOrderFragment
import app.layout.asSearchEditTextCell
import backend.BackendStandIn
import com.stfalcon.chatkit.messages.MessageInput
import delivery.start.DeliveryStartFragment
import androidx.recyclerview.widget.RecyclerView
import extensions.getDeliveryAddress
import extensions.getDeliveryRole
import extensions.getSelectedCar
import launcher.StartLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.renritra.R
import ua.com.renritra.base.presentation.model.StateData
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.navigation.ActivityNavigator
import app.layout.getContentView
import ua.com.renritra.screen.chat.ChatActivity
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.screen.sidebar.history.OrdersHistoryActivity
import ua.com.renritra.view.RatingView
import ua.com.renritra.delivery.presentation.screen.flow.autocomplete.DeliveryAutocompleteActivity

/**
 * The delivery screens: the main screen's delivery product opens DeliveryHostActivity, where the rider
 * says they send a parcel, chooses its route in the delivery autocomplete and confirms it on the info screen,
 * which hands the parcel back to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryHostTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun theSenderChoosesTheRouteAndTheHostHandsTheParcelToTheMainScreen() {
        sendParcel()
    }

    @Test
    fun theParcelBackOnTheMainScreenIsOrderedAndSearchesACourier() {
        val main = sendParcel()
        // The main screen opens the delivery order flow for the parcel: its product, payment and order button.
        val flow = main.supportFragmentManager.findFragmentByTag("createDeliveryOrderFlowHostFragment") as DeliveryOrderFlowFragment
        assertTrue(StartLauncher.texts(flow.requireView()).containsAll(listOf("Car info delivery title", "Orders cash")))
        val order = orderParcel(main)

        // The stand-in got the delivery order for the estimate of that route, with the sender, the recipient and the payment.
        assertEquals(listOf("Volodymyrska 40", "Khreshchatyk 22"),
            listOf("pickup", "dropoff").map { ((order["route"] as Map<*, *>)["points"] as Map<*, *>)[it].let { p -> (p as Map<*, *>)["address"] } })
        assertEquals("+$PHONE", (order["sender"] as Map<*, *>)["phone_number"])
        assertEquals("cash", ((order["payment"] as Map<*, *>)["payment_method"] as Map<*, *>)["type"])
        assertEquals("processing", order["status"])
        // Its cards show the courier search, the fare and its payment, and the parcel's route.
        val cards = main.supportFragmentManager.findFragmentByTag(ActiveOrderFragment::class.java.simpleName)!!.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList)
        StartLauncher.awaitUntil { StartLauncher.texts(cards).containsAll(listOf("Orders processing", "UAH 50", "Orders cash", "Volodymyrska 40", "Khreshchatyk 22")) }
    }

    @Test
    fun theCourierWhoAcceptsTheParcelShowsOnTheActiveDeliveryWhileTheMainScreenStaysOpen() {
        val main = sendParcel()
        courierAccepts(main, orderParcel(main))
    }

    @Test
    fun theRiderCallsAndTextsTheCourierFromTheCouriersCard() {
        val main = sendParcel()
        courierAccepts(main, orderParcel(main))
        val cards = main.supportFragmentManager.findFragmentByTag(ActiveOrderFragment::class.java.simpleName)!!.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList)
        fun tap(icon: Int): List<String?> {
            cards.findViewById<View>(icon).also { assertTrue(it.isShown) }.performClick()
            StartLauncher.awaitUntil { shadowOf(main).peekNextStartedActivity() != null }
            return shadowOf(main).nextStartedActivity.let { listOf(it.action, it.dataString) }
        }

        // The city has no chat: the card's call icon dials the courier, its chat icon writes the courier an SMS.
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:380670000000"), tap(R.id.ivCall))
        assertEquals(listOf(Intent.ACTION_VIEW, "sms:380670000000"), tap(R.id.ibMessage))
    }

    @Test
    fun theRiderCancelsTheParcelThatSearchesACourierFromItsCard() {
        val main = sendParcel()
        orderParcel(main)
        val cards = main.supportFragmentManager.findFragmentByTag(ActiveOrderFragment::class.java.simpleName)!!.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList)
        StartLauncher.awaitUntil { "Orders processing" in StartLauncher.texts(cards) }
        cards.findViewById<View>(R.id.btCancelOrder).also { assertTrue(it.isShown) }.performClick()
        StartLauncher.awaitMainLooper()

        // No courier has the parcel yet: the card's cancel asks the rider to confirm it.
        assertTrue(main.supportFragmentManager.fragments.toString(), main.supportFragmentManager.fragments.any { it is CancelOrderDialog })
    }

    @Test
    fun theRiderReadsTheCouriersMessageInTheParcelsChatAndAnswers() {
        backend.citySettings(1).chatEnabled = true
        val main = sendParcel()
        val id = orderParcel(main).also { courierAccepts(main, it) }["id"] as String
        backend.driverSays(PHONE, id, "I am at the door")

        // The city has chat: the card's chat icon opens the parcel's chat, which shows what the courier wrote.
        val cards = main.supportFragmentManager.findFragmentByTag(ActiveOrderFragment::class.java.simpleName)!!.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetList)
        cards.findViewById<View>(R.id.ibMessage).also { assertTrue(it.isShown) }.performClick()
        StartLauncher.awaitMainLooper()
        val chat = StartLauncher.follow(main)
        assertTrue(chat.toString(), chat is ChatActivity)
        StartLauncher.awaitUntil { StartLauncher.texts(chat.window.decorView).containsAll(listOf("AA0001AA", "I am at the door")) }

        val input = chat.findViewById<MessageInput>(R.id.input)
        input.inputEditText.setText("I am at the entrance")
        input.button.performClick()
        StartLauncher.awaitUntil { backend.chat(id).size == 2 }
        assertEquals(listOf("I am at the door", "I am at the entrance"), backend.chat(id).map { it["message"] })
    }

    @Test
    fun theOrderHubThatClosesOpensAgainAndTheCourierWhoAcceptsThenShows() {
        val main = sendParcel()
        val order = orderParcel(main)
        StartLauncher.awaitUntil { "Orders processing" in StartLauncher.texts(main.window.decorView) && backend.onHub(PHONE) }

        // The hub closes, as a server that restarts closes it; the app, whose parcel still searches a courier, opens it again.
        backend.closeHub(PHONE)
        StartLauncher.awaitUntil { backend.onHub(PHONE) }
        courierAccepts(main, order)
    }

    @Test
    fun theDeliveredParcelOpensItsRatingAndTheCouriersStarsReachTheServer() {
        val main = sendParcel()
        val order = orderParcel(main)
        courierAccepts(main, order)
        backend.deliverParcel(PHONE, order["id"] as String)

        // The rating screen names the parcel's pickup; four stars open the courier's rating, and its Done sends them.
        fun rate() = main.supportFragmentManager.findFragmentByTag("RateActiveOrderFragment")?.view
        StartLauncher.awaitUntil { rate()?.findViewById<RatingView>(R.id.evrivelRatingView)?.isEnabled == true }
        assertTrue(StartLauncher.texts(rate()!!).toString(), StartLauncher.texts(rate()!!).any { "Volodymyrska 40" in it })
        StartLauncher.tapStar(rate()!!.findViewById(R.id.evrivelRatingView), 4)
        val history = StartLauncher.follow(main) as OrdersHistoryActivity
        val shown = StartLauncher.texts(history.window.decorView)
        assertTrue(shown.toString(), shown.any { "Mykola" in it } && "AA0001AA" in shown)
        history.findViewById<View>(R.id.btDone).also { assertTrue(it.isShown) }.performClick()
        StartLauncher.awaitMainLooper()

        assertEquals(4, backend.rider(PHONE).pastDeliveries.single()["rating"])
        assertTrue(history.isFinishing)
    }

    /**
     * The stand-in's courier accepts the parcel, which searches a courier on the main screen's cards; the order hub
     * tells the app, and, laid out, the courier's card shows the courier and the van (its plate, colour, make and
     * model).
     */
    private fun courierAccepts(main: MainActivity, order: Map<String, Any>) {
        fun cards() = StartLauncher.texts(main.window.decorView)
        StartLauncher.awaitUntil { "Orders processing" in cards() && backend.onHub(PHONE) }
        backend.acceptDelivery(PHONE, order["id"] as String, "Mykola")
        val courierShows = { cards().let { texts -> "Orders processing" !in texts && "AA0001AA" in texts } }
        runCatching { StartLauncher.awaitUntil(courierShows) }
        assertTrue("the cards show ${cards()}", courierShows())
        StartLauncher.awaitMainLooper()
        val shown = cards()
        assertTrue("the cards show $shown", "AA0001AA" in shown && shown.any { "Mykola" in it } && "White title Renault Kangoo • Vehicle suffix" in shown)
    }

    @Test
    fun theParcelIsPaidWithTheCardTheRiderPickedInThePaymentsList() {
        backend.cards(PHONE).add(hashMapOf("payment_type" to "card", "id" to "c1", "description" to "**** 4242", "card_type" to "visa"))
        val order = orderParcel(sendParcel(payWith = "4242"))

        assertEquals(mapOf("id" to "c1", "type" to "card"), (order["payment"] as Map<*, *>)["payment_method"])
    }

    @Test
    fun theRiderWhoReceivesTheParcelIsItsRecipientInTheOrder() {
        val order = orderParcel(sendParcel(receiver = true))

        assertEquals("+$PHONE", (order["receiver"] as Map<*, *>)["phone_number"])
    }

    @Test
    fun theDropOffMovedOnTheOrderFlowIsEstimatedAgainAndOrderedThere() {
        val main = sendParcel()
        val flow = main.supportFragmentManager.findFragmentByTag("createDeliveryOrderFlowHostFragment") as DeliveryOrderFlowFragment
        fun fareId() = (flow.trackingState.value as? StateData.Success)?.data?.fareId
        StartLauncher.awaitUntil { fareId() != null }
        val firstFare = fareId()
        // The map's drop-off bubble asks the main screen to move the drop-off: the delivery host opens its search.
        main.selectFinishRoutePoint(main.window.decorView)
        StartLauncher.awaitMainLooper()
        val host = Robolectric.buildActivity(DeliveryHostActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        StartLauncher.awaitMainLooper()
        val started = shadowOf(host).nextStartedActivity
        val search = Robolectric.buildActivity(DeliveryAutocompleteActivity::class.java, started).setup().get()
        StartLauncher.awaitMainLooper()
        val suggestions = search.findViewById<RecyclerView>(R.id.rvAutocomplete)
        val dropOff = search.findViewById<View>(R.id.tmAddressTo).asSearchEditTextCell().editText.apply { requestFocus() }
        StartLauncher.awaitMainLooper()
        dropOff.setText("sahai")
        StartLauncher.awaitUntil { suggestions.childCount > 0 && StartLauncher.texts(suggestions.getChildAt(0)).any { "Sahaidachnoho" in it } }
        suggestions.getChildAt(0).findViewById<View>(R.id.content).performClick()
        StartLauncher.awaitMainLooper()
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, shadowOf(search).resultIntent)
        StartLauncher.awaitMainLooper()

        // The flow estimates the new route, and the order goes there.
        StartLauncher.awaitUntil { fareId().let { it != null && it != firstFare } }
        val order = orderParcel(main)
        assertEquals("Sahaidachnoho 10", (((order["route"] as Map<*, *>)["points"] as Map<*, *>)["dropoff"] as Map<*, *>)["address"])
    }

    @Test
    fun theSenderTypesTheRecipientsContactAndDoorAndTheOrderCarriesThem() {
        val order = orderParcel(sendParcel(fillInfo = {
            // The recipient's card asks for a contact; its sheet takes the phone (after the city's dial code) and the name.
            compose.onAllNodesWithText("Contact label")[1].performClick()
            compose.onAllNodes(hasSetTextAction()).let { fields ->
                fields[0].performTextInput("671234567")
                fields[1].performTextInput("Olena")
            }
            compose.onNodeWithText("Common save").performClick()
            // Door to door, the recipient's card asks for the apartment details: entrance, floor, apartment.
            compose.onNode(isToggleable()).performClick()
            compose.onAllNodesWithText("Apartment info label")[1].performClick()
            compose.onAllNodes(hasSetTextAction()).let { fields -> listOf("2", "5", "17").forEachIndexed { i, text -> fields[i].performTextInput(text) } }
            compose.onNodeWithText("Confirm button text").performClick()
        }))

        val receiver = order["receiver"] as Map<*, *>
        assertEquals(listOf("Olena", "+380671234567", mapOf("entrance" to "2", "floor" to "5", "apartment" to "17")),
            listOf(receiver["name"], receiver["phone_number"], receiver["door"]))
    }

    /** On the delivery order flow the main screen opened for the parcel, the rider taps the order button; gives what the stand-in got. */
    private fun orderParcel(main: MainActivity): Map<String, Any> {
        val flow = main.supportFragmentManager.findFragmentByTag("createDeliveryOrderFlowHostFragment") as DeliveryOrderFlowFragment
        val orderButton = flow.requireView().findViewById<View>(R.id.cvCellBlockMainButton)
        StartLauncher.awaitUntil { orderButton.isShown }
        orderButton.performClick()
        StartLauncher.awaitUntil { backend.rider(PHONE).activeDeliveries.isNotEmpty() }
        // The app leaves the order flow for the delivery's active order screen (a test ends only once it has).
        StartLauncher.awaitUntil { (main.supportFragmentManager.findFragmentByTag(ActiveOrderFragment::class.java.simpleName) as? DeliveryOrderFragment)?.view != null }
        return backend.rider(PHONE).activeDeliveries.single()
    }

    /**
     * The rider, on the main screen the start opens, taps the delivery product, sends a parcel from Volodymyrska 40 to
     * Khreshchatyk 22 through the delivery host, and the host hands it back to the main screen. With payWith, the rider
     * first picks the payment method that shows it in the payments list; as receiver, the rider says they receive the
     * parcel; fillInfo fills in the info screen before Continue.
     */
    private fun sendParcel(payWith: String? = null, receiver: Boolean = false, fillInfo: () -> Unit = {}): MainActivity {
        StartLauncher.signIn(backend, PHONE)
        val main = StartLauncher.start() as MainActivity
        if (payWith != null) {
            ActivityNavigator.openPaymentsList(main)
            val payments = StartLauncher.follow(main)
            val rows = payments.findViewById<RecyclerView>(R.id.rvPayments)
            (0 until rows.childCount).map { rows.getChildAt(it) }.single { row -> StartLauncher.texts(row).any { payWith in it } }
                .getContentView().performClick()
            StartLauncher.awaitUntil { payments.isFinishing }
            // The main screen comes back to the front (the launcher resumes it as the list finishes).
            StartLauncher.awaitMainLooper()
        }
        // The home's product list shows the delivery product: its own screen opens for a result.
        StartLauncher.tapProduct(main, "Car info delivery title")
        val host = StartLauncher.follow(main) as DeliveryHostActivity
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is DeliveryStartFragment)

        host.findViewById<View>(if (receiver) R.id.btRecipient else R.id.btSender).performClick()
        StartLauncher.awaitMainLooper()

        val started = shadowOf(host).nextStartedActivity
        assertEquals(DeliveryAutocompleteActivity::class.java.name, started.component!!.className)
        assertEquals(if (receiver) DeliveryRole.RECIPIENT else DeliveryRole.SENDER, started.getDeliveryRole())

        // The rider's own end starts where the main screen located the rider (Khreshchatyk 1). The sender types the
        // pick-up address there first, the recipient the drop-off; the suggestions are the stand-in's places that hold
        // it. Picked, the one asks for the other; picked too, the autocomplete hands both to the host.
        val autocomplete = Robolectric.buildActivity(DeliveryAutocompleteActivity::class.java, started).setup().get()
        StartLauncher.awaitMainLooper()
        val suggestions = autocomplete.findViewById<RecyclerView>(R.id.rvAutocomplete)
        val fields = listOf(Triple(R.id.tmAddressTo, "khresh", "Khreshchatyk 22"), Triple(R.id.tmAddressFrom, "volod", "Volodymyrska"))
        (if (receiver) fields else fields.reversed()).forEachIndexed { step, (field, query, name) ->
            val cell = autocomplete.findViewById<View>(field).asSearchEditTextCell()
            if (step > 0) cell.performClick() else cell.editText.requestFocus()
            // The field's suggestions, which the app loads as it takes focus, land before the rider types (a late
            // one would take the search results' place).
            StartLauncher.awaitMainLooper()
            cell.editText.setText(query)
            StartLauncher.awaitMainLooper()
            StartLauncher.awaitUntil { suggestions.childCount > 0 && StartLauncher.texts(suggestions.getChildAt(0)).any { name in it } }
            suggestions.getChildAt(0).findViewById<View>(R.id.content).performClick()
            StartLauncher.awaitMainLooper()
        }
        val chosen = shadowOf(autocomplete).resultIntent.getDeliveryAddress()!!
        assertEquals(listOf("Volodymyrska 40", "Khreshchatyk 22"), listOf(chosen.pickUpAddress?.name, chosen.dropOffAddress?.name))

        // The host shows the info screen for that route; Continue hands back the product with the parcel's
        // sender and recipient, which the main screen reads as its selected car.
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, shadowOf(autocomplete).resultIntent)
        StartLauncher.awaitMainLooper()
        assertEquals(listOf("Volodymyrska, 40", "Khreshchatyk, 22"),
            listOf(R.id.tvSender, R.id.tvRecipient).map { host.findViewById<TextView>(it).text.toString() })
        fillInfo()
        // What the sheets saved reaches the screen (the view model posts it to the main looper) before the next tap.
        StartLauncher.awaitMainLooper()
        host.findViewById<View>(R.id.btContinue).performClick()
        StartLauncher.awaitMainLooper()
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        val parcel = shadowOf(host).resultIntent.getSelectedCar()!!
        assertEquals(listOf("Volodymyrska 40", "Khreshchatyk 22"), listOf(parcel.sender.address?.name, parcel.recipient.address?.name))
        shadowOf(main).receiveResult(host.intent, Activity.RESULT_OK, shadowOf(host).resultIntent)
        StartLauncher.awaitMainLooper()
        return main
    }

    companion object {
        private const val PHONE = "380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
