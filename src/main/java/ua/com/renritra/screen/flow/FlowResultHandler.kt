/*
 * Callback that hands a Google Pay result to a fragment chosen by the stored request code.
 */
package ua.com.renritra.screen.flow

import app.mapping.findOrderFlowHostFragment
import app.payment.GooglePayRequest

internal class FlowResultHandler(
    private val requestCode: Int,
    private val activity: MainActivity
) : (GooglePayRequest) -> Unit {
    override fun invoke(result: GooglePayRequest) {
        // Unknown codes yield null, so the result is dropped.
        when (requestCode) {
            991 -> activity.changePaymentFragment()
            992 -> activity.findOrderFlowHostFragment()
            else -> null
        }?.onGooglePayResult(result)
    }
}
