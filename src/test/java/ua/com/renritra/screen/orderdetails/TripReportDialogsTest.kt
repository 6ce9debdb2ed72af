package ua.com.renritra.screen.orderdetails

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.renritra.R
import ua.com.renritra.interfaces.OnReportAccidentDialogListener
import ua.com.renritra.interfaces.OnSendTripReportDialogListener

// The order-details dialogs, shown as Launcher.Dialogs shows them: the trip report is sent only
// to a valid email, the accident report goes to the screen on Send.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class TripReportDialogsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The dialogs hold their listener weakly, as they hold the screen in the app; the test keeps
    // it reachable the way the screen is.
    private val sent = mutableListOf<String>()
    private var reported = 0
    private val tripReportListener = object : OnSendTripReportDialogListener {
        override fun sendTripReport(email: String) { sent += email }
    }
    private val accidentListener = object : OnReportAccidentDialogListener {
        override fun reportAccident() { reported++ }
    }

    @Test
    fun tripReportIsSentOnlyToAValidEmail() {
        val dialog = TripReportDialog.newInstance()
        dialog.setCallback(tripReportListener)
        dialog.show(activity.supportFragmentManager, null, "rider@")
        idle()

        val view = dialog.requireView()
        val send = view.findViewById<Button>(R.id.btSend)
        assertEquals("rider@", view.findViewById<EditText>(R.id.etEmail).text.toString())
        assertFalse(send.isEnabled)

        view.findViewById<EditText>(R.id.etEmail).setText("rider@example.com")
        assertTrue(send.isEnabled)
        send.performClick()
        idle()

        assertEquals(listOf("rider@example.com"), sent)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun accidentReportGoesToTheScreenOnSend() {
        val dialog = ReportAccidentDialog.newInstance()
        dialog.setCallback(accidentListener)
        dialog.show(activity.supportFragmentManager, null)
        idle()

        dialog.requireView().findViewById<Button>(R.id.btSend).performClick()
        idle()

        assertEquals(1, reported)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
