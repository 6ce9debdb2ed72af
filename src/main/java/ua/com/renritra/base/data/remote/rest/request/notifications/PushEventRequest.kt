/*
 * Reports a push event status, which defaults to "Received" when none is given.
 */
package ua.com.renritra.base.data.remote.rest.request.notifications

import com.google.gson.annotations.SerializedName

data class PushEventRequest(
    @SerializedName("status")
    val status: String = "Received"
)
