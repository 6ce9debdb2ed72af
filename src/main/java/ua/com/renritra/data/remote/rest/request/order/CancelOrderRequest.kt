/*
 * Request body Gson serializes as a JSON object with reason and comment strings.
 */
package ua.com.renritra.data.remote.rest.request.order

import com.google.gson.annotations.SerializedName

class CancelOrderRequest(
    @SerializedName("reason") private val reason: String,
    @SerializedName("comment") private val comment: String
)
