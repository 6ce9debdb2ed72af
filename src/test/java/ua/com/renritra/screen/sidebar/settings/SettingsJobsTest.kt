package ua.com.renritra.screen.sidebar.settings

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.deleteaccount.DeleteAccountDialog
import app.locale.LocalesAdapter
import backend.BackendStandIn
import cells.asContentView
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.Permission
import ua.com.renritra.R
import ua.com.renritra.domain.appconfig.Languages
import ua.com.renritra.base.uicomponents.views.modulecell.edittextblocks.PhoneNumberCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView

/** The rider's settings, as the settings screen opens them: each change lands on the backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    private val backend = BackendStandIn()
    private val phone = "380501234567"
    private lateinit var settings: SettingsActivity

    @Before
    fun openSettings() {
        StartLauncher.pointAt(backend.start())
        StartLauncher.signIn(backend, phone)
        settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun riderChangesPassword() {
        tap(R.id.vNavigationChangePassword)
        settings.findViewById<EditText>(R.id.etPassword).setText("secret12")
        settings.findViewById<EditText>(R.id.etConfirmPassword).setText("secret12")
        settings.findViewById<Button>(R.id.btnNext).performClick()
        awaitUntil { backend.rider(phone).password == "secret12" }
    }

    @Test
    fun riderDeletesAccount() {
        tap(R.id.tmDeleteAccount)
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<DeleteAccountDialog>().single()
        dialog.requireView().findViewById<Button>(R.id.btAction).performClick()
        awaitUntil { backend.rider(phone) == null }
    }

    @Test
    fun riderChangesEmail() {
        tap(R.id.tmEmail)
        settings.findViewById<EditText>(R.id.etEmail).setText("olena@example.com")
        settings.findViewById<Button>(R.id.btSubmit).performClick()
        awaitUntil { backend.rider(phone).email == "olena@example.com" }
    }

    @Test
    fun riderChangesName() {
        tap(R.id.tmUserName)
        settings.findViewById<EditText>(R.id.etName).setText("Olena")
        settings.findViewById<Button>(R.id.btnSave).performClick()
        awaitUntil { backend.rider(phone).name == "Olena" && settings.viewModel.getMeValue()?.firstName == "Olena" }
    }

    @Test
    fun riderChoosesLanguage() {
        tap(R.id.vLanguage)
        val languages = settings.findViewById<RecyclerView>(R.id.rvItems)
        awaitUntil { languages.findViewHolderForAdapterPosition(2) != null }
        // The app restarts in the new language and ends its process: the host keeps the test's JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) = Unit
            override fun checkExit(status: Int) = throw SecurityException("the app restarts")
        })
        try {
            (languages.findViewHolderForAdapterPosition(2) as LocalesAdapter.LocaleViewHolder).divider.performClick()
            awaitUntil { shadowOf(settings).nextStartedActivity != null }
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(Languages.LANGUAGE_CODE_UK, backend.rider(phone).localeId)
    }

    @Test
    fun riderChangesPhone() {
        tap(R.id.tmPhoneNumber)
        val newPhone = settings.findViewById<TripleModuleCellView>(R.id.tmPhone)
        val input = newPhone.mainBlock as PhoneNumberCellView
        input.phoneNumberEditCellView.editText.setText("671112233")
        val phoneSent = input.dialCodeTextView.text.toString() + "671112233"
        newPhone.rightBlock!!.performClick()
        awaitUntil { backend.lastCode(phoneSent) != null && settings.findViewById<View>(R.id.tmCode) != null }
        val code = settings.findViewById<TripleModuleCellView>(R.id.tmCode)
        (code.mainBlock as EditTextCellView).editText.setText(backend.lastCode(phoneSent))
        code.rightBlock!!.performClick()
        awaitUntil { backend.rider(phoneSent) != null }
    }

    /** Taps a settings row, as the rider does. */
    private fun tap(cell: Int) {
        settings.findViewById<TripleModuleCellView>(cell).asContentView().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
