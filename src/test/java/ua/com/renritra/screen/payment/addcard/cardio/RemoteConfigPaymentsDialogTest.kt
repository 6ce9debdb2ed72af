/*
 * Checks the debug dialog that overrides the payment-method and Evrivel settings. The dialog reads
 * and writes them through whatever RemoteConfigProvider its host activity's Kodein binds.
 * HostActivity binds a map-backed Settings. The test seeds a stored choice, shows the dialog, and
 * checks that the matching radio button starts checked. After new choices and OK, it expects the
 * new values written and the dialog gone. The looper must be idled after show and after OK, or the
 * view and the dismissal are not there yet.
 */
package ua.com.renritra.screen.payment.addcard.cardio

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.renritra.R
import ua.com.renritra.data.util.remoteconfig.RemoteConfigKeys
import ua.com.renritra.data.util.remoteconfig.RemoteConfigProvider

// The debug dialog that overrides two payment settings, shown as Launcher.Dialogs shows it; the
// host activity hands it the settings through its Kodein, as the application does in the app.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class RemoteConfigPaymentsDialogTest {

    class Settings : RemoteConfigProvider {
        /**
         * Every setting is stored as text. The typed getters convert on read.
         */
        val values = mutableMapOf<RemoteConfigKeys, String>()
        override fun updateSetting(key: RemoteConfigKeys, value: Boolean) { values[key] = value.toString() }
        override fun updateSetting(key: RemoteConfigKeys, value: String) { values[key] = value }
        override fun updateSetting(key: RemoteConfigKeys, value: Int) { values[key] = value.toString() }
        /**
         * A missing key reads as false, "" or 0. A stored value that is not a number makes
         * getSettingInt throw.
         */
        override fun getSettingBoolean(key: RemoteConfigKeys) = values[key]?.toBoolean() ?: false
        override fun getSettingString(key: RemoteConfigKeys) = values[key] ?: ""
        override fun getSettingInt(key: RemoteConfigKeys) = values[key]?.toInt() ?: 0
    }

    class HostActivity : AppCompatActivity(), KodeinAware {
        val settings = Settings()
        /**
         * The binding hands out this activity's own Settings, so the test reads back exactly what
         * the dialog wrote.
         */
        override val kodein = Kodein { bind<RemoteConfigProvider>() with instance(settings) }
    }

    @Test
    fun showsStoredChoiceAndWritesNewOneOnOk() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Seeded before the dialog is shown, because the dialog reads it when it builds its view.
        activity.settings.values[RemoteConfigKeys.PAYMENT_METHOD_CONFIG] = "fondy_without_email"

        RemoteConfigPaymentsDialog().show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        // single asserts that the dialog is the only fragment in the activity.
        val view = (activity.supportFragmentManager.fragments.single() as RemoteConfigPaymentsDialog).requireView()

        assertTrue(view.findViewById<RadioButton>(R.id.rbFondy).isChecked)
        view.findViewById<RadioButton>(R.id.rbWayforpay).isChecked = true
        view.findViewById<CheckBox>(R.id.cbUseEvrivel).isChecked = true
        view.findViewById<Button>(R.id.btOk).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Choosing Wayforpay stores "wfp", and the checkbox stores "true" under the Evrivel key.
        assertEquals("wfp", activity.settings.values[RemoteConfigKeys.PAYMENT_METHOD_CONFIG])
        assertEquals("true", activity.settings.values[RemoteConfigKeys.EVRIVEL_PAYMENT_METHOD])
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
