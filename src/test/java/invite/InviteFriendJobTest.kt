/*
 * Drives the invite-friend page through the real app against a BackendStandIn whose rider profile
 * and past orders each test seeds. openInvite signs in, applies the profile, starts the app and
 * waits until the order history agrees with the backend. Only then does it open the free rides in
 * invite mode, so the page sees the seeded rides. The tests cover three cases: no personal info,
 * personal info with no rides, and five completed rides with an invite code the rider edits.
 */
package invite

import android.view.View
import app.navigation.ActivityNavigator
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitUntil
import launcher.StartLauncher.Companion.texts
import order4.OrderFacade
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import promocode.dialog.PromoDialog
import ua.com.renritra.screen.sidebar.freerides.invites.view.PromocodeEditTextView
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quadeLia.OpenMode
import ua.com.renritra.R
import ua.com.renritra.screen.sidebar.settings.SettingsActivity

/**
 * Invite a friend, the free rides' second page: what it offers depends on the rider's personal
 * info (name, e-mail, gender, birth date and approved phone from GET /api/v1/me) and completed rides.
 */
@RunWith(RobolectricTestRunner::class)
class InviteFriendJobTest {

    /**
     * A backend starts for each test instance and the launcher is pointed at it. stopBackend shuts
     * it down after each test.
     */
    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderWithoutPersonalInfoIsSentToTheSettings() {
        val invite = openInvite()
        // With no profile set, the page shows the referral-unavailable title.
        assertTrue(invite.getString(R.string.referral_unavailable_title) in StartLauncher.texts(invite.requireView()))

        invite.requireView().findViewById<View>(R.id.btOpenPreferences).performClick()
        // The preferences button starts SettingsActivity as the next activity.
        assertEquals(SettingsActivity::class.java.name, shadowOf(invite.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun riderWithPersonalInfoReadsThatInvitesWaitForHerRides() {
        // With a full profile but no orders, the page shows the not-enough-rides title.
        val invite = openInvite { name = "Olena"; email = "olena@example.com"; gender = "female"; birthDate = 631152000L }
        assertTrue(invite.getString(R.string.user_invite_not_enough_rides_title) in StartLauncher.texts(invite.requireView()))
    }

    @Test
    fun riderWithFiveTripsChangesHerInviteCode() {
        // Five completed orders are seeded before the page opens, so the invite code is offered.
        repeat(5) { backend.addPastOrder(PHONE, "completed", "Khreshchatyk 22", "Volodymyrska 40", 80.0, "Taras") }
        val invite = openInvite { name = "Olena"; email = "olena@example.com"; gender = "female"; birthDate = 631152000L }
        val page = invite.requireView()
        // The code arrives asynchronously, so the test waits for the backend's value to appear on
        // the page.
        awaitUntil { backend.rider(PHONE).inviteCode in texts(page) }

        // The code's edit button opens the dialog; the new code is checked as the rider types (too short: Save stays off), then saved.
        page.findViewById<View>(R.id.ivEdit).also { assertTrue(it.isShown) }.performClick()
        // Lets the dialog fragment attach before its views are looked up.
        StartLauncher.awaitMainLooper()
        val dialog = invite.requireActivity().supportFragmentManager.fragments.filterIsInstance<PromoDialog>().single().requireView()
        val code = dialog.findViewById<PromocodeEditTextView>(R.id.EDIT_USER_PROMO).getEditCellView().editText
        val save = dialog.findViewById<ButtonBlueCellView>(R.id.BTN_SAVE_PROMO)
        // A three-character code is flagged as too short while the rider types, and Save stays
        // disabled.
        code.setText("OLE")
        awaitUntil { invite.getString(R.string.promo_value_too_short) in texts(dialog) }
        assertEquals(false, save.buttonEnabled)
        code.setText("OLENA2024")
        // A nine-character code clears the check and enables Save.
        awaitUntil { save.buttonEnabled }
        save.findViewById<View>(R.id.btCellBlockAction).also { assertTrue(it.isShown) }.performClick()

        awaitUntil { "OLENA2024" in texts(page) }
        // The page shows the new code, and the backend records that the code changed.
        assertEquals(true, backend.rider(PHONE).inviteCodeChanged)
    }

    /** Opens the invite page of the free rides, as the main screen's bonuses link does (the main screen loads the trips). */
    private fun openInvite(profile: BackendStandIn.Rider.() -> Unit = {}): InviteFriendFragment {
        StartLauncher.signIn(backend, PHONE)
        // The profile block changes the backend's rider record before the app starts, so the app's
        // first read already carries it.
        backend.rider(PHONE).profile()
        val caller = StartLauncher.start()
        val history = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<OrderFacade.OrderHistoryApi>()
        // Waits until hasHistory matches whether the backend holds orders, so the free rides page
        // opens with the seeded trips.
        awaitUntil { history.hasHistory() == backend.orders(PHONE).isNotEmpty() }
        ActivityNavigator.openFreeRides(caller, OpenMode.INVITE_FRIEND)
        // follow returns the activity that the navigator started from caller.
        val freeRides = StartLauncher.follow(caller) as androidx.fragment.app.FragmentActivity
        // single fails unless exactly one invite page is attached.
        return freeRides.supportFragmentManager.fragments.filterIsInstance<InviteFriendFragment>().single()
    }

    companion object {
        /**
         * The same number signs in, seeds the orders and reads the rider record.
         */
        private const val PHONE = "380501234567"

        /**
         * StartLauncher.trustBackend runs once for the class, before any test starts a backend.
         */
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
