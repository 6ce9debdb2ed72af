package insurance

import android.app.Activity
import android.os.Looper
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.sidebar.aboutservice.AboutServiceActivity
import ua.com.renritra.util.bundle.AboutScreen

/** About the service: the insurance page, opened through the app's Launcher (the app's own EvrivelApp). */
@RunWith(RobolectricTestRunner::class)
class InsuranceScreenTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun riderReadsTheInsurancePage() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Launcher.showAboutServiceActivity(caller, AboutScreen.INSURANCE)
        val intent = shadowOf(caller).nextStartedActivity
        val about = Robolectric.buildActivity(AboutServiceActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = about.supportFragmentManager.fragments.single()
        assertTrue(shown is InsuranceFragment)
        assertTrue(texts(shown.requireView()).contains(about.getString(ua.com.renritra.R.string.insurance_descr)))
    }
}
