/*
 * Declares one callback that receives a GooglePayRequest as its result.
 */
package ua.com.renritra.interfaces

import ua.com.renritra.domain.models.wallet.googlepay.GooglePayRequest

interface OnGooglePayResultListener {
    fun onGooglePayResult(result: GooglePayRequest)
}
