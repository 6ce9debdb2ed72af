package ua.com.renritra.screen.sidebar.settings

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.deleteaccount.DeleteAccountDialog
import app.intent.getShowAccountSuccessfullyDeletedNotification
import app.layout.asCaptionTextCell
import app.layout.asMainTextCell
import app.layout.asRightToggleButtonCell
import app.layout.getContentView
import app.locale.LocalesAdapter
import auth3.DialCode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import backend.BackendStandIn
import cells.asContentView
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.recycler.ItemAdapter
import java.util.Calendar
import ua.com.renritra.R
import settings.screens.EmptyEmailDialog
import settings.screens.RemindPasswordDialog
import ua.com.renritra.screen.StartActivity
import ua.com.renritra.screen.auth.AuthActivity
import ua.com.renritra.domain.appconfig.Languages
import ua.com.renritra.domain.contract.AppLocaleProvider
import ua.com.renritra.base.uicomponents.views.modulecell.edittextblocks.PhoneNumberCellView
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView

/** The rider's settings, as the settings screen opens them: each change lands on the backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * Created per test, but started and pointed at in openSettings rather than here.
     */
    private val backend = BackendStandIn()
    private val phone = "380501234567"
    /**
     * Set in openSettings before every test; all tests look their views up from it.
     */
    private lateinit var settings: SettingsActivity

    @Before
    fun openSettings() {
        StartLauncher.pointAt(backend.start())
        StartLauncher.signIn(backend, phone)
        // setup() takes the activity through create, start and resume, so its views exist when the
        // tests look them up.
        settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The rider waits for the screen to show her profile: a row opened before that loads it again, and
        // that answer, sent before her change, may come after the one sent after it.
        awaitUntil { settings.viewModel.getMeValue() != null }
    }

    @After
    fun stop() = StartLauncher.stop(backend)

    @Test
    fun riderChangesPassword() {
        tap(R.id.vNavigationChangePassword)
        settings.findViewById<EditText>(R.id.etPassword).setText("secret12")
        settings.findViewById<EditText>(R.id.etConfirmPassword).setText("secret12")
        settings.findViewById<Button>(R.id.btnNext).performClick()
        // Both fields carry the same value; the backend is polled until the rider's stored
        // password equals it.
        awaitUntil { backend.rider(phone).password == "secret12" }
    }

    @Test
    fun riderDeletesAccount() {
        tap(R.id.tmDeleteAccount)
        // The delete row shows a DeleteAccountDialog fragment; single() fails if there are none or
        // several.
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<DeleteAccountDialog>().single()
        // The app restarts signed out, to the sign-in screen told of the deleted account; the next start opens it too.
        StartLauncher.keepingProcess {
            dialog.requireView().findViewById<Button>(R.id.btAction).performClick()
            // The wait needs both effects: the rider gone from the backend and a started intent
            // queued, which is only peeked so the next line can take it.
            awaitUntil { backend.rider(phone) == null && shadowOf(settings).peekNextStartedActivity() != null }
        }
        // nextStartedActivity removes and returns the first queued intent, the restart.
        val restart = shadowOf(settings).nextStartedActivity
        // Its process ended there: what it would start after that never starts.
        while (shadowOf(settings).nextStartedActivity != null) continue
        assertEquals(StartActivity::class.java.name, restart.component?.className)
        // The restart intent is handed to a fresh StartActivity; follow returns the screen it goes
        // on to, which must be the sign-in screen flagged to tell of the deletion.
        val auth = StartLauncher.follow(Robolectric.buildActivity(StartActivity::class.java, restart).setup().get())
        assertTrue(auth is AuthActivity && auth.intent.getShowAccountSuccessfullyDeletedNotification())
        // The wait fails the test if the sign-in screen never shows this title.
        awaitUntil { "Pseudo push ride waiting title" in StartLauncher.texts(auth.window.decorView) }
        // A later start, with no rider signed in, opens the sign-in screen again.
        assertTrue(StartLauncher.start() is AuthActivity)
    }

    @Test
    fun riderChangesEmail() {
        tap(R.id.tmEmail)
        settings.findViewById<EditText>(R.id.etEmail).setText("olena@example.com")
        settings.findViewById<Button>(R.id.btSubmit).performClick()
        // The backend must hold the new address before the test looks for the dialog that follows.
        awaitUntil { backend.rider(phone).email == "olena@example.com" }
        // The app then tells the rider where it wrote: to the new address.
        awaitUntil { settings.supportFragmentManager.fragments.any { it is RemindPasswordDialog && it.view != null } }
        // Only one RemindPasswordDialog may be present; its tvSentToEmail must mention the new
        // address, and the assertion message shows the text it found.
        val sentTo = settings.supportFragmentManager.fragments.filterIsInstance<RemindPasswordDialog>().single()
            .requireView().findViewById<TextView>(R.id.tvSentToEmail).text.toString()
        assertTrue(sentTo, "olena@example.com" in sentTo)
    }

    @Test
    fun riderChangesName() {
        // The rider opens the name once the settings show her profile: a load still under way would land after the save's.
        awaitUntil { settings.findViewById<View>(R.id.tmCity).asCaptionTextCell().text == "Kyiv" }
        tap(R.id.tmUserName)
        settings.findViewById<EditText>(R.id.etName).setText("Olena")
        settings.findViewById<Button>(R.id.btnSave).performClick()
        // Both the backend's name and the row's text must read the new name, so the save went out
        // and the screen shows its answer.
        awaitUntil { backend.rider(phone).name == "Olena" && settings.findViewById<View>(R.id.tmUserName)?.asMainTextCell()?.getTextView()?.text.toString() == "Olena" }
    }

    @Test
    fun riderChoosesLanguage() {
        // Before any change the row names English, which makes the later Ukrainian check a real
        // change.
        assertEquals(Languages.LANGUAGE_VALUE_EN, settings.findViewById<View>(R.id.vLanguage).asCaptionTextCell().text)
        tap(R.id.vLanguage)
        val languages = settings.findViewById<RecyclerView>(R.id.rvItems)
        // The language rows bind asynchronously; position 2 is the row tapped below.
        awaitUntil { languages.findViewHolderForAdapterPosition(2) != null }
        // The app restarts in the new language.
        StartLauncher.keepingProcess {
            (languages.findViewHolderForAdapterPosition(2) as LocalesAdapter.LocaleViewHolder).divider.performClick()
            // The tap restarts the app, which shows up as a started activity.
            awaitUntil { shadowOf(settings).nextStartedActivity != null }
        }
        // Position 2 must be the Ukrainian row, since the backend's locale id is checked against
        // its code.
        assertEquals(Languages.LANGUAGE_CODE_UK, backend.rider(phone).localeId)
        // The restarted app's settings name the language, which the app's locale gives.
        val restarted = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(Languages.LANGUAGE_VALUE_UK, restarted.findViewById<View>(R.id.vLanguage).asCaptionTextCell().text)
        // The locale provider from the Kodein container must report Ukrainian too.
        assertEquals(Languages.LANGUAGE_UK, (restarted.application as KodeinAware).kodein.direct.instance<AppLocaleProvider>().provideCurrentAppLocale())
    }

    @Test
    fun riderChangesPhone() {
        tap(R.id.tmPhoneNumber)
        val newPhone = settings.findViewById<TripleModuleCellView>(R.id.tmPhone)
        val input = newPhone.mainBlock as PhoneNumberCellView
        input.phoneNumberEditCellView.editText.setText("671112233")
        // The number sent is the shown dial code followed by the typed digits: a code of "+380"
        // with "671112233" gives "+380671112233", and the backend is queried by that string.
        val phoneSent = input.dialCodeTextView.text.toString() + "671112233"
        newPhone.rightBlock!!.findViewById<View>(R.id.btCellBlockAction).performClick()
        // Waits both for a code issued to that number and for the code row to appear.
        awaitUntil { backend.lastCode(phoneSent) != null && settings.findViewById<View>(R.id.tmCode) != null }
        val code = settings.findViewById<TripleModuleCellView>(R.id.tmCode)
        (code.mainBlock as EditTextCellView).editText.setText(backend.lastCode(phoneSent))
        code.rightBlock!!.findViewById<View>(R.id.btCellBlockAction).performClick()
        // Success is a rider stored under the new number.
        awaitUntil { backend.rider(phoneSent) != null }
    }

    @Test
    fun riderChoosesGender() {
        tap(R.id.tmGender)
        // getLatestDialog returns the last dialog shown; the gender picker is expected to be an
        // AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Selects list position 1, which the backend check below must see as "female".
        dialog.listView.performItemClick(null, 1, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil { backend.rider(phone).gender == "female" }
        // The row must then show the app's own female string.
        awaitUntil { settings.findViewById<View>(R.id.tmGender).asMainTextCell().getTextView().text.toString() == settings.getString(R.string.female) }
    }

    @Test
    fun riderSetsBirthDate() {
        tap(R.id.tmDateOfBirth)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar months are zero-based, so MAY is 4 on both sides of the comparison.
        dialog.updateDate(1990, Calendar.MAY, 15)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil { backend.rider(phone).birthDate != null }
        // The backend's value is multiplied by 1000 into milliseconds and read back in the default
        // time zone to year, month and day.
        val sent = Calendar.getInstance().apply { timeInMillis = backend.rider(phone).birthDate * 1000 }
        assertEquals(listOf(1990, Calendar.MAY, 15), listOf(sent.get(Calendar.YEAR), sent.get(Calendar.MONTH), sent.get(Calendar.DAY_OF_MONTH)))
    }

    @Test
    fun riderPicksTheDialCodeOfTheNewPhone() {
        tap(R.id.tmPhoneNumber)
        (settings.findViewById<TripleModuleCellView>(R.id.tmPhone).mainBlock as PhoneNumberCellView).dialCodeTextView.performClick()
        StartLauncher.awaitMainLooper()
        // The list shows as its enter transition ends, which does not run here: it is laid out as shown.
        val countries = settings.findViewById<RecyclerView>(R.id.rvCountryList)
        val exactly = View.MeasureSpec.EXACTLY
        // Measuring and laying out the list at a fixed 1080 by 1920 px gives it child rows to
        // search.
        countries.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        countries.layout(0, 0, 1080, 1920)
        // The list opens at the rider's code; the rider taps another country shown.
        val codeOf = { row: View -> ((countries.adapter as ItemAdapter<*, *>).getItem(countries.getChildAdapterPosition(row)) as DialCode).dialCode }
        // The first laid-out row whose code is not "+380" is picked; first() fails if every shown
        // row has that code.
        val row = (0 until countries.childCount).map { countries.getChildAt(it) }.first { codeOf(it) != "+380" }
        val picked = codeOf(row)
        // The click goes to the row's cell root view.
        row.getCellRootView().performClick()
        // The phone row is looked up again on each poll and may be null; the wait ends once its
        // shown code equals the pick.
        awaitUntil {
            val phone = settings.findViewById<TripleModuleCellView>(R.id.tmPhone)
            phone != null && (phone.mainBlock as PhoneNumberCellView).dialCodeTextView.text.toString() == picked
        }
    }

    @Test
    fun riderPrefersSilentTrips() {
        tap(R.id.vCityPreferences)
        // Lets the preferences page settle before its toggle is looked up.
        StartLauncher.awaitMainLooper()
        settings.findViewById<View>(R.id.tmSilence).asRightToggleButtonCell().performClick()
        // Leaving the page comes before the check; city 1's conditions must then be exactly
        // ["silence"].
        settings.onBackPressed()
        awaitUntil { backend.rider(phone).rideConditions[1] == listOf("silence") }
    }

    @Test
    fun riderTurnsOffNewsOffers() {
        tap(R.id.vAdvertisement)
        StartLauncher.awaitMainLooper()
        settings.findViewById<View>(R.id.tmNews).asRightToggleButtonCell().performClick()
        StartLauncher.awaitMainLooper()
        settings.onBackPressed()
        // The check is == false, so a missing show_news key keeps the wait going.
        awaitUntil { backend.rider(phone).preferences["show_news"] == false }
    }

    @Test
    fun riderAnswersThatSheHasChildren() {
        tap(R.id.tmChildren)
        val sheet = BottomSheetBehavior.from(settings.findViewById<View>(R.id.panelContent))
        // The sheet must be fully expanded as soon as the row is tapped.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        val answers = settings.findViewById<RecyclerView>(R.id.rvAdditionalUserInfoList)
        awaitUntil { answers.findViewHolderForAdapterPosition(0) != null }
        // Position 0 is the answer the backend check below expects as has_children true.
        answers.findViewHolderForAdapterPosition(0)!!.itemView.getContentView().performClick()
        settings.findViewById<View>(R.id.cvCellBlockMainButton).performClick()
        awaitUntil { backend.rider(phone).details["has_children"] == true }
        // Saved: the sheet slides away, and its backdrop with it.
        assertEquals("the answer sheet is still open", BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        // isShown is false if the backdrop or any of its ancestors is not visible.
        assertTrue(!settings.findViewById<View>(R.id.vwDarkBg).isShown)
        // The row's caption then reads the app's yes string.
        awaitUntil { settings.findViewById<View>(R.id.tmChildren).asCaptionTextCell().text == settings.getString(R.string.common_yes) }
    }

    @Test
    fun riderWithAnEmailGetsTheTripReportsByEmail() {
        tap(R.id.tmEmail)
        settings.findViewById<EditText>(R.id.etEmail).setText("olena@example.com")
        settings.findViewById<Button>(R.id.btSubmit).performClick()
        // The view model reporting the new email as the user name is the sign that the screen has
        // taken in the address before the report toggle is tapped.
        awaitUntil { settings.viewModel.getUserName() == "olena@example.com" }
        StartLauncher.awaitMainLooper()
        settings.findViewById<View>(R.id.tmDefaultOrderEmailReport).asRightToggleButtonCell().performClick()
        StartLauncher.awaitMainLooper()
        // Leaving the settings uploads the switch.
        settings.onBackPressed()
        // Only after leaving the page must autosend_ride_report be true.
        awaitUntil { backend.rider(phone).preferences["autosend_ride_report"] == true }
    }

    @Test
    fun riderWithoutAnEmailIsToldReportsNeedOne() {
        // This rider has no email set, so the toggle must open EmptyEmailDialog and stay off.
        val toggle = settings.findViewById<View>(R.id.tmDefaultOrderEmailReport).asRightToggleButtonCell()
        toggle.performClick()
        StartLauncher.awaitMainLooper()
        assertTrue(settings.supportFragmentManager.fragments.any { it is EmptyEmailDialog })
        assertTrue(!toggle.findViewById<SwitchCompat>(R.id.switchToggle).isChecked)
    }

    @Test
    fun riderLogsOut() {
        // The app restarts signed out; the next start opens the sign-in screen.
        StartLauncher.keepingProcess {
            tap(R.id.vLogout)
            // Logging out restarts the app; the wait ends once any activity has been started.
            awaitUntil { shadowOf(settings).nextStartedActivity != null }
        }
        // A fresh start without a signed-in rider lands on AuthActivity.
        assertTrue(StartLauncher.start() is AuthActivity)
    }

    /** Taps a settings row, as the rider does. */
    private fun tap(cell: Int) {
        // The click goes to the cell's content view; idling the main looper then runs what the
        // click posted, so the next lookup sees the opened page.
        settings.findViewById<TripleModuleCellView>(cell).asContentView().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        /**
         * Runs once before any test of the class, ahead of every backend instance.
         */
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
