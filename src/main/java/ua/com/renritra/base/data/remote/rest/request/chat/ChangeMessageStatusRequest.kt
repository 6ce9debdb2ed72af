/*
 * Holds one status change for a chat message; the id may be null, and the status is any string.
 */
package ua.com.renritra.base.data.remote.rest.request.chat

import com.google.gson.annotations.SerializedName

class ChangeMessageStatusRequest(
    @SerializedName("id")
    private val messageId: Int?,
    @SerializedName("status")
    private val status: String
)
