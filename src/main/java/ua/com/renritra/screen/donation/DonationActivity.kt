/*
 * Runs the donation screen and bridges Google Pay with it. onCreate places DonationFragment in the
 * single container. Payment-data results arrive in onActivityResult under
 * LOAD_PAYMENT_DATA_REQUEST_CODE: successes are parsed by GooglePayResultHandler and handed to the
 * fragment as a GooglePayRequest, and errors go to the handler's error path. The fragment uses
 * DonationHost to call back into this activity, either to open the payment-method list or to close
 * the screen.
 */
package ua.com.renritra.screen.donation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import ua.evrivel.base.BaseActivity
import com.google.android.gms.wallet.AutoResolveHelper
import donation.DonationView
import app.donation.DonationFragment
import fragments.replaceFragment
import app.payment.GooglePayRequest
import app.googlepay.GooglePayRequests as GooglePayResultHandler
import app.screen.contract.DonationHost
import app.navigation.ActivityNavigator
import app.address.PaymentMethod2
import ua.com.renritra.R

class DonationActivity : BaseActivity(R.layout.activity_frame_container), DonationHost {

    companion object {
        // Request code of the Google Pay payment data request
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 995
    }

    /**
     * Only the Google Pay request code is handled here; every other request code is passed to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            // Any result code other than RESULT_OK and RESULT_ERROR, such as RESULT_CANCELED, is
            // ignored.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    handlePaymentResult(data, requestCode)
                }
                AutoResolveHelper.RESULT_ERROR -> {
                    GooglePayResultHandler.handlePaymentDataError(data)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.replaceFragment(
                DonationFragment(),
                R.id.flContainer,
                addToBackStack = false
            )
        }
    }

    override fun startPaymentActivity(
        paymentMethod: PaymentMethod2?, activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        // The list opens without the promo-code button and without cash methods. The chosen method
        // comes back through the launcher the caller supplied, not through onActivityResult.
        ActivityNavigator.openPaymentsListForDonation(
            this, activityResultLauncher, showPromocodeButton = false, includeCashPaymentMethod = false, currentPaymentMethod = paymentMethod
        )
    }

    override fun close() {
        finish()
    }

    /**
     * Looks up the fragment by the DonationFragment class's simple name. It gives null if no
     * fragment has that tag or if the fragment isn't a DonationView.
     */
    private fun findDonationFragment(): DonationView? =
        supportFragmentManager.findFragmentByTag(DonationFragment::class.java.simpleName) as? DonationView

    private fun handlePaymentResult(intent: Intent?, requestCode: Int) {
        // The parsed result is dropped silently when the donation fragment can't be found.
        GooglePayResultHandler.handlePaymentData(intent) { result: GooglePayRequest ->
            if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
                findDonationFragment()?.onGooglePayResult(result)
            }
        }
    }
}
