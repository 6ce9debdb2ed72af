/*
 * Gson-mapped reply to an order cancellation; only the status is readable, while the cancel reason
 * stays private.
 */
package ua.com.renritra.data.remote.rest.response.order

import com.google.gson.annotations.SerializedName

data class PutCancelOrderResponse(
    @SerializedName("status") private val status: String,
    @SerializedName("cancel_reason") private val cancelReason: String
) {

    fun getStatus(): String {
        return status
    }

}
