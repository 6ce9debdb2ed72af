/*
 * Drives two rider flows end to end under Robolectric against BackendStandIn, reaching the Compose
 * screens through the app's own navigation. Each test instance starts its own backend and points
 * StartLauncher at its URL, and the backend is stopped after the test. The rider is signed in
 * before any screen opens. StartLauncher.follow gives the activity that each step opened, so the
 * next step acts on it, and awaitUntil polls until the asynchronous work has shown its result.
 */
package promocode

import android.app.Activity
import android.view.View
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.navigation.ActivityNavigator
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import quadeLia.OpenMode
import ua.com.renritra.R

/**
 * The rider's promo codes (Compose): the payment methods list opens the promo code entry, and the
 * free rides' promo codes page lists the codes applied, each opening its terms.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCodeTest {

    /**
     * Attaches to whatever Compose content the activities opened by the test show, instead of
     * launching an activity of its own.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started while the test instance is built, so the launcher points at this backend before any
     * test body runs.
     */
    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderEntersAPromoCodeAndTheStandInRefusesAnUnknownOne() {
        StartLauncher.signIn(backend, PHONE)
        backend.addPromoCampaign("SPRING10", "Spring", 10)
        // The payment methods list's button opens the promo code entry.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.openPaymentsList(caller)
        val list = StartLauncher.follow(caller)
        list.findViewById<View>(R.id.btDone).performClick()
        val promo = StartLauncher.follow(list)
        val confirm = promo.getString(R.string.common_confirm)

        // AUTUMN was never added as a campaign, so confirming it shows the not-found toast and
        // applies nothing.
        compose.onNode(hasSetTextAction()).performTextInput("AUTUMN")
        compose.onNodeWithText(confirm).performClick()
        awaitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(promo.getString(R.string.error_promo_code_not_found), ShadowToast.getTextOfLatestToast())
        assertTrue(backend.promoCodes(PHONE).isEmpty())

        // The field drops the spaces the rider types.
        compose.onNode(hasSetTextAction()).performTextClearance()
        // Typed in lower case with a space, the code is applied as SPRING10, and the entry screen
        // closes itself.
        compose.onNode(hasSetTextAction()).performTextInput("spring 10")
        compose.onNodeWithText(confirm).performClick()
        awaitUntil { promo.isFinishing }
        assertEquals(listOf("SPRING10"), backend.promoCodes(PHONE).map { it["code"] })
    }

    @Test
    fun riderOpensTheTermsOfAnAppliedPromoCode() {
        // The applied code goes straight into the backend's list for this rider before sign-in, so
        // the page has it on its first load.
        backend.promoCodes(PHONE).add(hashMapOf("code" to "SPRING10", "campaign_name" to "Spring", "activated_at" to 1700000000L,
            "number_of_applies_left" to 1, "discount" to mapOf("amount" to 10, "unit" to "percent", "currency" to "UAH", "currency_symbol" to "\u20b4")))
        StartLauncher.signIn(backend, PHONE)
        val caller = StartLauncher.start()
        ActivityNavigator.openFreeRides(caller, OpenMode.MY_PROMOCODES)
        val freeRides = StartLauncher.follow(caller)

        // The campaign name appears once the list has loaded; clicking it opens the code's
        // details.
        awaitUntil { compose.onAllNodesWithText("Spring").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Spring").performClick()

        compose.onNodeWithText(freeRides.getString(R.string.promo_details_title)).assertExists()
        // The hide button closes the details, and the test waits until their title is gone.
        compose.onNodeWithText(freeRides.getString(R.string.promo_cc_hide_button_title)).performClick()
        awaitUntil { compose.onAllNodesWithText(freeRides.getString(R.string.promo_details_title)).fetchSemanticsNodes().isEmpty() }
    }

    companion object {
        private const val PHONE = "380501234567"

        /**
         * Runs once, before JUnit builds the first test instance and so before any backend starts.
         */
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
