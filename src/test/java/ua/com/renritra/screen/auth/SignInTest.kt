package ua.com.renritra.screen.auth

import android.widget.EditText
import app.auth.entercode.EnterCodeFragment
import app.auth.entercode.TermsOfUseFragment
import app.auth.forgotpassword.EnterPasswordFragment
import app.auth.forgotpassword.RemindPasswordPhoneFragment
import app.auth.forgotpassword.SocialRegisterFragment
import com.facebook.AccessToken
import datasection.SectionFlagWriter
import backend.BackendStandIn
import launcher.StartLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import order4.OrderFacade
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.renritra.R
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.NumberPhoneEditCellView

/** The sign-in jobs, as a rider does them on the sign-in screen (the app's own EvrivelApp and backend calls). */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }
    private val activity by lazy { Robolectric.buildActivity(AuthActivity::class.java).setup().get() }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderSignsInWithThePhoneAndTheSmsCode() {
        backend.addRider(PHONE)
        enterPhone()

        // The stand-in sent the code to its outbox; the code screen shows.
        assertTrue(shown() is EnterCodeFragment)
        enterCode()

        assertSignedIn()
    }

    @Test
    fun riderSignsInWithTheEmailAndThePassword() {
        backend.addRider(PHONE).apply { email = "rider@example.com"; password = "secret-1" }
        activity.findViewById<android.view.View>(R.id.btnEmailAuth).performClick()
        StartLauncher.awaitMainLooper()
        activity.findViewById<EditText>(R.id.etEmail).setText("rider@example.com")
        activity.findViewById<android.view.View>(R.id.btNext).performClick()
        StartLauncher.awaitMainLooper()

        // A rider with a password is asked for it.
        assertTrue(shown() is EnterPasswordFragment)
        activity.findViewById<EditText>(R.id.etPassword).setText("secret-1")
        activity.findViewById<android.view.View>(R.id.btNext).performClick()
        StartLauncher.awaitMainLooper()

        assertSignedIn()
    }

    @Test
    fun riderWhoForgotThePasswordSignsInWithTheCodeTheReminderSends() {
        backend.addRider(PHONE).password = "forgotten"
        enterPhone()
        assertTrue(shown() is EnterPasswordFragment)
        activity.findViewById<android.view.View>(R.id.btHeaderAction).performClick()
        StartLauncher.awaitMainLooper()

        // The reminder screen asks the stand-in to send a code at once.
        assertTrue(shown() is RemindPasswordPhoneFragment)
        activity.findViewById<EditText>(R.id.etPassword).setText(backend.lastCode(PHONE))
        activity.findViewById<android.view.View>(R.id.btNext).performClick()
        StartLauncher.awaitMainLooper()

        assertSignedIn()
    }

    @Test
    fun newRiderAcceptsTheTermsOfUseAndIsRegistered() {
        enterPhone()
        enterCode()

        // No rider has this phone yet: the terms of use show, and accepting them registers the rider.
        assertTrue(shown() is TermsOfUseFragment)
        activity.findViewById<android.view.View>(R.id.btnContinue).performClick()
        StartLauncher.awaitMainLooper()

        assertSignedIn()
        assertTrue(backend.rider(PHONE) != null)
    }

    @Test
    fun newRiderSignsUpWithTheFacebookAccountAndConfirmsThePhone() {
        // The device's part: the rider is signed in to Facebook there; the service menu's switch shows its button.
        AccessToken.setCurrentAccessToken(AccessToken("facebook-token-of-the-rider"))
        (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<SectionFlagWriter>().setEnabled(true)
        activity.findViewById<android.view.View>(R.id.ibLeftButton).performClick()
        StartLauncher.awaitMainLooper()

        // No rider has this account yet: the rider gives the phone and types the code sent to it.
        assertTrue(shown() is SocialRegisterFragment)
        enterPhone()
        assertTrue(shown() is EnterCodeFragment)
        enterCode()
        assertTrue(shown() is TermsOfUseFragment)
        activity.findViewById<android.view.View>(R.id.btnContinue).performClick()
        StartLauncher.awaitMainLooper()

        assertSignedIn()
        assertTrue(backend.rider(PHONE) != null)
    }

    /** Types the code from the stand-in's outbox (the SMS) and presses Next. */
    private fun enterCode() {
        val codeCell = activity.findViewById<TripleModuleCellView>(R.id.tr_enter_code)
        (codeCell.mainBlock as EditTextCellView).editText.setText(backend.lastCode(PHONE))
        codeCell.rightBlock!!.findViewById<android.view.View>(R.id.btCellBlockAction).performClick()
        StartLauncher.awaitMainLooper()
    }

    /** Types the number after the dial code shown (+380) and presses Next. */
    private fun enterPhone() {
        val phoneCell = activity.findViewById<TripleModuleCellView>(R.id.tmPhone)
        (phoneCell.mainBlock as NumberPhoneEditCellView).phoneNumberEditCellView.editText.setText(PHONE.removePrefix("+380"))
        phoneCell.rightBlock!!.findViewById<android.view.View>(R.id.btCellBlockAction).performClick()
        StartLauncher.awaitMainLooper()
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.flContainer)

    /** The session token is stored and the main screen opens. */
    private fun assertSignedIn() {
        val auth = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<OrderFacade.OrderPreferenceApi>()
        assertTrue(auth.isEnabled())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    companion object {
        private const val PHONE = "+380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
