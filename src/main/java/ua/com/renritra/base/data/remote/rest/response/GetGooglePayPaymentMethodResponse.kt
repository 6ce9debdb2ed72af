package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

class GetGooglePayPaymentMethodResponse {

    /**
     * Only deserialization sets this field, because the setter is private.
     */
    @SerializedName("payment_method_id")
    var paymentMethodId: String? = null
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GetGooglePayPaymentMethodResponse) return false
        val response = o
        return paymentMethodId == response.paymentMethodId
    }

    /**
     * This returns 0 when paymentMethodId is null, matching equals, which treats two nulls as equal.
     */
    override fun hashCode() = paymentMethodId?.hashCode() ?: 0

    override fun toString() = "GetGooglePayPaymentMethodResponse(paymentMethodId=$paymentMethodId)"
}
