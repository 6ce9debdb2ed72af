/*
 * A test of the service menu, reached from a bare Activity through
 * ActivityNavigator.openServiceMenu. It taps the custom-analytics cell to reach DebugActivity,
 * types a server URL and presses done. It then checks that the activity finishes and that the
 * analytics tracker from the app's Kodein container reports the typed URL. Neither backend nor
 * sign-in is used, and each screen change goes through the local follow helper.
 */
package ua.com.renritra.screen.debug

import android.app.Activity
import android.widget.EditText
import app.navigation.ActivityNavigator
import cellext.clickableView
import launcher.StartLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.renritra.R
import ua.com.renritra.data.analytics.EvrivelAnalyticsTracker
import ua.com.renritra.screen.debug.service.ServiceMenuActivity
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

/** The debug menu (the service menu that the settings' help centre opens), as a tester uses it. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {

    @Test
    fun theAnalyticsServerIsTypedInTheServiceMenu() {
        // A plain Activity is enough to start from, because only the intent it starts is read.
        val menu = follow(Robolectric.buildActivity(Activity::class.java).setup().get().also { ActivityNavigator.openServiceMenu(it) })
        assertTrue(menu is ServiceMenuActivity)

        menu.findViewById<TripleModuleCellView>(R.id.tmCustomAnalytics).clickableView().performClick()
        val debug = follow(menu)
        assertTrue(debug is DebugActivity)
        debug.findViewById<EditText>(R.id.etUrl).setText("https://127.0.0.1:8443/")
        debug.findViewById<android.view.View>(R.id.btnDone).performClick()
        // Runs the posted work that done triggers before isFinishing and the tracker are read.
        StartLauncher.awaitMainLooper()

        assertTrue(debug.isFinishing)
        // The tracker is taken from the application's Kodein container, where the app's code gets
        // it.
        val tracker = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<EvrivelAnalyticsTracker>()
        assertEquals("https://127.0.0.1:8443/", tracker.currentUrl)
    }

    /** Creates the activity that [from] started, as Android does. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(from: Activity): Activity {
        // Drains the main looper first, so that a start posted for later is recorded too.
        StartLauncher.awaitMainLooper()
        // Robolectric records started intents instead of launching them, and this takes the next
        // one; it is null if nothing was started.
        val intent = shadowOf(from).nextStartedActivity
        // The class comes from the intent's explicit component, so an intent without one fails on
        // !!. The intent is passed through so the new activity sees its extras.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }
}
