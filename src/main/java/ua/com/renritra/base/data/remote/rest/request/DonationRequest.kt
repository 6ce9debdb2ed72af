package ua.com.renritra.base.data.remote.rest.request

import com.google.gson.annotations.SerializedName

/**
 * A donation paid from one of the rider's payment methods.
 */
class DonationRequest(
        @SerializedName("payment_id")
        private val paymentId: String,
        @SerializedName("payment_method_id")
        private val paymentMethodId: String,
        @SerializedName("amount")
        private val amount: Int,
        @SerializedName("currency")
        private val currency: String)
