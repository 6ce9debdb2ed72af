/*
 * Parses the status and cancel_reason strings returned after cancelling an order.
 */
package ua.com.renritra.data.remote.rest.response

import com.google.gson.annotations.SerializedName

data class PutCancelOrderResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("cancel_reason")
    val cancelReason: String
)
