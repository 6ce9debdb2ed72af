/*
 * Request body Gson serializes with an integer tip amount and a payment method id.
 */
package ua.com.renritra.data.remote.rest.request

import com.google.gson.annotations.SerializedName

class TipsRequest(
    @SerializedName("tips_amount") private val tipsAmount: Int,
    @SerializedName("payment_method_id") private val paymentMethodId: String
)
