/*
 * Both fields default to null, and Gson's default configuration skips null fields, so an instance
 * built with no arguments serializes to an empty object.
 */
package ua.com.renritra.data.remote.rest.request.order

import com.google.gson.annotations.SerializedName

data class RecreateOrderRequest(
    @SerializedName("extra_cost") private val extraCost: Float? = null,
    @SerializedName("payment_method_id") private val paymentMethodId: String? = null
)
