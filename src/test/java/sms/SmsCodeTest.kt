/*
 * Walks the code screen through a full sign-in. The rider's phone is entered and a code is
 * requested from BackendStandIn. Then the SMS Retriever's broadcast is sent by hand, and the test
 * checks that the main screen is started. The SMS text carries the code the backend issued, so the
 * two halves meet only through the receiver reading the code and the sign-in call that follows.
 */
package sms

import android.content.Intent
import android.os.Bundle
import backend.BackendStandIn
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import launcher.StartLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.renritra.R
import ua.com.renritra.screen.auth.AuthActivity
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.NumberPhoneEditCellView

/** The SMS receiver of the code screen: the code SMS that Play services' SMS Retriever hands over signs the rider in. */
@RunWith(RobolectricTestRunner::class)
class SmsCodeTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun theRetrievedSmsCodeSignsTheRiderIn() {
        backend.addRider(PHONE)
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // The field takes only the national part, so the +380 prefix is stripped before the number
        // is typed in.
        val phoneCell = activity.findViewById<TripleModuleCellView>(R.id.tmPhone)
        (phoneCell.mainBlock as NumberPhoneEditCellView).phoneNumberEditCellView.editText.setText(PHONE.removePrefix("+380"))
        // The action button asks the backend for a code; the main looper is then drained so the
        // reply is handled before the SMS arrives.
        phoneCell.rightBlock!!.findViewById<android.view.View>(R.id.btCellBlockAction).performClick()
        StartLauncher.awaitMainLooper()

        // The device's part: Play services hands the SMS it retrieved for the app (its hash at the end).
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            // The text embeds the code the backend last issued for this phone, which the receiver
            // has to pull out of the message.
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Renritra code: ${backend.lastCode(PHONE)} zchxvif8Hhy")
        }), "com.google.android.gms.auth.api.phone.permission.SEND")
        StartLauncher.awaitMainLooper()

        // nextStartedActivity is null if nothing was started, which also fails the check.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    companion object {
        private const val PHONE = "+380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
