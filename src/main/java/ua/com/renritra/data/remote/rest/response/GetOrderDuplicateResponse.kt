/*
 * Parses two nullable identifiers, either of which the server may send.
 */
package ua.com.renritra.data.remote.rest.response

import com.google.gson.annotations.SerializedName

data class GetOrderDuplicateResponse(
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("id")
    val id: String?
) {

    /**
     * uid wins over id, so the result is null only when both are missing.
     */
    fun fetchId(): String? = uid ?: id
}
