/*
 * Card part of the payment data; only cardNetwork is readable from outside.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class Info(

    @SerializedName("billingAddress")

    private val billingAddress: BillingAddress,

    @SerializedName("cardDetails")

    private val cardDetails: String,

    @SerializedName("cardNetwork")

    val cardNetwork: String

)
