/*
 * Builds the invite-friend state view straight from the application context, with no activity or
 * backend. It feeds the view states one after another and checks the preferences button's
 * visibility after each. The Config swaps in a plain Application, so the manifest's own
 * application class is not used.
 */
package ua.com.renritra.screen.sidebar.freerides.invites.view

import android.app.Application
import android.view.View
import app.invite.InviteFriendError
import app.invite.InviteFriendState
import loading.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.renritra.R

/**
 * The invite-friend screen's state view: a server or unknown error offers the preferences button,
 * the other states hide it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteFriendStateViewTest {

    @Test
    fun preferencesButtonShowsOnlyForServerAndUnknownErrors() {
        val view = InviteFriendStateView(RuntimeEnvironment.getApplication(), null)
        val button = view.findViewById<View>(R.id.btOpenPreferences)

        // The same view gets both states in turn, so the second check shows the button is hidden
        // again, not merely never shown.
        view.setState(InviteFriendState(LoadingState.idle, null, InviteFriendError.ServerError))
        assertEquals(View.VISIBLE, button.visibility)

        view.setState(InviteFriendState(LoadingState.idle, null, InviteFriendError.NoFriends))
        assertEquals(View.GONE, button.visibility)
    }
}
