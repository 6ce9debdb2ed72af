/*
 * Gson body that pairs an Int tips_amount with a payment_method_id string.
 */
package ua.com.renritra.data.remote.rest.response

import com.google.gson.annotations.SerializedName

data class TipsRequest(
    @SerializedName("tips_amount")
    val tipsAmount: Int,
    @SerializedName("payment_method_id")
    val paymentMethodId: String
)
