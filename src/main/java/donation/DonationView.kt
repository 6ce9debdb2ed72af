package donation

import app.payment.GooglePayRequest

/**
 * A screen that takes the Google Pay answer its host activity receives for a payment it started.
 */
interface DonationView {
    fun onGooglePayResult(result: GooglePayRequest)
}
