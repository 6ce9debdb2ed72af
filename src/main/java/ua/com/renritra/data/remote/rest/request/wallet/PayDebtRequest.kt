/*
 * Gson request body that pairs a payment method id with a Double amount and a currency string.
 */
package ua.com.renritra.data.remote.rest.request.wallet

import com.google.gson.annotations.SerializedName

class PayDebtRequest(
    @SerializedName("payment_method_id")
    val paymentMethodId: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currency")
    val currency: String
)
