/*
 * Request body Gson serializes with a client's name, a comment and an integer rating for a driver.
 */
package ua.com.renritra.data.remote.rest.request

import com.google.gson.annotations.SerializedName

data class FeedbackDriverRequest(
    @SerializedName("client_name") private val clientName: String,
    @SerializedName("comment") private val comment: String,
    @SerializedName("rating") private val rating: Int
)
