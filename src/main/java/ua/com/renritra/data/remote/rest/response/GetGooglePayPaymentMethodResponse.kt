/*
 * Reads the payment_method_id string returned for Google Pay into one field.
 */
package ua.com.renritra.data.remote.rest.response

import com.google.gson.annotations.SerializedName

data class GetGooglePayPaymentMethodResponse(
    @SerializedName("payment_method_id")
    val paymentMethodId: String
)
