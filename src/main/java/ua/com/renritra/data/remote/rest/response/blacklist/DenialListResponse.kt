package ua.com.renritra.data.remote.rest.response.blacklist

import com.google.gson.annotations.SerializedName

/**
 * One page of the rider's order denials (the drivers the rider has blacklisted).
 */
class DenialListResponse(
    @SerializedName("denials") val denials: List<DenialResponse> = listOf(),
)
