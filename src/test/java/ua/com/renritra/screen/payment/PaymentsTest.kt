package ua.com.renritra.screen.payment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.layout.asEditTextCell
import backend.BackendStandIn
import launcher.Screens
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitMainLooper
import launcher.StartLauncher.Companion.awaitUntil
import launcher.StartLauncher.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ua.com.renritra.R
import ua.com.renritra.screen.payment.addcard.AddCardActivity
import ua.com.renritra.screen.donation.DonationActivity
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.screen.feedback.FeedbackActivity
import ua.com.renritra.screen.payment.debt.DebtActivity
import ua.com.renritra.screen.sidebar.wallet.RemoveCardDialog
import ua.com.renritra.screen.sidebar.wallet.WalletActivity
import editcard.EditCardNameFragment
import changepayment.ActiveOrderChangePaymentFragment
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import ua.com.renritra.view.SupportView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import app.navigation.ActivityNavigator
import ua.com.renritra.screen.payment.paymentslist.newscreen.PaymentsListActivity
import app.payment.methods.PaymentMethodSelector
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getEditTextCellView
import abtest.RemoteConfigKey
import com.google.android.gms.wallet.PaymentsClient
import remoteconfig.RemoteConfigProvider

/** The payment jobs and the support answer's rating, opened as the app routes to them (the app's own EvrivelApp and backend calls). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PaymentsTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own backend. It is started
     * and pointed at before the test body runs, and locate is called before any sign-in.
     */
    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()); StartLauncher.locate() }

    @After
    fun stopBackend() {
        StartLauncher.stop(backend)
        // Only the Google Pay test sets this flag to true. Resetting it here keeps later tests in
        // the same JVM from seeing Google Pay as ready.
        PaymentsClient.readyToPay = false
    }

    @Test
    fun riderSeesTheCardsBoundEarlierInThePaymentMethodsList() {
        StartLauncher.signIn(backend, PHONE)
        // The seeded card's "**** 4242" description is the text that the tests later search rows
        // for, and "c1" is the id they expect back.
        backend.cards(PHONE).add(hashMapOf("payment_type" to "card", "id" to "c1", "description" to "**** 4242", "card_type" to "visa"))

        val list = open(PaymentsListActivity::class.java) { ActivityNavigator.openPaymentsList(it) }

        // The first argument dumps every text on screen, so a failure shows what the list actually
        // rendered.
        assertTrue(texts(list.window.decorView).toString(), texts(list.window.decorView).any { "4242" in it })
    }

    @Test
    fun riderPicksTheCardAsThePaymentTypeOfTheNextOrder() {
        StartLauncher.signIn(backend, PHONE)
        backend.cards(PHONE).add(hashMapOf("payment_type" to "card", "id" to "c1", "description" to "**** 4242", "card_type" to "visa"))
        val list = open(PaymentsListActivity::class.java) { ActivityNavigator.openPaymentsList(it) }

        val rows = list.findViewById<ViewGroup>(R.id.rvPayments)
        // single fails if no row, or more than one row, shows 4242, so a duplicated card breaks
        // the test rather than tapping an arbitrary one.
        click((0 until rows.childCount).map { rows.getChildAt(it) }.single { row -> texts(row).any { "4242" in it } })
        awaitMainLooper()

        // The main screen's payment handler takes the next order's method from this selector.
        val selector = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<PaymentMethodSelector>()
        // The selector is read from the app's Kodein with Google Pay and around-town both off.
        // After the tap it must return the card "c1".
        assertEquals("c1", selector.selectPaymentMethod(PaymentMethodSelector.Param(googlePayEnabled = false, isAroundTown = false))?.id)
        assertTrue(list.isFinishing)
    }

    @Test
    fun riderChangesTheActiveOrdersPaymentToTheCard() {
        StartLauncher.signIn(backend, PHONE)
        backend.cards(PHONE).add(hashMapOf("payment_type" to "card", "id" to "c1", "description" to "**** 4242", "card_type" to "visa"))
        // openActiveOrder returns the main screen and the id of the order it placed for this
        // rider.
        val (main, orderId) = StartLauncher.openActiveOrder(backend, PHONE)

        // The active order's payment row asks its navigator to change the payment; the rider taps the card.
        main.changePaymentMethod(orderId)
        awaitMainLooper()
        val rows = main.findViewById<ViewGroup>(R.id.rvPayments)
        click((0 until rows.childCount).map { rows.getChildAt(it) }.single { row -> texts(row).any { "4242" in it } })
        awaitMainLooper()

        // The rider's first order now records the card's id as its payment method.
        assertEquals("c1", (backend.orders(PHONE)[0]["payment_method"] as Map<*, *>)["id"])
        // After the pick, no change-payment fragment remains on the main screen.
        assertTrue(main.supportFragmentManager.fragments.none { it is ActiveOrderChangePaymentFragment })
    }

    @Test
    fun riderDonatesAnAmountOfTheirOwn() {
        StartLauncher.signIn(backend, PHONE)
        backend.cards(PHONE).add(hashMapOf("payment_type" to "card", "id" to "c1", "description" to "**** 4242", "card_type" to "visa"))
        val (main, _) = StartLauncher.openActiveOrder(backend, PHONE)

        // The active order's charity sheet opens the donation; its "other" amount asks the rider for one.
        main.findViewById<View>(R.id.btCharity).performClick()
        awaitMainLooper()
        main.findViewById<View>(R.id.tmHelpCitizens).getCellRootView().performClick()
        // follow fails unless the next started intent targets DonationActivity.
        val donation = follow(main, DonationActivity::class.java)
        donation.findViewById<View>(R.id.paymentOption4).performClick()
        // The custom amount is asked for in a dialog, which is found as the latest dialog shown.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etPrice).setText("120")
        dialog.findViewById<View>(R.id.btSave).performClick()
        donation.findViewById<View>(R.id.btnDonate).performClick()
        awaitMainLooper()

        // The typed amount is asked of the card; the stand-in's payment service charges nothing.
        assertEquals(listOf(120), backend.rider(PHONE).donations.map { it["amount"] })
        assertEquals(donation.getString(R.string.error_unsufficient_funds), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun riderWithNoCardOpensTheDonationFromTheHomeProducts() {
        StartLauncher.signIn(backend, PHONE)
        // Opens the home screen without an active order, so the products list is the one shown at
        // the start.
        val main = StartLauncher.start() as MainActivity

        // The rider, who has no card, taps the donation among the home's products.
        val products = main.findViewById<View>(R.id.cvProductsLayout).findViewById<ViewGroup>(R.id.R2)
        val title = main.getString(R.string.donation_title)
        // The products list fills in later, so the test waits for the donation title first. It
        // then drains the looper before tapping.
        awaitUntil { texts(products).any { title in it } }
        awaitMainLooper()
        (0 until products.childCount).map { products.getChildAt(it) }.first { row -> texts(row).any { title in it } }.performClick()
        val donation = follow(main, DonationActivity::class.java)

        // The donation asks for a card instead, and Donate stays disabled: nothing reaches the stand-in.
        val shown = Screens.write(donation, "donation-no-card")
        assertTrue(shown.toString(), shown.contains(donation.getString(R.string.no_cards_description)))
        val donate = donation.findViewById<View>(R.id.btnDonate)
        assertTrue(!donate.isEnabled)
        // The tap on the disabled button proves that nothing is sent, which the next assertion
        // checks on the backend.
        donate.performClick()
        awaitMainLooper()
        assertTrue(backend.rider(PHONE).donations.isEmpty())
    }

    @Test
    fun riderAddsACardFromThePaymentMethodsList() {
        StartLauncher.signIn(backend, PHONE)
        val list = open(PaymentsListActivity::class.java) { ActivityNavigator.openPaymentsList(it) }
        // The tap goes to the add-card cell's content view, not the cell itself.
        list.findViewById<View>(R.id.addCardCell).findViewById<View>(R.id.content).performClick()
        val addCard = follow(list, AddCardActivity::class.java)

        // The stand-in binds cards through UaPay: the card form shows, and the rider types the card in.
        addCard.findViewById<TripleModuleCellView>(R.id.tripleCellLayout).asEditTextCell().editText.setText("4242 4242 4242 4242")
        addCard.findViewById<EditText>(R.id.etCardExpireDateMonth).setText("12")
        addCard.findViewById<EditText>(R.id.etCardExpireDateYear).setText("39")
        addCard.findViewById<EditText>(R.id.etCardCVVCellView).setText("123")
        addCard.findViewById<View>(R.id.btNext).performClick()
        awaitMainLooper()

        assertEquals(listOf("**** 4242"), backend.cards(PHONE).map { it["description"] })
        assertTrue(addCard.isFinishing)
    }

    @Test
    fun riderSeesTheWalletBalanceAndRemovesACard() {
        StartLauncher.signIn(backend, PHONE)
        backend.rider(PHONE).walletBalance = 35.0
        backend.cards(PHONE).add(hashMapOf("payment_type" to "card", "id" to "c1", "description" to "**** 4242", "card_type" to "visa"))
        val wallet = open(WalletActivity::class.java) { ActivityNavigator.openWallet(it) }
        // A plain "35" match accepts any way the screen formats the 35.0 balance.
        assertTrue(texts(wallet.window.decorView).toString(), texts(wallet.window.decorView).any { "35" in it })

        // The card's swipe action: delete, then the confirmation.
        wallet.findViewById<View>(R.id.deleteButton).performClick()
        awaitMainLooper()
        // single asserts that exactly one removal confirmation is open.
        val confirm = wallet.supportFragmentManager.fragments.filterIsInstance<RemoveCardDialog>().single()
        confirm.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        // The test waits until the card's row is gone before checking the backend, so the removal
        // has finished.
        awaitUntil { texts(wallet.window.decorView).none { "4242" in it } }

        assertTrue(backend.cards(PHONE).isEmpty())
    }

    @Test
    fun riderRenamesACardInTheWallet() {
        StartLauncher.signIn(backend, PHONE)
        backend.cards(PHONE).add(hashMapOf("payment_type" to "card", "id" to "c1", "description" to "**** 4242", "card_type" to "visa"))
        val wallet = open(WalletActivity::class.java) { ActivityNavigator.openWallet(it) }

        // The card's swipe action: edit opens the card-name screen over the wallet.
        wallet.findViewById<View>(R.id.editButton).performClick()
        awaitMainLooper()
        val editor = wallet.supportFragmentManager.fragments.filterIsInstance<EditCardNameFragment>().single().requireView()
        // The padded name must reach the backend trimmed, as "Salary".
        editor.findViewById<EditText>(R.id.etCardName).setText("  Salary ")
        editor.findViewById<View>(R.id.nextButton).performClick()
        awaitMainLooper()

        assertEquals(listOf("Salary"), backend.cards(PHONE).map { it["description"] })
    }

    @Test
    fun riderSeesTheDebtAndItsPaymentByCardEndsUnpaid() {
        StartLauncher.signIn(backend, PHONE)
        // A negative balance of -120.5 is shown as a debt. The description only has to contain
        // "120", whatever the decimals look like.
        backend.rider(PHONE).walletBalance = -120.5
        backend.cards(PHONE).add(hashMapOf("payment_type" to "card", "id" to "c1", "description" to "**** 4242", "card_type" to "visa"))
        val debt = open(DebtActivity::class.java) { ActivityNavigator.openDebt(it) }
        assertTrue(debt.findViewById<TextView>(R.id.tvDebtDescription).text.toString(), debt.findViewById<TextView>(R.id.tvDebtDescription).text.contains("120"))

        // The rider picks the card and pays: the stand-in's payment service charges nothing.
        val cards = debt.findViewById<ViewGroup>(R.id.rvCardsList)
        click((0 until cards.childCount).map { cards.getChildAt(it) }.single { row -> texts(row).any { "4242" in it } })
        debt.findViewById<View>(R.id.btPay).performClick()
        awaitMainLooper()

        assertEquals(debt.getString(R.string.error_unsufficient_funds), ShadowToast.getTextOfLatestToast())
        // A failed payment shows the insufficient-funds toast and leaves the debt screen open.
        assertTrue(!debt.isFinishing)
    }

    @Test
    fun riderPaysTheRideWithGooglePayAndThePaymentEndsUnpaid() {
        // Turns the wallet on for city 1, which lets the list offer Google Pay.
        backend.citySettings(1).walletEnabled = true
        StartLauncher.signIn(backend, PHONE)
        // The remote config gives Google Pay's merchant settings, and this device has Google Pay set up.
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct
        // Both the ride and the donate keys get the same merchant settings string.
        listOf(RemoteConfigKey.GPAY_PAYMENT_PROVIDER, RemoteConfigKey.GPAY_PAYMENT_PROVIDER_DONATE).forEach {
            kodein.instance<RemoteConfigProvider>().setValue(it, """{"gateway":"Fondy","gatewayMerchantId":"1396424","merchantId":"BCR2DN4T","merchantName":"Renritra"}""")
        }
        // stopBackend sets this back to false after the test.
        PaymentsClient.readyToPay = true

        // The city allows cashless: the payment methods list offers Google Pay first, and the rider picks it.
        val list = open(PaymentsListActivity::class.java) { ActivityNavigator.openPaymentsList(it) }
        val googlePay = list.findViewById<ViewGroup>(R.id.rvPayments).getChildAt(0)
        // Row 0 must hold the Google Pay label as its only text.
        assertEquals(listOf(list.getString(R.string.custom_google_pay)), texts(googlePay))
        click(googlePay)
        awaitMainLooper()

        // The rider orders a ride paid with it; Google Pay's payment sheet ends cancelled, so no order is placed.
        val main = StartLauncher.start() as MainActivity
        StartLauncher.orderRide(main)

        // No order is stored. The create-order flow, found by its tag, still shows Google Pay as
        // the chosen method.
        assertTrue(backend.orders(PHONE).isEmpty())
        val flow = main.supportFragmentManager.findFragmentByTag("createOrderFlowHostFragment")!!.requireView()
        assertTrue(texts(flow).toString(), texts(flow).contains(main.getString(R.string.custom_google_pay)))
    }

    @Test
    fun riderRatesTheSupportAnswer() {
        StartLauncher.signIn(backend, PHONE)
        val feedback = open(FeedbackActivity::class.java) { ActivityNavigator.openFeedback(it, "fb-1") }

        // "Solved" offers five stars; the rider sends them.
        feedback.findViewById<SupportView>(R.id.supportView).getChildAt(2).performClick()
        feedback.findViewById<View>(R.id.btDone).performClick()
        awaitMainLooper()

        // The stored rating is the Double 5.0.
        assertEquals(5.0, backend.supportFeedback("fb-1")["rating"])
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun riderRatesTheSupportAnswerLowWithAComment() {
        StartLauncher.signIn(backend, PHONE)
        val feedback = open(FeedbackActivity::class.java) { ActivityNavigator.openFeedback(it, "fb-1") }

        // "Not solved", two stars; the comment cell opens the comment screen over the form, whose text comes back to it.
        feedback.findViewById<SupportView>(R.id.supportView).getChildAt(0).performClick()
        // tapStar sets the rating view to two stars.
        StartLauncher.tapStar(feedback.findViewById(R.id.ratingView), 2)
        // The comment cell shows only after a low rating. The assertion checks that before the
        // tap.
        click(feedback.findViewById<View>(R.id.tmComment).also { assertTrue(it.isShown) })
        awaitMainLooper()
        // The comment screen is whatever fragment now sits in flContainer.
        val comment = feedback.supportFragmentManager.findFragmentById(R.id.flContainer)!!.requireView()
        comment.findViewById<TripleModuleCellView>(R.id.tmOrderDriverComment).getEditTextCellView().editText.setText("Still no refund")
        comment.findViewById<View>(R.id.btDone).performClick()
        awaitMainLooper()
        // Back on the form, Done must be shown again before the tap, so the comment screen has
        // closed.
        feedback.findViewById<View>(R.id.btDone).also { assertTrue(it.isShown) }.performClick()
        awaitMainLooper()

        // If no feedback was stored, ?.let gives null and the comparison fails.
        assertEquals(listOf(2.0, "Still no refund"), backend.supportFeedback("fb-1")?.let { listOf(it["rating"], it["comment"]) })
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun riderSeesTheArmyHelpInTheCharitySheetWhenTheRemoteConfigTurnsItOn() {
        StartLauncher.signIn(backend, PHONE)
        // The remote config turns the charity and help ("Support the army") on.
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct
        // The flag is set before the active order opens, so the charity sheet reads it when it is
        // built.
        kodein.instance<RemoteConfigProvider>().setBoolean(RemoteConfigKey.IS_CHARITY_AND_HELP_NOTIFICATION_ENABLED, true)
        val (main, _) = StartLauncher.openActiveOrder(backend, PHONE)

        // The active order's charity sheet offers the help to the army beside the help to the citizens.
        main.findViewById<View>(R.id.btCharity).performClick()
        awaitMainLooper()

        assertTrue(main.findViewById<View>(R.id.tmHelpCitizens).isShown)
        assertTrue(main.findViewById<View>(R.id.tmHelpArmy).isShown)
    }

    /**
     * Takes the next intent started from `from`, removing it from Robolectric's queue. It checks
     * the target class and builds that activity with the same intent, so its extras arrive. If
     * nothing was started, the intent is null and the call fails.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { awaitMainLooper() }
    }

    /**
     * A bare Activity serves as the caller, so the route runs the same navigator call the app
     * makes. follow then opens whatever it started.
     */
    private fun <T : Activity> open(cls: Class<T>, route: (Activity) -> Unit): T {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        route(caller)
        return follow(caller, cls)
    }

    /** Taps the row as the rider does: the view in it that listens for taps. */
    private fun click(row: View) {
        // Searches depth-first in child order. It returns the row itself if it has a click
        // listener, otherwise the first descendant that has one.
        fun listening(view: View): View? = if (view.hasOnClickListeners()) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listening(group.getChildAt(it)) } }
        // The !! fails the test when nothing in the row listens for taps.
        listening(row)!!.performClick()
    }

    companion object {
        private const val PHONE = "380501112233"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
