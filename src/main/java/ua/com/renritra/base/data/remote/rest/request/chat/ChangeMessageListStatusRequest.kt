/*
 * Wraps several message status changes into one JSON body, with each entry in the items array.
 */
package ua.com.renritra.base.data.remote.rest.request.chat

import com.google.gson.annotations.SerializedName

class ChangeMessageListStatusRequest(
    @SerializedName("items")
    private val items: List<ChangeMessageStatusRequest>
)
