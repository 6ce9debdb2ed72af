/*
 * Optional extra cost and payment method id for recreating an order; nulls are omitted under
 * default Gson settings.
 */
package ua.com.renritra.data.remote.rest.request

import com.google.gson.annotations.SerializedName

data class PostRecreateOrderV2Request(
    @SerializedName("extra_cost") val extraCost: Float? = null,
    @SerializedName("payment_method_id") val paymentMethodId: String? = null
)
