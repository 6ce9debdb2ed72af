package app.blacklist.ui

import android.view.View
import app.layout.asDescriptionTextCell
import cells.asContentView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.com.renritra.R
import ua.com.renritra.screen.sidebar.settings.SettingsActivity

/**
 * The drivers' blacklist, as the settings screen opens it (its row counts the denied drivers): the
 * list comes from the rider's order denials on the backend, and removing a driver takes the denial off there and off the list.
 */
@RunWith(RobolectricTestRunner::class)
class BlacklistJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun settingsBlacklistListsTheDeniedDriverAndTheRiderRemovesIt() {
        val backend = BackendStandIn()
        val phone = "380501234567"
        try {
            StartLauncher.pointAt(backend.start())
            StartLauncher.signIn(backend, phone)
            backend.denyDriver(phone, "order-1", "driver-7", "Petro", "AA1234BB")

            val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            // The blacklist row opens once the denial statistics count a driver.
            val row = activity.findViewById<View>(R.id.tmBlacklist)
            awaitUntil { row.isEnabled }
            assertEquals(activity.getString(R.string.settings_black_list_card_description).format(1), row.asDescriptionTextCell().description.toString())
            row.asContentView().performClick()
            awaitUntil { compose.onAllNodesWithText("Petro").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("AA1234BB").assertExists()
            // Under the plate the card tells of the car; the driver's id is the app's own and shows nowhere.
            compose.onNodeWithText("driver-7").assertDoesNotExist()

            // The rider turns the remove mode on and taps the delete button on Petro's card.
            compose.onNodeWithContentDescription("Remove driver from blacklist button").performClick()
            compose.onNode(hasClickAction() and hasParent(hasAnySibling(hasText("Petro")))).performClick()
            awaitUntil { compose.onAllNodesWithText("Petro").fetchSemanticsNodes().isEmpty() }
            assertTrue(backend.denials(phone).isEmpty())
        } finally {
            backend.stop()
        }
    }

    companion object {
        /** The device's part: the stand-in's certificate is trusted before the app builds its client. */
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
