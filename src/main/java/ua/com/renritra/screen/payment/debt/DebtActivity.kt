/*
 * Hosts DebtFragment under a fixed tag and passes it Google Pay activity results. On a successful
 * result, handlePaymentResult finds the fragment by that same tag and hands the parsed result to
 * it as a DonationView. Error results go to the Google Pay error handler, and other result codes
 * are ignored.
 */
package ua.com.renritra.screen.payment.debt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.wallet.AutoResolveHelper
import debt.DebtFragment
import donation.DonationView
import app.googlepay.GooglePayRequests as GooglePayResultHandler
import ua.com.renritra.R
import ua.evrivel.base.BaseActivity
import fragments.replaceFragment

class DebtActivity : BaseActivity(R.layout.activity_frame_container) {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 993 is handled; all other codes are passed to the base class only.
        when (requestCode) {
            // Google Pay payment data request
            993 -> {
                // Result codes other than RESULT_OK and RESULT_ERROR, such as a cancel, do
                // nothing.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        handlePaymentResult(data)
                    }
                    AutoResolveHelper.RESULT_ERROR ->
                        GooglePayResultHandler.handlePaymentDataError(data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return

        supportActionBar?.hide()

        // The fragment is added only on first creation, so one fragment carries the tag and
        // findDebtFragment can find it.
        if (savedInstanceState == null) {
            val replace = DebtFragment()
            supportFragmentManager.replaceFragment(replace, R.id.flContainer, false, DEBT_FRAGMENT_TAG)
        }
    }

    companion object {
        /**
         * The same tag is used when adding and when looking up the fragment.
         */
        private const val DEBT_FRAGMENT_TAG = "DebtFragment"
    }

    private fun findDebtFragment(): DonationView? {
        val fragment = supportFragmentManager.findFragmentByTag(DEBT_FRAGMENT_TAG)
        // Returns null if no fragment has the tag or if it does not implement DonationView.
        return fragment as? DonationView
    }

    private fun handlePaymentResult(intent: Intent?) {
        // The fragment is looked up inside the callback, at the time the result is delivered. If
        // it is missing, the result is dropped.
        GooglePayResultHandler.handlePaymentData(intent) { result ->
            val debtFragment = findDebtFragment()
            debtFragment?.onGooglePayResult(result)
        }
    }
}
