/*
 * Shows each dialog in a bare FragmentActivity and checks what it hands back through
 * onDialogResult. Each dialog is built with its getInstance and shown under a fixed tag. The main
 * looper is drained after showing and after every click, so results arrive before the assertions
 * run. The Host records every (dialogId, data) pair in call order, so a test can check both the
 * count and the content of the results, and a dialog that closes without reporting leaves the list
 * empty.
 */
package ua.com.renritra.lib.features.shared.dialogues

import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ua.com.renritra.lib.R
import ua.com.renritra.lib.features.errors.phone_confirmation.PhoneConfirmationDialog
import ua.com.renritra.lib.features.settings.DialogItemClickAction
import ua.com.renritra.lib.features.settings.phone.DialCodeDialog
import ua.com.renritra.lib.features.shared.views.phone.PhoneCountry
import java.io.Serializable

/**
 * The older version's dialogs, shown the way their own getInstance builds them. The screens that
 * showed them are not in the tree, so a plain host takes their results as ContainDialogFragment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OlderDialogsTest {

    class Host : FragmentActivity(), ContainDialogFragment {
        /**
         * Filled only by onDialogResult; there is one list per test instance, since each test
         * builds its own Host.
         */
        val results = mutableListOf<Pair<Serializable?, Serializable?>>()
        override fun onDialogResult(dialogId: Serializable?, data: Serializable?) {
            results += dialogId to data
        }
    }

    /**
     * The dialogs' theme is set on the host before any of them is shown.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()
        .apply { setTheme(R.style.AllDialogTheme) }

    private fun show(dialog: DialogFragment): DialogFragment {
        dialog.show(host.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun DialogFragment.click(id: Int) {
        requireDialog().findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun yesNoReportsTheAnswer() {
        val dialog = show(YesNoDialog.getInstance("exit", R.string.phone_confirmation, R.string.app_name, R.string.app_name))
        dialog.click(R.id.btn_no)
        assertEquals("exit", host.results.single().first)
        // A No tap still reports: its data is a DialogAction whose value is false.
        assertEquals(false, (host.results.single().second as DialogAction<*>).get())
    }

    @Test
    fun infoShowsItsTextsAndClosesOnAccept() {
        val dialog = show(InfoDialog.getInstance("info", R.string.phone_confirmation, R.string.app_name, R.drawable.ic_clear_gray_dark))
        assertEquals(host.getString(R.string.phone_confirmation), dialog.requireDialog().findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.click(R.id.iv_accept)
        assertNull(host.supportFragmentManager.findFragmentByTag("dialog"))
        assertTrue(host.results.isEmpty())
    }

    @Test
    fun licenseAgreementReportsTheAcceptance() {
        show(LicenseAgreementDialog.getInstance("license")).click(R.id.btn_accept)
        assertEquals("license" to LicenseAgreementDialog.ActionID.AcceptAgreement, host.results.single())
    }

    @Test
    fun needAuthAndThanksForRegisteringReportTheirId() {
        show(NeedAuthDialog.getInstance("auth")).click(R.id.btn_enter)
        show(Thx4RegDialog.getInstance("thanks")).click(R.id.btn_enter)
        // Both dialogs reuse the tag "dialog" one after the other; each reports its own id with
        // null data, in tap order.
        assertEquals(listOf<Pair<Serializable?, Serializable?>>("auth" to null, "thanks" to null), host.results)
    }

    @Test
    fun phoneConfirmationSendsTheCodeAndAsksForOneWhenEmpty() {
        val dialog = show(PhoneConfirmationDialog.getInstance("confirm"))
        dialog.click(R.id.iv_accept)
        // Accepting with an empty field only shows a toast asking for a code and reports nothing;
        // once "4321" is typed, the same button reports it inside a DialogAction.
        assertEquals(host.getString(R.string.phone_confirmation_enter_code), ShadowToast.getTextOfLatestToast())
        assertTrue(host.results.isEmpty())
        dialog.requireDialog().findViewById<EditText>(R.id.et).setText("4321")
        dialog.click(R.id.iv_accept)
        assertEquals("4321", (host.results.single().second as DialogAction<*>).get())
    }

    @Test
    fun dialCodeReportsThePickedCountry() {
        val countries = PhoneCountry.CountryList().apply {
            add(PhoneCountry("Ukraine", "ua", 380, 1)); add(PhoneCountry("Georgia", "ge", 995, 2))
        }
        val dialog = show(DialCodeDialog.getInstance("code", countries))
        val list = dialog.requireDialog().findViewById<ListView>(R.id.list)
        // Position 1 is the second country added, Georgia, so the reported PhoneCountry carries
        // dial code 995.
        list.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val action = host.results.single().second as DialogItemClickAction<*>
        assertEquals(995, (action.get() as PhoneCountry).dialCode)
    }
}
