package ua.com.renritra.screen.activeorderchange.payment

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import app.di.ViewIds
import abtest.RemoteConfigKey
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitUntil
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import remoteconfig.RemoteConfigProvider
import ua.com.renritra.R
import ui.payment2.ConfirmChangePaymentTypeDialog

/** The running order's payment type change (Compose), as the active order's button opens it. */
@RunWith(RobolectricTestRunner::class)
class ActiveOrderPaymentTypeChangeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderPaysTheRunningOrderByCardInsteadOfCash() {
        StartLauncher.signIn(backend, PHONE)
        backend.cards(PHONE).add(hashMapOf("payment_type" to "card", "id" to "c1", "description" to "**** 4242", "card_type" to "visa"))
        // The remote config offers the running order's changes (its route card) and among them the payment type's, as
        // the service menu turns them on.
        val remoteConfig = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<RemoteConfigProvider>()
        listOf(RemoteConfigKey.ROUTE_CHANGE_ENABLED, RemoteConfigKey.IS_ACTIVE_ORDER_CHANGE_PAYMENT_TYPE_ENABLED).forEach { remoteConfig.setBoolean(it, true) }
        val (main, _) = StartLauncher.openActiveOrder(backend, PHONE, "running")
        // The running cash order's card offers the change; the rider taps it.
        awaitUntil { main.findViewById<View>(R.id.tvActiveOrderChangePaymentType)?.isShown == true }
        main.findViewById<View>(R.id.tvActiveOrderChangePaymentType).performClick()
        val change = StartLauncher.follow(main) as FragmentActivity

        // The rider picks the card; Apply opens once the order's price is known, and the rider confirms the change.
        awaitUntil { compose.onAllNodesWithText("4242", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("4242", substring = true).performClick()
        val apply = change.getString(R.string.apply)
        awaitUntil { compose.onAllNodesWithText(apply).fetchSemanticsNodes().single().config.contains(SemanticsProperties.Disabled).not() }
        compose.onNodeWithText(apply).performClick()
        awaitUntil { change.supportFragmentManager.fragments.any { it is ConfirmChangePaymentTypeDialog } }
        val confirm = change.supportFragmentManager.fragments.filterIsInstance<ConfirmChangePaymentTypeDialog>().single()
        // A collection may come between the dialog's showing and the tap; the confirm still applies the change.
        System.gc()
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
