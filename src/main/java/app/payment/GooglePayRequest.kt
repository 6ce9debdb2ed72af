/*
 * Top-level Gson model of a Google Pay payment result; only paymentMethodData is public, while the
 * version numbers and email stay private.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class GooglePayRequest(

    @SerializedName("apiVersion")

    private val apiVersion: Int,

    @SerializedName("apiVersionMinor")

    private val apiVersionMinor: Int,

    @SerializedName("email")

    private val email: String,

    @SerializedName("paymentMethodData")

    val paymentMethodData: PaymentMethodData

)
