/*
 * Bundles a payment method id, a Double amount and a currency string into the JSON keys
 * payment_method_id, amount and currency.
 */
package ua.com.renritra.base.data.remote.rest.request.wallet

import com.google.gson.annotations.SerializedName

class PayDebtRequest(
        @SerializedName("payment_method_id")
        private val paymentMethodId: String,
        @SerializedName("amount")
        private val amount: Double,
        @SerializedName("currency")
        private val currency: String)
