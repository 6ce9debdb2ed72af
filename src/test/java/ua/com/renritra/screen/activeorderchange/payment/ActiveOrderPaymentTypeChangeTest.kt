package ua.com.renritra.screen.activeorderchange.payment

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import app.di.ViewIds
import app.navigation.ActivityNavigator
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitUntil
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.renritra.R
import ui.payment2.ConfirmChangePaymentTypeDialog

/** The running order's payment type change (Compose), as the active order opens it. */
@RunWith(RobolectricTestRunner::class)
class ActiveOrderPaymentTypeChangeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun riderPaysTheRunningOrderByCardInsteadOfCash() {
        StartLauncher.signIn(backend, PHONE)
        backend.cards(PHONE).add(hashMapOf("payment_type" to "card", "id" to "c1", "description" to "**** 4242", "card_type" to "visa"))
        val (main, orderId) = StartLauncher.openActiveOrder(backend, PHONE, "running")
        ActivityNavigator.openPaymentTypeChange(main, orderId)
        val change = StartLauncher.follow(main) as FragmentActivity

        // The rider picks the card; Apply opens once the order's price is known, and the rider confirms the change.
        awaitUntil { compose.onAllNodesWithText("4242", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("4242", substring = true).performClick()
        val apply = change.getString(R.string.apply)
        awaitUntil { compose.onAllNodesWithText(apply).fetchSemanticsNodes().single().config.contains(SemanticsProperties.Disabled).not() }
        compose.onNodeWithText(apply).performClick()
        awaitUntil { change.supportFragmentManager.fragments.any { it is ConfirmChangePaymentTypeDialog } }
        val confirm = change.supportFragmentManager.fragments.filterIsInstance<ConfirmChangePaymentTypeDialog>().single()
        confirm.requireView().findViewById<View>(ViewIds.btGood).performClick()

        awaitUntil { (backend.rider(PHONE).activeOrders.single()["payment_method"] as Map<*, *>)["id"] == "c1" }
        awaitUntil { change.isFinishing }
    }

    companion object {
        private const val PHONE = "380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
