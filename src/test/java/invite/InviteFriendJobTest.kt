package invite

import android.app.Activity
import android.view.View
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

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun riderWithoutPersonalInfoIsSentToTheSettings() {
        val invite = openInvite()
        assertTrue(invite.getString(R.string.referral_unavailable_title) in StartLauncher.texts(invite.requireView()))

        invite.requireView().findViewById<View>(R.id.btOpenPreferences).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(invite.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun riderWithPersonalInfoReadsThatInvitesWaitForHerRides() {
        val invite = openInvite { name = "Olena"; email = "olena@example.com"; gender = "female"; birthDate = 631152000L }
        assertTrue(invite.getString(R.string.user_invite_not_enough_rides_title) in StartLauncher.texts(invite.requireView()))
    }

    /** Opens the invite page of the free rides, as the main screen's bonuses link does. */
    private fun openInvite(profile: BackendStandIn.Rider.() -> Unit = {}): InviteFriendFragment {
        StartLauncher.signIn(backend, PHONE)
        backend.rider(PHONE).profile()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.openFreeRides(caller, OpenMode.INVITE_FRIEND)
        val freeRides = StartLauncher.follow(caller) as androidx.fragment.app.FragmentActivity
        return freeRides.supportFragmentManager.fragments.filterIsInstance<InviteFriendFragment>().single()
    }

    companion object {
        private const val PHONE = "380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
