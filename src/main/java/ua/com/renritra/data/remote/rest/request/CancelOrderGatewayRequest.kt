/*
 * Body for cancelling an order, pairing a reason with a free-text comment; both are required.
 */
package ua.com.renritra.data.remote.rest.request

import com.google.gson.annotations.SerializedName

data class CancelOrderGatewayRequest(
    @SerializedName("reason") val reason: String,
    @SerializedName("comment") val comment: String
)
