/*
 * Carries one status field that is Received unless the caller passes another value.
 */
package ua.com.renritra.data.remote.rest.request.notifications

import com.google.gson.annotations.SerializedName

data class PushEventRequest(
    @SerializedName("status") val status: String = "Received"
)
